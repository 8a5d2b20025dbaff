package com.ibm.datatools.dsoe.wapc.luw.dto;

import com.ibm.datatools.dsoe.common.util.SQLCleaner;

import java.util.Locale;

/**
 * A statement of an LUW workload as an explain version (one explain task) holds it: the statement
 * instance, the hash of its text (cleaned, upper case) that statements of two versions are matched
 * by, and the package, section and routine it runs in.
 */
public class ExplainVersionStatement {
	private int instid;
	private int taskID;
	private int type;
	private int stmtHashCode;
	private String pkgname;
	private String defaultSchema;
	private long sectionNumber;
	private String sectionType;
	private String stmtTypeID;
	private String routineModuleName;
	private String routineName;
	private String routineType;

	public int getInstid() { return instid; }
	public void setInstid(int instid) { this.instid = instid; }
	public int getTaskID() { return taskID; }
	public void setTaskID(int taskID) { this.taskID = taskID; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }

	public int getStmtHashCode() {
		return stmtHashCode;
	}

	/** The hash of the statement text as the explain cleans it, ignoring case and line breaks. */
	public void setStmtHashCode(String text) {
		String cleaned = SQLCleaner.cleanForExplain(text);
		if (cleaned != null) {
			text = cleaned;
		}
		this.stmtHashCode = String.valueOf(text).toUpperCase(Locale.ENGLISH).replace("\r", "").trim().hashCode();
	}

	public String getPkgname() { return pkgname; }
	public void setPkgname(String pkgname) { this.pkgname = pkgname; }
	public String getDefaultSchema() { return defaultSchema; }
	public void setDefaultSchema(String defaultSchema) { this.defaultSchema = defaultSchema; }
	public long getSectionNumber() { return sectionNumber; }
	public void setSectionNumber(long sectionNumber) { this.sectionNumber = sectionNumber; }
	public String getSectionType() { return sectionType; }
	public void setSectionType(String sectionType) { this.sectionType = sectionType; }
	public String getStmtTypeID() { return stmtTypeID; }
	public void setStmtTypeID(String stmtTypeID) { this.stmtTypeID = stmtTypeID; }
	public String getRoutineModuleName() { return routineModuleName; }
	public void setRoutineModuleName(String routineModuleName) { this.routineModuleName = routineModuleName; }
	public String getRoutineName() { return routineName; }
	public void setRoutineName(String routineName) { this.routineName = routineName; }
	public String getRoutineType() { return routineType; }
	public void setRoutineType(String routineType) { this.routineType = routineType; }
}
