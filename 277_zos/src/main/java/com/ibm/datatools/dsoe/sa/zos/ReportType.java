package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This class represents the report type of a statistics advice report.
 * 
 *
 */
public class ReportType {
	/**
	 * Description of the report type; it is fixed by the private constructor.
	 */
	private String type;
	
	/**
	 * The statistics advice report is in the summary type.
	 */
	public static final ReportType SUMMARY = new ReportType("the summary overview for StatisticsAdvisor analysis result");
	/**
	 * The statistics advice report is in the details type.
	 */
	public static final ReportType DETAIL = new ReportType("the complete report for StatisticsAdvisor analysis result");
	
	/**
	 * The constructor is private, so SUMMARY and DETAIL are the only instances; compare them with
	 * ==.
	 */
	private ReportType(String type) {
		this.type = type;
	}

	public String toString() {
		return this.type;
	}

}
