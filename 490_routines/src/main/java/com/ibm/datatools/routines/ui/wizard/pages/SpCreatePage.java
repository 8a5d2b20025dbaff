package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;

import org.eclipse.jface.wizard.WizardPage;

/**
 * A page of the stored procedure create wizard after its start page (parameters, options, SQL
 * statements, fragments, Java path); the wizard is an ISpCreateWizard. Written from its subclasses.
 */
public abstract class SpCreatePage extends WizardPage {

	public SpCreatePage(String name) {
		super(name);
	}

	public ISpCreateWizard getSpCreateWizard() {
		return (ISpCreateWizard) getWizard();
	}
}
