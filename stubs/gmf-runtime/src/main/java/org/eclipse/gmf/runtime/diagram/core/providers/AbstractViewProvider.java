// Stand-in for org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider of the graphical
// modelling runtime (not served): a view provider that names, for a kind of diagram, node or edge, the
// class of the view factory that makes it (getDiagramViewClass, getNodeViewClass, getEdgeViewClass; none
// by default), and makes the view with a new instance of that factory.
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.view.factories.DiagramFactory;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractViewProvider extends AbstractProvider implements IViewProvider {

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	public boolean provides(IOperation operation) {
		if (operation instanceof CreateDiagramViewOperation) {
			CreateDiagramViewOperation op = (CreateDiagramViewOperation) operation;
			return getDiagramViewClass(op.getSemanticAdapter(), op.getSemanticHint()) != null;
		}
		if (operation instanceof CreateNodeViewOperation) {
			CreateNodeViewOperation op = (CreateNodeViewOperation) operation;
			return getNodeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
		}
		if (operation instanceof CreateEdgeViewOperation) {
			CreateEdgeViewOperation op = (CreateEdgeViewOperation) operation;
			return getEdgeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
		}
		return false;
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		Class factory = getDiagramViewClass(semanticAdapter, diagramKind);
		return factory == null ? null
				: ((DiagramFactory) instantiate(factory)).createDiagram(semanticAdapter, diagramKind, preferencesHint);
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		Class factory = getNodeViewClass(semanticAdapter, containerView, semanticHint);
		return factory == null ? null : (Node) ((ViewFactory) instantiate(factory)).createView(semanticAdapter,
				containerView, semanticHint, index, persisted, preferencesHint);
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		Class factory = getEdgeViewClass(semanticAdapter, containerView, semanticHint);
		return factory == null ? null : (Edge) ((ViewFactory) instantiate(factory)).createView(semanticAdapter,
				containerView, semanticHint, index, persisted, preferencesHint);
	}

	private static Object instantiate(Class factory) {
		try {
			return factory.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the view factory " + factory.getName(), e); //$NON-NLS-1$
		}
	}

	/** The semantic element of an adapter (null if it stands for none, or for a proxy). */
	protected org.eclipse.emf.ecore.EObject getSemanticElement(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		org.eclipse.emf.ecore.EObject element = (org.eclipse.emf.ecore.EObject) semanticAdapter.getAdapter(org.eclipse.emf.ecore.EObject.class);
		// A proxy element gives null in this stub; GMF's AbstractViewProvider instead tries to
		// resolve the proxy in the element's editing domain and returns the resolved object.
		return element == null || element.eIsProxy() ? null : element;
	}
}
