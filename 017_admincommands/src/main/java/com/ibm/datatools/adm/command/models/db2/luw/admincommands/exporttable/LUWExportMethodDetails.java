package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWExportMethodDetails</b></em>'.
 * @model
 * @generated
 */
public interface LUWExportMethodDetails extends EObject {
	/**
	 * Returns the value of the '<em><b>DelType</b></em>' attribute.
	 * @generated
	 */
	LUWImportLoadMethodTypeEnum getDelType();

	/**
	 * Sets the value of the '{@link #getDelType() <em>DelType</em>}' attribute.
	 * @generated
	 */
	void setDelType(LUWImportLoadMethodTypeEnum value);

	/**
	 * Returns the value of the '<em><b>IxfType</b></em>' attribute.
	 * @generated
	 */
	LUWImportLoadMethodTypeEnum getIxfType();

	/**
	 * Sets the value of the '{@link #getIxfType() <em>IxfType</em>}' attribute.
	 * @generated
	 */
	void setIxfType(LUWImportLoadMethodTypeEnum value);

	/**
	 * Returns the value of the '<em><b>MethodNColumnNames</b></em>' attribute list.
	 * @generated
	 */
	EList<String> getMethodNColumnNames();
} // LUWExportMethodDetails
