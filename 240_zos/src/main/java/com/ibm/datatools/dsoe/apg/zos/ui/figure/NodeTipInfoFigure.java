package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGFontManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.swt.SWT;

public class NodeTipInfoFigure extends Figure {
	APGProperties properties;
	private Font infoFont; //node info font
	private int cx = 0, cy = 0;
	Rectangle viewRect;
	Label infoLabel = null;
	Point location = null;
	org.eclipse.draw2d.geometry.Rectangle nodeInfoBounds = null;
	DiagramNodesLayer diagramFig = null;
	NodeImpl nodeImpl;
	NodeInfoString nodeInfoString = null;
	org.eclipse.draw2d.geometry.Rectangle nodeFigureBounds;
	private static final int threeDOffset = 5;
	private boolean isThreeDView = false;
	
	
	/**
	 * The node's bounds are read once here, so later moves of the node figure are not seen by this
	 * tip.
	 */
	public NodeTipInfoFigure(NodeFigure nodeFigure, APGProperties properties, int cx, int cy,
			Rectangle viewRect, boolean isThreeDView, DiagramNodesLayer diagramFig) {
		
		this.nodeFigureBounds = nodeFigure.getBounds();
		this.properties = properties;
		this.cx = cx;
		this.cy = cy;
		this.viewRect = viewRect;
		this.nodeImpl = nodeFigure.getNodeImpl();
        this.isThreeDView = isThreeDView;
        this.diagramFig = diagramFig;
		
		//make it transparent
		setOpaque(false);
		//font for node info
		infoFont = properties.getNodeProperty().getInfoFont();						
		//stack layout for the info content
		setLayoutManager(new StackLayout());
		//add listeners to catch events on info fig
	    new APGNodeInfoFigureMouseListener(this);

	}
	
	/**
	 * Retrieves the location of the info figure.
	 */
	public Point getInfoFigureLocation(){
		return location;
	}
	
	@Override
	public org.eclipse.draw2d.geometry.Rectangle getBounds() {
		int V_Offset = 15;
		
		//create font for displaying node info
		
		int infoFontSize = Integer.parseInt(this.properties.getNodeProperty().getInfoFontSize());
		String infoFontStyleString = this.properties.getNodeProperty().getInfoFontStyle();
		int infoFontStyle = 0;
		
		if (infoFontStyleString.compareToIgnoreCase("bold") == 0) {
			infoFontStyle = SWT.BOLD;
		} else if (infoFontStyleString.compareToIgnoreCase("italic") == 0) {
			infoFontStyle = SWT.ITALIC;
		} else if (infoFontStyleString.compareToIgnoreCase("bold_italic") == 0) {
			infoFontStyle = SWT.ITALIC | SWT.BOLD;
		} else {
			infoFontStyle = SWT.NORMAL;
		}
		
		// Style matching is case-insensitive, and any unrecognised style gives SWT.NORMAL.
		// Integer.parseInt above throws NumberFormatException if the configured size is not a
		// whole number.
		org.eclipse.swt.graphics.Font infoFont = APGFontManager.getFont(this.properties.getNodeProperty().getInfoFontName(), infoFontSize, infoFontStyle);
		
		// NodeInfoString is created lazily, once, with the font current at that call. Later calls
		// only pass the new font to getBoundingRect.
		if (nodeInfoString == null) {
			nodeInfoString = new NodeInfoString(nodeImpl, this.properties,
					this.properties.getSTStrings(), infoFont);
		}

		org.eclipse.draw2d.geometry.Rectangle infoRect = nodeInfoString.getBoundingRect(infoFont);
		
		/*
		 * Positioning of info figure:
		 * If there is enough space on the EAST of the node, place the info
		 * figure there, otherwise on the WEST if it fits, else on the EAST anyway.
		 * If there is enough space below the node, place it below, otherwise
		 * above the node, or at the top of the view area.
		 */
		
		String cornerPosition = "";		
		double x = (double) nodeFigureBounds.x;
        double y = (double) (nodeFigureBounds.y + nodeFigureBounds.height);

		// Example: with the node at x=100 and width 50, info width 200, and a view from x=0 with
		// width 400, 350 < 400, so the tip goes east at x = 100 + 50 + 5 = 155.
		if ( ((nodeFigureBounds.x + nodeFigureBounds.width + infoRect.width) < (viewRect.x + viewRect.width)))   {
			/*
			 * If there is enough space (infoRect.width) on the EAST, then
			 * position the Node Info Rect towards EAST
			 */
			x += nodeFigureBounds.width + this.threeDOffset;
			cornerPosition += "W";
		} else if (( (nodeFigureBounds.x-infoRect.width) > 2) ) {
			x -= infoRect.width + this.threeDOffset;
			cornerPosition += "E";
		} else {
			/*
			 * It means there is no enough space on both EAST and WEST of the
			 * Node Figure.Position it towards EAST.
			 */
			x += nodeFigureBounds.width + this.threeDOffset;
			cornerPosition += "W";
		}
		
		// By default the tip's y is the node's bottom edge. The test compares against the view's
		// bottom, viewRect.y + viewRect.height.
		if ( (nodeFigureBounds.y + nodeFigureBounds.height + infoRect.height) > (viewRect.y + viewRect.height)) {
			/*
			 * Not enough space below the node: place the Node Info Rect
			 * above the node.
			 */
			if ( (nodeFigureBounds.y - infoRect.height) > 2) {
				   // Above the node, the tip is shifted down by threeDOffset, so it overlaps the
				   // node's top by 5 pixels.
				   y = nodeFigureBounds.y - infoRect.height + this.threeDOffset;
				   cornerPosition += "S";
			} else {
			   /*
				*  Not enough space above the node either: pin it to the top.
				*/
				cornerPosition += "S";
				// This is an absolute coordinate, not offset by viewRect.y.
				y = 3;
			}
		} else {
			cornerPosition += "N";
		}

		// getBounds is not a pure getter: each call also moves nodeInfoString and replaces
		// nodeInfoBounds.
		nodeInfoString.setBoundingRectLocation( (int) x, (int) y );
		nodeInfoBounds = new org.eclipse.draw2d.geometry.Rectangle((int) x, (int) y, infoRect.width, infoRect.height);

		// The two-letter code is the horizontal choice then the vertical choice. Corner codes are
		// EN=2, WN=1, ES=4, and WS falls to the last branch. paintFigure maps these to the same
		// numbers, so keep the two methods in step.
		if (cornerPosition.compareToIgnoreCase("EN") == 0) {
			nodeInfoString.setCornerPosition(2);
			if (isThreeDView) {
			    // For tips placed below the node ("N"), the bounds start V_Offset (15) pixels
			    // above y. The height grows by the same amount, so the bottom edge stays at y +
			    // height. The 3D view adds threeDOffset (5) to both width and height for the
			    // shadow.
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y - V_Offset, 
						infoRect.width + threeDOffset, 
						infoRect.height + V_Offset + threeDOffset );
			} else {
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y - V_Offset, 
						infoRect.width, 
						infoRect.height + V_Offset);
			}
		} else if (cornerPosition.compareToIgnoreCase("WN") == 0) {
			nodeInfoString.setCornerPosition(1);
			if (isThreeDView) {
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y - V_Offset, 
						infoRect.width + threeDOffset, 
						infoRect.height + V_Offset + threeDOffset );
			} else {
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y - V_Offset, 
						infoRect.width, 
						infoRect.height + V_Offset);
			}
		} else if (cornerPosition.compareToIgnoreCase("ES") == 0) {	
			nodeInfoString.setCornerPosition(4);	
			if (isThreeDView) {
			    // For tips placed above the node ("S"), the bounds start at y and extend V_Offset
			    // further down.
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y, 
						infoRect.width + threeDOffset, 
						infoRect.height + V_Offset + threeDOffset );
			} else {
			    this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y, 
						infoRect.width, 
						infoRect.height + V_Offset );
			}
		} else {
			if (isThreeDView) {
				this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y, 
						infoRect.width + threeDOffset, 
						infoRect.height + V_Offset + threeDOffset );
			} else {
				this.bounds = new org.eclipse.draw2d.geometry.Rectangle( (int) x, 
						(int) y, 
						infoRect.width, 
						infoRect.height + V_Offset );
			}
			
		}
		

		// The result is stored in the inherited bounds field as well as returned.
		return this.bounds;
	}
	
	@Override
	protected void paintFigure(Graphics g) {
		// From here on, paintFigure repeats the font and placement logic of getBounds. It must
		// give the same x, y and corner, or the drawn popup will not match the bounds that draw2d
		// uses for clipping and hit testing.
		super.paintFigure(g);
		
		//create font for displaying node info
		int infoFontSize = Integer.parseInt(this.properties.getNodeProperty().getInfoFontSize());
		String infoFontStyleString = this.properties.getNodeProperty().getInfoFontStyle();
		int infoFontStyle = 0;
		
		if (infoFontStyleString.compareToIgnoreCase("bold") == 0) {
			infoFontStyle = SWT.BOLD;
		} else if (infoFontStyleString.compareToIgnoreCase("italic") == 0) {
			infoFontStyle = SWT.ITALIC;
		} else if (infoFontStyleString.compareToIgnoreCase("bold_italic") == 0) {
			infoFontStyle = SWT.ITALIC | SWT.BOLD;
		} else {
			infoFontStyle = SWT.NORMAL;
		}
		
		org.eclipse.swt.graphics.Font infoFont = APGFontManager.getFont(this.properties.getNodeProperty().getInfoFontName(), infoFontSize, infoFontStyle);
		
		if (nodeInfoString == null) {
			nodeInfoString = new NodeInfoString(nodeImpl, this.properties,
					this.properties.getSTStrings(), infoFont);
		}

		org.eclipse.draw2d.geometry.Rectangle infoRect = nodeInfoString.getBoundingRect(infoFont);
		
		/*
		 * Positioning of info figure:
		 * If there is enough space on the EAST of the node, place the info
		 * figure there, otherwise on the WEST if it fits, else on the EAST anyway.
		 * If there is enough space below the node, place it below, otherwise
		 * above the node, or at the top of the view area.
		 */
		
		String cornerPosition = "";		
		double x = (double) nodeFigureBounds.x;
        double y = (double) (nodeFigureBounds.y + nodeFigureBounds.height);

		if ( ((nodeFigureBounds.x + nodeFigureBounds.width + infoRect.width) < (viewRect.x + viewRect.width)))   {
			/*
			 * If there is enough space (infoRect.width) on the EAST, then
			 * position the Node Info Rect towards EAST
			 */
			x += nodeFigureBounds.width + this.threeDOffset;
			cornerPosition += "W";
		} else if (( (nodeFigureBounds.x-infoRect.width) > 2) ) {
			x -= infoRect.width + this.threeDOffset;
			cornerPosition += "E";
		} else {
			/*
			 * It means there is no enough space on both EAST and WEST of the
			 * Node Figure.Position it towards EAST.
			 */
			x += nodeFigureBounds.width + this.threeDOffset;
			cornerPosition += "W";
		}
		
		if ( (nodeFigureBounds.y + nodeFigureBounds.height + infoRect.height) > (viewRect.y + viewRect.height)) {
			/*
			 * Not enough space below the node: place the Node Info Rect
			 * above the node.
			 */
			if ( (nodeFigureBounds.y - infoRect.height) > 2) {
				   y = nodeFigureBounds.y - infoRect.height + this.threeDOffset;
				   cornerPosition += "S";
			} else {
			   /*
				*  Not enough space above the node either: pin it to the top.
				*/
				cornerPosition += "S";
				y = 3;
			}
		} else {
			cornerPosition += "N";
		}
		
		if (cornerPosition.compareToIgnoreCase("EN") == 0) {
			nodeInfoString.setCornerPosition(2);
		} else if (cornerPosition.compareToIgnoreCase("WN") == 0) {
			nodeInfoString.setCornerPosition(1);
		} else if (cornerPosition.compareToIgnoreCase("ES") == 0) {	
			nodeInfoString.setCornerPosition(4);
		} else {
			nodeInfoString.setCornerPosition(3);
		}

		// The location is set again before drawing, because the popup is drawn at the rectangle
		// stored in nodeInfoString.
		nodeInfoString.setBoundingRectLocation( (int) x, (int) y );
		
		this.nodeInfoBounds = new org.eclipse.draw2d.geometry.Rectangle((int) x, (int) y, infoRect.width, infoRect.height);
		
		// This is a pale yellow fill (RGB 255, 255, 204). The 3D flag lets the popup draw its
		// offset shadow inside the extra threeDOffset space added in getBounds.
		nodeInfoString.displayInfoPopup(g, infoFont, ColorManager.getColor(255, 255, 204), isThreeDView );
		
	}
	
	/**
	 * Implements mouse motion listeners.
	 */
	class APGNodeInfoFigureMouseListener implements MouseMotionListener{
		/**
		 * The listener registers itself on the figure, and the caller keeps no reference to it.
		 */
		public APGNodeInfoFigureMouseListener(NodeTipInfoFigure fig){
			fig.addMouseMotionListener(this);
		}

		/**
		 * Mouse events over the tip are passed to the diagram layer, so that moving or dragging
		 * across the tip acts as it does over the diagram beneath it.
		 */
		public void mouseDragged(MouseEvent me) {
			diagramFig.handleMouseDragged(me);
		}

		public void mouseEntered(MouseEvent me) {
			diagramFig.handleMouseEntered(me);
		}

		public void mouseExited(MouseEvent me) {
			diagramFig.handleMouseExited(me);
		}

		public void mouseHover(MouseEvent me) {
			diagramFig.handleMouseHover(me);
		}

		public void mouseMoved(MouseEvent me) {
			diagramFig.handleMouseMoved(me);
		}
	
	}
	
}
