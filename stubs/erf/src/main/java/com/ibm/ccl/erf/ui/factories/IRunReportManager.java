// Stands in for com.ibm.ccl.erf.ui.factories.IRunReportManager of another product's report framework (not
// served): runs reports.
package com.ibm.ccl.erf.ui.factories;

import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public interface IRunReportManager {

	/** Runs the report of the configuration; gives the path of its output, or null where it did not run. */
	String execute(IRunReportConfiguration config);
}
