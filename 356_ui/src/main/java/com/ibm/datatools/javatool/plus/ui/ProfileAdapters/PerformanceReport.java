package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import com.ibm.datatools.appmgmt.profiler.opm.ExtendedPerformanceInfo;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView.AlertLevel;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.List;

/**
 * Aggregates a list of PerformanceInfo records into per-record metrics; any metric that had no
 * contributing data is left null, so a null getter means not available rather than zero.
 */
public class PerformanceReport {
	
	// Execution Time Related Metrics
	private Long exeServerCount;
	private Long exeClientCount;
	private Long totalRows = null;
	private Double totalServerTime;
	private Double totalClientTime;
	private Double maxTime;
	private Double minTime;
	private Double avgServerTime;
	private Double avgClientTime;
	// Network Time Related Metrics
	private Double avgNetworkTime;
	// DB2 Optimizer Related Metrics
	private Double avgRowsExamined = null;
	private Double avgRowsReturned = null;
	private Double cpuTime = null;
	private Long numSorts = null;
	private Long numRSCANs = null;
	private Long numISCANs = null;
	private Double numPhysicalIO = null;
	private Double numLogicalIO = null;
	
	// cached fields
	private Double rowsExaminedEfficiencyValue;
	ProfileView.AlertLevel rscansAlertLevel = ProfileView.AlertLevel.NO_ALERT;
	ProfileView.AlertLevel rowsExaminedAlertLevel = ProfileView.AlertLevel.NO_ALERT;

	// Record to which report relates
	private Object record;

	/**
	 * An empty or null list leaves every metric null, so nothing is shown for the record.
	 */
	public PerformanceReport(List<PerformanceInfo> performanceInfoList, Object aRecord){
		record = aRecord;
		if(performanceInfoList == null || performanceInfoList.size() == 0){
			return;
		}
		exeServerCount = 0l;
		exeClientCount = 0l;
		totalServerTime = 0d;
		totalClientTime = 0d;
		maxTime = 0d;
		// Starts at Double.MAX_VALUE so the first per-execution time always replaces it.
		minTime = Double.MAX_VALUE;
		
		// The -1 sentinel marks that no record supplied this value; it is reset to 0 on first
		// contribution so a genuine zero total is still reported.
		double sumCpuTime = -1d;
		long sumNumSorts = -1l;
		double sumNumPhysicalIO = -1d;
		double sumNumLogicalIO = -1d;
		long sumTotalRows = -1l;
		
		boolean aggregationOnlyRecordsPresent = true;
		boolean opmPerformanceInfo = false;
		boolean opmSQLRow = false;

		for(PerformanceInfo performanceInfo : performanceInfoList){
			// Skip prepare stmts...only interested in execution metrics
			if (performanceInfo.getOp() == Constants.SourceOpType.SQLPrepare) {
				continue;
			}
			// isOPMInfo relates to whether the predecessor trace has OPM id or not whereas isOpmPerformanceRow relates
			// to whether the requested sqlRow is a server side SQLRow or not	
			if(performanceInfo instanceof ExtendedPerformanceInfo && ((ExtendedPerformanceInfo) performanceInfo).isOPMInfo()){			
				opmPerformanceInfo = true;
			}
			else{
				opmPerformanceInfo = false;
			}

				
			// Depends only on the record, not the loop item, so it holds the same value on every
			// pass.
			if(record instanceof SQLRow && ((SQLRow) record).isOpmPerformanceRow()){
				opmSQLRow = true;
			}
			else{
				opmSQLRow = false;
			}
			
			
			// If predecessor is OPM and record is SourceNode, JSQLExpressionNode or a client
			// side SQLRow then skip
			if(opmPerformanceInfo){
				if(record instanceof SourceNode || record instanceof JSQLExpressionNode ||
								record instanceof SQLRow && !opmSQLRow){
					
					continue;
				}
			}
		
			// Entry and exit are divided by 1,000,000; for example an entry of 0 and an exit of
			// 2,500,000 gives 2.5.
			double execTime = ((double)performanceInfo.getExit() - performanceInfo.getEntry()) / (double)1000000d;
			// Update totals
			if(opmPerformanceInfo){
				// Assigned rather than summed, so the last OPM record processed wins.
				totalServerTime = (double)((ExtendedPerformanceInfo) performanceInfo).getTotalTime();
				avgServerTime =(double)((ExtendedPerformanceInfo) performanceInfo).getAvgServerTime();
			}
			else{
				totalClientTime += execTime;
			}
			// A missing or non-positive execution count is treated as one execution.
			long numExecutions = 1;
			// The ntebook is only capable of displaying aggregation records or non-aggregation
			// at any one time. Since the presence of any non-aggregate records requires a switch to
			// that display mode, we need to check the min/max time values are reported correctly
			// ie have the value of 2.$RANDOM otherwise we would simply display the value of 2 which would be incorrect
			if(performanceInfo.getNumExecutions() != null && performanceInfo.getNumExecutions().intValue() > 0){
				numExecutions = performanceInfo.getNumExecutions().intValue();
				if(numExecutions == 1){
					aggregationOnlyRecordsPresent = false;
				}
			}
			else{
				aggregationOnlyRecordsPresent = false;
			}
			
			if(opmPerformanceInfo){
				exeServerCount += numExecutions;
			}
			else{
				if(!opmSQLRow){
					exeClientCount += numExecutions;

					// For aggregate records the time is spread over the executions; 10.0 over 4
					// executions gives 2.5 per execution for min and max.
					double timePerExecution = execTime / numExecutions;
					if(maxTime < timePerExecution){
						maxTime = timePerExecution;
					}
					if(minTime > timePerExecution){
						minTime = timePerExecution;
					}
				}
			}

			if (performanceInfo.getTotalRowsReturned() != null) {
				if (sumTotalRows < 0l){
					sumTotalRows = 0l;
				}
				sumTotalRows += performanceInfo.getTotalRowsReturned();
			}

			if(performanceInfo instanceof ExtendedPerformanceInfo){
				ExtendedPerformanceInfo epi = (ExtendedPerformanceInfo)performanceInfo;

				if (epi.getCpuTime() != null){
					if (sumCpuTime == -1d){
						sumCpuTime = 0d;
					}
					sumCpuTime += epi.getCpuTime();
				}
				if (epi.getNumSorts() != null){
					if (sumNumSorts == -1l){
						sumNumSorts = 0L;
					}
					sumNumSorts += (long)epi.getNumSorts();
				}
				if (epi.getNumPhysicalIO() != null){
					if (sumNumPhysicalIO == -1d){
						sumNumPhysicalIO = 0d;
					}
					sumNumPhysicalIO += epi.getNumPhysicalIO();
				}
				if (epi.getNumLogicalIO() != null){
					if (sumNumLogicalIO == -1d){
						sumNumLogicalIO = 0d;
					}
					sumNumLogicalIO += epi.getNumLogicalIO();
				}
				// Need to check for presence of non-aggregate records which is sufficient for Optimizer and Network Info
				// to be displayed as a simple value (non-aggregation display mode)
				if (epi.getAvgRowsExamined() != null){
					// These are overwritten, not summed, so the last record carrying a value wins.
					avgRowsExamined = epi.getAvgRowsExamined();
				}
				if (epi.getAvgRowsReturned() != null){
					avgRowsReturned = epi.getAvgRowsReturned();
				}
				if (epi.getAvgNetworkTime() != null){
					avgNetworkTime = new Double(epi.getAvgNetworkTime());
				}
				if(epi.getNumRSCANs() != null){
					numRSCANs = epi.getNumRSCANs();
				}
				if(epi.getNumISCANs() != null){
					numISCANs = epi.getNumISCANs();
				}
			}
		
			// Only want to overlay a single OPM record onto a SQLNode prepared statement
			if(opmPerformanceInfo && record instanceof SQLNode){
				break;
			}
		}
		// Calculate Average Time if appropriate
		if(exeServerCount == 0 && exeClientCount == 0){
			exeServerCount = null;
			exeClientCount = null;
			totalServerTime = null;
			totalClientTime = null;
			maxTime = null;
			minTime = null;
		}
		else{
			// opmSQLRow here is the value from the last loop pass, which is the same for every
			// pass.
			if(totalClientTime > 0d && !opmSQLRow){
				avgClientTime = totalClientTime / exeClientCount;
			}
			else{
				avgClientTime = null;
				totalClientTime = null;
				maxTime = null;
				minTime = null;
			}
			if(sumTotalRows >= 0){
				totalRows = sumTotalRows;
			}
			
			// don't report max and min time if aggregate records are the only ones being used
			// this ensures that if/when we have a mix of records at some point we don't want
			// to report the 2.$RANDOM from the aggregate records as this won't be displayed in the
			// notebook anyway due to its display of aggregate only or non-aggregate records at any one time
			if(aggregationOnlyRecordsPresent){
				maxTime = null;
				minTime = null;
			}
			if(sumCpuTime >= 0){
				cpuTime = sumCpuTime;
			}
			if(sumNumSorts >= 0){
				numSorts = sumNumSorts;
			}
			if(sumNumPhysicalIO >= 0){
				numPhysicalIO = sumNumPhysicalIO;
			}
			if(sumNumLogicalIO >= 0){
				numLogicalIO = sumNumLogicalIO;
			}
		}
	}

	/**
	 * Server and client counts are nulled together, so checking one covers both.
	 */
	public Long getExeCount() {
			return exeServerCount != null ? exeServerCount + exeClientCount : null;
	}
	
	public Long getTotalRowsFetched() {
		return totalRows;
	}
	
	public Double getTotalServerTime() {
		return totalServerTime;
	}

	public Double getTotalClientTime() {
		return totalClientTime;
	}

	public Double getMaxTime() {
		return maxTime;
	}

	public Double getMinTime() {
		return minTime;
	}

	public Double getAvgServerTime() {
		return avgServerTime;
	}
	
	public Double getAvgClientTime() {
		return avgClientTime;
	}
	
	public Double getAvgNetworkTime() {
		return avgNetworkTime;
	}
	
	public Long getTotalRows() {
		return totalRows;
	}
	
	public Double getAvgRowsExamined() {
		return avgRowsExamined;
	}
	
	public Double getAvgRowsReturned() {
		return avgRowsReturned;
	}
	
	public Double getCpuTime() {
		return cpuTime;
	}
	
	public Long getNumSorts() {
		return numSorts;
	}

	public Long getNumRSCANs() {
		return numRSCANs;
	}

	public Long getNumISCANs() {
		return numISCANs;
	}

	public Double getNumPhysicalIO() {
		return numPhysicalIO;
	}
	
	public Double getNumLogicalIO() {
		return numLogicalIO;
	}

	/**
	 * Only SQLRow and SQLNode records get a ratio. It is computed once and cached. Returns -1 when
	 * rows were examined but none returned, 1 when neither, otherwise examined divided by
	 * returned; for example 500 examined over 10 returned gives 50.
	 */
	public Double getRowsExaminedEfficiencyValue() {
		if(record instanceof SQLRow || record instanceof SQLNode){
			if(rowsExaminedEfficiencyValue == null){
				if(avgRowsReturned != null && avgRowsExamined != null){
					if (avgRowsReturned > 0) {
						rowsExaminedEfficiencyValue = avgRowsExamined / avgRowsReturned;
					}
					else{
						if(avgRowsExamined > 0){
							// i.e. no rows returned but some examined		
							rowsExaminedEfficiencyValue = new Long(-1).doubleValue(); 
						}
						else{
							rowsExaminedEfficiencyValue = new Long(1).doubleValue(); // i.e. 1:1
						}
					}
				}
			}
			return rowsExaminedEfficiencyValue;
		}
		return null;
	}

	/**
	 * Reads the cached ratio, so it returns null until getRowsExaminedEfficiencyValue has been
	 * called. It also stores the level that the tooltip reads. The thresholds shrink as the
	 * aggressiveness value grows; for example at aggressiveness 2 the HIGH threshold is 25.
	 */
	public AlertLevel getRowsExaminedEfficiencyAlertLevel() {
		if(record instanceof SQLRow || record instanceof SQLNode){
			if(rowsExaminedEfficiencyValue == null){
				return null;
			}
			if (rowsExaminedEfficiencyValue == -1d){
				// rows examined but no rows returned so always high alert
				rowsExaminedAlertLevel = AlertLevel.HIGH;
			}
			// By dividing by the aggressiveness value, we reduce the numbers then
			// the harder we are hitting the database
			else if (rowsExaminedEfficiencyValue > 50/ProfileView.getAggressivenessValue()){
				rowsExaminedAlertLevel = AlertLevel.HIGH;
			}
			else if (rowsExaminedEfficiencyValue > Math.max(1, 20/ProfileView.getAggressivenessValue())){
				rowsExaminedAlertLevel = AlertLevel.MEDIUM;
			}
			else{
				rowsExaminedAlertLevel = AlertLevel.NO_ALERT;
			}
			return rowsExaminedAlertLevel;
		}
		return null;
	}
	
	/**
	 * Stores the level for getNumRSCANsToolTip. The thresholds use integer division by the
	 * aggressiveness value.
	 */
	public AlertLevel getNumRSCANsEfficiencyAlertLevel() {
		if(record instanceof SQLRow || record instanceof SQLNode){
			Long rscansValue = getNumRSCANs();
			if(rscansValue == null){
				return null;
			}
			if (rscansValue > 25/ProfileView.getAggressivenessValue()){
				rscansAlertLevel = AlertLevel.HIGH;
			}
			else if (rscansValue > Math.max(1, 10/ProfileView.getAggressivenessValue())){
				rscansAlertLevel = AlertLevel.MEDIUM;
			}
			else{
				rscansAlertLevel = AlertLevel.NO_ALERT;
			}
			return rscansAlertLevel;
		}
		return null;
	}

	/**
	 * Reflects the level from the last alert-level call, and NO_ALERT before any call, so the
	 * alert method must run first.
	 */
	public String getRowsExaminedEfficiencyToolTip() {
		if(rowsExaminedAlertLevel == AlertLevel.HIGH){
			return PlusResourceLoader.PerformanceReport_RowsRatioHighAlert;
		}
		if(rowsExaminedAlertLevel == AlertLevel.MEDIUM){
			return PlusResourceLoader.PerformanceReport_RowsRatioMediumAlert;
		}
		if(rowsExaminedAlertLevel == AlertLevel.NO_ALERT){
			return PlusResourceLoader.PerformanceReport_RowsRationNoAlert;
		}
		return null;
	}
	
	public String getNumRSCANsToolTip() {
		if(rscansAlertLevel == AlertLevel.HIGH){
			return PlusResourceLoader.PerformanceReport_RSCANsHighAlert;
		}
		if(rscansAlertLevel == AlertLevel.MEDIUM){
			return PlusResourceLoader.PerformanceReport_RSCANsMediumAlert;
		}
		if(rscansAlertLevel == AlertLevel.NO_ALERT){
			return PlusResourceLoader.PerformanceReport_RSCANsNoAlert;
		}
		return null;
	}
}
