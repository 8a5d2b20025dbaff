package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.DB2OS390NationalCharacterStringType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2OS390NationalCharacterStringType</b></em>'.
 * @generated
 */
public class DB2OS390NationalCharacterStringTypeImpl extends SQLNationalCharacterStringTypeImpl implements DB2OS390NationalCharacterStringType {
	protected static final String ENCODING_SCHEME_EDEFAULT = null;

	protected String encodingScheme = ENCODING_SCHEME_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2OS390NationalCharacterStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE;
	}

	public String getEncodingScheme() {
		return encodingScheme;
	}

	public void setEncodingScheme(String newEncodingScheme) {
		String oldEncodingScheme = encodingScheme;
		encodingScheme = newEncodingScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME, oldEncodingScheme, encodingScheme));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasEncodingScheme() {
		// Set when the text holds a value.
		return encodingScheme != null && encodingScheme.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME:
				return getEncodingScheme();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME:
				setEncodingScheme((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME:
				setEncodingScheme(ENCODING_SCHEME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_OS390_NATIONAL_CHARACTER_STRING_TYPE__ENCODING_SCHEME:
				return ENCODING_SCHEME_EDEFAULT == null ? encodingScheme != null : !ENCODING_SCHEME_EDEFAULT.equals(encodingScheme);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encodingScheme: ");
		result.append(encodingScheme);
		result.append(')');
		return result.toString();
	}

} //DB2OS390NationalCharacterStringTypeImpl
