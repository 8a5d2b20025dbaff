// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction of the graphical
// modelling runtime (not served): a check box action showing or hiding the compartment of one type (semantic
// hint) of the selected shapes; checked while every such compartment is shown.
package org.eclipse.gmf.runtime.diagram.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PropertyHandlerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.ui.IWorkbenchPage;

public class IndividualCompartmentAction extends DiagramAction {

	private static final String VISIBLE = "notation.View.visible"; //$NON-NLS-1$

	private final String compartmentType;

	public IndividualCompartmentAction(IWorkbenchPage workbenchPage, String compartmentType) {
		super(workbenchPage);
		this.compartmentType = compartmentType;
		setChecked(false);
	}

	/** The compartments of the type among the selected shapes' children. */
	protected List getCompartments() {
		List compartments = new ArrayList();
		for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
			Object part = it.next();
			if (part instanceof GraphicalEditPart) {
				IGraphicalEditPart compartment = ((GraphicalEditPart) part).getChildBySemanticHint(compartmentType);
				if (compartment != null) {
					compartments.add(compartment);
				}
			}
		}
		return compartments;
	}

	private boolean allShown(List compartments) {
		for (Iterator it = compartments.iterator(); it.hasNext();) {
			if (!((IGraphicalEditPart) it.next()).getNotationView().isVisible()) {
				return false;
			}
		}
		return !compartments.isEmpty();
	}

	protected Request createTargetRequest() {
		return new ChangePropertyValueRequest(getText(), VISIBLE, Boolean.valueOf(!allShown(getCompartments())));
	}

	protected void updateTargetRequest() {
		clearTargetRequest();
	}

	/** Shows all the compartments unless all are shown; then hides them. */
	protected Command getCommand() {
		List compartments = getCompartments();
		CompoundCommand command = new CompoundCommand(getText());
		Object visible = Boolean.valueOf(!allShown(compartments));
		for (Iterator it = compartments.iterator(); it.hasNext();) {
			PropertyHandlerEditPolicy policy = new PropertyHandlerEditPolicy();
			policy.setHost((IGraphicalEditPart) it.next());
			Command each = policy.getCommand(new ChangePropertyValueRequest(getText(), VISIBLE, visible));
			if (each != null) {
				command.add(each);
			}
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command.unwrap();
	}

	public void refresh() {
		super.refresh();
		setChecked(allShown(getCompartments()));
	}
}
