package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.build.MigrateSQLJSupportAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.ant.internal.ui.launchConfigurations.AntLaunchShortcut;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * Action that runs SQLJ customization for the selected files. It generates an Ant script from a
 * customize launch configuration of the selected files' project, then runs that script.
 */
public class SelectedSQLJCustomizeAction implements IActionDelegate {

	protected IStructuredSelection selection;
	protected IFolder antFolder;
	protected IFile script = null;
	protected IProject project = null;
	
	
	
	
	
	/**
	 * Uses the selection and project stored by the last selectionChanged call.
	 */
	public void run(IAction action) {
        
		/*
		 * If the button is pressed (and you need a shortcut to show up in other places anyway
		 * delegate to the appropriate launch shortcuts to do what we want (these are  
		 * invisible to the user and only used here to do the functionality) 
		 */
		
		launch(selection);
		
	}

	public void selectionChanged(IAction action, ISelection selection) {
        

		// accept only one kind of selection for now - SQLJFiles
		if (selection!=null)
		{
			// Cleared on every selection change so the project is worked out again from the new
			// elements alone.
			project = null;
			
			Object result = null;
			if (selection instanceof IStructuredSelection) {
				IStructuredSelection es = (IStructuredSelection) selection;
	   			 Iterator i = es.iterator();
	   			 while (i.hasNext())
	             {
	   				result= i.next();
	   				// Every selected element must belong to the same project, because one
	   				// project's scripts and configurations are used for the whole run. If they
	   				// differ, the action is disabled.
	   				if (project!= null)
	   				{
	   					if (((IFile)result).getProject() != project){
	   						action.setEnabled(false);
	   						continue;
	   					}
	   				}
	   				project = ((IFile)result).getProject();
	             }
			
				this.selection = (IStructuredSelection) selection;
	   		}
		}

	}
	
	
	// In case you aren't able to delegate:
	public void launch(IStructuredSelection selection) {
		// there's no need to separately deal with multiple selection - the script can take all at once, in a comma separated list
		
		ArrayList selectedSQLJFiles = new ArrayList();
		
		Iterator iter = selection.iterator();
		while (iter.hasNext()) {
			selectedSQLJFiles.add(iter.next());
		}
	
		if (!selectedSQLJFiles.isEmpty())
		{
			ILaunchConfiguration configuration = null;
			// The lookup is keyed on the project's customize script file, so it depends on project
			// having been set by selectionChanged.
			List configurations = CustomizeLaunchShortcut.findExistingLaunchConfigurations(CustomizeUtilities.getScriptFile(project));
			
			
			if (configurations.isEmpty())
			{
				// this is an older project, so it needs to be migrated; this just adds references to the scripts in the 
				// projects.
				MigrateSQLJSupportAction migrate = new MigrateSQLJSupportAction();
				IProject [] projects = new IProject[1];
				projects[0]= project;
				try {
					// A failed migration is only logged. The lookup that follows decides whether
					// anything can run.
					migrate.migrateCustomizationConfigs(projects);
				} catch (CoreException e) {
					SQLJPlugin.getDefault().writeLog(e.getStatus());
				}
				
				// now we may be able to find a launch configuration
				configurations = CustomizeLaunchShortcut.findExistingLaunchConfigurations(CustomizeUtilities.getScriptFile(project));
					
			}
			
			
			// A single configuration is used as is. With several, the user must pick one.
			if (configurations.size()==1)
			{
				configuration= (ILaunchConfiguration)configurations.get(0);
			}
			else
			{
				if (!configurations.isEmpty()){
					configuration = CustomizeLaunchShortcut.chooseConfig(configurations);
					// A null choice means the user cancelled, so return without reporting a
					// problem.
					if (configuration == null){
						return;
					}
				}
			}
			
			if (configuration!=null)
			{
				
				// run dialog to pick targets
				String targets = CustomizeUtilities.selectTargetsForBuild(selectedSQLJFiles, project, configuration);
				
				
				// A null result means no targets were chosen in the dialog, so nothing is
				// launched.
				if (targets != null)
				{
					IFile singleScript=null;
					try {
						singleScript = CustomizeUtilities.generateNewScript(configuration, targets);
					}
					catch (CoreException e)
					{
						SQLJPlugin.getDefault().writeLog(e.getStatus());
						CustomizeLaunchShortcut.reportError(ResourceHandler.SelectedSQLJCustomize_Exception, e);
						return;
					}
					
					AntLaunchShortcut shortcut = new AntLaunchShortcut();
					
					// Runs the "run" target of the newly generated script, which carries the
					// chosen targets.
					shortcut.launch(singleScript, "run", project.getName()); 
				}
			}
			else
			{
				CustomizeUtilities.reportProblem(ResourceHandler.SelectedSQLJCustomize_NoConfigurationFileFound);
			}

		}

	}

	
}
