// Stand-in for the NSL simulator: a row vector times a matrix, and a column times a row.
package nslj.src.math;

import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslFloat2;

public class NslProd
{
	public static float[] eval(float[] dest, NslFloat1 a, NslFloat2 m){
		return eval(dest, a, m.get());
	}
	public static float[] eval(float[] dest, NslFloat1 a, float[][] m){
		float[] x = a.get(), r = Shape.fit(dest, m[0].length);
		for (int j = 0; j < r.length; j++) {
			r[j] = 0;
			for (int i = 0; i < x.length; i++)
				r[j] += x[i] * m[i][j];
		}
		return r;
	}
	public static float[][] eval(float[][] dest, float[][] column, NslFloat1 row){
		float[] y = row.get();
		float[][] r = Shape.fit(dest, column.length, y.length);
		for (int i = 0; i < r.length; i++)
			for (int j = 0; j < y.length; j++)
				r[i][j] = column[i][0] * y[j];
		return r;
	}
}
