/*
 * Checks that a deferred path differing from the current one only in letter case counts as a
 * change. NEWLOGPATH holds /db2/logs as both its current and deferred value, the user then sets
 * /db2/Logs, and the command built from that one changed parameter must carry /db2/Logs with
 * DEFERRED.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;

import java.util.List;

import org.junit.jupiter.api.Test;

/** A path changed only in its letter case is a change, and the update carries the new path. */
class ConfigurePartitionedCommandTest {

	@Test
	void aPathChangedOnlyInLetterCaseIsUpdated() {
		DatabaseParameter newlogpath = new DatabaseParameter();
		newlogpath.setName("NEWLOGPATH"); //$NON-NLS-1$
		newlogpath.setValue("/db2/logs"); //$NON-NLS-1$
		newlogpath.setDeferredValue("/db2/logs"); //$NON-NLS-1$
		newlogpath.setValueFlag("NONE"); //$NON-NLS-1$
		newlogpath.setDeferredValueFlag("NONE"); //$NON-NLS-1$
		newlogpath.setImmediate(false);
		newlogpath.userSetDeferredValue("/db2/Logs"); //$NON-NLS-1$
		newlogpath.modified(newlogpath.verifyParameterChanged());
		// Both overrides do nothing, so the output checked below comes from
		// generateFromParametersChanged alone.
		ConfigurePartitionedCommand command = new ConfigurePartitionedCommand() {
			public void initializeCommandsList() {
			}

			public String[] generateCommands() {
				return null;
			}
		};
		String[] results = command.generateFromParametersChanged(List.<ConfigureParameter> of(newlogpath));
		assertEquals("NEWLOGPATH /db2/Logs DEFERRED", results[1]); //$NON-NLS-1$
	}
}
