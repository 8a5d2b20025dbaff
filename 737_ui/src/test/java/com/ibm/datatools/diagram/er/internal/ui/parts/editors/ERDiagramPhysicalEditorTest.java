/*
 * Checks the physical diagram editor. The tests initialise it with a proxy site and an editor
 * input wrapping a data diagram. The first test creates its controls and checks the diagram, its
 * table's edit part and renaming. The second test checks that the editor is dirty when its model's
 * editor is.
 */
package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/** A physical data diagram opens in the physical diagram editor: its tables shown, the title renamed on request. */
class ERDiagramPhysicalEditorTest {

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

	/** The editor's site in the workbench page, as far as the editor asks it. */
	private static IEditorSite site() {
		// The proxy site answers getId with the editor id and false for boolean methods, to avoid
		// unboxing a null. Everything else returns null.
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "ERPhysicalDiagramEditor" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void showsThePhysicalDiagramItOpens() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		PersistentTable emp = ERDiagramEditPartsTest.table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		ERDiagramEditPartsTest.tableView(diagram, emp);

		ERDiagramPhysicalEditor editor = new ERDiagramPhysicalEditor();
		// init reads only the site and the input here. The diagram is then shown by
		// createPartControl below.
		editor.init(site(), new DataDiagramEditorInput(diagram));
		shell = new Shell(Display.getDefault());
		editor.createPartControl(shell);

		assertSame(diagram, editor.getDiagram());
		assertNotNull(editor.getDiagramEditPart());
		boolean tableShown = false;
		for (Object child : editor.getDiagramEditPart().getChildren()) {
			// The OR over all children means the order of edit parts does not matter: any child
			// resolving to EMP is enough.
			tableShown |= ((IGraphicalEditPart) child).resolveSemanticElement() == emp;
		}
		assertTrue(tableShown, "the diagram's table is shown"); //$NON-NLS-1$
		assertTrue(editor.getDiagramGraphicalViewer().getContents() instanceof EditPart);

		// setName is the IDataEditor rename. The test expects it to become the editor's part name.
		editor.setName("Sales tables"); //$NON-NLS-1$
		assertEquals("Sales tables", editor.getPartName()); //$NON-NLS-1$
	}

	@Test
	void aNewDiagramOfAModelNotSavedIsDirty() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		// the model's editor, dirty with the new diagram
		IEditorPart modelEditor = (IEditorPart) Proxy.newProxyInstance(IEditorPart.class.getClassLoader(), new Class<?>[] { IEditorPart.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
		((EditorService) IDataToolsUIServiceManager.INSTANCE.getEditorService()).registerEditor(modelEditor,
				EMFUtilities.getIFile(schema.eResource()));

		ERDiagramPhysicalEditor editor = new ERDiagramPhysicalEditor();
		editor.init(site(), new DataDiagramEditorInput(diagram));
		// Only init has run, with no controls created, so the dirty state must come from the
		// model's editor registered above.
		assertTrue(editor.isDirty(), "Save is offered while the new diagram's model is not saved"); //$NON-NLS-1$
	}
}
