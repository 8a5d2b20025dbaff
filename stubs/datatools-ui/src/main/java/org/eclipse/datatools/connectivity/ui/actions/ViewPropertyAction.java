// Stands in for the data tools ViewPropertyAction (connectivity.ui): opens the property pages of the
// viewer's selected element.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.dialogs.PropertyDialogAction;

public class ViewPropertyAction extends PropertyDialogAction {
	public ViewPropertyAction(StructuredViewer viewer) {
		super(() -> viewer.getControl().getShell(), viewer);
	}
}
