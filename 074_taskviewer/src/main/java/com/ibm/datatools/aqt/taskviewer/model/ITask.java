/*
 * Gives main tasks and subtasks one shared view: the wrapped CTask, a display label and an
 * ordering.
 */
package com.ibm.datatools.aqt.taskviewer.model;

import com.ibm.datatools.aqt.isaomodel2.CTask;

public interface ITask extends Comparable<ITask> {
	abstract public CTask getTask();

	abstract public String getLabel();
}
