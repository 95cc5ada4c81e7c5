// Stand-in for the NSL simulator: a port, connected by NslModule.nslConnect.
package nslj.src.lang;

public class NslDoutFloat2 extends NslFloat2
{
	public NslDoutFloat2(String name, NslModule parent, int rows, int columns){
		super(name, parent, rows, columns);
	}
}
