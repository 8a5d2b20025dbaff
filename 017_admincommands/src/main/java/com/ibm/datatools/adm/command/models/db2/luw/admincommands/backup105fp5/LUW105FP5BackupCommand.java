package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;

/**
 * A representation of the model object '<em><b>LUW105FP5BackupCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105FP5BackupCommand extends LUW97FP3BackupCommand {
	/**
	 * Returns the value of the '<em><b>Encrlib</b></em>' attribute.
	 * @generated
	 */
	String getEncrlib();

	/**
	 * Sets the value of the '{@link #getEncrlib() <em>Encrlib</em>}' attribute.
	 * @generated
	 */
	void setEncrlib(String value);

	/**
	 * Returns the value of the '<em><b>Db2EncryptOptions</b></em>' reference.
	 * @generated
	 */
	LUWNativeEncryptOptions getDb2EncryptOptions();

	/**
	 * Sets the value of the '{@link #getDb2EncryptOptions() <em>Db2EncryptOptions</em>}' reference.
	 * @generated
	 */
	void setDb2EncryptOptions(LUWNativeEncryptOptions value);

	/**
	 * Returns the value of the '<em><b>ExcludeEncrptLib</b></em>' attribute.
	 * @generated
	 */
	boolean isExcludeEncrptLib();

	/**
	 * Sets the value of the '{@link #isExcludeEncrptLib() <em>ExcludeEncrptLib</em>}' attribute.
	 * @generated
	 */
	void setExcludeEncrptLib(boolean value);
} // LUW105FP5BackupCommand
