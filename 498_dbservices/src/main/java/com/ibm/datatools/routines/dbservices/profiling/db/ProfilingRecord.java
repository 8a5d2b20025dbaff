package com.ibm.datatools.routines.dbservices.profiling.db;

/**
 * One statement of a profiled routine as DbAccess reads it from the event monitor or the
 * PL/SQL profile: its number and text, how often it ran and what it cost. A figure the server
 * did not give stays null.
 */
public class ProfilingRecord {
	public int stmtNo;
	public String sourceText;
	public Long numberOfExecutions;
	public Long elapsedTimeMicro;
	public Long userCPUTime;
	public Long totalSortTime;
	public Long totalSorts;
	public Long rowsRead;
	public Long rowsWritten;
	public Long rowsReturned;
	public Long poolDataLReads;
	public Long poolDataPReads;
	public Long poolIndexLReads;
	public Long poolIndexPReads;
	public Long poolTempDataLReads;
	public Long poolTempDataPReads;
	public Long poolTempIndexLReads;
	public Long poolTempIndexPReads;
}
