package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>LUW Compress Index Command</b></em>'. <!-- end-user-doc -->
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
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand#isCompress
 * <em>Compress</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressIndexCommand()
 * @model
 * @generated
 */
public interface LUWCompressIndexCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Compress</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Compress</em>' attribute.
	 * @see #setCompress(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressIndexCommand_Compress()
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand#isCompress <em>Compress</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Compress</em>' attribute.
	 * @see #isCompress()
	 * @generated
	 */
	void setCompress(boolean value);

} // LUWCompressIndexCommand
