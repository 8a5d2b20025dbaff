/*
 * Collects a jar name, the path of a jar file on disk and, optionally, a schema to deploy the jar
 * into after import. Each of the three smart text fields reports validity changes to
 * diagnosisChanged, which records a per-field failure bit and re-runs validatePage. The Browse
 * button and deploy checkbox are handled in widgetSelected. validatePage combines the failure bits
 * with a ".jar" suffix check to set page completeness, and shows the diagnosis of the first
 * invalid field in name, location, schema order. The getters return empty strings until
 * createControl has built the fields.
 */
package com.ibm.datatools.routines.ui.jarwizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class ImportJarWizardNamePage extends WizardPage implements SelectionListener, DiagnosisListener {
	protected Composite composite;
	protected Label  lblJarName, lblJarLocation, lblCurrentSchema;
	protected Button btnBrowseJar, btnDeploy;
	protected SmartText  txtJarLocation, txtJarName, txtCurrentSchema;
	protected GridData gdLblJarName, gdTxtJarName, 
						gdLblJarLocation, gdTxtJarLocation, gdBrowseLocation, gdBtnDeploy,
						gdLblCurrentSchema, gdTxtCurrentSchema;

	/**
	 * Incremented once per addDiagnosisListener call in createControl, so the name field is
	 * registered as 0, location as 1 and schema as 2; these values come back in diagnosisChanged
	 * as bit indexes into diagnoserFlags.
	 */
	protected int context = 0; //used by diagnoser
	/**
	 * A set bit means that field's last diagnosis was invalid; isPageComplete requires the whole
	 * value to be 0.
	 */
	protected int diagnoserFlags = 0; //bit 0 for jarName, bit 1 for jarLocation, bit 2 for currentSchema

	protected String currentSchema = "";

	protected boolean deployAfterImport;
	
    /**
     * The schema is only stored here because the widgets do not exist yet; setVisible copies it
     * into the field. deployAfterImport starts false to match the unchecked deploy box.
     */
    public ImportJarWizardNamePage(String pageName, String currentSchema) {
        super(pageName);
        
        setTitle(RoutinesMessages.IMPORT_JAR_NAMEPAGE_TITLE);
        setDescription(RoutinesMessages.IMPORT_JAR_NAMEPAGE_DESC);
        this.currentSchema = currentSchema;
        this.deployAfterImport = false;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        // Only the Browse button and the deploy checkbox register this page as a selection
        // listener, so these two branches cover every source.
        if (e.getSource().equals(btnBrowseJar)) {
	        FileDialog fileDialog = new FileDialog(composite.getShell(), SWT.OPEN);
	        fileDialog.setText(RoutinesMessages.IMPORT_JAR_FILEDIALOG_TITLE);
		    fileDialog.setFilterPath("");
		    fileDialog.setFilterExtensions(new String[] {"*.jar"});
		    // open returns null when the dialog is cancelled, which leaves the previously entered
		    // path untouched.
		    String filename = fileDialog.open();
		    if (filename != null) {
		    	txtJarLocation.setText(filename);
		    }
	    } else if (e.getSource().equals(btnDeploy)) {
	    	// The schema label and field follow the checkbox state, and the page is revalidated
	    	// after the flag is updated.
	    	lblCurrentSchema.setEnabled(btnDeploy.getSelection());
	    	txtCurrentSchema.setEnabled(btnDeploy.getSelection());
	    	deployAfterImport=btnDeploy.getSelection();
            this.validatePage();
	    }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // The cast requires this page to belong to an ImportJarWizard; the profile is passed to
        // every field's constraints for use in their diagnosis.
        IConnectionProfile profile = ((ImportJarWizard)getWizard()).getConnectionProfile();
        
        composite = new Composite(parent, SWT.NULL);
	    GridLayout gridLayout = new GridLayout();
	    // Three columns: a label, then a two-column span for the input. The location row nests a
	    // two-column composite so the text field and the Browse button share that span.
	    gridLayout.numColumns = 3;
	    composite.setLayout(gridLayout);

	    //Jar Name Label
	    gdLblJarName = new GridData();
	    lblJarName = new Label(composite, SWT.LEFT);
	    lblJarName.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID);
	    lblJarName.setLayoutData(gdLblJarName);
	    
	    //Jar Name
	    gdTxtJarName = new GridData(GridData.FILL_HORIZONTAL);
	    gdTxtJarName.horizontalSpan = 2;
	    
	    // SWT.BORDER and SWT.SINGLE are distinct bit flags, so adding them gives the same value as
	    // OR-ing them.
	    txtJarName = SmartFactory.createSmartText(composite,  (SWT.BORDER + SWT.SINGLE),
	    		SmartConstants.SQL_IDENTIFIER);
	    
	    SmartConstraints constraintJarName = txtJarName.getConstraints();	    
	    constraintJarName.setDescription( SmartUtil.stripMnemonic(lblJarName.getText()) );
	    constraintJarName.setConnectionProfile(profile);
	    constraintJarName.setSubtype("Jar");
	    // Post-increment registers this field with context 0 and leaves context at 1 for the next
	    // field.
	    txtJarName.addDiagnosisListener(this, (new Integer(context++)));
	    txtJarName.setLayoutData(gdTxtJarName);
	    txtJarName.setRequired(true);
	    
	    //Jar File Label
	    gdLblJarLocation = new GridData();
	    lblJarLocation = new Label(composite, SWT.LEFT);
	    lblJarLocation.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_LOCATION_LBL);
	    lblJarLocation.setLayoutData(gdLblJarLocation);

	    //Jar File Location (Text + Browse button)
	    GridData gdComp2 = new GridData();
	    gdComp2.horizontalSpan = 2;
	    gdComp2.horizontalAlignment = GridData.FILL;
	    Composite comp2 = new Composite(composite, SWT.NULL);
	    comp2.setLayoutData(gdComp2);
	    GridLayout glComp2 = new GridLayout();
	    glComp2.numColumns = 2;
	    glComp2.marginHeight = 0;
	    glComp2.marginWidth = 0;
	    comp2.setLayout(glComp2);

	    //Jar File Text
	    gdTxtJarLocation = new GridData(GridData.FILL_HORIZONTAL);
	    txtJarLocation = SmartFactory.createSmartText(comp2, (SWT.BORDER + SWT.SINGLE),
	    		SmartConstants.OS_FILENAME_EXISTS);
	    txtJarLocation.setLayoutData(gdTxtJarLocation);
	    SmartConstraints constraints = txtJarLocation.getConstraints();
	    constraints.setDescription( SmartUtil.stripMnemonic(lblJarLocation.getText()) );
	    constraints.setConnectionProfile(profile);
	    txtJarLocation.addDiagnosisListener(this, (new Integer(context++)));
	    txtJarLocation.setRequired(true);
	    
	    //Jar File Browse Button
	    gdBrowseLocation = new GridData();
	    btnBrowseJar = new Button(comp2, SWT.PUSH | SWT.LEFT);
	    btnBrowseJar.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_BROWSE);
	    btnBrowseJar.setLayoutData(gdBrowseLocation);
	    btnBrowseJar.addSelectionListener(this);

	    //deploy check box
	    gdBtnDeploy = new GridData();
	    gdBtnDeploy.horizontalSpan = 3;
	    btnDeploy = new Button(composite, SWT.CHECK | SWT.LEFT);
	    btnDeploy.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_DEPLOY);
	    btnDeploy.setLayoutData(gdBtnDeploy);
	    btnDeploy.addSelectionListener(this);
        // Without a live connection the deploy box cannot be checked, so deployAfterImport stays
        // false and the schema field stays disabled.
        if (!ConnectionProfileUtility.isConnected(profile))
	    	btnDeploy.setEnabled(false);

	    //Deploy schema label
	    gdLblCurrentSchema = new GridData();
	    // The indent places the schema label visually beneath the deploy checkbox it depends on.
	    gdLblCurrentSchema.horizontalIndent = 18;
	    lblCurrentSchema = new Label(composite, SWT.LEFT);
	    lblCurrentSchema.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_CURRENTSCHEMA);
	    lblCurrentSchema.setLayoutData(gdLblCurrentSchema);
	    lblCurrentSchema.setEnabled(false);
	    
	    //Deploy schema, initialized with the current schema when the page is shown
	    gdTxtCurrentSchema = new GridData(GridData.FILL_HORIZONTAL);
	    gdTxtCurrentSchema.horizontalSpan = 2;
	    txtCurrentSchema = SmartFactory.createSmartText(composite, (SWT.BORDER + SWT.SINGLE), SmartConstants.SQL_SCHEMA);
	    SmartConstraints constraintCurrentSchema = txtCurrentSchema.getConstraints();	    
	    constraintCurrentSchema.setDescription( SmartUtil.stripMnemonic(lblCurrentSchema.getText()) );
	    constraintCurrentSchema.setConnectionProfile(profile);
	    constraintCurrentSchema.setSubtype("Schema");
	    txtCurrentSchema.addDiagnosisListener(this, (new Integer(context++)));
	    txtCurrentSchema.setLayoutData(gdTxtCurrentSchema);
	    // The schema field starts disabled and only becomes enabled through the deploy checkbox in
	    // widgetSelected.
	    txtCurrentSchema.setEnabled(false);
	    txtCurrentSchema.setRequired(true);
	    
	    //help info-pop
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.impjar_name");

	    setControl(composite);
	        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
	    // The schema text is reset to the constructor value each time the page is shown, which
	    // overwrites anything typed before the user left the page.
	    if (visible) { 
			//initialize current schema name for jar deployment
	    	txtCurrentSchema.setText(currentSchema);
	    }
	    super.setVisible(visible);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener#diagnosisChanged(com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent)
     */
    public void diagnosisChanged(DiagnosisEvent event) {
        boolean valid = event.isValueValid();
        // The context is the Integer registered in createControl for the reporting field, so index
        // is 0, 1 or 2.
        Object context = event.getContext(this);
        int index = ((Integer)context).intValue();
        // The field's bit is set when its value is invalid and cleared when it is valid. For
        // example, an invalid location with a valid name and schema gives flags 0b010.
        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid); 
        this.validatePage();        
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage#isPageComplete()
     */
    public boolean isPageComplete() {
        // The null check lets this run before createControl without failing. checkFileName also
        // sets or clears the page error message as a side effect.
        boolean result =
            diagnoserFlags == 0 &&
            txtJarLocation != null && checkFileName(txtJarLocation.getText());
        return result;
    }    

    /**
     * Checks if the jar file name that was entered ends with ".jar" extension and is not an empty string.
     */
    private boolean checkFileName(String filename) {
		// The comparison ignores case, so "lib.JAR" and "lib.jar" pass while "" or "lib.zip" fail.
		// Whether the file exists is left to the location field's OS_FILENAME_EXISTS constraint.
		if ( filename.length() > 0 && (filename.toUpperCase().endsWith(".JAR")) ) {
		    this.setErrorMessage(null);
		    return true;
		}
		
		this.setErrorMessage(RoutinesMessages.IMPORT_JAR_INVALID_FILENAME);
		return false;
    }

    /**
     * Check if all information provide on this page is valid
     * 
     * @return true if a valid information has been provided, otherwise, return false
     */
    public boolean validatePage() {
        boolean result = false;
        // If the page is incomplete, isPageComplete may already have set the invalid-filename
        // message. The chain below replaces it with the first invalid field's diagnosis, checked
        // in name, location, schema order. If no field is invalid, the filename message stays.
        if (isPageComplete()) {
            this.setErrorMessage(null);
            result = true;
        } else {
            if  (this.txtJarName != null &&
                !this.txtJarName.isValueValid()) {
	                showDiagnosis(this.txtJarName.getDiagnosis());
            } else if  (this.txtJarLocation != null &&
                !this.txtJarLocation.isValueValid()) {
	                showDiagnosis(this.txtJarLocation.getDiagnosis());
            } else if  (this.txtCurrentSchema != null &&
                !this.txtCurrentSchema.isValueValid()) {
	                showDiagnosis(this.txtCurrentSchema.getDiagnosis());
            }
	        result = false;
        }
        // Updates the wizard's completion state on every validation, whether it passes or fails.
        this.setPageComplete(result);
        
        return result;
    }

    /**
     * This method shows the error message in the title area of the page
     * 
     * @param diag the diagnosis of a SmartWidget
     */
    protected void showDiagnosis(Diagnosis diag) {
        // A null diagnosis leaves whatever error message is already shown.
        if  (diag != null) {
            this.setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
        }
    }

    /**
	 * returns the Current Schema name entered on the page.
	 * 
	 * @return the currentSchema
	 */
	public String getCurrentSchema() {
		// Returns the field's text, including any edits made after setVisible filled it in, or an
		// empty string before createControl.
		return txtCurrentSchema!=null?txtCurrentSchema.getText():"";
	}
    
	/**
	 * 
	 * jar file location specified on this page
	 * 
	 * @return the jar file location
	 */
	public String getJarLocation() {
	    return txtJarLocation!= null? txtJarLocation.getText() : "";
	}

	/**
	 * 
	 * jar name specified on this page
	 * 
	 * @return the jar name
	 */    	
	public String getJarName() {
	    return txtJarName!= null? txtJarName.getText() : "";
	}

	/**
	 * @return the deployAfterImport
	 */
	public boolean isDeployAfterImport() {
		// Holds the checkbox state from its last selection event and stays false if the box was
		// never toggled.
		return deployAfterImport;
	}    
}
