package com.ibm.datatools.diagram.internal.er.draw2d.feedback;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;
import org.eclipse.swt.graphics.Color;

/**
 * Feedback connection shown while a master connection is being moved.
 */
public class ERFeedbackConnection extends ERPolylineConnection {

	private ERPolylineConnection master = null;
	private PointList newPointsList;
	private boolean bypass = false;
	private boolean isSource;
	private Point moveDelta;

	/**
	 * Method byPass.
	 */
	private void byPass() {
		this.bypass = true;
	}

	/**
	 * Hidden segments are drawn in red here, whereas the base class skips them.
	 */
	protected void outlinePoints(Graphics g, ERPolylineConnection.DisplayPoints points) {
		if (points.isVisible())
			g.drawPolyline(points.getPoints());
		else {
			Color temp = g.getForegroundColor();
			g.setForegroundColor(ColorConstants.red);
			g.drawPolyline(points.getPoints());
			g.setForegroundColor(temp);
		}
	}

	public ERFeedbackConnection() {
		super();
		// The dotted dark-gray line sets the feedback apart from the master connection.
		setLineStyle(Graphics.LINE_DOT);
		setForegroundColor(ColorConstants.darkGray);
	}

	/**
	 * Creates an instance with the given connection as the master.
	 * @param conn Master connection.
	 */
	public ERFeedbackConnection(Connection conn, IFigure newFigure, IFigure hostFigure) {
		
		this();
		// The connection must be an ERPolylineConnection, or this cast throws.
		this.master = (ERPolylineConnection) conn;
		setPoints(master.getPoints());
		// The end owned by hostFigure follows newFigure, and the other end keeps the master's
		// anchor. If hostFigure owns neither end, the target end is the one replaced.
		this.isSource = master.getSourceAnchor().getOwner().equals(hostFigure);
		setSourceAnchor( isSource ? new SlidableAnchor(newFigure) : master.getSourceAnchor());		
		setTargetAnchor(!isSource ? new SlidableAnchor(newFigure) : master.getTargetAnchor());
		// route the feedback connection the same way as the master connection
		if (master instanceof ERPolylineConnection) {
			setSmoothness(((PolylineConnectionEx) master).getSmoothness());
			setRoutingStyles(((PolylineConnectionEx) master).isClosestDistanceRouting(), ((PolylineConnectionEx) master).isAvoidObstacleRouting());
		}
		ConnectionRouter masterRouter = master.getConnectionRouter();
		setConnectionRouter(masterRouter);
	}
	
	/**
	 * Returns the master connection.
	 * @return The master connection.
	 */
	public ERPolylineConnection getMasterConnection() {
		return this.master;
	}

	/**
	 * Set the gesture's last heard points.
	 * @param newPointsList Last heard collision points list.
	 */
	public void setNewPoints(PointList newPointsList) {
		this.newPointsList = newPointsList;
	}

	/**
	 * Return the points list heard during the gesture.
	 * @return The list of points heard.
	 */
	public PointList getNewPoints() {
		return this.newPointsList;
	}

	public Point getSourceReferencePoint() {
		Point ptRef1 = master.getSourceAnchor().getReferencePoint();
		// The point is converted in place into the master's coordinate space, not into this
		// figure's.
		master.translateToRelative(ptRef1);
		return ptRef1;
	}

	public Point getTargetReferencePoint() {
		Point ptRef2 = master.getTargetAnchor().getReferencePoint();
		master.translateToRelative(ptRef2);
		return ptRef2;
	}

	/**
	 * Method updateOtherAnchor.  Updates the non-moving anchor when the moving anchor dongle is accepted.
	 * @param newFigure
	 */
	public void updateOtherAnchor(IFigure newFigure) {
		// After this call both ends are anchored on newFigure. The bypass flag is set and never
		// cleared.
		if (isSource)
			setTargetAnchor(new SlidableAnchor(newFigure));
		else
			setSourceAnchor(new SlidableAnchor(newFigure));
		this.byPass();
	}

	/**
	 * Method shouldByPass.
	 * @return boolean if byPass
	 */
	public boolean shouldByPass() {
		return bypass;
	}

	/**
	 * Method setMoveDelta.
	 * @param delta
	 */
	public void setMoveDelta(Point delta) {
		this.moveDelta = delta;
	}

	/**
	 * Method getMoveDelta.
	 * @return Point
	 */
	public Point getMoveDelta() {
		return this.moveDelta ;
	}

	/**
	 * Disposes of the connection
	 */
	public void dispose() {
		// This detaches only this feedback connection from its router and anchors. The master is
		// left untouched.
		if( getConnectionRouter( ) != null ) getConnectionRouter( ).remove( this );
		setRoutingConstraint( null );
		if( getSourceAnchor( ) != null ) getSourceAnchor( ).removeAnchorListener( this );
		if( getTargetAnchor( ) != null ) getTargetAnchor( ).removeAnchorListener( this );
	}	
}
