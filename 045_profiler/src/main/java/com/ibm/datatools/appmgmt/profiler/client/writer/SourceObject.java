/*
 * Holds where a profiled call was made: the calling class, method name and descriptor, source file
 * and line. The fields are set once in the constructor and only read afterwards.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

public class SourceObject
{
    /**
     * The argument order differs from the on-disk order (class, file, method, descriptor, line).
     */
    public SourceObject(String className, String methodName, String descriptor, String sourceFile, int lineNumber)
    {
        this.className = className;
        this.methodName = methodName;
        this.descriptor = descriptor;
        this.sourceFile = sourceFile;
        this.lineNumber = lineNumber;
    }

    public String getClassName()
    {
        return className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public String getDescriptor()
    {
        return descriptor;
    }

    public String getSourceFile()
    {
        return sourceFile;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    private String className;
    private String methodName;
    private String descriptor;
    private String sourceFile;
    private int lineNumber;
}
