package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBFloat;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBFloat</b></em>'.
 * @generated
 */
public class RDBFloatImpl extends SQLFloatImpl implements RDBFloat {
	protected static final String DEFAULT_PRECISION_EDEFAULT = null;

	protected String defaultPrecision = DEFAULT_PRECISION_EDEFAULT;

	protected static final String MAXIMUM_PRECISION_EDEFAULT = null;

	protected String maximumPrecision = MAXIMUM_PRECISION_EDEFAULT;

	protected static final String CUTOFF_PRECISION_EDEFAULT = null;

	protected String cutoffPrecision = CUTOFF_PRECISION_EDEFAULT;

	protected static final String SINGLE_PRECISION_TYPE_EDEFAULT = null;

	protected String singlePrecisionType = SINGLE_PRECISION_TYPE_EDEFAULT;

	protected static final String DOUBLE_PRECISION_TYPE_EDEFAULT = null;

	protected String doublePrecisionType = DOUBLE_PRECISION_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBFloatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_FLOAT;
	}

	public String getDefaultPrecision() {
		return defaultPrecision;
	}

	public void setDefaultPrecision(String newDefaultPrecision) {
		String oldDefaultPrecision = defaultPrecision;
		defaultPrecision = newDefaultPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FLOAT__DEFAULT_PRECISION, oldDefaultPrecision, defaultPrecision));
	}

	public String getMaximumPrecision() {
		return maximumPrecision;
	}

	public void setMaximumPrecision(String newMaximumPrecision) {
		String oldMaximumPrecision = maximumPrecision;
		maximumPrecision = newMaximumPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FLOAT__MAXIMUM_PRECISION, oldMaximumPrecision, maximumPrecision));
	}

	public String getCutoffPrecision() {
		return cutoffPrecision;
	}

	public void setCutoffPrecision(String newCutoffPrecision) {
		String oldCutoffPrecision = cutoffPrecision;
		cutoffPrecision = newCutoffPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FLOAT__CUTOFF_PRECISION, oldCutoffPrecision, cutoffPrecision));
	}

	public String getSinglePrecisionType() {
		return singlePrecisionType;
	}

	public void setSinglePrecisionType(String newSinglePrecisionType) {
		String oldSinglePrecisionType = singlePrecisionType;
		singlePrecisionType = newSinglePrecisionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FLOAT__SINGLE_PRECISION_TYPE, oldSinglePrecisionType, singlePrecisionType));
	}

	public String getDoublePrecisionType() {
		return doublePrecisionType;
	}

	public void setDoublePrecisionType(String newDoublePrecisionType) {
		String oldDoublePrecisionType = doublePrecisionType;
		doublePrecisionType = newDoublePrecisionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_FLOAT__DOUBLE_PRECISION_TYPE, oldDoublePrecisionType, doublePrecisionType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FLOAT__DEFAULT_PRECISION:
				return getDefaultPrecision();
			case RDBSchemaPackage.RDB_FLOAT__MAXIMUM_PRECISION:
				return getMaximumPrecision();
			case RDBSchemaPackage.RDB_FLOAT__CUTOFF_PRECISION:
				return getCutoffPrecision();
			case RDBSchemaPackage.RDB_FLOAT__SINGLE_PRECISION_TYPE:
				return getSinglePrecisionType();
			case RDBSchemaPackage.RDB_FLOAT__DOUBLE_PRECISION_TYPE:
				return getDoublePrecisionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FLOAT__DEFAULT_PRECISION:
				setDefaultPrecision((String)newValue);
				return;
			case RDBSchemaPackage.RDB_FLOAT__MAXIMUM_PRECISION:
				setMaximumPrecision((String)newValue);
				return;
			case RDBSchemaPackage.RDB_FLOAT__CUTOFF_PRECISION:
				setCutoffPrecision((String)newValue);
				return;
			case RDBSchemaPackage.RDB_FLOAT__SINGLE_PRECISION_TYPE:
				setSinglePrecisionType((String)newValue);
				return;
			case RDBSchemaPackage.RDB_FLOAT__DOUBLE_PRECISION_TYPE:
				setDoublePrecisionType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FLOAT__DEFAULT_PRECISION:
				setDefaultPrecision(DEFAULT_PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_FLOAT__MAXIMUM_PRECISION:
				setMaximumPrecision(MAXIMUM_PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_FLOAT__CUTOFF_PRECISION:
				setCutoffPrecision(CUTOFF_PRECISION_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_FLOAT__SINGLE_PRECISION_TYPE:
				setSinglePrecisionType(SINGLE_PRECISION_TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_FLOAT__DOUBLE_PRECISION_TYPE:
				setDoublePrecisionType(DOUBLE_PRECISION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_FLOAT__DEFAULT_PRECISION:
				return DEFAULT_PRECISION_EDEFAULT == null ? defaultPrecision != null : !DEFAULT_PRECISION_EDEFAULT.equals(defaultPrecision);
			case RDBSchemaPackage.RDB_FLOAT__MAXIMUM_PRECISION:
				return MAXIMUM_PRECISION_EDEFAULT == null ? maximumPrecision != null : !MAXIMUM_PRECISION_EDEFAULT.equals(maximumPrecision);
			case RDBSchemaPackage.RDB_FLOAT__CUTOFF_PRECISION:
				return CUTOFF_PRECISION_EDEFAULT == null ? cutoffPrecision != null : !CUTOFF_PRECISION_EDEFAULT.equals(cutoffPrecision);
			case RDBSchemaPackage.RDB_FLOAT__SINGLE_PRECISION_TYPE:
				return SINGLE_PRECISION_TYPE_EDEFAULT == null ? singlePrecisionType != null : !SINGLE_PRECISION_TYPE_EDEFAULT.equals(singlePrecisionType);
			case RDBSchemaPackage.RDB_FLOAT__DOUBLE_PRECISION_TYPE:
				return DOUBLE_PRECISION_TYPE_EDEFAULT == null ? doublePrecisionType != null : !DOUBLE_PRECISION_TYPE_EDEFAULT.equals(doublePrecisionType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultPrecision: ");
		result.append(defaultPrecision);
		result.append(", maximumPrecision: ");
		result.append(maximumPrecision);
		result.append(", cutoffPrecision: ");
		result.append(cutoffPrecision);
		result.append(", singlePrecisionType: ");
		result.append(singlePrecisionType);
		result.append(", doublePrecisionType: ");
		result.append(doublePrecisionType);
		result.append(')');
		return result.toString();
	}

} //RDBFloatImpl
