/*
 * Builds a wizard page where the user picks VARCHAR or CLOB as the type of the XML document input
 * parameter and gives its length, plus a size unit for CLOB. Radio selections, unit changes and
 * text edits recheck the length with XMLUdfUtil.isLengthValid. When the length is valid, they
 * rebuild the routine parameter at index 0 of the wizard's parameter list. The chosen type name is
 * also stored in the wizard assist under "sUdf_input_param". Page completion combines the
 * `complete` flag from the last length check with a bitmask of per-field SmartText errors kept by
 * diagnosisChanged.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * This wizard page is used for gathering the input parameter for the XML document
 * UDF
 * 
 */
public class XMLUdfCreatePageInput extends XMLUdfCreatePage implements Listener, ModifyListener,DiagnosisListener {
	
	protected Composite control;
	protected XMLUdfCreateWizard wizard;
	protected DB2UserDefinedFunction theUDF;
	protected String lang;
	protected boolean validLength = true;
	/**
	 * Makes setVisible reconnect on the first show of the page.
	 */
	protected boolean firstTime=true;
	/**
	 * Set once a show finds a live shared connection; until then every show retries the
	 * connection.
	 */
	protected boolean connected = false;
	/**
	 * Set by addXMLDocInputParameter from the radio choice, but only when the datatype lookup
	 * succeeds.
	 */
	protected boolean isVarchar = false;
	private Group grpInputParameter;
	/** more widgets */
	private Button rbClob, rbVchar;
	private Label lblClobLen, lblClobUnit, lblVcharLen;
	private SmartText textClobLen, textVcharLen;
	private Combo comboClobUnit;
	/**
	 * Replaced by the wizard's own parameter list in addXMLDocInputParameter, so edits here change
	 * the wizard's list.
	 */
	private RoutineParameterUtil params = new RoutineParameterUtil();
	RoutineParameter parameter;
	private Vector typesVector;	
	/**
	 * Counter that gives each SmartText a distinct diagnosis index: textClobLen gets 0 and
	 * textVcharLen gets 1.
	 */
	protected int context = 0;
	/**
	 * Holds the invalid state of each SmartText at its context index; zero means no field
	 * currently reports an error.
	 */
	protected int diagnoserFlags = 0;
	/**
	 * Result of the most recent length check from handleEvent or modifyText; it starts true.
	 */
	protected boolean complete = true;
	
	
	/**
	 * Constructor
	 * 
	 * @param pageName
	 */
	public XMLUdfCreatePageInput(String pageName, DB2UserDefinedFunction udf) {
		super(pageName);
		// Runs before any widget exists, so the flags are still at their defaults and
		// isPageComplete returns true.
		setPageComplete(validatePage());
        theUDF = udf;
        new RoutineParameterUtil();
	}

	/**
	 * @param parent
	 */
	public void createControl(Composite parent) {
		setTitle(NewXMLUDFWizard.XML_INPUT_PAGE_TITLE);
		setDescription(NewXMLUDFWizard.XML_INPUT_PAGE_DESC);
		wizard  = (XMLUdfCreateWizard)getWizard();
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		lang = (String) guide.getDetail("sLanguage");
		// Matches the VARCHAR radio, which createInputParameter selects by default.
		guide.putDetail("sUdf_input_param", "VARCHAR");
		control = new Composite(parent, SWT.NONE);
		// Hardcoded the Help ID
		WorkbenchHelp.setHelp(control,"com.ibm.datatools.routines.xml_udf_input_parameter");	
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		control.setLayout(gl);
		createInputParameter(control);		
		// Needs the widgets from createInputParameter, because it reads the radio and the default
		// VARCHAR length of 4000.
		addXMLDocInputParameter();//Set the default parameter type as VARCHAR
		setControl(control);
	}

	/**
	 * @return Control
	 */
	public Control getControl() {
		return control;
	}

	public Composite getComposite() {
		return control;
	}
	
	/**
	 * Clears the old error and returns true at once if the flags already say complete. Otherwise
	 * it checks only the field of the selected radio: first the SmartText's own constraints, whose
	 * diagnosis is shown, then the length rule. It returns true when no radio is selected or the
	 * widgets are not yet built.
	 */
	public boolean validatePage() {
		setErrorMessage(null);
		if (isPageComplete()) {
			return true;
		} else {
			if (rbClob != null && rbClob.getSelection()) {
				if(textClobLen!=null){				
					if(textClobLen.isValueValid()==false){
						showDiagnosis(textClobLen.getDiagnosis());
						return false;
					}
					// For CLOB the unit text is passed as well, so the same number can pass with
					// one unit and fail with another.
					if (XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText(), false)) {
					} else {
						setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
						return false;
					}
				}
				// Once the selected field passes, every diagnosis bit is cleared, including the
				// bit of the disabled field.
				diagnoserFlags = 0;
			} else if (rbVchar != null && rbVchar.getSelection()) {	
				if(textVcharLen!=null){
					if(textVcharLen.isValueValid()==false){	
						showDiagnosis(textVcharLen.getDiagnosis());
						return false;
					}
					if (XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null, false)) {
					} else {
						setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
						return false;
					}
				}
				diagnoserFlags = 0;
			}
		}
		return true;

	}

	public void setVisible(boolean visible) {
		// Only the case where the page becomes visible is handled here; hiding goes straight to
		// the superclass.
		ConnectionInfo coninfo = UdfCreateWizard.getAssist().getDbConnection();	
		if (visible) {
			if(firstTime || connected==false){
			Utility.reestablishConnection(coninfo, false, true, false);
			firstTime=false;
			// When offline or with no shared connection, the page stays incomplete and `connected`
			// stays false, so the next show tries again.
			if (!Utility.isWorkingOffline(coninfo) && coninfo.getSharedConnection()!= null) {
				complete=validatePage();
				setPageComplete(complete);
				connected=true;
			} else {
				setPageComplete(false);
				complete = false;
			}
			}
		}
		super.setVisible(visible);		
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}

		
	/**
	 * This method is used to create the input parameter page
	 * @param parent
	 */
	public void createInputParameter(Composite parent) {
		grpInputParameter = new Group(parent, SWT.NONE);
		grpInputParameter.setText(NewXMLUDFWizard.XML_INPUT_PAGE_TYPE_TITLE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		grpInputParameter.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		grpInputParameter.setLayoutData(gd);
		// setup clob free text group
		rbClob = new Button(grpInputParameter, SWT.RADIO);
		rbClob.setText(NewXMLUDFWizard.XML_INPUT_PAGE_CLOB);		
		rbClob.addListener(SWT.Selection, this);
		// clob size
		Composite clobText = new Composite(grpInputParameter, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 4;
		gl.marginWidth = 20;
		clobText.setLayout(gl);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		clobText.setLayoutData(gd);
		lblClobLen = new Label(clobText, SWT.NONE);
		lblClobLen.setText(NewXMLUDFWizard.XML_INPUT_PAGE_CSIZE);
		lblClobLen.setEnabled(false);
		// CLOB controls start disabled with length "1", because VARCHAR is the default choice.
		textClobLen = SmartFactory.createSmartText(clobText,SWT.SINGLE|SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		textClobLen.setLayoutData(gd);
		textClobLen.setText("1");
		textClobLen.setEnabled(false);
		SmartConstraints cClen= textClobLen.getConstraints();
		cClen.setDescription(SmartUtil.stripMnemonic(lblClobLen.getText()));
		// The first field registered gets context 0; diagnosisChanged reads this Integer back to
		// find its flag.
		textClobLen.addDiagnosisListener(this,new Integer(context++));
		textClobLen.addModifyListener(this);
		// clob size unit
		lblClobUnit = new Label(clobText, SWT.NONE);
		lblClobUnit.setText(NewXMLUDFWizard.XML_INPUT_PAGE_UNIT);
		lblClobUnit.setEnabled(false);
		comboClobUnit = new Combo(clobText, SWT.DROP_DOWN|SWT.READ_ONLY);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_BYTE);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE);
		comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_MBYTE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		comboClobUnit.setLayoutData(gd);
		// Read-only combo with index 0 selected, so getSelectionIndex in addXMLDocInputParameter
		// is never -1.
		comboClobUnit.select(0); //byte as default 
		comboClobUnit.setEnabled(false);
		comboClobUnit.addListener(SWT.Selection, this);
		// setup varchar free text group
		rbVchar = new Button(grpInputParameter, SWT.RADIO);
		rbVchar.setText(NewXMLUDFWizard.XML_INPUT_PAGE_VARCHAR);
		rbVchar.setSelection(true);
		rbVchar.addListener(SWT.Selection, this);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginWidth = 20;
		Composite vcharText = new Composite(grpInputParameter, SWT.NONE);
		vcharText.setLayout(gl);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		vcharText.setLayoutData(gd);
		lblVcharLen = new Label(vcharText, SWT.NONE);
		lblVcharLen.setText(NewXMLUDFWizard.XML_INPUT_PAGE_SIZE);
		lblVcharLen.setEnabled(true);
		textVcharLen = SmartFactory.createSmartText(vcharText,SWT.SINGLE|SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		textVcharLen.setLayoutData(gd);
		textVcharLen.setText("4000");
		textVcharLen.setEnabled(true);
		SmartConstraints cVlen= textVcharLen.getConstraints();
		cVlen.setDescription(SmartUtil.stripMnemonic(lblVcharLen.getText()));
		// Second registration, so VARCHAR errors use index 1.
		textVcharLen.addDiagnosisListener(this,new Integer(context++));		
		textVcharLen.addModifyListener(this);
	}

	/**
	 * A radio selection enables one field group, disables the other and records the type name in
	 * the assist. A unit change only rechecks the CLOB length. Any valid result rebuilds the
	 * wizard parameter.
	 */
	public void handleEvent(Event source) {
		boolean valid = false;
		if (source.widget == rbClob) {
			lblClobLen.setEnabled(true);
			textClobLen.setEnabled(true);
			lblClobUnit.setEnabled(true);
			comboClobUnit.setEnabled(true);
			lblVcharLen.setEnabled(false);
			textVcharLen.setEnabled(false);
			XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
			guide.putDetail("sUdf_input_param", "CLOB");
			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, 
				comboClobUnit.getText(), false);			
		} else if (source.widget == rbVchar) {
			lblVcharLen.setEnabled(true);
			textVcharLen.setEnabled(true);
			lblClobLen.setEnabled(false);
			textClobLen.setEnabled(false);
			lblClobUnit.setEnabled(false);
			comboClobUnit.setEnabled(false);
			XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
			guide.putDetail("sUdf_input_param", "VARCHAR");
			valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null, false);				
		} else if (source.widget == comboClobUnit) {
			// check if the clob length is valid for the selected unit
			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, 
				comboClobUnit.getText(), false);			
		} 
		// For events from other widgets, `valid` stays false, so `complete` is cleared.
		if (valid) {
			addXMLDocInputParameter();
			complete = true;
			setPageComplete(validatePage());
		} else {
			complete = false;
			setPageComplete(validatePage());
		}		
		setPageComplete(validatePage());
	}

	public void modifyText(ModifyEvent e) {
		boolean valid = false;
		
		// The ModifyEvent source is compared with the SmartText's child widget rather than the
		// SmartText itself.
		if(e.getSource()==textClobLen.getChild()){
			valid= XMLUdfUtil.isLengthValid(textClobLen.getText(), false, 
			comboClobUnit.getText(), false);
		}
		else if(e.getSource()==textVcharLen.getChild()){
			valid= XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null, false);
		}
		// Example: typing "40a" in the VARCHAR field fails the check, so `complete` turns false
		// and the page cannot advance until the text is valid again.
		if (valid) {
			addXMLDocInputParameter();
			complete = true;
			setPageComplete(validatePage());
		} else {
			complete = false;
			setPageComplete(validatePage());
		}
	}

	/**
	 * @param udf
	 */
	public void initPageInput(DB2UserDefinedFunction udf) {
		theUDF = udf;
		setPageComplete(validatePage());
	}
	
	public void addXMLDocInputParameter() {
		// Slot 0 of the wizard's list belongs to the XML input parameter; the old one is removed
		// and the new one is inserted at index 0.
		params = ((XMLUdfCreateWizard) getWizard()).getParameter();
		if (params.size() > 0) {
			params.removeElementAt(0);
		}
		parameter = new RoutineParameter(
				wizard.getConnectionInfo().getDatabaseDefinition());
		// Valid parameter types come from the connection's database definition;
		// getParameterTypeForString looks up the VARCHAR or CLOB entry in this list.
		typesVector = ParameterUtil.getValidParameters(wizard.getConnectionInfo().getDatabaseDefinition());
		parameter.setSqlName(NewXMLUDFWizard.XML_INPUT_PAGE_PARM_NAME);
		// If the lookup throws, the exception is swallowed: the parameter has no datatype set and
		// isVarchar keeps its old value.
		try {
			if (rbVchar.getSelection()) {				
				parameter
						.setDatatype(XMLUdfUtil
								.getParameterTypeForString(
									NewXMLUDFWizard.XML_SUMMARY_PAGE_VARCHAR,
										typesVector));
				setXMLParamVarchar(true);
			} else {				
				parameter
					.setDatatype(XMLUdfUtil.getParameterTypeForString(
							NewXMLUDFWizard.XML_SUMMARY_PAGE_CLOB,
							typesVector));	
				setXMLParamVarchar(false);						
			}
		} catch (Exception e) {
		}
		String length;
		if (rbVchar.getSelection()) {
			length = textVcharLen.getText();
			// The length is set only when XMLUdfUtil.valid accepts the text and Integer.valueOf
			// can parse it; otherwise the parameter keeps its default length.
			if (XMLUdfUtil.valid(length)) {
				try {
					parameter.setLength(Integer.valueOf(length));
				} catch (Exception e) {
				}
			}
		}
		else {
			length = textClobLen.getText();
			// The unit is taken from the selected combo item, which is one of the byte, kilobyte
			// or megabyte labels added in createInputParameter.
			String unit = comboClobUnit.getItem(comboClobUnit.getSelectionIndex());
			if (XMLUdfUtil.valid(length)) {
				try {
					parameter.setLength(Integer.valueOf(length));
				} catch (Exception e) {
				}
			}
			if (XMLUdfUtil.valid(unit)) {
				try {
					parameter.setUnit(unit);
				} catch (Exception e) {
				}
			}
		}
		// Added even when the datatype or length could not be set, so slot 0 is always refilled
		// after being cleared.
		params.add(0, parameter);		
	}
	
	public void setXMLParamVarchar(boolean isVchar){
		isVarchar = isVchar;
	}
	
	public boolean isInputXMLParamVarchar()
	{		
		return isVarchar;
	}
	
	
	/** 
	 * This is a SmartText event to check the diagnosis
	 */
	public void diagnosisChanged(DiagnosisEvent event) {	
		// The context is the Integer given to addDiagnosisListener. Example: an invalid VARCHAR
		// entry has index 1, so its flag is set, diagnoserFlags becomes nonzero and the page is
		// marked incomplete.
		boolean valid=event.isValueValid();
		Object context=event.getContext(this);
		int index=((Integer)context).intValue();		
		diagnoserFlags=SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags==0){
			// The flag comparison ignores `complete`; isPageComplete still checks both.
			setPageComplete(true);
			setErrorMessage(null);			
		} else {			
			setPageComplete(false);
			Diagnosis diag=event.getDiagnosis();
			if(diag!=null){
				showDiagnosis(diag);
			} else {
				// With no diagnosis attached, validatePage rebuilds the error message from the
				// current field values.
				validatePage();
			}
		}				
	}
	/** 
	 * To Check the Diagnosis value..
	 */
	protected void showDiagnosis(Diagnosis diag) {
		// A null diagnosis leaves the current error message unchanged.
		if (diag!=null){
			setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
		}
	}
	
	/**
	 * @return boolean
	 */
	public boolean canFlipToNextPage() {
		// Uses the overridden completion check, so the Next button follows both the field flags
		// and `complete`.
		return isPageComplete();
	}
	
	/**
	 * Because this override reads only diagnoserFlags and `complete`, the value passed to
	 * setPageComplete does not decide what this page reports. Those calls mainly make the wizard
	 * refresh its buttons.
	 */
	public boolean isPageComplete(){	
		if(diagnoserFlags==0 && complete){
			return true;
		}
		return false;
		
	}	
}
