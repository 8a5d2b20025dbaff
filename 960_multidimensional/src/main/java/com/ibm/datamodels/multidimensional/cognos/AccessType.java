package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AccessType</b></em>'.
 * @model
 * @generated
 */
public interface AccessType extends EObject {
	/**
	 * Returns the value of the '<em><b>DecisionRole</b></em>' containment reference.
	 * @generated
	 */
	DecisionRoleType getDecisionRole();

	/**
	 * Sets the value of the '{@link #getDecisionRole() <em>DecisionRole</em>}' reference.
	 * @generated
	 */
	void setDecisionRole(DecisionRoleType value);
} // AccessType
