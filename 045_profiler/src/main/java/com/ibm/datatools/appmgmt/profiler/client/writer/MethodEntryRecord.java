/*
 * Records one call: where it was made (class, source file, method, descriptor, line) and what it
 * called (owner object id, signature, name, class, argument values). Strings travel as StringPool
 * indexes. write registers every string before any of its own bytes, so each new string goes out
 * first as its own pooled string record. The stream constructor resolves the indexes against the
 * reading thread's pool, which must already hold those strings.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MethodEntryRecord extends ExecutionRecord
{
    public MethodEntryRecord(DataInputStream is) throws IOException
    {
        super(is);

        // Source fields are resolved directly, so a zero index here is not turned into null the
        // way readString does for the target fields.
        StringPool pool = StringPool.getInstance();

        // Recreate the source object
        String className = pool.get(is.readInt());
        String sourceFileName = pool.get(is.readInt());
        String sourceMethodName = pool.get(is.readInt());
        String sourceMethodDescriptor = pool.get(is.readInt());
        // Fields arrive in write's order (class, file, method, descriptor, line), not in the order
        // the SourceObject constructor takes.
        int lineNumber = is.readInt();

        sourceObject = new SourceObject(className, sourceMethodName, sourceMethodDescriptor, sourceFileName, lineNumber);

        // Recreate the target method
        int ownerObjectId = is.readInt();
        String methodSignature = readString(is, pool);
        String methodName = readString(is, pool);
        String methodClass = readString(is, pool);
        // The count sizes the array. Arguments were stored as their toString text, so each comes
        // back as a String, or as null where key 0 was written.
        int numMethodArguments = is.readInt();

        String[] methodParams = new String[numMethodArguments];

        // Get function arguments
        for (int i = 0; i < numMethodArguments; i++)
        {
            methodParams[i] = readString(is, pool);
        }

        targetMethod = new TargetMethod(methodClass, methodName, methodSignature, ownerObjectId, methodParams);
    }

    public MethodEntryRecord(long threadId, SourceObject sourceObject, TargetMethod targetMethod)
    {
        super(ProfileRecord.methodEntryRecord, threadId);
        this.sourceObject = sourceObject;
        this.targetMethod = targetMethod;
    }

    public MethodEntryRecord(long threadId, SourceObject sourceObject, TargetMethod targetMethod, long timestamp)
    {
        super(ProfileRecord.methodEntryRecord, threadId, timestamp);
        this.sourceObject = sourceObject;
        this.targetMethod = targetMethod;
    }

    public void write(DataOutputStream os) throws IOException
    {
        // Every pool lookup happens before super.write. addString writes a pooled string record to
        // the stream for any string it has not seen, and doing that after the type byte would
        // splice that record into the middle of this one.
        StringPool pool = StringPool.getInstance();

        // Get indexes in string pool associated with the strings
        int classNameIndex = pool.addString(sourceObject.getClassName());
        int sourceFileNameIndex = pool.addString(sourceObject.getSourceFile());
        int sourceMethodNameIndex = pool.addString(sourceObject.getMethodName());
        int sourceMethodDescriptorIndex = pool.addString(sourceObject.getDescriptor());

        int methodSignatureIndex = pool.addString(targetMethod.getSignature());
        int methodNameIndex = pool.addString(targetMethod.getName());
        int methodClassIndex = pool.addString(targetMethod.getOwnerClass());

        // Arguments get their keys now for the same reason, and the keys are held until the fixed
        // fields have been written.
        int[] keys = writeMethodParams(os);

        super.write(os);

        os.writeInt(classNameIndex);
        os.writeInt(sourceFileNameIndex);
        os.writeInt(sourceMethodNameIndex);
        os.writeInt(sourceMethodDescriptorIndex);
        os.writeInt(sourceObject.getLineNumber());

        // Add the target owner ID
        os.writeInt(targetMethod.getOwnerObjectId());
        writeOptionalStringPoolReference(os, targetMethod.getSignature(), methodSignatureIndex);
        writeOptionalStringPoolReference(os, targetMethod.getName(), methodNameIndex);
        writeOptionalStringPoolReference(os, targetMethod.getOwnerClass(), methodClassIndex);
        // This count equals keys.length, since both come from the same argument array.
        os.writeInt(targetMethod.getMethodParams().length);

        for (int i = 0; i < keys.length; i++)
        {
            os.writeInt(keys[i]);
        }
    }

    public SourceObject getSourceInfo()
    {
        return sourceObject;
    }

    public TargetMethod getTargetMethodInfo()
    {
        return targetMethod;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        // Debug text only; it is not the on-disk form.
        String cr = System.getProperty("line.separator"); //$NON-NLS-1$

        buffer.append("Method Entry:");
        buffer.append(cr);
        buffer.append(
                "\t timestamp=" + getTimestamp() + ", threadId=" + getThreadId() + ", sourceInfo:(className=" + getSourceInfo().getClassName() + ", callingMethod = "
                + getSourceInfo().getMethodName() + getSourceInfo().getDescriptor() + ", sourceFile="
                        + getSourceInfo().getSourceFile() + ", lineNo=" + getSourceInfo().getLineNumber()
                        + "), targetMethodInfo: (ownerClass=" + getTargetMethodInfo().getOwnerClass() + ", methodName="
                        + getTargetMethodInfo().getName() + ", signature=" + getTargetMethodInfo().getSignature()
                        + ", ownerObjectId=" + getTargetMethodInfo().getOwnerObjectId() + ")");
        buffer.append(cr);

        Object[] params = getTargetMethodInfo().getMethodParams();

        buffer.append(", params = {");
        buffer.append(cr);

        if (params != null)
        {
            for (int i = 0; i < params.length; i++)
            {
                buffer.append("\"" + params[i] + "\",");
            }
        }

        buffer.append("}");
        buffer.append(cr);

        return buffer.toString();
    }

    /**
     * Writes 0 for a null string so readString restores it as null; addString also returns 0 for
     * null, so both paths give the same value.
     */
    private void writeOptionalStringPoolReference(DataOutputStream os, String s, int index) throws IOException
    {
        if (s != null)
        {
            os.writeInt(index);
        }
        else
        {
            os.writeInt(0);
        }

    }

    /**
     * Returns one pool key per argument, in argument order, registering each non-null argument's
     * toString text. If the pool already holds 7 strings and "x" is new, the arguments ("x", null)
     * give {8, 0}.
     */
    private int[] writeMethodParams(DataOutputStream os) throws IOException
    {
        StringPool pool = StringPool.getInstance();
        Object[] methodParams = targetMethod.getMethodParams();

        int keys[] = new int[methodParams.length];

        for (int i = 0; i < methodParams.length; i++)
        {
            keys[i] = (methodParams[i] == null) ? 0 : pool.addString(methodParams[i].toString());
        }

        return keys;
    }

    /**
     * Reads one index: 0 means null, and any other value is looked up in the pool.
     */
    private String readString(DataInputStream is, StringPool pool) throws IOException
    {
        int poolIndex;

        return ((poolIndex = is.readInt()) == 0) ? null : pool.get(poolIndex);
    }

    private SourceObject sourceObject;
    private TargetMethod targetMethod;
}
