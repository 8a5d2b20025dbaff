// Stands in for com.ibm.ccl.erf.ui.actions.AbstractRunReportAction of another product's report framework (not
// served): an action that runs a report on the selection through its run report dialog.
package com.ibm.ccl.erf.ui.actions;

import org.eclipse.swt.widgets.Shell;

public abstract class AbstractRunReportAction {

	/** Opens the dialog the report to run is chosen in. */
	protected abstract void launchRunReportDialog(Shell shell);
}
