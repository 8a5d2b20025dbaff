/*
 * Wraps one RestoreWizardPage for the given accelerator and tables, and Finish returns that page's
 * okPressed result.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

public class RestoreWizard extends Wizard {
    private RestoreWizardPage page;

    public RestoreWizard(AbstractAccelerator anAccel, Set<RestoreWizardPage.TableToBeRestored> tables) {
        page = new RestoreWizardPage(Messages.RestoreWizard_pageName, anAccel, tables);
        setWindowTitle(Messages.RestoreWizard_windowTitle);
        // Lets the page run long operations through the container with a progress bar.
        setNeedsProgressMonitor(true);
        setDefaultPageImageDescriptor(ImageProvider.getImageDescriptor("wizard/oss_restore_to_db2_wizard")); //$NON-NLS-1$
    }

    @Override
    public void addPages() {
        addPage(page);
    }

    @Override
    public boolean performFinish() {
        return page.okPressed();
    }
}
