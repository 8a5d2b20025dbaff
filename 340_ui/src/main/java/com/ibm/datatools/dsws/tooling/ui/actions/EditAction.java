package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;
import com.ibm.datatools.dsws.tooling.ui.wizards.operation.OperationWizard;
import com.ibm.datatools.dsws.tooling.ui.wizards.webservice.WebServiceWizard;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Action class that is run for the Edit icon in the DB Servers Nav view
 **/
@SuppressWarnings("restriction")
public class EditAction extends AbstractDSWSAction {

    /**
     * These fields carry state from the typed run methods back to run(AbstractDSWSFolder), which
     * resets them for every folder.
     */
    WebServiceFolder webServiceFolder = null;
    boolean doDeploy = false;
    boolean doRename = false;

    @Override
    public void run(IAction action) {
        Object[] objs = getSelectedObjects();

        for (int i = 0; i < objs.length; i++) {
            // Edit relies on the availability of an IProject
            run((AbstractDSWSFolder) objs[i]);
        }
    }

    public void run(AbstractDSWSFolder folder) {
        // Folders without a connected project are skipped once the error dialog has been shown.
        if (!DSWSToolingUI.isConnectedErrorDialog(folder.getIProject()))
            return;
        webServiceFolder = null;
        doDeploy = false;
        doRename = false;

        if (folder instanceof WebServiceFolder) {
            run((WebServiceFolder) folder);
        } else if (folder instanceof OperationFolder) {
            run((OperationFolder) folder);
        }

        // If flags are set then are doing a deploy action
        if (doDeploy) {
            // Both branches run the same deploy task; they differ only in how the case was
            // reached.
            DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(webServiceFolder);
            task.execute();
        }
        // Otherwise we are doing a feature rename action
        // which involves a rename + deploy action
        else if (doRename) {
            DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(webServiceFolder);
            task.execute();
        }
    }

    private void run(WebServiceFolder folder) {
        webServiceFolder = folder;
        ToolingServiceMetadata metadata = webServiceFolder.getMetadata();
        ToolingServiceMetadata oldMetadata = null;
        String newWebServiceName = null;
        String oldWebServiceName = webServiceFolder.getWebServiceName();

        try {
            // If cloning fails, the error is reported and the edit is not started.
            oldMetadata = metadata.cloneIt();
        } catch (DSWSException e) {
            DSWSToolingUI.getDefault().handleException(e.getMessage(), e, true);
            return;
        }

        // The wizard edits the folder's metadata in place, so it is read again after OK.
        if (WebServiceWizard.launch() == Window.OK) {
            metadata = webServiceFolder.getMetadata();
            newWebServiceName = webServiceFolder.getMetadata().getServiceName();
            IFolder newFolder =
                    webServiceFolder.getWebServicesFolder().getIFolderWebService(newWebServiceName);

            // Determine if service name has changed and if so then rename the feature
            if (!oldWebServiceName.equals(newWebServiceName)) {
                if (!validateWebServiceName(oldWebServiceName, newWebServiceName)) {
                    return;
                }
                metadata.setServiceName(newWebServiceName);
                metadata.writeGeneratorConfig();

                // Rename the default context root if that is what was used
                if (DSWSMetadataUtil.isUsingDefaultContextRoot(oldMetadata)) {
                    String newContextRoot = metadata.getDefaultContextRoot();
                    J2EEArtifactGenerator generator = null;
                    if (metadata.isArtifactGeneratorJ2EEInstance()) {
                        generator =
                                (J2EEArtifactGenerator) (Object) metadata.getArtifactGenerator();
                        generator.getProperties().put("artifact.contextRoot",
                                newContextRoot);
                    }
                    metadata.writeGeneratorConfig();
                }

                IFolder ifolder = webServiceFolder.getIFolder();
                try {
                    // Moves the service folder on disk to the new name, then records the new
                    // module path; if the move fails, the rename is abandoned before the folder is
                    // updated.
                    ifolder.move(newFolder.getFullPath(), true, new NullProgressMonitor());
                    metadata.setModulePath(newFolder.getLocation().toString());
                    metadata.writeGeneratorConfig();
                } catch (Exception exc) {
                    String msg =
                            NLS.bind(DSWSToolingUIMessages.RenameAction_UNABLE_TO_RENAME_WEB_SERVICE,
                                    new Object[] {
                                            oldWebServiceName, newWebServiceName,
                                            exc.toString()});
                    DSWSToolingUI.getDefault().handleException(msg, exc, true);
                    return;
                }

            }

            // this call will propagate the newly updated metadata
            webServiceFolder.updateFolder(metadata, true);

            // with autoDeploy enabled, redeploy; a changed service name counts as a rename
            if (webServiceFolder.isAutoDeploy()) {
                // A changed name sets doRename.
                if (oldWebServiceName.equals(newWebServiceName)) {
                    doDeploy = true;
                } else {
                    doRename = true;
                }
            }
        }
    }

    private void run(OperationFolder folder) {
        OperationWizard wizard = new OperationWizard(new Object[] {folder});
        WizardDialog dialog =
                new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        dialog.open();

        if (dialog.getReturnCode() == Window.OK) {
            webServiceFolder = folder.getWebServiceFolder();
            doDeploy = webServiceFolder.isAutoDeploy();
        }
    }

    /**
     * Returns whether the proposed Web service name is valid, i.e. no folder with the new name
     * exists yet
     * 
     * @param oldName current Web service name
     * @param newName proposed Web service name
     */
    private boolean validateWebServiceName(String oldName, String newName) {
        IFolder newFolder =
                webServiceFolder.getWebServicesFolder().getIFolderWebService(newName);

        if (DSWSToolingUI.exists(newFolder)) {
            // The formatted message is shown to the user and the rename is refused.
            DSWSToolingUI.displayErrorDialog(null,
                    NLS.bind(DSWSToolingUIMessages.RenameAction_UNABLE_TO_RENAME_WEB_SERVICE,
                    new Object[] {oldName, newName}));
            return false;
        }
        return true;
    }
}
