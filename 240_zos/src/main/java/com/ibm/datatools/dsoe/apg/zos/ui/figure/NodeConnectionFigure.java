/*
 * Draws one diagram edge as a four-point polyline running from the node point through the square
 * and stub points to the parent point, with an optional filled arrowhead triangle at the parent
 * end. Edge coordinates are multiplied by the current scale and truncated to ints. The
 * constructor, setScale and reverseNodeConnection rebuild both point lists and a cached bounds box
 * without the parent layer's offset. getBounds and paintFigure add the parent's dx/dy offset.
 * Mouse events on the figure are passed on to the parent layer by two inner listeners that
 * register themselves when created.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.model.impl.Edge;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.TransformUtilities;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class NodeConnectionFigure extends Figure
{
	NodeImpl nodeImpl;
	Edge edgeImpl = null;
	/**
	 * Holds points A to D in drawing order; every rebuild clears and refills it, so after a paint
	 * it holds offset-shifted points until the next rebuild.
	 */
	PointList linePlst = new PointList();
	/**
	 * Arrow triangle: the parent point, then the left and right arrow points; stays empty when
	 * either arrow point is null.
	 */
	PointList arrowPlst = new PointList();
	DiagramNodesLayer parentFigure;
	/**
	 * Scaled box of the line and arrow, grown by half the edge width, without the parent offset;
	 * it is never null once the constructor returns.
	 */
	Rectangle lineBounds = null; // Rectangle of edge related
	double scale = 1.0;
	public NodeConnectionFigure(Edge model, NodeImpl nodeImpl, DiagramNodesLayer parent)
	{
		this.edgeImpl = model;
		this.nodeImpl = nodeImpl;
		this.parentFigure = parent; 
		// Geometry is built only when the edge and all four line points exist; otherwise bounds
		// become an empty rectangle at the origin and scale keeps its default of 1.0, because the
		// parent's scale is read only inside this branch.
		if( edgeImpl != null &&
			edgeImpl.getPtParent() != null &&
			edgeImpl.getPtNode() != null &&
			edgeImpl.getPtStub() != null &&
			edgeImpl.getPtSquare() != null)
		{
			
			scale = parentFigure.getScale();
			// The cast truncates after scaling, e.g. ptNode (10, 7) at scale 1.5 gives (15, 10),
			// since 10.5 truncates to 10.
			linePlst.addPoint((int)( edgeImpl.getPtNode().x * scale) , (int)(edgeImpl.getPtNode().y * scale));			//A
			linePlst.addPoint((int)( edgeImpl.getPtSquare().x * scale) , (int)(edgeImpl.getPtSquare().y * scale));		//B
			linePlst.addPoint((int)( edgeImpl.getPtStub().x * scale) , (int)(edgeImpl.getPtStub().y * scale));		//C
			linePlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
			
			if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
				arrowPlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
				arrowPlst.addPoint((int)( edgeImpl.getPtLeftArrow().x * scale) , (int)(edgeImpl.getPtLeftArrow().y * scale));
				arrowPlst.addPoint((int)( edgeImpl.getPtRightArrow().x * scale) , (int)(edgeImpl.getPtRightArrow().y * scale));
			}
			lineBounds = linePlst.getBounds();
			if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
				lineBounds = lineBounds.union(arrowPlst.getBounds());
			}
			// Integer division halves the width, so width 3 grows each side by 1 and each
			// dimension by 2, leaving room for the stroke.
			lineBounds = lineBounds.getExpanded(edgeImpl.getWidth() /2, edgeImpl.getWidth() /2);
		}
		else{
			lineBounds = new Rectangle(0,0,0,0);
		}

		// Each listener adds itself to this figure in its own constructor, so no reference needs
		// to be kept here.
		new APGNodeConnectionFigureMouseMotionListener(this);
		new APGNodeConnectionFigureMouseListener(this);
		
	}
	/**
	 * Mirrors all six edge points across the horizontal line through the diagram's vertical centre
	 * and writes them back into the Edge model, which changes the model itself, then rebuilds the
	 * lists and bounds. There are no null checks here, so it expects the edge and its four line
	 * points to be present.
	 */
	public void reverseNodeConnection(){
		// Vertical centre of the diagram's bounding rectangle, e.g. y 100 and height 50 give an
		// axis of 125.
		int y_axis = parentFigure.diagramImpl.getBoundingRectangle().y + parentFigure.diagramImpl.getBoundingRectangle().height / 2;
		this.edgeImpl.setPtNode( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtNode(), y_axis) );
		this.edgeImpl.setPtSquare( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtSquare(), y_axis) );
		this.edgeImpl.setPtStub( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtStub(), y_axis) );
		this.edgeImpl.setPtParent( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtParent(), y_axis) );
		this.edgeImpl.setPtLeftArrow( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtLeftArrow(), y_axis) );
		this.edgeImpl.setPtRightArrow( TransformUtilities.reversePointAlongWithY_Axis(this.edgeImpl.getPtRightArrow(), y_axis) );

		linePlst.removeAllPoints();
		arrowPlst.removeAllPoints();
		
		linePlst.addPoint((int)( edgeImpl.getPtNode().x * scale) , (int)(edgeImpl.getPtNode().y * scale));			//A
		linePlst.addPoint((int)( edgeImpl.getPtSquare().x * scale) , (int)(edgeImpl.getPtSquare().y * scale));		//B
		linePlst.addPoint((int)( edgeImpl.getPtStub().x * scale) , (int)(edgeImpl.getPtStub().y  * scale));		//C
		linePlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
		
		// Bounds are taken from the line before the arrow is added; the union below gives the same
		// box as the constructor's order.
		lineBounds = linePlst.getBounds();
		
		if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
			arrowPlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
			arrowPlst.addPoint((int)( edgeImpl.getPtLeftArrow().x * scale) , (int)(edgeImpl.getPtLeftArrow().y * scale));
			arrowPlst.addPoint((int)( edgeImpl.getPtRightArrow().x * scale) , (int)(edgeImpl.getPtRightArrow().y * scale));
			lineBounds = lineBounds.union(arrowPlst.getBounds());
		}
		
		lineBounds = lineBounds.getExpanded(edgeImpl.getWidth() /2, edgeImpl.getWidth() /2);
		
		// Bounds and points have changed, so the figure is redrawn.
		repaint();
		
	}

	/**
	 * Stores the new scale before rebuilding, because the rebuild reads it; like
	 * reverseNodeConnection it does not check the edge points for null.
	 */
	public void setScale(double scale){
		this.scale = scale;

		linePlst.removeAllPoints();
		arrowPlst.removeAllPoints();
		
		linePlst.addPoint((int)( edgeImpl.getPtNode().x * scale) , (int)(edgeImpl.getPtNode().y * scale));			//A
		linePlst.addPoint((int)( edgeImpl.getPtSquare().x * scale) , (int)(edgeImpl.getPtSquare().y * scale));		//B
		linePlst.addPoint((int)( edgeImpl.getPtStub().x * scale) , (int)(edgeImpl.getPtStub().y * scale));		//C
		linePlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
		
		if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
			arrowPlst.addPoint((int)( edgeImpl.getPtParent().x * scale) , (int)(edgeImpl.getPtParent().y * scale));	//D
			arrowPlst.addPoint((int)( edgeImpl.getPtLeftArrow().x * scale) , (int)(edgeImpl.getPtLeftArrow().y * scale));
			arrowPlst.addPoint((int)( edgeImpl.getPtRightArrow().x * scale) , (int)(edgeImpl.getPtRightArrow().y * scale));
		}
		lineBounds = linePlst.getBounds();
		if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
			lineBounds = lineBounds.union(arrowPlst.getBounds());
		}
		lineBounds = lineBounds.getExpanded(edgeImpl.getWidth() /2, edgeImpl.getWidth() /2);
		repaint();
	}
	
	/**
	 * Builds a fresh rectangle on every call by shifting the cached box by the parent's current
	 * offset and stores it in the inherited bounds field. The hit and repaint area therefore
	 * follows the parent's offset without a rebuild.
	 */
	public Rectangle getBounds(){
		bounds = new Rectangle(lineBounds.x + parentFigure.getDx(), lineBounds.y + parentFigure.getDy() , lineBounds.width , lineBounds.height );
		return bounds;
	}
	
	public void paintFigure(Graphics graphics)
	{
		// Same guard as the constructor. Points are recomputed on every paint, with the offset
		// added after scaling so that the offset itself is never scaled.
		if( edgeImpl != null &&
			edgeImpl.getPtParent() != null &&
			edgeImpl.getPtNode() != null &&
			edgeImpl.getPtStub() != null &&
			edgeImpl.getPtSquare() != null)
		{
			linePlst.removeAllPoints();
			arrowPlst.removeAllPoints();
			
			linePlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtNode().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtNode().y * scale));			//A
			linePlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtSquare().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtSquare().y * scale));		//B
			linePlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtStub().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtStub().y * scale));		//C
			linePlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtParent().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtParent().y * scale));	//D
			
			if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
				arrowPlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtParent().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtParent().y * scale));	//D
				arrowPlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtLeftArrow().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtLeftArrow().y * scale));
				arrowPlst.addPoint(parentFigure.getDx() + (int)( edgeImpl.getPtRightArrow().x * scale) , parentFigure.getDy() + (int)(edgeImpl.getPtRightArrow().y * scale));
			}

			graphics.setForegroundColor(ColorManager.getColor(edgeImpl.getColor()));
			// The stroke width follows the scale, truncated and never below 1, e.g. 2.7 gives 2
			// and 0.5 gives 1.
			int lineWidth = (int)scale;
			if(lineWidth <=1) lineWidth = 1;
			graphics.setLineWidth(lineWidth);
			graphics.drawPolyline(linePlst);
			
			if(edgeImpl.getPtLeftArrow() != null && edgeImpl.getPtRightArrow() != null){
				// Filling uses the background colour, so it is set to the edge colour to match the
				// line.
				graphics.setBackgroundColor(ColorManager.getColor(edgeImpl.getColor()));
				graphics.fillPolygon(arrowPlst);
			}
		}
	}

	/**
	 * Passes each of the five motion events on to the parent layer's matching handler, so the
	 * layer decides how hover and drag behave over edges.
	 */
	class APGNodeConnectionFigureMouseMotionListener implements MouseMotionListener {
		public APGNodeConnectionFigureMouseMotionListener (NodeConnectionFigure fig)
		{
			fig.addMouseMotionListener(this);  
		}
		public void mouseDragged(MouseEvent me) 
		{
			parentFigure.handleMouseDragged(me);
		}
		public void mouseEntered(MouseEvent me) 
		{
			parentFigure.handleMouseEntered(me);
		}
		public void mouseExited(MouseEvent me) 
		{
			parentFigure.handleMouseExited(me);
		}
		public void mouseHover(MouseEvent me) 
		{
			parentFigure.handleMouseHover(me);
		}
		
		public void mouseMoved(MouseEvent me) 
		{
			parentFigure.handleMouseMoved(me);
		}
	}
	
	/**
	 * Passes press, release and double-click on to the parent layer; a double-click also prints a
	 * line to standard output first.
	 */
	class APGNodeConnectionFigureMouseListener implements MouseListener 
	{

		public APGNodeConnectionFigureMouseListener(NodeConnectionFigure figure) {
			figure.addMouseListener(this);
		}
		public void mousePressed(MouseEvent me) 
		{
			parentFigure.handleMousePressed(me);
		}
		
		public void mouseReleased(MouseEvent me) 
		{
			parentFigure.handleMouseReleased(me);
		}
		
		public void mouseDoubleClicked(MouseEvent me) 
		{
			System.out.println("mouseDoubleClicked in APGNodeConnectionFigure");
			parentFigure.handleMouseDoubleClicked(me);
		}
	}

}
