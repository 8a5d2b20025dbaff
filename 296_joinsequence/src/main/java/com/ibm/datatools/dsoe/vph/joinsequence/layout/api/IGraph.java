/*
 * Contract for a laid-out graph: layout runs against a LayoutContext, then its bounds and its node
 * and edge lists are read.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public interface IGraph{
		
			public void layout(LayoutContext context);
			
			public Rectangle getBoundingRectangle();

			public List<INode> getAllNodes();
			
			public List<IEdge> getAllEdges();
}
