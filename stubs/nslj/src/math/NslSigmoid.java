// Stand-in for the NSL simulator: 1/(1+e^-x) for each element.
package nslj.src.math;

import nslj.src.lang.NslFloat1;

public class NslSigmoid
{
	public static float[] eval(NslFloat1 a){
		float[] x = a.get(), r = new float[x.length];
		for (int i = 0; i < r.length; i++)
			r[i] = (float)(1 / (1 + Math.exp(-x[i])));
		return r;
	}
}
