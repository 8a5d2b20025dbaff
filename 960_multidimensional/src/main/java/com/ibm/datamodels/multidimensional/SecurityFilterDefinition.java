package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SecurityFilterDefinition</b></em>'.
 * @model
 * @generated
 */
public interface SecurityFilterDefinition extends EObject {
	/**
	 * Returns the value of the '<em><b>BasedOn</b></em>' attribute.
	 * @generated
	 */
	String getBasedOn();

	/**
	 * Sets the value of the '{@link #getBasedOn() <em>BasedOn</em>}' attribute.
	 * @generated
	 */
	void setBasedOn(String value);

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

	/**
	 * Returns the value of the '<em><b>SecurityObject</b></em>' containment reference.
	 * @generated
	 */
	SecurityObject getSecurityObject();

	/**
	 * Sets the value of the '{@link #getSecurityObject() <em>SecurityObject</em>}' reference.
	 * @generated
	 */
	void setSecurityObject(SecurityObject value);
} // SecurityFilterDefinition
