/*
 * Each test builds its own transactional editing domain with mem: resources and fills a mart
 * through MartFactory. Where a test needs views, it creates a "Mart" diagram with ViewService and
 * shows it in a GEF viewer on a new shell. The checks find views by their type strings, such as
 * 1001 for tables and 3001 for a reference edge, among the direct children of the diagram or of a
 * table view. platform() installs one extension registry built from the plugin.xml files on the
 * class path; it returns at once when a registry already exists, and the navigator and context
 * menu tests call it too. Link commands and element initializers are tested on the model alone,
 * without a viewer.
 */
package com.ibm.datatools.aqt.martmodel.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.Reference2CreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.providers.ElementInitializers;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

/**
 * The mart diagram editor's diagram of a mart: the views its providers and edit parts make for the
 * mart's tables (name, key and column compartments) and references, and the references its link
 * commands make.
 */
public class MartDiagramTest {

	/**
	 * Made by show and disposed by close after each test; it stays null in tests that show
	 * nothing, since JUnit runs each test on a new instance.
	 */
	private Shell shell;

	/** Outside the workbench: the extensions of the plugin.xml files on the class path. */
	@BeforeAll
	public static void platform() throws Exception {
		// A registry already in place, from a running framework or an earlier call, ends the
		// method here, so calls from the other test classes after the first do nothing.
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		// One token object serves as both the master and the user key of the new registry, and it
		// is passed again with each contribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Every plugin.xml the class loader finds, in jars and folders alike, becomes one
		// contribution.
		Enumeration<URL> pluginXmls = MartDiagramTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (pluginXmls.hasMoreElements()) {
			URL pluginXml = pluginXmls.nextElement();
			String contributor = pluginXml.toString();
			// The manifest is looked up beside the plugin.xml by resolving META-INF/MANIFEST.MF
			// against its URL; when the manifest is missing or has no Bundle-SymbolicName, the URL
			// string names the contributor.
			try (InputStream in = new URL(pluginXml, "META-INF/MANIFEST.MF").openStream()) { //$NON-NLS-1$
				String name = new java.util.jar.Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
				if (name != null) {
					// Directives after the symbolic name are cut off: "a.b; singleton:=true" gives
					// "a.b".
					contributor = name.split(";")[0].trim(); //$NON-NLS-1$
				}
			} catch (java.io.IOException e) {
				// no manifest beside it
			}
			try (InputStream in = pluginXml.openStream()) {
				// false keeps the contribution from being persisted; no contribution name and no
				// translation bundle are given.
				registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, null, null, token);
			}
		}
		// From here on, RegistryFactory.getRegistry() returns this registry, which is also what
		// the early return above checks.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@AfterEach
	public void close() {
		// Disposing the shell also disposes the viewer control created on it.
		if (shell != null) {
			shell.dispose();
		}
	}

	/**
	 * Adding the resource to the domain's resource set keeps the model and the diagram under one
	 * editing domain.
	 */
	private static Resource resource(TransactionalEditingDomain domain, String uri) {
		Resource resource = new XMIResourceImpl(URI.createURI(uri));
		domain.getResourceSet().getResources().add(resource);
		return resource;
	}

	/**
	 * The key column is added first and the other columns after it, in the order given;
	 * table(mart, "ORDERS", "ID", "CUSTOMER", "DAY") gives ID as the key and two non-key columns.
	 * Every table gets the schema SALES.
	 */
	private static Table table(Mart mart, String name, String pk, String... columns) {
		Table table = MartFactory.eINSTANCE.createTable();
		table.setSchema("SALES"); //$NON-NLS-1$
		table.setName(name);
		Column key = MartFactory.eINSTANCE.createPKColumn();
		key.setName(pk);
		table.getColumn().add(key);
		for (String c : columns) {
			Column column = MartFactory.eINSTANCE.createNonPKColumn();
			column.setName(c);
			table.getColumn().add(column);
		}
		mart.getTable().add(table);
		return table;
	}

	/**
	 * Only direct children are checked, by exact type string; when none match, the list is empty,
	 * so a later get(0) on it fails the test.
	 */
	private static List<View> children(View view, String type) {
		List<View> result = new ArrayList<View>();
		for (Object child : view.getChildren()) {
			if (type.equals(((View) child).getType())) {
				result.add((View) child);
			}
		}
		return result;
	}

	/**
	 * The root edit part and the factory are set before setContents, which makes the diagram's
	 * edit part with that factory; the tests check views only after this call.
	 */
	private DiagramGraphicalViewer show(Diagram diagram) {
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
		viewer.createControl(shell);
		viewer.setEditDomain(new DiagramEditDomain(null));
		viewer.setRootEditPart(new DiagramRootEditPart());
		viewer.setEditPartFactory(new MartEditPartFactory());
		viewer.setContents(diagram);
		return viewer;
	}

	@Test
	public void diagramShowsTheMartsTablesAndReferences() {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource model = resource(domain, "mem:/mart/default.mart"); //$NON-NLS-1$
		Mart mart = MartFactory.eINSTANCE.createMart();
		mart.setName("ORDERMART"); //$NON-NLS-1$
		model.getContents().add(mart);
		// ORDERS gets key ID and columns CUSTOMER and DAY, and ITEMS gets key ITEM_ID and column
		// ORDER_ID; the reference makes ORDERS the parent and ITEMS the dependent, with
		// cardinality _1.
		Table orders = table(mart, "ORDERS", "ID", "CUSTOMER", "DAY"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Table items = table(mart, "ITEMS", "ITEM_ID", "ORDER_ID"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Reference reference = MartFactory.eINSTANCE.createReference();
		mart.getReference().add(reference);
		reference.setParent(orders);
		reference.setDependent(items);
		reference.setParentCardinality(ParentCardinality._1);

		// The diagram is created after the model is complete, so it starts from two tables and one
		// reference.
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		assertNotNull(diagram);
		// The diagram lives in a resource of its own, in the same resource set as the model.
		resource(domain, "mem:/mart/default.mart_diagram").getContents().add(diagram); //$NON-NLS-1$
		show(diagram);

		// Table views sit directly under the diagram, but their order isn't relied on, so the
		// ORDERS view is chosen by its element.
		List<View> tables = children(diagram, "1001"); //$NON-NLS-1$
		assertEquals(2, tables.size());
		View ordersView = tables.get(0).getElement() == orders ? tables.get(0) : tables.get(1);
		assertSame(orders, ordersView.getElement());
		assertEquals(1, children(ordersView, "4001").size()); //$NON-NLS-1$
		View keys = children(ordersView, "5002").get(0); //$NON-NLS-1$
		View columns = children(ordersView, "5001").get(0); //$NON-NLS-1$
		// ORDERS has one key column and two other columns: one 2002 view in the key compartment
		// and two 2001 views in the column compartment.
		assertEquals(1, children(keys, "2002").size()); //$NON-NLS-1$
		assertEquals(2, children(columns, "2001").size()); //$NON-NLS-1$

		// The one reference, with cardinality _1, becomes one edge of type 3001, from the ORDERS
		// view to the view of ITEMS.
		assertEquals(1, diagram.getEdges().size());
		Edge edge = (Edge) diagram.getEdges().get(0);
		assertEquals("3001", edge.getType()); //$NON-NLS-1$
		assertSame(reference, edge.getElement());
		assertSame(ordersView, edge.getSource());
		assertSame(items, edge.getTarget().getElement());
	}

	@Test
	public void aTableAddedToTheShownMartGetsItsNode() {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Mart mart = MartFactory.eINSTANCE.createMart();
		resource(domain, "mem:/mart3/default.mart").getContents().add(mart); //$NON-NLS-1$
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		resource(domain, "mem:/mart3/default.mart_diagram").getContents().add(diagram); //$NON-NLS-1$
		show(diagram);

		// The table is added after the diagram is shown and outside any command, yet a node must
		// still appear, its column compartment holding one 2001 view for DAY.
		table(mart, "ORDERS", "ID", "DAY"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<View> tables = children(diagram, "1001"); //$NON-NLS-1$
		assertEquals(1, tables.size());
		assertEquals(1, children(children(tables.get(0), "5001").get(0), "2001").size()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Add Tables puts the tables where the canvas was last clicked, so a click on the empty canvas must reach the mart. */
	@Test
	public void aClickOnTheEmptyCanvasIsWhereAddedTablesGo() {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Mart mart = MartFactory.eINSTANCE.createMart();
		resource(domain, "mem:/mart4/default.mart").getContents().add(mart); //$NON-NLS-1$
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		resource(domain, "mem:/mart4/default.mart_diagram").getContents().add(diagram); //$NON-NLS-1$
		DiagramGraphicalViewer viewer = show(diagram);
		// The control gets a 400 by 300 size and flush brings the viewer up to date before the
		// click, so the point (150, 120) lies on the empty canvas.
		viewer.getControl().setSize(400, 300);
		viewer.flush();

		// A left-button mouse-down is sent straight to the control's listeners; no real mouse
		// event is needed.
		Event click = new Event();
		click.button = 1;
		click.x = 150;
		click.y = 120;
		viewer.getControl().notifyListeners(SWT.MouseDown, click);
		// The mart's edit part must keep that same point as its last click position.
		assertEquals(new Point(150, 120), ((MartEditPart) viewer.getContents()).getLastMouseClickPosition());
	}

	@Test
	public void referenceCommandsLinkTablesOfOneMart() throws Exception {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource model = resource(domain, "mem:/mart2/default.mart"); //$NON-NLS-1$
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		Table orders = table(mart, "ORDERS", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		Table items = table(mart, "ITEMS", "ITEM_ID"); //$NON-NLS-1$ //$NON-NLS-2$

		// orders is the source and items the target of the 1:n link.
		ReferenceCreateCommand oneToMany = new ReferenceCreateCommand(
				new CreateRelationshipRequest(domain, MartElementTypes.Reference_3001), orders, items);
		assertTrue(oneToMany.canExecute());
		oneToMany.execute(new NullProgressMonitor(), null);
		// The new reference is contained by the mart, has orders as parent and items as dependent,
		// and starts with cardinality _1.
		Reference reference = (Reference) oneToMany.getNewElement();
		assertSame(mart, reference.eContainer());
		assertSame(orders, reference.getParent());
		assertSame(items, reference.getDependent());
		assertEquals(ParentCardinality._1, reference.getParentCardinality());

		// This command runs without a canExecute check; the n:m kind gives cardinality N, and the
		// mart then holds both references.
		Reference2CreateCommand manyToMany = new Reference2CreateCommand(
				new CreateRelationshipRequest(domain, MartElementTypes.Reference_3002), items, orders);
		manyToMany.execute(new NullProgressMonitor(), null);
		assertEquals(ParentCardinality.N, ((Reference) manyToMany.getNewElement()).getParentCardinality());
		assertEquals(2, mart.getReference().size());

		// a table of another mart can't be linked
		Mart other = MartFactory.eINSTANCE.createMart();
		// The other mart is in no resource or domain; a link from orders to its table must not be
		// executable.
		Table foreign = table(other, "OTHER", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(new ReferenceCreateCommand(new CreateRelationshipRequest(domain, MartElementTypes.Reference_3001),
				orders, foreign).canExecute());
	}

	@Test
	public void newReferencesGetTheCardinalityOfTheirLinkKind() {
		Reference reference = MartFactory.eINSTANCE.createReference();
		// Both initializers write the cardinality of the same reference, so the later call wins: N
		// after the 3002 one, then _1 after the 3001 one.
		ElementInitializers.init_Reference_3002(reference);
		assertEquals(ParentCardinality.N, reference.getParentCardinality());
		ElementInitializers.init_Reference_3001(reference);
		assertEquals(ParentCardinality._1, reference.getParentCardinality());
	}
}
