package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

/**
 * Performance of a statement's runs with the database server's measures as the performance data
 * reports them: total and average server and network time, CPU time, sorts, rows returned and
 * examined, index and relation scans, logical and physical page reads; whether they came from the
 * performance monitor.
 */
public class ExtendedPerformanceInfo extends PerformanceInfo
{
	private Long totalTime;
	private Long avgServerTime;
	private Double cpuTime;
	private Long numSorts;
	private Long avgNetworkTime;
	private Double avgRowsReturned;
	private Double avgRowsExamined;
	private Long numISCANs;
	private Long numRSCANs;
	private Double numLogicalIO;
	private Double numPhysicalIO;
	private boolean opmInfo;

	public Long getTotalTime() { return totalTime; }
	public void setTotalTime(Long totalTime) { this.totalTime = totalTime; }
	public Long getAvgServerTime() { return avgServerTime; }
	public void setAvgServerTime(Long avgServerTime) { this.avgServerTime = avgServerTime; }
	public Double getCpuTime() { return cpuTime; }
	public void setCpuTime(Double cpuTime) { this.cpuTime = cpuTime; }
	public Long getNumSorts() { return numSorts; }
	public void setNumSorts(Long numSorts) { this.numSorts = numSorts; }
	public Long getAvgNetworkTime() { return avgNetworkTime; }
	public void setAvgNetworkTime(Long avgNetworkTime) { this.avgNetworkTime = avgNetworkTime; }
	public Double getAvgRowsReturned() { return avgRowsReturned; }
	public void setAvgRowsReturned(Double avgRowsReturned) { this.avgRowsReturned = avgRowsReturned; }
	public Double getAvgRowsExamined() { return avgRowsExamined; }
	public void setAvgRowsExamined(Double avgRowsExamined) { this.avgRowsExamined = avgRowsExamined; }
	public Long getNumISCANs() { return numISCANs; }
	public void setNumISCANs(Long numISCANs) { this.numISCANs = numISCANs; }
	public Long getNumRSCANs() { return numRSCANs; }
	public void setNumRSCANs(Long numRSCANs) { this.numRSCANs = numRSCANs; }
	public Double getNumLogicalIO() { return numLogicalIO; }
	public void setNumLogicalIO(Double numLogicalIO) { this.numLogicalIO = numLogicalIO; }
	public Double getNumPhysicalIO() { return numPhysicalIO; }
	public void setNumPhysicalIO(Double numPhysicalIO) { this.numPhysicalIO = numPhysicalIO; }

	/** Whether the measures came from the performance monitor. */
	public boolean isOPMInfo() { return opmInfo; }
	public void setOPMInfo(boolean opmInfo) { this.opmInfo = opmInfo; }
}
