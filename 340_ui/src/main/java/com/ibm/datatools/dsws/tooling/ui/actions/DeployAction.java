/*
 * Opens the deploy wizard for each selected Web service folder. If the wizard reports that a
 * deploy was chosen, it runs a deploy task given the folder and the metadata read before the
 * wizard opened. Each folder needs a live connection on its connection profile. The first folder
 * without one shows an error and ends the whole loop.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.deploy.DeployWebServiceWizard;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;

/**
 * Action class that is run for the Deploy icon in the Web Services Nav view
 **/
public class DeployAction extends AbstractDSWSAction {

    @Override
    public void run(IAction action) {
        Object[] objs = getSelectedObjects();

        for (int i = 0; i < objs.length; i++) {
            Object obj = objs[i];
            if (obj instanceof WebServiceFolder) {
                WebServiceFolder folder = (WebServiceFolder) obj;
                // This is read before the wizard opens and passed to the deploy task together with
                // the folder.
                ToolingServiceMetadata oldMetadata = folder.getMetadata();
                ConnectionProfile connectionProfile = folder.getConnectionProfile();
                if (!DSWSTooling.haveConnection(connectionProfile)) {
                    DSWSToolingUI.displayErrorDialog(
                            DSWSToolingUIMessages.ERROR_DIALOG_TITLE, NLS.bind(
                                    DSWSToolingUIMessages.CONNECTION_REQUIRED_MSG, new Object[] {
                                            DSWSTooling.getDatabaseName(connectionProfile)}));
                    // This is return, not continue, so folders later in the selection are not
                    // deployed either.
                    return;
                }

                DeployWebServiceWizard wizard = new DeployWebServiceWizard(folder);
                wizard.setNeedsProgressMonitor(true);
                WizardDialog dialog = new WizardDialog(DSWSToolingUI.getShell(), wizard);
                dialog.open();
                // isDoDeploy is checked once open returns, whatever the dialog's return code.
                if (wizard.isDoDeploy()) {
                    doDeploy(folder, oldMetadata);
                }
            }
        }
    }

    public void doDeploy(WebServiceFolder folder,
                         ToolingServiceMetadata oldMetadata) {
        DSWSTaskFactory.createDeployActionTask(oldMetadata, folder).execute();
    }
}
