package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.task.AnalyzeTask;
import com.ibm.datatools.dsoe.wcc.task.CaptureTask;
import com.ibm.datatools.dsoe.wcc.task.ConsolidateAccessPlanTask;
import com.ibm.datatools.dsoe.wcc.task.ConsolidateLiteralsTask;
import com.ibm.datatools.dsoe.wcc.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.task.SnapshotTask;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * imitates the design pattern. factory class for the object creation of TaskImpl
 * Implementation.
 * 
 *
 */
public class TaskFactory {
	/**
	 * Number of create calls minus drop calls across all task types.
	 */
	private static int objInUse = 0;

	private static LinkedHashSet captureTaskPool = new LinkedHashSet();// keeps
																		// the
																		// objects
																		// recycled.
	private static LinkedHashSet consolidateLiteralsTaskPool = new LinkedHashSet();
	private static LinkedHashSet consolidateAccessPlanTaskPool = new LinkedHashSet();
	private static LinkedHashSet explainTaskPool = new LinkedHashSet();
	private static LinkedHashSet analyzeTaskPool = new LinkedHashSet();
	private static LinkedHashSet monitorTaskPool = new LinkedHashSet();
	private static LinkedHashSet snapshotTaskPool = new LinkedHashSet();

	private static Iterator iterator = null; // iterates the objects in the Pool
											// set.

	/**
	 * Create the TaskImpl object. if the pools have free objects, one free
	 * object is returned. no new object is created.
	 * 
	 * 
	 * @param taskType
	 *            type of the task to be created.
	 * 
	 * 
	 * @return the object created, or null for an unknown type.
	 * 
	 */
	public static TaskImpl create(TaskType taskType) {
		// Incremented before the switch, so a call that returns null still counts as in use.
		objInUse++;
		TaskImpl task = null;

		// Only codes 1 to 7 have pools. Any other code returns null.
		switch (taskType.toInt()) {
		case 1:
			if (captureTaskPool.size() > 0) {
				// Insertion order of LinkedHashSet makes the oldest dropped task the one reused.
				iterator = captureTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				captureTaskPool.remove(task);
			} else {
				task = new CaptureTask();
			}
			break;
		case 2:
			if (consolidateLiteralsTaskPool.size() > 0) {
				iterator = consolidateLiteralsTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				consolidateLiteralsTaskPool.remove(task);
			} else {
				task = new ConsolidateLiteralsTask();
			}
			break;
		case 3:
			if (consolidateAccessPlanTaskPool.size() > 0) {
				iterator = consolidateAccessPlanTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				consolidateAccessPlanTaskPool.remove(task);
			} else {
				task = new ConsolidateAccessPlanTask();
			}
			break;
		case 4:
			if (explainTaskPool.size() > 0) {
				iterator = explainTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				explainTaskPool.remove(task);
			} else {
				task = new ExplainTask();
			}
			break;

		case 5:
			if (analyzeTaskPool.size() > 0) {
				iterator = analyzeTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				analyzeTaskPool.remove(task);
			} else {
				task = new AnalyzeTask();
			}
			break;
		case 6:
			if (monitorTaskPool.size() > 0) {
				iterator = monitorTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				monitorTaskPool.remove(task);
			} else {
				task = new MonitorTask();
			}
			break;
		case 7:
			if (snapshotTaskPool.size() > 0) {
				iterator = snapshotTaskPool.iterator();
				task = (TaskImpl) iterator.next();
				snapshotTaskPool.remove(task);
			} else {
				task = new SnapshotTask();
			}
			break;
		default:
			task = null;
			break;
		}

		return task;
	}

	/**
	 * Drop an TaskImpl object to the pool.
	 * 
	 * @param freeObject
	 *            the freed object.
	 * 
	 */
	public static void drop(TaskImpl freeObject) {

		objInUse--;
		// The pool is chosen from getType after reset, so reset must keep the type code.
		freeObject.reset();
		switch (freeObject.getType().toInt()) {
		case 1:
			// A repeated drop of the same task leaves one pool entry, but objInUse still decreases
			// each time.
			if (!(captureTaskPool.contains(freeObject))) {
				captureTaskPool.add(freeObject);
			}
			break;
		case 2:
			if (!consolidateLiteralsTaskPool.contains(freeObject)) {
				consolidateLiteralsTaskPool.add(freeObject);
			}
			break;
		case 3:
			if (!consolidateAccessPlanTaskPool.contains(freeObject)) {
				consolidateAccessPlanTaskPool.add(freeObject);
			}
			break;
		case 4:
			if (!explainTaskPool.contains(freeObject)) {
				explainTaskPool.add(freeObject);
			}
			break;
		case 5:
			if (!analyzeTaskPool.contains(freeObject)) {
				analyzeTaskPool.add(freeObject);
			}
			break;
		case 6:
			if (!monitorTaskPool.contains(freeObject)) {
				monitorTaskPool.add(freeObject);
			}
			break;
		case 7:
			if (!snapshotTaskPool.contains(freeObject)) {
				snapshotTaskPool.add(freeObject);
			}
			break;

		// Tasks with unknown codes are reset and counted down but not pooled.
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
		return objInUse;
	}

	/**
	 * returns the size of the pool.
	 * 
	 * @return the size of the pool.
	 */
	public static int checkPoolSize() {
		// Sum of the seven typed pools.
		return (captureTaskPool.size() + consolidateAccessPlanTaskPool.size()
				+ consolidateLiteralsTaskPool.size() + explainTaskPool.size()
				+ analyzeTaskPool.size() + monitorTaskPool.size() + snapshotTaskPool.size());
	}

}
