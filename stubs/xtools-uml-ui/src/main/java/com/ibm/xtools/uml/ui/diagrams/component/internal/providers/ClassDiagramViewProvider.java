// Stand-in for the view provider of UML class diagrams of the UML modeller (another product, not served): the
// diagram view of the UML class diagram kind ("Class"), on which UML data and storage diagrams are made; their
// shapes come from the providers of the diagrams' own plug-ins.
package com.ibm.xtools.uml.ui.diagrams.component.internal.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;

public class ClassDiagramViewProvider extends AbstractViewProvider {

	/** The diagram kind of UML class diagrams. */
	public static final String CLASS_DIAGRAM = "Class"; //$NON-NLS-1$

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return CLASS_DIAGRAM.equals(diagramKind) ? DiagramViewFactory.class : null;
	}
}
