// Stand-in for the NSL simulator: copies src into dest from index start.
package nslj.src.math;

import nslj.src.lang.NslFloat1;

public class NslSetSector
{
	public static void eval(NslFloat1 dest, int start, NslFloat1 src){
		System.arraycopy(src.get(), 0, dest.get(), start, src.get().length);
	}
}
