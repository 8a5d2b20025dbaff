package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Restore Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getLastBackupTime <em>Last Backup Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getBackupImages <em>Backup Images</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getManuallySpecifiedBackupImage <em>Manually Specified Backup Image</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getDatabaseLoggingType <em>Database Logging Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getBackupImageSelectionType <em>Backup Image Selection Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getCatalogPartitionNumber <em>Catalog Partition Number</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getTargetConnectionProfile <em>Target Connection Profile</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#isOverwriteRemoteBackupImages <em>Overwrite Remote Backup Images</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getCreateDbOnPath <em>Create Db On Path</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes()
 * @model
 * @generated
 */
public interface LUWRestoreCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Last Backup Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Last Backup Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Last Backup Time</em>' attribute.
	 * @see #setLastBackupTime(Date)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_LastBackupTime()
	 * @model
	 * @generated
	 */
	Date getLastBackupTime();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getLastBackupTime <em>Last Backup Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Last Backup Time</em>' attribute.
	 * @see #getLastBackupTime()
	 * @generated
	 */
	void setLastBackupTime(Date value);

	/**
	 * Returns the value of the '<em><b>Backup Images</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Backup Images</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Backup Images</em>' containment reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_BackupImages()
	 * @model containment="true"
	 * @generated
	 */
	EList<LUWBackupImage> getBackupImages();

	/**
	 * Returns the value of the '<em><b>Manually Specified Backup Image</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Manually Specified Backup Image</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Manually Specified Backup Image</em>' containment reference.
	 * @see #setManuallySpecifiedBackupImage(LUWBackupImage)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage()
	 * @model containment="true"
	 * @generated
	 */
	LUWBackupImage getManuallySpecifiedBackupImage();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getManuallySpecifiedBackupImage <em>Manually Specified Backup Image</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Manually Specified Backup Image</em>' containment reference.
	 * @see #getManuallySpecifiedBackupImage()
	 * @generated
	 */
	void setManuallySpecifiedBackupImage(LUWBackupImage value);

	/**
	 * Returns the value of the '<em><b>Database Logging Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Database Logging Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Logging Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType
	 * @see #setDatabaseLoggingType(LUWDatabaseLoggingType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_DatabaseLoggingType()
	 * @model
	 * @generated
	 */
	LUWDatabaseLoggingType getDatabaseLoggingType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getDatabaseLoggingType <em>Database Logging Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Logging Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType
	 * @see #getDatabaseLoggingType()
	 * @generated
	 */
	void setDatabaseLoggingType(LUWDatabaseLoggingType value);

	/**
	 * Returns the value of the '<em><b>Backup Image Selection Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Backup Image Selection Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Backup Image Selection Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType
	 * @see #setBackupImageSelectionType(LUWBackupImageSelectionType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_BackupImageSelectionType()
	 * @model
	 * @generated
	 */
	LUWBackupImageSelectionType getBackupImageSelectionType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getBackupImageSelectionType <em>Backup Image Selection Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Backup Image Selection Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType
	 * @see #getBackupImageSelectionType()
	 * @generated
	 */
	void setBackupImageSelectionType(LUWBackupImageSelectionType value);

	/**
	 * Returns the value of the '<em><b>Catalog Partition Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Catalog Partition Number</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Catalog Partition Number</em>' attribute.
	 * @see #setCatalogPartitionNumber(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_CatalogPartitionNumber()
	 * @model
	 * @generated
	 */
	int getCatalogPartitionNumber();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getCatalogPartitionNumber <em>Catalog Partition Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Catalog Partition Number</em>' attribute.
	 * @see #getCatalogPartitionNumber()
	 * @generated
	 */
	void setCatalogPartitionNumber(int value);

	/**
	 * Returns the value of the '<em><b>Target Connection Profile</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target Connection Profile</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Connection Profile</em>' reference.
	 * @see #setTargetConnectionProfile(Object)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_TargetConnectionProfile()
	 * @model
	 * @generated
	 */
	Object getTargetConnectionProfile();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getTargetConnectionProfile <em>Target Connection Profile</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Connection Profile</em>' reference.
	 * @see #getTargetConnectionProfile()
	 * @generated
	 */
	void setTargetConnectionProfile(Object value);

	/**
	 * Returns the value of the '<em><b>Overwrite Remote Backup Images</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Overwrite Remote Backup Images</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Overwrite Remote Backup Images</em>' attribute.
	 * @see #setOverwriteRemoteBackupImages(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages()
	 * @model
	 * @generated
	 */
	boolean isOverwriteRemoteBackupImages();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#isOverwriteRemoteBackupImages <em>Overwrite Remote Backup Images</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Overwrite Remote Backup Images</em>' attribute.
	 * @see #isOverwriteRemoteBackupImages()
	 * @generated
	 */
	void setOverwriteRemoteBackupImages(boolean value);

	/**
	 * Returns the value of the '<em><b>Create Db On Path</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Create Db On Path</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Create Db On Path</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum
	 * @see #setCreateDbOnPath(LUWCreateDatabaseOnPathEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommandAttributes_CreateDbOnPath()
	 * @model
	 * @generated
	 */
	LUWCreateDatabaseOnPathEnum getCreateDbOnPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes#getCreateDbOnPath <em>Create Db On Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Create Db On Path</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum
	 * @see #getCreateDbOnPath()
	 * @generated
	 */
	void setCreateDbOnPath(LUWCreateDatabaseOnPathEnum value);

} // LUWRestoreCommandAttributes
