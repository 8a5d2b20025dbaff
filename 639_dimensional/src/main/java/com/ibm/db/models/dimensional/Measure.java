package com.ibm.db.models.dimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Measure</b></em>'.
 * @model
 * @generated
 */
public interface Measure extends Classification {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	MeasureType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(MeasureType value);

	/**
	 * Returns the value of the '<em><b>AggregationRules</b></em>' containment reference list.
	 * @generated
	 */
	EList<AggregationRule> getAggregationRules();

	/**
	 * Returns the value of the '<em><b>Aggregate</b></em>' attribute.
	 * @generated
	 */
	String getAggregate();

	/**
	 * Sets the value of the '{@link #getAggregate() <em>Aggregate</em>}' attribute.
	 * @generated
	 */
	void setAggregate(String value);
} // Measure
