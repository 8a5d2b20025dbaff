/*
 * Wizard that takes a database connection profile and, on finish, builds a connection from it and
 * runs a Refreshthread for it under a progress dialog. The constructor adds an overview page
 * unless the TASK_LAUNCH_HIDE_SELECTION preference is set, then the existing-connections page and
 * the connection page. canFinish and performFinish both read the profile chosen on the
 * existing-connections page and pass it to the connection page. For a connected or offline
 * profile, both store its ConnectionInfo in the static info field, which performFinish hands to
 * ConnectionFactory and openEditor.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.wizard.ExistingJDBCConnectionsOEWizardPage;
import com.ibm.datatools.dsoe.ui.project.wizard.ProjectPage;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;

public class TaskLaunchInvokeWizard extends Wizard {
	protected ExistingJDBCConnectionsOEWizardPage existingConnectionsPage;
	protected ProjectPage projectPage;
	public ConnectionPage connectionPage;
	public TaskLaunchOverviewPage overviewPage;
	private IConnectionProfile connectionProfile;
	/**
	 * Static, so it is shared by every instance. Set by canFinish and performFinish, and read when
	 * the connection is built and the editor is opened.
	 */
	public static ConnectionInfo info;
	/**
	 * Read in the constructor to decide whether the overview page is added. The overview page's
	 * checkbox writes the same key.
	 */
	IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	private IConnectionProvider connectionProvider;
	boolean runandSave = false;
	private static String className = TaskLaunchInvokeWizard.class.getName();

	public TaskLaunchInvokeWizard() {

		setWindowTitle(OSCUIMessages.TASK_LAUNCH_OVERVIREW_WIZARD_TITLE);
		overviewPage = new TaskLaunchOverviewPage(
				OSCUIMessages.TASK_LAUNCH_OVERVIEW_TEXT);
		existingConnectionsPage = new ExistingJDBCConnectionsOEWizardPage(
				"ProjDevExistingConnectionsWizardPage", connectionProfile);
		connectionPage = new ConnectionPage("ConnectionPage");

		// The overview page is left out once its hide box has been ticked, so the wizard then
		// opens on the connection list.
		if (!store.getBoolean("TASK_LAUNCH_HIDE_SELECTION"))
			addPage(overviewPage);

		addPage(existingConnectionsPage);
		addPage(connectionPage);
	}

	@Override
	public boolean performFinish() {
		if (existingConnectionsPage != null
				&& existingConnectionsPage.getSelectedConnectionProfile() != null) {
			IConnectionProfile profile = existingConnectionsPage
					.getSelectedConnectionProfile();
			connectionPage.setProfile(profile);
			// Only connected or offline profiles yield ConnectionInfo here. In any other state,
			// info keeps whatever value it already had.
			int connState = profile.getConnectionState();
			if (connState == IConnectionProfile.CONNECTED_STATE
					|| connState == IConnectionProfile.WORKING_OFFLINE_STATE) {
				info = DatabaseUtil.getConnectionInfo(profile);
				if (info != null) {

				}
			}
		}

		try {
			// If the connection fails, the method returns false so the wizard stays open. An error
			// dialog appears only for one specific message resource id; other failures are just
			// traced.
			ConnectionFactory.buildConnection((ConnectionInfo) info);
		} catch (ConnectionFailException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, "", "performFinish",
						"Build connection faled");
			if ("04020101".equals(e
					.getOSCMessage().getResourceID())) {

				OSCMessageDialog.showErrorDialog(e);
			}

			return false;
		}

		// openEditor only posts work to the UI thread, so true is returned before that work runs.
		openEditor(info);

		return true;
	}

	public boolean performCancel() {
		return true;
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = false;

		if (existingConnectionsPage != null
				&& existingConnectionsPage.getSelectedConnectionProfile() != null) {
			IConnectionProfile profile = existingConnectionsPage
					.getSelectedConnectionProfile();
			connectionPage.setProfile(existingConnectionsPage
					.getSelectedConnectionProfile());
			int connState = profile.getConnectionState();
			if (connState == IConnectionProfile.CONNECTED_STATE
					|| connState == IConnectionProfile.WORKING_OFFLINE_STATE) {
				info = DatabaseUtil.getConnectionInfo(profile);
				if (info != null) {
					canFinish = true;
				}
			}
		} else if (existingConnectionsPage == null)
			canFinish = false;
		else
			canFinish = true;

		if (getContainer().getCurrentPage() == overviewPage) {
			canFinish = false;
		}

		return canFinish;
	}

	public ConnectionPage getConnectionPage() {
		return connectionPage;
	}

	/**
	 * @return the connectionProfile
	 */
	public IConnectionProfile getConnectionProfile() {
		return this.connectionProfile;
	}

	/**
	 * @param connectionProfile
	 *            the connectionProfile to set
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	/**
	 * @return the connectionProvider
	 */
	public IConnectionProvider getConnectionProvider() {
		return this.connectionProvider;
	}

	/**
	 * @param connectionProvider
	 *            the connectionProvider to set
	 */
	public void setConnectionProvider(IConnectionProvider connectionProvider) {
		this.connectionProvider = connectionProvider;
	}

	/**
	 * Posted to the UI thread asynchronously. The progress dialog forks its work and cannot be
	 * cancelled. Failures are traced and shown in an error dialog.
	 */
	public static void openEditor(final ConnectionInfo info) {

		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				final ProgressMonitorDialog connDialog = new ProgressMonitorDialog(
						GUIUtil.getShell());
				try {
					// Runs off the UI thread with no cancel button. Errors from the runnable
					// arrive wrapped in an InvocationTargetException.
					connDialog.run(true, false, new Refreshthread(info));
				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, className, "openEditor",
								"Failed to openEditor.");
					// Shows the wrapped cause when there is one, so the user sees the real error
					// rather than the wrapper.
					Throwable cause = e.getCause() != null ? e.getCause() : e;
					MessageDialog.openError(GUIUtil.getShell(),
							OSCUIMessages.TASK_LAUNCH_OVERVIREW_WIZARD_TITLE,
							cause.toString());
				}

			}
		});

	}
}
