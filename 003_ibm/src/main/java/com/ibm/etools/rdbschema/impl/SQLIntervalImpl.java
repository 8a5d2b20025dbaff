package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLInterval;
import com.ibm.etools.rdbschema.SQLIntervalQualifier;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLInterval</b></em>'.
 * @generated
 */
public class SQLIntervalImpl extends SQLTemporalTypeImpl implements SQLInterval {
	protected static final SQLIntervalQualifier QUALIFIER_EDEFAULT = SQLIntervalQualifier.SQL_YEAR_LITERAL;

	protected SQLIntervalQualifier qualifier = QUALIFIER_EDEFAULT;

	protected static final String LEADING_PRECISION_EDEFAULT = null;

	protected String leadingPrecision = LEADING_PRECISION_EDEFAULT;

	protected static final String FRACTIONAL_SECONDS_PRECISION_EDEFAULT = null;

	protected String fractionalSecondsPrecision = FRACTIONAL_SECONDS_PRECISION_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLIntervalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_INTERVAL;
	}

	public SQLIntervalQualifier getQualifier() {
		return qualifier;
	}

	public void setQualifier(SQLIntervalQualifier newQualifier) {
		SQLIntervalQualifier oldQualifier = qualifier;
		qualifier = newQualifier == null ? QUALIFIER_EDEFAULT : newQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_INTERVAL__QUALIFIER, oldQualifier, qualifier));
	}

	public String getLeadingPrecision() {
		return leadingPrecision;
	}

	public void setLeadingPrecision(String newLeadingPrecision) {
		String oldLeadingPrecision = leadingPrecision;
		leadingPrecision = newLeadingPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_INTERVAL__LEADING_PRECISION, oldLeadingPrecision, leadingPrecision));
	}

	public String getFractionalSecondsPrecision() {
		return fractionalSecondsPrecision;
	}

	public void setFractionalSecondsPrecision(String newFractionalSecondsPrecision) {
		String oldFractionalSecondsPrecision = fractionalSecondsPrecision;
		fractionalSecondsPrecision = newFractionalSecondsPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION, oldFractionalSecondsPrecision, fractionalSecondsPrecision));
	}

	/**
	 * @generated NOT
	 */
	public boolean hasLeadingPrecision() {
		// Set when the text holds a value.
		return leadingPrecision != null && leadingPrecision.trim().length() > 0;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasFractionalSecondsPrecision() {
		// Set when the text holds a value.
		return fractionalSecondsPrecision != null && fractionalSecondsPrecision.trim().length() > 0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_INTERVAL__QUALIFIER:
				return getQualifier();
			case RDBSchemaPackage.SQL_INTERVAL__LEADING_PRECISION:
				return getLeadingPrecision();
			case RDBSchemaPackage.SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION:
				return getFractionalSecondsPrecision();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_INTERVAL__QUALIFIER:
				setQualifier((SQLIntervalQualifier)newValue);
				return;
			case RDBSchemaPackage.SQL_INTERVAL__LEADING_PRECISION:
				setLeadingPrecision((String)newValue);
				return;
			case RDBSchemaPackage.SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION:
				setFractionalSecondsPrecision((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_INTERVAL__QUALIFIER:
				setQualifier(QUALIFIER_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_INTERVAL__LEADING_PRECISION:
				setLeadingPrecision(LEADING_PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION:
				setFractionalSecondsPrecision(FRACTIONAL_SECONDS_PRECISION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_INTERVAL__QUALIFIER:
				return qualifier != QUALIFIER_EDEFAULT;
			case RDBSchemaPackage.SQL_INTERVAL__LEADING_PRECISION:
				return LEADING_PRECISION_EDEFAULT == null ? leadingPrecision != null : !LEADING_PRECISION_EDEFAULT.equals(leadingPrecision);
			case RDBSchemaPackage.SQL_INTERVAL__FRACTIONAL_SECONDS_PRECISION:
				return FRACTIONAL_SECONDS_PRECISION_EDEFAULT == null ? fractionalSecondsPrecision != null : !FRACTIONAL_SECONDS_PRECISION_EDEFAULT.equals(fractionalSecondsPrecision);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (qualifier: ");
		result.append(qualifier);
		result.append(", leadingPrecision: ");
		result.append(leadingPrecision);
		result.append(", fractionalSecondsPrecision: ");
		result.append(fractionalSecondsPrecision);
		result.append(')');
		return result.toString();
	}

} //SQLIntervalImpl
