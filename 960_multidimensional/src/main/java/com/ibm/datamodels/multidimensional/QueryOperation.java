package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>QueryOperation</b></em>'.
 * @model
 * @generated
 */
public interface QueryOperation extends EObject {
	/**
	 * Returns the value of the '<em><b>Duplicates</b></em>' attribute.
	 * @generated
	 */
	DuplicatesType getDuplicates();

	/**
	 * Sets the value of the '{@link #getDuplicates() <em>Duplicates</em>}' attribute.
	 * @generated
	 */
	void setDuplicates(DuplicatesType value);

	/**
	 * Returns the value of the '<em><b>EntityRef</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getEntityRef();

	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * @generated
	 */
	EList<FilterDefinition> getFilter();

	/**
	 * Returns the value of the '<em><b>SetOperation</b></em>' attribute.
	 * @generated
	 */
	SetOperationType getSetOperation();

	/**
	 * Sets the value of the '{@link #getSetOperation() <em>SetOperation</em>}' attribute.
	 * @generated
	 */
	void setSetOperation(SetOperationType value);
} // QueryOperation
