/*
 * Prepares a table's key metadata while a progress dialog is shown, before an alter-keys step that
 * reads it. run finds the accelerated table's base table in the profile's DatabaseCache. On the
 * display thread it then touches the columns, the primary key members, the foreign key members and
 * the members of unique indexes, and after that sets goOn. The caller checks isGoOn after run
 * returns to decide whether to continue.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class PreAlterKeysDialogRunnable implements IRunnableWithProgress {
	/**
	 * Stays false unless the display-thread resolution finishes. It also stays false when the
	 * cache reports it is not initialized or when run throws.
	 */
	protected boolean goOn = false;

	protected AcceleratedTable acceleratedTable;

	protected IConnectionProfile profile;

	/**
	 * Copyright notice.
	 */
	private final static String COPYRIGHT = "*************************************************************\n"
			+ "Licensed Materials - Property of IBM\n"
			+ "5697-DA7\n"
			+ "(C) Copyright IBM Corp. 2010, 2017.\n"
			+ "US Government Users Restricted Rights -\n"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
			+ "Contract with IBM Corporation\n"
			+ "*************************************************************";

	/**
	 * Only stores the arguments; all lookup work waits until run.
	 */
	public PreAlterKeysDialogRunnable(AcceleratedTable acceleratedTable2,
			IConnectionProfile profile2) {
		this.acceleratedTable = acceleratedTable2;
		this.profile = profile2;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		// Passing -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar.
		monitor.beginTask(Messages.PreAlterKeysDialogRunnable_Progress, -1);
		try {
			DatabaseCache dbCache = DatabaseCache.getInstance(profile);

			// If this is false, run ends silently: no exception is thrown and goOn remains false.
			if (dbCache.isInitialized(true, true)) {
				BaseTable bt = dbCache.getBaseTableWithName(
						acceleratedTable.getSchema(), acceleratedTable
								.getName());
				if (bt != null) {
					final BaseTable baseTable = bt;
					// syncExec blocks this worker thread until the runnable has finished, so goOn
					// is already set when run returns.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							// now force resolution of all first level objects
							baseTable.getColumns();
							PrimaryKey pk = baseTable.getPrimaryKey();
							if (pk != null) {
								pk.getMembers();
							}
							java.util.List foreignKeys = baseTable.getForeignKeys();
							for (Object fkObject : foreignKeys) {
								if (fkObject != null
										&& fkObject instanceof ForeignKey) {
									ForeignKey fk = (ForeignKey) fkObject;
									fk.getMembers();
								}
							}
							EList indices = baseTable.getIndex();
							for (Object iObject : indices) {
								if (iObject instanceof Index) {
									Index index = (Index) iObject;
									// Members are resolved only for unique indexes; non-unique
									// ones are left unresolved.
									if (index.isUnique()) {
										index.getMembers();
									}
								}
							}
							goOn = true;
						} // end run method of runnable
					}); // end the runnable in syncExec ...
				} else {
					// A missing table is reported as an InvocationTargetException wrapping a
					// CoreException with an error DwaStatus, the form the runnable's caller
					// unwraps. The message names the schema and the table.
					throw new InvocationTargetException(new CoreException(
							new DwaStatus(Status.ERROR,
									"com.ibm.datatools.aqt.acceleditor",
									NLS.bind(Messages.PreAlterKeysDialogRunnable_TableNotFound,
											acceleratedTable.getSchema(), acceleratedTable
													.getName()))));
				}
			}
		} finally {
			// Runs on every path, including the table-not-found throw.
			monitor.done();
		}
	} // end run > the monitor

	/**
	 * Meaningful only after run has returned.
	 */
	public boolean isGoOn() {
		return goOn;
	}

}
