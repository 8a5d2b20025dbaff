/*
 * Shows one table reference node of the join sequence tree. Its figure is built from the node's
 * table number, table name, correlation name, marker and an access type name worked out by the
 * context's UI adaptor. Property events move the figure, refresh its source or target connections,
 * or update its marker and access type in place. Dragging uses NodePositionChangeTool, and the
 * exchange policy builds a two-step swap command. The create step records this node as source, and
 * the complete step adds the node dropped on as target. Connection requests of the custom type
 * become a command that links an operator node to this node.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.TreeStyleJoinSequenceNodeConnectionCreationCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceTableReferenceNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.AbstractNodePositionExchangePolicy;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.CustomizedTreeStyleJoinSequenceNodeEditPolicy;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.NonResizableEditPolicyExtension;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.CreateUnspecifiedTypeConnectionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.ExchangePositionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.NodePositionChangeTool;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.accessibility.AccessibleEvent;

public class CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart extends
		AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();

		String tabno = model.getTabno();
		String tableName = model.getTableName();
		String correlationName = model.getCorrelationName();
		// The access type name is derived from the hint customization model and this node's
		// counterpart in the existing access plan. refreshNodeMarker repeats the same lookup so
		// the figure stays consistent after changes.
		String accessTypeName = model.getParent().getContext().getUiAdaptor()
				.getAccessTypeNameOfTableReference(
						model.getParent().getContext().getHintCustomizationModel(),
						model.getTableReferenceNodeInExistingAccessPlan());

		TableReferenceMarkerInfo markerInfo = model.getMarkerInfo();
		JoinSequenceTableReferenceNodeFigure figure = new JoinSequenceTableReferenceNodeFigure(
				tabno, tableName, correlationName, accessTypeName,
				(markerInfo == null) ? null : markerInfo.getMarker());
		return figure;
	}

	public CustomizatedJoinSequenceTreeStyleTableRederenceNode getCastedModel() {
		return (CustomizatedJoinSequenceTreeStyleTableRederenceNode) getModel();
	}

	protected void createEditPolicies() {

		installEditPolicy("LayoutEditPolicy", new NonResizableEditPolicyExtension());

		CustomizedTreeStyleJoinSequenceNodeEditPolicy dep = new CustomizedTreeStyleJoinSequenceNodeEditPolicy();
		installEditPolicy("GraphicalNodeEditPolicy", dep);

		CustomizedTreeStyleJoinSequenceNodeEditPolicy dep1 = new CustomizedTreeStyleJoinSequenceNodeEditPolicy();
		// Both installs use the same "GraphicalNodeEditPolicy" role, and GEF keeps one policy per
		// role, so dep1 replaces dep as the policy in effect.
		installEditPolicy("GraphicalNodeEditPolicy", dep1);

		// node exchange edit policy
		AbstractNodePositionExchangePolicy nodePositionExchangePolicy = new AbstractNodePositionExchangePolicy() {

			// Completion relies on getExchangeCreateCommand having stored its command on the same
			// request. Both source and target must be table reference edit parts, otherwise no
			// command is returned and the swap is not allowed.
			@Override
			protected Command getExchangeCompleteCommand(ExchangePositionRequest request) {
				if (request == null) {
					return null;
				}

				EditPart source = request.getSourceEditPart();
				EditPart target = request.getTargetEditPart();

				if (source != null
						&& source instanceof CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart
						&& target instanceof CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart) {
					CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand command = (CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand) request
							.getStartCommand();
					command.setTarget((AbstractCustomizaedJoinSequenceTreeStyleGraphNode) target
							.getModel());
					return command;
				} else {
					return null;
				}

			}

			// The new command holds the dragged node as source and is saved on the request as its
			// start command. The completion step later finds it there and adds the target.
			@Override
			protected Command getExchangeCreateCommand(ExchangePositionRequest request) {
				if (request == null) {
					return null;
				}

				EditPart source = request.getSourceEditPart();
				if (source != null
						&& source instanceof CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart) {
					CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand command = new CustomizatedTreeStyleJoinSequenceNodeExchangeCreateCommand();
					command.setSource((AbstractCustomizaedJoinSequenceTreeStyleGraphNode) source
							.getModel());
					request.setStartCommand(command);
					return command;
				} else {
					return null;
				}

			}

		};
		installEditPolicy("NODE_POSITION_EXCHANGE_ROLE",
				nodePositionExchangePolicy);

	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Property names must match exactly, including the mixed-case "BOUNDs"; any other name is
		// ignored.
		if ("BOUNDs".equals(prop)) {
			refreshBounds();
		} else if ("SOURCE_CONNECTIONS_PROP"
				.equals(prop)) {
			refreshSourceConnections();
		} else if ("TARGET_CONNECTIONS_PROP"
				.equals(prop)) {
			refreshTargetConnections();
		} else if ("NODE_MARKER_PROP".equals(prop)) {
			refreshNodeMarker();
		}

	}

	/**
	 * The existing figure is updated in place with a fresh access type name and marker, rather
	 * than being rebuilt through createFigure.
	 */
	private void refreshNodeMarker() {
		TableReferenceMarkerInfo markerInfo = getCastedModel().getMarkerInfo();
		JoinSequenceTableReferenceNodeFigure figure = (JoinSequenceTableReferenceNodeFigure) this
				.getFigure();

		CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();
		String accessTypeName = model.getParent().getContext().getUiAdaptor()
				.getAccessTypeNameOfTableReference(
						model.getParent().getContext().getHintCustomizationModel(),
						model.getTableReferenceNodeInExistingAccessPlan());

		figure.setChangedModel(accessTypeName,
				(markerInfo == null) ? null : markerInfo.getMarker());
	}

	private void refreshBounds() {

		CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();
		// Only the model's position is used. A width and height of -1 is the draw2d convention for
		// using the figure's preferred size, so a node at (40, 120) gets the constraint (40, 120,
		// -1, -1).
		Rectangle bds = new Rectangle(model.getBounds().x, model.getBounds().y, -1, -1);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bds);

	}

	protected void refreshVisuals() {
		refreshBounds();

	}

	/**
	 * Chopbox anchors attach a connection at the edge of the figure's box, along the line toward
	 * the other end. A new anchor is created on each call.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return new ChopboxAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return new ChopboxAnchor(getFigure());
	}

	/**
	 * Connection edit parts are created from the model's own source and target lists, so those
	 * lists must be kept up to date for the lines to show.
	 */
	protected List<CustomizaedJoinSequenceTreeStyleConnection> getModelSourceConnections() {
		CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();
		return model.getSourceConnections();
	}

	protected List<CustomizaedJoinSequenceTreeStyleConnection> getModelTargetConnections() {
		CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();
		return model.getTargetConnections();
	}

	public Command getCommand(Request request) {
		if (request instanceof CreateUnspecifiedTypeConnectionRequest) {
			CreateUnspecifiedTypeConnectionRequest unspecifiedRequest = (CreateUnspecifiedTypeConnectionRequest) request;
			TreeStyleJoinSequenceNodeConnectionCreationCommand cmd = new TreeStyleJoinSequenceNodeConnectionCreationCommand();

			// The roles are crossed: the request's source edit part holds the operator node, which
			// becomes the command's target. The request's target edit part's node becomes the
			// command's source. A missing edit part on either side gives null.
			CustomizatedJoinSequenceTreeStyleOperatorNode target = unspecifiedRequest
					.getSourceEditPart() == null ? null
					: (CustomizatedJoinSequenceTreeStyleOperatorNode) unspecifiedRequest
							.getSourceEditPart().getModel();

			cmd.setTarget(target);

			AbstractCustomizaedJoinSequenceTreeStyleGraphNode source = unspecifiedRequest
					.getTargetEditPart() == null ? null
					: (AbstractCustomizaedJoinSequenceTreeStyleGraphNode) unspecifiedRequest
							.getTargetEditPart().getModel();
			cmd.setSource(source);
			cmd.setToCreateLeftSideNode(unspecifiedRequest.isToCreateLeftSideNode());
			return cmd;
		}

		return super.getCommand(request);
	}

	public boolean understandsRequest(Request req) {
		// Direct edit is accepted here regardless of installed policies, so performRequest
		// receives it.
		if (req != null && req.getType() != null && req.getType().equals(RequestConstants.REQ_DIRECT_EDIT)) {
			return true;
		}
		return super.understandsRequest(req);
	}

	public void performRequest(Request req) {
		super.performRequest(req);
		// The superclass handles the request first. Then both a double-click (open) and direct
		// edit open the same table reference editor, and the request type must be non-null here.
		if (req.getType().equals(RequestConstants.REQ_OPEN)) {
			Utility.editTableReferenceNode(getCastedModel());
		} else if (req.getType().equals(RequestConstants.REQ_DIRECT_EDIT)) {
			Utility.editTableReferenceNode(getCastedModel());
		}
	}

	public DragTracker getDragTracker(Request request) {
		// Every drag on this node uses NodePositionChangeTool instead of the default drag tracker.
		return new NodePositionChangeTool();
	}

	protected AccessibleEditPart createAccessible() {
		return new AccessibleGraphicalEditPart() {
			public void getName(AccessibleEvent e) {
				CustomizatedJoinSequenceTreeStyleTableRederenceNode model = getCastedModel();
				String name = "";
				// The accessible name is the table name, or an empty string when the model or its
				// table name is null.
				if (model != null && model.getTableName() != null) {
					name = model.getTableName();
				}
				e.result = name;
			}
		};
	}

}
