package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>LUW Compress Table Command</b></em>'. <!-- end-user-doc -->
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
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getCompressionType
 * <em>Compression Type</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isValueCompression
 * <em>Value Compression</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseValueCompression
 * <em>Use Value Compression</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseCompression
 * <em>Use Compression</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getTableType
 * <em>Table Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand()
 * @model
 * @generated
 */
public interface LUWCompressTableCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Compression Type</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Compression Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Compression Type</em>' attribute.
	 * @see #setCompressionType(LUWTableCompressionType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand_CompressionType()
	 * @generated
	 */
	LUWTableCompressionType getCompressionType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getCompressionType <em>Compression Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Compression Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * @see #getCompressionType()
	 * @generated
	 */
	void setCompressionType(LUWTableCompressionType value);

	/**
	 * Returns the value of the '<em><b>Value Compression</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value Compression</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Value Compression</em>' attribute.
	 * @see #setValueCompression(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand_ValueCompression()
	 * @generated
	 */
	boolean isValueCompression();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isValueCompression <em>Value Compression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Value Compression</em>' attribute.
	 * @see #isValueCompression()
	 * @generated
	 */
	void setValueCompression(boolean value);

	/**
	 * Returns the value of the '<em><b>Use Value Compression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Use Value Compression</em>' attribute isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Use Value Compression</em>' attribute.
	 * @see #setUseValueCompression(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand_UseValueCompression()
	 * @generated
	 */
	boolean isUseValueCompression();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseValueCompression <em>Use Value Compression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Use Value Compression</em>' attribute.
	 * @see #isUseValueCompression()
	 * @generated
	 */
	void setUseValueCompression(boolean value);

	/**
	 * Returns the value of the '<em><b>Use Compression</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Use Compression</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Use Compression</em>' attribute.
	 * @see #setUseCompression(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand_UseCompression()
	 * @generated
	 */
	boolean isUseCompression();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#isUseCompression <em>Use Compression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Use Compression</em>' attribute.
	 * @see #isUseCompression()
	 * @generated
	 */
	void setUseCompression(boolean value);

	/**
	 * Returns the value of the '<em><b>Table Type</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Table Type</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Table Type</em>' attribute.
	 * @see #setTableType(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommand_TableType()
	 * @generated
	 */
	String getTableType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand#getTableType <em>Table Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Table Type</em>' attribute.
	 * @see #getTableType()
	 * @generated
	 */
	void setTableType(String value);

} // LUWCompressTableCommand
