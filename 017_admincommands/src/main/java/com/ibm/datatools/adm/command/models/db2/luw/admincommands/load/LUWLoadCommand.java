package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Load Details</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc -->
 * A class to represent the Load command details.
 * <!-- end-model-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getFileNames <em>File Names</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getQueryStatement <em>Query Statement</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getFileFormat <em>File Format</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getSaveCount <em>Save Count</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getTempFilePath <em>Temp File Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getLoadMode <em>Load Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getExceptionTable <em>Exception Table</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getNoEntryOnExceptionTypes <em>No Entry On Exception Types</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getStatisticsCollection <em>Statistics Collection</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getRecoveryDetails <em>Recovery Details</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getDataBuffer <em>Data Buffer</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getCpuParallelism <em>Cpu Parallelism</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getDiskParallelism <em>Disk Parallelism</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getIndexingMode <em>Indexing Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getAccessType <em>Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getReadAccessTablespace <em>Read Access Tablespace</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getSetIntegrityPendingCascadeType <em>Set Integrity Pending Cascade Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#isLockWithForce <em>Lock With Force</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getImportLoadCommanFeatures <em>Import Load Comman Features</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#isShouldRunSetIntegrityStatement <em>Should Run Set Integrity Statement</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getPartitionOptions <em>Partition Options</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand()
 * @model
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUWLoadCommand extends LUWGenericCommand{
	
	/**
	 * Returns the value of the '<em><b>File Names</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Names</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_FileNames()
	 * @model
	 * @generated
	 */
	EList<String> getFileNames();

	/**
	 * Returns the value of the '<em><b>Query Statement</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Query Statement</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Query Statement</em>' attribute.
	 * @see #setQueryStatement(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_QueryStatement()
	 * @model
	 * @generated
	 */
	String getQueryStatement();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getQueryStatement <em>Query Statement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Query Statement</em>' attribute.
	 * @see #getQueryStatement()
	 * @generated
	 */
	void setQueryStatement(String value);

	/**
	 * Returns the value of the '<em><b>File Format</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>File Format</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>File Format</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum
	 * @see #setFileFormat(LUWLoadFileFormatEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_FileFormat()
	 * @model
	 * @generated
	 */
	LUWLoadFileFormatEnum getFileFormat();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getFileFormat <em>File Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>File Format</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum
	 * @see #getFileFormat()
	 * @generated
	 */
	void setFileFormat(LUWLoadFileFormatEnum value);

	/**
	 * Returns the value of the '<em><b>Save Count</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Save Count</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Save Count</em>' attribute.
	 * @see #setSaveCount(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_SaveCount()
	 * @model
	 * @generated
	 */
	int getSaveCount();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getSaveCount <em>Save Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Save Count</em>' attribute.
	 * @see #getSaveCount()
	 * @generated
	 */
	void setSaveCount(int value);

	/**
	 * Returns the value of the '<em><b>Temp File Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Temp File Path</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Temp File Path</em>' attribute.
	 * @see #setTempFilePath(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_TempFilePath()
	 * @model
	 * @generated
	 */
	String getTempFilePath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getTempFilePath <em>Temp File Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Temp File Path</em>' attribute.
	 * @see #getTempFilePath()
	 * @generated
	 */
	void setTempFilePath(String value);

	/**
	 * Returns the value of the '<em><b>Load Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Load Mode</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Load Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum
	 * @see #setLoadMode(LUWLoadModeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_LoadMode()
	 * @model
	 * @generated
	 */
	LUWLoadModeEnum getLoadMode();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getLoadMode <em>Load Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Load Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum
	 * @see #getLoadMode()
	 * @generated
	 */
	void setLoadMode(LUWLoadModeEnum value);

	/**
	 * Returns the value of the '<em><b>Exception Table</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Exception Table</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Exception Table</em>' reference.
	 * @see #setExceptionTable(LUWTable)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_ExceptionTable()
	 * @model
	 * @generated
	 */
	LUWTable getExceptionTable();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getExceptionTable <em>Exception Table</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Exception Table</em>' reference.
	 * @see #getExceptionTable()
	 * @generated
	 */
	void setExceptionTable(LUWTable value);

	/**
	 * Returns the value of the '<em><b>No Entry On Exception Types</b></em>' attribute list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum}.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>No Entry On Exception Types</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>No Entry On Exception Types</em>' attribute list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_NoEntryOnExceptionTypes()
	 * @model
	 * @generated
	 */
	EList<LUWLoadNoEntryOnExceptionTypeEnum> getNoEntryOnExceptionTypes();

	/**
	 * Returns the value of the '<em><b>Statistics Collection</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Statistics Collection</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Statistics Collection</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum
	 * @see #setStatisticsCollection(LUWLoadStatisticsCollectionTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_StatisticsCollection()
	 * @model
	 * @generated
	 */
	LUWLoadStatisticsCollectionTypeEnum getStatisticsCollection();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getStatisticsCollection <em>Statistics Collection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Statistics Collection</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum
	 * @see #getStatisticsCollection()
	 * @generated
	 */
	void setStatisticsCollection(LUWLoadStatisticsCollectionTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Recovery Details</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Recovery Details</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Recovery Details</em>' containment reference.
	 * @see #setRecoveryDetails(LUWLoadRecoveryDetails)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_RecoveryDetails()
	 * @model containment="true"
	 * @generated
	 */
	LUWLoadRecoveryDetails getRecoveryDetails();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getRecoveryDetails <em>Recovery Details</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Recovery Details</em>' containment reference.
	 * @see #getRecoveryDetails()
	 * @generated
	 */
	void setRecoveryDetails(LUWLoadRecoveryDetails value);

	/**
	 * Returns the value of the '<em><b>Data Buffer</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Data Buffer</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Buffer</em>' attribute.
	 * @see #setDataBuffer(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_DataBuffer()
	 * @model
	 * @generated
	 */
	int getDataBuffer();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getDataBuffer <em>Data Buffer</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Buffer</em>' attribute.
	 * @see #getDataBuffer()
	 * @generated
	 */
	void setDataBuffer(int value);

	/**
	 * Returns the value of the '<em><b>Cpu Parallelism</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Cpu Parallelism</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cpu Parallelism</em>' attribute.
	 * @see #setCpuParallelism(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_CpuParallelism()
	 * @model
	 * @generated
	 */
	int getCpuParallelism();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getCpuParallelism <em>Cpu Parallelism</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cpu Parallelism</em>' attribute.
	 * @see #getCpuParallelism()
	 * @generated
	 */
	void setCpuParallelism(int value);

	/**
	 * Returns the value of the '<em><b>Disk Parallelism</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Disk Parallelism</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Disk Parallelism</em>' attribute.
	 * @see #setDiskParallelism(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_DiskParallelism()
	 * @model
	 * @generated
	 */
	int getDiskParallelism();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getDiskParallelism <em>Disk Parallelism</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Disk Parallelism</em>' attribute.
	 * @see #getDiskParallelism()
	 * @generated
	 */
	void setDiskParallelism(int value);

	/**
	 * Returns the value of the '<em><b>Indexing Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Indexing Mode</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Indexing Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum
	 * @see #setIndexingMode(LUWLoadIndexingModeTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_IndexingMode()
	 * @model
	 * @generated
	 */
	LUWLoadIndexingModeTypeEnum getIndexingMode();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getIndexingMode <em>Indexing Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Indexing Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum
	 * @see #getIndexingMode()
	 * @generated
	 */
	void setIndexingMode(LUWLoadIndexingModeTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Access Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Access Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum
	 * @see #setAccessType(LUWLoadAccessTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_AccessType()
	 * @model
	 * @generated
	 */
	LUWLoadAccessTypeEnum getAccessType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getAccessType <em>Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum
	 * @see #getAccessType()
	 * @generated
	 */
	void setAccessType(LUWLoadAccessTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Read Access Tablespace</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Read Access Tablespace</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Read Access Tablespace</em>' reference.
	 * @see #setReadAccessTablespace(LUWTableSpace)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_ReadAccessTablespace()
	 * @model
	 * @generated
	 */
	LUWTableSpace getReadAccessTablespace();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getReadAccessTablespace <em>Read Access Tablespace</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Read Access Tablespace</em>' reference.
	 * @see #getReadAccessTablespace()
	 * @generated
	 */
	void setReadAccessTablespace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>Set Integrity Pending Cascade Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Set Integrity Pending Cascade Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Set Integrity Pending Cascade Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum
	 * @see #setSetIntegrityPendingCascadeType(LUWLoadSetIntegrityPendingCascadeTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_SetIntegrityPendingCascadeType()
	 * @model
	 * @generated
	 */
	LUWLoadSetIntegrityPendingCascadeTypeEnum getSetIntegrityPendingCascadeType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getSetIntegrityPendingCascadeType <em>Set Integrity Pending Cascade Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Set Integrity Pending Cascade Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum
	 * @see #getSetIntegrityPendingCascadeType()
	 * @generated
	 */
	void setSetIntegrityPendingCascadeType(LUWLoadSetIntegrityPendingCascadeTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Lock With Force</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Lock With Force</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lock With Force</em>' attribute.
	 * @see #setLockWithForce(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_LockWithForce()
	 * @model
	 * @generated
	 */
	boolean isLockWithForce();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#isLockWithForce <em>Lock With Force</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lock With Force</em>' attribute.
	 * @see #isLockWithForce()
	 * @generated
	 */
	void setLockWithForce(boolean value);

	/**
	 * Returns the value of the '<em><b>Import Load Comman Features</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Import Load Comman Features</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Import Load Comman Features</em>' containment reference.
	 * @see #setImportLoadCommanFeatures(LUWImportLoadCommonFeatures)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_ImportLoadCommanFeatures()
	 * @model containment="true"
	 * @generated
	 */
	LUWImportLoadCommonFeatures getImportLoadCommanFeatures();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getImportLoadCommanFeatures <em>Import Load Comman Features</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Import Load Comman Features</em>' containment reference.
	 * @see #getImportLoadCommanFeatures()
	 * @generated
	 */
	void setImportLoadCommanFeatures(LUWImportLoadCommonFeatures value);

	/**
	 * Returns the value of the '<em><b>Should Run Set Integrity Statement</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Should Run Set Integrity Statement</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Should Run Set Integrity Statement</em>' attribute.
	 * @see #setShouldRunSetIntegrityStatement(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_ShouldRunSetIntegrityStatement()
	 * @model
	 * @generated
	 */
	boolean isShouldRunSetIntegrityStatement();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#isShouldRunSetIntegrityStatement <em>Should Run Set Integrity Statement</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Should Run Set Integrity Statement</em>' attribute.
	 * @see #isShouldRunSetIntegrityStatement()
	 * @generated
	 */
	void setShouldRunSetIntegrityStatement(boolean value);

	/**
	 * Returns the value of the '<em><b>Partition Options</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Partition Options</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partition Options</em>' containment reference.
	 * @see #setPartitionOptions(LUWLoadPartitionOptions)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage#getLUWLoadCommand_PartitionOptions()
	 * @model containment="true"
	 * @generated
	 */
	LUWLoadPartitionOptions getPartitionOptions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand#getPartitionOptions <em>Partition Options</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partition Options</em>' containment reference.
	 * @see #getPartitionOptions()
	 * @generated
	 */
	void setPartitionOptions(LUWLoadPartitionOptions value);

} // LUWLoadCommand
