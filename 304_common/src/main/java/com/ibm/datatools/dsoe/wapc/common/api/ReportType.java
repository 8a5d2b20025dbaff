package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * The form of a comparison report.
 */
public enum ReportType {
	HTML, PDF
}
