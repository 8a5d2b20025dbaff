/*
 * Checks that the logical dimensional edit helper answers a create request for each dimensional
 * element type with its own command, and answers a plain entity request with the logical IE entity
 * command. The platform is started once before the test. One helper and one bare package then
 * serve as the container for all four requests. Only the class of each returned command is
 * checked; none of the commands is executed.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.helper;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateEntityCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.dimensional.diagram.commands.CreateDimensionEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateFactsEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * The palette entries of logical dimensional diagrams make facts and dimension entities and
 * hierarchies by the dimensional commands; plain entities are still the logical IE ones.
 */
class DimensionalIEEditHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		// Runs the ER diagram tests' platform start-up once, before any command is asked for.
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void dimensionalElementTypes() {
		DimensionalIEEditHelper helper = new DimensionalIEEditHelper();
		// A package outside any resource is enough as the container of every request, because the
		// commands are only built and their classes checked, never run.
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		assertInstanceOf(CreateFactsEntityCommand.class, helper.getCreateCommand(new CreateElementRequest(pkg, DimensionalIEType.FACTS_TYPE)));
		assertInstanceOf(CreateDimensionEntityCommand.class, helper.getCreateCommand(new CreateElementRequest(pkg, DimensionalIEType.DIMENSION_TYPE)));
		assertInstanceOf(CreateHierarchyCommand.class, helper.getCreateCommand(new CreateElementRequest(pkg, DimensionalIEType.HIERARCHY)));
		// The last request checks that a type the helper does not handle itself still reaches the
		// logical IE entity command.
		assertInstanceOf(CreateEntityCommand.class, helper.getCreateCommand(new CreateElementRequest(pkg, IELogicalType.ENTITY)));
	}
}
