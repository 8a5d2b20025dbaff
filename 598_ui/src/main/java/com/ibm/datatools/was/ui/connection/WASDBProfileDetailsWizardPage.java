/*
 * Profile details page for the new-profile wizard, tied to this module's driver category through
 * its constructor.
 */
package com.ibm.datatools.was.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

// Extends the profile details wizard page for this driver
public class WASDBProfileDetailsWizardPage extends ExtensibleProfileDetailsWizardPage 
{
	// ----------------------------------------------------------
	// Constructor(s)
	// ----------------------------------------------------------

	public WASDBProfileDetailsWizardPage( String pageName )
	{
		// WASDBProfilePropertyPage passes the same category id, so creating and editing a profile
		// use one driver category.
		super( pageName, "com.ibm.datatools.was.driverCategory" );
	}
	
}
