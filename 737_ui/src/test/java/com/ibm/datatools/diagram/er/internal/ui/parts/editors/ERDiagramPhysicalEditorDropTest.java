package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/** The physical diagram editor takes drops from the explorers through the drop listeners registered for it. */
class ERDiagramPhysicalEditorDropTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void theViewerTakesTheDropOfTheListenersRegisteredForTheEditor() throws Exception {
		IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "ERPhysicalDiagramEditor" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		ERDiagramPhysicalEditor editor = new ERDiagramPhysicalEditor();
		editor.init(site, new DataDiagramEditorInput(ERDiagramEditPartsTest.diagram(ERDiagramEditPartsTest.schema())));
		Shell shell = new Shell(Display.getDefault());
		try {
			editor.createPartControl(shell);
			// a local selection for the table listener (columns, indexes, triggers onto tables) and one for the
			// registered drop listener of the editor (tables and schemas onto the diagram)
			DropTarget target = (DropTarget) editor.getDiagramGraphicalViewer().getControl().getData("DropTarget"); //$NON-NLS-1$
			assertEquals(2, target.getTransfer().length);
		} finally {
			shell.dispose();
		}
	}
}
