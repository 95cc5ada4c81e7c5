// Stand-in for the NSL simulator: a - b, and s - b.
package nslj.src.math;

import nslj.src.lang.NslFloat1;

public class NslSub
{
	public static float[] eval(float[] dest, NslFloat1 a, NslFloat1 b){
		float[] x = a.get(), y = b.get(), r = Shape.fit(dest, x.length);
		for (int i = 0; i < r.length; i++)
			r[i] = x[i] - y[i];
		return r;
	}
	public static float[] eval(float[] dest, float s, NslFloat1 b){
		float[] y = b.get(), r = Shape.fit(dest, y.length);
		for (int i = 0; i < r.length; i++)
			r[i] = s - y[i];
		return r;
	}
}
