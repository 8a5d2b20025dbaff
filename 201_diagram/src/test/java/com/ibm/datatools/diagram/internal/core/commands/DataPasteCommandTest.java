/*
 * Tests DataPasteCommand with a one-node diagram and clipboard data serialized from that node. The
 * diagram is set up first and added to a resource in the plug-in's resource set. The node is then
 * copied to a string with ClipboardUtil, and its bytes are wrapped as ICustomData for the command.
 * After execution the diagram must hold the original node and a distinct copy, shifted by
 * DiagramUtil.MAP10 on both axes.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pasting copied shapes into a data diagram: they are added to the diagram, moved 10 pixels right and down. */
class DataPasteCommandTest {

	@BeforeAll
	static void plugin() {
		// Creates the plug-in only when nothing has yet, because the test reaches the resource set
		// through DataToolsPlugin.getDefault().
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	@Test
	void pastedShapesAreAddedBesideTheCopied() throws Exception {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType("Table"); //$NON-NLS-1$
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		// These coordinates are the origin that the pasted copy's offset is checked against.
		bounds.setX(40);
		bounds.setY(60);
		node.setLayoutConstraint(bounds);
		diagram.insertChild(node);
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("platform:/resource/p/Sales.dbm")); //$NON-NLS-1$
		resource.getContents().add(diagram);
		// Registers the diagram's resource in the plug-in's resource set, so the diagram being
		// pasted into belongs to a resource there.
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);

		String copied = ClipboardUtil.copyElementsToString(Collections.singletonList(node), null, null);
		// The lambda implements ICustomData's single method, handing the command the serialized
		// node's bytes.
		ICustomData data = () -> copied.getBytes();
		DataPasteCommand paste = new DataPasteCommand(diagram, new ICustomData[] { data });
		paste.execute(null, null);

		CommandResult result = paste.getCommandResult();
		assertTrue(result.getStatus().isOK());
		// Two children means the original node plus exactly one pasted copy.
		assertEquals(2, diagram.getChildren().size());
		Node pasted = (Node) diagram.getChildren().get(1);
		assertNotSame(node, pasted);
		assertEquals("Table", pasted.getType()); //$NON-NLS-1$
		// For example, x must equal 40 + MAP10 and y must equal 60 + MAP10.
		assertEquals(40 + DiagramUtil.MAP10, ((Bounds) pasted.getLayoutConstraint()).getX());
		assertEquals(60 + DiagramUtil.MAP10, ((Bounds) pasted.getLayoutConstraint()).getY());
	}
}
