/*
 * Declares the checks for a backup image as boolean methods. The no-argument validate() stands for
 * the whole image, and each other method checks one attribute against a value of that attribute's
 * type. The interface fixes only the signatures; implementing classes supply the checks.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;

import java.util.Date;

public interface LUWBackupImageValidator {
	boolean validate();

	boolean validateTimeStamp(Date value);
	boolean validateMedia(LUWBackupMedia value);
	boolean validateEntireDatabaseBackup(boolean value);
	/**
	 * Takes a primitive int, as the partition number check does, so these calls can never receive
	 * null, unlike the Date, media and enum checks.
	 */
	boolean validateNumberOfTableSpaces(int value);
	boolean validateTableSpaceNames(String value);
	boolean validateBackupType(LUWBackupType value);
	boolean validateDatabaseAvailabilityType(LUWBackupDatabaseAvailabilityType value);
	boolean validatePartitionNumber(int value);
	boolean validateCreatedByMergeBackup(boolean value);
}
