package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Relationship</b></em>'.
 * @model
 * @generated
 */
public interface Relationship extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Sectionobject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SectionObject#getRelationship() <em>Relationship</em>}'.
	 * @generated
	 */
	SectionObject getSectionobject();

	/**
	 * Sets the value of the '{@link #getSectionobject() <em>Sectionobject</em>}' reference.
	 * @generated
	 */
	void setSectionobject(SectionObject value);

	/**
	 * Returns the value of the '<em><b>Left</b></em>' containment reference.
	 * @generated
	 */
	RelationshipEnd getLeft();

	/**
	 * Sets the value of the '{@link #getLeft() <em>Left</em>}' reference.
	 * @generated
	 */
	void setLeft(RelationshipEnd value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' containment reference.
	 * @generated
	 */
	RelationshipEnd getRight();

	/**
	 * Sets the value of the '{@link #getRight() <em>Right</em>}' reference.
	 * @generated
	 */
	void setRight(RelationshipEnd value);

	/**
	 * Returns the value of the '<em><b>LeftColumn</b></em>' attribute.
	 * @generated
	 */
	String getLeftColumn();

	/**
	 * Sets the value of the '{@link #getLeftColumn() <em>LeftColumn</em>}' attribute.
	 * @generated
	 */
	void setLeftColumn(String value);

	/**
	 * Returns the value of the '<em><b>RightColumn</b></em>' attribute.
	 * @generated
	 */
	String getRightColumn();

	/**
	 * Sets the value of the '{@link #getRightColumn() <em>RightColumn</em>}' attribute.
	 * @generated
	 */
	void setRightColumn(String value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(Expression value);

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
} // Relationship
