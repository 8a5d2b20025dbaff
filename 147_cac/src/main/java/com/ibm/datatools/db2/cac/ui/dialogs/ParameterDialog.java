/*
 * A modal dialog for creating or editing one stored-procedure parameter: its name, its mode, and
 * its SQL data type with a length or a precision and scale. createDialogArea builds the controls
 * and, when an existing parameter vector was passed in, initControls fills them from it. Every
 * modify event ends in dialogChanged, which enables the fields that fit the chosen type, moves
 * values between length and precision, syncs the decoration handlers and reruns validation. The
 * inner rule classes check that the name is not a duplicate and that the numbers are in range.
 * okPressed writes the name, a DataType from the database definition and a ParameterMode back into
 * the parameter vector, which getParameters returns.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.storedprocedure.StoredProcedureWizardSecondPage;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ParameterDialog extends ExtendedDialog {
	
	private Combo modeCombo = null;

	private Combo dataTypeCombo = null;

	private Label lengthLabel = null;
	private Label precisionLabel = null;
	private Label scaleLabel = null;

	private Text nameText = null;

	private Text lengthText = null;

	private Text precisionText = null;

	private Text scaleText = null;
	
	private ModifyListener lengthListener = null;
	private ModifyListener precisionListener = null;
	private ModifyListener scaleListener = null;

	private String title = null;

	/**
	 * vParams is the parameter being edited, or null for a new one, laid out as name String,
	 * DataType, ParameterMode. vParameters holds one such Vector per parameter already defined,
	 * and NameValidationRule reads only element 0 of each.
	 */
	private Vector vParams = null;
	private Vector vParameters = null;

	private DatabaseDefinition databaseDefinition = null;

	// The order matches the selection indexes handled in getDataType()
	private static final String[] DATA_TYPE = new String[] { "CHAR", //$NON-NLS-1$
			"VARCHAR", //$NON-NLS-1$
			"GRAPHIC", //$NON-NLS-1$
			"VARGRAPHIC", //$NON-NLS-1$
			"DECIMAL", //$NON-NLS-1$
			"REAL", //$NON-NLS-1$
			"INTEGER", //$NON-NLS-1$
			"DOUBLE", //$NON-NLS-1$
			"SMALLINT" }; //$NON-NLS-1$
	
	/**
	 * Inclusive length bounds per character type, plus the DECIMAL precision bound.
	 * LengthValidationRule and PrecisionValidationRule use them, and they also fill the range in
	 * the length error message.
	 */
	final int RANGE_START = 1;
	final int RANGE_END_CHAR = 254;
	final int RANGE_END_VARCHAR = 32704;
	final int RANGE_END_GRAPHIC = 127;
	final int RANGE_END_VARGRAPHIC = 16531;
	final int RANGE_END_PRECISION = 31;
	
	/**
	 * Each handler decorates one control and runs its validation rules through the shared field
	 * handler. dialogChanged turns the length, precision and scale handlers on or off to match
	 * their text fields.
	 */
	private ControlDecorationHandler nameHandler;
	private ControlDecorationHandler dataTypeHandler;
	private ControlDecorationHandler lengthHandler;
	private ControlDecorationHandler precisionHandler;
	private ControlDecorationHandler scaleHandler;

	/**
	 * Passing a null params vector opens the dialog for a new parameter. A non-null one is loaded
	 * into the controls and is later refilled in place by okPressed.
	 */
	public ParameterDialog(Shell parentShell, String title, Vector params,
			DatabaseDefinition def, Vector parameters) {
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		this.title = title;
		vParams = params;
		databaseDefinition = def;
		vParameters = parameters;
	}


    
    protected Control createDialogArea(Composite parent) {
    	// Validation stays off while the controls are built and filled, so the modify events fired
    	// by initControls do not flag fields that are still half set. It is switched back on at
    	// the end of this method.
    	getFieldHandler().suppressValidation(true);
    	getFieldHandler().setForceFocus(false);
        getShell().setText(title);
        
        Composite parentComposite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 9;
        gridLayout.marginRight+=16;
        GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH |
        		GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        parentComposite.setLayoutData(data);
        parentComposite.setLayout(gridLayout);
        
        Label l = new Label(parentComposite, SWT.NONE);
        l.setText(Messages.ParameterDialog_0);

        modeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
        modeCombo.setItems(StoredProcedureWizardSecondPage.PARAMS_MODE);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        modeCombo.setLayoutData(gd);
        modeCombo.setText(StoredProcedureWizardSecondPage.PARAMS_MODE[0]);
        modeCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged();
            }
        });

        l = new Label(parentComposite, SWT.NONE);
        l.setText(Messages.ParameterDialog_1);

        nameText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        nameText.setLayoutData(gd);
        // The name is capped at 8 characters; the length field is capped at 5 digits below, which
        // is enough for the largest bound, 32704.
        nameText.setTextLimit(8);
		nameHandler =  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.PARAMETER_DIALOG_NAME_ERROR, nameText);
		nameHandler.addValidationRule(new NameValidationRule());
		nameText.addModifyListener(new ModifyListener() {
        public void modifyText(ModifyEvent e) {
        	// The name is normalised first, so the dialogChanged call that follows validates the
        	// cleaned text. The setText inside dialogChanged(Text) fires this listener again, but
        	// on that pass nothing changes, so it stops there.
        	dialogChanged(nameText);
        	dialogChanged();
        }
		});
        
        l = new Label(parentComposite, SWT.NONE);
        l.setText(Messages.ParameterDialog_2);

        dataTypeCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
        dataTypeCombo.setItems(DATA_TYPE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        dataTypeCombo.setLayoutData(gd);
        dataTypeHandler =  FieldHandler.createRequiredDecorator(fieldHandler, Messages.PARAMETER_DIALOG_DATA_TYPE_ERROR, dataTypeCombo);
        dataTypeCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	dialogChanged();
            }
        });

        lengthLabel = new Label(parentComposite, SWT.NONE);
        lengthLabel.setText(Messages.ParameterDialog_3);
        lengthLabel.setEnabled(false);

        lengthText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        lengthText.setLayoutData(gd);
        lengthText.setTextLimit(5);
        // The length, precision and scale fields and their handlers start disabled. dialogChanged
        // enables them once a data type that uses them is chosen.
        lengthText.setEnabled(false);
		lengthHandler =  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.PARAMETER_DIALOG_DATA_LENGTH_ERROR_REQUIRED, lengthText);
		lengthHandler.addValidationRule(new LengthValidationRule());
		lengthHandler.setEnabled(false);
		
		// The listener is kept in a field so that dialogChanged and initControls can detach it
		// around their own setText calls and stop those calls from starting dialogChanged again.
		lengthListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
        		ClassicConstants.validateDigitNumbers(lengthText);
            	dialogChanged();
            }
        	};
        lengthText.addModifyListener(lengthListener);

        precisionLabel = new Label(parentComposite, SWT.NONE);
        precisionLabel.setText(Messages.ParameterDialog_4);
        precisionLabel.setEnabled(false);

        precisionText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        precisionText.setLayoutData(gd);
        precisionText.setTextLimit(2);
        precisionText.setEnabled(false);
		precisionHandler =  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.PARAMETER_DIALOG_DATA_PRECISION_ERROR_REQUIRED, precisionText);
		precisionHandler.addValidationRule(new PrecisionValidationRule());
		precisionHandler.setEnabled(false);
		
		precisionListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
        		ClassicConstants.validateDigitNumbers(precisionText);
            	dialogChanged();
            }
        	};        
        precisionText.addModifyListener(precisionListener);

        scaleLabel = new Label(parentComposite, SWT.NONE);
        scaleLabel.setText(Messages.ParameterDialog_5);
        scaleLabel.setEnabled(false);

        scaleText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        scaleText.setLayoutData(gd);
        scaleText.setTextLimit(2);
        scaleText.setEnabled(false);
		scaleHandler =  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.PARAMETER_DIALOG_DATA_SCALE_ERROR_REQUIRED, scaleText);
		scaleHandler.addValidationRule(new ScaleValidationRule());
		scaleHandler.setEnabled(false);

		scaleListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	ClassicConstants.validateDigitNumbers(scaleText);
            	dialogChanged();
            }
        	};        
        scaleText.addModifyListener(scaleListener);
        
        // Only the edit case has values to load. A new parameter starts with the first mode and no
        // data type selected.
        if (vParams != null) {
            initControls();
        }
        getFieldHandler().suppressValidation(false);
        
        return parentComposite;
    }
    
    /**
     * Reads the parameter vector by position: index 0 is the name, 1 is the DataType and 2 is the
     * ParameterMode, the same order that okPressed writes. The data type combo is set last because
     * setting it fires dialogChanged, which then enables the fields for the loaded type.
     */
    private void initControls() {
    	String sName = (String)vParams.get(0);
        
    	Object dataType = vParams.get(1);
    	
    	String sMode = ((ParameterMode)vParams.get(2)).getName();
        
    	nameText.setText(sName);
    	
    	modeCombo.setText(sMode);
    	
        String sDataType = ""; //$NON-NLS-1$
        if (dataType instanceof CharacterStringDataType) {
        	sDataType = ((CharacterStringDataType)dataType).getName();
        	lengthLabel.setEnabled(true);
            lengthText.setEnabled(true);
            if (sDataType.equals("VARCHAR") || sDataType.equals("LONG VARCHAR")) {
            	lengthText.setText(Integer.toString(((CharacterStringDataType)dataType).getLength()));
            }
            else if (sDataType.equals("VARGRAPHIC") || sDataType.equals("LONG VARGRAPHIC")) {
            	lengthText.setText(Integer.toString(((CharacterStringDataType)dataType).getLength()));
            }
            else
            	lengthText.setText(Integer.toString(((CharacterStringDataType)dataType).getLength()));
        }
        else if (dataType instanceof FixedPrecisionDataType) {
        	sDataType = ((FixedPrecisionDataType)dataType).getName();
        	precisionLabel.setEnabled(true);
            precisionText.setEnabled(true);
            // The listeners are detached here because precision and scale are filled before the
            // combo holds DECIMAL. A dialogChanged run at this point would take its non-DECIMAL
            // branch and blank both fields.
            precisionText.removeModifyListener(precisionListener);
            precisionText.setText(Integer.toString(((FixedPrecisionDataType)dataType).getPrecision()));
            precisionText.addModifyListener(precisionListener);
            scaleLabel.setEnabled(true);
            scaleText.setEnabled(true);
            scaleText.removeModifyListener(scaleListener);
            scaleText.setText(Integer.toString(((FixedPrecisionDataType)dataType).getScale()));
            scaleText.addModifyListener(scaleListener);
        }
        else if (dataType instanceof ApproximateNumericDataType) {
        	sDataType = ((ApproximateNumericDataType)dataType).getName();
        }
        else if (dataType instanceof IntegerDataType) {
        	sDataType = ((IntegerDataType)dataType).getName();
        }
        dataTypeCombo.setText(sDataType);
    }

    /**
     * Recomputes field state from the data type combo's text, in order. The character branch runs
     * before the DECIMAL branch and the size-less branch runs last. Example: with VARCHAR length
     * 20, choosing DECIMAL disables length, then sets precision 20, scale 0 and an empty length.
     * Choosing CHAR after that first copies precision 20 into length and only then clears
     * precision and scale.
     */
    private void dialogChanged() {
		if (dataTypeCombo.getText().equals("CHAR") || dataTypeCombo.getText().equals("VARCHAR") || dataTypeCombo.getText().equals("GRAPHIC") || dataTypeCombo.getText().equals("VARGRAPHIC")) {
			lengthLabel.setEnabled(true);
			lengthText.setEnabled(true);
			// Only fixed-length CHAR and GRAPHIC take over a leftover precision. VARCHAR and
			// VARGRAPHIC keep their own length.
			if ((dataTypeCombo.getText().equals("CHAR") || dataTypeCombo.getText().equals("GRAPHIC")) && precisionText.getText().trim().length() > 0) {
				lengthText.removeModifyListener(lengthListener);
				lengthText.setText(precisionText.getText().trim());
				lengthText.addModifyListener(lengthListener);
			}
		}
		else {
			lengthLabel.setEnabled(false);
			lengthText.setEnabled(false);
		}
		if (dataTypeCombo.getText().equals("DECIMAL")) {
			precisionLabel.setEnabled(true);
			precisionText.setEnabled(true);
			scaleLabel.setEnabled(true);
			scaleText.setEnabled(true);
			// A length still holding text means the user has just moved from a character type, so
			// the length becomes the precision with scale 0 and is then cleared.
			if (lengthText.getText().trim().length() > 0) {
				precisionText.removeModifyListener(precisionListener);
				precisionText.setText(lengthText.getText().trim());
				precisionText.addModifyListener(precisionListener);
				scaleText.removeModifyListener(scaleListener);
				scaleText.setText("0"); //$NON-NLS-1$
				scaleText.addModifyListener(scaleListener);
				lengthText.removeModifyListener(lengthListener);
				lengthText.setText(""); //$NON-NLS-1$
				lengthText.addModifyListener(lengthListener);
			}
		}
			
		else {
			precisionLabel.setEnabled(false);
			precisionText.setEnabled(false);
			scaleLabel.setEnabled(false);
			scaleText.setEnabled(false);
			// For any type other than DECIMAL, precision and scale are emptied. Their text does
			// not carry over when DECIMAL is chosen again later.
			precisionText.removeModifyListener(precisionListener);
			precisionText.setText(""); //$NON-NLS-1$
			precisionText.addModifyListener(precisionListener);
			scaleText.removeModifyListener(scaleListener);
			scaleText.setText(""); //$NON-NLS-1$
			scaleText.addModifyListener(scaleListener);
		}
		// Types with no size get every size field disabled and emptied.
		if (dataTypeCombo.getText().equals("INTEGER") || dataTypeCombo.getText().equals("SMALLINT") || dataTypeCombo.getText().equals("FLOAT")||dataTypeCombo.getText().equals("REAL") || dataTypeCombo.getText().equals("DOUBLE")) {
			lengthLabel.setEnabled(false);
			lengthText.setEnabled(false);
			precisionLabel.setEnabled(false);
			precisionText.setEnabled(false);
			scaleLabel.setEnabled(false);
			scaleText.setEnabled(false);
			lengthText.removeModifyListener(lengthListener);
			lengthText.setText(""); //$NON-NLS-1$
			lengthText.addModifyListener(lengthListener);
			precisionText.removeModifyListener(precisionListener);
			precisionText.setText(""); //$NON-NLS-1$
			precisionText.addModifyListener(precisionListener);
			scaleText.removeModifyListener(scaleListener);
			scaleText.setText(""); //$NON-NLS-1$
			scaleText.addModifyListener(scaleListener);
		}
		
		// Each handler follows its field's enabled state, so a disabled field is not reported as a
		// required field left empty.
		lengthHandler.setEnabled(lengthText.isEnabled());
		precisionHandler.setEnabled(precisionText.isEnabled());
		scaleHandler.setEnabled(scaleText.isEnabled());	
		getFieldHandler().validateInput();
    }
    
	@Override
	protected void initializeBounds() {
		super.initializeBounds();
		// The buttons exist only after super.initializeBounds has run, which is why they are
		// relabelled here. The help id is the same one that getHelpId returns.
		getButton(IDialogConstants.OK_ID).setText(Messages.ParameterDialog_14);
		getButton(IDialogConstants.CANCEL_ID).setText(Messages.ParameterDialog_15);
		ClassicConstants.setInfopopHelp(getShell().getChildren(),
				"new_parm"); //$NON-NLS-1$
		
	}

    @Override
    protected void okPressed() {
        // Validation runs again on OK, and the dialog stays open while any rule fails.
        if (!getFieldHandler().validateInput())
        	return;
        // An existing vector is cleared and refilled instead of being replaced, so a caller that
        // kept the same Vector sees the edited values.
        if (vParams == null)
        	vParams = new Vector();
        else
        	vParams.clear();
        // The name is stored upper-cased and trimmed, the same form that NameValidationRule
        // compares.
        vParams.add(nameText.getText().toUpperCase().trim());
        vParams.add(getDataType());
        vParams.add(getParameterMode());

        close();
    }
    
    /**
     * The combo's selection index picks a predefined type from the database definition. For the
     * sized types the size is then parsed from the enabled text field, so it relies on validation
     * having passed first. Example: index 4 with precision "7" and scale "2" gives DECIMAL(7,2).
     */
    public DataType getDataType() {
		CharacterStringDataType dataTypeC;
		FixedPrecisionDataType dataTypeF;
		ApproximateNumericDataType dataTypeA;
		IntegerDataType dataTypeI;
    	int sqlDataType = dataTypeCombo.getSelectionIndex();
    	
    	switch (sqlDataType) {
    	case 0:
    		dataTypeC = (CharacterStringDataType)databaseDefinition.getPredefinedDataType("CHAR");
    		dataTypeC.setLength(Integer.parseInt(lengthText.getText().trim()));
    		return dataTypeC;
    	case 1:
    		dataTypeC = (CharacterStringDataType)databaseDefinition.getPredefinedDataType("VARCHAR");
    		dataTypeC.setLength(Integer.parseInt(lengthText.getText().trim()));
    		return dataTypeC;
    	case 2:
    		dataTypeC = (CharacterStringDataType)databaseDefinition.getPredefinedDataType("GRAPHIC");
    		dataTypeC.setLength(Integer.parseInt(lengthText.getText().trim()));
    		return dataTypeC;
    	case 3:
    		dataTypeC = (CharacterStringDataType)databaseDefinition.getPredefinedDataType("VARGRAPHIC");
    		dataTypeC.setLength(Integer.parseInt(lengthText.getText().trim()));
    		return dataTypeC;
    	case 4:
    		dataTypeF = (FixedPrecisionDataType)databaseDefinition.getPredefinedDataType("DECIMAL");
    		dataTypeF.setPrecision(Integer.parseInt(precisionText.getText().trim()));
    		dataTypeF.setScale(Integer.parseInt(scaleText.getText().trim()));
    		return dataTypeF;    		
    	case 5:
    		dataTypeA = (ApproximateNumericDataType)databaseDefinition.getPredefinedDataType("REAL");
    		return dataTypeA;
    	case 6:
    		dataTypeI = (IntegerDataType)databaseDefinition.getPredefinedDataType("INTEGER");
    		return dataTypeI;
    	// The default branch covers index 7, which is DOUBLE, and every index not listed here.
    	default:
    		dataTypeA = (ApproximateNumericDataType)databaseDefinition.getPredefinedDataType("DOUBLE");
    		return dataTypeA;
    		
    	case 8:
    		dataTypeI = (IntegerDataType)databaseDefinition.getPredefinedDataType("SMALLINT");
    		return dataTypeI;
    	}
    }    
    
    /**
     * Maps the mode combo's index to IN, INOUT or OUT, by position in PARAMS_MODE. Any other index
     * returns null.
     */
    private ParameterMode getParameterMode() {
    	ParameterMode mode = null;
    	if (modeCombo.getSelectionIndex() == 0)
    		mode = ParameterMode.IN_LITERAL;    		
    	else if (modeCombo.getSelectionIndex() == 1)
    		mode = ParameterMode.INOUT_LITERAL;
    	else if (modeCombo.getSelectionIndex() == 2)
    		mode = ParameterMode.OUT_LITERAL;    		
    	return mode;
    }

    public Vector getParameters() {
        return vParams;
    }

    public void setParameters(Vector params) {
    	vParams = params;
    }

	// Removes dashes and spaces and converts the text to upper case
	protected void dialogChanged(Text text) {
		// Example: "my-parm x" becomes "MYPARMX". The text is reset only when the cleaned form
		// differs, and that keeps the modify event raised by setText from repeating without end.
		String s = text.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length() > 0) {
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) != '-' && s.charAt(i) != ' ')
					sb.append(s.charAt(i));
			}
			if (!s.equals(sb.toString().toUpperCase())) {
				int position = text.getCaretPosition();
				text.setText(sb.toString().trim().toUpperCase());
				// The caret goes back to its old index so that typing can continue in place after
				// the rewrite.
				text.setSelection(position);
			}
		}
    }

    public String getHelpId() {
    	return "new_parm"; //$NON-NLS-1$
    }

    
    /**
     * Rejects a name that matches an existing parameter. The one exception is an edit where the
     * name is unchanged. Example: editing P1 when P1 and P2 exist, keeping P1 passes but typing P2
     * fails. The check reads nameText directly and ignores its argument.
     */
    class NameValidationRule implements IValidationRule {
    	public ValidationMessage validateText(String text) {
    		Vector vParameter = null;
    		String newParam = nameText.getText().toUpperCase().trim(); 
    		String name = null;
    		for (int i = 0; i < vParameters.size(); i++) {
    			vParameter = (Vector)vParameters.get(i);
    			name = (String)vParameter.get(0);
    			if (newParam.equals(name)) {
    				if (vParams == null)
    					return new ValidationMessage(Messages.ParameterDialog_7);
    				// vParams still holds the original name here, because okPressed refills it
    				// only after validation has passed.
    				String modifyingParameter = (String)vParams.get(0);
    				if (!modifyingParameter.equals(newParam))
    					return new ValidationMessage(Messages.ParameterDialog_7);
    			}    				
    		}
    		return null;
    	}
    }
    
    
    /**
     * A disabled length field always passes. An empty one gets the required message. Otherwise
     * rangeEnd stays 0 while the length is in range, and becomes the violated type's upper bound
     * when it is not. Example: CHAR with 300 sets rangeEnd to 254, and the message reports the
     * range 1 to 254.
     */
    class LengthValidationRule implements IValidationRule  {
    	public ValidationMessage validateText(String text) {
    		if (!lengthText.isEnabled())
    			return null;
    		int rangeEnd = 0;
    		if (lengthText.getText().trim().isEmpty())
    			return new ValidationMessage(
    					Messages.PARAMETER_DIALOG_DATA_LENGTH_ERROR_REQUIRED
    			);
    		int iLength = Integer.parseInt(lengthText.getText().trim());
    		if (dataTypeCombo.getText().equals("CHAR")) {
    			if (iLength < RANGE_START || iLength > RANGE_END_CHAR)
					rangeEnd = RANGE_END_CHAR;
    		}
    		else if (dataTypeCombo.getText().equals("VARCHAR")) {
    			if (iLength < RANGE_START || iLength > RANGE_END_VARCHAR)
					rangeEnd = RANGE_END_VARCHAR;
    		}
    		else if (dataTypeCombo.getText().equals("GRAPHIC")) {
    			if (iLength < RANGE_START || iLength > RANGE_END_GRAPHIC)
					rangeEnd = RANGE_END_GRAPHIC;
    		}    		
    		else if (dataTypeCombo.getText().equals("VARGRAPHIC")) {
    			if (iLength < RANGE_START || iLength > RANGE_END_VARGRAPHIC)
					rangeEnd = RANGE_END_VARGRAPHIC;
    		}
    		if (rangeEnd != 0)
    			return new ValidationMessage(
    					NLS.bind(Messages.PARAMETER_DIALOG_DATA_LENGTH_ERROR, new Object[] {
    							Integer.valueOf(RANGE_START), Integer.valueOf(rangeEnd)}
    				)
    			);
    		return null;
    	}
    }

    /**
     * An enabled precision must be from 1 to 31. A disabled one passes.
     */
    class PrecisionValidationRule implements IValidationRule  {
    	public ValidationMessage validateText(String text) {
    		if (!precisionText.isEnabled())
    			return null;
    		if (precisionText.getText().trim().isEmpty())
    			return new ValidationMessage(
    					Messages.PARAMETER_DIALOG_DATA_PRECISION_ERROR_REQUIRED
    				);    				
    		int iPrecision = Integer.parseInt(precisionText.getText().trim());
    		if (iPrecision < RANGE_START || iPrecision > RANGE_END_PRECISION) {
    			return new ValidationMessage(
    					Messages.PARAMETER_DIALOG_DATA_PRECISION_ERROR
    				);
    		}
    		return null;
    	}
    }
    
    /**
     * An enabled scale must be present and must not exceed the precision when a precision is
     * given. Example: precision 5 with scale 7 fails, and scale 0 passes.
     */
    class ScaleValidationRule implements IValidationRule  {
    	public ValidationMessage validateText(String text) {
    		if (!scaleText.isEnabled())
    			return null;
    		if (scaleText.getText().trim().isEmpty())
    			return new ValidationMessage(
    					Messages.PARAMETER_DIALOG_DATA_SCALE_ERROR_REQUIRED
    				);    				

    		if (precisionText.getText().trim().length() > 0 && Integer.parseInt(scaleText.getText().trim()) > Integer.parseInt(precisionText.getText().trim())) {
    			return new ValidationMessage(
    					Messages.PARAMETER_DIALOG_DATA_SCALE_ERROR
    				);    				
    		}
    		return null;
    	}
    }

}
