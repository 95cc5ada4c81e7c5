/*
 * Assembles the network and drives its epochs. TrainManager feeds patterns and targets, SRNForward
 * computes outputs, SRNError compares them, SRNUpdate adjusts the weights and SRNDisplayResult
 * records errors. The model owns the four weight arrays. It connects them both to the forward step
 * and to the update's pre-step inputs. Each training epoch re-randomizes the weights and prints a
 * ten-mark progress bar.
 */
import nslj.src.lang.NslDoutFloat1;
import nslj.src.lang.NslDoutFloat2;
import nslj.src.lang.NslHierarchy;
import nslj.src.lang.NslModel;
import nslj.src.lang.NslModule;
import nslj.src.math.NslRandom;

public class SRNModel extends NslModel
{
	int inSize = 1;
	int hidSize = 2;
	int outSize = 1;
	int nPats = 3000;
	int trials = 10;
	int cycles = 1200;
	public TrainManager train;
	public SRNForward forward;
	public SRNError error;
	public SRNUpdate update;
	public SRNDisplayResult result;
	public NslDoutFloat2 wh;
	public NslDoutFloat1 hh;
	public NslDoutFloat2 wo;
	public NslDoutFloat1 ho;
	public void initSys(){
		// Training runs trials epochs of nPats steps, and a run lasts cycles steps; with the
		// deltas of 1.0 set in initModule, each step advances time by one.
		NslHierarchy.system.setNumTrainEpochs(trials);
		NslHierarchy.system.setTrainEndTime(nPats);
		NslHierarchy.system.setRunEndTime(cycles);
	}
	public void initModule(){
		NslHierarchy.system.nslSetTrainDelta(1.0);
		NslHierarchy.system.nslSetRunDelta(1.0);
	}
	public void initTrainEpoch(){
		// Every training epoch starts from fresh random weights in [-0.5, 0.5], not from the
		// previous epoch's result.
		wh.set(NslRandom.eval(wh,-0.5f,0.5f));
		hh.set(NslRandom.eval(hh,-0.5f,0.5f));
		wo.set(NslRandom.eval(wo,-0.5f,0.5f));
		ho.set(NslRandom.eval(ho,-0.5f,0.5f));
		NslHierarchy.system.nslPrintln( "Training " + nPats + " patterns in " + trials + " epochs, please be patinent" );
		NslHierarchy.system.nslPrintln( "|##########|100%");
		NslHierarchy.system.nslPrint("|");
	}
	public void endTrain(){
		int epoch = NslHierarchy.system.getFinishedEpochs();
		// There is one mark per tenth of the trials: with trials 10 the step is 1, so each epoch
		// prints one mark; fewer than 10 trials truncate the step to 0, and then the next branch
		// prints all ten marks.
		if(((int)((0.1)*(trials)))!=0){if((epoch%((int)((0.1)*(trials))))==0){ NslHierarchy.system.nslPrint("#"); }
	}
	if(((int)((0.1)*(trials)))==0){ NslHierarchy.system.nslPrint("##########"); }
}
public void endTrainEpoch(){
	NslHierarchy.system.nslPrintln("| Done!");
}
public void makeConn(){
	nslConnect(train.p,forward.p);
	nslConnect(train.t,error.t);
	nslConnect(wh,forward.wh);
	nslConnect(hh,forward.hh);
	nslConnect(wo,forward.wo);
	nslConnect(ho,forward.ho);
	nslConnect(forward.yo,error.yo);
	// The output is linear, so the raw error serves as the output delta with no slope factor.
	nslConnect(error.err,update.deltaOut);
	nslConnect(forward.yh,update.yh);
	nslConnect(forward.p,update.p);
	nslConnect(wh,update.wh);
	nslConnect(hh,update.hh);
	nslConnect(wo,update.wo);
	nslConnect(ho,update.ho);
	// The same arrays also feed the pre-step copies that the update adds its steps to.
	nslConnect(wh,update.whi);
	nslConnect(hh,update.hhi);
	nslConnect(wo,update.woi);
	nslConnect(ho,update.hoi);
	// The update reads the input-plus-context vector that the forward step used.
	nslConnect(forward.pTemp,update.pTemp);
}
public SRNModel() {
	super("sRNModel", null);
	// The no-argument constructor builds only one top-level model; a second one exits the program.
	if (NslMain.TopLoaded) {
		System.err.println("ERROR: construction without (name,parent)");
		System.exit(1);
	}
	NslMain.TopLoaded = true;
	initSys();
	makeInstSRNModel("sRNModel", null);
}
public SRNModel(String name1, NslModule parent) {
	super(name1, parent);
	this.initSys();
	makeInstSRNModel(name1, parent);
}
public void makeInstSRNModel(final String name, NslModule parent) {
	callFromConstructorTop();
	// Field initializers have run once super returns, so the sizes here are 1, 2 and 1 and nPats
	// is 3000.
	train = new TrainManager("train", this, nPats,inSize,outSize);
	forward = new SRNForward("forward", this, inSize,hidSize,outSize);
	error = new SRNError("error", this, outSize);
	update = new SRNUpdate("update", this, inSize,hidSize,outSize);
	result = new SRNDisplayResult("result", this, trials);
	wh = new NslDoutFloat2("wh",this , inSize+hidSize,hidSize);
	hh = new NslDoutFloat1("hh",this , hidSize);
	wo = new NslDoutFloat2("wo",this , hidSize,outSize);
	ho = new NslDoutFloat1("ho",this , outSize);
	callFromConstructorBottom();
}
}
