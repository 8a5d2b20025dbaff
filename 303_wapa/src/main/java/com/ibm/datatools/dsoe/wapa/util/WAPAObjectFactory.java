package com.ibm.datatools.dsoe.wapa.util;

import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * WAPAObjectFactory keeps a pool of objects per class name and hands them out again.
 * Current constraint:
 * (1) The class of the object here must have a public no-argument constructor.
 * (2) The factory always deals with class names, not their objects.
 * (3) The method equals must be implemented in the object class. Otherwise multiple
 * objects that are same to each other can be added to the object pool.
 */
public class WAPAObjectFactory {

	//////////////////////////////////////////////////////////////////
	// private members
	//////////////////////////////////////////////////////////////////

	private static int objInUse = 0;

	/**
	 * objInPool rises on each accepted drop and falls on each pooled generate; objInUse goes
	 * negative if objects not made here are dropped.
	 */
	private static int objInPool = 0;

	//maps class names to sub pools; each sub pool is a LinkedHashSet, which is fast when: 
	//	1.checking if an object is in set (equals method result)
	//	2.adding objects in set
	//	3.deleting objects from set
	private static HashMap objectPool = new HashMap();

	/**
	 * Scratch reference shared by generate and drop; both synchronize on the class, so they never
	 * interleave on it.
	 */
	private static LinkedHashSet subObjPool;

	private final static String CLASS_NAME = WAPAObjectFactory.class.getName();

	//////////////////////////////////////////////////////////////////
	//	public methods members
	//////////////////////////////////////////////////////////////////
	/**
	 * Generate an object. If there's an object in the pool, fetch it from the pool.
	 * Otherwise generate a new one.
	 * Attention: 
	 * (1) make sure in the object's constructor, the WAPAObjectFactory.drop method is not called
	 * (2) after generating object and sending the object to other classes, do not keep a reference to this
	 * object in current class, or nullify it manually, because once it is dropped and handed out again
	 * the same instance would belong to two holders.
	 * @param className
	 * @return the object, or null if it cannot be instantiated
	 */
	public static synchronized Object generate(String className) {
		final String METHOD_NAME = "generate(String)";
		if(APAZOSTraceLogger.isTraceEnabled()){
			WAPATraceLogger.entryLogTrace(CLASS_NAME, METHOD_NAME,
				"Starts to generate an instance for " + className);
		}
		Object retObj = null;
		// Pools are keyed by getClass().getName() in drop, so className must be that exact binary
		// name to reuse pooled objects.
		subObjPool = (LinkedHashSet)objectPool.get(className);
		if ((subObjPool != null) && (subObjPool.size() > 0)) {
			if(APAZOSTraceLogger.isTraceEnabled()){
				WAPATraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "get object pool for "
					+ className);
			}
			// Takes the earliest dropped object; it keeps whatever state it had when dropped,
			// since nothing resets it.
			retObj = (Object)subObjPool.iterator().next();
			subObjPool.remove(retObj);
			objInPool--;
		}else{
			if(APAZOSTraceLogger.isTraceEnabled()){
				WAPATraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "empty object pool for "
       				+ className);
			}
			try {
				// Needs an accessible no-argument constructor; the three caught failures return
				// null without counting the object as in use.
				retObj = newObj(className);
			} catch (InstantiationException ie) {
				if(APAZOSTraceLogger.isTraceEnabled()){
					WAPATraceLogger
					.exceptionLogTrace(ie, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for "
							+ className + ", exception caught: "
							+ ie.getMessage());
				}
				return null;
			} catch (IllegalAccessException iae) {
				if(APAZOSTraceLogger.isTraceEnabled()){
					WAPATraceLogger.exceptionLogTrace(iae, CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot instantiate object for " + className
						+ ", exception caught: " + iae.getMessage());
				}
				return null;
			} catch (ClassNotFoundException cnfe){
				if(APAZOSTraceLogger.isTraceEnabled()){
					WAPATraceLogger.exceptionLogTrace(cnfe, CLASS_NAME, METHOD_NAME,
						"Internal Error: Cannot instantiate object for " + className
						+ ", exception caught: " + cnfe.getMessage());
				}
				return null;
			}
		}
		// Counts pooled and newly created objects alike.
		objInUse++;
		if(APAZOSTraceLogger.isTraceEnabled()){
			WAPATraceLogger.exitLogTrace(CLASS_NAME, METHOD_NAME, "Returns an instance for "
				+ className + ", totally used objects: " + objInUse);
		}
		return retObj;
	}

	/**
	 * This method should only be invoked by the owner of the object, which means
	 * only the owner of the object can release it
	 * 
	 * @param freeObject
	 */
	public static synchronized void drop(Object freeObject) {
		// Null is ignored and leaves the counters unchanged.
		if (freeObject != null) {
			final String METHOD_NAME = "drop(Object)";
			String className = freeObject.getClass().getName();
			if(APAZOSTraceLogger.isTraceEnabled()){
				WAPATraceLogger.entryLogTrace(CLASS_NAME, METHOD_NAME,
					"Starts to release an object " + className);
			}
			subObjPool = (LinkedHashSet)objectPool.get(className);
			if (subObjPool == null) {
				// The capacity setting is only the initial size; the pool grows without a limit.
				subObjPool = new LinkedHashSet(
					DSOEConstants.getFactoryCapacity("WQA_FACTORY_CAPACITY"));
				objectPool.put(className, subObjPool);
				if(APAZOSTraceLogger.isTraceEnabled()){
					WAPATraceLogger.traceOnly(CLASS_NAME, METHOD_NAME,
						"initialize an object pool for " + className);
				}
			}

			// An equal object already pooled is not added again, so repeated drops change the
			// counters once. Relies on equals and hashCode.
			if (!subObjPool.contains(freeObject)) {
				subObjPool.add(freeObject);
				objInPool++;
				objInUse--;
			}
			if(APAZOSTraceLogger.isTraceEnabled()){
				WAPATraceLogger.exitLogTrace(CLASS_NAME, METHOD_NAME, "one " + className
					+ " object is released to object pool, " + "totally used objects: "
					+ objInUse);
			}
		}
	}

	public static int countObjectInUse() {
		return WAPAObjectFactory.objInUse;
	}

	public static int checkPoolSize() {
		return WAPAObjectFactory.objInPool;
	}

	/**
	 * Create a new empty object (without setting initial values) corresponding to a given class type.
	 */
	private static Object newObj(String className) throws InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		Object obj = Class.forName(className).newInstance();
		return obj;
	}

}
