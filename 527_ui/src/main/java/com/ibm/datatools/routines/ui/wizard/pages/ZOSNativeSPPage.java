/*
 * A wizard page for choosing the version ID of a new version of a DB2 for z/OS procedure or
 * function. It lays out a project chooser, read-only schema and name fields and an editable
 * version field, and init fills them from a given routine and the wizard's connection profile.
 * Each smart text field reports its validity to diagnosisChanged under its own index, and the page
 * counts as complete only when no field is flagged invalid and a project is chosen. When the
 * wizard asks for the next page, update writes the typed version into the routine and the wizard's
 * source. The nested project composite narrows the project list to z/OS connections at a minimum
 * DB2 version.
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
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.ZOSNativeSPAndUDFWizard;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class ZOSNativeSPPage extends WizardPage
implements DiagnosisListener, ModifyListener {
	/**
	 * context hands out the diagnosis indices in createIDSection (schema 0, name 1, version 2);
	 * diagnoserFlags records per index whether that field is currently invalid, and zero means all
	 * fields are valid.
	 */
	protected int context = 0, diagnoserFlags = 0;
	// 1 = procedure, 0 = function
	protected int objectType = 2;
	
	protected ProjectComposite compProject;
	protected Label lblSchema;
	protected SmartText txtSchema;
	protected Label lblName;
	protected SmartText txtName;
	protected Label lblVersion;
	protected SmartText txtVersion;
	
    /**
     *Constructor
     */
    public ZOSNativeSPPage()
    {
        this("new-version-ID");
    }


    /**
     *Constructor of the page
     *@param pageName String
     */
    public ZOSNativeSPPage(String pageName)
    {
        super(pageName);
		setTitle(RoutinesMessages.NewVersionWizard_idpage);
 		StringBuffer desc = new StringBuffer(256);
		desc.append(RoutinesMessages.NewVersionWizard_iddesc)
		 .append(" ")
		 .append(RoutinesMessages.NewVersionWizard_sqlids);
		setDescription(desc.toString());
    }

    public ZOSNativeSPPage(String pageName, int type)
    {
        super(pageName);
		setTitle(RoutinesMessages.NewVersionWizard_idpage);
 		StringBuffer desc = new StringBuffer(256);
 		objectType = type;
 		// Any type other than 1 or 0 appends no lead sentence, so the description then holds only
 		// the separator and the SQL identifier note.
 		if (type == 1)
 		  desc.append(RoutinesMessages.NewVersionWizard_iddesc);
		else if (type == 0)
		  desc.append(RoutinesMessages.NewVersionWizard_iddesc_udf);
		desc.append(" ")
		 .append(RoutinesMessages.NewVersionWizard_sqlids);
		setDescription(desc.toString());
    }
	
	
	/**
	 *Create the controls
	 *@param parent Composite
	 */
	public void createControl(Composite parent) {
		// The project row is added before the ID section so it takes the top row of the two-column
		// grid; createIDSection casts getWizard(), so the page must already belong to a
		// ZOSNativeSPAndUDFWizard.
		Composite contents = createContentsComposite(parent);
		compProject = createProjectComposite(contents);
		createIDSection(contents);
		setControl(contents);
	}
	
	/**
	 * Return the next page; updating the procedure if necessary
	 *@return next page
	 */
	public IWizardPage getNextPage() {
		// JFace also calls getNextPage when it refreshes the wizard buttons, so update can run
		// several times, not only when Next is pressed.
		IWizardPage page = super.getNextPage();
		update();
		return page;
	}
	
	/**
	 * Set this wizard page visible
	 */
	public void setVisible(boolean x) {
		super.setVisible(x);
		if (x) {
			// txtVersion exists only after createControl, which JFace runs before the page is
			// first shown.
			txtVersion.forceFocus();
			txtVersion.selectAll();
		}
	}
	
	public boolean isCurrent()
	{
		return isCurrentPage();
	}
	
	protected Composite createContentsComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		comp.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);
		return comp;
	}
	
	protected ProjectComposite createProjectComposite(Composite parent) {
		// objClass stays null unless objectType is 1 or 0.
		Class objClass = null;
		if (objectType == 1)
		   objClass = org.eclipse.datatools.modelbase.sql.routines.Procedure.class;
		else if (objectType == 0)
		  objClass = org.eclipse.datatools.modelbase.sql.routines.Function.class;
		
		ProjectComposite pcomp = new Z9ProjectComposite(this, parent, false, objClass, null, true) ;

		pcomp.setProjectLabelText(RoutinesMessages.NewVersionWizard_project);
		pcomp.setProjectNewButtonText(RoutinesMessages.NewVersionWizard_newproject);
		
		// Label in the first column and the combo-plus-button composite stretched across the
		// second, matching the two-column contents grid.
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.FILL;
		pcomp.getProjectLabel().setLayoutData(gd);
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		gd.grabExcessHorizontalSpace = true;
		pcomp.getProjectComboButtonComposite().setLayoutData(gd);
		
		return pcomp;
	}
	
	protected void createIDSection(Composite contents) {
		IConnectionProfile profile = ((ZOSNativeSPAndUDFWizard) getWizard()).getConProfile();
		
	    lblSchema = new Label(contents, SWT.NONE);
		lblSchema.setText(RoutinesMessages.NewVersionWizard_schema);
		GridData gd = new GridData();
		lblSchema.setLayoutData(gd);
		
	    // Schema and name are read-only because init fills them from the routine; only the version
	    // is typed by the user.
	    txtSchema = SmartFactory.createSmartText(contents, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY,
	    		SmartConstants.SQL_SCHEMA);
	    SmartConstraints c = txtSchema.getConstraints();
	    c.setDescription(SmartUtil.stripMnemonic(lblSchema.getText()));
	    c.setConnectionProfile(profile);
	    c.setSubtype("Schema"); //$NON-NLS-1$
	    // Registering with context++ gives the schema index 0, which diagnosisChanged later reads
	    // back from the event.
	    txtSchema.addDiagnosisListener(this, new Integer(context++));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtSchema.setLayoutData(gd);
		
	    lblName = new Label(contents, SWT.NONE);
		lblName.setText(RoutinesMessages.NewVersionWizard_name);
		gd = new GridData();
		lblName.setLayoutData(gd);
		
	    txtName = SmartFactory.createSmartText(contents, SWT.SINGLE | SWT.BORDER | SWT.READ_ONLY,
	    		SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
	    c = txtName.getConstraints();
	    c.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
	    c.setConnectionProfile(profile);
	    c.setSubtype("Routine"); //$NON-NLS-1$
	    txtName.addDiagnosisListener(this, new Integer(context++));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtName.setLayoutData(gd);
		
	    lblVersion = new Label(contents, SWT.NONE);
		lblVersion.setText(RoutinesMessages.NewVersionWizard_version);
		gd = new GridData();
		lblVersion.setLayoutData(gd);
		
	    txtVersion = SmartFactory.createSmartText(contents, SWT.SINGLE | SWT.BORDER,
	    		SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
	    c = txtVersion.getConstraints();
	    c.setDescription(SmartUtil.stripMnemonic(lblVersion.getText()));
	    c.setConnectionProfile(profile);
	    c.setSubtype("Version"); //$NON-NLS-1$
	    // Version gets index 2; it also gets a modify listener so its diagnosis is shown while the
	    // user types.
	    txtVersion.addDiagnosisListener(this, new Integer(context++));
	    txtVersion.addModifyListener(this);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		txtVersion.setLayoutData(gd);
		
		txtVersion.setFocus();
		
		// Add context help //
		// Note that context help is setup up outside of this class, using the setInfoPops method
	}
	
	public void init(Routine r, String versionID) 
	{
		// A null routine leaves every field unchanged.
		if (r != null)
		{
			IConnectionProfile profile = ((ZOSNativeSPAndUDFWizard) getWizard()).getConProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
   	       if (((ZOSNativeSPAndUDFWizard) getWizard()).getProject() != null)
		   {
   	    	  String aProjName = ((ZOSNativeSPAndUDFWizard) getWizard()).getProject().getName();
  	          compProject.setProjectName(aProjName);
		   }
			
			if (r instanceof DB2Routine) { 
				// A routine with an implicit schema leaves the schema field empty.
				if (! ((DB2Routine)r).isImplicitSchema()) {	
					Schema schema = ((DB2Routine)r).getSchema();
					if (schema != null) {
						txtSchema.setText(SQLIdentifier.toSQLFormat(schema.getName(), dbDef));
					}
				}
			}
				
            txtName.setText(SQLIdentifier.toSQLFormat(r.getName(), dbDef));
			txtName.setEditable(false);
			
	        // If the requested ID is taken, the wizard offers another; e.g. asking for V1 and
	        // getting V2 rewrites V1 to V2 in the routine source before V2 is displayed.
	        String uniqueID = ((ZOSNativeSPAndUDFWizard) getWizard()).getUniqueVersionID(r, compProject.getSelectedProject());		
			if (!uniqueID.equals(versionID)) {
			    ((ZOSNativeSPAndUDFWizard) getWizard()).updateVersion(r.getSource(), versionID, uniqueID);
			}
			txtVersion.setText(SQLIdentifier.toSQLFormat(uniqueID,dbDef));
			txtVersion.setFocus();
			getControl().redraw();
	 	    // Recomputes completeness from the diagnosis flags and the project name now that the
	 	    // fields are filled.
	 	    setPageComplete(isPageComplete());
		}
	}
	
	public void update() 
	{
		ZOSNativeSPAndUDFWizard wizard = (ZOSNativeSPAndUDFWizard)getWizard();
		IConnectionProfile profile = wizard.getConProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	    IProject project = compProject.getSelectedProject();

	    // With no project selected, nothing is written to the routine or the wizard.
	    if (project == null)
	       return;

		// Keeps the wizard's project in step with the combo before the routine is read from the
		// wizard.
		if (wizard.getProject() != project) 
			wizard.setProject(project);
		
		Routine r = wizard.getNewRoutine();
		String oldversion = wizard.getCurrentVersion(r);
		// The typed text is turned into catalog form before it is compared with the current
		// version, so only a real change rewrites the routine and its source.
		String newversion = SQLIdentifier.toCatalogFormat(txtVersion.getText(),dbDef);
		if (!newversion.equals(oldversion)) {
			// For a routine that is neither a DB2 procedure nor a DB2 function, only the source
			// text is updated.
			if (r instanceof DB2Procedure)
				((DB2Procedure)r).setVersion(newversion);
			else if (r instanceof DB2UserDefinedFunction)
			    ((DB2UserDefinedFunction)r).setVersion(newversion);
			wizard.updateVersion(r.getSource(), oldversion, newversion);
		}
	}
	
	protected void setInfoPops() {

		// getControl must already exist, so this has to run after createControl.
		PlatformUI.getWorkbench().getHelpSystem().setHelp((Composite) getControl(),
		"com.ibm.datatools.routines.infopop.newvers_wiz"); //$NON-NLS-1$


	}
	
	/**
	 * A text entry field has changed. If it is the version ID,
	 * its diagnosis is shown.
	 */
	public void modifyText(ModifyEvent e) {
		
		// Validate version ID
		if (e.getSource().equals(txtVersion)) {
			// This only displays the message; the completeness flags change only in
			// diagnosisChanged.
			showDiagnosis(txtVersion.getDiagnosis());
		}
	}
	
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		// The context is the Integer that was registered for this listener in createIDSection.
		Object context = event.getContext(this);
		int index = ((Integer)context).intValue();
		// E.g. an invalid version sets the flag at index 2, so the flags become non-zero and the
		// page is marked incomplete; fixing the value clears it again.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags == 0) {
			  // Even with every field valid, the page stays incomplete and shows an error until a
			  // project name is set.
			  if (compProject != null && compProject.getProjectName() != null) { 
				setPageComplete(true);
				setErrorMessage(null);
			  } else { 
					setPageComplete(false);
					setErrorMessage(RoutinesMessages.SQL_VALIDATOR_7);	
			  }
		}
		else {
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			// Without a diagnosis on the event, validatePage re-checks the version field for a
			// message to show.
			if (diag != null) 
			showDiagnosis(diag);
			else validatePage();
		} 
	}
	
	protected void showDiagnosis(Diagnosis diag) {
		// A null diagnosis leaves the current error message as it is.
		if (diag != null)
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
	}
	
	public boolean validatePage() {
        // Only the version field's diagnosis is shown here; an invalid schema or name returns
        // false without a new message.
        if (isPageComplete()) {
            return true;
        } 
        if (txtVersion != null && !txtVersion.isValueValid()) {
            showDiagnosis(txtVersion.getDiagnosis());
        }
        return false;	
	}

	public boolean isPageComplete() {
		// Before createControl builds the project composite, the page is never complete.
		if(compProject == null) return false;
			if(diagnoserFlags == 0 && compProject.getProjectName()!= null) { 
				    return true;
			}
			return false;
	}
	
	/**
	 * A project chooser that narrows the inherited project list and accepted database products to
	 * DB2 for z/OS.
	 */
	protected class Z9ProjectComposite extends ProjectComposite 
	{
		public Z9ProjectComposite(WizardPage page, Composite parent, boolean properties, Class objclass, ConnectionInfo conInfo, boolean layout) {
			super(page, parent, properties, objclass, conInfo, layout);
		}
		protected Vector getDataProjects()
		{
			Vector projs = super.getDataProjects();
			int size = projs.size();
			// An empty list is returned unchanged.
			if (size == 0) return projs;  
			
		    Vector z9Projs = new Vector(size);
		    IProject project;
		    IConnectionProfile profile;
			DB2Version version;
			int v=0;
 		boolean isProc = false;
			
			// objclass is inherited from ProjectComposite; Procedure or any subtype of it selects
			// the procedure rule.
			if(org.eclipse.datatools.modelbase.sql.routines.Procedure.class.isAssignableFrom(objclass))
			   isProc = true;
			
			// only show DB2 for z/OS projects: V9 or later for procedures, V10 or later for functions
			for (; v < size; v++)
			{
				project = (IProject) projs.get(v);
				profile = ProjectHelper.getConnectionProfile(project);
		// E.g. a project on a z/OS V9 connection is listed when creating a procedure but left out
		// when creating a function, which needs V10.
		version = DB2Version.getSharedInstance(profile);
		
		if (isProc) {
			    if (version.isDB390() && version.isAtLeast(9))
				z9Projs.add(project);
		}
		else {
			  if (version.isDB390() && version.isAtLeast(10))
				z9Projs.add(project);
		     }
			}
			return z9Projs;
		}
		
        protected boolean includeDatabaseProductVersion(String databaseProduct, String databaseVersion)
        {
          // Any product string that contains "zSeries" is accepted, whatever the version string
          // says.
          if (databaseProduct.indexOf("zSeries") > -1)
        	  return true;
          return false;
        }

        public void widgetSelected(SelectionEvent e)
        {
        	super.widgetSelected(e);
        	// After the superclass handles the selection, a stale error is cleared once the page
        	// reports itself complete.
        	if (cbProject != null && wizardPage.isPageComplete())
     	       wizardPage.setErrorMessage(null);
        }
	}
}
