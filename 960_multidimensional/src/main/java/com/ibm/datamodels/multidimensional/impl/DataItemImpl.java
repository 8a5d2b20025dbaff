package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataItem</b></em>'.
 * @generated
 */
public class DataItemImpl extends EObjectImpl implements DataItem {
	protected static final DataType DATATYPE_EDEFAULT = DataType.UNKNOWN;

	protected DataType datatype = DATATYPE_EDEFAULT;

	protected static final Long SIZE_EDEFAULT = null;

	protected Long size = SIZE_EDEFAULT;

	protected static final int PRECISION_EDEFAULT = 0;

	protected int precision = PRECISION_EDEFAULT;

	protected static final int SCALE_EDEFAULT = 0;

	protected int scale = SCALE_EDEFAULT;

	protected static final RegularAggregateType AGGREGATION_RULE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType aggregationRule = AGGREGATION_RULE_EDEFAULT;

	protected static final boolean NULLABLE_EDEFAULT = false;

	protected boolean nullable = NULLABLE_EDEFAULT;

	/**
	 * @generated
	 */
	public DataItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DATA_ITEM;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType newDatatype) {
		DataType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__DATATYPE, oldDatatype, datatype));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__SIZE, oldSize, size));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__PRECISION, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__SCALE, oldScale, scale));
	}

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DATA_ITEM__NULLABLE, oldNullable, nullable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_ITEM__DATATYPE:
				return getDatatype();
			case MultidimensionalModelPackage.DATA_ITEM__SIZE:
				return getSize();
			case MultidimensionalModelPackage.DATA_ITEM__PRECISION:
				return getPrecision();
			case MultidimensionalModelPackage.DATA_ITEM__SCALE:
				return getScale();
			case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE:
				return getAggregationRule();
			case MultidimensionalModelPackage.DATA_ITEM__NULLABLE:
				return isNullable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_ITEM__DATATYPE:
				setDatatype((DataType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__SIZE:
				setSize((Long)newValue);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__PRECISION:
				setPrecision((Integer)newValue);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__SCALE:
				setScale((Integer)newValue);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__NULLABLE:
				setNullable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_ITEM__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DATA_ITEM__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DATA_ITEM__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
			case MultidimensionalModelPackage.DATA_ITEM__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case MultidimensionalModelPackage.DATA_ITEM__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case MultidimensionalModelPackage.DATA_ITEM__SCALE:
				return scale != SCALE_EDEFAULT;
			case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case MultidimensionalModelPackage.DATA_ITEM__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datatype: ");
		result.append(datatype);
		result.append(", size: ");
		result.append(size);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", aggregationRule: ");
		result.append(aggregationRule);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(')');
		return result.toString();
	}

} //DataItemImpl
