/*
 * Builds a mart and its diagram in memory resources of one GMF editing domain and shows the
 * diagram through MartEditPartFactory in a viewer on a real shell. The popup bar edit policy of
 * the diagram edit part is then read: it must offer exactly one descriptor, for Table_1001, and
 * the create command from that descriptor must be executable. The shell is kept in a field so
 * close() disposes it after each test, failed ones included.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

/** The popup bar of a mart diagram (under Xvfb) offers a table, as the mart's modelling assistant says, with the command adding tables. */
class MartModelingAssistantProviderTest {

	/**
	 * Kept as a field so close() can dispose it even when an assertion ends the test early.
	 */
	private Shell shell;

	@BeforeAll
	static void platform() throws Exception {
		// The shared platform setup of the diagram tests runs once, before any test of this class.
		MartDiagramTest.platform();
	}

	@AfterEach
	void close() {
		// Null when the test stopped before it created the shell.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void thePopupBarOfAMartDiagramOffersATable() {
		TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		// The mart3 path keeps these URIs apart from those of the other tests' in-memory
		// resources.
		Resource model = new XMIResourceImpl(URI.createURI("mem:/mart3/default.mart")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		Mart mart = MartFactory.eINSTANCE.createMart();
		model.getContents().add(mart);
		// The diagram of kind Mart is built with the editor plugin's preferences hint and then
		// placed in its own resource of the same domain.
		Diagram diagram = ViewService.createDiagram(mart, "Mart", MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT); //$NON-NLS-1$
		Resource diagrams = new XMIResourceImpl(URI.createURI("mem:/mart3/default.mart_diagram")); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(diagrams);
		diagrams.getContents().add(diagram);
		shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
		viewer.createControl(shell);
		// The edit domain is given no editor part; the viewer, root part and factory are all the
		// popup bar needs.
		viewer.setEditDomain(new DiagramEditDomain(null));
		viewer.setRootEditPart(new DiagramRootEditPart());
		viewer.setEditPartFactory(new MartEditPartFactory());
		viewer.setContents(diagram);
		EditPart diagramPart = viewer.getContents();

		// A policy at this role that is not a PopupBarEditPolicy fails the cast; a missing one
		// fails on the next line.
		PopupBarEditPolicy popupBar = (PopupBarEditPolicy) diagramPart.getEditPolicy(EditPolicyRoles.POPUPBAR_ROLE);
		List<?> offered = popupBar.getPopupBarDescriptors();
		// Exactly one offer: a second descriptor of any type fails the test.
		assertEquals(1, offered.size());
		PopupBarEditPolicy.PopupBarDescriptor table = (PopupBarEditPolicy.PopupBarDescriptor) offered.get(0);
		// assertSame: the descriptor must hold the very Table element type instance from
		// MartElementTypes.
		assertSame(MartElementTypes.Table_1001, table.getElementType());

		// The command comes from the policy for this descriptor, not from the element type alone.
		Command command = popupBar.getCreateCommand(table);
		assertNotNull(command);
		// the table tool's command: it opens the Add Tables wizard of the mart
		assertTrue(command.canExecute());
	}
}
