package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AllocationRuleType;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Measure</b></em>'.
 * @generated
 */
public class MeasureImpl extends AttributeImpl implements Measure {
	protected EList<AggregateRule> aggregateRule;

	protected static final AllocationRuleType ALLOCATION_RULE_EDEFAULT = AllocationRuleType.DEFAULT;

	protected AllocationRuleType allocationRule = ALLOCATION_RULE_EDEFAULT;

	protected EList<Measure> child;

	protected static final boolean IS_HIERARCHICAL_EDEFAULT = false;

	protected boolean isHierarchical = IS_HIERARCHICAL_EDEFAULT;

	/**
	 * @generated
	 */
	public MeasureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.MEASURE;
	}

	public Dimension getDimension() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.MEASURE__DIMENSION) return null;
		return (Dimension)eInternalContainer();
	}

	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDimension, MultidimensionalModelPackage.MEASURE__DIMENSION, msgs);
		return msgs;
	}

	public void setDimension(Dimension newDimension) {
		if (newDimension != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.MEASURE__DIMENSION && newDimension != null)) {
			if (EcoreUtil.isAncestor(this, newDimension))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, MultidimensionalModelPackage.DIMENSION__MEASURE, Dimension.class, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MEASURE__DIMENSION, newDimension, newDimension));
	}

	public EList<AggregateRule> getAggregateRule() {
		if (aggregateRule == null) {
			aggregateRule = new EObjectContainmentEList<AggregateRule>(AggregateRule.class, this, MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE);
		}
		return aggregateRule;
	}

	public AllocationRuleType getAllocationRule() {
		return allocationRule;
	}

	public void setAllocationRule(AllocationRuleType newAllocationRule) {
		AllocationRuleType oldAllocationRule = allocationRule;
		allocationRule = newAllocationRule == null ? ALLOCATION_RULE_EDEFAULT : newAllocationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MEASURE__ALLOCATION_RULE, oldAllocationRule, allocationRule));
	}

	public EList<Measure> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<Measure>(Measure.class, this, MultidimensionalModelPackage.MEASURE__CHILD);
		}
		return child;
	}

	public boolean isHierarchical() {
		return isHierarchical;
	}

	public void setIsHierarchical(boolean newIsHierarchical) {
		boolean oldIsHierarchical = isHierarchical;
		isHierarchical = newIsHierarchical;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MEASURE__IS_HIERARCHICAL, oldIsHierarchical, isHierarchical));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDimension((Dimension)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				return basicSetDimension(null, msgs);
			case MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE:
				return ((InternalEList<?>)getAggregateRule()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.MEASURE__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.DIMENSION__MEASURE, Dimension.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				return getDimension();
			case MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE:
				return getAggregateRule();
			case MultidimensionalModelPackage.MEASURE__ALLOCATION_RULE:
				return getAllocationRule();
			case MultidimensionalModelPackage.MEASURE__CHILD:
				return getChild();
			case MultidimensionalModelPackage.MEASURE__IS_HIERARCHICAL:
				return isHierarchical();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				setDimension((Dimension)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE:
				getAggregateRule().clear();
				getAggregateRule().addAll((Collection<? extends AggregateRule>)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE__ALLOCATION_RULE:
				setAllocationRule((AllocationRuleType)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends Measure>)newValue);
				return;
			case MultidimensionalModelPackage.MEASURE__IS_HIERARCHICAL:
				setIsHierarchical((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				setDimension((Dimension)null);
				return;
			case MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE:
				getAggregateRule().clear();
				return;
			case MultidimensionalModelPackage.MEASURE__ALLOCATION_RULE:
				setAllocationRule(ALLOCATION_RULE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.MEASURE__CHILD:
				getChild().clear();
				return;
			case MultidimensionalModelPackage.MEASURE__IS_HIERARCHICAL:
				setIsHierarchical(IS_HIERARCHICAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MEASURE__DIMENSION:
				return getDimension() != null;
			case MultidimensionalModelPackage.MEASURE__AGGREGATE_RULE:
				return aggregateRule != null && !aggregateRule.isEmpty();
			case MultidimensionalModelPackage.MEASURE__ALLOCATION_RULE:
				return allocationRule != ALLOCATION_RULE_EDEFAULT;
			case MultidimensionalModelPackage.MEASURE__CHILD:
				return child != null && !child.isEmpty();
			case MultidimensionalModelPackage.MEASURE__IS_HIERARCHICAL:
				return isHierarchical != IS_HIERARCHICAL_EDEFAULT;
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

} //MeasureImpl
