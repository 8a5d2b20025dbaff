package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ProcParametersType</b></em>'.
 * @model
 * @generated
 */
public interface ProcParametersType extends EObject {
	/**
	 * Returns the value of the '<em><b>ProcParameter</b></em>' containment reference list.
	 * @generated
	 */
	EList<ProcParameterType> getProcParameter();
} // ProcParametersType
