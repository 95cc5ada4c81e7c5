/*
 * Runs the forward pass of a simple recurrent network, the same way in training and running. The
 * input p and the previous hidden output yh are packed into pTemp. The hidden output is the
 * sigmoid of pTemp·wh + hh, and the output is the linear yh·wo + ho. Because yh keeps its value
 * between steps, it acts as the context layer for the next step.
 */
import nslj.src.lang.NslDinFloat1;
import nslj.src.lang.NslDinFloat2;
import nslj.src.lang.NslDoutFloat1;
import nslj.src.lang.NslFloat1;
import nslj.src.lang.NslModule;
import nslj.src.math.NslAdd;
import nslj.src.math.NslProd;
import nslj.src.math.NslSetSector;
import nslj.src.math.NslSigmoid;

public class SRNForward extends NslModule
{
	public NslDinFloat1 p;
	public NslDinFloat2 wh;
	public NslDinFloat1 hh;
	public NslDinFloat2 wo;
	public NslDinFloat1 ho;
	public NslDoutFloat1 yh;
	public NslDoutFloat1 yo;
	public NslFloat1 pTemp;
	int inSize;
	int hidSize;
	int outSize;
	public void initModule(){
		// 0.5 is the sigmoid of zero input, so it is the context the first step sees.
		yh.set(0.5);
	}
	public void forward(){
		NslSetSector.eval(pTemp,0,p);
		// yh must be copied before the next statement overwrites it; with inSize 1 and hidSize 2,
		// pTemp is [p0, yh0, yh1].
		NslSetSector.eval(pTemp,inSize,yh);
		yh.set(NslSigmoid.eval(hidNet.setReference(NslAdd.eval(hidNet.get(),hidWeighted.setReference(NslProd.eval(hidWeighted.get(),pTemp,wh)),hh))));
		yo.set(outNet.setReference(NslAdd.eval(outNet.get(),outWeighted.setReference(NslProd.eval(outWeighted.get(),yh,wo)),ho)));
	}
	public void simRun(){
		forward();
	}
	public void simTrain(){
		forward();
	}
	NslFloat1 hidWeighted = new NslFloat1(1);
	NslFloat1 hidNet = new NslFloat1(1);
	NslFloat1 outWeighted = new NslFloat1(1);
	NslFloat1 outNet = new NslFloat1(1);
	public SRNForward(final String name, NslModule parent,int inSize1,int hidSize1,int outSize1){
		super(name, parent);
		this.inSize=inSize1;
		this.hidSize=hidSize1;
		this.outSize=outSize1;
		initSys();
		makeInstSRNForward(name, parent,inSize1,hidSize1,outSize1);
	}
	public void makeInstSRNForward(final String name, NslModule parent,int inSize1,int hidSize1,int outSize1){
		callFromConstructorTop();
		p= new NslDinFloat1("p",this , inSize1);
		// wh has one row per pTemp entry, inSize+hidSize, so the product pTemp·wh yields hidSize
		// values.
		wh= new NslDinFloat2("wh",this , inSize1+hidSize1,hidSize1);
		hh= new NslDinFloat1("hh",this , hidSize1);
		wo= new NslDinFloat2("wo",this , hidSize1,outSize1);
		ho= new NslDinFloat1("ho",this , outSize1);
		yh= new NslDoutFloat1("yh",this , hidSize1);
		yo= new NslDoutFloat1("yo",this , outSize1);
		pTemp= new NslFloat1("pTemp",this , inSize1+hidSize1);
		callFromConstructorBottom();
	}
}
