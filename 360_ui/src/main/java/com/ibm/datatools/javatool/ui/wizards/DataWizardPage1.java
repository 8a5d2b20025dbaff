package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.widgets.ImportPureQueryRuntimeComposite;
import com.ibm.datatools.javatool.ui.widgets.ProfilerWidgetComposite;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jdt.apt.core.util.AptConfig;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page container for Data Tools projects that can report status,
 * controls at the bottom of Wizard pages if needed
 */
public  class DataWizardPage1 extends WizardPage
{
	// Variable for user provided annotation src directory
    protected Text annSrcDir;

    // Label for the annotation source directory field.
    protected Label annSrcDirLabel;
    
    // Hold the diagnosis id / context for the Annotation Source Dir Text.
    protected int annSrcDirContext;

    protected ProfilerWidgetComposite profiler;
    
    // Panel if the user wants to specify the current schema
    protected CurrentSchemaComposite csc;
    
    // Panel if the user wants to specify the current path (for IDS)
    protected CurrentPathComposite cpc;

    // control to tell the wizard if they want to add additional runtime jars to
    // import
    protected ImportPureQueryRuntimeComposite comp;

    // Used if the wizard needs the minimal amount of controls
    protected boolean minimalControls = false;

    protected DiagnosisHandler diagHandler = new WizardPageDiagnosisHandler(this);

    protected boolean pageIncluded = true;

    protected IConnectionProfile connProfile;

    /**
     * It is possible that certain wizards may only need the Pure Query Runtime controls,
     * we can yield this method with the miminalControls set to true to eliminate certain
     * controls from this page
     * 
     * @param pageName -
     *            page name
     * @param miminalControls -
     *            do we only have the runtime controls on the page?
     */
    public  DataWizardPage1(String pageName, boolean miminalControls)
    {
        super(pageName);
        this.minimalControls = miminalControls;

        setTitle(ResourceLoader.AddDataSupport_WIZARD_TITLE);
        setDescription(ResourceLoader.AddDataSupport_WIZARD_DESCRIPTION);
    }

    public DataWizardPage1( String pageName )
    {
        super(pageName);

        setTitle(ResourceLoader.AddDataSupport_WIZARD_TITLE);
        setDescription(ResourceLoader.AddDataSupport_WIZARD_DESCRIPTION);
    }

    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NULL);
        composite.setFont(parent.getFont());

        initializeDialogUnits(parent);
        // Set help context
        if (this.minimalControls)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.ui.dataWizardPageMinimal");
        else
            PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.ui.dataWizardPage1");

        // create the desired layout for this wizard page
        GridLayout layout = new GridLayout();
        composite.setLayout(layout);
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.GRAB_VERTICAL);
        composite.setLayoutData(gd);

        // Add controls to composite as necessary
        createUIContent(composite);
        setControl(composite);
    }

    /**
     * Construct and add the UI controls to given composite.
     *
     * @param parent
     *            the composite to add the UI controls to
     */
    private final void createUIContent( Composite parent )
    {
        // The enclosing wizard must implement IDataWizard; any other wizard makes this cast throw
        // ClassCastException while the page is being built.
        IProject project = ((IDataWizard) getWizard()).getProject();

        comp = new ImportPureQueryRuntimeComposite(parent, SWT.NONE);
        comp.setProject(project);
        comp.addDiagnosisListener(this.diagHandler);

        // Re-evaluate page completeness when the runtime selection changes.
        comp.addSelectionListener(new SelectionListener()
        {           
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Do nothing
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				 DataWizardPage1.this.setPageComplete(DataWizardPage1.this.isPageComplete());
			}
        	
        });

        addAnnotationSrcDir(parent);

        profiler = new ProfilerWidgetComposite(parent, SWT.NONE, project);

        // Schema and path panels exist only with full controls, so csc and cpc stay null on
        // minimal pages and every later use of them must be guarded or skipped.
        if (!this.minimalControls)
        {
            this.addCurrentSchemaComposite(parent);
            this.addCurrentPathComposite(parent);
        }
    }
    
    /*
     * Add Current Schema Widget
     */
    private void addCurrentSchemaComposite(Composite composite)
    {
        this.csc = new CurrentSchemaComposite(composite, SWT.NONE);
        GridData gdCSC = new GridData();
        gdCSC.horizontalSpan = 2;
        gdCSC.horizontalAlignment = GridData.FILL;
        gdCSC.grabExcessHorizontalSpace = true;
        this.csc.setLayoutData(gdCSC);
        this.csc.resetSelections();
        this.csc.addDiagnosisListener(this.diagHandler);
    }
    
    private void addCurrentPathComposite(Composite composite)
    {    
        this.cpc = new CurrentPathComposite(composite, SWT.NONE);
        GridData gdCSC = new GridData();
        gdCSC.horizontalSpan = 2;
        gdCSC.horizontalAlignment = GridData.FILL;
        gdCSC.grabExcessHorizontalSpace = true;
        this.cpc.setLayoutData(gdCSC);
        this.cpc.addDiagnosisListener(this.diagHandler);
    }

    private void addAnnotationSrcDir(Composite composite)
    {
        IProject project = ((IDataWizard) getWizard()).getProject();

        // The annotation source field is always built but shown only for minimal pages or when
        // annotation processing is off for the project; while it is hidden, getAnnSrcDir returns
        // an empty string.
        boolean annotationControlsNeeded = this.minimalControls || (!AptConfig.isEnabled(ProjectHelper.getJavaProject(project)));
        {
            Composite annDirComposite = new Composite(composite, SWT.NONE);
            GridLayout layout = new GridLayout();
            layout.numColumns = 2;
            annDirComposite.setLayout(layout);
            GridData gd = new GridData(GridData.FILL_HORIZONTAL);
            annDirComposite.setLayoutData(gd);

            annSrcDirLabel = new Label(annDirComposite, SWT.NONE);
            gd = new GridData();
            annSrcDirLabel.setLayoutData(gd);
            annSrcDirLabel.setText(ResourceLoader.DataWizardPage1_annSrcDir_label);

            annSrcDir = new Text(annDirComposite, SWT.SINGLE | SWT.BORDER);
            gd = new GridData(GridData.FILL_HORIZONTAL);
            annSrcDir.setLayoutData(gd);
            annSrcDirLabel.setVisible(annotationControlsNeeded);
            annSrcDir.setVisible(annotationControlsNeeded);

            // Add Diagnostic handler
            annSrcDirContext = diagHandler.handleDiagnosis(annSrcDir);

            // Initialize the field with the java project source directory
            List<IPath> srcDirs = ProjectHelper.getSourcePaths(((IDataWizard) getWizard()).getProject());
            // Only a non-empty first source path is used; an empty list, null list or blank path
            // falls back to the fixed default folder name.
            if (srcDirs != null && !srcDirs.isEmpty() && srcDirs.get(0).toString().length() > 0)
            {
                annSrcDir.setText(srcDirs.get(0).toString());
            }
            else
            {
                annSrcDir.setText("pureQuerysrc"); //$NON-NLS-1$
            }

            // Add listener to annSrcDir - we want to add content to the
            // Wizard Status report via the diagnostics routines
            annSrcDir.addModifyListener(new ModifyListener()
            {
                public void modifyText(ModifyEvent e)
                {
                    // An empty directory name sets an error diagnosis, which makes diagHandler
                    // report the page as invalid until text is entered again.
                    if (annSrcDir.getText().length() <= 0)
                    {
                        diagHandler.setDiagnosis(annSrcDirContext, ResourceLoader.AddDataSupport_InvalidAnnSrcDir);
                    }
                    else
                    {
                        diagHandler.clearDiagnosis(annSrcDirContext);
                    }
                    
                    // Finally notify anyone interested in the completeness
                    // update
                    DataWizardPage1.this.setPageComplete(DataWizardPage1.this.isPageComplete());
                }
            });
        }
    }

    public void setVisible(boolean visible)
    {
        if (visible)
        {
            IConnectionProfile conProfile = ((IDataWizard)this.getWizard()).getConnectionProfile();
            if (conProfile != null)
            {
                DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
                // SQL binding is offered for every database except Oracle; with no connection
                // profile the profiler keeps its current setting.
                profiler.enableIsProfilerChkBox(!DB2Version.isOracle(dbDef));
            }
        }
        // Profile checks run before the superclass call so the profiler state is already set when
        // the page is shown.
        super.setVisible(visible);
    }
    
    public void completeBean(GenCodeData beanData)
    {
        beanData.setImportJars(isImportJars());
        beanData.setAnnSrcDir(getAnnSrcDir());
        beanData.setModifyPathWithRuntimeJars(doModifyProjectWithPdqRuntime());
        beanData.setSpecificRuntimeLocation(getSpecificRuntimeLocation());
        beanData.setProjectPathForJarFiles(getProjectPathForJarFiles());
        beanData.setProfiler(profiler.isProfiler());
        beanData.setPdqPropsDir(profiler.getjccConfigDir());

        // Minimal pages have no schema panel, so the current schema is not copied into the bean.
        if (!minimalControls)
        {
            beanData.setCurrentSchema(getCurrentSchema());
        }
    }

    public boolean isGenerateSchema()
    {
        // Without default schema support no schema is generated; csc is read only on this branch,
        // so it must exist whenever connProfile supports a default schema.
        if (Utility.isDatabaseSupportsDefaultSchema(this.connProfile))
        {
            return !this.csc.getOmitSelection();
        }
        else
        {
            return false;
        }
    }
    
    public boolean isOmitSchema()
    {
    	if (Utility.isDatabaseSupportsDefaultSchema(this.connProfile))
        {
            return this.csc.getOmitSelection();
        }
        else
        {
            // Databases without default schema support always report the schema as omitted.
            return true;
        }
    }
    
    public boolean isSpecifyCurrentSchema()
    {
        return true;
    }

    public boolean isImportJars()
    {
        return comp.importJars();
    }

    public boolean doModifyProjectWithPdqRuntime()
    {
        return comp.doModifyPathWithRuntimeJars();
    }

    public String getProjectPathForJarFiles()
    {
        return comp.getProjectPathForJarFiles();
    }
    
    public String getSpecificRuntimeLocation()
    {
        return comp.getSpecificRuntimeLocation();
    }
    
    public boolean isEnableSQLCapturing()
    {
        return profiler.isProfiler();
    }
    
    public String getCurrentSchema()
    {
        if ( Utility.isDatabaseSupportsDefaultSchema(this.connProfile))
        {
            return this.csc.getCurrentSchema();
        }
        else
        {
            return null;
        }
    }

    public String getAnnSrcDir()
    {
        if (annSrcDir != null && annSrcDir.getVisible())
        {
            return annSrcDir.getText();
        }
        else
        {
            return "";
        }
    }

    public String getPdqPropertiesDir()
    {
        return profiler.getjccConfigDir();
    }

    public void setDefaultsBasedOnProject(IProject project)
    {
        // The label is non-null only once the page controls were built, so this guard also keeps
        // comp and the field updates away from pages without those controls.
        if (annSrcDirLabel != null)
        {
            // Set the new project file - we have an import for pureQuery runtime jars,
            // we may have another project that changes the annSrcDir properties
            comp.setProject(project);

            // Switching project re-checks annotation processing and hides the field when it is on;
            // the text is refreshed only while the field is needed.
            boolean annotationControlsNeeded = !AptConfig.isEnabled(ProjectHelper.getJavaProject(project));
            annSrcDirLabel.setVisible(annotationControlsNeeded);
            annSrcDir.setVisible(annotationControlsNeeded);

            if (annotationControlsNeeded)
            {
                List<IPath> srcDirs = ProjectHelper.getSourcePaths(project);
                if (srcDirs != null && !srcDirs.isEmpty() && srcDirs.get(0).toString().length() > 0)
                {
                    annSrcDir.setText(srcDirs.get(0).toString());
                }
                else
                {
                    annSrcDir.setText("pureQuerysrc"); //$NON-NLS-1$
                }
            }
            
            profiler.setProject(project);
        }
    }

    /**
     * Utility routine to set default values for the connection based UI controls
     * 
     * @param profile
     * @param schema
     * @param omitSchema
     * @param path
     */
    public void setPageSelections(IConnectionProfile profile, String schema, boolean omitSchema, String path)
    {
        this.connProfile = profile;
        
        // Unlike the single-argument overload, this version does not check csc or cpc for null, so
        // it may only be used on pages built with full controls.
        if (Utility.isDatabaseSupportsDefaultSchema(profile))
        {
            this.csc.populateFromConnection(profile);
            this.csc.setSelectionValues(schema, omitSchema);
            this.csc.setVisible(true);
        }
        else
        {
            this.csc.setVisible(false);
        }
        
        if (Utility.isDatabaseSupportsDefaultPath(profile))
        {
            this.cpc.performDefaults(profile);
            this.cpc.setCurrentPath(path);
            this.cpc.setVisible(true);
        }
        else
        {
            this.cpc.setVisible(false);
        }
    }
    
    /**
     * Utility routine to set controls after a connection
     * has been selected on the connection page
     * 
     * @param profile
     */
    public void setPageSelections(IConnectionProfile profile)
    {
        this.connProfile = profile;

        // Null checks let this overload be called on minimal pages where the schema and path
        // panels were never created.
        if (csc != null)
        {
            if (Utility.isDatabaseSupportsDefaultSchema(profile))
            {
                this.csc.populateFromConnection(profile);
                this.csc.setVisible(true);
            }
            else
            {
                this.csc.setVisible(false);
            }
        }
        if (cpc != null)
        {
            if (Utility.isDatabaseSupportsDefaultPath(profile))
            {
                this.cpc.performDefaults(profile);
                this.cpc.setVisible(true);
            }
            else
            {
                this.cpc.setVisible(false);
            }
        }
    }
    
    public String getCurrentPath()
    {
        if (Utility.isDatabaseSupportsDefaultPath(this.connProfile))
        {
            return this.cpc.getCurrentPath();
        }
        else
            return null;
    }

    /**
     * @return Returns the pageIncluded.
     */
    public boolean isPageIncluded()
    {
        return pageIncluded;
    }

    /**
     * @param pageIncluded
     *            The pageIncluded to set.
     */
    public void setPageIncluded(boolean pageIncluded)
    {
        this.pageIncluded = pageIncluded;
    }
    
    /**
     * An excluded page always counts as complete, so its diagnoses never block the wizard; an
     * included page is complete only when every diagnosis is clear.
     */
    public boolean isPageComplete() {
    	
    	if( pageIncluded ) {
    		return this.diagHandler.isPageValid();
    	}
		return true;
	}

}
