/*
 * Holds one scratchpad run as plain string fields, which ScratchPadResultManager keeps in session
 * order and writes to XML, where a null field becomes no attribute or element; only the monitor
 * server host is not stored here but looked up by the stored performance manager profile name.
 */
package com.ibm.datatools.opmintg.scratchpad;

import java.util.ArrayList;

import com.ibm.datatools.opmintg.profile.OPMProfile;
import com.ibm.datatools.opmintg.profile.OPMProfileManager;

/**
 * One run of a statement from the SQL scratchpad with the performance metrics the performance manager collected for
 * it (values as the monitor reports them, "-" where it has none), the parameter values it ran with, and where it ran:
 * its connection profile, the performance manager profile and the monitored database.
 */
public class ScratchPadResult {

	/**
	 * Written to the export as the runId attribute of its result element; nothing here checks that
	 * it is unique.
	 */
	private String runId;
	private String sqlText;
	private String annotation;
	/**
	 * Starts empty, and setParameters turns null into an empty list, so the field is never null
	 * and the export can loop over it without a check.
	 */
	private ArrayList<String> parameters = new ArrayList<String>();
	/**
	 * The metrics are kept as text, so each value is exported exactly as it was set, with no
	 * parsing or unit conversion in this class.
	 */
	private String totalSvrTime;
	private String totalNetworkTime;
	private String cpuTime;
	private String numOfRowsExamined;
	private String numOfRowsReturned;
	private String numOfLogicalIOs;
	private String numOfPhysicalIOs;
	private String numOfTableScans;
	private String numOfIndexScans;
	private String numOfSorts;
	/**
	 * These three say where the run happened; opmProfileName is also the key getOpmServerHostName
	 * looks up.
	 */
	private String conProfileName;
	private String opmProfileName;
	private String monitoredDatabase;

	public String getRunId() {
		return runId;
	}

	public void setRunId(String runId) {
		this.runId = runId;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public String getAnnotation() {
		return annotation;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}

	/** The values of the statement's parameter markers, in their order. */
	public ArrayList<String> getParameters() {
		// The live list is returned, not a copy, so adding to it changes this result's parameters
		// and what gets exported for it.
		return parameters;
	}

	public void setParameters(ArrayList<String> parameters) {
		this.parameters = parameters == null ? new ArrayList<String>() : parameters;
	}

	public String getTotalSvrTime() {
		return totalSvrTime;
	}

	public void setTotalSvrTime(String totalSvrTime) {
		this.totalSvrTime = totalSvrTime;
	}

	public String getTotalNetworkTime() {
		return totalNetworkTime;
	}

	public void setTotalNetworkTime(String totalNetworkTime) {
		this.totalNetworkTime = totalNetworkTime;
	}

	public String getCpuTime() {
		return cpuTime;
	}

	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}

	public String getNumOfRowsExamined() {
		return numOfRowsExamined;
	}

	public void setNumOfRowsExamined(String numOfRowsExamined) {
		this.numOfRowsExamined = numOfRowsExamined;
	}

	public String getNumOfRowsReturned() {
		return numOfRowsReturned;
	}

	public void setNumOfRowsReturned(String numOfRowsReturned) {
		this.numOfRowsReturned = numOfRowsReturned;
	}

	public String getNumOfLogicalIOs() {
		return numOfLogicalIOs;
	}

	public void setNumOfLogicalIOs(String numOfLogicalIOs) {
		this.numOfLogicalIOs = numOfLogicalIOs;
	}

	public String getNumOfPhysicalIOs() {
		return numOfPhysicalIOs;
	}

	public void setNumOfPhysicalIOs(String numOfPhysicalIOs) {
		this.numOfPhysicalIOs = numOfPhysicalIOs;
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

	public String getNumOfSorts() {
		return numOfSorts;
	}

	public void setNumOfSorts(String numOfSorts) {
		this.numOfSorts = numOfSorts;
	}

	public String getConProfileName() {
		return conProfileName;
	}

	public void setConProfileName(String conProfileName) {
		this.conProfileName = conProfileName;
	}

	public String getOpmProfileName() {
		return opmProfileName;
	}

	public void setOpmProfileName(String opmProfileName) {
		this.opmProfileName = opmProfileName;
	}

	public String getMonitoredDatabase() {
		return monitoredDatabase;
	}

	public void setMonitoredDatabase(String monitoredDatabase) {
		this.monitoredDatabase = monitoredDatabase;
	}

	/** The monitor server host of the result's performance manager profile (null if the profile is gone). */
	public String getOpmServerHostName() {
		// OPMProfileManager reads its profiles file on first use and then matches names exactly
		// with equals, so a null name, or a profile renamed or removed since the run, finds
		// nothing.
		OPMProfile profile = OPMProfileManager.getInstance().getOPMProfile(opmProfileName);
		// A profile that exists but has no host set also gives null.
		return profile == null ? null : profile.getCmxHost();
	}
}
