package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.eclipse.graphlayout.GraphLayoutPlugin;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;
import ilog.views.eclipse.graphlayout.runtime.IlvDirection;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;
import ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout;
import ilog.views.eclipse.graphlayout.runtime.link.longlink.IlvLongLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.tree.IlvTreeLayout;

import java.lang.reflect.Field;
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
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.layout.ilog.properties.ILogDiagramLayout;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.er.layout.ilog.views.ILogDiagramView;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/**
 * A new physical diagram (made through the view service, which gives it ILogDiagramView's layout style) shown in a
 * diagram viewer under Xvfb: its edit part is the layout's, and Arrange All places its tables by the hierarchical
 * layout of the style (the table a foreign key refers to a level above the table holding it); the layout chosen on
 * the diagram's Layout tab becomes its layouts; a new diagram's layout takes the settings of the layout preferences.
 */
public class ILogDiagramEditPartTest {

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
		// the layout's margin of 10 mm (1000 hundredths of a millimetre) in the pixels the diagram is drawn in
		assertTrue(customer.getY() < 100, "the upper level near the diagram's top"); //$NON-NLS-1$
	}

	@Test
	void theLayoutTabsChoiceBecomesTheDiagramsLayouts() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, ERDiagramEditPartsTest.table(schema, "T", "ID")); //$NON-NLS-1$ //$NON-NLS-2$
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
		ILogDiagramEditPart diagramPart = (ILogDiagramEditPart) viewer.getContents();

		// the Layout tab of the diagram: automatic layout off, Tree chosen with the default direction and link type
		ILogDiagramLayout section = new ILogDiagramLayout();
		Composite composite = new Composite(shell, SWT.NONE);
		section.createControls(composite, Page.make());
		section.setInput(null, new StructuredSelection(diagramPart));
		section.refresh();
		Button auto = button(composite, ResourceLoader.DATATOOLS_ER_UI_LAYOUT_AUTO_LAYOUT);
		auto.setSelection(false);
		auto.notifyListeners(SWT.Selection, new Event());
		Button tree = button(composite, ResourceLoader.DATATOOLS_ER_UI_LAYOUT_TREE);
		button(composite, ResourceLoader.DATATOOLS_ER_UI_LAYOUT_HIERARCHICAL).setSelection(false);
		tree.setSelection(true);
		tree.notifyListeners(SWT.Selection, new Event());

		// top to bottom with long links: a tree layout flowing down, its links by the long link layout
		assertEquals("TREETOPBOTTOMLONG", diagram.getEAnnotation("diagramLayout").getDetails().get("diagramLayout")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IlvGraphLayout graphLayout = diagramPart.getLayoutSource().getGraphLayout();
		assertTrue(graphLayout instanceof IlvTreeLayout);
		assertEquals(IlvDirection.Bottom, ((IlvTreeLayout) graphLayout).getFlowDirection());
		assertTrue(diagramPart.getLayoutSource().getLinkLayout() instanceof IlvLongLinkLayout);
	}

	@Test
	void theHierarchicalLayoutPreferencesGiveANewDiagramsLayout() {
		// the Hierarchical preference page's flow direction of physical diagrams set to Left (its first choice)
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(DataDiagramKind.PHYSICAL_LITERAL);
		preferences.putInt("graph_hier_flow_direction", 0); //$NON-NLS-1$
		preferences.putFloat("graph_hier_offset_nodes_hor", 2500); //$NON-NLS-1$
		try {
			DataDiagram diagram = ERDiagramEditPartsTest.diagram(ERDiagramEditPartsTest.schema());
			assertEquals(DataDiagramKind.PHYSICAL_LITERAL, diagram.getKind());
			shell = new Shell(Display.getDefault());
			ILogDiagramEditPart diagramPart = (ILogDiagramEditPart) ERDiagramEditPartsTest.open(shell, diagram).getContents();
			IlvHierarchicalLayout layout = (IlvHierarchicalLayout) diagramPart.getLayoutSource().getGraphLayout();
			assertEquals(IlvDirection.Left, layout.getFlowDirection());
			assertEquals(2500f, layout.getHorizontalNodeOffset());
		} finally {
			preferences.remove("graph_hier_flow_direction"); //$NON-NLS-1$
			preferences.remove("graph_hier_offset_nodes_hor"); //$NON-NLS-1$
		}
	}

	/** The tabbed page as far as the section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		private TabbedPropertySheetWidgetFactory factory;

		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}

		static Page make() throws Exception {
			java.lang.reflect.Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
			page.factory = new TabbedPropertySheetWidgetFactory();
			return page;
		}
	}

	private static Button button(Composite parent, String text) {
		for (org.eclipse.swt.widgets.Control child : parent.getChildren()) {
			if (child instanceof Button && text.equals(((Button) child).getText())) {
				return (Button) child;
			}
			if (child instanceof Composite) {
				Button found = button((Composite) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
