package com.ibm.datatools.diagram.internal.er.editparts.relationships;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.AbsoluteBendpoint;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RelativeBendpoint;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.internal.figures.ConnectionLayerEx;
import org.eclipse.gmf.runtime.notation.Bendpoints;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The base of the relationships of an ER diagram (foreign keys, view dependencies, null element
 * relationships): a connection routed as its edge's routing style says (rectilinear, or oblique
 * through its bendpoints, by the routers of the diagram's connection layer) through the
 * bendpoints kept on its edge.
 */
public abstract class AbstractRelationshipEditPart extends ConnectionNodeEditPart {

	public AbstractRelationshipEditPart(View view) {
		super(view);
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshRouter();
		refreshBendpoints();
	}

	/** The router of the connection: tree or rectilinear when the edge's routing style asks, else oblique. */
	protected void refreshRouter() {
		LayerManager layers = getViewer() == null ? null : (LayerManager) getViewer().getEditPartRegistry().get(LayerManager.ID);
		IFigure layer = layers == null ? null : layers.getLayer(LayerConstants.CONNECTION_LAYER);
		if (layer instanceof ConnectionLayerEx) {
			ConnectionLayerEx connectionLayer = (ConnectionLayerEx) layer;
			RoutingStyle style = (RoutingStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getRoutingStyle());
			getConnectionFigure().setConnectionRouter(style != null && style.getRouting() == Routing.TREE_LITERAL
					? connectionLayer.getTreeRouter()
					: style != null && style.getRouting() == Routing.RECTILINEAR_LITERAL
							? connectionLayer.getRectilinearRouter() : connectionLayer.getObliqueRouter());
		}
	}

	/** The bendpoints of the connection, from those kept on the edge (relative to its ends). */
	protected void refreshBendpoints() {
		Bendpoints bendpoints = ((org.eclipse.gmf.runtime.notation.Edge) getNotationView()).getBendpoints();
		List constraint = new ArrayList();
		if (bendpoints instanceof RelativeBendpoints) {
			List points = ((RelativeBendpoints) bendpoints).getPoints();
			Connection connection = getConnectionFigure();
			for (int i = 0; i < points.size(); i++) {
				org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint p = (org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint) points
						.get(i);
				if ((i == 0 || i == points.size() - 1) && points.size() > 2) {
					continue;
				}
				RelativeBendpoint bendpoint = new RelativeBendpoint(connection);
				bendpoint.setRelativeDimensions(new Dimension(p.getSourceX(), p.getSourceY()),
						new Dimension(p.getTargetX(), p.getTargetY()));
				bendpoint.setWeight((i + 1) / ((float) points.size() + 1));
				constraint.add(bendpoint);
			}
		}
		getConnectionFigure().setRoutingConstraint(constraint);
	}

	/** The absolute bendpoints of points given in the connection's coordinates. */
	protected static List toBendpoints(List points) {
		List result = new ArrayList();
		for (Iterator i = points.iterator(); i.hasNext();) {
			result.add(new AbsoluteBendpoint((Point) i.next()));
		}
		return result;
	}
}
