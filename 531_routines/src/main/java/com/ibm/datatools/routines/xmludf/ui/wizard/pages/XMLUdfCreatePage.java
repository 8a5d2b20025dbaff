package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

public abstract class XMLUdfCreatePage extends WizardPage  {
	
	/**
	 * Creates a page for the XML UDF wizard with the given name.
	 * 
	 * @param pageName The name of the wizard page
	 */
	public XMLUdfCreatePage(String pageName) {
		super(pageName);
	}

	public XMLUdfCreatePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
		
	/**
	 * @return The XML UDF Wizard
	 */
	public XMLUdfCreateWizard getUdfCreateWizard() {
		// Assumes the page was added to an XMLUdfCreateWizard; any other wizard makes this cast
		// fail.
		return (XMLUdfCreateWizard)getWizard();
	}

}
