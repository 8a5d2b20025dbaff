package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DbQueryType</b></em>'.
 * @model
 * @generated
 */
public interface DbQueryType extends EObject {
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
	 * Returns the value of the '<em><b>Sql</b></em>' containment reference.
	 * @generated
	 */
	SqlType getSql();

	/**
	 * Sets the value of the '{@link #getSql() <em>Sql</em>}' reference.
	 * @generated
	 */
	void setSql(SqlType value);

	/**
	 * Returns the value of the '<em><b>TableType</b></em>' attribute.
	 * @generated
	 */
	TableTypeType getTableType();

	/**
	 * Sets the value of the '{@link #getTableType() <em>TableType</em>}' attribute.
	 * @generated
	 */
	void setTableType(TableTypeType value);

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
	 * Returns the value of the '<em><b>Sources</b></em>' containment reference.
	 * @generated
	 */
	DataSourceRefsType getSources();

	/**
	 * Sets the value of the '{@link #getSources() <em>Sources</em>}' reference.
	 * @generated
	 */
	void setSources(DataSourceRefsType value);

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
} // DbQueryType
