package com.ibm.datatools.dsoe.wapa.util;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

/**
 * Checks the available heap memory through the memory MXBean.
 */
public class MemoryDetector {

	private final static long M = 1024*1024;
    public static boolean isMemoryExhausted(){
    	MemoryMXBean memorymbean = (MemoryMXBean) ManagementFactory.getMemoryMXBean();
    	MemoryUsage usage = memorymbean.getHeapMemoryUsage();
    	// getMax is -1 when undefined, which reads as exhausted. Example: max 1024M, used 900M
    	// leaves 124M, below 150M.
    	long available = usage.getMax() - usage.getUsed();
    	//less than 150M of available heap counts as exhausted
    	if(available<150*1024*1024){
    		return true;
    	}
    	return false;
    }
}
