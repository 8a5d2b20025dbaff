package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LevelType</b></em>'.
 * @model
 * @generated
 */
public interface LevelType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	TypeType2 getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(TypeType2 value);

	/**
	 * Returns the value of the '<em><b>LevelKeyRef</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectRefType> getLevelKeyRef();

	/**
	 * Returns the value of the '<em><b>DefaultAttributeRef</b></em>' containment reference.
	 * @generated
	 */
	ObjectRefType getDefaultAttributeRef();

	/**
	 * Sets the value of the '{@link #getDefaultAttributeRef() <em>DefaultAttributeRef</em>}' reference.
	 * @generated
	 */
	void setDefaultAttributeRef(ObjectRefType value);

	/**
	 * Returns the value of the '<em><b>RelatedAttributeRef</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectRefType> getRelatedAttributeRef();
} // LevelType
