package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>TypeType</b></em>'.
 * @model
 * @generated
 */
public interface TypeType extends EObject {
	/**
	 * Returns the value of the '<em><b>QueryType</b></em>' attribute.
	 * @generated
	 */
	QueryTypeType getQueryType();

	/**
	 * Sets the value of the '{@link #getQueryType() <em>QueryType</em>}' attribute.
	 * @generated
	 */
	void setQueryType(QueryTypeType value);

	/**
	 * Returns the value of the '<em><b>Interface</b></em>' attribute.
	 * @generated
	 */
	String getInterface();

	/**
	 * Sets the value of the '{@link #getInterface() <em>Interface</em>}' attribute.
	 * @generated
	 */
	void setInterface(String value);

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
} // TypeType
