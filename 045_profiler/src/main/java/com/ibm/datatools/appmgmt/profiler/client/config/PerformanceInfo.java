/*
 * Mutable record of one profiled call: entry and exit values, thread, project and path, owner and
 * returned object ids, target class, method and signature, captured parameters, line number,
 * operation type and a source description. Every field starts at zero, null or false and changes
 * only through its setter, so callers fill it in piece by piece. SourceInfo keeps lists of these
 * per run id.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.util.List;

public class PerformanceInfo
{
    /**
     * Only entry and exit appear in toString.
     */
    private long entry = 0;
    private long exit = 0;
    private long threadId = 0;
    private String project = null;
    private String path = null;
    private int objectId = 0;
    private int returnedObjectId = 0;
    private String targetClass = null;
    /**
     * setParameters keeps the given list itself, so later changes to that list show here.
     */
    private List<Object> parameters = null;
    private String signature = null;
    private String targetMethod = null;
    
    private int lineNumber = 0;
    /**
     * Set only from SQL text by setStatementOp, never directly.
     */
    private Constants.SourceOpType opType = null;
    private String sourceInfo = null;
    /**
     * Stays false until setSourceLocationEstimated changes it.
     */
    private boolean sourceLocationEstimated = false;

    public PerformanceInfo()
    {
    }

    public int getObjectId()
    {
        return objectId;
    }

    public void setObjectId(int objectId)
    {
        this.objectId = objectId;
    }
    
    public String getTargetClass()
    {
        return targetClass;
    }

    public void setTargetClass(String targetClass)
    {
        this.targetClass = targetClass;
    }

    /**
     * Returns the stored list, which is null until set.
     */
    public List<Object> getParameters()
    {
        return parameters;
    }

    public void setParameters(List<Object> parameters)
    {
        this.parameters = parameters;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber)
    {
        this.lineNumber = lineNumber;
    }

    public long getEntry()
    {
        return entry;
    }

    public void setEntry(long entry)
    {
        this.entry = entry;
    }

    public long getExit()
    {
        return exit;
    }

    public void setExit(long exit)
    {
        this.exit = exit;
    }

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

    public String getSignature()
    {
        return signature;
    }

    /**
     * The text is converted by Constants.SourceOpType.fromSQLString; what unrecognised text yields
     * depends on that method.
     */
    public void setStatementOp(String op)
    {
        this.opType = Constants.SourceOpType.fromSQLString(op);
    }

    public Constants.SourceOpType getOp()
    {
        return this.opType;
    }

    public int getReturnedObjectId()
    {
        return returnedObjectId;
    }

    public void setReturnedObjectId(int returnedObjectId)
    {
        this.returnedObjectId = returnedObjectId;
    }
    
    public String getProject() {
    	return project;
    }
    
    public void setProject(String project) {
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
    
    public String getSourceInfo()
    {
        return sourceInfo;
    }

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
     * Gives "entry:E exit:X " with a trailing space, e.g. entry 5 and exit 9 print "entry:5 exit:9
     * "; every other field is left out.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("entry:" + this.getEntry());

        buffer.append(" ");
        buffer.append("exit:" + this.getExit());
        
        
        buffer.append(" ");
        return buffer.toString();
    }
}
