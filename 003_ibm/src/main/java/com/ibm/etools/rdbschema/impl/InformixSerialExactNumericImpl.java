package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.InformixSerialExactNumeric;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixSerialExactNumeric</b></em>'.
 * @generated
 */
public class InformixSerialExactNumericImpl extends SQLExactNumericImpl implements InformixSerialExactNumeric {
	protected static final String START_EDEFAULT = null;

	protected String start = START_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixSerialExactNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.INFORMIX_SERIAL_EXACT_NUMERIC;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String newStart) {
		String oldStart = start;
		start = newStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC__START, oldStart, start));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC__START:
				return getStart();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC__START:
				setStart((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC__START:
				setStart(START_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_SERIAL_EXACT_NUMERIC__START:
				return START_EDEFAULT == null ? start != null : !START_EDEFAULT.equals(start);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(')');
		return result.toString();
	}

} //InformixSerialExactNumericImpl
