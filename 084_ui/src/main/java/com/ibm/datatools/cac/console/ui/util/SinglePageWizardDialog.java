/*
 * A wizard dialog that is application-modal and shows OK in place of Finish.
 */
package com.ibm.datatools.cac.console.ui.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SinglePageWizardDialog extends WizardDialog {
	public SinglePageWizardDialog(Shell shell, Wizard newWizard) {
		super(shell, newWizard);

		// Replaces WizardDialog's default style, so the dialog keeps title, close and border trim
		// but cannot be maximised or resized.
		this.setShellStyle(SWT.DIALOG_TRIM | getDefaultOrientation() | SWT.APPLICATION_MODAL);
	}

	protected void createButtonsForButtonBar(Composite parent) {

		// The standard buttons must be created first, or the finish button lookup below finds
		// nothing.
		super.createButtonsForButtonBar(parent);
		
		// Change the finish button to say "OK" instead
		Button finishButton = getButton(IDialogConstants.FINISH_ID);
		finishButton.setText(IDialogConstants.OK_LABEL);
	}
}
