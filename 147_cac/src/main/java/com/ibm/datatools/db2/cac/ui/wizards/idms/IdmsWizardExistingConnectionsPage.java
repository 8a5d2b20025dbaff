package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.ui.wizards.connection.ClassicSpecifyExistingConnectionsWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * @explicitly public class IdmsWizardExistingConnectionsPage extends ClassicSpecifyExistingConnectionsWizardPage
 * <p>
 * Title: Specify Existing Connections
 * <br>
 * Description: Allows the user to specify an existing connection, so that the
 * name of that connection can be used as the default for a new connection that
 * would use the same data source.
 */
public class IdmsWizardExistingConnectionsPage extends
		ClassicSpecifyExistingConnectionsWizardPage {

	public IdmsWizardExistingConnectionsPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public IdmsWizardExistingConnectionsPage(String pageName) {
		super(pageName);
	}

	/**
	 * @explicitly public boolean canFlipToNextPage()
	 * @return True if the flip to the next page is allowed, otherwise false.
	 *         <p>
	 *         Only true if the page is complete.
	 */
	public boolean canFlipToNextPage() {
		// Overrides the default, which also requires a next page to exist. Here only completeness
		// decides whether Next is enabled.
		return isPageComplete();
	}
}
