package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.layout.ERXYLayout;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERRectilinearRouter;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The <code>ERSetBoundsCommand</code> sets the location and/or size of a shape
 * and sets up feedback routing for the rectilinear connections attached to it.
 * 
 */
public class ERSetBoundsCommand extends AbstractTransactionalCommand {

	/**
	 * The graphical edit part to be moved.
	 */
	private GraphicalEditPart editPart;
	/**
	 * The list of fixed connection edit parts.
	 */
	private List fixedConnectionEditParts = null;
	/**
	 * The new location.
	 */
	private Point location;
	/**
	 * The new size.
	 */
	private Dimension size;
	
	/**
	 * Returns whether or not a connection edit part may be re-routed.
	 * @param connectionEditPart edit part to check.
	 * @return whether or not a connection edit part can be modified.
	 */
	private boolean canModify(ConnectionEditPart connectionEditPart){
		// Only relationship connections can be rerouted, and only those not in the fixed list. A
		// null fixed list leaves every relationship modifiable.
		if (connectionEditPart instanceof AbstractRelationshipEditPart) {
			if(this.fixedConnectionEditParts == null || !this.fixedConnectionEditParts.contains(connectionEditPart))
				return true;
		}
		return false;
	}
	
	/**
	 * Refreshes the layout constraint of the edit part from the location and size stored in its model.
	 */
	protected void refreshBounds(org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart gmfEditPart) {
		// The model's size and location features must hold Integer values. The rectangle they form
		// becomes the figure's layout constraint in the parent.
		int width = ((Integer) gmfEditPart
				.getStructuralFeatureValue(NotationPackage.eINSTANCE
						.getSize_Width())).intValue();
		int height = ((Integer) gmfEditPart
				.getStructuralFeatureValue(NotationPackage.eINSTANCE
						.getSize_Height())).intValue();
		Dimension size = new Dimension(width, height);
		int x = ((Integer) gmfEditPart
				.getStructuralFeatureValue(NotationPackage.eINSTANCE
						.getLocation_X())).intValue();
		int y = ((Integer) gmfEditPart
				.getStructuralFeatureValue(NotationPackage.eINSTANCE
						.getLocation_Y())).intValue();
		Point loc = new Point(x, y);
		GraphicalEditPart pEP = (GraphicalEditPart) gmfEditPart.getParent();
		pEP.setLayoutConstraint(gmfEditPart, gmfEditPart.getFigure(), new Rectangle(loc, size));
	}
	
	
	
	/**
	 * Set the feedback connection for the target connection edit part.
	 * @param router router of the connection edit part. 
	 * @param connection connection to be modified.
	 * @param newFigure new figure for the feedback connection.
	 * @param hostFigure the source/target end figure for the feedback connection..
	 */
	private void setFeedback(ERRectilinearRouter router, ERPolylineConnection connection, IFigure newFigure, IFigure hostFigure) {
		// The feedback connection joins a placeholder figure at the new position to the moved
		// shape's figure. It is routed from index 0 with an empty point list.
		ERFeedbackConnection feedbackConnection = new ERFeedbackConnection (connection, newFigure, hostFigure);
		router.routeLine(feedbackConnection, 0, new PointList());
	}
	
	/**
	 * Creates a command to set the bounds of a shape and trigger a re-route of the connections attached to it.
	 * @param editingDomain  The editing domain through which model changes
	 * @param string The label of the command.
	 * @param editpart The editpart which is the target of this request.
	 * @param bounds the new bounds
	 * @param dontAffectSize not used.
	 */
	public ERSetBoundsCommand(TransactionalEditingDomain editingDomain, String string, EditPart editpart, Rectangle bounds, boolean dontAffectSize) {
		// Both location and size are applied. dontAffectSize has no effect.
		super(editingDomain, string,null);
		this.editPart = (GraphicalEditPart) editpart;
		this.location = bounds.getLocation();
		this.size = bounds.getSize();
	}
	
	/**
	 * Creates a command to set the location of a shape and trigger a re-route of the connections attached to it.
	 * @param editingDomain  The editing domain through which model changes
	 * @param string The label of the command.
	 * @param editpart The editpart which is the target of this request.
	 * @param fixedConnectionEditParts A list of connection edit parts not to be re-routed.
	 * @param location The new location.
	 */
	public ERSetBoundsCommand(TransactionalEditingDomain editingDomain, String string, EditPart editpart, List fixedConnectionEditParts, Point location) {
		// Only the location changes. Size stays null, so the model's width and height are left
		// alone. Connections in the fixed list are not rerouted.
		super(editingDomain, string,null);
		this.editPart = (GraphicalEditPart) editpart;
		this.location = location;
		this.fixedConnectionEditParts = fixedConnectionEditParts;
	}

	/**
	 * Creates a command to set the size of a shape and trigger a re-route of the connections attached to it.
	 * @param editingDomain  The editing domain through which model changes
	 * @param string The label of the command.
	 * @param editpart The editpart which is the target of this request.
	 * @param size The new size.
	 */
	public ERSetBoundsCommand(TransactionalEditingDomain editingDomain, String string, EditPart editpart, Dimension size) {
		// Only the size changes. Location stays null, so no feedback connections are built and the
		// model position is left alone.
		super(editingDomain, string,null);
		this.editPart = (GraphicalEditPart) editpart;
		this.size = size;
	}

	/**
	 * Execution of command.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// A missing edit part yields an error result instead of an exception.
		if (this.editPart == null)
			return CommandResult.newErrorCommandResult("SetBoundsCommand: viewAdapter does not adapt to IView.class");

		//Create a new list so that the edit part's own connection lists are not modified.
		List connectionList = new LinkedList(this.editPart.getSourceConnections());
		connectionList.addAll(this.editPart.getTargetConnections());
			
		//Go through the source and target connections and set their feedback connections
		Iterator iterator = connectionList.iterator();
		while (iterator.hasNext()) {
			ConnectionEditPart connectionEditPart = (ConnectionEditPart) iterator.next();

			// if the connection is modifiable and the router for the connection is ERRectilinearRouter and if it has not been routed yet 
			// and if the graphical viewer for the connection is not laying out, set up a feedback connection.
			if (canModify(connectionEditPart)) {
				
				//Create a feedback connection.
				ERPolylineConnection connection = (ERPolylineConnection) connectionEditPart.getFigure();
				ConnectionRouter crouter = connection.getConnectionRouter();
				if (crouter instanceof ERRectilinearRouter) {
					ERRectilinearRouter router = (ERRectilinearRouter) crouter;
					// A connection that already has feedback is not given a second one. No
					// feedback is set up while the diagram is performing a layout.
					if(!router.hasFeedback(connection) && isConnectionLayerRefresh(this.editPart.getParent())) {
						IFigure newFigure = new Figure();
						PrecisionRectangle rect = new PrecisionRectangle(this.editPart.getFigure().getBounds().getCopy());
						PrecisionRectangle rect2 = new PrecisionRectangle(this.editPart.getFigure().getBounds().getCopy());
						
						//Set the new location of the connection as the feedback.
						if(this.location != null && (rect.x != this.location.x || rect.y != this.location.y)){
							//Get the source or target end of connection depending on the end point of the connection.
							GraphicalEditPart otherEnd = this.editPart.equals(connectionEditPart.getSource())? (GraphicalEditPart)connectionEditPart.getTarget() : (GraphicalEditPart)connectionEditPart.getSource();
							rect.setX(this.location.x);
							rect.setY(this.location.y);
		
							// The placeholder bounds are converted to absolute coordinates through
							// the figure at the connection's other end.
							otherEnd.getFigure().translateToAbsolute(rect);
							otherEnd.getFigure().translateToAbsolute(rect2);

							//Set the new location
							newFigure.setBounds(rect);
							setFeedback(router, connection, newFigure, this.editPart.getFigure());
						}
					}

				}
			}
		}

		//Set the new location of the shape after calculating the new connection ends.
		View view = (View)this.editPart.getModel();
		if(this.location != null){
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getLocation_X(), new Integer(this.location.x));
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getLocation_Y(), new Integer(this.location.y));
		}
		if(this.size != null){
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getSize_Width(), new Integer(this.size.width));
			ViewUtil.setStructuralFeatureValue(view, NotationPackage.eINSTANCE.getSize_Height(), new Integer(this.size.height));
		}
		
		// The edit part must be a ShapeEditPart, and its parent figure must use an ERXYLayout.
		// Otherwise the casts here fail.
		refreshBounds((ShapeEditPart)this.editPart);
		
		
		((ERXYLayout) this.editPart.getFigure().getParent().getLayoutManager())
				.layoutChild(this.editPart.getFigure());
		
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Get the connection refresh status from the diagram edit part.
	 * 
	 * @param editPart
	 *            the edit part
	 * @return true if the diagram is not performing a layout or if the part is not an ER diagram edit part.
	 */
	private boolean isConnectionLayerRefresh(EditPart editPart) {
		// A part that is not an ER diagram edit part, including null, counts as refreshing.
		if(editPart instanceof ERDiagramEditPart && null != editPart) 
			return !((ERDiagramEditPart)editPart).isPerformingLayout();
		else
			return true;
		
	}
	
	/**
	 * Affected files come from the view's workspace files. The inherited result is used when there
	 * is no edit part or model.
	 */
	@Override
	public List getAffectedFiles() {
		if (editPart == null) {
			return super.getAffectedFiles();
		}
		
		View view = (View) editPart.getModel();
		
		if (view == null) {
			return super.getAffectedFiles();
		}
		
		return getWorkspaceFiles(view);
	}
}
