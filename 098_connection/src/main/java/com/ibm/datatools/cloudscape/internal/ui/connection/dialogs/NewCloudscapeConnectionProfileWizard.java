package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;

//New connection profile wizard using the Cloudscape profile details page.
public class NewCloudscapeConnectionProfileWizard extends
		ExtensibleNewConnectionProfileWizard {

	public NewCloudscapeConnectionProfileWizard() {
		// The page name passed here is the ID string of the details page, and that page supplies
		// the Cloudscape driver category.
		super(new CloudscapeDBProfileDetailsWizardPage("com.ibm.datatools.cloudscape.internal.ui.CloudscapeDBProfileDetailsWizardPage"));
	}
}
