package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of a wizard on the selected classic table (File > New with a table selected in the Data Project
 * Explorer) when none is selected: it tells what to select, and the wizard cannot finish.
 */
public class SelectedTablePage extends WizardPage {

	public SelectedTablePage(String message) {
		super("SelectedTablePage"); //$NON-NLS-1$
		setErrorMessage(message);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		setControl(new Composite(parent, SWT.NONE));
	}
}
