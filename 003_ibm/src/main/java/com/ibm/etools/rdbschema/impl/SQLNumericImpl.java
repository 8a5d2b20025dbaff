package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLNumeric;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLNumeric</b></em>'.
 * @generated
 */
public class SQLNumericImpl extends SQLExactNumericImpl implements SQLNumeric {
	protected static final String PRECISION_EDEFAULT = null;

	protected String precision = PRECISION_EDEFAULT;

	protected static final String SCALE_EDEFAULT = null;

	protected String scale = SCALE_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLNumericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_NUMERIC;
	}

	public String getPrecision() {
		return precision;
	}

	public void setPrecision(String newPrecision) {
		String oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_NUMERIC__PRECISION, oldPrecision, precision));
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String newScale) {
		String oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_NUMERIC__SCALE, oldScale, scale));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasScale() {
		// Set when the text holds a value.
		return scale != null && scale.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_NUMERIC__PRECISION:
				return getPrecision();
			case RDBSchemaPackage.SQL_NUMERIC__SCALE:
				return getScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_NUMERIC__PRECISION:
				setPrecision((String)newValue);
				return;
			case RDBSchemaPackage.SQL_NUMERIC__SCALE:
				setScale((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_NUMERIC__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_NUMERIC__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_NUMERIC__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case RDBSchemaPackage.SQL_NUMERIC__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(')');
		return result.toString();
	}

} //SQLNumericImpl
