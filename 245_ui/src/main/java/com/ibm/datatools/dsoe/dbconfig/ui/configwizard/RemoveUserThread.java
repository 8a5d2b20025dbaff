/*
 * Revokes one authorization id's execute privilege on the packages flagged for it, as a single
 * transaction on the subsystem connection, then refreshes the cached authorization ids of those
 * packages. run turns auto-commit off if it was on and remembers that, so resetAutoCommit and
 * rollback restore it afterwards. A cancel seen before any revoke or before the commit rolls back
 * and returns; a DSOEException rolls back and is reported through error.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RemoveUserThread extends SubsystemThread {

	private static final String className = RemoveUserThread.class.getName();

	/**
	 * Its map says, per package name, whether to revoke on that package; its authid field is the
	 * id whose privilege is revoked.
	 */
	private ConfigGrantPackagePage.AuthID authid;

	private String[] pkgNames;

	public RemoveUserThread(Subsystem subsystem, ConfigWizardPage page, ConfigGrantPackagePage.AuthID authid) {
		this.setName("Remove User Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.authid = authid;
	}

	@Override
	public void run() {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "run");
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run", "Disable all the control in the page, show progress bar");
		}

		ConfigGrantPackagePage page = (ConfigGrantPackagePage) this.page;

		// True only when this thread switched auto-commit off, so only then is it turned back on
		// afterwards.
		boolean setAutoCommit = false;
		try {
			try {
				if (subsystem.getConnection().getAutoCommit()) {
					subsystem.getConnection().setAutoCommit(false);
					setAutoCommit = true;
				}
			} catch (SQLException e1) {
				// ignore error when failed to get auto commit setting.
			}

			// Keeps only names from the subsystem's package list whose map entry is Boolean.TRUE;
			// names missing from the map or mapped to false are skipped.
			String[] NAMES = DBCFGUtil.getPackageList(subsystem);
			List<String> pkgs = new ArrayList<String>();
			for (int i = 0; i < NAMES.length; i++) {
				if (authid.map.get(NAMES[i]) == Boolean.TRUE) {
					pkgs.add(NAMES[i]);
				}
			}
			pkgNames = pkgs.toArray(new String[pkgs.size()]);

			// revoke authorities
			for (int i = 0; i < pkgNames.length; i++) {
				// Checked before each revoke, so a cancel undoes any revokes already issued in
				// this transaction.
				if (isCanceled()) {
					rollback(setAutoCommit);
					return;
				}
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run",
							"Begin to revoke executive privilege on package " + pkgNames[i] + " from "
									+ authid.authid);
				}
				PackageManager.revoke(subsystem.getConnection(), pkgNames[i], authid.authid);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run",
							"Succeeded to revoke executive privilege on package " + pkgNames[i] + " from "
									+ authid.authid);
				}
			}

			if (isCanceled()) {
				rollback(setAutoCommit);
				return;
			}
			try {
				// A failed commit is swallowed, so auto-commit is still restored and the cache
				// refresh below still runs.
				subsystem.getConnection().commit();
			} catch (SQLException e1) {
				// ignore error when failed to commit.
			}
			resetAutoCommit(setAutoCommit);

			// update authids in cache
			for (int i = 0; i < pkgNames.length; i++) {
				// Read back from the server after the commit, so each package's cache holds the
				// ids that still have the privilege.
				subsystem.setPkgAuthIds(pkgNames[i], PackageManager.listAvailableAuthIDs(
						subsystem.getConnection(), pkgNames[i]));
			}
		} catch (DSOEException e) {
			DSOEException e1 = DBCFGExceptionMapper.mapException(e,
					DBCFGExceptionMapper.addUserActionMessage("17020185"));
			// Undoes any revokes already issued before the error is shown.
			rollback(setAutoCommit);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", "Failed to revoke executive privilege on package");
			}
			error(e1, DBCResource.getText("REMOVE_USER_PROGRESS_LABEL"));
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "run");
		}
	}

	/**
	 * Switches auto-commit back on only when run turned it off; a failure doing so is ignored.
	 */
	private void resetAutoCommit(boolean reset) {
		if (reset) {
			try {
				subsystem.getConnection().setAutoCommit(true);
			} catch (SQLException e1) {
				// ignore error when failed to set auto commit setting.
			}
		}
	}

	/**
	 * Rolls back the open transaction, then restores auto-commit as resetAutoCommit does; a
	 * rollback failure is ignored so the restore still happens.
	 */
	private void rollback(boolean reset) {
		try {
			subsystem.getConnection().rollback();
		} catch (SQLException e1) {
			// ignore error when failed to rollback.
		}
		resetAutoCommit(reset);
	}
}
