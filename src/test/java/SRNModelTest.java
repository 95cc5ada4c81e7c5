/*
 * Drives SRNModel through NslMain with text `nsl` commands and checks both the printed output and
 * the model's stored results. Each test builds a fresh model through model(), which clears
 * NslMain.TopLoaded before construction. session() feeds a command string to that model and
 * returns all it printed, so one test can chain several sessions on the same weights.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import org.junit.jupiter.api.Test;

/** The model's jobs, driven by `nsl` commands as NslMain carries them out. */
class SRNModelTest
{
	final SRNModel model = model();

	static SRNModel model(){
		NslMain.TopLoaded = false;
		return new SRNModel();
	}
	String session(String commands) throws Exception {
		return Printed.by(() -> NslMain.read(new BufferedReader(new StringReader(commands)), model));
	}
	@Test
	void trainingRunsTheEpochsWithItsBarAndStoresEachEpochsError() throws Exception {
		String out = session("nsl set sRNModel.update.lrate 0.1\nnsl set sRNModel.train.outputs { { 1 } }\nnsl init\nnsl train\n");
		assertTrue(out.startsWith("Training 3000 patterns in 10 epochs"), out);
		assertTrue(out.endsWith("|##########|100%\n|##########| Done!\n"), out);
		for (int epoch = 0; epoch < 10; epoch++) {
			// Column 0 of the tss table holds the epoch index and column 1 that epoch's summed
			// squared error.
			assertEquals(epoch, model.result.tss.get(epoch, 0));
			assertTrue(model.result.tss.get(epoch, 1) > 0);
		}
	}
	@Test
	void trainingStopsAfterTheFirstEpochBelowEpsilon() throws Exception {
		// An epsilon of 1e9 sits above any first-epoch error, so training breaks after epoch 0 and
		// rows 1 to 9 keep their zero error.
		String out = session("nsl set sRNModel.error.epsilon 1e9\nnsl init\nnsl train\n");
		assertTrue(out.endsWith("|#Convergence\n| Done!\n"), out);
		assertTrue(model.result.tss.get(0, 1) > 0);
		for (int epoch = 1; epoch < 10; epoch++)
			assertEquals(0, model.result.tss.get(epoch, 1));
	}
	@Test
	void runShowsTheMeanErrorAtTwelvePositionsAndKeepsTheWeights() throws Exception {
		// Captures the output weights printed right after init, to compare with those printed
		// after the run.
		String weights = session("nsl set sRNModel.update.lrate 0.5\nnsl set sRNModel.train.outputs 1\nnsl init\nnsl get sRNModel.wo\n");
		String[] out = session("nsl run\nnsl get sRNModel.wo\n").split("\n");
		assertEquals("sRNModel.result.mse", out[0]);
		// One header line, twelve rows of positions and errors, then the weights line.
		assertEquals(14, out.length);
		for (int row = 0; row < 12; row++) {
			String[] cell = out[row + 1].split(" ");
			// Column 1 is the position, expected as row/24, so the twelve rows step from 0 to
			// 11/24.
			assertEquals(row / 24.0, Double.parseDouble(cell[1]), 1e-9);
			assertTrue(Double.parseDouble(cell[2]) > 0);
		}
		assertEquals(weights, out[13] + "\n");
	}
	@Test
	void nslMainTakesCommandsFromStandardInputAndGoesOnAfterAnUnknownPath() throws Exception {
		NslMain.TopLoaded = false;
		InputStream in = System.in;
		// The patterns literal has a doubled space after its first brace; the expected echo shows
		// the three given values followed by zeros.
		System.setIn(new ByteArrayInputStream(("nsl set sRNModel.train.patterns {  { 1 } { 0 } { 1 } }\n"
				+ "nsl get sRNModel.nothing\nnsl jump\nnsl get sRNModel.train.patterns\nexit\nnsl get sRNModel.wh\n").getBytes()));
		try {
			String[] out = Printed.by(() -> NslMain.main(new String[] {"SRNModel"})).split("\n");
			assertEquals("Unknown path: sRNModel.nothing", out[0]);
			assertEquals("Unknown command: nsl jump", out[1]);
			assertTrue(out[2].startsWith("{ { 1 } { 0 } { 1 } { 0 } { 0 }"), out[2]);
			// Reading stops at `exit`, so the final get is never carried out and adds no line.
			assertEquals(3, out.length);
		} finally {
			System.setIn(in);
		}
	}
}
