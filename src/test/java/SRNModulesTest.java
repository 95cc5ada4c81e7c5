/*
 * Tests each SRNModel module's step on its own, setting inputs by hand and comparing against
 * values worked out here. The steps covered are the output error with its squared sum over an
 * epoch, the forward pass through sigmoid hidden units and a linear output, and one update of the
 * weights and biases.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import nslj.src.lang.NslFloat0;
import org.junit.jupiter.api.Test;

/** The rules of each step, in modules joined as SRNModel joins them. */
class SRNModulesTest
{
	final SRNModel model = SRNModelTest.model();

	/**
	 * Reference sigmoid computed in double and narrowed to float, to match the model's float
	 * storage.
	 */
	static float sigmoid(double x){
		return (float)(1 / (1 + Math.exp(-x)));
	}
	@Test
	void errorIsTargetLessOutputAndTrainingSumsItsSquaresOverTheEpoch(){
		model.error.t.set(1);
		model.error.yo.set(0.7);
		model.error.simRun();
		assertEquals(0.3f, model.error.err.get()[0], 1e-6);
		assertEquals(0.09f, model.error.tss.get(), 1e-6);
		model.error.initTrain();
		model.error.simTrain();
		model.error.simTrain();
		// initTrain resets tss to 0, then two simTrain calls each add 0.3 squared, giving 0.18.
		assertEquals(0.18f, model.error.tss.get(), 1e-6);
		model.error.initTrain();
		assertEquals(0f, model.error.tss.get());
	}
	@Test
	void hiddenIsSigmoidOfInputAndPreviousHiddenAndOutputIsLinear(){
		model.train.p.set(1);
		model.forward.yh.set(new float[] {0.2f, 0.9f});
		model.wh.set(new float[][] {{0.1f, 0.2f}, {0.3f, -0.4f}, {0.5f, 0.6f}});
		model.hh.set(new float[] {0.1f, -0.1f});
		model.wo.set(new float[][] {{1}, {2}});
		model.ho.set(0.5);
		model.forward.simTrain();
		// The input (p, previous yh) = (1, 0.2, 0.9) meets wh's columns plus hh: column 0 gives
		// 0.1 + 0.06 + 0.45 + 0.1.
		float h0 = sigmoid(0.1 + 0.06 + 0.45 + 0.1), h1 = sigmoid(0.2 - 0.08 + 0.54 - 0.1);
		assertArrayEquals(new float[] {h0, h1}, model.forward.yh.get(), 1e-6f);
		// The output takes no squashing: h0·1 + h1·2 + ho 0.5.
		assertEquals(h0 + 2 * h1 + 0.5f, model.forward.yo.get()[0], 1e-6);
	}
	@Test
	void updateStepUsesTheForwardInputAndTheOutputWeightsFromBeforeTheStep(){
		((NslFloat0)model.nslGetValue("sRNModel.update.lrate")).set(0.5);
		model.forward.pTemp.set(new float[] {1, 0.5f, 0.8f});
		model.forward.yh.set(new float[] {0.8f, 0.5f});
		model.error.err.set(0.3);
		model.wo.set(new float[][] {{1}, {2}});
		model.ho.set(0.1);
		model.update.simTrain();
		// ho gains lrate·err = 0.5·0.3 = 0.15, going from 0.1 to 0.25.
		assertEquals(0.25f, model.ho.get()[0], 1e-6);
		// wo gains lrate·err·yh: 1 + 0.5·0.3·0.8 = 1.12 and 2 + 0.5·0.3·0.5 = 2.075.
		assertArrayEquals(new float[] {1.12f, 2.075f}, new float[] {model.wo.get(0)[0], model.wo.get(1)[0]}, 1e-6f);
		// deltaHid = yh(1 - yh)·0.3·wo before the step = (0.048, 0.15), halved by lrate
		assertArrayEquals(new float[] {0.024f, 0.075f}, model.hh.get(), 1e-6f);
		// Each wh row is the scaled hidden delta times that row's input element, 1, 0.5 and 0.8;
		// for example 0.075·0.8 = 0.06.
		assertArrayEquals(new float[] {0.024f, 0.075f}, model.wh.get(0), 1e-6f);
		assertArrayEquals(new float[] {0.012f, 0.0375f}, model.wh.get(1), 1e-6f);
		assertArrayEquals(new float[] {0.0192f, 0.06f}, model.wh.get(2), 1e-6f);
	}
}
