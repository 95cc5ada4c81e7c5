// Stand-in for the NSL simulator: the result array, reused when its shape fits.
package nslj.src.math;

class Shape
{
	static float[] fit(float[] dest, int size){
		return dest != null && dest.length == size ? dest : new float[size];
	}
	static float[][] fit(float[][] dest, int rows, int columns){
		return dest != null && dest.length == rows && dest[0].length == columns ? dest : new float[rows][columns];
	}
}
