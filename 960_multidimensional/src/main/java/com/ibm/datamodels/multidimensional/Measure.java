package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Measure</b></em>'.
 * @model
 * @generated
 */
public interface Measure extends Attribute {
	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Dimension#getMeasure() <em>Measure</em>}'.
	 * @generated
	 */
	Dimension getDimension();

	/**
	 * Sets the value of the '{@link #getDimension() <em>Dimension</em>}' reference.
	 * @generated
	 */
	void setDimension(Dimension value);

	/**
	 * Returns the value of the '<em><b>AggregateRule</b></em>' containment reference list.
	 * @generated
	 */
	EList<AggregateRule> getAggregateRule();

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
	 * Returns the value of the '<em><b>Child</b></em>' containment reference list.
	 * @generated
	 */
	EList<Measure> getChild();

	/**
	 * Returns the value of the '<em><b>IsHierarchical</b></em>' attribute.
	 * @generated
	 */
	boolean isHierarchical();

	/**
	 * Sets the value of the '{@link #isHierarchical() <em>IsHierarchical</em>}' attribute.
	 * @generated
	 */
	void setIsHierarchical(boolean value);
} // Measure
