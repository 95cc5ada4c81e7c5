/*
 * Runs GenerateData.main and checks what it prints: for argument 4, four bit triples whose third
 * bit is the XOR of the first two; for a missing or non-integer argument, nothing at all.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GenerateDataTest
{
	@Test
	void printsTriplesWhoseThirdBitIsTheXorOfTheTwoBefore() throws Exception {
		// Braces become spaces, so splitting on whitespace leaves only the bits, three to a
		// triple.
		String[] bits = Printed.by(() -> GenerateData.main(new String[] {"4"})).replaceAll("[{}]", " ").trim().split("\\s+");
		assertEquals(12, bits.length);
		for (int i = 0; i < bits.length; i += 3)
			assertEquals(Integer.parseInt(bits[i]) ^ Integer.parseInt(bits[i + 1]), Integer.parseInt(bits[i + 2]));
	}
	@Test
	void printsNothingWithoutAnIntegerArgument() throws Exception {
		assertEquals("", Printed.by(() -> GenerateData.main(new String[0])));
		assertEquals("", Printed.by(() -> GenerateData.main(new String[] {"x"})));
	}
}
