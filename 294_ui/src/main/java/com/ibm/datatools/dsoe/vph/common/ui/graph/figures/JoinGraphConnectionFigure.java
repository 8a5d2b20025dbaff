/*
 * Draws a join graph edge as a solid one-pixel line in the registry's join graph connection color;
 * a directed edge gets an arrowhead at its target, an undirected one has no decoration at either
 * end.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.PointList;

public class JoinGraphConnectionFigure extends PolylineConnection {
	
	public JoinGraphConnectionFigure(boolean directed)
	{
		this.setLineStyle(Graphics.LINE_SOLID);
		this.setForegroundColor(ColorRegistry.getInstance().getColor(IUIConstant.DEFAULT_JOIN_GRAPH_CONNECTION_COLOR));
		this.setLineWidth(1);
		if(directed)
		{
			this.setSourceDecoration(null);
			this.setTargetDecoration(createTargetDecoration());
		}	
		else
		{
			this.setSourceDecoration(null);
			this.setTargetDecoration(null);	
		}	
	}

	private RotatableDecoration createTargetDecoration() {
		PolygonDecoration df = new PolygonDecoration();
		df.setForegroundColor(ColorRegistry.getInstance().getColor(IUIConstant.DEFAULT_JOIN_GRAPH_CONNECTION_COLOR));
		// Triangle template with its tip at the origin, which the decoration places at the
		// connection end; scaled by 3 its base points become (-6,-3) and (-6,3), a head 6 pixels
		// long and 6 wide.
		PointList pl = new PointList();
		pl.addPoint(0, 0);
		pl.addPoint(-2, -1);
		pl.addPoint(-2, 1);
		df.setTemplate(pl);
		df.setScale(3, 3);
		return df;
	}
}
