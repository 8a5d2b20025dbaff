package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Determinant</b></em>'.
 * @model
 * @generated
 */
public interface Determinant extends ReportObject {
	/**
	 * Returns the value of the '<em><b>KeyObject</b></em>' reference list.
	 * @generated
	 */
	EList<Attribute> getKeyObject();

	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getAttribute();

	/**
	 * Returns the value of the '<em><b>CanGroup</b></em>' attribute.
	 * @generated
	 */
	boolean isCanGroup();

	/**
	 * Sets the value of the '{@link #isCanGroup() <em>CanGroup</em>}' attribute.
	 * @generated
	 */
	void setCanGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>IdentifiesRow</b></em>' attribute.
	 * @generated
	 */
	boolean isIdentifiesRow();

	/**
	 * Sets the value of the '{@link #isIdentifiesRow() <em>IdentifiesRow</em>}' attribute.
	 * @generated
	 */
	void setIdentifiesRow(boolean value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getKey();
} // Determinant
