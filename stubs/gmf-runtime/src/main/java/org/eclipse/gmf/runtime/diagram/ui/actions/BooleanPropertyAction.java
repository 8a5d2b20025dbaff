// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.BooleanPropertyAction of the graphical modelling
// runtime (not served): a check box action toggling a boolean property of the selected edit parts' views.
package org.eclipse.gmf.runtime.diagram.ui.actions;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction;
import org.eclipse.ui.IWorkbenchPage;

public class BooleanPropertyAction extends PropertyChangeAction {

	public BooleanPropertyAction(IWorkbenchPage workbenchPage, String propertyId, String propertyName) {
		super(workbenchPage, propertyId, propertyName);
		setChecked(false);
	}

	/** The opposite of the value the selection has. */
	protected Object getNewPropertyValue() {
		return Boolean.valueOf(!Boolean.TRUE.equals(getOperationSetPropertyValue(getPropertyId())));
	}

	public void refresh() {
		super.refresh();
		setChecked(Boolean.TRUE.equals(getOperationSetPropertyValue(getPropertyId())));
	}
}
