// Stand-in for the NSL simulator: an output module whose canvases print as text at the end of each run.
package nslj.src.lang;

import java.lang.reflect.Array;
import java.util.LinkedHashSet;
import java.util.Set;

public class NslOutModule extends NslModule
{
	final Set<NslData> canvases = new LinkedHashSet<>();

	public NslOutModule(String name, NslModule parent){
		super(name, parent);
	}
	/** A text display of the variable; the range does not change the text. */
	public void nslAddStringCanvas(NslData variable, double min, double max){
		canvases.add(variable);
	}
	public void endRun(){
		if (!protocols.contains("manual"))
			return;
		for (NslData canvas : canvases) {
			NslHierarchy.system.nslPrintln(canvas.fullName());
			Object value = canvas.value();
			if (value instanceof Object[])
				for (Object row : (Object[])value)
					NslHierarchy.system.nslPrintln(NslData.literal(row));
			else
				NslHierarchy.system.nslPrintln(NslData.literal(value));
		}
	}
}
