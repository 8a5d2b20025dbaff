package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>LUW Compress Table Command Attributes</b></em>'. <!-- end-user-doc
 * -->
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
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#getCurrentCompressionType
 * <em>Current Compression Type</em>}</li>
 * <li>
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#isCurrentValueCompression
 * <em>Current Value Compression</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommandAttributes()
 * @model
 * @generated
 */
public interface LUWCompressTableCommandAttributes extends
		AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Current Compression Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Current Compression Type</em>' attribute
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current Compression Type</em>' attribute.
	 * @see #setCurrentCompressionType(LUWTableCompressionType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommandAttributes_CurrentCompressionType()
	 * @generated
	 */
	LUWTableCompressionType getCurrentCompressionType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#getCurrentCompressionType <em>Current Compression Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Current Compression Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType
	 * @see #getCurrentCompressionType()
	 * @generated
	 */
	void setCurrentCompressionType(LUWTableCompressionType value);

	/**
	 * Returns the value of the '<em><b>Current Value Compression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Current Value Compression</em>' attribute
	 * isn't clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current Value Compression</em>' attribute.
	 * @see #setCurrentValueCompression(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage#getLUWCompressTableCommandAttributes_CurrentValueCompression()
	 * @generated
	 */
	boolean isCurrentValueCompression();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes#isCurrentValueCompression <em>Current Value Compression</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Current Value Compression</em>' attribute.
	 * @see #isCurrentValueCompression()
	 * @generated
	 */
	void setCurrentValueCompression(boolean value);

} // LUWCompressTableCommandAttributes
