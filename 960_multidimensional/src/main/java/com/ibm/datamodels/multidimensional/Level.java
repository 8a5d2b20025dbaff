package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Level</b></em>'.
 * @model
 * @generated
 */
public interface Level extends AttributeGroup {
	/**
	 * Returns the value of the '<em><b>IsManual</b></em>' attribute.
	 * @generated
	 */
	boolean isIsManual();

	/**
	 * Sets the value of the '{@link #isIsManual() <em>IsManual</em>}' attribute.
	 * @generated
	 */
	void setIsManual(boolean value);
} // Level
