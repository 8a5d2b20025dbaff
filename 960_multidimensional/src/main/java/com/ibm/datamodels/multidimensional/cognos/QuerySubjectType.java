package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>QuerySubjectType</b></em>'.
 * @model
 * @generated
 */
public interface QuerySubjectType extends QuerySubjectType1 {
	/**
	 * Returns the value of the '<em><b>Determinants</b></em>' containment reference.
	 * @generated
	 */
	DeterminantsType getDeterminants();

	/**
	 * Sets the value of the '{@link #getDeterminants() <em>Determinants</em>}' reference.
	 * @generated
	 */
	void setDeterminants(DeterminantsType value);

	/**
	 * Returns the value of the '<em><b>QueryItem</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemType> getQueryItem();

	/**
	 * Returns the value of the '<em><b>QueryItemFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemFolderType> getQueryItemFolder();
} // QuerySubjectType
