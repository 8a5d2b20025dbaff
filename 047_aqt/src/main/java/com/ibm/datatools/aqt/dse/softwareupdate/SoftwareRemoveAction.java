/*
 * Enables a remove action only while exactly one Accelerator is selected, and when run opens a
 * wizard dialog for removing software from it. The wizard class depends on whether the
 * accelerator's stored-procedure interface version can list and remove V6 updates. The dialog
 * relabels its Finish button with the remove text.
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

/**
 * Allows removal of software packages from an accelerator.
 * 
 */
public class SoftwareRemoveAction extends BaseSelectionListenerAction {

	public SoftwareRemoveAction() {
		super(DSEMessages.SoftwareRemoveAction_RemoveVersion);
		// Starts disabled until updateSelection accepts a selection.
		setEnabled(false);
	}

	@Override
	protected boolean updateSelection(final IStructuredSelection selection) {
		// The inherited check runs first; the action stays disabled for empty, multiple or
		// non-Accelerator selections.
		if (!super.updateSelection(selection) || selection.size() != 1
				|| !(selection.getFirstElement() instanceof Accelerator)) {
			return false;
		}

		return true;
	}

	public void run() {
		// Checked again because run reads the current selection rather than the one that enabled
		// the action.
		if (getStructuredSelection().getFirstElement() instanceof Accelerator) {
			final Accelerator accelerator = (Accelerator) getStructuredSelection().getFirstElement();
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final Wizard wizard = accelerator
					.getStoredProcInterfaceVersion().canListAndRemoveV6Updates() ? new SoftwareRemoveWizard2(
					accelerator) : new SoftwareRemoveWizard(accelerator);
			final WizardDialog dialog = new WizardDialog(window.getShell(), wizard) {
				@Override
				protected void createButtonsForButtonBar(final Composite parent) {
					super.createButtonsForButtonBar(parent);
					// Done after super creates the buttons, since the Finish button exists only
					// then; setButtonLayoutData recomputes the width for the new label.
					final Button button = this.getButton(IDialogConstants.FINISH_ID);
					button.setText(DSEMessages.SoftwareRemoveAction_RemoveButton);
					setButtonLayoutData(button);
				}
			};
			dialog.create();
			dialog.open();
		}
	}
}
