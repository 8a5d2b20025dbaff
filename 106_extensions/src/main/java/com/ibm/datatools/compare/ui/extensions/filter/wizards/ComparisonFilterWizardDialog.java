/*
 * Wizard dialog that shows its wizard in a shell always set to 500 by 600 pixels, after the
 * default size constraint has run.
 */
package com.ibm.datatools.compare.ui.extensions.filter.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class ComparisonFilterWizardDialog extends WizardDialog {

	public ComparisonFilterWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}	
	
	protected void constrainShellSize(){
		super.constrainShellSize();
		this.getShell().setSize(500, 600);
	}
}
