/*
 * Holds one workload statement's data as plain mutable fields: query number, explain time,
 * estimated cost figures and text, bind options shaped like those of PackageStatement, and runtime
 * statistics such as execution count, rows returned, CPU and elapsed totals, getpages and
 * synchronous I/O. No value is derived. Totals and averages are set separately and nothing here
 * keeps them consistent, so whoever fills the object must supply matching figures. Every getter
 * returns the field as stored, and unset fields read as zero, false or null.
 */
package com.ibm.datatools.dsoe.wapc.zos.dto;

import java.sql.Timestamp;

public class WorkloadStatement {
	
	private int queryNo;
	private Timestamp explain_time;
	private int procsu;
    private int procms;
    private double totalCost;
    /**
     * Separate flag beside totalCost; the two setters are independent, so both need setting.
     */
    private boolean hasTotalCost;
    private String text;

    /**
     * Averages are stored as given and are not computed from totalCPU, totalElapsed or
     * executionCount.
     */
    private double avg_stat_elap;
    private double avg_stat_cpu;

    private String qualifier;
	private String dynamicRules;
	private String isolation;
	private String groupMember;
	private String reoptVar;
	private String degree;
	
	private int executionCount;
	/**
	 * A long, unlike the int counters, so row counts beyond Integer.MAX_VALUE fit.
	 */
	private long rowReturned;
	private double totalCPU;
	private double totalElapsed;
	private int getPages;
	/**
	 * Not derived from getPages and executionCount; it must be set explicitly.
	 */
	private double averageGetPages;
	private double synIO;
	private double averageSYNIO;
	public int getExecutionCount() {
		return executionCount;
	}
	public void setExecutionCount(int executionCount) {
		this.executionCount = executionCount;
	}
	public long getRowReturned() {
		return rowReturned;
	}
	public void setRowReturned(long rowReturned) {
		this.rowReturned = rowReturned;
	}
	public double getTotalCPU() {
		return totalCPU;
	}
	public void setTotalCPU(double totalCPU) {
		this.totalCPU = totalCPU;
	}
	public double getTotalElapsed() {
		return totalElapsed;
	}
	public void setTotalElapsed(double totalElapsed) {
		this.totalElapsed = totalElapsed;
	}
	/**
	 * Named getGetPages because the field itself is getPages.
	 */
	public int getGetPages() {
		return getPages;
	}
	public void setGetPages(int getPages) {
		this.getPages = getPages;
	}
	public double getAverageGetPages() {
		return averageGetPages;
	}
	public void setAverageGetPages(double averageGetPages) {
		this.averageGetPages = averageGetPages;
	}
	public double getSynIO() {
		return synIO;
	}
	public void setSynIO(double synIO) {
		this.synIO = synIO;
	}
	public double getAverageSYNIO() {
		return averageSYNIO;
	}
	public void setAverageSYNIO(double averageSYNIO) {
		this.averageSYNIO = averageSYNIO;
	}
	public int getQueryNo() {
		return queryNo;
	}
	/**
	 * Accessor names keep the field's underscores, so JavaBeans introspection sees the properties
	 * as explain_time, avg_stat_elap and avg_stat_cpu.
	 */
	public Timestamp getExplain_time() {
		return explain_time;
	}
	public int getProcsu() {
		return procsu;
	}
	public int getProcms() {
		return procms;
	}
	public double getTotalCost() {
		return totalCost;
	}
	public boolean isHasTotalCost() {
		return hasTotalCost;
	}
	public String getText() {
		return text;
	}
	public double getAvg_stat_elap() {
		return avg_stat_elap;
	}
	public double getAvg_stat_cpu() {
		return avg_stat_cpu;
	}
	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}
	public void setExplain_time(Timestamp explain_time) {
		this.explain_time = explain_time;
	}
	public void setProcsu(int procsu) {
		this.procsu = procsu;
	}
	public void setProcms(int procms) {
		this.procms = procms;
	}
	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}
	public void setHasTotalCost(boolean hasTotalCost) {
		this.hasTotalCost = hasTotalCost;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setAvg_stat_elap(double avg_stat_elap) {
		this.avg_stat_elap = avg_stat_elap;
	}
	public void setAvg_stat_cpu(double avg_stat_cpu) {
		this.avg_stat_cpu = avg_stat_cpu;
	}
	
	public String getQualifier() {
		return qualifier;
	}
	public String getDynamicRules() {
		return dynamicRules;
	}
	public String getIsolation() {
		return isolation;
	}
	public String getGroupMember() {
		return groupMember;
	}
	public String getReoptVar() {
		return reoptVar;
	}
	public String getDegree() {
		return degree;
	}
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}
	public void setDynamicRules(String dynamicRules) {
		this.dynamicRules = dynamicRules;
	}
	public void setIsolation(String isolation) {
		this.isolation = isolation;
	}
	public void setGroupMember(String groupMember) {
		this.groupMember = groupMember;
	}
	public void setReoptVar(String reoptVar) {
		this.reoptVar = reoptVar;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
}
