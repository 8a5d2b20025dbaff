package com.ibm.datatools.diagram.internal.er.editparts;

import com.ibm.datatools.diagram.internal.er.draw2d.NameNodeFigure;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This EditPart represents a name shape
 */
public class ERNameEditPart extends ShapeNodeEditPart {
	
	// Subclasses may override to supply a different border
	protected RectangularDropShadowLineBorder createBorder()
	{
		// The new border is stored in the field as well as returned, so calling createBorder
		// directly also replaces the border that getBorder hands out.
		border = new RectangularDropShadowLineBorder();
		
		return border;
	}
	
	private RectangularDropShadowLineBorder border = null;

	/**
	 * Return figure border.
	 */
	protected Border getBorder()
	{
		// The border is created once and shared, so setLineWidth changes the same border instance
		// that createNodeFigure put on the figure.
		if (border == null){
			border = createBorder();
		}
		return border;
	}	
	
	// create the appropriate node figure instance
	protected NodeFigure createNodeFigure() {
		NameNodeFigure figure = new NameNodeFigure();
		figure.setBorder(getBorder());
		return figure;
	}

    // sets the given border on the node figure
    protected void updateNodeFigureBorder(Border border)
    {
        getNodeFigure().setBorder(border);
    }

	
	// Intentionally does nothing.
	protected void refreshBorder()
	{
	}
	
    /**
     * Subclass can override.
     */
    protected void refreshShapeStyle()
    {
        refreshLineWidth();
    }
    
    protected void refreshVisuals()
    {
        super.refreshVisuals();
        // The shape style is refreshed after the superclass, so the line width is applied again on
        // every visual refresh.
        refreshShapeStyle();
    }
	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		
		// create selection and resize edit policies
		installEditPolicy( "PrimaryDrag Policy", new ResizableShapeEditPolicy()); //$NON-NLS-1$
		
		// provide our own ModelEdit Policy that allows dropping
		installEditPolicy( "SemanticPolicy", new ERSemanticEditPolicy()); //$NON-NLS-1$
		// provide our own ModelEdit Policy that allows editing in place
		installEditPolicy( "updateItemEditing", new ERContainerEditPolicy()); //$NON-NLS-1$
	}
	
    /**
     * @param view the view associated with this edit part
     */
	public ERNameEditPart(View view) {
		super(view);
	}

	/**
	 * Sets the line (border) width.  Only works with <code>LineBorder</code>.
	 * @param width the line width
	 */
	protected void setLineWidth(int width){
		// Negative widths fall back to 1 before conversion; zero is passed through unchanged.
		if (width < 0)
			width = 1;
		
		Border figureBorder = getBorder();
		// The width is in device pixels and is converted to logical units before it is compared,
		// e.g. under a himetric map mode 1 pixel becomes several units.
		int lineWidth = getMapMode().DPtoLP(width);
		// Borders that are not a LineBorder are left alone, and the figure is revalidated only
		// when the width actually changes, so equal widths cost no layout pass.
		if (figureBorder instanceof LineBorder && lineWidth != ((LineBorder)figureBorder).getWidth()){
			((LineBorder)figureBorder).setWidth(lineWidth);
			getFigure().revalidate();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart#handleNotificationEvent(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	protected void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		
		// Line width changes are handled here alone and are not passed to the superclass.
		if (StyleUtils.isLineWidthChange(event))
		{
	        refreshLineWidth();
		}			
		else
			super.handleNotificationEvent( event );
	}
}
