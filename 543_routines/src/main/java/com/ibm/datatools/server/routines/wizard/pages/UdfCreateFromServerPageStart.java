/*
 * Builds the first page of a wizard that creates a user-defined function from a server connection.
 * The page has project and name sections, a language combo that updateLayout fixes to SQL, and an
 * XML section that updateLayout hides. The project picker is a LikeProjectComposite whose list
 * keeps only development projects tied to the wizard's connection. The page listens to that
 * picker's combo and, through widgetSelected, re-validates and updates completion on each
 * selection. Validation follows the same order as the stored-procedure page: a non-empty legal
 * name, then either a project that does not exist yet, reported as information, or an existing
 * development project on the same connection. canFlipToNextPage returns false, so the wizard
 * cannot move on from here.
 */
package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizard;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class UdfCreateFromServerPageStart extends UdfCreatePageStart implements SelectionListener 
{
	protected ProjectComposite compProject;
	
	public UdfCreateFromServerPageStart(String name, int modes) {
		super(name,modes);
	}
	
    @Override
	public void createControl(Composite parent) {
   		// overall control creation
		createTitleDescSection();
		control = createParentComposite(parent);
		
		// Section 1 - Project
		createProjectSection(control);
		
		// Section 2 - UDF Name
		createNameSection(control);		
		
		// Section 3 - Language
		createLanguageSection(control);
		
		// Section 4 - XML Section
		createXMLSection(control);
		
		// done
		updateLayout();
		setInfoPops(control);		
		// The default name is taken from the project selected in compProject, which
		// createProjectSection has already filled, and stays empty if no project name is
		// available.
		txtName.setText(getDefaultNameText());
		setControl(control);
		setDescription(getDefaultDescription());
		
		// Unlike the stored-procedure page, completion is not set here; it is first updated when a
		// project is picked in the combo, while isPageComplete validates on demand.
		handleEvent(null);
		setImageDescriptor(ServerRoutinesPlugin.getDefault().getImageDescriptor("udf_wiz")); //$NON-NLS-1$
	}
    
	// Override
	protected void createProjectSection(Composite parent){
	    // No object class or connection info is handed to the composite; the connection filter
	    // instead lives in LikeProjectComposite.getDataProjects, which reads it from the wizard
	    // each time.
	    compProject = new LikeProjectComposite(this, parent, false, null, null, true);
	    compProject.setProjectLabelText(ServerRoutinesMessages.NewFromServerCreationPage_projectLabel);
	    compProject.setProjectNewButtonText(ServerRoutinesMessages.NewFromServerCreationPage_newprojectButton);
	    GridData gd = new GridData();
	    gd.horizontalSpan = 1;
	    gd.horizontalAlignment = SWT.FILL;
	    // The label takes one grid column, and the combo-and-button part takes two and grabs the
	    // spare width.
	    compProject.getProjectLabel().setLayoutData(gd);
	    
	    gd = new GridData (GridData.FILL_HORIZONTAL);
	    gd.horizontalSpan = 2;
	    gd.grabExcessHorizontalSpace = true;
	    compProject.getProjectComboButtonComposite().setLayoutData(gd);
        // This page is the combo's listener, so choosing a project runs widgetSelected and
        // re-validates.
        compProject.getProjectCombo().addSelectionListener(this);  	    
	}
	
	public void showJavaControls(boolean value) {
		// Enables or disables the package and static/dynamic controls together; their visibility
		// is left unchanged.
		lPackage.setEnabled(value);
		btnStatic.setEnabled(value);
		btnDynamic.setEnabled(value);
		lDBA.setEnabled(value);
		txtPackage.setEnabled(value);
		
	}

	@Override
	public boolean isPageComplete() {
		// Not cached: each query validates again and may reset the page messages.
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

	public boolean canFlipToNextPage() {
		return false;
	}
	
	public IConfigurationElement findConfigurationElement() {
		return null;
	}
	
	public String getDefaultDescription(){
		String desc;
		desc = NLS.bind(ServerRoutinesMessages.NewUDFFromServerCreationPage_description,
					new String[] {getLanguage()});
		return desc;
	}

	public void widgetSelected(SelectionEvent e) {
		// Keeps the error message and the Finish state in step with the project just selected.
		setPageComplete(validatePage());
	}

	public void widgetDefaultSelected(SelectionEvent e) {}
	
	public String getProjectName(){
		if (compProject != null) { return compProject.getProjectName(); }
		return null;
	}

	protected Vector<IProject> getSameConnectionProjects(ConnectionInfo conInfo) {
		// Keeps the data projects whose connection info equals conInfo, in the order ProjectHelper
		// returns them. conInfo must be non-null because equals is called on it, while a project
		// with null info simply does not match.
		Vector<IProject> sameDBServerProjects = new Vector();
		List projects = ProjectHelper.getDataProjects();
		Iterator iter = projects.iterator();
		while (iter.hasNext()){
			IProject project = (IProject)iter.next();
			ConnectionInfo prjConInfo = ProjectHelper.getConnectionInfo(project);
			if (conInfo.equals(prjConInfo)){
				sameDBServerProjects.add(project);
			}
		}
		return sameDBServerProjects;
	}
	
	protected boolean isProjectAssociatedWithConnection(String projectName, ConnectionInfo serverExplorerConInfo){
		// A null or empty name, or missing connection info, gives false without looking up the
		// workspace.
		if (projectName != null && projectName.length() > 0 && serverExplorerConInfo != null) {
	        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
	        return isProjectAssociatedWithConnection(project, serverExplorerConInfo);
		}
		return false;
	}

	protected boolean isProjectAssociatedWithConnection(IProject project, ConnectionInfo serverExplorerConInfo){
        // Matches only an existing, registered development project whose non-null connection info
        // equals the given one.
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

	private boolean projectExists(String projectName) {
		if (projectName == null || projectName.trim().length() <= 0) 
			return false;
		
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		// A handle exists for any valid name; exists() decides whether the project is actually
		// present.
		return (project!=null) && project.exists();
	}

	public String getDefaultNameText()
	{
		String defaultUdfName = ""; //$NON-NLS-1$
		if(getProjectName() != null)
		   defaultUdfName = RoutineProjectHelper.getUniqueUDFName(getProjectName());
		return defaultUdfName;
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
			// The cast assumes a NewUDFLauncherWizard hosts this page.
			if (!isProjectAssociatedWithConnection(getProjectName(), ((NewUDFLauncherWizard)getWizard()).getConnectionInfo())) {
				setErrorMessage(ServerRoutinesMessages.NewFromServerCreationPage_isNotSameConnectionServerProject);
				return false;
			}
			setErrorMessage(null);
			setMessage(getDefaultDescription());
			
		} else {
			// A new project name is valid and only produces an information message.
			setErrorMessage(null);
			setMessage(ServerRoutinesMessages.NewFromServerCreationPage_createProject, INFORMATION);
		}
		return true;
	}
	
	public void setVisible(boolean x) {
		super.setVisible(x);
		if (x) { // control the focus
			// Each time the page is shown, the name text is focused and selected, so typing
			// replaces the default name.
			txtName.forceFocus();
			txtName.selectAll();
		}
	}

	// Only SQL is offered here and the XML section is hidden
	protected void updateLayout()
	{
        // populate language section
		cbLanguage.removeAll();
		// The combo is refilled with only SQL, selected, and then disabled, so the language cannot
		// change. The XML widgets built in createControl are only hidden, not removed.
		cbLanguage.add("SQL");
		cbLanguage.select(0);
				
		// hide the XML group and check box
		grpXMLSection.setVisible(false);
		checkXML.setVisible(false);
		
		isFromProject = false;
		cbLanguage.setEnabled(false);
	}

	protected class LikeProjectComposite extends ProjectComposite
	{
  	    /**
  	     * Passes every argument to ProjectComposite unchanged.
  	     */
  	    public LikeProjectComposite (WizardPage page, Composite parent, boolean properties, Class objclass, ConnectionInfo conInfo, boolean layout) {
	    				super(page,parent, properties, objclass, conInfo, layout);
		}
	    
	    // Only list data projects that use the wizard's connection
	    protected Vector<IProject> getDataProjects(){
	    	// The parent's list is filtered by the wizard's current connection. For example, three
	    	// data projects of which one has matching connection info give a one-element vector,
	    	// and an empty parent list is returned as it is.
	    	Vector<IProject> projs = super.getDataProjects();
	    	int size = projs.size();
	    	if (size == 0) return projs;
	    	Vector<IProject> likeProjs = new Vector<IProject>(size);
	    	ConnectionInfo conInfo = ((NewUDFLauncherWizard)UdfCreateFromServerPageStart.this.getWizard()).getConnectionInfo();
	    	for(int v=0; v < size; v++){
	    		IProject project = (IProject)projs.get(v);
	    		// The outer page's check is used, so a project without connection info, or one
	    		// that is no longer registered, is dropped.
	    		if(UdfCreateFromServerPageStart.this.isProjectAssociatedWithConnection(project, conInfo)) {
	    			likeProjs.add(project);
	    		}
	    	}
	    	return likeProjs;
	    }
	}	
	
}
