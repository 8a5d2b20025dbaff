package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>AggregationType</b></em>'.
 * @model
 * @generated
 */
public interface AggregationType extends EObject {
	/**
	 * Returns the value of the '<em><b>Function</b></em>' attribute.
	 * @generated
	 */
	String getFunction();

	/**
	 * Sets the value of the '{@link #getFunction() <em>Function</em>}' attribute.
	 * @generated
	 */
	void setFunction(String value);

	/**
	 * Returns the value of the '<em><b>DimensionRef</b></em>' containment reference list.
	 * @generated
	 */
	EList<ObjectDimensionRefType> getDimensionRef();
} // AggregationType
