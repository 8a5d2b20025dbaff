/*
 * Draws a join sequence graph edge as a dashed one-pixel line in the registry's join sequence
 * connection color, with no decorations set here.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineConnection;

public class JoinSequenceGraphConnectionFigure extends PolylineConnection {
	
	public JoinSequenceGraphConnectionFigure()
	{
		this.setLineStyle(Graphics.LINE_DASH);
		this.setForegroundColor(ColorRegistry.getInstance().getColor(IUIConstant.DEFAULT_JOIN_SEQUENCE_GRAPH_CONNECTION_COLOR));
		this.setLineWidth(1);
	}
}
