package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AggregateRulesType;
import com.ibm.datamodels.multidimensional.cognos.AllocationRuleType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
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
 * An implementation of the model object '<em><b>MeasureType</b></em>'.
 * @generated
 */
public class MeasureTypeImpl extends QueryItemType1Impl implements MeasureType {
	protected AggregateRulesType aggregateRules;

	protected static final AllocationRuleType ALLOCATION_RULE_EDEFAULT = AllocationRuleType.DEFAULT;

	protected AllocationRuleType allocationRule = ALLOCATION_RULE_EDEFAULT;

	protected static final boolean IS_HIERARCHICAL_EDEFAULT = false;

	protected boolean isHierarchical = IS_HIERARCHICAL_EDEFAULT;

	protected EList<MeasureType> measure;

	/**
	 * @generated
	 */
	public MeasureTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.MEASURE_TYPE;
	}

	public AggregateRulesType getAggregateRules() {
		return aggregateRules;
	}

	public NotificationChain basicSetAggregateRules(AggregateRulesType newAggregateRules, NotificationChain msgs) {
		AggregateRulesType oldAggregateRules = aggregateRules;
		aggregateRules = newAggregateRules;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES, oldAggregateRules, newAggregateRules);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAggregateRules(AggregateRulesType newAggregateRules) {
		if (newAggregateRules != aggregateRules) {
			NotificationChain msgs = null;
			if (aggregateRules != null)
				msgs = ((InternalEObject)aggregateRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES, null, msgs);
			if (newAggregateRules != null)
				msgs = ((InternalEObject)newAggregateRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES, null, msgs);
			msgs = basicSetAggregateRules(newAggregateRules, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES, newAggregateRules, newAggregateRules));
	}

	public AllocationRuleType getAllocationRule() {
		return allocationRule;
	}

	public void setAllocationRule(AllocationRuleType newAllocationRule) {
		AllocationRuleType oldAllocationRule = allocationRule;
		allocationRule = newAllocationRule == null ? ALLOCATION_RULE_EDEFAULT : newAllocationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_TYPE__ALLOCATION_RULE, oldAllocationRule, allocationRule));
	}

	public boolean isIsHierarchical() {
		return isHierarchical;
	}

	public void setIsHierarchical(boolean newIsHierarchical) {
		boolean oldIsHierarchical = isHierarchical;
		isHierarchical = newIsHierarchical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MEASURE_TYPE__IS_HIERARCHICAL, oldIsHierarchical, isHierarchical));
	}

	public EList<MeasureType> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentEList<MeasureType>(MeasureType.class, this, CognosModelPackage.MEASURE_TYPE__MEASURE);
		}
		return measure;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES:
				return basicSetAggregateRules(null, msgs);
			case CognosModelPackage.MEASURE_TYPE__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES:
				return getAggregateRules();
			case CognosModelPackage.MEASURE_TYPE__ALLOCATION_RULE:
				return getAllocationRule();
			case CognosModelPackage.MEASURE_TYPE__IS_HIERARCHICAL:
				return isIsHierarchical();
			case CognosModelPackage.MEASURE_TYPE__MEASURE:
				return getMeasure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES:
				setAggregateRules((AggregateRulesType)newValue);
				return;
			case CognosModelPackage.MEASURE_TYPE__ALLOCATION_RULE:
				setAllocationRule((AllocationRuleType)newValue);
				return;
			case CognosModelPackage.MEASURE_TYPE__IS_HIERARCHICAL:
				setIsHierarchical((Boolean)newValue);
				return;
			case CognosModelPackage.MEASURE_TYPE__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends MeasureType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES:
				setAggregateRules((AggregateRulesType)null);
				return;
			case CognosModelPackage.MEASURE_TYPE__ALLOCATION_RULE:
				setAllocationRule(ALLOCATION_RULE_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_TYPE__IS_HIERARCHICAL:
				setIsHierarchical(IS_HIERARCHICAL_EDEFAULT);
				return;
			case CognosModelPackage.MEASURE_TYPE__MEASURE:
				getMeasure().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MEASURE_TYPE__AGGREGATE_RULES:
				return aggregateRules != null;
			case CognosModelPackage.MEASURE_TYPE__ALLOCATION_RULE:
				return allocationRule != ALLOCATION_RULE_EDEFAULT;
			case CognosModelPackage.MEASURE_TYPE__IS_HIERARCHICAL:
				return isHierarchical != IS_HIERARCHICAL_EDEFAULT;
			case CognosModelPackage.MEASURE_TYPE__MEASURE:
				return measure != null && !measure.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (allocationRule: ");
		result.append(allocationRule);
		result.append(", isHierarchical: ");
		result.append(isHierarchical);
		result.append(')');
		return result.toString();
	}

} //MeasureTypeImpl
