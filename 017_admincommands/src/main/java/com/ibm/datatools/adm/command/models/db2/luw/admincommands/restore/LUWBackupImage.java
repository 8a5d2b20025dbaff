package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Backup Image</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getTimeStamp <em>Time Stamp</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getMedia <em>Media</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#isEntireDatabaseBackup <em>Entire Database Backup</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getNumberOfTableSpaces <em>Number Of Table Spaces</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getTableSpaceNames <em>Table Space Names</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getBackupType <em>Backup Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getDatabaseAvailabilityType <em>Database Availability Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getPartitionNumber <em>Partition Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#isCreatedByMergeBackup <em>Created By Merge Backup</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage()
 * @model
 * @generated
 */
public interface LUWBackupImage extends EObject {
	/**
	 * Returns the value of the '<em><b>Time Stamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Time Stamp</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Time Stamp</em>' attribute.
	 * @see #setTimeStamp(Date)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_TimeStamp()
	 * @model
	 * @generated
	 */
	Date getTimeStamp();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getTimeStamp <em>Time Stamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Time Stamp</em>' attribute.
	 * @see #getTimeStamp()
	 * @generated
	 */
	void setTimeStamp(Date value);

	/**
	 * Returns the value of the '<em><b>Media</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Media</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Media</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia
	 * @see #setMedia(LUWBackupMedia)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_Media()
	 * @model
	 * @generated
	 */
	LUWBackupMedia getMedia();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getMedia <em>Media</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Media</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia
	 * @see #getMedia()
	 * @generated
	 */
	void setMedia(LUWBackupMedia value);

	/**
	 * Returns the value of the '<em><b>Entire Database Backup</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Entire Database Backup</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entire Database Backup</em>' attribute.
	 * @see #setEntireDatabaseBackup(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_EntireDatabaseBackup()
	 * @model
	 * @generated
	 */
	boolean isEntireDatabaseBackup();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#isEntireDatabaseBackup <em>Entire Database Backup</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entire Database Backup</em>' attribute.
	 * @see #isEntireDatabaseBackup()
	 * @generated
	 */
	void setEntireDatabaseBackup(boolean value);

	/**
	 * Returns the value of the '<em><b>Number Of Table Spaces</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Number Of Table Spaces</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number Of Table Spaces</em>' attribute.
	 * @see #setNumberOfTableSpaces(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_NumberOfTableSpaces()
	 * @model
	 * @generated
	 */
	int getNumberOfTableSpaces();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getNumberOfTableSpaces <em>Number Of Table Spaces</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Number Of Table Spaces</em>' attribute.
	 * @see #getNumberOfTableSpaces()
	 * @generated
	 */
	void setNumberOfTableSpaces(int value);

	/**
	 * Returns the value of the '<em><b>Table Space Names</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Table Space Names</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Space Names</em>' attribute.
	 * @see #setTableSpaceNames(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_TableSpaceNames()
	 * @model
	 * @generated
	 */
	String getTableSpaceNames();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getTableSpaceNames <em>Table Space Names</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table Space Names</em>' attribute.
	 * @see #getTableSpaceNames()
	 * @generated
	 */
	void setTableSpaceNames(String value);

	/**
	 * Returns the value of the '<em><b>Backup Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Backup Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Backup Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType
	 * @see #setBackupType(LUWBackupType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_BackupType()
	 * @model
	 * @generated
	 */
	LUWBackupType getBackupType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getBackupType <em>Backup Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Backup Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType
	 * @see #getBackupType()
	 * @generated
	 */
	void setBackupType(LUWBackupType value);

	/**
	 * Returns the value of the '<em><b>Database Availability Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Database Availability Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Availability Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType
	 * @see #setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_DatabaseAvailabilityType()
	 * @model
	 * @generated
	 */
	LUWBackupDatabaseAvailabilityType getDatabaseAvailabilityType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getDatabaseAvailabilityType <em>Database Availability Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Availability Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType
	 * @see #getDatabaseAvailabilityType()
	 * @generated
	 */
	void setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType value);

	/**
	 * Returns the value of the '<em><b>Partition Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Partition Number</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partition Number</em>' attribute.
	 * @see #setPartitionNumber(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_PartitionNumber()
	 * @model
	 * @generated
	 */
	int getPartitionNumber();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#getPartitionNumber <em>Partition Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partition Number</em>' attribute.
	 * @see #getPartitionNumber()
	 * @generated
	 */
	void setPartitionNumber(int value);

	/**
	 * Returns the value of the '<em><b>Created By Merge Backup</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Created By Merge Backup</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Created By Merge Backup</em>' attribute.
	 * @see #setCreatedByMergeBackup(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWBackupImage_CreatedByMergeBackup()
	 * @model
	 * @generated
	 */
	boolean isCreatedByMergeBackup();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage#isCreatedByMergeBackup <em>Created By Merge Backup</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Created By Merge Backup</em>' attribute.
	 * @see #isCreatedByMergeBackup()
	 * @generated
	 */
	void setCreatedByMergeBackup(boolean value);

} // LUWBackupImage
