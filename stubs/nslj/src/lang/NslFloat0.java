// Stand-in for the NSL simulator: a float scalar.
package nslj.src.lang;

public class NslFloat0 extends NslData
{
	float value;

	public NslFloat0(String name, NslModule parent){
		super(name, parent);
	}
	public void set(double v){
		value = (float)v;
	}
	public float get(){
		return value;
	}
	Object value(){
		return value;
	}
}
