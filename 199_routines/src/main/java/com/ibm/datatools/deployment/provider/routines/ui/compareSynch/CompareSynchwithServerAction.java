package com.ibm.datatools.deployment.provider.routines.ui.compareSynch;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Iterator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * This action shows the results of comparison between the local copy resource
 * and the resource existing on server.
 */
public class CompareSynchwithServerAction extends SelectionListenerAction {

	/**
	 * Resolved once, when the action is built, from the workspace root's raw location; the dialog
	 * uses it to load routine files for each artifact.
	 */
	String baseFolderLocation = ResourcesPlugin.getWorkspace().getRoot()
			.getRawLocationURI().getPath();
	protected ISelectionProvider provider;

	/**
	 * the constructer of the class.
	 * 
	 * @param text
	 *            that will be displayed on the menu item.
	 * @param provider
	 *            the selection provider.
	 */

	public CompareSynchwithServerAction(String text, ISelectionProvider provider) {
		super(text);
		// To change the text's name.
		setText(text);

		this.provider = provider;
	}

	/**
	 * Expects the first selected element to be an IDeploymentGroup, so the cast fails for any
	 * other type. An empty selection yields null and fails the assertion.
	 */
	public void run() {
		IStructuredSelection selection = (IStructuredSelection) provider
				.getSelection();
		IDeploymentGroup group = (IDeploymentGroup) selection
				.getFirstElement();
		Assert.isNotNull(group);

		// get the current shell
		Shell shell = DeploymentManagerUIPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();

		// show a dialog regarding the comparison result
		DeploymentGroupsCompareSynchDialog compareSynchDialog = new DeploymentGroupsCompareSynchDialog(
				shell, group, baseFolderLocation);
		compareSynchDialog.open();
	}

	/**
	 * Enabled only when exactly one element is selected and its deployment group has at least one
	 * non-IDS server profile. A group with no server profiles stays disabled.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		boolean result = false;
		if (selection.size() == 1) {
			Iterator<IServerProfile> serverProfileIter = 
				((IDeploymentGroup) selection.getFirstElement())
					.getIServerProfiles().iterator();
			while (serverProfileIter.hasNext()) {
				IServerProfile serverProfile = serverProfileIter.next();
				if (!DB2Version.getSharedInstance(serverProfile.getProduct(),
						serverProfile.getVersion()).isIDS()) {
					// enable this menu item if the selected deployment group
					// has at least one non-IDS server profile
					result = true;
				}
			}
			return result;
		} else {
			return result;
		}
	}
}
