package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.DB2AS400CharacterLargeObject;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2AS400CharacterLargeObject</b></em>'.
 * @generated
 */
public class DB2AS400CharacterLargeObjectImpl extends SQLCharacterLargeObjectImpl implements DB2AS400CharacterLargeObject {
	protected static final String CHARACTER_SET_BYTE_SIZE_EDEFAULT = null;

	protected String characterSetByteSize = CHARACTER_SET_BYTE_SIZE_EDEFAULT;

	protected static final String CCSID_EDEFAULT = null;

	protected String ccsid = CCSID_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2AS400CharacterLargeObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.DB2_AS400_CHARACTER_LARGE_OBJECT;
	}

	public String getCharacterSetByteSize() {
		return characterSetByteSize;
	}

	public void setCharacterSetByteSize(String newCharacterSetByteSize) {
		String oldCharacterSetByteSize = characterSetByteSize;
		characterSetByteSize = newCharacterSetByteSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE, oldCharacterSetByteSize, characterSetByteSize));
	}

	public String getCcsid() {
		return ccsid;
	}

	public void setCcsid(String newCcsid) {
		String oldCcsid = ccsid;
		ccsid = newCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID, oldCcsid, ccsid));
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
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE:
				return getCharacterSetByteSize();
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID:
				return getCcsid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE:
				setCharacterSetByteSize((String)newValue);
				return;
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID:
				setCcsid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE:
				setCharacterSetByteSize(CHARACTER_SET_BYTE_SIZE_EDEFAULT);
				return;
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID:
				setCcsid(CCSID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CHARACTER_SET_BYTE_SIZE:
				return CHARACTER_SET_BYTE_SIZE_EDEFAULT == null ? characterSetByteSize != null : !CHARACTER_SET_BYTE_SIZE_EDEFAULT.equals(characterSetByteSize);
			case RDBSchemaPackage.DB2_AS400_CHARACTER_LARGE_OBJECT__CCSID:
				return CCSID_EDEFAULT == null ? ccsid != null : !CCSID_EDEFAULT.equals(ccsid);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (characterSetByteSize: ");
		result.append(characterSetByteSize);
		result.append(", ccsid: ");
		result.append(ccsid);
		result.append(')');
		return result.toString();
	}

} //DB2AS400CharacterLargeObjectImpl
