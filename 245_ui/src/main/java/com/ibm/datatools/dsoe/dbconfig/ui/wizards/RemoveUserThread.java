/*
 * Revokes execute privilege on a set of packages from the user page's auth id as a background
 * thread, with all revokes in a single transaction. If autocommit was on, the thread turns it off
 * and remembers to turn it back on afterwards. A cancel before any revoke or before the commit
 * rolls everything back. After a successful commit, each package's auth id list on the subsystem
 * is reloaded from the database.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.SQLException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class RemoveUserThread extends SubsystemThread {

	private static final String className = RemoveUserThread.class.getName();

	private String[] pkgNames;

	public RemoveUserThread(final Subsystem subsystem, final UserPage page, final String[] pkgs) {
		super();
		this.setName("Remove User Thread");
		this.subsystem = subsystem;
		this.page = page;
		pkgNames = pkgs;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run", "Disable all the control in the page, show progress bar");
		UserPage pp = (UserPage) page;
		showProgressBar(DBCConstants.REMOVE_USER_PROGRESS_LABEL);
		// Records whether this thread turned autocommit off, so only then is it turned back on.
		boolean setAutoCommit = false;
		try {
			try {
				if (subsystem.getConnection().getAutoCommit()) {
					subsystem.getConnection().setAutoCommit(false);
					setAutoCommit = true;
				}
			} catch (final SQLException e) {

			}

			for (int i = 0; i < pkgNames.length; i++) {
				// Cancel is checked before each revoke, so earlier revokes in the loop are undone
				// by the rollback.
				if (this.isCanceled()) {
					rollback(setAutoCommit);
					return;
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke executive privilege on package " + pkgNames[i] + " from " + pp.authid);
				PackageManager.revoke(subsystem.getConnection(), pkgNames[i], pp.authid);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke executive privilege on package " + pkgNames[i] + " from " + pp.authid);
			}

			if (this.isCanceled()) {
				rollback(setAutoCommit);
				return;
			}

			try {
				subsystem.getConnection().commit();
			} catch (final SQLException e) {
				rollback(setAutoCommit);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Failed to commit the revoke of executive privilege on package: " + e.getMessage());
				stopProgressBar();
				// The error dialog must open on the UI thread, so it is posted with syncExec from
				// this worker thread.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openError(page.getShell(), DBCConstants.ERROR_DIALOG_TITLE, e.getMessage());
					}
				});
				return;
			}

			resetAutoCommit(setAutoCommit);

			// Runs after commit so the reloaded lists show the revoked state.
			for (int i = 0; i < pkgNames.length; i++) {
				subsystem.setPkgAuthIds(pkgNames[i], PackageManager.listAvailableAuthIDs(subsystem.getConnection(), pkgNames[i]));
			}
			stopProgressBar();
		} catch (final DSOEException e) {
			rollback(setAutoCommit);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to revoke executive privilege on package");
			error(e);
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "run");
	}

	/**
	 * Turns autocommit back on only if this thread turned it off; a failure is ignored.
	 */
	private void resetAutoCommit(final boolean setAutoCommit) {

		if (setAutoCommit) {
			try {
				subsystem.getConnection().setAutoCommit(true);
			} catch (final SQLException e) {
			}
		}

	}

	/**
	 * Rollback failures are ignored, and autocommit is restored either way.
	 */
	private void rollback(final boolean setAutoCommit) {

		try {
			subsystem.getConnection().rollback();
		} catch (final SQLException e) {

		}
		resetAutoCommit(setAutoCommit);

	}

}
