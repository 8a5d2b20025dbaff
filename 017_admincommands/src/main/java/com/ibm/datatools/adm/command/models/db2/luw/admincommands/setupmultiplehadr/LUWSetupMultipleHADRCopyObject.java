package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRCopyObject</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRCopyObject extends EObject {
	/**
	 * Returns the value of the '<em><b>PrimaryFileName</b></em>' attribute.
	 * @generated
	 */
	String getPrimaryFileName();

	/**
	 * Sets the value of the '{@link #getPrimaryFileName() <em>PrimaryFileName</em>}' attribute.
	 * @generated
	 */
	void setPrimaryFileName(String value);

	/**
	 * Returns the value of the '<em><b>ValidPrimaryFile</b></em>' attribute.
	 * @generated
	 */
	boolean isValidPrimaryFile();

	/**
	 * Sets the value of the '{@link #isValidPrimaryFile() <em>ValidPrimaryFile</em>}' attribute.
	 * @generated
	 */
	void setValidPrimaryFile(boolean value);

	/**
	 * Returns the value of the '<em><b>FunctionName</b></em>' attribute.
	 * @generated
	 */
	String getFunctionName();

	/**
	 * Sets the value of the '{@link #getFunctionName() <em>FunctionName</em>}' attribute.
	 * @generated
	 */
	void setFunctionName(String value);

	/**
	 * Returns the value of the '<em><b>StandbyObjects</b></em>' reference list.
	 * @generated
	 */
	EList<LUWSetupMultipleHADRLoadObject> getStandbyObjects();
} // LUWSetupMultipleHADRCopyObject
