/*
 * Wizard page for profile details that hands the Cloudscape driver category ID to the extensible
 * base page, which does the rest of the work.
 */
package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class CloudscapeDBProfileDetailsWizardPage extends
		ExtensibleProfileDetailsWizardPage {
	
	public CloudscapeDBProfileDetailsWizardPage(String pageName) {
		super(pageName, "com.ibm.datatools.cloudscape.driverCategory");
	}
}
