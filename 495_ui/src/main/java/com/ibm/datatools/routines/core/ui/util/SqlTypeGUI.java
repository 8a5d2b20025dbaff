/*
 * Builds an SWT form for choosing an SQL parameter type and editing its length, unit, precision
 * and scale. Choosing a type in the datatype combo runs changeSelection, which resets the fields
 * and enables only those the type requires. It fills those fields with defaults and checks each
 * one through paramUtil. A value that passes is written onto the type's model object through
 * ParameterUtil. Edits to the text fields and unit choices go back through the same validate
 * methods, and every check and every non-null selection is reported to owner, which is cast to
 * ISqlTypeGUIOwner.
 */
package com.ibm.datatools.routines.core.ui.util;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;

public class SqlTypeGUI extends Composite implements SelectionListener,
		ModifyListener {

	/**
	 * Size of infoPops; the five INFOPOP_ constants below, 0 through 4, are the slots in that
	 * array.
	 */
	public static final int INFOPOP_ARRAYLENGTH = 5;

	public static final int INFOPOP_DATATYPE = 0;

	public static final int INFOPOP_LENGTH = 1;

	public static final int INFOPOP_UNIT = 2;

	public static final int INFOPOP_PRECISION = 3;

	public static final int INFOPOP_SCALE = 4;

	protected GridData gridData5;

	protected GridData gridData6;

	protected GridData gridData7;

	protected GridData gridData8;

	protected GridData gridData9;

	protected GridData gridData10;

	protected GridData gridData11;

	protected GridData gridData12;

	protected GridData gridData13;

	protected int style;

	protected Composite parent;

	protected Label lLength;

	protected Label lUnit;

	protected Label lPrecision;

	protected Label lScale;

	protected ObjectCombo cDatatype;

	protected NumberTextField ntfLength;

	protected Combo cUnit;

	protected NumberTextField ntfPrecision;

	protected NumberTextField ntfScale;

	/**
	 * ParameterType items in the same order as the combo, so setType and initialize can use
	 * indexes into this vector as combo positions.
	 */
	protected Vector validParmTypes;

	protected RoutineParameterUtil paramUtil;

	/**
	 * Set only by widgetSelected and initialize, and returned unchanged by getType.
	 */
	protected ParameterType selectedType;

	/**
	 * Every validate method and changeSelection cast this to ISqlTypeGUIOwner, so any other object
	 * type fails with ClassCastException.
	 */
	protected Object owner;

	/**
	 * Help context ids, one per control, indexed by the INFOPOP_ constants; setInfoPop fills them
	 * and setInfoPops applies them.
	 */
	private String[] infoPops;

	/**
	 * The constructor
	 */
	public SqlTypeGUI(Composite parent, int style,
			RoutineParameterUtil param, Vector validParmTypes, Object owner) {
		super(parent, style);
		this.parent = parent;
		this.style = style;
		this.paramUtil = param;
		this.validParmTypes = validParmTypes;
		this.owner = owner;
		this.infoPops = new String[INFOPOP_ARRAYLENGTH];
		// Three columns: each label takes column one and its field spans the other two, while the
		// datatype combo spans all three.
		GridLayout glgui = new GridLayout();
		glgui.numColumns = 3;
		glgui.marginWidth = 0;
		this.setLayout(glgui);
		gridData5 = new GridData();
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData5.horizontalSpan = 3;
		cDatatype = new ObjectCombo(this, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		// A null vector leaves the combo empty here; initialize loads the items again from the
		// same vector.
		if (validParmTypes != null) {
			Object[] params = validParmTypes.toArray();
			cDatatype.setItems(params);
		}
		cDatatype.getCombo().setLayoutData(gridData5);
		cDatatype.addSelectionListener(this);
		gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.BEGINNING;
		lLength = new Label(this, SWT.LEFT);
		lLength.setText(RoutinesCoreMessages.MAPVIEW_LENGTH);
		lLength.setLayoutData(gridData6);
		gridData7 = new GridData();
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.horizontalAlignment = GridData.FILL;
		gridData7.horizontalSpan = 2;
		ntfLength = new NumberTextField(this, SWT.BORDER | SWT.LEFT,
				NumberTextField.TYPE_INT);
		ntfLength.setLayoutData(gridData7);
		ntfLength.getText().addModifyListener(this);
		// Each field control starts disabled, and changeSelection turns on only those the selected
		// type needs.
		ntfLength.setEnabled(false);
		gridData8 = new GridData();
		gridData8.horizontalAlignment = GridData.BEGINNING;
		lUnit = new Label(this, SWT.LEFT);
		lUnit.setText(RoutinesCoreMessages.MAPVIEW_UNIT);
		lUnit.setLayoutData(gridData8);
		gridData9 = new GridData();
		gridData9.horizontalAlignment = GridData.FILL;
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.horizontalSpan = 2;
		// The unit items are indexed in this order (byte = 0), which is the index setUnit passes
		// to select.
		cUnit = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
		cUnit.add(RoutineParameter.MAGNITUDE_BYTE);
		cUnit.add(RoutineParameter.MAGNITUDE_KBYTE);
		cUnit.add(RoutineParameter.MAGNITUDE_MBYTE);
		cUnit.add(RoutineParameter.MAGNITUDE_GBYTE);
		cUnit.setLayoutData(gridData9);
		cUnit.setEnabled(false);
		cUnit.addSelectionListener(this);
		gridData10 = new GridData();
		gridData10.horizontalAlignment = GridData.BEGINNING;
		lPrecision = new Label(this, SWT.LEFT);
		lPrecision.setText(RoutinesCoreMessages.MAPVIEW_PRECISION);
		lPrecision.setLayoutData(gridData10);
		gridData11 = new GridData();
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData11.horizontalSpan = 2;
		ntfPrecision = new NumberTextField(this, SWT.BORDER | SWT.LEFT,
				NumberTextField.TYPE_INT);
		ntfPrecision.setEnabled(false);
		ntfPrecision.getText().addModifyListener(this);
		ntfPrecision.setLayoutData(gridData11);
		gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.BEGINNING;
		lScale = new Label(this, SWT.LEFT);
		lScale.setText(RoutinesCoreMessages.MAPVIEW_SCALE);
		lScale.setLayoutData(gridData12);
		gridData13 = new GridData();
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.horizontalSpan = 2;
		ntfScale = new NumberTextField(this, SWT.BORDER | SWT.LEFT,
				NumberTextField.TYPE_INT);
		ntfScale.setEnabled(false);
		ntfScale.getText().addModifyListener(this);
		ntfScale.setLayoutData(gridData13);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// n/a
	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// One listener serves two combos, so the event source decides between changing the type
		// and revalidating the length.
		if (source.equals(cDatatype.getCombo())) {
			Object item = cDatatype.getSelectedItem();
			if (item == null)
				selectedType = null;
			else
				selectedType = (ParameterType) item;
			changeSelection(selectedType);
		} else if (source.equals(cUnit))
			validateAndSetLength();
	}

	/**
	 * Each number field has its own validate method, and precision and scale edits each read both
	 * values.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(ntfLength.getText()))
			validateAndSetLength();
		else if (e.getSource().equals(ntfScale.getText()))
			validateAndSetScale();
		else if (e.getSource().equals(ntfPrecision.getText()))
			validateAndSetPrecision();
	}

	/**
	 * Reloads the combo from validParmTypes, preselects a type and applies it as if the user had
	 * chosen it.
	 */
	public void initialize() {
		String typeName = null;
		cDatatype.setItems(validParmTypes.toArray());
		int sel = 0;
		for (int i = 0; i < validParmTypes.size(); i++) {
			ParameterType pt = (ParameterType) validParmTypes.get(i);
			// preselect the last type whose name starts with 'I' (e.g. INTEGER)
			typeName = pt.getSqlTypeName();
			if (typeName != null && typeName.length() > 0
					&& Character.toUpperCase(typeName.charAt(0)) == 'I')
				sel = i;
		}
		// For example, with types BIGINT, INTEGER, VARCHAR the loop leaves sel at 1; with no name
		// starting with I, sel stays 0.
		cDatatype.select(sel);
		selectedType = (ParameterType) cDatatype.getObjItem(sel);
		changeSelection(selectedType);
	}

	/**
	 * Uses length 0 when the field is absent and an empty unit when the unit combo is disabled.
	 * The length is stored on the type only if paramUtil accepts it, but the owner is told in
	 * every case so it can update its own state.
	 */
	protected void validateAndSetLength() {
		boolean isValid = false;
		int length = 0;
		if (ntfLength != null)
			length = ntfLength.getIntValue();
		ParameterType pt = (ParameterType) cDatatype.getSelectedItem();
		String unit = ""; //$NON-NLS-1$
		if (cUnit != null && cUnit.isEnabled())
			unit = cUnit.getItem(cUnit.getSelectionIndex());
		if (pt != null)
			isValid = paramUtil.isLengthValid(pt, length, unit);
		if (isValid)
			ParameterUtil.setLength(pt.getType(), length);
		((ISqlTypeGUIOwner) owner).validateSqlType();
	}

	/**
	 * Passes scale along with precision because paramUtil checks the two together; a failed check
	 * leaves the stored precision unchanged.
	 */
	protected void validateAndSetPrecision() {
		boolean isValid = false;
		int prec = 0;
		int scale = 0;
		if (ntfPrecision != null)
			prec = ntfPrecision.getIntValue();
		if (ntfScale != null)
			scale = ntfScale.getIntValue();
		ParameterType pt = (ParameterType) cDatatype.getSelectedItem();
		if (pt != null)
			isValid = paramUtil.isPrecisionValid(pt, prec, scale);
		if (isValid)
			ParameterUtil.setPrecision(pt.getType(), prec);
		((ISqlTypeGUIOwner) owner).validateSqlType();
	}

	/**
	 * Same as validateAndSetPrecision, except the checked and stored value is the scale.
	 */
	protected void validateAndSetScale() {
		boolean isValid = false;
		int prec = 0;
		int scale = 0;
		if (ntfPrecision != null)
			prec = ntfPrecision.getIntValue();
		if (ntfScale != null)
			scale = ntfScale.getIntValue();
		ParameterType pt = (ParameterType) cDatatype.getSelectedItem();
		if (pt != null)
			isValid = paramUtil.isScaleValid(pt, prec, scale);
		if (isValid)
			ParameterUtil.setScale(pt.getType(), scale);
		((ISqlTypeGUIOwner) owner).validateSqlType();
	}

	/**
	 * Clears every field and selects unit index 0 first, so values from the previous type do not
	 * carry over. A null type disables everything and returns without notifying the owner.
	 * Otherwise defaults are length 8, precision 5 and scale 2. Precision is validated while scale
	 * is still 0, and scale is then validated against precision 5. The owner is notified at the
	 * end.
	 */
	public void changeSelection(ParameterType type) {
		cUnit.setText(""); //$NON-NLS-1$
		ntfLength.setIntValue(0);
		ntfScale.setIntValue(0);
		ntfPrecision.setIntValue(0);
		cUnit.select(0); // default value
		if (type == null) {
			lLength.setEnabled(false);
			ntfLength.setEnabled(false);
			lPrecision.setEnabled(false);
			ntfPrecision.setEnabled(false);
			lScale.setEnabled(false);
			ntfScale.setEnabled(false);
			lUnit.setEnabled(false);
			cUnit.setEnabled(false);
			return;
		}
		// XML types also get a length field when paramUtil enables XML length.
		if (type.isLengthRequired()
				|| (paramUtil.isEnableLengthForXML() && (type.getType() instanceof XMLDataType))) {
			lLength.setEnabled(true);
			ntfLength.setEnabled(true);
			ntfLength.setIntValue(8);
			validateAndSetLength();
		} else {
			lLength.setEnabled(false);
			ntfLength.setEnabled(false);
		}
		if (type.isPrecisionRequired()) {
			lPrecision.setEnabled(true);
			ntfPrecision.setEnabled(true);
			ntfPrecision.setIntValue(5);
			validateAndSetPrecision();
		} else {
			lPrecision.setEnabled(false);
			ntfPrecision.setEnabled(false);
		}
		if (type.isScaleRequired()) {
			lScale.setEnabled(true);
			ntfScale.setEnabled(true);
			ntfScale.setIntValue(2);
			validateAndSetScale();
		} else {
			lScale.setEnabled(false);
			ntfScale.setEnabled(false);
		}
		if (type.isForBitDataRequired()) {
			lUnit.setEnabled(false);
			cUnit.setEnabled(false);
		}
		// The earlier length check read the unit combo in whatever enabled state the previous type
		// left. Running the check again here uses unit index 0 from the now enabled combo.
		if (type.isMagnitudeRequired()
				|| (paramUtil.isEnableLengthForXML() && (type.getType() instanceof XMLDataType))) {
			lUnit.setEnabled(true);
			cUnit.setEnabled(true);
			cUnit.select(0);
			validateAndSetLength();
		} else {
			lUnit.setEnabled(false);
			cUnit.setEnabled(false);
		}
		((ISqlTypeGUIOwner) owner).changeSelection(type);
	}

	public ParameterType getType() {
		return selectedType;
	}

	/**
	 * Matches by object identity, so only an instance held in the combo selects anything; with no
	 * match the current selection and fields stay as they were. Loops over the vector's size on
	 * the assumption that the combo holds the same items.
	 */
	public void setType(ParameterType type) {
		for (int i = 0; i < validParmTypes.size(); i++) {
			if (cDatatype.getObjItem(i) == type) {
				cDatatype.select(i);
				changeSelection((ParameterType) cDatatype.getObjItem(i));
			}
		}
	}

	public String getUnit() {
		if (cUnit == null)
			return null;
		return cUnit.getText();
	}

	public void setUnit(int unit) {
		cUnit.select(unit);
	}

	/**
	 * Returns -1 only when the length field was never created; otherwise it returns the field's
	 * current value, even while the field is disabled.
	 */
	public int getLength() {
		int value = -1;
		if (ntfLength != null)
			value = ntfLength.getIntValue();
		return value;
	}

	/**
	 * Writes the field only and does not call validateAndSetLength itself.
	 */
	public void setLength(int length) {
		ntfLength.setIntValue(length);
	}

	public int getPrecision() {
		int value = -1;
		if (ntfPrecision != null)
			value = ntfPrecision.getIntValue();
		return value;
	}

	public void setPrecision(int prec) {
		ntfPrecision.setIntValue(prec);
	}

	public int getScale() {
		int value = -1;
		if (ntfScale != null)
			value = ntfScale.getIntValue();
		return value;
	}

	public void setScale(int scale) {
		ntfScale.setIntValue(scale);
	}

	/**
	 * Indexes outside 0 to 4 are ignored without error.
	 */
	public void setInfoPop(int i, String infoPop) {
		if (i >= 0 && i < INFOPOP_ARRAYLENGTH)
			infoPops[i] = infoPop;
	}

	/**
	 * Call after the setInfoPop calls; a slot never set passes null as its help id.
	 */
	public void setInfoPops() {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				cDatatype.getCombo(), this.infoPops[INFOPOP_DATATYPE]);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(ntfLength, this.infoPops[INFOPOP_LENGTH]);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(cUnit,
				this.infoPops[INFOPOP_UNIT]);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(ntfPrecision,
				this.infoPops[INFOPOP_PRECISION]);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(ntfScale, this.infoPops[INFOPOP_SCALE]);
	}
}
