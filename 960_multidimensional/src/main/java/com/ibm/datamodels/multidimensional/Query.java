package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Query</b></em>'.
 * @model
 * @generated
 */
public interface Query extends EObject {
	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * @generated
	 */
	EList<FilterDefinition> getFilter();

	/**
	 * Returns the value of the '<em><b>GenerateSQL</b></em>' attribute.
	 * @generated
	 */
	GenerateSQLType getGenerateSQL();

	/**
	 * Sets the value of the '{@link #getGenerateSQL() <em>GenerateSQL</em>}' attribute.
	 * @generated
	 */
	void setGenerateSQL(GenerateSQLType value);

	/**
	 * Returns the value of the '<em><b>MdDimension</b></em>' attribute.
	 * @generated
	 */
	String getMdDimension();

	/**
	 * Sets the value of the '{@link #getMdDimension() <em>MdDimension</em>}' attribute.
	 * @generated
	 */
	void setMdDimension(String value);

	/**
	 * Returns the value of the '<em><b>MultiDb</b></em>' attribute.
	 * @generated
	 */
	boolean isMultiDb();

	/**
	 * Sets the value of the '{@link #isMultiDb() <em>MultiDb</em>}' attribute.
	 * @generated
	 */
	void setMultiDb(boolean value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getSource();

	/**
	 * Returns the value of the '<em><b>Statement</b></em>' containment reference.
	 * @generated
	 */
	Statement getStatement();

	/**
	 * Sets the value of the '{@link #getStatement() <em>Statement</em>}' reference.
	 * @generated
	 */
	void setStatement(Statement value);

	/**
	 * Returns the value of the '<em><b>TableType</b></em>' attribute.
	 * @generated
	 */
	TableType getTableType();

	/**
	 * Sets the value of the '{@link #getTableType() <em>TableType</em>}' attribute.
	 * @generated
	 */
	void setTableType(TableType value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	QueryType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(QueryType value);
} // Query
