/*
 * Keeps a static pool of reusable instances keyed by class name, each pool a LinkedHashSet.
 * generate hands out the earliest pooled instance for a class or, when none is pooled, builds one
 * by reflection; drop returns an instance to its class's pool. Both are synchronized on the class
 * and share the scratch field subObjPool and two counters that countObjectInUse and checkPoolSize
 * read. Example: generate, drop, generate for one class yields a new object and then the same
 * instance again, with in-use going 1, 0, 1 and pooled 0, 1, 0.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class WIAObjectFactory {
	/**
	 * objInUse rises on every successful generate and falls only when drop actually adds an object
	 * to a pool; objInPool counts pooled instances across all classes.
	 */
	private static int objInUse = 0;
	private static int objInPool = 0;

	private static HashMap objectPool = new HashMap();
	/**
	 * Scratch reference reassigned at the start of each lookup, so it is only meaningful inside
	 * one synchronized call.
	 */
	private static LinkedHashSet subObjPool;

	private static final String CLASS_NAME = WIAObjectFactory.class.getName();

	public static synchronized Object generate(String className) {

		String METHOD_NAME = "generate(String)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate an instance for "
					+ className);

		Object retObj = null;
		subObjPool = (LinkedHashSet) objectPool.get(className);
		// A class seen for the first time has no entry, and a class whose instances were all
		// handed out has an empty set; both cases create a new instance.
		if (subObjPool == null || subObjPool.size() <= 0) {
			// there is no object in current pool, creates a new one
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "empty object pool for "
						+ className);
			try {
				retObj = newObj(className);
			} catch (InstantiationException ie) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(ie, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for "
									+ className + ", exception caught: " + ie.getMessage());
				// On any reflection failure null is returned and neither counter changes, so
				// callers must check for null.
				return null;
			} catch (IllegalAccessException iae) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for "
									+ className + ", exception caught: " + iae.getMessage());
				return null;
			} catch (ClassNotFoundException cnfe) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(cnfe, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for "
									+ className + ", exception caught: " + cnfe.getMessage());
				return null;
			}
		}
		else {
			// gets the next available object from the pool
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME, "get object pool for "
								+ className);
			// LinkedHashSet iterates in insertion order, so the instance dropped earliest is
			// reused first.
			retObj = subObjPool.iterator().next();
			subObjPool.remove(retObj);
			objInPool--;
		}

		objInUse++;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns an instance for " + className
							+ ", totally used objects: " + objInUse);

		return retObj;
	}

	public static synchronized void drop(Object freeObject) {

		if (freeObject != null) {
			String METHOD_NAME = "drop(Object)";
			String className = freeObject.getClass().getName();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
						"Starts to release an object " + className);

			// A non-empty collection is disposed before pooling so a reused instance does not
			// carry old elements; the warning is written through traceEntry.
			if (freeObject instanceof AbstractCollectionImpl
					&& ((AbstractCollectionImpl) freeObject).size() > 0) {
				((AbstractCollectionImpl) freeObject).dispose();
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceEntry(
									CLASS_NAME,
									METHOD_NAME,
									"Warning: Collection object is not disposed before put back to the factory, object name: "
											+ freeObject.getClass().getName());

			}
			subObjPool = (LinkedHashSet) objectPool.get(className);

			// if no subpool exists for current class name, create a new pool and
			// add
			// current object to the pool
			if (subObjPool == null) {
				// The configured value is only the set's initial capacity, not a limit; the pool
				// keeps growing with every distinct dropped object.
				subObjPool = new LinkedHashSet(DSOEConstants.getFactoryCapacity("WIA_FACTORY_CAPACITY"));
				objectPool.put(className, subObjPool);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"initialize an object pool for " + className);
			}

			// adds the free object to pool only if it does not exist in
			// current pool
			if (!subObjPool.contains(freeObject)) {
				// Membership uses equals and hashCode, so dropping the same instance twice leaves
				// both counters unchanged.
				subObjPool.add(freeObject);
				objInPool++;
				objInUse--;
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "one "
						+ className + " object is released to object pool, "
						+ "totally used objects: " + objInUse);
		}
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	/**
	 * number of free objects currently held in the pools
	 */
	public static int checkPoolSize() {
		return objInPool;
	}

	private static Object newObj(String className)
			throws InstantiationException, IllegalAccessException,
			ClassNotFoundException {
		// Needs an accessible no-argument constructor; an exception thrown by that constructor is
		// not one of the three caught in generate and propagates to its caller.
		Object obj = Class.forName(className).newInstance();
		return obj;
	}
}
