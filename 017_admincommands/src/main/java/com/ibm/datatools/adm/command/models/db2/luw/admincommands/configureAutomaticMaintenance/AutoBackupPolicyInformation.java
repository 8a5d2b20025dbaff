package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Auto Backup Policy Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getMediaTypeValue <em>Media Type Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getMode <em>Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getTimeSinceLastBackup <em>Time Since Last Backup</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getNumberOfFullBackups <em>Number Of Full Backups</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getLogSpaceConsumedSinceLastBackup <em>Log Space Consumed Since Last Backup</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getNumberOfSessions <em>Number Of Sessions</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getPathOrLibFileName <em>Path Or Lib File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation#getLibOptions <em>Lib Options</em>}</li>
 * </ul>
 * </p>
 *
 * @model kind="class"
 * @generated
 */
public interface AutoBackupPolicyInformation extends PolicyInformation {
	
	BackupMediaType getMediaTypeValue();
	void setMediaTypeValue(BackupMediaType mediaType);
	
	ModeOptions getMode();
	void setMode(ModeOptions mode);
	
	int getTimeSinceLastBackup();
	void setTimeSinceLastBackup(int timeSinceLastBackup);
	
	int getNumberOfFullBackups();
	void setNumberOfFullBackups(int realNumberOfFullBackups);

	int getLogSpaceConsumedSinceLastBackup();
	void setLogSpaceConsumedSinceLastBackup(int logSpaceConsumedSinceLastBackup);
	
	int getNumberOfSessions();
	void setNumberOfSessions(int numberOfSessions);
	
	String getPathOrLibFileName();
	void setPathOrLibFileName(String pathOrLibFileName);
	
	String getLibOptions();
	void setLibOptions(String libOptions);
	
} // AutoBackupPolicyInformation
