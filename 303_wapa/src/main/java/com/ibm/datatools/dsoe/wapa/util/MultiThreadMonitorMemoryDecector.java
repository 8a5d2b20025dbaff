/*
 * Holds one process-wide monitor: startMonitor launches a thread running MonitorThreadRunner that
 * fills statsValues, stopMonitor asks that thread to end, and isMemoryExhausted prints a snapshot
 * of the samples in MiB.
 */
package com.ibm.datatools.dsoe.wapa.util;

import java.util.LinkedList;

public class MultiThreadMonitorMemoryDecector {
    private MultiThreadMonitorMemoryDecector(){
    }
    private static final MultiThreadMonitorMemoryDecector instance = new MultiThreadMonitorMemoryDecector();

	public static MultiThreadMonitorMemoryDecector getInstance() {
		return instance;
	}
	
	private LinkedList<Long> statsValues = new LinkedList<Long>();
	
	private MonitorThreadRunner monitorThreadRunner = new MonitorThreadRunner(statsValues);
	
	private Thread monitorThread = new Thread(monitorThreadRunner);
	
	public void startMonitor(){
		
		// A Thread can be started only once, so a second call throws IllegalThreadStateException,
		// even after stopMonitor.
		monitorThread.start();
	}
	
	public void stopMonitor(){
		monitorThreadRunner.setStop(true);
	}
	
	
	public boolean isMemoryExhausted(){
		Long[] snapshot = statsValues.toArray(new Long[]{});
		final long M = 1024*1024;		
		for(long value : snapshot){
			System.out.print(value/M+", ");			
		}
		System.out.println();
    	return false;
    }
}
