/*
 * Declares boolean checks for the attributes of a restore command. validate() covers the whole
 * object, and each other method takes a proposed value for one attribute, typed as that attribute
 * is. Dates, lists, enums, ints, booleans and plain Objects are all accepted.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

public interface LUWRestoreCommandAttributesValidator {
	boolean validate();

	boolean validateLastBackupTime(Date value);
	/**
	 * Receives the whole EList of backup images in one call, while the single manually specified
	 * image gets its own check.
	 */
	boolean validateBackupImages(EList<LUWBackupImage> value);
	boolean validateManuallySpecifiedBackupImage(LUWBackupImage value);
	boolean validateDatabaseLoggingType(LUWDatabaseLoggingType value);
	boolean validateBackupImageSelectionType(LUWBackupImageSelectionType value);
	boolean validateCatalogPartitionNumber(int value);
	/**
	 * The connection-profile checks take Object, so the signature accepts any reference or null,
	 * and an implementation must test the type itself.
	 */
	boolean validateTargetConnectionProfile(Object value);
	boolean validateOverwriteRemoteBackupImages(boolean value);
	boolean validateCreateDbOnPath(LUWCreateDatabaseOnPathEnum value);
	boolean validateRemoteConnectionProfile(Object value);
	/**
	 * This method and the overwrite-images check above are distinct methods whose names differ
	 * only by the trailing s.
	 */
	boolean validateOverwriteRemoteBackupImage(boolean value);
}
