/*
 * Holds one query block's layout nodes and edges under a single root, and computes the graph
 * bounds by laying out that root; getBoundingRectangle returns null until layout runs. The
 * displayed-node and displayed-edge queries walk down from the root breadth-first, skip children
 * hidden by collapse flags, and do not use the lists from getAllNodes and getAllEdges.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.impl;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IEdge;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IGraph;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.INode;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.Size;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class GraphImpl implements IGraph {
	private List<INode> nodes = null;
	private List<IEdge> edges = null;	
	private INode root = null;	
	private IQueryBlock data = null;
	private Rectangle bounds = null;
	
	public double getScale() {
		return scale;
	}
	
	private double scale = 1.0;
	
	public org.eclipse.draw2d.geometry.Rectangle getBoundingRectangle() {
		return bounds;
	}
	
	public GraphImpl(){
		nodes = new ArrayList<INode>();
		edges = new ArrayList<IEdge>();		
	}
	
	public INode getRootNode() {
		return root;
	}

	public void setRootNode(INode root) {
		this.root = root;
	}

	public IQueryBlock getModel() {
		return data;
	}
	
	public List<IEdge> getAllEdges()
	{
		return edges;
	}
	
	public List<INode> getAllNodes() {
		return nodes;
	}
	
	/**
	 * Builds a new list, because the local variable shadows the field. Taking entries from the
	 * front makes the walk breadth-first, with the root first.
	 */
	public List<INode> getDisplayedNodes() {	
		List<INode> nodes = new ArrayList<INode>();
		List<INode> stack = new ArrayList<INode>();
		
		if(root == null)
			return nodes;
		
		stack.add(root);
		while(!stack.isEmpty())
		{
			INode node = stack.get(0);
			stack.remove(0);

			if(node == null)
				continue;
			
			nodes.add(node);
			
			// A full or below collapse hides the horizontal children; a full or left collapse
			// hides the vertical ones.
			if(!node.isCollapsed() && !node.isBelowCollapsed()){
				List<INode> lst = node.getHNodes();
				int count = lst.size();
				for(int i=0; i<count; i++)
					stack.add(lst.get(i));
			}
			
			if(!node.isCollapsed() && !node.isLeftCollapsed()){
				List<INode> lst = node.getVNodes();
				int count = lst.size();
				for(int i=0; i<count; i++)
					stack.add(lst.get(i));
			}
		}
		
		return nodes;
	}
	
	/**
	 * Uses the same walk as getDisplayedNodes and keeps each visited node's non-null edge; the
	 * root built by the layout helper has no edge.
	 */
	public List<IEdge> getDisplayedEdges() {	
		List<IEdge> edges = new ArrayList<IEdge>();
		List<INode> stack = new ArrayList<INode>();		
		if(root == null)
			return edges;
		
		stack.add(root);
		while(!stack.isEmpty())
		{
			INode node = stack.get(0);
			stack.remove(0);

			if(node == null)
				continue;
			
			if(node.getEdge()!=null)
				edges.add(node.getEdge());
			
			if(!node.isCollapsed() && !node.isBelowCollapsed()){
				List<INode> lst = node.getHNodes();
				int count = lst.size();
				for(int i=0; i<count; i++)
					stack.add(lst.get(i));
			}
			
			if(!node.isCollapsed() && !node.isLeftCollapsed()){
				List<INode> lst = node.getVNodes();
				int count = lst.size();
				for(int i=0; i<count; i++)
					stack.add(lst.get(i));
			}
		}
		
		return edges;
	}

	
	public void layout(LayoutContext context){		
		// The spacing width is a third of the label A font height and the spacing height is the
		// full height, each at least 6. Example: height 18 gives 6 by 18 and puts the root at (6,
		// 9); height 0 gives 6 by 6.
		Size sizeOfSpacing = new Size(Math.max(context.getLabelAFontHeight()/3,6), Math.max(context.getLabelAFontHeight(),6));
		
		// With no root, the bounds are an empty rectangle at the origin.
		if(root == null){
			bounds = new Rectangle(0,0,0,0);
			return;
		}
		
		bounds = root.layout(new Point(sizeOfSpacing.getWidth(), sizeOfSpacing.getHeight()/2), new Size(0,0), sizeOfSpacing, context); 		
	}
}
