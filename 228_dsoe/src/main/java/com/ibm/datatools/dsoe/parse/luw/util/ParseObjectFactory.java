/*
 * Keeps a process-wide pool of reusable objects keyed by fully qualified class name. generate
 * hands out a pooled instance or creates one by reflection, and drop returns an instance to the
 * pool for its class. Both methods are synchronized on the class and share subObjPool as scratch
 * state. objInUse and objInPool count handed-out and pooled objects, and two getters expose them.
 */
package com.ibm.datatools.dsoe.parse.luw.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Object factory
 */

public class ParseObjectFactory {

	/**
	 * Goes up on each successful generate and down only when drop adds an object that was not
	 * already pooled.
	 */
	private static int objInUse = 0;

	private static int objInPool = 0;

	/**
	 * Maps a class name to a LinkedHashSet of idle instances; drop creates entries lazily and
	 * nothing removes them.
	 */
	private static HashMap objectPool = new HashMap();

	/**
	 * Static scratch reference to the set looked up by the latest generate or drop; it is only
	 * touched under the class lock.
	 */
	@SuppressWarnings("rawtypes")
	private static LinkedHashSet subObjPool;

	private final static String CLASS_NAME = ParseObjectFactory.class.getName();

	/**
	 * create specific object according to class name
	 * 
	 * @param className the class name
	 * @return Object  an object with the specific type.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Object generate(String className) {
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(CLASS_NAME, "generate(String)", className);
		}
		Object retObj = null;
		// A missing key and an empty set both fall through to creating a new instance.
		subObjPool = (LinkedHashSet) objectPool.get(className);
		if (subObjPool != null && subObjPool.size() > 0) {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceInfo(CLASS_NAME, "generate(String)",
						"get object pool for " + className);
			}
			// Takes the first element in insertion order, the oldest dropped instance, and removes
			// it so it is not handed out twice.
			retObj = subObjPool.iterator().next();
			subObjPool.remove(retObj);
			objInPool--;
		} else {
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceInfo(CLASS_NAME, "generate(String)",
						"empty object pool for " + className);
			}
			// A reflection failure is traced and yields null without changing objInUse, so callers
			// must handle null.
			try {
				retObj = newObj(className);
			} catch (InstantiationException ie) {
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceException(ie, CLASS_NAME, "generate(String)",
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + ie.getMessage());
				}
				return null;
			} catch (IllegalAccessException iae) {
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceException(iae, CLASS_NAME, "generate(String)",
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + iae.getMessage());
				}
				return null;
			} catch (ClassNotFoundException cnfe) {
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceException(cnfe, CLASS_NAME, "generate(String)",
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + cnfe.getMessage());
				}
				return null;
			}
		}
		objInUse++;
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceExit(CLASS_NAME, "generate(String)",
					"Returns an instance for " + className + ", totally used objects: " + objInUse);
		}
		return retObj;
	}

	/**
	 * drop specific object according to the object type.
	 * 
	 * @param freeObject  an object, which need to be dropped.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized void drop(Object freeObject) {
		if (freeObject != null) {
			String className = freeObject.getClass().getName();
			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceEntry(CLASS_NAME, "drop(Object)",
						"Starts to drop an object " + className);
			}

			subObjPool = (LinkedHashSet) objectPool.get(className);

			if (subObjPool == null) {
				// The initial capacity is read from DSOEConstants under PARSE_FACTORY_CAPACITY;
				// the set still grows past it.
				subObjPool = new LinkedHashSet(DSOEConstants.getFactoryCapacity("PARSE_FACTORY_CAPACITY"));
				objectPool.put(className, subObjPool);
				if (ParseTracer.isTraceEnabled()) {
					ParseTracer.traceInfo(CLASS_NAME, "drop(Object)",
							"initialize an object pool for " + className);
				}
			}
			// Uses equals and hashCode, so dropping the same object twice changes the counters
			// once.
			if (!subObjPool.contains(freeObject)) {
				subObjPool.add(freeObject);
				objInPool++;
				objInUse--;
			}

			if (ParseTracer.isTraceEnabled()) {
				ParseTracer.traceExit(CLASS_NAME, "drop(Object)", "one " + className
						+ " object is released to object pool, totally used objects: " + objInUse);
			}
		}
	}

	/**
	 * Read without the class lock, so the value may be stale while another thread is inside
	 * generate or drop.
	 */
	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objInPool;
	}

	private static Object newObj(String className)
			throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		Object obj = null;
		// Needs an accessible no-argument constructor; exceptions thrown by that constructor are
		// not caught here and propagate out of generate.
		obj = Class.forName(className).newInstance();
		return obj;
	}

}
