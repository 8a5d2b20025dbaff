/*
 * Hands out warning objects from a shared static pool and takes them back for reuse. generate
 * removes and returns the first pooled object, or creates a new QueryRewriteZOSWarningImpl when
 * the pool is empty. drop clears an object and puts it back in the pool. Both methods are
 * synchronized and adjust the shared objInUse counter. For example, with one pooled object and
 * objInUse 0, generate leaves the pool empty and objInUse at 1.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.LinkedHashSet;

public class QueryRewriteZOSWarningFactory {

	/**
	 * Rises on every generate and falls on every drop, even when the dropped object was already
	 * pooled.
	 */
	private static int objInUse = 0;

	/**
	 * Initial capacity comes from the DSOEConstants setting named QR_WARNING_FACTORY_CAPACITY; the
	 * LinkedHashSet keeps objects in insertion order.
	 */
	protected static LinkedHashSet objectPool = new LinkedHashSet(
			DSOEConstants.getFactoryCapacity("QR_WARNING_FACTORY_CAPACITY"));

	private static final String CLASS_NAME = QueryRewriteZOSWarningFactory.class.getName();

	public synchronized static QueryRewriteZOSWarning generate() {
		String METHOD_NAME = "generate()";
		objInUse++;
		if (objectPool.size() > 0) {
			QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) objectPool.iterator().next();
			// Removing the object hands each pooled instance to only one caller at a time.
			objectPool.remove(warning);
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns an object from object pool, totally used objects: " + objInUse);
			return warning;
		} else {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns a new instance, totally used objects: " + objInUse);
			return new QueryRewriteZOSWarningImpl();

		}
	}

	// when an object is not used anymore, release it for next calling
	public synchronized static void drop(QueryRewriteZOSWarning freeObject) {
		String METHOD_NAME = "drop(QueryRewriteWarning)";
		((QueryRewriteZOSWarningImpl) freeObject).clear();
		// The contains check keeps at most one pool entry per object when the same warning is
		// dropped twice.
		if (!objectPool.contains(freeObject))
			objectPool.add(freeObject);
		objInUse--;
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"One object released to object pool, totally used objects: " + objInUse);
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objectPool.size();
	}
}
