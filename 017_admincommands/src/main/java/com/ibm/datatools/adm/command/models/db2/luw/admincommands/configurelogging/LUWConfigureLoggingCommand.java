package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

public interface LUWConfigureLoggingCommand extends LUWGenericCommand {

	/**
	 * Returns the value of the '<em><b>Log Arch Meth1</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log Arch Meth1</em>' attribute.
	 * @see #setLogArchMeth1(LUWLogArchMeth1)
	 * @model
	 * @generated
	 */
	LUWLogArchMeth1 getLogArchMeth1();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth1 <em>Log Arch Meth1</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log Arch Meth1</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1
	 * @see #getLogArchMeth1()
	 * @generated
	 */
	void setLogArchMeth1(LUWLogArchMeth1 value);

	/**
	 * Returns the value of the '<em><b>Log Arch Meth2</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log Arch Meth2</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2
	 * @see #setLogArchMeth2(LUWLogArchMeth2)
	 * @model
	 * @generated
	 */
	LUWLogArchMeth2 getLogArchMeth2();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogArchMeth2 <em>Log Arch Meth2</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log Arch Meth2</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth2
	 * @see #getLogArchMeth2()
	 * @generated
	 */
	void setLogArchMeth2(LUWLogArchMeth2 value);

	/**
	 * Returns the value of the '<em><b>Log Primary</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log Primary</em>' attribute.
	 * @see #setLogPrimary(int)
	 * @model
	 * @generated
	 */
	int getLogPrimary();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogPrimary <em>Log Primary</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log Primary</em>' attribute.
	 * @see #getLogPrimary()
	 * @generated
	 */
	void setLogPrimary(int value);

	/**
	 * Returns the value of the '<em><b>Log Secondary</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log Secondary</em>' attribute.
	 * @see #setLogSecondary(int)
	 * @model
	 * @generated
	 */
	int getLogSecondary();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogSecondary <em>Log Secondary</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log Secondary</em>' attribute.
	 * @see #getLogSecondary()
	 * @generated
	 */
	void setLogSecondary(int value);

	/**
	 * Returns the value of the '<em><b>Log File Size</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log File Size</em>' attribute.
	 * @see #setLogFileSize(int)
	 * @model
	 * @generated
	 */
	int getLogFileSize();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getLogFileSize <em>Log File Size</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log File Size</em>' attribute.
	 * @see #getLogFileSize()
	 * @generated
	 */
	void setLogFileSize(int value);

	/**
	 * Returns the value of the '<em><b>Primary Archive Log Path</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Primary Archive Log Path</em>' attribute.
	 * @see #setPrimaryArchiveLogPath(String)
	 * @model
	 * @generated
	 */
	String getPrimaryArchiveLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getPrimaryArchiveLogPath <em>Primary Archive Log Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Primary Archive Log Path</em>' attribute.
	 * @see #getPrimaryArchiveLogPath()
	 * @generated
	 */
	void setPrimaryArchiveLogPath(String value);

	/**
	 * Returns the value of the '<em><b>Failure Archive Log Path</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Failure Archive Log Path</em>' attribute.
	 * @see #setFailureArchiveLogPath(String)
	 * @model
	 * @generated
	 */
	String getFailureArchiveLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getFailureArchiveLogPath <em>Failure Archive Log Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Failure Archive Log Path</em>' attribute.
	 * @see #getFailureArchiveLogPath()
	 * @generated
	 */
	void setFailureArchiveLogPath(String value);

	/**
	 * Returns the value of the '<em><b>New Log Path</b></em>' attribute.
	 * 
	 * @return the value of the '<em>New Log Path</em>' attribute.
	 * @see #setNewLogPath(String)
	 * @model
	 * @generated
	 */
	String getNewLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getNewLogPath <em>New Log Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>New Log Path</em>' attribute.
	 * @see #getNewLogPath()
	 * @generated
	 */
	void setNewLogPath(String value);

	/**
	 * Returns the value of the '<em><b>Mirror Log Path</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Mirror Log Path</em>' attribute.
	 * @see #setMirrorLogPath(String)
	 * @model
	 * @generated
	 */
	String getMirrorLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getMirrorLogPath <em>Mirror Log Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Mirror Log Path</em>' attribute.
	 * @see #getMirrorLogPath()
	 * @generated
	 */
	void setMirrorLogPath(String value);

	/**
	 * Returns the value of the '<em><b>Infinite Logging</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Infinite Logging</em>' attribute.
	 * @see #setInfiniteLogging(boolean)
	 * @model
	 * @generated
	 */
	boolean isInfiniteLogging();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isInfiniteLogging <em>Infinite Logging</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Infinite Logging</em>' attribute.
	 * @see #isInfiniteLogging()
	 * @generated
	 */
	void setInfiniteLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>Log Index Build</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Log Index Build</em>' attribute.
	 * @see #setLogIndexBuild(boolean)
	 * @model
	 * @generated
	 */
	boolean isLogIndexBuild();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#isLogIndexBuild <em>Log Index Build</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Log Index Build</em>' attribute.
	 * @see #isLogIndexBuild()
	 * @generated
	 */
	void setLogIndexBuild(boolean value);

	/**
	 * Returns the value of the '<em><b>Vendor DLL Path</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Vendor DLL Path</em>' attribute.
	 * @see #setVendorDLLPath(String)
	 * @model
	 * @generated
	 */
	String getVendorDLLPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand#getVendorDLLPath <em>Vendor DLL Path</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Vendor DLL Path</em>' attribute.
	 * @see #getVendorDLLPath()
	 * @generated
	 */
	void setVendorDLLPath(String value);

}
