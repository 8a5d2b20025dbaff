/*
 * Pools the statistics objects per fully qualified class name for reuse. generate takes a pooled
 * instance of the named class or creates one, and drop adds an instance to its class's pool. Two
 * static counters track objects in use and objects pooled, and clear discards all pools and zeroes
 * both. drop resets no fields, so an object must clear itself first, as ColgroupStatistics.dispose
 * does.
 */
package com.ibm.datatools.dsoe.wia.sc;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class SCFactory {
	
	private static final String logClassName = SCFactory.class.getName();

	private static int objInUse = 0;

	private static int objInFactory = 0;

	private static HashMap objectPools = new HashMap();

	/**
	 * Scratch reference reassigned at the start of generate and drop.
	 */
	private static LinkedHashSet objectPool;

	public synchronized static Object generate(String className) {
		String methodName = "generate(String className)";

		Object retValue = null;
		objectPool = (LinkedHashSet) objectPools.get(className);

		// Takes the first element in insertion order, the earliest dropped one still pooled, and
		// removes it so it is not handed out twice.
		if (objectPool != null && objectPool.size() > 0){
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"Gets object from object pool for: " + className);

			retValue = objectPool.iterator().next();

			objectPool.remove(retValue);

			objInFactory --;
		}else{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"Generates new object for: " + className);
			
			retValue = newObject(className);
		}
		
		if (retValue == null)
			return null;

		objInUse ++;

		return retValue;
	}
	
	private static Object newObject(String className){
		String methodName = "newObjcet(String className)";

		// Only these three classes are known; any other name, including a short class name, makes
		// newObject return null and generate return null without counting it.
		if (TableStatistics.class.getName().equals(className)){
			return new TableStatistics();
		}else if (ColumnStatistics.class.getName().equals(className)){
			return new ColumnStatistics();
		}else if (ColgroupStatistics.class.getName().equals(className)){
			return new ColgroupStatistics();
		}else{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName,methodName,
						"No class for theis class name: " + className);
		}
		
		return null;
	}

	public synchronized static void drop(Object freeObject) {
		// A repeated drop of a pooled object returns here with both counters unchanged.
		objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());
		if (objectPool != null && objectPool.contains(freeObject))
			return;
		
		if (objInFactory >= Integer.MAX_VALUE) {
			objInUse--;
			return;
		}

		if (objectPool == null) {
			objectPool = new LinkedHashSet();
			objectPools.put(freeObject.getClass().getName(), objectPool);
		}

		objectPool.add(freeObject);

		objInUse--;
		objInFactory++;
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objInFactory;
	}

	public synchronized static void clear() {
		if (objectPools != null)
			objectPools.clear();

		objInUse = 0;
		objInFactory = 0;
	}
	
	public static void dropAll(Collection objects){
		if (objects == null)
			return;
		
		Object obj;
		for(Iterator iter=objects.iterator();iter.hasNext();){
			obj = iter.next();
			drop(obj);
		}
		
		objects.clear();
	}
}
