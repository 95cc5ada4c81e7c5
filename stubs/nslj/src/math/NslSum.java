// Stand-in for the NSL simulator: the sum of the elements.
package nslj.src.math;

import nslj.src.lang.NslFloat1;

public class NslSum
{
	public static double eval(NslFloat1 a){
		double sum = 0;
		for (float x : a.get())
			sum += x;
		return sum;
	}
}
