package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLBinaryLargeObject</b></em>'.
 * @generated
 */
public class SQLBinaryLargeObjectImpl extends RDBPredefinedTypeImpl implements SQLBinaryLargeObject {
	protected static final String LENGTH_EDEFAULT = null;

	protected String length = LENGTH_EDEFAULT;

	protected static final String MULTIPLIER_EDEFAULT = null;

	protected String multiplier = MULTIPLIER_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLBinaryLargeObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_BINARY_LARGE_OBJECT;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String newLength) {
		String oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__LENGTH, oldLength, length));
	}

	public String getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(String newMultiplier) {
		String oldMultiplier = multiplier;
		multiplier = newMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__MULTIPLIER, oldMultiplier, multiplier));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasMultiplier() {
		// Set when the text holds a value.
		return multiplier != null && multiplier.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__LENGTH:
				return getLength();
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__MULTIPLIER:
				return getMultiplier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__LENGTH:
				setLength((String)newValue);
				return;
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__MULTIPLIER:
				setMultiplier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__MULTIPLIER:
				setMultiplier(MULTIPLIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case RDBSchemaPackage.SQL_BINARY_LARGE_OBJECT__MULTIPLIER:
				return MULTIPLIER_EDEFAULT == null ? multiplier != null : !MULTIPLIER_EDEFAULT.equals(multiplier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", multiplier: ");
		result.append(multiplier);
		result.append(')');
		return result.toString();
	}

} //SQLBinaryLargeObjectImpl
