package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLTimestamp;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLTimestamp</b></em>'.
 * @generated
 */
public class SQLTimestampImpl extends SQLTemporalTypeImpl implements SQLTimestamp {
	protected static final String PRECISION_EDEFAULT = null;

	protected String precision = PRECISION_EDEFAULT;

	protected static final Boolean TIMEZONE_EDEFAULT = null;

	protected Boolean timezone = TIMEZONE_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLTimestampImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_TIMESTAMP;
	}

	public String getPrecision() {
		return precision;
	}

	public void setPrecision(String newPrecision) {
		String oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_TIMESTAMP__PRECISION, oldPrecision, precision));
	}

	public Boolean getTimezone() {
		return timezone;
	}

	public void setTimezone(Boolean newTimezone) {
		Boolean oldTimezone = timezone;
		timezone = newTimezone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_TIMESTAMP__TIMEZONE, oldTimezone, timezone));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasPrecision() {
		// Set when the text holds a value.
		return precision != null && precision.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_TIMESTAMP__PRECISION:
				return getPrecision();
			case RDBSchemaPackage.SQL_TIMESTAMP__TIMEZONE:
				return getTimezone();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_TIMESTAMP__PRECISION:
				setPrecision((String)newValue);
				return;
			case RDBSchemaPackage.SQL_TIMESTAMP__TIMEZONE:
				setTimezone((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_TIMESTAMP__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_TIMESTAMP__TIMEZONE:
				setTimezone(TIMEZONE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_TIMESTAMP__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case RDBSchemaPackage.SQL_TIMESTAMP__TIMEZONE:
				return TIMEZONE_EDEFAULT == null ? timezone != null : !TIMEZONE_EDEFAULT.equals(timezone);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (precision: ");
		result.append(precision);
		result.append(", timezone: ");
		result.append(timezone);
		result.append(')');
		return result.toString();
	}

} //SQLTimestampImpl
