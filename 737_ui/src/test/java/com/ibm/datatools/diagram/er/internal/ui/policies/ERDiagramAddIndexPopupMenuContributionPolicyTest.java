package com.ibm.datatools.diagram.er.internal.ui.policies;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * Add Index of the ER diagram's popup menu asks the database of the selected table whether it has indexes of that
 * kind; nothing is offered on the canvas. (Base tables ask the project's ModelHelper, which reads the vendor
 * definition file from its plug-in: that needs the running workbench.)
 */
class ERDiagramAddIndexPopupMenuContributionPolicyTest {

	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void noAddIndexOnAViewOfADatabaseWithoutViewIndexes() {
		Schema schema = ERDiagramEditPartsTest.schema();
		final ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
		view.setName("V"); //$NON-NLS-1$
		schema.getTables().add(view);
		final DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ViewService.getInstance().createNode(new EObjectAdapter(view), diagram, null, -1, true,
						new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
			}
		});
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);

		ERDiagramAddIndexPopupMenuContributionPolicy policy = new ERDiagramAddIndexPopupMenuContributionPolicy();
		EditPart canvas = viewer.getContents();
		// DB2 for LUW 9.7 has no indexes on views
		assertFalse(policy.appliesTo(new StructuredSelection(canvas.getChildren().get(0)), null));
		assertFalse(policy.appliesTo(new StructuredSelection(canvas), null));
	}
}
