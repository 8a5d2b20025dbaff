/*
 * Pools WorkloadImpl objects in a class-wide LinkedHashSet: create takes a pooled object, or
 * builds one when the pool is empty, and drop resets an object and puts it back. Every method
 * synchronizes on the class, and objInUse counts creates minus drops.
 */
package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * This class is a factory class for WorkloadImpl.
 * 
 */
public class WorkloadFactory {

	private static int objInUse = 0;

	private static LinkedHashSet objectPool = new LinkedHashSet();
	private static Iterator iterator = null;

	public synchronized static WorkloadImpl create() {

		objInUse++;
		if (objectPool.size() > 0) {
			// A LinkedHashSet keeps insertion order, so the earliest dropped object is handed out
			// first.
			iterator = objectPool.iterator();
			WorkloadImpl newobject = (WorkloadImpl) iterator.next();
			objectPool.remove(newobject);
			return newobject;
		}

		return new WorkloadImpl();
	}

	public synchronized static void drop(WorkloadImpl freeObject) {
		objInUse--;
		freeObject.reset();
		if (!objectPool.contains(freeObject))
			objectPool.add(freeObject);
	}

	public synchronized static int countObjectInUse() {
		return objInUse;
	}

	public synchronized static int checkPoolSize() {
		return objectPool.size();
	}
}
