package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class AnnotationWizardDialog extends WizardDialog {
	/**
	 * Creates a dialog for the annotation wizard.
	 * It calls the WizardDialog constructor.
	 * 
	 * @param shell .
	 * @param wizardArg .
	 */
	public AnnotationWizardDialog(Shell shell, Wizard wizardArg) {
		// Create the wizard
		super(shell, wizardArg);
		// The page size is 490 by 250 in dialog units.
		setPageSize(490, 250);
		// Allow resizing
		setShellStyle(SWT.CLOSE | SWT.MAX | SWT.MIN | SWT.RESIZE | SWT.APPLICATION_MODAL);

	}

	/*
	 * (non-Javadoc) Method declared on Window.
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(IAManager.AnnoDialog_Title);
	}
}
