// Stand-in for the connection of a component realization on the UML modeller's component diagrams (another product,
// not served): a dashed line from the realized component to the realizing element, ending in a hollow triangle.
package com.ibm.xtools.uml.ui.diagrams.component.internal.editparts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class ComponentRealizationEditPart extends ConnectionNodeEditPart {

	public ComponentRealizationEditPart(View view) {
		super(view);
	}

	protected Connection createConnectionFigure() {
		PolylineConnection connection = new PolylineConnection();
		connection.setLineStyle(Graphics.LINE_DASH);
		PolygonDecoration triangle = new PolygonDecoration();
		triangle.setBackgroundColor(ColorConstants.white);
		connection.setTargetDecoration(triangle);
		return connection;
	}
}
