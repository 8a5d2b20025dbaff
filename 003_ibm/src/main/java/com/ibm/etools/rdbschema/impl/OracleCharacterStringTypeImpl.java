package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.OracleCharacterStringType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OracleCharacterStringType</b></em>'.
 * @generated
 */
public class OracleCharacterStringTypeImpl extends SQLCharacterStringTypeImpl implements OracleCharacterStringType {
	protected static final String LENGTH_SEMANTICS_EDEFAULT = null;

	protected String lengthSemantics = LENGTH_SEMANTICS_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleCharacterStringTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.ORACLE_CHARACTER_STRING_TYPE;
	}

	public String getLengthSemantics() {
		return lengthSemantics;
	}

	public void setLengthSemantics(String newLengthSemantics) {
		String oldLengthSemantics = lengthSemantics;
		lengthSemantics = newLengthSemantics;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS, oldLengthSemantics, lengthSemantics));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS:
				return getLengthSemantics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS:
				setLengthSemantics((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS:
				setLengthSemantics(LENGTH_SEMANTICS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_CHARACTER_STRING_TYPE__LENGTH_SEMANTICS:
				return LENGTH_SEMANTICS_EDEFAULT == null ? lengthSemantics != null : !LENGTH_SEMANTICS_EDEFAULT.equals(lengthSemantics);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lengthSemantics: ");
		result.append(lengthSemantics);
		result.append(')');
		return result.toString();
	}

} //OracleCharacterStringTypeImpl
