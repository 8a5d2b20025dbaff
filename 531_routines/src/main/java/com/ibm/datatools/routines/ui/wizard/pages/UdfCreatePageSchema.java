package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.id.SpecificID;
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
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 * UdfCreatePageSchema provides user interface and behavior for entering a
 * UDF's specific name and current schema, and for choosing whether the
 * build option is selected.
 * <P>
 * This page interacts with the static UdfCreateWizardAssist class to store
 * the settings that are entered, and uses the UdfCreateWizard class to get
 * the new UDF model object.  The static Assist class is also used to get
 * basic information about the DB2 implementation like DB2 level.
 * <P>
 * The specific name and schema name are not required.  The current schema
 * field is only enabled while the build checkbox is selected.
 * <P>
 * Validation and diagnostic information is tracked using an integer bitmask
 * of the fields that are currently invalid by index.  If the bitmask is zero,
 * the current page is complete.
 */
public class UdfCreatePageSchema extends UdfCreatePage implements	
	DiagnosisListener, SelectionListener {
	
	/**
	 * Checked for null in validatePage before the wizard buttons are refreshed.
	 */
	UdfCreateWizard wizard;
	protected Composite control;

	protected Label lblSchemaName, lblSpecific;
	protected SmartText txtSpecific, txtSchemaName;
	Composite cmpName;
	Label lblSeparator;
	protected String spName;
	protected String currentSchemaName;


	//Build deployment descriptor controls
	protected GridData gdlblBuild, gdBBuild, gdlblSpacer, gdlblSpacer2;
	protected Button btnBuild;
	protected Label lblBuild, lblSpacer, lblSpacer2;

	/**
	 * Stays true until setName sees a schema qualifier in the UDF name.
	 */
	protected boolean isImplicitSchema = true;

	protected DB2UserDefinedFunction localUDF;
	/**
	 * Set by initializeCreateOptions so the next setVisible(true) runs initializeControls again;
	 * cleared at the end of initializeControls.
	 */
	private boolean bInitializeControls;

	//integer value for controls in diagnoser
	protected int context = 0;

	//used for creating diagnosis
	protected int diagnoserFlags = 0;	

	/**
	 * Constructs an instance of UdfCreatePageSchema and sets the title,
	 * description, and reference model
	 *
	 * @param sName - Page Name
	 * @param udf - Reference UDF object model
	 */
	public UdfCreatePageSchema(String sName, DB2UserDefinedFunction udf) { 
		
		super(sName);
		localUDF = udf;

		setTitle(RoutinesMessages.STARTPAGE_SCHEMA_DESCR);
		setDescription(RoutinesMessages.UDF_CREATE_SCHEMA_DESC);
		

	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(Composite)
	 * @param parent
	 */
	public void createControl(Composite parent) {

		control = new Composite(parent, SWT.NULL);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.ibm.datatools.routines.infopop.udfcreatewiz_deploy"); //$NON-NLS-1$

		GridLayout gridLayout = new GridLayout();
		// Three columns: a label plus a text spanning two, or the build checkbox spanning all
		// three.
		gridLayout.numColumns = 3;
		control.setLayout(gridLayout);

		initializeControls();
		setControl(control);

	}   // End of createControl() Method

	private void deleteChildComposites(Composite comp) {
		int length = control.getChildren().length;

		for (int i=0; i<length; i++) {
			if (control.getChildren()[0] instanceof Composite) {
				control.getChildren()[0].dispose();
			}
		}

	}

	/**
	 * Creates the user interface that will be displayed to the user
	 */
	protected void initializeControls() {

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		IConnectionProfile profile = guide.getConnectionProfile();
		DB2Version version = guide.getDB2Version();
		boolean isDerbyDS = version.isDerby();

		// Derby gets no specific-name field, so txtSpecific can stay null; validatePage and
		// updateOptions check for that.
		if(!isDerbyDS){
			//getSpecificName() Label
			if (lblSpecific == null || lblSpecific.isDisposed()){
				GridData gdLSpecific = new GridData();
				lblSpecific = new Label(control, SWT.LEFT);
				lblSpecific.setText(RoutinesMessages.STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME);
				lblSpecific.setLayoutData(gdLSpecific);
			}

			//getSpecificName() TextField
			if (txtSpecific == null || txtSpecific.isDisposed()) {
				GridData gdTSpecific = new GridData();
				gdTSpecific.horizontalSpan = 2;
				gdTSpecific.horizontalAlignment = GridData.FILL;
				gdTSpecific.grabExcessHorizontalSpace = true;
				txtSpecific = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, 
						SmartConstants.SQL_IDENTIFIER);
				// set up smarttext
				SmartConstraints c = txtSpecific.getConstraints();
				// An empty specific name is accepted.
				c.setRequired(false);  
				// The field description comes from the label text without its mnemonic marker.
				c.setDescription(SmartUtil.stripMnemonic(lblSpecific.getText()));
				c.setConnectionProfile(profile);
				c.setSubtype("Specific"); //$NON-NLS-1$

				txtSpecific.setLayoutData(gdTSpecific);
				
				//set up GUI containers
				txtSpecific.setLayoutData(gdTSpecific);
				// Registered before the text is reset below, so a Modify from that reset also
				// reaches the assist.
				txtSpecific.addListener(SWT.Modify, new Listener() {
					public void handleEvent(Event e){
						updateSpecificName(); 	
					}
				});

				txtSpecific.setText(""); //$NON-NLS-1$
				txtSpecific.verifyImmediately(false);
				// Post-increment: this field uses the current index and the next control gets the
				// following one.
				txtSpecific.addDiagnosisListener(this, new Integer(context++));
			}
		}//end not derby ds	

		//Button Build Deploy Service
		if (btnBuild == null || btnBuild.isDisposed()){
			gdBBuild = new GridData();
			gdBBuild.horizontalSpan = 3;
			btnBuild = new Button(control, SWT.LEFT | SWT.CHECK);
			btnBuild.setText(RoutinesMessages.STARTPAGE_BUILD_LBL);
			btnBuild.setLayoutData(gdBBuild);
			btnBuild.addSelectionListener(this);
		}

		GridData gdLSchema, gdTSchema; 

		if (lblSchemaName == null || lblSchemaName.isDisposed()) {

			gdLSchema = new GridData();
			lblSchemaName = new Label(control, SWT.LEFT);
			// Indented so the schema field reads as belonging to the build checkbox above it.
			gdLSchema.horizontalIndent = 18;
			lblSchemaName.setText(RoutinesMessages.STARTPAGE_CURRENTSCHEMA_LBL); 
			lblSchemaName.setLayoutData(gdLSchema);
		}

		if (txtSchemaName == null || txtSchemaName.isDisposed()) {
			gdTSchema = new GridData(GridData.FILL_HORIZONTAL);
			gdTSchema.horizontalSpan = 2;
			txtSchemaName = SmartFactory.createSmartText(control, SWT.SINGLE
					| SWT.BORDER, SmartConstants.SQL_SCHEMA);

			// set up smarttext
			SmartConstraints c = txtSchemaName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lblSchemaName.getText()));
			c.setConnectionProfile(profile);
			c.setSubtype("Schema"); //$NON-NLS-1$

			txtSchemaName.setLayoutData(gdTSchema);


			IProject proj = guide.getUdfCreateWizard().getProject();

			// Fallback order: the project's current schema first, then the connection profile's
			// default schema if that is null or empty.
			currentSchemaName = ProjectHelper.getCurrentSchema(proj); // Set the current to whatever is
			// in the project

			if (currentSchemaName == null || currentSchemaName.length() == 0) {
				// Current schema may not be set on the project, so use the
				// default schema of the connection profile
				currentSchemaName = ModelUtil.getDefaultSchema(profile);
			}
			if (currentSchemaName == null) {
				currentSchemaName = ProjectHelper.getCurrentSchema(proj);

			}
			if (currentSchemaName == null) {
				currentSchemaName = ModelUtil.getDefaultSchema(profile);
			}
			if (currentSchemaName == null) {
				currentSchemaName = ""; //$NON-NLS-1$
			}


			// Needs a non-null schema name by this point. Trimmed so surrounding blanks never
			// reach the field.
			txtSchemaName.setText(currentSchemaName.trim());

			// Stores the initial value in the assist directly rather than relying on a Modify
			// event.
			setCurrentSchemaName(txtSchemaName.getText());

			txtSchemaName.addListener(SWT.Modify, new Listener() {
				public void handleEvent(Event e) {
					updateCurrentSchemaName();
				}
			});

			txtSchemaName.addDiagnosisListener(this, new Integer(context++));

		}
		

		// Must run after the build checkbox and schema controls exist, because it dereferences
		// them. getControl returns the field, so this works before setControl. A new checkbox is
		// unchecked, so the schema field starts disabled.
		setBuild();
		
		if (guide.is390()) {

			GridData gdComp2 = new GridData();
			gdComp2.horizontalSpan = 2;
			gdComp2.horizontalAlignment = GridData.FILL;

			Composite comp2 = new Composite(control, SWT.NONE);
			comp2.setLayoutData(gdComp2);

			GridLayout glComp2 = new GridLayout();
			glComp2.numColumns = 2;
			glComp2.marginHeight = 0;
			glComp2.marginWidth = 0;
			comp2.setLayout(glComp2);
		}

		// The rebuild request from initializeCreateOptions has now been served.
		bInitializeControls = false;	
		control.layout(true);// Force composite to refresh
	}

	/**
	 * Applies the state of the build checkbox to the schema controls and
	 * refreshes the layout
	 */
	private void setBuild(){

		updateBuildCheckboxes();

		((Composite)getControl()).layout(true);

	}

	/**
	 * Copies the current tab order and appends c, so c is reached last.
	 */
	public void addToTabList(Control c){
		Control[] cTab = new Control[control.getTabList().length + 1];
		for(int i = 0; i < control.getTabList().length; i++)
			cTab[i] = control.getTabList()[i];
		cTab[control.getTabList().length] = c;
		control.setTabList(cTab);
	}

	/**
	 * Returns true only when no diagnoser flag is set. Otherwise it shows one message, the
	 * specific name taking precedence over the schema, and returns false.
	 */
	public boolean validatePage() {

		if (isPageComplete())  // If page is already complete, exit early.
			return true;

		//Validate page

		if (txtSpecific != null && !txtSpecific.isValueValid()) {    
			showDiagnosis(txtSpecific.getDiagnosis());
		} else {
			if (txtSchemaName != null && !txtSchemaName.isValueValid()) {
				showDiagnosis(txtSchemaName.getDiagnosis());
			}
		}

		if(wizard != null)
			getWizard().getContainer().updateButtons();	 

		return false;
	}

	/**
	 * Overridden method to determine if the page is complete (all diagnostics valid),
	 * and overall page is valid.
	 *
	 * @return boolean indicating if page is complete
	 */
	@Override
	public boolean isPageComplete() {

		if (diagnoserFlags == 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#getControl()
	 */
	@Override
	public Control getControl() {
		return control;
	}

	/**
	 * Returns if the page will be created by the wizard and is visible.
	 *
	 * @return boolean indicating if page is created/visible
	 */
	protected boolean showSchemaPage(){
		boolean bShowSchemaPage;

		bShowSchemaPage = true;

		return bShowSchemaPage;
	}

	/**
	 * Only flags a rebuild; controls are recreated the next time the page is shown.
	 */
	public void initializeCreateOptions(DB2UserDefinedFunction udf){
		localUDF = udf;
		bInitializeControls = true;
	}

	/**
	 * Called when the page becomes visible or hidden.  When shown, the
	 * controls are created if needed; when hidden, the entered values are
	 * stored in the static Assist class.
	 */
	@Override
	public void setVisible(boolean visible) {

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();


		if (visible == true) {  // If the page is being created, instantiate controls.
			if(bInitializeControls){
				initializeControls();
			}

			IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
			// Without a live connection the build checkbox is disabled; nothing on this page
			// enables it again.
			if (!ConnectionProfileUtility.isConnected(profile)) {
				btnBuild.setEnabled(false);
			}
		}
		else {
			// Leaving the page pushes the entered values into the assist.
			if (showSchemaPage()) {
				updateOptions();
			}
		}

		if (showSchemaPage()) {
			setPageComplete(validatePage());
		}

		super.setVisible(visible);

		// Setup the control values for build options
		if (btnBuild != null && !btnBuild.isDisposed()) {
			// Needs a Boolean stored under "bBuild" before the page is shown. A programmatic
			// setSelection sends no selection event, so widgetSelected does not run for it.
			btnBuild.setSelection(((Boolean)guide.getDetail("bBuild")).booleanValue()); //$NON-NLS-1$
		}

		control.layout(true);// Force composite to refresh
		setPageComplete(validatePage());// default to no error messages/invalid
		super.setVisible(visible);
	}

	/**
	 * Updates the options on this page to the static Assist class
	 */
	protected void updateOptions() {

		UdfCreateWizard.getAssist();

		//Update options
		if (txtSchemaName != null && !txtSchemaName.isDisposed()) {
			setCurrentSchemaName(txtSchemaName.getText());
		}
		if (txtSpecific != null && !txtSpecific.isDisposed()) {
			updateSpecificName(); 
		}
	}

	/**
	 * No build settings are initialized by this page.
	 *
	 * @param udf Input UDF
	 */
	public void initializeBuildSettings(DB2UserDefinedFunction udf) {
	}

	/**
	 * Not used by this page.
	 */
	public void pageSelected() {
	}

	/**
	 * Method to handle default selection of a control.  No action is taken
	 * for this case.
	 *
	 * @param SelectionEvent - event that triggered the action
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Method to handle selection by the user of a control that is to be
	 * monitored for user interaction.  The build checkbox is monitored,
	 * which will then force the update of the wizard assist static class.
	 *
	 * @param SelectionEvent - event that triggered the action
	 */
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source.equals(btnBuild) && UdfCreateWizard.getAssist() != null) {  
			// Stored as a Boolean so the cast in setVisible holds.
			UdfCreateWizard.getAssist().putDetail("bBuild", new Boolean(btnBuild.getSelection())); //$NON-NLS-1$
			updateBuildCheckboxes();
		}
	}

	//    If the build checkbox (btnBuild) is not checked, the schema name
	//    label and textbox are disabled; they are enabled otherwise.
	private void updateBuildCheckboxes() {
		// Schema label and text must already exist.
		if (!btnBuild.getSelection()) {
			lblSchemaName.setEnabled(false);
			txtSchemaName.setEnabled(false);

		} else {
			lblSchemaName.setEnabled(true);
			txtSchemaName.setEnabled(true);
		}

	}

	/**
	 * Sets the UDF name in the static Assist class and on the new UDF
	 *
	 * @param sName - UDF name
	 */
	public void setName(String name){
		if (name == null)
			return;

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		// A single FunctionID is kept in the assist and updated in place after creation, so
		// holders of that object see later changes.
		FunctionID funcID = (FunctionID) guide.getDetail("sUdf_Name");

		if (funcID == null) {
			IConnectionProfile profile = guide.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			funcID = new FunctionID(name, 0, dbDef);
			guide.putDetail("sUdf_Name", funcID);
		}
		else {
			funcID.setFromSQL(name);
		}		

		// The model gets the catalog form of the name.
		guide.getNewUDF().setName(funcID.getAsCatalog());

		//The schema is implicit unless the name is explicitly qualified.
		SchemaID schemaID = funcID.getSchemaID();

		// An unqualified name, with no schema or an empty one, leaves the schema implicit.
		if (schemaID == null || schemaID.isEmpty()) {  
			isImplicitSchema = true;
		}
		else {
			isImplicitSchema = false;
		}

	}

	/**
	 * Returns the qualified UDF name
	 *
	 * @return String qualified UDF name, or an empty string if not set
	 */
	@Override
	public String getName() {
		FunctionID funcID = (FunctionID) UdfCreateWizard.getAssist().getDetail("sUdf_Name");

		if (funcID == null) {
			return "";
		}

		return funcID.getAsQualified();
	}

	/**
	 * Updates the specific name from the specific name entry box; the
	 * argument is not used
	 *
	 * @param String sName - UDF name
	 */
	public void setSpecificName(String sName) {
		updateSpecificName();
	}

	/**
	 * Stores the current schema name in the static Assist class
	 *
	 * @param String sSchemaName - schema name
	 */
	public void setCurrentSchemaName(String sSchemaName) {
		if (sSchemaName == null) {
			return;
		}

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		if (guide != null) {
            SchemaID currentID = getCurrentSchemaID();

            if (currentID == null) {
				IConnectionProfile profile = guide.getConnectionProfile();
				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
				currentID = new SchemaID(sSchemaName.trim(), 0, dbDef);
				// Created once; later calls update this same object through setFromSQL.
				guide.putDetail("sCurrentSchemaName", currentID);                
			}
            else {
            	currentID.setFromSQL(sSchemaName.trim());
            }
		}		

	}

	/**
	 * Returns the value of the specific UDF entered by the user
	 *
	 * @return String new name entry value
	 */
	public String getSpecificName() {

		String s = ""; //$NON-NLS-1$
        SpecificID specID = getSpecificID();

        if (specID != null) {
        	s = specID.getAsSQL();
        }
        return s;

	}

	public SpecificID getSpecificID() {

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		if (guide != null) {
			SpecificID specID = (SpecificID) guide.getDetail("sSpecificName");
			return specID;
		}
		return null;
	}

	/**
	 * Returns the schema of the UDF name entered by the user
	 *
	 * @return String schema name of the UDF
	 */
	public String getSchemaName() {
		
		// The assist of the function wizard being run, which holds the name the start page gave.
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

		String s = ""; //$NON-NLS-1$
		
		if (guide != null) {
			FunctionID funcID = (FunctionID) guide.getDetail("sUdf_Name");
			if (funcID != null) {
				SchemaID schemaID = funcID.getSchemaID();
				if (schemaID != null) {
					// Stays empty when the UDF name has no schema qualifier.
					s = schemaID.getAsSQL();
				}
			}
		}
		
		return s;
				
	}

	public SchemaID getCurrentSchemaID() {
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		if (guide != null) {
			SchemaID schemaID = (SchemaID) guide.getDetail("sCurrentSchemaName");
			return schemaID;
		}
        
        return null;
	}
	
	
	/**
	 * Returns the value of the current UDF schema name entered by the user
	 *
	 * @return String model object current schema
	 */
	public String getCurrentSchemaName() {
		String s = ""; //$NON-NLS-1$

		SchemaID currentID = getCurrentSchemaID();
		if (currentID != null) {
			s = currentID.getAsSQL();
		}		

		return s;
		
	}

	/**
	 * Method updates the static assist object specific name when
	 * the specific name field on this page changes
	 */
	protected void updateSpecificName() {
		
		if (txtSpecific != null && !txtSpecific.isDisposed()) {
			UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
			if (guide != null) {
				// Same pattern as the schema ID: created on first edit, then updated in place.
				SpecificID specID = (SpecificID) guide.getDetail("sSpecificName");
				if (specID == null) {
					
					IConnectionProfile profile = guide.getConnectionProfile();
					DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
					specID = new SpecificID(txtSpecific.getText().trim(), 0, dbDef);
					guide.putDetail("sSpecificName", specID);
				} else {					
					specID.setFromSQL(txtSpecific.getText().trim());
				}

			}
		}

	}

	/**
	 * Method updates the static assist object current schema name string when
	 * the schema field on this page changes
	 */
	protected void updateCurrentSchemaName() {
		
		if (txtSchemaName != null && !txtSchemaName.isDisposed()) {
			setCurrentSchemaName(txtSchemaName.getText());
		}

	}

	public boolean isImplicit() {
		return isImplicitSchema;
	}


	/*
	 * Diagnostics/Bitmask section
	 *
	 * The diagnosisChanged method is used to handle dynamic changes to the
	 * values.  The diagnoser checks and stores the status of each of the active
	 * controls in an integer bitmask.  The user cannot finish until all of the
	 * fields have valid values.
	 */

	public void diagnosisChanged(DiagnosisEvent event){

		//Get the valid status of the source diagnosable control
		boolean valid = event.isValueValid();

		//Set the state of the control in mask.  The value is true if there's an error.
		//If any fields are in error, disable the next button and enforce staying
		//on this page.
		Object context = event.getContext(this);
		int index = ((Integer)context).intValue();
		// Sets this control's bit when invalid and clears it when valid; the other controls' bits
		// are untouched.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);

		if(diagnoserFlags == 0) {
			setPageComplete(true);
			setErrorMessage(null);
		}
		else{
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			if(diag != null) {
				showDiagnosis(diag);
			}
			else{
				// The event carried no diagnosis, so the fields are asked directly for a message.
				validatePage();
			}
		}
	}

	protected void showDiagnosis(Diagnosis diag) {
		if(diag!=null) {
			// Only the first diagnosis is shown in the page's error message.
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
		}
	}

}
