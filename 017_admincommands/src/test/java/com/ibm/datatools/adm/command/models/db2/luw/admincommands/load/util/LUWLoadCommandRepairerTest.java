/*
 * Puts a load command in ANALYZE partition mode with statistics collected by profile, then
 * attaches a change notifier holding the load repairer. Switching the load mode to RESTART should
 * make the repairer set both values back to DEFAULT. Setup happens before the notifier is added,
 * so only the mode change is observed.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.datatools.core.DataToolsPlugin;

/** The load task's repairer: a restarted load drops options that only a new load takes. */
public class LUWLoadCommandRepairerTest {

	@BeforeAll
	static void plugin() {
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
	}

	@Test
	public void restartResetsBothProfileStatisticsAndAnalyzePartitionMode() {
		LUWLoadCommand command = LUWLoadCommandFactory.eINSTANCE.createLUWLoadCommand();
		// The partition options must exist before their mode can be set through them.
		command.setPartitionOptions(LUWLoadCommandFactory.eINSTANCE.createLUWLoadPartitionOptions());
		command.getPartitionOptions().setPartitionMode(LUWLoadPartitionModeEnum.ANALYZE);
		command.setStatisticsCollection(LUWLoadStatisticsCollectionTypeEnum.USE_PROFILE);
		AdminCommandModelChangeNotifier notifier = new AdminCommandModelChangeNotifier();
		notifier.addModelChangeObserver(new LUWLoadCommandRepairer());
		command.eAdapters().add(notifier);
		// This one mode change is the only notification the repairer sees, and both resets have to
		// follow from it.
		command.setLoadMode(LUWLoadModeEnum.RESTART);
		assertEquals(LUWLoadStatisticsCollectionTypeEnum.DEFAULT, command.getStatisticsCollection());
		assertEquals(LUWLoadPartitionModeEnum.DEFAULT, command.getPartitionOptions().getPartitionMode());
	}
}
