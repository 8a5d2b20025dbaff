package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * 
 * Page where user chooses the project which will deploy the routines and jars
 * 
 * @see WizardPage
 */
public class DeployWizardProjectPage  extends WizardPage
   implements SelectionListener, ModifyListener
{
    // Widgets
    
    // To align the label, text box and button
    protected GridData gdLProject, gdProject, gdBtnProject;          
    // Label Project
    protected Label lblProject;
	// Combo Box with project names   
    protected Combo cbProjects;
    // Button to create new project
	protected Button btnProject;
    // Connection information 
    protected ConnectionInfo conInfo;
    protected IConnectionProfile conProfile;
    private ArrayList projects;
    private String selectedProjectName = "";
    private DeployWizard dw;
	
	
	
	/**
	 * Constructor 
	 * @param name Name of the wizard page
	 * @param conInfo Connection information
	 */
	public DeployWizardProjectPage(String name, ConnectionInfo conInfo)
	{
		super(name);
		this.conInfo = conInfo;
        
        projects = new ArrayList();
		
		setTitle(DeployUIPluginMessages.DEPLOY_PROJECT_PAGE_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_PROJECT_PAGE_DESC);		
	}

	// Constructor for IConnectionProfile
	/**
	 * Constructor 
	 * @param name Name of the wizard page
	 * @param conProfile Connection profile
	 */
	public DeployWizardProjectPage(String name, IConnectionProfile conProfile)
	{
		super(name);
		this.conProfile = conProfile;
        
        projects = new ArrayList();
		
		setTitle(DeployUIPluginMessages.DEPLOY_PROJECT_PAGE_TITLE);
		setDescription(DeployUIPluginMessages.DEPLOY_PROJECT_PAGE_DESC);		
	}
	
	
	/**
	 * Create Control, Widgets, Layout and Listeners
	 * @param parent Parent Composite to add the widgets
	 */	
	public void createControl(Composite parent)
	{
        dw = (DeployWizard)getWizard();
		// New composite holds all the widgets for this page
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout glComp = new GridLayout ();
		glComp.numColumns = 3;
		comp.setLayout(glComp);
		// Layout data for label
		gdLProject = new GridData();
		//Label 
		lblProject = new Label(comp, SWT.NONE);
		lblProject.setLayoutData(gdLProject);
		lblProject.setText(DeployUIPluginMessages.DEPLOY_PROJECT_LBL_PROJECT);
		
		cbProjects = new Combo(comp, SWT.NONE);
        gdProject = new GridData(GridData.FILL_HORIZONTAL);
		cbProjects.setLayoutData(gdProject);
		cbProjects.addSelectionListener(this);
        cbProjects.addModifyListener(this);
		
		// Layout data for Project button
		gdBtnProject = new GridData();
		btnProject = new Button(comp, SWT.PUSH);
		btnProject.setText(DeployUIPluginMessages.DEPLOY_PROJECT_BTN_PROJECT);
		btnProject.setLayoutData(gdBtnProject);
		btnProject.addSelectionListener(this);

        // For a like server no project list is loaded here, and validatePage skips project checks
        // as well.
        if (!dw.isLikeServer)
          initializeProjectList();
		
		// Help
		IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
		help.setHelp(comp, "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_select_project");
		setControl(comp);
	}
	
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}
    
    private void initializeProjectList()
    {
        selectedProjectName = "";
        
        if(cbProjects != null && !cbProjects.isDisposed())
          cbProjects.removeAll();
            
        projects = getSameDBServerProjects();
        
        if(cbProjects != null && !cbProjects.isDisposed())
          populateProjectComboBox();
    }
    
    private void populateProjectComboBox()
    {
      cbProjects.removeAll();
      Iterator itProjects = projects.iterator();
      while(itProjects.hasNext()){
          cbProjects.add(((IProject)(itProjects.next())).getName());
      }
    }
	
	/**
	 * get projects with same database server compared with connection info
	 * @return list of projects
	 */
    protected  ArrayList getSameDBServerProjects_() 
	{
		ArrayList sameDBServerProjects = new ArrayList();
		List projects = ProjectHelper.getDataProjects();
		Iterator iter = projects.iterator();

		while (iter.hasNext()) 
		{
			IProject project = (IProject) iter.next();
            //Connection profile of project
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
            
            ConnectionInfo prjConInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);

			if(prjConInfo != null)
             {
			   // Connection info of project is same as that of current data source
			   if (conInfo.equals(prjConInfo))
              	sameDBServerProjects.add(project);
             }
		}
		return sameDBServerProjects;
	}

    protected  ArrayList getSameDBServerProjects() 
    {
      ArrayList sameDBServerProjects = new ArrayList();
      List projects = ProjectHelper.getDataProjects();
      
      // The profile comes from conInfo when the page was built with connection info; that
      // constructor leaves conProfile null.
      if(conProfile == null)
        conProfile = conInfo.getConnectionProfile(); 
      
      Iterator iter = projects.iterator();
      
      while (iter.hasNext()) 
      {
        IProject project = (IProject) iter.next();
        IConnectionProfile prjProfile = ProjectHelper.getConnectionProfile(project);
        //Project uses the same connection profile        		
        if (conProfile.equals(prjProfile))
          sameDBServerProjects.add(project);
      }
      return sameDBServerProjects;
    }
	
	
	/**
	 * check if a project has like server with this connection info
	 * @param projectName
	 * @return return true if same connecion info
	 */
	protected boolean isProjectWithLikeServer(String projectName)
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		return isProjectWithLikeServer(project);
	}

	/**
	 * check if a project has like server with this connection info
	 * @param project
	 * @return return true if same connecion info
	 */
	protected boolean isProjectWithLikeServer(IProject project)
	{
		DatabaseDefinition projectDBDef = ProjectHelper.getDatabaseDefintion(project);
		// A project without a database definition is not treated as a like server.
		return projectDBDef != null && projectDBDef.equals(conInfo.getDatabaseDefinition());
	}
	
	
	/**
	 * see if a project exists
	 * @return exists-true, not exists-false
	 */
	private boolean projectExists(String projectName)
	{
		boolean result = true;
		if(projectName != null && projectName.trim().length() > 0)
		{
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (project == null || !project.exists())
			{
				result = false;
			}
		}
		else
			result = false;
		return result;
	}
	
	/**
	 * validate the project name entered in the combo box
	 * return true if validate is OK else false
	 */
	public boolean validateProject() 
	{
		boolean result = true;
		String projectName = cbProjects.getText().trim();
		// An empty name is accepted without an error; only a non-empty name is checked.
		if (!projectName.equals("")) 
		{
			IStatus nameStatus = ResourcesPlugin.getWorkspace().validateName(projectName, IResource.PROJECT);
			if( !nameStatus.isOK())
			{
				setErrorMessage(nameStatus.getMessage());
				result = false;
			}
			// This check runs even after a failed name check, so its message can replace the name
			// error.
			if( !projectExists(projectName) )
			{
				setErrorMessage(DeployUIPluginMessages.DEPLOY_PROJECT_DOES_NOT_EXIST);
				result = false;
			}
			else
			{
			  // see if it's a dev project
		      boolean bIsDataProject = ProjectHelper.findProject(projectName) != null;
                
				if( !bIsDataProject)
				{
					setErrorMessage(DeployUIPluginMessages.DEPLOY_PROJECT_NOT_A_DEV_PROJECT);
					result = false;
				}
  			  else  if( !isProjectWithLikeServer(projectName) )
  			  {
  				setErrorMessage(DeployUIPluginMessages.DEPLOY_PROJECT_NOT_LIKE_SERVER);
  				result = false;
  			  }
			  else
					setErrorMessage(null);
			}
		}
		else
			setErrorMessage(null);
		return result;
	}

	
	/**
	 * Set the connection whose information will be a criteria
     * 1. to deploy to
     * 2. to filter the data projects.
     * 
     * The project list is refreshed if the connection has a shared connection.
	 * @param conInfo
	 */
	public void setConInfo(ConnectionInfo conInfo) 
	{
      this.conInfo = conInfo;
		if(conInfo != null)
		{
			// The list is refreshed only when the connection has a shared connection; otherwise
			// the old list stays.
			if ( conInfo.getSharedConnection() != null) 
			{             
                // Display the projects which use the same connection
                conProfile = conInfo.getConnectionProfile();
                initializeProjectList();
			}
		}
	}
	
	
	/**
	 * @see SelectionListener#widgetSelected
	 */
	public void widgetSelected(SelectionEvent e) 
	{
		if (e.getSource().equals(btnProject))
		{
			Shell parent = DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			
			// The new project's wizard starts on the deploy connection.
			DDPCreationWizard newProjectWizard = new DDPCreationWizard();
			if (conInfo != null)
				newProjectWizard.setConnectionProfile(conInfo.getConnectionProfile());
            
			newProjectWizard.init(DeployUIPlugin.getDefault().getWorkbench(), null);
			
			WizardDialog dialog = new WizardDialog(parent, newProjectWizard);
			dialog.create();
			if (dialog.open() == Window.OK) 
			{
				IProject newProject = newProjectWizard.getNewProject();
				// The new project is added to the cached list without a fresh server filter, then
				// the combo is rebuilt and the project chosen by its index.
				projects.add(newProject);
                populateProjectComboBox();                
				cbProjects.select(projects.indexOf(newProject));
                selectedProjectName = cbProjects.getText();
				setPageComplete(validatePage());
			}			
		}
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected
	 */
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	/**
	 * @see ModifyListener#modifyText
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(cbProjects))
		{
            validateProject();
            selectedProjectName = cbProjects.getText();
        
            // The container may show no page yet while the combo is being filled, so buttons are
            // updated only once a page is current.
            if(this.getWizard().getContainer().getCurrentPage() != null)
            this.getWizard().getContainer().updateButtons();
		}
	}


    public boolean isPageComplete()
    {
     // Completion is recomputed on each call, so errors typed into the combo block Next at once.
     return this.validatePage();   
    }

	public boolean validatePage()
	{
		boolean result = true;
		if(!((DeployWizard)getWizard()).isLikeServer)
		{
			result = validateProject();
		}
		return result;
	}


    public String getSelectedProjectName() {
        return selectedProjectName;
    }
  
}
