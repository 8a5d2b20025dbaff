package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PromptInfoType</b></em>'.
 * @model
 * @generated
 */
public interface PromptInfoType extends EObject {
	/**
	 * Returns the value of the '<em><b>PromptCascadeOnRef</b></em>' attribute.
	 * @generated
	 */
	String getPromptCascadeOnRef();

	/**
	 * Sets the value of the '{@link #getPromptCascadeOnRef() <em>PromptCascadeOnRef</em>}' attribute.
	 * @generated
	 */
	void setPromptCascadeOnRef(String value);

	/**
	 * Returns the value of the '<em><b>PromptDisplayItemRef</b></em>' attribute.
	 * @generated
	 */
	String getPromptDisplayItemRef();

	/**
	 * Sets the value of the '{@link #getPromptDisplayItemRef() <em>PromptDisplayItemRef</em>}' attribute.
	 * @generated
	 */
	void setPromptDisplayItemRef(String value);

	/**
	 * Returns the value of the '<em><b>PromptFilterItemRef</b></em>' attribute.
	 * @generated
	 */
	String getPromptFilterItemRef();

	/**
	 * Sets the value of the '{@link #getPromptFilterItemRef() <em>PromptFilterItemRef</em>}' attribute.
	 * @generated
	 */
	void setPromptFilterItemRef(String value);

	/**
	 * Returns the value of the '<em><b>PromptType</b></em>' attribute.
	 * @generated
	 */
	PromptTypeValues getPromptType();

	/**
	 * Sets the value of the '{@link #getPromptType() <em>PromptType</em>}' attribute.
	 * @generated
	 */
	void setPromptType(PromptTypeValues value);

	/**
	 * Returns the value of the '<em><b>PromptUseItemRef</b></em>' attribute.
	 * @generated
	 */
	String getPromptUseItemRef();

	/**
	 * Sets the value of the '{@link #getPromptUseItemRef() <em>PromptUseItemRef</em>}' attribute.
	 * @generated
	 */
	void setPromptUseItemRef(String value);
} // PromptInfoType
