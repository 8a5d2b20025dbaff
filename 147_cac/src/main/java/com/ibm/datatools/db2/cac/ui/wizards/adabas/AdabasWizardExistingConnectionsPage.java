/*
 * Provides the Adabas wizard with its own existing-connections page by subclassing the shared
 * Classic connections page; both constructors only pass their arguments to the superclass and add
 * no behavior.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.db2.cac.ui.wizards.connection.ClassicSpecifyExistingConnectionsWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

public class AdabasWizardExistingConnectionsPage extends ClassicSpecifyExistingConnectionsWizardPage {

	public AdabasWizardExistingConnectionsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AdabasWizardExistingConnectionsPage(String pageName) {
		super(pageName);
	}

}
