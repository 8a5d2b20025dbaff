package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>OperatorCommand</b></em>'.
 * @model
 * @generated
 */
public interface OperatorCommand extends EObject {
	/**
	 * Returns the value of the '<em><b>ErrorCode</b></em>' attribute.
	 * @generated
	 */
	String getErrorCode();

	/**
	 * Sets the value of the '{@link #getErrorCode() <em>ErrorCode</em>}' attribute.
	 * @generated
	 */
	void setErrorCode(String value);

	/**
	 * Returns the value of the '<em><b>ErrorMsg</b></em>' attribute.
	 * @generated
	 */
	String getErrorMsg();

	/**
	 * Sets the value of the '{@link #getErrorMsg() <em>ErrorMsg</em>}' attribute.
	 * @generated
	 */
	void setErrorMsg(String value);
} // OperatorCommand
