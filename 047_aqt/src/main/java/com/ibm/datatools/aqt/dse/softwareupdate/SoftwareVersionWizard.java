/*
 * Two-page wizard for choosing a deployed software version to activate on an accelerator.
 * setSourceVersion stores the chosen source version and passes it to the second page as input, and
 * the second page later supplies the selected target version. performFinish asks for confirmation
 * showing the version, the accelerator name and the impact text, then schedules a
 * SoftwareVersionJob. The job's package target is taken from the stored source version.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class SoftwareVersionWizard extends Wizard {

    /** The first page. */
    private SoftwareVersionWizardFirstPage firstPage;
    /** The second page. */
    private SoftwareVersionWizardSecondPage secondPage;
    /** The accelerator. */
    private Accelerator accelerator;
    /**
     * Null until setSourceVersion is called. performFinish dereferences it once the user confirms,
     * so it must be set before a target can be finished.
     */
    SSourceVersion sourceVersion = null;

    /**
     * Gets the source version.
     *
     * @return the source version
     */
    public SSourceVersion getSourceVersion() {
        return sourceVersion;
    }
    
     /**
     * Sets the source version.
     *
     * @param sourceVersion the source version to set
     */
    public void setSourceVersion(SSourceVersion sourceVersion) {
        this.sourceVersion = sourceVersion;
        // secondPage is created in the constructor, so this call works even before addPages has
        // run.
        secondPage.setInput(this.sourceVersion);
    }
    
    /**
     * Constructor for SoftwareVersionWizard.
     */
    public SoftwareVersionWizard(Accelerator accelerator) {
        super();
        String strWindowTitle = DSEMessages.SoftwareVersionAction_ACITVATE_SOFTWARE_VERSION;
        setWindowTitle(strWindowTitle);
        setDefaultPageImageDescriptor(ImageDescriptor
                .createFromImage(ImageProvider
                        .getImage("wizard/ActivateVersion")));// $NON-NLS-1$
        // Enables the wizard dialog's progress monitor area.
        setNeedsProgressMonitor(true);
        this.accelerator = accelerator;

        // pages of the wizard
        firstPage =
                new SoftwareVersionWizardFirstPage("firstPage", accelerator);
        secondPage =
                new SoftwareVersionWizardSecondPage("secondPage", accelerator);
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages() {
        addPage(firstPage);
        addPage(secondPage);
    }

    /**
     * Gets the target version which has been selected.
     * 
     * @return The target version
     */
    public STargetVersion getTargetVersion() {
        return secondPage.getTargetVersion();
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // The method returns false, leaving the wizard open, when no target is selected or the
        // user declines the confirmation.
        boolean result = false;
        STargetVersion target = getTargetVersion();
        if (target != null) {
            if (MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    DSEMessages.SOFTWAREVERSIONJOB_ACTIVATE_VERSION_ON_ACCELERATOR,
                    NLS.bind(DSEMessages.SOFTWAREVERSIONJOB_ACTIVATE_VERSION_ON_ACCELERATOR_IMPACT,
                        new Object[] { target.getVersion(), accelerator.getName(), target.getImpact().getText()}))) {
                // The package target given to the job comes from the source version, not from the
                // selected target version.
                Job job =
                        new SoftwareVersionJob(
                                DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_ACTIONNAME,
                                accelerator,
                                target,
                                sourceVersion.getTarget());
                // setUser(true) marks the job as user-initiated. schedule returns at once, so the
                // wizard closes before activation has finished.
                job.setUser(true);
                job.schedule();
                result = true;
            }
        }
        return result;

    }
}
