package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Load Cursor Method Column Details</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> A class to manage the load command details when the
 * specified file format is "CURSOR".
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails#getCursorType
 * <em>Cursor Type</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails#getMethodPColumnPositions
 * <em>Method PColumn Positions</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails#getMethodNColumnNames
 * <em>Method NColumn Names</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCursorMethodColumnDetails()
 * @model
 * @generated
 */
public interface LUWLoadCursorMethodColumnDetails extends
		LUWImportLoadMethodColumnDetails {
	/**
	 * Returns the value of the '<em><b>Cursor Type</b></em>' attribute. The
	 * literals are from the enumeration
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum}
	 * . <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cursor Type</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Cursor Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum
	 * @see #setCursorType(LUWImportLoadMethodTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCursorMethodColumnDetails_CursorType()
	 * @model
	 * @generated
	 */
	LUWImportLoadMethodTypeEnum getCursorType();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails#getCursorType
	 * <em>Cursor Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Cursor Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum
	 * @see #getCursorType()
	 * @generated
	 */
	void setCursorType(LUWImportLoadMethodTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Method PColumn Positions</b></em>'
	 * attribute list. The list contents are of type {@link java.lang.Integer}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Method PColumn Positions</em>' attribute list
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Method PColumn Positions</em>' attribute
	 *         list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCursorMethodColumnDetails_MethodPColumnPositions()
	 * @model
	 * @generated
	 */
	EList<Integer> getMethodPColumnPositions();

	/**
	 * Returns the value of the '<em><b>Method NColumn Names</b></em>'
	 * attribute list. The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Method NColumn Names</em>' attribute list
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Method NColumn Names</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCursorMethodColumnDetails_MethodNColumnNames()
	 * @model
	 * @generated
	 */
	EList<String> getMethodNColumnNames();

} // LUWLoadCursorMethodColumnDetails
