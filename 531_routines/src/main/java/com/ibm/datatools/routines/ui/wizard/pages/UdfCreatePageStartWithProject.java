/*
 * Builds the UDF start page with a project chooser placed above the name, language, XML and
 * template sections. When the project combo changes, or the page is shown with a project other
 * than the last one handled, the project name and its connection profile are passed to the
 * launcher wizard and the languages are reloaded. oldProjName holds the last project handled, so a
 * repeat of the same name (ignoring case) does nothing. After a project change on show, needNewUdf
 * makes the page run handleEvent(null) again and, when the chosen UDF wizard already has pages,
 * mark its UDF as not existing.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizardWithProject;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * UdfCreatePageStartWithProject is the UDF start page with an additional
 * project selection section.  Selecting a project updates the launcher
 * wizard's project name and connection profile.
 */

public class UdfCreatePageStartWithProject extends UdfCreatePageStart {
	protected ProjectComposite compProject;

	/**
	 * Set true by setVisible only when the project has changed, and cleared again in that same
	 * call once handleEvent(null) has run.
	 */
	protected boolean needNewUdf = false;
	/**
	 * Makes the shell resize in setVisible happen only on the first show after each createControl.
	 */
	private boolean isFirstTime = true;
	/**
	 * Starts empty, so the first project name found counts as a change.
	 */
	private String oldProjName = ""; //$NON-NLS-1$
	/**
	 * UdfCreatePageStartWithProject constructor
	 *
	 * @param name Page name
	 * @param formType Page modes
	 */
	public UdfCreatePageStartWithProject(String name, int formType) {
		super(name,formType);
	
	}
	
	@Override
	public void createControl(Composite parent) {
		createTitleDescSection();
		
		// Create the parent composite that holds the page sections
		control = createParentComposite(parent);
        // Created before the other sections so the project row sits at the top of the parent grid.
        createProjectComposite(control);
		createNameSection(control);
		createLanguageSection(control);
		createXMLSection(control);
		createWizardTemplateSection(control);
		setInfoPops(parent);
		setControl(control);	
		isFirstTime = true;
	}
	
	protected void createProjectComposite(Composite parent){

		compProject = new ProjectComposite((WizardPage)this, parent, false, (Class) null, (IConnectionProfile) null, true);
		compProject.setProjectLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL);
		compProject.setProjectNewButtonText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.FILL;
		compProject.getProjectLabel().setLayoutData(gd);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		compProject.getProjectComboButtonComposite().setLayoutData(gd);
		// Combo selections are delivered to this page's handleEvent, which compares them with
		// oldProjName.
		compProject.getProjectCombo().addListener(SWT.Selection, this);
		
		// re-select previous project, if available
		// get selection from wizard
		String selectedProjectName = null;
		// The earlier choice is restored only when the page belongs to the launcher wizard that
		// has a project; otherwise the combo keeps its default.
		IWizard theWizard =this.getWizard();
		if ( theWizard instanceof NewUDFLauncherWizardWithProject) {					
				NewUDFLauncherWizardWithProject udfWizard = (NewUDFLauncherWizardWithProject)theWizard;
				selectedProjectName = udfWizard.getProjectName();				
		}	
		if ( selectedProjectName != null){
			compProject.setProjectName(selectedProjectName);			
		}


	}
	@Override
	public void handleEvent(Event e) {
		// The start page's own handling runs first; the project branch needs a real combo event,
		// so calls with null (from setVisible) skip it.
		super.handleEvent(e);

		if (e != null && compProject != null && e.widget == compProject.getProjectCombo()) {
			String selectedProjectName = compProject.getProjectName();
			// Case-insensitive, so picking "Proj" after "PROJ" leaves the wizard and languages as
			// they are.
			if (oldProjName==null || !oldProjName.equalsIgnoreCase(selectedProjectName)){
				IProject selectedProject = compProject.getSelectedProject();
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(selectedProject);
				setSelectedProject(selectedProject);

				// update Wizard 
				NewUDFLauncherWizardWithProject wizard = getLauncherWizard();
				if ( wizard !=null) { 
					wizard.setProjectName(selectedProjectName);					
					wizard.setConnectionProfile(profile);
				}
				oldProjName = selectedProjectName;
				
				// Runs after the wizard has received the new profile.
				setLanguages();
			}
		}
	}
	
	protected void enableProjectComposite(boolean ok){
		compProject.getProjectLabel().setEnabled(ok);
		compProject.getProjectCombo().setEnabled(ok);
		compProject.getProjectButton().setEnabled(ok);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			if ( isFirstTime) {
				// Only the width changes, to pageWidth; the current height is kept.
				int height = control.getShell().getSize().y;
				control.getShell().setSize(pageWidth, height);				
				isFirstTime = false;
			}
			IWizard theWizard =this.getWizard();
			if ( theWizard instanceof NewUDFLauncherWizardWithProject) {
				NewUDFLauncherWizardWithProject udfWizard = (NewUDFLauncherWizardWithProject)theWizard;
				//update wizard's project name and profile
				String selectedProjectName = compProject.getProjectName();
                // Unlike handleEvent, this path looks the project up by name, because the combo
                // may have been set without a selection event.
                if (!oldProjName.equalsIgnoreCase(selectedProjectName)) {
                    IProject selectedProject = ProjectHelper.findProject(selectedProjectName);
                    IConnectionProfile profile = ProjectHelper.getConnectionProfile(selectedProject);
                    
					udfWizard.setProjectName(selectedProjectName);
					udfWizard.setConnectionProfile(profile);
					setNeedNewUdf(true);
					oldProjName = selectedProjectName;
					setLanguages();
                } else
                	setNeedNewUdf(false);
			}
			// The name field is refreshed on every show, not just after a project change.
			txtName.setText(getNameText());
			if (isNeedNewUdf()){ 
				// mark the UDF as not existing when the selected wizard already has pages
				if ((getSelectedNode() != null) && (getUdfWizard() != null) && (getUdfWizard().getPageCount() >= 2)) {
					UdfCreateWizard spWiz = (UdfCreateWizard)getUdfWizard();
					spWiz.setUdfExists(false);
					handleEvent(null);
				} else
					handleEvent(null);	
				
				setNeedNewUdf(false);
			}
		}
		super.setVisible(visible);
	}
	
	@Override
	public IWizardPage getNextPage() {
		NewUDFLauncherWizardWithProject wiz = getLauncherWizard();
		// The combo's current project is written back before moving on, so the next wizard works
		// with that project.
		if (wiz != null)
			wiz.setProjectName(compProject.getProjectName());
	    return super.getNextPage();
	}
	
	protected NewUDFLauncherWizardWithProject getLauncherWizard() {
		IWizard theWizard =this.getWizard();
		if ( theWizard instanceof NewUDFLauncherWizardWithProject) {
		    return (NewUDFLauncherWizardWithProject)theWizard;
		}
		return null;
	}
	protected UdfCreateWizard getUdfWizard() {

		// Any exception gives null, such as no selected node or a node whose wizard is not a
		// UdfCreateWizard.
		try {
			IWizardNode selectedNode = getSelectedNode();
			IWizard wiz = selectedNode.getWizard();
			return (UdfCreateWizard)wiz;
		}
		catch (Exception e) {
			return null;
		}
	}
	public boolean isNeedNewUdf() {
		return needNewUdf;
	}
	public void setNeedNewUdf(boolean needNewUdf) {
		this.needNewUdf = needNewUdf;
	}
    @Override
    public String getDefaultNameText(){
        String defaultSpName = ""; //$NON-NLS-1$
        // The wizard's project name comes first, then the combo's; with neither, the default name
        // stays empty.
        String projName = ((NewUDFLauncherWizardWithProject)this.getWizard()).getProjectName();
        if (projName == null && compProject != null)
          projName = compProject.getProjectName();
        if (projName != null)  
            defaultSpName = RoutineProjectHelper.getUniqueUDFName(projName);
        return defaultSpName;
    }
}
