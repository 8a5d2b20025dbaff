/*
 * Moves each selected Web service folder to the z/OS Connect server and deploys it. For each
 * folder, the metadata is set to use a global data source, the z/OS Connect server name and zero
 * service bindings. A matching artifact generator is then created and the folder is updated. The
 * deploy task runs only if the folder's connection profile is connected. A failed generator
 * creation is reported and the loop moves on, while a missing connection shows an error and ends
 * the loop.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.tasks.DSWSTaskFactory;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;

/**
 * Action class that deploys the selected Web services to the z/OS Connect server
 **/
public class DeployzOSServerAction extends AbstractDSWSAction {

    public final String ZOS_CONNECT_SERVER_NAME = "z/OS Connect Server";

    @Override
    public void run(IAction action) {
        Object[] objs = getSelectedObjects();

        for (int i = 0; i < objs.length; i++) {
            Object obj = objs[i];
            if (obj instanceof WebServiceFolder) {
                WebServiceFolder folder = (WebServiceFolder) obj;
                ToolingServiceMetadata oldMetadata = folder.getMetadata();
                ToolingServiceMetadata newMetadata = folder.getMetadata();
                newMetadata.setReferenceGlobalDataSource(true);
                newMetadata.setServerName(ZOS_CONNECT_SERVER_NAME);
                newMetadata.setServiceBindings(0);

                try {
                    // If this throws, the folder update and the deploy are skipped for this
                    // folder.
                    newMetadata.createArtifactGenerator("APP_SERVER_ZOS_CONNECT");
                    // The folder is updated before the connection check, so this happens even when
                    // no deploy follows.
                    folder.updateFolder(newMetadata, true);

                    ConnectionProfile connectionProfile = folder.getConnectionProfile();
                    if (DSWSTooling.haveConnection(connectionProfile)) {
                        doDeploy(folder, oldMetadata);
                    } else {
                        DSWSToolingUI.displayErrorDialog(
                                DSWSToolingUIMessages.ERROR_DIALOG_TITLE, NLS.bind(
                                        DSWSToolingUIMessages.CONNECTION_REQUIRED_MSG, new Object[] {
                                                DSWSTooling.getDatabaseName(connectionProfile)}));
                        // Returning here leaves the rest of the selection untouched.
                        return;
                    }
                } catch (DSWSException e) {
                    String msg =
                            NLS.bind(
                                    DSWSToolingUIMessages.WebServiceNamePage_CREATE_ARTIFACTGENERATOR_FAILED,
                                    new Object[] {oldMetadata.getServiceName(),
                                            e.toString()});
                    // After the report, the loop goes on with the next selected folder.
                    DSWSToolingUI.getDefault().handleException(msg, e, true);
                }
            }
        }
    }

    public void doDeploy(WebServiceFolder folder,
                         ToolingServiceMetadata oldMetadata) {
        DSWSTaskFactory.createDeployActionTask(oldMetadata, folder).execute();
    }
}
