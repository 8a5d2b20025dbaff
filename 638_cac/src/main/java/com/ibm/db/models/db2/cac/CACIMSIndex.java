package com.ibm.db.models.db2.cac;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACIMSIndex</b></em>'.
 * @model
 * @generated
 */
public interface CACIMSIndex extends CACIndex {
	/**
	 * Returns the value of the '<em><b>SelectionMethod</b></em>' attribute.
	 * @generated
	 */
	SelectionMethodType getSelectionMethod();

	/**
	 * Sets the value of the '{@link #getSelectionMethod() <em>SelectionMethod</em>}' attribute.
	 * @generated
	 */
	void setSelectionMethod(SelectionMethodType value);

	/**
	 * Returns the value of the '<em><b>PcbPrefix</b></em>' attribute.
	 * @generated
	 */
	String getPcbPrefix();

	/**
	 * Sets the value of the '{@link #getPcbPrefix() <em>PcbPrefix</em>}' attribute.
	 * @generated
	 */
	void setPcbPrefix(String value);

	/**
	 * Returns the value of the '<em><b>PcbName</b></em>' containment reference list.
	 * @generated
	 */
	EList getPcbName();

	/**
	 * Returns the value of the '<em><b>PcbNumber</b></em>' containment reference list.
	 * @generated
	 */
	EList getPcbNumber();
} // CACIMSIndex
