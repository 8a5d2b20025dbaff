/*
 * Keeps reusable CIRResultImpl instances in per-class pools, so callers take one with generate and
 * give it back with drop instead of constructing a new one. Pools live in a static map keyed by
 * fully qualified class name, each pool a LinkedHashSet, and generate, drop and clear are
 * synchronized on the class. Two counters track objects handed out and objects waiting in pools.
 */
package com.ibm.datatools.dsoe.ia.zos.cir;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Pools and hands out CIR objects by class name.
 */

public class CIRFactory {
	private final static String logClassName = CIRFactory.class.getName();

	private static int objInUse = 0; /* objects in use */
	private static int objInFactory = 0; /* objects in factory */

	private static HashMap objectPools = new HashMap();
	private static LinkedHashSet objectPool;

	public synchronized static Object generate(String className) {
		final String methodName = "generate(String className)";
		Object retValue = null;
		// The name must match getClass().getName() of a pooled object, since drop files objects
		// under that key.
		objectPool = (LinkedHashSet) objectPools.get(className);
		
		if (objectPool != null && objectPool.size() > 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName, "Gets object from object pool for: "
						+ className);
			// LinkedHashSet iteration order makes this the object dropped earliest.
			retValue = objectPool.iterator().next();
			objectPool.remove(retValue);
			objInFactory--;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName, "Generates new object for: "
						+ className);
			retValue = newObject(className);
		}

		// An unknown name yields null, and the in-use count is left unchanged.
		if (retValue == null)
			return null;
		objInUse++;
		
		return retValue;
	}

	private static Object newObject(String className) {
		
		final String methodName = "newObjcet(String className)";

		if (CIRResultImpl.class.getName().equals(className))
			return new CIRResultImpl();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(logClassName, methodName,
					"No class for theis class name: " + className);
		return null;
	}

	public synchronized static void drop(Object freeObject) {

		if (freeObject == null) return;

		// Disposing clears the result's fields, so a reused object carries no earlier data.
		if (freeObject instanceof CIRResult )
			((CIRResult) freeObject).dispose();
		
		objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());

		if (objectPool != null) {
			// Dropping an object already in its pool is ignored and changes no counter.
			if (objectPool.contains(freeObject))
				return;
		}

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
		if (objects == null) return;
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			drop(iter.next());			
		}
		objects.clear();
	}
}
