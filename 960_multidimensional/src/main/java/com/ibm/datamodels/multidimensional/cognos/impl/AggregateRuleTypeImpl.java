package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.ApplyAggregateType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AggregateRuleType</b></em>'.
 * @generated
 */
public class AggregateRuleTypeImpl extends EObjectImpl implements AggregateRuleType {
	protected static final ApplyAggregateType APPLY_AGGREGATE_EDEFAULT = ApplyAggregateType.UNSUPPORTED;

	protected ApplyAggregateType applyAggregate = APPLY_AGGREGATE_EDEFAULT;

	protected EObject dimensionRef;

	/**
	 * @generated
	 */
	public AggregateRuleTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.AGGREGATE_RULE_TYPE;
	}

	public ApplyAggregateType getApplyAggregate() {
		return applyAggregate;
	}

	public void setApplyAggregate(ApplyAggregateType newApplyAggregate) {
		ApplyAggregateType oldApplyAggregate = applyAggregate;
		applyAggregate = newApplyAggregate == null ? APPLY_AGGREGATE_EDEFAULT : newApplyAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.AGGREGATE_RULE_TYPE__APPLY_AGGREGATE, oldApplyAggregate, applyAggregate));
	}

	public EObject getDimensionRef() {
		return dimensionRef;
	}

	public NotificationChain basicSetDimensionRef(EObject newDimensionRef, NotificationChain msgs) {
		EObject oldDimensionRef = dimensionRef;
		dimensionRef = newDimensionRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF, oldDimensionRef, newDimensionRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDimensionRef(EObject newDimensionRef) {
		if (newDimensionRef != dimensionRef) {
			NotificationChain msgs = null;
			if (dimensionRef != null)
				msgs = ((InternalEObject)dimensionRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF, null, msgs);
			if (newDimensionRef != null)
				msgs = ((InternalEObject)newDimensionRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF, null, msgs);
			msgs = basicSetDimensionRef(newDimensionRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF, newDimensionRef, newDimensionRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF:
				return basicSetDimensionRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULE_TYPE__APPLY_AGGREGATE:
				return getApplyAggregate();
			case CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF:
				return getDimensionRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULE_TYPE__APPLY_AGGREGATE:
				setApplyAggregate((ApplyAggregateType)newValue);
				return;
			case CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF:
				setDimensionRef((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULE_TYPE__APPLY_AGGREGATE:
				setApplyAggregate(APPLY_AGGREGATE_EDEFAULT);
				return;
			case CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF:
				setDimensionRef((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULE_TYPE__APPLY_AGGREGATE:
				return applyAggregate != APPLY_AGGREGATE_EDEFAULT;
			case CognosModelPackage.AGGREGATE_RULE_TYPE__DIMENSION_REF:
				return dimensionRef != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (applyAggregate: ");
		result.append(applyAggregate);
		result.append(')');
		return result.toString();
	}

} //AggregateRuleTypeImpl
