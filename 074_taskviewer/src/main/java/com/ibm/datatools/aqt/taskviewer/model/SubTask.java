/*
 * Models the part of a main task that works on one table, labelled schema.table and linked back to
 * its parent MainTask. The label is fixed at construction, while the parent can replace the CTask
 * on refresh.
 */
package com.ibm.datatools.aqt.taskviewer.model;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.utilities.partitioned_tables.TableKey;

public class SubTask implements ITask {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	private final MainTask mParent;
	private final TableKey mTable;
	private CTask mTask;
	private final String mLabel;


	public SubTask(MainTask parent, TableKey table, CTask task) {
		mParent = parent;
		mTable = table;
		mTask = task;
		// Schema SALES and table ORDERS give the label SALES.ORDERS; a null schema or name appears
		// as the text null.
		mLabel = new StringBuilder(String.valueOf(mTable.getSchema())).append('.').append(mTable.getName()).toString();
	}

	@Override
	public CTask getTask() {
		return mTask;
	}

	public void setTask(CTask task) {
		mTask = task;
	}

	public TableKey getTable() {
		return mTable;
	}

	@Override
	public String getLabel() {
		return mLabel;
	}

	public MainTask getParent() {
		return mParent;
	}
	
	@Override
	public int compareTo(ITask other) {
		// Sorts subtasks by label, ignoring case; other must be a SubTask.
		return
			mLabel.compareToIgnoreCase(
					((SubTask) other).mLabel);
	}

}
