/*
 * Draws move and resize feedback for ER table shapes: a dotted copy of the table plus substitute
 * copies of its relationship connections, hiding the real polylines while dragging.
 * showChangeBoundsFeedback sizes the feedback figure from the bounds captured at creation plus the
 * request's deltas, then creates or updates an ERFeedbackConnection for each relationship
 * connection of the host. removeFeedback restores the hidden figures, discards every feedback
 * connection and reselects the host. polylineMap and connectionFeedbackList are static, so all
 * instances share them while several tables are dragged together.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.feedback;

import com.ibm.datatools.diagram.internal.er.draw2d.TableFeedbackNodeFigure;
import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FocusBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;

public class ERResizableShapeEditPolicy extends ResizableShapeEditPolicy {
	/**
	 * Maps each hidden connection polyline to the host figure that first made its feedback. A
	 * second dragged table sharing the connection then finds and updates that feedback instead of
	 * making another.
	 */
	private static Map polylineMap = new HashMap();
	/**
	 * Filled together with polylineMap, so every polyline in the map has a matching entry here.
	 */
	private static List connectionFeedbackList = new LinkedList();
	private boolean isResize;
	/**
	 * Captured once when the feedback figure is created, so each update applies the total delta to
	 * the start bounds rather than accumulating.
	 */
	private Rectangle initialBoundsRectangle = null;	

	/**
	 * The caller removes the entry from connectionFeedbackList.
	 */
	private void removeConnectionFeedback(ERFeedbackConnection connectionFeedbackFigure) {
		Polyline polyline = connectionFeedbackFigure.getMasterConnection();
		getFeedbackLayer().remove(connectionFeedbackFigure);
		polyline.setVisible(true);
        
		if (polylineMap.containsKey(polyline)) {
			polylineMap.remove(polyline);
		}
        
	}

	/**
	 * Clears every entry in the shared list, including feedback created by other instances. The
	 * host is shown and reselected again because move feedback hid it and
	 * createDragSourceFeedbackFigure deselected it.
	 */
	protected void removeFeedback(IFigure feedback) {
		getFeedbackLayer().remove(feedback);
		Iterator iterator = connectionFeedbackList.iterator();
		while (iterator.hasNext()) {
			ERFeedbackConnection connectionFeedbackFigure = (ERFeedbackConnection) iterator
					.next();
			removeConnectionFeedback(connectionFeedbackFigure);
			// Removing through the iterator avoids a ConcurrentModificationException while
			// looping.
			iterator.remove();
		}
		getHostFigure().setVisible(true);
		getHost().getViewer().setSelection(
				new StructuredSelection(getHost()));
	}
	
	/**
	 * Linear search by master polyline; returns null if none matches.
	 */
	private ERFeedbackConnection getERFeedbackConnection(Polyline polyline){
		Iterator iterator = connectionFeedbackList.iterator();
		while (iterator.hasNext()) {
			ERFeedbackConnection erFeedbackConnection = (ERFeedbackConnection) iterator
					.next();
			if (erFeedbackConnection.getMasterConnection().equals(polyline)) {
				return erFeedbackConnection;
			}
		}
		return null;
	}
	
	protected IFigure createDragSourceFeedbackFigure() {
		
		initialBoundsRectangle = getInitialFeedbackBounds().getCopy();
		TableNodeFigure originalFigure = ((TableNodeFigure) getHostFigure());
		NodeFigure feedbackFigure = new TableFeedbackNodeFigure(
				originalFigure, initialBoundsRectangle);
		feedbackFigure.setLineStyle(SWT.LINE_DOT);
		//custom dotted focus border drawn around the feedback figure
		Border border = new FocusBorder(){
			
			public void paint(IFigure figure, Graphics graphics, Insets insets) {
			    // Width and height are reduced by one so the right and bottom edges of the drawn
			    // rectangle stay inside the figure's bounds.
			    tempRect.setBounds(getPaintRectangle(figure, insets));
			    tempRect.width--;
			    tempRect.height--;
			    graphics.setLineStyle(SWT.LINE_DOT);
			    graphics.setBackgroundColor(ColorConstants.white);
				//keep the dotted line color consistent with the table's
			    graphics.setForegroundColor(originalFigure.getForegroundColor());
			    graphics.drawRectangle(tempRect);
			}			
		};
		feedbackFigure.setBorder(border);
		
		/*
		 * when perform move action, hide the originalfigure just like we only
		 * show the selection handlers
		 */
		if(!isResize)
			getHostFigure().setVisible(false);
		// Hides the real table's selection handles during the drag.
		getHost().getViewer().deselect(getHost());

		addFeedback(feedbackFigure);
		return feedbackFigure;

	}

	private void createDragSourceFeedbackConnection(ChangeBoundsRequest request,
			ConnectionEditPart connection, IFigure priFigure, IFigure hostFigure) {
		
		// The first sighting of a polyline hides it and records the current host as its owner.
		if (!polylineMap.containsKey((connection).getFigure())) {
			// record the figure in the polylineMap which we will make it invisible 
			PolylineConnectionEx polyline = (PolylineConnectionEx) (connection)
					.getFigure();
			polyline.setVisible(false);
			ERFeedbackConnection feedbackConnection = new ERFeedbackConnection(
					polyline, priFigure, hostFigure);
			connectionFeedbackList.add(feedbackConnection);
			polylineMap.put(polyline, hostFigure);
			addFeedback(feedbackConnection);
		} else {
			Object host = polylineMap.get(connection.getFigure());
			if (!hostFigure.equals(host)) {
				//get the ER Feedback Connection against the polyline
				ERFeedbackConnection connectionFeedbackFigure = getERFeedbackConnection(
						(Polyline) connection.getFigure());
				// The lookup finds an entry because the map and list are filled together above.
				if (connectionFeedbackFigure.shouldByPass()) {
					connectionFeedbackFigure.setMoveDelta(request
							.getMoveDelta());
				} 
				else {
					connectionFeedbackFigure.updateOtherAnchor(priFigure);
				}
			}else if (connection.getSource().equals(connection.getTarget())){
				ERFeedbackConnection connectionFeedbackFigure = getERFeedbackConnection(
						(Polyline) connection.getFigure());
				if (connectionFeedbackFigure.shouldByPass()) {
					connectionFeedbackFigure.setMoveDelta(request
							.getMoveDelta());
				} 
				else {
					connectionFeedbackFigure.updateOtherAnchor(priFigure);
				}
			}
				
			
				
		}	
		
	}

	private void showConnectionFeedback(ChangeBoundsRequest request,
			IFigure priFigure, IFigure hostFigure) {
		// A self-connection appears in both the source and target lists. The first call creates
		// its feedback and the second goes through the self-connection branch.
		if (this.getHost() instanceof GraphicalEditPart) {
			//collect all connection editparts related to this table editpart
			List connections = new LinkedList();
			GraphicalEditPart editPart = (GraphicalEditPart) getHost();

			connections.addAll(editPart.getSourceConnections());
			connections.addAll(editPart.getTargetConnections());

			Iterator iterator = connections.iterator();
			while (iterator.hasNext()) {
				ConnectionEditPart connection = (ConnectionEditPart) iterator
						.next();
				// Other connection types get no feedback and stay visible.
				if (connection instanceof AbstractRelationshipEditPart) {
					this.createDragSourceFeedbackConnection(request, connection, priFigure, hostFigure);
				}
			}

		}

	}

	protected void showChangeBoundsFeedback(ChangeBoundsRequest request) {
			//compare the deltas with zero to decide the request is for move or resize
		    isResize = !request.getSizeDelta().equals(new Dimension(0, 0));
			IFigure priFigure = getDragSourceFeedbackFigure();
			IFigure hostFigure = getHostFigure();

			// With no zoom or scroll, start bounds (100,50,200,80), move delta (20,-10) and size
			// delta (0,0) give (120,40,200,80). This result is then translated into the feedback
			// figure's coordinates.
			PrecisionRectangle rect = new PrecisionRectangle(initialBoundsRectangle.getCopy());
			getHostFigure().translateToAbsolute(rect);
			rect.translate(request.getMoveDelta());
			rect.resize(request.getSizeDelta());
			priFigure.translateToRelative(rect);
			priFigure.setBounds(rect);	
			this.showConnectionFeedback(request, priFigure, hostFigure);		
	}
}
