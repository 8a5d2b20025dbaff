/*
 * Adapts the stored procedure launcher wizard to run inside a data development project. init takes
 * the project name from the workbench selection, and addPages installs a single start page built
 * with the optional initial query. Finish is allowed only while that start page is current and
 * complete. On finish, a wizard node chosen on the start page has its pages added if needed and
 * its own finish run, after the project's connection profile is connected; the start page's
 * settings are then saved. The inherited model-building finish is not called here.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStartWithProject;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IWorkbench;

/**
 * Stored procedure wizard that creates the procedure and its files
 * in a data development project.
 */
public class NewSPLauncherWizardWithProject extends NewSPLauncherWizard {

	
	/**
	 * Created in addSpCreationPages; performFinish and getSpStartPage dereference it, so addPages
	 * must have run before either is used.
	 */
	protected SpCreatePageStartWithProject spStartPage;
	/**
	 * Handed to the start page; stays null unless a four-argument constructor supplies one.
	 */
	protected IQuery initialQuery = null;
	


	public NewSPLauncherWizardWithProject() {

		super();

		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("storprocedure_wiz"));
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(false);

		setWindowTitle(RoutinesMessages.NewSPFromProjectCreationWizard_title);
		// This path sets the category field directly, because it does not pass through the
		// constructors that take a category.
		this.category="new-stored-procedure";
	}
	
	public NewSPLauncherWizardWithProject(String category, String projectName, IConnectionProfile connectionProfile) {
		this (category, projectName, connectionProfile, null);
	}	
	
	public NewSPLauncherWizardWithProject(String category, String projectName, IConnectionProfile connectionProfile, IQuery iQuery) {
		super(category, projectName, connectionProfile);
		initialQuery = iQuery;
	}
	
	public NewSPLauncherWizardWithProject(String category, String projectName, ConnectionInfo connectionInfo) {
		this (category, projectName, connectionInfo, null);
	}
	
	public NewSPLauncherWizardWithProject(String category, String projectName, ConnectionInfo connectionInfo, IQuery iQuery) {
		super(category, projectName, connectionInfo);	
		initialQuery = iQuery;
	}


	public void addPages() {
		addSpCreationPages();
	}

	protected void addSpCreationPages() {

		int modes = 6;

		spStartPage = new SpCreatePageStartWithProject(
		        "SpCreatePageStartWithProject", modes, initialQuery);
		
		// Set wizard page and add wizard page
		setPage(spStartPage);
		addPage(spStartPage);
	}
	
	public SpCreatePageStartWithProject getSpStartPage()
	{
		return spStartPage;
	}

	
	public void setConnectionInfo(ConnectionInfo myCopy) {
		connectionInfo = myCopy;
	}
	
	/**
	 * Finish is enabled only while the start page is current and reports itself complete; on any
	 * other page this returns false.
	 */
	public boolean canFinish() {
		IWizardPage currentPage = getContainer().getCurrentPage();
		if (currentPage instanceof SpCreatePageStartWithProject) {
			  if (((SpCreatePageStartWithProject)currentPage).isPageComplete()){   
			    return true;   
			  }
		}   
		return false;
	}
	 
	public boolean performFinish ()
	{
		
		IWizardNode selectedNode = spStartPage.getSelectedNode();		
		if (selectedNode!=null) 
		{
			IWizardPage currentPage = getContainer().getCurrentPage();

			if (currentPage == spStartPage) 
			{
				if (!spStartPage.connectProfile())
					return false; // the project's profile could not be connected: the start page says so
				IWizard wizard = selectedNode.getWizard();
				updateInitializationData();
				// the launched wizard's pages are added on Next; finishing on the start page adds them here
				if (!selectedNode.isContentCreated())
					wizard.addPages();
				wizard.performFinish();
			}
		}
		
		// Reached on every finish except the early return above, whether or not a node was chosen,
		// so settings are saved even when nothing was delegated.
		spStartPage.saveSettings();
		return true;
	}

	 
	   // init: Initializes this creation wizard using the passed workbench and object selection.     
	   public void init(IWorkbench workbench, IStructuredSelection selection)    
	   {       
		   super.init(workbench, selection);		   
		   Iterator iter =  selection.iterator(); 		                
		   while (iter.hasNext())
		   {   
		     Object obj = iter.next();   
		     // The first project found ends the scan; an SPFolder only sets the name and the loop
		     // goes on, so a later project or folder in the selection overrides it.
		     if (obj instanceof DatabaseDevelopmentProject)
		     { 
		       this.setProjectName(((DatabaseDevelopmentProject)obj).getName()); 
			   break;
		     }
		     else if (obj instanceof SPFolder){
			       // Relies on the folder's parent being a data development project; any other
			       // parent makes this cast throw ClassCastException.
			       IDatabaseDevelopmentProject ddProj = (IDatabaseDevelopmentProject)(((IVirtual)obj).getParent());			       
			       this.setProjectName(ddProj.getProject().getName());
		     }
		    } 		                
	   }

	
}
