package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>LUW Compress Index Command Attributes</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc -->
 * 
 *  <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes#isCurrentCompress
 * <em>Current Compress</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressIndexCommandAttributes()
 * @model
 * @generated
 */
public interface LUWCompressIndexCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Current Compress</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Current Compress</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current Compress</em>' attribute.
	 * @see #setCurrentCompress(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressIndexCommandAttributes_CurrentCompress()
	 * @generated
	 */
	boolean isCurrentCompress();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes#isCurrentCompress <em>Current Compress</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Current Compress</em>' attribute.
	 * @see #isCurrentCompress()
	 * @generated
	 */
	void setCurrentCompress(boolean value);

} // LUWCompressIndexCommandAttributes
