// Stands in for the data tools Data Source Explorer's profile actions (connectivity.ui): New Connection
// Profile (context menu and view toolbar), and on the selected profiles Connect (then the profile is shown
// open), Disconnect, Refresh, Delete and Properties; Refresh on the selected database objects.
package org.eclipse.datatools.connectivity.ui.navigator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.wizards.NewCPWizard;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.datatools.connectivity.ui.actions.DeleteAction;
import org.eclipse.datatools.connectivity.ui.actions.DisconnectAction;
import org.eclipse.datatools.connectivity.ui.actions.RefreshViewAction;
import org.eclipse.datatools.connectivity.ui.actions.ViewPropertyAction;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConnectionProfileActionProvider extends CommonActionProvider {
	static final String NEW_PROFILE_ID = "org.eclipse.datatools.connectivity.ui.newConnectionProfile"; //$NON-NLS-1$

	private StructuredViewer viewer;
	private IAction newProfile;

	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		viewer = site.getStructuredViewer();
		newProfile = new Action("New Connection Profile...") { //$NON-NLS-1$
			public void run() {
				NewCPWizard wizard = new NewCPWizard();
				ISelection selection = viewer.getSelection();
				wizard.init(PlatformUI.getWorkbench(), selection instanceof IStructuredSelection ? (IStructuredSelection) selection : null);
				new WizardDialog(viewer.getControl().getShell(), wizard).open();
			}
		};
		newProfile.setId(NEW_PROFILE_ID);
		newProfile.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
	}

	public void fillActionBars(IActionBars bars) {
		IContributionManager toolbar = bars.getToolBarManager();
		if (toolbar.find(NEW_PROFILE_ID) == null) {
			toolbar.add(newProfile);
			toolbar.update(false);
		}
	}

	public void fillContextMenu(IMenuManager menu) {
		IStructuredSelection selection = getContext() != null && getContext().getSelection() instanceof IStructuredSelection
				? (IStructuredSelection) getContext().getSelection() : StructuredSelection.EMPTY;
		if (selection.getFirstElement() instanceof ICatalogObject) {
			menu.appendToGroup("group.edit", new RefreshViewAction(viewer)); //$NON-NLS-1$
			return;
		}
		menu.appendToGroup("group.new", newProfile); //$NON-NLS-1$
		if (!(selection.getFirstElement() instanceof IConnectionProfile)) {
			return;
		}
		IConnectionProfile profile = (IConnectionProfile) selection.getFirstElement();
		ConnectAction connect = new ConnectAction();
		DisconnectAction disconnect = new DisconnectAction();
		DeleteAction delete = new DeleteAction();
		RefreshViewAction refresh = new RefreshViewAction(viewer);
		connect.setSelection(selection);
		disconnect.setSelection(selection);
		delete.setSelection(selection);
		connect.setEnabled(!profile.isConnected());
		disconnect.setEnabled(profile.isConnected());
		menu.appendToGroup("group.edit", profile.isConnected() ? disconnect : connect); //$NON-NLS-1$
		menu.appendToGroup("group.edit", refresh); //$NON-NLS-1$
		menu.appendToGroup("group.edit", delete); //$NON-NLS-1$
		menu.appendToGroup("group.properties", new ViewPropertyAction(viewer)); //$NON-NLS-1$
	}
}
