/*
 * Gives its subclasses' wizard pages typed access to their owning XMLUdfCreateWizard, with
 * constructors passing straight to WizardPage.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

public abstract class XMLUdfCreatePage extends WizardPage {
	
	public XMLUdfCreatePage(String pageName) {
		super(pageName);
	}

	public XMLUdfCreatePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public XMLUdfCreateWizard getUdfCreateWizard(){
		// The cast fails with ClassCastException if the page belongs to a different wizard type,
		// and yields null before any wizard is set.
		return (XMLUdfCreateWizard)getWizard();
	}
}
