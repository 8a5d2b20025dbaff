package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MdQueryType</b></em>'.
 * @model
 * @generated
 */
public interface MdQueryType extends EObject {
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
} // MdQueryType
