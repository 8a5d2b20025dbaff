package com.ibm.datatools.diagram.er.internal.layout.providers.layout;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.display.DiagramDisplay;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.ArrangeClusters;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.edges.EdgePlacement;
import com.ibm.datatools.diagram.er.internal.layout.providers.graph.util.OrderClusters;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDiagramContainerEditPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.layout.IInternalLayoutRunnable;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Display;

/**
 * This class provides the implementation for the Data Tools layout.
 *
 */
public abstract class AbstractDataLayoutProvider extends AbstractLayoutEditPartProvider {
    private boolean diagramDisplay;

    /**
     * default constructor - lays out the entire Diagram
     */
    public AbstractDataLayoutProvider() {
        diagramDisplay = true;
    }

    /**
     * constructor with a boolean specifying whether this layout is for the diagram or for a selection within
     * the diagram 
     * 
     * @param diagramDisplay lay out entire diagram (true) or only a selected section (false)
     */
    public AbstractDataLayoutProvider(boolean diagramDisplay) {
    	this.diagramDisplay = diagramDisplay;
    }

    private List order(DirectedGraph graph) {
        /* let's order the nodes so we can lay them out */
        OrderClusters order = new OrderClusters();
        order.visit(graph);
        return  order.getOrderByDepth();
    }

    private void arrange(int minX, int minY, DirectedGraph graph, List order) {
    	ArrangeClusters arrange = new ArrangeClusters();
        arrange.arrange(graph, order, minX, minY);
    }
    
    private void routeEdges(DirectedGraph graph) {
        /* let's route the edges */
        EdgePlacement edgePlacement = new EdgePlacement();
        edgePlacement.execute(graph);
    }
    
    /**
     * remove the cluster annotation since we're finished with it
     * 
     * @param diagram from which the annotation will be removed
     * @param annotation to be removed
     */
    private void removeDrawClusterAnnotation(final Diagram diagram, final EAnnotation annotation) {
    	// The removal runs through the plug-in command manager rather than directly on the
    	// diagram, since it changes the notation model.
    	DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable () {
			public void run() {
		    	diagram.getEAnnotations().remove(annotation); 	
			}
		});
    }
    
    /**
     * tests if we have clusters on this diagram
     * 
     * @param diagramEP to be tested
     * @return true or false
     */
    private boolean drawClusters(DiagramEditPart diagramEP) {
    	Diagram diagram = ((View)diagramEP.getDiagramView()).getDiagram();
    	EAnnotation ea = diagram.getEAnnotation("cluster_annotation"); //$NON-NLS-1$
    	if (ea != null) // remove cluster annotation since we're finished with it.
    		removeDrawClusterAnnotation(diagram, ea);
    	
    	// The annotation is read before it is removed, so this still reports true on the call that
    	// removes it; a second call on the same diagram returns false.
    	if (ea != null)
    		return true;
    	else
    		return false;
    }
    
    /**
     * returns the clustering appropriate for a diagram or a selection within the diagram
     * 
     * @param diagramDisplay false if a selection, true if entire diagram
     * 
     * @see com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering
     * @return clustering to use
     */
    protected abstract AbstractClustering getClustering(boolean diagramDisplay);
    
    /**
     * returns the command to do the layout
     * 
     * @param containerEditPart where the selection resides
     * @param selectedObjects to be laid out
     * @param layoutHint appropriate adaptable
     * @param selected true if a selection is chosen, false otherwise
     * @return command to do the layout
     */
	private Command layoutEditParts(GraphicalEditPart containerEditPart, List selectedObjects, IAdaptable layoutHint, boolean selected) {
		AbstractClustering builder = getClustering(diagramDisplay);
		DirectedGraph graph = builder.buildGraph(selectedObjects);
		
		// The layout starts at the smallest x and y found while building the graph, so the
		// arranged result stays anchored where the elements already were.
		int minX = builder.getMinX();
		int minY = builder.getMinY();

		// Ordering must finish before arranging, because the arrangement places clusters by the
		// depth order it is given.
		arrange(minX, minY, graph, order(graph));
        
        // there is some cleanup that is still required on the Edges, so let's finish that
        routeEdges(graph);
    	
        // When laying out only a selection, the computed graph is never applied; an unexecutable
        // command is returned, so the layout has no effect on the diagram.
        if (!diagramDisplay) {
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                }
            });
            return UnexecutableCommand.INSTANCE;
       }
        // update the diagram elements so they reflect these changes. 
        return new DiagramDisplay().update_diagram(containerEditPart, graph, selected, drawClusters((DiagramEditPart) containerEditPart));
	}

	/**
	 * return the diagram type for this layout provider
	 * 
	 * @return the diagram type for this diagram layout provider
	 */
	protected abstract DataDiagramKind getDiagramKind();
	
	/**
	 * Method is called when a layout is being applied to a diagram.
	 */
	@Override
	public Command layoutEditParts(GraphicalEditPart containerEditPart, IAdaptable layoutHint) {
        // The whole container is laid out with all its children, passed as an unselected layout.
        return layoutEditParts(containerEditPart, containerEditPart.getChildren(), layoutHint, false);
    }

	/**
	 * This method is only called if edits to specific diagram elements are being applied.
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider#layoutEditParts(java.util.List, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	public Command layoutEditParts(List selectedObjects, IAdaptable layoutHint) {
        // An empty selection gives no command at all, not an unexecutable one, so callers must
        // handle null.
        if (selectedObjects.size() == 0){
            return null;
        }
   
        // Only the first selected edit part decides the container for the whole selection.
        GraphicalEditPart ep = (GraphicalEditPart) selectedObjects.get(0);
        GraphicalEditPart container = (GraphicalEditPart) ep.getParent();
        // If we have the selected connections and the parent of the connection is not 
        // the diagram edit part, then get top level container of the connections
        if (!(container instanceof DiagramEditPart)) {
        	if (ep instanceof ConnectionEditPart) {
	    	   container = (GraphicalEditPart) ((ConnectionEditPart)ep).getSource().getParent();
        	}
    	}    			
    	return layoutEditParts(container, selectedObjects, layoutHint, true);
	}

	/**
	 * Lays out the edit parts registered for the given layout nodes, either as a selection
	 * or as the whole diagram.
	 */
    public Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint) {
    	// The layout hint must adapt to a graphical edit part; its viewer's registry maps views to
    	// edit parts.
    	IGraphicalEditPart gep = (IGraphicalEditPart)layoutHint.getAdapter(IGraphicalEditPart.class);
		List editparts = new ArrayList(layoutNodes.size());
		Assert.isNotNull(gep, "The Graphical EditPart is null");
		Map registry = gep.getViewer().getEditPartRegistry();
		for (Iterator nodes = layoutNodes.listIterator(); nodes.hasNext();) {
			ILayoutNode layoutNode = (ILayoutNode) nodes.next();
			// Edge layout nodes carry a connection, not a node view, so their edit part is looked
			// up by the edge.
			if (layoutNode instanceof ERDiagramContainerEditPolicy.EdgeLayoutNode) {
				editparts.add(registry.get(((ERDiagramContainerEditPolicy.EdgeLayoutNode) layoutNode).getEdge()));
				continue;
			}
			Node view = layoutNode.getNode();
			// Views with no registered edit part add null to the list.
			editparts.add(registry.get(view));
		}
		// Offsetting from the bounding box is treated as a selection layout; otherwise the whole
		// container of the hint's edit part is laid out, and the collected edit parts are not
		// used.
		if (offsetFromBoundingBox) {
			final Command cmdSelect = layoutEditParts(editparts, layoutHint);
			return new IInternalLayoutRunnable() {
				public void run() {
					// The command is built here before the runnable runs, so the layout is
					// computed eagerly and run merely executes it.
					cmdSelect.execute();
				}
				public Command getCommand() {
					return cmdSelect;
				}
			};			
		}
		final Command cmdDiag = layoutEditParts(gep, layoutHint);
		return new IInternalLayoutRunnable() {
			public void run() {
				cmdDiag.execute();
			}
			public Command getCommand() {
				return cmdDiag;
			}
		};
    }

    /**
     * returns the container view of the first layout node of the operation
     * 
     * @param operation to be checked
     * @return null or the container view
     */
    protected View getContainer(IOperation operation) {
    	View container = null;
        if (operation instanceof ILayoutNodeOperation) {
            // Only the first layout node is examined; its container stands for the whole
            // operation, and an empty node list yields null.
            for (Iterator nodes = ((ILayoutNodeOperation) operation).getLayoutNodes().listIterator(); nodes.hasNext();) {
            	ILayoutNode layoutNode = (ILayoutNode) nodes.next();
            	Node node = ((ILayoutNode)layoutNode).getNode();
        		container = ViewUtil.getContainerView(node);
        		break;
            }
            return container;
        }
        return null;
    }
    
	/* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
     */
    public boolean provides(IOperation operation) {
        Assert.isNotNull(operation);
        View cview = getContainer(operation);
        // The provider answers only for data diagrams whose kind matches the subclass's kind; any
        // other container, or none, is declined.
        if (cview instanceof DataDiagram) {
            return ((DataDiagram) cview).getKind() == this.getDiagramKind();
        }    
        return false;
    }
}
