/*
 * Defines the wizard that creates a new connection profile, handing the base extensible wizard one
 * details page bound to this module's driver category.
 */
package com.ibm.datatools.was.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;

/**
 * New connection profile wizard
 */
//------------------------------------------------------------------------------
public class NewWASConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard
{
	// ------------------------------------------------------
	// Member variables
	// ------------------------------------------------------

	protected WASDBProfileDetailsWizardPage mPropPage;

	// ------------------------------------------------------
	// Constructor(s)
	// ------------------------------------------------------
	
	public NewWASConnectionProfileWizard()
	{
		// The page name passed here is the fully qualified name of the details page class, and the
		// superclass uses that page as the wizard's profile details page.
		super(
			new WASDBProfileDetailsWizardPage( "com.ibm.datatools.was.ui.connection.WASDBProfileDetailsWizardPage" ) );
	}

}
