// Stand-in for the NSL simulator: a port, connected by NslModule.nslConnect.
package nslj.src.lang;

public class NslDoutFloat1 extends NslFloat1
{
	public NslDoutFloat1(String name, NslModule parent, int size){
		super(name, parent, size);
	}
}
