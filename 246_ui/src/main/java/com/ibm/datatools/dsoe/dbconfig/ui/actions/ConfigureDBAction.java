/*
 * Adds a popup menu action that prepares a selected DB2 database, on LUW or z/OS, for query
 * tuning. isSelectionOK decides enablement and, while doing so, resolves the connection and the
 * platform flags. run() then reconnects, reads the license, parses host and port from the JDBC URL
 * and branches by platform. z/OS goes straight to a configuration wizard. LUW runs
 * ConfigureLUWProgress in a progress dialog, which checks or creates explain and advise tables,
 * the index advisor procedure, plan hint objects and workload tables, then reports one summary
 * message; the fields are the shared state that each of these steps reads from the ones before it.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.WCCExplainSPException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ApplyLicenseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Per-invocation state lives in fields rather than parameters; ConfigureLUWProgress and the
 * anonymous UI runnables read and write these fields directly, so changing where a field is set
 * changes what the final dialogs report.
 */
public class ConfigureDBAction extends AbstractAction {
	String classname = ConfigureDBAction.class.getName();
	/**
	 * Set by isSelectionOK or setConnectionInfo; run() does nothing while it is still null.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;
	IConnectionProfile profile = null;
	String dbname = "";
	/**
	 * Filled from the connection profile in run(); element 0 is used as the user id, upper-cased
	 * for schemas and SQL IDs, and element 1 as the password, so later steps need at least two
	 * elements.
	 */
	String[] uidpwd = null;
	String dbalias = "";
	String url = "";
	String hostname = "";
	/**
	 * Fallback port, reapplied at the start of every run() before URL parsing and kept when the
	 * URL has no port after the host.
	 */
	String portnum = "50000";
	boolean isLUW = false;
	boolean isZOS = false;
	boolean explain_advise_enabled = false;
	boolean explain_tables_enabled = false;
	boolean advise_tables_enabled = false;
	boolean iaSP_enabled = false;
	boolean qttables_enabled = false;
	/**
	 * Built fresh in each run() and shared with getQTLicense, buildDBObject and the LUW progress
	 * task.
	 */
	Subsystem database = null;
	/**
	 * Set when the explain tables in use are in the global schema rather than the user's own;
	 * decides which schema the final messages name.
	 */
	boolean isSYSTOOLS = false;
			
	ICallBack callback;
	ShowConfigStatusDialog dialog = null;
	private String msg = "";
	private String dbversion = null;
	private boolean useBuiltinDB2advis = false;  // used by LUW only
	StoredProcedure iaSp = null; 
	MessageInfo explainMessage = null;
	MessageInfo IASPMessage = null;
	/**
	 * Privilege check result: 0 means privileged and 1, 2 and 3 select specific error texts. The
	 * initial 99999 remains when no check ran and leads to the generic privilege error.
	 */
	private int isExplainPrivileged = 99999;
	private Boolean isPrivilegedforQWT = true;
	private Boolean vphSP_enabled = false;
	private Boolean vphEnabled = false;
	private Boolean vphSupported = false;
	private Boolean LUWWAPCSuported = false;
	private String errorTablelist = "";
	private String errorTableNames = "";
	private String errorMessage = "";
	/**
	 * Results of fullCheckEnabled for QT_WCC and QT_WAPC in the global schema, compared against
	 * the LUWTableManager status constants.
	 */
	private int LUWWCCExists; 
	private int LUWWAPCExists; 
	private boolean isSYSTOOLSprivileged = false;
	
	/**
	 * Loads the menu icon from the plugin bundle URL and uses the one descriptor for both images;
	 * if the URL is malformed, initializeAction is skipped and only a trace entry is written.
	 */
	protected void initialize() {
		final String methodName = "initialize";
		try {
			ImageDescriptor descriptor = ImageDescriptor.createFromURL(new URL(
					"platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/configdb_icon.gif"));
			initializeAction(descriptor, descriptor, DBCConstants.MENU_ITEM, DBCConstants.MENU_ITEM);
		} catch (MalformedURLException e) {
			if(Tracer.isEnabled())
		 		Tracer.trace(0, classname, methodName,
		 		"failed to get image descriptor");
		}
		

	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// Enablement is recomputed on every selection change, and the check also stores the
		// connection and platform flags that run() later uses.
		setEnabled(isSelectionOK(event));
	}

	/**
	 * Returns true only when the selection resolves to a catalog object whose database has a
	 * registered connection, that database is LUW or z/OS, and the selection comes from a
	 * CommonViewer with the Data Source Explorer navigator ID. It sets coninfo, isZOS and isLUW as
	 * a side effect.
	 */
	private boolean isSelectionOK(SelectionChangedEvent event) {
		final String methodName = "isSelectionOK";

		ISelectionProvider provider = event.getSelectionProvider();
		ICatalogObject source = null;
		try {
			// getUniqueSelection throws NullSelectionException when there is no usable selection,
			// which disables the action.
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
			return false;
		}
		if (source != null) {
			try {
				// fall back to the adapter when the selection is not a catalog object itself
				source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
				if (source == null)
					source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);

				if (source != null) {
					// Maps the catalog object to its database and looks up the live connection
					// registered for it; any exception is only traced, leaving coninfo as it was.
					Database db = source.getCatalogDatabase();
					coninfo = DatabaseConnectionRegistry.getInstance()
							.getConnectionForDatabase(db);
				}
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, methodName,
							"failed to select source.");
			}
			if (coninfo != null) {
				isZOS = DBConUtil.isDBZOS(coninfo);
				isLUW = DBConUtil.isUNO(coninfo);
				if (provider instanceof CommonViewer) {
					CommonViewer viewer = (CommonViewer) provider;
					if (isLUW || isZOS) {
						String viewID = viewer.getNavigatorContentService()
								.getViewerId();
						// The same objects shown in any other view keep the action disabled.
						if (viewID
								.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"))
							return true;
					}
				}
			}

		}
		return false;
	}

	public void run() {
		if (Tracer.isEnabled())
			Tracer.entry(0, classname, "run", "run");
		// Any exception from the steps below ends up in the catch at the end, which shows one
		// dialog and writes the plugin log.
		try {
			if (coninfo != null) {
				con = coninfo.getSharedConnection();
				try {
					// A failure here is only traced; the steps below still run, and the reconnect
					// check further down decides whether to stop.
					ConnectionFactory.buildConnection(coninfo);
				} catch (DSOEException e) {
					if (Tracer.isEnabled())
						Tracer
								.trace(0, classname, "run",
										"failed to get database connection for "
												+ coninfo.getDatabaseName());
				}
				profile = coninfo.getConnectionProfile();
				dbalias = coninfo.getName();
				dbname = ConnectionProfileUtility.getDatabaseName(profile);
				uidpwd = ConnectionProfileUtility.getUidPwd(profile);
				url = ConnectionProfileUtility.getURL(profile);
				hostname = "";
				portnum = "50000";
				// A new Subsystem per run carries the connection and is filled in later by
				// buildDBObject.
				database = new Subsystem();
				database.setConinfo(coninfo);
				database.setConnection(con);
				// Must follow the assignment of database, because getQTLicense reads its
				// connection info; it stores the license through Subsystem's static setter, which
				// later branches read back with Subsystem.getDblicense().
				getQTLicense();
				{
					if (url.indexOf("//") != -1) {
						StringTokenizer st = new StringTokenizer(url, "//");
						if (st.hasMoreTokens()) {
							st.nextToken();
							if (st.hasMoreTokens()) {
								StringTokenizer st1 = new StringTokenizer(st
										.nextToken("/"), ":");
								if (st1.hasMoreTokens())
									hostname = st1.nextToken();
								if (st1.hasMoreTokens())
									portnum = st1.nextToken();
							}

						}
					}

				}
				// If the connection could not be reestablished,
				// show a message and stop
				if (DBConUtil.reestablishConnection(coninfo, false, true, false) == false) {
					MessageBox mes = new MessageBox(Display.getCurrent()
							.getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
					String t = DBCConstants.MENU_ITEM + " "
							+ DBCConstants.INFORMATION_DIALOG_TITLE;
					mes.setText(t);
					mes.setMessage(DBCResource.getText("DB_CONFIG_NOT_SUPPORTED"));
					mes.open();
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, "run",
								"DB_CONFIG_NOT_SUPPORTED");
				} else {
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, "run",
								"attempting to reconnect to " + coninfo.getDatabaseName());

					// Get the status of the current DB to see if there is
					// misconfiguration
					DBConfigCacheManager cfmgr = new DBConfigCacheManager(coninfo);
					DBConfigInfo dbcfginfo = null;
					String licenseType = "";
					boolean sampleCheck = true;
					boolean progressIndicator = true;
					// The status check applies only to the OQT product; a false result from
					// refreshConfigInfoFromDB skips the license prompt and configuration goes on.
					if (DSOEConstants.isOQTProduct && cfmgr != null && cfmgr.refreshConfigInfoFromDB(sampleCheck, progressIndicator)) {
						// get config info from model
						dbcfginfo = cfmgr.getDbstatus();
						licenseType = dbcfginfo.getDB_LICENSE();
						// check if db is a qualified DB
						if ((licenseType
								.equals(ProductType.BASE.name()) || licenseType
								.equals(ProductType.NONE.name()))
								&& (dbcfginfo
										.getDB_STATUS()
										.equals(
												DBConfigCacheManager.configStatusType.incorrect
														.name()) || dbcfginfo
										.getDB_STATUS()
										.equals(
												DBConfigCacheManager.configStatusType.disabled
														.name()))) {
							String aliasAndVer = dbalias + " (" + DBConUtil.getDatabaseDisplayText(coninfo) + ")";
							ApplyLicenseDialog dialog = new ApplyLicenseDialog(DBCUIUtil.getShell(),
									aliasAndVer);
							int result = dialog.open();
							if (result == Dialog.CANCEL)
								return;
						}
					}
					// end status check
					if (isLUW) {
						// If the db Does not support configure, Gracefully
						// exit and display Not Supported
						if (!ConnectionFactory.isSupportedVersion(con)) {
							MessageBox mes = new MessageBox(Display.getCurrent()
									.getShells()[0], SWT.ICON_INFORMATION
									| SWT.OK);
							String t= DBCConstants.MENU_ITEM+" "+" "
									+ DBCConstants.INFORMATION_DIALOG_TITLE;
							mes.setText(t);
							// The single token is the server version string, inserted into message
							// 17020114 from the common resource bundle; if the text cannot be
							// read, the box is never opened.
							String[] tokens = new String[1];
							tokens[0] = ConnectionFactory.getDBVersionString(con);
							OSCMessage msg = new OSCMessage(
									"17020114",
									tokens,
									"com.ibm.datatools.dsoe.common.resource.message");
							try {
								mes.setMessage(msg.getString());
							} catch (ResourceReaderException e1) {
								if (Tracer.isEnabled())
									Tracer.exception(0, "ConfigureDBAction", "run", e1);
								return;
							}
							mes.open();
							return;
						}
						// The progress dialog runs the task with fork and cancelable set, so
						// ConfigureLUWProgress works off the UI thread and reaches widgets through
						// Display.syncExec or asyncExec; what it throws reaches the catch at the
						// end of run().
						ConfigureLUWProgress progress = new ConfigureLUWProgress();
						ProgressMonitorDialog connDialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
						try {
							connDialog.run(true, true, progress);
						} catch (Exception e) {
							throw e;
						}
					} else if (isZOS) {
						{
							// Fills the Subsystem with z/OS settings, then hands it and the
							// current license to the configuration wizard, which does the
							// configuration itself.
							if (database != null)
								buildDBObject(database, "DB2 UDB zSeries");

							if (Tracer.isEnabled())
								Tracer.trace(0, classname, "run",
										"creating db configuration wizard");
							ConfigWizard wizard = new ConfigWizard(database,
									Subsystem.getDblicense(), 0,
									Boolean.valueOf(false), Boolean.valueOf(true));
							DBCWizardDialog dialog = new DBCWizardDialog(Display
									.getCurrent().getActiveShell(), wizard);
							dialog.open();
							
							if (Tracer.isEnabled())
								Tracer.trace(0, classname, "run",
										"wizard opened");
						}
					}
				}
			}
		} catch (Exception e) {
			// SQL codes -4302 and -4304 in the message get a guided explanation in a details
			// dialog; any other failure shows the generic configure error, and both are written to
			// the plugin log.
			if (e.getMessage() != null && (e.getMessage().contains("SQLCODE=-4302")
					|| e.getMessage().contains("SQLCODE=-4304"))) {
				String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR_GUIDED");
				ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(Display.getCurrent().getShells()[0], 
						DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, 
						message, message, null);
				dialog.open();
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, "run", "Table Manager exception = " + e.getMessage() + '\n' + message);
			}
			else {
				MessageBox msg = new MessageBox(Display.getCurrent()
						.getShells()[0], SWT.ICON_ERROR | SWT.OK);
				String t = DBCConstants.MENU_ITEM + " "
						+ DBCConstants.ERROR_DIALOG_TITLE;
				msg.setText(t);
				msg
						.setMessage(DBCResource.getText("ERROR_CONFIGURE_DB_FOR_TUNING"));
				msg.open();
			}
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, "run",
						"ERROR_CONFIGURE_DB_FOR_TUNING");
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, classname, "run", "run");

	}

	/**
	 * Fills db with connection info, alias, credentials, host, port and name, then reads the
	 * server version string through its connection. For "DB2 UDB zSeries" the upper-cased user id
	 * becomes explain SQLID, SQLID, qualifier and user id, with sysadm set when it equals SYSADM;
	 * for "DB2 UDB" only SQLID and user id are set. Example: user db2inst1 becomes DB2INST1.
	 */
	private void buildDBObject(Subsystem db, String dbtype) {
		final String methodName = "buildDBObject";
		db.setConinfo(coninfo);
		db.setAlias(dbalias);
		db.setConnected(true);
		db.setCataloged(true);
		try
		{
			// If the factory fails, only a trace is written and db keeps the connection it already
			// had, which the version lookup below then uses.
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		}
		catch(ConnectionFailException e)
		{
			if(Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, 
						"Connection factory failed to build connection");
		}
		if (dbtype.equals("DB2 UDB zSeries")) {
			db.setExplainSQLID(uidpwd[0].toUpperCase());
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setQualifier(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
			db.setSysadm(uidpwd[0].toUpperCase().equals("SYSADM"));
		}else if (dbtype.equals("DB2 UDB"))
		{
			db.setSQLID(uidpwd[0].toUpperCase());
			db.setUserid(uidpwd[0].toUpperCase());
		}
		db.setPassword(uidpwd[1]);
		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);
		db.getAlias();
		try {
			// The CM mode flag is derived only for z/OS; a DSOEException here leaves the version
			// fields unset and is only traced.
			String str = TableManager.getDBVersion(db.getConnection());
			db.setVersionStr(str);
			db.setVersion(SubsystemUtil.getVersion(str));
			if(dbtype.equals("DB2 UDB zSeries"))
			db.setCmMode(SubsystemUtil.isCM(str));
		} catch (DSOEException e) {
			if(Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, 
					"Failed to set db version and mode");
		}
	}

	/**
	 * Returns false only when workload tables are supported, the QT_WAPC check in the global
	 * schema reports them totally or partially missing, and creating them fails. Every other case
	 * returns true, including servers below the version that sets LUWWAPCSuported.
	 */
	private boolean enableWAPCLUW () throws XMLParserFailException, TableManagerException {
		final String methodName = "enableWAPCLUW()";
		if (LUWWAPCSuported) {
			int luwwapc_tables = LUWTableManager.fullCheckEnabled(database.getConnection(),
					DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
			if ((luwwapc_tables == LUWTableManager.TOTAL_MISSING) ||
				(luwwapc_tables == LUWTableManager.PARTIAL_MISSING)) {
				if (!LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
						"QT_WAPC", null, false)) {
					if(Tracer.isEnabled())
						Tracer.trace(0, classname, methodName, 
							"Fail to create tables for LUW WPAC");
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Chooses which schema's explain and advise tables to use. The user's schema is checked first
	 * and, when ENABLED, its privileges are checked. If it is neither enabled nor in a migration
	 * state, the global schema is checked and its tables created when totally missing. A migration
	 * state in either schema queues an error dialog and throws a TableManagerException with null
	 * arguments. Returns whether usable tables exist or were created.
	 */
	private boolean create_explain_advise_tables() throws TableManagerException {
		final String methodName = "create_explain_advise_tables";
		boolean tablesCreated = false;
         
		int explainExists = 0;
		if(Tracer.isEnabled())
			Tracer.trace(0, classname, methodName, 
					"call explain table manager to check if tables are ready");
		try {
			//check explain table for userid privilege and version
			explainExists = LUWTableManager.fullCheckEnabled(coninfo.getSharedConnection(),
					uidpwd[0].toUpperCase(), "EXPLAIN AND ADVISE");
			if(explainExists == LUWTableManager.ENABLED) {
				explain_tables_enabled = true;
				advise_tables_enabled = true;
				tablesCreated = true;
			}

			if(Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, 
					"Explain and Advise tables status for userid " + uidpwd[0].toUpperCase() + " = " + 
					tablesCreated);
			//check explain table for userid privilege				
			if (tablesCreated) {
				// Privilege check against the user's own tables; the result feeds the final
				// summary.
				isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(),
					database.getUserid(), uidpwd[0].toUpperCase());
			}
			
			//If the userid tables are not usable and need no migration, fall back to SYSTOOLS
			if(explainExists != LUWTableManager.ENABLED &&
					!(explainExists == LUWTableManager.NEED_MIGRATION ||
					explainExists == LUWTableManager.NOT_MIGRATIBLE)) {	
			
					//Check the tables under SYSTOOLS and create them if totally missing
					explainExists = LUWTableManager.fullCheckEnabled(coninfo.getSharedConnection(),
							DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE");
					if(explainExists == LUWTableManager.ENABLED) {
						explain_tables_enabled = true;
						advise_tables_enabled = true;
						tablesCreated = true;
					}
					if(Tracer.isEnabled())
						Tracer.trace(0, classname, methodName, 
							"Explain and Advise tables status for SYSTOOLS = " + 
							tablesCreated);
					// Only a total absence leads to creation; partially present tables in the
					// global schema are not recreated here.
					if(explainExists == LUWTableManager.TOTAL_MISSING)
					{
						tablesCreated = LUWTableManager.enable(coninfo.getSharedConnection(),
								DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "EXPLAIN AND ADVISE", null, false);
						
						if(Tracer.isEnabled())
							Tracer.trace(0, classname, methodName, 
								"Explain and Advise tables creation for SYSTOOLS = " + 
								tablesCreated);
						
						if (!tablesCreated) {
							// syncExec blocks the progress thread until the warning is closed;
							// inside the runnable Display.getCurrent() is the UI display, so its
							// shells are available.
							Display.getDefault().syncExec(new Runnable() {
							public void run() {
							MessageBox mes = new MessageBox(Display.getCurrent().getShells()[0],
									SWT.ICON_WARNING);
							mes.setMessage(DBCConstants.DB_NOT_READY);
							
							if(Tracer.isEnabled())
								Tracer.trace(0, classname, methodName, 
									mes.getMessage());
							
							mes.setText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
							mes.open();
							}
							});
						}
						else {
							isSYSTOOLS = true;
						}
					} else if (explainExists == LUWTableManager.NEED_MIGRATION ||
							   explainExists == LUWTableManager.NOT_MIGRATIBLE) {
						if(Tracer.isEnabled())
							Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
								"Explain or Advise tables status for userid " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + 
								" are partially created.");
																
						errorTableNames = "";
						errorTablelist = "";
						
						if (explainExists == LUWTableManager.NEED_MIGRATION) {
							if(Tracer.isEnabled())
								Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
									"EXPLAIN tables need migration for userid " + 
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA);
								
							// Each old-version table is listed as schema.name on its own line, and
							// errorTablelist joins all migration DDL statements with no separator,
							// so ["A;", "B;"] becomes "A;B;".
							for (Iterator<String> itr=LUWTableManager.oldVersionTables.keySet().iterator(); 
								itr.hasNext(); )
								errorTableNames += DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "." +
										itr.next() + "\n";
							errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? 
											LUWTableManager.migrateDDLs.get(0) : "";
							for (int i=1; i<LUWTableManager.migrateDDLs.size(); i++)
								errorTablelist += LUWTableManager.migrateDDLs.get(i);
							
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP",
												new String[] {DSOEConstants.OQT_LUW_GLOBAL_SCHEMA});
							// The runnable reads errorMessage and errorTablelist when the UI
							// thread runs it, not when it is queued, while the throw below already
							// ends the task.
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
											DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
											errorMessage, errorTablelist, null);
									dialog.open();
								}
							});

							// This exception carries no message; the handler in
							// ConfigureLUWProgress returns without a second dialog when the
							// exception has no message, cause, description or OSC message.
							throw new TableManagerException(null, null);
						} else if (explainExists == LUWTableManager.NOT_MIGRATIBLE) {
							if(Tracer.isEnabled())
								Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
									"EXPLAIN tables are not migratable for user " + 
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA);
								
							// For non-migratable tables the list names problem tables first and
							// missing tables after, one per line; taking the first element
							// separately makes an empty list give an empty string.
							errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? 
										LUWTableManager.problemTableNames.get(0) + "\n" : "";
							for (int i=1; i<LUWTableManager.problemTableNames.size(); i++)
								errorTableNames += LUWTableManager.problemTableNames.get(i) + "\n";
							errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? 
										LUWTableManager.missingTableNames.get(0) + "\n" : "");
							for (int i=1; i<LUWTableManager.missingTableNames.size(); i++)
								errorTableNames += LUWTableManager.missingTableNames.get(i) + "\n";
							
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP_GUIDED",
												new String[] {DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, errorTableNames});
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									MessageDialog.openError(DBCUIUtil.getShell(), 
											DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, 
											errorMessage);
								}
							});
							throw new TableManagerException(null, null);
						}
					} else {
						// Any other status, ENABLED included, marks the global schema as the one
						// in use.
						isSYSTOOLS = true;
					}
					if(tablesCreated)
					{
						// The privilege result for the global schema replaces any result from the
						// user's schema.
						isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(),
							database.getUserid(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA);
						isSYSTOOLSprivileged = isExplainPrivileged == 0;
					}
					
			} else if (explainExists == LUWTableManager.NEED_MIGRATION ||
					   explainExists == LUWTableManager.NOT_MIGRATIBLE) {
				
				// The user's own tables need migration or cannot be migrated: reported the same
				// way as for the global schema, but naming the upper-cased user id.
				if(Tracer.isEnabled())
					Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
						"Explain or Advise tables status for userid " + uidpwd[0].toUpperCase() + 
						" are partially created.");
																
				errorTableNames = "";
				errorTablelist = "";
				
				if (explainExists == LUWTableManager.NEED_MIGRATION) {
					if(Tracer.isEnabled())
						Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
							"EXPLAIN tables need migration for userid " + 
							uidpwd[0].toUpperCase());
						
					for (Iterator<String> itr=LUWTableManager.oldVersionTables.keySet().iterator(); 
						itr.hasNext(); )
						errorTableNames += uidpwd[0].toUpperCase() + "." + itr.next() + "\n";
					errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? 
									LUWTableManager.migrateDDLs.get(0) : "";
					for (int i=1; i<LUWTableManager.migrateDDLs.size(); i++)
						errorTablelist += LUWTableManager.migrateDDLs.get(i);
					
					errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP",
										new String[] {uidpwd[0].toUpperCase()});
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
									DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
									errorMessage, errorTablelist, null);
							dialog.open();
						}
					});

					throw new TableManagerException(null, null);
				} else if (explainExists == LUWTableManager.NOT_MIGRATIBLE) {
					if(Tracer.isEnabled())
						Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
							"EXPLAIN tables are not migratable for user " + 
							uidpwd[0].toUpperCase());
						
					errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? 
								LUWTableManager.problemTableNames.get(0) + "\n" : "";
					for (int i=1; i<LUWTableManager.problemTableNames.size(); i++)
						errorTableNames += LUWTableManager.problemTableNames.get(i) + "\n";
					errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? 
								LUWTableManager.missingTableNames.get(0) + "\n" : "");
					for (int i=1; i<LUWTableManager.missingTableNames.size(); i++)
						errorTableNames += LUWTableManager.missingTableNames.get(i) + "\n";
					
					errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP_GUIDED",
										new String[] {uidpwd[0].toUpperCase(), errorTableNames});
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							MessageDialog.openError(DBCUIUtil.getShell(), 
									DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, 
									errorMessage);
						}
					});

					throw new TableManagerException(null, null);
				}
			}
			else
				isSYSTOOLS = false;
		} catch (TableManagerException e) {
			// Table manager failures are logged and rethrown to ConfigureLUWProgress; an XML
			// parser failure is only logged, and the method returns tablesCreated as it stands.
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"Table Manager exception = " + e.getMessage());
			throw e;
		} catch (XMLParserFailException e) {
			DBCUIPlugin.writeLog(e);
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, methodName,
						"ERROR_CONFIGURE_DB_FOR_TUNING");
		}

		return tablesCreated;
	}
	
	/**
	 * Creates the CALLDB2ADVIS procedure in the explain procedure schema and, when that succeeds,
	 * grants privileges on it and reads its version. Returns what enableSP reported; any exception
	 * is wrapped in a TableManagerException with message 27000003 naming
	 * OQT_LUW_IA_SP_SCHEMA.CALLDB2ADVIS, so callers handle a single exception type.
	 */
	private boolean enableIA(Subsystem db) throws OSCSQLException, Exception, ConnectionFailException, TableManagerException
	{
		StoredProcedure iaSP = new StoredProcedure(db.getConinfo());
		boolean iaSPCreated = false;
		
		if(iaSP==null||iaSPCreated)
			return iaSPCreated;
		
		try
		{			
			iaSPCreated = iaSP.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
			if(iaSPCreated==true)
				{
				iaSP.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
				iaSP.getSPVersion(database.getConnection(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
				}
			
		} 
		catch (OSCSQLException e) {
			throw new TableManagerException(e, new OSCMessage(
					"27000003",
					DSOEConstants.OQT_LUW_IA_SP_SCHEMA + "." + "CALLDB2ADVIS"));
		} catch (ConnectionFailException e) {
			throw new TableManagerException(e, new OSCMessage(
					"27000003",
					DSOEConstants.OQT_LUW_IA_SP_SCHEMA + "." + "CALLDB2ADVIS"));
		} catch (Exception e) {
			throw new TableManagerException(e, new OSCMessage(
					"27000003",
					DSOEConstants.OQT_LUW_IA_SP_SCHEMA + "." + "CALLDB2ADVIS"));
		}
		return iaSPCreated;
	}

	
	/**
	 * Reads the component authority for the connection; for the OQT product with a base or expired
	 * authority it forces a license check on the server and reads the authority again. Base and
	 * expired map to QT_BASIC, single query to QT, workload to QWT and trial to TRIAL, stored on
	 * Subsystem; an authority matching none of these leaves the earlier static value. Check
	 * failures are only traced. Needs database to be set first.
	 */
	public void getQTLicense() {
		// Get License
		Map<COMPONENT, Boolean> authority = DatabaseAuthority
				.getAuthority(database.getConinfo());
		try {
			if (DSOEConstants.isOQTProduct && (authority == DatabaseAuthority.OE_BASE || authority == DatabaseAuthority.OE_EXPIRED)) {
				LicenseManager.forceCheckLicense(database
						.getConnection());
				authority = DatabaseAuthority.getAuthority(database.getConinfo());
			}
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, "getQTLicense()"
						, "Failed to check the current license value"
						+ e.getMessage());

		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, classname, "getQTLicense()"
						, "Failed to check the current license value"
						+ e.getMessage());
		}
		if (authority == DatabaseAuthority.OE_BASE)
			Subsystem.setDblicense("QT_BASIC");
		else if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
			Subsystem.setDblicense("QT");
		else if (authority == DatabaseAuthority.OE_WORKLOAD)
			Subsystem.setDblicense("QWT");
		else if (authority == DatabaseAuthority.OE_TRIAL)
			Subsystem.setDblicense("TRIAL");
		else if (authority == DatabaseAuthority.OE_EXPIRED)
			Subsystem.setDblicense("QT_BASIC");

	}

	/**
	 * Lets callers supply the connection directly instead of through the selection; call setDBType
	 * afterwards so the platform flags match it.
	 */
	public void setConnectionInfo(ConnectionInfo connInfo) {
		coninfo = connInfo;
	}
	
	/**
	 * Does nothing while no connection info is set.
	 */
	public void setDBType() {
		if (coninfo != null) {
			isZOS = DBConUtil.isDBZOS(coninfo);
			isLUW = DBConUtil.isUNO(coninfo);
		}
	}

	public void setCallback(ICallBack callback) {
		this.callback = callback;
	}

	/**
	 * Runs the LUW configuration off the UI thread: explain and advise tables first; for QT, QWT
	 * and TRIAL licenses the index advisor procedure and plan hint objects; for QWT and TRIAL the
	 * workload tables and workload explain procedure; then one summary or privilege dialog.
	 * Failures are caught inside run, shown through Display and logged.
	 */
	class ConfigureLUWProgress implements IRunnableWithProgress {
		final String methodName = "ConfigureLUWProgress";
		private Map<COMPONENT, Boolean> authority;

		public ConfigureLUWProgress() {
		}
		
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			// A total of -1, IProgressMonitor.UNKNOWN, gives an indeterminate progress bar.
			monitor.beginTask(DBCResource.getText("CONFIG_MONITOR_ENABLING_DB"), -1);
			monitor.worked(1);

			if(Tracer.isEnabled())
				Tracer.trace(0, classname, methodName, "creating explain and advisor tables");
			try
			{
					explain_advise_enabled = create_explain_advise_tables();
					// explainMessage is shown only when set, as an error or a warning according to
					// its type.
					if(explainMessage != null)
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								if(explainMessage.getType().equals(DBCConstants.DIALOG_ERROR))
									MessageDialog.openError(Display.getCurrent().getActiveShell(), explainMessage.getText() , explainMessage.getMessage());
								else if(explainMessage.getType().equals(DBCConstants.DIALOG_WARNING))
									MessageDialog.openWarning(Display.getCurrent().getActiveShell(), explainMessage.getText() , explainMessage.getMessage());
							}
						});

					
					// Licenses other than QT, QWT and TRIAL skip the version, advisor and plan
					// hint steps, leaving iaSP_enabled and vphEnabled as they were.
					if(Subsystem.getDblicense().equals("QT")||Subsystem.getDblicense().equals("QWT")||Subsystem.getDblicense().equals("TRIAL")){
					
					dbversion = DBUtil.getDBVerRelMod_String(database.getConnection());
					// check for vph support
					vphSupported = DBUtil.isGreaterEqualThanDB2LUWVersion(
							database.getConnection(), DB2LUWVersion.V9_7FP2);
					
					// check for workload table support
					LUWWAPCSuported = DBUtil.isGreaterEqualThanDB2LUWVersion(
							database.getConnection(), DB2LUWVersion.V9_5FP1);
					
					//check whether built-in db2advis sp exists
					useBuiltinDB2advis = ConnectionFactory.isWithBuildinDb2advisSp(database.getConnection());
					
					boolean isSPExists = false;
					iaSP_enabled = false;
					iaSp = new StoredProcedure(database.getConinfo());
					// With the built-in advisor, the existence of DESIGN_ADVISOR alone sets
					// iaSP_enabled; otherwise only the existence of CALLDB2ADVIS is recorded here
					// and its version is checked below.
					if (useBuiltinDB2advis) {
						iaSP_enabled=StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, 
							"DESIGN_ADVISOR");
					}
					else {
						isSPExists = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, 
								"CALLDB2ADVIS");						
					}					
					if(Tracer.isEnabled())
						Tracer.trace(0, classname, methodName, "IA sp install status = " + iaSP_enabled);


					if (isSPExists){
						// get sp version
						int[] iaVersion = iaSp.getSPVersion(database.getConnection(), 
								DSOEConstants.OQT_LUW_EX_SP_SCHEMA,"CALLDB2ADVIS");
						// Accepted only at version 2.1: a version array starting {2, 1} gives
						// "2.1" and enables it, while {2, 0} gives "2.0" and leaves it false, so
						// the procedure is created again below.
						iaSP_enabled = isSPExists &&
							((new Integer(iaVersion[0]).toString() + "." + 
							new Integer(iaVersion[1]).toString()).equalsIgnoreCase("2.1"));
						
						if(Tracer.isEnabled())
							Tracer.trace(0, classname, "run()", "The status of Index Advisor Stored Procedure is " + iaSP_enabled);
					}					
					
					// When the advisor is not usable, the Subsystem is filled for LUW and, except
					// with the built-in advisor, CALLDB2ADVIS is created; with the built-in
					// advisor iaSP_enabled stays false and the summary shows the v975 advisor
					// error.
					if (!iaSP_enabled && database!=null) {
						buildDBObject(database, "DB2 UDB");						
						if (!useBuiltinDB2advis)
							iaSP_enabled = enableIA(database);		
						if(IASPMessage != null)
							Display.getDefault().syncExec(new Runnable() {
								public void run() {
									MessageDialog.openError(Display.getCurrent().getActiveShell(), IASPMessage.getText() , IASPMessage.getMessage());
								}
							});
					}
					
					if(vphSupported)
						{
						vphSP_enabled = StoredProcedure.spExists(database.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, 
								"SET_PLAN_HINT");
						// A check result of 0 counts as enabled; any other result triggers
						// creation of the VPH tables, and vphEnabled also needs SET_PLAN_HINT to
						// exist.
						int vphExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH");
						Boolean enabled = false;
						enabled = (vphExists == 0);
						if(vphExists != 0){
							enabled = LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH", null, false);
						}
						vphEnabled = enabled && vphSP_enabled;
					}
					
					}
					
					// Collects problem and missing table names from both workload checks, reading
					// LUWTableManager's lists right after each check so they describe that check.
					ArrayList<String> errorTables = new ArrayList<String>();
					if(Subsystem.getDblicense().equals("QWT")||Subsystem.getDblicense().equals("TRIAL"))
					{
						LUWWCCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
						
						if (LUWWCCExists != LUWTableManager.ENABLED) {
							if (LUWTableManager.problemTableNames.size() > 0)
								errorTables.addAll(LUWTableManager.problemTableNames);
							if (LUWTableManager.missingTableNames.size() > 0)
								errorTables.addAll(LUWTableManager.missingTableNames);
						}
						if(LUWWAPCSuported) {
							LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), 
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							if (LUWWAPCExists != LUWTableManager.ENABLED) {
								if (LUWTableManager.problemTableNames.size() > 0)
									errorTables.addAll(LUWTableManager.problemTableNames);
								if (LUWTableManager.missingTableNames.size() > 0)
									errorTables.addAll(LUWTableManager.missingTableNames);
							}
						}
						if (LUWWCCExists != LUWTableManager.ENABLED) {
							// Only the workload explain procedure is missing: with the client-side
							// explain preference the tables count as ready without creating
							// anything, otherwise enable is called.
							if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP) {
								IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
								Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
								if(useClient)
									qttables_enabled = true;
								else {
									qttables_enabled = LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", null, false);
								}
							} else if (LUWWCCExists == LUWTableManager.TOTAL_MISSING) {
								// After creating the tables the status is checked again because
								// the procedure may still be missing; the client-side preference
								// then also counts as ready.
								qttables_enabled = LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", null, false);
								LUWWCCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
								if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP) {
									IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
									Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
									if(useClient)
										qttables_enabled = true;
								}
							} else if (LUWWCCExists == LUWTableManager.NOT_MIGRATIBLE ||
									LUWWCCExists == LUWTableManager.PARTIAL_MISSING) {
								// Partial or non-migratable workload tables are not repaired here:
								// the collected names are listed one per line in the error, and
								// the empty exception ends the task.
								if(Tracer.isEnabled())
									Tracer.trace(0, classname, "RefreshStatusThreadLUW()",
										"LUW WCC tables status non-migratable or partial status");
								
								errorTableNames = errorTables.size() > 0 ? errorTables.get(0)+"\n" : "";
								for (int i=1; i<errorTables.size(); i++)
									errorTableNames += errorTables.get(i)+"\n";
								
								errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_QWT_GUIDED", 
												new String[] {DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, errorTableNames});
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										MessageDialog.openError(DBCUIUtil.getShell(), 
												DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
												errorMessage);
									}
								});
								throw new TableManagerException(null, null);
							} else if (LUWWCCExists == LUWTableManager.NEED_MIGRATION) {
								if(Tracer.isEnabled())
									Tracer.trace(0, classname, "run()",
										"LUW WCC tables status migratable");
									
								// For migration, old-version tables are listed as schema.name
								// lines, and the migration DDL, joined without separators, is
								// shown as the dialog details.
								errorTableNames = "";
								for (Iterator<String> itr=LUWTableManager.oldVersionTables.keySet().iterator();
									 itr.hasNext(); )
									errorTableNames += DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "." + itr.next() + "\n";
								
								errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? 
												LUWTableManager.migrateDDLs.get(0) : "";
								for (int i=1; i<LUWTableManager.migrateDDLs.size(); i++)
									errorTablelist += LUWTableManager.migrateDDLs.get(i);
								
								errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] {errorTableNames});
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
												DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
												errorMessage, errorTablelist, null);
										dialog.open();
									}
								});
								throw new TableManagerException(null, null);
							}
						}
						else
							qttables_enabled = true;
						if(qttables_enabled) {
							// Workload readiness also needs the WAPC tables; enableWAPCLUW may
							// throw, which the outer catches handle.
							qttables_enabled = qttables_enabled && enableWAPCLUW();
						}
						if(qttables_enabled)
						{
							ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(database.getConnection());
							StoredProcedure sp = new StoredProcedure(conInfo);
							Boolean workloadExplainSPCreated = false;
							// Any failure creating or granting the workload explain procedure is
							// caught here, so the task still reaches the summary.
							try {
								workloadExplainSPCreated = sp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "WCC_EXPLAIN_SP");
								if (workloadExplainSPCreated == true)
									sp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "WCC_EXPLAIN_SP");
							} catch (Throwable ex) {
								if (Tracer.isEnabled())
									Tracer.trace(0, classname, "createExpIAControl()",
										"Failed to create workload explain stored procedure " + "WCC_EXPLAIN_SP" + " under " + DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
								
								IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
								Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
								// With the client-side explain preference the failure is only
								// logged and qttables_enabled keeps its value; otherwise it
								// becomes false and the user sees the guided text for SQL codes
								// -4302 and -4304, or else the error text.
								if(useClient) {
									if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
										DBCUIUtil.exceptionLogTrace(ex, classname, "refreshZOS",
											"The global preference is set to USE CLIENT EXPLAIN: " + ex.getMessage());
									DBCUIPlugin.writeLog(ex);
								}
								else {
									qttables_enabled = false;
									if(ex.getMessage().contains("SQLCODE=-4302")||
											ex.getMessage().contains("SQLCODE=-4304")) {
										
										final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
	
										PlatformUI.getWorkbench().getDisplay().syncExec(
												new Runnable() {
													public void run() {
														MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, 
																message);
													}
												}													
										);
										
										if (Tracer.isEnabled())
											Tracer.trace(0, classname, "run()", 
													"Table Manager exception = " + ex.getMessage() + '\n' + message);
									}
									else {
										if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
											DBCUIUtil.exceptionLogTrace(ex, classname, "refreshZOS", ex.getMessage());
										
										DBCUIPlugin.writeLog(ex);
										// An OSCSQLException, thrown directly or as the cause,
										// whose SQL code contains "-55" shows its own message;
										// anything else gets the file-not-found text and a blank
										// line in front. Being a substring test, it also matches
										// codes such as -551.
										final String msg = 
											(ex.getCause() != null && ex.getCause() instanceof OSCSQLException && ((OSCSQLException)ex.getCause()).getSqlCode().contains("-55") ||
													(ex instanceof OSCSQLException) && ((OSCSQLException)ex).getSqlCode().contains("-55"))? 
											ex.getMessage():
											DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND") + "\n"+ "\n" + ex.getMessage();
										
										PlatformUI.getWorkbench().getDisplay().syncExec(
												new Runnable() {
													public void run() {
														MessageDialog.openError(DBCUIUtil.getShell(),
															DBCConstants.DBC_MENU_ITEM_ERROR, msg);
													}
												}
										);
									}
								}
							}
						}
					}
					// The summary runs synchronously on the UI thread, so the task waits until the
					// user closes it before the pause and monitor.done().
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
														
							String msg = null;
							String msgType = DBCConstants.DIALOG_ERROR;
							// QT needs both explain tables and advisor; full success also needs
							// plan hints supported and enabled, otherwise the partial success text
							// is used. The schema named is the global one when isSYSTOOLS is set,
							// else the user id.
							if (Subsystem.getDblicense().equals("QT")) {
								// display message for QT tables only.
								if (explain_advise_enabled && iaSP_enabled)
								{
									if (vphSupported && vphEnabled) {
										if (isSYSTOOLS)
											msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA });
										else
											msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, uidpwd[0].toUpperCase() });
									} else {
										if (isSYSTOOLS)
											msg = DBCResource.getMessage("DB_CONFIGURE_PART_SUCCESSFUL_FOR_QT",
											new String[] { dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA });
										else
											msg = DBCResource.getMessage("DB_CONFIGURE_PART_SUCCESSFUL_FOR_QT",
											new String[] { dbname, uidpwd[0].toUpperCase() });
									}
									msgType = DBCConstants.MENU_ITEM;
								} else if ((!explain_advise_enabled && !iaSP_enabled))
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN_IASP",
											new String[] {dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA});
								}
								else if (!explain_advise_enabled)
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN",
											new String[] {dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA});
								}
								else if (!iaSP_enabled)
								{
									if (!useBuiltinDB2advis) {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
												new String[] {dbname});
									}
									else if (useBuiltinDB2advis) {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP_v975",
												new String[] {dbname});
									} else {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
										new String[] {dbname});
									}
								}
							}
							else if (Subsystem.getDblicense().equals("QWT") || Subsystem.getDblicense().equals("TRIAL")) {
								// QWT and TRIAL also need the workload tables; the first failing
								// case in the order explain and advisor, explain, advisor,
								// workload tables picks the error.
								if(explain_advise_enabled && iaSP_enabled && qttables_enabled){
									if (isSYSTOOLS)
										msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA });
									else
										msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, uidpwd[0].toUpperCase() });
									msgType = DBCConstants.MENU_ITEM;
								} else if ((!explain_advise_enabled && !iaSP_enabled))
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN_IASP",
											new String[] {dbname, isSYSTOOLS? DSOEConstants.OQT_LUW_GLOBAL_SCHEMA: uidpwd[0].toUpperCase()});
								}
								else if (!explain_advise_enabled)
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN",
											new String[] {dbname, isSYSTOOLS? DSOEConstants.OQT_LUW_GLOBAL_SCHEMA: uidpwd[0].toUpperCase()});
								}
								else if (!iaSP_enabled)
								{
									if (!useBuiltinDB2advis) {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
												new String[] {dbname});
									}
									else if (useBuiltinDB2advis) {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP_v975",
												new String[] {dbname});
									} else {
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
										new String[] {dbname});
									}
								}
								else if (!qttables_enabled)
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_QTTables",
											new String[] {dbname});
								}
							}
							else {
								// Any other license, such as QT_BASIC, is judged on the explain
								// tables alone.
								if(explain_advise_enabled){
									if (isSYSTOOLS)
										msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA });
									else
										msg = DBCResource.getMessage("DB_CONFIGURE_SUCCESSFUL_FOR_QT",
											new String[] { dbname, uidpwd[0].toUpperCase() });
									msgType = DBCConstants.MENU_ITEM;
								}
								else if (!explain_advise_enabled)
								{
									msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
									msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_EXPLAIN",
											new String[] {dbname});
								}
							}
							// The privilege result comes last and wins: unless it is 0, the chosen
							// summary is replaced by a privilege error. Example: 2 gives
							// DB_CONFIGURE_ERROR_EXPLAIN_PRIV_INSERT, and 99999, left when no
							// check ran, gives the generic DB_CONFIGURE_ERROR_EXPLAIN_PRIV.
							if (isExplainPrivileged == 0)
							{
								if (Subsystem.getDblicense().equals("QWT") || Subsystem.getDblicense().equals("TRIAL"))
								{
									// For QWT and TRIAL, a false isPrivilegedforQWT replaces the
									// summary with a workload privilege error naming the user and
									// the global schema.
									if(isPrivilegedforQWT)
										MessageDialog.openInformation(Display.getCurrent().getActiveShell(), msgType, msg);
									else
									{
										msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
										msg = DBCResource.getMessage("DB_CONFIGURE_ERROR_QWT_PRIV",
												new String[] {dbname, uidpwd[0].toUpperCase(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA});
										MessageDialog.openError(Display.getCurrent().getActiveShell(), msgType, msg);
									}
								}
								else
									MessageDialog.openInformation(Display.getCurrent().getActiveShell(), msgType, msg);
							}
							else
							{
								msgType = DBCConstants.DBC_MENU_ITEM_ERROR;
								String msgKey = "";
								if(isExplainPrivileged == 1)
									msgKey = "DB_CONFIGURE_ERROR_EXPLAIN_PRIV_SELECT";
								else if(isExplainPrivileged == 2)
									msgKey = "DB_CONFIGURE_ERROR_EXPLAIN_PRIV_INSERT";
								else if(isExplainPrivileged == 3)
									msgKey = "DB_CONFIGURE_ERROR_EXPLAIN_PRIV_VALID";
								else
									msgKey = "DB_CONFIGURE_ERROR_EXPLAIN_PRIV";
								
								// The third token names the schema whose tables were checked.
								msg = DBCResource.getMessage(msgKey,
										new String[] {dbname, uidpwd[0].toUpperCase(), isSYSTOOLS?DSOEConstants.OQT_LUW_GLOBAL_SCHEMA: uidpwd[0].toUpperCase()});
								MessageDialog.openError(Display.getCurrent().getActiveShell(), msgType, msg);
							}
						}
					});
			}

			catch (TableManagerException e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, classname, "ConfigureLUWProgress",
							"Table Manager exception = " + e.getMessage());

				// Returns without a dialog when the exception carries nothing to show; the throws
				// of new TableManagerException(null, null) in this class come after their own
				// dialog was queued.
				if (e.getMessage() == null && e.getCause() == null && 
						e.getDescription() == null && e.getOSCMessage() == null)
					return;

				// Workload explain procedure failures get the same handling as the procedure
				// creation failure above: only logged under the client-side preference, otherwise
				// a guided or general error.
				if (e instanceof WCCExplainSPException) {
						IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
						Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
						if(useClient) {
							if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
								DBCUIUtil.exceptionLogTrace(e, classname, "refreshZOS",
									"The global preference is set to USE CLIENT EXPLAIN: " + e.getMessage());
							DBCUIPlugin.writeLog(e);
						}
						else if(e.getMessage().contains("SQLCODE=-4302")||
								e.getMessage().contains("SQLCODE=-4304")) {
							
							final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");

							PlatformUI.getWorkbench().getDisplay().syncExec(
								new Runnable() {
									public void run() {
										MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, 
												message);
									}
								}													
							);
							
							if (Tracer.isEnabled())
								Tracer.trace(0, classname, "run()", 
										"Table Manager exception = " + e.getMessage() + '\n' + message);
						}
						else {
							if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
								DBCUIUtil.exceptionLogTrace(e, classname, "refreshZOS", e.getMessage());
							
							DBCUIPlugin.writeLog(e);
							final String msg = 
								(e.getCause() != null && e.getCause() instanceof OSCSQLException && 
										((OSCSQLException)e.getCause()).getSqlCode().contains("-55")) ?
								e.getMessage():
								DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND") + "\n"+ "\n" + e.getMessage();
							
							PlatformUI.getWorkbench().getDisplay().syncExec(
									new Runnable() {
										public void run() {
											MessageDialog.openError(DBCUIUtil.getShell(),
													DBCConstants.DBC_MENU_ITEM_ERROR, msg);
										}
									}
							);					
						}
				}
				else {
					// Other table manager failures are told apart by their OSC message ID and
					// tokens.
					String id = e.getOSCMessage().getResourceID();
					String[] token = (String[])e.getOSCMessage().getToken();
					// For 17020116, token 0 goes into the version message and token 1 becomes the
					// details text of the dialog.
					if ("17020116".equals(id)) {
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()",
								"Incorrect version of EXPLAIN tables found. Setting the display");
						
						final String message = DBCResource.getMessage
							("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] { token[0] });
					
						final String alterStatements = token[1];
						
						PlatformUI.getWorkbench().getDisplay().syncExec(
						new Runnable() {
							public void run() {
								ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(
								DBCUIUtil.getShell(),
								DBCConstants.DBC_MENU_ITEM_ERROR, message, alterStatements,
								null);
								dialog.open();
							}
						}
						);
						new Notification();
						DBCUIPlugin.writeLog(e);
					} else if ("17020115".equals(id)) {
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()",
								"Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display");
						
						final String message = DBCResource.getMessage(
								"DB_CHECK_LUW_FAILED_INCORRECT_FORMAT", 
								new String[] { token[0] });
						PlatformUI.getWorkbench().getDisplay().syncExec(
						new Runnable() {
							public void run() {
								MessageDialog.openError(
										Display.getCurrent().getShells()[0],
										DBCConstants.DBC_MENU_ITEM_ERROR, message);
							}
						});
					}
					else if ("99030114".equals(id)) {
						if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(classname, "RefreshLUWStatus()",
								"Incorrect format of EXPLAIN tables found. It is not migratable. Setting the display");
						
						final String message = DBCResource.getMessage(
								"99030114", 
								new String[] { token[0] });
						PlatformUI.getWorkbench().getDisplay().syncExec(
						new Runnable() {
							public void run() {
								MessageDialog.openError(
										Display.getCurrent().getShells()[0],
										DBCConstants.DBC_MENU_ITEM_ERROR, message);
							}
						});
					} else {
							// For SQL codes -4302 and -4304, token 0 equal to QT_WCC points at the
							// workload explain procedure, whose guided message is skipped under
							// the client-side preference; any other token gets the index advisor
							// guidance.
							if (e.getMessage().contains("SQLCODE=-4302")||
								e.getMessage().contains("SQLCODE=-4304")) {
								if (token[0].equals("QT_WCC")) {
									IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
									Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
									if(!useClient) {
										final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
										PlatformUI.getWorkbench().getDisplay().syncExec(
												new Runnable() {
													public void run() {
														MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, 
																message);
													}
												}													
										);
										
										if (Tracer.isEnabled())
											Tracer.trace(0, classname, "ConfigureLUWProgress", 
													"Table Manager exception = " + e.getMessage() + '\n' + message);
									}
								}
								else {
									final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR_GUIDED");
	
									PlatformUI.getWorkbench().getDisplay().syncExec(
										new Runnable() {
											public void run() {
												MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, 
														message);
											}
										}													
									);
										
									if (Tracer.isEnabled())
										Tracer.trace(0, classname, "ConfigureLUWProgress", 
												"Table Manager exception = " + e.getMessage() + '\n' + message);
								}
							} else {
								// Every remaining case uses the shared error dialog for the
								// exception.
								PlatformUI.getWorkbench().getDisplay().syncExec(
										new Runnable() {
											public void run() {
												DBCFGMessageDialog.showErrorDialog(e,
														DBCConstants.MENU_ITEM);
											}
										});
							}
							DBCUIPlugin.writeLog(e);
						}
					}
				} catch (XMLParserFailException e) {
					// An XML parser failure is reported as the database not being supported for
					// configuration.
					Display.getDefault().syncExec(new Runnable() {
					public void run() {
					MessageBox mes = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION | SWT.OK);
					String t= DBCConstants.MENU_ITEM+" "+DBCConstants.INFORMATION_DIALOG_TITLE;
					mes.setText(t);
					mes.setMessage(DBCResource.getText("DB_CONFIG_NOT_SUPPORTED"));
					mes.open();
					}
					});
					if (Tracer.isEnabled())
						Tracer.trace(0, classname, "ConfigureLUWProgress",
						"DB_CONFIG_NOT_SUPPORTED");
				} catch (OSCSQLException e) {
					DBCUIPlugin.writeLog(e);
					DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
					if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionTraceOnly(e, classname, "EnabledIAButton", e.getMessage());
				} catch (ConnectionFailException e) {
					DBCUIPlugin.writeLog(e);
					DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);								
					if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
						DBCUIUtil.exceptionTraceOnly(e, classname, "EnabledIAButton", e.getMessage());
				} catch (Exception e) {
					// Same SQL code test as in run(), but the dialog is opened through syncExec
					// because this code runs off the UI thread.
					if (e.getMessage() != null && (e.getMessage().contains("SQLCODE=-4302")
							|| e.getMessage().contains("SQLCODE=-4304"))) {
						final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR_GUIDED");
						PlatformUI.getWorkbench().getDisplay().syncExec(
								new Runnable() {
									public void run() {
										ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), 
												DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, 
												message, message, null);
										dialog.open();
									}
								}
								);						
								if (Tracer.isEnabled())
									Tracer.trace(0, classname, "ConfigureLUWProgress", 
											"Table Manager exception = " + e.getMessage() + '\n' + message);
							} else {
								DBCFGMessageDialog.showErrorDialog(e,
										DBCConstants.DBSTATUS_MENU_ITEM);
								}
								DBCUIPlugin.writeLog(e);						
								if(DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
									DBCUIUtil.exceptionTraceOnly(e, classname, "EnabledIAButton", e.getMessage());
						}
					
					// Reached after success and after each handled failure; the short pause comes
					// before the monitor is closed.
					Thread.sleep(500);
					monitor.done();
				}
	}
	
	/**
	 * Holds a message with icon type, title text and type; the progress task compares the type
	 * with DIALOG_ERROR and DIALOG_WARNING to choose between an error and a warning dialog.
	 */
	private class MessageInfo {
		int iconType;
		String message = "";
		String text = ""; // title text
		String type = ""; // message type
		
		protected MessageInfo(int iconType, String message) {
			this.iconType = iconType;
			this.message = message;
		}

		protected MessageInfo(int iconType, String message, String text, String type) {
			this.iconType = iconType;
			this.message = message;
			this.text = text;
			this.type = type;
		}
		
		protected int getIconType() {
			return this.iconType;
		}

		protected void setIconType(int iconType) {
			this.iconType = iconType;
		}
		
		protected String getMessage() {
			return this.message;
		}

		protected void setMessage(String errorMessage) {
			this.message = errorMessage;
		}
		
		protected String getText() {
			return this.text;
		}

		protected void setText(String text) {
			this.text = text;
		}

		protected String getType() {
			return this.type;
		}

		protected void setType(String type) {
			this.type = type;
		}
	}	
}
