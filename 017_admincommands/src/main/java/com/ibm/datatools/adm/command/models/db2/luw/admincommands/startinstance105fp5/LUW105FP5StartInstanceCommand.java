package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;

/**
 * A representation of the model object '<em><b>LUW105FP5StartInstanceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105FP5StartInstanceCommand extends LUWStartInstanceCommand, LUW97FP2StartInstanceCommand {
	/**
	 * Returns the value of the '<em><b>KeyStorePW</b></em>' attribute.
	 * @generated
	 */
	String getKeyStorePW();

	/**
	 * Sets the value of the '{@link #getKeyStorePW() <em>KeyStorePW</em>}' attribute.
	 * @generated
	 */
	void setKeyStorePW(String value);

	/**
	 * Returns the value of the '<em><b>KeyStoreFD</b></em>' attribute.
	 * @generated
	 */
	String getKeyStoreFD();

	/**
	 * Sets the value of the '{@link #getKeyStoreFD() <em>KeyStoreFD</em>}' attribute.
	 * @generated
	 */
	void setKeyStoreFD(String value);

	/**
	 * Returns the value of the '<em><b>KeyStoreFName</b></em>' attribute.
	 * @generated
	 */
	String getKeyStoreFName();

	/**
	 * Sets the value of the '{@link #getKeyStoreFName() <em>KeyStoreFName</em>}' attribute.
	 * @generated
	 */
	void setKeyStoreFName(String value);
} // LUW105FP5StartInstanceCommand
