package com.ibm.datatools.deployment.manager.ui.util;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditor;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Helpers of the deployment manager UI: the place a change of a group goes (its open, unsaved
 * editor, else the stored group), artifacts added to groups, the UI's dialog settings, result
 * selections.
 */
public class DeploymentManagerUIUtil {
	private static IDialogSettings fallbackSettings;

	/** @return the open editor of the group when it has unsaved changes, else the group */
	public static Object getDeploymentGroupOrDirtyEditor(IDeploymentGroup group) {
		IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page != null) {
			IEditorPart editor = page.findEditor(new DeploymentGroupEditorInput(group));
			if (editor instanceof DeploymentGroupEditor && editor.isDirty()) {
				return editor;
			}
		}
		return group;
	}

	/** @return the group's editor open in the active page (only when it has unsaved changes, if dirtyOnly), else null */
	public static DeploymentGroupEditor getEditor(IDeploymentGroup group, boolean dirtyOnly) {
		IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IEditorPart editor = page == null ? null : page.findEditor(new DeploymentGroupEditorInput(group));
		if (editor instanceof DeploymentGroupEditor && (!dirtyOnly || editor.isDirty())) {
			return (DeploymentGroupEditor) editor;
		}
		return null;
	}

	/**
	 * Adds the artifacts to each group (a copy each, none twice by path) and saves it, or appends
	 * them to an unsaved group editor's list.
	 */
	public static void processArtifactsForDeploymentGroupsOrTheirDirtyEditors(List groupsOrEditors, List<IDeployArtifact> artifacts) {
		for (Object o : groupsOrEditors) {
			if (o instanceof DeploymentGroupEditor) {
				((DeploymentGroupEditor) o).appendArtifactsAndRedraw(artifacts, true);
			} else if (o instanceof IDeploymentGroup) {
				IDeploymentGroup group = (IDeploymentGroup) o;
				addArtifacts(group, artifacts);
				DeploymentGroupManager.getInstance().saveDeploymentGroup(group.getName());
			}
		}
	}

	/** adds copies of the artifacts whose paths the group has not yet */
	public static void addArtifacts(IDeploymentGroup group, List<IDeployArtifact> artifacts) {
		List<String> paths = new ArrayList<String>();
		for (IDeployArtifact a : group.getArtifacts()) {
			paths.add(a.getFilePath());
		}
		for (IDeployArtifact a : artifacts) {
			if (!paths.contains(a.getFilePath())) {
				group.getArtifacts().add(a.eContainer() == null ? a : EcoreUtil.copy(a));
				paths.add(a.getFilePath());
			}
		}
	}

	/** @return the section of the UI's dialog settings (made when missing) */
	public static IDialogSettings getDialogSettings(String sectionName) {
		IDialogSettings settings = settings();
		IDialogSettings section = settings.getSection(sectionName);
		return section != null ? section : settings.addNewSection(sectionName);
	}

	/** keeps the dialog settings in the plug-in's state location */
	public static void saveDialogSettings() {
		DeploymentManagerUIPlugin plugin = DeploymentManagerUIPlugin.getDefault();
		if (plugin != null) {
			try {
				plugin.getDialogSettings().save(plugin.getStateLocation().append("dialog_settings.xml").toOSString()); //$NON-NLS-1$
			} catch (java.io.IOException e) {
				// settings are kept for this session only
			}
		}
	}

	private static synchronized IDialogSettings settings() {
		DeploymentManagerUIPlugin plugin = DeploymentManagerUIPlugin.getDefault();
		if (plugin != null) {
			return plugin.getDialogSettings();
		}
		if (fallbackSettings == null) {
			fallbackSettings = new DialogSettings("Workbench"); //$NON-NLS-1$
		}
		return fallbackSettings;
	}

	/** @return true when the selection holds deployment results only (exactly one when single) */
	public static boolean isValidDeploymentResultSelection(IStructuredSelection selection, boolean single) {
		if (selection.isEmpty() || (single && selection.size() != 1)) {
			return false;
		}
		for (Object o : selection.toList()) {
			if (!(o instanceof IDeploymentResult)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks that the server profile names a connection profile with the properties a deployment
	 * connects with (its URL and driver class).
	 * @throws ConnectionProfileException when it does not
	 */
	public static void validateConnectionProfileProperties(IServerProfile profile) throws ConnectionProfileException {
		String name = profile.getConnectionProfileName();
		IConnectionProfile cp = name == null ? null : ProfileManager.getInstance().getProfileByName(name);
		Properties props = cp == null ? null : cp.getBaseProperties();
		if (props == null || isEmpty(props.getProperty("org.eclipse.datatools.connectivity.db.URL")) //$NON-NLS-1$
				|| isEmpty(props.getProperty("org.eclipse.datatools.connectivity.db.driverClass"))) { //$NON-NLS-1$
			throw new ConnectionProfileException(ResourceLoader.DeployGroupAction_CONNECTION_INFO_REQUIRED_DIAG_MESSAGE
					+ ": " + profile.getName()); //$NON-NLS-1$
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** Shows the messages of the exception and those chained to it as a failed operation of the profile in the SQL Results view. */
	public static void reportSQLExceptionToSQLResultsView(SQLException e, IServerProfile profile) {
		OperationCommand cmd = createFailedOperation(profile);
		for (SQLException current = e; current != null; current = current.getNextException()) {
			ResultsViewAPI.getInstance().appendStatusMessage(cmd, current.getMessage());
		}
		ResultsViewAPI.getInstance().updateStatus(cmd, OperationCommand.STATUS_FAILED);
	}

	/** Shows the connection failure as a failed operation of the profile in the SQL Results view. */
	public static void reportConnectionExceptionToSQLResultsView(ConnectionProfileException e, IServerProfile profile) {
		OperationCommand cmd = createFailedOperation(profile);
		ResultsViewAPI.getInstance().appendStatusMessage(cmd, e.getLocalizedMessage());
		ResultsViewAPI.getInstance().updateStatus(cmd, OperationCommand.STATUS_FAILED);
	}

	private static OperationCommand createFailedOperation(IServerProfile profile) {
		OperationCommand cmd = new OperationCommand(OperationCommand.ACTION_EXECUTE, profile.getName(),
				"Deployment", profile.getConnectionProfileName(), null); //$NON-NLS-1$
		ResultsViewAPI.getInstance().createNewInstance(cmd, null);
		return cmd;
	}
}
