/*
 * Deletes the archive that was built for a web service inside its data project, if the archive
 * exists. It reads the metadata and names from the model, picks a .war or .ear extension, and
 * builds the file path as data project / default web services folder / service name / data project
 * name plus service name plus extension. A missing file is a no-op. A CoreException is logged and
 * its own status is returned.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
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
    ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
    dataProjectName = (String) model.get("dataProjectName"); //$NON-NLS-1$
    webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
    IProject dataProject = DSWSProjectUtil.getProject(dataProjectName);
    String ext = null;

    // The extension is .ear for a SOAP over JMS binding or for WAS with a server, and .war
    // otherwise. For example, data project "Data", service "Svc" and a JMS binding give
    // "DataSvc.ear".
    if (!metadata.isServiceBindingSOAP_JMS() && (!metadata.hasServer() || !metadata.isTypeWAS())  )
      ext = ".war"; //$NON-NLS-1$
    else
      ext = ".ear"; //$NON-NLS-1$

    IFile targetFile = DSWSEclipseUtil.getWorkspaceRoot().getFile(
      dataProject.getFullPath().append(DSWSToolingMessages.DEFAULT_DIRECTORY_WEB_SERVICES).append(webServiceName).append(
        dataProjectName + webServiceName + ext));
    
    try {
      if (targetFile.exists() ) {
        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DELETE_WAR_FILE, new Object[] { webServiceName }); 
        DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null); 
        monitor.setTaskName(msg);
        // The force flag is true, so the file is deleted even if it is out of sync with the file
        // system.
        targetFile.delete(true, monitor);
      }
    } catch (CoreException e) {
      IStatus status = e.getStatus();
      String msg = NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_DELETE_WAR_FILE, new Object[] {webServiceName }); 
      DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, msg, status.getException());
      return status;
    } finally {
      // The finally block reports 100 units of work on both the success path and the error path.
      monitor.worked(100);
    }
    
    return Status.OK_STATUS;
  }
}
