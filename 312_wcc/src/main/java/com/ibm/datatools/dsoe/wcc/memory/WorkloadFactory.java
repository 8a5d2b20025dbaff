package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Factory class for creating the implementation object of workload.
 * 
 * 
 */
public class WorkloadFactory {
	private static int objInUse = 0;

	private static LinkedHashSet objectPool = new LinkedHashSet();// keeps the
																	// objects
																	// recycled.
	private static Iterator iterator = null; // iterates the objects in the Pool
												// set.

	/**
	 * Create the workload object. if the pool has free objects, one free object
	 * is returned. no new object is created.
	 * 
	 * 
	 * @return the object created.
	 * 
	 */
	public static synchronized WorkloadImpl create() {
		// Counts every call, whether the workload comes from the pool or is new.
		objInUse++;
		if (objectPool.size() > 0) {

			// The oldest dropped workload is reused first, because LinkedHashSet keeps insertion
			// order.
			iterator = objectPool.iterator();

			WorkloadImpl newobject = (WorkloadImpl) iterator.next();
			objectPool.remove(newobject);
			return newobject;
		} else {
			return new WorkloadImpl();
		}

	}

	/**
	 * Drop an workload object to the pool.
	 * 
	 * @param freeObject
	 *            the freed object.
	 * 
	 */
	public static synchronized void drop(WorkloadImpl freeObject) {

		objInUse--;
		// Reset before pooling so that create hands out a cleared workload.
		freeObject.reset();

		// A repeated drop keeps a single pool entry, but objInUse still decreases each time.
		if (!(objectPool.contains(freeObject))) {
			objectPool.add(freeObject);
		}
	}

	/**
	 * returns the number of objects in using now.
	 * 
	 * @return the number of objects in using now.
	 */
	public static synchronized int countObjectInUse() {
		return objInUse;
	}

	/**
	 * returns the size of the pool.
	 * 
	 * @return the size of the pool.
	 */
	public static synchronized int checkPoolSize() {
		return objectPool.size();
	}

}
