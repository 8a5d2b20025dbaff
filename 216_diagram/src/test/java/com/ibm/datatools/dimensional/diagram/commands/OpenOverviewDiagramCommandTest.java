/*
 * Checks that an overview diagram built by OpenOverviewDiagramCommand for a logical package gets a
 * filtering style. The command is set up for the logical diagram editor in IE crow's foot
 * notation. Its non-public getDiagram is called through reflection, so the test reaches diagram
 * creation without executing the command.
 */
package com.ibm.datatools.dimensional.diagram.commands;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Method;
import java.util.Collections;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * A new overview diagram of a logical package is initialized as the other new data diagrams are: it has the filtering
 * style that its Filters property tab reads.
 */
class OpenOverviewDiagramCommandTest {

	@Test
	void aNewOverviewDiagramHasTheFilteringStyleItsFiltersTabReads() throws Exception {
		ERDiagramEditPartsTest.platform();
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("P"); //$NON-NLS-1$
		DataDiagramNotation notation = DataDiagramNotation.IE_CROW_FOOT_LITERAL;
		// The notation's name is also the second argument; the command also gets a fresh
		// DiagramCreationCommand, a null and an empty list.
		OpenOverviewDiagramCommand command = new OpenOverviewDiagramCommand("ERLogicalDiagramEditor", notation.getName(), //$NON-NLS-1$
				DataDiagramKind.LOGICAL_LITERAL, notation, DataDiagramViewKind.PROJECT_EXPLORER_LITERAL,
				new DiagramCreationCommand(), null, Collections.EMPTY_LIST);
		command.setPersistence(true);
		// getDiagram is looked up by its exact parameter types, so renaming it or changing those
		// types makes this lookup throw NoSuchMethodException.
		Method getDiagram = OpenOverviewDiagramCommand.class.getDeclaredMethod("getDiagram", SQLObject.class, String.class); //$NON-NLS-1$
		getDiagram.setAccessible(true);
		// The package and its name P are passed as the SQLObject and String arguments.
		Diagram diagram = (Diagram) getDiagram.invoke(command, pkg, "P"); //$NON-NLS-1$
		assertNotNull(diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()));
	}
}
