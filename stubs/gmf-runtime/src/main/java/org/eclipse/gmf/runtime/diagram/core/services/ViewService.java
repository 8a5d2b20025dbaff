// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.ViewService of the graphical modelling runtime
// (not served): makes notation diagrams, nodes and edges through the view providers that the plug-ins
// declare (extension point org.eclipse.gmf.runtime.viewProviders of this stand-in: <viewProvider class=".."> with
// <Priority name="Lowest|Low|Medium|High|Highest"/>), asking them in order of priority, highest first; the
// first that provides the view makes it. Null when none does.
package org.eclipse.gmf.runtime.diagram.core.services;


import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Wraps each diagram, node or edge request in a create-view operation and returns the result of
 * the first provider that provides it, or null. The single shared instance is made lazily under
 * the class lock. The static helpers wrap a non-null EObject in an EObjectAdapter and append at
 * index -1, persisted. The edge helper places the edge in the source's diagram and then sets its
 * ends, but only when a provider made one.
 */
public class ViewService extends Service {

	private static ViewService instance;

	protected ViewService() {
		super("org.eclipse.gmf.runtime.viewProviders"); //$NON-NLS-1$
	}

	public static synchronized ViewService getInstance() {
		if (instance == null) {
			instance = new ViewService();
		}
		return instance;
	}

	/** The result of the first provider that provides the operation; null if none. */
	protected Object execute(IOperation operation) {
		return executeUnique(operation);
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		return (Diagram) execute(new CreateDiagramViewOperation(semanticAdapter, diagramKind, preferencesHint));
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		return (Node) execute(new CreateNodeViewOperation(semanticAdapter, containerView, semanticHint, index,
				persisted, preferencesHint));
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			PreferencesHint preferencesHint) {
		return createNode(semanticAdapter, containerView, semanticHint, index, true, preferencesHint);
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		return (Edge) execute(new CreateEdgeViewOperation(semanticAdapter, containerView, semanticHint, index,
				persisted, preferencesHint));
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			PreferencesHint preferencesHint) {
		return createEdge(semanticAdapter, containerView, semanticHint, index, true, preferencesHint);
	}

	private static IAdaptable adapter(EObject element) {
		return element == null ? null : new EObjectAdapter(element);
	}

	public static Diagram createDiagram(String diagramKind, PreferencesHint preferencesHint) {
		return getInstance().createDiagram((IAdaptable) null, diagramKind, preferencesHint);
	}

	public static Diagram createDiagram(EObject context, String diagramKind, PreferencesHint preferencesHint) {
		return getInstance().createDiagram(adapter(context), diagramKind, preferencesHint);
	}

	public static Node createNode(View containerView, EObject element, String type, PreferencesHint preferencesHint) {
		return getInstance().createNode(adapter(element), containerView, type, -1, true, preferencesHint);
	}

	public static Node createNode(View containerView, String type, PreferencesHint preferencesHint) {
		return createNode(containerView, null, type, preferencesHint);
	}

	/** An edge of the diagram of the source between the source and the target. */
	public static Edge createEdge(View source, View target, EObject element, String type,
			PreferencesHint preferencesHint) {
		Edge edge = getInstance().createEdge(adapter(element), source.getDiagram(), type, -1, true, preferencesHint);
		if (edge != null) {
			edge.setSource(source);
			edge.setTarget(target);
		}
		return edge;
	}

	public static Edge createEdge(View source, View target, String type, PreferencesHint preferencesHint) {
		return createEdge(source, target, null, type, preferencesHint);
	}
}
