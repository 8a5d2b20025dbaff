package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FunctionSetsType</b></em>'.
 * @model
 * @generated
 */
public interface FunctionSetsType extends EObject {
	/**
	 * Returns the value of the '<em><b>FunctionSet</b></em>' containment reference list.
	 * @generated
	 */
	EList<FunctionSetType> getFunctionSet();
} // FunctionSetsType
