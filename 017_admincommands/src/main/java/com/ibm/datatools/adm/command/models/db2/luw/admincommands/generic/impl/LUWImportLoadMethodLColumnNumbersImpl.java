package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWImportLoadMethodLColumnNumbers</b></em>'.
 * @generated
 */
public class LUWImportLoadMethodLColumnNumbersImpl extends EObjectImpl implements LUWImportLoadMethodLColumnNumbers {
	protected static final int START_EDEFAULT = 0;

	protected int start = START_EDEFAULT;

	protected static final int END_EDEFAULT = 0;

	protected int end = END_EDEFAULT;

	protected static final int NULL_INDICATOR_EDEFAULT = 0;

	protected int nullIndicator = NULL_INDICATOR_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWImportLoadMethodLColumnNumbersImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int newStart) {
		int oldStart = start;
		start = newStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START, oldStart, start));
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int newEnd) {
		int oldEnd = end;
		end = newEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END, oldEnd, end));
	}

	public int getNullIndicator() {
		return nullIndicator;
	}

	public void setNullIndicator(int newNullIndicator) {
		int oldNullIndicator = nullIndicator;
		nullIndicator = newNullIndicator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR, oldNullIndicator, nullIndicator));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START:
				return getStart();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END:
				return getEnd();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR:
				return getNullIndicator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START:
				setStart((Integer)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END:
				setEnd((Integer)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR:
				setNullIndicator((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START:
				setStart(START_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END:
				setEnd(END_EDEFAULT);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR:
				setNullIndicator(NULL_INDICATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__START:
				return start != START_EDEFAULT;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__END:
				return end != END_EDEFAULT;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_L_COLUMN_NUMBERS__NULL_INDICATOR:
				return nullIndicator != NULL_INDICATOR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(", end: ");
		result.append(end);
		result.append(", nullIndicator: ");
		result.append(nullIndicator);
		result.append(')');
		return result.toString();
	}

} //LUWImportLoadMethodLColumnNumbersImpl
