/*
 * Shows one join operator of the user defined join sequence and turns requests on it into
 * commands. A connection request from its popup bar becomes a connection creation command in which
 * this operator is the parent and the node where the drag ends is the child. A create request for
 * a table reference or operator type selects this operator and runs the matching add action.
 * Opening or direct-editing the node opens its settings editor. While active it listens to its
 * model: bound changes refresh the position, connection changes refresh the connection lists, and
 * name changes relabel the figure.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.actions.AddOperatorNodeAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.AddTableReferenceNodeAction;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.TreeStyleJoinSequenceNodeConnectionCreationCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.JoinSequenceOperatorNodeFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractCustomizaedJoinSequenceTreeStyleGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.OperatorNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.CustomizedTreeStyleJoinSequenceNodeEditPolicy;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.DockableBarEditPolicy;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.NonResizableEditPolicyExtension;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.CreateUnspecifiedTypeConnectionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.swt.accessibility.AccessibleEvent;

/**
 * Edit part of a join operator node of the user defined join sequence: its popup bar adds a table
 * reference or operator under it, or draws its left or right child connection; a node dragged from
 * another operator's child connection onto it becomes that operator's child; opening it edits the
 * operator's settings.
 */
public class CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart extends AbstractVPHGraphicaEditPart {

	protected IFigure createFigure() {
		// The figure is labeled with the model's name when it is made; later renames arrive
		// through the name property.
		return new JoinSequenceOperatorNodeFigure(getCastedModel().getName());
	}

	public CustomizatedJoinSequenceTreeStyleOperatorNode getCastedModel() {
		return (CustomizatedJoinSequenceTreeStyleOperatorNode) getModel();
	}

	protected void createEditPolicies() {
		// The policy roles are keyed by these plain strings, and the popup bar one must match the
		// key its users look it up by.
		installEditPolicy("LayoutEditPolicy", new NonResizableEditPolicyExtension());
		installEditPolicy("GraphicalNodeEditPolicy", new CustomizedTreeStyleJoinSequenceNodeEditPolicy());
		installEditPolicy("POPUPBAR_ROLE", new DockableBarEditPolicy());
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Property names are compared as exact strings, so the mixed-case "BOUNDs" must match the
		// name the model fires.
		if ("BOUNDs".equals(prop)) {
			refreshVisuals();
		} else if ("SOURCE_CONNECTIONS_PROP".equals(prop)) {
			refreshSourceConnections();
		} else if ("TARGET_CONNECTIONS_PROP".equals(prop)) {
			refreshTargetConnections();
		} else if ("NAME_PROP".equals(prop)) {
			((JoinSequenceOperatorNodeFigure) getFigure()).setName(getCastedModel().getName());
		}
	}

	/**
	 * Only the position comes from the model; the size is the figure's preferred size.
	 */
	protected void refreshVisuals() {
		// A width and height of -1 tell the parent's layout to use the figure's preferred size, so
		// the model's own width and height are not applied.
		Rectangle bds = getCastedModel().getBounds();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new Rectangle(bds.x, bds.y, -1, -1));
	}

	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		// Each call returns a new chopbox anchor, which attaches a line where it meets the
		// figure's bounds on the way to its center.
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
	 * These lists drive refreshSourceConnections and refreshTargetConnections, so they must be the
	 * model's live connection lists.
	 */
	protected List<CustomizaedJoinSequenceTreeStyleConnection> getModelSourceConnections() {
		return getCastedModel().getSourceConnections();
	}

	protected List<CustomizaedJoinSequenceTreeStyleConnection> getModelTargetConnections() {
		return getCastedModel().getTargetConnections();
	}

	public Command getCommand(Request request) {
		// The roles are reversed against the request. For example, a drag starting on operator P
		// and ending on table T makes P the command's target and T its source, so T becomes P's
		// child.
		if (request instanceof CreateUnspecifiedTypeConnectionRequest) {
			// the operator the connection is drawn from is the parent; the node it ends on, the child
			CreateUnspecifiedTypeConnectionRequest req = (CreateUnspecifiedTypeConnectionRequest) request;
			TreeStyleJoinSequenceNodeConnectionCreationCommand cmd = new TreeStyleJoinSequenceNodeConnectionCreationCommand();
			// If either end has no edit part, that field stays null and the command's canExecute
			// returns false.
			cmd.setTarget(req.getSourceEditPart() == null ? null
					: (CustomizatedJoinSequenceTreeStyleOperatorNode) req.getSourceEditPart().getModel());
			cmd.setSource(req.getTargetEditPart() == null ? null
					: (AbstractCustomizaedJoinSequenceTreeStyleGraphNode) req.getTargetEditPart().getModel());
			// The side chosen on the popup bar decides whether the child takes the left or the
			// right place.
			cmd.setToCreateLeftSideNode(req.isToCreateLeftSideNode());
			return cmd;
		}
		if (request instanceof CreateRequest) {
			// the popup bar: the add actions' dialogs, on this node selected
			final Object type = ((CreateRequest) request).getType();
			// Other create types fall through to the superclass, which gets the command from the
			// installed policies.
			if (type instanceof TableReferenceNodeElementType || type instanceof OperatorNodeElementType) {
				final GraphicalViewer viewer = (GraphicalViewer) getViewer();
				return new Command() {
					public void execute() {
						// The selection is set before the action runs, so this operator is the
						// selected part when the add action starts.
						viewer.select(CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart.this);
						if (type instanceof TableReferenceNodeElementType)
							new AddTableReferenceNodeAction(viewer).run();
						else
							new AddOperatorNodeAction(viewer).run();
					}

					// The command stack cannot undo this command itself.
					public boolean canUndo() {
						return false;
					}
				};
			}
		}
		return super.getCommand(request);
	}

	public boolean understandsRequest(Request req) {
		// Direct edit has to be declared as understood here, or performRequest would not be
		// reached for it.
		if (req != null && RequestConstants.REQ_DIRECT_EDIT.equals(req.getType())) {
			return true;
		}
		return super.understandsRequest(req);
	}

	public void performRequest(Request req) {
		super.performRequest(req);
		// Opening the node (a double-click) and direct editing lead to the same settings editor;
		// the superclass handles the request first.
		if (RequestConstants.REQ_OPEN.equals(req.getType()) || RequestConstants.REQ_DIRECT_EDIT.equals(req.getType())) {
			Utility.editOperatorNode(getCastedModel());
		}
	}

	protected AccessibleEditPart createAccessible() {
		return new AccessibleGraphicalEditPart() {
			public void getName(AccessibleEvent e) {
				CustomizatedJoinSequenceTreeStyleOperatorNode model = getCastedModel();
				// Assistive technology receives an empty name when the model or its name is null.
				e.result = (model != null && model.getName() != null) ? model.getName() : "";
			}
		};
	}
}
