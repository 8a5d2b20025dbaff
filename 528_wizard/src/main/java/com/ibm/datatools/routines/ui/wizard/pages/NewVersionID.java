/*
 * Presents a wizard page that collects a new version identifier for an existing DB2 stored
 * procedure, together with a project chooser whose list is filtered by each project's connection
 * info. createControl builds a two-column grid with the project row, read-only schema and name
 * fields, and an editable version field. init fills those fields from the original procedure, and
 * update pushes the chosen project and version into the wizard's new procedure. Page completion is
 * driven by diagnosis events from the version field, which are folded into a flags value.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.NewVersionWizard;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * Listens for diagnosis events to control page completion; the ModifyListener handler is empty.
 */
public class NewVersionID
    extends WizardPage implements DiagnosisListener, ModifyListener
{
    
    /**
     * Set only by createControl, so init and update must not run before the controls exist.
     */
    protected ProjectComposite compProject;

    protected Label      lblSchema;
    protected SmartText  txtSchema;
    protected Label      lblName;
    protected SmartText  txtName;
    protected Label      lblVersion;
    protected SmartText  txtVersion;
    
    // Diagnoser context number
    protected int              context         = 0;
    // Diagnoser flags: 0 if all monitored fields are valid
    protected int              diagnoserFlags  = 0;

    /**
     * Uses a fixed page name when no name is supplied.
     */
    public NewVersionID()
    {
        this(
            "new-version-ID"
        );
    }

    public NewVersionID(String name)
    {
        super(name);
        setTitle(RoutinesMessages.NewVersionWizard_idpage);
        // The description is two messages joined by a newline: the ID page description, then the
        // SQL ID note.
        StringBuffer buf = new StringBuffer(256);
        buf.append(RoutinesMessages.NewVersionWizard_iddesc)
           .append('\n')
           .append(RoutinesMessages.NewVersionWizard_sqlids);
        setDescription(buf.toString());
    }

    public void createControl(Composite parent)
    {
        // The project row is created before the ID section so it appears first in the grid;
        // createIDSection casts getWizard to NewVersionWizard, so the page must already belong to
        // that wizard.
        Composite top = createContentsComposite(parent);
        
        compProject = createProjectComposite(top);

        createIDSection(top);

        setControl(top);
    }

    public IWizardPage getNextPage()
    {
        // JFace's canFlipToNextPage also calls getNextPage, so update runs whenever the wizard
        // refreshes its buttons, not only when Next is pressed.
        IWizardPage next = super.getNextPage();
        update();
        return next;
    }

    public boolean isCurrent()
    {
        return this.isCurrentPage();
    }

    protected Composite createContentsComposite(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Each row is one label cell plus one control cell.
        gridLayout.numColumns = 2;
        top.setLayout(gridLayout);
        
        GridData gridData = new GridData(GridData.FILL_BOTH);
        top.setLayoutData(gridData);
        
        return top;
    }
    
    protected ProjectComposite createProjectComposite(Composite parent)
    {
        // Arguments follow the constructor's parameter order: this as owner and page, no database
        // version check, no factory or connection info, and the project name shown when only one
        // project exists.
        ProjectComposite compProject = new Z9ProjectComposite(this, this, parent, false, null, null, true);
        compProject.setProjectLabelText(RoutinesMessages.NewVersionWizard_project);
        compProject.setProjectNewButtonText(RoutinesMessages.NewVersionWizard_newproject);
        GridData gridData = new GridData();
        // Label and combo/button composite each take one column, matching the two-column contents
        // grid.
        gridData.horizontalSpan = 1;
        gridData.horizontalAlignment = GridData.FILL;
        compProject.getProjectLabel().setLayoutData(gridData);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = true;
        compProject.getProjectComboButtonComposite().setLayoutData(gridData);
        return compProject;
    }

    protected void createIDSection(Composite parent)
    {
        // The wizard's connection info is given to every field's constraints for validation.
        ConnectionInfo info = ((NewVersionWizard)getWizard()).getConnectionInfo();

        lblSchema = new Label(parent, SWT.NONE);
        lblSchema.setText(RoutinesMessages.NewVersionWizard_schema);
        GridData gridData = new GridData();
        lblSchema.setLayoutData(gridData);
        // Schema is displayed read-only and is never registered with a diagnosis listener, so it
        // cannot affect page completion.
        txtSchema = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY, 
                SmartConstants.SQL_SCHEMA);
        SmartConstraints constraints = txtSchema.getConstraints();
        constraints.setDescription(SmartUtil.stripMnemonic(lblSchema.getText()));
        constraints.setConnectionInfo(info);
        constraints.setSubtype("Schema");
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        txtSchema.setLayoutData(gridData);

        lblName = new Label(parent, SWT.NONE);
        lblName.setText(RoutinesMessages.NewVersionWizard_name);
        gridData = new GridData();
        lblName.setLayoutData(gridData);
        txtName = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY, 
                SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
        constraints = txtName.getConstraints();
        constraints.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
        constraints.setConnectionInfo(info);
        constraints.setSubtype("StoredProcedure");
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        txtName.setLayoutData(gridData);
        
        lblVersion = new Label(parent, SWT.NONE);
        lblVersion.setText(RoutinesMessages.NewVersionWizard_version);
        gridData = new GridData();
        lblVersion.setLayoutData(gridData);
        txtVersion = SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, 
                SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
        constraints = txtVersion.getConstraints();
        constraints.setDescription(SmartUtil.stripMnemonic(lblVersion.getText()));
        constraints.setConnectionInfo(info);
        constraints.setSubtype("Version");
        
        // Add a diagnosis listener for page completion control
        txtVersion.addDiagnosisListener(this, new Integer(context ++));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        txtVersion.setLayoutData(gridData);
    }

    /**
     * Initializes the controls based on a stored procedure and a version ID.
     * 
     * @param original the original stored procedure
     * @param version the new version ID
     */
    public void init(DB2Procedure original, String version)
    {
        // Does nothing if there is no procedure or the controls have not been created yet.
        if ((original != null)
            && (txtName != null))
        {
            // Set the initial value of the Project field
            String projectName = ProjectHelper.getProjectName(original);
            if (projectName != null)
            {
                compProject.setProjectName(projectName);
            }
        	
            // For an implicit schema the schema field is left blank.
            if (!original.isImplicitSchema())
            {
                Schema schema = original.getSchema();
                if (schema != null)
                {
                    txtSchema.setText(schema.getName());
                }
            }
            txtName.setText(original.getName());
            txtVersion.setText(version);
            
            ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
            if (wizard.getProject() != null)
            {
                // When the wizard already holds a project, the combo is locked so the selection
                // cannot change.
                compProject.getProjectCombo().setEnabled(false);
            }
            
            // Update the page
            getControl().redraw();
            // isPageComplete reads diagnoserFlags, so this reflects only diagnosis events already
            // received.
            setPageComplete(isPageComplete());
        }
    }

    public void update()
    {
        // Update the wizard
        ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
        // With no project selected, the method returns early, so neither the project nor the
        // version is updated.
        IProject project = compProject.getSelectedProject();
        if (project == null)
        {
            return;
        }
        // Reference comparison; the wizard is told only when a different project object is chosen.
        if (wizard.getProject() != project)
        {
            wizard.setProject(project);
        }

        // Update the new stored procedure only if needed
        DB2Procedure sp = wizard.getAssist().getNewSP();
        // The project name annotation is reapplied on every call, before the version check.
        ProjectHelper.annotateWithProjectName(compProject.getProjectName(), sp);
        String oldVersion = sp.getVersion();
        String newVersion = txtVersion.getText();
        // While the page is current the version and source are always rewritten; otherwise only on
        // change. For example, old "V1" with text "V2" is applied, but old "V1" with text "V1" is
        // skipped off-page.
        if (isCurrentPage() || !newVersion.equals(oldVersion))
        {
            sp.setVersion(newVersion);
            ((NewVersionWizard)wizard).updateVersion(sp.getSource(),
                oldVersion, newVersion);
        }
    }

    protected void setInfoPops()
    {
        PlatformUI.getWorkbench().getHelpSystem().setHelp((Composite)getControl(),
            "com.ibm.datatools.routines.infopop.newvers_wiz"); //$NON-NLS-1$
    }

    /**
     * Text changes need no handling here; completion depends only on diagnosis events.
     */
    public void modifyText(ModifyEvent e)
    {
    }

    /**
     * Handles the diagnosis change event from the source object.
     */
    public void diagnosisChanged(DiagnosisEvent event)
    {
        // Update the diagnoser flags
        boolean isValueValid = event.isValueValid();
        // The context is the Integer index given at registration, identifying which field
        // reported.
        int propertyID = ((Integer)event.getContext(this)).intValue();
        // Records this field's invalid state at its index; the page counts as complete only when
        // the flags return to zero.
        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, propertyID, !isValueValid);

        // Handle the page completion
        if (diagnoserFlags == 0)
        {
            // Page completion is true and clear the error message
            setPageComplete(true);
            setErrorMessage(null);
        }
        else
        {
            // Page completion is false and display the error message
            setPageComplete(false);
            // An event may carry no diagnosis, in which case the page is revalidated directly.
            Diagnosis diagnosis = event.getDiagnosis();
            if (diagnosis != null)
            {
                // Show the error message based on the first available diagnosis
                showDiagnosis(diagnosis);
            }
            else
            {
                // Validate the page when no diagnosis is available
                validatePage();
            }
        }
    }
    
    /**
     * Displays a diagnosis on this page.
     */
    protected void showDiagnosis(Diagnosis diagnosis)
    {
        if (diagnosis != null)
        {
            setErrorMessage(diagnosis.getDescriptionWithFirstDiagnosis());
        }
    }
    
    public boolean validatePage()
    {
        boolean isValid = true;

        // A complete page needs no further checks or messages.
        if (this.isPageComplete())
        {
            // Do nothing if the page is complete
            return true;
        }

        // Validate the field in use only
        if ((txtVersion != null) && !txtVersion.isValueValid())
        {
            // Show text diagnosis
            isValid = false;
            // The error message comes from the version field's own diagnosis.
            showDiagnosis(txtVersion.getDiagnosis());
        }

        return isValid;
    }
    
    /**
     * Returns whether this page is complete, i.e. no diagnoser flag is set.
     */
    public boolean isPageComplete()
    {
        if (diagnoserFlags == 0)
        {
            // Page is complete
            return true;
        }
        else
        {
            // Page is not complete
            return false;
        }
    }
    
    // Project selector that only offers DB2 for z/OS V9 and above projects
    protected static class Z9ProjectComposite extends ProjectComposite {
    	/**
    	 * The page that created this composite.
    	 */
    	final NewVersionID owner;

    	public Z9ProjectComposite(NewVersionID owner, WizardPage page, Composite parent, boolean checkDatabaseVersion, Class supportedDatabaseFactory, ConnectionInfo connInfo, boolean showProjectNameIfOnlyOneProject) {
    		super(page, parent, checkDatabaseVersion, supportedDatabaseFactory, connInfo, showProjectNameIfOnlyOneProject);
    		this.owner = owner;
		}
    	/**
    	 * Keeps only projects whose connection info Utility.isDBZOSV9AndAbove accepts, in their
    	 * original order.
    	 */
    	protected Vector getDataProjects() {
    		Vector dataProjects = super.getDataProjects();
    		int s = dataProjects.size();
    		// An empty list is returned as is, without building a filtered copy.
    		if (s == 0)
    			return dataProjects;
    		// Sized to the full list, since every project may pass the filter.
    		Vector z9DataProjects = new Vector(s);
    		for(int i = 0; i < s; i++) {
    			IProject p = (IProject) dataProjects.get(i);
    			if (Utility.isDBZOSV9AndAbove(ProjectHelper.getConnectionInfo(p)))
    				z9DataProjects.add(p);
    		}    		
    		return z9DataProjects;
    	}	
    	protected boolean includeDatabaseProductVersion(String productname, String version) {
			// Accepts any product whose name contains "zSeries"; the version argument is not
			// consulted.
			return productname.indexOf("zSeries") > -1;    	
    	}
    }
}
