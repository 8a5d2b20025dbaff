// Stands in for the run report configuration of another product's report framework (com.ibm.ccl.erf.ui, not
// served): the values of one report run.
package com.ibm.ccl.erf.ui.services.impl;

import java.util.HashMap;

import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;

public class RunReportConfiguration implements IRunReportConfiguration {

	private String report, outLocation, modelLocation;
	private int format = HTML_FORMAT;
	private HashMap properties;

	public String getReport() { return report; }
	public void setReport(String report) { this.report = report; }
	public String getOutLocation() { return outLocation; }
	public void setOutLocation(String outLocation) { this.outLocation = outLocation; }
	public int getFormat() { return format; }
	public void setFormat(int format) { this.format = format; }
	public HashMap getProperties() { return properties; }
	public void setProperties(HashMap properties) { this.properties = properties; }
	public String getModelLocation() { return modelLocation; }
	public void setModelLocation(String modelLocation) { this.modelLocation = modelLocation; }

	public boolean isValid() {
		return notEmpty(report) && notEmpty(outLocation) && notEmpty(modelLocation);
	}

	private static boolean notEmpty(String s) {
		return s != null && s.length() > 0;
	}
}
