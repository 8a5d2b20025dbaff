package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Statement</b></em>'.
 * @model
 * @generated
 */
public interface Statement extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	StatementType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(StatementType value);

	/**
	 * Returns the value of the '<em><b>Column</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getColumn();

	/**
	 * Returns the value of the '<em><b>Table</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getTable();
} // Statement
