/*
 * Pools reusable instances of the IADB classes, the IASQLExecutor classes and the numbered
 * ResultSet classes by fully qualified class name, so callers take them with generate and return
 * them with drop. generate takes the oldest object from the matching pool and calls newObject only
 * when that pool is missing or empty. drop files an object under its runtime class name. All pools
 * sit in one static map, generate, drop and clear are synchronized on the class, and two static
 * counters record objects handed out and objects pooled.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class IADAFactory {
	private final static String logClassName = IADAFactory.class.getName();

	/**
	 * Incremented by each generate that returns an object, and decremented by each drop that is
	 * not a duplicate.
	 */
	private static int objInUse = 0; /* objects in use */
	/**
	 * Idle objects across all pools; generate decrements it on reuse, and drop increments it on
	 * pooling.
	 */
	private static int objInFactory = 0; /* objects in factory */

	/**
	 * Maps a class name to the LinkedHashSet of idle instances; a pool is created on the first
	 * drop of that class.
	 */
	private static HashMap objectPools = new HashMap();
	private static LinkedHashSet objectPool;

	public synchronized static Object generate(String className) {
		final String methodName = "generate(String className)";
		Object retValue = null;
		// Lookup is by exact string, so callers should pass X.class.getName(); drop keys pools by
		// getClass().getName().
		objectPool = (LinkedHashSet) objectPools.get(className);
		
		// A pool emptied by earlier generate calls stays in the map, so its size is checked as
		// well as null.
		if (objectPool != null && objectPool.size() > 0) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName, "Gets object from object pool for: "
						+ className);
			// The first element in iteration order is the one dropped earliest, so reuse is first
			// in, first out.
			retValue = objectPool.iterator().next();
			// Removing it before returning keeps one instance from going to two callers.
			objectPool.remove(retValue);
			objInFactory--;
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(logClassName, methodName, "Generates new object for: "
						+ className);
			// This can return null for an unknown name or a failed executor constructor.
			retValue = newObject(className);
		}

		// Null results are not counted. Example: from zero, two generates of one class with an
		// empty pool give objInUse 2 and objInFactory 0, dropping one gives 1 and 1, and a third
		// generate reuses it, giving 2 and 0.
		if (retValue == null)
			return null;
		objInUse++;
		
		return retValue;
	}

	/**
	 * Builds a fresh instance through a chain of exact name comparisons and returns from the first
	 * match.
	 */
	private static Object newObject(String className) {
		
		final String methodName = "newObjcet(String className)";
		
		// A class gets pooled instances only if it has a branch here; any other name ends in null.
		if (IADB.class.getName().equals(className))
			return new IADB();
		if (IADBColRef.class.getName().equals(className))
			return new IADBColRef();
		if (IADBColRefs.class.getName().equals(className))
			return new IADBColRefs();
		if (IADBColSeq.class.getName().equals(className))
			return new IADBColSeq();
		if (IADBColSeqKey.class.getName().equals(className))
			return new IADBColSeqKey();
		if (IADBColSeqKeys.class.getName().equals(className))
			return new IADBColSeqKeys();
		if (IADBColSeqs.class.getName().equals(className))
			return new IADBColSeqs();
		if (IADBColumn.class.getName().equals(className))
			return new IADBColumn();
		if (IADBColumns.class.getName().equals(className))
			return new IADBColumns();
		if (IADBErrorHist.class.getName().equals(className))
			return new IADBErrorHist();
		if (IADBErrorHists.class.getName().equals(className))
			return new IADBErrorHists();
		if (IADBGbObDist.class.getName().equals(className))
			return new IADBGbObDist();
		if (IADBGbObDists.class.getName().equals(className))
			return new IADBGbObDists();
		if (IADBIndex.class.getName().equals(className))
			return new IADBIndex();
		if (IADBIndexes.class.getName().equals(className))
			return new IADBIndexes();
		if (IADBKey.class.getName().equals(className))
			return new IADBKey();
		if (IADBKeys.class.getName().equals(className))
			return new IADBKeys();
		if (IADBPredicate.class.getName().equals(className))
			return new IADBPredicate();
		if (IADBPredicates.class.getName().equals(className))
			return new IADBPredicates();
		if (IADBQBlock.class.getName().equals(className))
			return new IADBQBlock();
		if (IADBQBlocks.class.getName().equals(className))
			return new IADBQBlocks();
		if (IADBSession.class.getName().equals(className))
			return new IADBSession();
		if (IADBSessionHist.class.getName().equals(className))
			return new IADBSessionHist();
		if (IADBSessionHists.class.getName().equals(className))
			return new IADBSessionHists();
		if (IADBSessions.class.getName().equals(className))
			return new IADBSessions();
		if (IADBStatsCmd.class.getName().equals(className))
			return new IADBStatsCmd();
		if (IADBStatsCmds.class.getName().equals(className))
			return new IADBStatsCmds();
		if (IADBStatsHist.class.getName().equals(className))
			return new IADBStatsHist();
		if (IADBStatsHists.class.getName().equals(className))
			return new IADBStatsHists();
		if (IADBStmt.class.getName().equals(className))
			return new IADBStmt();
		if (IADBStmts.class.getName().equals(className))
			return new IADBStmts();
		if (IADBTable.class.getName().equals(className))
			return new IADBTable();
		if (IADBTables.class.getName().equals(className))
			return new IADBTables();
		if (IADBTabRef.class.getName().equals(className))
			return new IADBTabRef();
		if (IADBTabrefIdx.class.getName().equals(className))
			return new IADBTabrefIdx();
		if (IADBTabrefIdxes.class.getName().equals(className))
			return new IADBTabrefIdxes();
		if (IADBTabRefs.class.getName().equals(className))
			return new IADBTabRefs();
		if (IASQLExecutorAPA.class.getName().equals(className))
			return new IASQLExecutorAPA();
		if (IASQLExecutorCIC.class.getName().equals(className))
			return new IASQLExecutorCIC();
		// The branch body is the try statement alone, so a constructor failure returns null here
		// without checking the remaining names.
		if (IASQLExecutorCIE.class.getName().equals(className))
			try {
				return new IASQLExecutorCIE();
			} catch (StaticSQLExecutorException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured.");
				return null;
			}
		if (IASQLExecutorCIG.class.getName().equals(className))
			return new IASQLExecutorCIG();
		if (IASQLExecutorCIR.class.getName().equals(className))
			try {
				return new IASQLExecutorCIR();
			} catch (StaticSQLExecutorException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured.");
				return null;
			}
		if (IASQLExecutorITG.class.getName().equals(className))
			return new IASQLExecutorITG();
		if (IASQLExecutorRCA.class.getName().equals(className))
			try {
				return new IASQLExecutorRCA();
			} catch (StaticSQLExecutorException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured.");
				return null;
			}
		if (IASQLExecutorVIC.class.getName().equals(className))
			try {
				return new IASQLExecutorVIC();
			} catch (StaticSQLExecutorException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured.");
				return null;
			}
		if (IASQLExecutorWIA.class.getName().equals(className))
			try {
				return new IASQLExecutorWIA();
			} catch (StaticSQLExecutorException e) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"Exception occured.");
				return null;
			}
		if (ResultSetCIC29.class.getName().equals(className))
			return new ResultSetCIC29();
		if (ResultSetCIC30.class.getName().equals(className))
			return new ResultSetCIC30();
		if (ResultSetCIC51.class.getName().equals(className))
			return new ResultSetCIC51();
		if (ResultSetCIE0.class.getName().equals(className))
			return new ResultSetCIE0();
		if (ResultSetCIE1.class.getName().equals(className))
			return new ResultSetCIE1();
		if (ResultSetCIE15.class.getName().equals(className))
			return new ResultSetCIE15();
		if (ResultSetCIE16.class.getName().equals(className))
			return new ResultSetCIE16();
		if (ResultSetCIE17.class.getName().equals(className))
			return new ResultSetCIE17();
		if (ResultSetCIE18.class.getName().equals(className))
			return new ResultSetCIE18();
		if (ResultSetCIE19.class.getName().equals(className))
			return new ResultSetCIE19();
		if (ResultSetCIE2.class.getName().equals(className))
			return new ResultSetCIE2();
		if (ResultSetCIE7.class.getName().equals(className))
			return new ResultSetCIE7();
		if (ResultSetCIE8.class.getName().equals(className))
			return new ResultSetCIE8();
		if (ResultSetCIE9.class.getName().equals(className))
			return new ResultSetCIE9();
		if (ResultSetCIG21.class.getName().equals(className))
			return new ResultSetCIG21();
		if (ResultSetCIG24.class.getName().equals(className))
			return new ResultSetCIG24();
		if (ResultSetCIG25.class.getName().equals(className))
			return new ResultSetCIG25();
		if (ResultSetCIG26.class.getName().equals(className))
			return new ResultSetCIG26();
		if (ResultSetCIR0.class.getName().equals(className))
			return new ResultSetCIR0();
		if (ResultSetCIR1.class.getName().equals(className))
			return new ResultSetCIR1();
		if (ResultSetCIR2.class.getName().equals(className))
			return new ResultSetCIR2();
		if (ResultSetCIR3.class.getName().equals(className))
			return new ResultSetCIR3();
		if (ResultSetCIR8.class.getName().equals(className))
			return new ResultSetCIR8();
		if (ResultSetITG34.class.getName().equals(className))
			return new ResultSetITG34();
		if (ResultSetITG38.class.getName().equals(className))
			return new ResultSetITG38();
		if (ResultSetITG40.class.getName().equals(className))
			return new ResultSetITG40();
		if (ResultSetITG53.class.getName().equals(className))
			return new ResultSetITG53();
		if (ResultSetITG54.class.getName().equals(className))
			return new ResultSetITG54();
		if (ResultSetOneColumn.class.getName().equals(className))
			return new ResultSetOneColumn();
		if (ResultSetRCA0.class.getName().equals(className))
			return new ResultSetRCA0();
		if (ResultSetRCA7.class.getName().equals(className))
			return new ResultSetRCA7();
		if (ResultSetSingle.class.getName().equals(className))
			return new ResultSetSingle();
		if (ResultSetVIC0.class.getName().equals(className))
			return new ResultSetVIC0();
		if (ResultSetVIC1.class.getName().equals(className))
			return new ResultSetVIC1();
		if (ResultSetVIC3.class.getName().equals(className))
			return new ResultSetVIC3();
		if (ResultSetWIA0.class.getName().equals(className))
			return new ResultSetWIA0();
		if (ResultSetWIA10.class.getName().equals(className))
			return new ResultSetWIA10();
		if (ResultSetWIA11.class.getName().equals(className))
			return new ResultSetWIA11();
		if (ResultSetWIA15.class.getName().equals(className))
			return new ResultSetWIA15();
		if (ResultSetWIA16.class.getName().equals(className))
			return new ResultSetWIA16();
		if (ResultSetWIA17.class.getName().equals(className))
			return new ResultSetWIA17();
		if (ResultSetWIA18.class.getName().equals(className))
			return new ResultSetWIA18();
		if (ResultSetWIA19.class.getName().equals(className))
			return new ResultSetWIA19();
		if (ResultSetWIA2.class.getName().equals(className))
			return new ResultSetWIA2();
		if (ResultSetWIA20.class.getName().equals(className))
			return new ResultSetWIA20();
		if (ResultSetWIA3.class.getName().equals(className))
			return new ResultSetWIA3();
		if (ResultSetWIA9.class.getName().equals(className))
			return new ResultSetWIA9();
		
		// Reached only when no branch matched; generate passes this null on to its caller.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(logClassName, methodName,
					"No class for theis class name: " + className);
		return null;
	}

	/**
	 * Calls no dispose or reset, so the object enters the pool with its fields as they were.
	 */
	public synchronized static void drop(Object freeObject) {

		if (freeObject == null) return;
		
		// The key is the runtime class name, so a subclass instance lands in the subclass's pool.
		objectPool = (LinkedHashSet) objectPools.get(freeObject.getClass().getName());

		if (objectPool != null) {
			// The instance is already pooled, so returning here keeps objInUse from being
			// decremented twice.
			if (objectPool.contains(freeObject))
				return;
		}

		// When the pooled count has reached Integer.MAX_VALUE, the object is not pooled but is
		// still counted as no longer in use.
		if (objInFactory >= Integer.MAX_VALUE) {
			objInUse--;
			return;
		}

		if (objectPool == null) {
			objectPool = new LinkedHashSet();
			objectPools.put(freeObject.getClass().getName(), objectPool);
		}

		// Added at the end of the set, so it is reused after every object already waiting there.
		objectPool.add(freeObject);
		objInUse--;
		objInFactory++;
	}

	public static int countObjectInUse() {
		return objInUse;
	}
	
	/**
	 * Total idle objects across all class pools, not the size of any single pool.
	 */
	public static int checkPoolSize() {
		
		return objInFactory;
	}
	/**
	 * Discards every pool and zeroes both counters, even while callers still hold generated
	 * objects.
	 */
	public synchronized static void clear() {
		if (objectPools != null)
			objectPools.clear();
	
		objInUse = 0;
		objInFactory = 0;
	}
	
	/**
	 * Each element goes through its own drop call and takes the class lock separately. The
	 * collection is then emptied, so it must support clear.
	 */
	public static void dropAll(Collection objects){
		if (objects == null) return;
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			drop(iter.next());			
		}
		objects.clear();
	}
}
