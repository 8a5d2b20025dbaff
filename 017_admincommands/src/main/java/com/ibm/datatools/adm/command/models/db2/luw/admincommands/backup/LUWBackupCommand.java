/*
 * Describes a backup command as an EMF model object: its settings extend the generic command's,
 * with media and table spaces held as references and the rest as plain attributes.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;

public interface LUWBackupCommand extends LUWGenericCommand {

	/**
	 * Media is a reference to an LUWBackupMedia object that carries the media type and the backup
	 * locations.
	 */
	public LUWBackupMedia getMedia();
	public void setMedia(LUWBackupMedia value);

	/**
	 * Backup type takes an LUWBackupType value: FULL, INCREMENTAL or DELTA.
	 */
	public LUWBackupType getBackupType();
	public void setBackupType(LUWBackupType value);

	public boolean isIncludeLogs();
	public void setIncludeLogs(boolean value);

	public int getPriority();
	public void setPriority(int value);

	public LUWBackupDatabaseAvailabilityType getDatabaseAvailabilityType();
	public void setDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType value);

	public boolean isCompress();
	public void setCompress (boolean value);

	public boolean isQuiesce();
	public void setQuiesce(boolean value);

	public boolean isThrottle();
	public void setThrottle (boolean value);

	public boolean isFullDatabaseBackup();
	public void setFullDatabaseBackup(boolean value);

	/**
	 * No setter is declared, so table spaces are changed through the returned list.
	 */
	public EList <LUWTableSpace> getTableSpaces();

	public int getParallelism();
	public void setParallelism(int value);

	public int getBuffer();
	public void setBuffer(int value);

	public int getBufferSize();
	public void setBufferSize(int value);
}
