/*
 * Builds the layout for a tree of query blocks. Every query block reachable from the model is
 * collected breadth-first, each one becomes its own graph of layout nodes, and each graph is laid
 * out. All results go into one LayoutContext, which maps each laid-out block to its graph and each
 * model node to its layout node. Font heights are measured first because graph spacing reads them
 * from the context.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.impl.EdgeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.impl.GraphImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.impl.NodeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.impl.NodeSizeHandler;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.swt.graphics.Font;

public class JoinSequenceLayoutHelper{
	/**
	 * Returns null for a null model; otherwise it returns a new context, even when the model has
	 * no children.
	 */
	public static LayoutContext layout(IQueryBlock model)
	{
		if(model == null)
			return null;
	
		LayoutContext context = new LayoutContext();
		
		Font labelAFont = Utility.getLabelAFont();
		context.setLabelAFontHeight(FigureUtilities.getFontMetrics(labelAFont).getHeight());
		
		Font labelBFont = Utility.getLabelBFont();
		context.setLabelBFontHeight(FigureUtilities.getFontMetrics(labelBFont).getHeight());
		
		Font idFont = Utility.getIdFont();
		context.setIdFontHeight(FigureUtilities.getFontMetrics(idFont).getHeight());
		
		List<IQueryBlock> queryBlocks = new ArrayList<IQueryBlock>();
		List<IQueryBlock> pendingBlocks = new ArrayList<IQueryBlock>();
		pendingBlocks.add(model);
		// The inner queue walks a block's nodes only until it meets a nested block. That block is
		// queued for the outer loop instead of being descended into, so each block's subtree is
		// scanned once, as that block.
		while( !pendingBlocks.isEmpty()){
			IQueryBlock block = pendingBlocks.get(0);
			pendingBlocks.remove(0);
			queryBlocks.add(block);
			
			List<IJoinSequenceNode> pendingNodes = new ArrayList<IJoinSequenceNode>();
			pendingNodes.addAll(block.getChildren());
			while( !pendingNodes.isEmpty() ){
				IJoinSequenceNode node = pendingNodes.get(0);
				pendingNodes.remove(0);
				
				if( node instanceof IQueryBlock)
					pendingBlocks.add( (IQueryBlock) node );
				else
					pendingNodes.addAll( node.getChildren() );
			}			
		}
		int count = queryBlocks.size();
		// Runs in reverse order of discovery, so each nested block is laid out before its
		// container. Example: A holds B and B holds C; the list is A, B, C and layout runs C, B,
		// A.
		for(int i = count-1; i >= 0; i--){
			layout(queryBlocks.get(i), context);
		}
		return context;
	}
	
	private static void layout(IQueryBlock model, LayoutContext context)
	{
		if(model == null || context==null)
			return;
		
		GraphImpl graph = new GraphImpl();
	
		// A childless block gets a graph whose layout never runs, so its bounding rectangle stays
		// null.
		if( model.getChildren().size() == 0 ){
			context.getQbBoundingMap().put(model, graph);
			return;
		}
		
		context.getQbBoundingMap().put(model, graph);
		
		// Only the first child becomes the root; other children of the block are not placed in
		// this graph.
		IJoinSequenceNode rootModel = (IJoinSequenceNode) model.getChildren().get(0);
		
		// The two queues move in step: index 0 of each holds a model node and the layout node made
		// for it.
		List<IJoinSequenceNode> pendingModels = new ArrayList<IJoinSequenceNode>();
		List<INode> pendingNodeImpls = new ArrayList<INode>();
		
		NodeImpl diagramRoot = new NodeImpl();
		diagramRoot.setParent(null);
		diagramRoot.setEdge(null); //NULL for root node of graph
		
		pendingModels.add(rootModel);
		pendingNodeImpls.add(diagramRoot);
		
		graph.setRootNode(diagramRoot);
		
		while(!pendingModels.isEmpty()){
			IJoinSequenceNode node = pendingModels.get(0);
			NodeImpl nodeImpl = (NodeImpl)pendingNodeImpls.get(0);
			
			pendingModels.remove(0);
			pendingNodeImpls.remove(0);
		    			
			Size size = NodeSizeHandler.getNodeDimension( node, context);
			
			nodeImpl.setNodeDimension(size.getWidth(), size.getHeight());
			nodeImpl.setAlignment(Alignment.HL);
			nodeImpl.setData(node);
			nodeImpl.setParentGraph(graph);
			
			graph.getAllNodes().add(nodeImpl); //Add all nodes
			
			context.getNodeBoundingMap().put(node, nodeImpl);
						
			if(nodeImpl.getEdge() != null)
				graph.getAllEdges().add(nodeImpl.getEdge()); //Add all graphedge
			
			//A nested query block is laid out in its own graph, so its children are not added here
            if(node instanceof IQueryBlock)
				continue;
            
			List<IJoinSequenceNode> children = node.getChildren();
			if(children == null)
				continue;
			// Each child gets a fresh edge, so every node except the root adds one edge to the
			// graph's list.
			for(IJoinSequenceNode child : children){
				NodeImpl childImpl = new NodeImpl();
				childImpl.setParent(nodeImpl);
				childImpl.setEdge(new EdgeImpl());
				nodeImpl.addHmNode(childImpl);
				pendingModels.add(child);
				pendingNodeImpls.add(childImpl);
			}
		}
		
		graph.layout(context);
	}
}
