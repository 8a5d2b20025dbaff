/*
 * Property page for editing an existing connection profile's details, built on the extensible
 * details property page and bound to the same driver category as the creation wizard's page.
 */
package com.ibm.datatools.was.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

/*------------------------------------------------------------------------------
 * Class: WASDBProfilePropertyPage
 *------------------------------------------------------------------------------
 */
public class WASDBProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage
{
	// ----------------------------------------------------------
	// Constructor(s)
	// ----------------------------------------------------------
	
	public WASDBProfilePropertyPage()
	{
		// Only the category id is configured here; everything else the page shows is handled by
		// the superclass.
		super( "com.ibm.datatools.was.driverCategory" );
	}

}
