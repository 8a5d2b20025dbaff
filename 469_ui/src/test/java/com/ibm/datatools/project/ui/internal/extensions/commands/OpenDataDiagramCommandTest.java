package com.ibm.datatools.project.ui.internal.extensions.commands;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

/** Open on an element of the explorer that is no data diagram: nothing opens, and the command still succeeds. */
class OpenDataDiagramCommandTest {

	@Test
	void anElementThatIsNoDiagramOpensNothing() throws Exception {
		OpenDataDiagramCommand command = new OpenDataDiagramCommand(SQLSchemaFactory.eINSTANCE.createSchema());
		IStatus status = command.execute(null, null);
		assertTrue(status.isOK());
		assertFalse(command.canUndo());
	}
}
