/*
 * Opens the query environment capture wizard for the database behind a catalog object selected in
 * the data source explorer. run first resolves connection info from the selection and stops with
 * an information message unless the database is DB2 for z/OS. It then builds a separate connection
 * just to check whether the service SQL stored procedure has reported an error, and closes that
 * connection again. If an error exists an error dialog is shown; otherwise a wizard is opened on a
 * new SQL object and a wrapper of the same connection info. The coninfo and con fields carry state
 * between the private helpers during a run.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.zos.SAUIModel;
import com.ibm.datatools.dsoe.ui.tunesql.ServiceSQLWizard;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.QueryEnvCaptureWizard;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Node action to invoke capture query environment wizard
 *
 */
public class CaptureQueryEnvAction extends AbstractAction implements Notifiable {
	
	/**
	 * Class name used as the source in trace records.
	 */
	final static String className = CaptureQueryEnvAction.class.getName();

	/**
	 * Connection info resolved from the current selection by getConnectionInfo; if it is null, run
	 * does nothing.
	 */
	private ConnectionInfo coninfo = null;
	/**
	 * Connection in use during run: first the shared one, then the one from buildConnection until
	 * closeBuiltConnection restores the shared one.
	 */
	private Connection con = null;
	
	private ICatalogObject source;
	/**
	 * Last notification received through notify.
	 */
	protected Notification notification;
	
	@Override
	protected void initialize() {
		// The same image serves as enabled and disabled icon, and the same message as text and
		// tooltip.
		ImageDescriptor descriptor = ImageEntry.createImageDescriptor("openEnvCaptureIcon.gif");
		this.initializeAction(descriptor, descriptor, OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV, OSCUIMessages.CAPTURE_SQL_ACTIONS_CAPTURE_QUERY_ENV);
	}

	public void run() {
		getConnectionInfo();
		if (coninfo != null) {

			// The shared connection is read first so isSupport can test it and
			// closeBuiltConnection can tell it apart from the built one.
			con = coninfo.getSharedConnection();

			if(!isSupport())
				return;
			// Kept so the shared connection is never closed below; if buildConnection fails, con
			// stays this shared connection and the check runs on it.
			Connection shared = con;
			buildConnection();
			
			String loginName = getLoginName();
			String defaultSchema = loginName;
			String defaultSQLID = GUIUtil.loadDefaultSQLID(coninfo.getName());
			if (defaultSQLID == null) 
				defaultSQLID = defaultSchema;
			else
				defaultSchema = defaultSQLID;
			boolean spError;
			// The finally block closes the built connection even when the stored procedure check
			// throws.
			try {
				spError = ConnUtil.checkServiceSQLSPErrorExisting(con);
			} finally {
				closeBuiltConnection(shared);
			}
			if( spError )
			{
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.ERROR_DIALOG_TITLE,
						OSCUIMessages.ADMIN_INFO_SQL_REQUIRED_WARNING);
				return;
			}
			else
			{	
				HashMap<String, Integer> props= null;
				SQL sqlobj =  SQLManager.create("",props);
				ConnectionWrapper connWrapper = new ConnectionWrapper(coninfo);
				
				
				QueryEnvCaptureWizard qec = new QueryEnvCaptureWizard(connWrapper, sqlobj);
				
				// The dialog is created before sizing because its shell exists only after create;
				// it then opens at the service SQL wizard's default size.
				WizardDialog dlg = new WizardDialog(GUIUtil.getShell(), qec);
				dlg.create();
				dlg.getShell().setSize(ServiceSQLWizard.DEFAULTSIZE);
				dlg.open();
			}
		}

	}
	
	/*
	 * get user login name from ConnectionProfile
	 */
	private String getLoginName() {
		// Returns the user id from the profile's credentials, upper-cased; when there are no
		// credentials or the id is null, the name is empty.
		String loginName = "";
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(coninfo.getConnectionProfile());
		if(uidpwd != null && uidpwd[0] != null)
		{
			loginName = uidpwd[0];
		}
		return loginName.toUpperCase();
	}
	
	/**
	 * Replaces con with a new connection from ConnectionFactory; on ConnectionFailException it
	 * traces, shows an error dialog and leaves con unchanged.
	 */
	private void buildConnection() {
		try {
			con = ConnectionFactory.buildConnection(coninfo);
		} catch (ConnectionFailException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, SAUIModel.class.getName(),
						"CaptureQueryEnvAction", "Build connection failed");
			}
			OSCMessageDialog.showErrorDialog(e);
			return;

		}
	}

	/**
	 * Closes con only when it differs from the shared connection, then resets con to the shared
	 * one; a failure to close is only traced.
	 */
	private void closeBuiltConnection(Connection shared) {
		if (con != null && con != shared) {
			try {
				con.close();
			} catch (SQLException e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "closeBuiltConnection", "failed to close connection.");
			}
			con = shared;
		}
	}
	
	/**
	 * Returns false and informs the user when a connection exists but the database type is not DB2
	 * for z/OS; with a null connection it returns true.
	 */
	private boolean isSupport() {
		if(con != null && !DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(coninfo))) {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.INFORMATION_DIALOG_TITLE,
					OSCUIMessages.ACTION_MESSAGE_DATABASE_NOT_SUPPORT);
			return false;
		}
		return true;
	}

	/**
	 * Takes the single selected element as an ICatalogObject, or adapts it to one, and maps its
	 * catalog database to a connection through DatabaseConnectionRegistry.
	 */
	private void getConnectionInfo() {
		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
		} catch (NullSelectionException e) {
		}

		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
			// If the element is not itself a catalog object, it is asked for an ICatalogObject
			// adapter.
			if (source == null)
				source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class))
						.getAdapter(ICatalogObject.class);
			if (source != null) {
				Database db = ((ICatalogObject) source).getCatalogDatabase();
				coninfo = DatabaseConnectionRegistry.getInstance()
						.getConnectionForDatabase(db);
			}
		} catch (Exception e) {
			// Any failure here is only traced and leaves coninfo as it was.
			if (Tracer.isEnabled())
				Tracer.trace(0, this.getClass().getName(), "Run",
						"failed to select source.");
		}
	}

	@Override
	public void notify(Notification notification) {
		this.notification = notification;

	}
	
	private boolean checkLicense(ConnectionInfo connectionInfo) {

		ConnectionWrapper wrapper = new ConnectionWrapper(connectionInfo);
		return wrapper.checkAuthority(COMPONENT.SERVICE_SQL);
	}
}
