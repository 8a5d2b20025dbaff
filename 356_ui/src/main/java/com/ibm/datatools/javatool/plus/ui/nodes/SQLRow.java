package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IReportPerformance;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.ISQLRowMetricsRecord;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.List;
import java.util.Map;

/**
 * A single statement row tied to a source location, also serving metrics, explain and performance
 * reporting views.
 */
public class SQLRow extends SQLBaseNode implements ISQLRowMetricsRecord, IExplainRecord, IReportPerformance {
	
	private SourceLocation sourceLocation;
	
	// performance info can come from the source location if not given
	private Map<Object,List<PerformanceInfo>> performanceInfo;
	
	private String alternateSQL;
	
	private boolean opmPerformanceRow = false;
	
	public SQLRow(SQLInfo sqlInfo, SourceLocation sourceLocation) {
		
		super(sqlInfo);
		this.sourceLocation = sourceLocation;
	}
	
	public SQLRow(SQLInfo sqlInfo, SourceLocation sourceLocation, String alternateSQLText, Map<Object,List<PerformanceInfo>> performanceInfo) {
		
		this(sqlInfo, sourceLocation);
		this.performanceInfo = performanceInfo;
		this.alternateSQL = alternateSQLText;
	}
	
	public SQLRow(SQLInfo sqlInfo, SourceLocation sourceLocation, Map<Object,List<PerformanceInfo>> performanceInfo) {
		
		this(sqlInfo, sourceLocation);
		this.performanceInfo = performanceInfo;
		// Marks rows built only from performance data, which have no Java source to show.
		this.opmPerformanceRow = true;
	}
	
	public String getProjectName(){
		
		// Throws NullPointerException when the row was built with a null source location.
		return this.sourceLocation.getProjectName();
	}
	
	/**
	 * Get cardinality for this statement.
	 */
	public Long getCardinality() {

		return getSQLInfo().getCardinality();
	}

	/**
	 * Get cost for this statement.
	 */
	public Double getCost() {

		return getSQLInfo().getCost();
	}

	/**
	 * Get number of joins in this statement.
	 */
	public Integer getJoinCount() {

		return (getSQLInfo().getJoinCount());
	}

	public Map<Object,List<PerformanceInfo>> getPerformanceInfoByRunId(){
		if (performanceInfo == null){
			// Assumes the source location has at least one entry.
			return ((SourceInfo) sourceLocation.get(0)).getPerformanceInfoByRunId();
		}
		return performanceInfo;
	}
			
	/**
	 * Combine the source information in the source locations set, in the format
	 * <path>:<line> - <path>:<line>.
	 */
	public String getSourceAndLineNumber() {
		
		if (opmPerformanceRow)
			return ""; // no java source for opm performance rows
		
		boolean needSeparator = false;
		StringBuilder sb = new StringBuilder();
		for (SourceInfo srcInfo : sourceLocation) {
			// A separator follows every entry, even one with an empty path, so "a:3", "" and "b"
			// give "a:3 -  - b".
			if (needSeparator)
				sb.append(" - ");
			
			String value = (srcInfo.getPath() == null) ? "" : srcInfo.getPath();
			if (!value.equals("")){
			
				sb.append(value);
				// Line numbers of zero or less are left out, e.g. path "X.java" with line 0 gives
				// just "X.java".
				value = srcInfo.getLineNumber() <= 0 ? "" : ":" + String.valueOf(srcInfo.getLineNumber());
				sb.append(value);
			}
			needSeparator = true;
		}
		return sb.toString();
	}
	
	public SourceLocation getSourceLocation() {
		return sourceLocation;
	}

	/**
	 * Return the sql text used for display.
	 */
	public String getSQLForDisplay() {

		// Calls the superclass getter directly, so this gives no fallback text; it throws when the
		// row is empty.
		return super.getSQLInfo().getSQLForDisplay();
	}

	/**
	 * Return number of index scans, if available.
	 */
	public Integer getIxScanCount() {

		SQLInfo sqlInfo = getSQLInfo();

		if (sqlInfo != null) {
			return sqlInfo.getIxScanCount();
		} else {
			return null;
		}
	}

	/**
	 * Return number of table scans, if available.
	 */
	public Integer getTbScanCount() {
		
		SQLInfo sqlInfo = getSQLInfo();

		if (sqlInfo != null) {
			return sqlInfo.getTbScanCount();
		} else {
			return null;
		}
	}

	public String getAlternateSQL() {
		return alternateSQL;
	}

	public boolean isOpmPerformanceRow() {
		return opmPerformanceRow;
	}
}
