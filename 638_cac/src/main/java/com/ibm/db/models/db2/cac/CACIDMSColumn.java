package com.ibm.db.models.db2.cac;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACIDMSColumn</b></em>'.
 * @model
 * @generated
 */
public interface CACIDMSColumn extends CACColumn {
	/**
	 * Returns the value of the '<em><b>Record</b></em>' reference.
	 * @generated
	 */
	CACIDMSPath getRecord();

	/**
	 * Sets the value of the '{@link #getRecord() <em>Record</em>}' reference.
	 * @generated
	 */
	void setRecord(CACIDMSPath value);

	/**
	 * Returns the value of the '<em><b>ElementName</b></em>' attribute.
	 * @generated
	 */
	String getElementName();

	/**
	 * Sets the value of the '{@link #getElementName() <em>ElementName</em>}' attribute.
	 * @generated
	 */
	void setElementName(String value);

	/**
	 * Returns the value of the '<em><b>CalcKey</b></em>' attribute.
	 * @generated
	 */
	boolean isCalcKey();

	/**
	 * Sets the value of the '{@link #isCalcKey() <em>CalcKey</em>}' attribute.
	 * @generated
	 */
	void setCalcKey(boolean value);

	/**
	 * Returns the value of the '<em><b>CACIDMSColumnIndex</b></em>' containment reference list.
	 * @generated
	 */
	EList getCACIDMSColumnIndex();
} // CACIDMSColumn
