/*
 * Samples free heap, the maximum minus the used bytes, about once a second into a list supplied by
 * the caller and keeps the newest ten samples, until another thread sets the stop flag.
 */
package com.ibm.datatools.dsoe.wapa.util;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.LinkedList;

class MonitorThreadRunner implements Runnable {
	private LinkedList<Long> statsValues;
	/**
	 * Declared volatile so that a setStop call from another thread is seen by the loop in run.
	 */
	private volatile boolean stop = false;

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public MonitorThreadRunner(LinkedList<Long> statsValues) {

		this.statsValues = statsValues;
	}

	public void run() {
		while (!this.stop) {
			MemoryMXBean memorymbean = (MemoryMXBean)ManagementFactory.getMemoryMXBean();
	    	MemoryUsage usage = memorymbean.getHeapMemoryUsage();
	    	long available = usage.getMax() - usage.getUsed();
	    	// keep only the latest 10 samples
	    	statsValues.add(available);
	    	if(statsValues.size()>10){
	    		// Example: the eleventh sample makes the size 11, so remove drops the oldest entry
	    		// at the head and leaves ten.
	    		statsValues.remove();
	    	}

			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
