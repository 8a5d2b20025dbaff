/*
 * Opens a logical IE diagram in a real viewer and checks that the Add Entity command on its canvas
 * can execute. The package goes into a fresh resource in the data tools' resource set. The diagram
 * is stored in the package's Diagrams annotation, marked logical and in IE crow's foot notation. A
 * local subclass fixes the action's selection to the canvas and exposes its protected getCommand.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEDnDEditPolicyTest;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * Add > Entity on the canvas of a logical IE diagram can run: the entity is made by the IE element type's
 * command (making it reads the platform preferences, not served outside the workbench).
 */
class AddEntityActionTest {

	/**
	 * Kept in a field so that close can dispose of it after each test, whether the test passed or
	 * not.
	 */
	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		// Reuses IEDnDEditPolicyTest's platform set-up.
		IEDnDEditPolicyTest.platform();
	}

	@AfterEach
	void close() {
		// Null when the test failed before the shell was made.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void addEntityRunsOnTheCanvas() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		// The nanoTime suffix gives each run its own URI, so repeated runs do not add the same
		// resource address to the shared resource set twice.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		// The diagram sits under an annotation with the source Diagrams on the package.
		diagrams.setSource("Diagrams"); //$NON-NLS-1$
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
		diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		// The diagram type is the name of the IE notation literal, the same value as the notation
		// set above.
		diagram.setType(DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName());
		diagrams.getContents().add(diagram);
		pkg.getEAnnotations().add(diagrams);
		shell = new Shell(Display.getDefault());
		// The canvas is the viewer's contents edit part, which belongs to the diagram itself.
		final EditPart canvas = ERDiagramEditPartsTest.open(shell, diagram).getContents();

		// Subclassed to fix the selection to the canvas and to reach getCommand, which is
		// protected.
		class AddEntity extends AddEntityAction {
			AddEntity() {
				super((IWorkbenchPage) null);
			}

			protected List getSelectedObjects() {
				return Collections.singletonList(canvas);
			}

			Command command() {
				return getCommand();
			}
		}
		// The command is only checked for canExecute here, never executed.
		assertTrue(new AddEntity().command().canExecute());
	}
}
