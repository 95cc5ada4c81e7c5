// Stand-in for the NSL simulator: a + b.
package nslj.src.math;

import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslFloat2;

public class NslAdd
{
	public static float[] eval(float[] dest, NslFloat1 a, NslFloat1 b){
		float[] x = a.get(), y = b.get(), r = Shape.fit(dest, x.length);
		for (int i = 0; i < r.length; i++)
			r[i] = x[i] + y[i];
		return r;
	}
	public static float[][] eval(float[][] dest, NslFloat2 a, NslFloat2 b){
		float[][] x = a.get(), y = b.get(), r = Shape.fit(dest, x.length, x[0].length);
		for (int i = 0; i < r.length; i++)
			for (int j = 0; j < r[i].length; j++)
				r[i][j] = x[i][j] + y[i][j];
		return r;
	}
}
