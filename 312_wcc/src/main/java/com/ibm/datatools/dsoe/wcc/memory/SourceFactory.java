/*
 * Pools SourceImpl objects by integer type code so that source objects can be reused instead of
 * rebuilt. create(int) picks a pool by code, hands out the oldest idle instance from it, or
 * constructs the matching subclass when that pool is empty. drop(SourceImpl) resets an object and
 * files it under the code its own getType().toInt() reports. Both methods are synchronized on the
 * class because they share every pool, the iterator field and the objInUse counter.
 */
package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.wcc.impl.ApplsrcSource;
import com.ibm.datatools.dsoe.wcc.impl.CacheSource;
import com.ibm.datatools.dsoe.wcc.impl.CategorySource;
import com.ibm.datatools.dsoe.wcc.impl.FileDirectorySource;
import com.ibm.datatools.dsoe.wcc.impl.MonitorSource;
import com.ibm.datatools.dsoe.wcc.impl.PackageSource;
import com.ibm.datatools.dsoe.wcc.impl.PlanSource;
import com.ibm.datatools.dsoe.wcc.impl.QMFHPOSource;
import com.ibm.datatools.dsoe.wcc.impl.QMFSource;
import com.ibm.datatools.dsoe.wcc.impl.QueryMonitorDynamicSqlSource;
import com.ibm.datatools.dsoe.wcc.impl.QueryMonitorStaticSqlSource;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadSource;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * imitates the design pattern. factory class for the object creation of Source
 * Implementation.
 * 
 *
 */
public class SourceFactory {
	/**
	 * Rises by one on every create call and falls by one on every drop call, whatever the type, so
	 * it is create calls minus drop calls rather than a count of distinct live objects.
	 */
	private static int objInUse = 0;

	// CacheSource
	private static LinkedHashSet cacheSourcePool = new LinkedHashSet();// keeps
																		// the
																		// objects
																		// recycled.
	private static LinkedHashSet planSourcePool = new LinkedHashSet();
	/**
	 * Each pool holds idle instances of one subclass, keyed in create and drop by code: plan 1,
	 * package 2, cache 3, category 4, fileDirectory 5, workload 6, QMF 7, QMFHPO 8, monitor 9,
	 * qmStaticSql 21, qmDynamicSql 22, applsrc 23; insertion order makes iterator().next() return
	 * the longest-idle instance.
	 */
	private static LinkedHashSet packageSourcePool = new LinkedHashSet();
	private static LinkedHashSet QMFSourcePool = new LinkedHashSet();
	private static LinkedHashSet QMFHPOSourcePool = new LinkedHashSet();
	private static LinkedHashSet categorySourcePool = new LinkedHashSet();
	private static LinkedHashSet fileDirectorySourcePool = new LinkedHashSet();
	private static LinkedHashSet workloadSourcePool = new LinkedHashSet();
	private static LinkedHashSet monitorSourcePool = new LinkedHashSet();
	private static LinkedHashSet qmStaticSqlSourcePool = new LinkedHashSet();
	private static LinkedHashSet qmDynamicSqlSourcePool = new LinkedHashSet();
	private static LinkedHashSet applsrcSourcePool = new LinkedHashSet();

	/**
	 * Shared scratch iterator that each pooled branch of create reassigns and uses for a single
	 * next() call; it holds no state between calls.
	 */
	private static Iterator iterator = null; // iterates the objects in the Pool
											// set.

	/**
	 * Create the Source object. if the pools have free objects, one free object
	 * is returned. no new object is created.
	 * 
	 * 
	 * @param type
	 *            type of the source to be created.
	 * 
	 * @return the object created.
	 * 
	 */
	public static synchronized SourceImpl create(int type) {
		// Incremented before the switch, so even the default branch, whose objects are never
		// pooled, counts as in use.
		objInUse++;
		SourceImpl source = null;
		switch (type) {
		case 1:
			// Example: drop PlanSource A and then B; create(1) returns A and leaves only B in the
			// pool.
			if (planSourcePool.size() > 0) {
				iterator = planSourcePool.iterator();
				source = (PlanSource) iterator.next();
				// The returned object must leave the pool here, or a later create(1) could hand
				// the same instance to a second caller.
				planSourcePool.remove(source);
			} else {
				source = new PlanSource();
			}
			break;
		case 2:
			if (packageSourcePool.size() > 0) {
				iterator = packageSourcePool.iterator();
				source = (PackageSource) iterator.next();
				packageSourcePool.remove(source);
			} else {
				source = new PackageSource();
			}
			break;
		case 3:
			if (cacheSourcePool.size() > 0) {
				iterator = cacheSourcePool.iterator();
				source = (CacheSource) iterator.next();
				cacheSourcePool.remove(source);
			} else {
				source = new CacheSource();
			}
			break;
		case 4:
			if (categorySourcePool.size() > 0) {
				iterator = categorySourcePool.iterator();
				source = (CategorySource) iterator.next();
				categorySourcePool.remove(source);
			} else {
				source = new CategorySource();
			}
			break;
		case 5:
			if (fileDirectorySourcePool.size() > 0) {
				iterator = fileDirectorySourcePool.iterator();
				source = (FileDirectorySource) iterator.next();
				fileDirectorySourcePool.remove(source);
			} else {
				source = new FileDirectorySource();
			}
			break;
		case 6:
			if (workloadSourcePool.size() > 0) {
				iterator = workloadSourcePool.iterator();
				source = (WorkloadSource) iterator.next();
				workloadSourcePool.remove(source);
			} else {
				source = new WorkloadSource();
			}
			break;
		case 7:
			if (QMFSourcePool.size() > 0) {
				iterator = QMFSourcePool.iterator();
				source = (QMFSource) iterator.next();
				QMFSourcePool.remove(source);
			} else {
				source = new QMFSource();
			}
			break;
		case 8:
			if (QMFHPOSourcePool.size() > 0) {
				iterator = QMFHPOSourcePool.iterator();
				source = (QMFHPOSource) iterator.next();
				QMFHPOSourcePool.remove(source);
			} else {
				source = new QMFHPOSource();
			}
			break;
		case 9:
			if (monitorSourcePool.size() > 0) {
				iterator = monitorSourcePool.iterator();
				source = (MonitorSource) iterator.next();
				monitorSourcePool.remove(source);
			} else {
				source = new MonitorSource();
			}
			break;
		case 21:
			if (qmStaticSqlSourcePool.size() > 0) {
				iterator = qmStaticSqlSourcePool.iterator();
				source = (QueryMonitorStaticSqlSource) iterator.next();
				qmStaticSqlSourcePool.remove(source);
			} else {
				source = new QueryMonitorStaticSqlSource();
			}
			break;
		case 22:
			if (qmDynamicSqlSourcePool.size() > 0) {
				iterator = qmDynamicSqlSourcePool.iterator();
				source = (QueryMonitorDynamicSqlSource) iterator.next();
				qmDynamicSqlSourcePool.remove(source);
			} else {
				source = new QueryMonitorDynamicSqlSource();
			}
			break;

		case 23:
			if (applsrcSourcePool.size() > 0) {
				iterator = applsrcSourcePool.iterator();
				source = (ApplsrcSource) iterator.next();
				applsrcSourcePool.remove(source);
			} else {
				source = new ApplsrcSource();
			}
			break;
		// Unknown codes, such as 0 or 10, get a plain SourceImpl; drop sends such objects to its
		// default branch, so they are reset and then left unpooled.
		default:
			source = new SourceImpl();
			break;
		}
		return source;
	}

	/**
	 * Drop an Source object to the pool.
	 * 
	 * @param freeObject
	 *            the freed object.
	 * 
	 */
	public static synchronized void drop(SourceImpl freeObject) {

		objInUse--;
		// Reset happens before pooling so the next caller of create receives a cleared object, and
		// it runs even for types that have no pool.
		freeObject.reset();
		// The pool is chosen from the object's own reported type, so create and drop agree only
		// when getType().toInt() returns the same code that created the object.
		switch (freeObject.getType().toInt()) {
		case 1:
			// Dropping the same instance twice leaves one pool entry, yet objInUse still falls by
			// two.
			if (!(planSourcePool.contains(freeObject))) {
				planSourcePool.add(freeObject);
			}
			break;
		case 2:
			if (!packageSourcePool.contains(freeObject)) {
				packageSourcePool.add(freeObject);
			}
			break;
		case 3:
			if (!cacheSourcePool.contains(freeObject)) {
				cacheSourcePool.add(freeObject);
			}
			break;
		case 4:
			if (!categorySourcePool.contains(freeObject)) {
				categorySourcePool.add(freeObject);
			}
			break;
		case 5:
			if (!fileDirectorySourcePool.contains(freeObject)) {
				fileDirectorySourcePool.add(freeObject);
			}
			break;
		case 6:
			if (!workloadSourcePool.contains(freeObject)) {
				workloadSourcePool.add(freeObject);
			}
			break;
		case 7:
			if (!QMFSourcePool.contains(freeObject)) {
				QMFSourcePool.add(freeObject);
			}
			break;
		case 8:
			if (!QMFHPOSourcePool.contains(freeObject)) {
				QMFHPOSourcePool.add(freeObject);
			}
			break;
		case 9:
			if (!monitorSourcePool.contains(freeObject)) {
				monitorSourcePool.add(freeObject);
			}
			break;
		case 21:
			if (!qmStaticSqlSourcePool.contains(freeObject)) {
				qmStaticSqlSourcePool.add(freeObject);
			}
			break;
		case 22:
			if (!qmDynamicSqlSourcePool.contains(freeObject)) {
				qmDynamicSqlSourcePool.add(freeObject);
			}
			break;
		case 23:
			if (!applsrcSourcePool.contains(freeObject)) {
				applsrcSourcePool.add(freeObject);
			}
			break;
		default:
			break;

		}
	}

	/**
	 * returns the number of objects in using now.
	 * 
	 * @return the number of objects in using now.
	 */
	public static int countObjectInUse() {
		// Reports create calls minus drop calls since the class was loaded.
		return objInUse;
	}

	/**
	 * returns the size of the pool.
	 * 
	 * @return the size of the pool.
	 */
	public static int checkPoolSize() {
		// Counts the idle objects across all twelve pools; objects from the default branch are
		// never counted because drop does not pool them.
		return (cacheSourcePool.size() + planSourcePool.size() + packageSourcePool.size()
				+ categorySourcePool.size() + fileDirectorySourcePool.size() + workloadSourcePool.size() + QMFHPOSourcePool.size()
				+ QMFSourcePool.size() + monitorSourcePool.size() + qmStaticSqlSourcePool.size() + qmDynamicSqlSourcePool.size() + applsrcSourcePool
				.size());
	}

}
