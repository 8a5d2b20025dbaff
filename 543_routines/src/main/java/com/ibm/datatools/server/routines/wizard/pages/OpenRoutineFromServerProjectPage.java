/*
 * Provides the wizard page that picks the data development project into which a routine opened
 * from the server is placed. The project composite and the connection check both cast the wizard
 * to OpenRoutineFromServerWizard and use its connection info. validateProject accepts a name that
 * is not empty and is a valid workspace project name. If that project already exists, it must also
 * be a development project bound to the same connection; a new name is accepted with a message
 * that the project will be created. Next is always disabled.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.OpenRoutineFromServerWizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class OpenRoutineFromServerProjectPage extends DDPNewOrExistingProjectsWizardPage {

	// local variables
	protected Routine routine;
	
	public OpenRoutineFromServerProjectPage(Routine routine) 
	{
		super("Open");  
		this.routine = routine;
	}
	
	public void setInfoPops()
	{
		 PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.server.routines.infopop.specify_proj");
	}
	
	protected ProjectComposite createProjectComposite(Composite parent) 
	{
		// The cast means this page only works inside an OpenRoutineFromServerWizard.
		return new ProjectComposite(this, parent, true, null, ((OpenRoutineFromServerWizard)getWizard()).getConnectionInfo(), false);
	}
	
	public String getDefaultDescription()
	{
		String desc = ServerRoutinesMessages.OPEN_ROUTINE_PROJECTPAGE_DESC;
		return desc;
	}
	
	public boolean validateProject()
	{
		if (getProjectName() == null || getProjectName().length() == 0) {
			setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_projectNameEmpty);
			return false;
		}

		IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();
		// Workspace rules are checked first, so a malformed name is reported before any lookup of
		// an existing project.
		IStatus nameStatus = workspace.validateName(getProjectName(), IResource.PROJECT);
		if (!nameStatus.isOK()) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}
		
		// A null result from findProject means no development project has this name; the result
		// only matters when the project exists.
		boolean bNotDataProject = ProjectHelper.findProject(getProjectName()) == null;
		// An existing project passes only if it is a development project whose connection equals
		// the wizard's connection.
		if (projectComposite.projectExists(getProjectName())) {
			if (bNotDataProject) {
				// project is not a development project
				setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_isNotDevelopmentProject);
				return false;
				}
			else if ( isProjectAssociatedWithConnection(getProjectName(), ((OpenRoutineFromServerWizard)getWizard()).getConnectionInfo()) == false){
				// Project exists but Associated connection for this project is diff from connection being used for current session
				setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_isNotSameConnectionServerProject);
				return false;
		    }
			else {
			setErrorMessage(null);
			setMessage(getDefaultDescription());
			return true;
			}
				
		}
		// The name is free, so it passes, and an information message says the project will be
		// created.
		setErrorMessage(null);
		setMessage(ServerRoutinesMessages.NewFromServerCreationPage_createProject,
				IMessageProvider.INFORMATION);
		return true;
	}


/**
 * Resolves the name to a workspace IProject handle; returns false for a null or empty name or a
 * null connection.
 */
protected boolean isProjectAssociatedWithConnection(String projectName, ConnectionInfo serverExplorerConInfo) 
{
    if(projectName != null && projectName.length()>0 && serverExplorerConInfo != null) {
 	   // find the project object
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
        return isProjectAssociatedWithConnection(project,serverExplorerConInfo);
     }
     return false;
}	  

protected boolean isProjectAssociatedWithConnection(IProject project, ConnectionInfo serverExplorerConInfo) 
{

	 // The project must exist and must be known to ProjectHelper as a development project; only
	 // then are the connections compared, using ConnectionInfo.equals.
	 if(serverExplorerConInfo != null && project != null && project.exists()) {
	    if(ProjectHelper.findProject(project.getName())!=null){
    	   ConnectionInfo projectConInfo = ProjectHelper.getConnectionInfo(project);
           return projectConInfo.equals(serverExplorerConInfo);
	    }
	 }   
	 return false;
}

	@Override
	public boolean canFlipToNextPage() 
	{
		return false;
	}

}
