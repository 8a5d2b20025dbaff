// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.CompositeTopDownProvider of the graphical
// modelling runtime (not served): lays out shapes top-down (draw2d's directed graph layout, served 3.2):
// the nodes by the connections between them, each placed at the position the layout gives it. It provides
// the layouts asked with the hint "TOPDOWN" (or "DEFAULT").
package org.eclipse.gmf.runtime.diagram.ui.providers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.DirectedGraphLayout;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeOperation;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;

public class CompositeTopDownProvider extends AbstractLayoutEditPartProvider {

	public boolean provides(IOperation operation) {
		if (!(operation instanceof ILayoutNodeOperation)) {
			return false;
		}
		IAdaptable hint = ((ILayoutNodeOperation) operation).getLayoutHint();
		String type = hint == null ? null : (String) hint.getAdapter(String.class);
		return "TOPDOWN".equals(type) || "DEFAULT".equals(type); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The layout of the nodes: each at the place the directed graph layout gives it (not offset). */
	public Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint) {
		// The offsetFromBoundingBox and layoutHint arguments are ignored in this stub, so every
		// node is placed at the raw coordinates the directed graph layout gives. The runtime's
		// provider instead uses the offset flag to shift the layout relative to the existing
		// bounding box of the nodes.
		DirectedGraph graph = new DirectedGraph();
		final Map nodes = new HashMap();
		for (Iterator i = layoutNodes.iterator(); i.hasNext();) {
			ILayoutNode layoutNode = (ILayoutNode) i.next();
			org.eclipse.draw2d.graph.Node node = new org.eclipse.draw2d.graph.Node(layoutNode.getNode());
			node.width = layoutNode.getWidth();
			node.height = layoutNode.getHeight();
			graph.nodes.add(node);
			nodes.put(layoutNode.getNode(), node);
		}
		for (Iterator i = nodes.keySet().iterator(); i.hasNext();) {
			Node view = (Node) i.next();
			for (Iterator e = view.getSourceEdges().iterator(); e.hasNext();) {
				Object target = ((Edge) e.next()).getTarget();
				if (nodes.containsKey(target) && target != view) {
					graph.edges.add(new org.eclipse.draw2d.graph.Edge((org.eclipse.draw2d.graph.Node) nodes.get(view),
							(org.eclipse.draw2d.graph.Node) nodes.get(target)));
				}
			}
		}
		new DirectedGraphLayout().visit(graph);
		return new Runnable() {
			public void run() {
				for (Iterator i = nodes.entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry) i.next();
					Node view = (Node) entry.getKey();
					org.eclipse.draw2d.graph.Node node = (org.eclipse.draw2d.graph.Node) entry.getValue();
					Bounds bounds = view.getLayoutConstraint() instanceof Bounds ? (Bounds) view.getLayoutConstraint()
							: NotationFactory.eINSTANCE.createBounds();
					bounds.setX(node.x);
					bounds.setY(node.y);
					if (view.getLayoutConstraint() != bounds) {
						view.setLayoutConstraint(bounds);
					}
				}
			}
		};
	}

	public Command layoutEditParts(GraphicalEditPart containerEditPart, IAdaptable layoutHint) {
		return layoutEditParts(containerEditPart.getChildren(), layoutHint);
	}

	/** The command laying out the shapes of the edit parts, sized as their figures are. */
	public Command layoutEditParts(List selectedObjects, IAdaptable layoutHint) {
		List layoutNodes = new ArrayList();
		for (Iterator i = selectedObjects.iterator(); i.hasNext();) {
			Object part = i.next();
			if (part instanceof IGraphicalEditPart && ((IGraphicalEditPart) part).getNotationView() instanceof Node) {
				final Node node = (Node) ((IGraphicalEditPart) part).getNotationView();
				final Dimension size = ((IGraphicalEditPart) part).getFigure().getSize();
				layoutNodes.add(new ILayoutNode() {
					public Node getNode() {
						return node;
					}

					public int getWidth() {
						return size.width;
					}

					public int getHeight() {
						return size.height;
					}
				});
			}
		}
		if (layoutNodes.isEmpty()) {
			return null;
		}
		final Runnable layout = layoutLayoutNodes(layoutNodes, false, layoutHint);
		return new ICommandProxy(new AbstractTransactionalCommand(((IGraphicalEditPart) selectedObjects.get(0)).getEditingDomain(),
				"Arrange", Collections.EMPTY_LIST) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				layout.run();
				return CommandResult.newOKCommandResult();
			}
		});
	}
}
