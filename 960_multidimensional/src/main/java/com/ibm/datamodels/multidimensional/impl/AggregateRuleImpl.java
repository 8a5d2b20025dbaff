package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AggregateRule</b></em>'.
 * @generated
 */
public class AggregateRuleImpl extends EObjectImpl implements AggregateRule {
	protected static final AggregateType APPLY_AGGREGATE_EDEFAULT = AggregateType.UNSUPPORTED;

	protected AggregateType applyAggregate = APPLY_AGGREGATE_EDEFAULT;

	protected static final String DIMENSION_REF_EDEFAULT = null;

	protected String dimensionRef = DIMENSION_REF_EDEFAULT;

	protected Dimension dimensionRefObject;

	/**
	 * @generated
	 */
	public AggregateRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.AGGREGATE_RULE;
	}

	public AggregateType getApplyAggregate() {
		return applyAggregate;
	}

	public void setApplyAggregate(AggregateType newApplyAggregate) {
		AggregateType oldApplyAggregate = applyAggregate;
		applyAggregate = newApplyAggregate == null ? APPLY_AGGREGATE_EDEFAULT : newApplyAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.AGGREGATE_RULE__APPLY_AGGREGATE, oldApplyAggregate, applyAggregate));
	}

	public String getDimensionRef() {
		return dimensionRef;
	}

	public void setDimensionRef(String newDimensionRef) {
		String oldDimensionRef = dimensionRef;
		dimensionRef = newDimensionRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF, oldDimensionRef, dimensionRef));
	}

	public Dimension getDimensionRefObject() {
		if (dimensionRefObject != null && dimensionRefObject.eIsProxy()) {
			InternalEObject oldDimensionRefObject = (InternalEObject)dimensionRefObject;
			dimensionRefObject = (Dimension)eResolveProxy(oldDimensionRefObject);
			if (dimensionRefObject != oldDimensionRefObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT, oldDimensionRefObject, dimensionRefObject));
			}
		}
		return dimensionRefObject;
	}

	public Dimension basicGetDimensionRefObject() {
		return dimensionRefObject;
	}

	public void setDimensionRefObject(Dimension newDimensionRefObject) {
		Dimension oldDimensionRefObject = dimensionRefObject;
		dimensionRefObject = newDimensionRefObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT, oldDimensionRefObject, dimensionRefObject));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.AGGREGATE_RULE__APPLY_AGGREGATE:
				return getApplyAggregate();
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF:
				return getDimensionRef();
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT:
				if (resolve) return getDimensionRefObject();
				return basicGetDimensionRefObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.AGGREGATE_RULE__APPLY_AGGREGATE:
				setApplyAggregate((AggregateType)newValue);
				return;
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF:
				setDimensionRef((String)newValue);
				return;
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT:
				setDimensionRefObject((Dimension)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.AGGREGATE_RULE__APPLY_AGGREGATE:
				setApplyAggregate(APPLY_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF:
				setDimensionRef(DIMENSION_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT:
				setDimensionRefObject((Dimension)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.AGGREGATE_RULE__APPLY_AGGREGATE:
				return applyAggregate != APPLY_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF:
				return DIMENSION_REF_EDEFAULT == null ? dimensionRef != null : !DIMENSION_REF_EDEFAULT.equals(dimensionRef);
			case MultidimensionalModelPackage.AGGREGATE_RULE__DIMENSION_REF_OBJECT:
				return dimensionRefObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (applyAggregate: ");
		result.append(applyAggregate);
		result.append(", dimensionRef: ");
		result.append(dimensionRef);
		result.append(')');
		return result.toString();
	}

} //AggregateRuleImpl
