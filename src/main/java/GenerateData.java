/**
 * Prints a brace-delimited list of random two-bit patterns, each followed by their XOR, with the
 * pattern count taken from the first argument; a missing or non-numeric argument prints nothing.
 */
class GenerateData {
	public static void main(String[] args)
	{
		int numPatterns;
		int index, input1, input2, output;

		if (args.length < 1)
		return;
		try {
			numPatterns = Integer.parseInt(args[0]);
		}
		catch (NumberFormatException e) {
			return;
		}

		System.out.print("{ ");
		for (index = 0; index < numPatterns; index++) {
			// produce random bits (integers)
			input1 = (int)(Math.random() + 0.5);
			System.out.print(" { " + input1 + " }");
			// Math.random() lies in [0,1), so adding 0.5 and truncating gives 0 below 0.5 and 1
			// otherwise.
			input2 = (int)(Math.random() + 0.5);
			System.out.print(" { " + input2 + " }");

			// produce parity bit
			output = input1 ^ input2;
			System.out.print(" { " + output + " }");
		}
		System.out.print(" }");
	}
}
