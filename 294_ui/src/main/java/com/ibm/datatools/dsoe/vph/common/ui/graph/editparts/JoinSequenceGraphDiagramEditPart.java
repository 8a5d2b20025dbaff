package com.ibm.datatools.dsoe.vph.common.ui.graph.editparts;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.figures.DiagramFigure;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractVPHGraphicalElement;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphDiagramModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;

/**
 * This class represents VPH join sequence graph diagram edit part in the join
 * sequence graph.
 *
 */
public class JoinSequenceGraphDiagramEditPart extends
		AbstractGraphicalEditPart implements PropertyChangeListener {

	/**
	 * Indicates that this editpart (as a child of its parent) is now
	 * classified as "active"
	 */
	public void activate() {
		// The model must be an AbstractVPHGraphicalElement, otherwise the cast fails; listening
		// begins after the superclass activation.
		super.activate();
		((AbstractVPHGraphicalElement) getModel()).addPropertyChangeListener(this);
	}

	/**
	 * Indicates that this editpart (as a child of its parent) is now
	 * classified as "inactive"
	 */
	public void deactivate() {
		// Removing the listener keeps an inactive part from reacting to model changes.
		super.deactivate();
		((AbstractVPHGraphicalElement) getModel()).removePropertyChangeListener(this);
	}

	/**
	 * Overrides
	 * EditPart#createEditPolicies()
	 * in order to install the root component policy
	 */
	protected void createEditPolicies() {
		// Only the root component policy is installed; with no layout policy, children here are
		// not moved by dragging.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
	}

	/**
	 * Creates the diagram figure
	 * 
	 * @return diagram figure
	 */
	protected IFigure createFigure() {
		DiagramFigure f = new DiagramFigure();
		f.setLayoutManager(new FreeformLayout());
		// A missing model, missing node list or empty node list shows the no-hint warning message
		// on the diagram.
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
	 * @return JoinSequenceGraphDiagramModel that is the casted model of JoinSequenceGraphDiagramEditPart
	 */
	private JoinSequenceGraphDiagramModel getCastedModel() {
		return (JoinSequenceGraphDiagramModel) getModel();
	}

	/**
	 * Collect this edit part's model element children to create child edit parts.
	 * 
	 * @return table references and join operator nodes as children of diagram
	 */
	protected List getModelChildren() {
		// Table reference and join operator nodes come back together in one list; the factory
		// decides each part type.
		return getCastedModel().getNodes();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Only the literal property name rebuilds the child edit parts; other events are ignored.
		if ("CHILDREN_PROP".equals(prop))
			refreshChildren();
	}
}
