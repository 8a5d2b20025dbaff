/*
 * Keeps one lazily created instance whose constructor fills a table from status strings to
 * TaskStatus values. The private lookup instead maps a null or empty id to "NULL" and resolves the
 * id by constant name with TaskStatus.valueOf.
 */
package com.ibm.datatools.aqt.dse;

import java.util.HashMap;

/**
 * Maps task status strings to TaskStatus values.
 * 
 */
@Deprecated
class TaskStatusMessageProvider {

	private HashMap<String, TaskStatus> status;
	private static TaskStatusMessageProvider instance;

	private TaskStatusMessageProvider() {
		status = new HashMap<String, TaskStatus>();
		status.put("RUNNING", TaskStatus.RUNNING);
		status.put("COMPLETED", TaskStatus.COMPLETED);
		status.put("NOTRUN", TaskStatus.NOTRUN);
		status.put("", TaskStatus.UNKNOWN);
	}

	private static TaskStatusMessageProvider _getInstance() {
		if (instance == null) {
			instance = new TaskStatusMessageProvider();
		}
		return instance;
	}

	private TaskStatus _getStatusForString(String id) {
		if(id == null || id.length() == 0){
			id = "NULL";
		}

		// valueOf throws IllegalArgumentException for any id that is not exactly a TaskStatus
		// constant name.
		return TaskStatus.valueOf(id);
	}

}
