/*
 * Provides a resizable title-area dialog that edits one routine parameter of a DB2 stored
 * procedure or user-defined function (a column in modes 6 and 7) and adds new ones to a
 * RoutineParameterUtil list. The constructor records the routine kind, mode, OS code and language.
 * createDialogArea then builds widgets in a three-column grid, and those values decide which
 * widgets exist; initialize fills them from the RoutineParameter. Text edits and type-editor
 * callbacks go through paramUtil checks, whose outcome enables OK and Apply and sets the error
 * line. OK and Apply run commit to copy widget state into the parameter and insert new ones at
 * positionInVector; Apply then starts a fresh parameter and keeps the dialog open.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.ISqlTypeGUIOwner;
import com.ibm.datatools.routines.core.ui.util.NumberTextField;
import com.ibm.datatools.routines.core.ui.util.SqlTypeGUI;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.Vector;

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
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * Acts as its own selection and modify listener and as the ISqlTypeGUIOwner of the embedded
 * SqlTypeGUI, so all widget callbacks arrive in this one object. Optional widgets stay null when
 * the mode or OS code does not create them, which is why most methods null-check before use.
 */
public class MapView extends TitleAreaDialog implements SelectionListener, ModifyListener, ISqlTypeGUIOwner {

	protected boolean restricted;

	/**
	 * Type last applied by changeSelection; it is null while that method rewires the controls and
	 * is set to the new type only at the end.
	 */
	protected ParameterType selectedType;

	protected DB2Procedure theSP;

	protected DB2UserDefinedFunction theUDF;

	/**
	 * Start position and length fields exist only in mode 7, created by addFixedLength; commit and
	 * initialize touch them only in that mode.
	 */
	private NumberTextField lengthText;

	private NumberTextField startText;

	//Parent Frame:
	protected Composite parentFrame;

	// the row of the SP_Composite within the overview table:
	protected int positionInVector;

	// if the user clicks on there cancel buttion
	protected boolean cancelled;

	/**
	 * Apply button, created with button id 10, which buttonPressed handles apart from OK; it is
	 * hidden when an existing parameter is edited.
	 */
	Button btnApply;

	/**
	 * These stay null until createButtonsForButtonBar runs, which JFace does after
	 * createDialogArea, so enableButtons must tolerate null while initialize triggers validation.
	 */
	Button btnOK;

	Button btnCancel;

	/**
	 * Three-column grid that receives every row of the dialog in creation order; getControl
	 * returns it as the parent for the mode group and the comment row.
	 */
	Composite composite;

	//Modebuttons:
	protected Button bIn;

	protected Button bOut;

	protected Button bInOut;

	// Labels:
	protected Label lName;

	protected Label lJavaName;

	protected Label lComment;

	protected Label lSqlType;

	//Textfields:
	protected Text tSqlName;

	protected Text tJavaName;

	//Checkbox and Button for bitdata:
	protected Button kBitData;

	/**
	 * Locator checkbox, created only for OS codes 3 and 5 on non-SQL UDFs outside modes 6 and 7;
	 * its enabled state follows the selected type's magnitude flag.
	 */
	protected Button kLocator;

	//textfields for comment

	protected DialogTextField dtfComment;

	/**
	 * Editor for type, length, unit, precision and scale; commit reads these values back and
	 * initialize pushes the saved ones into it.
	 */
	protected SqlTypeGUI sqlTypeGUI;

	//	Subtype radio group for char DB/LUW
	protected Button rNoSubtype;

	/**
	 * Bit data radio on OS codes 1 and 2, the counterpart of the kBitData checkbox on codes 3 and
	 * 5; the two are never both created, and commit prefers the checkbox when present.
	 */
	protected Button rBitData;

	protected Button rSBCSData;

	protected Button rMixedData;

	/**
	 * CCSID radio and its text field exist only for OS code 2; selecting the radio enables and
	 * focuses the field.
	 */
	protected Button rCCSID;

	protected Text tCCSID;

	/**
	 * Encoding radios exist only for OS code 1 and map to encoding values 0 through 3 in commit
	 * and initialize.
	 */
	protected Button rDefaultEncoding;

	protected Button rEBCDICEncoding;

	protected Button rASCIIEncoding;

	protected Button rUNICODEEncoding;

	protected String methodName = null;

	protected Parameter selectedParam;

	protected DB2Routine theRoutine;

	protected Text commentText;

	/**
	 * Types offered by sqlTypeGUI, chosen in createFields from the database definition, language
	 * and mode; modes 6 and 7 narrow this same vector in place.
	 */
	protected Vector validParmTypes;

	/**
	 * OS code that selects which extra widgets addSpecificComponentsForOS builds; it is -1 until
	 * the constructor sets it, and values other than 1, 2, 3 and 5 add none.
	 */
	protected int theOS = -1;

	protected String lang;

	protected int selectedIndex = -1;

	protected int typeCol = 0;

	protected int nameCol = 0;

	protected boolean isSP = false;

	protected boolean isUDF = false;

	/**
	 * Numeric mode that picks layout, titles and insert behaviour; it is assigned only when the
	 * routine object is a DB2Procedure or DB2UserDefinedFunction, otherwise it stays 0.
	 */
	protected int theMode;

	protected static final int SUM_CONTEXT = 0; // no text edit control active

	protected static final int NAME_CONTEXT = 1; // name edit control is active

	protected static final int LENGTH_CONTEXT = 2; // length edit control is active

	protected static final int PRECISION_CONTEXT = 3; // precision edit control is active

	protected static final int SCALE_CONTEXT = 4; // scale edit control is active

	protected static final int SCOPE_CONTEXT = 5; // scope edit control is active

	protected static final int CCSID_CONTEXT = 6; // ccsid edit control is active

	/**
	 * Parameter being edited; commit writes into it, and Apply replaces it with a new empty
	 * RoutineParameter after adding it to the list.
	 */
	RoutineParameter param;

	/**
	 * Shared parameter list and validator; the validate methods call one of its checks and then
	 * read isParamValid and getErrorMsg from it.
	 */
	RoutineParameterUtil paramUtil;

	/**
	 * Owner whose table is refreshed after Apply adds a parameter.
	 */
	AParameterGUI paramGUI;

	/**
	 * The resizable style is added before any other setup. deleteAllSettings clears both routine
	 * flags, so the instanceof checks below set at most one of isSP and isUDF, and neither for
	 * other objects. The Java method name is read only when the procedure also implements
	 * DB2JavaOptions.
	 */
	public MapView(RoutineParameterUtil paramUtil, RoutineParameter param, final int positionInVector, final Shell shell, final int mode, final int os, Object routineObject,
			final String language, AParameterGUI paramGUI) {

		super(shell);

		setShellStyle(getShellStyle() | SWT.RESIZE);

		this.paramGUI = paramGUI;
		this.lang = language;
		this.theOS = os;
		this.param = param;
		this.paramUtil = paramUtil;
		this.positionInVector = positionInVector;
		// Copies the list's XML length setting onto the parameter so both agree while the type is
		// edited.
		param.setEnableLengthForXML(paramUtil.isEnableLengthForXML());
		deleteAllSettings();
		if (routineObject instanceof DB2Procedure) {
			isSP = true;
			theRoutine = (DB2Routine) routineObject;
			theSP = (DB2Procedure) routineObject;
			if (routineObject instanceof DB2JavaOptions) {
				this.methodName = theSP.getJavaOptions().getMethodName();
			}
			theMode = mode;
		} else if (routineObject instanceof DB2UserDefinedFunction) {
			theRoutine = (DB2Routine) routineObject;
			theUDF = (DB2UserDefinedFunction) routineObject;
			isUDF = true;
			theMode = mode;
		}
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
	}

	/**
	 * Builds rows top to bottom, so call order fixes visual order: the mode group (procedures
	 * outside modes 5, 6 and 7), name and type fields, the comment row (procedures, and UDFs
	 * outside mode 2), OS-specific controls, then the mode 7 position and length fields.
	 * initialize runs last because it fills widgets that must already exist.
	 */
	protected Control createDialogArea(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.sp_udf_createwiz_addparam");//$NON-NLS-1$

		GridLayout gl1 = new GridLayout();
		// Zero margins on the outer area leave the spacing to the inner composite's own grid.
		gl1.marginHeight = 0;
		gl1.marginWidth = 0;
		parent.setLayout(gl1);

		this.composite = new Composite(parent, SWT.NONE);
		this.composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		this.composite.setLayout(gridLayout);

		if (this.isSP && this.theMode != 6 && this.theMode != 7 && this.theMode != 5) { //Is done before the other fields:
			GridData gridData1 = new GridData();
			gridData1.horizontalSpan = 3;
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.horizontalAlignment = GridData.FILL;
			Group radios = this.getRadioGroup();
			radios.setLayoutData(gridData1);
		}

		this.createFields();

		if (this.isSP || (this.isUDF && theMode != 2)) {
			this.createComments();
		}

		this.addSpecificComponentsForOS();

		if (this.theMode == 7) {
			addFixedLength();
		}

		this.initialize();

		this.setSPorUDF_Title(this.composite.getShell(), theMode);

		return this.composite;
	}

	/**
	 * Overrides
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		GridLayout glParent = (GridLayout) parent.getLayout();
		glParent.makeColumnsEqualWidth = false;
		// Id 10 is the custom Apply id tested in buttonPressed; its label is replaced by the
		// localized text just below.
		btnApply = createButton(parent, 10, "Apply", false); //$NON-NLS-1$

		GridData gdApply = new GridData();

		btnApply.setLayoutData(gdApply);

		((Button) btnApply).setText(RoutinesMessages.PARAMETER_BTN_APPLY);

		btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);

		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		// Widens the button bar only when its natural width exceeds both the current width hint
		// and the width of the enclosing composite; for example hint 300, computed 420 and parent
		// 400 sets the hint to 420, while a parent of 500 leaves it alone.
		int oldWidth = ((GridData) parent.getLayoutData()).widthHint;
		Point dim = parent.computeSize(-1, -1);
		int newWidth = dim.x;
		int compValue = parent.getParent().getSize().x;
		if (oldWidth < newWidth) {
			if (newWidth > compValue) {
				((GridData) parent.getLayoutData()).widthHint = newWidth;
				parent.getParent().getSize().x = newWidth;
			}

		}
		parent.getParent().layout(true);
		// Apply is offered only for new parameters, since it adds the parameter and starts
		// another.
		if (!param.isNewParameter()) {
			btnApply.setVisible(false);
		}

	}

	/**
	 * OK commits, inserts a new parameter into the list and closes through the superclass; if
	 * commit fails the dialog stays open. Apply (id 10) does the same insert but keeps the dialog
	 * open with a fresh parameter. Cancel marks cancelled before closing.
	 */
	protected void buttonPressed(int x) {
		if (x == IDialogConstants.OK_ID) {
			boolean successful = commit();
			cancelled = false;
			if (successful) {
				if (param.isNewParameter()) {
					// Modes 6 and 7 always append; other modes insert just after the row at
					// positionInVector, which then points at the new row.
					if (theMode == 6 || theMode == 7) {
						paramUtil.add(param);
						++positionInVector;
					} else {
						// Appends when the current row is the last one or the list is empty; for
						// example with size 3 and position 2 the parameter goes to index 3 and
						// position becomes 3, while position 0 inserts at index 1 and position
						// becomes 1.
						if (positionInVector == (paramUtil.size() - 1) || paramUtil.size() == 0) {
							paramUtil.add(param);
							++positionInVector;
						} else {
							paramUtil.add(++positionInVector, param);
						}
					}
				}
				super.buttonPressed(x);
			}
		} else if (x == 10) {
			boolean successful = commit();
			cancelled = false;
			if (successful) {
				if (param.isNewParameter()) {
					if (theMode == 6 || theMode == 7) {
						paramUtil.add(param);
						++positionInVector;
					} else {
						if (positionInVector == (paramUtil.size() - 1) || paramUtil.size() == 0) {
							paramUtil.add(param);
							// On Apply the position advances only if the list held something
							// before the add: starting from an empty list at position 0, the new
							// row is index 0 and the position stays 0.
							if ((paramUtil.size() - 1) != 0) {
								++positionInVector;
							}
						} else {
							paramUtil.add(++positionInVector, param);
						}
					}
				}
				// A new RoutineParameter built from the routine's database definition replaces the
				// committed one, so later edits do not touch the row just added; the name fields
				// get fresh unique names for it.
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(theRoutine);
				DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
				param = new RoutineParameter(dbDefinition);
				param.setEnableLengthForXML(paramUtil.isEnableLengthForXML());
				param.setNewParameter(true);
				if (tJavaName != null) {
					String uniqueName = paramUtil.uniqueJavaVar(param);
					tJavaName.setText(uniqueName);
				}
				if (tSqlName != null) {
					String uniqueName = paramUtil.uniqueSqlVar(param);
					tSqlName.setText(uniqueName);
					tSqlName.setEnabled(true);
				}
				// Refreshes the owner's table so the added row shows while the dialog stays open.
				paramGUI.getTable().refresh();
			}
		} else if (x == CANCEL) {
			cancelled = true;
			super.buttonPressed(x);
		}
	}

	/**
	 * Dispatches by widget: the name fields go to their validators, and the mode 7 number fields
	 * are matched through their inner Text widgets, which are what the listener was registered on.
	 * Setting text from code also fires this, so validation already runs during initialize.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(tJavaName)) {
			this.validateJavaName();
		} else if (e.getSource().equals(tSqlName)) {
			this.validateSqlName();
		} else if (e.getSource().equals(startText.getText())) {
			this.validateMqStart();
		} else if (e.getSource().equals(lengthText.getText())) {
			this.validateMqLength();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Subtype radios toggle the encoding radios: bit data disables them, while no subtype, SBCS
	 * and mixed data enable them; the CCSID radio enables and focuses its field. Each branch
	 * checks the new selection, so deselection events do nothing.
	 */
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source.equals(rCCSID)) {
			if (rCCSID.getSelection()) {
				tCCSID.setEnabled(true);
				tCCSID.setFocus();
			}
		}
		if (source.equals(rBitData)) {
			if (rBitData.getSelection()) {
				this.enableEncodingSchemeButtons(false);
			}
		}
		if (source.equals(rNoSubtype)) {
			if (this.isButtonSelected(rNoSubtype)) {
				this.enableEncodingSchemeButtons(true);
			}
		}
		if (source.equals(rMixedData)) {
			if (this.isButtonSelected(rMixedData)) {
				this.enableEncodingSchemeButtons(true);
			}
		}
		if (source.equals(rSBCSData)) {
			if (this.isButtonSelected(rSBCSData)) {
				this.enableEncodingSchemeButtons(true);
			}
		}
	}

	/**
	 * Returns false for a null button, so callers can pass radios that were never created.
	 */
	protected boolean isButtonSelected(Button button) {
		boolean selected = false;
		if (button != null) {
			if (button.getSelection()) {
				selected = true;
			}
		}
		return selected;
	}

	protected void enableEncodingSchemeButtons(final boolean enabled) {
		setEnabledIfExists(rDefaultEncoding, enabled);
		setEnabledIfExists(rEBCDICEncoding, enabled);
		setEnabledIfExists(rASCIIEncoding, enabled);
		setEnabledIfExists(rUNICODEEncoding, enabled);
	}

	protected void setEnabledIfExists(Button button, final boolean value) {
		if (button != null) {
			button.setEnabled(value);
		}
	}

	/**
	 * Reconfigures the optional controls for a newly chosen type. Each flag group enables or
	 * disables its controls and clears them, and later groups can override earlier ones: the bit
	 * data branch disables the locator, but the magnitude branch then sets its final state.
	 * Afterwards no subtype and default encoding are selected, and selectedType is set last.
	 */
	public void changeSelection(ParameterType type) {
		selectedType = null;

		// OK and Apply start out enabled for the new type.
		this.enableButtons(true);

		if (type.isForBitDataRequired()) {
			if (kLocator != null) {
				kLocator.setEnabled(false);
			}
			if (kBitData != null) {
				kBitData.setEnabled(true);
				kBitData.setSelection(false);
			}
			if (rBitData != null) {
				rBitData.setEnabled(true);
				rBitData.setSelection(false);
			}

			// Both branches end by copying the type's own bit data flag into whichever bit data
			// control exists.
			this.selectForBitDataCheckBox(type);
		} else {
			if (kBitData != null) {
				kBitData.setEnabled(false);
				kBitData.setSelection(false);
			}
			if (rBitData != null) {
				rBitData.setEnabled(false);
				rBitData.setSelection(false);
			}
			this.selectForBitDataCheckBox(type);
		}

		if (type.isSubtypesRequired()) {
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
		// CCSID controls need OS code 2 as well as the type flag; in that case no subtype is
		// enabled again even if the subtype block just disabled it, as for a type that requires a
		// CCSID but no subtypes.
		if (theOS == 2 && type.isCcsidRequired()) {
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
		// These defaults apply regardless of the flags above, so a disabled radio can still end up
		// selected.
		if (rNoSubtype != null) {
			rNoSubtype.setSelection(true);
		}
		if (rDefaultEncoding != null) {
			rDefaultEncoding.setSelection(true);
		}

		selectedType = type;
	}

	public Composite getControl() {
		return composite;
	}

	/**
	 * Builds the In, Out and InOut radios in one row. For Java routines in mode 1, In is disabled
	 * and Out and InOut are enabled only when the parameter's mode is 1 or 2, so a parameter in
	 * mode 0 leaves all three disabled.
	 */
	protected Group getRadioGroup() {

		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.horizontalSpan = 3;

		Group grpParaMode = new Group(getControl(), SWT.SHADOW_NONE);
		grpParaMode.setText(RoutinesMessages.MAPVIEW_PARM_MODE);
		grpParaMode.setLayoutData(gridData1);

		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 3;
		grpParaMode.setLayout(gridLayout1);

		bIn = new Button(grpParaMode, SWT.RADIO);
		bIn.setText(RoutinesMessages.PARAMETER_MODE_IN_MN);

		bOut = new Button(grpParaMode, SWT.RADIO);
		bOut.setText(RoutinesMessages.PARAMETER_MODE_OUT_MN);

		bInOut = new Button(grpParaMode, SWT.RADIO);
		bInOut.setText(RoutinesMessages.PARAMETER_MODE_INOUT_MN);

		if (lang.equalsIgnoreCase("Java") && theMode == 1) { //$NON-NLS-1$
			boolean enabled = (param.getMode() == 1) || (param.getMode() == 2);
			bOut.setEnabled(enabled);
			bInOut.setEnabled(enabled);
			bIn.setEnabled(false);
		}
		return grpParaMode;
	}

	/**
	 * Adds the comment row: a label in the first column and a DialogTextField across the other
	 * two, with a tooltip on its button.
	 */
	protected void createComments() {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		lComment = new Label(getControl(), SWT.LEFT);
		lComment.setText(RoutinesMessages.MAPVIEW_COMMENT_MN);
		lComment.setLayoutData(gridData);

		GridData gridData1 = new GridData();
		gridData1.horizontalSpan = 2;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		dtfComment = new DialogTextField(this.getControl(), SWT.BORDER, SmartUtil.stripMnemonic(RoutinesMessages.SP_CREATE_PARAMETERS_COMMENT), null);
		dtfComment.setButtonToolTipText(RoutinesMessages.TT_SPUDF_PARAM_COMMENTS);
		dtfComment.setLayoutData(gridData1);
	}

	/**
	 * Creates the name rows and the type editor, and decides which types the editor offers. The
	 * Java name row appears only for Java routines in mode 1 and is read-only; the SQL name is
	 * read-only in that case too, though both still trigger validation when their text changes.
	 */
	protected void createFields() {

		/** Java name label */
		if (lang.equalsIgnoreCase("Java") && theMode == 1 && theMode != 6 && theMode != 7) { //$NON-NLS-1$
			GridData gridData = new GridData();
			this.lJavaName = new Label(this.composite, SWT.LEFT);
			lJavaName.setText(RoutinesMessages.MAPVIEW_JAVANAME);
			lJavaName.setLayoutData(gridData);

			/** java name text field */
			GridData gridData1 = new GridData();
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.horizontalSpan = 2;
			tJavaName = new Text(composite, SWT.BORDER | SWT.LEFT);
			tJavaName.setLayoutData(gridData1);
			tJavaName.addModifyListener(this);
			tJavaName.setEditable(false);
		}

		/** Name label */
		GridData gridData2 = new GridData();
		lName = new Label(this.composite, SWT.LEFT);

		// Mode 1 labels the field as an SQL name; every other mode uses the receive-name label.
		if (theMode == 1) {
			lName.setText(RoutinesMessages.MAPVIEW_SQLNAME);
		} else {
			lName.setText(RoutinesMessages.MQ_NAME_PAGE_NAME_RECEIVE);
		}
		lName.setLayoutData(gridData2);

		/** Name & java text field */
		GridData gridData3 = new GridData();
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.horizontalSpan = 2;
		tSqlName = new Text(composite, SWT.BORDER);
		tSqlName.setLayoutData(gridData3);
		tSqlName.setEditable(true);
		if (lang.equalsIgnoreCase("Java") && theMode == 1) { //$NON-NLS-1$
			tSqlName.setEditable(false);
		}

		tSqlName.setEnabled(true);
		tSqlName.addModifyListener(this);
		tSqlName.setLayoutData(gridData3);

		/** sql type label */
		GridData gridData4 = new GridData();
		gridData4.verticalAlignment = GridData.BEGINNING;
		lSqlType = new Label(this.composite, SWT.LEFT);
		lSqlType.setText(RoutinesMessages.MAPVIEW_SQL);
		lSqlType.setLayoutData(gridData4);

		// The type list needs a routine to resolve its database definition; with no routine, or in
		// modes 1 and 4 for non-Java languages, validParmTypes stays null.
		if (this.theRoutine != null) {
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(theRoutine);
			DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
			if (theMode != 1 && theMode != 4) {
				this.validParmTypes = ParameterUtil.getValidParameters(dbDefinition);
				// SQL user-defined functions drop the XML type from the offered list.
				if (theRoutine instanceof DB2UserDefinedFunction) {
					if ("SQL".equalsIgnoreCase(lang)) { //$NON-NLS-1$
						this.validParmTypes = removeXMLFromValidTypes(this.validParmTypes);
					}
				}
			} else if (lang.equalsIgnoreCase("Java")) { //$NON-NLS-1$
				this.validParmTypes = ParameterUtil.getParameterTypesForJavaName(dbDefinition, param.getJavaTypeName());
			}
		}
		// The return value is ignored because getValidParmTypes filters validParmTypes in place.
		if (this.theMode == 6 || this.theMode == 7) {
			this.getValidParmTypes();
		}

		/** sql type Group */
		GridData gridData5 = new GridData();
		gridData5.horizontalSpan = 2;
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;

		sqlTypeGUI = new SqlTypeGUI(this.composite, SWT.NONE, paramUtil, this.validParmTypes, this);
		sqlTypeGUI.setLayoutData(gridData5);

	}

	/**
	 * Adds integer-only rows for start position and length in mode 7. Both listen on their inner
	 * Text so modifyText can validate them, and initialize and commit move their values to and
	 * from the parameter's MQ start position and length.
	 */
	private void addFixedLength() {
		GridData gridData1 = new GridData();
		Label startLabel = new Label(composite, SWT.LEFT);
		startLabel.setText(RoutinesMessages.PARAMETER_COLUMNDATA_POSITION);
		startLabel.setLayoutData(gridData1);

		GridData gridData2 = new GridData();
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.horizontalSpan = 2;
		startText = new NumberTextField(composite, SWT.BORDER | SWT.LEFT, NumberTextField.TYPE_INT);
		startText.setLayoutData(gridData2);

		startText.setEnabled(true);
		startText.getText().addModifyListener(this);
		startText.setLayoutData(gridData2);

		GridData gridData3 = new GridData();
		Label lengthLabel = new Label(composite, SWT.LEFT);
		lengthLabel.setText(RoutinesMessages.PARAMETER_COLUMNDATA_LENGTH);
		lengthLabel.setLayoutData(gridData3);

		GridData gridData4 = new GridData();
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.horizontalSpan = 2;
		lengthText = new NumberTextField(composite, SWT.BORDER | SWT.LEFT, NumberTextField.TYPE_INT);
		// This layout data is replaced a few lines later, so the length field ends up with
		// gridData4.
		lengthText.setLayoutData(gridData2);

		lengthText.setEnabled(true);
		lengthText.getText().addModifyListener(this);
		lengthText.setLayoutData(gridData4);

	}

	/**
	 * Adds OS-dependent rows. Codes 3 and 5 get checkboxes, each preceded by an empty label that
	 * fills the first grid column so the checkbox lines up under the fields. Code 1 gets the
	 * subtype group and an encoding group with default preselected, and code 2 gets the subtype
	 * group with CCSID. Other codes add nothing.
	 */
	protected void addSpecificComponentsForOS() {
		if (theOS == 3 || theOS == 5) {
			if (this.isUDF && !this.lang.equalsIgnoreCase("SQL") && theMode != 6 && theMode != 7) { //$NON-NLS-1$
				GridData gridData = new GridData();
				gridData.horizontalAlignment = GridData.BEGINNING;
				Label lblEmpty = new Label(composite, SWT.LEFT);
				lblEmpty.setText(""); //$NON-NLS-1$
				lblEmpty.setLayoutData(gridData);

				GridData gridData1 = new GridData();
				gridData1.grabExcessHorizontalSpace = true;
				gridData1.horizontalAlignment = GridData.FILL;
				gridData1.horizontalSpan = 2;

				kLocator = new Button(composite, SWT.CHECK);
				kLocator.setText(RoutinesMessages.MAPVIEW_LOCATOR_MN);

				kLocator.setEnabled(true);

				kLocator.setLayoutData(gridData1);
			}

			if (theMode != 6 && theMode != 7) {
				GridData gridData = new GridData();
				gridData.horizontalAlignment = GridData.BEGINNING;
				Label lblEmpty = new Label(composite, SWT.LEFT);
				lblEmpty.setText(""); //$NON-NLS-1$
				lblEmpty.setLayoutData(gridData);
				GridData gridData2 = new GridData();
				gridData2.grabExcessHorizontalSpace = true;
				gridData2.horizontalAlignment = GridData.FILL;
				gridData2.horizontalSpan = 2;

				//Checkbox for bitdata:
				kBitData = new Button(composite, SWT.CHECK);
				kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);

				// Starts disabled; changeSelection enables it only for types that require bit
				// data.
				kBitData.setEnabled(false);

				kBitData.setLayoutData(gridData2);
			}
		} else if (theOS == 1) {
			GridData gridData3 = new GridData();
			gridData3.grabExcessHorizontalSpace = true;
			gridData3.horizontalAlignment = GridData.FILL;
			gridData3.horizontalSpan = 3;

			Group subTypePanel = buildSubtypePanel();
			subTypePanel.setLayoutData(gridData3);

			//Encoding Scheme group
			GridData gridData4 = new GridData();
			gridData4.grabExcessHorizontalSpace = true;
			gridData4.horizontalAlignment = GridData.FILL;
			gridData4.horizontalSpan = 3;

			Group encoding = new Group(composite, SWT.NONE);
			encoding.setText(RoutinesMessages.MAPVIEW_ENCODING_SCHEME);
			encoding.setLayoutData(gridData4);
			GridLayout gl3 = new GridLayout();
			gl3.numColumns = 2;
			encoding.setLayout(gl3);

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

			rDefaultEncoding.setSelection(true);

		} else if (theOS == 2) {
			GridData gridData3 = new GridData();
			gridData3.grabExcessHorizontalSpace = true;
			gridData3.horizontalAlignment = GridData.FILL;
			gridData3.horizontalSpan = 3;

			Group subTypePanel = buildSubtypePanel();
			subTypePanel.setLayoutData(gridData3);

		}
	}

	/**
	 * Clears both routine flags; the constructor calls it before testing the routine type.
	 */
	public void deleteAllSettings() {
		isSP = false;
		isUDF = false;
	}

	/**
	 * Window and title texts depend on the mode and on whether the parameter is new. Modes 6 and 7
	 * use column titles and the mqseries_wiz image, and modes 2 and 3 use a column window title
	 * with parameter titles. In all other cases the image follows isSP.
	 */
	protected void setSPorUDF_Title(Shell sh, int mode) {
		if (mode == 6 || mode == 7) {
			sh.setText(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN);
			if (param.isNewParameter()) {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN);
			} else {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_CHANGE_COLUMN);
			}
			setTitleImage(RoutinesPlugin.getDefault().getImage("mqseries_wiz")); //$NON-NLS-1$
		} else {
			if (mode == 2 || mode == 3) {
				sh.setText(RoutinesMessages.MAPVIEW_TITLE_DEFINE_COLUMN);
			} else {
				sh.setText(RoutinesMessages.SP_CREATE_PARAMPAGE_TITLE);
			}
			if (param.isNewParameter()) {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_DEFINE_PARAMETER);
			} else {
				setTitle(RoutinesMessages.MAPVIEW_TITLE_CHANGE_PARAMETER);
			}
			if (this.isSP) {
				setTitleImage(RoutinesPlugin.getDefault().getImage("storprocedure_wiz")); //$NON-NLS-1$
			} else {
				setTitleImage(RoutinesPlugin.getDefault().getImage("udf_wiz")); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Builds the character subtype radio group.
	 * 
	 * @return Group
	 */
	private Group buildSubtypePanel() {
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 3;

		Group subtypes = new Group(composite, SWT.NONE);
		subtypes.setText(RoutinesMessages.MAPVIEW_CHAR_SUBTYPE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		subtypes.setLayout(gl);
		subtypes.setLayoutData(gridData);

		// These radios share one parent, so SWT keeps only one selected when the user clicks. No
		// subtype and SBCS span two columns, which pairs them with bit data and mixed data on two
		// rows of the three-column grid.
		this.rNoSubtype = new Button(subtypes, SWT.RADIO);
		this.rNoSubtype.setText(RoutinesMessages.MAPVIEW_NO_CHAR_SUBTYPE);
		this.rNoSubtype.addSelectionListener(this);
		GridData gdnosub = new GridData(GridData.GRAB_HORIZONTAL);
		gdnosub.horizontalSpan = 2;
		this.rNoSubtype.setLayoutData(gdnosub);

		this.rBitData = new Button(subtypes, SWT.RADIO);
		this.rBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
		this.rBitData.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		this.rBitData.addSelectionListener(this);

		this.rSBCSData = new Button(subtypes, SWT.RADIO);
		this.rSBCSData.setText(RoutinesMessages.MAPVIEW_SBCS_DATA);
		this.rSBCSData.addSelectionListener(this);
		GridData gdsbcs = new GridData(GridData.GRAB_HORIZONTAL);
		gdsbcs.horizontalSpan = 2;
		this.rSBCSData.setLayoutData(gdsbcs);

		this.rMixedData = new Button(subtypes, SWT.RADIO);
		this.rMixedData.setText(RoutinesMessages.MAPVIEW_MIXED_DATA);
		this.rMixedData.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		this.rMixedData.addSelectionListener(this);

		// Only OS code 2 adds the CCSID radio and a text field with a 50-pixel width hint on a
		// third row.
		if (theOS == 2) {
			this.rCCSID = new Button(subtypes, SWT.RADIO);
			rCCSID.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
			this.rCCSID.addSelectionListener(this);
			this.rCCSID.setText(RoutinesMessages.MAPVIEW_CCSID);
			this.tCCSID = new Text(subtypes, SWT.BORDER);
			GridData gdtccsid = new GridData();
			gdtccsid.widthHint = 50;
			gdtccsid.horizontalAlignment = GridData.FILL;
			this.tCCSID.setLayoutData(gdtccsid);
		}
		return subtypes;
	}

	/**
	 * Maps the selected mode radio to 0, 1 or 2 and returns the passed mode unchanged when none is
	 * selected; the three radios must exist.
	 */
	protected int setNewModeProperties(int mode) {
		if (bIn.getSelection()) {
			mode = 0;
		} else if (bOut.getSelection()) {
			mode = 1;
		} else if (bInOut.getSelection()) {
			mode = 2;
		}
		return mode;
	}

	/**
	 * Selects the radio matching selectedParam's mode value; values outside 0 to 2 change nothing,
	 * and selectedParam and the radios must be non-null.
	 */
	public void setOldModeProperties() {
		int mode = selectedParam.getMode().getValue();

		if (mode == 0) {
			bIn.setSelection(true);
		} else if (mode == 1) {
			bOut.setSelection(true);
		} else if (mode == 2) {
			bInOut.setSelection(true);
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Copies widget state into param and always reports success. When a type is chosen it is set
	 * together with the bit data flag from whichever bit data control exists; with no type only
	 * the flag is updated. Mode, names, sizes, comment, subtype, encoding and, in mode 7, MQ
	 * position and length follow, each skipped when its widget was not created.
	 */
	protected boolean commit() {

		ParameterType pType = sqlTypeGUI.getType();

		if (pType != null) {
			if (kBitData != null) {
				param.setDatatype(pType, kBitData.getSelection());
			} else if (rBitData != null) {
				param.setDatatype(pType, rBitData.getSelection());
			} else {
				param.setDatatype(pType);
			}
		} else {
			if (kBitData != null) {
				param.setBitdata(kBitData.getSelection());
			} else if (rBitData != null) {
				param.setBitdata(rBitData.getSelection());
			}
		}

		// Checked in the order In, Out, InOut, so if more than one were selected the last would
		// win; with none selected the mode is left unchanged.
		if (bIn != null && bIn.getSelection()) {
			param.setMode(0);
		}
		if (bOut != null && bOut.getSelection()) {
			param.setMode(1);
		}
		if (bInOut != null && bInOut.getSelection()) {
			param.setMode(2);
		}

		if (tSqlName != null) {
			param.setSqlName(tSqlName.getText().trim());
		}

		if (tJavaName != null) {
			param.setJavaName(tJavaName.getText().trim());
		}

		// Length, unit, precision and scale are taken from the type editor whatever type is
		// chosen.
		param.setLength(sqlTypeGUI.getLength());

		param.setUnit(sqlTypeGUI.getUnit());
		param.setPrecision(sqlTypeGUI.getPrecision());
		param.setScale(sqlTypeGUI.getScale());

		if (dtfComment != null) {
			param.setComment(dtfComment.getText());
		}
		// Subtype codes are 0 for none, 2 for SBCS, 3 for mixed and 4 for CCSID, the same codes
		// initialize reads; bit data reaches the parameter through the datatype or bit data call
		// above instead.
		if (rNoSubtype != null) {
			if (rNoSubtype.getSelection()) {
				param.setCharSubtype(0);
			}
		}
		if (rSBCSData != null) {
			if (rSBCSData.getSelection()) {
				param.setCharSubtype(2);
			}
		}
		if (rMixedData != null) {
			if (rMixedData.getSelection()) {
				param.setCharSubtype(3);
			}
		}
		if (rCCSID != null) {
			if (rCCSID.getSelection()) {
				param.setCharSubtype(4);
				param.setCcsid(tCCSID.getText());
			}
		}
		// Encoding codes 0 to 3 follow the radio order default, EBCDIC, ASCII, Unicode.
		if (rDefaultEncoding != null) {
			if (rDefaultEncoding.getSelection()) {
				param.setEncoding(0);
			}
		}
		if (rEBCDICEncoding != null) {
			if (rEBCDICEncoding.getSelection()) {
				param.setEncoding(1);
			}
		}
		if (rASCIIEncoding != null) {
			if (rASCIIEncoding.getSelection()) {
				param.setEncoding(2);
			}
		}
		if (rUNICODEEncoding != null) {
			if (rUNICODEEncoding.getSelection()) {
				param.setEncoding(3);
			}
		}

		if (this.theMode == 7) {
			param.setMqStartPosition(this.startText.getIntValue());
			param.setMqLength(this.lengthText.getIntValue());
		}

		return true;
	}

	/**
	 * Shows a modal information box with only an OK button and returns once the user closes it.
	 */
	public void showStatusInfo(String s) {
		MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_INFORMATION | SWT.OK);
		msgBox.setMessage(s);
		msgBox.open();
	}

	/**
	 * Fills the widgets. A new parameter gets In mode (procedures only), unique Java and SQL
	 * names, the type editor's defaults and an empty comment. An existing one has every present
	 * widget set from its stored values. Setting the name texts fires modifyText, so validation
	 * runs here before the buttons exist.
	 */
	protected void initialize() {
		if (param.isNewParameter()) {
			if (isSP && bIn != null && bOut != null && bInOut != null) {
				bOut.setSelection(false);
				bIn.setSelection(true);
				bInOut.setSelection(false);
			}
			if (tJavaName != null) {
				String uniqueName = paramUtil.uniqueJavaVar(param);
				tJavaName.setText(uniqueName);
			}
			if (tSqlName != null) {
				String uniqueName = paramUtil.uniqueSqlVar(param);
				tSqlName.setText(uniqueName);
				tSqlName.setEnabled(true);
			}
			sqlTypeGUI.initialize();
			if (dtfComment != null) {
				dtfComment.setText(""); //$NON-NLS-1$
			}
		} else {
			if (bIn != null && bOut != null && bInOut != null) {
				int mode = param.getMode();
				if (mode == 0) {
					bIn.setSelection(true);
				} else if (mode == 1) {
					bOut.setSelection(true);
				} else if (mode == 2) {
					bInOut.setSelection(true);
				}
			}
			if (tSqlName != null && param.getSqlName() != null) {
				tSqlName.setText(param.getSqlName());
			}

			if (tJavaName != null && param.getJavaName() != null) {
				tJavaName.setText(param.getJavaName());
			}
			if (sqlTypeGUI != null) {
				sqlTypeGUI.setType(param.getDatatype());
				// Types with a magnitude show the unit length instead of the raw length, paired
				// with the unit index set next.
				if (param.getDatatype().isMagnitudeRequired()) {
					sqlTypeGUI.setLength(param.getUnitLength());
				} else {
					sqlTypeGUI.setLength(param.getLength());
				}
				sqlTypeGUI.setUnit(param.getUnitIndex());
				sqlTypeGUI.setPrecision(param.getPrecision());
				sqlTypeGUI.setScale(param.getScale());
				// Comments
				if (dtfComment != null) {
					dtfComment.setText(param.getComment());
				}
				if (kBitData != null) {
					kBitData.setSelection(param.getBitdata());
				}
				// Subtype radios are cleared first and then the one matching charSubtype is
				// selected, where 1 means bit data; the bit data radio is first set from the bit
				// data flag, so either source can select it.
				if (rNoSubtype != null) {
					rNoSubtype.setSelection(false);
				}
				if (rSBCSData != null) {
					rSBCSData.setSelection(false);
				}
				if (rBitData != null) {
					rBitData.setSelection(param.getBitdata());
				}
				if (rMixedData != null) {
					rMixedData.setSelection(false);
				}
				if (rCCSID != null) {
					rCCSID.setSelection(false);
				}

				if (rNoSubtype != null && param.getCharSubtype() == 0) {
					rNoSubtype.setSelection(true);
				}
				if (rSBCSData != null && param.getCharSubtype() == 2) {
					rSBCSData.setSelection(true);
				}
				if (rBitData != null && param.getCharSubtype() == 1) {
					rBitData.setSelection(true);
				}
				if (rMixedData != null && param.getCharSubtype() == 3) {
					rMixedData.setSelection(true);
				}
				if (rCCSID != null && param.getCharSubtype() == 4) {
					rCCSID.setSelection(true);
					if (tCCSID != null) {
						tCCSID.setText(param.getCcsid());
					}
				}
				// The radio matching the saved encoding is selected and default is cleared.
				if (rDefaultEncoding != null) {
					// Encoding is restored only when the default, EBCDIC and ASCII radios all
					// exist, which holds for OS code 1, where all four are created together.
					if (rEBCDICEncoding != null) {
						if (rASCIIEncoding != null) {
							if (param.getEncoding() == 0) {
								rDefaultEncoding.setSelection(true);
							}
							if (param.getEncoding() == 1) {
								rEBCDICEncoding.setSelection(true);
								rDefaultEncoding.setSelection(false);
							}
							if (param.getEncoding() == 2) {
								rASCIIEncoding.setSelection(true);
								rDefaultEncoding.setSelection(false);
							}
							if (param.getEncoding() == 3 && rUNICODEEncoding != null) {
								rUNICODEEncoding.setSelection(true);
								rDefaultEncoding.setSelection(false);
							}
						}
					}
				}

			}

		}
		// The mode 7 fields exist only in that mode, so this guard must match the one that calls
		// addFixedLength.
		if (this.theMode == 7) {
			startText.setIntValue(param.getMqStartPosition());
			lengthText.setIntValue(param.getMqLength());
		}

	}

	/**
	 * Sets whichever bit data control exists to the type's own bit data flag.
	 */
	protected void selectForBitDataCheckBox(ParameterType type) {
		if (type.isForBitData()) {
			if (kBitData != null) {
				kBitData.setSelection(true);
			}
			if (rBitData != null) {
				rBitData.setSelection(true);
			}
		} else {
			if (kBitData != null) {
				kBitData.setSelection(false);
			}
			if (rBitData != null) {
				rBitData.setSelection(false);
			}
		}
	}

	/**
	 * The check's return value is ignored; the outcome is read from isParamValid and getErrorMsg
	 * afterwards, so the check runs first. The other validate methods follow the same pattern.
	 */
	protected void validateJavaName() {
		String name = tJavaName.getText();

		paramUtil.isJavaNameValid(param, name);
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());

	}

	protected void validateSqlName() {
		String name = tSqlName.getText();
		paramUtil.isSqlNameValid(param, name);
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());
	}

	/**
	 * The start and length checks take the parsed integer from the number field, not the raw text.
	 */
	protected void validateMqStart() {
		int start = this.startText.getIntValue();
		paramUtil.isMqStartPositionValid(start);
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());
	}

	protected void validateMqLength() {
		int length = this.lengthText.getIntValue();
		paramUtil.isMqLengthValid(length);
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());
	}

	/**
	 * this method is here because of interface ISqlTypeGUIOwner
	 */
	public void validateSqlType() {
		// Only reads the current validity; no new check runs here.
		enableButtons(paramUtil.isParamValid());
		setErrorMessage(paramUtil.getErrorMsg());
	}

	/**
	 * The null checks cover validation fired during createDialogArea, before the button bar
	 * exists.
	 */
	private void enableButtons(boolean valid) {
		if (btnApply != null) {
			((Button) btnApply).setEnabled(valid);
		}
		if (btnOK != null) {
			((Button) btnOK).setEnabled(valid);
		}
	}

	/**
	 * changed to set the TitleArea to null if there is no ErrorMsg
	 */
	public void setErrorMessage(String s) {
		// A message identical to the empty string literal (compared by reference) becomes null, so
		// the title area removes its error line instead of showing a blank one.
		if (s == "") { //$NON-NLS-1$
			s = null;
		}
		super.setErrorMessage(s);
	}

	// Removes every type whose SQL name is not in the allowed list below.
	private Vector getValidParmTypes() {
		Vector allowedTypes = new Vector();
		allowedTypes.add("bigint");// DataType.BIGINT_LITERAL);
		allowedTypes.add("character");// DataType.CHAR_LITERAL);
		allowedTypes.add("char");// DataType.CHAR_LITERAL);
		allowedTypes.add("clob");// DataType.CLOB_LITERAL);
		allowedTypes.add("date");// DataType.DATE_LITERAL);
		allowedTypes.add("decimal");// DataType.DECIMAL_LITERAL);
		allowedTypes.add("graphic");// DataType.GRAPHIC_LITERAL);
		allowedTypes.add("integer");// DataType.INTEGER_LITERAL);
		allowedTypes.add("smallint");// DataType.SMALLINT_LITERAL);
		allowedTypes.add("time");// DataType.TIME_LITERAL);
		allowedTypes.add("timestamp");// DataType.TIMESTAMP_LITERAL);
		allowedTypes.add("varchar");// DataType.VARCHAR_LITERAL);
		allowedTypes.add("vargraphic");// DataType.VARGRAPHIC_LITERAL);
		allowedTypes.add("real");// DataType.REAL_LITERAL);
		allowedTypes.add("double");// DataType.DOUBLE_LITERAL);

		// Walks from the last index down so that removing an element never shifts one not yet
		// visited; for example with four types, removing index 3 and then checking index 2 leaves
		// indexes 0 to 2 in place. Names are compared case-insensitively, and a null list is
		// returned as it is.
		if (validParmTypes != null) {
			int parmTypes = validParmTypes.size() - 1;
			while (parmTypes >= 0) {
				String typeName = ((ParameterType) validParmTypes.elementAt(parmTypes)).getSqlTypeName();
				boolean isAllowed = false;
				for (int allowedParmTypes = 0; allowedParmTypes < allowedTypes.size(); allowedParmTypes++) {
					if (typeName.equalsIgnoreCase((String) allowedTypes.elementAt(allowedParmTypes))) {
						isAllowed = true;
					}
				}
				if (!isAllowed) {
					validParmTypes.remove(parmTypes);
				}
				parmTypes--;
			}
		}
		return validParmTypes;
	}

	/**
	 * Returns the row in the table that this dialog is dealing with.
	 * 
	 * @return
	 */
	public int getActualRow() {
		// buttonPressed moves this to the inserted row when it adds a parameter; for example, a
		// parameter added after row 1 of five leaves it at 2.
		return positionInVector;
	}

	/**
	 * @param fullValidTypes
	 * @return Vector
	 */
	protected Vector removeXMLFromValidTypes(Vector fullValidTypes) {
		// Works on a copy, so the caller's vector is unchanged. Only the first XMLDataType entry
		// is removed because the loop stops there, and null input returns null.
		Vector validTypes = null;
		if (fullValidTypes != null) {
			validTypes = new Vector(fullValidTypes);
			Iterator iter = fullValidTypes.iterator();
			while (iter.hasNext()) {
				ParameterType parmType = (ParameterType) iter.next();
				DataType dataType = parmType.getType();
				if (dataType instanceof XMLDataType) {
					validTypes.remove(parmType);
					break;
				}
			}
		}
		return validTypes;
	}

}
