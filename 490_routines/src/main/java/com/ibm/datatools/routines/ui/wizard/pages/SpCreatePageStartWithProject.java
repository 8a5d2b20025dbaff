/*
 * Creates a stored procedure by first choosing a data project, then filling in the inherited name,
 * version, language and database-access sections. The project combo lists only projects whose
 * connection is not Oracle and supports procedures. Picking a project (handleEvent) or showing the
 * page (setVisible) copies that project's connection profile into the page, the UI customizer and
 * the launcher wizard. The new name is compared with oldProjName to decide whether to rebuild the
 * layout and mark the procedure as new (needNewSp). getNextPage connects the profile before moving
 * on, and validatePage requires a project name.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.support.CompositeLayout;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizardWithProject;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.PlatformUI;

public class SpCreatePageStartWithProject extends SpCreatePageStart {

	protected ProjectComposite compProject;
	/**
	 * Set when a project change must reset the nested create wizard's "procedure exists" state;
	 * setVisible acts on it and then clears it.
	 */
	protected boolean needNewSp = false;
	
	/**
	 * While true, modifyText does not forward to super.handleEvent. updateLayout sets it, and
	 * handleEvent and setVisible clear it, so text changes made while the layout is rebuilt are
	 * ignored.
	 */
	private boolean isFirstRun = true; 

	private boolean isFirstVisible = true;
	
	/**
	 * Name of the last project applied to the page. Empty means none yet, so a first choice
	 * refreshes the layout without flagging a new procedure. Names are compared ignoring case.
	 */
	private String oldProjName = ""; 
	
	public SpCreatePageStartWithProject(String pageName, int num){
		this(pageName, num, null);
	}
	
	public SpCreatePageStartWithProject(String pName, int num, IQuery query) {
		super(pName, num, query);
	}

	 /**
	  * The project chooser is built before the other sections so it sits at the top. The Java,
	  * dynamic/static and SQLJ widgets exist only when hasDomainConfiguration is true.
	  */
	 public void createControl(Composite parent) {
		createTitleDescSection(); 
		control = createParentComposite(parent);
		createProjectComposite(control);
		createWizardTemplateSection(control); 
		createNameSection(control);
		createVersionSection(control);  
		createLanguageSection(control);
			
		daGroup = createDatabaseAccessGroup(control); //create the Database Access group 

		if (hasDomainConfiguration()) {
			Composite javaParent = createJavaComposite(daGroup);
			createJavaSection(javaParent); 
			uicustomizer.customize(daGroup, "javaParent"); //$NON-NLS-1$
			createDynamicStaticSection(daGroup);
			createSQLJSection(daGroup); //create the SQL Reference Type widgets
		}
	
		setControl(control);
		// Checked only after all sections exist; without a project name the page stays incomplete.
		setPageComplete(validatePage());
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_name" ); //$NON-NLS-1$
	}


	protected void createProjectComposite(Composite parent){
		// Anonymous subclass whose only change is how the project combo is filled.
		compProject = new ProjectComposite(this, parent, false, null, (IConnectionProfile) null, true) {
		    protected void populateProjectCombo(Vector projects) {
		        cbProject.removeAll();

		        Iterator iter = projects.iterator();
		        while(iter.hasNext()) {
		            IProject dataProject = (IProject)iter.next();
		            IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(dataProject);
		            // The version comes from each project's own connection profile, so the filter
		            // is applied project by project.
		            DB2Version version = DB2Version.getSharedInstance(conProfile);
		            
		            // only list non-Oracle projects that support stored procedures
		            if (version.isOracle() || !RoutineProjectHelper.isSupported(version, Procedure.class, null, false))
		                continue;

		            cbProject.add(dataProject.getName());
		        }
		    }

		};
		setupProjectComposite();
	}
	
	protected void setupProjectComposite(){
		compProject.setProjectLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL);
		compProject.setProjectNewButtonText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON);
		
		CompositeLayout.setHorizontalSpan(compProject.getProjectComboButtonComposite(), 2);
		
		// Combo selections reach this page's handleEvent, which applies the chosen project.
		compProject.getProjectCombo().addListener(SWT.Selection, this);
		
		//default the project to the selected project or 
		//that which was passed to the wizard
		String selectedProjectName = null;
		// The launcher wizard's project name wins, then the data development project selected in
		// the workbench. If neither gives a name, the combo is left as it is.
		IWizard theWizard = getWizard();
		if (theWizard instanceof NewSPLauncherWizardWithProject){
			NewSPLauncherWizardWithProject spWizard = (NewSPLauncherWizardWithProject)theWizard;
			selectedProjectName = spWizard.getProjectName();
			if (selectedProjectName == null) {
				IProject selectedProject = Utility.getSelectedDataDevelopmentProject();
				if (selectedProject != null) selectedProjectName = selectedProject.getName();
			}
		}
		if (selectedProjectName != null) compProject.setProjectName(selectedProjectName);
		uicustomizer.customize(compProject.getProjectLabel(), "projectLabel");
		uicustomizer.customize(compProject.getProjectCombo(), "projectCombo"); //$NON-NLS-1$
		uicustomizer.customize(compProject.getProjectButton(), "projectButton"); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	
	public void handleEvent(Event e) {	    
	    // The superclass always handles the event first. A null event, as queued by setVisible,
	    // goes no further than that.
	    super.handleEvent(e);
		if (e != null && compProject != null && e.widget == compProject.getProjectCombo()){
		    String selectedProjectName = compProject.getProjectName();
		    
		    // The project is reapplied only when the name changed, e.g. "proj1" to "PROJ2", and
		    // not "proj1" to "PROJ1".
		    if (oldProjName == null|| !oldProjName.equalsIgnoreCase(selectedProjectName)) {
		        IProject selectedProject = compProject.getSelectedProject();
		        profile = ProjectHelper.getConnectionProfile(selectedProject);
		        setSelectedProject(selectedProject);
		        uicustomizer.setDbdefinition(ConnectionProfileUtility.getDatabaseDefinition(profile));
		        uicustomizer.setUICustSource(ProjectHelper.getUICustomizationSource(selectedProject));

				NewSPLauncherWizardWithProject spWizard = getLauncherWizard();
	            if (spWizard != null) {
	                spWizard.setProjectName(selectedProjectName);
	                spWizard.setConnectionProfile(profile);                
	            }
	                
	            // The first project picked only refreshes the layout. A later switch flags a new
	            // procedure for setVisible.
	            if(oldProjName != null && oldProjName.length() <= 0) {
                    setNeedNewSp(false);
                    updateLayout();
	            }
	            else setNeedNewSp(true);
		        oldProjName = selectedProjectName;
		    }
		    // Runs on every combo event, even when the project is unchanged. Because updateLayout
		    // sets isFirstRun, it is cleared again just after.
		    updateLayout();
		    isFirstRun = false;		    
		 }
	}

		protected void enableProjectComposite(boolean ok){
			compProject.getProjectLabel().setEnabled(ok);
			compProject.getProjectCombo().setEnabled(ok);
			compProject.getProjectButton().setEnabled(ok);
		}


	private void refreshControl(Composite control){
		boolean includeVer = false;
		// The version label and text are kept only for a DB390 version that passes isAtLeast(9,
		// -1, 5); otherwise they are excluded from the layout.
		if (db2Version != null && db2Version.isDB390()){
			if (db2Version.isAtLeast(9, -1, 5)){
				includeVer = true;
			}
		}

		CompositeLayout.setIncluded(lblVer, includeVer);
		CompositeLayout.setIncluded(txtVer, includeVer);
	
		// The relayout happens only while the control is showing.
		if(control.isVisible()){
			control.layout(true, true);
		}

		org.eclipse.ui.PlatformUI.getWorkbench().getHelpSystem().setHelp(this.control, "com.ibm.datatools.routines.infopop.spcreatewiz_name"); //$NON-NLS-1$
	}
	
 
    public void setVisible (boolean visible){
		// On the first call the shell width is capped at 650 pixels, e.g. 800x600 becomes 650x600.
		if(isFirstVisible) {
			Point size = getShell().getSize(); 
			if(size.x > 650) {
				size.x = 650;
				getShell().setSize(size);
			}

			isFirstVisible = false;
		}

		if (visible){
			// Captured before the check below can clear the flag, so a switch already flagged by
			// handleEvent still triggers the reset.
			boolean pendingNewSp = isNeedNewSp();
			NewSPLauncherWizardWithProject spWizard = getLauncherWizard();
			if (spWizard != null) {
			    String selectedProjectName = compProject.getProjectName();
			    
		        if (!oldProjName.equalsIgnoreCase(selectedProjectName)) {
		            IProject selectedProject = compProject.getSelectedProject();
		            profile = ProjectHelper.getConnectionProfile(selectedProject);
		            setSelectedProject(selectedProject);
		            if (profile != null)
		                uicustomizer.setDbdefinition(ConnectionProfileUtility.getDatabaseDefinition(profile));
		            uicustomizer.setUICustSource(ProjectHelper.getUICustomizationSource(selectedProject));

		            spWizard.setProjectName(selectedProjectName);
		            spWizard.setConnectionProfile(profile);                
		        
		            // A switch away from an earlier project flags a new procedure; the first
		            // project just refreshes the layout.
		            if(oldProjName.length() > 0) setNeedNewSp(true);
		            else {
		                setNeedNewSp(false);
	                    updateLayout();
		            }
		            oldProjName = selectedProjectName;
		        }
		        else setNeedNewSp(false);		        
			}

			// When a node is selected and its wizard has at least two pages, the nested create
			// wizard is told the procedure does not exist yet.
			if (isNeedNewSp() || pendingNewSp){
	            updateLayout();
				if( getSelectedNode() != null &&
					getSpWizard() != null && 
					getSpWizard().getPageCount() >= 2){
					SpCreateWizard spWiz = (SpCreateWizard)getSpWizard();
					spWiz.setSpExists(false);
				}
				setNeedNewSp(false);
			}
			isFirstRun = false;
		}
		super.setVisible(visible);
		if(visible) {
			txtName.forceFocus();
			txtName.selectAll();

	        // Queued so that the superclass's handleEvent(null) runs after the page is shown and
	        // focused.
	        getControl().getDisplay().asyncExec(new Runnable() {
	            public void run() {
	            	SpCreatePageStartWithProject.this.handleEvent(null);
	            }
	          });	    		
		}
	}

   
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart#getNextPage()
	 */
	public IWizardPage getNextPage() {  
		// The combo's current project is pushed to the launcher wizard even if the page was not
		// shown again.
		NewSPLauncherWizardWithProject wiz = getLauncherWizard();
		if (wiz != null) wiz.setProjectName(compProject.getProjectName());
		// A null next page keeps the wizard here when a node is chosen but its connection could
		// not be made.
		if (getSelectedNode() != null && !connectProfile()) return null;
		return super.getNextPage();
	}

	/**
	 * The procedure is made on the project's connection: a disconnected profile is connected first
	 * (asking for the user ID and password where it keeps none); false, with the page saying so,
	 * when it could not be connected.
	 */
	public boolean connectProfile() {
		// A null profile, or one working offline, returns true without trying to connect.
		if (profile != null && !ConnectionProfileUtility.isWorkingOffline(profile) && !ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
			setErrorMessage(NLS.bind(RoutinesMessages.RunTestConfigurationAction_NoCon, profile.getName()));
			return false;
		}
		return true;
	}

	
	/**
	 * Edits are forwarded only after the page has been shown or a project chosen since the last
	 * layout rebuild.
	 */
	public void modifyText(ModifyEvent e) {
	    if(!isFirstRun)
	        super.handleEvent(null);
	}

	protected void updateLayout() {
	    // Set before the refresh so text changes caused by rebuilding the layout are ignored by
	    // modifyText.
	    isFirstRun = true;
	    refreshControl(control);   
        super.updateLayout();	
	}
	
	
	
	/**
	 * @return The NewSPLauncherWizardWithProject instance 
	 * associated with this wizard page
	 */
	protected NewSPLauncherWizardWithProject getLauncherWizard(){
		IWizard theWizard = getWizard();
		if (theWizard instanceof NewSPLauncherWizardWithProject){
			return (NewSPLauncherWizardWithProject)theWizard;
		}
		return null;
	}

	
	/**
	 * @return The SpCreateWizard instance associated with this page
	 */
	protected SpCreateWizard getSpWizard(){
		// Requires a selected node; setVisible checks getSelectedNode before calling.
		IWizardNode selectedNode = getSelectedNode();
		IWizard wiz = selectedNode.getWizard();
		return (SpCreateWizard)wiz;
	}

    /**
     * @return the needNewSp
     */
    public boolean isNeedNewSp() {
        return needNewSp;
    }

    /**
     * @param needNewSp the needNewSp to set
     */
    public void setNeedNewSp(boolean needNewSp) {
        this.needNewSp = needNewSp;
    }
	
    /** 
     * Returns a default procedure name, "PROCEDURE1" unless a unique name
     * can be generated for the current project.
     */
    public String getDefaultNameText() {
        String defaultSpName = "PROCEDURE1";
        
        // The launcher wizard's project name is used first, then the combo's. With neither, the
        // name stays PROCEDURE1.
        String projName = ((NewSPLauncherWizardWithProject) getWizard()).getProjectName();
        if(projName == null && compProject != null) projName = compProject.getProjectName();
        if(projName != null) defaultSpName = RoutineProjectHelper.getUniqueSPName(projName);
        
        return defaultSpName;        
    }

    public boolean validatePage() {
        boolean valid = super.validatePage();
        // compProject is null before createControl, so until then only the superclass check
        // decides.
        if(valid && compProject != null) {
            String proj = compProject.getProjectName();
            // An empty name means no project is chosen, so the page is not valid.
            valid = proj != null && proj.length() > 0;
        }
        
        return valid;
    }        
    

}
