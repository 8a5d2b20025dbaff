/*
 * Holds the state of a backup command as an EMF model object: user name, password, database state,
 * last backup time and logging type as strings, plus three boolean flags, each with a typed getter
 * and setter. Every setter stores the new value and then, if a listener needs it, sends a SET
 * notification carrying the old and new values under the feature's numeric ID. The reflective
 * eGet, eSet, eUnset and eIsSet methods map IDs 5 through 12 onto those accessors and hand every
 * other ID to the superclass. The ID in each setter's notification must therefore match that
 * feature's case in these switches.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWBackupCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWBackupCommandAttributes
{

	/**
	 * Every string default is null and every boolean default is false; eUnset restores these
	 * values and eIsSet compares against them.
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	protected String userName = USER_NAME_EDEFAULT;

	protected static final String PASSWORD_EDEFAULT = null;

	protected String password = PASSWORD_EDEFAULT;

	protected static final String DATABASE_STATE_EDEFAULT = null;

	protected String databaseState = DATABASE_STATE_EDEFAULT;

	protected static final boolean AUTOMATIC_BACKUP_ENABLED_EDEFAULT = false;

	protected boolean automaticBackupEnabled = AUTOMATIC_BACKUP_ENABLED_EDEFAULT;

	protected static final String LAST_BACKUP_TIME_EDEFAULT = null;

	protected String lastBackupTime = LAST_BACKUP_TIME_EDEFAULT;

	protected static final String DATABASE_LOGGING_TYPE_EDEFAULT = null;

	protected String databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

	protected static final boolean TRACK_MODIFIED_PAGES_ENABLED_EDEFAULT = false;

	protected boolean trackModifiedPagesEnabled = TRACK_MODIFIED_PAGES_ENABLED_EDEFAULT;

	protected static final boolean FULL_BACKUP_EXISTS_EDEFAULT = false;

	protected boolean fullBackupExists = FULL_BACKUP_EXISTS_EDEFAULT;

	/**
	 * Protected, so instances come from the package's factory, whose
	 * createLUWBackupCommandAttributes calls this constructor.
	 */
	protected LUWBackupCommandAttributesImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// Ties instances to the attributes EClass in the package literals; the inherited EMF code
		// uses it as this object's class unless another is set.
		return LUWBackupCommandPackage.Literals.LUW_BACKUP_COMMAND_ATTRIBUTES;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String newUserName)
	{
		String oldUserName = userName;
		userName = newUserName;
		// No equality check comes first, so setting the same value again still fires a
		// notification; eNotificationRequired skips building the notification when no adapter is
		// listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUserName, userName));
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String newPassword)
	{
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPassword, password));
	}

	public String getDatabaseState()
	{
		return databaseState;
	}

	public void setDatabaseState(String newDatabaseState)
	{
		String oldDatabaseState = databaseState;
		databaseState = newDatabaseState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDatabaseState, databaseState));
	}

	public boolean isAutomaticBackupEnabled()
	{
		return automaticBackupEnabled;
	}

	/**
	 * Boolean setters follow the same pattern, passing the primitive old and new values to
	 * ENotificationImpl's boolean constructor.
	 */
	public void setAutomaticBackupEnabled(boolean newAutomaticBackupEnabled)
	{
		boolean oldAutomaticBackupEnabled = automaticBackupEnabled;
		automaticBackupEnabled = newAutomaticBackupEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAutomaticBackupEnabled, automaticBackupEnabled));
	}

	public String getLastBackupTime()
	{
		return lastBackupTime;
	}

	public void setLastBackupTime(String newLastBackupTime)
	{
		String oldLastBackupTime = lastBackupTime;
		lastBackupTime = newLastBackupTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldLastBackupTime, lastBackupTime));
	}

	public String getDatabaseLoggingType()
	{
		return databaseLoggingType;
	}

	public void setDatabaseLoggingType(String newDatabaseLoggingType)
	{
		String oldDatabaseLoggingType = databaseLoggingType;
		databaseLoggingType = newDatabaseLoggingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDatabaseLoggingType, databaseLoggingType));
	}

	public boolean isTrackModifiedPagesEnabled()
	{
		return trackModifiedPagesEnabled;
	}

	public void setTrackModifiedPagesEnabled(boolean newTrackModifiedPagesEnabled)
	{
		boolean oldTrackModifiedPagesEnabled = trackModifiedPagesEnabled;
		trackModifiedPagesEnabled = newTrackModifiedPagesEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTrackModifiedPagesEnabled,
					trackModifiedPagesEnabled));
	}

	public boolean isFullBackupExists()
	{
		return fullBackupExists;
	}

	public void setFullBackupExists(boolean newFullBackupExists)
	{
		boolean oldFullBackupExists = fullBackupExists;
		fullBackupExists = newFullBackupExists;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFullBackupExists, fullBackupExists));
	}

	/**
	 * Looks up a feature value by ID, autoboxing the boolean features to Boolean. The resolve and
	 * coreType flags are not used for these IDs and are only passed on to the superclass for the
	 * others.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 5:
				return getUserName();
			case 6:
				return getPassword();
			case 7:
				return getDatabaseState();
			case 8:
				return isAutomaticBackupEnabled();
			case 9:
				return getLastBackupTime();
			case 10:
				return getDatabaseLoggingType();
			case 11:
				return isTrackModifiedPagesEnabled();
			case 12:
				return isFullBackupExists();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts the incoming Object to the feature's type. A null for IDs 8, 11 or 12 fails on
	 * unboxing with NullPointerException, and a value of the wrong type fails with
	 * ClassCastException before any field changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 5:
				setUserName((String) newValue);
				return;
			case 6:
				setPassword((String) newValue);
				return;
			case 7:
				setDatabaseState((String) newValue);
				return;
			case 8:
				setAutomaticBackupEnabled((Boolean) newValue);
				return;
			case 9:
				setLastBackupTime((String) newValue);
				return;
			case 10:
				setDatabaseLoggingType((String) newValue);
				return;
			case 11:
				setTrackModifiedPagesEnabled((Boolean) newValue);
				return;
			case 12:
				setFullBackupExists((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Goes through the setters rather than the fields, so unsetting also fires a notification when
	 * listeners are attached.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 5:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case 6:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case 7:
				setDatabaseState(DATABASE_STATE_EDEFAULT);
				return;
			case 8:
				setAutomaticBackupEnabled(AUTOMATIC_BACKUP_ENABLED_EDEFAULT);
				return;
			case 9:
				setLastBackupTime(LAST_BACKUP_TIME_EDEFAULT);
				return;
			case 10:
				setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
				return;
			case 11:
				setTrackModifiedPagesEnabled(TRACK_MODIFIED_PAGES_ENABLED_EDEFAULT);
				return;
			case 12:
				setFullBackupExists(FULL_BACKUP_EXISTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default. For example, after
	 * setAutomaticBackupEnabled(false), eIsSet(8) returns false even though the setter was called,
	 * while any non-null userName makes eIsSet(5) true.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 5:
				// The null test on the constant picks between a reference check and equals, so the
				// expression never calls equals on null.
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case 6:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case 7:
				return DATABASE_STATE_EDEFAULT == null ? databaseState != null : !DATABASE_STATE_EDEFAULT.equals(databaseState);
			case 8:
				return automaticBackupEnabled != AUTOMATIC_BACKUP_ENABLED_EDEFAULT;
			case 9:
				return LAST_BACKUP_TIME_EDEFAULT == null ? lastBackupTime != null : !LAST_BACKUP_TIME_EDEFAULT.equals(lastBackupTime);
			case 10:
				return DATABASE_LOGGING_TYPE_EDEFAULT == null ? databaseLoggingType != null : !DATABASE_LOGGING_TYPE_EDEFAULT.equals(databaseLoggingType);
			case 11:
				return trackModifiedPagesEnabled != TRACK_MODIFIED_PAGES_ENABLED_EDEFAULT;
			case 12:
				return fullBackupExists != FULL_BACKUP_EXISTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy gets only the inherited description, without the attribute list.
		if (eIsProxy()) return super.toString();

		// Appends every attribute as name: value inside parentheses after the inherited text; null
		// strings print as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (userName: ");
		result.append(userName);
		result.append(", password: ");
		result.append(password);
		result.append(", databaseState: ");
		result.append(databaseState);
		result.append(", automaticBackupEnabled: ");
		result.append(automaticBackupEnabled);
		result.append(", lastBackupTime: ");
		result.append(lastBackupTime);
		result.append(", databaseLoggingType: ");
		result.append(databaseLoggingType);
		result.append(", trackModifiedPagesEnabled: ");
		result.append(trackModifiedPagesEnabled);
		result.append(", fullBackupExists: ");
		result.append(fullBackupExists);
		result.append(')');
		return result.toString();
	}

}
