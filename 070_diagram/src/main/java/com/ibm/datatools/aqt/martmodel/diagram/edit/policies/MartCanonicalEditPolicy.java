/*
 * The base CanonicalEditPolicy syncs the table nodes using getSemanticChildrenList, isOrphaned and
 * getFactoryHint from this class. refresh then runs refreshConnections, which syncs the reference
 * lines between those nodes. Lines are only drawn between node views that already exist, so the
 * nodes must be refreshed first.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.policies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramUpdater;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartLinkDescriptor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartNodeDescriptor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartVisualIDRegistry;

/**
 * Keeps the mart diagram in step with its mart: a node for each table, and a line for each reference
 * between the nodes of its parent and dependent tables; views of removed tables and references go.
 */
public class MartCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * The model elements of the node descriptors MartDiagramUpdater gives for this diagram view;
	 * the base class creates a view for each element that has none.
	 */
	protected List getSemanticChildrenList() {
		View viewObject = (View) getHost().getModel();
		List result = new LinkedList();
		for (Iterator it = MartDiagramUpdater.getMart_79SemanticChildren(viewObject).iterator(); it.hasNext();) {
			result.add(((MartNodeDescriptor) it.next()).getModelElement());
		}
		return result;
	}

	/** A table's node is made with its type, so the diagram's edit part that hears of it makes the table's part. */
	protected String getFactoryHint(IAdaptable elementAdapter) {
		// The hint is the type string of the visual ID the registry assigns to the element under
		// this diagram view.
		return MartVisualIDRegistry.getType(MartVisualIDRegistry.getNodeVisualID((View) getHost().getModel(),
				(EObject) elementAdapter.getAdapter(EObject.class)));
	}

	protected boolean isOrphaned(Collection semanticChildren, View view) {
		// Only plain table views (visual ID 1001, no Shortcut annotation) can be orphaned;
		// shortcuts and any other views stay even when their element is gone.
		if (view.getEAnnotation("Shortcut") == null && MartVisualIDRegistry.getVisualID(view) == 1001) { //$NON-NLS-1$
			return !semanticChildren.contains(view.getElement());
		}
		return false;
	}

	public void refresh() {
		// Nodes first, so that views for newly added tables exist before refreshConnections looks
		// up the line ends.
		super.refresh();
		refreshConnections();
	}

	/** Adds the lines of references that have none and removes those of references gone. */
	protected void refreshConnections() {
		View diagramView = (View) getHost().getModel();
		// Nothing is done unless the host is a Diagram with its element set.
		if (!(diagramView instanceof Diagram) || !diagramView.isSetElement()) {
			return;
		}
		Diagram diagram = (Diagram) diagramView;
		List links = MartDiagramUpdater.getMart_79ContainedLinks(diagram);
		// Node views by element; if two views share an element, the one listed last is used.
		Map<EObject, View> nodes = new HashMap<EObject, View>();
		for (Iterator it = diagram.getChildren().iterator(); it.hasNext();) {
			View node = (View) it.next();
			if (node.getElement() != null) {
				nodes.put(node.getElement(), node);
			}
		}
		List<EObject> linked = new ArrayList<EObject>();
		// A copy of the edge list, since removeEdge changes the live list during the loop.
		for (Iterator it = new ArrayList(diagram.getEdges()).iterator(); it.hasNext();) {
			Edge edge = (Edge) it.next();
			boolean known = false;
			for (Iterator l = links.iterator(); l.hasNext();) {
				MartLinkDescriptor link = (MartLinkDescriptor) l.next();
				// An edge is known when a descriptor has the same element and its visual ID, as a
				// string, equals the edge's type; for example, 3001 matches type "3001".
				if (link.getModelElement() == edge.getElement()
						&& String.valueOf(link.getVisualID()).equals(edge.getType())) {
					known = true;
				}
			}
			if (known) {
				linked.add(edge.getElement());
			} else if (MartVisualIDRegistry.getVisualID(edge) == 3001 || MartVisualIDRegistry.getVisualID(edge) == 3002) {
				diagram.removeEdge(edge);
			}
		}
		for (Iterator l = links.iterator(); l.hasNext();) {
			MartLinkDescriptor link = (MartLinkDescriptor) l.next();
			View source = nodes.get(link.getSource());
			View target = nodes.get(link.getDestination());
			// Skipped when either table has no node view, or when the reference already has a
			// known line.
			if (source == null || target == null || linked.contains(link.getModelElement())) {
				continue;
			}
			// Index -1 appends the edge, and true makes the new view persisted.
			Edge edge = ViewService.getInstance().createEdge(link.getSemanticAdapter(), diagram, link.getType(), -1, true,
					MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
			// createEdge can return null, for example when no view provider handles the type; the
			// ends are set only on a real edge.
			if (edge != null) {
				edge.setSource(source);
				edge.setTarget(target);
			}
		}
	}
}
