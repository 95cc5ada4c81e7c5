// Stand-in for the NSL simulator: a double matrix.
package nslj.src.lang;

import java.util.Arrays;

public class NslDouble2 extends NslData
{
	double[][] data;

	public NslDouble2(String name, NslModule parent, int rows, int columns){
		super(name, parent);
		data = new double[rows][columns];
	}
	public void set(double v){
		for (double[] row : data)
			Arrays.fill(row, v);
	}
	public double get(int i, int j){
		return data[i][j];
	}
	public void set(int i, int j, double v){
		data[i][j] = v;
	}
	public void set(int i, int j, NslFloat0 v){
		data[i][j] = v.get();
	}
	Object value(){
		return data;
	}
}
