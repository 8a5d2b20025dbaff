package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>RelationshipShortcut</b></em>'.
 * @model
 * @generated
 */
public interface RelationshipShortcut extends ModelObject {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' attribute.
	 * @generated
	 */
	String getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' attribute.
	 * @generated
	 */
	void setLeft(String value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' attribute.
	 * @generated
	 */
	String getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' attribute.
	 * @generated
	 */
	void setRight(String value);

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
} // RelationshipShortcut
