// Stand-in for the NSL simulator: a float vector; connected ports share its array.
package nslj.src.lang;

import java.util.Arrays;

public class NslFloat1 extends NslData
{
	float[] data;

	public NslFloat1(int size){
		data = new float[size];
	}
	public NslFloat1(String name, NslModule parent, int size){
		super(name, parent);
		data = new float[size];
	}
	public void set(double v){
		Arrays.fill(data, (float)v);
	}
	public void set(float[] v){
		System.arraycopy(v, 0, data, 0, v.length);
	}
	public void set(NslFloat1 v){
		set(v.data);
	}
	public float[] get(){
		return data;
	}
	public NslFloat1 setReference(float[] v){
		data = v;
		return this;
	}
	Object value(){
		return data;
	}
}
