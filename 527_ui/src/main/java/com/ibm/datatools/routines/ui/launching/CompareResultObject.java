/*
 * Serializable result object that holds the outcome of comparing a routine run against its
 * baseline: the routine's source id, schema and name, a list of compare records, a runtime value,
 * the connection profile name and the compare type. The result framework gets the viewer for this
 * object through getCustomResultViewerId, which returns whatever setViewerID stored, so the id
 * must be set before the result is shown.
 */
package com.ibm.datatools.routines.ui.launching;

import java.io.Serializable;
import java.util.List;

import org.eclipse.datatools.sqltools.result.ICustomResultObject;

public class CompareResultObject implements Serializable, ICustomResultObject {

	private static final long serialVersionUID = -864971103995637200L;
	protected String sourceId;
	protected String routineName;
	protected String routineSchema;
	protected List<CompareResultRecord> records;
	protected String viewerID;
	protected Long runtime;
	protected String conProfileName;
	protected String compareType;
	
	public CompareResultObject() {}
	
	/**
	 * Only the identifying fields are set here; records, runtime, profile name, viewer id and
	 * compare type stay null until their setters are called.
	 */
	public CompareResultObject(final String sourceId, final String routineSchema, final String routineName){
		this.sourceId = sourceId;
		this.routineSchema = routineSchema;
		this.routineName = routineName;
	}

	public String getRoutineSchema() {
		return routineSchema;
	}

	public String getRoutineName() {
		return routineName;
	}
	
	public String getSourceId() {
		return sourceId;
	}
	
	public Long getRuntime() {
		return runtime;
	}
	
	public void setRuntime(final Long runtime) {
		this.runtime = runtime;
	}
	
	public String getConnectionProfileName() {
		return conProfileName;
	}
	
	public void setConnectionProfileName(final String conProfileName) {
		this.conProfileName = conProfileName;
	}
	
	public List<CompareResultRecord> getRecords() {
		return records;
	}

	public void setRecords(final List<CompareResultRecord> records) {
		this.records = records;
	}

	public void setViewerID(String viewerID) {
		this.viewerID = viewerID;
	}

	@Override
	public String getCustomResultViewerId() {
		return viewerID;
	}

	/**
	 * Reads the same field as getConnectionProfileName.
	 */
	public String getConProfileName() {
		return conProfileName;
	}
	
	/**Set the Compare Type
	 * can be is one of the following value:
	 * TestConfConstants.COMPARE_RESULT_SET
	 * TestConfConstants.COMPARE_OUTPUT_PARAM
	 * @param compareType
	 */
	public void setCompareType(final String compareType) {
		this.compareType = compareType;
	}
	
	public String getCompareType() {
		return compareType;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
