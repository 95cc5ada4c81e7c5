// Stand-in for the NSL simulator: a double scalar.
package nslj.src.lang;

public class NslDouble0 extends NslData
{
	double value;

	public NslDouble0(String name, NslModule parent){
		super(name, parent);
	}
	public void set(double v){
		value = v;
	}
	public void set(NslFloat0 v){
		value = v.get();
	}
	public double get(){
		return value;
	}
	Object value(){
		return value;
	}
}
