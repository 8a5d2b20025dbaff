/*
 * Checks which diagram editors PrintGlobalActionHandlerPolicy provides a print handler for. It
 * also checks that a ProjectExplorerPrintActionHelper bound to one diagram reports exactly that
 * diagram as opened. editorOf fakes an IDiagramWorkbenchPart through a proxy whose only answer is
 * getDiagram. printsFor wraps that part in a GetGlobalActionHandlerOperation and asks a new
 * policy.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.jupiter.api.Test;

/** Printing diagrams of the Data Project Explorer: which diagram editors print through it, and what it prints. */
class PrintGlobalActionHandlerPolicyTest {

	/**
	 * Every method but getDiagram answers null, so the policy can rely only on the part's type and
	 * its diagram.
	 */
	private static IWorkbenchPart editorOf(Diagram diagram) {
		return (IWorkbenchPart) Proxy.newProxyInstance(IDiagramWorkbenchPart.class.getClassLoader(),
				new Class<?>[] { IDiagramWorkbenchPart.class },
				(proxy, method, args) -> "getDiagram".equals(method.getName()) ? diagram : null); //$NON-NLS-1$
	}

	private static boolean printsFor(IWorkbenchPart part) {
		// The operation's context lambda returns part, so a null part stands for no active editor.
		return new PrintGlobalActionHandlerPolicy().provides(new GetGlobalActionHandlerOperation(() -> part));
	}

	private static DataDiagram dataDiagram(DataDiagramViewKind viewKind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setViewKind(viewKind);
		return diagram;
	}

	@Test
	void printsDiagramsOfTheProjectExplorerOnly() {
		assertTrue(printsFor(editorOf(dataDiagram(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL))));
		assertFalse(printsFor(editorOf(dataDiagram(DataDiagramViewKind.SERVER_EXPLORER_LITERAL))));
		// A dependency diagram is printed without any view kind being set on it.
		assertTrue(printsFor(editorOf(DatanotationFactory.eINSTANCE.createDependencyDiagram())));

		Diagram other = NotationFactory.eINSTANCE.createDiagram();
		assertFalse(printsFor(editorOf(other)));
		EAnnotation mark = EcoreFactory.eINSTANCE.createEAnnotation();
		// The annotation source alone marks a plain notation diagram as a project explorer
		// diagram; it carries no details.
		mark.setSource("ProjectExplorerDiagram"); //$NON-NLS-1$
		other.getEAnnotations().add(mark);
		assertTrue(printsFor(editorOf(other)), "a diagram the project explorer marked as its own");

		// A null part must give false rather than throw.
		assertFalse(printsFor(null), "no diagram editor");
	}

	@Test
	void aHelperBoundToADiagramPrintsThatDiagram() {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setName("Orders"); //$NON-NLS-1$

		// The helper returns a raw List whose entries are cast to IDiagram below.
		List opened = new ProjectExplorerPrintActionHelper(diagram).getOpenedDiagrams();

		assertEquals(1, opened.size());
		assertSame(diagram, ((IDiagram) opened.get(0)).getDiagram());
		assertEquals("Orders", ((IDiagram) opened.get(0)).getDisplayName()); //$NON-NLS-1$
	}
}
