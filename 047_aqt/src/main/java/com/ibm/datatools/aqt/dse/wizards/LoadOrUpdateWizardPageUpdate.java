/*
 * Shows a wizard page whose message is set at error level and whose only content is a label, and
 * it reports itself as never complete, so the wizard cannot finish while it depends on this page.
 */
package com.ibm.datatools.aqt.dse.wizards;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class LoadOrUpdateWizardPageUpdate extends WizardPage {

	protected LoadOrUpdateWizardPageUpdate(String pageName) {
		super(pageName);
	}

	/**
	 * create the GUI of this page
	 */
	@Override
	public void createControl(Composite parent) {
		setMessage("Not yet implemented", WizardPage.ERROR);
		
		Composite p = new Composite(parent, 8388608);
		p.setLayout(new FormLayout());
		Label l = new Label(p, SWT.NONE);
		l.setText("\"Update\" is not yet implemented.");
		
		setControl(p);
	}

	
	
	/**
	 * Indicates whether the current page is complete -> not yet implemented
	 */
	@Override
	public boolean isPageComplete() {
		return false;
	}
}
