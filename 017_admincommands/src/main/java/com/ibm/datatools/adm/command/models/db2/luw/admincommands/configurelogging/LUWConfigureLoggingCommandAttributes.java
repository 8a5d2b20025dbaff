package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

public interface LUWConfigureLoggingCommandAttributes extends AdminCommandAttributes {

	/**
	 * Returns the value of the '<em><b>Current Log Arch Meth1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current Log Arch Meth1</em>' attribute.
	 * @see #setCurrentLogArchMeth1(LUWLogArchMeth1)
	 * @model
	 * @generated
	 */
	LUWLogArchMeth1 getCurrentLogArchMeth1();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentLogArchMeth1 <em>Current Log Arch Meth1</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Current Log Arch Meth1</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1
	 * @see #getCurrentLogArchMeth1()
	 * @generated
	 */
	void setCurrentLogArchMeth1(LUWLogArchMeth1 value);

	/**
	 * Returns the value of the '<em><b>Current New Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Current New Log Path</em>' attribute.
	 * @see #setCurrentNewLogPath(String)
	 * @model
	 * @generated
	 */
	String getCurrentNewLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#getCurrentNewLogPath <em>Current New Log Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Current New Log Path</em>' attribute.
	 * @see #getCurrentNewLogPath()
	 * @generated
	 */
	void setCurrentNewLogPath(String value);

	/**
	 * Returns the value of the '<em><b>HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>HADR</em>' attribute.
	 * @see #setHADR(boolean)
	 * @model
	 * @generated
	 */
	boolean isHADR();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes#isHADR <em>HADR</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>HADR</em>' attribute.
	 * @see #isHADR()
	 * @generated
	 */
	void setHADR(boolean value);

}
