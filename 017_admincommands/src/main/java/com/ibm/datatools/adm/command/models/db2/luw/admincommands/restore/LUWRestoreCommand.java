package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Restore Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getObjectType <em>Object Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getDatabase <em>Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getTableSpaces <em>Table Spaces</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getBackupImages <em>Backup Images</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isWithoutRollingForward <em>Without Rolling Forward</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isReplaceHistoryFile <em>Replace History File</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getLogTarget <em>Log Target</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getNewLogPath <em>New Log Path</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isRestoreOnline <em>Restore Online</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isUseRemoteBackupImageLocation <em>Use Remote Backup Image Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getRemoteBackupImageLocation <em>Remote Backup Image Location</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isRestoreTargetDatabase <em>Restore Target Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getTargetDatabase <em>Target Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isUseSourceDatabase <em>Use Source Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getSourceDatabase <em>Source Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getRedirectedTablespaces <em>Redirected Tablespaces</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isShowRollforwardOptions <em>Show Rollforward Options</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isDeactivateBeforeRestore <em>Deactivate Before Restore</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand()
 * @model extendedMetaData="name='LUW RestoreCommand' kind='elementOnly'"
 * @generated
 */
public interface LUWRestoreCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Object Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Object Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum
	 * @see #setObjectType(LUWRestoreObjectTypeEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_ObjectType()
	 * @model
	 * @generated
	 */
	LUWRestoreObjectTypeEnum getObjectType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getObjectType <em>Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum
	 * @see #getObjectType()
	 * @generated
	 */
	void setObjectType(LUWRestoreObjectTypeEnum value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Database</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database</em>' reference.
	 * @see #setDatabase(LUWDatabase)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_Database()
	 * @model
	 * @generated
	 */
	LUWDatabase getDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getDatabase <em>Database</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database</em>' reference.
	 * @see #getDatabase()
	 * @generated
	 */
	void setDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>Table Spaces</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.db2.luw.LUWTableSpace}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Table Spaces</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Spaces</em>' reference list.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_TableSpaces()
	 * @model
	 * @generated
	 */
	EList<LUWTableSpace> getTableSpaces();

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
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_BackupImages()
	 * @model containment="true"
	 * @generated
	 */
	EList<LUWBackupImage> getBackupImages();

	/**
	 * Returns the value of the '<em><b>Without Rolling Forward</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Without Rolling Forward</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Without Rolling Forward</em>' attribute.
	 * @see #setWithoutRollingForward(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_WithoutRollingForward()
	 * @model
	 * @generated
	 */
	boolean isWithoutRollingForward();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isWithoutRollingForward <em>Without Rolling Forward</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Without Rolling Forward</em>' attribute.
	 * @see #isWithoutRollingForward()
	 * @generated
	 */
	void setWithoutRollingForward(boolean value);

	/**
	 * Returns the value of the '<em><b>Replace History File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Replace History File</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Replace History File</em>' attribute.
	 * @see #setReplaceHistoryFile(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_ReplaceHistoryFile()
	 * @model
	 * @generated
	 */
	boolean isReplaceHistoryFile();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isReplaceHistoryFile <em>Replace History File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Replace History File</em>' attribute.
	 * @see #isReplaceHistoryFile()
	 * @generated
	 */
	void setReplaceHistoryFile(boolean value);

	/**
	 * Returns the value of the '<em><b>Log Target</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Log Target</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Log Target</em>' attribute.
	 * @see #setLogTarget(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_LogTarget()
	 * @model
	 * @generated
	 */
	String getLogTarget();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getLogTarget <em>Log Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Log Target</em>' attribute.
	 * @see #getLogTarget()
	 * @generated
	 */
	void setLogTarget(String value);

	/**
	 * Returns the value of the '<em><b>New Log Path</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>New Log Path</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>New Log Path</em>' attribute.
	 * @see #setNewLogPath(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_NewLogPath()
	 * @model
	 * @generated
	 */
	String getNewLogPath();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getNewLogPath <em>New Log Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>New Log Path</em>' attribute.
	 * @see #getNewLogPath()
	 * @generated
	 */
	void setNewLogPath(String value);

	/**
	 * Returns the value of the '<em><b>Restore Online</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Restore Online</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Restore Online</em>' attribute.
	 * @see #setRestoreOnline(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_RestoreOnline()
	 * @model
	 * @generated
	 */
	boolean isRestoreOnline();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isRestoreOnline <em>Restore Online</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Restore Online</em>' attribute.
	 * @see #isRestoreOnline()
	 * @generated
	 */
	void setRestoreOnline(boolean value);

	/**
	 * Returns the value of the '<em><b>Use Remote Backup Image Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Use Remote Backup Image Location</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Use Remote Backup Image Location</em>' attribute.
	 * @see #setUseRemoteBackupImageLocation(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_UseRemoteBackupImageLocation()
	 * @model
	 * @generated
	 */
	boolean isUseRemoteBackupImageLocation();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isUseRemoteBackupImageLocation <em>Use Remote Backup Image Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Use Remote Backup Image Location</em>' attribute.
	 * @see #isUseRemoteBackupImageLocation()
	 * @generated
	 */
	void setUseRemoteBackupImageLocation(boolean value);

	/**
	 * Returns the value of the '<em><b>Remote Backup Image Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Remote Backup Image Location</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Backup Image Location</em>' attribute.
	 * @see #setRemoteBackupImageLocation(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_RemoteBackupImageLocation()
	 * @model
	 * @generated
	 */
	String getRemoteBackupImageLocation();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getRemoteBackupImageLocation <em>Remote Backup Image Location</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Backup Image Location</em>' attribute.
	 * @see #getRemoteBackupImageLocation()
	 * @generated
	 */
	void setRemoteBackupImageLocation(String value);

	/**
	 * Returns the value of the '<em><b>Restore Target Database</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Restore Target Database</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Restore Target Database</em>' attribute.
	 * @see #setRestoreTargetDatabase(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_RestoreTargetDatabase()
	 * @model
	 * @generated
	 */
	boolean isRestoreTargetDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isRestoreTargetDatabase <em>Restore Target Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Restore Target Database</em>' attribute.
	 * @see #isRestoreTargetDatabase()
	 * @generated
	 */
	void setRestoreTargetDatabase(boolean value);

	/**
	 * Returns the value of the '<em><b>Target Database</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target Database</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Database</em>' containment reference.
	 * @see #setTargetDatabase(LUWRestoreTargetDatabase)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_TargetDatabase()
	 * @model containment="true"
	 * @generated
	 */
	LUWRestoreTargetDatabase getTargetDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getTargetDatabase <em>Target Database</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Database</em>' containment reference.
	 * @see #getTargetDatabase()
	 * @generated
	 */
	void setTargetDatabase(LUWRestoreTargetDatabase value);

	/**
	 * Returns the value of the '<em><b>Use Source Database</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Use Source Database</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Use Source Database</em>' attribute.
	 * @see #setUseSourceDatabase(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_UseSourceDatabase()
	 * @model
	 * @generated
	 */
	boolean isUseSourceDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isUseSourceDatabase <em>Use Source Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Use Source Database</em>' attribute.
	 * @see #isUseSourceDatabase()
	 * @generated
	 */
	void setUseSourceDatabase(boolean value);

	/**
	 * Returns the value of the '<em><b>Source Database</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Source Database</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Database</em>' attribute.
	 * @see #setSourceDatabase(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_SourceDatabase()
	 * @model
	 * @generated
	 */
	String getSourceDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#getSourceDatabase <em>Source Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Database</em>' attribute.
	 * @see #getSourceDatabase()
	 * @generated
	 */
	void setSourceDatabase(String value);

	/**
	 * Returns the value of the '<em><b>Redirected Tablespaces</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand},
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Redirected Tablespaces</em>' map isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirected Tablespaces</em>' map.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_RedirectedTablespaces()
	 * @model
	 * @generated
	 */
	EMap<String, LUWSetTablespaceContainersCommand> getRedirectedTablespaces();

	/**
	 * Returns the value of the '<em><b>Show Rollforward Options</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Show Rollforward Options</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Show Rollforward Options</em>' attribute.
	 * @see #setShowRollforwardOptions(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_ShowRollforwardOptions()
	 * @model
	 * @generated
	 */
	boolean isShowRollforwardOptions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isShowRollforwardOptions <em>Show Rollforward Options</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Show Rollforward Options</em>' attribute.
	 * @see #isShowRollforwardOptions()
	 * @generated
	 */
	void setShowRollforwardOptions(boolean value);

	/**
	 * Returns the value of the '<em><b>Deactivate Before Restore</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Deactivate Before Restore</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Deactivate Before Restore</em>' attribute.
	 * @see #setDeactivateBeforeRestore(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage#getLUWRestoreCommand_DeactivateBeforeRestore()
	 * @model
	 * @generated
	 */
	boolean isDeactivateBeforeRestore();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand#isDeactivateBeforeRestore <em>Deactivate Before Restore</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Deactivate Before Restore</em>' attribute.
	 * @see #isDeactivateBeforeRestore()
	 * @generated
	 */
	void setDeactivateBeforeRestore(boolean value);

} // LUWRestoreCommand
