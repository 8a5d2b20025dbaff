// Stands in for the data tools IDataSelectionValidator (connectivity.sqm.core.ui): checks a dialog's
// selection; null when it is good, else the message to show.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets;

import org.eclipse.jface.viewers.IStructuredSelection;

public interface IDataSelectionValidator {
	public String isValid(IStructuredSelection selection);
}
