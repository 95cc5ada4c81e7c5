// Stand-in for the NSL simulator: NslHierarchy.system, the simulator's settings, clock and schedule.
package nslj.src.lang;

import java.util.function.Consumer;

public class NslHierarchy
{
	public static final NslHierarchy system = new NslHierarchy();

	NslModule top;
	int numTrainEpochs;
	double trainEndTime, runEndTime, trainDelta = 1.0, runDelta = 1.0, time;
	int finishedEpochs, finishedCycles;
	boolean broken;

	public void setNumTrainEpochs(int epochs){
		numTrainEpochs = epochs;
	}
	public void setTrainEndTime(double t){
		trainEndTime = t;
	}
	public void setRunEndTime(double t){
		runEndTime = t;
	}
	public void nslSetTrainDelta(double d){
		trainDelta = d;
	}
	public void nslSetRunDelta(double d){
		runDelta = d;
	}
	public void nslPrint(String s){
		System.out.print(s);
	}
	public void nslPrintln(String s){
		System.out.println(s);
	}
	public void init(){
		top.each(NslModule::initModule);
	}
	public void train(){
		top.each(NslModule::initTrainEpoch);
		broken = false;
		for (finishedEpochs = 0; finishedEpochs < numTrainEpochs && !broken;) {
			steps(NslModule::initTrain, trainEndTime, trainDelta, NslModule::simTrain);
			finishedEpochs++;
			top.each(NslModule::endTrain);
		}
		top.each(NslModule::endTrainEpoch);
	}
	public void run(){
		top.each(NslModule::initRunEpoch);
		steps(NslModule::initRun, runEndTime, runDelta, NslModule::simRun);
		top.each(NslModule::endRun);
		top.each(NslModule::endRunEpoch);
	}
	/** Time and cycles back to 0, the start hook, then steps of delta up to the end time. */
	void steps(Consumer<NslModule> start, double endTime, double delta, Consumer<NslModule> step){
		time = 0;
		finishedCycles = 0;
		top.each(start);
		for (long n = Math.round(endTime / delta); finishedCycles < n; finishedCycles++) {
			time += delta;
			top.each(step);
		}
	}
	public int getFinishedEpochs(){
		return finishedEpochs;
	}
	public int getFinishedCycles(){
		return finishedCycles;
	}
	public double getCurrentTime(){
		return time;
	}
	public void breakEpochs(){
		broken = true;
	}
}
