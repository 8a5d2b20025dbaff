package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Measure</b></em>'.
 * @generated
 */
public class MeasureImpl extends ClassificationImpl implements Measure {
	protected static final MeasureType TYPE_EDEFAULT = MeasureType.ADDITIVE;

	protected MeasureType type = TYPE_EDEFAULT;

	protected EList<AggregationRule> aggregationRules;

	protected static final String AGGREGATE_EDEFAULT = null;

	protected String aggregate = AGGREGATE_EDEFAULT;

	/**
	 * @generated
	 */
	public MeasureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.MEASURE;
	}

	public MeasureType getType() {
		return type;
	}

	public void setType(MeasureType newType) {
		MeasureType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.MEASURE__TYPE, oldType, type));
	}

	public EList<AggregationRule> getAggregationRules() {
		if (aggregationRules == null) {
			aggregationRules = new EObjectContainmentEList<AggregationRule>(AggregationRule.class, this, DimensionalPackage.MEASURE__AGGREGATION_RULES);
		}
		return aggregationRules;
	}

	public String getAggregate() {
		return aggregate;
	}

	public void setAggregate(String newAggregate) {
		String oldAggregate = aggregate;
		aggregate = newAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.MEASURE__AGGREGATE, oldAggregate, aggregate));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DimensionalPackage.MEASURE__AGGREGATION_RULES:
				return ((InternalEList<?>)getAggregationRules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DimensionalPackage.MEASURE__TYPE:
				return getType();
			case DimensionalPackage.MEASURE__AGGREGATION_RULES:
				return getAggregationRules();
			case DimensionalPackage.MEASURE__AGGREGATE:
				return getAggregate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DimensionalPackage.MEASURE__TYPE:
				setType((MeasureType)newValue);
				return;
			case DimensionalPackage.MEASURE__AGGREGATION_RULES:
				getAggregationRules().clear();
				getAggregationRules().addAll((Collection<? extends AggregationRule>)newValue);
				return;
			case DimensionalPackage.MEASURE__AGGREGATE:
				setAggregate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DimensionalPackage.MEASURE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DimensionalPackage.MEASURE__AGGREGATION_RULES:
				getAggregationRules().clear();
				return;
			case DimensionalPackage.MEASURE__AGGREGATE:
				setAggregate(AGGREGATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DimensionalPackage.MEASURE__TYPE:
				return type != TYPE_EDEFAULT;
			case DimensionalPackage.MEASURE__AGGREGATION_RULES:
				return aggregationRules != null && !aggregationRules.isEmpty();
			case DimensionalPackage.MEASURE__AGGREGATE:
				return AGGREGATE_EDEFAULT == null ? aggregate != null : !AGGREGATE_EDEFAULT.equals(aggregate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", aggregate: ");
		result.append(aggregate);
		result.append(')');
		return result.toString();
	}

} //MeasureImpl
