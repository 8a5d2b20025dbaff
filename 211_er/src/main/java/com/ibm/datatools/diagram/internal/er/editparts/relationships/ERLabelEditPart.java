package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.VisibilityComponentEditPolicy;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.accessibility.AccessibleEvent;

/**
 * A label of a relationship (its name, a role name, its referential integrity): the texts of its
 * view's children, placed near the relationship's middle, or near the child's or the parent's end
 * for the labels of that end, at the offset kept on its view. Deleting it hides it.
 */
public abstract class ERLabelEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart {

	/** The default offsets of labels from their place on the relationship, by the labels' view type. */
	private static final Map snapBackPositions = new HashMap();

	public ERLabelEditPart(View view) {
		super(view);
	}

	/** Registers the offset a label of that view type takes while its view keeps none. */
	protected static void registerSnapBackPosition(String semanticType, Point offset) {
		snapBackPositions.put(semanticType, offset);
	}

	/** The label's kind: its view's type. */
	protected String getSemanticType() {
		return getNotationView().getType();
	}

	/** The label's texts as screen readers read them. */
	protected AccessibleEditPart getAccessibleEditPart() {
		if (accessibleEP == null) {
			accessibleEP = new AccessibleGraphicalEditPart() {
				public void getName(AccessibleEvent e) {
					e.result = getAccessibleText();
				}
			};
		}
		return accessibleEP;
	}

	/** The texts of the label's items, one after another. */
	protected String getAccessibleText() {
		StringBuffer text = new StringBuffer();
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof TextCompartmentEditPart) {
				text.append(((TextCompartmentEditPart) child).getLabelDelegate().getText());
			}
		}
		return text.toString();
	}

	protected IFigure createFigure() {
		Figure label = new Figure();
		label.setLayoutManager(new ToolbarLayout());
		return label;
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(org.eclipse.gef.EditPolicy.COMPONENT_ROLE, new VisibilityComponentEditPolicy());
	}

	/** Where along the relationship the label goes: the child's end, the parent's end, else its middle. */
	protected int getKeyPoint() {
		String type = getNotationView().getType();
		if (type != null && type.startsWith("Child.")) { //$NON-NLS-1$
			return ConnectionLocator.SOURCE;
		}
		if (type != null && type.startsWith("Parent.")) { //$NON-NLS-1$
			return ConnectionLocator.TARGET;
		}
		return ConnectionLocator.MIDDLE;
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		if (getParent() instanceof GraphicalEditPart && ((GraphicalEditPart) getParent()).getFigure() instanceof Connection) {
			Point offset = new Point();
			View view = getNotationView();
			if (view instanceof Node && ((Node) view).getLayoutConstraint() instanceof Location) {
				Location location = (Location) ((Node) view).getLayoutConstraint();
				offset.setLocation(location.getX(), location.getY());
			} else if (snapBackPositions.containsKey(getSemanticType())) {
				offset.setLocation((Point) snapBackPositions.get(getSemanticType()));
			}
			final Point at = offset;
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
					new ConnectionLocator((Connection) ((GraphicalEditPart) getParent()).getFigure(), getKeyPoint()) {
						protected Rectangle getNewBounds(org.eclipse.draw2d.geometry.Dimension size, Point center) {
							return super.getNewBounds(size, center.getTranslated(at));
						}
					});
		}
	}
}
