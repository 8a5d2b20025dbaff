package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DatatypeType;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ResultType</b></em>'.
 * @generated
 */
public class ResultTypeImpl extends EObjectImpl implements ResultType {
	protected static final RegularAggregateType AGGREGATION_RULE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType aggregationRule = AGGREGATION_RULE_EDEFAULT;

	protected static final boolean NULLABLE_EDEFAULT = false;

	protected boolean nullable = NULLABLE_EDEFAULT;

	protected static final java.math.BigInteger PRECISION_EDEFAULT = null;

	protected java.math.BigInteger precision = PRECISION_EDEFAULT;

	protected static final java.math.BigInteger SCALE_EDEFAULT = null;

	protected java.math.BigInteger scale = SCALE_EDEFAULT;

	protected static final Long SIZE_EDEFAULT = null;

	protected Long size = SIZE_EDEFAULT;

	protected static final DatatypeType DATATYPE_EDEFAULT = DatatypeType.UNKNOWN;

	protected DatatypeType datatype = DATATYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public ResultTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.RESULT_TYPE;
	}

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__NULLABLE, oldNullable, nullable));
	}

	public java.math.BigInteger getPrecision() {
		return precision;
	}

	public void setPrecision(java.math.BigInteger newPrecision) {
		java.math.BigInteger oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__PRECISION, oldPrecision, precision));
	}

	public java.math.BigInteger getScale() {
		return scale;
	}

	public void setScale(java.math.BigInteger newScale) {
		java.math.BigInteger oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__SCALE, oldScale, scale));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__SIZE, oldSize, size));
	}

	public DatatypeType getDatatype() {
		return datatype;
	}

	public void setDatatype(DatatypeType newDatatype) {
		DatatypeType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RESULT_TYPE__DATATYPE, oldDatatype, datatype));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.RESULT_TYPE__AGGREGATION_RULE:
				return getAggregationRule();
			case CognosModelPackage.RESULT_TYPE__NULLABLE:
				return isNullable();
			case CognosModelPackage.RESULT_TYPE__PRECISION:
				return getPrecision();
			case CognosModelPackage.RESULT_TYPE__SCALE:
				return getScale();
			case CognosModelPackage.RESULT_TYPE__SIZE:
				return getSize();
			case CognosModelPackage.RESULT_TYPE__DATATYPE:
				return getDatatype();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.RESULT_TYPE__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.RESULT_TYPE__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case CognosModelPackage.RESULT_TYPE__PRECISION:
				setPrecision((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.RESULT_TYPE__SCALE:
				setScale((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.RESULT_TYPE__SIZE:
				setSize((Long)newValue);
				return;
			case CognosModelPackage.RESULT_TYPE__DATATYPE:
				setDatatype((DatatypeType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RESULT_TYPE__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case CognosModelPackage.RESULT_TYPE__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case CognosModelPackage.RESULT_TYPE__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case CognosModelPackage.RESULT_TYPE__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case CognosModelPackage.RESULT_TYPE__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case CognosModelPackage.RESULT_TYPE__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RESULT_TYPE__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case CognosModelPackage.RESULT_TYPE__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case CognosModelPackage.RESULT_TYPE__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case CognosModelPackage.RESULT_TYPE__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
			case CognosModelPackage.RESULT_TYPE__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case CognosModelPackage.RESULT_TYPE__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aggregationRule: ");
		result.append(aggregationRule);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", size: ");
		result.append(size);
		result.append(", datatype: ");
		result.append(datatype);
		result.append(')');
		return result.toString();
	}

} //ResultTypeImpl
