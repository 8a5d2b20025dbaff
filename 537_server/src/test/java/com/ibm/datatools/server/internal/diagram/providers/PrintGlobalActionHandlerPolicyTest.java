/*
 * Checks which diagram editors the print policy serves. Each case wraps a diagram in a proxy
 * diagram workbench part, hands it to the policy through a global action handler operation, and
 * reads provides.
 */
package com.ibm.datatools.server.internal.diagram.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationFactory;

import java.lang.reflect.Proxy;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.jupiter.api.Test;

/** Printing from the Data Source Explorer's diagrams: only its own diagrams print through it. */
class PrintGlobalActionHandlerPolicyTest {

	private static boolean printsFor(Diagram diagram) {
		// Only getDiagram is answered, with the diagram, which may be null; other calls get null.
		// The proxy implements IDiagramWorkbenchPart, which extends IWorkbenchPart, so the cast
		// holds.
		IWorkbenchPart editor = (IWorkbenchPart) Proxy.newProxyInstance(IDiagramWorkbenchPart.class.getClassLoader(),
				new Class<?>[] { IDiagramWorkbenchPart.class },
				(proxy, method, args) -> "getDiagram".equals(method.getName()) ? diagram : null); //$NON-NLS-1$
		return new PrintGlobalActionHandlerPolicy().provides(new GetGlobalActionHandlerOperation(() -> editor));
	}

	@Test
	void printsTheServerExplorersDiagramsOnly() {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setViewKind(DataDiagramViewKind.SERVER_EXPLORER_LITERAL);
		assertTrue(printsFor(diagram));
		// The same data diagram switched to the project explorer view kind is refused.
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
		assertFalse(printsFor(diagram));

		Diagram overview = NotationFactory.eINSTANCE.createDiagram();
		assertFalse(printsFor(overview));
		// A plain notation diagram becomes printable once it carries an annotation with source
		// ServerExplorerDiagram.
		EAnnotation mark = EcoreFactory.eINSTANCE.createEAnnotation();
		mark.setSource("ServerExplorerDiagram"); //$NON-NLS-1$
		overview.getEAnnotations().add(mark);
		assertTrue(printsFor(overview), "a diagram the server explorer marked as its own");
	}

	@Test
	void anEditorWithoutItsDiagramYetDoesNotPrintThroughIt() {
		// An editor whose getDiagram answers null is refused without an exception.
		assertFalse(printsFor(null));
	}
}
