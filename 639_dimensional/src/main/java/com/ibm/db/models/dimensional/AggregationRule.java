package com.ibm.db.models.dimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AggregationRule</b></em>'.
 * @model
 * @generated
 */
public interface AggregationRule extends EObject {
	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' reference.
	 * @generated
	 */
	Dimension getDimension();

	/**
	 * Sets the value of the '{@link #getDimension() <em>Dimension</em>}' reference.
	 * @generated
	 */
	void setDimension(Dimension value);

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
} // AggregationRule
