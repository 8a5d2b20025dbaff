package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AggregationRule</b></em>'.
 * @generated
 */
public class AggregationRuleImpl extends EObjectImpl implements AggregationRule {
	protected Dimension dimension;

	protected static final String AGGREGATE_EDEFAULT = null;

	protected String aggregate = AGGREGATE_EDEFAULT;

	/**
	 * @generated
	 */
	public AggregationRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DimensionalPackage.Literals.AGGREGATION_RULE;
	}

	public Dimension getDimension() {
		if (dimension != null && dimension.eIsProxy()) {
			InternalEObject oldDimension = (InternalEObject)dimension;
			dimension = (Dimension)eResolveProxy(oldDimension);
			if (dimension != oldDimension) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DimensionalPackage.AGGREGATION_RULE__DIMENSION, oldDimension, dimension));
			}
		}
		return dimension;
	}

	public Dimension basicGetDimension() {
		return dimension;
	}

	public void setDimension(Dimension newDimension) {
		Dimension oldDimension = dimension;
		dimension = newDimension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.AGGREGATION_RULE__DIMENSION, oldDimension, dimension));
	}

	public String getAggregate() {
		return aggregate;
	}

	public void setAggregate(String newAggregate) {
		String oldAggregate = aggregate;
		aggregate = newAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DimensionalPackage.AGGREGATION_RULE__AGGREGATE, oldAggregate, aggregate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DimensionalPackage.AGGREGATION_RULE__DIMENSION:
				if (resolve) return getDimension();
				return basicGetDimension();
			case DimensionalPackage.AGGREGATION_RULE__AGGREGATE:
				return getAggregate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DimensionalPackage.AGGREGATION_RULE__DIMENSION:
				setDimension((Dimension)newValue);
				return;
			case DimensionalPackage.AGGREGATION_RULE__AGGREGATE:
				setAggregate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DimensionalPackage.AGGREGATION_RULE__DIMENSION:
				setDimension((Dimension)null);
				return;
			case DimensionalPackage.AGGREGATION_RULE__AGGREGATE:
				setAggregate(AGGREGATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DimensionalPackage.AGGREGATION_RULE__DIMENSION:
				return dimension != null;
			case DimensionalPackage.AGGREGATION_RULE__AGGREGATE:
				return AGGREGATE_EDEFAULT == null ? aggregate != null : !AGGREGATE_EDEFAULT.equals(aggregate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aggregate: ");
		result.append(aggregate);
		result.append(')');
		return result.toString();
	}

} //AggregationRuleImpl
