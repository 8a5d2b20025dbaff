package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>PromptInfo</b></em>'.
 * @model
 * @generated
 */
public interface PromptInfo extends EObject {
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
	PromptType getPromptType();

	/**
	 * Sets the value of the '{@link #getPromptType() <em>PromptType</em>}' attribute.
	 * @generated
	 */
	void setPromptType(PromptType value);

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
} // PromptInfo
