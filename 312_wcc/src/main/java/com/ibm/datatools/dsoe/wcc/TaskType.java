/*
 * Fixed set of eight task kinds, each a shared instance carrying an integer code from 1 to 8;
 * getTaskType maps codes to instances and toString gives display labels.
 */
package com.ibm.datatools.dsoe.wcc;

public class TaskType {
	/**
	 * Returns a new Integer on each call, so compare results by value, not with ==.
	 */
	public Integer toInt() {
		return new Integer(taskType);
	}

	/**
	 * Any code outside 1 to 8, such as 0 or 9, falls back to CAPTURE rather than failing.
	 */
	public static final TaskType getTaskType(int type) {
		switch (type) {
		case 1:
			return CAPTURE;
		case 2:
			return CONSOLIDATE_LITERALS;
		case 3:
			return CONSOLIDATE_ACCESSPLAN;
		case 4:
			return EXPLAIN;
		case 5:
			return ANALYZE;
		case 6:
			return MONITOR;
		case 7:
			return SNAPSHOT;
		case 8:
			return COMPARE;
		}

		return CAPTURE;
	}

	/**
	 * The labels for codes 6 and 7 read CHECK MONITOR and CHECK SNAPSHOT, not the constant names.
	 */
	public final String toString() {
		String type;

		switch (taskType) {
		case 1:
			type = "CAPTURE";
			break;
		case 2:
			type = "CONSOLIDATE LITERAL VALUES";
			break;
		case 3:
			type = "CONSOLIDATE ACCESS PLAN";
			break;
		case 4:
			type = "EXPLAIN";
			break;
		case 5:
			type = "ANALYZE";
			break;
		case 6:
			type = "CHECK MONITOR";
			break;
		case 7:
			type = "CHECK SNAPSHOT";
			break;
		case 8:
			type = "COMPARE";
			break;

		default:
			type = "UNKNOWN";
		}

		return type;
	}

	public static final TaskType CAPTURE = new TaskType(1);

	public static final TaskType CONSOLIDATE_LITERALS = new TaskType(2);

	public static final TaskType CONSOLIDATE_ACCESSPLAN = new TaskType(3);

	public static final TaskType EXPLAIN = new TaskType(4);

	public static final TaskType ANALYZE = new TaskType(5);

	public static final TaskType MONITOR = new TaskType(6);

	public static final TaskType SNAPSHOT = new TaskType(7);

	public static final TaskType COMPARE = new TaskType(8);

	private final int taskType;

	private TaskType(int type) {
		taskType = type;
	}
}
