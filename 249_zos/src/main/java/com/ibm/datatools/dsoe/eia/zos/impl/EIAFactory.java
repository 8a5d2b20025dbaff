package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * EIA Factory which generates all EIA objects.
 * 
 */

public class EIAFactory {

	// Class name of EIAFactory
	private static final String logClassName = EIAFactory.class.getName();
	// Object count which is created by EIAFactory
	private static int objInUse = 0;
	// Object count which is put in EIAFactory
	private static int objInFactory = 0;
	// HashMap which stores all generated objects by className

	private static HashMap objectPools = new HashMap();

	// Object pool
	private static LinkedHashSet objectPool;

	/**
	 * Generates the Object specified by className
	 * 
	 * @param className
	 *            the class name of the object
	 * @return
	 */
	public synchronized static Object generate(String className) {

		String methodName = "generate(String className)";

		Object retValue = null;

		// Take an object from object pool

		objectPool = (LinkedHashSet) objectPools.get(className);
		// Pools are kept per class name. An object is reused only when its class already has a
		// pooled instance.
		if (objectPool != null && objectPool.size() > 0) {
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(logClassName, methodName,
						"Gets object from object pool for: " + className);

			// The object is taken from the front of the LinkedHashSet, so reuse follows insertion
			// order.
			retValue = objectPool.iterator().next();
			objectPool.remove(retValue);
			// The counter moves only on reuse. A freshly built object was never counted as being
			// in the factory.
			objInFactory--;
		}
		// generate a new object
		else {
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(logClassName, methodName,
						"Generates new object for: " + className);

			retValue = newObject(className);
		}

		// An unknown class name gives null, and then objInUse is left unchanged.
		if (retValue == null) {
			return null;
		} else {
			objInUse++;
			return retValue;
		}
	}

	/**
	 * Make a new object for the class name specified. If these is not corresponding class, then
	 * return null.
	 * 
	 * @param className
	 * @return the new Object
	 */
	private static Object newObject(String className) {
		String methodName = "newObjcet(String className)";

		// Only the classes listed here can be created. Any other name yields null instead of an
		// exception.
		if (TableRefImpl.class.getName().equals(className)) {
			return new TableRefImpl();
		} else if (IndexAssessmentImpl.class.getName().equals(className)) {
			return new IndexAssessmentImpl();
		} else if (PredicateImpl.class.getName().equals(className)) {
			return new PredicateImpl();
		} else if (LocalFilteringInfoImpl.class.getName().equals(className)) {
			return new LocalFilteringInfoImpl();
		} else if (FilteringElementImpl.class.getName().equals(className)) {
			return new FilteringElementImpl();
		} else if (JoinProcessingInfoImpl.class.getName().equals(className)) {
			return new JoinProcessingInfoImpl();
		} else if (IndexAssessInfoImpl.class.getName().equals(className)) {
			return new IndexAssessInfoImpl();
		}
		// Other classes need new.
		else {
			if (EIALogTracer.isTraceEnabled())
				EIALogTracer.traceOnly(logClassName, methodName,
						"No class for theis class name: " + className);
			return null;
		}
	}

	/**
	 * Drops an object to object pool. Before drop, make sure this object can't be used
	 * 
	 * @param freeObject
	 */
	public synchronized static void drop(Object freeObject) {
		// Get the pool for the object's class
		objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());

		// If this object is already in pool, ignore this operation
		if (objectPool != null && objectPool.contains(freeObject)) {
			// Dropping an object that is already pooled is ignored, so the counts are not
			// decremented twice.
			return;
		} else if (objInFactory >= Integer.MAX_VALUE) {
			// If the object count in factory has reached Integer.MAX_VALUE
			// Just modify the count and not add the object to factory
			objInUse--;
			return;
		} else {
			// The pool for a class is created lazily on its first drop, keyed by the runtime class
			// name.
			if (objectPool == null) {
				objectPool = new LinkedHashSet();
				objectPools.put(freeObject.getClass().getName(), objectPool);
			}
			objectPool.add(freeObject);
			objInUse--;
			objInFactory++;
		}
	}

	/**
	 * Check the count of object in use for EIAFactory
	 */
	public static int countObjectInUse() {
		return objInUse;
	}

	/**
	 * Check the count of object in pool for EIAFactory
	 */
	public static int checkPoolSize() {
		return objInFactory;
	}

	/**
	 * Clear all objects in pool
	 */
	public synchronized static void clear() {
		if (objectPools != null) {
			objectPools.clear();
		}
		// The counters are reset along with the pools, so objects handed out earlier are no longer
		// counted as in use.
		objInUse = 0;
		objInFactory = 0;
	}

}
