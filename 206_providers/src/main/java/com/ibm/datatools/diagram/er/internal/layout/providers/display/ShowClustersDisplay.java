/*
 * Holds cluster display support: a white colour and two fixed colour constants as packed integers,
 * a conversion of a node's device bounds to logical units, and a test of whether a cluster reads
 * as a view cluster.
 */
package com.ibm.datatools.diagram.er.internal.layout.providers.display;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;

import java.util.Iterator;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.NodeList;
import org.eclipse.draw2d.graph.Subgraph;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.swt.graphics.RGB;

public class ShowClustersDisplay {
	private static final Integer color = FigureUtilities.RGBToInteger(new RGB(255,255,255));

    private static final Integer viewColor = new Integer(0x9CA4E3);
    private static final Integer tableColor = new Integer(0xBFA898);
    
    private Rectangle getNodeMetrics(Node n) {
		Rectangle rLP= new Rectangle(n.x,n.y,n.width,n.height);
		MapModeUtil.getMapMode().DPtoLP(rLP);
		return rLP;
	}	
	
    /**
     * Scans members in order and decides on the first whose data is a base table or a view table.
     * A base table gives false and a view gives true; a cluster with neither also gives false.
     */
    private boolean hasViewCluster(Subgraph node) {
			Iterator iterator = node.members.iterator();
			while (iterator.hasNext()) {
				Node current = (Node) iterator.next();
				if (current.data != null && current.data instanceof ERBaseTableEditPart) {
					return false;
				} else {
					if (current.data != null && current.data instanceof ERViewTableEditPart) {
						return true;
					}
				}
			}
			return false;
    }

    public ShowClustersDisplay(GraphicalEditPart diagramEP,NodeList nodes) {
    }
}
