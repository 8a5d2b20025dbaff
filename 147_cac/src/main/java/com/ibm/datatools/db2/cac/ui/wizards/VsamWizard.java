package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for creating a VSAM table from a copybook.
 */
public class VsamWizard extends TableFromCopybookWizard {

    static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("new_vsam_table.gif"); //$NON-NLS-1$

    /**
     * Constructor for VsamWizard.
     */
    public VsamWizard() {
        super();
    }

    /**
     * Constructor for VsamWizard
     * 
     * @param workbench
     * @param selection
     */
    public VsamWizard(IWorkbench workbench, IStructuredSelection selection) {
        super(workbench, selection);
    }

    /**
     * @return the DBMS type code for VSAM
     */
    @Override
    int getDbmsType() {
        return 6;
    }

    @Override
    protected void setupWizard() {
        // The base setup runs first, so the title, banner image and progress-monitor setting here
        // replace whatever it set.
        super.setupWizard();
        setWindowTitle(Messages.TableFromCopybookWizard_1);
        setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
        setNeedsProgressMonitor(true);
    }
}
