/*
 * Recycles warning objects through a static pool shared by all callers. generate takes a pooled
 * instance, or creates a new QueryRewriteZOSWarningImpl when the pool is empty. drop clears an
 * instance and puts it back into the pool. Both methods are synchronized on the class and move the
 * objInUse counter in opposite directions, so they are meant to be called in pairs.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.LinkedHashSet;

/**
 *This is a factory for QueryRewriteWarning objects.
 */
public class QueryRewriteZOSWarningFactory {
	/**
	 * Incremented by each generate and decremented by each drop.
	 */
	private static int objInUse = 0;
	/**
	 * The configured value is only the set's initial capacity, not a limit on the pool size.
	 */
	protected static LinkedHashSet objectPool = new LinkedHashSet(
			DSOEConstants.getFactoryCapacity("QR_WARNING_FACTORY_CAPACITY"));
	private static final String CLASS_NAME = QueryRewriteZOSWarningFactory.class
			.getName();

	/**
	 * Generate an QueryRewriteWarning object.
	 * 
	 * @return
	 */
	public synchronized static QueryRewriteZOSWarning generate() {
		final String METHOD_NAME = "generate()";

		objInUse++;
		if (objectPool.size() > 0) {
			// A LinkedHashSet iterates in insertion order, so this is the earliest dropped
			// instance that is still pooled.
			QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) objectPool
					.iterator().next();
			objectPool.remove(warning);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns an object from object pool, totally used objects: "
								+ objInUse);
			}
			return warning;
		}

		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Returns a new instance, totally used objects: " + objInUse);

		return new QueryRewriteZOSWarningImpl();
	}

	/**
	 * Drops an QueryRewriteWarning object.
	 * 
	 * @param freeObject
	 */
	public synchronized static void drop(QueryRewriteZOSWarning freeObject) {
		final String METHOD_NAME = "drop(QueryRewriteWarning)";
		((QueryRewriteZOSWarningImpl) freeObject).clear();
		// freeObject must be a non-null QueryRewriteZOSWarningImpl for the cast and clear above to
		// succeed. Because it was cleared first, a later generate does not return the previous
		// warning's message, severity, explanation, type or line numbers.
		if (!objectPool.contains(freeObject)) {
			objectPool.add(freeObject);
		}
		objInUse--;

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"One object released to object pool, totally used objects: "
									+ objInUse);
		}

	}

	/**
	 * Counts the number of objects in use in this factory.
	 * 
	 * @return
	 */
	public static int countObjectInUse() {
		return objInUse;
	}

	/**
	 * Checks the size of the object pool.
	 * 
	 * @return
	 */
	public static int checkPoolSize() {
		return objectPool.size();
	}
}
