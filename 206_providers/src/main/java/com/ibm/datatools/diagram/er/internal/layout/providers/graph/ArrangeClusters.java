/*
 * Passes the starting corner and a fresh copy of the ordered cluster list to the shared
 * IBalanceOnGrid instance.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.graph;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.graph.DirectedGraph;

public class ArrangeClusters {
	
	public void arrange(DirectedGraph graph, List orderClustered, int minX,
			int minY) {

		IBalanceOnGrid.INSTANCE.execute(minX, minY, new ArrayList(orderClustered));
	}
}
