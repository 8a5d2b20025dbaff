package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Auto Backup Policy Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#isCreatePolicy <em>Create Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getMediaTypeValue <em>Media Type Value</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getMode <em>Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getTimeSinceLastBackup <em>Time Since Last Backup</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getNumberOfFullBackups <em>Number Of Full Backups</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getLogSpaceConsumedSinceLastBackup <em>Log Space Consumed Since Last Backup</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getNumberOfSessions <em>Number Of Sessions</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getPathOrLibFileName <em>Path Or Lib File Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoBackupPolicyInformationImpl#getLibOptions <em>Lib Options</em>}</li>
 * </ul>
 */
public class AutoBackupPolicyInformationImpl extends EObjectImpl implements AutoBackupPolicyInformation {
	/**
	 * The default value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected static final boolean CREATE_POLICY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected boolean createPolicy = CREATE_POLICY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMediaTypeValue() <em>Media Type Value</em>}' attribute.
	 * @see #getMediaTypeValue()
	 */
	protected static final BackupMediaType MEDIA_TYPE_VALUE_EDEFAULT = BackupMediaType.DISKBACKUPTARGET;

	/**
	 * The cached value of the '{@link #getMediaTypeValue() <em>Media Type Value</em>}' attribute.
	 * @see #getMediaTypeValue()
	 */
	protected BackupMediaType mediaTypeValue = MEDIA_TYPE_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @see #getMode()
	 */
	protected static final ModeOptions MODE_EDEFAULT = ModeOptions.OFFLINE;

	/**
	 * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @see #getMode()
	 */
	protected ModeOptions mode = MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeSinceLastBackup() <em>Time Since Last Backup</em>}' attribute.
	 * @see #getTimeSinceLastBackup()
	 */
	protected static final int TIME_SINCE_LAST_BACKUP_EDEFAULT = 168;

	/**
	 * The cached value of the '{@link #getTimeSinceLastBackup() <em>Time Since Last Backup</em>}' attribute.
	 * @see #getTimeSinceLastBackup()
	 */
	protected int timeSinceLastBackup = TIME_SINCE_LAST_BACKUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfFullBackups() <em>Number Of Full Backups</em>}' attribute.
	 * @see #getNumberOfFullBackups()
	 */
	protected static final int NUMBER_OF_FULL_BACKUPS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getNumberOfFullBackups() <em>Number Of Full Backups</em>}' attribute.
	 * @see #getNumberOfFullBackups()
	 */
	protected int numberOfFullBackups = NUMBER_OF_FULL_BACKUPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogSpaceConsumedSinceLastBackup() <em>Log Space Consumed Since Last Backup</em>}' attribute.
	 * @see #getLogSpaceConsumedSinceLastBackup()
	 */
	protected static final int LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP_EDEFAULT = 6400;

	/**
	 * The cached value of the '{@link #getLogSpaceConsumedSinceLastBackup() <em>Log Space Consumed Since Last Backup</em>}' attribute.
	 * @see #getLogSpaceConsumedSinceLastBackup()
	 */
	protected int logSpaceConsumedSinceLastBackup = LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfSessions() <em>Number Of Sessions</em>}' attribute.
	 * @see #getNumberOfSessions()
	 */
	protected static final int NUMBER_OF_SESSIONS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getNumberOfSessions() <em>Number Of Sessions</em>}' attribute.
	 * @see #getNumberOfSessions()
	 */
	protected int numberOfSessions = NUMBER_OF_SESSIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPathOrLibFileName() <em>Path Or Lib File Name</em>}' attribute.
	 * @see #getPathOrLibFileName()
	 */
	protected static final String PATH_OR_LIB_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPathOrLibFileName() <em>Path Or Lib File Name</em>}' attribute.
	 * @see #getPathOrLibFileName()
	 */
	protected String pathOrLibFileName = PATH_OR_LIB_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLibOptions() <em>Lib Options</em>}' attribute.
	 * @see #getLibOptions()
	 */
	protected static final String LIB_OPTIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLibOptions() <em>Lib Options</em>}' attribute.
	 * @see #getLibOptions()
	 */
	protected String libOptions = LIB_OPTIONS_EDEFAULT;

	/**
	 * The constructor is protected, so only code in this package or a subclass can create
	 * instances. A new object holds every declared default, so eIsSet reports all nine features as
	 * unset until one of them changes.
	 */
	protected AutoBackupPolicyInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0 to 8 used in the setters and the four switch methods below are
		// positions within this metaclass. If its features are reordered without renumbering every
		// use, reads, writes and notifications go to the wrong attribute.
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.AUTO_BACKUP_POLICY_INFORMATION;
	}

	public boolean isCreatePolicy() {
		return createPolicy;
	}

	public void setCreatePolicy(boolean newCreatePolicy) {
		boolean oldCreatePolicy = createPolicy;
		createPolicy = newCreatePolicy;
		// Listeners are notified on every call, even when the new value equals the old one. The
		// notification carries both values so observers can compare them.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCreatePolicy, createPolicy));
	}

	public BackupMediaType getMediaTypeValue() {
		return mediaTypeValue;
	}

	public void setMediaTypeValue(BackupMediaType newMediaTypeValue) {
		BackupMediaType oldMediaTypeValue = mediaTypeValue;
		// Null is replaced by the default, so mediaTypeValue never holds null and setting null has
		// the same effect as eUnset.
		mediaTypeValue = newMediaTypeValue == null ? MEDIA_TYPE_VALUE_EDEFAULT : newMediaTypeValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMediaTypeValue, mediaTypeValue));
	}

	public ModeOptions getMode() {
		return mode;
	}

	public void setMode(ModeOptions newMode) {
		ModeOptions oldMode = mode;
		// The same null rule applies here: null becomes OFFLINE, so mode never holds null.
		mode = newMode == null ? MODE_EDEFAULT : newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMode, mode));
	}

	public int getTimeSinceLastBackup() {
		return timeSinceLastBackup;
	}

	public void setTimeSinceLastBackup(int newTimeSinceLastBackup) {
		int oldTimeSinceLastBackup = timeSinceLastBackup;
		// Any int is stored as given, with no range check. Only the exact default, 168, makes
		// eIsSet report the feature as unset.
		timeSinceLastBackup = newTimeSinceLastBackup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTimeSinceLastBackup, timeSinceLastBackup));
	}

	public int getNumberOfFullBackups() {
		return numberOfFullBackups;
	}

	public void setNumberOfFullBackups(int newNumberOfFullBackups) {
		int oldNumberOfFullBackups = numberOfFullBackups;
		numberOfFullBackups = newNumberOfFullBackups;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNumberOfFullBackups, numberOfFullBackups));
	}

	public int getLogSpaceConsumedSinceLastBackup() {
		return logSpaceConsumedSinceLastBackup;
	}

	public void setLogSpaceConsumedSinceLastBackup(int newLogSpaceConsumedSinceLastBackup) {
		int oldLogSpaceConsumedSinceLastBackup = logSpaceConsumedSinceLastBackup;
		logSpaceConsumedSinceLastBackup = newLogSpaceConsumedSinceLastBackup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLogSpaceConsumedSinceLastBackup, logSpaceConsumedSinceLastBackup));
	}

	public int getNumberOfSessions() {
		return numberOfSessions;
	}

	public void setNumberOfSessions(int newNumberOfSessions) {
		int oldNumberOfSessions = numberOfSessions;
		numberOfSessions = newNumberOfSessions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNumberOfSessions, numberOfSessions));
	}

	public String getPathOrLibFileName() {
		return pathOrLibFileName;
	}

	public void setPathOrLibFileName(String newPathOrLibFileName) {
		String oldPathOrLibFileName = pathOrLibFileName;
		// The string is stored as given. Null is allowed and is the default, but an empty string
		// counts as set.
		pathOrLibFileName = newPathOrLibFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPathOrLibFileName, pathOrLibFileName));
	}

	public String getLibOptions() {
		return libOptions;
	}

	public void setLibOptions(String newLibOptions) {
		String oldLibOptions = libOptions;
		libOptions = newLibOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLibOptions, libOptions));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Int and boolean values come back boxed. IDs not listed here fall through to the
		// superclass.
		switch (featureID) {
			case 0:
				return isCreatePolicy();
			case 1:
				return getMediaTypeValue();
			case 2:
				return getMode();
			case 3:
				return getTimeSinceLastBackup();
			case 4:
				return getNumberOfFullBackups();
			case 5:
				return getLogSpaceConsumedSinceLastBackup();
			case 6:
				return getNumberOfSessions();
			case 7:
				return getPathOrLibFileName();
			case 8:
				return getLibOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// These casts unbox the value. For the boolean and int features (IDs 0 and 3 to
				// 6), null throws NullPointerException and a value of another type throws
				// ClassCastException, and both happen before any field changes.
				setCreatePolicy((Boolean)newValue);
				return;
			case 1:
				// A null enum value gets past the cast and is turned into the default by the
				// setter.
				setMediaTypeValue((BackupMediaType)newValue);
				return;
			case 2:
				setMode((ModeOptions)newValue);
				return;
			case 3:
				setTimeSinceLastBackup((Integer)newValue);
				return;
			case 4:
				setNumberOfFullBackups((Integer)newValue);
				return;
			case 5:
				setLogSpaceConsumedSinceLastBackup((Integer)newValue);
				return;
			case 6:
				setNumberOfSessions((Integer)newValue);
				return;
			case 7:
				setPathOrLibFileName((String)newValue);
				return;
			case 8:
				setLibOptions((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners receive a SET notification carrying the
		// default, not an UNSET one.
		switch (featureID) {
			case 0:
				setCreatePolicy(CREATE_POLICY_EDEFAULT);
				return;
			case 1:
				setMediaTypeValue(MEDIA_TYPE_VALUE_EDEFAULT);
				return;
			case 2:
				setMode(MODE_EDEFAULT);
				return;
			case 3:
				setTimeSinceLastBackup(TIME_SINCE_LAST_BACKUP_EDEFAULT);
				return;
			case 4:
				setNumberOfFullBackups(NUMBER_OF_FULL_BACKUPS_EDEFAULT);
				return;
			case 5:
				setLogSpaceConsumedSinceLastBackup(LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP_EDEFAULT);
				return;
			case 6:
				setNumberOfSessions(NUMBER_OF_SESSIONS_EDEFAULT);
				return;
			case 7:
				setPathOrLibFileName(PATH_OR_LIB_FILE_NAME_EDEFAULT);
				return;
			case 8:
				setLibOptions(LIB_OPTIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Here "set" means different from the default, not "ever assigned". Explicitly setting
		// numberOfFullBackups to 1 or logSpaceConsumedSinceLastBackup to 6400 still reports false.
		switch (featureID) {
			case 0:
				return createPolicy != CREATE_POLICY_EDEFAULT;
			case 1:
				// Comparing by identity is enough, because each enum constant is a single
				// instance.
				return mediaTypeValue != MEDIA_TYPE_VALUE_EDEFAULT;
			case 2:
				return mode != MODE_EDEFAULT;
			case 3:
				return timeSinceLastBackup != TIME_SINCE_LAST_BACKUP_EDEFAULT;
			case 4:
				return numberOfFullBackups != NUMBER_OF_FULL_BACKUPS_EDEFAULT;
			case 5:
				return logSpaceConsumedSinceLastBackup != LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP_EDEFAULT;
			case 6:
				return numberOfSessions != NUMBER_OF_SESSIONS_EDEFAULT;
			case 7:
				// The default is null, so any non-null string, including "", counts as set.
				return PATH_OR_LIB_FILE_NAME_EDEFAULT == null ? pathOrLibFileName != null : !PATH_OR_LIB_FILE_NAME_EDEFAULT.equals(pathOrLibFileName);
			case 8:
				return LIB_OPTIONS_EDEFAULT == null ? libOptions != null : !LIB_OPTIONS_EDEFAULT.equals(libOptions);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, without attribute values.
		if (eIsProxy()) return super.toString();

		// With all defaults, the output ends in "timeSinceLastBackup: 168, numberOfFullBackups: 1,
		// logSpaceConsumedSinceLastBackup: 6400, numberOfSessions: 1, pathOrLibFileName: null,
		// libOptions: null)". Null strings are appended as the text "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createPolicy: ");
		result.append(createPolicy);
		result.append(", mediaTypeValue: ");
		result.append(mediaTypeValue);
		result.append(", mode: ");
		result.append(mode);
		result.append(", timeSinceLastBackup: ");
		result.append(timeSinceLastBackup);
		result.append(", numberOfFullBackups: ");
		result.append(numberOfFullBackups);
		result.append(", logSpaceConsumedSinceLastBackup: ");
		result.append(logSpaceConsumedSinceLastBackup);
		result.append(", numberOfSessions: ");
		result.append(numberOfSessions);
		result.append(", pathOrLibFileName: ");
		result.append(pathOrLibFileName);
		result.append(", libOptions: ");
		result.append(libOptions);
		result.append(')');
		return result.toString();
	}

} //AutoBackupPolicyInformationImpl
