/*
 * Builds a mart with tables and a reference, creates its diagram and shows it once so the edges
 * exist, then walks MartNavigatorContentProvider's children from an item that wraps the diagram.
 * Items are found by the element of their view and groups by their name from Messages, so the
 * order of children matters only where a test checks an index. platform() reuses the diagram
 * test's registry and marks the platform initialized. A separate test checks the label provider's
 * text for the diagram of an unnamed mart.
 */
package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.Messages;

/**
 * The navigator tree of a mart diagram (as the Project Explorer shows it below a diagram file): its
 * tables with their columns, its references, a table's incoming and outgoing references and a
 * reference's target and source table.
 */
class MartNavigatorContentProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		// Reuses the extension registry that the diagram test set up; if a registry is already in
		// place, that call returns at once.
		MartDiagramTest.platform();
		// the navigator items register their properties adapter with the platform's adapter manager, which the
		// platform gives once it counts as initialized (outside the framework: marked so)
		Field initialized = InternalPlatform.class.getDeclaredField("initialized"); //$NON-NLS-1$
		// getDeclaredField together with setAccessible reaches the field whatever its visibility;
		// the flag stays set for every later test in the same JVM.
		initialized.setAccessible(true);
		initialized.set(InternalPlatform.getDefault(), Boolean.TRUE);
	}

	/**
	 * One key column first, then the non-key columns in the given order, and the table is added to
	 * the mart last.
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
	 * Matches by identity of the view's element and returns the first match; with no match it
	 * throws an AssertionError, so the test fails naming the element.
	 */
	private static MartNavigatorItem item(Object[] children, Object element) {
		for (Object child : children) {
			if (child instanceof MartNavigatorItem && ((MartNavigatorItem) child).getView().getElement() == element) {
				return (MartNavigatorItem) child;
			}
		}
		throw new AssertionError("no item of " + element); //$NON-NLS-1$
	}

	/**
	 * Matches the group name by equals; with no match it throws an AssertionError naming the
	 * group.
	 */
	private static MartNavigatorGroup group(Object[] children, String name) {
		for (Object child : children) {
			if (child instanceof MartNavigatorGroup && ((MartNavigatorGroup) child).getGroupName().equals(name)) {
				return (MartNavigatorGroup) child;
			}
		}
		throw new AssertionError("no group " + name); //$NON-NLS-1$
	}

	@Test
	void diagramOfAMartWithoutANameReadsItsFolder() {
		Display.getDefault(); // the label provider's images
		// The model lies under the folder SALES%20MART and the mart's name is never set, so the
		// expected label is the folder segment with %20 decoded: SALES MART.
		Resource model = new XMIResourceImpl(URI.createURI("platform:/resource/P/SALES%20MART/default.mart")); //$NON-NLS-1$
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		// The diagram's resource sits in the same folder and belongs to no resource set or editing
		// domain.
		new XMIResourceImpl(URI.createURI("platform:/resource/P/SALES%20MART/default.mart_diagram")).getContents().add(diagram); //$NON-NLS-1$
		assertEquals("SALES MART", new MartNavigatorLabelProvider().getText(new MartNavigatorItem(diagram, null, false))); //$NON-NLS-1$
	}

	@Test
	void diagramTreeShowsTablesColumnsAndReferences() {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		Resource model = new XMIResourceImpl(URI.createURI("mem:/navmart/default.mart")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		Table orders = table(mart, "ORDERS", "ID", "CUSTOMER", "DAY"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Table items = table(mart, "ITEMS", "ITEM_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		Reference reference = MartFactory.eINSTANCE.createReference();
		mart.getReference().add(reference);
		reference.setParent(orders);
		reference.setDependent(items);
		reference.setParentCardinality(ParentCardinality._1);
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		Resource diagramResource = new XMIResourceImpl(URI.createURI("mem:/navmart/default.mart_diagram")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(diagramResource);
		diagramResource.getContents().add(diagram);
		// the references' lines are made when the diagram is shown
		Shell shell = new Shell(Display.getDefault());
		// The viewer is used only to make the diagram's edges; the finally block disposes the
		// shell even if setContents throws, and the edges stay in the diagram afterwards.
		try {
			DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
			viewer.createControl(shell);
			viewer.setEditDomain(new DiagramEditDomain(null));
			viewer.setRootEditPart(new DiagramRootEditPart());
			viewer.setEditPartFactory(new MartEditPartFactory());
			viewer.setContents(diagram);
		} finally {
			shell.dispose();
		}

		MartNavigatorContentProvider provider = new MartNavigatorContentProvider();
		MartNavigatorItem root = new MartNavigatorItem(diagram, null, false);
		// The root item wraps the diagram with no parent; its children mix table items with
		// groups.
		Object[] top = provider.getChildren(root);
		assertEquals(3, top.length); // two tables and the links group

		MartNavigatorItem ordersItem = item(top, orders);
		Object[] ordersChildren = provider.getChildren(ordersItem);
		assertEquals(4, ordersChildren.length); // key, two columns, outgoing links
		// The key column comes first among the table's children, because it was added to the table
		// first.
		assertSame(orders.getColumn().get(0), ((MartNavigatorItem) ordersChildren[0]).getView().getElement());
		MartNavigatorGroup outgoing = group(ordersChildren, Messages.NavigatorGroupName_Table_1001_outgoinglinks);
		// The reference is found inside the outgoing-links group of its parent table ORDERS.
		MartNavigatorItem referenceItem = item(outgoing.getChildren(), reference);
		// A group's parent is the table item it was made under.
		assertSame(ordersItem, outgoing.getParent());

		Object[] ends = provider.getChildren(referenceItem);
		// A 3001 reference lists its ends in groups, and its target group holds the dependent
		// ITEMS.
		MartNavigatorGroup target = group(ends, Messages.NavigatorGroupName_Reference_3001_target);
		MartNavigatorItem itemsEnd = item(target.getChildren(), items);
		assertEquals(0, provider.getChildren(itemsEnd).length); // the linked table is a leaf

		// The mart-level links group lists the one reference exactly once.
		MartNavigatorGroup links = group(top, Messages.NavigatorGroupName_Mart_79_links);
		assertEquals(1, links.getChildren().length);
		// ITEMS, being the dependent, shows the same reference as its one incoming link.
		assertEquals(1, group(provider.getChildren(item(top, items)), Messages.NavigatorGroupName_Table_1001_incominglinks)
				.getChildren().length);
	}
}
