/*
 * Holds what a profiled call targeted: owner class, method name, signature, argument values and an
 * id for the owning object, all set in the constructor.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

public class TargetMethod
{
    public TargetMethod()
    {
        // Defaults: every string and the argument array are null, and the owner id is -1.
        this(null, null, null, -1, null);
    }

    public TargetMethod(String methodClass, String methodName, String methodSignature, int ownerObjectId,
            Object[] methodParams)
    {
        this.methodClass = methodClass;
        this.methodName = methodName;
        this.methodSignature = methodSignature;
        this.methodParams = methodParams;
        this.ownerObjectId = ownerObjectId;
    }

    public String getOwnerClass()
    {
        return methodClass;
    }

    public String getName()
    {
        return methodName;
    }

    public String getSignature()
    {
        return methodSignature;
    }

    public Object[] getMethodParams()
    {
        return methodParams;
    }

    /**
     * Boxes the stored int; callers that write it with writeInt unbox it again.
     */
    public Integer getOwnerObjectId()
    {
        return Integer.valueOf(ownerObjectId);
    }

    private String methodClass;
    private String methodName;
    private String methodSignature;
    private Object[] methodParams;
    private int ownerObjectId;
}
