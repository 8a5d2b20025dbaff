package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FilterDefinition</b></em>'.
 * @model
 * @generated
 */
public interface FilterDefinition extends EObject {
	/**
	 * Returns the value of the '<em><b>Apply</b></em>' attribute.
	 * @generated
	 */
	ApplyType getApply();

	/**
	 * Sets the value of the '{@link #getApply() <em>Apply</em>}' attribute.
	 * @generated
	 */
	void setApply(ApplyType value);

	/**
	 * Returns the value of the '<em><b>DisplayName</b></em>' attribute.
	 * @generated
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '{@link #getDisplayName() <em>DisplayName</em>}' attribute.
	 * @generated
	 */
	void setDisplayName(String value);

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
} // FilterDefinition
