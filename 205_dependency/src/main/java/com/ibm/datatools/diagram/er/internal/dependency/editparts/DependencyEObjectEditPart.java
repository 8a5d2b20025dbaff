package com.ibm.datatools.diagram.er.internal.dependency.editparts;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import com.ibm.datatools.diagram.internal.er.draw2d.NameNodeFigure;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.DropShadowBorder;
import org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The editpart of an object shown in the dependency diagram
 *
 */
public class DependencyEObjectEditPart extends ShapeNodeEditPart {
	
	/**
	 * Created lazily by getBorder and shared by the figure and setLineWidth, so a width change
	 * applies to the border that is actually drawn.
	 */
	private RectangularDropShadowLineBorder border = null;

	/**
	 * create a new border for the figure
	 * 
	 * @return a new border
	 */
	protected RectangularDropShadowLineBorder createBorder() {
		// Replaces the cached border, so createNodeFigure and setLineWidth from then on work with
		// this new instance.
		border = new RectangularDropShadowLineBorder();

		return border;
	}

	protected Border getBorder() {
		if (border == null)
			border = createBorder();
		return border;
	}

	/**
	 * create a node figure
	 * 
	 * @return the node figure
	 */
	protected NodeFigure createNodeFigure() {
		NodeFigure nodeFigure = new NameNodeFigure();
		nodeFigure.setBorder(getBorder());
		return nodeFigure;
	}

	protected void updateNodeFigureBorder(Border b) {
		getNodeFigure().setBorder(b);
	}

	/**
	 * Sets the border again on every shape style refresh and forces the drop shadow on, whatever
	 * the style says.
	 */
	protected void refreshBorder() {
		updateNodeFigureBorder(getBorder());

		Border b = getBorder();
		if (b instanceof DropShadowBorder)
			((DropShadowBorder) b).setShouldDrawDropShadow(true);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractGraphicalEditPart#refreshShapeStyle()
	 */
	protected void refreshShapeStyle() {
		refreshBorder();
	}

	/**
	 * Provide a resizable primary drag policy
	 * 
	 * @see AbstractGraphicalEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE,
				new ResizableShapeEditPolicy());

	}

	public DependencyEObjectEditPart(View view) {
		super(view);
	}

	/**
	 * With each notification, correctly handle the feature-specific changes.
	 */
	public void notifyChanged(Notification notification) {

		Object feature = notification.getFeature();
		// Line width notifications are kept from the superclass, which would otherwise refresh the
		// shape style; the border width is updated through setLineWidth instead.
		if (StyleUtils.isLineWidthChange(notification))
			refreshLineWidth();
		else
			super.notifyChanged(notification);

	}

	/**
	 * Set the border with the new width
	 * 
	 * @param w
	 *            new linewidth
	 */
	protected void setLineWidth(int w) {
		// A negative width becomes 1 device pixel and is then converted to logical units.
		if (w < 0) {
			w = 1;
		}
		int lw = getMapMode().DPtoLP(w);
		// Only a LineBorder carries a width; for any other border the call changes nothing.
		if (border instanceof LineBorder
				&& lw != ((LineBorder) border).getWidth())
			((LineBorder) border).setWidth(lw);
	}
	
}
