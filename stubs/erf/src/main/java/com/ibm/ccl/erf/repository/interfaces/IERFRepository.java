// Stands in for com.ibm.ccl.erf.repository.interfaces.IERFRepository of another product's report framework (not
// served): the reports that can be run.
package com.ibm.ccl.erf.repository.interfaces;

public interface IERFRepository {

	void addReport(IERFReportDefinition report);

	/** The report of a design URL (its text), or null. */
	IERFReportDefinition getReport(String reportURL);
}
