package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>SecurityViewType</b></em>'.
 * @model
 * @generated
 */
public interface SecurityViewType extends ModelObjectType {
	/**
	 * Returns the value of the '<em><b>Access</b></em>' containment reference.
	 * @generated
	 */
	AccessType getAccess();

	/**
	 * Sets the value of the '{@link #getAccess() <em>Access</em>}' reference.
	 * @generated
	 */
	void setAccess(AccessType value);

	/**
	 * Returns the value of the '<em><b>IsRoleBased</b></em>' attribute.
	 * @generated
	 */
	boolean isIsRoleBased();

	/**
	 * Sets the value of the '{@link #isIsRoleBased() <em>IsRoleBased</em>}' attribute.
	 * @generated
	 */
	void setIsRoleBased(boolean value);

	/**
	 * Returns the value of the '<em><b>Definition</b></em>' containment reference.
	 * @generated
	 */
	DefinitionType getDefinition();

	/**
	 * Sets the value of the '{@link #getDefinition() <em>Definition</em>}' reference.
	 * @generated
	 */
	void setDefinition(DefinitionType value);

	/**
	 * Returns the value of the '<em><b>FunctionSets</b></em>' containment reference.
	 * @generated
	 */
	FunctionSetsType getFunctionSets();

	/**
	 * Sets the value of the '{@link #getFunctionSets() <em>FunctionSets</em>}' reference.
	 * @generated
	 */
	void setFunctionSets(FunctionSetsType value);
} // SecurityViewType
