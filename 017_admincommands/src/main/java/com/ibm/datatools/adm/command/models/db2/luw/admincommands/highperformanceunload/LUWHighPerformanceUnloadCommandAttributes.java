package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>High Performance Unload Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isDatabaseServerOSWindows <em>Database Server OS Windows</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultUnloadControlFileContents <em>Default Unload Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultMigrateControlFileContents <em>Default Migrate Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getUserControlFileContents <em>User Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isOperationChange <em>Operation Change</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isTableChange <em>Table Change</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes()
 * @model
 * @generated
 */
public interface LUWHighPerformanceUnloadCommandAttributes extends
		AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Database Server OS Windows</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Server OS Windows</em>' attribute.
	 * @see #setDatabaseServerOSWindows(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows()
	 * @model
	 * @generated
	 */
	boolean isDatabaseServerOSWindows();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isDatabaseServerOSWindows <em>Database Server OS Windows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Server OS Windows</em>' attribute.
	 * @see #isDatabaseServerOSWindows()
	 * @generated
	 */
	void setDatabaseServerOSWindows(boolean value);

	/**
	 * Returns the value of the '<em><b>Default Unload Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Unload Control File Contents</em>' attribute.
	 * @see #setDefaultUnloadControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents()
	 * @model
	 * @generated
	 */
	String getDefaultUnloadControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultUnloadControlFileContents <em>Default Unload Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Unload Control File Contents</em>' attribute.
	 * @see #getDefaultUnloadControlFileContents()
	 * @generated
	 */
	void setDefaultUnloadControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>Default Migrate Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Migrate Control File Contents</em>' attribute.
	 * @see #setDefaultMigrateControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents()
	 * @model
	 * @generated
	 */
	String getDefaultMigrateControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getDefaultMigrateControlFileContents <em>Default Migrate Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Migrate Control File Contents</em>' attribute.
	 * @see #getDefaultMigrateControlFileContents()
	 * @generated
	 */
	void setDefaultMigrateControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>User Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Control File Contents</em>' attribute.
	 * @see #setUserControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents()
	 * @model
	 * @generated
	 */
	String getUserControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#getUserControlFileContents <em>User Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Control File Contents</em>' attribute.
	 * @see #getUserControlFileContents()
	 * @generated
	 */
	void setUserControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>Operation Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Operation Change</em>' attribute.
	 * @see #setOperationChange(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_OperationChange()
	 * @model
	 * @generated
	 */
	boolean isOperationChange();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isOperationChange <em>Operation Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Operation Change</em>' attribute.
	 * @see #isOperationChange()
	 * @generated
	 */
	void setOperationChange(boolean value);

	/**
	 * Returns the value of the '<em><b>Table Change</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Change</em>' attribute.
	 * @see #setTableChange(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommandAttributes_TableChange()
	 * @model
	 * @generated
	 */
	boolean isTableChange();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes#isTableChange <em>Table Change</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table Change</em>' attribute.
	 * @see #isTableChange()
	 * @generated
	 */
	void setTableChange(boolean value);

	/**
	 * Returns the names of the connections that can serve as a target.
	 */
	EList<String> getTargetConnections();

	/**
	 * Returns the schema names available through the given connection.
	 */
	EList<String> getTargetSchemas(String connectionProfileName);

	/**
	 * Returns the table names of the given schema in the given connection.
	 */
	EList<String> getTargetTables(String connectionProfileName, String schemaName);

	/**
	 * Returns the column names of the given table.
	 */
	EList<String> getColumns(String connectionProfileName, String schemaName, String tableName);
} // LUWHighPerformanceUnloadCommandAttributes
