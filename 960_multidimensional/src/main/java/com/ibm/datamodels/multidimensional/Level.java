package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Level</b></em>'.
 * @model
 * @generated
 */
public interface Level extends AttributeGroup {
	/**
	 * Returns the value of the '<em><b>Names</b></em>' containment reference list.
	 * @generated
	 */
	EList<Name> getNames();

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
