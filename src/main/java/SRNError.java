/*
 * Computes the output error err = t - yo and its sum of squares at each step. When running, tss
 * holds only the current step's value. When training, tss accumulates over the whole epoch. If the
 * epoch total falls below epsilon, the module prints a message and stops further epochs.
 */
import nslj.src.lang.NslDinFloat1;
import nslj.src.lang.NslDoutFloat1;
import nslj.src.lang.NslFloat0;
import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslHierarchy;
import nslj.src.lang.NslModule;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslSub;
import nslj.src.math.NslSum;

public class SRNError extends NslModule
{
	public NslDinFloat1 yo;
	public NslDinFloat1 t;
	public NslDoutFloat1 err;
	private NslFloat0 epsilon;
	public NslFloat0 tss;
	int outSize;
	public void initTrain(){
		// This resets the accumulator that simTrain adds to.
		tss.set(0.0);
	}
	public void simRun(){
		err.set(runError.setReference(NslSub.eval(runError.get(),t,yo)));
		tss.set(NslSum.eval(runSquares.setReference(NslElemMult.eval(runSquares.get(),err,err))));
	}
	public void simTrain(){
		err.set(trainError.setReference(NslSub.eval(trainError.get(),t,yo)));
		// Adding instead of replacing makes tss the epoch total, which endTrain then compares with
		// epsilon.
		tss.set(tss.get()+(float)NslSum.eval(trainSquares.setReference(NslElemMult.eval(trainSquares.get(),err,err))));
	}
	public void endTrain(){if(tss.get()<epsilon.get()){NslHierarchy.system.nslPrintln("Convergence"); NslHierarchy.system.breakEpochs();
	}
}
	/**
	 * These scratch arrays hold the intermediate results of the eval calls, kept apart for run and
	 * train steps.
	 */
	NslFloat1 runError = new NslFloat1(1);
	NslFloat1 runSquares = new NslFloat1(1);
	NslFloat1 trainError = new NslFloat1(1);
	NslFloat1 trainSquares = new NslFloat1(1);
	public SRNError(final String name, NslModule parent,int outSize1){
		super(name, parent);
		this.outSize=outSize1;
		initSys();
		makeInstSRNError(name, parent,outSize1);
	}
	public void makeInstSRNError(final String name, NslModule parent,int outSize1){
		callFromConstructorTop();
		yo= new NslDinFloat1("yo",this , outSize1);
		t= new NslDinFloat1("t",this , outSize1);
		err= new NslDoutFloat1("err",this , outSize1);
		epsilon= new NslFloat0("epsilon",this );
		tss= new NslFloat0("tss",this );
		callFromConstructorBottom();
	}
}
