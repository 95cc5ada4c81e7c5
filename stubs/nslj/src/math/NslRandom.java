// Stand-in for the NSL simulator: uniform random values in [min, max] in the shape of a.
package nslj.src.math;

import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslFloat2;

public class NslRandom
{
	public static float[] eval(NslFloat1 a, float min, float max){
		float[] r = new float[a.get().length];
		for (int i = 0; i < r.length; i++)
			r[i] = min + (float)Math.random() * (max - min);
		return r;
	}
	public static float[][] eval(NslFloat2 a, float min, float max){
		float[][] r = new float[a.get().length][];
		for (int i = 0; i < r.length; i++)
			r[i] = eval(new NslFloat1(a.get(i).length), min, max);
		return r;
	}
}
