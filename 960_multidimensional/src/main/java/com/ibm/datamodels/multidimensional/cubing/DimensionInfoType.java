package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DimensionInfoType</b></em>'.
 * @model
 * @generated
 */
public interface DimensionInfoType extends EObject {
	/**
	 * Returns the value of the '<em><b>DimensionRef</b></em>' containment reference.
	 * @generated
	 */
	ObjectDimensionRefType getDimensionRef();

	/**
	 * Sets the value of the '{@link #getDimensionRef() <em>DimensionRef</em>}' reference.
	 * @generated
	 */
	void setDimensionRef(ObjectDimensionRefType value);

	/**
	 * Returns the value of the '<em><b>Join</b></em>' containment reference.
	 * @generated
	 */
	JoinType getJoin();

	/**
	 * Sets the value of the '{@link #getJoin() <em>Join</em>}' reference.
	 * @generated
	 */
	void setJoin(JoinType value);
} // DimensionInfoType
