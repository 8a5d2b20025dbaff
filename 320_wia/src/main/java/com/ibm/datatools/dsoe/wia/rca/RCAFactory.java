/*
 * Recycles the rca model objects through pools keyed by fully qualified class name. generate
 * reuses a pooled instance of the named class or builds a new one. drop returns an instance after
 * releasing its contents: a result is disposed and an index's keys are dropped in turn. Two static
 * counters track objects handed out and objects pooled, and clear empties every pool and zeroes
 * both.
 */
package com.ibm.datatools.dsoe.wia.rca;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class RCAFactory {

	private static final String logClassName = RCAFactory.class.getName();

	private static int objInUse = 0;

	private static int objInFactory = 0;

	private static HashMap objectPools = new HashMap();

	/**
	 * Scratch reference set at the start of generate and drop; it carries nothing between calls.
	 */
	private static LinkedHashSet objectPool;

	public synchronized static Object generate(String className) {
		String methodName = "generate(String className)";

		Object retValue = null;
		objectPool = (LinkedHashSet) objectPools.get(className);

		// Reuses the first element in insertion order, which is the earliest dropped object still
		// pooled.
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
		
		// An unknown class name returns null without counting an object as in use.
		if (retValue == null)
			return null;

		objInUse ++;

		return retValue;
	}
	
	private static Object newObject(String className){
		String methodName = "newObjcet(String className)";

		if (RCAIndex.class.getName().equals(className)){
			return new RCAIndex();
		}else if (RCAKey.class.getName().equals(className)){
			return new RCAKey();
		}else if (RCATable.class.getName().equals(className)){
			return new RCATable();
		}else if (RCAColumn.class.getName().equals(className)){
			return new RCAColumn();
		}else if (RCAResultImpl.class.getName().equals(className)){
			return new RCAResultImpl();
		}else{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName,methodName,
						"No class for theis class name: " + className);
		}
		
		return null;
	}
	
	public synchronized static void drop(Object freeObject) {
		if (freeObject instanceof RCAResult)
			((RCAResult)freeObject).dispose();
		else if (freeObject instanceof RCAIndex)
			dropAll(((RCAIndex)freeObject).getKeys());
		
		// Pools follow the runtime class; an object already pooled returns here, so a second drop
		// leaves both counters unchanged.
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
	
	/**
	 * Drops each element, then empties the collection so it holds no references to pooled objects;
	 * elements must be non-null because drop calls getClass on them.
	 */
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
