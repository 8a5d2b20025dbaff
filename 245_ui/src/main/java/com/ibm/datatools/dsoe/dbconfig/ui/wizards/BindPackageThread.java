/*
 * Runs on a background thread to bind the chosen packages on one subsystem, one after another, and
 * then to bring the recorded package status up to date. Before a WCC, WIA or WSA package is first
 * bound, it creates any missing indexes on that component's tables. The WCC_SP package also needs
 * the OSC_EXECUTE_TASK and OSC_RUNSQL stored procedures; the user may be asked for a WLM
 * environment so the first can be created. After binding, and only if BASIC is bound, every
 * package with no recorded status is checked again and the cache is updated. Last come the explain
 * table check and a button refresh on the page. All dialogs and page updates go through syncExec,
 * so the worker waits until each UI step ends.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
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

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * The class is a thread used to bind packages.
 */
public class BindPackageThread extends SubsystemThread {

	/**
	 * Used as the class name in every trace and log call below.
	 */
	private static final String className = BindPackageThread.class.getName();

	/**
	 * The same jar ID is passed to both DB2_INSTALL_JAR and DB2_REPLACE_JAR, so a replace acts on
	 * the jar that an install call registered.
	 */
	private static final String jarID = "SYSPROC.DB2OSCWCC";

	/**
	 * Constructor.
	 * 
	 * @param subsystem
	 *            the subsystem
	 * @param page
	 *            the bind package page
	 * @param names
	 *            the array of package names
	 * @param freeOldVersion
	 *            whether to free the old package versions
	 */
	public BindPackageThread(Subsystem subsystem, BindPackagePage page, String[] names,
			boolean freeOldVersion) {
		// The constructor only stores its arguments; run reads them later, and names is bound in
		// array order.
		this.setName("Bind Package Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.names = names;
		this.freeOldVersion = freeOldVersion;
	}

	/**
	 * run works in three phases: bind each name, re-check all package status when BASIC is bound,
	 * then check explain tables and refresh the buttons. A failure in the first phase is reported,
	 * and the later phases still run.
	 */
	@Override
	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "run()", "Enter the method run()");

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "run()", "disable the bind button and owner text, show progress bar");

		// The owner is read once, before any package is bound, so every package in this run is
		// bound with the same owner.
		String owner = ((BindPackagePage) (this.page)).owner;

		// When the wizard asks for a status refresh, useCache is false, so the stored procedure
		// and package checks below skip cached results.
		boolean useCache = !((SubsystemWizard) this.page.getWizard()).refreshStatus;

		// bind each package
		try {

			// The try block encloses the whole loop, so a DSOEException from any package ends the
			// loop and leaves the remaining names unbound.
			for (int i = 0; i < this.names.length; i++) {
				String progress = DBCConstants.BINDPKG_PROGRESS_LABEL + " "
						+ DBCFGUtil.getComponentName(names[i]);
				this.showProgressBar(progress);
                // True only for version 8 in CM mode; it selects the shorter WSA index definitions
                // in createWSAIndexes.
                Boolean isV8CM = false;
                if (this.subsystem.getVersion() == 8 && this.subsystem.isCmMode())
                		isV8CM = true;
				// before binding, create the missing indexes if the package is not bound yet
				if ("WCC".equals(names[i])) {
					// The check passes false for the cache, so it asks the database directly;
					// indexes are added only for a package not yet bound, and an index failure is
					// logged without stopping the bind.
					if(!PackageManager.check(this.subsystem.getAlias(), this.subsystem.getConnection(), names[i], false)) {
						try {
							createWCCIndexes(this.subsystem, names[i]);
						} catch (Exception e) {
							DBCUIUtil.traceOnly(className, "run()", "Failed to create WCC new Index: " + e.getMessage());
							DBCUIPlugin.writeLog(e);
						}
					}
				} else if("WIA".equals(names[i])){
					// Same rule as for WCC: WIA indexes are created only while the WIA package is
					// unbound, and failures are logged only.
					if(!PackageManager.check(this.subsystem.getAlias(), this.subsystem.getConnection(), names[i], false)) {
						try {
							createWIAIndexes(this.subsystem, names[i]);
						} catch (Exception e) {
							DBCUIUtil.traceOnly(className, "run()", "Failed to create WIA new index: " + e.getMessage());
							DBCUIPlugin.writeLog(e);
						}
					}
				} else if("WSA".equals(names[i])){
					// WSA indexes depend on isV8CM, because CM mode gets index definitions with
					// fewer columns.
					if(!PackageManager.check(this.subsystem.getAlias(), this.subsystem.getConnection(), names[i], false)) {
						try {
							createWSAIndexes(this.subsystem, names[i], isV8CM);
						} catch (Exception e) {
							DBCUIUtil.traceOnly(className, "run()", "Failed to create WSA new index: " + e.getMessage());
							DBCUIPlugin.writeLog(e);
						}
					}
				}
			
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()", "Begin to bind package " + names[i]);
				// Old versions are dropped only when the bind itself succeeded, because dropOld is
				// not reached if bindPackage throws.
				try {
						this.subsystem.bindPackage(owner, names[i]);
						if (freeOldVersion)
							PackageManager.dropOld(this.subsystem.getAlias(), this.subsystem.getConnection(), names[i]);
		    } catch (DSOEException ex) {
				// For resource ID 17020203 the package is dropped and marked UNBOUND in the
				// subsystem and the cache. A failed drop is only logged, so the UNBOUND marking
				// still happens.
				if(ex.getOSCMessage().getResourceID().equals("17020203")) {
					        try {
							PackageManager.drop(this.subsystem.getAlias(), this.subsystem.getConnection(), names[i]);
						     } catch (DSOEException e) {
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.exceptionLogTrace(e, className, "run()", "Failed to drop package " + names[i]);
						       }
							this.subsystem.setPkgBound(names[i], false);
							SubsystemUtil.updateDBInfoCache(this.subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX, 
								DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);
				}
					// Every DSOEException is rethrown, whatever its ID, so the outer catch reports
					// it and the loop stops.
					throw ex;
				}
				// WCC_SP counts as bound only when its stored procedures also exist, so it gets
				// extra checks after the bind.
				if ("WCC_SP".equals(names[i])) {
					HashMap map = this.subsystem.getPkgBoundMap();
					// The procedure flags are re-read only when BASIC is bound and WCC_SP has no
					// entry in the bound map; otherwise the flags already held by the subsystem
					// are used as they are.
					if (this.subsystem.isPkgBound("BASIC") && map.get(names[i])==null) {
				    	boolean b1 = PackageManager.checkSP(this.subsystem.getAlias(), this.subsystem
							.getConnection(), "SYSPROC", "OSC_EXECUTE_TASK", useCache);
						
						boolean b3 = false;
						// Below version 8, or at version 8 in CM mode, OSC_RUNSQL is not looked up
						// and is taken as present; for example version 8 in CM mode gives b3 =
						// true without a query.
						if ((this.subsystem.getVersion() < 8)
								|| (this.subsystem.getVersion() == 8 && this.subsystem.isCmMode())) {
							b3 = true;
						} else {
							b3 = PackageManager.checkSP(this.subsystem.getAlias(), this.subsystem
									.getConnection(), "SYSPROC", "OSC_RUNSQL", useCache);
						}
					
						this.subsystem.setWccSpExist(b1);
						this.subsystem.setWccSp2Exist(b3);
					}
						//check if osc_execute_task existed
						if (!this.subsystem.isWccSpExist()) {
							// installSP asks the user for a WLM environment; if the user cancels
							// it returns false, and the flag stays false.
							this.subsystem.setWccSpExist(installSP(progress));
						}

						// the WCC_SP package has just been bound
						this.subsystem.setWccSpPackageExist(true);

						//check if osc_runsql existed
						if (!this.subsystem.isWccSp2Exist()) {
							// The warning gets the procedure name and DSNTIJOS as message
							// arguments; if loading the text fails, msg stays empty and the dialog
							// is still shown.
							DBCFGMessage message = new DBCFGMessage("99010314", new String[] {
									"SYSPROC.OSC_RUNSQL", "DSNTIJOS" });
							String msg = "";
							try {
								msg = ResourceReader.getResource(message);
							} catch (DSOEException ex) {
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.exceptionLogTrace(ex, className, "run()", "Failed to load message for 99010314");
							}

							// A final copy is needed because the anonymous Runnable below can only
							// capture final locals.
							final String msgg = msg;
							// A cancelled thread returns here, before it blocks on a dialog, and
							// skips every later phase.
							if(this.isCanceled()) {
								 return;
							}

							// syncExec blocks this thread until the user closes the warning; the
							// progress bar is stopped and then restarted so that it does not run
							// behind the dialog.
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									stopProgressBar();
									MessageDialog.openWarning(page.getShell(),
											DBCConstants.DIALOG_WARNING, msgg);
									showProgressBar(progress);
								}
							});
						}
						// The package is marked bound only when both procedures exist; if
						// OSC_RUNSQL is missing it is recorded as unbound and UNBOUND, even though
						// the bind just succeeded.
						this.subsystem.setPkgBound(names[i], this.subsystem.isWccSp2Exist()
								&& this.subsystem.isWccSpExist());
						Boolean wcc_spStatus = this.subsystem.isWccSp2Exist() && this.subsystem.isWccSpExist();
	                    if(wcc_spStatus) {
	                    	SubsystemUtil.updateDBInfoCache(this.subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX, 
	    							DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
	                    }
	                    else {
	                    	SubsystemUtil.updateDBInfoCache(this.subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX, 
	    							DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);
	                    }
						// After a bind, the package's authorization ID list is reset to an empty
						// list.
						this.subsystem.setPkgAuthIds(names[i], new ArrayList());
					
		    
				} else {
					// Any package other than WCC_SP is marked bound and CORRECT as soon as
					// bindPackage returns without error.
					this.subsystem.setPkgBound(names[i], true);
					SubsystemUtil.updateDBInfoCache(this.subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX, 
							DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
					this.subsystem.setPkgAuthIds(names[i], new ArrayList());
				}
		
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run()",
							"Succeeded to bind package " + names[i]);

				// Cancelling between packages stops the loop and also skips the status re-check
				// and the button refresh.
				if(this.isCanceled()) {
					 return;
				}

				// The page is refreshed after each package, so its status display keeps up as the
				// loop goes on.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						((BindPackagePage) page).refreshPkgStatus();
					}
				});
			}

		} catch (DSOEException e1) {
			// Exceptions whose message has one of three known substrings are rebuilt from their
			// cause and given the invalid-DDM description; all others are passed on unchanged.
			DSOEException e = e1;
			String msg = e.getMessage();
			if (msg != null
					&& (msg.indexOf("The DDM command is invalid") != -1
							|| msg.indexOf("UNSUCCESSFUL EXECUTION CAUSED BY AN UNAVAILABLE RESOURCE") != -1 || msg
							.indexOf("AN UPDATE, INSERT, OR SET VALUE IS NULL") != -1)) {
				e = new DSOEException(e.getCause());
				e.setDescription(DBCConstants.BIND_PACKAGE_INVALID_DDM);
			}
			error(e);
		} catch (Exception e) {
			// Any other exception, runtime ones included, is also passed to error, so execution
			// still goes on to the status re-check.
			error(e);
		}

		/* find out what packages are bound in the subsystem */
		try {
			// This re-check runs even when binding failed part way, but only if BASIC is bound.
			if (this.subsystem.isPkgBound("BASIC")) {
				this.showProgressBar(DBCConstants.SUBSYSTEM_WIZARD_CHECK_PKG);
				String[] NAMES = DBCFGUtil.getPackageList(subsystem);
				for (int k = 0; k < NAMES.length; k++) {
					String name = NAMES[k];
					boolean b = false;

					HashMap map = this.subsystem.getPkgBoundMap();
					// Only packages with no entry in the bound map are checked; any package that
					// already has a status keeps it.
					if (map.get(name)==null) {
						if ("WCC_SP".equals(name)) {
							boolean b1 = PackageManager.checkSP(this.subsystem.getAlias(), this.subsystem
									.getConnection(), "SYSPROC", "OSC_EXECUTE_TASK", useCache);
							boolean b2 = PackageManager.check(this.subsystem.getAlias(), this.subsystem
									.getConnection(), name, useCache);
							boolean b3 = false;
							if ((this.subsystem.getVersion() < 8)
									|| (this.subsystem.getVersion() == 8 && this.subsystem.isCmMode())) {
								b3 = true;
							} else {
								b3 = PackageManager.checkSP(this.subsystem.getAlias(), this.subsystem
										.getConnection(), "SYSPROC", "OSC_RUNSQL", useCache);
							}
							// WCC_SP is bound only if OSC_EXECUTE_TASK, the package itself and
							// OSC_RUNSQL (or the version exemption) are all present; each part is
							// also stored on the subsystem on its own.
							b = b1 && b2 && b3;							
							this.subsystem.setWccSpExist(b1);
							this.subsystem.setWccSpPackageExist(b2);
							this.subsystem.setWccSp2Exist(b3);
							this.subsystem.setPkgBound(name, b);
							  if(b) {
								   SubsystemUtil.updateDBInfoCache(this.subsystem, name + DBCConstants.PACKAGE_SUFFIX, 
											DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
							  }
							  else {
								   SubsystemUtil.updateDBInfoCache(this.subsystem, name + DBCConstants.PACKAGE_SUFFIX, 
											DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);
							  }
							this.subsystem.setPkgAuthIds(name, new ArrayList());
            			} else {
                           // The cache flag is the same value as useCache, so a requested refresh
                           // forces a fresh check of the database here too.
                           b = PackageManager.check(this.subsystem.getAlias(), this.subsystem.getConnection(), name, 
                        		   !((SubsystemWizard) this.page.getWizard()).refreshStatus);
						   this.subsystem.setPkgBound(name, b);
						   if(b) {
							   SubsystemUtil.updateDBInfoCache(this.subsystem, name + DBCConstants.PACKAGE_SUFFIX, 
										DBObjectType.PACKAGE, DBObjectStatusType.CORRECT, null);
						   }
						   else {
							   SubsystemUtil.updateDBInfoCache(this.subsystem, name + DBCConstants.PACKAGE_SUFFIX, 
										DBObjectType.PACKAGE, DBObjectStatusType.UNBOUND, null);
						   }
						   this.subsystem.setPkgAuthIds(name, new ArrayList());

					    }
					}
					// Cancel is checked once per listed package, before the page refresh for that
					// package.
					if(this.isCanceled()) {
						 return;
					}

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							((BindPackagePage) page).refreshPkgStatus();
						}
					});
				}
			}
		} catch (DSOEException e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			error(e);
		}

		// The user page is added to the wizard's visible pages only once; the contains check stops
		// duplicates when this thread runs again.
		SubsystemWizard wizard = (SubsystemWizard) this.page.getWizard();
		if (!wizard.visiblePages.contains(wizard.userPage))
			wizard.visiblePages.add(wizard.userPage);

		// check the explain table status
		if (subsystem.isPkgBound("BASIC")
				&& subsystem.getExplainStatus() != StatusType.YES) {
			try {
				this.checkExplainTableStatus();
			}
			catch(DSOEException e) {
				// Failures from the explain check are reported and logged, and control still
				// reaches the final button refresh.
				this.error(e);
				if(DBCUIUtil.isLogEnabled()||DBCUIUtil.isTraceEnabled()){
					DBCUIUtil.exceptionLogTrace(e, BindPackageThread.class.getName(), 
							"run()",  "Failed to Check Explain Table Status " + e.getMessage());
			   }
			} catch (Exception e) {
				this.error(e);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, className, "run()", e.getMessage());
			}
		} else {
			this.stopProgressBar();
		}

		// After a cancel the button state is left as it was.
		if(this.isCanceled()) {
			 return;
		}

		// refresh the button status
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				((BindPackagePage) page).refreshButtonStatus();
			}
		});
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitTraceOnly(className, "run()", "Exit the method run()");
	}

	/**
	 * install WCC stored procedure jar file
	 * 
	 * @throws OSCSQLException
	 */
	private void installJar() throws OSCSQLException {
		// Installs the WCC stored procedure jar by calling SQLJ.DB2_INSTALL_JAR with the jar
		// bytes, the jar ID and 0 as the third argument.
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installJar",
					"Begin to install WCC stored procedure jar file.");
		CallableStatement callStmt = null;
		try {	
				// The call is prepared on the subsystem's own connection, so it runs under the
				// same session as the binds.
				callStmt = this.subsystem.getConnection().prepareCall("CALL SQLJ.DB2_INSTALL_JAR(?,?,?)");
				// The jar bytes are read from disk again for each call through
				// convertFile2ByteArray.
				callStmt.setBlob(1, OSCLobFactory.createBlob(this.convertFile2ByteArray()));
				callStmt.setString(2, BindPackageThread.jarID);
				callStmt.setInt(3, 0);
				callStmt.execute();	
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "installJar",
							"Succeeded to install WCC stored procedure jar file.");
		} catch (SQLException e) {
			// Error code -601, which the trace treats as the jar already existing, is handled by
			// calling replaceJAR instead; any other SQL error becomes an OSCSQLException with
			// resource 04010201.
			if (e.getErrorCode() == -601) {
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "installJar", "The jar already existed, try to replace it.");
				replaceJAR();
				return;
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "installJar",
							"Failed to install WCC stored procedure jar file.");
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
						.getSQLState());
			}
		} finally {
			// The statement is closed on every path; a failure to close is also turned into an
			// OSCSQLException with the same resource ID.
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "installJar", e.getMessage());
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
							.getSQLState());
				}
			}
		}
	}

	/**
	 * replace WCC stored procedure jar file
	 * 
	 * @throws OSCSQLException
	 */
	private void replaceJAR() throws OSCSQLException {
		// Replaces the registered jar by calling SQLJ.DB2_REPLACE_JAR with fresh bytes from the
		// jar file and the same jar ID.
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "replaceJAR",
					"Begin to replace WCC stored procedure jar file.");
		CallableStatement callStmt = null;
		try {
			callStmt = this.subsystem.getConnection().prepareCall("CALL SQLJ.DB2_REPLACE_JAR(?,?)");
			callStmt.setBlob(1, OSCLobFactory.createBlob(this.convertFile2ByteArray()));
			callStmt.setString(2, BindPackageThread.jarID);
			callStmt.execute();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Succeeded to replace WCC stored procedure jar file.");
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Failed to replace WCC stored procedure jar file.");
			// All SQL failures here, including failures to close, are rethrown as OSCSQLException
			// with resource 04010201, together with the SQL error code and state.
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
					.getSQLState());
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
							.getSQLState());
				}
			}
		}
	}

	/**
	 * install WCC_SP store procedure
	 * 
	 * @return true, if WCC_SP is installed successfully.
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private boolean installSP(String progress) throws ConnectionFailException, OSCSQLException {
		// Creates the OSC_EXECUTE_TASK stored procedure after asking for a WLM environment;
		// returns false only when the user cancels the dialog.
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "installSP",
					"Begin to install WCC stored procedure.");
		// The progress bar is stopped first, because a modal dialog is about to open.
		this.stopProgressBar();
		// ask for the WLM environment
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				IInputValidator validator = new IInputValidator() {

					// For JFace, a non-null result marks input as invalid, so blank or all-space
					// text returns an empty message and disables OK, while null accepts the input.
					public String isValid(String newText) {
						if (newText == null || "".equals(newText.trim()))
							return "";
						else
							return null;
					}
				};

				// The dialog always starts with DEFAULT_WLM, not with a value entered earlier.
				InputDialog dialog = new InputDialog(page.getShell(),
						DBCConstants.DIALOG_COMFIRM,
						DBCConstants.BIND_PACKAGE_PAGE_SPECIFY_WLMENV, DEFAULT_WLM, validator);
				if (dialog.open() == Window.OK) {
					WLM = dialog.getValue();
				} else {
					WLM = null;
				}
			}			
		});

		// On cancel no DDL is run, and the progress bar stays stopped.
		if (WLM == null) {
			return false;
		}

		showProgressBar(progress);

		// The entered WLM name goes into the WLM ENVIRONMENT clause exactly as typed; the
		// procedure runs a Java method under collection NULLID.
		String ddl = "CREATE PROCEDURE SYSPROC.OSC_EXECUTE_TASK( IN taskId INTEGER ) "
				+ "DYNAMIC RESULT SETS 0 "
				+ "PARAMETER CCSID UNICODE "
				
				+ "EXTERNAL NAME 'com.ibm.db2zos.osc.dc.wcc.OSC_EXECUTE_TASK.oSC_EXECUTE_TASK' "
				+ "LANGUAGE JAVA "
				+ "MODIFIES SQL DATA "
				+ "PARAMETER STYLE JAVA "
				+ "NOT DETERMINISTIC "
				+ "FENCED NO "
				+ "DBINFO "
				
				+ "COLLID NULLID "
				+ "WLM ENVIRONMENT " + WLM + " "
				+ "ASUTIME NO LIMIT "
					
				+ "STAY RESIDENT NO "
				+ "PROGRAM TYPE SUB "
				+ "SECURITY DB2 "
				+ "STOP AFTER SYSTEM DEFAULT FAILURES "
				+ "COMMIT ON RETURN NO " + "INHERIT SPECIAL REGISTERS ";

		// The executor is released in the finally block on both success and failure.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(this.subsystem.getConnection());
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Succeeded to install WCC stored procedure.");
			// The procedure is recorded as present only after the CREATE has run without error.
			PackageManager.updateSPStatus(this.subsystem.getAlias(), this.subsystem.getConnection(), 
					"SYSPROC", "OSC_EXECUTE_TASK", true);
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install WCC stored procedure.");
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install WCC stored procedure.");
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return true;
	}

	/**
	 * convert the WCC stored procedure jar file to byte array
	 */
	private byte[] convertFile2ByteArray() {
		// The jar is read from INPUT_PATH/WCC/wccsp.jar.
		String parName = DBCConstants.INPUT_PATH + File.separator + "WCC" + File.separator
				+ "wccsp.jar";
		File par_file = new File(parName);
		// The buffer size comes from File.length, so a missing file gives length 0 and an empty
		// array.
		int length = (int) par_file.length();
		byte[] parByteArray = new byte[length];
		try {
			FileInputStream inputStream = new FileInputStream(parName);

			// A single read call fills the buffer; an IOException is logged, and the array is
			// returned as it stands.
			inputStream.read(parByteArray);
			inputStream.close();
		} catch (IOException ioe) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ioe, className, "convertFile2ByteArray",
						"Failed to convert wcc sp file to byte array.");
		}

		return parByteArray;
	}
	/**
	 * Package names to bind, handled in array order by run.
	 */
	private String[] names;

	/**
	 * When true, old package versions are dropped after each bind that succeeds.
	 */
	private boolean freeOldVersion;

	/**
	 * Value that prefills the WLM environment dialog in installSP.
	 */
	private final String DEFAULT_WLM = "WLMENVJU";
	/**
	 * Written on the UI thread inside installSP and read by the worker thread afterwards; it is
	 * null after the user cancels.
	 */
	private String WLM = DEFAULT_WLM;

	/**
	 * Runs one DDL statement and commits it at once. SQL, connection and OSC errors are only
	 * logged, so one failed index does not stop the others from being created.
	 */
	private		void executeQuery(Subsystem subsystem, String query) {
		 DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem.getConnection());
			try {
				executor.setSQLStatement(query);
				executor.executeUpdate();
				subsystem.getConnection().commit();
			} catch (SQLException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(e, className, "executeQuery", "Failed to create index while executing: " + query);
			} catch (ConnectionFailException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(e, className, "executeQuery", "Failed to create index while executing: " + query);
			} catch (OSCSQLException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(e, className, "executeQuery", "Failed to create index while executing: " + query);
			} finally {
				if (executor != null)
					SQLExecutorFactory.releaseSQLExecutor(executor);
			}
	}

	/**
	 * For each of the three DB2OSC WSA tables that exists, creates its one index if that index is
	 * missing. In CM mode the index has a different name and leaves out TBCREATOR (or DBNAME for
	 * DSN_WSA_TABLES).
	 */
	private void createWSAIndexes(Subsystem subsystem, String packageName, Boolean isV8CM) throws DSOEException, ConnectionFailException, StaticSQLExecutorException {
		//Check if DSN_WSA_INDEXES exist!
		String[] tablenames = {"DSN_WSA_INDEXES", "DSN_WSA_COLUMNS", "DSN_WSA_TABLES"};
		Boolean tableExists = false, indexExists = false;
		for (int t=0; t<tablenames.length;t++) {

			tableExists = TableManager.isTableExist(subsystem.getConnection(),
					tablenames[t], "DB2OSC");
			if (tableExists) {
				if (tablenames[t].equalsIgnoreCase("DSN_WSA_INDEXES")) {
					// The CM and non-CM index names differ, so each mode checks only for its own
					// index; for example non-CM mode looks for DSN_WSA_INDEX_IDX2 on TBNAME,
					// TBCREATOR and SESSIONID.
					if (isV8CM){
						indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_INDEX_I2", "DB2OSC", "DSN_WSA_INDEXES", "DB2OSC");
			 	    	if (!indexExists) {
			 	    		String query = "CREATE INDEX DB2OSC.DSN_WSA_INDEX_I2 ON DB2OSC.DSN_WSA_INDEXES" + 
			 	    				 "( TBNAME ASC," +
			 	    				 " SESSIONID ASC )";
			 	    		executeQuery(subsystem, query);
						}
					}
					else {
						indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_INDEX_IDX2", "DB2OSC", "DSN_WSA_INDEXES", "DB2OSC");
		 	    		if (!indexExists) { 				 
		 	    			String query = "CREATE INDEX DB2OSC.DSN_WSA_INDEX_IDX2 ON DB2OSC.DSN_WSA_INDEXES " +  
		 	    				 "( TBNAME ASC," +
		 	    				 " TBCREATOR ASC," + 
		 	    				 " SESSIONID ASC )";
	 	    				executeQuery(subsystem, query);
		 	    		}
					}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WSA_COLUMNS"))
				{
					// In CM mode the columns index covers TBNAME, SESSIONID and COLNO; otherwise
					// TBCREATOR is added as the second key.
					if(isV8CM) {
						indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_COLUMNS_I", "DB2OSC", "DSN_WSA_COLUMNS", "DB2OSC");
			 			if (!indexExists) { 				 
			 			String query = "CREATE INDEX DB2OSC.DSN_WSA_COLUMNS_I ON DB2OSC.DSN_WSA_COLUMNS " +  
			 				 "( TBNAME ASC," +
			 				 " SESSIONID ASC," +
			 				 " COLNO ASC)";
			 			executeQuery(subsystem, query);
						}
					}
					else {
		 				indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_COLUMNS_IDX", "DB2OSC", "DSN_WSA_COLUMNS", "DB2OSC");
						if (!indexExists) { 				 
							String query = "CREATE INDEX DB2OSC.DSN_WSA_COLUMNS_IDX ON DB2OSC.DSN_WSA_COLUMNS " +  
								 "( TBNAME ASC," +
								 "TBCREATOR ASC," +
								 "SESSIONID ASC, " + 
								 "COLNO ASC)";
							executeQuery(subsystem, query);
						}
					}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WSA_TABLES")) {
					// In CM mode the tables index covers TSNAME and SESSIONID; otherwise DBNAME
					// comes between them.
					if(isV8CM) {
		 				indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_TABLES_I2", "DB2OSC", "DSN_WSA_TABLES", "DB2OSC");
				 		if (!indexExists) { 				 
				 			String query = "CREATE INDEX DB2OSC.DSN_WSA_TABLES_I2 ON DB2OSC.DSN_WSA_TABLES " +  
				 				 "( TSNAME ASC," +
				 				 " SESSIONID ASC)" ; 
				 			executeQuery(subsystem, query);
				 		}
					}
					else {  
		 				indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WSA_TABLES_IDX2", "DB2OSC", "DSN_WSA_TABLES", "DB2OSC");
			 	    	if (!indexExists) { 				 
			 	    		String query = "CREATE INDEX DB2OSC.DSN_WSA_TABLES_IDX2 ON DB2OSC.DSN_WSA_TABLES" +  
			 	    				 " ( TSNAME ASC," +
			 	    				 " DBNAME ASC," + 
			 	    				 " SESSIONID ASC)" ;      				 
			 	    		executeQuery(subsystem, query);  
			 	    	}
					}		
				}
			}
		}
	
	}

	/**
	 * Adds one index to each of two DB2OSC WCC tables, but only to tables that exist and only
	 * where that index is missing.
	 */
	private void createWCCIndexes(Subsystem subsystem, String packageName) throws DSOEException, ConnectionFailException, StaticSQLExecutorException {
		String[] tablenames = {"DSN_WCC_TASKS", "DSN_WCC_EV_HISTORY"};
		Boolean tableExists = false, indexExists = false;
		for (int t=0; t<tablenames.length;t++) {
			tableExists = TableManager.isTableExist(subsystem.getConnection(),
					tablenames[t], "DB2OSC");
			// This unbraced if governs the whole else-if chain, so a missing table skips both
			// branches.
			if (tableExists) 
				if (tablenames[t].equalsIgnoreCase("DSN_WCC_TASKS")){
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WCC_TASKS_IDX4", "DB2OSC", "DSN_WCC_TASKS", "DB2OSC");
		 	    	if (!indexExists) { 
						String query = "CREATE INDEX DB2OSC.DSN_WCC_TASKS_IDX4 ON DB2OSC.DSN_WCC_TASKS" + 
							 "(TYPE ASC, TASKID DESC)";
						executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WCC_EV_HISTORY")) {
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WCC_EVH_IDX2", "DB2OSC", "DSN_WCC_EV_HISTORY", "DB2OSC");					
					if (!indexExists) { 				 
						String query = "CREATE INDEX DB2OSC.DSN_WCC_EVH_IDX2 ON DB2OSC.DSN_WCC_EV_HISTORY" +  
							 "(TASKID ASC, WLID ASC, BEGINTS ASC, ENDTS DESC)";
						executeQuery(subsystem, query);
					}
				}
		}
	}
	/**
	 * Works through nine DB2OE WIA tables. For each table that exists, it checks every required
	 * index on its own and creates the missing ones, so a partly indexed table is completed.
	 */
	private void createWIAIndexes(Subsystem subsystem, String packageName) throws DSOEException, ConnectionFailException, StaticSQLExecutorException {
		//Check if DSN_WIA_XXX index exists on the table, if not create the required index!
		String[] tablenames = {"DSN_WIA_COL_REF", "DSN_WIA_TAB_REF", "DSN_WIA_KEYS", "DSN_WIA_TABREF_IDX", "DSN_WIA_GBOBDIST",
				               "DSN_WIA_PREDICATE", "DSN_WIA_STMT", "DSN_WIA_TABLES", "DSN_WIA_INDEXES"}; 
		Boolean tableExists = false, indexExists = false;
		for (int t=0; t<tablenames.length;t++) {
			tableExists = TableManager.isTableExist(subsystem.getConnection(),
					tablenames[t], "DB2OE");
			if (tableExists) {
				// DSN_WIA_COL_REF gets two indexes, one keyed on TAB_REF_ID and one on
				// PREDICATE_ID, each followed by COLUMN_ID.
				if (tablenames[t].equalsIgnoreCase("DSN_WIA_COL_REF")) {
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_COLRF_IDX5", "DB2OE", "DSN_WIA_COL_REF", "DB2OE");
					if (!indexExists) {
						 String query = "CREATE INDEX DB2OE.DSN_WIA_COLRF_IDX5 ON DB2OE.DSN_WIA_COL_REF " +
							"( TAB_REF_ID ASC," +
							" COLUMN_ID ASC)";
						 executeQuery(subsystem, query);
					}
		 	    	indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_COLRF_IDX6", "DB2OE", "DSN_WIA_COL_REF", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_COLRF_IDX6 ON DB2OE.DSN_WIA_COL_REF " + 
	 				 			"( PREDICATE_ID ASC, " + 
	 				 			"COLUMN_ID ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_TAB_REF")) {
		 			indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TABRF_IDX4", "DB2OE", "DSN_WIA_TAB_REF", "DB2OE");
		 	    	if (!indexExists) { 				 
		 	    		String query = "CREATE INDEX DB2OE.DSN_WIA_TABRF_IDX4 ON DB2OE.DSN_WIA_TAB_REF " +
		 				"( STMT_ID ASC," +
		 				" QBLOCKNO ASC)";
		 	    		executeQuery(subsystem, query);
		 	    	}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TABRF_IDX5", "DB2OE", "DSN_WIA_TAB_REF", "DB2OE");
		 	    	if (!indexExists) {				 
		 	    		String query = "CREATE INDEX DB2OE.DSN_WIA_TABRF_IDX5 ON DB2OE.DSN_WIA_TAB_REF " +
				 			"( WINNER_INDEX_ID ASC," +
				 			" STMT_ID ASC) ";
		 	    		executeQuery(subsystem, query);
		 	    	}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TABRF_IDX6", "DB2OE", "DSN_WIA_TAB_REF", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_TABRF_IDX6 ON DB2OE.DSN_WIA_TAB_REF " +
	 					"( STMT_ID ASC," +
	 					" ID ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TABRF_IDX7", "DB2OE", "DSN_WIA_TAB_REF", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_TABRF_IDX7 ON DB2OE.DSN_WIA_TAB_REF " + 
	 				 			"(STMT_ID ASC," +
	 				 			" TABLE_ID ASC," +
	 				 			" ID ASC," +
	 				 			" WINNER_INDEX_ID ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_KEYS")) {
		 			indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_KEYS_IDX2", "DB2OE", "DSN_WIA_KEYS", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_KEYS_IDX2 ON DB2OE.DSN_WIA_KEYS " +
	 					"(INDEX_ID ASC," +
	 					" COLUMN_ID ASC," +
	 					" SEQUENCE ASC," +
	 					" ORDER ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_TABREF_IDX")) {
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TRIDX_IDX3", "DB2OE", "DSN_WIA_TABREF_IDX", "DB2OE");
					if (!indexExists) { 
						 String query = "CREATE INDEX DB2OE.DSN_WIA_TRIDX_IDX3 ON DB2OE.DSN_WIA_TABREF_IDX " +
						 	"( TAB_REF_ID ASC," +
						 	"INDEXES_ID ASC)";
						 executeQuery(subsystem, query);
					}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TRIDX_IDX4", "DB2OE", "DSN_WIA_TABREF_IDX", "DB2OE");
					if (!indexExists) { 
						String query = "CREATE INDEX DB2OE.DSN_WIA_TRIDX_IDX4 ON DB2OE.DSN_WIA_TABREF_IDX " + 
						"( REPLACE_BY_IDX_ID ASC)";					
						executeQuery(subsystem, query);
				 }
	 	    	indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TRIDX_IDX5", "DB2OE", "DSN_WIA_TABREF_IDX", "DB2OE");
	 	    	if (!indexExists) { 
		 			String query = "CREATE INDEX DB2OE.DSN_WIA_TRIDX_IDX5 ON DB2OE.DSN_WIA_TABREF_IDX " + 
		 				 "( TAB_REF_ID ASC," +
		 				 " INDEXES_ID ASC," + 
		 				 " REPLACE_BY_IDX_ID ASC)";	
		 			executeQuery(subsystem, query);
	 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_GBOBDIST")) {
		 	    	indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_GBOBD_IDX4", "DB2OE", "DSN_WIA_GBOBDIST", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_GBOBD_IDX4 ON DB2OE.DSN_WIA_GBOBDIST " +
	 				 "( STMT_ID ASC," +
	 				 " QBLOCKNO ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_GBOBD_IDX5", "DB2OE", "DSN_WIA_GBOBDIST", "DB2OE");
		 	    	if (!indexExists) { 
			 			String query = "CREATE INDEX DB2OE.DSN_WIA_GBOBD_IDX5 ON DB2OE.DSN_WIA_GBOBDIST" +
				 			"(COL_SEQ_ID ASC)" ; 
			 			executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_PREDICATE")) {
	 			indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_PRED_IDX3", "DB2OE", "DSN_WIA_PREDICATE", "DB2OE");
	 	    		if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_PRED_IDX3 ON DB2OE.DSN_WIA_PREDICATE" +
	 				 		"(STMT_ID ASC," +
	 				 		" QBLOCKNO ASC)";
	 	    			executeQuery(subsystem, query);
	 	    		}
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_PRED_IDX4", "DB2OE", "DSN_WIA_PREDICATE", "DB2OE");
		 	    	if (!indexExists) { 
	 			 		String query = "CREATE INDEX DB2OE.DSN_WIA_PRED_IDX4 ON DB2OE.DSN_WIA_PREDICATE" + 
	 				 		"( STMT_ID ASC," +
	 				 		" SESSION_ID ASC," +
	 				 		" ID ASC," +
	 				 		" TYPE ASC," +
	 				 		" FILTER_FACTOR ASC)";
	 			 		executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_STMT")) {
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_STMT_IDX3", "DB2OE", "DSN_WIA_STMT", "DB2OE");
					if (!indexExists) { 
						 String query = "CREATE INDEX DB2OE.DSN_WIA_STMT_IDX3 ON DB2OE.DSN_WIA_STMT" +
						 "( SESSION_ID ASC," +
						 " ID ASC," + 
						 " FREQUENCY ASC)";
						 executeQuery(subsystem, query);
					}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_TABLES")) {
		 			indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_TABLE_IDX3", "DB2OE", "DSN_WIA_TABLES", "DB2OE");
		 	    	if (!indexExists) { 
		 	    		String query = "CREATE INDEX DB2OE.DSN_WIA_TABLE_IDX3 ON DB2OE.DSN_WIA_TABLES" + 
			 				 "(ID ASC, PRIORITY ASC)";
		 	    		executeQuery(subsystem, query);
		 	    	}
				}
				else if (tablenames[t].equalsIgnoreCase("DSN_WIA_INDEXES")) {
					indexExists = TableManager.isIndexExist(subsystem.getConnection(), "DSN_WIA_INDEX_IDX3", "DB2OE", "DSN_WIA_INDEXES", "DB2OE");
					if (!indexExists) {
						String query = "CREATE INDEX DB2OE.DSN_WIA_INDEX_IDX3 ON DB2OE.DSN_WIA_INDEXES" +
							"(SESSION_ID ASC," +
							" CREATOR ASC," +
							" NAME ASC," +
							" ID ASC)";
						executeQuery(subsystem, query);
					}
				}
			}
		}
	}
}
