package com.ibm.datatools.deployment.manager.ui.view.toolbar;

import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class is used to implement the action that fires when user selects 
 * 'Refresh' in the toolbar of the Deployment Manager View
 * It simply forces a full refresh of the view
 */
public class RefreshViewAction implements IViewActionDelegate {

	public void init(IViewPart view) {
		// Not used		
	}

	/**
	 * Forces a full refresh of the shared viewer, reached through the content provider singleton,
	 * not through the view passed to init.
	 */
	public void run(IAction action) {
		// Refresh the view via the content provider		
		DeploymentGroupsContentProvider.getInstance().getViewer().refresh();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Not Used		
	}
}
