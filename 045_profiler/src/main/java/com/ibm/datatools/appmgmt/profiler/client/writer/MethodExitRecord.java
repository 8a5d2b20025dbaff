package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A method return. A flags byte records whether an id for the returned object follows, so a null
 * return costs one byte.
 */
public class MethodExitRecord extends ExecutionRecord
{
    /**
     * Constructor taking threadID and the returned object
     * 
     * @param threadId
     *            the unique identifier for the thread the method was run on
     * @param returnedObject
     *            the object returned from the method if any
     */
    public MethodExitRecord(long threadId, Object returnedObject)
    {
        super(ProfileRecord.methodExitRecord, threadId);
        setReturnedObjectInfo(returnedObject);
    }

    /**
     * Constructor taking threadID, timestamp and the returned object
     * 
     * @param threadId
     *            the unique identifier for the thread the method was run on
     * @param timestamp
     *            the time the method was exited
     * @param returnedObject
     *            the object returned from the method if any
     */
    public MethodExitRecord(long threadId, long timestamp, Object returnedObject)
    {
        super(ProfileRecord.methodExitRecord, threadId, timestamp);
        setReturnedObjectInfo(returnedObject);
    }

    /**
     * Constructor allowing recreation using on disk format
     * 
     * @param is
     *            input stream with record in it
     * @throws IOException
     *             problem reading data from stream
     */
    public MethodExitRecord(DataInputStream is) throws IOException
    {
        super(is);

        // The optional int is present only when the captured bit is set, mirroring write().
        flags = is.readByte();

        if (hasReturnedObjectId())
        {
            returnedObjectId = is.readInt();
        }
    }

    /**
     * Write the record to the stream in appropriate format
     * 
     * @param os
     *            Stream to write out record to.
     */
    public void write(DataOutputStream os) throws IOException
    {
        // Each record starts with type
        super.write(os);

        // Now fill out the record
        os.writeByte(flags);

        // This test uses the flag bit itself, so the bytes written match what the reader
        // expects from the flag.
        if (hasReturnedObjectId())
        {
            os.writeInt(returnedObjectId);
        }
    }

    /**
     * Get the Id of the object returned from the method
     * 
     * @return returned object id or 0 if none
     */
    public int getReturnedObjectId()
    {
        return returnedObjectId;
    }

    /**
     * Query to determine whether or not we have a returned object
     * 
     * @return true if we have an id associated with the returned object
     */
    public boolean hasReturnedObjectId()
    {
        if ((flags & returnedObjectIdCaptured) != 0)
        {
            return true;
        }

        return false;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        String cr = System.getProperty("line.separator"); //$NON-NLS-1$

        buffer.append("Method Exit:");
        buffer.append(cr);
        buffer.append("\t timestamp=" + getTimestamp() + ", threadId=" + getThreadId() + ", returnedObjectId="
                + (hasReturnedObjectId() ? getReturnedObjectId() : "none"));
        buffer.append(cr);

        return buffer.toString();
    }

    /**
     * Hang on to the returned object and its identity hash code as id
     * 
     * @param object
     *            the object returned from the method if any
     */
    private void setReturnedObjectInfo(Object object)
    {
        // The id is the identity hash code, so it is not unique: two distinct objects can share
        // it.
        returnedObject = object;

        if (object != null)
        {
            flags |= returnedObjectIdCaptured;
            returnedObjectId = System.identityHashCode(object);
        }
    }

    // Disk persisted fields
    private byte flags;
    private int returnedObjectId;

    // Transient fields
    private Object returnedObject;

    // Flag bit constants
    private static final byte returnedObjectIdCaptured = 0x01;
}
