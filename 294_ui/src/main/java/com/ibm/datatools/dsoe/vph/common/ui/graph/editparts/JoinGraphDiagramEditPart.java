package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.JoinSequenceNodeSetConstraintCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.DiagramFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractVPHGraphicalElement;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * This class represents VPH join graph diagram edit part in the join sequence
 * graph.
 *
 */
public class JoinGraphDiagramEditPart extends
		AbstractGraphicalEditPart implements PropertyChangeListener {

	/**
	 * Indicates that this editpart (as a child of its parent) is now
	 * classified as "active"
	 */
	public void activate() {
		// Listening starts only after the superclass activation, and the model must be an
		// AbstractVPHGraphicalElement or this cast throws ClassCastException.
		super.activate();
		((AbstractVPHGraphicalElement) getModel()).addPropertyChangeListener(this);
	}

	/**
	 * Indicates that this editpart (as a child of its parent) is now
	 * classified as "inactive"
	 */
	public void deactivate() {
		// Removing the listener mirrors activate, so a deactivated part stops refreshing its
		// children when the model reports changes.
		super.deactivate();
		((AbstractVPHGraphicalElement) getModel()).removePropertyChangeListener(this);
	}

	/**
	 * Overrides
	 * EditPart#createEditPolicies()
	 * in order to install the root component and layout policy
	 */
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
		// Without a layout policy the diagram would not turn drag requests on its node children
		// into move commands.
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new JoinSequenceDiagramXYLayoutEditPolicy());
	}

	/**
	 * Creates the diagram figure
	 * 
	 * @return diagram figure
	 */
	protected IFigure createFigure() {
		DiagramFigure f = new DiagramFigure();
		f.setLayoutManager(new FreeformLayout());
		// When the model, its node list or the list contents are missing, the diagram shows a
		// warning message instead of an empty canvas.
		if (getCastedModel() == null || 
			getCastedModel().getNodes() == null || 
			getCastedModel().getNodes().size() == 0) {
			f.setMessage(Messages.NO_HINT_OPERATION_WARNING_MESSAGE);
		}
		return f;
	}

	/**
	 * Get casted model by type
	 *
	 * @return JoinGraphDiagramModel that is the casted model of JoinGraphDiagramEditPart
	 */
	private JoinGraphDiagramModel getCastedModel() {
		return (JoinGraphDiagramModel) getModel();
	}

	/**
	 * Collect this edit part's model element children to create child edit parts.
	 * 
	 * @return the nodes of the diagram as its children
	 */
	protected List getModelChildren() {
		// Each node returned here gets a child edit part from the factory, so a null list from the
		// model would fail the child refresh.
		return getCastedModel().getNodes();
	}

	/*
	 * Handle change in model's children from the JoinGraphDiagramModel: (non-Javadoc)
	 *
	 * @see
	 * java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent
	 * )
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Only this literal property name rebuilds the children; other property events from the
		// model are ignored.
		if ("CHILDREN_PROP".equals(prop)) {
			refreshChildren();
		}
	}

	/**
	 * Move requests are honored for join graph nodes only; creation and plain constraint changes
	 * yield no command.
	 */
	private static class JoinSequenceDiagramXYLayoutEditPolicy extends XYLayoutEditPolicy {
		@Override
		protected Command createChangeConstraintCommand(ChangeBoundsRequest request,
				EditPart child, Object constraint) {

			// if the edit part is a graph node with location change
			if (child instanceof JoinGraphNodeEditPart && constraint instanceof Rectangle) {
				// The command receives the request and the new rectangle so the node model records
				// its new bounds.
				AbstractJoinGraphNode model = (AbstractJoinGraphNode) child.getModel();
				return new JoinSequenceNodeSetConstraintCommand(model, request,
						(Rectangle) constraint);
			}
			// child is not allowed to change location
			else
				return super.createChangeConstraintCommand(request, child, constraint);
		}

		@Override
		protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
			// Returning null here means the policy produces no command for this form of constraint
			// change.
			return null;
		}

		@Override
		protected Command getCreateCommand(CreateRequest request) {
			// With no create command, nothing can be added to the diagram from a palette or
			// creation tool.
			return null;
		}
	}
}
