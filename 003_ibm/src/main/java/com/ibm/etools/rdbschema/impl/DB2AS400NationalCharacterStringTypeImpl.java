package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.DB2AS400NationalCharacterStringType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2AS400NationalCharacterStringType</b></em>'.
 * @generated
 */
public class DB2AS400NationalCharacterStringTypeImpl extends SQLNationalCharacterStringTypeImpl implements DB2AS400NationalCharacterStringType {
	protected static final String CCSID_EDEFAULT = null;

	protected String ccsid = CCSID_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2AS400NationalCharacterStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE;
	}

	public String getCcsid() {
		return ccsid;
	}

	public void setCcsid(String newCcsid) {
		String oldCcsid = ccsid;
		ccsid = newCcsid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID, oldCcsid, ccsid));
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
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID:
				return getCcsid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID:
				setCcsid((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID:
				setCcsid(CCSID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.DB2_AS400_NATIONAL_CHARACTER_STRING_TYPE__CCSID:
				return CCSID_EDEFAULT == null ? ccsid != null : !CCSID_EDEFAULT.equals(ccsid);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ccsid: ");
		result.append(ccsid);
		result.append(')');
		return result.toString();
	}

} //DB2AS400NationalCharacterStringTypeImpl
