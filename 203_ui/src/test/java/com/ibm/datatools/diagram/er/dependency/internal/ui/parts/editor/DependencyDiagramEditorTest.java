/*
 * Gives a GEF tree viewer a GMF diagram with one table node and one group node holding another
 * table node, using DependencyDiagramEditor's outline edit part factory, then checks the tree
 * items. Each node's element is a bare EClass, and the items are expected to carry those names.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

class DependencyDiagramEditorTest {

	/**
	 * Makes a node whose semantic element is an EClass with the given name and whose view type is
	 * the given string.
	 */
	private static Node node(String name, String type) {
		Node node = NotationFactory.eINSTANCE.createNode();
		EClass element = EcoreFactory.eINSTANCE.createEClass();
		element.setName(name);
		node.setElement(element);
		node.setType(type);
		return node;
	}

	/** The editor's outline: the diagram's shapes by their objects' names, a group with the shapes it holds. */
	@Test
	void outlineShowsTheDiagramsObjectsAndGroups() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.insertChild(node("CUSTOMER", "Table"));
		// ViewType.GROUP marks this node as a group, whose child is expected to appear nested
		// under its item.
		Node group = node("SALES", ViewType.GROUP);
		group.insertChild(node("ORDERS", "Table"));
		diagram.insertChild(group);

		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer();
			viewer.createControl(shell);
			// The factory is taken from a new editor that is never initialised or given a control.
			viewer.setEditPartFactory(new DependencyDiagramEditor().getOutlineViewEditPartFactory());
			viewer.setContents(diagram);

			TreeItem[] items = ((Tree) viewer.getControl()).getItems();
			// Two top-level items in insertion order; the group holds its one nested table and the
			// plain table holds none.
			assertEquals(2, items.length);
			assertEquals("CUSTOMER", items[0].getText());
			assertEquals("SALES", items[1].getText());
			assertEquals(1, items[1].getItemCount());
			assertEquals("ORDERS", items[1].getItems()[0].getText());
			assertEquals(0, items[0].getItemCount());
		} finally {
			shell.dispose();
		}
	}
}
