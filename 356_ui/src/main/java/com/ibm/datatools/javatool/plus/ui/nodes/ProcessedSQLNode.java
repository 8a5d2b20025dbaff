package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.List;
import java.util.Map;

/**
 * Represents a SQL node that whose SQL has been processed
 *
 */
public class ProcessedSQLNode extends SQLBaseNode{

	private String projectName;
	/**
	 * When set, performance data comes from this single source rather than from the whole SQL.
	 */
	private SourceInfo srcInfo = null;
	
	/**
	 * Creates an instance from the specified project name and SQLInfo
	 * 
	 * @param projectName
	 * @param info
	 */
	public ProcessedSQLNode(String projectName, SQLInfo info)
	{
		this(projectName, info,null);
	}

	/**
	 * Creates an instance from the specified project name, SQLInfo and SourceInfo
	 * 
	 * @param projectName
	 * @param info
	 * @param sourceInfo
	 */
	public ProcessedSQLNode(String projectName, SQLInfo info, SourceInfo sourceInfo)
	{
		super(info);
		this.projectName = projectName;
		this.srcInfo = sourceInfo;
	}

	/**
	 * Returns the project name for this ProcessedSQLNode
	 */
	public String getProjectName()
	{
		return projectName;
	}


	/**
	 * The source-specific data takes precedence; otherwise the SQL-wide data from the base node is
	 * used.
	 */
	@Override
	public Map<Object,List<PerformanceInfo>> getPerformanceInfoByRunId() {
		if (srcInfo!=null) {
			return srcInfo.getPerformanceInfoByRunId();
		}
		return super.getPerformanceInfoByRunId();
		
	}
}
