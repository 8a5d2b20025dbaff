/*
 * Checks that after a redirected restore and its SET TABLESPACE CONTAINERS command, the following
 * roll forward is still passed to the change list manager as a statement of its own.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class BARPartitionedCommandTest {

	/** A command after a redirected restore's set tablespace commands is run on its own. */
	@Test
	public void aCommandAfterARedirectedRestoreIsKept() {
		List<String> statements = new ArrayList<String>();
		ChangeCommand change = (ChangeCommand) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ChangeCommand.class }, (proxy, method, args) -> null);
		PartitionedInstance instance = new PartitionedInstance(1) {
			public ChangeListManager getChangeListManager() {
				// Records every statement handed to the manager in order, so the list's last entry
				// is the last statement sent. Each statement yields the same do-nothing change
				// command.
				return s -> { statements.add(s); return List.of(change); };
			}
		};
		BARPartitionedCommand command = new BARPartitionedCommand(instance);
		command.setCommands(new String[] { "SET CLIENT CONNECT_DBPARTITIONNUM 0", "RESTORE DB SAMPLE REDIRECT",
				"SET TABLESPACE CONTAINERS FOR 2 USING (PATH '/ts2')", "ROLLFORWARD DB SAMPLE TO END OF LOGS" });
		command.generateChangeCommands();
		assertEquals("ROLLFORWARD DB SAMPLE TO END OF LOGS", statements.get(statements.size() - 1));
	}
}
