/*
 * The first page of a user-defined function wizard, with a project picker placed above the name,
 * language, XML and template sections. The project combo lists only data projects whose database
 * is not Oracle and supports functions. When the project changes, through a combo event or when
 * the page is shown, the page pushes the project name and its connection profile to a
 * NewUDFLauncherWizardWithProject, records the name in oldProjName and refreshes the languages.
 * setVisible also flags that the function must be rebuilt. getNextPage connects the profile before
 * moving on, and isPageComplete requires a selected project.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizardWithProject;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

public class UdfCreatePageStartWithProject extends UdfCreatePageStart {

	/**
	 * Built before the name section, because createNameSection falls back to this composite's
	 * selection to find the connection profile.
	 */
	protected ProjectComposite compProject;
	/**
	 * Set by setVisible when the project differs from oldProjName, and cleared again in that same
	 * call once the function has been reset.
	 */
	protected boolean needNewUdf = false;
    /**
     * createControl sets this to true, so the first setVisible(true) afterwards sets the shell
     * width to pageWidth and keeps its current height.
     */
    protected boolean isFirstTime = true;
    /**
     * Name of the last project pushed to the wizard, compared case-insensitively. It starts empty,
     * so the first showing with any project selected counts as a change.
     */
    protected String oldProjName = "";
	
	public UdfCreatePageStartWithProject(String pageName, int pageFlags) {
		super(pageName, pageFlags);
	}

	public void createControl(Composite parent) {
		createTitleDescSection();
		control = createParentComposite(parent);
		// Must precede createNameSection, which reads compProject's selected project when no
		// profile is set yet.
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
		compProject = new ProjectComposite(this, parent, false,
				null, (IConnectionProfile) null, true) {
			// only list projects whose database supports functions
			protected void populateProjectCombo(Vector projects) {
				// The list is rebuilt from scratch on each call, so stale names from an earlier
				// population cannot remain.
				cbProject.removeAll();
				Iterator iter = projects.iterator();
				while (iter.hasNext()) {
					IProject dataProject = (IProject) iter.next();
					IConnectionProfile conProfile = ProjectHelper
							.getConnectionProfile(dataProject);

					DB2Version version = DB2Version
							.getSharedInstance(conProfile);
					// Oracle projects are left out whatever isSupported says. Every other project
					// is listed only if its version supports Function routines.
					if (!version.isOracle()
							&& RoutineProjectHelper.isSupported(version,
									Function.class, null, false))
						cbProject.add(dataProject.getName());
				}
			}
		};
		setupProjectComposite();
	}

	protected void setupProjectComposite() {
		// reset project composite text
		compProject
				.setProjectLabelText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL);
		compProject
				.setProjectNewButtonText(ResourceLoader.DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.FILL;
		compProject.getProjectLabel().setLayoutData(gd);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		compProject.getProjectComboButtonComposite().setLayoutData(gd);
		// The page itself is the selection listener, so combo changes reach handleEvent below.
		compProject.getProjectCombo().addListener(SWT.Selection, this);
		String selectedProjectName = null;
		// A project name already held by the launcher wizard is preselected. Any other wizard type
		// leaves the combo's default selection.
		IWizard theWizard = this.getWizard();
		if (theWizard instanceof NewUDFLauncherWizardWithProject) {
			NewUDFLauncherWizardWithProject udfWizard = (NewUDFLauncherWizardWithProject) theWizard;
			selectedProjectName = udfWizard.getProjectName();
		}
		if (selectedProjectName != null)
			compProject.setProjectName(selectedProjectName);
	}

	public void handleEvent(Event e) {
		// Base handling runs first for every event. The project logic below reacts only to the
		// combo, and only when the name actually changed, so reselecting "P1" after "p1" does
		// nothing.
		super.handleEvent(e);
		if (e != null && compProject != null) {
			if (e.widget == compProject.getProjectCombo()) {
				String selectedProjectName = compProject.getProjectName();
				if (oldProjName == null
						|| !oldProjName.equalsIgnoreCase(selectedProjectName)) {
					IProject selectedProject = compProject.getSelectedProject();
					IConnectionProfile profile = ProjectHelper
							.getConnectionProfile(selectedProject);
					// The selected project and its profile are stored on the page and, when the
					// launcher wizard is present, on that wizard too.
					this.setSelectedProject(selectedProject);
					NewUDFLauncherWizardWithProject wizard = getLauncherWizard();
					if (wizard != null) {
						wizard.setProjectName(selectedProjectName);
						wizard.setConnectionProfile(profile);
					}

					// Recording the name here stops setVisible from treating the same project as
					// new and rebuilding the function.
					oldProjName = selectedProjectName;
					setLanguages();
				}
			}
		}
	}

	/** Complete once a project is chosen too (the function is made in it, on its connection). */
	public boolean isPageComplete() {
		return super.isPageComplete() && compProject != null && compProject.getSelectedProject() != null;
	}

	protected void enableProjectComposite(boolean ok) {
		compProject.getProjectLabel().setEnabled(ok);
		compProject.getProjectCombo().setEnabled(ok);
		compProject.getProjectButton().setEnabled(ok);
	}
	
    public void setVisible(boolean visible) {
        if (visible) {
            if (this.isFirstTime){
            	// Only the width changes. The shell keeps whatever height it already had.
            	int height = this.control.getShell().getSize().y;
    			this.control.getShell().setSize(pageWidth, height);
    			isFirstTime = false;
            }

            IWizard theWizard = this.getWizard();
            if (theWizard instanceof NewUDFLauncherWizardWithProject){
            	NewUDFLauncherWizardWithProject udfWizard = (NewUDFLauncherWizardWithProject)theWizard;
            	String selectedProjectName = compProject.getProjectName();
                // Example: on first showing oldProjName is "" and the selection is "P1", so the
                // project and profile are pushed and needNewUdf becomes true. Coming back with
                // "P1" still selected sets it false.
                if (!oldProjName.equalsIgnoreCase(selectedProjectName)){
                    // Unlike handleEvent, the project is looked up by name rather than taken from
                    // the composite's selection.
                    IProject selectedProject = ProjectHelper.findProject(selectedProjectName);
                    IConnectionProfile profile = ProjectHelper.getConnectionProfile(selectedProject);
                    udfWizard.setProjectName(selectedProjectName);
                    udfWizard.setConnectionProfile(profile);
                    setNeedNewUdf(true);
                    oldProjName = selectedProjectName;
                    setLanguages();
                }
                else
                	setNeedNewUdf(false);
            }
            
            // The name field is refilled from getNameText every time the page is shown.
            txtName.setText(getNameText());
			if (isNeedNewUdf()){
				// When the nested create wizard is reachable and has at least two pages, its
				// function is marked as not existing. Either way handleEvent(null) then runs; its
				// project block skips null events, so only the base handling acts.
				if ((getSelectedNode() != null) && (this.getUdfWizard() != null) && (this.getUdfWizard().getPageCount() >= 2)){
					UdfCreateWizard spWiz = getUdfWizard();
					spWiz.setUdfExists(false);
					this.handleEvent(null);
				}
				else
					this.handleEvent(null);
				setNeedNewUdf(false);
			}
        }
        super.setVisible(visible);
    }

	public IWizardPage getNextPage() {
		NewUDFLauncherWizardWithProject wiz = getLauncherWizard();
		if (wiz != null)
			wiz.setProjectName(compProject.getProjectName());
		// The profile is connected only when a wizard node is selected. Returning null keeps the
		// user on this page, where connectProfile has set an error message.
		if (getSelectedNode() != null && !connectProfile())
			return null;
		return super.getNextPage();
	}

	/**
	 * The function is made on the project's connection: a disconnected profile is connected first
	 * (asking for the user ID and password where it keeps none); false, with the page saying so,
	 * when it could not be connected.
	 */
	public boolean connectProfile() {
		IConnectionProfile prof = getConnectionProfile();
		// Offline profiles pass without any connection attempt. Only a failed reconnection of an
		// online profile stops the wizard.
		if (prof != null && !ConnectionProfileUtility.isWorkingOffline(prof) && !ConnectionProfileUIUtility.reestablishConnection(prof, true, false)) {
			setErrorMessage(NLS.bind(RoutinesMessages.RunTestConfigurationAction_NoCon, prof.getName()));
			return false;
		}
		return true;
	}
	
	protected NewUDFLauncherWizardWithProject getLauncherWizard() {
		IWizard theWizard = this.getWizard();
		if (theWizard instanceof NewUDFLauncherWizardWithProject)
			return (NewUDFLauncherWizardWithProject) theWizard;
		else
			return null;
	}

	protected UdfCreateWizard getUdfWizard() {
		try {
			// Any failure, such as no selected node or a wizard that is not a UdfCreateWizard, is
			// caught and yields null.
			IWizardNode selectedNode = getSelectedNode();
			IWizard wiz = selectedNode.getWizard();
			return (UdfCreateWizard) wiz;
		} catch (Exception e) {
			return null;
		}
	}
	
    public boolean isNeedNewUdf() {
        return needNewUdf;
    } 
    
    public void setNeedNewUdf(boolean needNewUdf) {
        this.needNewUdf = needNewUdf;
    } 
	
	
	/**
	 * Returns a unique function name for the selected project.
	 */	
	public String getDefaultNameText() {
		String defaultSpName = new String();
		// The cast assumes the launcher wizard. When it holds no project name, the combo's name is
		// used, and with neither the result is the empty string.
		String projName=((NewUDFLauncherWizardWithProject)getWizard()).getProjectName();	
		if (projName==null && compProject!=null)
			projName=compProject.getProjectName();
		if (projName!=null){
			defaultSpName = RoutineProjectHelper.getUniqueUDFName(projName);
		}
		return defaultSpName;
	}

	
	/**
	 * @see UdfCreatePageStart#createNameSection(Composite)
	 */	
	protected void createNameSection(Composite parent) {
        // Without a profile from the wizard, the profile of the combo's current selection is used,
        // and that project is also stored as selected.
        IConnectionProfile profile = getConnectionProfile();
        if (profile==null && compProject!=null) {
            IProject selectedProject = compProject.getSelectedProject();
            profile = ProjectHelper.getConnectionProfile(selectedProject);
            this.setSelectedProject(selectedProject);
        }
        // The database definition supplies the catalog length limits applied to the name and its
        // qualifier below.
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

        if (STR_NAME_DESCR != null) {
            Label lblNameDescr = new Label(parent, SWT.NONE);
            lblNameDescr.setText(STR_NAME_DESCR);
			GridData gd = new GridData();
			gd.horizontalSpan = 3;
			lblNameDescr.setLayoutData(gd);
		}
		
		// name label
		Label lblName = new Label(parent, SWT.NONE);
		lblName.setText(STR_NAME_LBL_NAME);
		GridData gd = new GridData();
		lblName.setLayoutData(gd);

		// name text box
		txtName = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER,
				SmartConstants.SQL_IDENTIFIER);
		// The diagnoser is bound to this profile. makeUnique adjusts the initial name against the
		// field's constraints before it is shown.
		uniqueFunctionDiagnoser = new UniqueFunctionDiagnoser(profile);
		txtName.setText(uniqueFunctionDiagnoser.makeUnique(txtName
				.getConstraints(), getNameText()));

        SmartConstraints c = txtName.getConstraints();
        c.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
        c.setConnectionProfile(profile);
        c.setSubtype("UDF"); //$NON-NLS-1$
        // The function name and the schema qualifier each get their own maximum length, both taken
        // from the database definition.
        c.setMaxLength(FunctionID.getMaxCatalogLength(dbDef));
        c.getQualifier().setMaxLength(SchemaID.getMaxCatalogLength(dbDef));

        txtName.addSmartDiagnoser(uniqueFunctionDiagnoser);
		// Each registration takes the next context number, so diagnosis results can be told apart
		// per field.
		txtName.addDiagnosisListener(this, new Integer(context++));
		txtName.addModifyListener(this);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		txtName.setLayoutData(gd);		
	}
}
