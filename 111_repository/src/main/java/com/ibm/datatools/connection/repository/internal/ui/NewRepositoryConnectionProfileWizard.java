/*
 * Wizard for creating a repository connection profile. It hands a repository details page to the
 * extensible base wizard, and once the page controls are built it turns the profile name page back
 * on.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.swt.widgets.Composite;

public class NewRepositoryConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {
    public NewRepositoryConnectionProfileWizard() {
        super(new RepositoryProfileDetailsWizardPage("com.ibm.datatools.connection.repository.ui." + "RepositoryDetailsWizardPage")); //$NON-NLS-1$
    }

    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // Runs after the base has created its pages, so the name page is shown and not skipped.
        this.setSkipProfileNamePage(false);
    }
}
