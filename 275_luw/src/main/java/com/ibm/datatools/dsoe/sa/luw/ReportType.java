package com.ibm.datatools.dsoe.sa.luw;

/**
 * ReportType indicates the type of report to display.
 * 
 *
 */
public class ReportType {

	/**
	 * The description of the report kind. It is fixed when each constant is built.
	 */
	private String type;

	/**
	 * ReportType indicates the summary overview for StatisticsAdvisor analysis result.
	 */
	public static final ReportType SUMMARY = new ReportType(
			"the summary overview for StatisticsAdvisor analysis result");

	/**
	 * ReportType indicates the complete report for StatisticsAdvisor analysis result.
	 */
	public static final ReportType DETAIL = new ReportType(
			"the complete report for StatisticsAdvisor analysis result");

	/**
	 * The constructor is private, so SUMMARY and DETAIL are the only instances.
	 */
	private ReportType(String type) {
		this.type = type;
	}

	/**
	 * Returns the descriptive sentence, not the constant's name.
	 */
	@Override
	public String toString() {
		return type;
	}

}
