package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that chooses whether the XML document input parameter is VARCHAR or CLOB and sets
 * its length. It keeps that parameter at index 0 of the wizard's parameter vector.
 */
public class XMLUdfCreatePageInput extends XMLUdfCreatePage implements Listener, ModifyListener, DiagnosisListener {
	
	protected Composite control;
	protected DB2UserDefinedFunction theUDF;
	protected String lang;
 
	private Composite compositeInputParameter;
	private Label compositeLabel;			
	
	private Button rbClob;			
	private Button rbVchar;
	private Label lblClobLen; 
	private Label lblClobUnit; 
	private Label lblVcharLen; 
	private SmartText textClobLen; 
	private SmartText textVcharLen; 
	private Combo comboClobUnit;
	
	/* UDF input parameters*/
	protected RoutineParameterUtil params = null;
	protected RoutineParameter parameter;
	private Vector typesVector;
	
	// length validation flag
	protected boolean validLength = true;
	
	// store the flag to check whether it is select visible for the first time or not
	protected boolean firstTime = true;
	
	// flag to store if the page is connected with the input connection information
	protected boolean connected = false;
	
	// flag to store if the input parameter is VARCHAR
	protected boolean isVarchar = false;
	
	public XMLUdfCreatePageInput(String name, DB2UserDefinedFunction udf) {
		super(name);
		theUDF = udf;
	}
	
	/* Create the composite and set the title and description of the page */
	public void createControl(Composite parent) {
		
		setTitle(NewXMLUDFWizard.XML_INPUT_PAGE_TITLE);
		setDescription(NewXMLUDFWizard.XML_INPUT_PAGE_DESC);
			
		// get the language 
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		lang = (String) guide.getDetail("sLanguage");	
		
		// VARCHAR is recorded as the default to match the radio button that starts selected, so
		// the assist holds a type even if the user never changes the selection.
		guide.putDetail("sUdf_input_param", "VARCHAR");
	 	
		control = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,"com.ibm.datatools.routines.xml_udf_input_parameter");
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		control.setLayout(gl);
			
		// create the composite for the input XML document
		createInputParameter(control);
		
		// Add the XML document parameter to the params.
		addXMLDocInputParameter();
			
		setControl(control);
	}

	public Control getControl(){
		return control;
	}

	public Composite getComposite() {
		return control;
	}
	
	/* check the page completion before finishing the wizard */
	public boolean validatePage(){
			
		setErrorMessage(null);
			
		// Field checks run only when the page is not already complete. A complete page returns
		// true without looking at the fields.
		if(!isPageComplete()){
			if(rbClob!=null && rbClob.getSelection()){
				if(textClobLen != null){
					if(!textClobLen.isValueValid()){
						showDiagnosis(textClobLen.getDiagnosis());
						return false;
					}
					else if(!XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText())){
						setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
						return false;
					}
					
				}
				// Clearing the flags here lets a later diagnosis event rebuild them. It runs only
				// when both checks above pass, since each failure returns first.
				diagnoserFlags = 0;
			}
			else if(rbVchar!=null && rbVchar.getSelection()){
				if(textVcharLen != null){
					if(!textVcharLen.isValueValid()){
						showDiagnosis(textVcharLen.getDiagnosis());
						return false;
					}
					else if(!XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null)){
						setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
						return false;
					}					
				}
				diagnoserFlags = 0;
			}
		}

		return true;
	}
	
	/* Enables or disables the page in the wizard */
	public void setVisible(boolean x) {
		
		// The connection is re-established on the first showing and again on each showing until a
		// connection succeeds. After that, later showings skip this block.
		if(x && (firstTime || !connected)){
			IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
			ConnectionProfileUIUtility.reestablishConnection(profile, true, false,getShell());
			ConnectionInfo coninfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
			if(coninfo != null){
				UdfCreateWizard.getAssist().setDbConnection(coninfo);
			}

			firstTime = false;
			
			if(!ConnectionProfileUtility.isWorkingOffline(profile) && ConnectionProfileUtility.isConnected(profile)){
				complete = validatePage();
				setPageComplete(complete);
				connected = true;
			}
			else{
				setPageComplete(false);
				complete = false;
			}
		}
		super.setVisible(x);
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	/* Creates the radio buttons for selecting the input parameter and 
	 * the text fields for sub-parameter length
	 */
	public void createInputParameter(Composite parent) {
		
		compositeInputParameter = new Composite(parent, SWT.NONE);
		// add a label describing the area
		compositeLabel = new Label(compositeInputParameter, SWT.NONE);
		compositeLabel.setText(NewXMLUDFWizard.XML_INPUT_PAGE_TYPE_TITLE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		compositeInputParameter.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		compositeInputParameter.setLayoutData(gd);
		
		/* Radio button for the CLOB input document */
		rbClob = new Button(compositeInputParameter, SWT.RADIO);
		rbClob.setText(NewXMLUDFWizard.XML_INPUT_PAGE_CLOB);
		rbClob.addListener(SWT.Selection, this);
		 
		Composite clobText = new Composite(compositeInputParameter, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 4;
		gl.marginWidth = 20;
		clobText.setLayout(gl); 
		clobText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// label CLOB input size
		lblClobLen = new Label(clobText, SWT.NONE);
		lblClobLen.setText(NewXMLUDFWizard.XML_INPUT_PAGE_CSIZE);
		lblClobLen.setEnabled(false);
		// Text box for the length input
		textClobLen = SmartFactory.createSmartText(clobText,SWT.SINGLE | SWT.BORDER);
		textClobLen.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The CLOB field starts disabled with length 1 and unit KB. It becomes active only when
		// the CLOB radio button is chosen.
		textClobLen.setText("1");
		textClobLen.setEnabled(false);
		// set the flags
		SmartConstraints cClen = textClobLen.getConstraints();
		cClen.setDescription(SmartUtil.stripMnemonic(lblClobLen.getText()));
		// The post-increment gives each field a distinct context index, 0 for CLOB and 1 for
		// VARCHAR. diagnosisChanged uses this index as the bit position in diagnoserFlags.
		textClobLen.addDiagnosisListener(this, new Integer(context++));
		textClobLen.addModifyListener(this);
		
		// label for unit
		lblClobUnit = new Label(clobText, SWT.NONE);
		lblClobUnit.setText(NewXMLUDFWizard.XML_INPUT_PAGE_UNIT);
		lblClobUnit.setEnabled(false);
		// Combo box for the unit
		comboClobUnit = new Combo(clobText, SWT.READ_ONLY|SWT.DROP_DOWN);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_BYTE);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_MBYTE);	
		comboClobUnit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		comboClobUnit.setText(RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE);
		comboClobUnit.setEnabled(false);
		comboClobUnit.addListener(SWT.Selection, this);
	
		/* Radio button for the VARCHAR input document */
		rbVchar = new Button(compositeInputParameter, SWT.RADIO);	
		rbVchar.setText(NewXMLUDFWizard.XML_INPUT_PAGE_VARCHAR);
		// The default selection is varchar
		rbVchar.setSelection(true);
		rbVchar.addListener(SWT.Selection, this);

		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		
		Composite vcharText = new Composite(compositeInputParameter, SWT.NONE);
		vcharText.setLayout(gl);
		vcharText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// label for the size box
		lblVcharLen = new Label(vcharText, SWT.NONE);
		lblVcharLen.setText(NewXMLUDFWizard.XML_INPUT_PAGE_SIZE);
		lblVcharLen.setEnabled(true);
		textVcharLen = SmartFactory.createSmartText(vcharText, SWT.SINGLE | SWT.BORDER);
		textVcharLen.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The VARCHAR field starts enabled with length 1024 because VARCHAR is the default
		// selection.
		textVcharLen.setText("1024");
		textVcharLen.setEnabled(true);
		// set the flags
		SmartConstraints cVlen = textVcharLen.getConstraints();
		cVlen.setDescription(SmartUtil.stripMnemonic(lblVcharLen.getText()));
		textVcharLen.addDiagnosisListener(this, new Integer(context++));
		// add the modifylistener to check for the content entered
		textVcharLen.addModifyListener(this);	
	}
			
	/* Handles the respective event of the controls created */
	public void handleEvent(Event e){
		
		boolean valid = false;

		if(e.widget == rbClob){ 				
			lblClobLen.setEnabled(true);
			textClobLen.setEnabled(true);
			lblClobUnit.setEnabled(true);
			comboClobUnit.setEnabled(true);					
			lblVcharLen.setEnabled(false);
			textVcharLen.setEnabled(false);

			// Update the udf input wizard assist
			XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
			guide.putDetail("sUdf_input_param", "CLOB");
			
			// Switching type re-checks the length now in force, because a value valid for one type
			// may not be valid for the other.
			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
		}
		else if(e.widget == rbVchar){					
			lblVcharLen.setEnabled(true);
			textVcharLen.setEnabled(true);
			lblClobLen.setEnabled(false);
			textClobLen.setEnabled(false);
			lblClobUnit.setEnabled(false);
			comboClobUnit.setEnabled(false);
			
			// Update the udf input wizard assist
			XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
			guide.putDetail("sUdf_input_param", "VARCHAR");
			
			valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null);
		}else if(e.widget == comboClobUnit){
			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
		}
		
		if(valid) {
			addXMLDocInputParameter();
			complete = true;
		}
		else {
			complete = false;
		}
		
		// complete is set before validatePage runs, so the page state reflects both the local
		// length check and the diagnosis flags.
		setPageComplete(validatePage());
	}
	
	/* Checks the length set in the text field while changing the value */
	public void modifyText(ModifyEvent e) {
		
		boolean valid = false;
		// SmartText wraps a child widget, so the event source is compared against the child, not
		// the SmartText itself.
		if(e.getSource() == textClobLen.getChild()){
			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
		}else if(e.getSource() == textVcharLen.getChild()){
			valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null);
		}
		
		if(valid){
			addXMLDocInputParameter();
			complete = true;
			setPageComplete(validatePage());
		}
		else{
			complete = false;
			setPageComplete(validatePage());
		}
	}
	
	/* Used Initializing the wizard assist */
	public void initPageInput(DB2UserDefinedFunction udf){
		theUDF = udf;		
		setPageComplete(validatePage());
	}	
		
	/* This method is to create a RoutineParameter from the vector
	 * of parameters required inorder to generate the UDF SQL
	 */
	public void addXMLDocInputParameter() {
		
		params = ((XMLUdfCreateWizard)getWizard()).getParameter();
		
		/* Remove the old added input parameter & then add the newly created parameter from the UI */
    	if (params.size()> 0){
    		params.removeElementAt(0);
    	}

    	IConnectionProfile profile = ((XMLUdfCreateWizard)getWizard()).getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// This builds a new parameter on every call, so edits never change the instance already
		// stored in params; the old one is simply replaced.
		parameter = new RoutineParameter(dbDef, "SQL", 7);
		
		typesVector = ParameterUtil.getValidParameters(dbDef);
				
		// Set the parameter name
		parameter.setSqlName(NewXMLUDFWizard.XML_INPUT_PAGE_PARM_NAME);
		
		// get and set the parameter type
		try{
			if (rbVchar.getSelection()){
				parameter.setDatatype(XMLUdfUtil.getParameterTypeForString(NewXMLUDFWizard.XML_SUMMARY_PAGE_VARCHAR, typesVector));
				setXMLParamVarchar(true);
			} else{
				parameter.setDatatype(XMLUdfUtil.getParameterTypeForString(NewXMLUDFWizard.XML_SUMMARY_PAGE_CLOB, typesVector));
				setXMLParamVarchar(false);
			}
		}catch (Exception e){
		}
				
		// Get and set the length and the unit corresponds to the selection of the radio button
		if (rbVchar.getSelection())
		{
			String length = textVcharLen.getText();
			if (XMLUdfUtil.valid(length))
			{
				try{
					// A length that passes valid() but does not parse as an int is ignored, and
					// the parameter keeps its default length.
					parameter.setLength(Integer.valueOf(length));
				}catch (Exception e){
				}
			}
		}
		else
		{
			// * For CLOB the unit also should be set from the combo box selection *
			String length = textClobLen.getText();
			// This relies on the read-only combo always having a selection; the KB default set in
			// createInputParameter provides one.
			String unit = comboClobUnit.getItem(comboClobUnit.getSelectionIndex());
			if (XMLUdfUtil.valid(length))
			{
				try{
					parameter.setLength(Integer.valueOf(length));
				}catch (Exception e){
				}
			}
			
			if (XMLUdfUtil.valid(unit))
			{
				try{
					parameter.setUnit(unit);
				}catch (Exception e){
				}
			}
		}
		
		// The new parameter goes back into slot 0, keeping it ahead of any other parameters in the
		// vector.
		params.add(0, parameter);
	}
	
	public void setXMLParamVarchar(boolean isVchar){
		isVarchar = isVchar;
	}
	
	public boolean isInputXMLParamVarchar(){
		return isVarchar;
	}
	
	protected int context = 0;
	protected int diagnoserFlags = 0;
	protected boolean complete = true; // True if the wizard specific components of the page are ok
	
	/* Handles the diagnosis changes ocurred */
	public void diagnosisChanged(DiagnosisEvent event) {
		
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		int index = ((Integer)context).intValue();
		// Each SmartText registered its own bit index from context in createInputParameter, so
		// this flag word is zero only when every field is valid.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags == 0){
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			if (diag != null){
				showDiagnosis(diag);
			}
			else{
				// With no diagnosis to show, the page-level checks produce the error message
				// instead.
				validatePage();
			}
		}
 } 
	
	protected void showDiagnosis(Diagnosis diag) {
		// Show the first message in the diagnosis for the context.
		if (diag != null) {
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
		}
	}

	/* Returns true and enables the next button if no errors are ennumerated */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	/* Returns true and enable finish button if both diagnosis and local 
	 * invariants say the page is complete. Otherwise, it is false and 
	 * disables both next and finish buttons since the page is essentially 
	 * in an error state.
	 */
	public boolean isPageComplete() {
		// All three must hold: no field reports a diagnosis error, the local length check passed,
		// and a live connection was seen in setVisible. Until connected is set, the page never
		// counts as complete.
		if (diagnoserFlags == 0 && complete && connected) {
			return true;
		} else {
			return false;
		}
	}
	
}
