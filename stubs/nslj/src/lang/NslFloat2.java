// Stand-in for the NSL simulator: a float matrix; connected ports share its array.
package nslj.src.lang;

import java.util.Arrays;

public class NslFloat2 extends NslData
{
	float[][] data;

	public NslFloat2(int rows, int columns){
		data = new float[rows][columns];
	}
	public NslFloat2(String name, NslModule parent, int rows, int columns){
		super(name, parent);
		data = new float[rows][columns];
	}
	public void set(double v){
		for (float[] row : data)
			Arrays.fill(row, (float)v);
	}
	public void set(float[][] v){
		for (int i = 0; i < v.length; i++)
			System.arraycopy(v[i], 0, data[i], 0, v[i].length);
	}
	public void set(NslFloat2 v){
		set(v.data);
	}
	public float[][] get(){
		return data;
	}
	public float[] get(int row){
		return data[row];
	}
	public NslFloat2 setReference(float[][] v){
		data = v;
		return this;
	}
	Object value(){
		return data;
	}
}
