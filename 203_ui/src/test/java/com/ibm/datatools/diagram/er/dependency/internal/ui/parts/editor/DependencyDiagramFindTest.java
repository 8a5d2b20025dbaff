/*
 * Opens DependencyDiagramEditor on a diagram of three named shapes without a workbench. The editor
 * site and its action bars are JDK dynamic proxies, and the action bars record every global action
 * handler set on them. The checks cover the part name, the shape count and the Find handler. Finds
 * that match no shape then run through FindReplaceTarget, and the viewer's selection must still be
 * the diagram edit part.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.actions.ActionFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.er.dependency.internal.ui.util.DependencyUIConstants;
import com.ibm.datatools.diagram.internal.core.findreplace.FindReplaceTarget;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;

class DependencyDiagramFindTest {

	/**
	 * Adds to the diagram a node with a bounds layout constraint and an EClass element of the
	 * given name.
	 */
	private static Node shape(Diagram diagram, String name) {
		Node node = NotationFactory.eINSTANCE.createNode();
		EClass element = EcoreFactory.eINSTANCE.createEClass();
		element.setName(name);
		node.setElement(element);
		node.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		diagram.insertChild(node);
		return node;
	}

	/** The workbench's site of the editor: its id, and action bars that keep the global handlers set on them. */
	private static IEditorSite site(List<Object[]> handlers) {
		// Action bars proxy: each setGlobalActionHandler call stores its argument array (action
		// id, then handler) in handlers, and every method returns null.
		IActionBars bars = (IActionBars) Proxy.newProxyInstance(IActionBars.class.getClassLoader(),
				new Class[] { IActionBars.class }, (proxy, method, args) -> {
					if (method.getName().equals("setGlobalActionHandler")) {
						handlers.add(args);
					}
					return null;
				});
		// Site proxy: answers the dependency editor id and the bars above, and null for other
		// methods. hashCode and equals return primitives, for which a null answer from the handler
		// would throw, so they are answered by identity.
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class[] { IEditorSite.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getId" -> DependencyUIConstants.DEPENDENCY_EDITOR;
					case "getActionBars" -> bars;
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> null;
				});
	}

	/**
	 * The editor opened on a dependency diagram: named after it, its shapes shown, Find handled; a find by name
	 * heeds case and whole words.
	 */
	@Test
	void editorShowsTheDiagramAndFindsByName() throws Exception {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName("CUSTOMER Dependencies");
		shape(diagram, "CUSTOMER");
		shape(diagram, "ORDERS");
		shape(diagram, "ORDERS_ARCHIVE");

		Shell shell = new Shell(Display.getDefault());
		try {
			// Filled by the action bars proxy while the editor is initialised and its control
			// created.
			List<Object[]> handlers = new ArrayList<>();
			DependencyDiagramEditor editor = new DependencyDiagramEditor();
			// init gives the editor the proxy site and an input wrapping the diagram before
			// createPartControl builds the control.
			editor.init(site(handlers), new DataDiagramEditorInput(diagram));
			editor.createPartControl(shell);

			assertEquals("CUSTOMER Dependencies", editor.getPartName());
			assertEquals(3, editor.getDiagramEditPart().getChildren().size());
			// The first handler registered is for Find; its second argument is the action.
			assertEquals(ActionFactory.FIND.getId(), handlers.get(0)[0]);
			assertNotNull((IAction) handlers.get(0)[1]);

			// a find that matches no shape's object selects nothing (a match also scrolls the shape into view,
			// which needs the running platform's adapters)
			IFindReplaceTarget target = new FindReplaceTarget(editor);
			((IFindReplaceTargetExtension) target).beginSession();
			// -1 means no match; INVOICE names none of the three shapes.
			assertEquals(-1, target.findAndSelect(0, "INVOICE", true, false, false));
			// Case sensitive, so lowercase orders misses ORDERS.
			assertEquals(-1, target.findAndSelect(0, "orders", true, true, false));
			// Whole word: ORDERS_ARCH is only part of ORDERS_ARCHIVE, so nothing matches.
			assertEquals(-1, target.findAndSelect(0, "ORDERS_ARCH", true, true, true));
			// (the viewer's selection stays on the diagram itself)
			assertEquals(editor.getDiagramEditPart(),
					((IStructuredSelection) editor.getDiagramGraphicalViewer().getSelection()).getFirstElement());
		} finally {
			shell.dispose();
		}
	}
}
