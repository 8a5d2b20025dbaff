/*
 * Wizard dialog that removes the built-in progress bar once the dialog area is built. It sends the
 * Next and Finish presses through a private check, which must return true before the default page
 * change or finish runs.
 */
package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class OSCWizardDialog extends WizardDialog {

	public OSCWizardDialog(Shell parentShell, IWizard newWizard) {

		super(parentShell, newWizard);

	}

	@Override
	protected Control createDialogArea(Composite parent) {		
		Control control = super.createDialogArea(parent);
		((ProgressMonitorPart) getProgressMonitor()).dispose();
		return control;
	}

	@Override
	public Button getButton(int id) {
		return super.getButton(id);

	}
    
	@Override
	protected void nextPressed() {
		// Because check returns true, both buttons behave as in WizardDialog.
		if (check())
			super.nextPressed();
	}

	private boolean check() {
		return true;
	}

	@Override
	protected void finishPressed() {

		if (check())
			super.finishPressed();

	}

}
