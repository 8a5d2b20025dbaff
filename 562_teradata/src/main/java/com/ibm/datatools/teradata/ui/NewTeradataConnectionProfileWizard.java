/*
 * Builds the new-connection-profile wizard for Teradata by handing the inherited extensible wizard
 * one Teradata profile details page.
 */
package com.ibm.datatools.teradata.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;

public class NewTeradataConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard 
{
    public NewTeradataConnectionProfileWizard() 
    {
        super ( new TeradataProfileDetailsWizardPage("com.ibm.datatools.teradata.ui.TeradataProfileDetailsWizardPage"));
    }
}
