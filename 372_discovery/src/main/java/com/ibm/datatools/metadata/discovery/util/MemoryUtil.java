package com.ibm.datatools.metadata.discovery.util;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;

public abstract class MemoryUtil {

	/**
	 * Headroom in bytes that must stay free below maxMemory for memExistForNewInstance to return
	 * true.
	 */
	public static long AvailableMemLowBound = 100000;

	/**
	 * return memory in bytes currently in use by this jvm
	 */
	public static long getMemoryUse() {
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        // Used bytes in the current heap; totalMemory can still grow up to maxMemory.
        return totalMemory - freeMemory;
    }

	/*
	 * encourage the jvm to free up memory
	 */
	public static void garbageShakeout() {

        System.gc();
        try{
    		// The pause gives the collector time to queue finalizers before they are run.
    		Thread.sleep(100);
            System.runFinalization();
        }
        catch (Exception e){
			// just ignore it...
        }
		
	}

	/*
	 * return true if we're running low on memory
	 */
	public static boolean lowMemory() {

    	double memUse = getMemoryUse();
    	double memLimit = Runtime.getRuntime().maxMemory();

    	// we'll drift into a low memory condition when the ratio of memUse to memlimit 
    	// drifts above some constant
    	double memUsePct = memUse / memLimit;
    	// Low memory means 97% or more of the maximum heap in use; for a 1000 MB heap that is 970
    	// MB.
    	if (memUsePct < 0.97)
    		return false;
    	else
    		return true;
		
	}

	/*
	 * is there enough memory available for a new instance?
	 */
	public static boolean memExistForNewInstance() {

        long memUse = getMemoryUse();
        
        long memLimit = Runtime.getRuntime().maxMemory();
        
        // For example, with 1 GB max and 999,950,000 bytes used, adding 100,000 exceeds the limit
        // and returns false.
        if (memUse + AvailableMemLowBound < memLimit)
        	return true;
        else
        	return false;
        
	}

	/*
	 * output current memory statistics for log
	 */
	public static void printCurrentStats(){

        // Trace line format is time in ms:used bytes:max bytes.
        DiscoveryPlugin.getDefault().trace(System.currentTimeMillis()+":"+getMemoryUse()+":"+Runtime.getRuntime().maxMemory()); 
        
	}

	/*
	 * make a log entry for memory status and return exception if engine is badly
	 * constrained for memory
	 */
	public static void memoryCheckPoint(String logMsg) throws DiscoveryException {
		
		// if things have deteriorated to the point that it's dangerous
		// to continue then we throw an exception 
		if (MemoryUtil.lowMemory()){
			// log the fact that we're short of memory
			MemoryUtil.printCurrentStats();
			// log any meta data we want passed in
			DiscoveryPlugin.getDefault().traceAndLog(logMsg);
			// Stats and the message are logged before throwing so the state at failure is
			// recorded.
			throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);
		}
	}
	
}
