/*
 * Data development project page reused with no info-pop help registered and the Next button always
 * disabled.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;

public class CopyToProjectWizardPage extends DDPNewOrExistingProjectsWizardPage {

	public CopyToProjectWizardPage(String pageName) {
		super(pageName);
	}

	@Override
	protected void setInfoPops() {
	}

	public boolean canFlipToNextPage() {
		return false;
	}

}
