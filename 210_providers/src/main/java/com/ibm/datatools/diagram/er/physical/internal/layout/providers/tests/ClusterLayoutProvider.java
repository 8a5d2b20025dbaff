package com.ibm.datatools.diagram.er.physical.internal.layout.providers.tests;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.er.internal.layout.providers.clustering.AbstractClustering;
import com.ibm.datatools.diagram.er.internal.layout.providers.display.DiagramDisplay;
import com.ibm.datatools.diagram.er.physical.internal.layout.providers.clustering.PhysicalClustering;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.graph.CompoundDirectedGraphLayout;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.core.runtime.Assert;

/**
 * This class provides the cluster layout for data diagrams.
 * The layout builds a graph of nodes (+edges) with the clustering class, runs a
 * compound directed graph layout on it and, if display is enabled, returns the
 * command that updates the diagram.
 */
public class ClusterLayoutProvider extends AbstractLayoutEditPartProvider
{
    private boolean diagramDisplay = false;
	
	/**
	 * For testing 
	 */
	public ClusterLayoutProvider(boolean display)
	{
		diagramDisplay = display;
	}
	
	public boolean provides(IOperation operation) 
	{
		// Fails fast on a null operation, before getContainer is asked for the view.
		Assert.isNotNull(operation);
		View cview = getContainer(operation);

		// this is the provider when our editor is the active editor, i.e., we're in a data diagram.
		boolean rc = (cview instanceof DataDiagram) ? true : false; 
		// True only for data diagram containers.
		return rc;
	}
	
	/**
	 * Call the class that builds the Graph for layout. 
	 * <br>Send containerEditPart & selectedObjects to the clustering class.
 	 * @param containerEditPart the container of the elements.<br> 
	 * @param selectedObjects of the elements that should be layed out.
	 * @param layoutHint - IAdaptable
	 * @param selected - true when only the selected elements are laid out.
	 * @return Command for post processing. 
	 */
	private Command layoutEditParts(GraphicalEditPart containerEditPart, List selectedObjects, IAdaptable layoutHint, boolean selected) 
	{
		// A new builder per layout, so nodes from an earlier run cannot leak into this graph.
		AbstractClustering 	builder = new PhysicalClustering(diagramDisplay);
        DirectedGraph graph = builder.buildGraph(selectedObjects);
        
        CompoundDirectedGraphLayout directedLayout = new CompoundDirectedGraphLayout();
        // The layout writes the positions into the graph's own nodes and edges.
        directedLayout.visit(graph);
        
        // Without display the layout still runs, but an unexecutable command is returned, so the
        // diagram is never changed.
        if (false == diagramDisplay)
        	return UnexecutableCommand.INSTANCE;
        
        DiagramDisplay dDiags = new DiagramDisplay();
        // The selected flag tells the update whether to apply the layout to only the selected
        // parts or to the whole container.
        Command updatecommand = dDiags.update_diagram(containerEditPart, graph, selected, false);
        return updatecommand;
	}

	/** 
	 *  Does a layout (or possibly a re-layout) of all the elements in the container.
	 */
	public Command layoutEditParts(GraphicalEditPart containerEditPart, IAdaptable layoutHint)
	{
		List list = containerEditPart.getChildren();
		return layoutEditParts(containerEditPart, list, layoutHint, false);
	}
	
	/**
	 *  Does a layout (or possibly a re-layout) of only the selected elements.
	 */
    public Command layoutEditParts(List selectedObjects, IAdaptable layoutHint)
    {
	    // An empty selection returns null rather than a command, so callers must handle null.
	    if (selectedObjects.size() == 0)
		    return null;

	    // get a random element (the first) from the list of selected elements so we can find the parent/container.
	    GraphicalEditPart editPart = (GraphicalEditPart) selectedObjects.get(0);
	    // The container of the first selected part is used for all of them. Each element must be a
	    // GraphicalEditPart, or the cast throws.
	    GraphicalEditPart containerEditPart = (GraphicalEditPart) editPart.getParent();

	    return layoutEditParts(containerEditPart, selectedObjects, layoutHint,true);
    }	
}
