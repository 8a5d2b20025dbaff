package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;

/**
 * A representation of the model object '<em><b>LUW105FP5RecoverCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105FP5RecoverCommand extends LUWRecoverCommand {
	/**
	 * Returns the value of the '<em><b>EncrypOpts</b></em>' reference.
	 * @generated
	 */
	LUWNativeEncryptOptions getEncrypOpts();

	/**
	 * Sets the value of the '{@link #getEncrypOpts() <em>EncrypOpts</em>}' reference.
	 * @generated
	 */
	void setEncrypOpts(LUWNativeEncryptOptions value);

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
} // LUW105FP5RecoverCommand
