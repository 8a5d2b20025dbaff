package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AdminAccessType</b></em>'.
 * @model
 * @generated
 */
public interface AdminAccessType extends EObject {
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
} // AdminAccessType
