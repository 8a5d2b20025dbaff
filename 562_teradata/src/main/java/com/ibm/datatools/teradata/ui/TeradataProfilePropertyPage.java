/*
 * Property page for profile details, set up with the same Teradata driver category id as the
 * wizard page.
 */
package com.ibm.datatools.teradata.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;

public class TeradataProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage 
{
    public TeradataProfilePropertyPage()
    {
        super( "com.ibm.datatools.teradata.driverCategory");
    }
}
