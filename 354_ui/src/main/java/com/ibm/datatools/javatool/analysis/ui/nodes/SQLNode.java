/*
 * Records where an SQL statement was found (project, package, source file, path and line), the
 * slices tied to it keyed by SQL text, and a privacy flag.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import java.util.Collection;
import java.util.Hashtable;

public class SQLNode {
	
	private String sqlLine;
	private String sourceName;
	private String packageName;
	private String projectName;
	private String filePath;
	private int lineNumber;
	private Slice slice;	
	/**
	 * Keyed by SQL text, so adding a slice for SQL that is already present replaces its slice.
	 */
	private Hashtable<String, Slice> slices;
	/** Whether the SQL reads private data (shown with the privacy decoration). */
	private boolean privacy;
	
	public SQLNode (String line, String srcName, String pkgName, String projName, String path, int lineNum, Slice aSlice) {
		sqlLine = line;
		sourceName = srcName;
		packageName = pkgName;
		projectName = projName;
		filePath = path;
		lineNumber = lineNum;
		slice = aSlice;
		slices = new Hashtable<String, Slice>();
		addSlice(sqlLine, slice);	
		
	}

	/**
	 * Sets the flag on top of the seven-argument form, which leaves privacy false.
	 */
	public SQLNode (String line, String srcName, String pkgName, String projName, String path, int lineNum, Slice aSlice, boolean isPrivate) {
		this(line, srcName, pkgName, projName, path, lineNum, aSlice);
		privacy = isPrivate;
	}

	public boolean getPrivcy() {
		return privacy;
	}
	
	/**
	 * Also makes the given SQL the current line, so getSQLLine returns the text from the latest
	 * call, starting with the constructor's.
	 */
	public void addSlice (String sql, Slice node) {
		sqlLine = sql;
		slice = node;
		slices.put(sqlLine, slice);
	}
	
	public Collection<Slice> getSlices () {
		return slices.values();
	}
	
	public String getSourceFileName () {
		return sourceName;
	}	
	
	public String getPath() {
		return filePath;
	}
	
	public String getProjectName() {
		return projectName;	
	}
	
	public String getPackageName() {
		return packageName;	
	}
	
	/**
	 * Returns the same field as getSourceFileName.
	 */
	public String getSourceFilename() {
		return sourceName;	
	}
	
	public int getLineNumber() {
		return lineNumber;	
	}	
	
	public String getSQLLine() {
		return sqlLine;
	}	

}
