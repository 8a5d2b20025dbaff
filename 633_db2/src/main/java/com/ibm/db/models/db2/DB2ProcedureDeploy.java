package com.ibm.db.models.db2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DB2ProcedureDeploy</b></em>'.
 * @model
 * @generated
 */
public interface DB2ProcedureDeploy extends EObject {
	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);
} // DB2ProcedureDeploy
