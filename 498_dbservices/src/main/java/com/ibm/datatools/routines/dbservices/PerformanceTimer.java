package com.ibm.datatools.routines.dbservices;

/**
 * The start of a timed piece of work, for the performance traces of LogUtils.
 */
public class PerformanceTimer {
	private final long myStart = System.currentTimeMillis();

	/** The milliseconds since the timer started. */
	public long getElapsedTime() {
		return System.currentTimeMillis() - myStart;
	}
}
