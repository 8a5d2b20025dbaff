/*
 * Opens a physical diagram of a schema in a graphical viewer inside a new shell. It asks the drag
 * and drop listener service for the drop listeners of "ERPhysicalDiagramEditor", using a context
 * that targets the viewer's contents at a fixed point. The local selection transfer is loaded with
 * a table, and the single ERDropListener is checked for support and its command executed. The test
 * expects the diagram's first child edit part to be a table edit part for that table.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.DragDropListenerService;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;

/** The drop from the explorers on the physical diagram editor: a table dragged onto a diagram is shown where it is dropped. */
class ERDnDTargetListenerTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void aTableDroppedOnThePhysicalEditorIsShownOnItsDiagram() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// The viewer needs a live shell; it is disposed in the finally block.
		Shell shell = new Shell(Display.getDefault());
		try {
			final DiagramGraphicalViewer viewer = ERDiagramEditPartsTest.open(shell, diagram);
			// The context points the drop at the diagram's contents edit part, at location (200,
			// 100).
			IDropListenerContext context = new IDropListenerContext() {
				public Object getCurrentTarget() {
					return viewer.getContents();
				}

				public Point getCurrentLocation() {
					return new Point(200, 100);
				}
			};
			// Exactly one listener is expected for this editor id, and it must be an
			// ERDropListener.
			IDropTargetListener[] listeners = DragDropListenerService.getInstance().getDropTargetListeners("ERPhysicalDiagramEditor", context); //$NON-NLS-1$
			assertEquals(1, listeners.length);
			ERDropListener listener = (ERDropListener) listeners[0];
			// The context is set on the listener before canSupport, which the test calls next.
			listener.setContext(context);
			// The dragged table is carried by the shared local selection transfer; it is reset to
			// null in the finally block, so no later test sees it.
			LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(emp));
			assertTrue(listener.canSupport());
			// The command runs directly with a progress monitor and no adaptable info.
			listener.getExecutableContext(null).execute(new NullProgressMonitor(), null);

			// The table shown by the drop is expected as the contents' first child, resolving back
			// to the table.
			EditPart shown = (EditPart) viewer.getContents().getChildren().get(0);
			assertTrue(shown instanceof ERBaseTableEditPart);
			assertEquals(emp, ((ERBaseTableEditPart) shown).resolveSemanticElement());
		} finally {
			LocalSelectionTransfer.getTransfer().setSelection(null);
			shell.dispose();
		}
	}
}
