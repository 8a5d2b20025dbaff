/*
 * Binds a list of database packages for a subsystem on a background thread, then refreshes the
 * subsystem's package status and reports the outcome to the caller through a Notification. run
 * goes through the given package ids in order. It binds each one and can free old versions. For
 * WCC_SP it also checks the WCC stored procedures, prompting on the UI thread for a WLM
 * environment and creating SYSPROC.OPT_EXECUTE_TASK when that procedure is missing. After the
 * loop, if BASIC is bound, it rechecks each listed package that has no bound-map entry and, when
 * needed, the explain tables. The subsystem object holds the shared state (bound map, stored
 * procedure flags, connection), and a cancel through the thread or the progress monitor stops the
 * work without notifying the caller.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class BindPackageThread extends SubsystemThread {
	private static final String className = BindPackageThread.class.getName();

	/**
	 * Package ids to bind, handled in array order; WCC gets a resource display name and WCC_SP
	 * gets stored procedure handling in run.
	 */
	private String[] names;

	/**
	 * When true, PackageManager.dropOld runs right after each bind to free the older versions of
	 * that package group.
	 */
	private boolean freeOldVersion;

	/**
	 * Passed as the cache flag to the stored procedure and WCC_SP package checks; the first
	 * constructor leaves it false.
	 */
	private boolean cache;

	/**
	 * Owner handed to subsystem.bindPackage for every package; it stays null when the first
	 * constructor is used.
	 */
	private String owner;

	/**
	 * Receives task names and is polled for cancellation after each package; set to null once a
	 * cancel is handled.
	 */
	private IProgressMonitor monitor;

	/**
	 * Jar identifier passed to both the install and the replace jar procedures.
	 */
	private final static String jarID = "SYSPROC.DB2OSCWCC";

	/**
	 * Create an instance for the given wizard page.
	 * 
	 * @param subsystem
	 * @param page
	 * @param names
	 * @param freeOldVersion
	 */
	public BindPackageThread(Subsystem subsystem, ConfigWizardPage page, String[] names, boolean freeOldVersion) {
		// Uses a NullProgressMonitor so run can call monitor methods without a real progress UI;
		// cache stays false and owner stays null.
		super();
		setName("Bind Package Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.names = names;
		this.freeOldVersion = freeOldVersion;
		this.monitor = new NullProgressMonitor();
	}

	/**
	 * 
	 * @param subsystem
	 * @param ids
	 * @param freeOld
	 * @param cache
	 * @param owner
	 * @param monitor
	 * @param page
	 */
	public BindPackageThread(Subsystem subsystem, String[] ids, boolean freeOld, boolean cache, String owner,
			IProgressMonitor monitor, ConfigWizardPage page) {
		// Stores the monitor as given. run calls monitor.setTaskName with no null check, so this
		// constructor needs a non-null monitor.
		super();
		setName("Bind Package Thread");
		this.subsystem = subsystem;
		this.names = ids;
		this.freeOldVersion = freeOld;
		this.cache = cache;
		this.owner = owner;
		this.monitor = monitor;
		this.page = page;
	}

	/**
	 * Binds every id in names, rechecks unresolved packages, checks explain tables, then notifies
	 * the caller: a String on success, or the exception on failure.
	 */
	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "run()", "Enter the method run()");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run()", "disable the bind button and owner text, show progress bar");
		// NAMES receives the subsystem's full package list for the recheck pass; owner and
		// useCache copy the fields into locals.
		String NAMES[] = null;
		String owner = this.owner;
		boolean useCache = cache;
		Notification notification;
		// Tracks the package currently being bound so the DSOEException handler can drop that
		// package when its bind fails.
		String packageName = "";
		try {
			for (int i = 0; i < names.length; i++) {
				String progress = DBCConstants.BINDPKG_PROGRESS_LABEL + " "
						+ DBCFGUtil.getComponentName(names[i]);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()", "Begin to bind package " + names[i]);
				// WCC takes its display name from the resource bundle; every other id goes through
				// DBCFGUtil.getComponentName, as progress does above.
				if ("WCC".equals(names[i]))
					monitor.setTaskName(DBCConstants.BINDPKG_PROGRESS_LABEL + " "
							+ DBCResource.getText("STATUS_COMP_WCC"));
				else
					monitor.setTaskName(DBCConstants.BINDPKG_PROGRESS_LABEL + " "
							+ DBCFGUtil.getComponentName(names[i]));
				// bind package
				packageName = names[i];
				// An exception here leaves the loop at once, so the remaining ids are not bound
				// and a catch block below reports the failure.
				subsystem.bindPackage(owner, names[i]);
				// free old version of package group if necessary
				if (freeOldVersion) {
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.entryLogTrace(className, "run()",
								"Begin to free old version of the package group before rebinding");
					monitor.setTaskName(DBCConstants.FREEPKG_PROGRESS_LABEL + " " + names[i]);
					PackageManager.dropOld(subsystem.getAlias(), subsystem.getConnection(), names[i]);
				}
				if ("WCC_SP".equals(names[i])) {
					HashMap map = subsystem.getPkgBoundMap();
					// Stored procedure flags are queried again only when BASIC is bound and WCC_SP
					// has no bound-map entry; otherwise the flags already on the subsystem are
					// used.
					if (subsystem.isPkgBound("BASIC") && map.get(names[i]) == null) {
						boolean b1 = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC", "OPT_EXECUTE_TASK",
								useCache);
						boolean b3 = false;

						// OPT_RUNSQL is looked up only on version 8 outside CM mode or on later
						// versions; for example version 8 in CM mode, or version 7, sets b3 true
						// with no query, while version 9 queries it.
						if (subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode()))
							b3 = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC", "OPT_RUNSQL", useCache);
						else
							b3 = true;

						subsystem.setWccSpExist(b1);
						subsystem.setWccSp2Exist(b3);
					}
					// install WCC sp if necessary
					if (!subsystem.isWccSpExist()) {
						// A false result (prompt cancelled) keeps WccSpExist false, so WCC_SP is
						// marked unbound below.
						boolean installed = installSP(progress);
						subsystem.setWccSpExist(installed);
					}
					// the WCC sp package has just been bound
					subsystem.setWccSpPackageExist(true);
					// warn if SYSPROC.OPT_RUNSQL is missing
					if (!subsystem.isWccSp2Exist()) {
						// A missing OPT_RUNSQL only raises a warning; if the message text cannot
						// be loaded, the dialog shows an empty string.
						DBCFGMessage message = new DBCFGMessage("99010314", new String[] {
								"SYSPROC.OPT_RUNSQL", "AOCDDL" });
						String msg = "";
						try {
							msg = ResourceReader.getResource(message);
						} catch (DSOEException ex) {
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.exceptionLogTrace(ex, className, "run()",
										"Failed to load message for 99010314");
						}
						final String warningMsg = msg;
						// Checked before blocking on syncExec so that a cancelled thread opens no
						// dialog.
						if (isCanceled())
							return;
						// syncExec blocks this worker until the user closes the warning on the UI
						// thread.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								MessageDialog.openWarning(DBCUIUtil.getShell(),
										DBCConstants.DIALOG_WARNING, warningMsg);
							}
						});
					}
					// the WCC_SP package counts as bound only if both
					// WCC stored procedures exist
					subsystem.setPkgBound(names[i], subsystem.isWccSp2Exist() && subsystem.isWccSpExist());
					Boolean wcc_spStatus = subsystem.isWccSp2Exist() && subsystem.isWccSpExist();
					// The cache entry follows the bound flag: CORRECT when both procedures exist,
					// UNBOUND otherwise.
					if (wcc_spStatus)
						SubsystemUtil.updateDBInfoCache(subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX,
								DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
					else
						SubsystemUtil.updateDBInfoCache(subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX,
								DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);
					// Resets the recorded authorization IDs of the just bound package to an empty
					// list.
					subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
				} else {
					// mark the package as bound
					subsystem.setPkgBound(names[i], true);
					SubsystemUtil.updateDBInfoCache(subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX,
							DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);

					subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
				}
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()", "Succeeded to bind package " + names[i]);

				// A thread cancel returns at once; a monitor cancel also cancels the thread, ends
				// the monitor and drops it. In both cases packages bound so far stay bound and no
				// notification is sent.
				if (isCanceled())
					return;
				if (monitor != null && monitor.isCanceled()) {
					cancelThread();
					monitor.done();
					monitor = null;
					return;
				}
			}
			// recheck the status of packages missing from the bound map
			if (subsystem.isPkgBound("BASIC")) {
				// Every package of the subsystem is visited, not only the ids bound above.
				NAMES = DBCFGUtil.getPackageList(subsystem);
				for (int k = 0; k < NAMES.length; k++) {
					String name = NAMES[k];
					HashMap map = subsystem.getPkgBoundMap();
					// Only packages without a bound-map entry are queried; ones set in the loop
					// above, or recorded earlier, keep their state.
					if (map.get(name) == null) {
						boolean b = false;
						if ("WCC_SP".equals(name)) {
							boolean b1 = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC",
									"OPT_EXECUTE_TASK", useCache);
							boolean b2 = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), name, useCache);
							boolean b3 = false;

							if (subsystem.getVersion() >= 8 && !(subsystem.getVersion() == 8 && subsystem.isCmMode()))
								b3 = PackageManager.checkSP(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC", "OPT_RUNSQL", useCache);
							else
								b3 = true;

							// WCC_SP counts as bound only if the package (b2) and both procedures
							// (b1, b3) exist; for example b1 true, b2 true, b3 false gives false
							// and an UNBOUND cache entry.
							b = b1 && b2 && b3;
							subsystem.setWccSpExist(b1);
							subsystem.setWccSpPackageExist(b2);
							subsystem.setWccSp2Exist(b3);
							subsystem.setPkgBound(name, b);
							if (b)
								SubsystemUtil.updateDBInfoCache(subsystem, name + DBCConstants.PACKAGE_SUFFIX,
										DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
							else
								SubsystemUtil.updateDBInfoCache(subsystem, name + DBCConstants.PACKAGE_SUFFIX,
										DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);

							subsystem.setPkgAuthIds(name, new ArrayList<String>());
						} else {
							// The other packages are checked with the cache flag set to false,
							// whereas the WCC_SP branch passes useCache.
							b = PackageManager.check(subsystem.getAlias(), subsystem.getConnection(), name, false);
							subsystem.setPkgBound(name, b);
							if (b)
								SubsystemUtil.updateDBInfoCache(subsystem, name + DBCConstants.PACKAGE_SUFFIX,
										DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
							else
								SubsystemUtil.updateDBInfoCache(subsystem, name + DBCConstants.PACKAGE_SUFFIX,
										DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);

							subsystem.setPkgAuthIds(name, new ArrayList<String>());
						}
					}
					// Cancellation is checked once per listed package, whether or not that package
					// needed a query.
					if (isCanceled())
						return;
					// Unlike the loop above, monitor is not null-checked here. The first
					// constructor supplies a no-op monitor, so monitor is set on both paths.
					if (monitor.isCanceled()) {
						cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				}
			}

			// check explain table status
			if (subsystem.isPkgBound("BASIC") && subsystem.getExplainStatus() != StatusType.YES) {
				try {
					// Failures here are shown through error() and logged but do not end the run;
					// the license check and the success notification still follow.
					checkExplainTableStatus();
				} catch (DSOEException e) {
					error(e, DBCResource.getText("BINDPKG_PAGE_TITLE"));
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, BindPackageThread.class.getName(),
								"run()",
								"Failed to Check Explain Table Status " + e.getMessage());
					}
				} catch (final Exception e) {
					error(e, DBCResource.getText("BINDPKG_PAGE_TITLE"));
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
					}
				}
			}

			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitTraceOnly(className, "run()", "Exit the method run()");
			// Refreshes the licensed package status before the caller is told the binding
			// finished.
			SubsystemUtil.checkLicensedPackageStatus(subsystem, false);
			// fire the notification of page
			notification = new Notification();
			notification.data = "Binding packages completed successfully";
			getCaller().notify(notification);

		} catch (StaticSQLExecutorException e) {
			// Every handler below sends the exception itself as notification data, while success
			// sends a String, so the data's type separates the two outcomes.
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			// SQL errors get a user action message attached through DBCFGExceptionMapper before
			// they are sent.
			Properties tokens = DBCFGExceptionMapper.addUserActionMessage("17020164");
			e = DBCFGExceptionMapper.mapException(e, tokens);
			notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (DSOEException e) {
			// For this resource ID, the package that was being bound is dropped and marked UNBOUND
			// in both the subsystem and the cache, and the mapped error is shown through error()
			// as well.
			if (e.getOSCMessage().getResourceID().equals("17020203")) {
				try {

					PackageManager.drop(subsystem.getAlias(), subsystem.getConnection(), packageName);
					subsystem.setPkgBound(packageName, false);
					SubsystemUtil.updateDBInfoCache(subsystem, packageName + DBCConstants.PACKAGE_SUFFIX,
							DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);

					// A message that contains any of the three listed texts is replaced by a new
					// exception from the same cause, carrying the generic invalid DDM description.
					String msg = e.getMessage();
					if (msg != null
							&& (msg.indexOf("The DDM command is invalid") != -1
									|| msg.indexOf("UNSUCCESSFUL EXECUTION CAUSED BY AN UNAVAILABLE RESOURCE") != -1 || msg.indexOf("AN UPDATE, INSERT, OR SET VALUE IS NULL") != -1)) {
						e = new DSOEException(e.getCause());
						e
								.setDescription(DBCConstants.BIND_PACKAGE_INVALID_DDM);
					}
					Properties tokens = DBCFGExceptionMapper.addUserActionMessage("17020164");
					e = DBCFGExceptionMapper.mapException(e, tokens);

					error(e, DBCResource.getText("BINDPKG_PAGE_TITLE"));
				} catch (DSOEException err) {
				}

				// Sent outside the inner try, so the caller is notified even when the drop or the
				// mapping throws.
				notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			} else {
				// Other DSOEExceptions get the same message rewrite and mapping but no package
				// drop and no error dialog.
				String msg = e.getMessage();
				if (msg != null
						&& (msg.indexOf("The DDM command is invalid") != -1
										|| msg.indexOf("UNSUCCESSFUL EXECUTION CAUSED BY AN UNAVAILABLE RESOURCE") != -1 || msg.indexOf("AN UPDATE, INSERT, OR SET VALUE IS NULL") != -1)) {
					e = new DSOEException(e.getCause());
					e.setDescription(DBCConstants.BIND_PACKAGE_INVALID_DDM);
				}
				Properties tokens = DBCFGExceptionMapper.addUserActionMessage("17020164");
				e = DBCFGExceptionMapper.mapException(e, tokens);

				notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		} catch (Exception e) {
			// Any other exception is logged and passed to the caller unchanged.
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
	}

	/**
	 * Uploads the bytes from convertFile2ByteArray through SQLJ.DB2_INSTALL_JAR under jarID; on
	 * SQL error code -601 it falls back to replaceJAR, and any other SQL error becomes an
	 * OSCSQLException.
	 */
	private void installJar() throws OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installJar", "Begin to install WCC stored procedure jar file.");
		CallableStatement callStmt = null;
		try {
			callStmt = subsystem.getConnection().prepareCall("CALL SQLJ.DB2_INSTALL_JAR(?,?,?)");
			callStmt.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			callStmt.setString(2, jarID);
			callStmt.setInt(3, 0);
			callStmt.execute();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installJar", "Succeeded to install WCC stored procedure jar file.");
		} catch (SQLException e) {
			// if jar file exists, replace the jar file
			if (e.getErrorCode() == -601) {
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "installJar", "The jar already existed, try to replace it.");
				replaceJAR();
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "installJar", "Failed to install WCC stored procedure jar file.");
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
			}
		} finally {
			// The statement is closed on every path; a failure to close is also rethrown as
			// OSCSQLException.
			if (callStmt != null)
				try {
					callStmt.close();
				} catch (SQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "installJar", e.getMessage());
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
		}
	}

	/**
	 * Performs the same upload as installJar through SQLJ.DB2_REPLACE_JAR, which takes only the
	 * jar bytes and jarID; any SQL error becomes an OSCSQLException with no further fallback.
	 */
	private void replaceJAR() throws OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "replaceJAR", "Begin to replace WCC stored procedure jar file.");
		CallableStatement callStmt = null;
		try {
			callStmt = subsystem.getConnection().prepareCall("CALL SQLJ.DB2_REPLACE_JAR(?,?)");
			callStmt.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			callStmt.setString(2, jarID);
			callStmt.execute();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR", "Succeeded to replace WCC stored procedure jar file.");
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR", "Failed to replace WCC stored procedure jar file.");
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} finally {
			if (callStmt != null)
				try {
					callStmt.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
		}
	}

	/**
	 * Creates the WCC stored procedure SYSPROC.OPT_EXECUTE_TASK in the WLM
	 * environment the user specifies.
	 * 
	 * @return if stored procedure is installed
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private boolean installSP(String progress) throws ConnectionFailException, OSCSQLException {
		// Returns false without touching the database when the user cancels the prompt, and true
		// once the CREATE PROCEDURE has run; SQL and connection failures propagate to run.
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installSP", "Begin to install WCC stored procedure.");
		// The dialog has to open on the UI thread; syncExec waits for it, so WLM holds the user's
		// choice, or null after cancel, when this worker continues.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				IInputValidator validator = new IInputValidator() {
					public String isValid(String text) {
						// Returning null accepts the text; returning an empty string marks blank
						// or whitespace-only input as invalid, which keeps the OK button disabled.
						if (text != null && !"".equals(text.trim())) {
							return null;
						}
						return "";
					}
				};
				InputDialog dialog = new InputDialog(DBCUIUtil.getShell(),
						DBCConstants.DIALOG_COMFIRM, DBCConstants.BIND_PACKAGE_PAGE_SPECIFY_WLMENV,
						DEFAULT_WLM, validator);
				if (dialog.open() == InputDialog.OK)
					WLM = dialog.getValue();
				else
					WLM = null;
			}
		});

		// Cancel skips creation entirely; run then keeps WccSpExist false.
		if (WLM == null)
			return false;

		// create wcc stored procedure
		StringBuffer ddl = new StringBuffer();
		ddl.append("CREATE PROCEDURE SYSPROC.OPT_EXECUTE_TASK( IN taskId INTEGER ) ");
		ddl.append("DYNAMIC RESULT SETS 0 ");
		ddl.append("PARAMETER CCSID UNICODE ");
		ddl
				.append("EXTERNAL NAME 'com.ibm.db2zos.osc.dc.wcc.OPT_EXECUTE_TASK.oPT_EXECUTE_TASK' ");
		ddl.append("LANGUAGE JAVA ");
		ddl.append("MODIFIES SQL DATA ");
		ddl.append("PARAMETER STYLE JAVA ");
		ddl.append("NOT DETERMINISTIC FENCED NO DBINFO COLLID NULLID ");
		// The environment name is inserted into the DDL exactly as the dialog returned it.
		ddl.append("WLM ENVIRONMENT ").append(WLM).append(" ");
		ddl.append("ASUTIME NO LIMIT ");
		ddl.append("STAY RESIDENT NO ");
		ddl.append("PROGRAM TYPE SUB ");
		ddl.append("SECURITY DB2 ");
		ddl.append("STOP AFTER SYSTEM DEFAULT FAILURES ");
		ddl.append("COMMIT ON RETURN NO ");
		ddl.append("INHERIT SPECIAL REGISTERS ");
		// The executor comes from the subsystem's connection and is released in the finally block
		// below.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(ddl.toString());
			sqlExecutor.executeUpdate();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP", "Succeeded to install WCC stored procedure.");
			// update the cache
			PackageManager.updateSPStatus(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC", "OPT_EXECUTE_TASK", true);
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP", "Failed to install WCC stored procedure.");
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP", "Failed to install WCC stored procedure.");
			throw e;
		} finally {
			// Runs whether the DDL succeeds or throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return true;
	}

	/**
	 * Converts wcc jar file to byte array.
	 * 
	 * @return byte array of jar file
	 */
	private byte[] convertFile2ByteArray() {
		// The jar is read from INPUT_PATH/WCC/wccsp.jar.
		String jarName = DBCConstants.INPUT_PATH
				+ File.separator + "WCC" + File.separator + "wccsp.jar";
		File jarFile = new File(jarName);
		// The buffer size comes from File.length cast to int, and a single read call fills it; an
		// IOException is only logged, and the array is still returned.
		int length = (int) jarFile.length();
		byte[] jarByteArray = new byte[length];
		try {
			FileInputStream inputStream = new FileInputStream(jarName);
			inputStream.read(jarByteArray);
			inputStream.close();
		} catch (IOException ioe) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ioe, className, "convertFile2ByteArray", "Failed to convert wcc sp file to byte array.");
		}
		return jarByteArray;
	}

	/**
	 * Initial text of the WLM prompt; field initializers run in textual order, so this is set
	 * before WLM copies it.
	 */
	private final String DEFAULT_WLM = "WLMENVJU";

	/**
	 * Written on the UI thread by installSP's dialog and read afterwards on this thread; it stays
	 * null after a cancelled prompt until the next prompt sets it again.
	 */
	private String WLM = DEFAULT_WLM;
}
