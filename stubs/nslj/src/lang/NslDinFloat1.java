// Stand-in for the NSL simulator: a port, connected by NslModule.nslConnect.
package nslj.src.lang;

public class NslDinFloat1 extends NslFloat1
{
	public NslDinFloat1(String name, NslModule parent, int size){
		super(name, parent, size);
	}
}
