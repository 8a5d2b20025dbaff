package com.ibm.datatools.dsoe.wcc.luw.sp.da;

import java.sql.Connection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This is the factory to provide reusable SQLExecutor objects.
 * 
 * 
 */
public class SQLExecutorFactory {
	private static final String className = SQLExecutorFactory.class.getName();

	// A reusable dynamic SQL executor pool
	private static LinkedList dynamicExecutorPool = new LinkedList();
	// A reusable static SQL executor pool
	private static HashMap staticExecutorPool = new HashMap();

	// The counter of current SQLExecutor objects in use.
	private static int objInUse = 0;
	// The counter of current SQLExecutor objects in the pool.
	private static int objInFactory = 0;
	
	/**
	 * Returns a new SQLExecutor object to prepare and execute dynamic SQL statement.
	 * 
	 * @param conn
	 * @return
	 */
	public static synchronized DynamicSQLExecutor newDynamicSQLExecutor(Connection conn) {

		// Every method that touches the pools or counters is synchronized on the class, because
		// both are shared static state.
		DynamicSQLExecutor executor = null;
		// If the executor pool has data, get an object from the reusable
		// pool instead of returning a new instance.
		if (dynamicExecutorPool.size() > 0) {
			// Reuse is oldest first: release appends to the end of the pool and this takes from
			// the front.
			executor = (DynamicSQLExecutor) dynamicExecutorPool.getFirst();

			// A reused executor is rebound to the caller's connection before it leaves the pool.
			executor.setConnection(conn);

			// Remove it from the pool
			dynamicExecutorPool.removeFirst();

			objInFactory--;
		}
		else {
			executor = new DynamicSQLExecutorImpl(conn);
		}
		// Set the SQLExecutor object in the status of not-in-pool.
		((SQLExecutorImpl) executor).setInFactory(false);

		// Refresh the counter of objects in use.
		objInUse++;
		
		return executor;
	}

	/**
	 * Releases a SQLExecutor object into the factory to reuse.
	 * 
	 * @param sqlExecutor
	 */
	public static synchronized void releaseSQLExecutor(SQLExecutor sqlExecutor) {
		// Null is ignored. Any other executor is closed, even one already pooled, and any executor
		// kept goes to the dynamic pool.
		if (sqlExecutor == null) {
			return;
		}
		// close statement and it's associated result set.
		sqlExecutor.close();

		// the SQL executor object already in the factory
		if (((SQLExecutorImpl) sqlExecutor).isInFactory()) {
			// An already pooled executor returns here, so a double release neither adds it twice
			// nor moves the counters twice.
			return;
		}

		// If the objects in factory are too many, the new one is not added
		// to the factory.
		if (objInFactory >= Integer.MAX_VALUE) {
			// At the cap the executor is dropped instead of pooled, but it still stops counting as
			// in use.
			objInUse--;
			return;
		}
		// add to factory
		dynamicExecutorPool.addLast(sqlExecutor);
		// Refresh the counter of objects in use.
		objInUse--;
		objInFactory++;
		// Set the flag to identify the SQLExecutor object is in a pool.
		((SQLExecutorImpl) sqlExecutor).setInFactory(true);

		return;
	}

	/**
	 * @return -- the objects in use.
	 */
	public static int countObjectInUse() {
		return objInUse;
	}

	/**
	 * @return -- the objects in pool.
	 */
	public static int checkPoolSize() {
		return objInFactory;
	}

	/**
	 * Removes all elements and resets all the variables for the executor
	 * pools managed by this factory.
	 */
	static synchronized void clear() {
		if ( dynamicExecutorPool != null) dynamicExecutorPool.clear();
		if ( staticExecutorPool != null) staticExecutorPool.clear();
		// The counters are reset along with the pools, even if executors are still handed out.
		objInUse = 0;
		objInFactory = 0;
	}
}
