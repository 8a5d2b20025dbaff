package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SecurityView</b></em>'.
 * @model
 * @generated
 */
public interface SecurityView extends ModelObject {
	/**
	 * Returns the value of the '<em><b>Access</b></em>' containment reference.
	 * @generated
	 */
	DecisionRole getAccess();

	/**
	 * Sets the value of the '{@link #getAccess() <em>Access</em>}' reference.
	 * @generated
	 */
	void setAccess(DecisionRole value);

	/**
	 * Returns the value of the '<em><b>Definition</b></em>' containment reference list.
	 * @generated
	 */
	EList<SecurityDefinitionSet> getDefinition();

	/**
	 * Returns the value of the '<em><b>FunctionSet</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getFunctionSet();

	/**
	 * Returns the value of the '<em><b>IsRoleBased</b></em>' attribute.
	 * @generated
	 */
	boolean isRoleBased();

	/**
	 * Sets the value of the '{@link #isRoleBased() <em>IsRoleBased</em>}' attribute.
	 * @generated
	 */
	void setIsRoleBased(boolean value);
} // SecurityView
