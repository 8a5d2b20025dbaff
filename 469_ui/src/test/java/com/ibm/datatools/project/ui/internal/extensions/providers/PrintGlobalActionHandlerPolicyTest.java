/*
 * Checks how the print action handler policy picks out data diagram editors. An editor stands in
 * as a proxy of a diagram workbench part that hands back one data diagram. The policy accepts the
 * editor while the diagram's view kind is the project explorer's, and refuses it once the view
 * kind is changed to the server explorer's. The project explorer print helper, built on that
 * diagram, lists it as its only opened diagram.
 */
package com.ibm.datatools.project.ui.internal.extensions.providers;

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

import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.jupiter.api.Test;

/** Printing a project explorer data diagram from its editor: the diagram it is bound to is what it prints. */
class PrintGlobalActionHandlerPolicyTest {

	@Test
	void aProjectExplorerDiagramIsPrintedByItsHelper() {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName("Sales"); //$NON-NLS-1$
		diagram.setViewKind(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
		// The proxy answers only getDiagram, with the diagram; every other method returns null.
		IWorkbenchPart editor = (IWorkbenchPart) Proxy.newProxyInstance(IDiagramWorkbenchPart.class.getClassLoader(),
				new Class<?>[] { IDiagramWorkbenchPart.class },
				(proxy, method, args) -> "getDiagram".equals(method.getName()) ? diagram : null); //$NON-NLS-1$
		PrintGlobalActionHandlerPolicy policy = new PrintGlobalActionHandlerPolicy();

		// The diagram's view kind alone decides the answer here: the editor and the diagram are
		// the same in both calls.
		assertTrue(policy.provides(new GetGlobalActionHandlerOperation(() -> editor)));
		diagram.setViewKind(DataDiagramViewKind.SERVER_EXPLORER_LITERAL);
		assertFalse(policy.provides(new GetGlobalActionHandlerOperation(() -> editor)));

		// The helper wraps the diagram in an explorer diagram node rather than returning it bare,
		// so the check unwraps it with getDiagram and compares identity.
		List opened = new ProjectExplorerPrintActionHelper(diagram).getOpenedDiagrams();
		assertEquals(1, opened.size());
		assertSame((Diagram) diagram, ((IDiagram) opened.get(0)).getDiagram());
	}
}
