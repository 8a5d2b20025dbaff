/*
 * Edits one column's SQL type in a modal dialog. The constructor parses a DB2 type string such as
 * "VARCHAR(30)" into a type name, length, precision, scale and FOR BIT DATA flag. createDialogArea
 * then builds a two-column grid of widgets seeded from those values, and updateDialog with
 * changeSelection enables only the inputs the selected type uses. The three numeric fields report
 * validity through diagnosisChanged, which keeps OK disabled while any of them is invalid. On OK
 * the entered length, precision and scale are clamped and written into mySQLType, which callers
 * read back through getSQLTypeSignature alongside isForBitData.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for editing an OLE DB column definition.
 */


public class OLEDBFieldDefView extends org.eclipse.jface.dialogs.Dialog implements DiagnosisListener {
	/**
	 * Current type name: set by parseColumnType, then replaced by the combo text on each
	 * selection, and passed to updateDialog to choose the combo entry and the enabled fields.
	 */
	private String columnName;
	private String columnType;
	/**
	 * columnLength, precision and scale only seed the text widgets; they stay empty unless
	 * parseColumnType found values, and they are not updated later, because okPressed reads the
	 * widgets directly.
	 */
	private String columnLength = "";
	private String unit = "";
	private String precision = "";
	private String scale = "";
	/**
	 * Flag kept as the string "true" or "false". It is set by getDB2TypeLength and by the checkbox
	 * listener, and isForBitData compares it ignoring case.
	 */
	private String forBit = "false";
	private java.util.List rowData = new java.util.ArrayList(7); 
	/**
	 * Replaced on each type change, in parseColumnType, createColumnTypeCombo and changeSelection.
	 * okPressed writes size, precision and scale into whichever instance is current at that
	 * moment.
	 */
	private com.ibm.datatools.routines.oledb.util.SQLType mySQLType;
	private Combo myColumnTypeCombo;
	private com.ibm.datatools.common.ui.controls.SmartText myLengthText;
	private Combo myUnitCombo;
	private com.ibm.datatools.common.ui.controls.SmartText myPrecisionText;
	private com.ibm.datatools.common.ui.controls.SmartText myScaleText;
    private org.eclipse.swt.widgets.Button myForBitButton;
    private org.eclipse.swt.widgets.Label myLengthLabel;
    private org.eclipse.swt.widgets.Label myPrecisionLabel;
    private org.eclipse.swt.widgets.Label myScaleLabel;
    private org.eclipse.swt.widgets.Label myUnitLabel;
    
	/**
	 * Hands out diagnosis context indexes in build order: length gets 0, precision 1 and scale 2
	 * when createDialogArea runs in its normal sequence.
	 */
	private int context = 0;
	/**
	 * Combined invalid state of the fields, keyed by those indexes. Zero means no field currently
	 * reports an invalid value, and only then is OK enabled.
	 */
	private int diagnoserFlags = 0;
	private final String forBitData = com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_MAPPING_PAGE_FORBITDATA; 
    private final static int DEFAULT_WIDTH=150;
    /**
     * Upper bound applied to the entered length in okPressed.
     */
    private final static int LENGTH_CAP_SIZE=32768;
    private final static String TRUE="true";
    private final static String FALSE="false";
    
	
	/**
	 * Constructor.
	 */
	public OLEDBFieldDefView(Shell shell, String columnName, String columnType) {
		super(shell);
		this.columnName = columnName;
		// Parsing runs before any widget exists, so it only fills the string fields that the
		// create methods later copy into the widgets.
		parseColumnType(columnType);

	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.WZ_CHANGE_TITLE); 
	}

	/**
	 * @see Dialog#createDialogArea(Composite)
	 */
	public org.eclipse.swt.widgets.Control createDialogArea(org.eclipse.swt.widgets.Composite parent) {
		final Composite control = new org.eclipse.swt.widgets.Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		control.setLayout(layout);

		//1-create column name label and editable text.
        createColumnNameLabel(control);
        createColumnNameText(control);
        
		//2-create column type label and combo box.
        createColumnTypeLabel(control);
        createColumnTypeCombo(control);
        
        //3-create length label and text
        createLengthLabel(control);
        createLengthText(control);
        
        //4-craete unit label and combo box
        createUnitLabel(control);
        createUnitCombo(control);
        
        //5-create precision label and text
        createPrecisionLabel(control);
        createPrecisionText(control);
        
        //6-create Scale label and Text
        createScaleLabel(control);
        createScaleText(control);
        
        //7-create forBitdata label and checkbox
        createForBitCheckBox(control);
        
        
        // Must run after every widget is created, because changeSelection enables or disables all
        // of them and would reach null fields if called earlier.
        updateDialog();        
		return control;
	}

	/**
	 * @see Dialog#getInitialSize()
	 */
	protected org.eclipse.swt.graphics.Point getInitialSize() {
		Point p = new Point(300,300);
		return p;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		org.eclipse.swt.widgets.Button button = getButton(IDialogConstants.OK_ID);
		// JFace builds the dialog area before the button bar, so diagnosis events raised while the
		// fields were filled found no OK button. Its first enabled state is therefore taken here
		// from the flags gathered so far.
		if (button != null) button.setEnabled(diagnoserFlags == 0);
	}




	/**
	 * Parses a DB2 type string into the SQL type, its length, precision and scale.
	 * 
	 * @param db2Type the DB2 type string
	 */
	protected void parseColumnType(String db2Type) {
		// Each test is a prefix match and they run in order. "TIMESTAMP" also starts with "TIME",
		// hence the exclusion on the TIME branch, and a string such as "CHARACTER(5)" lands in the
		// CHAR branch. Matching is case-sensitive because the literals are already upper case.
		if ( db2Type.startsWith("CHAR".toUpperCase()) ) {			
			mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("CHAR"); 
			columnType = "CHAR";
            columnLength = getDB2TypeLength(db2Type);    
            
        }else if (db2Type.startsWith("VARCHAR".toUpperCase())) {
			mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("VARCHAR");	
	        columnType = "VARCHAR";	                	        
            columnLength = this.getDB2TypeLength(db2Type);   
            
        }else if (db2Type.startsWith("LONG VARCHAR".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("LONG VARCHAR");	
            columnType = "LONG VARCHAR";            
            columnLength = this.getDB2TypeLength(db2Type);
            
        }else if (db2Type.startsWith("CLOB".toUpperCase()))  {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("CLOB");
            columnType = "CLOB";
            columnLength = getDB2TypeLength(db2Type);        
                	        
        }else if (db2Type.startsWith("BLOB".toUpperCase()))  {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("BLOB");
            columnType = "BLOB";
            columnLength = this.getDB2TypeLength(db2Type);
            
        }else if (db2Type.startsWith("SMALLINT".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("SMALLINT");
            columnType = "SMALLINT";
            
        }else if (db2Type.startsWith("INT".toUpperCase()) || db2Type.startsWith("INTEGER".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("INTEGER");
            columnType = "INTEGER";            
        
        }else if (db2Type.startsWith("BIGINT".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("BIGINT");
            columnType = "BIGINT";
        
        }else if (db2Type.startsWith("DECIMAL".toUpperCase()) || db2Type.startsWith("DEC".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("DECIMAL");
            columnType = "DECIMAL";
            parsePrecisionAndScale(db2Type);
            
        }else if (db2Type.startsWith("REAL".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("REAL");
            columnType = "REAL";
            
        }else if (db2Type.startsWith("DOUBLE".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("DOUBLE");
            columnType = "DOUBLE";
            
        }else if (db2Type.startsWith("DATE".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("DATE");
            columnType = "DATE";
            
        
        }else if (db2Type.startsWith("TIME".toUpperCase()) && !db2Type.startsWith("TIMESTAMP".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("TIME");
            columnType = "TIME";
            
        }else if (db2Type.startsWith("TIMESTAMP".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("TIMESTAMP");
            columnType = "TIMESTAMP";
            
        
        }else if (db2Type.startsWith("GRAPHIC".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("GRAPHIC");
            columnType = "GRAPHIC";
            columnLength = getDB2TypeLength(db2Type);
        
        }else if (db2Type.startsWith("VARGRAPHIC".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("VARGRAPHIC");
            columnType = "VARGRAPHIC";
            columnLength = getDB2TypeLength(db2Type);
        
        }else if (db2Type.startsWith("LONG VARGRAPHIC".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("LONG VARGRAPHIC");
            columnType = "LONG VARGRAPHIC";
            columnLength = getDB2TypeLength(db2Type);
        
        }else if (db2Type.startsWith("DBCLOB".toUpperCase())) {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("DBCLOB");
            columnType = "DBCLOB";
            columnLength = getDB2TypeLength(db2Type);
        
        }else {
            mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType("VARCHAR");
            columnType = "VARCHAR";
            columnLength = "20";            
        }		
		
	}
 
	/**
	 * Expects the "NAME(p,s)" form, for example "DECIMAL(10,2)" gives precision "10" and scale
	 * "2". With no comma only the precision is set; "DECIMAL" with no brackets at all leaves
	 * both empty.
	 */
	protected void parsePrecisionAndScale(String aType) {
	    // Uses the first '(', ',' and ')' and does no trimming, so "DECIMAL(10, 2)" yields a scale
	    // of " 2" with a leading space.
	    int index = aType.indexOf('(');
	    int commaIndex = aType.indexOf(',');
	    int lastIndex = aType.indexOf(')');
	    // A missing ')' gives -1, which is below any found '(' index, so this also returns early
	    // when the closing bracket is absent.
	    if (index < 0 || lastIndex < index) return;
	    // A comma that follows the ')' is outside the brackets, so it is treated as if there were
	    // no scale.
	    if (commaIndex < 0 || commaIndex > lastIndex) {
	        precision = aType.substring(index + 1, lastIndex);
	        return;
	    }
	    precision = aType.substring(index + 1, commaIndex);
	    scale = aType.substring(commaIndex + 1, lastIndex);
	}
		
	/**
	 * Returns the text between the first '(' and the first ')', for example "VARCHAR(30) FOR BIT
	 * DATA" gives "30". As a side effect it sets forBit, depending on whether the string ends with
	 * the localized FOR BIT DATA text. A string without a bracketed length gives an empty length.
	 */
	public String getDB2TypeLength(String aType) {
        int index = aType.indexOf('(');
        int lastIndex = aType.indexOf(')');
        String length = (index < 0 || lastIndex < index) ? "" : aType.substring(index + 1, lastIndex);        
          
        // forBit is overwritten on every call, so the last parsed string decides it. Types whose
        // branch never calls this method keep the initial "false".
        if (aType.endsWith(forBitData)) {                
                
            this.forBit = "true";
        } else {
            this.forBit = "false";
        }        
        
        return length;
    }
	
	//1-create column name label
    protected org.eclipse.swt.widgets.Label createColumnNameLabel(final Composite parent) {
        org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        label.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_NAME);
        GridData gridData = new GridData();
        gridData.horizontalSpan = 1;
        label.setLayoutData(gridData);
        return label;
    }
    
    //2-create column name read-only text.
    protected org.eclipse.swt.widgets.Text createColumnNameText(final Composite parent){    	
    	org.eclipse.swt.widgets.Text text = new org.eclipse.swt.widgets.Text(parent, SWT.BORDER | SWT.READ_ONLY);
    	text.setText(columnName);
    	GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        
        gridData.widthHint = DEFAULT_WIDTH;
        text.setLayoutData(gridData);
        return text;
    }

    //3-create SQL Type label.
    protected org.eclipse.swt.widgets.Label createColumnTypeLabel(final Composite parent){
    	org.eclipse.swt.widgets.Label label = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        label.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_SQLTYPE);
        return label;    	
    }

    //4-create SQL Type combo items.
    protected org.eclipse.swt.widgets.Combo createColumnTypeCombo(final Composite parent) {
    	    	
        // READ_ONLY limits the user to the listed OLE type names.
        myColumnTypeCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        // A new SQLType built from the parsed columnType supplies the list of OLE type names, and
        // it also replaces the instance that parseColumnType created.
        mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType(columnType);
        java.util.List list=mySQLType.getOLESQLTypes();
        for (int i = 0; i < list.size(); i++) {
            myColumnTypeCombo.add((String)list.get(i));

        }
    	
        GridData gridData = new GridData();
        gridData.widthHint = DEFAULT_WIDTH;
        myColumnTypeCombo.setLayoutData(gridData);

        myColumnTypeCombo.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent evt) {
				// Storing the combo text first matters, because updateDialog reselects the combo
				// and rebuilds mySQLType from columnType.
				columnType = myColumnTypeCombo.getText();
				updateDialog();

			}
		});
        
        return myColumnTypeCombo;
    }

    //5-create Length Label
    protected org.eclipse.swt.widgets.Label createLengthLabel(final Composite parent){
    	myLengthLabel = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        myLengthLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_LENGTH); 
        return myLengthLabel;    	
    }
    
    //6-create Length Text;
    protected com.ibm.datatools.common.ui.controls.SmartText createLengthText(final Composite parent){
    	myLengthText = com.ibm.datatools.common.ui.controls.support.SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, com.ibm.datatools.common.ui.diagnoser.util.SmartConstants.VALUE_WHOLE_NUMBER);
    
        // Registered before setText, so any diagnosis of the initial text already reaches
        // diagnosisChanged under the index taken from context++.
        myLengthText.addDiagnosisListener(this, new Integer(context++));        
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        myLengthText.setText(columnLength);
        gridData.widthHint = DEFAULT_WIDTH;
        myLengthText.setLayoutData(gridData);
        return myLengthText;
    }
    
    //7-create Unit Label
    protected org.eclipse.swt.widgets.Label createUnitLabel(final Composite parent){
    	myUnitLabel = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        myUnitLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_UNIT);
        return myUnitLabel;    	
    }
    
    //8-create Unit Combo Box;
    protected org.eclipse.swt.widgets.Combo createUnitCombo(final Composite parent){
    	myUnitCombo= new Combo(parent, SWT.DROP_DOWN|SWT.READ_ONLY);
    	GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = DEFAULT_WIDTH;
        myUnitCombo.setLayoutData(gridData);
        return myUnitCombo;
    }
    
    //9-create Precision Label
    protected org.eclipse.swt.widgets.Label createPrecisionLabel(final Composite parent){
    	myPrecisionLabel = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        myPrecisionLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_PRECISION); 
        return myPrecisionLabel;    	
    }
    
    //10-create Precision Text;
    protected com.ibm.datatools.common.ui.controls.SmartText createPrecisionText(final Composite parent){    	
    	myPrecisionText = com.ibm.datatools.common.ui.controls.support.SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, com.ibm.datatools.common.ui.diagnoser.util.SmartConstants.SQL_PRECISION);
        // Takes the next context index, which is 1 when fields are built in createDialogArea's
        // order.
        myPrecisionText.addDiagnosisListener(this, new Integer(context++));
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;        
        gridData.widthHint = DEFAULT_WIDTH;
        myPrecisionText.setLayoutData(gridData);
        myPrecisionText.setText(precision);
        return myPrecisionText;
    }
    
    //11-create Scale Label
    protected org.eclipse.swt.widgets.Label createScaleLabel(final Composite parent){
    	myScaleLabel = new org.eclipse.swt.widgets.Label(parent, SWT.LEFT);
        myScaleLabel.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_SCALE); 
        return myScaleLabel;    	
    }    
     
    //12-create Scale Text;
    protected com.ibm.datatools.common.ui.controls.SmartText createScaleText(final Composite parent){    	
    	myScaleText = com.ibm.datatools.common.ui.controls.support.SmartFactory.createSmartText(parent, SWT.SINGLE | SWT.BORDER, com.ibm.datatools.common.ui.diagnoser.util.SmartConstants.SQL_SCALE);
        // Takes the next context index, which is 2 when fields are built in createDialogArea's
        // order.
        myScaleText.addDiagnosisListener(this, new Integer(context++));
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;        
        gridData.widthHint = DEFAULT_WIDTH;
        myScaleText.setLayoutData(gridData);
        myScaleText.setText(scale);
        return myScaleText;
    }    
         
    
    //13-create For Bit Data Button
    protected org.eclipse.swt.widgets.Button createForBitCheckBox(final Composite parent) {
        
        myForBitButton = new org.eclipse.swt.widgets.Button(parent, SWT.CHECK | SWT.LEFT);
        myForBitButton.setText(com.ibm.datatools.routines.oledb.OLEDBMessages.OLEDB_COLUMN_DEFINITION_FORBIT);
        
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        myForBitButton.setLayoutData(gridData);
       
        // Set from the state parsed in the constructor. Toggling the box updates mySQLType
        // and writes forBit back, so isForBitData reports the user's choice.
        myForBitButton.setSelection(TRUE.equalsIgnoreCase(forBit));
        
        myForBitButton.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
            public void widgetSelected(org.eclipse.swt.events.SelectionEvent evt) {
            	// Both the model and the string flag are updated, so mySQLType and isForBitData
            	// follow the same choice.
            	mySQLType.setForBitData(myForBitButton.getSelection());  
            	forBit = myForBitButton.getSelection() ? TRUE : FALSE;
            }
            
        });        
        
        return myForBitButton;
    }
    
    
    protected void updateDialog() {
        
    	// getOLETypeIndex maps the name to its position in the combo list. Selecting it keeps the
    	// combo showing columnType after the constructor's parse or a user selection.
    	myColumnTypeCombo.select(com.ibm.datatools.routines.oledb.util.SQLType.getOLETypeIndex(columnType));
    	
    	this.changeSelection(columnType);
    }
    protected void changeSelection(String typeName) {
        // A null name only disables the size inputs; the checkbox and mySQLType are left as they
        // were.
        if (typeName == null) {
            myLengthLabel.setEnabled(false);
            myLengthText.setEnabled(false);
            myPrecisionLabel.setEnabled(false);
            myPrecisionText.setEnabled(false);
            myScaleLabel.setEnabled(false);
            myScaleText.setEnabled(false);	                
            myUnitLabel.setEnabled(false);
            myUnitCombo.setEnabled(false);	            
            return;
        }
        
        // Replacing mySQLType here drops any FOR BIT DATA flag set on the old instance, so the
        // flag is copied from the checkbox below.
        mySQLType = new com.ibm.datatools.routines.oledb.util.SQLType(typeName);
        // The switch below acts on the numeric key that getSQLTypeKey returns for this name.
        int key = com.ibm.datatools.routines.oledb.util.SQLType.getSQLTypeKey(typeName);
        
        // Only the character type keys allow FOR BIT DATA.
        switch (key) {
            case 6 :
		    case 7 :
            case 8 :
				myForBitButton.setEnabled(true);	
				break;
			default:
			    myForBitButton.setEnabled(false);
		}
        // A disabled checkbox counts as unchecked. Switching to a type outside keys 6 to 8
        // therefore clears the flag on the new model, even if the box stays ticked.
        mySQLType.setForBitData(myForBitButton.getEnabled() && myForBitButton.getSelection());
		 
        // Each requirement flag of the new type decides whether the matching label and input are
        // usable. Disabled inputs keep their text, and okPressed still reads it.
        if (mySQLType.isRequireLength()) {
            myLengthLabel.setEnabled(true);
            myLengthText.setEnabled(true);
    
		}else {
		    myLengthLabel.setEnabled(false);
		    myLengthText.setEnabled(false);
		}
        if (mySQLType.isRequirePrecision()) {
            myPrecisionLabel.setEnabled(true);
            myPrecisionText.setEnabled(true);
	    }else {
	        myPrecisionLabel.setEnabled(false);
	        myPrecisionText.setEnabled(false);
		}
		
		if (mySQLType.isRequireScale()) {
		    myScaleLabel.setEnabled(true);
			myScaleText.setEnabled(true);
			
		}else {
		    myScaleLabel.setEnabled(false);
		    myScaleText.setEnabled(false);
        }
        
        if (mySQLType.isLobType()) {
            myUnitLabel.setEnabled(true);
            
        }else {
            myUnitLabel.setEnabled(false);
            myUnitCombo.setEnabled(false);
        }
    }
    
    /**
     * Reads the widgets whether or not they are enabled. For example, a length of "40000" exceeds
     * 32768 and is stored as "32768", while "100" passes through unchanged. Empty or non-numeric
     * length text skips setSize, leaving the model's size as it was.
     */
    protected void okPressed() {
		try {
		    int length = Integer.parseInt(myLengthText.getText());
		    if (length > LENGTH_CAP_SIZE) {
                length = LENGTH_CAP_SIZE;
                StringBuffer sb = new StringBuffer();
                sb.append(length);
		        mySQLType.setSize(sb.toString());
		    } else {
		        mySQLType.setSize(myLengthText.getText());
		    }
		    
		}catch (NumberFormatException ex) {
		    /* Invalid input; ignore size value. */
		    
		}
		try {
            // Precision is stored before it is parsed, so non-numeric precision text still reaches
            // setPrecision; only the scale update is skipped.
            mySQLType.setPrecision(myPrecisionText.getText());
		    int precision = Integer.parseInt(myPrecisionText.getText());
		    int scale = Integer.parseInt(myScaleText.getText());
		    // Scale may not exceed precision: precision "5" with scale "7" stores scale "5". If
		    // either field is not a whole number, setScale is skipped.
		    if (scale > precision) {
                scale = precision;
		        StringBuffer sb = new StringBuffer();
		        sb.append(scale);
		        mySQLType.setScale(sb.toString());    
		    } else {
		        mySQLType.setScale(myScaleText.getText());
		    }
		   
		}catch (NumberFormatException ex) {
		    /* Invalid input; ignore scale value. */
		    
		}
		
		// Runs even when a parse above failed, so the dialog always closes with OK status once the
		// model has been updated as far as possible.
		super.okPressed();
	}
	
	/**
	 * Reports the string flag, not mySQLType, so it reflects the parsed suffix or the last
	 * checkbox toggle.
	 */
	public boolean isForBitData() {
	    if (forBit.equalsIgnoreCase("true")) {
	        return true;
	    }
	    
	    return false;    
	}
	
    public String getSQLTypeSignature() {
		return mySQLType.getTypeSignature();
	}
	
    
    public void diagnosisChanged(com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent e) {
        boolean valid = e.isValueValid();
        Object context = e.getContext(this);
        // The context is the object given to addDiagnosisListener, so this cast relies on every
        // registration passing an Integer.
        int index = ((Integer)context).intValue();
        // SmartUtil.setFlag records this field's invalid state under its index within the combined
        // flags.
        diagnoserFlags = com.ibm.datatools.common.ui.diagnoser.util.SmartUtil.setFlag(diagnoserFlags, index, !valid);
        
        org.eclipse.swt.widgets.Button button = this.getButton(IDialogConstants.OK_ID);
        // Events can arrive before the button bar exists; createButtonsForButtonBar then applies
        // the flags accumulated so far.
        if (button == null) return;
        if (diagnoserFlags == 0) {
        	button.setEnabled(true);
        }else {
        	button.setEnabled(false);
        }              
    }
    
        
   
}
