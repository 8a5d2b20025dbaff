// Stands in for com.ibm.ccl.erf.ui.services.interfaces.IERFReportHandler of another product's report framework
// (not served): renders a report design of a run on the data its integrating client prepared.
package com.ibm.ccl.erf.ui.services.interfaces;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IERFReportHandler {

	/** Renders the run's report on the data at dataLocation; gives the path of the file rendered. */
	String generateReport(IRunReportConfiguration config, String dataLocation, IProgressMonitor monitor) throws Exception;
}
