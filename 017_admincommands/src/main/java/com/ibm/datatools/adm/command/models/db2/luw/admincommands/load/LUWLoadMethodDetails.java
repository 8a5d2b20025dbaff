package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Load Method Details</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> A class to manage the load command details if method
 * is specified.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails#getCursorColumnDetails
 * <em>Cursor Column Details</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadMethodDetails()
 * @model
 * @generated
 */
public interface LUWLoadMethodDetails extends LUWImportLoadMethodDetails {
	/**
	 * Returns the value of the '<em><b>Cursor Column Details</b></em>'
	 * containment reference. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cursor Column Details</em>' containment
	 * reference isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Cursor Column Details</em>' containment
	 *         reference.
	 * @see #setCursorColumnDetails(LUWLoadCursorMethodColumnDetails)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadMethodDetails_CursorColumnDetails()
	 * @model containment="true"
	 * @generated
	 */
	LUWLoadCursorMethodColumnDetails getCursorColumnDetails();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails#getCursorColumnDetails
	 * <em>Cursor Column Details</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value
	 *            the new value of the '<em>Cursor Column Details</em>'
	 *            containment reference.
	 * @see #getCursorColumnDetails()
	 * @generated
	 */
	void setCursorColumnDetails(LUWLoadCursorMethodColumnDetails value);

} // LUWLoadMethodDetails
