package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>FunctionSetType</b></em>'.
 * @model
 * @generated
 */
public interface FunctionSetType extends EObject {
	/**
	 * Returns the value of the '<em><b>FunctionSetID</b></em>' attribute.
	 * @generated
	 */
	String getFunctionSetID();

	/**
	 * Sets the value of the '{@link #getFunctionSetID() <em>FunctionSetID</em>}' attribute.
	 * @generated
	 */
	void setFunctionSetID(String value);
} // FunctionSetType
