/*
 * Positions figures by walking relationship connections down from the root table part. Leaf tables
 * take consecutive x slots from left to right. Each parent is placed at the midpoint between the
 * left edges of its first and last children, and each level sits 70 pixels below the one above.
 * The walk also records the furthest x and y reached; calculatePreferredSize returns these, so
 * they reflect the last layout pass and are never reset.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Lays out the table figures as a tree, starting at the diagram's root table;
 * parents are centred above their children.
 */
public class TreeLayout extends AbstractLayout {
	
	private int horizontalSpacing = 20;
	private int verticalSpacing = 20;

    private int maxChildXPosition = 0;
    private int maxChildYPosition = 0;
    /**
     * Next free x slot for a leaf; it is shared across the recursion so that leaves in different
     * branches do not overlap.
     */
    private int gridX = 0;
	
    DiagramEditPart diagramEditPart;
    
    public TreeLayout(DiagramEditPart diagramEditPart) {
        this.diagramEditPart = diagramEditPart;
    }
    
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		return new Dimension(maxChildXPosition, maxChildYPosition);
	}
	
	protected Dimension getChildSize(IFigure child, int wHint, int hHint) {
		return child.getPreferredSize(wHint, hHint);
	}
	
	public void layout(IFigure parent) {
		if (diagramEditPart.getRootTableEditPart() != null) {
		    // Restarting at 20 on each pass keeps repeated layouts from drifting right.
		    gridX = horizontalSpacing;
		    int gridY = verticalSpacing;
            layoutChildren(parent, diagramEditPart.getRootTableEditPart(), gridY); 
		}
	}
	
	private void layoutChildren(IFigure parent, TableEditPart part, int gridY) {
        Rectangle bounds = new Rectangle();
        bounds.width = part.getFigure().getPreferredSize().width;
        bounds.height = part.getFigure().getPreferredSize().height;
        bounds.y = gridY;
        
        // Children are the targets of this part's source connections; a part with none is treated
        // as a leaf.
        if (!part.getSourceConnections().isEmpty()) {
            int firstX = 0;
            int lastX = 0;
            for (int n=0; n < part.getSourceConnections().size(); n++) {
                RelationshipEditPart rel = (RelationshipEditPart) part.getSourceConnections().get(n);
                TableEditPart childPart = (TableEditPart) rel.getTarget();
                // Each child level is 50 + 20 = 70 pixels lower; for example, the root is at y=20,
                // its children at 90 and grandchildren at 160.
                layoutChildren(parent, childPart, gridY+50+verticalSpacing);
                
                // With a single child, both this test and the next match, so firstX equals lastX.
                if (n == 0) {
                    firstX = childPart.getFigure().getBounds().x;
                }
                
                if (n == part.getSourceConnections().size()-1) {
                    lastX = childPart.getFigure().getBounds().x;
                }
            }

            // Children are placed before their parent, so their x values are final here; for
            // example, firstX=20 and lastX=220 give x=120.
            bounds.x = firstX + (lastX-firstX)/2;
            setBoundsOfChild(parent, part.getFigure(), bounds);
           
        } else {
            // With leaves 100 pixels wide, the first leaf goes at x=20 and gridX becomes 140, so
            // the next leaf goes at x=140.
            bounds.x = gridX;
            setBoundsOfChild(parent,part.getFigure(), bounds);

            gridX = gridX + bounds.width + horizontalSpacing;
        }
        
        // Uses gridX, the next free slot, so the width includes the trailing spacing after the
        // last leaf.
        maxChildXPosition = Math.max(maxChildXPosition, gridX);
        // Records the y one level below this part's top, not the bottom of its figure.
        maxChildYPosition = Math.max(maxChildYPosition, gridY+50+verticalSpacing);
        
	}
	
	protected void setBoundsOfChild(IFigure parent, IFigure child, Rectangle bounds) {
		// Fills the shared static rectangle with the container's client area; it is read at once
		// because other code may reuse it.
		parent.getClientArea(Rectangle.SINGLETON);
		// Offsets the computed position by the client area origin, so the positions are relative
		// to the container's interior.
		bounds.translate(Rectangle.SINGLETON.x, Rectangle.SINGLETON.y);
		child.setBounds(bounds);
	}	
}
