package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>MeasureType</b></em>'.
 * @model
 * @generated
 */
public interface MeasureType extends QueryItemType1 {
	/**
	 * Returns the value of the '<em><b>AggregateRules</b></em>' containment reference.
	 * @generated
	 */
	AggregateRulesType getAggregateRules();

	/**
	 * Sets the value of the '{@link #getAggregateRules() <em>AggregateRules</em>}' reference.
	 * @generated
	 */
	void setAggregateRules(AggregateRulesType value);

	/**
	 * Returns the value of the '<em><b>AllocationRule</b></em>' attribute.
	 * @generated
	 */
	AllocationRuleType getAllocationRule();

	/**
	 * Sets the value of the '{@link #getAllocationRule() <em>AllocationRule</em>}' attribute.
	 * @generated
	 */
	void setAllocationRule(AllocationRuleType value);

	/**
	 * Returns the value of the '<em><b>IsHierarchical</b></em>' attribute.
	 * @generated
	 */
	boolean isIsHierarchical();

	/**
	 * Sets the value of the '{@link #isIsHierarchical() <em>IsHierarchical</em>}' attribute.
	 * @generated
	 */
	void setIsHierarchical(boolean value);

	/**
	 * Returns the value of the '<em><b>Measure</b></em>' containment reference list.
	 * @generated
	 */
	EList<MeasureType> getMeasure();
} // MeasureType
