package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>QueryOperationType</b></em>'.
 * @model
 * @generated
 */
public interface QueryOperationType extends EObject {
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
	 * Returns the value of the '<em><b>SetOperation</b></em>' attribute.
	 * @generated
	 */
	SetOperationType getSetOperation();

	/**
	 * Sets the value of the '{@link #getSetOperation() <em>SetOperation</em>}' attribute.
	 * @generated
	 */
	void setSetOperation(SetOperationType value);

	/**
	 * Returns the value of the '<em><b>QuerySubjectRefs</b></em>' containment reference.
	 * @generated
	 */
	QuerySubjectRefsType getQuerySubjectRefs();

	/**
	 * Sets the value of the '{@link #getQuerySubjectRefs() <em>QuerySubjectRefs</em>}' reference.
	 * @generated
	 */
	void setQuerySubjectRefs(QuerySubjectRefsType value);

	/**
	 * Returns the value of the '<em><b>Filters</b></em>' containment reference.
	 * @generated
	 */
	FiltersType getFilters();

	/**
	 * Sets the value of the '{@link #getFilters() <em>Filters</em>}' reference.
	 * @generated
	 */
	void setFilters(FiltersType value);
} // QueryOperationType
