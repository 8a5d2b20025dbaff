package com.ibm.datatools.perf.repository.api.examples;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;

/**
 * This is an example implementation of {@link IProgressMonitor}.
 * It is intended to be passed to an API that handles long-running operations and should inform user.
 * This implementation writes the progress to the trace.
 *
 */
public class ExampleProgressMonitor implements IProgressMonitor {

	/**
	 * One tracer is shared by all instances.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(ExampleProgressMonitor.class);

	/**
	 * Stays 0 until beginning is called; 0 or -1 means the total is unknown and only raw counts
	 * are traced.
	 */
	private int numSubTasks=0;
	private int numSubTasksCompleted=0;
	private String taskName=null;
	/**
	 * Changes only through setCanceled; nothing in this class sets it.
	 */
	private boolean isCanceled=false;
	
	
	/**
	 * This method is to be called by clients to update this progress monitor whether the job was canceled.
	 * 
	 * @param value set this to 'true' if the job should be canceled, 'false' otherwise.
	 */
	public void setCanceled(boolean value)
	{
		this.isCanceled = value;
	}
	
	/**
	 * This method is to be called by clients to update this progress monitor
	 * that some work has been completed.
	 * @param value the number of work units completed.
	 */
	public void workedSubTasks(int value) 
	{
		// Completed units accumulate without a cap, so the traced percentage can exceed 100 if
		// more work is reported than announced.
		numSubTasksCompleted+=value;
		
		// This check also prevents division by zero; any other negative total still takes the
		// percentage branch.
		if (numSubTasks==0 || numSubTasks==-1)
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,this.getClass().getSimpleName()+": Subtasks completed: "+numSubTasksCompleted);
		else
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,this.getClass().getSimpleName()+": Work completed "+(numSubTasksCompleted*100 / numSubTasks)+"%");
		
	}
	
	/**
	 * Returns 'true' if job was canceled, 'false' otherwise.
	 */
	public boolean isCanceled()
	{
		return isCanceled;
	}

	/**
	 * This method would be called by API clients immediately before they start
	 * to work on their main task.
	 * @param name is a String that names the main task.
	 * @param totalWork is the total amount of work units to be done.
	 */
	public void beginning(String name, int totalWork) {
		
		// Stored as given; a totalWork of 0 or -1 switches workedSubTasks to raw counts, while 3
		// with 2 units completed traces 66% because of integer division.
		this.numSubTasks = totalWork;
		this.taskName = name;
		
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG," Beginning work of main task \""+this.taskName+"\".");

	}

	/**
	 * This method would be called by API clients immediately before they start
	 * to work on a subtask.
	 * @param name is a String that names the subtask.
	 */
	public void beginningSubTask(String name) {

		tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"Beginning subtask \""+name+"\"");
	}

	/**
	 * This method would be called by API clients when they are done with their main task.
	 * Normally this would be done after calling {@link #beginning(String, int)}.
	 * 
	 */
	public void done() {
		
		// If beginning was never called, taskName is still null and the trace reads "null".
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"Main task \""+this.taskName+"\" completed.");
		

	}



}
