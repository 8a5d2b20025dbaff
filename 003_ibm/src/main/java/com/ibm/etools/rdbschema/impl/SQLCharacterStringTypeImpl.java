package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLCharacterStringType</b></em>'.
 * @generated
 */
public class SQLCharacterStringTypeImpl extends RDBPredefinedTypeImpl implements SQLCharacterStringType {
	protected static final String CHARACTER_SET_EDEFAULT = null;

	protected String characterSet = CHARACTER_SET_EDEFAULT;

	protected static final String LENGTH_EDEFAULT = null;

	protected String length = LENGTH_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLCharacterStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_CHARACTER_STRING_TYPE;
	}

	public String getCharacterSet() {
		return characterSet;
	}

	public void setCharacterSet(String newCharacterSet) {
		String oldCharacterSet = characterSet;
		characterSet = newCharacterSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__CHARACTER_SET, oldCharacterSet, characterSet));
	}

	public String getLength() {
		return length;
	}

	public void setLength(String newLength) {
		String oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__LENGTH, oldLength, length));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasCharacterSet() {
		// Set when the text holds a value.
		return characterSet != null && characterSet.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__CHARACTER_SET:
				return getCharacterSet();
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__LENGTH:
				return getLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__CHARACTER_SET:
				setCharacterSet((String)newValue);
				return;
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__LENGTH:
				setLength((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__CHARACTER_SET:
				setCharacterSet(CHARACTER_SET_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__CHARACTER_SET:
				return CHARACTER_SET_EDEFAULT == null ? characterSet != null : !CHARACTER_SET_EDEFAULT.equals(characterSet);
			case RDBSchemaPackage.SQL_CHARACTER_STRING_TYPE__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (characterSet: ");
		result.append(characterSet);
		result.append(", length: ");
		result.append(length);
		result.append(')');
		return result.toString();
	}

} //SQLCharacterStringTypeImpl
