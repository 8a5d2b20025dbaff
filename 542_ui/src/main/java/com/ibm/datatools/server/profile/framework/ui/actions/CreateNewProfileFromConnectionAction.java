/*
 * Starts the wizard that builds a new server profile from a selected connection profile node in
 * the view. Enablement looks up the node's name in the data tools ProfileManager, so the action is
 * active only when exactly one node is selected and a connection profile with that name exists. On
 * run the same lookup is repeated and the resulting connection profile seeds the wizard, which is
 * shown in a modal wizard dialog.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;
import com.ibm.datatools.server.profile.framework.ui.wizard.ConnectionNodeNewServerProfileWizard;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class CreateNewProfileFromConnectionAction extends ServerProfileAction {
	public CreateNewProfileFromConnectionAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.CreateNewProfileAction_ActionTitle, provider);
	}

	protected boolean updateSelection(IStructuredSelection selection) {

		boolean enable = false;
		
		if(selection.size() == 1) {
			// The cast assumes the selection provider offers only ConnectionProfileNode elements
			// when this action is attached; the link between node and connection profile is purely
			// by name.
			ConnectionProfileNode node = (ConnectionProfileNode)selection.getFirstElement();
			IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName(node.getName());
			if(conProfile != null){
				enable = true;
			}
		}
		
		return enable;
	}


	public void run() {
		// perform action
		if(provider.getSelection() instanceof IStructuredSelection) {
			if(((IStructuredSelection)provider.getSelection()).getFirstElement() instanceof ConnectionProfileNode) {
				ConnectionProfileNode cpn = (ConnectionProfileNode)((IStructuredSelection)provider.getSelection()).getFirstElement();
				// The profile is looked up again instead of reused from enablement, so a name that
				// no longer resolves yields a null profile here.
				IConnectionProfile cp = ProfileManager.getInstance().getProfileByName(cpn.getName());
				ConnectionNodeNewServerProfileWizard wizard = new ConnectionNodeNewServerProfileWizard(cp);
				// The wizard is initialized with no workbench or selection because the connection
				// profile passed to its constructor already carries the needed context.
				wizard.init(null, null);
				WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				// create builds the dialog's controls before open shows it and blocks until the
				// wizard finishes or is cancelled.
				dialog.create();
				dialog.open();
			}
		}
	}


}
