/*
 * Holds one SQL statement's metrics as strings, each starting as an empty string, with plain
 * getters and setters that store values without checking them. The one derived value is the ratio
 * of average rows examined to average rows returned, which getRowsReturnedRatio parses from the
 * stored strings each time it is called and formats to two decimals.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import java.text.DecimalFormat;

public class OPMExtractData {
	protected String sqlText = "";
	protected String sqlHashCode = "";
	protected String executions = "";
	protected String avgSvrTime = "";
	protected String totalSvrTime = "";
	protected String avgNetworkTime = "";
	protected String avgRowsReturned = "";
	protected String avgRowsExamined = "";

	protected String cpuTime = "";
	protected String numOfSorts = "";
	protected String numOfTableScans = "";
	protected String numOfIndexScans = "";
	protected String numOfLogialIOs = "";
	protected String numOfPhysicalIOs = "";
	
	// Formats the rows examined/rows returned ratio, which is calculated when requested.
	private DecimalFormat formatter = new DecimalFormat("#0.00"); 
			
	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public String getSqlHashCode() {
		return sqlHashCode;
	}

	public void setSqlHashCode(String sqlHashCode) {
		this.sqlHashCode = sqlHashCode;
	}

	public String getExecutions() {
		return executions;
	}

	public void setExecutions(String executions) {
		this.executions = executions;
	}

	public String getAvgSvrTime() {
		return avgSvrTime;
	}

	public void setAvgSvrTime(String avgSvrTime) {
		this.avgSvrTime = avgSvrTime;
	}

	public String getTotalSvrTime() {
		return totalSvrTime;
	}

	public void setTotalSvrTime(String totalSvrTime) {
		this.totalSvrTime = totalSvrTime;
	}

	public String getAvgNetworkTime() {
		return avgNetworkTime;
	}

	public void setAvgNetworkTime(String avgNetworkTime) {
		this.avgNetworkTime = avgNetworkTime;
	}

	public String getAvgRowsReturned() {
		return avgRowsReturned;
	}

	public void setAvgRowsReturned(String avgRowsReturned) {
		this.avgRowsReturned = avgRowsReturned;
	}

	public String getAvgRowsExamined() {
		return avgRowsExamined;
	}

	public void setAvgRowsExamined(String avgRowsExamined) {
		this.avgRowsExamined = avgRowsExamined;
	}

	public String getCpuTime() {
		return cpuTime;
	}

	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}

	public String getNumOfSorts() {
		return numOfSorts;
	}

	public void setNumOfSorts(String numOfSorts) {
		this.numOfSorts = numOfSorts;
	}

	public String getNumOfTableScans() {
		return numOfTableScans;
	}

	public void setNumOfTableScans(String numOfTableScans) {
		this.numOfTableScans = numOfTableScans;
	}

	public String getNumOfIndexScans() {
		return numOfIndexScans;
	}

	public void setNumOfIndexScans(String numOfIndexScans) {
		this.numOfIndexScans = numOfIndexScans;
	}

	public String getNumOfLogialIOs() {
		return numOfLogialIOs;
	}

	public void setNumOfLogialIOs(String numOfLogialIOs) {
		this.numOfLogialIOs = numOfLogialIOs;
	}

	public String getNumOfPhysicalIOs() {
		return numOfPhysicalIOs;
	}

	public void setNumOfPhysicalIOs(String numOfPhysicalIOs) {
		this.numOfPhysicalIOs = numOfPhysicalIOs;
	}

	/**
	 * Returns "-" when either average is null or not parseable as a double, which includes the
	 * empty-string defaults. For example, examined "250" and returned "100" give 2.5, returned as
	 * "2.50".
	 */
	public String getRowsReturnedRatio() {
		if (formatter == null) formatter =  new DecimalFormat("#0.00");
		
		if (avgRowsReturned == null || avgRowsExamined == null) {
			return "-";
		}

		try {
			Double rowsReturned = Double.valueOf(avgRowsReturned).doubleValue();
			Double rowsExamined = Double.valueOf(avgRowsExamined).doubleValue();
			Double rowsReturnedRatio = null;
			// A zero row count cannot be a divisor, so the ratio is chosen instead of computed.
			if (rowsReturned != 0.0) {
				rowsReturnedRatio = rowsExamined / rowsReturned;
			} else {
				// Rows examined but none returned is capped at 99999.99 rather than dividing by
				// zero.
				if (rowsExamined > 0.0) {
					// Max out at a huge number.
					rowsReturnedRatio = new Double(99999.99);
				} else {
					// Nothing examined and nothing returned counts as a ratio of one, formatted as
					// "1.00".
					rowsReturnedRatio = new Double(1.0);
				}
			}
			
			// The "#0.00" pattern always keeps one integer digit and two decimals, so 0.5 becomes
			// "0.50".
			return formatter.format(rowsReturnedRatio);
		} catch (NumberFormatException e) {
			// At least one of the values isn't numeric.
			return "-";
		}
	}
}
