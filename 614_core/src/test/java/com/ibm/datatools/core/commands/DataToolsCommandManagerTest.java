/*
 * Checks that the plug-in hands out one command manager, that operations it runs are recorded in
 * its own undo context, where the platform's operation history can undo them, and that flushing
 * empties that context's undo history.
 */
package com.ibm.datatools.core.commands;

import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

class DataToolsCommandManagerTest {

	@Test
	void commandsRunInTheDataToolsUndoContextAndCanBeUndone() throws Exception {
		DataToolsPlugin plugin = new DataToolsPlugin();
		DataToolsCommandManager cm = plugin.getCommandManager();
		assertSame(cm, plugin.getCommandManager());
		// A one-element array lets the anonymous operation change the count: execute and redo add
		// one, undo takes one away.
		final int[] state = { 0 };
		IStatus status = cm.execute(new AbstractOperation("count") {
			public IStatus execute(IProgressMonitor m, IAdaptable a) {
				state[0]++;
				return Status.OK_STATUS;
			}

			public IStatus redo(IProgressMonitor m, IAdaptable a) {
				return execute(m, a);
			}

			public IStatus undo(IProgressMonitor m, IAdaptable a) {
				state[0]--;
				return Status.OK_STATUS;
			}
		});
		assertTrue(status.isOK());
		assertEquals(1, state[0]);
		// Undoing through the global operation history with the manager's context brings the count
		// back from 1 to 0, showing execute recorded the operation in that context.
		OperationHistoryFactory.getOperationHistory().undo(cm.getUndoContext(), null, null);
		assertEquals(0, state[0]);

		// Flushing after the undo leaves the context with no undo entries.
		cm.flush();
		assertEquals(0, OperationHistoryFactory.getOperationHistory().getUndoHistory(cm.getUndoContext()).length);
	}
}
