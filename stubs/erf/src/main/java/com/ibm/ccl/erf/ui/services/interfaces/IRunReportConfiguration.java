// Stands in for com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration of another product's report
// framework (not served): one run of a report: its design, the model (element) it reports on, the output file
// and format, and the properties handed to the report.
package com.ibm.ccl.erf.ui.services.interfaces;

import java.util.HashMap;

public interface IRunReportConfiguration {

	/** Output formats. */
	int HTML_FORMAT = 0;
	int PDF_FORMAT = 1;

	String getReport();
	void setReport(String report);

	String getOutLocation();
	void setOutLocation(String outLocation);

	int getFormat();
	void setFormat(int format);

	HashMap getProperties();
	void setProperties(HashMap properties);

	String getModelLocation();
	void setModelLocation(String modelLocation);

	/** Whether the run has a report, a model and an output location. */
	boolean isValid();
}
