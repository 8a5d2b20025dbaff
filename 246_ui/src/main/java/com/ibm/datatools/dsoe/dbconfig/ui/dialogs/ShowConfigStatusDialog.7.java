package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ShowConfigStatusDialog extends TitleAreaDialog
{
	private String className = ShowConfigStatusDialog.class.getName();

	String CLASSNAME = ShowConfigStatusDialog.class.getName();

	private Subsystem database;

	private String timestamp = "";

	private Dialog page;

	private Text statusCheckedTime;

	private Label expLUWStatusLabel;

	private Label expLUWImage;

	private Label autoStatStatusLabel;

	private Label autoStatImage;

	private Label qtLUWTableStatusLabel;

	private Label qtLUWTableImage;

	Button createLUWTableButton;

	Button dropLUWTableButton;

	private int LUWWCCExists = LUWTableManager.TOTAL_MISSING;

	private int LUWWAPCExists = LUWTableManager.TOTAL_MISSING;

	StoredProcedure iaSp = null;

	Button expLUWBtn;

	Button expLUWDropBtn;

	Boolean isSPExists;

	Boolean vphSPExists;

	int vphTableExists = 1;

	private boolean vphSupported = false;

	private boolean LUWWAPCSupported = false;

	private boolean useBuiltinDB2advis = false;

	private static Boolean isLUW;

	private static String userEnabled = "";

	private static Boolean iaSP_enabled = false;

	private static String autoStatsON = "";

	private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;

	String tableEnabled = DBCConstants.SERVER_STATUS_ENABLED;

	String tableNotEnabled = DBCConstants.SERVER_STATUS_DISABLED;
	
	Boolean iaEnabled = false;

	int explainExists = 1;

	int adviseExists = 1;

	int[] iaVersion = null;

	private Boolean isExplainPrivileged = true;

	private String errorTablelist = "";

	private String errorTableNames = "";

	private String errorMessage = "";

	private String incorrectFormatmessage = "";

	private Boolean LUWOQTNotValid = false;

	/**
	 * Background thread that checks the EXPLAIN, advisor stored procedure, VPH
	 * and QT table state of the database and updates the dialog widgets.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread
	{
		private Subsystem subsystem;

		private Dialog dialog;

		public void run()
		{

			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			getQTLicense();
			// The timestamp is taken before any database call, so the checked time shown in the
			// dialog marks the start of the refresh, not its end.
			timestamp = formatDateISO(new Timestamp(System.currentTimeMillis()));
			errorTableNames = "";
			try
			{
				// Automatic statistics count as on only when all three settings are ON: each later
				// setting is read only if the one before it returned ON. Otherwise autoStatsON
				// keeps the first value that was not ON.
				autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_maint");
				if (autoStatsON != null && autoStatsON.trim().equals("ON"))
				{
					autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_tbl_maint");
					if (autoStatsON != null && autoStatsON.trim().equals("ON"))
					{
						autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_runstats");
					}
				}
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "call explain table manager to check if tables are ready");

				// The EXPLAIN and ADVISE tables are checked first under the connecting user's own
				// schema. The global schema is consulted further down only when this check reports
				// TOTAL_MISSING.
				explainExists = LUWTableManager.fullCheckEnabled(database.getConnection(), subsystem.getUserid(), "EXPLAIN AND ADVISE");
				// Both partial states are reported here, but explainExists keeps its value. So
				// later checks treat the tables as not enabled, and the global schema fallback
				// below is skipped.
				if (explainExists == LUWTableManager.NEED_MIGRATION || explainExists == LUWTableManager.NOT_MIGRATIBLE)
				{
					if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "Explain or Advise tables status for userid " + subsystem.getUserid()
							+ " are partially created.");
					// userEnabled is static and shared by every dialog instance. It names the
					// schema that the later messages and privilege checks refer to.
					userEnabled = subsystem.getUserid();
					errorTableNames = "";
					errorTablelist = "";
					if (explainExists == LUWTableManager.NEED_MIGRATION)
					{
						// For tables that need migration, each old-version table is listed as
						// schema.table, one per line. The migration DDL statements are joined
						// without separators and shown as the details text.
						Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
						while (itr.hasNext())
						{
							errorTableNames += (userEnabled + "." + itr.next() + "\n");
						}
						errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? (String) LUWTableManager.migrateDDLs.get(0) : "";
						for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
						{
							errorTablelist += (LUWTableManager.migrateDDLs.get(i));
						}
						errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP" , new String[] { userEnabled });
						// asyncExec is used so the worker thread does not wait for the user to
						// close the details dialog. Because of that, the dialog reads errorMessage
						// and errorTablelist when it runs, not when it was queued.
						Display.getDefault().asyncExec(new Runnable() {
							public void run()
							{
								ExceptionDetailsDialog dialog;
								dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
										errorMessage, errorTablelist, null);
								dialog.open();
							}
						});
					}
					else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
					{
						// For tables that cannot be migrated, the problem tables are listed first
						// and then the missing tables, each ending with a newline. Empty lists add
						// nothing.
						errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
						for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
						{
							errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
						}
						errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
						for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
						{
							errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
						}
						errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP" , new String[] { userEnabled, errorTableNames });
						Display.getDefault().asyncExec(new Runnable() {
							public void run()
							{

								MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
							}
						});
					}

					if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "ADVISE tables are partial for userid " + subsystem.getUserid()
							+ " = " + (adviseExists == 6));
				}
				else if (explainExists == LUWTableManager.ENABLED)
				{
					userEnabled = subsystem.getUserid();
					// A privilege check result of 0 means the user may use EXPLAIN. The same user
					// is passed as both the grantee and the table schema.
					isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(), userEnabled, userEnabled) == 0 ? true : false;
				}
				// If the user has no EXPLAIN and ADVISE tables, check the ones under the global schema.
				if (explainExists == LUWTableManager.TOTAL_MISSING)
				{
					// This is the fallback to the global schema. From here on, userEnabled names
					// the global schema whatever the result, so the messages refer to it.
					explainExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
							"EXPLAIN AND ADVISE");
					userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					if (explainExists == LUWTableManager.NEED_MIGRATION || explainExists == LUWTableManager.NOT_MIGRATIBLE )
					{
						if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()"
								, "Explain or Advise tables status for userid SYSTOOLS are partially created.");
						userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
						errorTableNames = "";
						errorTablelist = "";
						if (explainExists == LUWTableManager.NEED_MIGRATION)
						{
							Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
							while (itr.hasNext())
							{
								errorTableNames += (userEnabled + "." + itr.next() + "\n");
							}
							// Unlike the user-schema branch above, the global-schema DDL
							// statements are each followed by a newline.
							errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? LUWTableManager.migrateDDLs.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
							{
								errorTablelist += (LUWTableManager.migrateDDLs.get(i) + "\n");
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION_EXP" , new String[] { userEnabled });
							Display.getDefault().asyncExec(new Runnable() {
								public void run()
								{
									ExceptionDetailsDialog dialog;
									dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage, errorTablelist, null);
									dialog.open();
								}
							});
						}
						else if (explainExists == LUWTableManager.NOT_MIGRATIBLE)
						{
							errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
							{
								errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
							for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
							{
								errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP"
									, new String[] { userEnabled, errorTableNames });
							Display.getDefault().asyncExec(new Runnable() {
								public void run()
								{

									MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
								}
							});
						}

						if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()"
								, "ADVISE tables are partial for userid " + subsystem.getUserid()
								+ " = " + (adviseExists == 6));
					}
					else
					{
						if (explainExists == LUWTableManager.ENABLED)
						    {
						       userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
						       // Here the privilege is checked for the connecting user against
						       // tables in the global schema, not in the user's own schema.
						       isExplainPrivileged = LUWTableManager.checkLUWExplainPriv(database.getConnection(), subsystem.getUserid()
						       , userEnabled) == 0 ? true : false;
						    }
						else
						    userEnabled = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
					}
				}
				// The schema is reset on every refresh, so a schema found by an earlier refresh is
				// not carried over.
				iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;
				// The built-in advisor procedure and the CALLDB2ADVIS procedure are checked in
				// different schemas. For CALLDB2ADVIS the EX schema is tried first and the IA
				// schema second, and iaSPSchema records where it was found.
				if (useBuiltinDB2advis)
					{
						isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "DESIGN_ADVISOR");
					}
				else
				{
					isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "CALLDB2ADVIS");
					if (!isSPExists)
					{
						isSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_IA_SP_SCHEMA, "CALLDB2ADVIS");
						if (isSPExists)
							iaSPSchema = DSOEConstants.OQT_LUW_IA_SP_SCHEMA;
					}			
				}
				// The VPH procedure and tables are only looked up when VPH is supported. Otherwise
				// vphSPExists stays null and vphTableExists keeps its value of 1.
				if (vphSupported)
				{
					vphSPExists = StoredProcedure.spExists(subsystem.getConinfo(), DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "SET_PLAN_HINT");
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Checking status of VPH stored procedure.  The status is "
								+ vphSPExists.toString());
					vphTableExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH");
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Checking status of VPH tables.  The status is " + vphTableExists);
					
				}
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of Index Advisor Stored Procedure is " + isSPExists);
				if (isSPExists)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "calling IndexAdvisorSP.getIASPVersion(conn) to get the min version and max version"
								+ ". The expected version of IA SP is v1.1");
					if (!useBuiltinDB2advis)
					{
						// The version is read from the schema in which the procedure was found,
						// and only for CALLDB2ADVIS. The built-in advisor has no version, so
						// iaVersion is set to null for it.
						iaVersion = iaSp.getSPVersion(subsystem.getConnection(), iaSPSchema, "CALLDB2ADVIS");
						if (Tracer.isEnabled()) 
							Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", 
								"The status of Index Advisor Stored Procedure is " + iaVersion[0]+"."+iaVersion[1]);					
					}
					else
					{
						iaVersion=null; 
						if (Tracer.isEnabled()) 
							Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "There is NO version for DB2 DESIGN ADVISOR stored procedure");					
					}
				}
				// The advisor counts as enabled only if its procedure exists and the EXPLAIN
				// tables are fully enabled. CALLDB2ADVIS must also report exactly version 2.1. For
				// example, {2,1} gives "2.1" and passes, while {1,1} fails.
				if (useBuiltinDB2advis)
				   iaSP_enabled = isSPExists && (explainExists == LUWTableManager.ENABLED);
				else
				   iaSP_enabled = isSPExists && (explainExists == LUWTableManager.ENABLED)
						&& ((new Integer(iaVersion[0]).toString() + "." + new Integer(iaVersion[1]).toString()).equalsIgnoreCase("2.1"));
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of Index Advisor Stored Procedure is "
						+ iaSP_enabled);
				if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "The status of AUTOSTATS is "
						+ autoStatsON);
				try
				{
					// The QT_WCC and QT_WAPC tables are checked only for LUW databases under the
					// QWT or TRIAL license. Any failure inside this block is only traced and does
					// not stop the rest of the refresh.
					if (isLUW
							&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(
									ProductType.TRIAL.name())))
					{
						LUWWCCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC");
						// When the workload explain procedure is missing but the preference to
						// explain on the client side is set, the WCC tables are treated as
						// enabled.
						if (LUWWCCExists == LUWTableManager.MISSING_WCCEXPLAINSP)
						{
							IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
							Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
							if (useClient)
								LUWWCCExists = LUWTableManager.ENABLED;
						}
						if (LUWWCCExists == LUWTableManager.ENABLED)
						{
							// QT_WAPC is checked only when it is supported. Otherwise
							// LUWWAPCExists keeps its last value, which starts as TOTAL_MISSING.
							if (LUWWAPCSupported)
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							if (LUWWAPCExists == LUWTableManager.ENABLED)
							{
								// A null errorTableNames means nothing is wrong with QT_WAPC. The
								// warning check below tests for null before testing length.
								errorTableNames = null;
							}
							else if (LUWWAPCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWAPCExists == LUWTableManager.PARTIAL_MISSING)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.NEED_MIGRATION)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.TOTAL_MISSING)
							{
								// These names are appended rather than assigned, so any text
								// already in errorTableNames from the EXPLAIN check stays in front
								// of them.
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							if (errorTableNames != null && errorTableNames.length() > 0)
							{
								errorMessage = DBCResource.getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED");
								// syncExec makes this thread wait until the widgets are updated
								// and the warning has been dismissed before it goes on.
								PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
								{
									public void run()
									{
										qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
										qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_PARTIAL
												+ ".\n" + DBCResource.getText("CONFIG_DIALOG_QT_WAPC_TABLE_REQUIRED"));
										createLUWTableButton.setEnabled(true);
										dropLUWTableButton.setEnabled(true);
										MessageDialog.openWarning(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM, errorMessage);
									}
								});

							}
						}
						else if (LUWWCCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWCCExists == LUWTableManager.PARTIAL_MISSING)
						{
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "LUW WCC tables status non-migratable or partial status");
							errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
							for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
								errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n") : "");
							for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
								errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							if (LUWWAPCSupported)
							{
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							}
							// The WCC tables are already in a bad state here. The WAPC result only
							// adds more table names to the same error message.
							if (LUWWAPCExists == LUWTableManager.ENABLED)
							{
								// Nothing to add; the workload table status is displayed.
							}
							else if (LUWWAPCExists == LUWTableManager.NOT_MIGRATIBLE || LUWWAPCExists == LUWTableManager.PARTIAL_MISSING)
							{
								errorTableNames += (LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n"
										: "");
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n")
										: "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.NEED_MIGRATION)
							{
								errorTableNames = LUWTableManager.problemTableNames.size() > 0 ? LUWTableManager.problemTableNames.get(0) + "\n" : "";
								for (int i = 1; i < LUWTableManager.problemTableNames.size(); i++)
									errorTableNames += (LUWTableManager.problemTableNames.get(i) + "\n");
							}
							else if (LUWWAPCExists == LUWTableManager.TOTAL_MISSING)
							{
								errorTableNames += (LUWTableManager.missingTableNames.size() > 0 ? (LUWTableManager.missingTableNames.get(0) + "\n")
										: "");
								for (int i = 1; i < LUWTableManager.missingTableNames.size(); i++)
									errorTableNames += (LUWTableManager.missingTableNames.get(i) + "\n");
							}

							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_QWT" , new String[] {
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, errorTableNames });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run()
								{
									// LUWWCCExists is set to NOT_MIGRATIBLE on the UI thread, so
									// the later call to setLUWQTTableStatus shows the
									// unknown-format state. This holds even when the WCC check
									// returned PARTIAL_MISSING.
									LUWWCCExists = LUWTableManager.NOT_MIGRATIBLE;
									qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
									MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage);
								}
							});
						}
						else if (LUWWCCExists == LUWTableManager.NEED_MIGRATION)
						{
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "LUW WCC tables status migratable");
							// These names are appended to errorTableNames. Any names collected
							// earlier in this refresh therefore appear in front of the WCC names.
							Iterator<String> itr = LUWTableManager.oldVersionTables.keySet().iterator();
							while (itr.hasNext())
							{
								errorTableNames += (DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "." + itr.next() + "\n");
							}
							errorTablelist = LUWTableManager.migrateDDLs.size() > 0 ? (String) LUWTableManager.migrateDDLs.get(0) : "";
							for (int i = 1; i < LUWTableManager.migrateDDLs.size(); i++)
							{
								errorTablelist += (LUWTableManager.migrateDDLs.get(i));
							}
							errorMessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION" , new String[] { errorTableNames });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run()
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
									ExceptionDetailsDialog dialog;
									dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
											+ DBCConstants.ERROR_DIALOG_TITLE, errorMessage, errorTablelist, null);
									dialog.open();
								}
							});

							// QT_WAPC is checked only after the migration dialog has been closed,
							// because syncExec above blocks until then.
							if (LUWWAPCSupported)
							{
								LUWWAPCExists = LUWTableManager.fullCheckEnabled(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WAPC");
							}
						}
					}
				}
				catch (Exception e)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "Failed to find the status for LUW OQT tables" + e.getMessage());
				}

				// This is the main UI update. It runs on the display thread and waits for it. The
				// finally block below repeats most of these widget updates.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run()
					{
						ShowConfigStatusDialog.this.setMessage(DBCResource.getText("CONFIG_DIALOG_LUW_DESC"));
						setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
						if (iaEnabled && (!Subsystem.getDblicense().equals(ProductType.QWT.name()) || !Subsystem.getDblicense().equals(
								ProductType.TRIAL.name())))
						{
							if (vphSupported)
							{
								if (vphSPExists && vphTableExists == 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("connected.gif"));
									qtLUWTableStatusLabel.setText(tableEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_ENABLED"));
									createLUWTableButton.setEnabled(false);
								}
								else if (!vphSPExists && vphTableExists == 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
									createLUWTableButton.setEnabled(false);
								}
								else if (vphSPExists && vphTableExists != 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_TABLE_REQUIRED"));
									createLUWTableButton.setEnabled(true);
								}
								else if (!vphSPExists && vphTableExists != 0)
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("partial.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + "\n" + DBCResource.getText("CONFIG_DIALOG_QT_VPH_SP_MISSING"));
									createLUWTableButton.setEnabled(true);
								}
							}
						}
						// autoStatsON must not be null here, because trim would then throw on the
						// UI thread.
						if (autoStatsON.trim().equals("ON"))
						{
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}
						else
						{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}

						if (isLUW
								&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						{
							if (explainExists == LUWTableManager.ENABLED)
								setLUWQTTableStatus(LUWWCCExists);
							else
							{
								qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
								// The missing-tables text is built from the 1-codes. For example,
								// explainExists = 1 and adviseExists = 1 give "EXPLAIN", then the
								// localized "and", then "ADVISE", followed by the missing-tables
								// text.
								qtLUWTableStatusLabel.setText((explainExists == 1 ? "EXPLAIN " : "")
										+ (adviseExists == 1 ? ((explainExists == 1 ? (DBCResource
												.getText("FULL_CHECK_AND") + " ")
												: "")
												+ "ADVISE ") : "")
										+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING") + ".\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_TABLES_MISSING_CREATE"));
								createLUWTableButton.setEnabled(false);
								dropLUWTableButton.setEnabled(false);
							}
						}
					}
				});
				// The cached configuration is refreshed from the database after the status widgets
				// have been set. The sample check is on and no progress indicator is shown.
				DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
				if (cfmgr != null)
				{
					boolean sampleCheck = true;
					boolean progressIndicator = false;
					cfmgr.refreshConfigInfoFromDB(sampleCheck, subsystem, progressIndicator);
				}

				// If the refresh was cancelled, the progress bar is not stopped here. The finally
				// block still updates the widgets.
				if (isCanceled())
				{
					return;
				}
				stopProgressBar();
			}
			catch (DSOEException e)
			{
				stopProgressBar();
				LUWOQTNotValid = false;
				DSOEException e1;
				if (e instanceof TableManagerException)
				{
					// The resource ID of the message selects the display branch below. The first
					// token names the table set or the tables, and the second token holds the
					// statements for the details dialog.
					final String id = e.getOSCMessage() != null ? e.getOSCMessage().getResourceID() : "";
					String[] token = (String[]) e.getOSCMessage().getToken();

					// When the first token mentions QT_WCC, the failure concerns the workload
					// tables. The UI branches then update the QT row instead of the EXPLAIN row.
					if (token[0] != null && token[0].contains("QT_WCC"))
					{
						LUWOQTNotValid = true;
					}

					// This resource ID is handled as an incorrect version: the status row shows
					// the migrate hint, and the ALTER statements from the second token appear in
					// the details dialog.
					if ("17020116".equals(id))
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Incorrect version of EXPLAIN tables found. Setting the display");

						final String message = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_VERSION", new String[] { token[0] });
						final String alterStatements = token[1];
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								if (LUWOQTNotValid)
								{
									LUWWCCExists = LUWTableManager.NEED_MIGRATION;
									qtLUWTableImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(false);
								}
								else
								{
									expLUWImage.setImage(ImageEntry.createImage("incorrect_version.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_MIGRATE_EXP"));
									expLUWBtn.setEnabled(false);
									expLUWDropBtn.setEnabled(false);
								}
								ExceptionDetailsDialog dialog;
								dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
										+ DBCConstants.ERROR_DIALOG_TITLE, message, alterStatements, null);
								dialog.open();
							}
						});
					}
					else if ("17020115".equals(id))
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "RefreshLUWStatus()", "Incorrect format of EXPLAIN tables found. "
									+ "It is not migratable. Setting the display");
						if (LUWOQTNotValid)
						{
							incorrectFormatmessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_QWT" , new String[] {
									DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, token[0] });
						}
						else
						{
							incorrectFormatmessage = DBCResource.getMessage("DB_CHECK_LUW_FAILED_INCORRECT_FORMAT_EXP" , new String[] { userEnabled,
									token[0] });
						}
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								if (LUWOQTNotValid)
								{
									LUWWCCExists = LUWTableManager.NOT_MIGRATIBLE;
									qtLUWTableImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_QT_TABLE_INVALID_FORMAT"));
									createLUWTableButton.setEnabled(false);
									dropLUWTableButton.setEnabled(true);
								}
								else
								{
									expLUWImage.setImage(ImageEntry.createImage("unknown_format.gif"));
									expLUWStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
									expLUWBtn.setEnabled(false);
									expLUWDropBtn.setEnabled(true);
								}
								MessageDialog.openError(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " " + DBCConstants.ERROR_DIALOG_TITLE,
										incorrectFormatmessage);
							}
						});
					}
					else
					{
						IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
						Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
						// For SQLCODE -4302 or -4304 on QT_WCC, the error is shown only when
						// client-side explain is off, and the WCC status becomes
						// MISSING_WCCEXPLAINSP. With client-side explain on, the same failure is
						// not reported.
						if (e.getMessage().contains("SQLCODE=-4302") || e.getMessage().contains("SQLCODE=-4304"))
						{
							if (token[0].equals("QT_WCC") && !useClient)
							{
								LUWWCCExists = LUWTableManager.MISSING_WCCEXPLAINSP;
								final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
								PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
									public void run()
									{
										MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR, message);
									}
								});
								if (Tracer.isEnabled())
									Tracer.trace(0, CLASSNAME, "run()", "Table Manager exception = " + e.getMessage() + "\n" + message);
							}
						}
						else if (token[0].equals("QT_WCC") && useClient)
						{
							//do nothing in this case
						}
						else
						{
							e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
							DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
						}
					}

					// Even after a table manager error, the EXPLAIN, advisor and statistics rows
					// are redrawn from whatever state the refresh reached.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run()
						{
							setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
							if (autoStatsON.trim().equals("ON"))
							{
								autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
								autoStatStatusLabel.setText(tableEnabled);
							}
							else
							{
								autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
								autoStatStatusLabel.setText(tableNotEnabled);
							}
							if (isLUW
									&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(
											ProductType.TRIAL.name())))
							{
								if (explainExists == LUWTableManager.ENABLED)
									setLUWQTTableStatus(LUWWCCExists);
								else
								{
									qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
									qtLUWTableStatusLabel.setText(tableNotEnabled + " "
											+ DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING") + ".\n"
											+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								}
							}
						}
					});

					// This return still runs the finally block, so the widgets are updated a
					// further time.
					return;
				}
				else
				{
					e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper.addUserActionMessage("17020151"));
					DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
				}
			}
			catch (Exception e)
			{
				stopProgressBar();
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
				// The same two SQLCODEs outside the table manager are shown as an advisor failure.
				// In that case the advisor status is forced to disabled before the row is drawn.
				if (e.getMessage().contains("SQLCODE=-4302") || e.getMessage().contains("SQLCODE=-4304"))
				{
					final String message = DBCResource.getText("DB_CHECK_LUW_IA_FAILED_SQL_ERROR");
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run()
						{
							// The assignment inside the call sets the shared static flag to false,
							// so the finally block also shows the advisor as disabled.
							setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled = false);
							if (autoStatsON.trim().equals("ON"))
							{
								autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
								autoStatStatusLabel.setText(tableEnabled);
							}
							else
							{
								autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
								autoStatStatusLabel.setText(tableNotEnabled);
							}
							ExceptionDetailsDialog dialog;
							dialog = new ExceptionDetailsDialog(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM + " "
									+ DBCConstants.ERROR_DIALOG_TITLE, message, message, null);
							dialog.open();
							if (Tracer.isEnabled())
								Tracer.trace(0, CLASSNAME, "run()", "Table Manager exception = " + e.getMessage() + "\n" + message);
						}
					});
				}
				else
				{
					// Only SQLExceptions are shown to the user from here. Every other exception is
					// only logged.
					if (e instanceof SQLException)
					{
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run()
							{
								DBCFGMessageDialog.showErrorDialog((Exception) e, DBCConstants.DBSTATUS_MENU_ITEM);
							}
						});
					}
				}
			}
			finally
			{
				// This runs on every path, including cancellation and errors. It re-enables the
				// widgets and draws the final state of each status row.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run()
					{
						updateWidget4LUW(true);
						setLUWExplainAdviseIAStatus(explainExists, iaSP_enabled);
						if (autoStatsON.trim().equals("ON"))
						{
							autoStatImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatStatusLabel.setText(tableEnabled);
						}
						else
						{
							autoStatImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatStatusLabel.setText(tableNotEnabled);
						}
						if (isLUW
								&& (Subsystem.getDblicense().equals(ProductType.QWT.name()) || Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
						{
							if (explainExists == LUWTableManager.ENABLED)
								setLUWQTTableStatus(LUWWCCExists);
							else
							{
								qtLUWTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
								qtLUWTableStatusLabel.setText(tableNotEnabled + " "
										+ DBCResource.getText("CONFIG_DIALOG_LUW_CREATE_EXP_TABLE_MISSING") + ".\n"
										+ DBCResource.getText("CONFIG_DIALOG_LUW_EXP_TABLE_REQUIRED"));
								createLUWTableButton.setEnabled(false);
							}
						}
						setLicenseText("LUW");
						statusCheckedTime.setText(timestamp);
						// The three flags passed here are: EXPLAIN result 0 with privilege,
						// EXPLAIN ENABLED with privilege, and advisor enabled with privilege.
						// Without the EXPLAIN privilege, all three are false.
						refreshEnabledComponentListLUW(explainExists == 0
								&& isExplainPrivileged, explainExists == LUWTableManager.ENABLED
								&& isExplainPrivileged, iaSP_enabled && isExplainPrivileged);
					}
				});
			}
		}
	}

}
