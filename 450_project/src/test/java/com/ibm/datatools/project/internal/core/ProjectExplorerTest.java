/*
 * Checks that a ProjectExplorer adapts to IUndoContext by returning the very undo context of a
 * newly made DataToolsPlugin's command manager, compared by identity.
 */
package com.ibm.datatools.project.internal.core;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.core.commands.operations.IUndoContext;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;

class ProjectExplorerTest {

	@Test
	void undoActsOnTheDataToolsUndoContext() {
		DataToolsPlugin plugin = new DataToolsPlugin();
		assertSame(plugin.getCommandManager().getUndoContext(),
				new ProjectExplorer().getAdapter(IUndoContext.class));
	}
}
