package com.ibm.datatools.dsoe.ui.wcc.lazy;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Factory used to create LazyWorkloadInfo object and
 * ensure the singleton of LazyWorkloadInfo in application level
 * for specific updating object. For example, each workload has only one
 * related LazyWorkloadInfo object. 
 * 
 * @see LazyWorkloadInfo
 *
 */
public class LazyWorkloadInfoFactory {
	
	/**
	 * Grows by one on every create or lookup, so a later request always gets a larger number,
	 * which means a lower priority.
	 */
	private static int PRIORITY_SEQUNCE=0;
	
	/**
	 * The cache is static but built here, so it exists only after getInstance has made the first
	 * instance.
	 */
	private LazyWorkloadInfoFactory(){
		LazyWorkloadInfoFactory.cache=new HashMap<Object, LazyWorkloadInfo>();
	}
	
	private static LazyWorkloadInfoFactory instance;
	/**
	 * cache for all LazyWorkloadInfo objects. 
	 */
	private static Map<Object,LazyWorkloadInfo> cache;
	
	
	/**
	 * 
	 * Get the default instance.
	 * 
	 * @return
	 */
	public static LazyWorkloadInfoFactory getInstance(){
		// This check is not synchronized; two threads arriving first at once could each build an
		// instance and replace the cache.
		if(instance==null){
			instance=new LazyWorkloadInfoFactory();
		}
		
		return instance;
	}
	
	/**
	 * Create a new LazyWorkloadInfo object for give Workload or Task object. 
	 * If there has been one, return the existing. If none, create a new one.
	 * 
	 * @param updatingObject Workload or Task object
	 * @return
	 */
	synchronized public LazyWorkloadInfo createLazyUpdateInfo(Object updatingObject){
		// Lookup goes by the caller object's equals and hashCode, so equal objects share one info
		// object. A null key is allowed by HashMap.
		LazyWorkloadInfo lazyInfo = cache.get(updatingObject);
		//if found, return it directly
		if(lazyInfo!=null){
			//priority is always the latest one
			lazyInfo.setPriority(PRIORITY_SEQUNCE++);
			return lazyInfo;
		}
		
		//else create a new one
		lazyInfo = new LazyWorkloadInfo();
		lazyInfo.setUpdatingObject(updatingObject);
		lazyInfo.setPriority(PRIORITY_SEQUNCE++);
		// Entries are never removed, so every object passed in stays reachable for the life of the
		// application.
		cache.put(updatingObject,lazyInfo);
		
		return lazyInfo;
	}
	
}
