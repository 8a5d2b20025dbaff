/*
 * A wizard dialog for the cancel-task wizard that turns the standard button bar into a single
 * Close action. It collapses the Finish button to zero width, relabels Cancel as Close and keeps
 * that button as the shell's default.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

@SuppressWarnings("restriction")
public class CancelTaskWizardDlg extends WizardDialog {
	private static final String COPYRIGHT =
			  "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Sample Vendor\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	public CancelTaskWizardDlg(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Hide the Finish button
		((GridData) getButton(IDialogConstants.FINISH_ID).getLayoutData()).widthHint = 0;
		Button b = getButton(IDialogConstants.CANCEL_ID);
		b.setText(Messages.Close);
		// As the default button, Close is what Enter triggers.
		parent.getShell().setDefaultButton(b);
	}

	@Override
	public void updateButtons() {
		// WizardDialog's updateButtons makes Next or Finish the default button, so Close is set as
		// the default again afterwards.
		super.updateButtons();
		// Keep Close as the default button after every refresh of the wizard buttons.
		getShell().setDefaultButton(getButton(IDialogConstants.CANCEL_ID));
	}
}
