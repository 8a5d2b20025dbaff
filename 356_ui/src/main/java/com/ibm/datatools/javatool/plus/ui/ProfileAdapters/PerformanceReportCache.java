/*
 * Memoizes one PerformanceReport per record, building it on first request from the record's
 * per-run performance lists and picking the list keyed by the DataInfo given at construction.
 * Without a DataInfo, or when the record has no per-run map, the report is built from null, so it
 * holds only the record and all its metrics stay null.
 */
package com.ibm.datatools.javatool.plus.ui.ProfileAdapters;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

@SuppressWarnings("restriction")
public class PerformanceReportCache {
	
	private Hashtable<IReportPerformance, PerformanceReport> cache = new Hashtable<IReportPerformance, PerformanceReport>();
	private DataInfo dataInfo;

	public PerformanceReportCache(){		
	}
	
	public PerformanceReportCache(DataInfo dataInfo){
		this();
		this.dataInfo = dataInfo;
	}
	
	public PerformanceReport getPerformanceReport(IReportPerformance record){
		PerformanceReport performanceReport = (PerformanceReport) cache.get(record);
		// A null here only means "not built yet"; construction never yields null, so each record
		// is built once. A null record would fail in Hashtable.get.
		if(performanceReport == null){
			performanceReport = getPerformanceInfo(record);
			cache.put(record, performanceReport);
		}
		return performanceReport;
	}
	
	private PerformanceReport getPerformanceInfo(IReportPerformance record){
		Map<Object, List<PerformanceInfo>> performanceInfo = record.getPerformanceInfoByRunId();
		if(performanceInfo == null){
			return new PerformanceReport(null, record);
		}
		if(dataInfo != null){
			// If the map has no entry for dataInfo, get returns null and this gives the same empty
			// report.
			return new PerformanceReport(performanceInfo.get(dataInfo), record);
		}
		else{
			return new PerformanceReport(null, record);
		}
	}
	
}
