/*
 * Profile details wizard page that passes its page name and the fixed Teradata driver category id
 * to the inherited extensible page.
 */
package com.ibm.datatools.teradata.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class TeradataProfileDetailsWizardPage extends ExtensibleProfileDetailsWizardPage 
{
    public TeradataProfileDetailsWizardPage ( String pageName )
    {
        super(pageName, "com.ibm.datatools.teradata.driverCategory");
    }
}
