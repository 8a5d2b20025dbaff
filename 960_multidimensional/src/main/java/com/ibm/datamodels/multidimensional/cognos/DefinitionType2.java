package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DefinitionType2</b></em>'.
 * @model
 * @generated
 */
public interface DefinitionType2 extends EObject {
	/**
	 * Returns the value of the '<em><b>DbQuery</b></em>' containment reference.
	 * @generated
	 */
	DbQueryType getDbQuery();

	/**
	 * Sets the value of the '{@link #getDbQuery() <em>DbQuery</em>}' reference.
	 * @generated
	 */
	void setDbQuery(DbQueryType value);

	/**
	 * Returns the value of the '<em><b>MdQuery</b></em>' containment reference.
	 * @generated
	 */
	MdQueryType getMdQuery();

	/**
	 * Sets the value of the '{@link #getMdQuery() <em>MdQuery</em>}' reference.
	 * @generated
	 */
	void setMdQuery(MdQueryType value);

	/**
	 * Returns the value of the '<em><b>ModelQuery</b></em>' containment reference.
	 * @generated
	 */
	ModelQueryType getModelQuery();

	/**
	 * Sets the value of the '{@link #getModelQuery() <em>ModelQuery</em>}' reference.
	 * @generated
	 */
	void setModelQuery(ModelQueryType value);

	/**
	 * Returns the value of the '<em><b>QueryOperation</b></em>' containment reference.
	 * @generated
	 */
	QueryOperationType getQueryOperation();

	/**
	 * Sets the value of the '{@link #getQueryOperation() <em>QueryOperation</em>}' reference.
	 * @generated
	 */
	void setQueryOperation(QueryOperationType value);
} // DefinitionType2
