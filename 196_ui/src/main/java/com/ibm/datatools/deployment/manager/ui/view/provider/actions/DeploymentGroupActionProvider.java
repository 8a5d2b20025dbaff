/*
 * Supplies the context menu and the open handler of the Deployment Manager view. init builds every
 * action once from the view site's selection provider. setContext then passes each new selection
 * to the actions so they can enable or disable themselves. fillContextMenu adds only the enabled
 * actions, and fillActionBars binds the double-click action to the navigator's OPEN handler. The
 * actions exist only when the site is a workbench site, so each later method checks for null
 * fields first.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.actions;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.actions.DeleteDeploymentGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.DeleteDeploymentResultAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.DoubleClickAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.DuplicateGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenDeploymentGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.RenameDeploymentGroupAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * The context menu of deployment groups and their results in the Deployment Manager view: Open,
 * Rename, Duplicate, Delete (groups), Delete (results); a double click opens the group. Add
 * Artifacts is on a group's artifacts folder (ArtifactsFolderActionProvider), the node its action
 * works on.
 */
public class DeploymentGroupActionProvider extends CommonActionProvider {
	protected ISelectionProvider provider;
	/**
	 * The order of groupActions matters: the first element, Open, goes to the group.open menu
	 * group and every other action goes to group.edit.
	 */
	protected SelectionListenerAction[] groupActions;
	protected DeleteDeploymentResultAction deleteResultAction;
	protected DoubleClickAction doubleClickAction;

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		ICommonViewerSite viewSite = site.getViewSite();
		// On a site that is not a workbench site all action fields stay null; setContext,
		// fillContextMenu and fillActionBars test groupActions or doubleClickAction for that case.
		if (viewSite instanceof ICommonViewerWorkbenchSite) {
			provider = ((ICommonViewerWorkbenchSite) viewSite).getSelectionProvider();
			groupActions = new SelectionListenerAction[] {
					new OpenDeploymentGroupAction(ResourceLoader.DeploymentManager_VIEW_OPEN, provider),
					new RenameDeploymentGroupAction(ResourceLoader.DeploymentManager_VIEW_RENAME, provider),
					new DuplicateGroupAction(ResourceLoader.DeploymentManager_VIEW_DUPLICATE, provider),
					new DeleteDeploymentGroupAction(ResourceLoader.DeploymentManager_VIEW_DELETE, provider) };
			deleteResultAction = new DeleteDeploymentResultAction(ResourceLoader.DeploymentResults_DELETE, provider);
			doubleClickAction = new DoubleClickAction(provider);
		}
	}

	@Override
	public void setContext(ActionContext context) {
		super.setContext(context);
		// A null context gives a null selection, which fails the instanceof test, so the actions
		// keep the enablement they had before.
		ISelection selection = context == null ? null : context.getSelection();
		if (groupActions != null && selection instanceof IStructuredSelection) {
			for (SelectionListenerAction a : groupActions) {
				a.selectionChanged((IStructuredSelection) selection);
			}
			// deleteResultAction is set in init together with groupActions, so the groupActions
			// null check above covers it as well.
			deleteResultAction.selectionChanged((IStructuredSelection) selection);
		}
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (groupActions == null) {
			return;
		}
		for (SelectionListenerAction a : groupActions) {
			if (a.isEnabled()) {
				// The reference comparison with groupActions[0] singles out Open, so reordering
				// the array in init would move a different action into group.open. Both group IDs
				// must already exist in the menu, because appendToGroup fails for a missing group.
				menu.appendToGroup(a == groupActions[0] ? "group.open" : "group.edit", a); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (deleteResultAction.isEnabled()) {
			menu.appendToGroup("group.edit", deleteResultAction); //$NON-NLS-1$
		}
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {
		if (doubleClickAction != null) {
			// Under ICommonActionConstants.OPEN the navigator runs doubleClickAction for its open
			// event; when the action was never built, no handler is set here.
			actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, doubleClickAction);
		}
	}
}
