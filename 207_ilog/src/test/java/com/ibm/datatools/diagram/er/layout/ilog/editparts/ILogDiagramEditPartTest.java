package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.er.layout.ilog.views.ILogDiagramView;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * A new physical diagram (made through the view service, which gives it ILogDiagramView's layout style) shown in a
 * diagram viewer under Xvfb: its edit part is the layout's, and Arrange All places its tables by the hierarchical
 * layout of the style (the table a foreign key refers to a level above the table holding it).
 */
class ILogDiagramEditPartTest {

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
	void arrangeAllPlacesTheTablesByTheDiagramsHierarchicalLayout() {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		List<View> tables = new ArrayList<View>();
		List<PersistentTable> model = new ArrayList<PersistentTable>();
		// the referred table's shape first (its edit part is there as the relationship's source shows it)
		for (String name : new String[] { "CUSTOMER", "ORDERS", "ITEM" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			model.add(ERDiagramEditPartsTest.table(schema, name, "ID")); //$NON-NLS-1$
			tables.add(ERDiagramEditPartsTest.tableView(diagram, model.get(model.size() - 1)));
		}
		relationship(diagram, model.get(1), (Node) tables.get(1), (Node) tables.get(0));
		LayoutStyle style = null;
		for (Object s : diagram.getStyles()) {
			if (s instanceof LayoutStyle) {
				style = (LayoutStyle) s;
			}
		}
		assertNotNull(style, "the diagram view of " + ILogDiagramView.class.getSimpleName()); //$NON-NLS-1$
		assertEquals(IlvHierarchicalLayout.class.getName(), GraphLayoutPlugin.getDefault()
				.getPersistentConfigurationProvider(null).deserialize(style.getGraphLayoutConfiguration()).get("layout")); //$NON-NLS-1$

		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		EditPart diagramPart = viewer.getContents();
		assertTrue(diagramPart instanceof ILogDiagramEditPart);
		assertTrue(((ILogDiagramEditPart) diagramPart).getLayoutSource().getGraphLayout() instanceof IlvHierarchicalLayout);

		ArrangeRequest arrange = new ArrangeRequest("arrangeAllAction"); //$NON-NLS-1$
		arrange.setPartsToArrange(new ArrayList<Object>(diagramPart.getChildren()));
		Command command = diagramPart.getCommand(arrange);
		assertNotNull(command);
		viewer.getEditDomain().getCommandStack().execute(command);

		// the layout flows up (the data diagrams' default, ILogDefaultValueProvider): the customers that the orders
		// refer to on the upper level, the orders (holding the foreign key) on the level below with the unlinked item
		// table beside them
		Bounds customer = bounds(tables.get(0)), orders = bounds(tables.get(1)), item = bounds(tables.get(2));
		assertEquals(orders.getY(), item.getY());
		assertTrue(orders.getX() != item.getX());
		int customerHeight = ((org.eclipse.gef.GraphicalEditPart) viewer.getEditPartRegistry().get(tables.get(0))).getFigure()
				.getPreferredSize().height;
		assertTrue(orders.getY() > customer.getY() + customerHeight, "the orders a level below the customers"); //$NON-NLS-1$
	}

	/** A foreign key of the child table and its connector from the child's shape to the parent's. */
	private static void relationship(final DataDiagram diagram, final PersistentTable child, final Node childShape,
			final Node parentShape) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
				fk.setName("FK"); //$NON-NLS-1$
				child.getConstraints().add(fk);
				Edge edge = NotationFactory.eINSTANCE.createEdge();
				edge.getStyles().add(NotationFactory.eINSTANCE.createConnectorStyle());
				edge.setElement(fk);
				edge.setSource(childShape);
				edge.setTarget(parentShape);
				diagram.insertEdge(edge);
			}
		});
	}

	private static Bounds bounds(View table) {
		return (Bounds) ((Node) table).getLayoutConstraint();
	}
}
