package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBIdentity;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBIdentity</b></em>'.
 * @generated
 */
public class RDBIdentityImpl extends RDBColumnImpl implements RDBIdentity {
	protected static final String START_VALUE_EDEFAULT = null;

	protected String startValue = START_VALUE_EDEFAULT;

	protected static final String INCREMENT_VALUE_EDEFAULT = null;

	protected String incrementValue = INCREMENT_VALUE_EDEFAULT;

	protected static final boolean GENERATED_EDEFAULT = false;

	protected boolean generated = GENERATED_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBIdentityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_IDENTITY;
	}

	public String getStartValue() {
		return startValue;
	}

	public void setStartValue(String newStartValue) {
		String oldStartValue = startValue;
		startValue = newStartValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_IDENTITY__START_VALUE, oldStartValue, startValue));
	}

	public String getIncrementValue() {
		return incrementValue;
	}

	public void setIncrementValue(String newIncrementValue) {
		String oldIncrementValue = incrementValue;
		incrementValue = newIncrementValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_IDENTITY__INCREMENT_VALUE, oldIncrementValue, incrementValue));
	}

	public boolean isGenerated() {
		return generated;
	}

	public void setGenerated(boolean newGenerated) {
		boolean oldGenerated = generated;
		generated = newGenerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_IDENTITY__GENERATED, oldGenerated, generated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_IDENTITY__START_VALUE:
				return getStartValue();
			case RDBSchemaPackage.RDB_IDENTITY__INCREMENT_VALUE:
				return getIncrementValue();
			case RDBSchemaPackage.RDB_IDENTITY__GENERATED:
				return isGenerated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_IDENTITY__START_VALUE:
				setStartValue((String)newValue);
				return;
			case RDBSchemaPackage.RDB_IDENTITY__INCREMENT_VALUE:
				setIncrementValue((String)newValue);
				return;
			case RDBSchemaPackage.RDB_IDENTITY__GENERATED:
				setGenerated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_IDENTITY__START_VALUE:
				setStartValue(START_VALUE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_IDENTITY__INCREMENT_VALUE:
				setIncrementValue(INCREMENT_VALUE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_IDENTITY__GENERATED:
				setGenerated(GENERATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_IDENTITY__START_VALUE:
				return START_VALUE_EDEFAULT == null ? startValue != null : !START_VALUE_EDEFAULT.equals(startValue);
			case RDBSchemaPackage.RDB_IDENTITY__INCREMENT_VALUE:
				return INCREMENT_VALUE_EDEFAULT == null ? incrementValue != null : !INCREMENT_VALUE_EDEFAULT.equals(incrementValue);
			case RDBSchemaPackage.RDB_IDENTITY__GENERATED:
				return generated != GENERATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startValue: ");
		result.append(startValue);
		result.append(", incrementValue: ");
		result.append(incrementValue);
		result.append(", generated: ");
		result.append(generated);
		result.append(')');
		return result.toString();
	}

} //RDBIdentityImpl
