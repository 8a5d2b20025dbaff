/*
 * Builds a resizable dialog for defining or editing one parameter of a procedure or user-defined
 * function, and writes the dialog's values back into a RoutineParameter. The constructor records
 * the routine kind and mode; createDialogArea then builds the name, type, comment and
 * platform-specific controls, and initialize fills them from the parameter or from generated
 * unique names. Field diagnosers report through diagnosisChanged into diagnoserFlags, and
 * validateSqlType turns those flags, or paramUtil's own check, into the error message and the
 * enabled state of Add or OK. On Add or OK, commit copies the controls into param and
 * buttonPressed inserts a new parameter into paramUtil after positionInVector.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.common.id.ParameterID;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.UniquenessDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.ISqlTypeGUIOwner;
import com.ibm.datatools.routines.core.ui.util.NumberTextField;
import com.ibm.datatools.routines.core.ui.util.SqlTypeGUI;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MapView extends TitleAreaDialog implements SelectionListener,
		ModifyListener, ISqlTypeGUIOwner, DiagnosisListener {
	protected boolean restricted;
	/**
	 * Set to null at the start of changeSelection and to the chosen type only after every
	 * dependent control has been updated.
	 */
	protected ParameterType selectedType;
	protected Procedure theSP = null;
	protected UserDefinedFunction theUDF = null;

	protected NumberTextField lengthText, startText;

	protected Composite parentFrame;
	/**
	 * Index in paramUtil that a new parameter is inserted after; buttonPressed advances it on each
	 * insert, and getActualRow reports it back to the caller.
	 */
	protected int positionInVector;
	/**
	 * True only after Cancel or Close; Add and OK both reset it to false.
	 */
	protected boolean cancelled;

	protected Button btnAdd;
	protected Button btnOK;
	protected Button btnCancelClose;

	protected Composite composite;

	// GUI Elements
	protected Button bIn; // Input paramater
	protected Button bOut; // Output Parameter
	protected Button bInOut; // Inout Parameter

	protected Label lName;

	protected Label lJavaName;

	protected Label lComment;

	protected Label lSqlType;

	protected SmartText tSqlName;

	protected SmartText tJavaName;
	
	/**
	 * Holds per-context invalid flags set by diagnosisChanged; validateSqlType treats any nonzero
	 * value as an invalid field.
	 */
	protected int diagnoserFlags = 0;
	/**
	 * Maps each diagnosed control to its context index by list position; it is filled lazily by
	 * getContext.
	 */
	protected ArrayList<Control> contexts;
	/**
	 * validateSqlType looks up indices through getContext, not through these three fields.
	 */
	protected int tSqlNameContext = 0;
	protected int tJavaNameContext = 1;
	protected int dtfCommentContext = 2;
	
	// For bit data check box
	protected Button kBitData;

	protected Button kLocator;

	protected DialogTextField dtfComment;

	protected SqlTypeGUI sqlTypeGUI;

	// Buttons when specifying subytpes
	protected Button rNoSubtype; // No sub type

	protected Button rBitData; // Sub type for BitData

	protected Button rSBCSData; // Sub type for SBCS Data

	protected Button rMixedData; // Sub type for Mixed Data
	
	protected Button rCCSID; // Sub type for CCSID

	protected Text tCCSID; // Text for CCSID entry

	// Specifying Encoding Schemes
	protected Button rDefaultEncoding;

	protected Button rEBCDICEncoding;

	protected Button rASCIIEncoding;
	
	protected Button rUNICODEEncoding;

	protected String methodName = null;

	protected Parameter selectedParam;

	protected Routine theRoutine;

	protected Text commentText;

	/**
	 * Stays null unless createFields can derive a list, which needs a routine and either a mode
	 * other than 1 and 4 or a Java language.
	 */
	protected Vector<ParameterType> validParmTypes; // Types offered in the type selector

	protected int theOS = -1; // Type of OS (LUW, OS/390, iSeries)

	protected DB2Version dbversion = null;

	protected String lang; // Language of Parameters

	protected int selectedIndex = -1;

	protected int typeCol = 0, nameCol = 0;

	protected boolean isSP = false;

	protected boolean isUDF = false;

	/**
	 * Compared with fixed values throughout: modes 6 and 7 restrict the type list, and 7 adds
	 * start and length fields.
	 */
	protected int theMode; // Dialog mode

	/**
	 * The text-field context indices used by validateSqlType come from getContext instead of these
	 * constants.
	 */
	protected static final int SUM_CONTEXT = 0;
	protected static final int NAME_CONTEXT = 1;
	protected static final int LENGTH_CONTEXT = 2;
	protected static final int PRECISION_CONTEXT = 3;
	protected static final int SCALE_CONTEXT = 4;
	protected static final int SCOPE_CONTEXT = 5;
	protected static final int CCSID_CONTEXT = 6;

	protected RoutineParameter param;

	protected RoutineParameterUtil paramUtil;
	
	protected AParameterGUI paramGUI;
	
	/**
	 * Passes a null DB2Version and sets theOS only after the other constructor returns; this is
	 * soon enough because the controls that read theOS are built later, in createDialogArea.
	 */
	public MapView(RoutineParameterUtil paramUtil, 
					RoutineParameter param, 					
					int positionInVector, 
					Shell parentShell, 
					int mode, 
					int os, 
					Object routine,					
					String language,
					AParameterGUI paramGUI) 
	{
		this(paramUtil, param, positionInVector, parentShell, mode, null, routine, language, paramGUI);
		theOS = os;
		
	}

	public MapView(RoutineParameterUtil paramUtil, 
					RoutineParameter param,
					int positionInVector, 
					Shell parentShell, 
					int mode, 
					DB2Version dbversion, 
					Object routine, 
					String language,
					AParameterGUI paramGUI)// mode...create/alter mode;procedure/function

	{
		super(parentShell);		
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.paramGUI = paramGUI;
		lang = language;
		this.dbversion = dbversion;
		this.param = param;
		this.paramUtil = paramUtil;
		this.positionInVector = positionInVector;
		// Copies the XML length setting from the collection so that this parameter follows the
		// same rule as the others.
		param.setEnableLengthForXML(paramUtil.isEnableLengthForXML());
		// Clears both routine flags first, so a routine that is neither a Procedure nor a
		// UserDefinedFunction leaves isSP and isUDF false and theMode at 0.
		deleteAllSettings();
		if (routine instanceof Procedure) {
			isSP = true;
			theRoutine = (Routine) routine;
			theSP = (Procedure) routine;

			// The Java method name is read only for DB2 procedures whose Java options are present;
			// otherwise methodName stays null.
			if ((theSP instanceof DB2Procedure)
					&& (((DB2Procedure) theSP).getJavaOptions() != null))
				methodName = ((DB2Procedure) theSP).getJavaOptions()
						.getMethodName();

			theMode = mode;
		} else if (routine instanceof UserDefinedFunction) {
			theRoutine = (Routine) routine;
			theUDF = (UserDefinedFunction) routine;
			isUDF = true;
			theMode = mode;
		}			
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
	}

	/**
	 * Returns the control's index in contexts, adding it at the end when absent. For a new Java
	 * parameter in mode 1, tJavaName gets 0, tSqlName 1 and dtfComment 2; without the Java field,
	 * tSqlName gets 0 and dtfComment 1. A control looked up here before it is registered also gets
	 * a new index.
	 */
	public int getContext(Control control)
	{
		int context;
		if (contexts == null)
		{
			contexts = new ArrayList<Control>(10);
			contexts.add(control);
			context = 0;
		}
		else
		{
			context = contexts.indexOf(control);
			if (context < 0)
			{
				context = contexts.size();
				contexts.add(control);
			}
		}
		return context;
	}

	/**
	 * Controls are added in order to a three-column grid, so every row must fill three cells: a
	 * label and a two-column field, or a group spanning all three.
	 */
	protected Control createDialogArea(Composite parent) {

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.routines.infopop.sp_udf_createwiz_addparam");

		GridLayout parentLayout = new GridLayout();
		parentLayout.marginHeight = 0;
		parentLayout.marginWidth = 0;
		parent.setLayout(parentLayout);

		// Fill the window created
		composite = new Composite(parent, SWT.NULL);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		// The In/Out/InOut radio group appears only for procedures outside modes 5, 6 and 7; for
		// other dialogs bIn, bOut and bInOut stay null, and commit and initialize skip them.
		if ((isSP) && (theMode != 6)
				&& (theMode != 7)
				&& (theMode != 5)) {

			GridData radioData = new GridData();
			radioData.horizontalSpan = 3;
			radioData.grabExcessHorizontalSpace = true;
			radioData.horizontalAlignment = GridData.FILL;

			Group radios = getRadioGroup();
			radios.setLayoutData(radioData);
		}

		// createFields must run before createComments so that the name fields receive lower
		// context indices than the comment field.
		createFields();
		if ((isSP || (isUDF && (theMode != 2))  ))
			createComments();

		addSpecificComponentsForOS();

		if (theMode == 7) {
			addFixedLength();
		}

		// initialize fills controls that the calls above have created, so it has to come after
		// them.
		initialize();
		setSPorUDF_Title(composite.getShell(), theMode); // init first so that
														// title is set last.
		return composite;
	}
	
	/**
	 * Shows an Add button (id 10) for a new parameter and OK for an existing one, so enableButtons
	 * finds only one of btnAdd and btnOK non-null. Cancel is labelled Close for a new parameter
	 * because the dialog stays open after each Add.
	 */
	protected void createButtonsForButtonBar(Composite parent) 
    {        
        GridLayout glParent = (GridLayout)parent.getLayout();  
        glParent.makeColumnsEqualWidth = false;
        
        if (param.isNewParameter()) 
        	btnAdd = createButton(parent, 10, RoutinesMessages.MAPVIEW_ADD, false);
        else
        	btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
        
        String btnCancelDoneMsg;
        if (param.isNewParameter()) 
        	btnCancelDoneMsg = RoutinesMessages.MAPVIEW_CLOSE;
        else 
        	btnCancelDoneMsg = IDialogConstants.CANCEL_LABEL;
        
        btnCancelClose = createButton(parent, IDialogConstants.CANCEL_ID, btnCancelDoneMsg,false);				
              
        // Widens the button bar when its preferred width exceeds both its old hint and the
        // parent's width. For example, hint 300, preferred 420 and parent 400 set the hint to 420.
        int oldWidth = ((GridData)parent.getLayoutData()).widthHint; 
        Point dim = parent.computeSize(SWT.DEFAULT, SWT.DEFAULT); 
        int newWidth = dim.x; 
        int compValue = parent.getParent().getSize().x;        
		if((oldWidth < newWidth) && (newWidth > compValue)) 
        { 
			((GridData)parent.getLayoutData()).widthHint = newWidth; 
			(parent.getParent().getSize()).x = newWidth; 
        } 
		parent.getParent().layout(true);                  
    }
    
    protected void buttonPressed(int buttonId) 
    {
    	// OK inserts a new parameter and then closes; an edited parameter is already held by
    	// paramUtil, so commit updating it is enough.
    	if (buttonId == IDialogConstants.OK_ID) {
    		boolean successful = commit();
    		cancelled = false;

    		if (successful)
    		{
    			if (param.isNewParameter())
    			{
    				if ((theMode == 6)||
    						(theMode == 7)) {
    					paramUtil.add(param);
    					positionInVector++;
    				} else {
    					// Inserts after the current row unless that row is the last one or the
    					// list is empty. With size 3 and position 0, param goes in at index 1 and
    					// position becomes 1; with position 2 it is appended and position becomes
    					// 3.
    					if (positionInVector != paramUtil.size() - 1 && paramUtil.size() != 0) {
    						paramUtil.add(++positionInVector, param);
    					} else {
    						paramUtil.add(param);
    						positionInVector++;
    					}
    				}
    			}
    			super.buttonPressed(buttonId);
    		}
    	} else if (buttonId == 10) // Add new parameter
    	{
    		// Add commits and inserts like OK, but then keeps the dialog open with a fresh
    		// parameter so that several can be entered in a row.
    		boolean successful = commit();
    		cancelled = false;

    		if (successful) 
    		{
    			// add the current parameter to the collection of parameters
    			if (param.isNewParameter()) 
    			{
    				if ((theMode == 6)||
    						(theMode == 7)) {
    					paramUtil.add(param);
    					positionInVector++;
    				} else {
    					if (positionInVector != paramUtil.size() - 1 && paramUtil.size() != 0) {
    						paramUtil.add(++positionInVector, param);
    					} else {
    						paramUtil.add(param);
    						// After appending to an empty list the size is 1, so the position
    						// stays at 0 and points at the row just added; later appends advance
    						// it.
    						if (paramUtil.size() - 1 != 0)
    							positionInVector++;
    					}
    				}
    			}

    			// create new parameter
    			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(paramGUI.getConnectionProfile());
    			DatabaseDefinition typeDBDef = paramGUI.getDatabaseDefinitionForTypes();    			
    			
    			// The replacement parameter takes its object type from the routine, connection and
    			// language, just as the first one did.
    			param = new RoutineParameter(dbDef, typeDBDef, lang, ParameterUtil.getObjectType(theRoutine, dbDef, lang));
    			param.setEnableLengthForXML(paramUtil.isEnableLengthForXML());
    			param.setNewParameter(true);

    			// update name of new parameter
    			if (tJavaName != null) 
    			{
    				// Only the name fields are refilled; the type, comment and subtype controls
    				// keep the previous values as a starting point for the next parameter.
    				String uniqueName = paramUtil.uniqueJavaVar(param);
    				tJavaName.setText(uniqueName);
    			}
    			if (tSqlName != null) 
    			{
    				String uniqueName = paramUtil.uniqueSqlVar(param);	
    				tSqlName.setText(uniqueName);
    				tSqlName.setEnabled(true);	// enables it for change!
    			}

    			//refresh list of parameters
    			paramGUI.getTable().refresh();
    		}
    	} else if (buttonId == IDialogConstants.CANCEL_ID) // Cancel or close
															// button pressed
    	{
    		cancelled = true;
    		super.buttonPressed(buttonId);
    	}
    	
    }

	// TEXT FIELD MODIFIED CALLBACK
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(tJavaName)) {
			validateJavaName();
		} else if (e.getSource().equals(tSqlName)) {
			validateSqlName();
		} else if (startText != null && e.getSource().equals(startText.getText())) {
			validateMqStart();
		} else if (lengthText != null && e.getSource().equals(lengthText.getText())) {
			validateMqLength();			
		}
		
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Selecting CCSID enables and focuses its text box; bit data turns the encoding radios off,
	 * and no subtype, SBCS or mixed turns them back on.
	 */
	public void widgetSelected(SelectionEvent e) // radio button specifying
													// sub-type
	{
		Object source = e.getSource();

		if (source.equals(rCCSID) && rCCSID.getSelection())
		{
			tCCSID.setEnabled(true);
			tCCSID.setFocus();
		}
		if(source.equals(rBitData) && rBitData.getSelection())
		{
			enableEncodingSchemeButtons(false);
		}
		if(source.equals(rNoSubtype) &&
				isButtonSelected(rNoSubtype)) {
			enableEncodingSchemeButtons(true);
		}
		if(source.equals(rMixedData) &&
				isButtonSelected(rMixedData)) {
			enableEncodingSchemeButtons(true);
		}
		if(source.equals(rSBCSData) &&
				isButtonSelected(rSBCSData)) {
			enableEncodingSchemeButtons(true);
		}

	}
	
	protected boolean isButtonSelected(Button button) {
		boolean selected = false;
		if(button != null && button.getSelection()) {
			selected = true;
		}
		return selected;
	}
	
	protected void enableEncodingSchemeButtons(boolean enabled) {
		setEnabledIfExists(rDefaultEncoding,enabled);
		setEnabledIfExists(rEBCDICEncoding,enabled);
		setEnabledIfExists(rASCIIEncoding,enabled);
		setEnabledIfExists(rUNICODEEncoding,enabled);		
	}
	
	protected void setEnabledIfExists(Button button, boolean value) {
		if(button != null) {
			button.setEnabled(value);
		}
	}

	/**
	 * Rebuilds every type-dependent control for a newly chosen type. selectedType stays null while
	 * validation runs and the controls change, and is set to the new type at the end.
	 */
	public void changeSelection(ParameterType type) {
		selectedType = null;
		validateSqlType();

		// A type that needs the bit-data choice keeps the parameter's current bit-data flag; any
		// other type takes the type's own for-bit-data value, with the control disabled.
		if (type.isForBitDataRequired()) {
			if (kLocator != null)
				kLocator.setEnabled(false);

			// In mode 1 the checkbox is skipped and the subtype radio is enabled instead.
			if (kBitData != null && theMode!=1)
				kBitData.setEnabled(true);
			else if (rBitData != null)
				rBitData.setEnabled(true);
			
			selectForBitDataCheckBox(param.getBitdata());
														
		} else {// if(type.isForBitDataRequired())
			if (kBitData != null)
				kBitData.setEnabled(false);
			else if (rBitData != null)
				rBitData.setEnabled(false);

			selectForBitDataCheckBox(type.isForBitData());
		}

		// Turning subtypes on or off clears their selection as well; the loop near the end then
		// reselects no subtype when nothing else is set.
		if (type.isSubtypesRequired()) {
			if(theMode==1)
				rBitData.setEnabled(false);

			if (rNoSubtype != null) {
				rNoSubtype.setEnabled(true);
				rNoSubtype.setSelection(false);
			}

			if (rSBCSData != null) {
				rSBCSData.setEnabled(true);
				rSBCSData.setSelection(false);
			}

			if (rMixedData != null) {
				rMixedData.setEnabled(true);
				rMixedData.setSelection(false);
			}
		} else {
			if (rNoSubtype != null) {
				rNoSubtype.setEnabled(false);
				rNoSubtype.setSelection(false);
			}

			if (rSBCSData != null) {
				rSBCSData.setEnabled(false);
				rSBCSData.setSelection(false);
			}

			if (rMixedData != null) {
				rMixedData.setEnabled(false);
				rMixedData.setSelection(false);
			}
		}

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

		if (type.isEncodingRequired()) {
			if (rDefaultEncoding != null) {
				rDefaultEncoding.setEnabled(true);
				rDefaultEncoding.setSelection(false);
			}
			if (rEBCDICEncoding != null) {
				rEBCDICEncoding.setEnabled(true);
				rEBCDICEncoding.setSelection(false);
			}
			if (rASCIIEncoding != null) {
				rASCIIEncoding.setEnabled(true);
				rASCIIEncoding.setSelection(false);
			}
			if (rUNICODEEncoding != null) {
				rUNICODEEncoding.setEnabled(true);
				rUNICODEEncoding.setSelection(false);
			}
		} else {
			if (rDefaultEncoding != null) {
				rDefaultEncoding.setEnabled(false);
				rDefaultEncoding.setSelection(false);
			}
			if (rEBCDICEncoding != null) {
				rEBCDICEncoding.setEnabled(false);
				rEBCDICEncoding.setSelection(false);
			}
			if (rASCIIEncoding != null) {
				rASCIIEncoding.setEnabled(false);
				rASCIIEncoding.setSelection(false);
			}
			if (rUNICODEEncoding != null) {
				rUNICODEEncoding.setEnabled(false);
				rUNICODEEncoding.setSelection(false);
			}
		}

		// The CCSID controls are enabled for theOS 2 or a DB400 version only when the type
		// requires a CCSID.
		if (((theOS == 2)
				|| (dbversion != null && dbversion
						.isDB400())) && type.isCcsidRequired()) {
			if (rCCSID != null) {
				rCCSID.setEnabled(true);
				rCCSID.setSelection(false);
			}
			if (tCCSID != null) {
				tCCSID.setEnabled(true);
			}
			if (rNoSubtype != null) {
				rNoSubtype.setEnabled(true);
				rNoSubtype.setSelection(false);
			}
		} else {
			if (rCCSID != null) {
				rCCSID.setEnabled(false);
				rCCSID.setSelection(false);
			}

			if (tCCSID != null) {
				tCCSID.setEnabled(false);
			}
		}

		// Falls back to no subtype when no other subtype radio is selected. For example, a type
		// that carries bit data leaves rBitData selected, so no subtype stays off.
		if (rNoSubtype != null && (rBitData == null || !rBitData.getSelection())
				&& (rCCSID == null || !rCCSID.getSelection())
				&& (rSBCSData == null || !rSBCSData.getSelection())
				&& (rMixedData == null || !rMixedData.getSelection())) {
			rNoSubtype.setSelection(true);
		}

		// Default encoding is reselected on each type change, because every encoding radio was
		// cleared above.
		if (rDefaultEncoding != null) {
			rDefaultEncoding.setSelection(true);
		}

		selectedType = type;
	}

	public Composite getControl() {
		return composite;
	}

	protected Group getRadioGroup() {
		GridData radioData = new GridData();
		radioData.grabExcessHorizontalSpace = true;
		radioData.horizontalAlignment = GridData.FILL;
		radioData.horizontalSpan = 3;

		Group grpParaMode = new Group(getControl(), SWT.SHADOW_NONE);
		grpParaMode.setText(RoutinesMessages.MAPVIEW_PARM_MODE);
		grpParaMode.setLayoutData(radioData);
		GridLayout radioLayout = new GridLayout();
		radioLayout.numColumns = 3;
		grpParaMode.setLayout(radioLayout);

		bIn = new Button(grpParaMode, SWT.RADIO);
		bIn.setText(RoutinesMessages.PARAMETER_MODE_IN_MN);

		bOut = new Button(grpParaMode, SWT.RADIO);
		bOut.setText(RoutinesMessages.PARAMETER_MODE_OUT_MN);

		bInOut = new Button(grpParaMode, SWT.RADIO);
		bInOut.setText(RoutinesMessages.PARAMETER_MODE_INOUT_MN);

		// For a Java routine in mode 1, In is never selectable, and Out/InOut are enabled only
		// when the stored mode is 1 or 2.
		if (lang.equalsIgnoreCase("Java")
				&& theMode == 1) {
			boolean b = (param.getMode() == 1)
					|| (param.getMode() == 2);
			bOut.setEnabled(b);
			bInOut.setEnabled(b);
			bIn.setEnabled(false);
		}

		return grpParaMode;
	}

	protected void createComments() {
		GridData labelData = new GridData();
		labelData.horizontalAlignment = GridData.BEGINNING;
		lComment = new Label(getControl(), SWT.LEFT);
		String txt = RoutinesMessages.MAPVIEW_COMMENT_MN; 
		lComment.setText(txt);
		lComment.setLayoutData(labelData);

		GridData fieldData = new GridData();
		fieldData.horizontalSpan = 2;
		fieldData.horizontalAlignment = GridData.FILL;
		fieldData.grabExcessHorizontalSpace = true;
		dtfComment = new DialogTextField(getControl(), SWT.BORDER, 
				SmartUtil.stripMnemonic(RoutinesMessages.SP_CREATE_PARAMETERS_COMMENT), null); 
		
		DatabaseDefinition dbDef = 
			ConnectionProfileUtility.getDatabaseDefinition(paramGUI.getConnectionProfile());
		SmartConstraints c = dtfComment.getConstraints();
		c.setType(SmartConstants.VALUE_STRING);
		// Limits the comment length to the maximum that the connection's database definition
		// reports.
		c.setMaxLength(dbDef.queryMaxCommentLength());
		c.setDescription(SmartUtil.stripMnemonic(lComment.getText()));
		// Registers the comment field under its own context index so that validateSqlType can show
		// its diagnosis.
		dtfComment.addDiagnosisListener(this, new Integer(getContext(dtfComment)));
		c.setConnectionProfile(paramGUI.getConnectionProfile());
		dtfComment.setButtonToolTipText(RoutinesMessages.TT_SPUDF_PARAM_COMMENTS);
		dtfComment.setLayoutData(fieldData);
	}

	protected void createFields() {

		IConnectionProfile profile = paramGUI.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// JAVA only
		if (lang.equalsIgnoreCase("Java")
				&& theMode == 1 && (theMode != 6 && (theMode != 7))) {
			GridData javaLabelData = new GridData();
			lJavaName = new Label(composite, SWT.LEFT);
			lJavaName.setText(RoutinesMessages.MAPVIEW_JAVANAME);

			lJavaName.setLayoutData(javaLabelData);
			GridData javaNameData = new GridData();
			javaNameData.grabExcessHorizontalSpace = true;
			javaNameData.horizontalAlignment = GridData.FILL;
			javaNameData.horizontalSpan = 2;
			
			tJavaName = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER,
					SmartConstants.JAVA_IDENTIFIER);
			SmartConstraints c = tJavaName.getConstraints();
			c.setDescription(SmartUtil.stripMnemonic(lJavaName.getText()));
			
			// The Java name diagnoser reports only for new parameters; an edited parameter never
			// sets a flag for this field.
			if(param.isNewParameter())
				 tJavaName.addDiagnosisListener(this, new Integer(getContext(tJavaName)));
			c.setConnectionProfile(profile);
			tJavaName.setLayoutData(javaNameData);
			
			// Java names are read-only
			tJavaName.setEditable(false);
		}
		
		GridData sqlLabelData = new GridData();
		lName = new Label(composite, SWT.LEFT);
		if (theMode == 1)
			lName.setText(RoutinesMessages.MAPVIEW_SQLNAME);
		else
			lName.setText(RoutinesMessages.MAPVIEW_NAME);

		lName.setLayoutData(sqlLabelData);
		GridData sqlNameData = new GridData();
		sqlNameData.grabExcessHorizontalSpace = true;
		sqlNameData.horizontalAlignment = GridData.FILL;
		sqlNameData.horizontalSpan = 2;				

		tSqlName = SmartFactory.createSmartText(composite, SWT.SINGLE | SWT.BORDER,
				SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
		SmartConstraints c = tSqlName.getConstraints();
		c.setDescription(SmartUtil.stripMnemonic(lName.getText()));
		c.setDatabaseDefinition(dbDef);				
		// Caps the SQL name at the catalog length for the connection's database definition.
		c.setMaxLength(ParameterID.getMaxCatalogLength(dbDef));
		
		// The uniqueness check is added only for new parameters. A new parameter is not yet in
		// paramUtil (buttonPressed adds it after commit), so its name is compared with every
		// stored name.
		if(param.isNewParameter())
		{
			tSqlName.addSmartDiagnoser(new UniqueParameterNameDiagnoser(paramUtil));
		}
		tSqlName.addDiagnosisListener(this, new Integer(getContext(tSqlName)));		
		c.setConnectionProfile(paramGUI.getConnectionProfile());
		
		tSqlName.setLayoutData(sqlNameData);	
		tSqlName.setEditable(true);
		// For a Java routine in mode 1 the SQL name is shown but cannot be edited, like the Java
		// name.
		if (lang.equalsIgnoreCase("Java")
				&& (theMode == 1)) 
		{
			tSqlName.setEditable(false);
		}						
		
		tSqlName.setEnabled(true);	// this enables it...
		tSqlName.setLayoutData(sqlNameData);

		GridData sqlTypeLabelData = new GridData();
		sqlTypeLabelData.verticalAlignment = GridData.BEGINNING;		
		lSqlType = new Label(composite, SWT.LEFT);
		if (lang.equalsIgnoreCase("PL/SQL")) 
			lSqlType.setText(RoutinesMessages.MAPVIEW_PLSQL); 
		else 
			lSqlType.setText(RoutinesMessages.MAPVIEW_SQL); 		
		lSqlType.setLayoutData(sqlTypeLabelData);


		if (theRoutine != null)
		{				
			DatabaseDefinition typeDef = 
					paramGUI.getDatabaseDefinitionForTypes();

			// Modes other than 1 and 4 list every type valid for the routine's object type; in
			// those two modes a Java routine lists only the types that fit the parameter's Java
			// type name.
			if ((theMode != 1)
					&& (theMode != 4))
			{

				int objectType = ParameterUtil
						.getObjectType(theRoutine, dbDef, lang);
				
				validParmTypes = 
						ParameterUtil
								.getValidParameters(dbDef, typeDef, lang, objectType);
			} 
			else if (lang.equalsIgnoreCase("Java")) 
			{
				validParmTypes = ParameterUtil.getParameterTypesForJavaName(
						typeDef, param.getJavaTypeName());
			}
		}

		Vector<ParameterType> parmTypesForMQUDF = null;
		// Modes 6 and 7 show only a fixed subset of the valid types, built by
		// getValidParmTypesForMQUDF; this requires that validParmTypes has already been filled
		// above.
		if (theMode == 6 || 
				theMode == 7) {
			parmTypesForMQUDF = getValidParmTypesForMQUDF();
		}

		GridData sqlTypeData = new GridData();
		sqlTypeData.horizontalSpan = 2;
		sqlTypeData.horizontalAlignment = GridData.FILL;
		sqlTypeData.grabExcessHorizontalSpace = true;		
		if (theMode == 6
				|| theMode == 7) {
			sqlTypeGUI = new SqlTypeGUI(composite, SWT.NONE, paramUtil, parmTypesForMQUDF, this);
		} else {
			sqlTypeGUI = new SqlTypeGUI(composite, SWT.NONE, paramUtil, validParmTypes, this);
		} 
		sqlTypeGUI.setLayoutData(sqlTypeData);
	}
	
	/**
	 * The context is the Integer passed to addDiagnosisListener, so index matches getContext for
	 * the reporting control. Each report is followed by a full revalidation.
	 */
	public void diagnosisChanged(DiagnosisEvent event)
	{
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		int index = ((Integer) context).intValue();
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		validateSqlType();
	}

	/**
	 * Keeps the current error message when the diagnosis has no description.
	 */
	protected void showDiagnosis(Diagnosis diag)
	{
		if (diag != null) {
			String msg = null;
			msg = diag.getDescriptionWithFirstDiagnosis();
			if (msg != null) {
				this.setErrorMessage(msg);
			}
		}
	}

	/**
	 * Mode 7 adds two integer fields whose values commit stores as the start position and length,
	 * and which initialize fills from the parameter.
	 */
	private void addFixedLength() {
		// Add Start text
		GridData startLabelData = new GridData();
		Label startLabel = new Label(composite, SWT.LEFT);
		startLabel.setText(RoutinesMessages.PARAMETER_COLUMNDATA_POSITION);
		startLabel.setLayoutData(startLabelData);
		GridData startTextData = new GridData();
		startTextData.grabExcessHorizontalSpace = true;
		startTextData.horizontalAlignment = GridData.FILL;
		startTextData.horizontalSpan = 2;
		startText = new NumberTextField(composite, SWT.BORDER | SWT.LEFT,
				NumberTextField.TYPE_INT);
		startText.setLayoutData(startTextData);
		startText.setEnabled(true);
		startText.getText().addModifyListener(this);
		startText.setLayoutData(startTextData);

		// Add Length text
		GridData lengthLabelData = new GridData();
		Label lengthLabel = new Label(composite, SWT.LEFT);
		lengthLabel.setText(RoutinesMessages.PARAMETER_COLUMNDATA_LENGTH);
		lengthLabel.setLayoutData(lengthLabelData);
		GridData lengthTextData = new GridData();
		lengthTextData.grabExcessHorizontalSpace = true;
		lengthTextData.horizontalAlignment = GridData.FILL;
		lengthTextData.horizontalSpan = 2;
		lengthText = new NumberTextField(composite, SWT.BORDER | SWT.LEFT,
				NumberTextField.TYPE_INT);
		lengthText.setLayoutData(startTextData);
		lengthText.setEnabled(true);
		lengthText.getText().addModifyListener(this);
		lengthText.setLayoutData(lengthTextData);
	}

	protected void addSpecificComponentsForOS() {

		// && binds tighter than ||, so this branch runs for theOS 3, theOS 5, or a non-null
		// version that is UNO or Derby.
		if ((theOS == 3)
				|| (theOS == 5) || (dbversion != null)
				&& ((dbversion.isUNO() || dbversion.isDerby()))) {
			// components for LUW
			if ((isUDF) && !(lang.equalsIgnoreCase("SQL")) 
					&& (theMode != 6) 
					&& (theMode != 7)) 
			{
				GridData locatorLabelData = new GridData();
				locatorLabelData.horizontalAlignment = GridData.BEGINNING;

				// Empty labels fill the first grid column so that each checkbox sits in the two
				// columns to its right.
				Label lblEmpty = new Label(composite, SWT.LEFT);
				lblEmpty.setLayoutData(locatorLabelData);

				GridData locatorData = new GridData();
				locatorData.grabExcessHorizontalSpace = true;
				locatorData.horizontalAlignment = GridData.FILL;
				locatorData.horizontalSpan = 2;
				kLocator = new Button(composite, SWT.CHECK);
				kLocator.setText(RoutinesMessages.MAPVIEW_LOCATOR_MN); 
				kLocator.setEnabled(true);
				kLocator.setLayoutData(locatorData);
			}

			if(!(theMode == 6 
					|| theMode == 7)) {
				GridData bitDataLabelData = new GridData();
				bitDataLabelData.horizontalAlignment = GridData.BEGINNING;
				Label lblEmpty = new Label(composite, SWT.LEFT);
				lblEmpty.setLayoutData(bitDataLabelData);
				GridData bitDataData = new GridData();
				bitDataData.grabExcessHorizontalSpace = true;
				bitDataData.horizontalAlignment = GridData.FILL;
				bitDataData.horizontalSpan = 2;

				kBitData = new Button(composite, SWT.CHECK);
				kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
				// Bit data starts disabled; changeSelection enables it only for types that require
				// the for-bit-data choice.
				kBitData.setEnabled(false);
				kBitData.setLayoutData(bitDataData);
			}

		} else if ((theOS == 1)
				|| ((dbversion != null) && dbversion.isDB390())) {
			// Components for S390

			GridData subTypeData = new GridData();
			subTypeData.grabExcessHorizontalSpace = true;
			subTypeData.horizontalAlignment = GridData.FILL;
			subTypeData.horizontalSpan = 3;
			// This branch builds the subtype panel and four encoding radios; the iSeries branch
			// below builds only the subtype panel.
			Group subtypePanel = buildSubtypePanel();
			subtypePanel.setLayoutData(subTypeData);

			GridData encodingData = new GridData();
			encodingData.grabExcessHorizontalSpace = true;
			encodingData.horizontalAlignment = GridData.FILL;
			encodingData.horizontalSpan = 3;

			Group encoding = new Group(composite, SWT.NONE);
			encoding.setText(RoutinesMessages.MAPVIEW_ENCODING_SCHEME); 
			encoding.setLayoutData(encodingData);
			GridLayout encodingLayout =  new GridLayout();
			encodingLayout.numColumns = 2;
			encoding.setLayout(encodingLayout);

			rDefaultEncoding = new Button(encoding, SWT.RADIO);
			rDefaultEncoding.setText(RoutinesMessages.MAPVIEW_DEFAULT_SCHEME); 
			rDefaultEncoding.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

			rEBCDICEncoding = new Button(encoding, SWT.RADIO);
			rEBCDICEncoding.setText(RoutinesMessages.MAPVIEW_EBCDIC_SCHEME); 
			rEBCDICEncoding.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

			rASCIIEncoding = new Button(encoding, SWT.RADIO);
			rASCIIEncoding.setText(RoutinesMessages.MAPVIEW_ASCII_SCHEME); 
			rASCIIEncoding.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			
			rUNICODEEncoding = new Button(encoding, SWT.RADIO);
			rUNICODEEncoding.setText(RoutinesMessages.MAPVIEW_UNICODE_SCHEME); 
			rUNICODEEncoding.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));

			// Default encoding is preselected so that commit stores encoding 0 unless the user
			// picks another scheme.
			rDefaultEncoding.setSelection(true);
		} else if ((theOS == 2)
				|| ((dbversion != null) && dbversion.isDB400())) {
			// Components for iSeries

			GridData subTypeData = new GridData();
			subTypeData.grabExcessHorizontalSpace = true;
			subTypeData.horizontalAlignment = GridData.FILL;
			subTypeData.horizontalSpan = 3;
			Group subtypePanel = buildSubtypePanel();
			subtypePanel.setLayoutData(subTypeData);
		}
	}

	public void deleteAllSettings() {
		isSP = false;
		isUDF = false;
	}

	protected void setSPorUDF_Title(Shell shell, int mode) {
		if ((mode == 6)
				|| (mode == 7)) {
			shell.setText(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN); 
			if (param.isNewParameter()) {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN);
			} else {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_CHANGE_COLUMN);
			}
			setTitleImage(RoutinesPlugin.getDefault().getImage("mqseries_wiz"));
		} else {
			if (mode == 2
					|| mode == 3) {
				shell.setText(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN);
			} else {
				shell.setText(RoutinesMessages.SP_CREATE_PARAMPAGE_TITLE);
			}
			if (param.isNewParameter()) {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_DEFINE_PARAMETER);
			} else {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_CHANGE_PARAMETER);
			}
			if (isSP) {
				setTitleImage(RoutinesPlugin.getDefault().getImage("storprocedure_wiz"));
			} else { // UDF
				setTitleImage(RoutinesPlugin.getDefault().getImage("udf_wiz"));
			}
		}		
	}

	/**
	 * Lays out the subtype radios in three columns: no subtype spans two cells next to bit data,
	 * and SBCS spans two next to mixed. The CCSID radio and its text box are added only for theOS
	 * 2 or a DB400 version.
	 */
	private Group buildSubtypePanel() // Character sub type
	{
		GridData subtypeData = new GridData();
		subtypeData.grabExcessHorizontalSpace = true;
		subtypeData.horizontalAlignment = GridData.FILL;
		subtypeData.horizontalSpan = 3;

		Group subtypePanel = new Group(composite, SWT.NONE);
		subtypePanel.setText(RoutinesMessages.MAPVIEW_CHAR_SUBTYPE); 

		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		subtypePanel.setLayout(gl);

		subtypePanel.setLayoutData(subtypeData);

		rNoSubtype = new Button(subtypePanel, SWT.RADIO);
		rNoSubtype.setText(RoutinesMessages.MAPVIEW_NO_CHAR_SUBTYPE); 
		rNoSubtype.addSelectionListener(this);
		GridData gdnosub = new GridData(GridData.GRAB_HORIZONTAL);
		gdnosub.horizontalSpan = 2;
		rNoSubtype.setLayoutData(gdnosub);

		rBitData = new Button(subtypePanel, SWT.RADIO);
		rBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
		rBitData.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		rBitData.addSelectionListener(this);

		rSBCSData = new Button(subtypePanel, SWT.RADIO);
		rSBCSData.setText(RoutinesMessages.MAPVIEW_SBCS_DATA);
		rSBCSData.addSelectionListener(this);
		GridData gdsbcs = new GridData(GridData.GRAB_HORIZONTAL);
		gdsbcs.horizontalSpan = 2;
		rSBCSData.setLayoutData(gdsbcs);

		rMixedData = new Button(subtypePanel, SWT.RADIO);
		rMixedData.setText(RoutinesMessages.MAPVIEW_MIXED_DATA);
		rMixedData.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		rMixedData.addSelectionListener(this);

		if ((theOS == 2)
				|| ((dbversion != null) && dbversion.isDB400())) {
			rCCSID = new Button(subtypePanel, SWT.RADIO);
			rCCSID.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
			rCCSID.addSelectionListener(this);

			rCCSID.setText(RoutinesMessages.MAPVIEW_CCSID); 

			tCCSID = new Text(subtypePanel, SWT.BORDER);

			GridData gdtccsid = new GridData();
			// Gives the CCSID box a width of 50 pixels, since it has no other size hint in the
			// layout.
			gdtccsid.widthHint = 50;
			gdtccsid.horizontalAlignment = GridData.FILL;
			tCCSID.setLayoutData(gdtccsid);
		}

		return subtypePanel;

	}

	/**
	 * Returns the given mode unchanged when none of the three radios is selected: 0 for In, 1 for
	 * Out, 2 for InOut. bIn, bOut and bInOut must be non-null.
	 */
	protected int setNewModeProperties(int mode) {
		if (bIn.getSelection())
			mode = 0;
		else if (bOut.getSelection())
			mode = 1;
		else if (bInOut.getSelection())
			mode = 2;
		return mode;
	}

	public void setOldModeProperties() {
		int mode = selectedParam.getMode().getValue();
		if (mode == 0)
			bIn.setSelection(true);
		else if (mode == 1)
			bOut.setSelection(true);
		else if (mode == 2)
			bInOut.setSelection(true);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Copies every existing control into param and always returns true. The numeric codes match
	 * initialize: mode 0/1/2 for In/Out/InOut, subtype 0 none, 2 SBCS, 3 mixed, 4 CCSID, and
	 * encoding 0 default, 1 EBCDIC, 2 ASCII, 3 Unicode.
	 */
	protected boolean commit()
	{
		ParameterType pType = new ParameterType(sqlTypeGUI.getType());

		if (pType != null) {
			// The bit-data choice is passed along with the type: from the checkbox when it exists,
			// otherwise from the subtype radio.
			if (kBitData != null)
				param.setDatatype(pType, kBitData.getSelection());
			else if (rBitData != null)
				param.setDatatype(pType, rBitData.getSelection());
			else
				param.setDatatype(pType);

		} else if (kBitData != null)
			param.setBitdata(kBitData.getSelection());
		else if (rBitData != null)
			param.setBitdata(rBitData.getSelection());

		if (bIn != null && bIn.getSelection()) {
			param.setMode(0);
		}
		if (bOut != null && bOut.getSelection()) {
			param.setMode(1);
		}
		if (bInOut != null && bInOut.getSelection()) {
			param.setMode(2);
		}
		
		if (tSqlName != null)
			param.setSqlName(tSqlName.getText().trim());

		if (tJavaName != null)
			param.setJavaName(tJavaName.getText().trim());

		param.setLength(sqlTypeGUI.getLength());
		param.setUnit(sqlTypeGUI.getUnit());
		param.setPrecision(sqlTypeGUI.getPrecision());
		param.setScale(sqlTypeGUI.getScale());

		if (dtfComment != null)
			param.setComment(dtfComment.getText());
		
		// These radios share one group, so at most one subtype code applies. Bit data is not
		// stored here, because setDatatype above already carries it.
		if (rNoSubtype != null && rNoSubtype.getSelection())
		{
			param.setCharSubtype(0);
		}

		if (rSBCSData != null && rSBCSData.getSelection())
		{
			param.setCharSubtype(2);
		}

		if (rMixedData != null && rMixedData.getSelection())
		{
			param.setCharSubtype(3);
		}

		if (rCCSID != null && rCCSID.getSelection())
		{
			param.setCharSubtype(4);
			param.setCcsid(tCCSID.getText());
		}

		if (rDefaultEncoding != null && rDefaultEncoding.getSelection())
		{
			param.setEncoding(0);
		}

		if (rEBCDICEncoding != null && rEBCDICEncoding.getSelection())
		{
			param.setEncoding(1);
		}

		if (rASCIIEncoding != null && rASCIIEncoding.getSelection())
		{
			param.setEncoding(2);
		}
		
		if (rUNICODEEncoding != null && rUNICODEEncoding.getSelection())
		{
			param.setEncoding(3);
		}

		// Only mode 7 creates startText and lengthText, so they are read only in that mode.
		if(theMode == 7)
		{			
			param.setMqStartPosition(startText.getIntValue());
			param.setMqLength(lengthText.getIntValue());
		}
		return true;
	}


	public void showStatusInfo(String message)
	{
		MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_INFORMATION | SWT.OK);
		msgBox.setMessage(message);
		msgBox.open();
	}


	/**
	 * Must run after the controls exist. A new parameter gets In, generated unique names, an
	 * initialized type selector and an empty comment; an existing one has each control set from
	 * its stored values.
	 */
	protected void initialize() {
		if (param.isNewParameter()) {
			if (isSP && bIn != null && bOut != null && bInOut != null) {
				bOut.setSelection(false);
				bIn.setSelection(true);
				bInOut.setSelection(false);
			}
			if(tJavaName != null) {				
				String uniqueName = paramUtil.uniqueJavaVar(param);
				tJavaName.setText(uniqueName);
			}
			if(tSqlName != null) {
				String uniqueName = paramUtil.uniqueSqlVar(param);
				tSqlName.setText(uniqueName);
				tSqlName.setEnabled(true);	// this enables it...
			}
	
			sqlTypeGUI.initialize();
			
			
			if (dtfComment != null)
				dtfComment.setText("");
			

		}

		else {
			if (bIn != null && bOut != null && bInOut != null) {
				int mode = param.getMode();
				if (mode == 0)
					bIn.setSelection(true);
				else if (mode == 1)
					bOut.setSelection(true);
				else if (mode == 2)
					bInOut.setSelection(true);
			}

			if (tSqlName != null && param.getSqlName() != null)
				tSqlName.setText(param.getSqlName());

			if (tJavaName != null && param.getJavaName() != null)
				tJavaName.setText(param.getJavaName());


			if (sqlTypeGUI != null) {
				sqlTypeGUI.setType(param.getDatatype());
									
				// Types that need a magnitude are shown with their unit length rather than the raw
				// length, and the unit index is set next.
				if(param.getDatatype().isMagnitudeRequired())
				{
					sqlTypeGUI.setLength(param.getUnitLength());					
				}
				else
					sqlTypeGUI.setLength(param.getLength());
					
				sqlTypeGUI.setUnit(param.getUnitIndex());
				sqlTypeGUI.setPrecision(param.getPrecision());
				sqlTypeGUI.setScale(param.getScale());

				if (dtfComment != null)
					dtfComment.setText(param.getComment());

				if (kBitData != null)
					kBitData.setSelection(param.getBitdata());

				// All subtype radios are cleared first, so that only the one matching the stored
				// code ends up selected.
				if (rNoSubtype != null)
					rNoSubtype.setSelection(false);
				if (rSBCSData != null)
					rSBCSData.setSelection(false);
				if (rBitData != null)
					rBitData.setSelection(param.getBitdata());
				if (rMixedData != null)
					rMixedData.setSelection(false);
				if (rCCSID != null)
					rCCSID.setSelection(false);

				// No subtype is restored for code 0 only when the bit-data radio is disabled or
				// unselected, so a bit-data parameter keeps bit data shown.
				if (rNoSubtype != null && (param.getCharSubtype() == 0)
						&& (!rBitData.isEnabled() 
								|| !rBitData.getSelection() ))
					rNoSubtype.setSelection(true);
				if (rSBCSData != null && param.getCharSubtype() == 2)
					rSBCSData.setSelection(true);
				if (rBitData != null && param.getCharSubtype() == 1)
					rBitData.setSelection(true);
				if (rMixedData != null && param.getCharSubtype() == 3)
					rMixedData.setSelection(true);
				if (rCCSID != null && param.getCharSubtype() == 4) {
					rCCSID.setSelection(true);
					if (tCCSID != null)
						tCCSID.setText(param.getCcsid());
				}

				// Encoding is restored only when the default, EBCDIC and ASCII radios all exist;
				// code 0 keeps default on, and every other code turns default off.
				if (rDefaultEncoding != null && rEBCDICEncoding != null
						&& rASCIIEncoding != null) {
					if (param.getEncoding() == 0) {
						rDefaultEncoding.setSelection(true);
					} else if (param.getEncoding() == 1) {
						rEBCDICEncoding.setSelection(true);
						rDefaultEncoding.setSelection(false);
					} else if (param.getEncoding() == 2) {
						rASCIIEncoding.setSelection(true);
						rDefaultEncoding.setSelection(false);
					} else if(param.getEncoding() == 3) {
						if(rUNICODEEncoding != null) {
							rUNICODEEncoding.setSelection(true);
							rDefaultEncoding.setSelection(false);
						}
						
					}
				}
			}
		}

		if (theMode == 7)
		{
			startText.setIntValue(param.getMqStartPosition());
			lengthText.setIntValue(param.getMqLength());
		}

		
	}

	// This method is used to select Bit Data checkbox 
	// which gets enabled and disabled depending on type
	protected void selectForBitDataCheckBox(boolean select) {
		if (kBitData != null)
		{
			kBitData.setSelection(select);
		}

		if (rBitData != null)
		{
			rBitData.setSelection(select);
		}
	}
	
	protected void validateJavaName() {
		validateSqlType();
	}
	
	protected void validateSqlName() {				
		validateSqlType();
	}
	
	/**
	 * Each of these checks rereads the field and then runs the full validation, which sets the
	 * message and button state.
	 */
	protected void validateMqStart() {
		int start = startText.getIntValue();
		paramUtil.isMqStartPositionValid(start);
		validateSqlType();
	}
	
	protected void validateMqLength() {
		int length = lengthText.getIntValue();
		paramUtil.isMqLengthValid(length);
		validateSqlType();
	}

	/**
	 * A field diagnosis takes priority, tried in the order SQL name, Java name, comment; only with
	 * no diagnoser flag set does paramUtil decide validity and supply the message.
	 */
	public void validateSqlType() 
	{
		boolean valid = true;
		String msg = null;
		if (diagnoserFlags != 0) {
			valid = false;
			if(SmartUtil.getFlag(diagnoserFlags, getContext(tSqlName)))
				msg = tSqlName.getDiagnosis().getDescriptionWithFirstDiagnosis();
			else if(SmartUtil.getFlag(diagnoserFlags, getContext(tJavaName)))
				msg = tJavaName.getDiagnosis().getDescriptionWithFirstDiagnosis();
			else if(SmartUtil.getFlag(diagnoserFlags, getContext(dtfComment)))
				msg = dtfComment.getDiagnosis().getDescriptionWithFirstDiagnosis();
		} else {
			valid = paramUtil.isParamValid();
			msg = paramUtil.getErrorMsg();
		}
		setErrorMessage(msg);
		enableButtons(valid);
	}

	/**
	 * Only one of the two buttons exists, depending on whether the parameter is new.
	 */
	private void enableButtons(boolean valid) {
		if (btnAdd != null ) {
			btnAdd.setEnabled(valid);
		}

		if (btnOK != null ) {
			btnOK.setEnabled(valid);
		}
	}

	public void setErrorMessage(String message)
	{
		// An empty message is turned into null so that the title area clears its error instead of
		// showing blank text.
		if (message!=null && message.length()==0) message = null;
		super.setErrorMessage(message);
	}

	/**
	 * Keeps the valid types whose SQL name equals one of these names, ignoring case. The names
	 * differ from one another ignoring case, so each type is added at most once. Returns null when
	 * validParmTypes is null.
	 */
	private Vector<ParameterType> getValidParmTypesForMQUDF() {
		Vector<String> allowedTypes = new Vector<String>();
		Vector<ParameterType> filteredTypes = null;
		
		allowedTypes.add("bigint");
		allowedTypes.add("character");
		allowedTypes.add("CHAR FOR BIT DATA");
		allowedTypes.add("CHAR");
		allowedTypes.add("clob");
		allowedTypes.add("date");
		allowedTypes.add("decimal");
		allowedTypes.add("graphic");
		allowedTypes.add("integer");
		allowedTypes.add("smallint");
		allowedTypes.add("time");
		allowedTypes.add("timestamp");
		allowedTypes.add("VARCHAR FOR BIT DATA");
		allowedTypes.add("VARCHAR");
		allowedTypes.add("vargraphic");
		allowedTypes.add("real");
		allowedTypes.add("double");

		if (validParmTypes !=null) {		
			filteredTypes = new Vector<ParameterType>(validParmTypes.size());

			// Walks backwards and inserts each match at index 0, so the filtered list keeps the
			// original order.
			for (int parmTypes = validParmTypes.size()-1; parmTypes>=0; parmTypes--) 
			{				
				String typeName = validParmTypes.elementAt(parmTypes).getSqlTypeName();

				for(int allowedParmTypes = 0; allowedParmTypes < allowedTypes.size(); allowedParmTypes++) 
				{				
					if (typeName.equalsIgnoreCase(allowedTypes.elementAt(allowedParmTypes))) 
					{					
						filteredTypes.add( 0, validParmTypes.elementAt(parmTypes));

						if(typeName.equalsIgnoreCase("CHAR FOR BIT DATA") || 
								typeName.equalsIgnoreCase("VARCHAR FOR BIT DATA")) {							 
							// Clears the for-bit-data flag on the matched CHAR and VARCHAR FOR BIT
							// DATA entries, which are the same objects held in validParmTypes.
							validParmTypes.elementAt(parmTypes).setForBitData(false);
						}
					} 					
				}							
			}
			return filteredTypes;
		}
		else  {		
			return filteredTypes;
		}
	}			 

	public int getActualRow() {
		return positionInVector;
	}

	protected Vector<ParameterType> removeXMLFromValidTypes(Vector<ParameterType> fullValidTypes) {
		return fullValidTypes;
	}
	
	/**
	 * Supplies the SQL names of every parameter in the collection as the set that a new name must
	 * not repeat.
	 */
	protected class UniqueParameterNameDiagnoser extends UniquenessDiagnoser
	{
		protected RoutineParameterUtil params;
		
		public UniqueParameterNameDiagnoser(RoutineParameterUtil parameters)
		{
			params = parameters;
		}
		protected Collection<String> getExistingObjects(SmartConstraints constraints)
		{
			ArrayList<String> names = new ArrayList<String>();
			for (int i = 0; i < params.size(); i++)
			{
				RoutineParameter p = (RoutineParameter) params.elementAt(i);
				names.add(p.getSqlName());
			}
			return names;
		}

		public String makeUnique(SmartConstraints constraints, String value) {
			// Empty or null input gives an empty string. The delimiter defaults to a double quote
			// and is replaced by the first character of the Delimiter constraint when one is set.
			if (value==null || value.length()==0) return "";
			char delim = '"';
			String delimiter = (String) constraints.getConstraint("Delimiter");
			if (delimiter != null && delimiter.length() > 0)
				delim = delimiter.charAt(0);
			return super.makeUnique(constraints, getExistingObjects(constraints), value, delim, constraints.getPlatforms());
		}
	}
}
