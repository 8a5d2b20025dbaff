package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>RelationshipType</b></em>'.
 * @model
 * @generated
 */
public interface RelationshipType extends ModelObjectType {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	ExpressionType getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(ExpressionType value);

	/**
	 * Returns the value of the '<em><b>Left</b></em>' containment reference.
	 * @generated
	 */
	CardinalityType getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 */
	void setLeft(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' containment reference.
	 * @generated
	 */
	CardinalityType getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 */
	void setRight(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(StatusType value);
} // RelationshipType
