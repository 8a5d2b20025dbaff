package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>RelationshipShortcutType</b></em>'.
 * @model
 * @generated
 */
public interface RelationshipShortcutType extends ModelObjectType {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' containment reference.
	 * @generated
	 */
	LeftType getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 */
	void setLeft(LeftType value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' containment reference.
	 * @generated
	 */
	RightType getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 */
	void setRight(RightType value);

	/**
	 * Returns the value of the '<em><b>RelationshipRef</b></em>' attribute.
	 * @generated
	 */
	String getRelationshipRef();

	/**
	 * Sets the value of the '{@link #getRelationshipRef() <em>RelationshipRef</em>}' attribute.
	 * @generated
	 */
	void setRelationshipRef(String value);
} // RelationshipShortcutType
