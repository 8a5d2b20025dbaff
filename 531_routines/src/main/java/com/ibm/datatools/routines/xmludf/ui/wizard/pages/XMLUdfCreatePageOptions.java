/*
 * Builds and runs the XML UDF options wizard page, where the user can ask for an XSL
 * transformation input parameter (VARCHAR or CLOB with a length) and for the column definitions to
 * be saved to a file. Checkbox, radio, combo and text events go to handleEvent and modifyText,
 * which enable or disable the dependent controls and store choices in the shared wizard assist.
 * They also insert or replace the XSL parameter at index 1 of the wizard's parameter vector.
 * Validity comes from three sources: the length checks, recorded in complete; per-field diagnosis
 * bits in diagnoserFlags; and the two selection flags. isPageComplete combines them, and
 * validatePage turns a failure into an error message.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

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
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 *
 * Wizard page with the XML UDF options: an optional XSL transformation
 * input parameter (VARCHAR or CLOB) and saving the column definitions to a file.
 *
 */
public class XMLUdfCreatePageOptions extends XMLUdfCreatePage implements Listener, ModifyListener, DiagnosisListener {
	
  protected Composite control; 
  /**
   * Routine language read from the wizard assist's "sLanguage" detail when the controls are built.
   */
  protected String lang;
  
  protected DB2UserDefinedFunction theUDF;
  protected boolean validLength = true;
  /**
   * Records whether the last parameter built by addXSLDocInputParameter was given the VARCHAR
   * type; read back through isInputXMLParamVarchar.
   */
  protected boolean isVarchar = false;
  
  private Button checkPerfXSLTransform,
  checkSavePathColDefn,
  rbClob, 
  rbVchar,
  browseFile;
  
  private Label lblClobLen, 
  lblClobUnit,
  lblVcharLen,
  lblFileName;
  
  private SmartText textClobLen,
  textVcharLen,
  textFileName;
  
  private Combo comboClobUnit;
  
  private Group grpInputParameter;
  
  protected FileDialog fdFileName;
  
  private RoutineParameterUtil params = null;
  /**
   * The XSL input parameter most recently inserted at index 1 of params; rebuilt on every call to
   * addXSLDocInputParameter.
   */
  RoutineParameter parameter;
  
  private Vector typesVector;

  /**
   * Next diagnosis index to hand out; each SmartText registered with addDiagnosisListener takes
   * the current value and increments it, so indexes follow creation order.
   */
  protected int context = 0;
  /**
   * Bit set of fields whose diagnosis is currently invalid, indexed by the context value given at
   * registration; zero means no field reports a problem.
   */
  protected int diagnoserFlags = 0;
  
  /**
   * Outcome of the most recent length check in handleEvent or modifyText; false makes
   * isPageComplete fail while an option is selected.
   */
  protected boolean complete = true;
  /**
   * xslSelected and saveFileSelected mirror the two checkboxes and are set only in handleEvent;
   * while both are false the page counts as complete whatever the other state is.
   */
  protected boolean xslSelected = false;
  protected boolean saveFileSelected = false;
  
  public XMLUdfCreatePageOptions(String parmPageName, DB2UserDefinedFunction udf)
  {
    super(parmPageName);
    // Runs before any widget exists; it works only because both selection flags start false, so
    // isPageComplete returns true and validatePage skips every widget access.
    setPageComplete(validatePage());
    theUDF = udf;
  }

  public void createControl(Composite parent) {
	  
    setTitle(NewXMLUDFWizard.XML_OPTIONS_PAGE_TITLE);
    setDescription(NewXMLUDFWizard.XML_OPTIONS_PAGE_DESC4);
    XMLUdfCreateWizardAssist guide = (
  		  XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
    // Reads the language from the wizard assist.
    lang = (String) guide.getDetail("sLanguage");
//	 create the composite 
    control = new Composite(parent, SWT.NONE);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.xml_udf_options");
      
    // Define and set the group layout for the top group
    GridLayout gl = new GridLayout();
    gl.numColumns = 1; 
    control.setLayout(gl);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    // XSL checkbox; its Selection event drives enabling of the whole input parameter group below.
    checkPerfXSLTransform = new Button(control, SWT.CHECK);
    checkPerfXSLTransform.setText( NewXMLUDFWizard.XML_XSLINPUT_PAGE_XSL_TRANSFORM);
    checkPerfXSLTransform.setLayoutData(gd);
    checkPerfXSLTransform.addListener(SWT.Selection,this);
    
    // Built before the file name field, so the CLOB and VARCHAR length fields take diagnosis
    // indexes 0 and 1 and the file name field takes 2.
    createInputParameter(control);
    
    checkSavePathColDefn = new Button(control, SWT.CHECK);
    checkSavePathColDefn.setText( NewXMLUDFWizard.XML_OPTIONS_PAGE_SAVE_DEFINITION);
    checkSavePathColDefn.setLayoutData(gd);
    checkSavePathColDefn.addListener(SWT.Selection,this);
    
    Composite fileName = new Composite(control, SWT.NONE);
    gl = new GridLayout();
    gl.numColumns = 3; 
    gl.marginWidth = 20;   
    fileName.setLayout(gl);
    fileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    lblFileName = new Label(fileName, SWT.NONE);
    lblFileName.setText(NewXMLUDFWizard.XML_OPTIONS_PAGE_FILENAME);
    lblFileName.setEnabled(false);
    textFileName = 
    	SmartFactory.createSmartText(fileName, SWT.SINGLE|SWT.BORDER, SmartConstants.OS_FILENAME_PATHEXISTS);
    textFileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    textFileName.setEnabled(false);
    
    SmartConstraints cFName = textFileName.getConstraints();
    cFName.setDescription(SmartUtil.stripMnemonic(lblFileName.getText()));
    textFileName.addDiagnosisListener(this, new Integer(context++));
    textFileName.addModifyListener(this);
    // The modify listener is already attached, so this setText reaches modifyText; the empty text
    // stores no file name and only revalidates the page.
    textFileName.setText("");
    browseFile = new Button(fileName, SWT.PUSH);
    browseFile.setText(RoutinesMessages.MQ_UDF_BROWSE);
    browseFile.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    browseFile.addListener(SWT.Selection, this);
    // File name label, text and browse button stay disabled until the save checkbox is checked.
    browseFile.setEnabled(false);
	
    setControl(control);
  }
  
  public Control getControl() {
    return control;
  }
  
  public Composite getComposite() {
    return control;
  }
  
  /**
   * Checks fields only when isPageComplete reports the page as incomplete; otherwise it clears the
   * error and returns true. When checking, the XSL length field for the chosen radio comes first,
   * then the file name. The first failure shows its diagnosis or PARAMETER_INVALID_LENGTH and
   * returns false. For example, after modifyText sets complete to false for a bad VARCHAR length,
   * this method reaches the VARCHAR branch and sets the length error message.
   */
  public boolean validatePage() { 
    setErrorMessage(null);
    if (!isPageComplete()){
	if (isCheckPerfXSLTransformSelected()) //xsl doc
        {
    	
    	  if (rbClob != null && rbClob.getSelection())
    	  {
    		  if (textClobLen != null)
    		  {
    			  // A field whose SmartText constraints fail is reported with its own diagnosis
    			  // before the length rule is applied.
    			  if (!textClobLen.isValueValid())
    			  {  
    				  Diagnosis diagnosis = textClobLen.getDiagnosis();
    				  showDiagnosis(diagnosis);
    				  return false;
    			  }
    			  // we should validate the length here:
    			  if ( !XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText()) )
    			  {
    				  setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
      				  return false;
    			  }
    		  }
    	  }
    	  else if (rbVchar != null && rbVchar.getSelection())
    	  {
    		  if (textVcharLen != null)
    		  {
    			  if (!textVcharLen.isValueValid())
    			  {  
    				  Diagnosis diagnosis = textVcharLen.getDiagnosis();
    				  showDiagnosis(diagnosis);
    				  return false;
    			  }
    			  // we should validate the length here:
    			  if ( !XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null) )
    				  {
      				  setErrorMessage(RoutinesCoreUIMessages.PARAMETER_INVALID_LENGTH);
    					  return false;
    				  }
    		  }
    	  }
        }
	
    // The file name is checked only while the save checkbox is set; a disabled field never blocks
    // the page.
    if (isSaveColDefinitionsSelected())
    {
    	if (textFileName != null)
    	{
	    	  if (!textFileName.isValueValid())
			  {  
				  Diagnosis diagnosis = textFileName.getDiagnosis();
				  showDiagnosis(diagnosis);
				  return false;
			  }

    	}
    }
    
    }
    return true;
  }
  
  @Override
  public void setVisible(boolean visible)
  {
    // Recomputes completeness each time the page is shown or hidden, so the wizard buttons match
    // the current state of the fields.
    setPageComplete(validatePage());
    super.setVisible(visible);
  }
  
  public boolean isCurrent()
  {
    return this.isCurrentPage();
  }
  
  /**
   * Builds the input parameter group. Every control starts disabled, and VARCHAR is preselected
   * with a default length of 1024. The CLOB alternative defaults to length 1 in kilobytes.
   */
  public void createInputParameter(Composite parent) {
	    grpInputParameter =  new Group(parent, SWT.NONE);
	    grpInputParameter.setText( NewXMLUDFWizard.XML_XSLINPUT_PAGE_PARM_TYPE);
	    GridLayout gl = new GridLayout();
	    gl.numColumns = 1; 
	    grpInputParameter.setLayout(gl);
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	    grpInputParameter.setLayoutData(gd);	

	    rbClob = new Button(grpInputParameter, SWT.RADIO);
	    rbClob.setText( NewXMLUDFWizard.XML_OPTIONS_PAGE_CLOB);
	    rbClob.addListener(SWT.Selection,this);
	    rbClob.setEnabled(false);
	    
	    Composite clobText = new Composite(grpInputParameter,SWT.NONE);
	    gl = new GridLayout();
	    gl.numColumns = 4; 
	    gl.marginWidth = 20;   
	    clobText.setLayout(gl);
	    clobText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    lblClobLen = new Label(clobText,SWT.NONE);
	    lblClobLen.setText(NewXMLUDFWizard.XML_OPTIONS_PAGE_CSIZE);
	    lblClobLen.setEnabled(false);
	    textClobLen = SmartFactory.createSmartText(clobText,SWT.SINGLE|SWT.BORDER);
	    textClobLen.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    // The text is set before the modify listener is attached, so this default does not trigger
	    // modifyText.
	    textClobLen.setText("1");
	    textClobLen.setEnabled(false);
	    SmartConstraints cClen = textClobLen.getConstraints();
	    cClen.setDescription(SmartUtil.stripMnemonic(lblClobLen.getText()));
	    textClobLen.addDiagnosisListener(this, new Integer(context++));
	    textClobLen.addModifyListener(this);
	    
	    lblClobUnit = new Label(clobText,SWT.NONE);
	    lblClobUnit.setText(NewXMLUDFWizard.XML_OPTIONS_PAGE_UNIT);      
	    lblClobUnit.setEnabled(false);	    
	    // Read-only, so the unit can only be one of the three magnitude strings added below.
	    comboClobUnit = new Combo(clobText, SWT.DROP_DOWN | SWT.READ_ONLY);
	    comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_BYTE);
	    comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE);
	    comboClobUnit.add(RoutinesCoreMessages.PARAMETER_MAGNITUDE_MBYTE);
	    comboClobUnit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    // On a read-only combo this selects the matching item, which gives addXSLDocInputParameter
	    // a valid selection index when it reads the unit.
	    comboClobUnit.setText(RoutinesCoreMessages.PARAMETER_MAGNITUDE_KBYTE);
	    comboClobUnit.setEnabled(false);
	    comboClobUnit.addListener(SWT.Selection, this);
	    
	    rbVchar = new Button(grpInputParameter, SWT.RADIO);
	    rbVchar.setText( NewXMLUDFWizard.XML_OPTIONS_PAGE_VARCHAR);
	    rbVchar.setSelection(true);
	    rbVchar.addListener(SWT.Selection,this);
	    rbVchar.setEnabled(false);
	    
	    gl = new GridLayout();
	    gl.numColumns = 2; 
	    gl.marginWidth = 20;   
	    Composite vcharText = new Composite(grpInputParameter,SWT.NONE);
	    vcharText.setLayout(gl);
	    vcharText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));	    
	    lblVcharLen = new Label(vcharText,SWT.NONE);
	    lblVcharLen.setText(NewXMLUDFWizard.XML_OPTIONS_PAGE_SIZE);
	    lblVcharLen.setEnabled(false);
	    textVcharLen = SmartFactory.createSmartText(vcharText,SWT.SINGLE|SWT.BORDER);
	    textVcharLen.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    // As with the CLOB field, the default is set before the listener is attached, so it raises
	    // no modify event.
	    textVcharLen.setText("1024");
	    textVcharLen.setEnabled(false);
	    // The constraints are taken from the VARCHAR text, so the description given here names the
	    // VARCHAR field.
	    SmartConstraints cVlen = textVcharLen.getConstraints();
	    cVlen.setDescription(SmartUtil.stripMnemonic(lblVcharLen.getText()));
	    textVcharLen.addDiagnosisListener(this, new Integer(context++));
	    textVcharLen.addModifyListener(this);
	    
  }
  
  /**
   * HandleEvent is a required feature of an implementation of Listener.
   * Each control that has a Listener must have an case defined here. 
   * @param source is the event source.
   */
  public void handleEvent(Event source) {

	// valid carries the length check result for this event; validate is cleared only by the save
	// checkbox, which skips the length handling at the end.
	boolean valid = true;
	boolean validate = true;
    if(source.widget == checkPerfXSLTransform)
    {
      boolean selected = checkPerfXSLTransform.getSelection();
      // Checking the XSL option always resets the choice to VARCHAR, so the CLOB branch of the
      // length check below is never taken here.
      if(selected)
      {
    	  rbClob.setEnabled(true);
	      rbVchar.setEnabled(true);
	      rbClob.setSelection(false);
	      rbVchar.setSelection(true);
	      lblVcharLen.setEnabled(true);
	      textVcharLen.setEnabled(true);
		  XMLUdfCreateWizardAssist guide = 
		  			(XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
		 		guide.putDetail("Selected", "Selected");
		  		guide.putDetail("sXSL_input_param", "VARCHAR");
		  		// The parameter is added here and again by the common code after the branches; the
		  		// second call replaces the first, because addXSLDocInputParameter removes index 1
		  		// when the vector holds two entries.
		  		this.addXSLDocInputParameter();
		  		xslSelected = true;
		  		// we should validate the length here:
		  		if (rbClob.getSelection()){
		  			valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
		  		} else if (rbVchar.getSelection()){
		  			valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null);
		  		}
      }
      else
      {
    		  rbClob.setEnabled(false);
    		  rbVchar.setEnabled(false);
    		  lblVcharLen.setEnabled(false);
    		  textVcharLen.setEnabled(false);
		      lblClobLen.setEnabled(false);
		      textClobLen.setEnabled(false);  
		      lblClobUnit.setEnabled(false);
		      comboClobUnit.setEnabled(false);
	  			// Unchecking removes the parameter at index 1. The common code below then sets
	  			// complete to true and adds nothing, because the checkbox is now clear.
	  			this.removeXSLDocInputParameter();
	  			xslSelected = false;
      }
    }
    else if(source.widget == checkSavePathColDefn)
    {
      boolean selected = checkSavePathColDefn.getSelection();
      if(selected)
      {
        lblFileName.setEnabled(true);
        textFileName.setEnabled(true);
        browseFile.setEnabled(true);
        XMLUdfCreateWizardAssist guide = 
  			(XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
 		guide.putDetail("Selected", "Selected");
 		saveFileSelected = true;
 		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, 0, !textFileName.isValueValid());
      }
      else
      {
        lblFileName.setEnabled(false);
        textFileName.setEnabled(false);
        browseFile.setEnabled(false);
        saveFileSelected = false;
        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, 0, false);
      }
      // Saving to a file has no length rule, so complete is left as it was and only the page is
      // revalidated.
      validate = false;
    }
    else if(source.widget == rbClob)
    {
	      lblClobLen.setEnabled(true);
	      textClobLen.setEnabled(true);  	
	      lblClobUnit.setEnabled(true);
	      comboClobUnit.setEnabled(true);
	      lblVcharLen.setEnabled(false);
	      textVcharLen.setEnabled(false);
		  XMLUdfCreateWizardAssist guide = 
		  			(XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
		  		// Records the CLOB choice in the assist, then checks the CLOB length with its
		  		// unit.
		  		guide.putDetail("sXSL_input_param", "CLOB");
	  		// we should validate the length here:
	  		valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
    }
    else if(source.widget == rbVchar)
    {
	      lblVcharLen.setEnabled(true);
	      textVcharLen.setEnabled(true);
	      lblClobLen.setEnabled(false);
	      textClobLen.setEnabled(false);  
	      lblClobUnit.setEnabled(false);
	      comboClobUnit.setEnabled(false);
		  XMLUdfCreateWizardAssist guide = 
		  			(XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
		  		// Records the VARCHAR choice in the assist, then checks the VARCHAR length, which
		  		// has no unit.
		  		guide.putDetail("sXSL_input_param", "VARCHAR");
	  		// we should validate the length here:
	  		valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null);
    }
    else if(source.widget == browseFile)
    {
      // The dialog is opened in SWT.SAVE mode, so a new file name can be chosen.
      // The filter path is seeded with the whole current text, not just its folder.
      fdFileName = new FileDialog(getShell(), SWT.SAVE);
        // The dialog is prefilled only when the field is non-empty.
        String fileLocation = this.textFileName.getText();
        if ((fileLocation != null) && (fileLocation.length() > 0))
        {
        	fdFileName.setFileName(fileLocation);
        	fdFileName.setFilterPath(fileLocation);
        }
        String fname = fdFileName.open();
        // A cancelled dialog returns null and a blank name is ignored, so the field keeps its old
        // text; a real name goes through setText, which calls modifyText.
        if ((fname != null) && (fname.trim().equals("") == false))
        {
           fileLocation = fname;
          this.textFileName.setText(fileLocation);
        }
  }
  else if (source.widget == comboClobUnit)
  {
  	// Changing the unit alone can make the CLOB length valid or invalid, so the check is repeated.
  	valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
  }
    
    // After a successful length check the XSL parameter is rebuilt from the current controls, but
    // only while the XSL option is checked. An invalid length instead marks the page incomplete,
    // and validatePage then supplies the error text.
    if (validate){
    	if (valid)
		  {
			  if ( this.isCheckPerfXSLTransformSelected() )
			  {
				  this.addXSLDocInputParameter();
			  }
			  complete = true;
			  setPageComplete(validatePage());
		  }
		  else
		  {
			  complete = false;
			  setPageComplete(validatePage());
		  }

    } else{
    	setPageComplete(validatePage());
    }
  }
  
  	
  /**
   * Both selection getters read the widgets directly, so they need createControl to have run.
   */
  public boolean isSaveColDefinitionsSelected()
  {
    return checkSavePathColDefn.getSelection();
  }

  public boolean isCheckPerfXSLTransformSelected()
  {
    return checkPerfXSLTransform.getSelection();    
  }

  /*
   * get filename specified via XML save definitions option
   */
  public String getFilename(){
	 // Returns the raw field text, which may be empty or may not yet pass the path constraint.
	 return textFileName.getText();
  }  
  
/**
 * Length edits are checked at once. A valid length rebuilds the XSL parameter and sets complete;
 * an invalid one clears complete. A non-empty file name is copied to the assist as
 * "sSave_file_name", while clearing the field leaves the previously stored name in place. Every
 * edit ends with the page being revalidated.
 */
public void modifyText(ModifyEvent e)
{
		// The listener is attached to the SmartText wrappers, but events come from their inner
		// child controls, so each source is compared with getChild().
		if( ( e.getSource().equals(textClobLen.getChild()) ) ||
		    ( e.getSource().equals(textVcharLen.getChild()) )  )
		{
			boolean valid = false;
		  if ( e.getSource() == textClobLen.getChild() )
		  {
		  	valid = XMLUdfUtil.isLengthValid(textClobLen.getText(), false, comboClobUnit.getText());
		  }
		  else if (e.getSource() == textVcharLen.getChild())
		  {
		  	valid = XMLUdfUtil.isLengthValid(textVcharLen.getText(), true, null); 
		  }
			if (valid)
			{
			  addXSLDocInputParameter();
			  complete = true;
			  setPageComplete(validatePage());
			}
			else
			{
				complete = false;
				setPageComplete(validatePage());
			}
		}
    
	  else if( e.getSource().equals(textFileName.getChild()) 
	      && !textFileName.getText().equals("") )
	  {
	    XMLUdfCreateWizardAssist guide = 
			(XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
		guide.putDetail("sSave_file_name", textFileName.getText());
	  }
		setPageComplete(validatePage());
}

public void initPageOptions(DB2UserDefinedFunction udf)
{
	theUDF = udf;
    setPageComplete(validatePage());
}

/**
 * Keeps the XSL parameter at index 1 of the wizard's parameter vector. An existing entry there is
 * removed first, only when the vector holds exactly two entries, so repeated calls replace rather
 * than duplicate. The new parameter's type follows the selected radio, its length comes from the
 * matching text, and a CLOB also gets the combo unit. Inserting at index 1 needs at least one
 * entry already in the vector, or Vector.add throws.
 */
public void addXSLDocInputParameter()
{
	params = ((XMLUdfCreateWizard) getWizard()).getParameter();
	if (params.size() == 2)
		params.removeElementAt(1);
	IConnectionProfile profile = ((XMLUdfCreateWizard) getWizard()).getConnectionProfile();
	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	parameter = new RoutineParameter( dbDef, "SQL", 7 );
	// The list of parameter types valid for this database is looked up by name to get the VARCHAR
	// or CLOB type.
	typesVector = ParameterUtil.getValidParameters(dbDef);
	parameter.setSqlName(NewXMLUDFWizard.XML_XSLINPUT_PAGE_PARM_NAME);
	// If the type lookup throws, the exception is swallowed, the parameter is still inserted
	// without a type, and isVarchar keeps its previous value.
	try {
		if (this.rbVchar.getSelection())
		{
			parameter.setDatatype(XMLUdfUtil.getParameterTypeForString(NewXMLUDFWizard.XML_SUMMARY_PAGE_VARCHAR, typesVector));
			setXMLParamVarchar(true);
		}
		else
		{
			parameter.setDatatype(XMLUdfUtil.getParameterTypeForString(NewXMLUDFWizard.XML_SUMMARY_PAGE_CLOB, typesVector));
			setXMLParamVarchar(false);
		}
	} catch (Exception e1) {
		// the data type is left unset
	}
	if (this.rbVchar.getSelection())
	{
		String length = textVcharLen.getText();
		// The length is parsed only when XMLUdfUtil.valid accepts the text; a parse failure leaves
		// the length unset instead of stopping the insert.
		if (XMLUdfUtil.valid(length))
		{
			try {
				parameter.setLength(Integer.valueOf(length));
			} catch (Exception e) {
				// the length is left unset
			}
		}
	}
	else
	{
		String length = textClobLen.getText();
		// The unit is taken from the combo's selected item, which the read-only combo keeps as one
		// of its three strings.
		String unit = comboClobUnit.getItem(comboClobUnit.getSelectionIndex());
		if (XMLUdfUtil.valid(length))
		{
			try {
				parameter.setLength(Integer.valueOf(length));
			} catch (Exception e) {
				// the length is left unset
			}
		}

		if (XMLUdfUtil.valid(unit))
		{
			try {
				parameter.setUnit(unit);
			} catch (Exception e) {
				// the unit is left unset
			}
		}
	}
	params.add(1,parameter);
}


/**
 * Reverses addXSLDocInputParameter under the same rule: index 1 is removed only when the vector
 * holds exactly two entries.
 */
public void removeXSLDocInputParameter()
{
	int size;
	params = ((XMLUdfCreateWizard) getWizard()).getParameter();
	size = params.size();
	if (size == 2)
		params.removeElementAt(1);
}


public void setXMLParamVarchar(boolean isVchar)
{
	isVarchar = isVchar;
}

public boolean isInputXMLParamVarchar()
{
	return isVarchar;
}

/**
 * Called by each SmartText registered in createControl. The event's context is the index handed
 * out at registration, and that bit in diagnoserFlags is set when the value is invalid or cleared
 * when it is valid. Once every bit is clear the page is marked complete straight away, without
 * consulting complete or the selection flags.
 */
public void diagnosisChanged(DiagnosisEvent event)
{
	boolean valid = event.isValueValid();
	Object context = event.getContext(this);
	int index = ((Integer) context).intValue();
	diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
	if (diagnoserFlags == 0) { // We're valid!
		setPageComplete(true);
		setErrorMessage(null);
	} else {
		setPageComplete(false);
		Diagnosis diag = event.getDiagnosis();
		if (diag != null)
			showDiagnosis(diag);
		else
			validatePage();
	}
}

protected void showDiagnosis(Diagnosis diag)
{
	if (diag != null)
		setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
}

/**
 * Moving to the next page depends only on this page's own completeness.
 */
public boolean canFlipToNextPage()
{
	return isPageComplete();
}

public boolean isPageComplete()
{
	// Example: with the XSL option checked, complete true and diagnoserFlags 0, the page is
	// complete; a set diagnosis bit or complete false makes it incomplete. With both options
	// unchecked it is always complete, even if stale bits remain in diagnoserFlags.
	if ((diagnoserFlags == 0   && complete && (xslSelected || saveFileSelected)) || (!xslSelected && !saveFileSelected)) 
		return true;
	else
		return false;
}

}
