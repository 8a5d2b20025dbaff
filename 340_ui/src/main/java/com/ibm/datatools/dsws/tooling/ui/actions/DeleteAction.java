/*
 * Deletes the selected Web service folders or operation folders after asking the user to confirm.
 * The selection is adapted to folders and sorted by kind: if any Web service folder is present,
 * only Web service folders are deleted, otherwise operation folders are. Deleting a service
 * removes its workspace folder, optionally its related projects, its entry in the parent folder
 * and its tree items. Deleting an operation removes it from its service metadata and removes its
 * folder and tree items, then each parent service is passed once to deployWebService.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.dialogs.CheckboxYesNoMessageDialog;
import com.ibm.datatools.dsws.tooling.ui.folders.AbstractDSWSFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.OperationFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;

/**
 * Action class that is run for the Delete icon in the DB Servers Nav view
 **/
public class DeleteAction extends AbstractDSWSAction {

    @Override
    public void run(IAction action) {
        ArrayList<AbstractDSWSFolder> folders = new ArrayList<>();
        // These flags record which kinds occur; a mixed selection of one service and two
        // operations sets both.
        boolean isWebServiceFolder = false;
        boolean isOperationFolder = false;
        AbstractDSWSFolder folder = null;

        // IAdaptable items are added as their AbstractDSWSFolder adapter, other items only if they
        // already are such a folder.
        Iterator i = getMultipleSelection(AbstractDSWSFolder.class).iterator();
        while (i.hasNext()) {
            folder = (AbstractDSWSFolder) i.next();
            if (folder instanceof WebServiceFolder) {
                isWebServiceFolder = true;
            } else if (folder instanceof OperationFolder) {
                isOperationFolder = true;
            }
            folders.add(folder);
        }

        // An empty selection does nothing, and so does one holding neither a Web service nor an
        // operation folder.
        if (!folders.isEmpty()) {
            // Web service folders win when both kinds are selected, and only the Web service
            // folders in the list are then handled.
            if (isWebServiceFolder) {
                Iterator<AbstractDSWSFolder> it = folders.iterator();
                while (it.hasNext()) {
                    if (!(it.next() instanceof WebServiceFolder)) {
                        // Removing through the iterator keeps the traversal valid; for example
                        // [service A, operation x] becomes [A].
                        it.remove();
                    }
                }
                deleteWebServiceFolders(folders);
            } else if (isOperationFolder) {
                // This is reached only when no Web service folder is in the selection.
                deleteOperationFolders(folders);
            }
        }
    }

    /**
     * The dialog text depends on the count, and the first folder's auto-deploy setting alone
     * decides whether anyone is asked.
     */
    private void deleteWebServiceFolders(ArrayList folders) {
        int count = folders.size();
        String title = null;
        String message = null;

        // One folder gets a message naming its service and module path; more than one gets a
        // message with only the count, for example 3.
        if (count == 1) {
            ToolingServiceMetadata metadata =
                    ((WebServiceFolder) folders.get(0)).getMetadata();
            DSWSProjectUtil.getProject(metadata.getProjectName());

            title = DSWSToolingUIMessages.WEBSERVICE_DELETE_DIALOG_TITLE;
            message =
                    NLS.bind(DSWSToolingUIMessages.WEBSERVICE_DELETE_DIALOG_MESSAGE,
                            new Object[] {metadata.getServiceName(), metadata.getModulePath()});
        }

        else if (count > 1) {
            ToolingServiceMetadata metadata =
                    ((WebServiceFolder) folders.get(0)).getMetadata();
            DSWSProjectUtil.getProject(metadata.getProjectName());

            title = DSWSToolingUIMessages.WEBSERVICE_MULTIPLE_DELETE_DIALOG_TITLE;
            message =
                    NLS.bind(DSWSToolingUIMessages.WEBSERVICE_MULTIPLE_DELETE_DIALOG_MESSAGE,
                            new Object[] {new Integer(count)});
        }

        // With these defaults, when the first folder has auto-deploy set, deletion goes ahead
        // without a prompt and the projects are removed too.
        boolean delete = true;
        boolean removeProjects = true;

        // If we are not doing auto-deployment then
        // prompt user with option to remove projects containing the associated web service artifacts
        if (!((WebServiceFolder) folders.get(0)).isAutoDeploy()) {
            // Yes sets delete, and the checkbox sets removeProjects; on No, nothing below runs.
            CheckboxYesNoMessageDialog dialog =
                    DSWSToolingUI.getDefault().createCheckboxYesNoMessageDialog(MessageDialog.QUESTION,
                            null, title, message,
                            DSWSToolingUIMessages.DeleteAction_REMOVE_WEBSERVICES_PROJECTS);
            delete = dialog.isYes();
            removeProjects = dialog.isCheckboxSelected();
        }

        if (delete) {
            for (int i = 0; i < count; i++) {
                WebServiceFolder webServiceFolder = (WebServiceFolder) folders.get(i);
                // The parent is read up front, so it can drop this child from its model after the
                // workspace folder is gone.
                WebServicesFolder webServicesFolder =
                        webServiceFolder.getWebServicesFolder();

                try {
                    // Delete the associated web service project artifacts if requested
                    if (removeProjects) {
                        // The project task runs before the folder delete, while the folder and its
                        // project are still present.
                        deleteWebServiceProjects(webServiceFolder);
                    }

                    // Delete the underlying web service folder
                    webServiceFolder.getIFolder().delete(true, new NullProgressMonitor());
                } catch (Exception exc) {
                    String msg =
                            NLS.bind(DSWSToolingUIMessages.DeleteAction_ERROR_DELETING_FOLDER,
                                    new Object[] { webServiceFolder.getIFolder()
                                            .getLocation().toFile(), exc.toString() });
                    // A failure is reported and the loop goes on; the folder is still removed from
                    // its parent below, and the next folder is handled.
                    DSWSToolingUI.getDefault().handleException(msg, exc, true);
                }

                // This runs whether or not the try block succeeded.
                webServicesFolder.deleteWebServiceFolder(webServiceFolder, false);
            }

            // All tree items are removed in one call after the loop, including those of folders
            // whose delete failed.
            DSWSToolingUI.getDefault().getCommonViewer().remove(folders.toArray());
        }
    }

    /**
     * Confirms and deletes operation folders; one folder gets a message naming the operation, more
     * get one with the count.
     */
    private void deleteOperationFolders(ArrayList folders) {
        int count = folders.size();
        // The count is never zero here, but if it were, delete would stay false and nothing would
        // happen.
        boolean delete = false;

        if (count == 1) {
            OperationMetadata metadata =
                    ((OperationFolder) folders.get(0)).getMetadata();
            delete =
                    DSWSToolingUI.displayQuestionDialog(
                            DSWSToolingUIMessages.OPERATION_DELETE_DIALOG_TITLE, NLS.bind(
                                    DSWSToolingUIMessages.OPERATION_DELETE_DIALOG_MESSAGE,
                                    new Object[] {metadata.getName()}));
        }

        else if (count > 1) {
            delete =
                    DSWSToolingUI.displayQuestionDialog(
                            DSWSToolingUIMessages.OPERATION_MULTIPLE_DELETE_DIALOG_TITLE, NLS.bind(
                                    DSWSToolingUIMessages.OPERATION_MULTIPLE_DELETE_DIALOG_MESSAGE,
                                    new Object[] {new Integer(count)}));
        }

        if (delete) {
            // Each parent service is listed once; for example, three operations from two services
            // give two entries, so each service is handled a single time.
            ArrayList<WebServiceFolder> changedServices = new ArrayList<>();
            WebServiceFolder webServiceFolder = null;
            for (int i = 0; i < count; i++) {
                OperationFolder folder = (OperationFolder) folders.get(i);
                webServiceFolder = folder.getWebServiceFolder();
                if (!changedServices.contains(webServiceFolder)) {
                    changedServices.add(webServiceFolder);
                }
                OperationMetadata operationMetadata = folder.getMetadata();
                ToolingServiceMetadata serviceMetadata =
                        folder.getWebServiceFolder().getMetadata();

                try {
                    // The steps run in order: metadata, then cleanup, then the parent entry. If
                    // one throws, the rest are skipped for this operation, and the loop goes on to
                    // the next.
                    serviceMetadata.removeOperationMetadata(operationMetadata.getName());
                    folder.cleanup();
                    webServiceFolder.deleteOperationFolder(folder, false);
                } catch (Exception exc) {
                    String msg =
                            NLS.bind(DSWSToolingUIMessages.DeleteAction_ERROR_DELETING_OPERATION,
                                    new Object[] { operationMetadata.getName(),
                                            serviceMetadata.getServiceName(),
                                            exc.toString() });
                    DSWSToolingUI.getDefault().handleException(msg, exc, true);
                }
            }

            // Tree items are removed for every selected operation, even those whose delete failed.
            DSWSToolingUI.getDefault().getCommonViewer().remove(folders.toArray());

            // Every parent service of the deleted operations is redeployed.
            for (WebServiceFolder changedService : changedServices) {
                // deployWebService starts a task only when that service has auto-deploy set.
                deployWebService(changedService);
            }
        }
    }

    /**
     * Deletes the web service projects from the workspace
     * 
     * @param folder
     */
    private void deleteWebServiceProjects(WebServiceFolder folder) {

        ToolingServiceMetadata metadata = folder.getMetadata();
        String dataProjectName = folder.getIProject().getName();

        // The delete task is handed the data project name and the service metadata under these two
        // keys.
        DSWSDataModel model = new DSWSDataModel();
        model.put("dataProjectName", dataProjectName);
        model.put("toolingServiceMetadata", metadata);

        DSWSActionTask task = DSWSTaskFactory.createDeleteActionTask(metadata);
        // The model is set before execute, so the task has its inputs when it runs.
        task.setModel(model);
        task.execute();
    }

    /**
     * Deploy web service if auto-deployment property set
     * 
     * @param folder
     */
    public void deployWebService(WebServiceFolder folder) {
        // Without auto-deploy, nothing is done; the deploy task is built from the folder alone.
        if (folder.isAutoDeploy()) {
            DSWSActionTask task = DSWSTaskFactory.createDeployActionTask(folder);
            task.execute();
        }
    }
}
