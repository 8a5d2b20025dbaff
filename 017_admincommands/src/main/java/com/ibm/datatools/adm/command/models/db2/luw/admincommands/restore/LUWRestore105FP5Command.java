package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Restore105FP5Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getDb2EncryptOptions <em>Db2 Encrypt Options</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getEncrlib <em>Encrlib</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getNewDBEncryptOptions <em>New DB Encrypt Options</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getEncrypted <em>Encrypted</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestore105FP5Command()
 * @model
 * @generated
 */
public interface LUWRestore105FP5Command extends LUWRestoreCommand{
	/**
	 * Returns the value of the '<em><b>Db2 Encrypt Options</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Db2 Encrypt Options</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Db2 Encrypt Options</em>' reference.
	 * @see #setDb2EncryptOptions(LUWNativeEncryptOptions)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestore105FP5Command_Db2EncryptOptions()
	 * @model
	 * @generated
	 */
	LUWNativeEncryptOptions getDb2EncryptOptions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getDb2EncryptOptions <em>Db2 Encrypt Options</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Db2 Encrypt Options</em>' reference.
	 * @see #getDb2EncryptOptions()
	 * @generated
	 */
	void setDb2EncryptOptions(LUWNativeEncryptOptions value);

	/**
	 * Returns the value of the '<em><b>Encrlib</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Encrlib</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Encrlib</em>' attribute.
	 * @see #setEncrlib(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestore105FP5Command_Encrlib()
	 * @model
	 * @generated
	 */
	String getEncrlib();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getEncrlib <em>Encrlib</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Encrlib</em>' attribute.
	 * @see #getEncrlib()
	 * @generated
	 */
	void setEncrlib(String value);

	/**
	 * Returns the value of the '<em><b>New DB Encrypt Options</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>New DB Encrypt Options</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>New DB Encrypt Options</em>' reference.
	 * @see #setNewDBEncryptOptions(LUWNativeEncryptOptions)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestore105FP5Command_NewDBEncryptOptions()
	 * @model
	 * @generated
	 */
	LUWNativeEncryptOptions getNewDBEncryptOptions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getNewDBEncryptOptions <em>New DB Encrypt Options</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>New DB Encrypt Options</em>' reference.
	 * @see #getNewDBEncryptOptions()
	 * @generated
	 */
	void setNewDBEncryptOptions(LUWNativeEncryptOptions value);

	/**
	 * Returns the value of the '<em><b>Encrypted</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Encrypted</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Encrypted</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum
	 * @see #setEncrypted(LUWRestoreEncryptedEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestore105FP5Command_Encrypted()
	 * @model
	 * @generated
	 */
	LUWRestoreEncryptedEnum getEncrypted();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command#getEncrypted <em>Encrypted</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Encrypted</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreEncryptedEnum
	 * @see #getEncrypted()
	 * @generated
	 */
	void setEncrypted(LUWRestoreEncryptedEnum value);


} // LUWRestore105FP5Command
