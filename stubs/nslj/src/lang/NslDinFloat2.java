// Stand-in for the NSL simulator: a port, connected by NslModule.nslConnect.
package nslj.src.lang;

public class NslDinFloat2 extends NslFloat2
{
	public NslDinFloat2(String name, NslModule parent, int rows, int columns){
		super(name, parent, rows, columns);
	}
}
