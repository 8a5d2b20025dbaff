/*
 * Runs on a worker thread to free a chosen set of packages on a subsystem and keep the subsystem's
 * cached package state and the status dialog in step with the server. run walks the package names
 * from last to first. It drops each one the subsystem marks as bound, marks it unbound in both the
 * subsystem and the object cache, and clears its authorization ids; for the package WCC_SP it also
 * drops a stored procedure. After the loop, or after a failure, it calls the dialog's
 * updateZOSView and hides the progress bar, then rechecks licensed package status and refreshes
 * the view again. Progress updates reach the UI thread through syncExec, and a cancel request is
 * honoured only after a package has been fully freed.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.PlatformUI;

public class FreePackageThread extends SubsystemThread {

	private static final String className = FreePackageThread.class.getName();

	private String[] names;

	/**
	 * The constructor casts the given Dialog to this type, so passing any other Dialog fails there
	 * with a ClassCastException.
	 */
	private ShowConfigStatusDialog dialog;

	private static final String jarID = "SYSPROC.DB2OSCWCC";

	public FreePackageThread(Subsystem database, String[] ids, Dialog page) {
		setName("Free Package Thread");
		this.subsystem = database;
		this.dialog = (ShowConfigStatusDialog) page;
		this.names = ids;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryTraceOnly(className, "run()", "Enter the method run()");
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "run()",
					"Disable the free button, and show progress bar");
		}
		try {
			// free the packages first
			for (int i = this.names.length - 1; i >= 0; i--) {
				if (this.subsystem.isPkgBound(this.names[i])) {
					showProgressBar(DBCConstants.FREEPKG_PROGRESS_LABEL + " "
							+ DBCFGUtil.getComponentName(this.names[i]));
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run()",
								"Begin to free package " + this.names[i]);
					}
					// The drop comes before any state update, so if it throws, the subsystem and
					// cache still record the package as bound.
					PackageManager.drop(this.subsystem.getAlias(), this.subsystem.getConnection(),
							this.names[i]);

					this.subsystem.setPkgBound(this.names[i], false);
					// The cache entry is keyed by the package name followed by PACKAGE_SUFFIX.
					SubsystemUtil.updateDBInfoCache(this.subsystem, this.names[i]
							+ DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
							DBObjectStatusType.UNBOUND, null);
					// A freed package has no grants left, so its authorization id list is replaced
					// with an empty one.
					this.subsystem.setPkgAuthIds(this.names[i], new ArrayList<String>());

					// Freeing WCC_SP also drops its stored procedure. The package cache is
					// updated before this, so it stays correct if the drop fails.
					if ("WCC_SP".equals(this.names[i])) {
						removeSP();
						this.subsystem.setWccSpExist(false);
					}

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run()",
								"Succeeded to free package " + this.names[i]);
					}

					// Returning here also skips updateZOSView, stopProgressBar and the license
					// status check below.
					if (isCanceled()) {
						return;
					}
				} else {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run()", "Package " + this.names[i]
								+ " is not bound.");
					}
				}
			}
			dialog.updateZOSView();
			stopProgressBar();
			// A cancel after the last package likewise returns before the license status check.
			if (isCanceled()) {
				return;
			}

		} catch (DSOEException e) {
			dialog.updateZOSView();
			stopProgressBar();
			Properties p1 = DBCFGExceptionMapper
					.addUserActionMessage("17020165");
			DSOEException e1 = DBCFGExceptionMapper.mapException(e, p1);
			error(e1, DBCResource.getText("BINDPKG_PAGE_REBIND_FREE_TITLE"));
		}

		try {
			// Runs whether or not freeing succeeded, so the licensed package status reflects
			// whatever was actually dropped.
			SubsystemUtil.checkLicensedPackageStatus(subsystem, false);
			dialog.updateZOSView();
		} catch (StaticSQLExecutorException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			}
			error(e, DBCResource.getText("BINDPKG_PAGE_REBIND_FREE_TITLE"));
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			}
			error(e, DBCResource.getText("BINDPKG_PAGE_REBIND_FREE_TITLE"));
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			}
			Properties p1 = DBCFGExceptionMapper
					.addUserActionMessage("17020165");
			OSCSQLException e1 = DBCFGExceptionMapper.mapException(e, p1);
			error(e1, DBCResource.getText("BINDPKG_PAGE_REBIND_FREE_TITLE"));
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitTraceOnly(className, "run()", "Exit the method run()");
		}
	}

	/**
	 * Issues DROP PROCEDURE through a dynamic executor and, only if that succeeds, records the
	 * procedure as absent through PackageManager. Either failure type is logged and rethrown
	 * unchanged to run.
	 */
	private void removeSP() throws ConnectionFailException, OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "removeSP", "Begin to remove WCC stored procedure.");
		}
		final String ddl = "DROP PROCEDURE SYSPROC.OPT_EXECUTE_TASK";
		final DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.subsystem
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
			PackageManager.updateSPStatus(this.subsystem.getAlias(), this.subsystem.getConnection(),
					"SYSPROC", "OPT_EXECUTE_TASK", false);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeSP", "Succeeded to remove WCC stored procedure.");
			}
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeSP", "Failed to remove WCC stored procedure.");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeSP", "Failed to remove WCC stored procedure.");
			}
			throw e;
		} finally {
			// Releases the executor on every path, including when the drop or the status update
			// throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	private void removeJar() throws OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "removeJar",
					"Begin to remove WCC stored procedure jar file.");
		}
		CallableStatement callStmt = null;
		try {
			callStmt = subsystem.getConnection().prepareCall("CALL SQLJ.REMOVE_JAR(?,?)");
			callStmt.setString(1, jarID);
			callStmt.setInt(2, 0);
			callStmt.execute();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeJar",
						"Succeeded to remove WCC stored procedure jar file.");
			}
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeJar", "Failed to remove WCC stored procedure jar file.");
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
					e.getSQLState());
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			}
		}
	}

	/**
	 * Does nothing once canceled. syncExec blocks this worker thread until the UI thread has shown
	 * the bar and set the label to the given text.
	 */
	protected void showProgressBar(final String name) {
		if (isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + name);
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				// Each widget is checked for disposal because the dialog can be closed while this
				// thread is still running.
				if (!FreePackageThread.this.dialog.bar.isDisposed()) {
					FreePackageThread.this.dialog.bar.setVisible(true);
				}
				if (!FreePackageThread.this.dialog.indicatorLabel.isDisposed()) {
					FreePackageThread.this.dialog.indicatorLabel.setText(name);
				}
			}
		});
	}

	/**
	 * Mirror of showProgressBar: also skipped once canceled, and it blocks until the UI thread has
	 * cleared the label and hidden the bar.
	 */
	protected void stopProgressBar() {

		if (isCanceled()) {
			return;
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(className, "stopProgressBar", "");
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				if (!FreePackageThread.this.dialog.indicatorLabel.isDisposed()) {
					FreePackageThread.this.dialog.indicatorLabel.setText("");
				}
				if (!FreePackageThread.this.dialog.bar.isDisposed()) {
					FreePackageThread.this.dialog.bar.setVisible(false);
				}
			}
		});
	}
}
