package com.ibm.datatools.sqlxeditor.execute;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog of the parameter marker wizard: a resizable wizard dialog.
 */
public class ParameterWizardDialog extends WizardDialog {

	public ParameterWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}
}
