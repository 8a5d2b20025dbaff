// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.CheckedPropertyAction of the graphical
// modelling runtime (not served): a check box action setting a property of the selected edit parts' views to
// one value; checked while the selection has that value.
package org.eclipse.gmf.runtime.diagram.ui.actions;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PropertyChangeAction;
import org.eclipse.ui.IWorkbenchPage;

public class CheckedPropertyAction extends PropertyChangeAction {

	private final Object propertyValue;

	public CheckedPropertyAction(IWorkbenchPage workbenchPage, String propertyId, String propertyName, Object propertyValue) {
		super(workbenchPage, propertyId, propertyName);
		this.propertyValue = propertyValue;
		setChecked(false);
	}

	protected Object getNewPropertyValue() {
		return propertyValue;
	}

	protected boolean calculateChecked() {
		Object value = getOperationSetPropertyValue(getPropertyId());
		return value != null && value.equals(getNewPropertyValue());
	}

	public void refresh() {
		super.refresh();
		setChecked(!getOperationSet().isEmpty() && calculateChecked());
	}
}
