// Stand-in for the NSL simulator: the transpose, and a vector as a column.
package nslj.src.math;

import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslFloat2;

public class NslTrans
{
	public static float[][] eval(NslFloat2 a){
		float[][] x = a.get(), r = new float[x[0].length][x.length];
		for (int i = 0; i < x.length; i++)
			for (int j = 0; j < x[i].length; j++)
				r[j][i] = x[i][j];
		return r;
	}
	public static float[][] eval(NslFloat1 a){
		float[] x = a.get();
		float[][] r = new float[x.length][1];
		for (int i = 0; i < x.length; i++)
			r[i][0] = x[i];
		return r;
	}
}
