// Stand-in for com.ibm.debug.spd.internal.core.PerformanceTimer of the stored procedure debugger engine
// (served by no registry): the start time of a traced step, read back when the step ends.
package com.ibm.debug.spd.internal.core;

public class PerformanceTimer {

	private final long start = System.nanoTime();

	/** Milliseconds since this timer was started. */
	public long getElapsedMillis() {
		return (System.nanoTime() - start) / 1000000L;
	}
}
