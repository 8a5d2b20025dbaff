package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRulesType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>AggregateRulesType</b></em>'.
 * @generated
 */
public class AggregateRulesTypeImpl extends EObjectImpl implements AggregateRulesType {
	protected EList<AggregateRuleType> aggregateRule;

	/**
	 * @generated
	 */
	public AggregateRulesTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.AGGREGATE_RULES_TYPE;
	}

	public EList<AggregateRuleType> getAggregateRule() {
		if (aggregateRule == null) {
			aggregateRule = new EObjectContainmentEList<AggregateRuleType>(AggregateRuleType.class, this, CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE);
		}
		return aggregateRule;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE:
				return ((InternalEList<?>)getAggregateRule()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE:
				return getAggregateRule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE:
				getAggregateRule().clear();
				getAggregateRule().addAll((Collection<? extends AggregateRuleType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE:
				getAggregateRule().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.AGGREGATE_RULES_TYPE__AGGREGATE_RULE:
				return aggregateRule != null && !aggregateRule.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AggregateRulesTypeImpl
