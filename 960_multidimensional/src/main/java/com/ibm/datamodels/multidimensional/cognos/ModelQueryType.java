package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ModelQueryType</b></em>'.
 * @model
 * @generated
 */
public interface ModelQueryType extends EObject {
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
	 * Returns the value of the '<em><b>Filters</b></em>' containment reference.
	 * @generated
	 */
	FiltersType getFilters();

	/**
	 * Sets the value of the '{@link #getFilters() <em>Filters</em>}' reference.
	 * @generated
	 */
	void setFilters(FiltersType value);
} // ModelQueryType
