package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.InformixNationalCharacterVaryingStringType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixNationalCharacterVaryingStringType</b></em>'.
 * @generated
 */
public class InformixNationalCharacterVaryingStringTypeImpl extends SQLNationalCharacterStringTypeImpl implements InformixNationalCharacterVaryingStringType {
	protected static final String MIN_SPACE_EDEFAULT = null;

	protected String minSpace = MIN_SPACE_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixNationalCharacterVaryingStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE;
	}

	public String getMinSpace() {
		return minSpace;
	}

	public void setMinSpace(String newMinSpace) {
		String oldMinSpace = minSpace;
		minSpace = newMinSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE, oldMinSpace, minSpace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE:
				return getMinSpace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE:
				setMinSpace((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE:
				setMinSpace(MIN_SPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.INFORMIX_NATIONAL_CHARACTER_VARYING_STRING_TYPE__MIN_SPACE:
				return MIN_SPACE_EDEFAULT == null ? minSpace != null : !MIN_SPACE_EDEFAULT.equals(minSpace);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minSpace: ");
		result.append(minSpace);
		result.append(')');
		return result.toString();
	}

} //InformixNationalCharacterVaryingStringTypeImpl
