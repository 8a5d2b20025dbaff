/*
 * Binds a list of component packages on a background thread and tells the caller how it went
 * through a Notification. On success the Notification holds a completion string; on failure it
 * holds the exception that stopped the work. run() handles the IDs in order: it binds each on the
 * subsystem, may drop old versions, then records it in the subsystem's bound-package map. For
 * WCC_SP and SCA_SP it first checks their SYSPROC stored procedures and can create missing ones
 * after asking the user, on the UI thread, for a WLM environment. It then refreshes the status of
 * BASIC subcomponents not yet in the map and checks licensing and explain tables.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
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
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * subsystem, page, isCanceled(), cancelThread(), error() and getCaller() are not declared here, so
 * they come from SubsystemThread; run() depends on all of them.
 */
public class BindPackageThread extends SubsystemThread {
	/**
	 * monitor is never null after this constructor, which run() needs because it calls setTaskName
	 * on the monitor with no null check.
	 */
	public BindPackageThread(Subsystem subsystem, ConfigWizardPage page, String[] names,
			boolean freeOldVersion) {
		setName("Bind Package Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.names = names;
		this.freeOldVersion = freeOldVersion;
		this.monitor = new NullProgressMonitor();
	}

	/**
	 * The full form supplies the owner, cache flag and progress monitor that run() uses. The
	 * shorter constructor leaves owner and cache at their defaults and uses a silent monitor.
	 */
	public BindPackageThread(Subsystem subsystem, String[] ids, boolean freeOld, boolean cache,
			String owner, IProgressMonitor monitor, ConfigWizardPage page) {
		setName("Bind Package Thread");
		this.subsystem = subsystem;
		this.names = ids;
		this.freeOldVersion = freeOld;
		this.cache = cache;
		this.owner = owner;
		// monitor must not be null: run() calls setTaskName and isCanceled on it before and after
		// its only null check.
		this.monitor = monitor;
		this.page = page;
	}

	@Override
	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "run()", "Enter the method run()");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run()",
					"disable the bind button and owner text, show progress bar");
		String name = null;
		String owner = this.owner;
		boolean cache = this.cache;
		// Holds the ID being bound, so the DSOEException handler knows which package to drop and
		// mark unbound when resource 17020203 is reported.
		String packageName = "";

		try {
			// Each ID is handled fully (bind, optional free, status update) before the next; an
			// exception from any step skips the remaining IDs and goes to the handlers below.
			for (int i = 0; i < names.length; i++) {
				// WTAA and everything after it is skipped on V10 CM8 and V9 CM
				if ("WTAA".equals(names[i])
						&& (ConnectionFactory.isV10CM8(subsystem.getConnection()) || ConnectionFactory
								.isV9CM(subsystem.getConnection()))) {
					break;
				}

				name = DBCConstants.BINDPKG_PROGRESS_LABEL + " "
						+ DBCFGUtil.getComponentName(names[i]);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()", "Begin to bind package " + names[i]);

				// WCC takes its progress label from the resource bundle; every other ID uses the
				// component-name lookup.
				if ("WCC".equals(names[i])) {
					monitor.setTaskName(DBCConstants.BINDPKG_PROGRESS_LABEL + " "
							+ DBCResource.getText("STATUS_COMP_WCC"));
				} else {
					monitor.setTaskName(DBCConstants.BINDPKG_PROGRESS_LABEL + " "
							+ DBCFGUtil.getComponentName(names[i]));
				}
				packageName = names[i];
				// If the bind throws, nothing after it in this iteration runs, so the package is
				// never marked bound and no old version is dropped.
				subsystem.bindPackage(owner, names[i]);

				// Dropping happens only after bindPackage returns, so a failed bind leaves the old
				// versions in place.
				if (freeOldVersion) {
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil
								.entryLogTrace(className, "run()",
										"Begin to free old version of the package group before rebinding");
					monitor.setTaskName(DBCConstants.FREEPKG_PROGRESS_LABEL + " " + names[i]);
					PackageManager.dropOld(subsystem.getAlias(), subsystem.getConnection(),
							names[i]);
				}

				// WCC_SP depends on two SYSPROC procedures, OPT_EXECUTE_TASK and OPT_RUNSQL; the
				// package is recorded as bound only when both are flagged as present.
				if ("WCC_SP".equals(names[i])) {
					HashMap basicPkgMap = subsystem.getPkgBoundMap();
					// Procedure flags are re-read from the database only when BASIC is bound and
					// WCC_SP has no entry in the bound map; otherwise the subsystem's stored flags
					// are reused.
					if (subsystem.isPkgBound("BASIC") && basicPkgMap.get(names[i]) == null) {
						boolean wccSPExist = PackageManager.checkSP(subsystem.getAlias(),
								subsystem.getConnection(), "SYSPROC", "OPT_EXECUTE_TASK", cache);
						boolean wccSPExist2 = false;
						// Versions below 8, and version 8 in CM mode, skip the OPT_RUNSQL check
						// and treat it as present; for example, version 8 with isCmMode() true
						// sets wccSPExist2 to true without a query.
						if ((subsystem.getVersion() < 8)
								|| (subsystem.getVersion() == 8 && subsystem.isCmMode())) {
							wccSPExist2 = true;
						} else
							wccSPExist2 = PackageManager.checkSP(subsystem.getAlias(),
									subsystem.getConnection(), "SYSPROC", "OPT_RUNSQL", cache);

						subsystem.setWccSpExist(wccSPExist);
						subsystem.setWccSp2Exist(wccSPExist2);
					}
					// Only OPT_EXECUTE_TASK is created here; installSP() returns false if the user
					// cancels the WLM dialog, which leaves the flag false.
					if (!subsystem.isWccSpExist()) {
						subsystem.setWccSpExist(installSP());
					}
					// Reaching this line means bindPackage succeeded, so the package flag is set
					// whatever the procedure state.
					subsystem.setWccSpPackageExist(true);
					// OPT_RUNSQL is never created here; when it is missing, the user only sees
					// warning 99010314, which names the procedure and AOCDDL.
					if (!subsystem.isWccSp2Exist()) {
						DBCFGMessage message = new DBCFGMessage("99010314", new String[] {
								"SYSPROC.OPT_RUNSQL", "AOCDDL" });
						String msg = "";
						// If the message lookup fails, the failure is logged and msg stays empty,
						// so the warning dialog still opens but shows no text.
						try {
							msg = ResourceReader.getResource(message);
						} catch (DSOEException e) {
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.exceptionLogTrace(e, className, "run()",
										"Failed to load message for 99010314");
						}

						// The anonymous Runnable can only capture an effectively final variable,
						// so msg is copied here.
						final String msgg = msg;
						// Checked before syncExec so a cancelled thread does not block on a
						// dialog.
						if (isCanceled())
							return;

						// syncExec blocks this worker thread until the user closes the warning on
						// the UI thread.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								MessageDialog.openWarning(DBCUIUtil.getShell(),
										DBCConstants.DIALOG_WARNING, msgg);
							}
						});
					}

					// Bound only when both procedure flags are true; for example, OPT_EXECUTE_TASK
					// created but OPT_RUNSQL missing gives false.
					subsystem.setPkgBound(names[i], subsystem.isWccSp2Exist()
							&& subsystem.isWccSpExist());
					if (subsystem.isWccSp2Exist() && subsystem.isWccSpExist()) {
					}
					// Every handled ID gets a new, empty authorization-ID list, whichever branch
					// it takes.
					subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
				} else if ("SCA_SP".equals(names[i])) {
					// sca_SP starts as true, so OPT_STAT_ADVICE is checked only when BASIC is
					// bound and SCA_SP's map entry is missing or false; in every other case no
					// procedure is created.
					HashMap basicPkgMap = subsystem.getPkgBoundMap();
					boolean sca_SP = true;
					if (subsystem.isPkgBound("BASIC")) {
						if (basicPkgMap.get(names[i]) == null
								|| !((Boolean) basicPkgMap.get(names[i]))) {
							sca_SP = PackageManager.checkSP(subsystem.getAlias(),
									subsystem.getConnection(), "SYSPROC", "OPT_STAT_ADVICE", cache);
						}
					}
					// SCA_SP is marked bound below whether or not the procedure was created,
					// because installSCASP does not return whether the WLM dialog was cancelled.
					if (!sca_SP) {
						installSCASP();
					}
					subsystem.setPkgBound(names[i], true);
					subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
				} else {
					subsystem.setPkgBound(names[i], true);
					subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()", "Succeeded to bind package "
							+ names[i]);
				// Cancellation is checked only between IDs, so a bind that has started always
				// finishes first.
				if (isCanceled())
					return;

				// On monitor cancellation the thread is cancelled, the monitor is closed and set
				// to null, and run() returns at once, so no later code sees the null monitor.
				if ((monitor != null) && monitor.isCanceled()) {
					cancelThread();
					monitor.done();
					monitor = null;
					return;
				}

			}

			// After the binds, any BASIC subcomponent that still has no entry in the bound map
			// gets its status from the database instead of being bound.
			if (subsystem.isPkgBound("BASIC")) {
				String[] NAMES = DBCFGUtil.getQTSubComponents(subsystem);
				for (int k = 0; k < NAMES.length; k++) {
					String name2 = NAMES[k];
					HashMap basicPkgMap = subsystem.getPkgBoundMap();
					// Entries set by the loop above are skipped, so packages bound in this run are
					// not checked again.
					if (basicPkgMap.get(name2) == null) {
						boolean exist = false;

						if ("WCC_SP".equals(name2)) {
							boolean wccSPExist = PackageManager.checkSP(subsystem.getAlias(),
									subsystem.getConnection(), "SYSPROC", "OPT_EXECUTE_TASK", cache);
							boolean wccSPPackageExist = PackageManager.check(subsystem.getAlias(),
									subsystem.getConnection(), name2, cache);
							boolean wccSp2Exist = false;
							if ((subsystem.getVersion() < 8)
									|| (subsystem.getVersion() == 8 && subsystem.isCmMode())) {
								wccSp2Exist = true;
							} else
								wccSp2Exist = PackageManager.checkSP(subsystem.getAlias(),
										subsystem.getConnection(), "SYSPROC", "OPT_RUNSQL", cache);

							// All three checks must pass; for example, on a version 9 subsystem,
							// procedure and package present but OPT_RUNSQL missing gives false.
							exist = wccSPExist && wccSPPackageExist && wccSp2Exist;
							subsystem.setWccSpExist(wccSPExist);
							subsystem.setWccSpPackageExist(wccSPPackageExist);
							subsystem.setWccSp2Exist(wccSp2Exist);
							subsystem.setPkgBound(name2, exist);
							subsystem.setPkgAuthIds(name2, new ArrayList<String>());
						} else {
							// These checks always pass false for the cache flag, while the WCC_SP
							// checks above use the cache field.
							exist = PackageManager.check(subsystem.getAlias(),
									subsystem.getConnection(), name2, false);
							subsystem.setPkgBound(name2, exist);
							subsystem.setPkgAuthIds(name2, new ArrayList<String>());
						}
					}
					if (isCanceled())
						return;

					if (monitor.isCanceled()) {
						cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				}
			}

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitTraceOnly(className, "run()", "Exit the method run()");
			// Licence status and explain tables are checked only after every bind; explain tables
			// are checked only when BASIC is bound and the explain status is not already YES.
			SubsystemUtil.checkLicensedPackageStatus(subsystem, false, true);
			if (subsystem.isPkgBound("BASIC")
					&& subsystem.getExplainStatus() != StatusType.YES) {
				// Failures here are shown through error() and logged, but they do not stop the
				// success notification below.
				try {
					checkExplainTableStatus();
				} catch (DSOEException dsoe) {
					error(dsoe, DBCResource.getText("BINDPKG_PAGE_TITLE"));
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(dsoe, BindPackageThread.class.getName(),
								"run()", "Failed to Check Explain Table Status "
										+ dsoe.getMessage());
					}
				} catch (Exception e) {
					error(e, DBCResource.getText("BINDPKG_PAGE_TITLE"));
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
					}
				}
			}

			// Like every earlier cancel point, a cancelled run ends without sending any
			// notification to the caller.
			if (isCanceled())
				return;

			// Success puts a String in data, while every failure path puts an exception object
			// there, so the caller can tell them apart by the type of data.
			Notification notification = new Notification();
			notification.data = "Binding packages completed successfully";
			getCaller().notify(notification);
		} catch (StaticSQLExecutorException sse) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(sse, className, "run()", sse.getMessage());
			}
			Notification notification = new Notification();
			notification.data = sse;
			getCaller().notify(notification);
		} catch (ConnectionFailException cfe) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(cfe, className, "run()", cfe.getMessage());
			}
			Notification notification = new Notification();
			notification.data = cfe;
			getCaller().notify(notification);
		} catch (OSCSQLException osce) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(osce, className, "run()", osce.getMessage());
			}

			// SQL failures are mapped with user-action message 17020164 before they reach the
			// caller.
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020164");
			OSCSQLException qownerExp = DBCFGExceptionMapper.mapException(osce, props);
			Notification notification = new Notification();
			notification.data = qownerExp;
			getCaller().notify(notification);

		} catch (DSOEException dsoe) {

			// For resource 17020203 the package named by packageName is dropped and marked
			// unbound. The mapped error is shown to the user and also sent to the caller.
			if (dsoe.getOSCMessage().getResourceID().equals("17020203")) {
				try {
					PackageManager.drop(subsystem.getAlias(), subsystem.getConnection(), packageName);
					subsystem.setPkgBound(packageName, false);
					String msg = dsoe.getMessage();
					// If the message contains any of three known server fragments, the exception
					// is replaced with one that keeps only the cause and takes the
					// BIND_PACKAGE_INVALID_DDM description.
					if (msg != null
							&& (msg.indexOf("The DDM command is invalid") != -1
									|| msg.indexOf("UNSUCCESSFUL EXECUTION CAUSED BY AN UNAVAILABLE RESOURCE") != -1 || msg
										.indexOf("AN UPDATE, INSERT, OR SET VALUE IS NULL") != -1)) {
						dsoe = new DSOEException(dsoe.getCause());
						dsoe.setDescription(DBCConstants.BIND_PACKAGE_INVALID_DDM);
					}

					Properties props = DBCFGExceptionMapper
							.addUserActionMessage("17020164");
					dsoe = DBCFGExceptionMapper
							.mapException(dsoe, props);
					error(dsoe, DBCResource.getText("BINDPKG_PAGE_TITLE"));
				} catch (DSOEException e1) {

				}

				// If the drop or the mapping throws, the caller still gets dsoe as it stood when
				// that happened.
				Notification notification = new Notification();
				notification.data = dsoe;
				getCaller().notify(notification);

			} else {
				String msg = dsoe.getMessage();
				if (msg != null
						&& (msg.indexOf("The DDM command is invalid") != -1
								|| msg.indexOf("UNSUCCESSFUL EXECUTION CAUSED BY AN UNAVAILABLE RESOURCE") != -1 || msg
									.indexOf("AN UPDATE, INSERT, OR SET VALUE IS NULL") != -1)) {
					dsoe = new DSOEException(dsoe.getCause());
					dsoe.setDescription(DBCConstants.BIND_PACKAGE_INVALID_DDM);
				}
				// Same fragment check and 17020164 mapping as above, without dropping the package.
				Properties props = DBCFGExceptionMapper.addUserActionMessage("17020164");
				DSOEException qownerExp = DBCFGExceptionMapper.mapException(dsoe, props);
				Notification notification = new Notification();
				notification.data = qownerExp;
				getCaller().notify(notification);
			}
		} catch (Exception e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			}
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}

	}

	/**
	 * Uploads the WCC stored-procedure jar through SQLJ.DB2_INSTALL_JAR under jarID; SQL code
	 * -601, which the trace reports as the jar already existing, falls back to replaceJAR().
	 */
	@SuppressWarnings("static-access")
	private void installJar() throws OSCSQLException {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installJar",
					"Begin to install WCC stored procedure jar file.");

		CallableStatement call = null;
		try {
			call = subsystem.getConnection().prepareCall("CALL SQLJ.DB2_INSTALL_JAR(?,?,?)");
			// The whole jar is read into memory by convertFile2ByteArray() before the upload.
			call.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			call.setString(2, this.jarID);
			call.setInt(3, 0);
			call.execute();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installJar",
						"Succeeded to install WCC stored procedure jar file.");

		} catch (SQLException sqlce) {
			if (sqlce.getErrorCode() == -601) {
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "installJar",
							"The jar already existed, try to replace it.");
				replaceJAR();
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "installJar",
							"Failed to install WCC stored procedure jar file.");

				throw new OSCSQLException(sqlce, new OSCMessage("04010201"), sqlce.getErrorCode(),
						sqlce.getSQLState());
			}
		} finally {
			if (call != null)
				try {
					call.close();
				} catch (SQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "installJar", e.getMessage());
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
		}

	}

	/**
	 * Same upload as installJar() but through SQLJ.DB2_REPLACE_JAR, which takes only the jar bytes
	 * and jarID.
	 */
	@SuppressWarnings("static-access")
	private void replaceJAR() throws OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "replaceJAR",
					"Begin to replace WCC stored procedure jar file.");

		CallableStatement call = null;
		try {
			call = subsystem.getConnection().prepareCall("CALL SQLJ.DB2_REPLACE_JAR(?,?)");
			call.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			call.setString(2, this.jarID);
			call.execute();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Succeeded to replace WCC stored procedure jar file.");
		} catch (SQLException sqlce) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Failed to replace WCC stored procedure jar file.");

			throw new OSCSQLException(sqlce, new OSCMessage("04010201"), sqlce.getErrorCode(),
					sqlce.getSQLState());
		} finally {
			if (call != null)
				try {
					call.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
		}

	}

	/**
	 * Creates SYSPROC.OPT_EXECUTE_TASK from DDL whose {0} is filled with the WLM environment the
	 * user enters; returns whether the procedure was created.
	 */
	private boolean installSP() throws ConnectionFailException, OSCSQLException {

		String ddl = "CREATE PROCEDURE SYSPROC.OPT_EXECUTE_TASK( IN taskId INTEGER ) DYNAMIC RESULT SETS 0 PARAMETER CCSID UNICODE EXTERNAL NAME 'com.ibm.db2zos.osc.dc.wcc.OPT_EXECUTE_TASK.oPT_EXECUTE_TASK' LANGUAGE JAVA MODIFIES SQL DATA PARAMETER STYLE JAVA NOT DETERMINISTIC FENCED NO DBINFO COLLID NULLID WLM ENVIRONMENT {0} ASUTIME NO LIMIT STAY RESIDENT NO PROGRAM TYPE SUB SECURITY DB2 STOP AFTER SYSTEM DEFAULT FAILURES COMMIT ON RETURN NO INHERIT SPECIAL REGISTERS ";

		return installSP(DBCConstants.BIND_PACKAGE_PAGE_SPECIFY_WLMENV, ddl, "OPT_EXECUTE_TASK");
	}

	/**
	 * Creates SYSPROC.OPT_STAT_ADVICE the same way with its own prompt; it discards the boolean
	 * from installSP, so a cancelled dialog gives the caller no signal.
	 */
	private void installSCASP() throws ConnectionFailException, OSCSQLException {
		String ddl = " CREATE PROCEDURE SYSPROC.OPT_STAT_ADVICE\t\t\t"
				+ "         ( IN TBCREATOR VARCHAR(128), IN TBNAME VARCHAR(128), "
				+ "\t\t\tIN METHOD INTEGER, IN RESERVED INTEGER, OUT RETURN_CODE INTEGER, OUT XML_OUTPUT BLOB(64K), "
				+ "\t\t\tOUT XML_MESSAGE VARCHAR(4096) "
				+ "\t\t\t         )"
				+ "\t\t\t         DYNAMIC RESULT SETS 0"
				+ "\t\t\t         PARAMETER CCSID UNICODE"
				+ "\t\t\t         EXTERNAL NAME"
				+ "\t\t\t         'com.ibm.datatools.dsoe.sca.OPT_STAT_ADVICE.oPT_STAT_ADVICE'"
				+ "\t\t\t         LANGUAGE JAVA"
				+ "\t\t\t         MODIFIES SQL DATA"
				+ "\t\t\t         PARAMETER STYLE JAVA"
				+ "\t\t\t         NOT DETERMINISTIC"
				+ "\t\t\t         FENCED"
				+ "\t\t\t         NO DBINFO"
				+ "\t\t\t         COLLID NULLID"
				+ "\t\t\t         WLM ENVIRONMENT {0} "
				+ "\t         ASUTIME NO LIMIT"
				+ "\t\t\t         STAY RESIDENT NO"
				+ "\t\t\t         PROGRAM TYPE SUB"
				+ "\t\t\t         SECURITY DB2" + "\t\t\t         STOP AFTER SYSTEM DEFAULT FAILURES"
				+ "\t\t\t         COMMIT ON RETURN NO" + "\t\t\t         INHERIT SPECIAL REGISTERS;"
				+ "\t\t";

		installSP(DBCConstants.BIND_PACKAGE_PAGE_SPECIFY_SCA_WLMENV, ddl, "OPT_STAT_ADVICE");
	}

	/**
	 * Returns false without touching the database when the dialog is cancelled. Returns true only
	 * after the DDL runs and updateSPStatus records the procedure as present. Connection and SQL
	 * failures are logged and rethrown.
	 */
	private boolean installSP(final String inputDialogDesc, String spDDL, String spName)
			throws ConnectionFailException, OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installSP",
					"Begin to install WCC stored procedure.");
		// Ask the user for the WLM environment on the UI thread; null means cancelled
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

			public void run() {

				IInputValidator validator = new IInputValidator() {
					// JFace enables OK only when the validator returns null; blank input returns
					// an empty string, which keeps OK disabled without showing any error text.
					public String isValid(String arg) {
						String result = "";
						if (arg == null || "".equals(arg.trim())) {
							result = "";
						} else {
							result = null;
						}
						return result;
					}
				};

				// The dialog starts filled with WLMENVJU, the same value as DEFAULT_WLM.
				InputDialog dialog = new InputDialog(DBCUIUtil.getShell(),
						DBCConstants.DIALOG_COMFIRM, inputDialogDesc, "WLMENVJU", validator);
				if (dialog.open() == Window.OK) {
					WLM = dialog.getValue();

				} else {
					WLM = null;
				}
			}
		});
		// WLM is a field so the UI-thread Runnable can pass the answer back; syncExec has already
		// returned, so the value is set for this call.
		if (WLM == null) {
			return false;
		}
		// Every literal {0} is replaced; for example, a WLM of ABC makes the DDL read WLM
		// ENVIRONMENT ABC.
		spDDL = spDDL.replace("{0}", WLM);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(spDDL);
			sqlExecutor.executeUpdate();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Succeeded to install WCC stored procedure.");

			PackageManager.updateSPStatus(subsystem.getAlias(), subsystem.getConnection(),
					"SYSPROC", spName, true);
		} catch (ConnectionFailException cfe) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install WCC stored procedure.");
			throw cfe;
		} catch (OSCSQLException osce) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install WCC stored procedure.");
			throw osce;
		} finally {
			// The executor is released on every path, whether the update succeeds or fails.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return true;
	}

	/**
	 * Sizes the buffer from File.length() and reads INPUT_PATH/WCC/wccsp.jar into it. An
	 * IOException is only logged and the buffer is still returned; for example, a missing file
	 * gives length 0 and an empty array.
	 */
	private byte[] convertFile2ByteArray() {
		String jarName = DBCConstants.INPUT_PATH + File.separator + "WCC" + File.separator
				+ "wccsp.jar";
		File jarFile = new File(jarName);
		int length = (int) jarFile.length();
		byte[] jarByteArray = new byte[length];
		try {
			FileInputStream inputStream = new FileInputStream(jarName);
			inputStream.read(jarByteArray);
			inputStream.close();
		} catch (IOException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "convertFile2ByteArray",
						"Failed to convert wcc sp file to byte array.");
			}
		}

		return jarByteArray;
	}

	/**
	 * Component IDs to bind, handled in array order.
	 */
	private String[] names;
	/**
	 * When true, old package versions are dropped after each successful bind.
	 */
	private boolean freeOldVersion;
	/**
	 * Passed to the checkSP calls and to the WCC_SP package check.
	 */
	private boolean cache;
	/**
	 * Owner given to every bindPackage call; null when the shorter constructor is used.
	 */
	private String owner;
	/**
	 * Set to null when run() handles monitor cancellation.
	 */
	private IProgressMonitor monitor;
	/**
	 * ID under which the WCC jar is installed or replaced.
	 */
	private static final String jarID = "SYSPROC.DB2OSCWCC";
	private final String DEFAULT_WLM = "WLMENVJU";
	/**
	 * Holds the last WLM answer, starting at DEFAULT_WLM; a cancelled dialog sets it to null.
	 */
	private String WLM = DEFAULT_WLM;
	private static final String className = BindPackageThread.class.getName();
}
