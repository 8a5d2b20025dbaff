package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import com.ibm.datatools.diagram.internal.er.draw2d.TableFeedbackNodeFigure;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERTreePolylineConnection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.AbsoluteBendpoint;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.LineSeg;
import org.eclipse.gmf.runtime.draw2d.ui.internal.figures.TransparentBorder;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.BranchRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ITreeConnection;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.TreeRouter;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;

/**
 * This tree router is implemented to do the following:
 * <ol>
 * <li>Set orentation of connection according to location and tell the branch
 * router to draw horizontal or vertical</li>
 * <li>
 * Keep track of the label connection of a relationship.</li>
 * <li>
 * Manage the trunk vertex and adjust the trunk location of regular and
 * feedback connections according to it.</li>
 * </ol>
 */
public class ERTreeRouter extends TreeRouter {

	/**
	 * Created together with this tree, so getBranchRouter never returns null and always returns a
	 * router bound to this instance.
	 */
	private BranchRouter branchRouter = new ERBranchRouter(this);
	private ForestRouter forestRouter = null;
	/**
	 * Compared against absolute distances; each use converts it with translateToRelative, so the
	 * trunk keeps the same on-screen length at any zoom.
	 */
	private int DEFAULT_TRUNK_HEIGHT = 32;

	/**
	 * One orientation for the whole tree. The first routed connection sets it in
	 * adjustOrientation, and setTopDown changes it.
	 */
	private boolean isTopDown = true;

	private Connection labelConnectoin;

	// Record label connection not to draw to nearest table
	public synchronized void setLabelConnection(Connection labelConnection) {
		this.labelConnectoin = labelConnection;
	}

	public synchronized Connection getLabelConnection() {
		return this.labelConnectoin;
	}

	public void remove(Connection conn) {
		super.remove(conn);
		// clear the label connection
		if (labelConnectoin == conn) {
			labelConnectoin = null;
		}
	}

	/**
	 * Constructor for ERTreeRouter.
	 */
	public ERTreeRouter(ForestRouter forestRouter) {
		super();
		this.forestRouter = forestRouter;
	}

	/**
	 * Returns the ER branch router that grows the branches of this tree.
	 * 
	 * @return the branch router
	 */
	protected BranchRouter getBranchRouter() {
		return branchRouter;
	}

	/**
	 * Returns the trunk location associated with the given incoming connection
	 * that is walking the tree. The trunk is vertical, horizontal or oblique
	 * depending on the trunk vertex (i.e. enclosing router's trunk location
	 * vector). The trunk end point is forced into alignement, when the incoming
	 * connection is orthogonal (i.e. ends with three bendpoints: trunk location
	 * should align with third bendpoint). <br>
	 * <br>
	 * 
	 * For ER, trunk location is not maintained globally as trunk vertex. If the
	 * given connection is feedback connection, trunk is aligned in that
	 * feedback connection according to trunk vertex of regular connection. When
	 * a regular connection is given just given trunk location associated with
	 * it is returned, since it is not maintained.
	 * 
	 * @param conn
	 *            - the incoming connection that is walking the tree.
	 * @return Point: the trunk location if the given connection walked alone,
	 *         left to right
	 */
	public Point getTrunkLocation(Connection conn) {
		// Feedback trunk: the vertex is added to the middle of one edge of the target owner. The
		// master's orientation and the vertex sign pick the edge. Example at 100%: bounds
		// (100,100,80,40), vertex (0,-32), top-down, so top centre (140,100) and trunk (140,68).
		if (conn instanceof ERFeedbackConnection) {
			Dimension vertex = getAdjustedTrunkVertex((ERFeedbackConnection) conn);

			// adjust the scaling issue
			Point target = null;
			if (isTopDown(((ERFeedbackConnection) conn).getMasterConnection())) {// up/down
				if (vertex.height < 0) {// change to up
					target = conn.getTargetAnchor().getOwner().getBounds()
							.getTop().getCopy();
				} else {// change to down
					target = conn.getTargetAnchor().getOwner().getBounds()
							.getBottom().getCopy();
				}
			} else {// left/right
				if (vertex.width < 0) {// change to left
					target = conn.getTargetAnchor().getOwner().getBounds()
							.getLeft().getCopy();
				} else {// change to right
					target = conn.getTargetAnchor().getOwner().getBounds()
							.getRight().getCopy();
				}
			}
			// target is in the owner's coordinates; converting through absolute puts it in the
			// feedback connection's space, matching the vertex.
			conn.getTargetAnchor().getOwner().translateToAbsolute(target);
			conn.translateToRelative(target);
			Point ptTrunkLoc = new Point(vertex.width, vertex.height);
			ptTrunkLoc = ptTrunkLoc.getTranslated(target);
			return ptTrunkLoc;
		} else {
			return super.getTrunkLocation(conn);
		}
	}

	/**
	 * Copies are required because translate calls change their argument in place, and the stored
	 * vertex must stay intact. When a round trip back to the master's space does not reproduce the
	 * stored vertex, the conversion is redone from a copy expanded by one along the trunk axis.
	 */
	private Dimension getAdjustedTrunkVertex(ERFeedbackConnection conn) {
		// check the trunk scaling issue; find out if the trunk is correct one
		Dimension vertex = getTrunkVertex().getCopy();
		conn.getMasterConnection().translateToAbsolute(vertex);
		conn.translateToRelative(vertex);
		Dimension temp = vertex.getCopy();
		conn.translateToAbsolute(temp);
		conn.getMasterConnection().translateToRelative(temp);

		if (!temp.equals(getTrunkVertex())) {
			vertex = getTrunkVertex().getCopy();
			if (isTopDown) {
				vertex = vertex.getExpanded(0, 1);
			} else {
				vertex = vertex.getExpanded(1, 0);
			}
			conn.getMasterConnection().translateToAbsolute(vertex);
			conn.translateToRelative(vertex);
		}
		return vertex;
	}

	/**
	 * Sets the last calculated trunk location relative to the reference point
	 * (connection's declared anchor). <br>
	 * <br>
	 * 
	 * For ER, trunk location is not maintained for feedback connections. It is
	 * only recorded if this setter is called by a regular connection.
	 * 
	 * @param conn
	 *            - the incoming connection that is walking the tree.
	 * @param ptTrunkLoc
	 *            - the incoming anchor location (i.e. point relative to
	 *            reference point).
	 */
	public void setTrunkLocation(Connection conn, Point ptTrunkLoc) {
		// Record only if not a feedback connection
		if (!(conn instanceof ERFeedbackConnection)) {
			// adjustTrunkLocation changes ptTrunkLoc in place, so it has to run before the super
			// call records it.
			adjustTrunkLocation(conn, ptTrunkLoc);
			super.setTrunkLocation(conn, ptTrunkLoc);
		}
	}

	/**
	 * If the trunk lies under DEFAULT_TRUNK_HEIGHT from the target edge centre, or inside the
	 * target, only the coordinate along the trunk axis is reset. It is set to that default
	 * distance on the side given by the vertex sign. Example at 100%: down, bottom y 140, trunk y
	 * 150, gap 10, so y becomes 172.
	 */
	private void adjustTrunkLocation(Connection conn, Point ptTrunkLoc) {
		Point target = null;
		Dimension vertex = getTrunkVertex();
		if (isTopDown) {// up/down
			if (vertex.height < 0) {// change to up
				target = conn.getTargetAnchor().getOwner().getBounds().getTop()
						.getCopy();
			} else {// change to down
				target = conn.getTargetAnchor().getOwner().getBounds()
						.getBottom().getCopy();
			}
		} else {// left/right
			if (vertex.width < 0) {// change to left
				target = conn.getTargetAnchor().getOwner().getBounds()
						.getLeft().getCopy();
			} else {// change to right
				target = conn.getTargetAnchor().getOwner().getBounds()
						.getRight().getCopy();
			}
		}
		// The gap is made absolute to compare with the absolute default. The default is made
		// relative so it can be added to relative coordinates.
		Dimension currentVertex = ptTrunkLoc.getDifference(target).getCopy();
		conn.translateToAbsolute(currentVertex);
		Dimension defaultTrunkHeight = new Dimension(0, DEFAULT_TRUNK_HEIGHT);
		conn.translateToRelative(defaultTrunkHeight);
		// check on snap to geometry issue; (1px difference might not be added)
		// if trunk location is set on top/bottom of the table
		if (conn.getTargetAnchor().getOwner().getBounds().contains(ptTrunkLoc)) {
			currentVertex = new Dimension(0, 0);
		}
		if (isTopDown) {//up/down
			if (Math.abs(currentVertex.height) < DEFAULT_TRUNK_HEIGHT) {
				if (vertex.height < 0) {// change to up
					ptTrunkLoc.y = target.y - defaultTrunkHeight.height;
				} else {// change to down
					ptTrunkLoc.y = target.y + defaultTrunkHeight.height;
				}
			}
		} else {//left/right
			if (Math.abs(currentVertex.width) < DEFAULT_TRUNK_HEIGHT) {
				if (vertex.width < 0) {// change to left
					// Using height here is deliberate: defaultTrunkHeight is built as (0, length)
					// for both orientations.
					ptTrunkLoc.x = target.x - defaultTrunkHeight.height;
				} else {// change to right
					ptTrunkLoc.x = target.x + defaultTrunkHeight.height;
				}
			}
		}
	}

	/**
	 * Steps run in a fixed order. Orientation is fixed and the feedback source anchor is matched
	 * to the master before base routing. Afterwards the points are snapped to the source edge,
	 * then copied into the master's constraint.
	 */
	public void route(Connection conn) {
		if (conn instanceof ITreeConnection) {
			adjustOrientation((ITreeConnection) conn);
		}
		if (conn instanceof ERFeedbackConnection
				&& isSourceMoved((ERFeedbackConnection) conn)) {
			adjustFeedbackSourceAnchor((ERFeedbackConnection) conn);
		}
		super.route(conn);
		updateBendpoints(conn);
		//if this is feedback connection update the constraint
		if(conn instanceof ERFeedbackConnection) {
			updateMasterConstraint((ERFeedbackConnection)conn);
			//snap the trunk end point to the trunk shoulder
			if(isSourceMoved((ERFeedbackConnection)conn) && getConnectionList().size() > 2) {
				PointList pointList = conn.getPoints();
				pointList.setPoint(pointList.getPoint(2), 3);
				conn.setPoints(pointList);
			}
		}
		
	}
	
	
	/**
	 * Acts only when point 1 falls inside the source owner. Points 0 and 1 move to the source
	 * edge, keeping point 1's y when top-down or its x when horizontal. Needs at least three
	 * points.
	 */
	private void updateBendpoints(Connection conn) {		
		PointList points = conn.getPoints();
		Rectangle sourceRect = conn.getSourceAnchor().getOwner().getBounds()
				.getCopy();
		conn.getSourceAnchor().getOwner().translateToAbsolute(sourceRect);
		conn.translateToRelative(sourceRect);
		if (sourceRect.contains(points.getPoint(1))) {
			// Top-down uses the left edge if segment 1 to 2 crosses it, else the right edge.
			if (isTopDown) {// vertical
				LineSeg left = new LineSeg(sourceRect.getTopLeft(), sourceRect
						.getBottomLeft());
				Point p = left
						.intersect(new LineSeg(points.getPoint(1), points
								.getPoint(2)), 0);
				if (p != null) {// change to left
					points
							.setPoint(new Point(sourceRect.getLeft().x,
									conn.getPoints().getPoint(1).y), 0);
					points
							.setPoint(new Point(sourceRect.getLeft().x,
									conn.getPoints().getPoint(1).y), 1);
				} else {// change to right
					points.setPoint(new Point(sourceRect.getRight().x, conn
							.getPoints().getPoint(1).y), 0);
					points.setPoint(new Point(sourceRect.getRight().x, conn
							.getPoints().getPoint(1).y), 1);
				}
			} else {// Horizontal
				// Horizontal uses the bottom edge if segment 1 to 2 crosses it, else the top edge.
				LineSeg top = new LineSeg(sourceRect.getBottomLeft(),
						sourceRect.getBottomRight());
				Point p = top.intersect(new LineSeg(points.getPoint(1), points
						.getPoint(2)), 0);
				if (p != null) {// change to bottom
					points
							.setPoint(new Point(conn.getPoints().getPoint(1).x,
									sourceRect.getBottom().y), 0);
					points
							.setPoint(new Point(conn.getPoints().getPoint(1).x,
									sourceRect.getBottom().y), 1);
				} else {// change to top
					points.setPoint(new Point(conn.getPoints().getPoint(1).x,
							sourceRect.getTop().y), 0);
					points.setPoint(new Point(conn.getPoints().getPoint(1).x,
							sourceRect.getTop().y), 1);
				}
			}
			conn.setPoints(points);
		}
	}

	/**
	 * Each feedback point is converted to absolute and set as the master connection's bendpoint
	 * constraint in the forest router.
	 */
	private void updateMasterConstraint(ERFeedbackConnection conn) {
		PointList points = conn.getPoints();
		List<AbsoluteBendpoint> constraint = new ArrayList<AbsoluteBendpoint>();
		for(int i=0; i<points.size(); i++) {
			Point p = points.getPoint(i).getCopy();
			conn.translateToAbsolute(p);
			constraint.add(i, new AbsoluteBendpoint(p));
		}
		forestRouter.setConstraint(conn.getMasterConnection(), constraint);
	}

	/**
	 * Acts only when both anchors are SlidableAnchor and their terminals differ. The feedback
	 * source then gets the master's terminal position on its own owner.
	 */
	private void adjustFeedbackSourceAnchor(ERFeedbackConnection conn) {
		if(conn.getSourceAnchor() instanceof SlidableAnchor && conn.getMasterConnection().getSourceAnchor() instanceof SlidableAnchor) {
			SlidableAnchor sourceAnchor =(SlidableAnchor) conn.getSourceAnchor();
			SlidableAnchor masterSrourceAnchor = (SlidableAnchor) conn.getMasterConnection().getSourceAnchor();
			if(!sourceAnchor.getTerminal().equals(masterSrourceAnchor.getTerminal())) {
				PrecisionPoint pt = BaseSlidableAnchor.parseTerminalString(masterSrourceAnchor.getTerminal());
				conn.setSourceAnchor(new SlidableAnchor(conn.getSourceAnchor().getOwner(), pt));
			}			
		}
	}

	/**
	 * Only the first connection in the tree decides orientation; later ones copy isTopDown.
	 * Constraint points are used only when there are exactly four, otherwise the current points.
	 */
	private void adjustOrientation(ITreeConnection conn) {
		if (conn instanceof ERTreePolylineConnection) {
			if (getConnectionList().size() == 0) {// First one
				PointList points = getPointsFromConstraint(conn);
				if (points.size() != 4) {// If point is manually added
					points = conn.getPoints();
				}
				Rectangle targetRect = conn.getTargetAnchor().getOwner()
						.getBounds();
				Point lastPoint = points.getLastPoint();
				// Horizontal when the last point's x is the target's left or right edge, or the
				// right edge minus the transparent right inset; vertical otherwise.
				if ((lastPoint.x != targetRect.getLeft().x)
						&& (lastPoint.x != targetRect.getRight().x)) {// if point is not on the left or right border
					// This is necessary when the whole layer is scaled up/down
					if ( conn.getTargetAnchor().getOwner().getBorder() instanceof TransparentBorder) {
						Insets insets = ((TransparentBorder)conn.getTargetAnchor().getOwner().getBorder())
							.getTransparentInsets(conn.getTargetAnchor().getOwner());
						if(insets != null ) {
							if(lastPoint.x == targetRect.getRight().x- insets.right) {	
								isTopDown = false;
								((ERTreePolylineConnection) conn)
										.setOrientation(ITreeConnection.Orientation.HORIZONTAL);
								return;
							}
						}
					}
					isTopDown = true;
					((ERTreePolylineConnection) conn)
							.setOrientation(ITreeConnection.Orientation.VERTICAL);
				} else {// point is on the left or right border of table
					isTopDown = false;
					((ERTreePolylineConnection) conn)
							.setOrientation(ITreeConnection.Orientation.HORIZONTAL);
				}
			} else {// After first connection is added to tree
				if (isTopDown) {
					((ERTreePolylineConnection) conn)
							.setOrientation(ITreeConnection.Orientation.VERTICAL);
				} else {
					((ERTreePolylineConnection) conn)
							.setOrientation(ITreeConnection.Orientation.HORIZONTAL);
				}
			}
		}
	}

	
	/**
	 * For feedback, orientation is read from the master, which must be an ERTreePolylineConnection
	 * because of the cast.
	 */
	public boolean isTopDown(Connection conn) {
		if(conn instanceof ERFeedbackConnection) {
			ITreeConnection.Orientation orientation =  ((ERTreePolylineConnection)((ERFeedbackConnection)conn).getMasterConnection()).getOrientation();
			if(orientation == ITreeConnection.Orientation.HORIZONTAL) {
				return false;
			}
			return true;			
		} 
		return super.isTopDown(conn);
	}
	
	
	/**
	 * Nothing happens unless orientation changes. On an empty tree only the flag changes.
	 * Otherwise every connection gets the new orientation and one shared target anchor, then the
	 * trunk vertex is reset.
	 */
	public void setTopDown(boolean isTopDown, boolean isUpOrLeft) {

		if (this.isTopDown != isTopDown) {

			this.isTopDown = isTopDown;

			List connList = getConnectionList();
			if (connList.size() > 0) {
				ConnectionAnchor newAnchor = null;
				for (int i = 0; i < connList.size(); i++) {
					if (connList.get(i) instanceof ERTreePolylineConnection) {
						ERTreePolylineConnection conn = (ERTreePolylineConnection) connList
								.get(i);

						if (isTopDown) {
							conn
									.setOrientation(ITreeConnection.Orientation.VERTICAL);
						} else {
							conn
									.setOrientation(ITreeConnection.Orientation.HORIZONTAL);
						}

						// The anchor is built once, from the first connection's terminal, or a
						// default anchor when the terminal parses to null. The target anchor must
						// be a SlidableAnchor.
						if (newAnchor == null) {
							PrecisionPoint p = BaseSlidableAnchor
									.parseTerminalString(((SlidableAnchor) conn
											.getTargetAnchor()).getTerminal());
							if (p != null) {
								newAnchor = new SlidableAnchor(conn
										.getTargetAnchor().getOwner(), p);
							} else {
								newAnchor = new SlidableAnchor(conn
										.getTargetAnchor().getOwner());
							}

						}

						conn.setTargetAnchor(newAnchor);

					}
				}

			} else {
				return;
			}

			Connection conn = (Connection) connList.get(0);

			// Default length is scaled by the first connection. Example: a relative length of 16
			// with isUpOrLeft, horizontal, gives vertex (-16,0).
			Dimension default_trunk = new Dimension(0, DEFAULT_TRUNK_HEIGHT);
			conn.translateToRelative(default_trunk);

			if (isTopDown) {
				if (isUpOrLeft) {
					default_trunk = new Dimension(0, -default_trunk.height);
				} else {
					default_trunk = new Dimension(0, default_trunk.height);
				}

			} else {
				if (isUpOrLeft) {
					default_trunk = new Dimension(-default_trunk.height, 0);
				} else {
					default_trunk = new Dimension(default_trunk.height, 0);
				}
			}

			setTrunkVertex(default_trunk);
			

		}

	}

	// override here to call super method from within package
	protected void setTrunkVertex(Dimension trunkVertex) {
		super.setTrunkVertex(trunkVertex);
	}

	/**
	 * Return true if the given connection is only a tree branch (i.e. need not
	 * walk the tree). Exposed for outage so that orthogonal connections that
	 * don't walk the tree are not treated like ordinary forest branches
	 * 
	 * @param conn
	 *            incoming connection
	 * @param points
	 *            connection's sized point list
	 * @return true if the given connection is orthogonal and only a tree branch
	 *         (ie no need to walk the tree)
	 */
	public boolean isTreeBranch(Connection conn, PointList points) {
		// Four points whose first two current points coincide always count as a tree branch,
		// whatever the super method says.
		if (points.size() == 4
				&& conn.getPoints().getPoint(0).equals(
						conn.getPoints().getPoint(1))) {
			return true;
		} else {
			return super.isTreeBranch(conn, points);
		}

	}

	public boolean isOrthogonalTreeBranch(Connection conn, PointList points) {
		if (isTreeBranch(conn, points)) {
			// Orthogonal means the shoulder (points 1 to 2) is perpendicular to the trunk (points
			// 2 to 3). Top-down wants a horizontal shoulder and a vertical trunk; horizontal wants
			// the reverse.
			if (conn.getPoints().getPoint(0).equals(
					conn.getPoints().getPoint(1))) {
				// trunk-shoulder and trunk segments
				LineSeg trunkShoulder = new LineSeg(points.getPoint(1), points
						.getPoint(2));
				LineSeg trunk = new LineSeg(points.getPoint(2), points
						.getPoint(3));

				if (isTopDown(conn)) {
					if (trunkShoulder.isHorizontal() && trunk.isVertical()) {
						return true;
					} else {
						return false;
					}
				} else {
					if (trunkShoulder.isVertical() && trunk.isHorizontal()) {
						return true;
					} else {
						return false;
					}
				}
			}
			return super.isOrthogonalTreeBranch(conn, points);
		} else {
			return super.isOrthogonalTreeBranch(conn, points);
		}
	}
	
	/**
	 * The source counts as moving exactly when its owner is the table feedback node.
	 */
	private boolean isSourceMoved(ERFeedbackConnection conn) {
		return conn.getSourceAnchor().getOwner() instanceof TableFeedbackNodeFigure;
	}
}
