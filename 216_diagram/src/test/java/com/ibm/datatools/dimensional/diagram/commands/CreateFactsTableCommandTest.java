/*
 * Checks the dimensional table commands on a physical diagram. CreateFactsTableCommand and
 * CreateDimensionTableCommand each add a table to the diagram's schema and mark it only with their
 * own dimensional usage, which is read back through DimensionalHelper. A diagram that is in no
 * model makes the facts command end with a cancel status. Each test executes a command and
 * inspects its CommandResult; the schema and the diagram come from the ER edit part tests'
 * helpers.
 */
package com.ibm.datatools.dimensional.diagram.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

/**
 * The dimensional palette's table commands on a physical diagram: a facts table and a dimension table
 * are made in the diagram's schema and marked with their dimensional usage (read through the model's
 * helper: the diagram's DimensionalTypeUtils asks the platform adapter manager, not served outside OSGi).
 */
class CreateFactsTableCommandTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void factsTableInTheDiagramsSchema() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);

		CreateFactsTableCommand command = new CreateFactsTableCommand(diagram);
		assertEquals("Facts Table", command.getLabel()); //$NON-NLS-1$
		// Executed with a null progress monitor and a null adaptable; the outcome is read from the
		// command result afterwards.
		command.execute(null, null);
		CommandResult result = command.getCommandResult();
		assertTrue(result.getStatus().isOK());
		// The return value of the result is the table that was created.
		Table table = (Table) result.getReturnValue();
		assertSame(schema, table.getSchema());
		// A facts table carries a fact mark and no dimension mark; the dimension test checks the
		// reverse.
		assertNotNull(DimensionalHelper.getFact(table));
		assertNull(DimensionalHelper.getDimension(table));
	}

	@Test
	void noFactsTableOnADiagramOutsideAModel() throws Exception {
		// A bare data diagram made by the factory, with no schema or model above it.
		CreateFactsTableCommand command = new CreateFactsTableCommand(DatanotationFactory.eINSTANCE.createDataDiagram());
		command.execute(null, null);
		// The command reports cancel here, not an error severity.
		assertEquals(IStatus.CANCEL, command.getCommandResult().getStatus().getSeverity());
	}

	@Test
	void dimensionTableInTheDiagramsSchema() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);

		CreateDimensionTableCommand command = new CreateDimensionTableCommand(diagram);
		command.execute(null, null);
		Table table = (Table) command.getCommandResult().getReturnValue();
		assertTrue(schema.getTables().contains(table));
		// The table must be in the schema's table list, not only point at the schema.
		assertNotNull(DimensionalHelper.getDimension(table));
		assertNull(DimensionalHelper.getFact(table));
	}
}
