// Stand-in for the NSL simulator: a model is a module.
package nslj.src.lang;

public class NslModel extends NslModule
{
	public NslModel(String name, NslModule parent){
		super(name, parent);
	}
}
