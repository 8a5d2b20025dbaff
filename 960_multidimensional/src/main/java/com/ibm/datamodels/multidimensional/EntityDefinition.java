package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>EntityDefinition</b></em>'.
 * @model
 * @generated
 */
public interface EntityDefinition extends EObject {
	/**
	 * Returns the value of the '<em><b>Query</b></em>' containment reference.
	 * @generated
	 */
	Query getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(Query value);

	/**
	 * Returns the value of the '<em><b>QueryOperation</b></em>' containment reference.
	 * @generated
	 */
	QueryOperation getQueryOperation();

	/**
	 * Sets the value of the '{@link #getQueryOperation() <em>QueryOperation</em>}' reference.
	 * @generated
	 */
	void setQueryOperation(QueryOperation value);
} // EntityDefinition
