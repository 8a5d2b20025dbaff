/*
 * Models one top-level accelerator task, identified by a numeric id, that wraps its current CTask
 * and collects subtasks keyed by schema and table. A subtask is created the first time its table
 * appears and is updated in place after that, so repeated refreshes keep the same SubTask objects.
 * Equality, hashing and ordering all rest on the display label, and that label depends on whether
 * a CTask is present.
 */
package com.ibm.datatools.aqt.taskviewer.model;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.utilities.partitioned_tables.TableKey;
import com.ibm.icu.text.NumberFormat;

import java.util.Collection;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.osgi.util.NLS;

public class MainTask implements ITask {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	/**
	 * One integer format is shared by all instances and renders the id with locale grouping; for
	 * example, id "12345" shows as 12,345 in an English locale.
	 */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	private final String mId;
	private CTask mTask;
	/**
	 * The TreeMap keeps subtasks in TableKey order, so getSubTasks returns them sorted.
	 */
	private SortedMap<TableKey, SubTask> mSubTasks;
	/**
	 * Caches the label once a CTask is known; later setTask calls do not rebuild it.
	 */
	private String mLabel;

	@Override
	public int hashCode() {
		return getLabel().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MainTask other = (MainTask) obj;
		// Compares getLabel() on both sides, the same value that hashCode uses.
		if (getLabel() == null) {
			if (other.getLabel() != null)
				return false;
		} else if (!getLabel().equals(other.getLabel()))
			return false;
		return true;
	}

	public MainTask(String id, CTask task) {
		mId = id;
		mTask = task;
		mSubTasks = new TreeMap<TableKey, SubTask>();
	}

	@Override
	public CTask getTask() {
		return mTask;
	}

	public void setTask(CTask task) {
		// The check runs only when assertions are enabled, and it requires the new CTask to carry
		// this task's id.
		assert task.getId().equals(mId);
		mTask = task;
	}

	public void addSubTask(String schema, String table, CTask task) {
		TableKey tableKey = new TableKey(schema, table);
		SubTask subTask = mSubTasks.get(tableKey);
		// When the table already has a subtask, only its CTask is replaced; otherwise a new
		// SubTask is created with this task as its parent.
		if (subTask == null) {
			subTask = new SubTask(this, tableKey, task);
			mSubTasks.put(tableKey, subTask);
		}
		else {
			subTask.setTask(task);
		}
	}

	public Collection<SubTask> getSubTasks() {
		// A read-only view over the live map values, so it reflects subtasks added later.
		return Collections.unmodifiableCollection(mSubTasks.values());
	}

	@Override
	public String getLabel() {
		// Without a CTask the label is just the formatted id, so the label, and with it hashCode
		// and ordering, differs before and after a task is set.
		if (mTask == null) {
			// mId must parse as an int; otherwise the Integer constructor throws
			// NumberFormatException.
			return numberFormat.format(new Integer(mId).intValue());
		}
		else {
			if (mLabel == null) {
				// PH1_PH2 takes the task type as its first placeholder and the formatted id as its
				// second.
				mLabel = NLS.bind(Messages.PH1_PH2, mTask.getType(), numberFormat.format(new Integer(mId).intValue()));
			}
			return mLabel;
		}
	}

	@Override
	public int compareTo(ITask other) {
		// Sorts by label, ignoring case; the cast requires other to be a MainTask.
		return
		getLabel().compareToIgnoreCase(
				((MainTask)other).getLabel());
	}

	public int getNoOfSubTasks() {
		return mSubTasks.size();
	}
}
