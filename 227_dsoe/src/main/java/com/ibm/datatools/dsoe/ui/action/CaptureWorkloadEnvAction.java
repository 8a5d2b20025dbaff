/*
 * Runs a popup-menu action that lets the user pick a stored workload by name and opens a dialog to
 * capture its environment. run drives the whole sequence. First getConnectionInfo resolves the
 * selected catalog object to a ConnectionInfo, then isSupport and hasLicense check database type
 * and authority, and buildConnection opens a fresh connection. A package check and a name prompt
 * follow, and only a workload that is found and whose status is not NONE reaches the dialog. On
 * that path buildSubsystem fills the database field from the connection profile, parsing host and
 * port from the JDBC URL. Connection values live in instance fields that later steps read, so
 * getConnectionInfo must run before anything that uses coninfo.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.zos.SAUIModel;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;

import java.sql.Connection;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

public class CaptureWorkloadEnvAction extends AbstractAction implements Notifiable {
	/**
	 * Passed to most Tracer calls as the source class name.
	 */
	static final String className = CaptureWorkloadEnvAction.class.getName();

	/**
	 * Set by getConnectionInfo and null when no catalog object resolves; run stops at once in that
	 * case, and every later step dereferences it.
	 */
	private ConnectionInfo coninfo = null;

	/**
	 * Holds first the shared connection, which only the type and license checks look at, then the
	 * connection made by buildConnection, which the package check and the workload lookup use.
	 */
	private Connection con = null;

	private ICatalogObject source;

	protected Notification notification;

	private Subsystem database;

	private IConnectionProfile profile;

	private String dbalias;

	private String dbname;

	/**
	 * Filled by buildSubsystem; element 0 is read as the user id and element 1 as the password.
	 */
	private String[] uidpwd;

	private String url;

	/**
	 * Parsed from the URL by buildSubsystem; if the URL yields no host token, the value from an
	 * earlier call remains.
	 */
	private String hostname;

	/**
	 * Parsed from the URL by buildSubsystem; if the URL yields no port token, the value from an
	 * earlier call remains.
	 */
	private String portnum;

	private Workload userWorkload;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageEntry.createImageDescriptor("openWLEnviro.GIF");
		initializeAction(descriptor, descriptor, OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV,
				OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		getConnectionInfo();
		// Without connection info nothing else can work, so the action ends without a message.
		if (coninfo != null) {
			// isSupport and hasLicense test only a non-null con, so when there is no shared
			// connection both checks pass without testing.
			con = coninfo.getSharedConnection();
			// check access right
			if (isSupport() == false)
				return;
			if (hasLicense() == false)
				return;
			// build connection
			buildConnection();
			// buildConnection has already traced and shown the failure when it leaves con null.
			if (con == null)
				return;

			String inSchema = getLoginName();
			String inSQLID = inSchema;

			// use default SQLID if is defined
			String defaultSQLID = GUIUtil.loadDefaultSQLID(coninfo.getName());
			if (defaultSQLID == null) {
				defaultSQLID = inSQLID;
			} else {
				inSQLID = defaultSQLID;
			}

			dbalias = coninfo.getName();

			try {
				// A false result and a DSOEException both end the action with the same
				// missing-package error.
				boolean wccPkgStatus = PackageManager.check(dbalias, con, "WCC", false);
				if (!wccPkgStatus) {
					if (Tracer.isEnabled())
						Tracer.trace(
								26,
								className,
								"run()",
								"WCC package is not bound. Cannot launch capture workload environment.");

					MessageDialog.openError(GUIUtil.getShell(),
							OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV, OSCUIMessages.SERVICEWORKLOAD_MISSING_PACKAGE);
					return;

				}
			} catch (DSOEException e) {
				if (Tracer.isEnabled())
					Tracer.exception(26, className, "run()", e);
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV, OSCUIMessages.SERVICEWORKLOAD_MISSING_PACKAGE);
				return;
			}

			// The field starts with a single space; the trim below removes it, so accepting the
			// untouched field looks up an empty name.
			InputDialog dlg = new InputDialog(GUIUtil.getShell(), OSCUIMessages.SERVICEWORKLOAD_DIALOG_TITLE,
					OSCUIMessages.SERVICEWORKLOAD_ENTER_A_WORKLOAD, " ", null);
			if (dlg.open() == Window.OK) {
				String workloadName = dlg.getValue().trim();
				// forget the workload of an earlier run so a failed lookup is not masked
				userWorkload = null;
				try {
					// Each lookup exception is shown in a dialog and leaves userWorkload null, so
					// the null check below ends the action.
					userWorkload = WorkloadControlCenterFacade.getWorkload(con, workloadName);
				} catch (ResourceNotFoundException e) {
					if (Tracer.isEnabled())
						Tracer.exception(26, className, "run()", e);
					OSCThreadMessageDialog.showErrorDialog(e);
				} catch (DataAccessException ee) {
					if (Tracer.isEnabled())
						Tracer.exception(26, className, "run()", ee);
					OSCThreadMessageDialog.showErrorDialog(ee);
				}
				if (userWorkload == null) {
					return;
				}
				// rebuild the WCC subsystem connection info
				database = buildSubsystem();
				WorkloadStatusType status = userWorkload.getStatus();
				// A workload with status NONE ends the action without any message.
				if (status == WorkloadStatusType.NONE) {
					return;
				}
				WorkloadListTablePanel wlTblPanel = new WorkloadListTablePanel();
				WorkflowEditorContext ctx = new WorkflowEditorContext();
				// A connection failure here is only traced; the panel still gets the context and
				// the dialog still opens.
				try {
					ctx.setConnectionInfo(coninfo);
				} catch (ConnectionFailException e) {
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "run()",
								"Connection factory failed to build connection");
				}
				wlTblPanel.setContext(ctx);
				wlTblPanel.setDbType(DatabaseType.DB2ZOS);
				CaptureWorkloadEnvDialog ssdlg = new CaptureWorkloadEnvDialog(GUIUtil.getShell(),
						wlTblPanel, userWorkload);
				// The dialog is stored in the static field before open so other code can reach the
				// instance being shown.
				CaptureWorkloadEnvDialog.captureWorkloadEnvDialog = ssdlg;
				ssdlg.open();
			}
		}
	}

	/**
	 * Returns the profile user id upper-cased, for example "dbuser" becomes "DBUSER", or an empty
	 * string when the profile gives no user id.
	 */
	private String getLoginName() {
		String loginName = "";
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(coninfo.getConnectionProfile());
		if (uidpwd != null && uidpwd[0] != null) {
			loginName = uidpwd[0];
		}
		return loginName.toUpperCase();
	}

	/**
	 * On failure con is set to null and the error is traced and shown; run checks con for null
	 * afterwards.
	 */
	private void buildConnection() {
		try {
			con = ConnectionFactory.buildConnection(coninfo);
		} catch (ConnectionFailException e) {
			con = null;
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, SAUIModel.class.getName(),
						"CaptureWorkloadEnvAction", "Build connection failed");
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * Returns false only when con is non-null, the type is DatabaseType.DB2ZOS and the
	 * SERVICE_WORKLOAD authority check fails; a warning dialog about the unlicensed feature is
	 * shown first.
	 */
	private boolean hasLicense() {
		if (con != null) {
			if (DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(coninfo))) {
				if (!checkLicense(coninfo)) {
					if (coninfo == null) {
						Tracer.trace(0, className, "hasLicense()",
								"Connection Info is null; cannot check license for access plan comparison action.");
					} else {
						String message = OSCUIMessages.CONNECTIONPROVIDER4WCC_NONE_LICENSED_FEATURE;
						LicenseWarningDialog.openWarning(COMPONENT.PROJECT_CLONE, message);
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns false, after an information dialog, only when con is non-null and the type derived
	 * from coninfo is not DatabaseType.DB2ZOS.
	 */
	private boolean isSupport() {
		if (con != null) {
			if (!DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(coninfo))) {
				MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.INFORMATION_DIALOG_TITLE,
						OSCUIMessages.ACTION_MESSAGE_DATABASE_NOT_SUPPORT);
				return false;
			}
		}
		return true;
	}

	/**
	 * A NullSelectionException in the first lookup is ignored. The second block falls back to an
	 * IAdaptable adapter. coninfo is null when no catalog object resolves.
	 */
	private void getConnectionInfo() {
		coninfo = null;
		try {
			source = (ICatalogObject) this
					.getUniqueSelection(org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject.class);
		} catch (NullSelectionException e1) {
		}

		// Any exception here, such as a failed cast of the selection, is only traced and leaves
		// coninfo null.
		try {
			source = (ICatalogObject) this
					.getUniqueSelection(org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject.class);
			if (source == null) {
				source = (ICatalogObject) ((IAdaptable) this.getUniqueSelection(IAdaptable.class))
						.getAdapter(org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject.class);
			}

			if (source != null) {
				Database db = source.getCatalogDatabase();
				// A null result from the registry ends run the same way as an unresolved
				// selection.
				coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
			}
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, this.getClass().getName(), "Run", "failed to select source.");
		}
	}

	@Override
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Wraps the connection info and asks for the SERVICE_WORKLOAD authority; true means the
	 * feature is available.
	 */
	private boolean checkLicense(final ConnectionInfo connectionInfo) {
		ConnectionWrapper wrapper = new ConnectionWrapper(connectionInfo);
		return wrapper.checkAuthority(COMPONENT.SERVICE_WORKLOAD);
	}

	/**
	 * Builds a Subsystem from the connection profile: alias, name, credentials, host and port, a
	 * newly built connection, and the version and mode read from that connection. The login name
	 * serves as user id, SQLID, explain SQLID and qualifier alike.
	 */
	private Subsystem buildSubsystem() {
		Subsystem db = new Subsystem();
		profile = coninfo.getConnectionProfile();
		dbalias = coninfo.getName();
		dbname = ConnectionProfileUtility.getDatabaseName(profile);
		uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		url = ConnectionProfileUtility.getURL(profile);

		/**
		 * If the returned value from ConnectionProfileUtility.getURL(profile) is
		 * "jdbc:db2://dbhost.example:8338/", then the portnum = "8338"; if the returned value
		 * is "jdbc:db2:dbhost.example:8338/", then the portnum = null
		 * */
		if (url.indexOf("//") != -1) {
			StringTokenizer st = new StringTokenizer(url, "//");
			if (st.hasMoreTokens()) {
				st.nextToken(); // ignore the first one: jdbc:db2:
				if (st.hasMoreTokens()) {
					StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":");
					if (st1.hasMoreTokens()) {
						hostname = st1.nextToken();
					}
					if (st1.hasMoreTokens()) {
						portnum = st1.nextToken();
					}
				}
			}
		}

		db.setConinfo(coninfo);
		db.setAlias(coninfo.getName());
		db.setConnected(true);
		db.setCataloged(true);
		// A failed connection is only traced, and the subsystem is returned without one.
		try {
			db.setConnection(ConnectionFactory.buildConnection(coninfo));
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "buildSubsystem()",
						"Connection factory failed to build connection");
		}
		String userid = getLoginName();
		db.setExplainSQLID(userid);
		db.setSQLID(userid);
		db.setQualifier(userid);
		db.setUserid(userid);
		// Because getLoginName upper-cases, a profile user "sysadm" also sets the flag.
		db.setSysadm(userid.equals("SYSADM"));
		// When uidpwd is non-null, index 1 is read without a length check, so getUidPwd must
		// return at least two elements.
		db.setPassword(uidpwd != null ? uidpwd[1] : null);
		db.setPortNumber(portnum);
		db.setName(dbname);
		db.setHostName(hostname);

		db.getAlias();
		try {
			// A DSOEException leaves the version string, version and mode unset; the subsystem is
			// still returned.
			String str = TableManager.getDBVersion(db.getConnection());
			db.setVersionStr(str);
			db.setVersion(SubsystemUtil.getVersion(str));
			db.setCmMode(SubsystemUtil.isCM(str));
		} catch (DSOEException e) {
			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "buildSubsystem()", "Failed to set db version and mode");
			}
		}

		return db;
	}
}
