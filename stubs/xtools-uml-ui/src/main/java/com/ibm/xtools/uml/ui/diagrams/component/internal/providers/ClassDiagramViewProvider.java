// Stand-in for the view provider of UML class diagrams of the UML modeller (another product, not served): the
// diagram view of the UML class diagram kind ("Class"), on which UML data and storage diagrams are made, and the name
// label views ("Name") of shapes and the edges of components' realizations; the shapes themselves come from the providers of
// the diagrams' own plug-ins.
package com.ibm.xtools.uml.ui.diagrams.component.internal.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.ComponentRealization;

public class ClassDiagramViewProvider extends AbstractViewProvider {

	/** The diagram kind of UML class diagrams. */
	public static final String CLASS_DIAGRAM = "Class"; //$NON-NLS-1$

	/** The kind of a shape's name label. */
	public static final String NAME = "Name"; //$NON-NLS-1$

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return CLASS_DIAGRAM.equals(diagramKind) ? DiagramViewFactory.class : null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return NAME.equals(semanticHint) ? BasicNodeViewFactory.class : null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return getSemanticElement(semanticAdapter) instanceof ComponentRealization ? ConnectionViewFactory.class : null;
	}
}
