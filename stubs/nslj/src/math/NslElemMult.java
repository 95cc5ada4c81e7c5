// Stand-in for the NSL simulator: a times b element by element, and s times b.
package nslj.src.math;

import nslj.src.lang.NslFloat0;
import nslj.src.lang.NslFloat1;

public class NslElemMult
{
	public static float[] eval(float[] dest, NslFloat1 a, NslFloat1 b){
		float[] x = a.get(), y = b.get(), r = Shape.fit(dest, x.length);
		for (int i = 0; i < r.length; i++)
			r[i] = x[i] * y[i];
		return r;
	}
	public static float[] eval(float[] dest, NslFloat0 s, NslFloat1 b){
		float[] y = b.get(), r = Shape.fit(dest, y.length);
		for (int i = 0; i < r.length; i++)
			r[i] = s.get() * y[i];
		return r;
	}
}
