/*
 * Builds the first page of a wizard that creates a stored procedure from a server connection. The
 * page lays out project, name, an optional target-version section, language, and a Java and
 * database-access area. createControl reads the shared DB2 version for the inherited profile and
 * uses it to decide which sections are built and whether the Java controls start shown.
 * validateProject accepts a name only if it is legal for a workspace project and either names no
 * existing project or names an existing development project whose connection info equals the
 * launching wizard's. isPageComplete re-runs that check on every call, so it also refreshes the
 * page messages.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizard;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class SpCreateFromServerPageStart extends SpCreatePageStart {

	protected ProjectComposite compProject;
			
	public SpCreateFromServerPageStart(String name, int modes) {
		super(name, modes);
	}		

	// Override
	protected ProjectComposite createProjectSection(Composite parent)
	{
		ProjectComposite pcomp;
		// The picker lists DB2Procedure projects for the launching wizard's connection profile,
		// and the cast assumes a NewSPLauncherWizard hosts this page. The combo-and-button part
		// spans two grid columns.
		pcomp = new ProjectComposite(this, parent, false, DB2Procedure.class, ((NewSPLauncherWizard)getWizard()).getConnectionProfile(),true);
	    pcomp.setProjectLabelText(ServerRoutinesMessages.NewFromServerCreationPage_projectLabel);
	    pcomp.setProjectNewButtonText(ServerRoutinesMessages.NewFromServerCreationPage_newprojectButton);  
	    CompositeLayout.setHorizontalSpan(pcomp.getProjectComboButtonComposite(),2);
	    return pcomp;
	}
	
    @Override
	public void createControl(Composite parent) {
		// overall control creation
		createTitleDescSection();
		control = createParentComposite(parent);
		
		// Section 1 - Project
		compProject = createProjectSection(control);
		
		// Section 2 - SP Name
        createNameSection(control);
        // The default name is taken from the project selected in the composite just built, so it
        // must come after createProjectSection; with no project it stays empty.
        txtName.setText(getDefaultNameText());
		
		// Section 3 - Target Server Version
        db2Version = DB2Version.getSharedInstance(profile);
		// The version section is built only when both checks on the shared version object pass, so
		// for any other server the page has no such section.
		if (db2Version.isDB390()) {
			if (db2Version.isAtLeast(9, -1, 5)) {
				createVersionSection(control);
			}
		}

		// Section 4 - Language
		createLanguageSection(control);
		
		// Parent Composite for Big DBA/Java Section
		Composite javaParent = createJavaComposite(control);
		
		// Section 5 - Java Section  
		createJavaSection(javaParent);
		
		// Derby gets no database-access group and starts with the Java controls shown (see below);
		// every other server gets the group, with the Java controls hidden at first.
		if (db2Version.isDerby()) {
			// Don't need the DBA group	
		} else {	
			// Section 6 - DBA features 
			daGroup = createDatabaseAccessGroup(javaParent);
			createDynamicStaticSection(daGroup);
			createSQLJSection(daGroup);
		}
		
		setControl(control);
		
		if (db2Version.isDerby()) {
			showJavaControls(true);
		} else {
			showJavaControls(false);
		}		
		
		setDescription(getDefaultDescription());
		updateLayout();
		handleEvent(null);
		setImageDescriptor(ServerRoutinesPlugin.getDefault().getImageDescriptor("storprocedure_wiz")); //$NON-NLS-1$
		// Completion is computed once the whole page exists, because validatePage writes error and
		// info messages onto it.
		setPageComplete(validatePage());
	}
	
		
	public IConfigurationElement findConfigurationElement() {
		return null;
	}
	
	/**
	 * Always false, so the wizard can never advance past this page.
	 */
	public boolean canFlipToNextPage() {
		return false;
	}

	public String getDefaultDescription() {
		String desc;
		// The description embeds the current language, e.g. the language combo's selection, so it
		// follows that choice.
		desc = NLS.bind(ServerRoutinesMessages.NewSPFromServerCreationPage_description,
					new String[] {getLanguage()});
		return desc;
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
	
	public String getProjectName(){
		if (compProject != null) { return compProject.getProjectName(); }
		return null;
	}
	
	/**
	 * Turns the name into a workspace project handle and delegates; a null or empty name, or null
	 * connection info, yields false.
	 */
	protected boolean isProjectAssociatedWithConnection(String projectName, ConnectionInfo serverExplorerConInfo){
		if (projectName != null && projectName.length() > 0 && serverExplorerConInfo != null) {
	        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
	        return isProjectAssociatedWithConnection(project, serverExplorerConInfo);
		}
		return false;
	}

	protected boolean isProjectAssociatedWithConnection(IProject project, ConnectionInfo serverExplorerConInfo){
        // True only for an existing project that is registered as a development project and has
        // connection info equal to the given one; a project with no connection info never matches.
        if (serverExplorerConInfo != null && project != null && project.exists() && ProjectHelper.findProject(project.getName()) != null) {
        	ConnectionInfo projectConInfo = ProjectHelper.getConnectionInfo(project);
        	if (projectConInfo != null) {
        		 return projectConInfo.equals(serverExplorerConInfo);
        	} else {
        		return false;
        	}
        	
        } else {
        	return false;
        }
	}
	
	@Override
	public boolean isPageComplete() {
		// Not cached: each query validates again and may reset the error or info message.
		return validatePage();	
	}
	
	@Override
	public boolean validatePage() {
		boolean result = true;
		
		// project name valid? 
		if (result) { 
			result = validateProject();
		}
		
		return result;
	}

	protected boolean validateEmptyProjectName()
	{
		// getProjectName must not be null here, since length() is called on its result directly.
		if (getProjectName().length() == 0) {
			 setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_projectNameEmpty);
			 return false;
		}
		return true;
	}
	
	@Override
	public void setErrorMessage(String newMessage) {
		super.setErrorMessage(newMessage);
	}
	
	public String getDefaultNameText()
	{
		String defaultSpName = ""; //$NON-NLS-1$
		if(getProjectName() != null)
		   defaultSpName = RoutineProjectHelper.getUniqueSPName(getProjectName());
		return defaultSpName;
	}
	
	public boolean validateProject() {
		// Checks run in order: empty name, illegal name, existing non-development project,
		// existing project on another connection; the first failure sets the error and returns
		// false.
		if (getProjectName() == null || getProjectName().length() == 0){
			 setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_projectNameEmpty);
			 return false;	
		}
		// Is this even a legal project name?
		IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();
		IStatus nameStatus = workspace.validateName(getProjectName(), IResource.PROJECT);

		if (nameStatus.isOK() == false) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}
		
		// Does the project exist and is it a development project?
		boolean bNotDataProject = ProjectHelper.findProject(getProjectName()) == null;
		
		if (projectExists(getProjectName())){
			if (bNotDataProject)	{ 	
				// Exists but is not a development project; there is
				// no way to force the project to be a development project.
				setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_isNotDevelopmentProject);
				return false;
			}
			if (!isProjectAssociatedWithConnection(getProjectName(), ((NewSPLauncherWizard)getWizard()).getConnectionInfo())) {
				setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_isNotSameConnectionServerProject);
				return false;
			}			
			setErrorMessage(null);
			setMessage(getDefaultDescription());
			
		} else {
			// A name with no existing project is accepted and reported as information rather than
			// an error.
			setErrorMessage(null);
			setMessage(ServerRoutinesMessages.NewFromServerCreationPage_createProject, INFORMATION);
		}
		return true;
	}
			
	private boolean projectExists(String projectName) {
		if (projectName == null || projectName.trim().length() <= 0) 
			return false;
		
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		// getProject returns a handle for any valid name, so exists() decides whether the project
		// is really there.
		return (project!=null) && project.exists();
	}

	public void setVisible(boolean x) {
		super.setVisible(x);
		if (x) { // control the focus
			// Each time the page is shown, the name field takes focus with its text selected, so
			// typing replaces the default name.
			txtName.forceFocus();
			txtName.selectAll();
		}
	}
	
	// PL/SQL is not offered as a language
	protected boolean isLanguageExcluded(String language){
		
		// The match ignores case, so "pl/sql" is excluded as well; every other language is
		// allowed.
		if (language.equalsIgnoreCase("PL/SQL")) return true; //$NON-NLS-1$

		return false;
	}
}
