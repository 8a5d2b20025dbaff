// Stands in for com.ibm.ccl.erf.ui.services.impl.IntegratingClientImpl of another product's report framework
// (not served): an integrating client offers the reports of its category on the selection of the workbench,
// prepares a run's data before the report is rendered (preReportGeneration, giving the data's location) and
// shows the result after (postReportGeneration). Clients are registered with the extension point
// com.ibm.ccl.erf.ui.integratingClients (client: class, category).
package com.ibm.ccl.erf.ui.services.impl;

import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

import com.ibm.ccl.erf.ui.services.interfaces.IERFReportHandler;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public abstract class IntegratingClientImpl {

	/** Whether Generate Report applies to the current selection. */
	public abstract boolean isGenerateReportMenuEnabled();

	/** The category of the reports this client runs. */
	public abstract String getIntegratingClientCategoryID();

	/** Prepares the data of a run; gives its location (null: the report reads the model itself). */
	public String preReportGeneration(IRunReportConfiguration config, HashMap properties, IProgressMonitor monitor) {
		return null;
	}

	/** Shows the output of a run. */
	public void postReportGeneration(String outPath) {
	}

	/** The renderer of this client's report designs; null where preReportGeneration writes the output itself. */
	public IERFReportHandler getReportHandler() {
		return null;
	}

	/** Opens the client's own run report dialog on data; false where it has none. */
	public boolean runGenerateReportDialog(Shell shell, Object data) {
		return false;
	}
}
