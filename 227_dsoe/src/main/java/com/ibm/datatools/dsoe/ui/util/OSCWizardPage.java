/*
 * Abstract wizard page whose check clears any error message and marks the page complete.
 */
package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

public abstract class OSCWizardPage extends WizardPage {

	protected OSCWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {

		super(pageName, title, titleImage);

	}

	public void check() {
		setErrorMessage(null);
		setPageComplete(true);
	}

}
