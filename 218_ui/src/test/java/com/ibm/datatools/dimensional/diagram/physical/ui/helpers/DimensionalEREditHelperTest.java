/*
 * Runs each of the facts and dimension element types through its edit helper, each time on a
 * diagram of a fresh schema. The helper's create-element command is executed and the created table
 * is taken from the command result. The test then checks that the table lands in the diagram's
 * schema and carries the matching dimensional usage.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.helpers;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The dimensional tools of a physical diagram's popup bar and palette, through their element types'
 * edit helper: a facts table and a dimension table made in the diagram's schema, each with its
 * dimensional usage.
 */
class DimensionalEREditHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	/**
	 * The request's container is the diagram, not the schema, so the helper has to reach the
	 * schema from the diagram. A null command fails the assertion before it is executed. It runs
	 * with no progress monitor and no adapter, and its return value is cast to Table.
	 */
	private static Table create(DataDiagram diagram, org.eclipse.gmf.runtime.emf.type.core.IElementType type) throws Exception {
		ICommand command = type.getEditHelper().getEditCommand(new CreateElementRequest(diagram, type));
		assertNotNull(command);
		command.execute(null, null);
		return (Table) command.getCommandResult().getReturnValue();
	}

	@Test
	void factsAndDimensionTablesMadeByTheirTypes() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);

		Table facts = create(diagram, DimensionalERType.FACTS_TYPE);
		assertSame(schema, facts.getSchema());
		assertNotNull(DimensionalHelper.getFact(facts));

		// The same diagram is reused, so the dimension table is made beside the facts table in one
		// schema.
		Table dimension = create(diagram, DimensionalERType.DIMENSION_TYPE);
		assertTrue(schema.getTables().contains(dimension));
		assertNotNull(DimensionalHelper.getDimension(dimension));
	}
}
