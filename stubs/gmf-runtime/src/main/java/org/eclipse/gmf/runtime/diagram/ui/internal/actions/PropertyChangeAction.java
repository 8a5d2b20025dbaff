// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction of the graphical modelling
// runtime (not served): an action setting a property (by id "nsPrefix.Class.feature", see
// PropertyHandlerEditPolicy) of the selected edit parts' views to the value the subclass gives.
package org.eclipse.gmf.runtime.diagram.ui.internal.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PropertyHandlerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IWorkbenchPage;

public abstract class PropertyChangeAction extends DiagramAction {

	private final String propertyId;

	private final String propertyName;

	public PropertyChangeAction(IWorkbenchPage workbenchPage, String propertyId, String propertyName) {
		super(workbenchPage);
		this.propertyId = propertyId;
		this.propertyName = propertyName;
	}

	public String getPropertyId() {
		return propertyId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	/** The value the property is set to when the action runs. */
	protected abstract Object getNewPropertyValue();

	protected Request createTargetRequest() {
		return new ChangePropertyValueRequest(getPropertyName(), getPropertyId(), getNewPropertyValue());
	}

	/** The request is made again with the value of the moment. */
	protected void updateTargetRequest() {
		clearTargetRequest();
	}

	/** The selected edit parts that have the property. */
	protected List getOperationSet() {
		List set = new ArrayList();
		EStructuralFeature feature = PropertyHandlerEditPolicy.getFeature(getPropertyId());
		for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
			Object part = it.next();
			View view = part instanceof IGraphicalEditPart ? ((IGraphicalEditPart) part).getNotationView() : null;
			if (view != null && feature != null && (feature.getEContainingClass().isInstance(view)
					|| view.getStyle(feature.getEContainingClass()) != null)) {
				set.add(part);
			}
		}
		return set;
	}

	/** The property's value on the first edit part of the operation set; null where there is none. */
	protected Object getOperationSetPropertyValue(String id) {
		List set = getOperationSet();
		EStructuralFeature feature = PropertyHandlerEditPolicy.getFeature(id);
		return set.isEmpty() || feature == null ? null : ((IGraphicalEditPart) set.get(0)).getStructuralFeatureValue(feature);
	}

	/** The commands of the operation set's edit parts for the request, as one command. */
	protected Command getCommand(Request request) {
		CompoundCommand command = new CompoundCommand(getText());
		for (Iterator it = getOperationSet().iterator(); it.hasNext();) {
			Command each = ((EditPart) it.next()).getCommand(request);
			if (each != null) {
				command.add(each);
			}
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command.unwrap();
	}

	protected Command getCommand() {
		return getCommand(getTargetRequest());
	}
}
