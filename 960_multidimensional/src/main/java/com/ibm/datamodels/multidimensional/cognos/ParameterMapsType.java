package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ParameterMapsType</b></em>'.
 * @model
 * @generated
 */
public interface ParameterMapsType extends EObject {
	/**
	 * Returns the value of the '<em><b>ParameterMap</b></em>' containment reference list.
	 * @generated
	 */
	EList<ParameterMapType> getParameterMap();
} // ParameterMapsType
