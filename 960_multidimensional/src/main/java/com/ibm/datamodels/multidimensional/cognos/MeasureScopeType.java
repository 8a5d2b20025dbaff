package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MeasureScopeType</b></em>'.
 * @model
 * @generated
 */
public interface MeasureScopeType extends EObject {
	/**
	 * Returns the value of the '<em><b>Allocation</b></em>' attribute.
	 * @generated
	 */
	AllocationType getAllocation();

	/**
	 * Sets the value of the '{@link #getAllocation() <em>Allocation</em>}' attribute.
	 * @generated
	 */
	void setAllocation(AllocationType value);

	/**
	 * Returns the value of the '<em><b>Excluded</b></em>' attribute.
	 * @generated
	 */
	boolean isExcluded();

	/**
	 * Sets the value of the '{@link #isExcluded() <em>Excluded</em>}' attribute.
	 * @generated
	 */
	void setExcluded(boolean value);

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
	 * Returns the value of the '<em><b>Rollup</b></em>' attribute.
	 * @generated
	 */
	RegularAggregateType getRollup();

	/**
	 * Sets the value of the '{@link #getRollup() <em>Rollup</em>}' attribute.
	 * @generated
	 */
	void setRollup(RegularAggregateType value);
} // MeasureScopeType
