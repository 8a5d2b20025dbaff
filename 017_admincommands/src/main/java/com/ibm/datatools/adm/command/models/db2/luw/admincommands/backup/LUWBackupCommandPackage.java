package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 */
public interface LUWBackupCommandPackage extends EPackage {

	/**
	 * The package name.
	 */
	String eNAME = "backup";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup";

	/**
	 * The package namespace name.
	 * 
	 */
	String eNS_PREFIX = "LUWBackup";

	/**
	 * The singleton instance of the package.
	 */
	LUWBackupCommandPackage eINSTANCE = LUWBackupCommandPackageImpl.init();


	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandImpl <em>LUW Backup Command</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupCommand()
	 */
	int LUW_BACKUP_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 */
	int LUW_BACKUP_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' reference list.
	 */
	int LUW_BACKUP_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Execution Runner</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__EXECUTION_RUNNER = 2;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Media</b></em>' containment reference.
	 */
	int LUW_BACKUP_COMMAND__MEDIA = 4;

	/**
	 * The feature id for the '<em><b>Backup Type</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__BACKUP_TYPE = 5;

	/**
	 * The feature id for the '<em><b>Include Logs</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__INCLUDE_LOGS = 6;

	/**
	 * The feature id for the '<em><b>Priority</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__PRIORITY = 7;

	/**
	 * The feature id for the '<em><b>Database Availability Type</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = 8;

	/**
	 * The feature id for the '<em><b>Compress</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__COMPRESS = 9;

	/**
	 * The feature id for the '<em><b>Quiesce</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__QUIESCE = 10;

	/**
	 * The feature id for the '<em><b>Throttle</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__THROTTLE = 11;

	/**
	 * The feature id for the '<em><b>Full Database Backup</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__FULL_DATABASE_BACKUP = 12;

	/**
	 * The feature id for the '<em><b>Table Spaces</b></em>' reference list.
	 */
	int LUW_BACKUP_COMMAND__TABLE_SPACES = 13;

	/**
	 * The feature id for the '<em><b>Parallelism</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__PARALLELISM = 14;

	/**
	 * The feature id for the '<em><b>Buffer</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__BUFFER = 15;

	/**
	 * The feature id for the '<em><b>Buffer Size</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND__BUFFER_SIZE = 16;

	/**
	 * The number of structural features of the '<em>LUW Backup Command</em>' class.
	 */
	int LUW_BACKUP_COMMAND_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupMediaImpl <em>LUW Backup Media</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupMediaImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupMedia()
	 */
	int LUW_BACKUP_MEDIA = 1;

	/**
	 * The feature id for the '<em><b>Media Type</b></em>' attribute.
	 */
	int LUW_BACKUP_MEDIA__MEDIA_TYPE = 0;

	/**
	 * The feature id for the '<em><b>Sessions</b></em>' attribute.
	 */
	int LUW_BACKUP_MEDIA__SESSIONS = 1;

	/**
	 * The feature id for the '<em><b>Options</b></em>' attribute.
	 */
	int LUW_BACKUP_MEDIA__OPTIONS = 2;

	/**
	 * The feature id for the '<em><b>Library</b></em>' attribute.
	 */
	int LUW_BACKUP_MEDIA__LIBRARY = 3;

	/**
	 * The feature id for the '<em><b>Backup Locations</b></em>' containment reference list.
	 */
	int LUW_BACKUP_MEDIA__BACKUP_LOCATIONS = 4;

	/**
	 * The number of structural features of the '<em>LUW Backup Media</em>' class.
	 */
	int LUW_BACKUP_MEDIA_FEATURE_COUNT = 5;


	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandAttributesImpl <em>LUW Backup Command Attributes</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandAttributesImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupCommandAttributes()
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Title</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__TITLE = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	/**
	 * The feature id for the '<em><b>Referenced Object</b></em>' reference.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>User Name</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__USER_NAME = 4;

	/**
	 * The feature id for the '<em><b>Password</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__PASSWORD = 5;

	/**
	 * The feature id for the '<em><b>Database State</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_STATE = 6;

	/**
	 * The feature id for the '<em><b>Automatic Backup Enabled</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__AUTOMATIC_BACKUP_ENABLED = 7;

	/**
	 * The feature id for the '<em><b>Last Backup Time</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = 8;

	/**
	 * The feature id for the '<em><b>Database Logging Type</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = 9;

	/**
	 * The feature id for the '<em><b>Track Modified Pages Enabled</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__TRACK_MODIFIED_PAGES_ENABLED = 10;

	/**
	 * The feature id for the '<em><b>Full Backup Exists</b></em>' attribute.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES__FULL_BACKUP_EXISTS = 11;

	/**
	 * The number of structural features of the '<em>LUW Backup Command Attributes</em>' class.
	 */
	int LUW_BACKUP_COMMAND_ATTRIBUTES_FEATURE_COUNT = 12;


	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupLocationImpl <em>LUW Backup Location</em>}' class.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupLocationImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupLocation()
	 */
	int LUW_BACKUP_LOCATION = 3;

	/**
	 * The feature id for the '<em><b>Backup Location</b></em>' attribute.
	 */
	int LUW_BACKUP_LOCATION__BACKUP_LOCATION = 0;

	/**
	 * The feature id for the '<em><b>Location Valid</b></em>' attribute.
	 */
	int LUW_BACKUP_LOCATION__LOCATION_VALID = 1;

	/**
	 * The number of structural features of the '<em>LUW Backup Location</em>' class.
	 */
	int LUW_BACKUP_LOCATION_FEATURE_COUNT = 2;


	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType <em>LUW Backup Type</em>}' enum.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupType()
	 */
	int LUW_BACKUP_TYPE = 4;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType <em>LUW Backup Database Availability Type</em>}' enum.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupDatabaseAvailabilityType()
	 */
	int LUW_BACKUP_DATABASE_AVAILABILITY_TYPE = 5;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType <em>LUW Backup Media Type</em>}' enum.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupMediaType()
	 */
	int LUW_BACKUP_MEDIA_TYPE = 6;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand <em>LUW Backup Command</em>}'.
	 * @return the meta object for class '<em>LUW Backup Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand
	 */
	EClass getLUWBackupCommand();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getMedia <em>Media</em>}'.
	 * @return the meta object for the containment reference '<em>Media</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getMedia()
	 * @see #getLUWBackupCommand()
	 */
	EReference getLUWBackupCommand_Media();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBackupType <em>Backup Type</em>}'.
	 * @return the meta object for the attribute '<em>Backup Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBackupType()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_BackupType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isIncludeLogs <em>Include Logs</em>}'.
	 * @return the meta object for the attribute '<em>Include Logs</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isIncludeLogs()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_IncludeLogs();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getPriority <em>Priority</em>}'.
	 * @return the meta object for the attribute '<em>Priority</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getPriority()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Priority();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getDatabaseAvailabilityType <em>Database Availability Type</em>}'.
	 * @return the meta object for the attribute '<em>Database Availability Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getDatabaseAvailabilityType()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_DatabaseAvailabilityType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isCompress <em>Compress</em>}'.
	 * @return the meta object for the attribute '<em>Compress</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isCompress()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Compress();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isQuiesce <em>Quiesce</em>}'.
	 * @return the meta object for the attribute '<em>Quiesce</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isQuiesce()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Quiesce();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isThrottle <em>Throttle</em>}'.
	 * @return the meta object for the attribute '<em>Throttle</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isThrottle()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Throttle();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isFullDatabaseBackup <em>Full Database Backup</em>}'.
	 * @return the meta object for the attribute '<em>Full Database Backup</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#isFullDatabaseBackup()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_FullDatabaseBackup();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getTableSpaces <em>Table Spaces</em>}'.
	 * @return the meta object for the reference list '<em>Table Spaces</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getTableSpaces()
	 * @see #getLUWBackupCommand()
	 */
	EReference getLUWBackupCommand_TableSpaces();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getParallelism <em>Parallelism</em>}'.
	 * @return the meta object for the attribute '<em>Parallelism</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getParallelism()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Parallelism();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBuffer <em>Buffer</em>}'.
	 * @return the meta object for the attribute '<em>Buffer</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBuffer()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_Buffer();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBufferSize <em>Buffer Size</em>}'.
	 * @return the meta object for the attribute '<em>Buffer Size</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand#getBufferSize()
	 * @see #getLUWBackupCommand()
	 */
	EAttribute getLUWBackupCommand_BufferSize();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia <em>LUW Backup Media</em>}'.
	 * @return the meta object for class '<em>LUW Backup Media</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia
	 */
	EClass getLUWBackupMedia();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getMediaType <em>Media Type</em>}'.
	 * @return the meta object for the attribute '<em>Media Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getMediaType()
	 * @see #getLUWBackupMedia()
	 */
	EAttribute getLUWBackupMedia_MediaType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getSessions <em>Sessions</em>}'.
	 * @return the meta object for the attribute '<em>Sessions</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getSessions()
	 * @see #getLUWBackupMedia()
	 */
	EAttribute getLUWBackupMedia_Sessions();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getOptions <em>Options</em>}'.
	 * @return the meta object for the attribute '<em>Options</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getOptions()
	 * @see #getLUWBackupMedia()
	 */
	EAttribute getLUWBackupMedia_Options();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getLibrary <em>Library</em>}'.
	 * @return the meta object for the attribute '<em>Library</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getLibrary()
	 * @see #getLUWBackupMedia()
	 */
	EAttribute getLUWBackupMedia_Library();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getBackupLocations <em>Backup Locations</em>}'.
	 * @return the meta object for the containment reference list '<em>Backup Locations</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia#getBackupLocations()
	 * @see #getLUWBackupMedia()
	 */
	EReference getLUWBackupMedia_BackupLocations();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes <em>LUW Backup Command Attributes</em>}'.
	 * @return the meta object for class '<em>LUW Backup Command Attributes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes
	 */
	EClass getLUWBackupCommandAttributes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getUserName <em>User Name</em>}'.
	 * @return the meta object for the attribute '<em>User Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getUserName()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_UserName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getPassword <em>Password</em>}'.
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getPassword()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_Password();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getDatabaseState <em>Database State</em>}'.
	 * @return the meta object for the attribute '<em>Database State</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getDatabaseState()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_DatabaseState();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isAutomaticBackupEnabled <em>Automatic Backup Enabled</em>}'.
	 * @return the meta object for the attribute '<em>Automatic Backup Enabled</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isAutomaticBackupEnabled()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_AutomaticBackupEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getLastBackupTime <em>Last Backup Time</em>}'.
	 * @return the meta object for the attribute '<em>Last Backup Time</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getLastBackupTime()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_LastBackupTime();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getDatabaseLoggingType <em>Database Logging Type</em>}'.
	 * @return the meta object for the attribute '<em>Database Logging Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#getDatabaseLoggingType()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_DatabaseLoggingType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isTrackModifiedPagesEnabled <em>Track Modified Pages Enabled</em>}'.
	 * @return the meta object for the attribute '<em>Track Modified Pages Enabled</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isTrackModifiedPagesEnabled()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_TrackModifiedPagesEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isFullBackupExists <em>Full Backup Exists</em>}'.
	 * @return the meta object for the attribute '<em>Full Backup Exists</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes#isFullBackupExists()
	 * @see #getLUWBackupCommandAttributes()
	 */
	EAttribute getLUWBackupCommandAttributes_FullBackupExists();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation <em>LUW Backup Location</em>}'.
	 * @return the meta object for class '<em>LUW Backup Location</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation
	 */
	EClass getLUWBackupLocation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation#getBackupLocation <em>Backup Location</em>}'.
	 * @return the meta object for the attribute '<em>Backup Location</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation#getBackupLocation()
	 * @see #getLUWBackupLocation()
	 */
	EAttribute getLUWBackupLocation_BackupLocation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation#isLocationValid <em>Location Valid</em>}'.
	 * @return the meta object for the attribute '<em>Location Valid</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation#isLocationValid()
	 * @see #getLUWBackupLocation()
	 */
	EAttribute getLUWBackupLocation_LocationValid();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType <em>LUW Backup Type</em>}'.
	 * @return the meta object for enum '<em>LUW Backup Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType
	 */
	EEnum getLUWBackupType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType <em>LUW Backup Database Availability Type</em>}'.
	 * @return the meta object for enum '<em>LUW Backup Database Availability Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType
	 */
	EEnum getLUWBackupDatabaseAvailabilityType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType <em>LUW Backup Media Type</em>}'.
	 * @return the meta object for enum '<em>LUW Backup Media Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType
	 */
	EEnum getLUWBackupMediaType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	LUWBackupCommandFactory getLUWBackupCommandFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandImpl <em>LUW Backup Command</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupCommand()
		 */
		EClass LUW_BACKUP_COMMAND = eINSTANCE.getLUWBackupCommand();

		/**
		 * The meta object literal for the '<em><b>Media</b></em>' containment reference feature.
		 */
		EReference LUW_BACKUP_COMMAND__MEDIA = eINSTANCE.getLUWBackupCommand_Media();

		/**
		 * The meta object literal for the '<em><b>Backup Type</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__BACKUP_TYPE = eINSTANCE.getLUWBackupCommand_BackupType();

		/**
		 * The meta object literal for the '<em><b>Include Logs</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__INCLUDE_LOGS = eINSTANCE.getLUWBackupCommand_IncludeLogs();

		/**
		 * The meta object literal for the '<em><b>Priority</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__PRIORITY = eINSTANCE.getLUWBackupCommand_Priority();

		/**
		 * The meta object literal for the '<em><b>Database Availability Type</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType();

		/**
		 * The meta object literal for the '<em><b>Compress</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__COMPRESS = eINSTANCE.getLUWBackupCommand_Compress();

		/**
		 * The meta object literal for the '<em><b>Quiesce</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__QUIESCE = eINSTANCE.getLUWBackupCommand_Quiesce();

		/**
		 * The meta object literal for the '<em><b>Throttle</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__THROTTLE = eINSTANCE.getLUWBackupCommand_Throttle();

		/**
		 * The meta object literal for the '<em><b>Full Database Backup</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__FULL_DATABASE_BACKUP = eINSTANCE.getLUWBackupCommand_FullDatabaseBackup();

		/**
		 * The meta object literal for the '<em><b>Table Spaces</b></em>' reference list feature.
		 */
		EReference LUW_BACKUP_COMMAND__TABLE_SPACES = eINSTANCE.getLUWBackupCommand_TableSpaces();

		/**
		 * The meta object literal for the '<em><b>Parallelism</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__PARALLELISM = eINSTANCE.getLUWBackupCommand_Parallelism();

		/**
		 * The meta object literal for the '<em><b>Buffer</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__BUFFER = eINSTANCE.getLUWBackupCommand_Buffer();

		/**
		 * The meta object literal for the '<em><b>Buffer Size</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND__BUFFER_SIZE = eINSTANCE.getLUWBackupCommand_BufferSize();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupMediaImpl <em>LUW Backup Media</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupMediaImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupMedia()
		 */
		EClass LUW_BACKUP_MEDIA = eINSTANCE.getLUWBackupMedia();

		/**
		 * The meta object literal for the '<em><b>Media Type</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_MEDIA__MEDIA_TYPE = eINSTANCE.getLUWBackupMedia_MediaType();

		/**
		 * The meta object literal for the '<em><b>Sessions</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_MEDIA__SESSIONS = eINSTANCE.getLUWBackupMedia_Sessions();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_MEDIA__OPTIONS = eINSTANCE.getLUWBackupMedia_Options();

		/**
		 * The meta object literal for the '<em><b>Library</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_MEDIA__LIBRARY = eINSTANCE.getLUWBackupMedia_Library();

		/**
		 * The meta object literal for the '<em><b>Backup Locations</b></em>' containment reference list feature.
		 */
		EReference LUW_BACKUP_MEDIA__BACKUP_LOCATIONS = eINSTANCE.getLUWBackupMedia_BackupLocations();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandAttributesImpl <em>LUW Backup Command Attributes</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandAttributesImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupCommandAttributes()
		 */
		EClass LUW_BACKUP_COMMAND_ATTRIBUTES = eINSTANCE.getLUWBackupCommandAttributes();

		/**
		 * The meta object literal for the '<em><b>User Name</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__USER_NAME = eINSTANCE.getLUWBackupCommandAttributes_UserName();

		/**
		 * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__PASSWORD = eINSTANCE.getLUWBackupCommandAttributes_Password();

		/**
		 * The meta object literal for the '<em><b>Database State</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_STATE = eINSTANCE.getLUWBackupCommandAttributes_DatabaseState();

		/**
		 * The meta object literal for the '<em><b>Automatic Backup Enabled</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__AUTOMATIC_BACKUP_ENABLED = eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled();

		/**
		 * The meta object literal for the '<em><b>Last Backup Time</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = eINSTANCE.getLUWBackupCommandAttributes_LastBackupTime();

		/**
		 * The meta object literal for the '<em><b>Database Logging Type</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType();

		/**
		 * The meta object literal for the '<em><b>Track Modified Pages Enabled</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__TRACK_MODIFIED_PAGES_ENABLED = eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled();

		/**
		 * The meta object literal for the '<em><b>Full Backup Exists</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__FULL_BACKUP_EXISTS = eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupLocationImpl <em>LUW Backup Location</em>}' class.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupLocationImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupLocation()
		 */
		EClass LUW_BACKUP_LOCATION = eINSTANCE.getLUWBackupLocation();

		/**
		 * The meta object literal for the '<em><b>Backup Location</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_LOCATION__BACKUP_LOCATION = eINSTANCE.getLUWBackupLocation_BackupLocation();

		/**
		 * The meta object literal for the '<em><b>Location Valid</b></em>' attribute feature.
		 */
		EAttribute LUW_BACKUP_LOCATION__LOCATION_VALID = eINSTANCE.getLUWBackupLocation_LocationValid();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType <em>LUW Backup Type</em>}' enum.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupType()
		 */
		EEnum LUW_BACKUP_TYPE = eINSTANCE.getLUWBackupType();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType <em>LUW Backup Database Availability Type</em>}' enum.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupDatabaseAvailabilityType()
		 */
		EEnum LUW_BACKUP_DATABASE_AVAILABILITY_TYPE = eINSTANCE.getLUWBackupDatabaseAvailabilityType();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType <em>LUW Backup Media Type</em>}' enum.
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl#getLUWBackupMediaType()
		 */
		EEnum LUW_BACKUP_MEDIA_TYPE = eINSTANCE.getLUWBackupMediaType();

	}

} //LUWBackupCommandPackage
