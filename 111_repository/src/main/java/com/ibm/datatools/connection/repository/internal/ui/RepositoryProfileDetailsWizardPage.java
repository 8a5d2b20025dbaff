/*
 * Details page for the new-profile wizard that gives the repository category id to the extensible
 * details page base.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class RepositoryProfileDetailsWizardPage extends ExtensibleProfileDetailsWizardPage {

    @SuppressWarnings("deprecation")
    public RepositoryProfileDetailsWizardPage(String pageName) {
        super(pageName, "com.ibm.datatools.connection.repository.category"); //$NON-NLS-1$
    }
}
