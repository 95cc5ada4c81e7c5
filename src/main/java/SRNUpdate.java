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
	private NslFloat1 deltaHid;
	private NslFloat0 lrate;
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
	/**
	 * This is one backpropagation step on the current pattern. The error is t - yo, so changes are
	 * added to the weights rather than subtracted.
	 */
	public void backward(){
		// pTemp is SRNForward's input-plus-context vector (SRNModel connects it), so the rows of
		// wh line up with the context that step used.
		// The hidden delta is yh(1 - yh) times deltaOut·woiᵀ, the sigmoid slope at yh; yh 0.5
		// gives a slope of 0.25. It uses the pre-step output weights woi. Next, ho = hoi +
		// lrate·deltaOut and wo = woi + yhᵀ(lrate·deltaOut), a hidSize×outSize outer product:
		// lrate 0.5, delta 0.3 and yh 0.8 add 0.12. The hidden weights change the same way from
		// pTemp and deltaHid.
		deltaHid.set(__tempSRNUpdate3.setReference(NslElemMult.eval(__tempSRNUpdate3.get(),__tempSRNUpdate1.setReference(NslElemMult.eval(__tempSRNUpdate1.get(),yh,__tempSRNUpdate0.setReference(NslSub.eval(__tempSRNUpdate0.get(),1.0f,yh)))),__tempSRNUpdate2.setReference(NslProd.eval(__tempSRNUpdate2.get(),deltaOut,NslTrans.eval(woi))))));
		ho.set(__tempSRNUpdate5.setReference(NslAdd.eval(__tempSRNUpdate5.get(),hoi,__tempSRNUpdate4.setReference(NslElemMult.eval(__tempSRNUpdate4.get(),lrate,deltaOut)))));
		wo.set(__tempSRNUpdate8.setReference(NslAdd.eval(__tempSRNUpdate8.get(),woi,__tempSRNUpdate7.setReference(NslProd.eval(__tempSRNUpdate7.get(),NslTrans.eval(yh),__tempSRNUpdate6.setReference(NslElemMult.eval(__tempSRNUpdate6.get(),lrate,deltaOut)))))));
		hh.set(__tempSRNUpdate10.setReference(NslAdd.eval(__tempSRNUpdate10.get(),hhi,__tempSRNUpdate9.setReference(NslElemMult.eval(__tempSRNUpdate9.get(),lrate,deltaHid)))));
		wh.set(__tempSRNUpdate13.setReference(NslAdd.eval(__tempSRNUpdate13.get(),whi,__tempSRNUpdate12.setReference(NslProd.eval(__tempSRNUpdate12.get(),NslTrans.eval(pTemp),__tempSRNUpdate11.setReference(NslElemMult.eval(__tempSRNUpdate11.get(),lrate,deltaHid)))))));
	}
	/**
	 * This module defines no simRun, so it changes weights only while training.
	 */
	public void simTrain(){
		backward();
	}
	NslFloat1 __tempSRNUpdate0 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate1 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate2 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate3 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate4 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate5 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate6 = new NslFloat1(1);
	NslFloat2 __tempSRNUpdate7 = new NslFloat2(1,1);
	NslFloat2 __tempSRNUpdate8 = new NslFloat2(1,1);
	NslFloat1 __tempSRNUpdate9 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate10 = new NslFloat1(1);
	NslFloat1 __tempSRNUpdate11 = new NslFloat1(1);
	NslFloat2 __tempSRNUpdate12 = new NslFloat2(1,1);
	NslFloat2 __tempSRNUpdate13 = new NslFloat2(1,1);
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
		pTemp= new NslFloat1("pTemp",this , inSize1+hidSize1);
		callFromConstructorBottom();
	}
}
