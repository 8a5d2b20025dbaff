package com.ibm.datatools.routines.dbservices;

/**
 * The start of a timed piece of work, for the performance traces of LogUtils.
 */
public class PerformanceTimer {
	private final String myTask;
	private final long myStart;

	public PerformanceTimer(String task) {
		myTask = task;
		myStart = System.currentTimeMillis();
	}

	public String getTask() {
		return myTask;
	}

	/** The milliseconds since the timer started. */
	public long getElapsedTime() {
		return System.currentTimeMillis() - myStart;
	}
}
