package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AggregateRule</b></em>'.
 * @model
 * @generated
 */
public interface AggregateRule extends EObject {
	/**
	 * Returns the value of the '<em><b>ApplyAggregate</b></em>' attribute.
	 * @generated
	 */
	AggregateType getApplyAggregate();

	/**
	 * Sets the value of the '{@link #getApplyAggregate() <em>ApplyAggregate</em>}' attribute.
	 * @generated
	 */
	void setApplyAggregate(AggregateType value);

	/**
	 * Returns the value of the '<em><b>DimensionRef</b></em>' attribute.
	 * @generated
	 */
	String getDimensionRef();

	/**
	 * Sets the value of the '{@link #getDimensionRef() <em>DimensionRef</em>}' attribute.
	 * @generated
	 */
	void setDimensionRef(String value);

	/**
	 * Returns the value of the '<em><b>DimensionRefObject</b></em>' reference.
	 * @generated
	 */
	Dimension getDimensionRefObject();

	/**
	 * Sets the value of the '{@link #getDimensionRefObject() <em>DimensionRefObject</em>}' reference.
	 * @generated
	 */
	void setDimensionRefObject(Dimension value);
} // AggregateRule
