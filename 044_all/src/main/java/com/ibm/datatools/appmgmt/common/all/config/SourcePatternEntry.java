package com.ibm.datatools.appmgmt.common.all.config;

/**
 * Entry class used to capture source patterns
 */
public class SourcePatternEntry
{
    private String className = null;
    private String methodName = null; 
    private String signature = null;
    private String operationType = null;
    private String captureParamType = null;
    /**
     * -1 is only the field default; the constructor always overwrites it.
     */
    private int captureParam = -1;
    
    /**
     * Source Information Entry contains the following
     * @param className name of class (can be partial or fully qualified)
     * @param methodName name of method
     * @param captureParam parameter associated with method from which SQL can be obtained
     * @param operationType whether the method prepares or executes SQL
     * @param signature for the method
     * @param captureParamType capture param type (E=Class Expects object, S=Class expects string)
     */
    public SourcePatternEntry(String className, String methodName, int captureParam, String operationType, String signature, String captureParamType)
    {
        this.className = className;
        this.methodName = methodName;
        this.captureParam = captureParam;
        this.operationType = operationType;
        this.signature = signature;
        this.captureParamType = captureParamType;
    }
    
    public String getSignature()
    {
        return this.signature;
    }
    
    public String getOperationType()
    {
        return operationType;
    }
    
    public int getCaptureParam()
    {
        return this.captureParam;
    }
        
    public String getClassName()
    {
        return this.className;
    }
    
    /**
     * @return Return the method name
     */
    public String getMethodName()
    {
        return methodName;
    }

    /**
     * @return the data type of the capture param.
     */
    public char getCaptureParamType()
    {
        // 'U' is returned when no type was given, whether null or empty. Otherwise only the first
        // character counts, so "Sx" yields 'S'. Entries built by TraceMethodParser default to "S",
        // so they never yield 'U'.
        char paramType='U';
        if( captureParamType != null && captureParamType.length() >0)
            paramType=captureParamType.charAt(0);
        return paramType;
    }
}
