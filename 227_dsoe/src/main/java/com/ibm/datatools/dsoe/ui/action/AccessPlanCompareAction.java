/*
 * Starts a DB2 for z/OS access plan comparison for the database behind the selected catalog
 * object. run() resolves the connection from the selection, stops for other database types or a
 * missing license, and collects mode, SQLID, schema and collection conditions from a dialog. It
 * then schedules a background Job, which reads those fields and sends them as Properties to the
 * "CompareZOSPlan" query tuner API, passing this action as the Notifiable. The job polls the
 * notification field that notify() fills in, and on success opens the HTML report file in the
 * internal browser on the UI thread.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.PlanComparisonEntryForzOS;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.util.CacheAdvisorStatus;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.zos.SAUIModel;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.tunesql.AccessPlanCompareCondition;
import com.ibm.datatools.dsoe.ui.tunesql.AccessPlanCompareDialog;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTAPIFileUtils;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.io.File;
import java.sql.Connection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class AccessPlanCompareAction extends AbstractAction implements
		Notifiable {
	/**
	 * Used as the trace source name in hasLicense.
	 */
	static final String className = AccessPlanCompareAction.class.getName();
	private ConnectionInfo coninfo = null;
	private Connection con = null;
	private ICatalogObject source;
	/**
	 * Set from the dialog in run() before the job is scheduled; schema and sqlID must be non-null
	 * because prepareParemeter calls trim() on them.
	 */
	private String mode, sqlID, schema;
	/**
	 * Each condition becomes one PlanComparisonEntryForzOS in prepareParemeter.
	 */
	private List<AccessPlanCompareCondition> conditions;
	/**
	 * Written by notify() when the comparison reports back and read by the job's polling loop; the
	 * job resets it to null before each API call.
	 */
	protected Notification notification;

	/**
	 * Uses the same compTwoTypes.gif descriptor for both image arguments and the same compare
	 * message for both text arguments.
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageEntry
				.createImageDescriptor("compTwoTypes.gif");
		super.initializeAction(descriptor, descriptor,
				OSCUIMessages.ACTION_MESSAGE_ACCESS_PLAN_COMPARE,
				OSCUIMessages.ACTION_MESSAGE_ACCESS_PLAN_COMPARE);
	}

	public void run() {
		// If the selection cannot be mapped to a database, coninfo keeps its earlier value; on a
		// first run it stays null and nothing happens.
		getConnectionInfo();

		if (coninfo != null) {
			// con first holds the shared connection so isSupport and hasLicense can test it;
			// buildConnection then replaces it with a new connection when that succeeds.
			con = coninfo.getSharedConnection();
			if (!isSupport())
				return;
			if (!hasLicense())
				return;
			buildConnection();

			// The schema defaults to the upper-cased login user, and the SQLID defaults to the
			// same value unless a default SQLID is saved for this connection name. For example,
			// login "dbuser" with a saved default "ADMIN" gives schema "DBUSER" and SQLID "ADMIN".
			String inSchema = getLoginName();
			String inSQLID = inSchema;
			String defaultSQLID = GUIUtil.loadDefaultSQLID(coninfo.getName());
			if (defaultSQLID != null)
				inSQLID = defaultSQLID;
			AccessPlanCompareDialog accessPathCompDlg = new AccessPlanCompareDialog(
					GUIUtil.getShell(), inSQLID, inSchema);

			// z/OS V8 and above, excluding V8 compatibility mode
			boolean isZOSV8Above = DBConUtil.isDBZOSV8AndAbove(coninfo)
					&& !DBConUtil.isDBZOSV8CM(coninfo);
			accessPathCompDlg.setAboveV8CM(isZOSV8Above);

			if (accessPathCompDlg.open() == Dialog.OK) {
				// OK with no conditions ends the action without scheduling a job.
				if (accessPathCompDlg.getCondisionList().isEmpty())
					return;
				mode = translateMode(accessPathCompDlg.getMode());
				conditions = accessPathCompDlg.getCondisionList();
				sqlID = accessPathCompDlg.getSqlID();
				schema = accessPathCompDlg.getSchema();
				Job job = new AccessPlanCompareJob(
						OSCUIMessages.ACTION_MESSAGE_ACCESS_PLAN_COMPARE_JOB);
				// A user job is shown to the user with progress, and it can be cancelled, which
				// the polling loop checks.
				job.setUser(true);
				job.schedule();
			}
		}
	}

	/**
	 * Returns "" when the profile gives no user id; the result is always upper-cased.
	 */
	private String getLoginName() {
		String loginName = "";
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(coninfo
				.getConnectionProfile());
		if (uidpwd != null && uidpwd[0] != null) {
			loginName = uidpwd[0];
		}
		return loginName.toUpperCase();
	}

	/**
	 * On failure the error is traced and shown, and con keeps the shared connection set in run().
	 */
	private void buildConnection() {
		try {
			con = ConnectionFactory.buildConnection(coninfo);
		} catch (ConnectionFailException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, SAUIModel.class.getName(),
						"AccessPlanCompareAction", "Build connection failed");
			OSCMessageDialog.showErrorDialog(e);
			return;
		}
	}

	/**
	 * Blocks only a DB2 z/OS database with a connection whose license check fails; other database
	 * types, or a null con, pass.
	 */
	private boolean hasLicense() {
		if (con != null && DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(coninfo))
				&& !checkLicense(coninfo)) {
			if(coninfo == null){
				Tracer.trace(0, className, "hasLicense()",
						"Connection Info is null; cannot check license for access plan comparison action.");
			}else{
					String message = OSCUIMessages.NO_LICENSE_WARNING_MESSAGE_ZOS;
					LicenseWarningDialog.openWarning(COMPONENT.PROJECT_CLONE, message);
			}
			return false;
		}
		return true;
	}

	/**
	 * Any database other than DB2 z/OS, when a connection exists, gets an information dialog and
	 * ends the action.
	 */
	private boolean isSupport() {
		if (con != null && !DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(coninfo))) {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.INFORMATION_DIALOG_TITLE,
					OSCUIMessages.ACTION_MESSAGE_DATABASE_NOT_SUPPORT);
			return false;
		}
		return true;
	}

	/**
	 * "COLLECTION_COMPARE" maps to the different-collections scenario; every other value,
	 * including null, maps to different versions of the same collection.
	 */
	private String translateMode(String uiMode) {
		String mode;
		if ("COLLECTION_COMPARE".equals(uiMode))
			mode = "SCENARIO_COMPARE_DIFFERENT_COLLECTIONS_CONTAINING_SAME_PACKAGES";
		else
			mode = "SCENARIO_COMPARE_DIFFERENT_VERSIONS_OF_SAME_COLLECTION";
		return mode;
	}

	/**
	 * Tries the selection as an ICatalogObject first, then falls back to an IAdaptable adapted to
	 * ICatalogObject. Any exception is only traced and leaves coninfo unchanged.
	 */
	private void getConnectionInfo() {
		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
		}

		try {

			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
			if (source == null) {
				// The fallback for selections that are not catalog objects themselves but can
				// adapt to one.
				source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class))
						.getAdapter(ICatalogObject.class);
			}
			if (source != null) {
				Database db = ((ICatalogObject) source).getCatalogDatabase();
				coninfo = DatabaseConnectionRegistry.getInstance()
						.getConnectionForDatabase(db);
			}
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, this.getClass().getName(), "Run",
						"failed to select source.");
		}
	}

	/**
	 * Runs the comparison off the UI thread, using the outer action's connection and dialog
	 * fields.
	 */
	class AccessPlanCompareJob extends Job {
		final String CLASSNAME = this.getClass().getName();

		public AccessPlanCompareJob(String name) {
			super(name);
		}

		protected IStatus run(IProgressMonitor monitor) {
			// -1 is IProgressMonitor.UNKNOWN, so progress is shown as indeterminate.
			monitor
					.beginTask(
							OSCUIMessages.ACTION_MESSAGE_ACCESS_PLAN_COMPARE_JOB,
							-1);
			// Every return path below stops this thread with setStop(true).
			TimeThread timeThread = new TimeThread(
					this,
					monitor,
					OSCUIMessages.ACTION_MESSAGE_ACCESS_PLAN_COMPARE_JOB);
			timeThread.start();

			// If the APC advisor is disabled or its status is unknown, the job cancels before any
			// API call.
			if (!checkDBEnable()) {
				timeThread.setStop(true);
				return Status.CANCEL_STATUS;
			}

			Properties prop = prepareParemeter();
			// Cleared before dispatch so that a notification left from an earlier run is not taken
			// as this run's result.
			notification = null;
			try {
				IQTApi pc = QTApiExtensionManager.getInstance().getDispatcher(
						"CompareZOSPlan");
				// A missing dispatcher is raised as an exception so that it takes the same error
				// dialog and ERROR status path as a failed call.
				if(pc == null){
					throw new Exception(NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[]{"CompareZOSPlan", QTConst.IQTAPI_TUNE_AND_REPORT_NAME}));
				}
				// Passing the outer action as the Notifiable makes the API report back through
				// notify(), which the loop below waits on.
				pc.runApi(con, prop, AccessPlanCompareAction.this);
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, this.getClass().getName(),
						"AccessPlanCompareJob", e);
				timeThread.setStop(true);
				return new Status(IStatus.ERROR, CLASSNAME, e.getMessage());
			} 
			
			// poll until the comparison reports back through notify()
			while (true) {
				// A notification counts only once its message is non-null. Its data, if it is an
				// exception, turns the result into a cancel.
				if (notification != null && notification.message != null) {
					if (notification.data != null) {
						// DSOEException is checked first so it goes to the DSOEException dialog
						// constructor; the dialogs are started as their own thread, not shown from
						// the job thread.
						if (notification.data instanceof DSOEException) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, (DSOEException) notification.data);
							dialogThread.start();
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil
										.exceptionTraceOnly(
												(DSOEException) notification.data,
												CLASSNAME, "run",
												"exception when comparing access plan");
							return Status.CANCEL_STATUS;
						} else if (notification.data instanceof Exception) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, (Exception) notification.data);
							dialogThread.start();
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(
										(Exception) notification.data,
										CLASSNAME, "run",
										"exception when comparing access plan");
							return Status.CANCEL_STATUS;
						}

					}
					// Reached when data is null or is not an exception.
					showReport(prop);
					timeThread.setStop(true);

					return Status.OK_STATUS;
				}

				try {
					// Polls once a second, and cancellation is checked only after each sleep, so a
					// cancel can take up to a second to take effect.
					Thread.sleep(1000);
					if (monitor.isCanceled()) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(CLASSNAME, "run",
									"exit with user cancelling");
						timeThread.setStop(true);
						return Status.CANCEL_STATUS;
					}

				} catch (Exception e) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run",
							"Access plan comparison failed.");
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}
			}
		}

		/**
		 * Returns true only when the advisor status map has an APC entry set to true. A null con,
		 * an exception, missing cached info, or a database that is neither z/OS nor LUW all give
		 * false.
		 */
		@SuppressWarnings("deprecation")
		private boolean checkDBEnable() {

			if (con == null)
				return false;
			Hashtable<String, Boolean> advisorStatus = null;

			try {

				DBConfigCacheManager cfmgr = new DBConfigCacheManager(coninfo);

				if (cfmgr != null) {
					DBConfigInfo dbcfginfo = cfmgr.getDbstatus();

					// The cached status is refreshed from the database only when none is cached
					// yet.
					if (dbcfginfo == null) {
						cfmgr.refreshConfigInfoFromDB(true, true);
						dbcfginfo = cfmgr.getDbstatus();
					}

					AccessConfigInfoFromDB dbinfo = cfmgr.getDbinfo();
					CacheAdvisorStatus cas = new CacheAdvisorStatus();

					if (dbcfginfo != null && dbinfo != null && cas != null) {

						if (DBConUtil.isDBZOS(coninfo))
							advisorStatus = cas.getAdvisorStatusZOS(
									dbcfginfo, dbinfo.getDbrel());
						else if (DBConUtil.isUNO(coninfo))
							advisorStatus = cas.getAdvisorStatusLUW(
									dbcfginfo, dbinfo.getDbrel());
					}
				}

			} catch (Exception e) {

				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkDBEnable",
							"exception when check db status");
				e.printStackTrace();
			}

			Boolean value = null;
			if (advisorStatus != null)
				value = advisorStatus.get(COMPONENT.APC.name());

			if (value != null)
				return value.booleanValue();
			return false;
		}

		/**
		 * SCHEMA and SQLID are left out when blank. For example, condition source "COLLA", target
		 * "COLLB", operator "NOT LIKE" and filter "PKG%" gives an entry of (COLLA, COLLB,
		 * OPERATION_NOT_LIKE, PKG%); without a package filter the operator and filter are null.
		 */
		private Properties prepareParemeter() {
			Properties prop = new Properties();
			prop.put("PLAN_COMPARISON_SCENARIO", mode);
			if (!"".equals(schema.trim()))
				prop.put("SCHEMA", schema);
			if (!"".equals(sqlID.trim()))
				prop.put("SQLID", sqlID);
			List<PlanComparisonEntryForzOS> list = new LinkedList<PlanComparisonEntryForzOS>();

			Iterator<AccessPlanCompareCondition> iterator;
			AccessPlanCompareCondition condition;
			for (iterator = conditions.iterator(); iterator.hasNext();) {
				condition = (AccessPlanCompareCondition) iterator.next();
				PlanComparisonEntryForzOS entry = null;
				if (condition.isPackageFilterExists())
					entry = new PlanComparisonEntryForzOS(condition
							.getSourceCollName(), condition.getTargetCollName(),
							transferOperator(condition.getOperator()),
							condition.getPackageFilter());
				else
					entry = new PlanComparisonEntryForzOS(condition
							.getSourceCollName(),
							condition.getTargetCollName(), null, null);
				list.add(entry);
			}

			// The same Date goes in as TIMESTAMP and is used to name the temporary report file.
			Date timestamp = new Date();
			prop.put("TIMESTAMP", timestamp);
			prop.put("REPORT_FILE", QTAPIFileUtils
					.getTempFileForEclipse(timestamp));
			// Properties is a Hashtable, so it holds the non-String Date, File and List values;
			// showReport later casts REPORT_FILE back to File.
			prop.put("PLAN_COMPARISON_ENTRY_LIST", list);
			return prop;
		}

		/**
		 * The browser is opened through asyncExec because this job runs off the UI thread. The
		 * catch covers only scheduling; errors inside the Runnable happen later, on the UI thread.
		 */
		private void showReport(final Properties prop) {
			final File reportFile = (File) prop
					.get("REPORT_FILE");
			try {
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			      public void run()
			      {
			        GUIUtil.viewHTMLWithInternalBrowser(reportFile);
			        
			      }
			    });
	
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, this.getClass().getName(),
						"run", e);
			}
		}

		/**
		 * Unrecognized operators map to OPERATION_LIKE; for example, "<>" gives
		 * OPERATION_NOT_EQUALITY.
		 */
		private String transferOperator(String uiOperator) {
			if ("LIKE".equals(uiOperator))
				return "OPERATION_LIKE";
			else if ("NOT LIKE".equals(uiOperator))
				return "OPERATION_NOT_LIKE";
			else if ("=".equals(uiOperator))
				return "OPERATION_EQUALITY";
			else if ("<>".equals(uiOperator))
				return "OPERATION_NOT_EQUALITY";
			else
				return "OPERATION_LIKE";
		}
	}

	/**
	 * Called by the query tuner API; the job's polling loop picks up the stored value.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Wraps the connection info and asks for authority for the COMPONENT.ANNOTATION component.
	 */
	private boolean checkLicense(ConnectionInfo connectionInfo) {
		ConnectionWrapper wrapper = new ConnectionWrapper(connectionInfo);
		return wrapper.checkAuthority(COMPONENT.ANNOTATION);
	}
}
