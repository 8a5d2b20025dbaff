package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CubeModelType</b></em>'.
 * @model
 * @generated
 */
public interface CubeModelType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>Facts</b></em>' containment reference.
	 * @generated
	 */
	FactsType getFacts();

	/**
	 * Sets the value of the '{@link #getFacts() <em>Facts</em>}' reference.
	 * @generated
	 */
	void setFacts(FactsType value);

	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' containment reference list.
	 * @generated
	 */
	EList<DimensionType> getDimension();

	/**
	 * Returns the value of the '<em><b>DimensionInfo</b></em>' containment reference list.
	 * @generated
	 */
	EList<DimensionInfoType> getDimensionInfo();
} // CubeModelType
