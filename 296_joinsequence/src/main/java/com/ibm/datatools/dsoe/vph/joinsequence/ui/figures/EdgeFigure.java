/*
 * Draws one layout edge as a gray polyline plus a filled arrowhead polygon, both read from an
 * IEdge and multiplied by the edge's scale. The constructor caches the unscaled union of the line
 * and arrow point bounds. getBounds scales that box and pads it for the pen width, and paintFigure
 * applies the same scale, offset and padding to each point so the drawing lands inside those
 * bounds.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IEdge;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

public class EdgeFigure extends Figure {
	private IEdge model = null;
	private Rectangle lineBounds = null;
	
	public EdgeFigure(IEdge model){
		this.model = model;
		if(this.model == null){
			this.lineBounds = new Rectangle(0 ,0, 0, 0);
		}else{
			this.lineBounds = model.getLinePoints().getBounds();
			this.lineBounds = lineBounds.union(this.model.getArrowPoints().getBounds());
		}
	}
	
	public Rectangle getBounds(){
		double scale = this.model == null ? 1 : this.model.getScale();
		// Recomputed on every call from the cached box and the current scale, so a later scale
		// change shows up here. Example: box (10,20,30,40) at scale 2 gives (20,40,60,80);
		// expand(2,2) makes it (18,38,64,84); space 3 then gives width 67 and height 87.
		bounds =  new Rectangle(dx +  (int)(lineBounds.x * scale), dy + (int)(lineBounds.y * scale), (int)(lineBounds.width * scale), (int)(lineBounds.height * scale));
		// Scales below 1 truncate to 0, so the pen width and the padding never drop below one
		// pixel.
		int lineWidth = (int)scale == 0 ? 1 : (int)scale;
		int space = (int)(scale*1.5);
		space = space > 1 ? space : 1;
		bounds.expand(lineWidth, lineWidth);
		bounds.width = bounds.width + space;
		bounds.height = bounds.height + space;
		return bounds;
	}
	
	private int dx = 0;
	private int dy = 0;
	
	public void paintFigure(Graphics graphics) {
		double scale = this.model == null ? 1 : this.model.getScale();
		// Matched by popState on both exits, so the colors and line width set below stay out of
		// sibling figures.
		graphics.pushState();
		if (Utility.supportsAdvancedGraphics())
			graphics.setAntialias(SWT.ON);
		
		super.paintFigure(graphics);

		if(model == null){
			graphics.popState();
			return;
				
		}
		int lineWidth = (int)scale == 0 ? 1 : (int)scale;
		graphics.setForegroundColor(ColorConstants.gray);
		graphics.setBackgroundColor(ColorConstants.gray);
		graphics.setLineWidth(lineWidth);
		int space = (int)(scale*1.5);
		space = space > 1 ? space : 1;
		
		PointList pls1 = new PointList();
		PointList lst = model.getLinePoints();
		if(lst != null){
			int count = lst.size();
			for(int i=0; i<count; i++){
				Point p = (Point)lst.getPoint(i);
				pls1.addPoint(new Point(dx + (int)(p.x * scale) + space, dy + (int)(p.y * scale) + space));
				
			}
			graphics.drawPolyline(pls1);
		}
		
		PointList pls2 = new PointList();
		lst = model.getArrowPoints();
		if(lst != null){
			int count = lst.size();
			for(int i=0; i<count; i++){
				Point p = (Point)lst.getPoint(i);
				pls2.addPoint(new Point(dx + (int)(p.x * scale) + space, dy + (int)(p.y * scale) + space));
			}
			
			graphics.fillPolygon(pls2);
		}
		
		graphics.popState();
	}

}
