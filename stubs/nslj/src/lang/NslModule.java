// Stand-in for the NSL simulator: a module, its children and variables by name, its hooks and connections.
package nslj.src.lang;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class NslModule
{
	String name;
	NslModule parent;
	/** Child modules and variables, in creation order. */
	final Map<String, Object> named = new LinkedHashMap<>();
	final Set<String> protocols = new HashSet<>(Set.of("manual"));

	public NslModule(String name, NslModule parent){
		this.name = name;
		this.parent = parent;
		if (parent == null)
			NslHierarchy.system.top = this;
		else
			parent.named.put(name, this);
	}
	public void initSys(){
	}
	public void callFromConstructorTop(){
	}
	public void callFromConstructorBottom(){
		makeConn();
	}
	public void makeConn(){
	}
	public void initModule(){
	}
	public void initTrainEpoch(){
	}
	public void initTrain(){
	}
	public void simTrain(){
	}
	public void endTrain(){
	}
	public void endTrainEpoch(){
	}
	public void initRunEpoch(){
	}
	public void initRun(){
	}
	public void simRun(){
	}
	public void endRun(){
	}
	public void endRunEpoch(){
	}
	/** From then on, to shares the storage of from. */
	public void nslConnect(NslFloat1 from, NslFloat1 to){
		to.data = from.data;
	}
	public void nslConnect(NslFloat2 from, NslFloat2 to){
		to.data = from.data;
	}
	/** The module or variable at a dotted path that starts with the top module's name; null if none. */
	public Object nslGetValue(String path){
		NslModule top = this;
		while (top.parent != null)
			top = top.parent;
		String[] parts = path.split("\\.");
		Object found = parts[0].equals(top.name) ? top : null;
		for (int i = 1; i < parts.length; i++)
			found = found instanceof NslModule ? ((NslModule)found).named.get(parts[i]) : null;
		return found;
	}
	public void nslRemoveFromLocalProtocols(String protocol){
		protocols.remove(protocol);
	}
	public void nslAddProtocolRecursiveUp(String protocol){
		for (NslModule m = this; m != null; m = m.parent)
			m.protocols.add(protocol);
	}
	String fullName(){
		return parent == null ? name : parent.fullName() + "." + name;
	}
	/** Calls the hook on this module, then on its children in creation order. */
	void each(Consumer<NslModule> hook){
		hook.accept(this);
		for (Object child : named.values())
			if (child instanceof NslModule)
				((NslModule)child).each(hook);
	}
}
