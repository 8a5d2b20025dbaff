package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AggregateRuleType</b></em>'.
 * @model
 * @generated
 */
public interface AggregateRuleType extends EObject {
	/**
	 * Returns the value of the '<em><b>ApplyAggregate</b></em>' attribute.
	 * @generated
	 */
	ApplyAggregateType getApplyAggregate();

	/**
	 * Sets the value of the '{@link #getApplyAggregate() <em>ApplyAggregate</em>}' attribute.
	 * @generated
	 */
	void setApplyAggregate(ApplyAggregateType value);

	/**
	 * Returns the value of the '<em><b>DimensionRef</b></em>' containment reference.
	 * @generated
	 */
	EObject getDimensionRef();

	/**
	 * Sets the value of the '{@link #getDimensionRef() <em>DimensionRef</em>}' reference.
	 * @generated
	 */
	void setDimensionRef(EObject value);
} // AggregateRuleType
