/*
 * Supplies one training pair per step. Row c of patterns goes out on p and row c of outputs on t,
 * where c is the number of finished cycles. Running uses the same rows.
 */
import nslj.src.lang.NslDoutFloat1;
import nslj.src.lang.NslFloat2;
import nslj.src.lang.NslHierarchy;
import nslj.src.lang.NslModule;

public class TrainManager extends NslModule
{
	public NslDoutFloat1 p;
	public NslDoutFloat1 t;
	private NslFloat2 patterns;
	private NslFloat2 outputs;
	int nPats;
	int inSize;
	int outSize;
	public void simTrain(){
		// c indexes tables with nPats rows, so it must stay below nPats.
		int c = NslHierarchy.system.getFinishedCycles();
		p.set(patterns.get(c));
		t.set(outputs.get(c));
	}
	public void simRun(){
		// Running replays the same pattern rows as training.
		simTrain();
	}
	public TrainManager(final String name, NslModule parent,int nPats1,int inSize1,int outSize1){
		super(name, parent);
		this.nPats=nPats1;
		this.inSize=inSize1;
		this.outSize=outSize1;
		initSys();
		makeInstTrainManager(name, parent,nPats1,inSize1,outSize1);
	}
	public void makeInstTrainManager(final String name, NslModule parent,int nPats1,int inSize1,int outSize1){
		callFromConstructorTop();
		p= new NslDoutFloat1("p",this , inSize1);
		t= new NslDoutFloat1("t",this , outSize1);
		patterns= new NslFloat2("patterns",this , nPats1,inSize1);
		outputs= new NslFloat2("outputs",this , nPats1,outSize1);
		callFromConstructorBottom();
	}
}
