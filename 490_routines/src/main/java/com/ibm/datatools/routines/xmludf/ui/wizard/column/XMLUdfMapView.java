/*
 * A resizable dialog for adding or editing one column of an XML user-defined function, with three
 * inputs: an XPath-style relative path, a SQL column name and a SQL type with length, unit,
 * precision and scale. The constructor stores the shared parameter list, the column being edited
 * and the owning column GUI. JFace then builds the dialog area, where createFields and initialize
 * fill the inputs, and after that builds the button bar. Edits to the path or name revalidate the
 * name through the shared parameter list, which enables or disables OK and Apply. OK commits the
 * inputs into the parameter, places it in the list and closes. Apply does the same, then starts a
 * fresh column in the same open dialog.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.column;

import com.ibm.datatools.common.id.ParameterID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.ISqlTypeGUIOwner;
import com.ibm.datatools.routines.core.ui.util.SqlTypeGUI;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class XMLUdfMapView extends TitleAreaDialog implements SelectionListener, ModifyListener, ISqlTypeGUIOwner {

	/**
	 * Set only here, so an added or edited column is always a column of a user-defined function.
	 */
	protected boolean restricted;
	protected ParameterType selectedType;
	protected DB2UserDefinedFunction theUDF;
	protected Composite parentFrame;
	protected int positionInVector;
	protected boolean cancelled;
	/**
	 * Created in createButtonsForButtonBar, which runs after the dialog area is built, so methods
	 * called during initialize find them still null and must check for that.
	 */
	Button btnApply;  
	Button btnOK;  
	Button btnCancel;  

    Composite composite;
    protected Label lName;
    protected Label lblRelPath;
    protected Label lSqlType;
    /**
     * No code here assigns these check boxes, so every use of them is guarded by a null check.
     */
    protected Button kBitData;
    protected Button kLocator;
 
	protected SqlTypeGUI sqlTypeGUI;
	protected String methodName = null;
	protected Parameter selectedParam;
	protected DB2Routine theRoutine;
	protected Vector<ParameterType> validParmTypes;

	protected int theOS = -1;

	protected String lang;
	
	protected int selectedIndex = -1;							// index into the parms vector
	protected int typeCol = 0;				// index into the parmType column
	protected int nameCol = 0;				// index into the parmName column
	protected boolean isUDF = false;
	
	/**
	 * Assigned only when the constructor receives a DB2UserDefinedFunction; otherwise it stays 0.
	 */
	protected int theMode;

	private SmartText textRelPath;
	private SmartText textName;
	
	RoutineParameter param;
	RoutineParameterUtil paramUtil;
	/**
	 * Supplies the table to refresh and the column-path index used by getColumnElement, and is
	 * told through addIndex each time a column is committed.
	 */
	XMLUdfColumnGUI paramGUI;
	
	/**
	 * Raw list whose entries are cast to String in getColumnElement.
	 */
	protected ArrayList colPaths;
	
	/**
	 * One-shot flag: createButtonsForButtonBar reads it once for the buttons' first state and then
	 * clears it, and while it is true changeSelection enables OK and Apply.
	 */
	boolean enableBtns = false;
	protected DatabaseDefinition dbDef;

	public XMLUdfMapView(RoutineParameterUtil paramUtil, RoutineParameter param, int positionInVector, Shell parentShell, int mode, int os, Object obj, String language, XMLUdfColumnGUI paramGUI, boolean enableBtns, DatabaseDefinition dbDef) {

		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.paramGUI = paramGUI;
		lang = language;
		theOS = os;
		this.param = param;
		this.paramUtil = paramUtil;
		this.positionInVector = positionInVector;
		this.enableBtns = enableBtns;
		this.dbDef = dbDef;
		
		// Clears isUDF before the type check below, so the flag reflects only the object passed to
		// this constructor.
		deleteAllSettings();

		// When obj is not a UDF, theRoutine stays null, so createFields never loads the valid
		// types and SqlTypeGUI receives a null type list.
		if (obj instanceof DB2UserDefinedFunction) {
			theRoutine = (DB2Routine) obj;
			theUDF = (DB2UserDefinedFunction) obj;
			isUDF = true;
			theMode = mode;
		}
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
      
        Composite da = (Composite)super.createDialogArea(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(da, "com.ibm.datatools.routines.xml_udf_addcolumn");
		GridLayout gl1 = new GridLayout();
		// Zero margins leave the inner composite's own layout to control the spacing.
		gl1.marginHeight = 0;
		gl1.marginWidth = 0;
		da.setLayout(gl1);

        // the composite to use as the base for the dialog.
        this.composite = new Composite(da, SWT.NONE);
		this.composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridLayout gridLayout = new GridLayout();
		// Each row is a label in one column and an input spanning the other two.
		gridLayout.numColumns = 3;
		this.composite.setLayout(gridLayout);

		// The fields must exist before initialize writes values into them.
		this.createFields();
				
		this.initialize();

		setTitle(composite.getShell(), theMode); 

		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent){
    	
    	GridLayout glParent = (GridLayout)parent.getLayout();
    	glParent.makeColumnsEqualWidth = false;

   	   	// Id 10 is a custom id that buttonPressed matches to run Apply; the placeholder label is
   	   	// replaced with the localized text on the next line.
   	   	btnApply = createButton(parent, 10, "Apply", false);
   	   	btnApply.setText(NewXMLUDFWizard.XML_FIELD_DEF_COLUMN_APPLY);
    	btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
    	btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    	
    	btnApply.setEnabled(false);
    	btnOK.setEnabled(false);

    	
	  	// Widens the bar only when its natural width exceeds both the old hint and the dialog's
	  	// current width. For example, hint 300, natural 420 and shell width 400 set the hint to
	  	// 420.
	  	int oldWidth = ((GridData)parent.getLayoutData()).widthHint;
	  	Point dim = parent.computeSize(-1, -1);
	  	int newWidth = dim.x;
	  	int compValue = parent.getParent().getSize().x;

	  	if (oldWidth<newWidth && newWidth>compValue)
	  	{
	  		((GridData)parent.getLayoutData()).widthHint = newWidth;
	  		parent.getParent().getSize().x = newWidth;
	  	}

	  	parent.getParent().layout(true);
	  	
	  	// An existing column can only be changed and closed, so Apply is shown only for a new
	  	// column.
	  	if (!param.isNewParameter()) {
	  		btnApply.setVisible(false);
	  	}
    	
		// The buttons start enabled only when the flag was set and both the name and the path hold
		// text.
		if (enableBtns && textName!=null && textName.getText().length()>0
				&& textRelPath!=null && textRelPath.getText().length()>0) {
	    	enableButtons(true);
		}
		else {
			enableButtons(false);
		}
		enableBtns = false;
    }
    
	protected void buttonPressed(int x) {	
		boolean successful = false;
		
		// commit always returns true, so OK always stores the column and closes the dialog.
		if (x == IDialogConstants.OK_ID) {
			successful = commit();
			cancelled = false;				
			if (successful) {
				if (param.isNewParameter()) {
					// Inserts right after the current row unless that row is last or the list is
					// empty, in which case it appends. With size 3, position 0 inserts at 1 and
					// position becomes 1; position 2 appends and becomes 3.
					if (!(positionInVector == paramUtil.size()-1 || paramUtil.size()==0)) {
						paramUtil.add(++positionInVector, param);
					}
					else {
						paramUtil.add(param);
						positionInVector++;
					}
				}
 				// Closes the dialog only after the parameter is in the list.
 				super.buttonPressed(x);
				paramGUI.addIndex();
				
			}
			
		}
		else if (x == 10) {
			//apply changes
			successful = commit();
			cancelled = false;				
			if (successful) {				 
				if (param.isNewParameter()) {
					// Both branches append. The position advances unless the append leaves exactly
					// one element, so on an empty list the position stays 0 and points at the new
					// column.
					if (!(positionInVector == paramUtil.size()-1 || paramUtil.size()==0)) {
						paramUtil.add(param);
						positionInVector++;
					}
					else {
						paramUtil.add(param);
						if (!(paramUtil.size()-1==0))
							positionInVector++;
					}
					
				}				
				// Replaces the committed parameter with a fresh new one, so the next Apply or OK
				// adds a separate column instead of editing the one just stored.
				param = new RoutineParameter(dbDef, "SQL", 7);
				param.setNewParameter(true);
				paramGUI.addIndex();
				
				// The next column path is loaded into both path and name, and the flag is raised
				// only while that happens.
				if (textName != null){
					enableBtns = true;
					String uniqueName = getColumnElement();
					textRelPath.setText(uniqueName);
					textRelPath.setEnabled(true);
					textName.setText(uniqueName);
					textName.setEnabled(true);
					enableBtns = false;
				}
				paramGUI.getTable().refresh();
			}
		}
		else if (x == IDialogConstants.CANCEL_ID) {
			// Records the cancel for isCancelled before the dialog closes.
			cancelled = true;
			super.buttonPressed(x);
		}
		
         
		

	}
	
	
    
    public void modifyText(ModifyEvent e)
    {
    	// Events arrive from the inner widgets of the SmartText fields, so the source is compared
    	// with getChild rather than the SmartText itself.
    	if (e.getSource().equals(textName.getChild()))
    	{
   			validateSqlName();
    	}
    	else if (e.getSource().equals(textRelPath.getChild()))
    	{
    		// Validation runs before the path is copied into the name, so it checks the name
    		// field's previous text. The copy then keeps the column name equal to the path the
    		// user typed.
    		validateSqlName();
    		textName.setText(textRelPath.getText());
    	}

    } 
   
    public void widgetDefaultSelected(SelectionEvent e) {}
    public void widgetSelected(SelectionEvent e) {}

	/**
	 * Returns false for a null button as well as for an unselected one.
	 */
	protected boolean isButtonSelected(Button button) {
		boolean selected = false;
		if (button != null && button.getSelection()) selected = true;
		return selected;
	}

	/**
	 * Sets enabled state, ignoring nulls.
	 */
	protected void setEnabledIfExists(Button button, boolean value) {
		if (button != null) button.setEnabled(value);
	}

	/**
	 * selectedType is null while the check boxes are adjusted and takes the new type only at the
	 * end.
	 */
	public void changeSelection(ParameterType type) {		
		selectedType = null;
		
		if (enableBtns)
			enableButtons(true);
		
		// Bit-data types enable the bit-data box and disable the locator box. The box's final
		// check state then follows the type's isForBitData through selectForBitDataCheckBox in
		// both branches.
		if (type.isForBitDataRequired()) {
			if (kLocator != null) kLocator.setEnabled(false);
			if (kBitData != null) {
				kBitData.setEnabled(true);
				kBitData.setSelection(false);
			}
			selectForBitDataCheckBox(type);
		} else {
			if (kBitData != null) {
				kBitData.setEnabled(false);
				kBitData.setSelection(false);
			}
			selectForBitDataCheckBox(type);
		}

		// Runs after the bit-data step, so a type that requires magnitude re-enables the locator
		// box even if it was disabled above.
		if (type.isMagnitudeRequired()) {
			if (kLocator != null) {
				kLocator.setEnabled(true);
				kLocator.setSelection(false);
			}
		} else {
			if (kLocator != null) {
				kLocator.setEnabled(false);
				kLocator.setSelection(false);
			}
		}

		selectedType = type;
	}
	
	public Composite getControl() {
		return composite;
	}


	/**
	 * Creates the path, name and SQL type fields.
	 */
  
    protected void createFields() {
        
        GridData gridData1 = new GridData();
        lblRelPath = new Label(composite,SWT.LEFT);
        lblRelPath.setText(NewXMLUDFWizard.XML_FIELD_DEF_COLUMN_XPATH);
        lblRelPath.setLayoutData(gridData1);
    	
        GridData gridData2 = new GridData();
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.horizontalSpan = 2;
        
        textRelPath = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER);
		textRelPath.setLayoutData(gridData2);
		textRelPath.addModifyListener(this);

        GridData gridData3 = new GridData();
        lName = new Label(composite,SWT.LEFT);
        lName.setText(NewXMLUDFWizard.XML_FIELD_DEF_COLUMN_NAME);
        lName.setLayoutData(gridData3);
    	
        gridData3 = new GridData();
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.horizontalSpan = 2;
        
        // The name is a SQL identifier that is never qualified. Its constraints take the label
        // text without the mnemonic as the field description, and the maximum catalog length for
        // the current database definition.
        textName = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
        SmartConstraints c = textName.getConstraints();
        c.setDescription(SmartUtil.stripMnemonic(lName.getText()));
		c.setDatabaseDefinition(dbDef);
		c.setSubtype("Parameter");
		c.setMaxLength(ParameterID.getMaxCatalogLength(dbDef));
		textName.setLayoutData(gridData3);
		textName.addModifyListener(this); 
        

        GridData gridData4 = new GridData();
        gridData4.verticalAlignment = GridData.BEGINNING;
		
        lSqlType = new Label(composite,SWT.LEFT);
        lSqlType.setText(RoutinesMessages.MAPVIEW_SQL);
        lSqlType.setLayoutData(gridData4);

        // Valid types come from the parameter's own database definition, not from the dbDef field.
        if(theRoutine!=null){
		    DatabaseDefinition dbDefinition = param.getDatabaseDefinition();
			validParmTypes = ParameterUtil.getValidParameters(dbDefinition);
	    }
        
        GridData gridData5 = new GridData();
        gridData5.horizontalSpan = 2;
        gridData5.horizontalAlignment = GridData.FILL;
        gridData5.grabExcessHorizontalSpace = true;
        
		sqlTypeGUI = new SqlTypeGUI(this.composite, SWT.NONE, this.paramUtil, validParmTypes, this);				 
		sqlTypeGUI.setLayoutData(gridData5);
		

    }


	public void deleteAllSettings() {
		isUDF = false;
	}


	/**
	 * The shell text is always the add title. Only the title area switches to the change title for
	 * an existing column. The mode argument is not read.
	 */
	protected void setTitle(Shell sh, int mode) {
		sh.setText(NewXMLUDFWizard.WZ_ADD_TITLE);
		if (param.isNewParameter())
			this.setTitle(NewXMLUDFWizard.WZ_ADD_TITLE);	
		else
			this.setTitle(NewXMLUDFWizard.XML_COLUMN_PAGE_CHANGE);
		
	}


	public boolean isCancelled() {
		return cancelled;
	}


	protected boolean commit()
	{
		
 		// With a type chosen, the data type is set together with the bit-data flag when that box
 		// exists; with no type, only the bit-data flag is updated.
 		ParameterType pType = sqlTypeGUI.getType();
 		
   		if (pType != null) {
			if (kBitData != null) 
				param.setDatatype(pType, kBitData.getSelection());
			else
				param.setDatatype(pType);
		}
		else {
   			if (kBitData != null) 
				param.setBitdata(kBitData.getSelection());
  		}
 		
 		// Name and path are stored trimmed, so surrounding spaces never reach the parameter.
 		if (textName != null)
 			param.setSqlName(textName.getText().trim());
 		
 		if (textRelPath != null)
 			param.setRelPath(textRelPath.getText().trim());
 		
				// Set column length:
		param.setLength(sqlTypeGUI.getLength());
		param.setUnit(sqlTypeGUI.getUnit());
				
		param.setPrecision(sqlTypeGUI.getPrecision());
		
		param.setScale(sqlTypeGUI.getScale());


	  	// No step here can fail, so callers never see false.
	  	return true;
	}


	public void showStatusInfo(String s) {
		MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_INFORMATION | SWT.OK);
		msgBox.setMessage(s);
		msgBox.open();
	}


	protected void initialize() {


		// A new column gets its path and name prefilled from the imported column paths (an empty
		// string when there are none) and defaults to the VARCHAR type found in validParmTypes.
		if (param.isNewParameter()) { 
	
			if (textName != null){
				enableBtns = true;
				String uniqueName = getColumnElement();
				textRelPath.setText(uniqueName);
				textRelPath.setEnabled(true);
				textName.setText(uniqueName);
				textName.setEnabled(true);
			}

			sqlTypeGUI.initialize();
			sqlTypeGUI.setType(ParameterUtil.getParameterTypeBySQLName(NewXMLUDFWizard.XML_SUMMARY_PAGE_VARCHAR, validParmTypes));
			
		}
		else {		

			if (textRelPath != null && param.getRelPath()!=null) textRelPath.setText(param.getRelPath());
			if (textName != null && param.getSqlName()!=null) textName.setText(param.getSqlName());
			
			if (sqlTypeGUI != null) {
				sqlTypeGUI.setType(param.getDatatype());
				
				// Types that require magnitude show the unit-based length together with the unit
				// index; other types show the plain length.
				if(param.getDatatype().isMagnitudeRequired())
					sqlTypeGUI.setLength(param.getUnitLength());
				else
					sqlTypeGUI.setLength(param.getLength());
				
				sqlTypeGUI.setUnit(param.getUnitIndex());
				sqlTypeGUI.setPrecision(param.getPrecision());
				sqlTypeGUI.setScale(param.getScale());

				if (kBitData != null) kBitData.setSelection(param.getBitdata());
			}
		}
	}

	protected void selectForBitDataCheckBox(ParameterType type) {
		if (type.isForBitData()) {
			if (kBitData != null) kBitData.setSelection(true);
		}
		else {
			if (kBitData != null) kBitData.setSelection(false);
		}
	}
 
	
	protected void validateSqlName()
	{
		String name = textName.getText();
		// The validation result and message are kept by paramUtil and read back through
		// isParamValid and getErrorMsg.
		paramUtil.isSqlNameValid(param, name);	

		enableButtons(paramUtil.isParamValid());
		
		String tempStr = RoutinesCoreUIMessages.PARAMETER_INVALID_NAME;
		tempStr = tempStr + "\n"; 
		
		// The generic invalid-name message followed by a newline is shown as the column-exists
		// message instead; any other message is shown unchanged.
		if (paramUtil.getErrorMsg().equals(tempStr))
			setErrorMessage(NewXMLUDFWizard.COLUMN_EXISTS);
		else
			setErrorMessage(paramUtil.getErrorMsg());
	}

	
	public void validateSqlType(){
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());
	}

	private void enableButtons(boolean valid)
	{
		if (btnApply!=null) 
			this.btnApply.setEnabled(valid);
    	if (btnOK!=null) 
    		this.btnOK.setEnabled(valid);
	
	}
	
	public void setErrorMessage(String s) {
		// An empty message becomes null, so the title area clears the error rather than showing a
		// blank one.
		if (s != null && s.length() == 0) s = null;
		super.setErrorMessage(s);
	}

	/**
	 * Filters validParmTypes in place, keeping only types whose SQL name matches the list below
	 * regardless of case, and returns that same vector.
	 */
	private Vector<ParameterType> getValidParmTypes()	{
		
		Vector<String> allowedTypes = new Vector<String>();
		allowedTypes.add("bigint");    //$NON-NLS-1$
		allowedTypes.add("character");    //$NON-NLS-1$
		allowedTypes.add("char");    //$NON-NLS-1$
		allowedTypes.add("clob");    //$NON-NLS-1$
		allowedTypes.add("date");    //$NON-NLS-1$
		allowedTypes.add("decimal");    //$NON-NLS-1$
		allowedTypes.add("graphic");    //$NON-NLS-1$
		allowedTypes.add("integer");    //$NON-NLS-1$
		allowedTypes.add("smallint");    //$NON-NLS-1$
		allowedTypes.add("time");    //$NON-NLS-1$
		allowedTypes.add("timestamp");    //$NON-NLS-1$
		allowedTypes.add("varchar");    //$NON-NLS-1$
		allowedTypes.add("vargraphic");    //$NON-NLS-1$
		allowedTypes.add("real");    //$NON-NLS-1$
		allowedTypes.add("double");    //$NON-NLS-1$

		if (validParmTypes != null)	{
			// Iterates backwards so that removing an element never shifts an index not yet
			// visited. For example, with BLOB and INTEGER, index 1 (INTEGER) is kept and index 0
			// (BLOB) is removed.
			for (int parmTypes = validParmTypes.size() - 1; parmTypes >= 0; parmTypes--) {
				String typeName = ((ParameterType)validParmTypes.elementAt(parmTypes)).getSqlTypeName();
				boolean isAllowed = false;
				for (int allowedParmTypes = 0; allowedParmTypes < allowedTypes.size(); allowedParmTypes++) {
					if (typeName.equalsIgnoreCase(allowedTypes.elementAt(allowedParmTypes)))
					{	isAllowed = true;
						break;
					}
				} 

				if (!isAllowed) {
					validParmTypes.remove(parmTypes);    
				}
			}		
		}

		return validParmTypes;
	}	
	
	
	
	/**
	 * Reflects the position updates made by OK and Apply.
	 */
	public int getActualRow()
	{
		return positionInVector;
	}
	
	/**
	 * Returns the column path at the GUI's current index, but only when the document page imports
	 * XML.
	 */
	public String getColumnElement()
	{
		String colElement = "";
		
		if (paramGUI.getParent().getDocDescPage().isImportXML())
		{
			colPaths = paramGUI.getParent().getDocDescPage().getColumnPaths();
			
			int index = paramGUI.getIndex();
						
			// The path is used only when the list holds more than one entry and the index is in
			// range; otherwise the result stays "". For example, with paths a, b and c, index 1
			// gives b and index 3 gives "".
			if (colPaths!=null && colPaths.size()>1)
				if (index<colPaths.size())
					colElement = (String) colPaths.get(index);
		}
		
		return colElement;
	}
}
