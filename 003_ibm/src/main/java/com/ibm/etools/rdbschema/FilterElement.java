package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FilterElement</b></em>'.
 * @model
 * @generated
 */
public interface FilterElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Enabled</b></em>' attribute.
	 * @generated
	 */
	Boolean getEnabled();

	/**
	 * Sets the value of the '{@link #getEnabled() <em>Enabled</em>}' attribute.
	 * @generated
	 */
	void setEnabled(Boolean value);

	/**
	 * Returns the value of the '<em><b>Target</b></em>' attribute.
	 * @generated
	 */
	String getTarget();

	/**
	 * Sets the value of the '{@link #getTarget() <em>Target</em>}' attribute.
	 * @generated
	 */
	void setTarget(String value);

	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * @generated
	 */
	String getText();

	/**
	 * Sets the value of the '{@link #getText() <em>Text</em>}' attribute.
	 * @generated
	 */
	void setText(String value);

	/**
	 * Returns the value of the '<em><b>Predicate</b></em>' attribute.
	 * @generated
	 */
	String getPredicate();

	/**
	 * Sets the value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * @generated
	 */
	void setPredicate(String value);

	/**
	 * Returns the value of the '<em><b>Operator</b></em>' attribute.
	 * @generated
	 */
	String getOperator();

	/**
	 * Sets the value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @generated
	 */
	void setOperator(String value);
} // FilterElement
