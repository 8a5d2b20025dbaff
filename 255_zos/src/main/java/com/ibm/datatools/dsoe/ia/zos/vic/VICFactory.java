package com.ibm.datatools.dsoe.ia.zos.vic;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Pools and hands out the objects of the virtual index creation (VirtualIndexCreator, VICIndex, VICColGroup, VICResultImpl) by class name: an
 * instance given back by drop is handed out again (the earliest first), else a new one is made by
 * its no-argument constructor; an unknown class name gives null.
 */
public class VICFactory {
	private final static String logClassName = VICFactory.class.getName();

	private static int objInUse = 0;
	private static int objInFactory = 0;

	private static HashMap objectPools = new HashMap();

	public synchronized static Object generate(String className) {
		final String methodName = "generate(String className)";
		Object retValue = null;
		LinkedHashSet objectPool = (LinkedHashSet) objectPools.get(className);
		if (objectPool != null && objectPool.size() > 0) {
			retValue = objectPool.iterator().next();
			objectPool.remove(retValue);
			objInFactory--;
		} else {
			try {
				java.lang.reflect.Constructor c = Class.forName(className).getDeclaredConstructor();
				c.setAccessible(true);
				retValue = c.newInstance();
			} catch (Exception e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(logClassName, methodName, "No class for this class name: " + className);
				return null;
			}
		}
		objInUse++;
		return retValue;
	}

	/** gives the object back for reuse; null, or an object given back already, is ignored */
	public synchronized static void drop(Object freeObject) {
		if (freeObject == null)
			return;
		LinkedHashSet objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());
		if (objectPool == null) {
			objectPool = new LinkedHashSet();
			objectPools.put(freeObject.getClass().getName(), objectPool);
		} else if (objectPool.contains(freeObject))
			return;
		objectPool.add(freeObject);
		objInUse--;
		objInFactory++;
	}

	/** gives back every object of the collection, which is then emptied */
	public static void dropAll(Collection objects) {
		if (objects == null)
			return;
		Iterator iter = objects.iterator();
		while (iter.hasNext())
			drop(iter.next());
		objects.clear();
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objInFactory;
	}
}
