package com.ibm.datatools.dimensional.diagram.logical.ui.editor;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.dimensional.ui.Activator;

/**
 * A logical dimensional diagram opens in the logical dimensional diagram editor (the diagram service's editor of its
 * kind); with dimensional modelling off for its model, the editor shows the plain data diagram icon.
 */
class DimensionalDiagramLogicalEditorTest {

	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
		// the dimensional UI plug-in (its image registry) outside the workbench, the data diagram icon registered in it
		if (Activator.getDefault() == null) {
			Field plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
			plugin.setAccessible(true);
			plugin.set(null, new Activator());
		}
		Display.getDefault();
		Activator.getDefault().getImageRegistry().put("icons/erdiagram.gif", ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void opensTheLogicalDimensionalDiagram() throws Exception {
		Schema schema = ERDiagramEditPartsTest.schema();
		final DataDiagram diagram = ERDiagramEditPartsTest.diagram(schema);
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				diagram.setKind(DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
			}
		});

		DimensionalDiagramLogicalEditor editor = new DimensionalDiagramLogicalEditor();
		editor.init((IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "DimensionalERLogicalDiagramEditor" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null), new DataDiagramEditorInput(diagram));
		shell = new Shell(Display.getDefault());
		editor.createPartControl(shell);

		assertSame(diagram, editor.getDiagram());
		assertSame(Activator.getDefault().getImageRegistry().get("icons/erdiagram.gif"), editor.getTitleImage()); //$NON-NLS-1$
	}
}
