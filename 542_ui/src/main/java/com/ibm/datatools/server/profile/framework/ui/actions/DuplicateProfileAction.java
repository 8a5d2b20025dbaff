/*
 * Opens a wizard that duplicates the selected server profile. Enablement requires exactly one
 * selected server profile, and running passes that profile to the wizard and shows it in a modal
 * dialog.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.wizard.DuplicateProfileWizard;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class DuplicateProfileAction extends ServerProfileAction {

	public DuplicateProfileAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.DuplicateProfileAction_actionLabel, provider);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// perform action
		if(provider.getSelection() instanceof IStructuredSelection) {
			if(((IStructuredSelection)provider.getSelection()).getFirstElement() instanceof IServerProfile) {
				// The selection is read again at run time rather than cached from enablement.
				IServerProfile profile = (IServerProfile)((IStructuredSelection)provider.getSelection()).getFirstElement();
				DuplicateProfileWizard dupWiz = new DuplicateProfileWizard(profile);
				WizardDialog wizDialog = new WizardDialog(Display.getCurrent().getActiveShell(),dupWiz);
				// create builds the dialog's controls before open shows it and blocks until the
				// wizard is finished or cancelled.
				wizDialog.create();
				wizDialog.open();
			}
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		boolean isEnabled = false;
		// Both conditions are required, so multiple selections or a single non-profile element
		// keep the action disabled.
		if (selection.size() == 1 && selection.getFirstElement() instanceof IServerProfile) isEnabled = true;
		return isEnabled;
		
	}

}
