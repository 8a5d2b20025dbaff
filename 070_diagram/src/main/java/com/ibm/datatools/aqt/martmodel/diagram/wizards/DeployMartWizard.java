package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.resources.IFolder;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

/**
 * The Class DeployMartWizard.
 */
public class DeployMartWizard extends Wizard {

    /** The first page. */
    private DeployMartWizardFirstPage firstPage;

    private boolean isFinished = false;

    /**
     * Instantiates a new deploy mart wizard.
     */
    public DeployMartWizard(IConnectionProfile profile, String domainName,
            IFolder martFolder) {
        // The page receives the connection, domain and folder directly; it is the only page this
        // wizard adds.
        firstPage = new DeployMartWizardFirstPage(AqtWizardMessages.DEPLOY_MART,
                profile, domainName, martFolder);

        // With no mart folder the title is bound with an empty string, so the pattern's
        // placeholder never shows up unfilled.
        if (martFolder == null) {
            setWindowTitle(NLS.bind(AqtWizardMessages.DEPLOY_MART, ""));
        } else {
            setWindowTitle(NLS.bind(AqtWizardMessages.DEPLOY_MART,
                    martFolder.getName()));
        }
        setDefaultPageImageDescriptor(ImageDescriptor
                .createFromImage(ImageProvider
                        .getImage("wizard/DeployDataMart")));
    }

    /**
     * Adds the pages.
     */
    @Override
    public void addPages() {
        addPage(firstPage);
    }

    /**
     * Checks if is finished.
     * 
     * @return true, if is finished
     */
    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Performs any actions appropriate in response to the user having pressed
     * the Finish button, or refuse if finishing now is not permitted.
     * 
     * @return true to indicate the finish request was accepted, and false to
     *         indicate that the finish request was refused
     */
    @Override
    public boolean performFinish() {
        // The flag records whether Finish was accepted, because callers read it after the dialog
        // has closed instead of the dialog's return code.
        if (canFinish() == true) {
            isFinished = true;
            return true;
        } else {
            // Resetting the flag keeps a refused finish from leaving an earlier true value behind.
            isFinished = false;
        }
        return false;
    }
}
