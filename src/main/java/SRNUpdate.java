/*
 * Applies one backpropagation step on each training step and does nothing when running. It reads
 * the output delta, the hidden output, the forward step's input-plus-context vector and the
 * pre-step weights named with a trailing i. From these it writes new weights and biases. Every
 * step adds to the pre-step values, so the results depend only on this step's inputs and not on
 * the order of the writes.
 */
import nslj.src.lang.NslDinFloat1;
import nslj.src.lang.NslDinFloat2;
import nslj.src.lang.NslDoutFloat1;
import nslj.src.lang.NslDoutFloat2;
import nslj.src.lang.NslFloat0;
import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslFloat2;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslElemMult;
import nslj.src.math.NslProd;
import nslj.src.math.NslSub;
import nslj.src.math.NslTrans;

public class SRNUpdate extends NslModule
{
	public NslDinFloat1 deltaOut;
	public NslDinFloat1 p;
	public NslDinFloat1 yh;
	/**
	 * This is recomputed at the start of each backward call before anything reads it.
	 */
	private NslFloat1 deltaHid;
	/**
	 * This is a scalar that scales every weight and bias step.
	 */
	private NslFloat0 lrate;
	/**
	 * These are the pre-step weights that each new value is built from.
	 */
	public NslDinFloat2 whi;
	public NslDinFloat1 hhi;
	public NslDinFloat2 woi;
	public NslDinFloat1 hoi;
	public NslDinFloat2 wh;
	public NslDinFloat1 hh;
	public NslDoutFloat2 wo;
	public NslDoutFloat1 ho;
	public NslFloat1 pTemp;
	int inSize;
	int hidSize;
	int outSize;
	public void backward(){
		// pTemp is SRNForward's input-plus-context vector (SRNModel connects it), so the rows of
		// wh line up with the context that step used.
		// The hidden delta is yh(1 - yh) times deltaOut·woiᵀ, the sigmoid slope at yh; yh 0.5
		// gives a slope of 0.25. It uses the pre-step output weights woi. Next, ho = hoi +
		// lrate·deltaOut and wo = woi + yhᵀ(lrate·deltaOut), a hidSize×outSize outer product:
		// lrate 0.5, delta 0.3 and yh 0.8 add 0.12. The hidden weights change the same way from
		// pTemp and deltaHid.
		deltaHid.set(newDeltaHid.setReference(NslElemMult.eval(newDeltaHid.get(),hidSlope.setReference(NslElemMult.eval(hidSlope.get(),yh,oneMinusYh.setReference(NslSub.eval(oneMinusYh.get(),1.0f,yh)))),hidError.setReference(NslProd.eval(hidError.get(),deltaOut,NslTrans.eval(woi))))));
		// lrate 0.5 and delta 0.3 raise an output bias by 0.15.
		ho.set(newHo.setReference(NslAdd.eval(newHo.get(),hoi,hoStep.setReference(NslElemMult.eval(hoStep.get(),lrate,deltaOut)))));
		wo.set(newWo.setReference(NslAdd.eval(newWo.get(),woi,woStep.setReference(NslProd.eval(woStep.get(),NslTrans.eval(yh),scaledDeltaOut.setReference(NslElemMult.eval(scaledDeltaOut.get(),lrate,deltaOut)))))));
		// The hidden biases move by lrate·deltaHid, using the delta from the first statement.
		hh.set(newHh.setReference(NslAdd.eval(newHh.get(),hhi,hhStep.setReference(NslElemMult.eval(hhStep.get(),lrate,deltaHid)))));
		// With inSize 1 and hidSize 2, pTempᵀ·(lrate·deltaHid) is 3×2, the shape of wh.
		wh.set(newWh.setReference(NslAdd.eval(newWh.get(),whi,whStep.setReference(NslProd.eval(whStep.get(),NslTrans.eval(pTemp),scaledDeltaHid.setReference(NslElemMult.eval(scaledDeltaHid.get(),lrate,deltaHid)))))));
	}
	/**
	 * Weights change only here; this class defines no run-time step.
	 */
	public void simTrain(){
		backward();
	}
	/**
	 * Each scratch array holds one intermediate of backward and is reused as an eval destination
	 * every step.
	 */
	NslFloat1 oneMinusYh = new NslFloat1(1);
	NslFloat1 hidSlope = new NslFloat1(1);
	NslFloat1 hidError = new NslFloat1(1);
	NslFloat1 newDeltaHid = new NslFloat1(1);
	NslFloat1 hoStep = new NslFloat1(1);
	NslFloat1 newHo = new NslFloat1(1);
	NslFloat1 scaledDeltaOut = new NslFloat1(1);
	NslFloat2 woStep = new NslFloat2(1,1);
	NslFloat2 newWo = new NslFloat2(1,1);
	NslFloat1 hhStep = new NslFloat1(1);
	NslFloat1 newHh = new NslFloat1(1);
	NslFloat1 scaledDeltaHid = new NslFloat1(1);
	NslFloat2 whStep = new NslFloat2(1,1);
	NslFloat2 newWh = new NslFloat2(1,1);
	public SRNUpdate(final String name, NslModule parent,int inSize1,int hidSize1,int outSize1){
		super(name, parent);
		this.inSize=inSize1;
		this.hidSize=hidSize1;
		this.outSize=outSize1;
		initSys();
		makeInstSRNUpdate(name, parent,inSize1,hidSize1,outSize1);
	}
	public void makeInstSRNUpdate(final String name, NslModule parent,int inSize1,int hidSize1,int outSize1){
		callFromConstructorTop();
		deltaOut= new NslDinFloat1("deltaOut",this , outSize1);
		p= new NslDinFloat1("p",this , inSize1);
		yh= new NslDinFloat1("yh",this , hidSize1);
		deltaHid= new NslFloat1("deltaHid",this , hidSize1);
		lrate= new NslFloat0("lrate",this );
		whi= new NslDinFloat2("whi",this , inSize1+hidSize1,hidSize1);
		hhi= new NslDinFloat1("hhi",this , hidSize1);
		woi= new NslDinFloat2("woi",this , hidSize1,outSize1);
		hoi= new NslDinFloat1("hoi",this , outSize1);
		wh= new NslDinFloat2("wh",this , inSize1+hidSize1,hidSize1);
		hh= new NslDinFloat1("hh",this , hidSize1);
		wo= new NslDoutFloat2("wo",this , hidSize1,outSize1);
		ho= new NslDoutFloat1("ho",this , outSize1);
		// This mirrors SRNForward's vector, with inSize+hidSize entries, one per row of wh.
		pTemp= new NslFloat1("pTemp",this , inSize1+hidSize1);
		callFromConstructorBottom();
	}
}
