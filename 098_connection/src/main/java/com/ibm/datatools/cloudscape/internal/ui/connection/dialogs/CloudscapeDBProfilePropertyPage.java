/*
 * Property page for existing profiles that hands the same Cloudscape driver category ID to the
 * extensible details property page.
 */
package com.ibm.datatools.cloudscape.internal.ui.connection.dialogs;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

public class CloudscapeDBProfilePropertyPage extends
		ExtensibleProfileDetailsPropertyPage {

	public CloudscapeDBProfilePropertyPage() {
		super("com.ibm.datatools.cloudscape.driverCategory");
	}


}
