/*
 * Deletes a previously built WAR file from the workspace if it exists. The file path is the
 * model's warFilePath folder plus the data project name and service name joined with a .war
 * suffix. A missing file is not an error; a failed deletion is logged and its status returned.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class DeleteWarFileCommand extends DSWSCommand {
    private String dataProjectName;
    private String webServiceName;

    public DeleteWarFileCommand() {
        super();

        setName(DSWSToolingMessages.TASK_LABEL_DSWS_DELETE_WAR_FILE);
        setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_DELETE_WAR_FILE);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor) {
        IStatus status = Status.OK_STATUS;

        dataProjectName = (String) model.get("dataProjectName");
        webServiceName = (String) model.get("webServiceName");
        IPath warFilePath = (IPath) model.get("warFilePath");

        IContainer worksp = DSWSEclipseUtil.getWorkspaceRoot();
        // For example, data project Sales and service Orders under path /P/build give
        // /P/build/SalesOrders.war. The two names are joined with no separator.
        IFile warFile = worksp.getFile(warFilePath.append(dataProjectName + webServiceName + ".war"));

        try {
            if (warFile.exists()) {
                String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DELETE_WAR_FILE,
                        new Object[] { webServiceName });
                DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
                monitor.setTaskName(msg);
                // The deletion is forced, so the file is removed even when the workspace copy is
                // out of sync with the file system.
                warFile.delete(true, monitor);
            }
        } catch (CoreException e) {
            status = e.getStatus();
            String msg = NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_DELETE_WAR_FILE,
                    new Object[] { webServiceName });
            DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, msg,
                    status.getException());
            // The CoreException's own status is returned, while the log entry uses the localized
            // message instead of the exception text.
            return status;
        } finally {
            monitor.worked(100);
        }

        return status;
    }
}
