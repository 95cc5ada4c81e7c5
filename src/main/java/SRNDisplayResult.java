/*
 * Collects error curves for display. At the end of each training epoch it stores that epoch's
 * summed squared error in tss. During running it adds the error module's tss into one of twelve
 * slots chosen by time modulo 12. Each time the slot index wraps to 0, it folds the slot sums into
 * a per-slot running mean in mse.
 */
import nslj.src.lang.NslDouble0;
import nslj.src.lang.NslDouble1;
import nslj.src.lang.NslDouble2;
import nslj.src.lang.NslFloat0;
import nslj.src.lang.NslHierarchy;
import nslj.src.lang.NslModule;
import nslj.src.lang.NslOutModule;

public class SRNDisplayResult extends NslOutModule
{
	public NslDouble2 tss;
	public NslDouble2 mse;
	public NslDouble1 mseTemp;
	public NslDouble0 tssTemp;
	public void initModule(){
		tss.set(0);
		mse.set(0);
		mseTemp.set(0);
		for (int i=0; i < 1200/100; i++){
			// Column 0 is the slot's x position, i/24, so slot 6 sits at 0.25.
			mse.set(i,0,(1.0/24)*i);
		}
		nslAddStringCanvas(mse, 0, 0.5);
		initTrainEpoch();
	}
	public void initTrainEpoch(){
		nslRemoveFromLocalProtocols("manual");
	}
	public void initRunEpoch(){
		nslAddProtocolRecursiveUp("manual");
	}
	public void endTrain(){
		// Subtracting 1 turns the finished-epoch count into a zero-based row of tss; column 0
		// holds that epoch number and column 1 its error.
		int p = (NslHierarchy.system.getFinishedEpochs()-1);
		tss.set(p, 0, p);
		tss.set(p, 1, (NslFloat0)nslGetValue("sRNModel.error.tss"));
	}
	int k =0;
	int trials;
	public void simRun(){
		// 1200/100 gives 12 slots, so time 25 lands in slot 1.
		int	p = (int)(NslHierarchy.system.getCurrentTime()%(1200/100));
		if(p==0)
		{
			// fold the collected errors of each slot into its running mean
			for(int h=0; h < 1200/100; h++)
			{
				// This is an incremental mean: with k 1, a stored mean of 2 and a new slot sum of
				// 4, the mean becomes 2 + (4 - 2)/2 = 3.
				mse.set(h,1,mse.get(h, 1)+(mseTemp.get(h)-mse.get(h, 1))/(k+1));
			}
			mseTemp.set(0);
			k++;
		}
		tssTemp.set((NslFloat0)nslGetValue("sRNModel.error.tss"));
		mseTemp.set(p,mseTemp.get(p)+tssTemp.get());
	}
	public SRNDisplayResult(final String name, NslModule parent,int trials1){
		super(name, parent);
		this.trials=trials1;
		initSys();
		makeInstSRNDisplayResult(name, parent,trials1);
	}
	public void makeInstSRNDisplayResult(final String name, NslModule parent,int trials1){
		callFromConstructorTop();
		tss= new NslDouble2("tss",this , trials1,2);
		mse= new NslDouble2("mse",this , 1200/100,2);
		mseTemp= new NslDouble1("mseTemp",this , 1200/100);
		tssTemp= new NslDouble0("tssTemp",this );
		callFromConstructorBottom();
	}
}
