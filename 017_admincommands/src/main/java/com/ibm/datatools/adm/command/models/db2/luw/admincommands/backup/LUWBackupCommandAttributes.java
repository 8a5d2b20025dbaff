/*
 * Holds the database details and credentials that go with a backup command, such as database
 * state, logging type and whether a full backup already exists, as EMF attributes numbered after
 * those of AdminCommandAttributes.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

public interface LUWBackupCommandAttributes extends AdminCommandAttributes{

	public String getUserName();
	public void setUserName(String value);

	public String getPassword();
	public void setPassword(String value);
	
	public String getDatabaseState();
	public void setDatabaseState(String value);

	public boolean isAutomaticBackupEnabled();
	public void setAutomaticBackupEnabled(boolean value);

	/**
	 * The last backup time is kept as a string, not as a date type.
	 */
	public String getLastBackupTime();
	public void setLastBackupTime(String value);

	public String getDatabaseLoggingType();
	public void setDatabaseLoggingType(String value);

	public boolean isTrackModifiedPagesEnabled();
	public void setTrackModifiedPagesEnabled(boolean value);

	public boolean isFullBackupExists();
	public void setFullBackupExists(boolean value);
	
}
