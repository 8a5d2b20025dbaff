package com.ibm.datatools.appmgmt.common.all.metadata;

import java.util.List;

/**
 * This class contains information about the performance of a SQL statement.
 */
public class PerformanceInfo
{
	private long entry = 0l;
	private long exit = 0l;
	private long threadId = 0l;
	private String project = null;
	private String path = null;
	private int objectId = 0;
	private int returnedObjectId = 0;
	private String targetClass = null;
	private List<Object> parameters = null;
	private String signature = null;
	private String targetMethod = null;
	private int lineNumber = 0;
	/**
	 * Null until setStatementOp receives a recognized code.
	 */
	private Constants.SourceOpType opType = null;
	private String sourceInfo = null;
	private boolean sourceLocationEstimated = false;
	
	/**
	 * @return Object ID for PerformanceInfo
	 */
	public int getObjectId()
	{
		return objectId;
	}

	/**
	 * sets the Object ID
	 * @param objectId ID of PerformanceInfo record
	 */
	public void setObjectId(int objectId)
	{
		this.objectId = objectId;
	}

	/**
	 * Get the class name of the target object.
	 */
	public String getTargetClass()
	{
		return targetClass;
	}

	/**
	 * The target class.
	 * @param targetClass target class name
	 */
	public void setTargetClass(String targetClass)
	{
		this.targetClass = targetClass;
	}
	
	/**
	 * @return List of parameters for the trace event information
	 */
	public List<Object> getParameters()
	{
		// Returns the stored list itself, so changes made by the caller show in this object.
		return parameters;
	}

	public void setParameters(List<Object> parameters)
	{
		this.parameters = parameters;
	}

	/**
	 * @return The Path for the source location
	 */
	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	/**
	 * @return The line number for where the source of the monitored line occurred 
	 */
	public int getLineNumber()
	{
		return lineNumber;
	}

	public void setLineNumber(int lineNumber)
	{
		this.lineNumber = lineNumber;
	}

	/**
	 * @return Entry time of the method call
	 */
	public long getEntry()
	{
		return entry;
	}

	public void setEntry(long entry)
	{
		this.entry = entry;
	}

	/**
	 * @return Exit time of the method call
	 */
	public long getExit()
	{
		return exit;
	}

	public void setExit(long exit)
	{
		this.exit = exit;
	}

	/**
	 * @return The threadId
	 */
	public long getThreadId()
	{
		return threadId;
	}

	public void setThreadId(long threadId)
	{
		this.threadId = threadId;
	}
	
	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	/**
	 * @return The signature of the monitored line
	 */
	public String getSignature()
	{
		return this.signature;
	}
	
	/**
	 * Sets the ENUM for generic statement operation
	 * @param op SQL statement operation
	 */
	public void setStatementOp(String op)
	{
		// Overwrites any previous value: "E" gives SQLExecution, while "e", null or an unknown
		// code gives null.
		this.opType = Constants.SourceOpType.fromSQLString(op);
	}
	
	/**
	 * @return The SourceOpType for the monitored line
	 */
	public Constants.SourceOpType getOp()
	{
		return opType;
	}
	
	public int getReturnedObjectId()
	{
		return returnedObjectId;
	}

	public void setReturnedObjectId(int returnedObjectId)
	{
		this.returnedObjectId = returnedObjectId;
	}

	/**
	 * @return The project name that is being monitored
	 */
	public String getProject()
	{
		return project;
	}

	public void setProject(String project)
	{
		this.project = project;
	}
	
	public String getTargetMethod()
	{
		return targetMethod;
	}

	public void setTargetMethod(String targetMethod)
	{
		this.targetMethod = targetMethod;
	}
	
	/**
	 * @return Information about the source of the monitored line
	 */
	public String getSourceInfo()
	{
		return this.sourceInfo;
	}
	
	/**
	 * Set the source information for the PerformanceInfo
	 */
	public void setSourceInfo(String sourceInfo)
	{
		this.sourceInfo = sourceInfo;
	}

	public boolean isSourceLocationEstimated()
	{
		return sourceLocationEstimated;
	}

	public void setSourceLocationEstimated(boolean sourceLocationEstimated)
	{
		this.sourceLocationEstimated = sourceLocationEstimated;
	}

	/**
	 * Shows only entry and exit, for example "entry:10 exit:25 " with a trailing space.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("entry:"+getEntry());buffer.append(" ");
		buffer.append("exit:"+getExit());buffer.append(" ");
		return buffer.toString();
	}

	private Integer numExecutions;
	private Long totalRowsReturned;

	/** How often the statement ran in this record (an aggregate record counts several runs); null when one. */
	public Integer getNumExecutions()
	{
		return numExecutions;
	}

	public void setNumExecutions(Integer numExecutions)
	{
		this.numExecutions = numExecutions;
	}

	/** The rows the runs of this record returned, null when unknown. */
	public Long getTotalRowsReturned()
	{
		return totalRowsReturned;
	}

	public void setTotalRowsReturned(Long totalRowsReturned)
	{
		this.totalRowsReturned = totalRowsReturned;
	}
}
