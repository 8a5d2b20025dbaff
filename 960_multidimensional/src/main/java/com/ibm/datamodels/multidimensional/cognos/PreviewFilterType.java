package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PreviewFilterType</b></em>'.
 * @model
 * @generated
 */
public interface PreviewFilterType extends EObject {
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
	ExpressionType getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(ExpressionType value);

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute.
	 * @generated
	 */
	String getRefobj();

	/**
	 * Sets the value of the '{@link #getRefobj() <em>Refobj</em>}' attribute.
	 * @generated
	 */
	void setRefobj(String value);
} // PreviewFilterType
