/*
 * A wizard page that collects a jar identifier, the path of a jar file, a deploy-after-import
 * choice and the schema to use when deploying. The jar name and schema are SmartText fields whose
 * validity arrives through diagnosisChanged, kept as one flag per field in diagnoserFlags. Every
 * text change or button selection copies widget values into the private fields and calls
 * validatePage. validatePage asks isPageComplete, shows the first field diagnosis on failure and
 * refreshes the wizard buttons. The wizard reads the results through the getters.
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
import com.ibm.datatools.routines.RoutinesMessages;

import java.io.File;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ImportJarWizardNamePage extends WizardPage implements
		SelectionListener, DiagnosisListener, ModifyListener {
	
	// widgets
	protected Composite composite;
	protected Label lblJarName;
	protected Label lblJarLocation;
	protected Label lblCurrentSchema;
	protected Button btnBrowseJar;
	protected Button btnDeploy;
	protected Text txtJarLocation;
	protected SmartText txtJarName;
	protected SmartText txtCurrentSchema;

	// layout data
	protected GridData gdLblJarName;
	protected GridData gdTxtJarName;
	protected GridData gdLblJarLocation;
	protected GridData gdTxtJarLocation;
	protected GridData gdBrowseLocation;
	protected GridData gdBtnDeploy;
	protected GridData gdLblCurrentSchema;
	protected GridData gdTxtCurrentSchema;
	
	/**
	 * context hands each SmartText its own index as it is registered, 0 for the jar name and 1 for
	 * the schema; diagnoserFlags holds a flag per index while that field is invalid, so zero means
	 * no field reports a problem.
	 */
	protected int context = 0;
	protected int diagnoserFlags = 0;
	
	/**
	 * These mirror the widgets and are updated by modifyText; they start empty rather than null
	 * because checkFileName calls equals on jarLocation.
	 */
	private String jarName = ""; //$NON-NLS-1$
	private String currentSchema = ""; //$NON-NLS-1$
	private String jarLocation = ""; //$NON-NLS-1$
	
	
	protected boolean deployAfterImport;
	
	/**
	 * currSchema is only stored here, because the schema widget does not exist until
	 * createControl; setVisible copies it in when the page is shown.
	 */
	public ImportJarWizardNamePage( String pageName, String currSchema ) {
		super(pageName);
		setTitle(RoutinesMessages.IMPORT_JAR_NAMEPAGE_TITLE); 
		setDescription(RoutinesMessages.IMPORT_JAR_NAMEPAGE_DESC); 
		
		this.currentSchema = currSchema; 
		
		this.deployAfterImport = false;
	}
	
	/**
	 * This is the implementation of a listener for button selection
	 */
	public void widgetSelected(SelectionEvent e) {
	    // Cancelling the dialog returns null and leaves the path unchanged; a chosen path goes
	    // through setText, whose modify event updates jarLocation and revalidates.
	    if (e.getSource().equals(btnBrowseJar)) {
	    	
	    	FileDialog fileDialog = new FileDialog(composite.getShell(),SWT.OPEN);
	    	fileDialog.setText(RoutinesMessages.IMPORT_JAR_FILEDIALOG_TITLE); 
	    	fileDialog.setFilterPath(""); //$NON-NLS-1$
	    	String[] filterExt = new String[] {"*.jar"}; //$NON-NLS-1$
	    	fileDialog.setFilterExtensions(filterExt);
	    	String filename = fileDialog.open();
	    	if (filename != null) {
	    		txtJarLocation.setText(filename);
	    	}
	    	
		} else if (e.getSource().equals(btnDeploy)) {
			
			// The schema row is enabled only while the deploy box is checked, and the flag
			// returned by isDeployAfterImport follows the same selection.
			lblCurrentSchema.setEnabled(btnDeploy.getSelection());
			txtCurrentSchema.setEnabled(btnDeploy.getSelection());
			this.deployAfterImport = btnDeploy.getSelection();
			
			validatePage();
			
		} else if (e.getSource().equals(txtCurrentSchema)) {
			
			this.currentSchema = txtCurrentSchema.getText();
			
			validatePage();
		}
	}
    
	/**
	 *  Do nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	    //Do Nothing
	}

	public void createControl(Composite parent) {
		
        // Requires this page to belong to an ImportJarWizard; its connection info is passed to
        // both SmartText constraints.
        ConnectionInfo conInfo = ((ImportJarWizard)getWizard()).getConnectionInfo();
		
		composite = new Composite(parent,SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		// Three columns: a label in the first column, with each field spanning the other two.
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);
		
		
		//Jar Name row
		
		gdLblJarName = new GridData();
		lblJarName = new Label(composite,SWT.LEFT);
		lblJarName.setText(RoutinesMessages.SP_PROP_OPTIONS_JARID);                              
		lblJarName.setLayoutData(gdLblJarName);
		
		gdTxtJarName = new GridData(GridData.FILL_HORIZONTAL);
		gdTxtJarName.horizontalSpan = 2;
		txtJarName = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
		SmartConstraints constraintJarName = txtJarName.getConstraints();
		constraintJarName.setDescription(SmartUtil.stripMnemonic(lblJarName.getText()));
		constraintJarName.setConnectionInfo(conInfo);
		constraintJarName.setSubtype("Jar"); //$NON-NLS-1$
		txtJarName.addDiagnosisListener(this, new Integer(context++));
		txtJarName.addModifyListener(this);
		txtJarName.setLayoutData(gdTxtJarName);
		
		
		//Jar Location row
		
		gdLblJarLocation = new GridData();
		lblJarLocation = new Label(composite,SWT.LEFT);
		lblJarLocation.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_LOCATION_LBL);
		lblJarLocation.setLayoutData(gdLblJarLocation);
		
		// The location text and browse button share a nested two-column composite in the two
		// right-hand columns; zero margins keep it aligned with the rows above and below.
		GridData gdComp2 = new GridData();
		gdComp2.horizontalSpan = 2;
		gdComp2.horizontalAlignment = GridData.FILL;
		Composite comp2 = new Composite(composite, SWT.NONE);
		comp2.setLayoutData(gdComp2);
		GridLayout glComp2  = new GridLayout();
		glComp2.numColumns = 2;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		comp2.setLayout(glComp2);
		
		gdTxtJarLocation = new GridData(GridData.FILL_HORIZONTAL);
		txtJarLocation = new Text(comp2,SWT.BORDER);
		txtJarLocation.setLayoutData(gdTxtJarLocation);
		txtJarLocation.addModifyListener(this);
		
		gdBrowseLocation = new GridData();
		btnBrowseJar = new Button(comp2,SWT.PUSH | SWT.LEFT);
		btnBrowseJar.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_BROWSE);
		btnBrowseJar.setLayoutData(gdBrowseLocation);
		btnBrowseJar.addSelectionListener(this);
		
		
		// Deploy Jar Row
		
		gdBtnDeploy = new GridData();
		gdBtnDeploy.horizontalSpan = 3;
		btnDeploy = new Button(composite, SWT.CHECK | SWT.LEFT);
		btnDeploy.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_DEPLOY);
		btnDeploy.setLayoutData(gdBtnDeploy);
		btnDeploy.addSelectionListener(this);
		
		// Current Schema Row
		
		gdLblCurrentSchema = new GridData();
		// The indent places the schema label visually under the deploy checkbox it depends on.
		gdLblCurrentSchema.horizontalIndent = 18;
		lblCurrentSchema = new Label(composite,SWT.LEFT);
		lblCurrentSchema.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_CURRENTSCHEMA);
		lblCurrentSchema.setLayoutData(gdLblCurrentSchema);
		lblCurrentSchema.setEnabled(false);
		
		gdTxtCurrentSchema = new GridData(GridData.FILL_HORIZONTAL);
		gdTxtCurrentSchema.horizontalSpan = 2;
		txtCurrentSchema = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_SCHEMA);
		SmartConstraints constraintCurrentSchema = txtCurrentSchema.getConstraints();
		constraintCurrentSchema.setDescription(SmartUtil.stripMnemonic(lblCurrentSchema.getText()));
		constraintCurrentSchema.setConnectionInfo(conInfo);
		constraintCurrentSchema.setSubtype("Schema"); //$NON-NLS-1$
		txtCurrentSchema.addDiagnosisListener(this, new Integer(context++));
		txtCurrentSchema.addModifyListener(this);
		txtCurrentSchema.setLayoutData(gdTxtCurrentSchema);
		// Starts disabled to match the unchecked deploy box.
		txtCurrentSchema.setEnabled(false);
				
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.impjar_name"); //$NON-NLS-1$
		setControl(composite);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Refills the schema field from the stored value each time the page becomes visible.
		if (visible) {
			txtCurrentSchema.setText(this.currentSchema);
		}
		super.setVisible(visible);
	}
	
	/**
	 *   This is the implementation of our diagnoser support. We treat each widget
	 *   separately, processing the diagnosis. Using information from the context,
	 *   we keep the flag for each field.
	 */
	public void diagnosisChanged(DiagnosisEvent e) {
		// For example, an invalid jar name sets the flag at index 0 and the page becomes
		// incomplete; when that name turns valid the flag clears and, if the schema flag is also
		// clear, the page completes and the error is removed.
		boolean valid = e.isValueValid();
		Object context = e.getContext(this);
		int index = ((Integer)context).intValue();
		
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
			
		if (diagnoserFlags == 0) {
			setPageComplete(true);
			setErrorMessage(null);

		} else {
			setPageComplete(false);

			Diagnosis diag = e.getDiagnosis();
			if (diag != null) {
				showDiagnosis(diag);
			} else {
				// With no diagnosis attached to the event, validatePage picks a message from
				// whichever field still reports itself invalid.
				validatePage();
			}
		}
	}
	
	/**
	 * This is the implementation of a listener for modifyText event
	 */
	public void modifyText(ModifyEvent e)
	{
		// SmartText delivers modify events from its inner widget, so the source is compared with
		// getChild rather than with the SmartText itself.
		if( e.getSource().equals(txtJarName.getChild()))
			jarName = txtJarName.getText();
		
		if( e.getSource().equals(txtCurrentSchema.getChild()))
			currentSchema = txtCurrentSchema.getText();
		else if( e.getSource().equals(txtJarLocation))
				jarLocation = txtJarLocation.getText();
		
		validatePage();
	}
	
	
	/* (non-Javadoc)
	 * Returns whether this page is complete.
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete()
	{
		// The schema is not checked here except through diagnoserFlags; checkFileName also sets or
		// clears the error message as a side effect.
		boolean result = false;
		
		result = checkFileName(jarLocation) && 
			diagnoserFlags == 0 &&
			txtJarName != null &&
			!txtJarName.getText().trim().equals( "" ); //$NON-NLS-1$
		
		return result;
	}
	
	
	private boolean checkFileName(String filename) {
		// An empty path fails silently, so a fresh page shows no error; a non-empty path that is
		// not a regular file, such as a directory, sets the invalid-file message; an existing file
		// clears the message.
		if (filename.equals("") || !(new File(filename.trim()).isFile())) { //$NON-NLS-1$
			if (!filename.equals("")) { //$NON-NLS-1$
				setErrorMessage(RoutinesMessages.IMPORT_JAR_INVALID_FILENAME);
			}
		} else {
			setErrorMessage(null);
			return true;
		}
		return false;
	}
	
	public boolean validatePage() {
		boolean result;
		// When both fields are valid but the page is still incomplete, the message already set by
		// checkFileName stays in place.
		if (isPageComplete())
		{
			setErrorMessage(null);
			result = true;
		}
		else
		{
			Diagnosis diag = null;
			// The jar name's diagnosis is shown in preference to the schema's when both fields are
			// invalid.
			if (txtJarName != null && !txtJarName.isValueValid()) 
			{
				diag = txtJarName.getDiagnosis();
				showDiagnosis(diag);
			}
			else if (txtCurrentSchema != null && !txtCurrentSchema.isValueValid()) 
			{
				diag = txtCurrentSchema.getDiagnosis();
				showDiagnosis(diag);
			}
			result = false;
		}

		// Skips the button refresh when the page has no wizard yet or the container has no current
		// page, for example while the controls are still being created.
		if (getWizard() != null && getWizard().getContainer().getCurrentPage() != null)
			getWizard().getContainer().updateButtons();

		return result;
	}
	
	/**
	 * A null diagnosis leaves the current error message untouched.
	 */
	protected void showDiagnosis( Diagnosis diag )
	{
		if( diag != null) 
			 setErrorMessage( diag.getDescriptionWithFirstDiagnosis() );
	}
	
	public String getCurrentSchema()
	{
		return currentSchema;
	}
	
	public String getJarLocation()
	{
		return jarLocation;
	}
	
	public String getJarName()
	{
		return jarName;
	}
	
	public boolean isDeployAfterImport()
	{
		return this.deployAfterImport;
	}

}
