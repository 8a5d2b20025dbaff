package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.DB2AS400CharacterStringType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2AS400CharacterStringType</b></em>'.
 * @generated
 */
public class DB2AS400CharacterStringTypeImpl extends SQLCharacterStringTypeImpl implements DB2AS400CharacterStringType {
	protected static final String CCSID_EDEFAULT = null;

	protected String ccsid = CCSID_EDEFAULT;

	protected static final String CHARACTER_SET_BYTE_SIZE_EDEFAULT = null;

	protected String characterSetByteSize = CHARACTER_SET_BYTE_SIZE_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2AS400CharacterStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.DB2_AS400_CHARACTER_STRING_TYPE;
	}

	public String getCcsid() {
		return ccsid;
	}

	public void setCcsid(String newCcsid) {
		String oldCcsid = ccsid;
		ccsid = newCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CCSID, oldCcsid, ccsid));
	}

	public String getCharacterSetByteSize() {
		return characterSetByteSize;
	}

	public void setCharacterSetByteSize(String newCharacterSetByteSize) {
		String oldCharacterSetByteSize = characterSetByteSize;
		characterSetByteSize = newCharacterSetByteSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE, oldCharacterSetByteSize, characterSetByteSize));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasCcsid() {
		// Set when the text holds a value.
		return ccsid != null && ccsid.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CCSID:
				return getCcsid();
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE:
				return getCharacterSetByteSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CCSID:
				setCcsid((String)newValue);
				return;
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE:
				setCharacterSetByteSize((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CCSID:
				setCcsid(CCSID_EDEFAULT);
				return;
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE:
				setCharacterSetByteSize(CHARACTER_SET_BYTE_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CCSID:
				return CCSID_EDEFAULT == null ? ccsid != null : !CCSID_EDEFAULT.equals(ccsid);
			case RDBSchemaPackage.DB2_AS400_CHARACTER_STRING_TYPE__CHARACTER_SET_BYTE_SIZE:
				return CHARACTER_SET_BYTE_SIZE_EDEFAULT == null ? characterSetByteSize != null : !CHARACTER_SET_BYTE_SIZE_EDEFAULT.equals(characterSetByteSize);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ccsid: ");
		result.append(ccsid);
		result.append(", characterSetByteSize: ");
		result.append(characterSetByteSize);
		result.append(')');
		return result.toString();
	}

} //DB2AS400CharacterStringTypeImpl
