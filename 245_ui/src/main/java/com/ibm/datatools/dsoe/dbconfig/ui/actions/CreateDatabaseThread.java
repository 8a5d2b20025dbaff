/*
 * Creates a database on a background thread with the values entered in the create-database dialog,
 * running under the given SQLID. It shows a progress bar, calls TableManager.createDB on the
 * subsystem's connection, then shows a success message on the UI thread. SQL and connection
 * failures go to the inherited error handler. Callers check isSucceeded once the thread has
 * finished.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.wizards.SubsystemWizardPage;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class CreateDatabaseThread extends SubsystemThread {
	private static final String className = CreateDatabaseThread.class.getName();
	private CreateDatabaseDialog dialog;
	private String sqlid;
	/**
	 * Becomes true only after the success message has been shown, so a cancel or any caught
	 * failure leaves it false.
	 */
	boolean succeeded = false;

	public CreateDatabaseThread(Subsystem subsystem, SubsystemWizardPage page, String sqlid, CreateDatabaseDialog dialog) {
		this.setName("Create database thread");
		this.dialog = dialog;
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled()) DBCUIUtil.simpleEntry(className, "run");
		try {

			// The SQLID must be set before createDB runs, and is reset only after createDB
			// returns.
			showProgressBar(DBCConstants.CREATEDB_PROGRESS_LABEL);

			//set sqlid
			setSQLID(sqlid);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) DBCUIUtil.infoLogTrace(className, "run",
					"Begin to create database");

			// Every create parameter comes from the dialog; a failure throws one of the two
			// exceptions caught below and skips the rest of this block.
			TableManager.createDB(subsystem.getConnection(), dialog.getDbName(), dialog.getBp(), dialog.getIndexBP(),
					dialog.getStorageGroup(), dialog.getCcsid());

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) DBCUIUtil
					.infoLogTrace(className, "run", "Succeeded to create database");

			// Only reached after createDB returns; on the exception paths below error resets the
			// SQLID.
			resetSQLID();

			stopProgressBar();

			// The message is formatted with the database name as its only argument.
			OSCMessage message = new OSCMessage("99010116", new String[] { dialog.getDbName() });
			// Stays empty if the resource lookup fails, so the information dialog then opens with
			// no text.
			String msg = "";
			try {
				msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) DBCUIUtil.exceptionLogTrace(ex, className, "run",
						"Failed to load message for 99010116");
			}
			// The anonymous Runnable below can read only a final local, hence this copy.
			final String msgg = msg;

			// A cancel returns here even though the database already exists: no dialog appears,
			// succeeded stays false, and the trace exit at the end is skipped.
			if (isCanceled()) return;
			// syncExec blocks this thread until the user closes the dialog, so succeeded is set
			// only after that.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					MessageDialog.openInformation(page.getShell(), DBCConstants.DIALOG_INFORMATION, msgg);
				}
			});
			succeeded = true;
		} catch (OSCSQLException e) {
			// Both catch blocks log the database name before passing the exception to error.
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) DBCUIUtil.infoLogTrace(className, "run",
					"Failed to create the dababase " + dialog.getDbName());
			error(e);
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) DBCUIUtil.infoLogTrace(className, "run",
					"Failed to create the dababase " + dialog.getDbName());
			error(e);
		}
		if (DBCUIUtil.isTraceEnabled()) DBCUIUtil.simpleExit(className, "run");
	}

	/**
	 * Meaningful only once run has finished; before then it reads false.
	 */
	public boolean isSucceeded() {
		return succeeded;
	}

}
