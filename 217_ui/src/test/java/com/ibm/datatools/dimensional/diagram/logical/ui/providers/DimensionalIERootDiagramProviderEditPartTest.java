/*
 * Opens a real diagram viewer on a logical dimensional diagram and checks that its contents edit
 * part is an ER diagram edit part. The schema, the diagram and the viewer come from the ER diagram
 * test helpers. The kind is changed through the data tools command manager, and the shell is
 * disposed whether or not the test passes.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * A logical dimensional diagram opened in a diagram viewer (under Xvfb) gets its diagram edit part
 * from the logical dimensional root diagram provider.
 */
class DimensionalIERootDiagramProviderEditPartTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void logicalDimensionalDiagramOpens() {
		Schema schema = ERDiagramEditPartsTest.schema();
		final DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// The kind is changed as a runnable through the command manager, before the viewer is
		// opened, so the viewer sees the dimensional kind from the start.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				diagram.setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			}
		});
		Shell shell = new Shell(Display.getDefault());
		// The finally block disposes the shell even when the assertion fails, so no window is left
		// behind for later tests.
		try {
			assertInstanceOf(ERDiagramEditPart.class, ERDiagramEditPartsTest.open(shell, diagram).getContents());
		} finally {
			shell.dispose();
		}
	}
}
