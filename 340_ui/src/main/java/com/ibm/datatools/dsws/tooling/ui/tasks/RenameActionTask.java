/*
 * Renames a web service by undeploying it under its old name, regenerating its files into the old
 * web and EAR project folders, renaming those projects, redeploying, and replacing its war file.
 * Commands read their inputs from the shared model map, so "webServiceName" and the project keys
 * are rewritten before each command that needs a different value. Each doCommand call gets the
 * current status and returns the new one, and later deployment steps run only while that status is
 * not ERROR. A Tomcat server is stopped before removal and started again after publishing.
 */
package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.AddWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.CreateWarFileCommand;
import com.ibm.datatools.dsws.tooling.commands.DeleteWarFileCommand;
import com.ibm.datatools.dsws.tooling.commands.GenerateDSWSFilesCommand;
import com.ibm.datatools.dsws.tooling.commands.PublishWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.RemoveWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.RenameWebProjectsCommand;
import com.ibm.datatools.dsws.tooling.commands.StartWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.StopWebServerCommand;
import com.ibm.datatools.dsws.tooling.shared.DSWSEclipseUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Renames a web service: redeploys it under the new name and recreates its
 * war file.
 */

public class RenameActionTask extends DSWSActionTask {
	
	public RenameActionTask(String taskName) {
		super(taskName); 
	}
	
	/**
	 * @see com.ibm.datatools.dsws.tooling.ui.tasks.DSWSActionTask#doTask(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus doTask(IProgressMonitor monitor) {
		
		ConnectionInfo connInfo = (ConnectionInfo)model.get("connectionInfo");
		ToolingServiceMetadata metadata = (ToolingServiceMetadata)model.get("toolingServiceMetadata");
		String webServerName = (String)model.get("webServerName");
		String dataProjectName = (String)model.get("dataProjectName");
		String oldWebServiceName = (String)model.get("oldWebServiceName");
		String newWebServiceName = (String)model.get("newWebServiceName");
		// Old project names are built by appending to the data project name, so data project "P"
		// with old service "S" gives "PSWeb" and "PSEAR". New names come from the metadata's
		// deployment file name instead.
		String oldWebProjectName = dataProjectName + oldWebServiceName +  "Web";
		String oldEarProjectName = dataProjectName + oldWebServiceName +  "EAR";
		String newWebProjectName = metadata.getDeploymentFileName() + "Web";
		String newEarProjectName = metadata.getDeploymentFileName() + "EAR";
		IProject oldWebProject = DSWSProjectUtil.getProject(oldWebProjectName);
		IProject oldEarProject = DSWSProjectUtil.getProject(oldEarProjectName);
		IProject newWebProject = DSWSProjectUtil.getProject(newWebProjectName);
		IProject newEarProject = DSWSProjectUtil.getProject(newEarProjectName);
		boolean isTomcat = metadata.getAppServerType().equals("APP_SERVER_TOMCAT_5"); 
		// Checks deployment of the old web project on the named server; this flag gates removal,
		// regeneration, renaming and redeployment below.
		boolean isDeployed =  DSWSServerUtil.isDeployed(oldWebProjectName,webServerName);
		status = Status.OK_STATUS;
		// Remove old web service from web server
		if(isDeployed && webServerName != null && webServerName.length() > 0) {
			//Remove old web service from the web server
			if (isTomcat) {
				status = doCommand(new StopWebServerCommand(), monitor, status);
			}
			// RemoveWebServiceCommand reads the service name from the model, so it must hold the
			// old name before that command runs.
			model.put("webServiceName", oldWebServiceName);  
			status = doCommand(new RemoveWebServiceCommand(), monitor, status);
			status = doCommand(new PublishWebServiceCommand(), monitor, status);
		}
		// Re generate the DSWS files to create the new WebService
		IPath oldWebModulePath = null;
		String oldWebContentPath = null;
		IPath oldEARModulePath = null;
		String oldEARContentPath = null;
		if(isDeployed){
			//Modify the WSDL and stored procedure list files in the old web project
			model.put("webServiceName", model.get("newWebServiceName")); 
			// A content path is the project location plus the last segment of its web content
			// path; each stays null when its old project does not exist.
			if(oldWebProject.exists()) {
				oldWebModulePath = DSWSProjectUtil.getWebContentPath(oldWebProject);
				oldWebContentPath = oldWebProject.getLocation().append(oldWebModulePath.lastSegment()).toOSString();
			}
			if(oldEarProject.exists()) {
				oldEARModulePath = DSWSProjectUtil.getWebContentPath(oldEarProject);
				oldEARContentPath = oldEarProject.getLocation().append(oldEARModulePath.lastSegment()).toOSString();
			}
			
			//Delete the old WSDL file from the old web project 
			
			if (oldWebModulePath != null) {
				// The WSDL lives at <web content>/WEB-INF/wsdl/<old name>.wsdl and is deleted only
				// if it exists and is writable; the result of delete is not checked.
				String wsdlFileName = oldWebProject.getLocation().append(oldWebModulePath.lastSegment()).append("WEB-INF").append("wsdl").append(oldWebServiceName+".wsdl").toOSString(); 
				File wsdlFile = new File(wsdlFileName); 
				if (wsdlFile.exists() && wsdlFile.canWrite()) 
					wsdlFile.delete(); 
			}
			
			//Set the Properties to use the old web and EAR projects to generate the new files into
			model.put("webProjectName", newWebProjectName);
			// The model gets the new project name but the old content path, so generation writes
			// into the old project folders. EAR keys are set only when an old EAR project exists.
			model.put("webModulePath", oldWebContentPath);
			if(oldEarProject.exists()) {
				model.put("earProjectName", newEarProjectName);
				model.put("earModulePath", oldEARContentPath);
			}
			
			status = doCommand(new GenerateDSWSFilesCommand(), monitor, status);
			// Now rename the project names
			model.put("webServiceName", newWebServiceName); 
			// Projects are renamed only if generation did not end in ERROR.
			if(status.getSeverity() != IStatus.ERROR) {
				status = status = doCommand(new RenameWebProjectsCommand(), monitor, status);
			}
		}
		// Redeploy runs step by step, each only after the previous one avoids ERROR; Tomcat is
		// restarted because it was stopped before removal.
		if(isDeployed && status.getSeverity() != IStatus.ERROR) {
			status = doCommand(new AddWebServiceCommand(), monitor, status);
			if(status.getSeverity() != IStatus.ERROR) {
				status = doCommand(new PublishWebServiceCommand(), monitor, status);
				if(isTomcat){
					status = doCommand(new StartWebServerCommand(), monitor, status);
				}
			}
		}
		//We need to delete the old war file and create a new one
		
		IContainer worksp = DSWSEclipseUtil.getWorkspaceRoot();
		// The old war file, named <data project><old service>.war, is looked up under /<data
		// project>/DataServerWebServices/<new service>.
		IPath warFilePath = new Path("/").append(dataProjectName).append("DataServerWebServices").append(newWebServiceName);
		IFile warFile = worksp.getFile(warFilePath.append(dataProjectName + oldWebServiceName + ".war"));
		if (warFile.exists()) {
			// DeleteWarFileCommand is given the old service name and the folder path through the
			// model.
			model.put("webServiceName", oldWebServiceName);
			model.put("warFilePath", warFilePath);
			status = doCommand(new DeleteWarFileCommand(), monitor, status);
		}

		// A new war is built only if the renamed web project exists, with the model switched back
		// to the new service and project names.
		if(newWebProject.exists()) {
			model.put("webServiceName", newWebServiceName);
			model.put("webProjectName", newWebProjectName);
			status = doCommand(new CreateWarFileCommand(), monitor, status);
		}
		return status;
		
	}
}
