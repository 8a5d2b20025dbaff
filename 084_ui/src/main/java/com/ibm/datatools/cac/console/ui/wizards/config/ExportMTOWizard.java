/*
 * Export wizard for MTO command files. It replaces the inherited first page with
 * ExportMTOCommandWizardPage, which starts incomplete so Finish stays disabled until the page
 * validates. Once the page controls exist, it attaches the export_mto_wizard help context to the
 * shell's controls.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.ExportFileWizard;

import org.eclipse.swt.widgets.Composite;

public class ExportMTOWizard extends ExportFileWizard {

    public ExportMTOWizard()
    {
        setWindowTitle(Messages.EXPORT_MTO_WIZARD_TITLE);
    }

    /**
     * Adds the pages for this wizard.
     */
    public void addPages() {
        firstPage = new ExportMTOCommandWizardPage();
        firstPage.setPageComplete(false);
        addPage(firstPage);
    }

    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);
        // This must follow super.createPageControls so that the shell's children already include
        // the page controls.
        ClassicConstants.setInfopopHelp(getShell().getChildren(), "export_mto_wizard"); //$NON-NLS-1$
    }
    
}
