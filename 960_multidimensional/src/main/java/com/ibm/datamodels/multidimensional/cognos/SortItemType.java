package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SortItemType</b></em>'.
 * @model
 * @generated
 */
public interface SortItemType extends EObject {
	/**
	 * Returns the value of the '<em><b>NullPlacement</b></em>' attribute.
	 * @generated
	 */
	NullPlacementType getNullPlacement();

	/**
	 * Sets the value of the '{@link #getNullPlacement() <em>NullPlacement</em>}' attribute.
	 * @generated
	 */
	void setNullPlacement(NullPlacementType value);

	/**
	 * Returns the value of the '<em><b>Refobj</b></em>' attribute.
	 * @generated
	 */
	String getRefobj();

	/**
	 * Sets the value of the '{@link #getRefobj() <em>Refobj</em>}' attribute.
	 * @generated
	 */
	void setRefobj(String value);

	/**
	 * Returns the value of the '<em><b>Sort</b></em>' attribute.
	 * @generated
	 */
	SortType getSort();

	/**
	 * Sets the value of the '{@link #getSort() <em>Sort</em>}' attribute.
	 * @generated
	 */
	void setSort(SortType value);
} // SortItemType
