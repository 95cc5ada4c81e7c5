// Stand-in for the NSL simulator: a double vector.
package nslj.src.lang;

import java.util.Arrays;

public class NslDouble1 extends NslData
{
	double[] data;

	public NslDouble1(String name, NslModule parent, int size){
		super(name, parent);
		data = new double[size];
	}
	public void set(double v){
		Arrays.fill(data, v);
	}
	public double get(int i){
		return data[i];
	}
	public void set(int i, double v){
		data[i] = v;
	}
	Object value(){
		return data;
	}
}
