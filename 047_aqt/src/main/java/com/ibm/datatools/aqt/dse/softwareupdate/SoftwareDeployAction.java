/*
 * Menu action that opens the software deployment wizard for a selected accelerator. The selection
 * listener enables the action only for a single Accelerator and caches it for run. The
 * stored-procedure interface version of that accelerator decides which of two wizards is shown.
 * The dialog's Finish button is relabelled as a deploy button.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class SoftwareDeployAction extends BaseSelectionListenerAction {

	private Accelerator accelerator;

	public SoftwareDeployAction() {
		super(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_ACTIONNAME);
		// Stays disabled until the first selection update enables it.
		setEnabled(false);
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		boolean enable = super.updateSelection(selection);
		// Both the base check and a selection of exactly one Accelerator are required; a
		// multi-selection or any other type disables the action and clears the cached accelerator.
		enable = enable && (selection.size() == 1 && selection.getFirstElement() instanceof Accelerator);
		
		if (enable) {
			accelerator = (Accelerator)selection.getFirstElement();
		} else {
			accelerator = null;
		}
		
		return enable;
	}

	@Override
	public void run() {
		
		// Covers a run call that was not preceded by a selection update, reading the current
		// selection directly.
		if(accelerator == null) {
			if(getStructuredSelection().getFirstElement() instanceof Accelerator) {
				accelerator = (Accelerator)getStructuredSelection().getFirstElement();
			}
		}

		if (accelerator != null) {
			IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

			
			Wizard wizard = null;
			// Accelerators able to take V6 updates get SoftwareDeployWizard2; all others get the
			// older SoftwareDeployWizard.
			if(this.accelerator.getStoredProcInterfaceVersion().canTransferV6Updates()) {
				wizard = new SoftwareDeployWizard2(accelerator);
			} else {
				wizard = new SoftwareDeployWizard(accelerator);
			}
	
			WizardDialog dialog = new WizardDialog(activeWorkbenchWindow.getShell(), wizard){
				@Override
				protected void createButtonsForButtonBar(Composite parent) {
					super.createButtonsForButtonBar(parent);
					Button okButton = getButton(IDialogConstants.FINISH_ID);
					okButton.setText(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_DEPLOY);
					// Reapplies the button layout so that its width fits the new label text.
					setButtonLayoutData(okButton);
				}
			};
			dialog.create();
			dialog.open();
		}
	}
}
