package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.OracleTimestamp;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OracleTimestamp</b></em>'.
 * @generated
 */
public class OracleTimestampImpl extends SQLTimestampImpl implements OracleTimestamp {
	protected static final boolean LOCAL_TIMEZONE_EDEFAULT = false;

	protected boolean localTimezone = LOCAL_TIMEZONE_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleTimestampImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.ORACLE_TIMESTAMP;
	}

	public boolean isLocalTimezone() {
		return localTimezone;
	}

	public void setLocalTimezone(boolean newLocalTimezone) {
		boolean oldLocalTimezone = localTimezone;
		localTimezone = newLocalTimezone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.ORACLE_TIMESTAMP__LOCAL_TIMEZONE, oldLocalTimezone, localTimezone));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_TIMESTAMP__LOCAL_TIMEZONE:
				return isLocalTimezone();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_TIMESTAMP__LOCAL_TIMEZONE:
				setLocalTimezone((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_TIMESTAMP__LOCAL_TIMEZONE:
				setLocalTimezone(LOCAL_TIMEZONE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.ORACLE_TIMESTAMP__LOCAL_TIMEZONE:
				return localTimezone != LOCAL_TIMEZONE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (localTimezone: ");
		result.append(localTimezone);
		result.append(')');
		return result.toString();
	}

} //OracleTimestampImpl
