package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AttributeJoinType</b></em>'.
 * @model
 * @generated
 */
public interface AttributeJoinType extends EObject {
	/**
	 * Returns the value of the '<em><b>Operator</b></em>' attribute.
	 * @generated
	 */
	OperatorType getOperator();

	/**
	 * Sets the value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @generated
	 */
	void setOperator(OperatorType value);

	/**
	 * Returns the value of the '<em><b>LeftAttributeRef</b></em>' containment reference.
	 * @generated
	 */
	ObjectRefType getLeftAttributeRef();

	/**
	 * Sets the value of the '{@link #getLeftAttributeRef() <em>LeftAttributeRef</em>}' reference.
	 * @generated
	 */
	void setLeftAttributeRef(ObjectRefType value);

	/**
	 * Returns the value of the '<em><b>RightAttributeRef</b></em>' containment reference.
	 * @generated
	 */
	ObjectRefType getRightAttributeRef();

	/**
	 * Sets the value of the '{@link #getRightAttributeRef() <em>RightAttributeRef</em>}' reference.
	 * @generated
	 */
	void setRightAttributeRef(ObjectRefType value);
} // AttributeJoinType
