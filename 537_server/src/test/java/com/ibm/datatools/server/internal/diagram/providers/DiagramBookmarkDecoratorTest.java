/*
 * Checks which diagrams the bookmark decorator provider accepts. Each case inserts a node into a
 * diagram and hands the provider a decorator operation whose target adapts to that node. Data
 * diagrams are told apart by view kind, and plain notation diagrams by an annotation.
 */
package com.ibm.datatools.server.internal.diagram.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationFactory;

/** Bookmark icons go on the shapes of server explorer diagrams only. */
class DiagramBookmarkDecoratorTest {

	/** A shape of the diagram, as the decorator service hands it to the providers. */
	private static CreateDecoratorsOperation shapeOf(Diagram diagram) {
		Node node = NotationFactory.eINSTANCE.createNode();
		// The node is inserted so that it belongs to the diagram under test.
		diagram.insertChild(node);
		// The target answers getAdapter(View.class) with the node and every other call with null.
		IDecoratorTarget target = (IDecoratorTarget) Proxy.newProxyInstance(IDecoratorTarget.class.getClassLoader(),
				new Class<?>[] { IDecoratorTarget.class },
				(proxy, method, args) -> "getAdapter".equals(method.getName()) && args[0] == View.class ? node : null); //$NON-NLS-1$
		return new CreateDecoratorsOperation(target);
	}

	private static DataDiagram dataDiagram(DataDiagramViewKind kind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setViewKind(kind);
		return diagram;
	}

	@Test
	void decoratesServerExplorerDiagramsOnly() {
		DiagramBookmarkDecorator provider = new DiagramBookmarkDecorator();
		// A data diagram is accepted for the server explorer view kind and refused for the project
		// explorer one.
		assertTrue(provider.provides(shapeOf(dataDiagram(DataDiagramViewKind.SERVER_EXPLORER_LITERAL))));
		assertFalse(provider.provides(shapeOf(dataDiagram(DataDiagramViewKind.PROJECT_EXPLORER_LITERAL))));

		Diagram umlDiagram = NotationFactory.eINSTANCE.createDiagram();
		assertFalse(provider.provides(shapeOf(umlDiagram)));
		// A plain diagram is refused until it carries an annotation whose source is
		// ServerExplorerDiagram.
		EAnnotation marked = EcoreFactory.eINSTANCE.createEAnnotation();
		marked.setSource("ServerExplorerDiagram"); //$NON-NLS-1$
		umlDiagram.getEAnnotations().add(marked);
		assertTrue(provider.provides(shapeOf(umlDiagram)), "a diagram of another notation marked as a server explorer diagram"); //$NON-NLS-1$
	}
}
