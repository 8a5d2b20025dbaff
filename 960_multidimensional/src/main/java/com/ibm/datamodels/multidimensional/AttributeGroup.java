package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>AttributeGroup</b></em>'.
 * @model
 * @generated
 */
public interface AttributeGroup extends ReportObject {
	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' containment reference list.
	 * @generated
	 */
	EList<Attribute> getAttribute();

	/**
	 * Returns the value of the '<em><b>Child</b></em>' containment reference list.
	 * @generated
	 */
	EList<AttributeGroup> getChild();

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);
} // AttributeGroup
