/*
 * Supplies JDBC connections for a project. It resolves the connection profile from the project
 * options or by asking the user, and rejects profiles whose database type differs from the
 * project's. connect does the lookup on the display thread through syncExec and opens a new
 * connection only when the connection info object changed or the cached connection is missing or
 * closed. Demo projects skip all of this. The cached connection and connection info are kept
 * between calls.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectSelectConnectionDialog;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ProjectConnectionProvider implements IConnectionProvider {

	private IProjectModel projModel;
	public ConnectionInfo connectionInfo;
	/**
	 * Cached connection, reused by connect until isConnectionRequiresRefresh reports that it is
	 * missing or closed.
	 */
	private Connection con;

	public ProjectConnectionProvider(IProjectModel projModel) {
		this.projModel = projModel;
	}

	public boolean connect() {
		// Demo projects report success without opening anything, so getConnection then returns
		// whatever is cached, which may be null.
		if (projModel.isDemo()) return true;
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				ConnectionInfo old = connectionInfo;
				connectionInfo = getPrjConnectionInfo();
				// This compares references, so a different ConnectionInfo object counts as a
				// change even if its content is the same.
				boolean connInfoChanged = (old != connectionInfo);
						if (connectionInfo != null) {
							if (connInfoChanged|| isConnectionRequiresRefresh())
							con = getPrjConnection();
						}
			}
		});
		if (con != null) {
			return true;
		} else
			return false;
	}

	public Connection getConnection() {

		connect();
		return con;
	}

	/*
	 * Opens a connection from the project's connection info; none for demo projects.
	 */
	public Connection getPrjConnection() {
			// Opening the connection looks up the connection info again through getConnectionInfo,
			// which reassigns the shared connectionInfo field.
			if (projModel.isDemo()) return null;
			ConnectionInfo connInfo = getConnectionInfo();
			return ConnUtil.getConnectionWithJob(connInfo);
	}

	/*
	 * Returns the connection info of the project's profile, or null if its
	 * database type does not match the project.
	 */
	public ConnectionInfo getPrjConnectionInfo() {
		DatabaseType dbType = projModel.getDBType();
		//the connection profile to the referenced database
		IConnectionProfile connProfile = getConnectionProfilePrompt();
		ConnectionInfo connInfo = ConnUtil.getConnectionInfo(connProfile);
		if (connInfo != null) {
			// On a type mismatch, the project's stored profile ID is cleared and its explorer node
			// is refreshed before null is returned.
			if (dbType != DatabaseUtil.genDatabaseType(connInfo)) {
				projModel.setConnProfileID("");
				ProjectExplorerContentProvider.refreshElement(projModel
						.getResource());
				return null;
			} else {
				return connInfo;
			}
		}
		// Reached only when no connection info was found, so it returns null.
		return connInfo;
	}

	/*
	 * Uses the profile stored in the project options, otherwise asks the user
	 * to select one.
	 */
	public IConnectionProfile getConnectionProfilePrompt() {
		// The properties map must hold a Properties object under "proj_options". A stored profile
		// ID that does not resolve leads to the selection dialog.
		Properties projMap = (Properties) (projModel.getPropertiesMap().get(
				"proj_options"));
		String sConnID = projMap.getProperty("connection");
		if (sConnID != null) {
			ProfileManager connMgr = ProfileManager.getInstance();
			IConnectionProfile connProfile = connMgr
					.getProfileByInstanceID(sConnID);
			if (connProfile != null) {
				return connProfile;
			}
		}
		ProjectSelectConnectionDialog dialog = ProjectSelectConnectionDialog
				.generate(projModel);
		// A confirmed profile whose database type matches is saved on the project. A mismatch
		// shows an error and returns null, and cancelling also returns null.
		if (dialog.open() == Window.OK) {
			IConnectionProfile connProfile = dialog.getConnectionProfile();
			ConnectionInfo connInfo = ConnUtil.getConnectionInfo(connProfile);
			if (connInfo != null
					&& DatabaseUtil.genDatabaseType(connInfo) == projModel
							.getDBType()) {
				projModel.setConnProfileID(connProfile.getInstanceID());
				ProjectExplorerContentProvider.refreshElement(projModel
						.getResource());
				return connProfile;
			} else {
				MessageDialog.openError(PlatformUI.getWorkbench().getDisplay()
						.getActiveShell(),
						OSCUIMessages.CHANGE_CONNECTION_CANNOT_CONTINUE,
						GUIUtil.getOSCMessage(
								"99010528",
								new String[] {
										projModel.getName(),
										DatabaseUtil
												.getDataTypeDisplayName(projModel
														.getDBType()),
										connProfile.getName() }));
				return null;
			}
		}
		return null;
	}

	public ConnectionInfo getConnectionInfo() {
		// The lookup runs on the display thread and may open dialogs; the result goes into the
		// shared field that connect compares against.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				connectionInfo = getPrjConnectionInfo();
			}
		});

		return connectionInfo;

	}

	/**
	 * Tests the project's own profile directly, without opening or caching a connection.
	 */
	public boolean testConnection() {
		return ConnUtil.testConnection(projModel.getConnectionProfile());
	}

	public IConnectionProfile getConnectionProfile() {
		return this.projModel.getConnectionProfile();
	}

	public boolean isConnectionRequiresRefresh() {
		boolean needRefreshCon = false;
		if (con == null) {
			needRefreshCon = true;
		} else {
			try {
				// A connection counts as needing a refresh if it is missing, closed, or if
				// isClosed throws.
				if (con.isClosed()) {
					needRefreshCon = true;
				} else {
					needRefreshCon = false;
				}
			} catch (Exception e) {
				needRefreshCon = true;
			}
		}
		return needRefreshCon;
	}
}
