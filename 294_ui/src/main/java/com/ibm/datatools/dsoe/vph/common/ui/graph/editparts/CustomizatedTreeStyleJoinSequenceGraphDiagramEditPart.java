/*
 * Serves as the root edit part of a tree-style join sequence diagram, whose children are built
 * from the model's node list. While active it listens to its model and rebuilds those children
 * whenever a "CHILDREN_PROP" event arrives. getCommand turns the custom unspecified-type
 * connection request into a prompt-menu command. It also maps palette creation requests to a
 * table-reference or operator creation command, chosen by the requested element type. The diagram
 * claims connection start, end and reconnect requests for itself, yet all four anchor methods
 * return null, so it never acts as a drawn connection end.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.CreateMultiTreeStyleJoinSequenceTableReferenceCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.CreateTreeStyleJoinSequenceOperatorCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.PromptMenuForConnectionAndNodeCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.BorderItemsAwareFreeFormLayer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.FreeFormLayoutEx;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractVPHGraphicalElement;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.OperatorNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.policies.DockableBarEditPolicy;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.CreateUnspecifiedTypeConnectionRequest;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutAnimator;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.swt.accessibility.AccessibleEvent;

public class CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart extends
		AbstractVPHGraphicaEditPart implements PropertyChangeListener {

	/**
	 * Listener registration here is undone in deactivate, so model events reach this part only
	 * while it is active.
	 */
	public void activate() {
		super.activate();
		((AbstractVPHGraphicalElement) getModel()).addPropertyChangeListener(this);
	}

	public void deactivate() {
		super.deactivate();
		((AbstractVPHGraphicalElement) getModel()).removePropertyChangeListener(this);
	}

	protected IFigure createFigure() {
		// The anonymous layer hit-tests against its full bounds rectangle, so a click on empty
		// canvas inside those bounds can resolve to the layer itself.
		IFigure f = new BorderItemsAwareFreeFormLayer() {

			@Override
			public boolean containsPoint(int x, int y) {
				return getBounds().contains(x, y);
			}

			// Checks run in order: a disabled layer, a point outside the bounds or a pruned search
			// return null. Descendants are then searched before the layer, so a child under the
			// point wins, and the layer is returned only if the search accepts it.
			@Override
			public IFigure findFigureAt(int x, int y, TreeSearch search) {
				if (!isEnabled())
					return null;
				if (!containsPoint(x, y))
					return null;
				if (search.prune(this))
					return null;
				IFigure child = findDescendantAtExcluding(x, y, search);
				if (child != null)
					return child;
				if (search.accept(this))
					return this;
				return null;
			}

			@Override
			public void validate() {
				super.validate();
			}

		};

		// The free-form layout places the children, and the LayoutAnimator listener animates
		// position changes when the layout runs again.
		f.setLayoutManager(new FreeFormLayoutEx());
		f.addLayoutListener(LayoutAnimator.getDefault());
		return f;
	}

	/**
	 * Edit policy roles are keyed by plain strings, so other code must use the same
	 * "ComponentEditPolicy" and "POPUPBAR_ROLE" keys to find them.
	 */
	protected void createEditPolicies() {

		RootComponentEditPolicy rcep = new RootComponentEditPolicy();
		installEditPolicy("ComponentEditPolicy", rcep);

		DockableBarEditPolicy dbep = new DockableBarEditPolicy();
		installEditPolicy("POPUPBAR_ROLE", dbep);
	}

	public Command getCommand(Request request) {
		// A null request is passed straight to the superclass without any type checks.
		if (request == null) {
			return super.getCommand(request);
		}

		if (request instanceof CreateUnspecifiedTypeConnectionRequest) {
			CreateUnspecifiedTypeConnectionRequest unspecifiedRequest = (CreateUnspecifiedTypeConnectionRequest) request;
			PromptMenuForConnectionAndNodeCommand cmd = new PromptMenuForConnectionAndNodeCommand();
			CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = getCastedModel();
			// The request's source edit part must hold an operator node, and that node becomes the
			// command's target. The side flag tells the command which side of the operator the new
			// node goes on.
			cmd.setTarget((CustomizatedJoinSequenceTreeStyleOperatorNode) unspecifiedRequest
					.getSourceEditPart().getModel());
			cmd.setModel(model);
			cmd.setToCreateLeftSideNode(unspecifiedRequest.isToCreateLeftSideNode());
			return cmd;
		}

		if (request instanceof CreateRequest) {
			CreateRequest req = (CreateRequest) request;
			// For a CreateRequest the type is the element type object from the palette, not a
			// string. Types other than the two handled below fall through to the superclass.
			Object type = req.getType();
			if (type instanceof TableReferenceNodeElementType) {
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = getCastedModel();
				CreateMultiTreeStyleJoinSequenceTableReferenceCommand cmd = new CreateMultiTreeStyleJoinSequenceTableReferenceCommand(
						model);
				return cmd;
			} else if (type instanceof OperatorNodeElementType) {

				CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = getCastedModel();
				// Operator creation also needs the hint customization model taken from the
				// diagram's context, while table reference creation needs only the diagram model.
				CreateTreeStyleJoinSequenceOperatorCommand cmd = new CreateTreeStyleJoinSequenceOperatorCommand(
						model.getContext().getHintCustomizationModel(), model);
				return cmd;

			}

		}

		return super.getCommand(request);
	}

	@Override
	public EditPart getTargetEditPart(Request request) {
		// For these four connection request types the diagram claims itself as target, so a
		// connection dropped on empty canvas still reaches this part's getCommand.
		if (RequestConstants.REQ_CONNECTION_START.equals(request.getType())
				|| RequestConstants.REQ_CONNECTION_END.equals(request.getType())
				|| RequestConstants.REQ_RECONNECT_SOURCE.equals(request.getType())
				|| RequestConstants.REQ_RECONNECT_TARGET.equals(request.getType())) {
			return this;
		}
		return super.getTargetEditPart(request);
	}

	public void propertyChange(PropertyChangeEvent event) {
		String prop = event.getPropertyName();

		// Only child-list changes are handled here; every other property name is ignored.
		if ("CHILDREN_PROP".equals(prop)) {
			refreshChildren();
		}
	}

	public CustomizatedJoinSequenceTreeStyleGraphDiagramModel getCastedModel() {
		return (CustomizatedJoinSequenceTreeStyleGraphDiagramModel) getModel();
	}

	/**
	 * Child edit parts are created through the factory in the same order as the model's node list.
	 */
	protected List getModelChildren() {
		return getCastedModel().getNodes();
	}

	/**
	 * Null anchors here mean no connection can attach to the diagram itself.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return null;
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return null;
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return null;
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return null;
	}

	protected AccessibleEditPart createAccessible() {
		return new AccessibleGraphicalEditPart() {
			public void getName(AccessibleEvent e) {
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = getCastedModel();

				// The accessible name is the query-block tab message filled with the query block
				// number. It stays empty when either the model or its real model is null.
				String name = "";
				if (model != null && model.getRealModel() != null) {
					name = Utility.getMessage(
							Messages.QUERY_BLOCK_TAB_NAME,
							new String[] { model.getRealModel()
									.getQbno()
									+ "" });
				}
				e.result = name;
			}

		};
	}
}
