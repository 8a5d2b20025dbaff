package com.ibm.datatools.dsoe.ia.zos.sc;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * create statistics instance such as TableStatistics, ColumnStatistics and ColgroupStatistics
 * 
 */
public class SCFactory {

	private final static String logClassName = SCFactory.class.getName();

	private static int objInUse = 0;
	private static int objInFactory = 0;
	/**
	 * Maps a class name to the pool of freed instances of that class, kept as a set so the same
	 * object cannot be pooled twice.
	 */
	private static HashMap objectPools = new HashMap();
	/**
	 * A shared scratch field that generate and drop reassign. It is only safe because both methods
	 * are synchronized.
	 */
	private static LinkedHashSet objectPool = null;

	/**
	 * Generate the associate object based on the class name.
	 * <p>The follows are the key names:</p></br>
	 * <ui>TableStatistics.class.getName()</ui></br>
	 * <ui>ColumnStatistics.class.getName()</ui></br>
	 * <ui>ColgroupStatistics.class.getName()</ui></br>
	 * 
	 * @param className one of the class names above
	 * @return the created associated object. null object is returned if the
	 *         given name does not match any class of the factory.
	 */
	public static synchronized Object generate(String className) {
		final String methodName = "generate(String className)";
		Object retValue = null;
		// The pool lookup uses the exact name string, so only names given by Class.getName() will
		// ever hit a pool.
		objectPool = (LinkedHashSet) objectPools.get(className);
		if (objectPool != null && objectPool.size() > 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"Gets object from object pool for: " + className);
			// A LinkedHashSet hands back the oldest object dropped, in first-in, first-out order.
			retValue = objectPool.iterator().next();
			objectPool.remove(retValue);
			objInFactory--;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"Generates new object for: " + className);
			retValue = SCFactory.newObject(className);
		}
		// An unknown class name returns null and leaves objInUse unchanged.
		if (retValue == null)
			return null;

		objInUse++;
		return retValue;
	}

	private static Object newObject(String className) {
		final String methodName = "newObjcet(String className)";

		if (TableStatistics.class.getName().equals(className))
			return new TableStatistics();
		else if (ColumnStatistics.class.getName().equals(className))
			return new ColumnStatistics();
		else if (ColgroupStatistics.class.getName().equals(className))
			return new ColgroupStatistics();
		else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName,
						"No class for theis class name: " + className);
			return null;
		}

	}

	/**
	 * Drop the give object. Which means it will store in the factory for reuse
	 * 
	 * @param freeObject - the object need free
	 */
	public static synchronized void drop(Object freeObject) {

		objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());
		// If the object is already pooled, a second drop is ignored, so neither counter is changed
		// twice.
		if (objectPool != null && objectPool.contains(freeObject))
			return;
		// When the counter is at the limit, the object is not pooled, but it is still counted as
		// no longer in use.
		if (objInFactory >= Integer.MAX_VALUE) {
			objInUse--;
			return;
		}

		if (objectPool == null) {
			objectPool = new LinkedHashSet();
			objectPools.put(freeObject.getClass().getName(), objectPool);
		}

		objectPool.add(freeObject);
		// Objects that were never taken from generate still lower objInUse, so the counter can go
		// below zero.
		objInUse--;
		objInFactory++;
	}

	/**
	 * For statistics the number of object in used
	 * 
	 * @return the number of the object has been taken from the factory
	 *         instances.
	 */
	public static int countObjectInUse() {
		// This read is not synchronized, so it can see a stale count while other threads generate
		// or drop.
		return objInUse;
	}

	/**
	 * For statistics the number of the object stored in the factory.
	 * 
	 * @return the number of the object which is ready for use in the factory.
	 */
	public static int checkPoolSize() {
		return objInFactory;
	}

	/**
	 * Clear all object pools, and start upon clean memory
	 */
	public static synchronized void clear() {
		// Objects still in use stay valid, but both counters restart at zero, so drops that follow
		// will push objInUse below zero.
		if (objectPools != null)
			objectPools.clear();
		objInUse = 0;
		objInFactory = 0;
	}

	/**
	 * Drop all object in the collection.
	 * 
	 * @param objects the objects to drop; the collection is cleared afterwards
	 */
	public static void dropAll(Collection objects) {

		if (objects == null)
			return;

		Iterator iter = objects.iterator();
		// Each drop is synchronized on its own, but the loop as a whole is not atomic with respect
		// to other threads.
		while (iter.hasNext())
			SCFactory.drop(iter.next());
		// The caller's collection is emptied, so it must be one that can be modified.
		objects.clear();
	}

}
