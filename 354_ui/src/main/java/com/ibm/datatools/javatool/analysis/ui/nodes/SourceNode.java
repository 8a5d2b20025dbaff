/*
 * Groups SQL nodes under a source file name in a hashtable, and the node added most recently
 * supplies the file name and SQL line.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import java.util.Collection;
import java.util.Hashtable;

public class SourceNode {
	private String sourceName;
	private String packageName;
	private String projectName;
	private String filePath;
	private int lineNumber;
	
	private SQLNode sqlNode;
	private Hashtable<String, SQLNode> sqlNodes;
	
	public SourceNode(String srcName, SQLNode sNode) {
		this.sourceName = srcName;
		this.sqlNode = sNode;
		sqlNodes = new Hashtable<String, SQLNode>();
		// Seeds the table with the first node, so getSQLNodes is never empty after construction.
		addSQLNode(sourceName, sqlNode);
	}
	
	public Collection<SQLNode> getSQLNodes() {
		return sqlNodes.values();
	}
	
	/**
	 * Each call overwrites sourceName and sqlNode, so getSourceFileName and getSQLLine follow the
	 * last node added; a repeated name replaces the earlier entry, and a null name or node makes
	 * Hashtable.put throw NullPointerException.
	 */
	public void addSQLNode(String srcName, SQLNode sNode) {
		this.sourceName = srcName;
		this.sqlNode = sNode;
		sqlNodes.put(sourceName, sqlNode);
	}
	
	public String getSourceFileName() {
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
	
	public int getLineNumber() {
		return lineNumber;
	}
	
	public String getSQLLine() {
		return sqlNode.getSQLLine();
	}

}
