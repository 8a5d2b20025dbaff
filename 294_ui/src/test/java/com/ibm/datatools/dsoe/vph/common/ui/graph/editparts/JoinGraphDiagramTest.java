/*
 * The tests build a three-table query block with GraphModelFactory: CUSTOMER and ORDERS get an
 * undirected join with one predicate, and ORDERS and ITEMS get a directed join with none. Each
 * test then makes a JoinGraphDiagramModel from it. Two tests show that model in a GEF viewer
 * inside a new 800x600 shell and check the view nodes, the edit parts and figures found through
 * the viewer's registry, and a constraint command run and undone on the edit domain's command
 * stack. The last test checks a block already laid out without setting any viewer contents.
 * tearDown disposes the shell after each test.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.JoinSequenceNodeSetConstraintCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinGraphNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinPredicatesInfo;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphEdge;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The join graph of a query block as the join graph panel shows it (GEF viewer under Xvfb): a node
 * for each table (tab number, name, correlation name, local predicates), a line for each join, the
 * join predicates at the middle of their line; a node dragged elsewhere keeps its place in the plan
 * hint model and its join predicates follow.
 */
public class JoinGraphDiagramTest {

	private Shell shell;

	private ScrollingGraphicalViewer viewer;

	private IJoinGraphNode customer;

	private IJoinGraphNode orders;

	private IJoinGraphNode items;

	private IJoinGraphQueryBlockModel queryBlock;

	private static IProperty property(String name, String value) {
		IProperty p = GraphModelFactory.newPropertyInstance();
		p.setName(name);
		p.setValue(value);
		return p;
	}

	/** A property holding a set of predicate texts, as the explain graph keeps them. */
	private static IProperty predicates(String name, String... texts) {
		// The predicate texts sit in the property's nested set, one PREDICATE property each,
		// rather than in its own value.
		IProperty p = property(name, "");
		IPropertyContainer set = GraphModelFactory.newPropertyContainerInstance();
		for (String t : texts)
			set.addProperty(property("PREDICATE", t));
		p.setPropertySet(set);
		return p;
	}

	/**
	 * Ids are N plus the tab number, and every node starts with zero bounds. A properties
	 * container is always set, but LOCAL_PREDICATES is added only when texts are given.
	 */
	private static IJoinGraphNode table(String tabno, String name, String correlation, String... localPredicates) {
		IJoinGraphNode node = GraphModelFactory.newJoinGraphNodeInstance();
		node.setId("N" + tabno);
		node.setBounds(GraphModelFactory.newRectangleInstance(0, 0, 0, 0));
		node.setTableReference(GraphModelFactory.newTableReferenceInstance());
		node.getTableReference().getTableIdentiferPropertyContainer().addProperty(property("TABNO", tabno));
		node.getTableReference().getTableIdentiferPropertyContainer().addProperty(property("TABLE_NAME", name));
		node.getTableReference().getTableIdentiferPropertyContainer().addProperty(property("CORRELATION_NAME", correlation));
		IPropertyContainer props = GraphModelFactory.newPropertyContainerInstance();
		if (localPredicates.length > 0)
			props.addProperty(predicates("LOCAL_PREDICATES", localPredicates));
		node.setProperties(props);
		return node;
	}

	/**
	 * The join predicate bounds start at zero, and JOIN_PREDICATES is added only when the join has
	 * predicates; here only CUSTOMER to ORDERS does.
	 */
	private static IJoinGraphEdge join(IJoinGraphNode source, IJoinGraphNode target, boolean directed, String... joinPredicates) {
		IJoinGraphEdge edge = GraphModelFactory.newJoinGraphEdgeInstance();
		edge.setSource(source);
		edge.setTarget(target);
		edge.setDirected(directed);
		edge.setJoinPredicateBounds(GraphModelFactory.newRectangleInstance(0, 0, 0, 0));
		IPropertyContainer props = GraphModelFactory.newPropertyContainerInstance();
		if (joinPredicates.length > 0)
			props.addProperty(predicates("JOIN_PREDICATES", joinPredicates));
		edge.setProperties(props);
		return edge;
	}

	@BeforeEach
	public void setUp() {
		customer = table("1", "CUSTOMER", "C", "C.STATE = 'CA'");
		orders = table("2", "ORDERS", "O");
		items = table("3", "ITEMS", "I");
		queryBlock = GraphModelFactory.newJoinGraphQueryBlockModelInstance();
		queryBlock.setQbno("1");
		queryBlock.getNodes().add(customer);
		queryBlock.getNodes().add(orders);
		queryBlock.getNodes().add(items);
		queryBlock.getEdges().add(join(customer, orders, false, "C.ID = O.CUST_ID"));
		queryBlock.getEdges().add(join(orders, items, true));

		shell = new Shell(Display.getDefault());
		shell.setSize(800, 600);
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The edit domain gives the viewer the command stack that the drag test executes and
		// undoes on.
		new DefaultEditDomain(null).addViewer(viewer);
		// The root edit part and the factory are set here; edit parts are made only when a test
		// calls setContents.
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new JoinGraphEditPartFactory());
	}

	@AfterEach
	public void tearDown() {
		shell.dispose();
	}

	/**
	 * Matches by identity on the real node, and throws AssertionError so a missing node fails the
	 * test with its id.
	 */
	private JoinGraphNode viewNode(JoinGraphDiagramModel diagram, IJoinGraphNode real) {
		for (AbstractJoinGraphNode n : diagram.getNodes())
			if (n instanceof JoinGraphNode && ((JoinGraphNode) n).getRealModel() == real)
				return (JoinGraphNode) n;
		throw new AssertionError("no node for " + real.getId());
	}

	@Test
	public void showsTablesJoinsAndJoinPredicates() {
		// The third argument is true here and in the drag test, which both find a join predicates
		// box; the last test passes false and finds none.
		JoinGraphDiagramModel diagram = new JoinGraphDiagramModel(queryBlock, true, true, null);
		viewer.setContents(diagram);

		// laid out once, and the places are kept in the plan hint model
		assertTrue(queryBlock.isLayoutCalculated());
		JoinGraphNode c = viewNode(diagram, customer);
		JoinGraphNode o = viewNode(diagram, orders);
		assertNotEquals(c.getBounds().getLocation(), o.getBounds().getLocation());
		// The view node's x was written back to the real node's bounds.
		assertEquals(c.getBounds().x, customer.getBounds().getX());

		// The registry maps each diagram model object to its edit part.
		EditPart cPart = (EditPart) viewer.getEditPartRegistry().get(c);
		assertTrue(cPart instanceof JoinGraphNodeEditPart);
		JoinGraphNodeFigure figure = (JoinGraphNodeFigure) ((JoinGraphNodeEditPart) cPart).getFigure();
		assertEquals("CUSTOMER", figure.getTableReferenceFigure().getTableName());
		assertTrue(figure.isShowLocalPredicate());
		assertEquals("C.STATE = 'CA'", c.getLocalPredicates().get(0));

		// two joins; only the directed one has an arrow
		assertEquals(2, diagram.getConnections().size());
		for (JoinGraphConnection con : diagram.getConnections()) {
			JoinGraphConnectionEditPart part = (JoinGraphConnectionEditPart) viewer.getEditPartRegistry().get(con);
			// a decoration is a child figure of the line
			boolean arrow = !part.getFigure().getChildren().isEmpty();
			// Only the ORDERS to ITEMS join is directed, so only its line carries a child figure.
			assertEquals(con.getRealModel().isDirected(), arrow);
		}

		// one join predicates box, for the join that has predicates
		JoinPredicatesInfo info = null;
		// The loop keeps the last box it meets; only the CUSTOMER to ORDERS join has predicates,
		// so one is expected.
		for (AbstractJoinGraphNode n : diagram.getNodes())
			if (n instanceof JoinPredicatesInfo)
				info = (JoinPredicatesInfo) n;
		assertEquals("C.ID = O.CUST_ID", info.getPredicates().get(0));
		assertTrue(viewer.getEditPartRegistry().get(info) instanceof JoinPredicatesEditPart);

		// hidden, the box leaves the diagram
		diagram.setShowJoinPredicates(false);
		// Once hidden, the box has no edit part, and the diagram keeps just the three table nodes.
		assertNull(viewer.getEditPartRegistry().get(info));
		assertEquals(3, diagram.getNodes().size());
	}

	@Test
	public void draggedTableKeepsItsPlaceAndItsJoinPredicatesFollow() {
		JoinGraphDiagramModel diagram = new JoinGraphDiagramModel(queryBlock, false, true, null);
		viewer.setContents(diagram);
		JoinGraphNode c = viewNode(diagram, customer);
		JoinGraphNode o = viewNode(diagram, orders);
		// With join predicates shown, the box follows the three table nodes, at index 3.
		JoinPredicatesInfo info = (JoinPredicatesInfo) diagram.getNodes().get(3);
		Rectangle before = c.getBounds().getCopy();

		// The new rectangle is 10x10, but the command keeps the node's old size and takes only the
		// location.
		Rectangle moved = new Rectangle(before.x + 300, before.y + 120, 10, 10);
		// Running through the command stack is what lets undo below restore the old place.
		viewer.getEditDomain().getCommandStack().execute(new JoinSequenceNodeSetConstraintCommand(c, null, moved));

		// the size stays, the place goes to the plan hint model
		assertEquals(new Rectangle(before.x + 300, before.y + 120, before.width, before.height), c.getBounds());
		assertEquals(before.x + 300, customer.getBounds().getX());
		Point a = c.getBounds().getCenter();
		Point b = o.getBounds().getCenter();
		// The box sits at the midpoint of the two centres, using integer division. For example,
		// centres (100,50) and (301,150) give (200,100).
		assertEquals(new Point((a.x + b.x) / 2, (a.y + b.y) / 2), info.getBounds().getLocation());

		// Undo restores the view bounds and the real node's y as well.
		viewer.getEditDomain().getCommandStack().undo();
		assertEquals(before, c.getBounds());
		assertEquals(before.y, customer.getBounds().getY());
	}

	@Test
	public void aGraphLaidOutBeforeKeepsItsPlaces() {
		// Preset coordinates with the layout flag set should be used as they are, not laid out
		// again.
		customer.getBounds().setX(40);
		customer.getBounds().setY(60);
		queryBlock.setLayoutCalculated(true);
		JoinGraphDiagramModel diagram = new JoinGraphDiagramModel(queryBlock, false, false, null);
		assertEquals(new Point(40, 60), viewNode(diagram, customer).getBounds().getLocation());
		// With false as the third argument, no join predicates box is made.
		assertFalse(diagram.getNodes().stream().anyMatch(n -> n instanceof JoinPredicatesInfo));
	}
}
