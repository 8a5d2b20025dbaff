// Stands in for com.ibm.ccl.erf.repository.interfaces.IERFRepository of another product's report framework (not
// served): the reports that can be run.
package com.ibm.ccl.erf.repository.interfaces;

import java.net.URL;
import java.util.Collection;

public interface IERFRepository {

	void addReport(IERFReportDefinition report);

	/** The report of a design URL (its text), or null. */
	IERFReportDefinition getReport(String reportURL);

	Collection getReports();

	/** Kept only for the signature some callers use. */
	IERFReportDefinition getReport(URL reportURL);
}
