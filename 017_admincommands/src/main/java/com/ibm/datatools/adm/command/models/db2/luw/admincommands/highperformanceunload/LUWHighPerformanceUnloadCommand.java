package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>High Performance Unload Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A model mapping of the High Performance Unload (HPU) command.
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getFileFormat <em>File Format</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadDirectory <em>Unload Directory</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadFileName <em>Unload File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceConnectionName <em>Source Connection Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceSchemaName <em>Source Schema Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetConnectionName <em>Target Connection Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetSchemaName <em>Target Schema Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetTableName <em>Target Table Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTable <em>Source Table</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUnload <em>Unload</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDirectory <em>Target Directory</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetInstance <em>Target Instance</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDatabase <em>Target Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetHost <em>Target Host</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetOperatingSystem <em>Target Operating System</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetBitWidth <em>Target Bit Width</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isSpecifyColumns <em>Specify Columns</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUseDefaultControlFile <em>Use Default Control File</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultUnloadControlFileContents <em>Modified Default Unload Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultMigrateControlFileContents <em>Modified Default Migrate Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedUserControlFileContents <em>Modified User Control File Contents</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadSourceColumnsSelection <em>Unload Source Columns Selection</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getMigrateSourceColumnsSelection <em>Migrate Source Columns Selection</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetColumns <em>Target Columns</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isColumnSelected <em>Column Selected</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getHpuVersion <em>Hpu Version</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand()
 * @model
 * @generated
 */
public interface LUWHighPerformanceUnloadCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>File Format</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Format</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum
	 * @see #setFileFormat(LUWHighPerformanceUnloadFileFormatEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_FileFormat()
	 * @model
	 * @generated
	 */
	LUWHighPerformanceUnloadFileFormatEnum getFileFormat();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getFileFormat <em>File Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Format</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum
	 * @see #getFileFormat()
	 * @generated
	 */
	void setFileFormat(LUWHighPerformanceUnloadFileFormatEnum value);

	/**
	 * Returns the value of the '<em><b>Unload Directory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unload Directory</em>' attribute.
	 * @see #setUnloadDirectory(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_UnloadDirectory()
	 * @model
	 * @generated
	 */
	String getUnloadDirectory();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadDirectory <em>Unload Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Unload Directory</em>' attribute.
	 * @see #getUnloadDirectory()
	 * @generated
	 */
	void setUnloadDirectory(String value);

	/**
	 * Returns the value of the '<em><b>Unload File Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unload File Name</em>' attribute.
	 * @see #setUnloadFileName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_UnloadFileName()
	 * @model
	 * @generated
	 */
	String getUnloadFileName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getUnloadFileName <em>Unload File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Unload File Name</em>' attribute.
	 * @see #getUnloadFileName()
	 * @generated
	 */
	void setUnloadFileName(String value);

	/**
	 * Returns the value of the '<em><b>Source Connection Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Connection Name</em>' attribute.
	 * @see #setSourceConnectionName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_SourceConnectionName()
	 * @model
	 * @generated
	 */
	String getSourceConnectionName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceConnectionName <em>Source Connection Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Connection Name</em>' attribute.
	 * @see #getSourceConnectionName()
	 * @generated
	 */
	void setSourceConnectionName(String value);

	/**
	 * Returns the value of the '<em><b>Source Schema Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Schema Name</em>' attribute.
	 * @see #setSourceSchemaName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_SourceSchemaName()
	 * @model
	 * @generated
	 */
	String getSourceSchemaName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceSchemaName <em>Source Schema Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Schema Name</em>' attribute.
	 * @see #getSourceSchemaName()
	 * @generated
	 */
	void setSourceSchemaName(String value);

	/**
	 * Returns the value of the '<em><b>Source Table Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Table Name</em>' attribute.
	 * @see #setSourceTableName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_SourceTableName()
	 * @model
	 * @generated
	 */
	String getSourceTableName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTableName <em>Source Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Table Name</em>' attribute.
	 * @see #getSourceTableName()
	 * @generated
	 */
	void setSourceTableName(String value);

	/**
	 * Returns the value of the '<em><b>Target Connection Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Connection Name</em>' attribute.
	 * @see #setTargetConnectionName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetConnectionName()
	 * @model
	 * @generated
	 */
	String getTargetConnectionName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetConnectionName <em>Target Connection Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Connection Name</em>' attribute.
	 * @see #getTargetConnectionName()
	 * @generated
	 */
	void setTargetConnectionName(String value);

	/**
	 * Returns the value of the '<em><b>Target Schema Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Schema Name</em>' attribute.
	 * @see #setTargetSchemaName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetSchemaName()
	 * @model
	 * @generated
	 */
	String getTargetSchemaName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetSchemaName <em>Target Schema Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Schema Name</em>' attribute.
	 * @see #getTargetSchemaName()
	 * @generated
	 */
	void setTargetSchemaName(String value);

	/**
	 * Returns the value of the '<em><b>Target Table Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Table Name</em>' attribute.
	 * @see #setTargetTableName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetTableName()
	 * @model
	 * @generated
	 */
	String getTargetTableName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetTableName <em>Target Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Table Name</em>' attribute.
	 * @see #getTargetTableName()
	 * @generated
	 */
	void setTargetTableName(String value);

	/**
	 * Returns the value of the '<em><b>Source Table</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Table</em>' reference.
	 * @see #setSourceTable(LUWTable)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_SourceTable()
	 * @model
	 * @generated
	 */
	LUWTable getSourceTable();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getSourceTable <em>Source Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Table</em>' reference.
	 * @see #getSourceTable()
	 * @generated
	 */
	void setSourceTable(LUWTable value);

	/**
	 * Returns the value of the '<em><b>Unload</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unload</em>' attribute.
	 * @see #setUnload(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_Unload()
	 * @model
	 * @generated
	 */
	boolean isUnload();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUnload <em>Unload</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Unload</em>' attribute.
	 * @see #isUnload()
	 * @generated
	 */
	void setUnload(boolean value);

	/**
	 * Returns the value of the '<em><b>Target Directory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Directory</em>' attribute.
	 * @see #setTargetDirectory(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetDirectory()
	 * @model
	 * @generated
	 */
	String getTargetDirectory();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDirectory <em>Target Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Directory</em>' attribute.
	 * @see #getTargetDirectory()
	 * @generated
	 */
	void setTargetDirectory(String value);

	/**
	 * Returns the value of the '<em><b>Target Instance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Instance</em>' attribute.
	 * @see #setTargetInstance(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetInstance()
	 * @model
	 * @generated
	 */
	String getTargetInstance();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetInstance <em>Target Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Instance</em>' attribute.
	 * @see #getTargetInstance()
	 * @generated
	 */
	void setTargetInstance(String value);

	/**
	 * Returns the value of the '<em><b>Target Database</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Database</em>' attribute.
	 * @see #setTargetDatabase(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetDatabase()
	 * @model
	 * @generated
	 */
	String getTargetDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetDatabase <em>Target Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Database</em>' attribute.
	 * @see #getTargetDatabase()
	 * @generated
	 */
	void setTargetDatabase(String value);

	/**
	 * Returns the value of the '<em><b>Target Host</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Host</em>' attribute.
	 * @see #setTargetHost(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetHost()
	 * @model
	 * @generated
	 */
	String getTargetHost();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetHost <em>Target Host</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Host</em>' attribute.
	 * @see #getTargetHost()
	 * @generated
	 */
	void setTargetHost(String value);

	/**
	 * Returns the value of the '<em><b>Target Operating System</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Operating System</em>' attribute.
	 * @see #setTargetOperatingSystem(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetOperatingSystem()
	 * @model
	 * @generated
	 */
	String getTargetOperatingSystem();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetOperatingSystem <em>Target Operating System</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Operating System</em>' attribute.
	 * @see #getTargetOperatingSystem()
	 * @generated
	 */
	void setTargetOperatingSystem(String value);

	/**
	 * Returns the value of the '<em><b>Target Bit Width</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Bit Width</em>' attribute.
	 * @see #setTargetBitWidth(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetBitWidth()
	 * @model
	 * @generated
	 */
	String getTargetBitWidth();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getTargetBitWidth <em>Target Bit Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Bit Width</em>' attribute.
	 * @see #getTargetBitWidth()
	 * @generated
	 */
	void setTargetBitWidth(String value);

	/**
	 * Returns the value of the '<em><b>Specify Columns</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Specify Columns</em>' attribute.
	 * @see #setSpecifyColumns(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_SpecifyColumns()
	 * @model
	 * @generated
	 */
	boolean isSpecifyColumns();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isSpecifyColumns <em>Specify Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Specify Columns</em>' attribute.
	 * @see #isSpecifyColumns()
	 * @generated
	 */
	void setSpecifyColumns(boolean value);

	/**
	 * Returns the value of the '<em><b>Use Default Control File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Use Default Control File</em>' attribute.
	 * @see #setUseDefaultControlFile(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_UseDefaultControlFile()
	 * @model
	 * @generated
	 */
	boolean isUseDefaultControlFile();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isUseDefaultControlFile <em>Use Default Control File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Use Default Control File</em>' attribute.
	 * @see #isUseDefaultControlFile()
	 * @generated
	 */
	void setUseDefaultControlFile(boolean value);

	/**
	 * Returns the value of the '<em><b>Modified Default Unload Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Modified Default Unload Control File Contents</em>' attribute.
	 * @see #setModifiedDefaultUnloadControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents()
	 * @model
	 * @generated
	 */
	String getModifiedDefaultUnloadControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultUnloadControlFileContents <em>Modified Default Unload Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Modified Default Unload Control File Contents</em>' attribute.
	 * @see #getModifiedDefaultUnloadControlFileContents()
	 * @generated
	 */
	void setModifiedDefaultUnloadControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>Modified Default Migrate Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Modified Default Migrate Control File Contents</em>' attribute.
	 * @see #setModifiedDefaultMigrateControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents()
	 * @model
	 * @generated
	 */
	String getModifiedDefaultMigrateControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedDefaultMigrateControlFileContents <em>Modified Default Migrate Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Modified Default Migrate Control File Contents</em>' attribute.
	 * @see #getModifiedDefaultMigrateControlFileContents()
	 * @generated
	 */
	void setModifiedDefaultMigrateControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>Modified User Control File Contents</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Modified User Control File Contents</em>' attribute.
	 * @see #setModifiedUserControlFileContents(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents()
	 * @model
	 * @generated
	 */
	String getModifiedUserControlFileContents();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getModifiedUserControlFileContents <em>Modified User Control File Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Modified User Control File Contents</em>' attribute.
	 * @see #getModifiedUserControlFileContents()
	 * @generated
	 */
	void setModifiedUserControlFileContents(String value);

	/**
	 * Returns the value of the '<em><b>Unload Source Columns Selection</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unload Source Columns Selection</em>' reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection()
	 * @model
	 * @generated
	 */
	EList<LUWHighPerformanceUnloadColumnSelection> getUnloadSourceColumnsSelection();

	/**
	 * Returns the value of the '<em><b>Migrate Source Columns Selection</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Migrate Source Columns Selection</em>' reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection()
	 * @model
	 * @generated
	 */
	EList<LUWHighPerformanceUnloadColumnSelection> getMigrateSourceColumnsSelection();

	/**
	 * Returns the value of the '<em><b>Target Columns</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Columns</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_TargetColumns()
	 * @model
	 * @generated
	 */
	EList<String> getTargetColumns();

	/**
	 * Returns the value of the '<em><b>Column Selected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Selected</em>' attribute.
	 * @see #setColumnSelected(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_ColumnSelected()
	 * @model
	 * @generated
	 */
	boolean isColumnSelected();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#isColumnSelected <em>Column Selected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Column Selected</em>' attribute.
	 * @see #isColumnSelected()
	 * @generated
	 */
	void setColumnSelected(boolean value);

	/**
	 * Returns the value of the '<em><b>Hpu Version</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hpu Version</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum
	 * @see #setHpuVersion(LUWHighPerformanceUnloadVersionEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage#getLUWHighPerformanceUnloadCommand_HpuVersion()
	 * @model
	 * @generated
	 */
	LUWHighPerformanceUnloadVersionEnum getHpuVersion();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand#getHpuVersion <em>Hpu Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hpu Version</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum
	 * @see #getHpuVersion()
	 * @generated
	 */
	void setHpuVersion(LUWHighPerformanceUnloadVersionEnum value);

} // LUWHighPerformanceUnloadCommand
