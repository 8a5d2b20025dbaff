/*
 * Checks that EMF's shared Diagnostician accepts one literal of each of three backup enumerations
 * when each is validated against that enumeration's own data type from the backup package. Each
 * call gets a fresh diagnostic chain and an empty context map, so no finding or context entry
 * carries over between calls.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;

/** A backup command's checks validate its enumerated values each by its own type. */
public class LUWBackupCommandValidatorTest {

	@Test
	public void enumeratedValuesValidateByTheirOwnType() {
		LUWBackupCommandPackage backup = LUWBackupCommandPackage.eINSTANCE;
		// The data type passed first decides which checks run, so each type must be paired with a
		// literal of that same enumeration.
		assertTrue(Diagnostician.INSTANCE.validate(backup.getLUWBackupType(), LUWBackupType.FULL, new BasicDiagnostic(), new HashMap<Object, Object>()));
		assertTrue(Diagnostician.INSTANCE.validate(backup.getLUWBackupDatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.ONLINE, new BasicDiagnostic(), new HashMap<Object, Object>()));
		assertTrue(Diagnostician.INSTANCE.validate(backup.getLUWBackupMediaType(), LUWBackupMediaType.FILE_SYSTEM, new BasicDiagnostic(), new HashMap<Object, Object>()));
	}
}
