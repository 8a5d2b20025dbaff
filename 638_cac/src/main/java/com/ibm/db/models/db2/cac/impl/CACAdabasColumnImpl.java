package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACAdabasColumn</b></em>'.
 * @generated
 */
public class CACAdabasColumnImpl extends CACColumnImpl implements CACAdabasColumn {
	protected static final String DATE_FORMAT_EDEFAULT = null;

	protected String dateFormat = DATE_FORMAT_EDEFAULT;

	protected static final String FIELD_NAME_EDEFAULT = null;

	protected String fieldName = FIELD_NAME_EDEFAULT;

	protected static final String TIME_FORMAT_EDEFAULT = null;

	protected String timeFormat = TIME_FORMAT_EDEFAULT;

	protected static final String FDT_FORMAT_EDEFAULT = null;

	protected String fdtFormat = FDT_FORMAT_EDEFAULT;

	protected static final String FDT_OPTION_EDEFAULT = null;

	protected String fdtOption = FDT_OPTION_EDEFAULT;

	protected static final int REDEFINES_OFFSET_EDEFAULT = 0;

	protected int redefinesOffset = REDEFINES_OFFSET_EDEFAULT;

	protected static final boolean DATE_FIELD_EDEFAULT = false;

	protected boolean dateField = DATE_FIELD_EDEFAULT;

	protected static final boolean TIME_FIELD_EDEFAULT = false;

	protected boolean timeField = TIME_FIELD_EDEFAULT;

	protected static final boolean DE_EDEFAULT = false;

	protected boolean DE = DE_EDEFAULT;

	protected static final boolean REDEFINES_EDEFAULT = false;

	protected boolean redefines = REDEFINES_EDEFAULT;

	/**
	 * @generated
	 */
	public CACAdabasColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_ADABAS_COLUMN;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String newDateFormat) {
		String oldDateFormat = dateFormat;
		dateFormat = newDateFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__DATE_FORMAT, oldDateFormat, dateFormat));
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String newFieldName) {
		String oldFieldName = fieldName;
		fieldName = newFieldName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__FIELD_NAME, oldFieldName, fieldName));
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String newTimeFormat) {
		String oldTimeFormat = timeFormat;
		timeFormat = newTimeFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__TIME_FORMAT, oldTimeFormat, timeFormat));
	}

	public String getFdtFormat() {
		return fdtFormat;
	}

	public void setFdtFormat(String newFdtFormat) {
		String oldFdtFormat = fdtFormat;
		fdtFormat = newFdtFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__FDT_FORMAT, oldFdtFormat, fdtFormat));
	}

	public String getFdtOption() {
		return fdtOption;
	}

	public void setFdtOption(String newFdtOption) {
		String oldFdtOption = fdtOption;
		fdtOption = newFdtOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__FDT_OPTION, oldFdtOption, fdtOption));
	}

	public int getRedefinesOffset() {
		return redefinesOffset;
	}

	public void setRedefinesOffset(int newRedefinesOffset) {
		int oldRedefinesOffset = redefinesOffset;
		redefinesOffset = newRedefinesOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES_OFFSET, oldRedefinesOffset, redefinesOffset));
	}

	public boolean isDateField() {
		return dateField;
	}

	public void setDateField(boolean newDateField) {
		boolean oldDateField = dateField;
		dateField = newDateField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__DATE_FIELD, oldDateField, dateField));
	}

	public boolean isTimeField() {
		return timeField;
	}

	public void setTimeField(boolean newTimeField) {
		boolean oldTimeField = timeField;
		timeField = newTimeField;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__TIME_FIELD, oldTimeField, timeField));
	}

	public boolean isDE() {
		return DE;
	}

	public void setDE(boolean newDE) {
		boolean oldDE = DE;
		DE = newDE;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__DE, oldDE, DE));
	}

	public boolean isRedefines() {
		return redefines;
	}

	public void setRedefines(boolean newRedefines) {
		boolean oldRedefines = redefines;
		redefines = newRedefines;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES, oldRedefines, redefines));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FORMAT:
				return getDateFormat();
			case CACModelPackage.CAC_ADABAS_COLUMN__FIELD_NAME:
				return getFieldName();
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FORMAT:
				return getTimeFormat();
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_FORMAT:
				return getFdtFormat();
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_OPTION:
				return getFdtOption();
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES_OFFSET:
				return getRedefinesOffset();
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FIELD:
				return isDateField();
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FIELD:
				return isTimeField();
			case CACModelPackage.CAC_ADABAS_COLUMN__DE:
				return isDE();
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES:
				return isRedefines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FORMAT:
				setDateFormat((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FIELD_NAME:
				setFieldName((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FORMAT:
				setTimeFormat((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_FORMAT:
				setFdtFormat((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_OPTION:
				setFdtOption((String)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES_OFFSET:
				setRedefinesOffset((Integer)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FIELD:
				setDateField((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FIELD:
				setTimeField((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__DE:
				setDE((Boolean)newValue);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES:
				setRedefines((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FORMAT:
				setDateFormat(DATE_FORMAT_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FIELD_NAME:
				setFieldName(FIELD_NAME_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FORMAT:
				setTimeFormat(TIME_FORMAT_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_FORMAT:
				setFdtFormat(FDT_FORMAT_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_OPTION:
				setFdtOption(FDT_OPTION_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES_OFFSET:
				setRedefinesOffset(REDEFINES_OFFSET_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FIELD:
				setDateField(DATE_FIELD_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FIELD:
				setTimeField(TIME_FIELD_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__DE:
				setDE(DE_EDEFAULT);
				return;
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES:
				setRedefines(REDEFINES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FORMAT:
				return DATE_FORMAT_EDEFAULT == null ? dateFormat != null : !DATE_FORMAT_EDEFAULT.equals(dateFormat);
			case CACModelPackage.CAC_ADABAS_COLUMN__FIELD_NAME:
				return FIELD_NAME_EDEFAULT == null ? fieldName != null : !FIELD_NAME_EDEFAULT.equals(fieldName);
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FORMAT:
				return TIME_FORMAT_EDEFAULT == null ? timeFormat != null : !TIME_FORMAT_EDEFAULT.equals(timeFormat);
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_FORMAT:
				return FDT_FORMAT_EDEFAULT == null ? fdtFormat != null : !FDT_FORMAT_EDEFAULT.equals(fdtFormat);
			case CACModelPackage.CAC_ADABAS_COLUMN__FDT_OPTION:
				return FDT_OPTION_EDEFAULT == null ? fdtOption != null : !FDT_OPTION_EDEFAULT.equals(fdtOption);
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES_OFFSET:
				return redefinesOffset != REDEFINES_OFFSET_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_COLUMN__DATE_FIELD:
				return dateField != DATE_FIELD_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_COLUMN__TIME_FIELD:
				return timeField != TIME_FIELD_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_COLUMN__DE:
				return DE != DE_EDEFAULT;
			case CACModelPackage.CAC_ADABAS_COLUMN__REDEFINES:
				return redefines != REDEFINES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dateFormat: ");
		result.append(dateFormat);
		result.append(", fieldName: ");
		result.append(fieldName);
		result.append(", timeFormat: ");
		result.append(timeFormat);
		result.append(", fdtFormat: ");
		result.append(fdtFormat);
		result.append(", fdtOption: ");
		result.append(fdtOption);
		result.append(", redefinesOffset: ");
		result.append(redefinesOffset);
		result.append(", dateField: ");
		result.append(dateField);
		result.append(", timeField: ");
		result.append(timeField);
		result.append(", DE: ");
		result.append(DE);
		result.append(", redefines: ");
		result.append(redefines);
		result.append(')');
		return result.toString();
	}

} //CACAdabasColumnImpl
