package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>JoinType</b></em>'.
 * @model
 * @generated
 */
public interface JoinType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	CardinalityType getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * @generated
	 */
	CategoryType getCategory();

	/**
	 * Sets the value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @generated
	 */
	void setCategory(CategoryType value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType1 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType1 value);

	/**
	 * Returns the value of the '<em><b>AttributeJoin</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeJoinType> getAttributeJoin();
} // JoinType
