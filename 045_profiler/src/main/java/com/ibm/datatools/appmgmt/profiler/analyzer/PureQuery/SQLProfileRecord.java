/*
 * A mutable holder for one matched method entry and exit. PureQueryAnalyzer fills the thread id,
 * the placeholder SQL text and hash, the line number, the entry time, the class name, the source
 * file, the source object and the target method on entry. It adds the exit time, the returned
 * object id and its presence flag on exit. PureQueryLoader reads these fields to build one table
 * row. The nesting level, the nested record list and the performance info have accessors here, but
 * PureQueryAnalyzer does not fill them, so on records it produces they keep their defaults of 0
 * and null.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery;

import com.ibm.datatools.appmgmt.profiler.client.writer.SourceObject;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.List;

/**
 * 
 * A SQL profiler record
 *
 */


public class SQLProfileRecord {
	/**
	 * Paired with setSQLHash. PureQueryAnalyzer sets the hash to 0 for every record it builds.
	 */
	public int getSqlHashCode() {
		return sqlHashCode;
	}

	
	
	
	public long getEntryTime() {
		return entryTime;
	}

	/**
	 * Entry and exit times are copied from the entry and exit records' timestamps. PureQueryLoader
	 * stores both unchanged, without computing a difference.
	 */
	public void setEntryTime(long entryTime) {
		this.entryTime = entryTime;
	}

	public long getExitTime() {
		return exitTime;
	}

	public void setExitTime(long exitTime) {
		this.exitTime = exitTime;
	}

	public long getThreadId() {
		return threadId;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setSQLHash(int hashCode) {
		this.sqlHashCode = hashCode;
	}

	private long threadId;
	private String sql;
	private int lineNumber;
	private long entryTime;
	private long exitTime;
	/**
	 * Kept in slash form such as "com/x/Foo", which PureQueryLoader.getPath splits at the last
	 * slash.
	 */
	private String className;
	private String sourceFile;
	private int sqlHashCode;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	/**
	 * Defaults to 0 with the flag false until an exit sets them. PureQueryLoader writes 0 whenever
	 * the flag is false, so the id is meaningful only when the flag is true.
	 */
	private int returnObjectId = 0;
	private boolean returnObjectIdPresent = false;
	private SourceObject sourceObject = null;
	/**
	 * Stays null unless set. PureQueryLoader checks it for null and falls back to the class name
	 * and source file.
	 */
	private TargetMethod targetMethod = null;

	public SourceObject getSourceObject() {
		return sourceObject;
	}

	public void setSourceObject(SourceObject sourceObject) {
		this.sourceObject = sourceObject;
	}

	public TargetMethod getTargetMethod() {
		return targetMethod;
	}

	public void setTargetMethod(TargetMethod targetMethod) {
		this.targetMethod = targetMethod;
	}

	public int getReturnObjectId() {
		return returnObjectId;
	}

	public void setReturnObjectId(int returnObjectId) {
		this.returnObjectId = returnObjectId;
	}

	public boolean isReturnObjectIdPresent() {
		return returnObjectIdPresent;
	}

	public void setReturnObjectIdPresent(boolean returnObjectIdPresent) {
		this.returnObjectIdPresent = returnObjectIdPresent;
	}
	
	/**
	 * Stores the given list itself, so later changes the caller makes to that list show through
	 * this record.
	 */
	public void setNestedProfileRecords(List<SQLProfileRecord> recordList){
		this.nestedProfileRecords = recordList;
	}
	
	public List<SQLProfileRecord> getNestedProfileRecords(){
		return nestedProfileRecords;
	}
	
	public void setPerformanceInfo(PerformanceInfo info){
		this.performanceInfo = info;
	}
	
	public PerformanceInfo getPerformanceInfo(){
		return performanceInfo;
	}
	
	//To keep track of the nesting level of profile records
	private int nestingLevel;
	
	/**
	 * Defaults to 0. PureQueryAnalyzer passes the depth to addRecord as an argument instead of
	 * setting it here.
	 */
	public int getNestingLevel() {
        return nestingLevel;
    }



    public void setNestingLevel(int nestingLevel) {
        this.nestingLevel = nestingLevel;
    }



    //profile records nested in this one
	private List<SQLProfileRecord> nestedProfileRecords;
	private PerformanceInfo performanceInfo;
}
