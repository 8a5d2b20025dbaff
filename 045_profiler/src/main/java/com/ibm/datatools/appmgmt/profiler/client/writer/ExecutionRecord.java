/*
 * Adds a thread id and a timestamp to a typed record for points in a thread's execution. write
 * emits the type, then the timestamp, then the thread id. The stream constructor reads only the
 * timestamp and thread id, because the factory has already consumed the type byte.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ExecutionRecord extends ProfileRecord
{
    public ExecutionRecord(byte type, long threadId)
    {
        super(type);
        // nanoTime values can only be compared with other nanoTime values from the same JVM.
        timestamp = System.nanoTime();

        this.threadId = threadId;
    }

    public ExecutionRecord(byte type, long threadId, long timestamp)
    {
        super(type);

        this.threadId = threadId;
        this.timestamp = timestamp;
    }

    public ExecutionRecord(DataInputStream is) throws IOException
    {
        super(is);

        timestamp = is.readLong();
        threadId = is.readLong();
    }

    public long getThreadId()
    {
        return threadId;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void write(DataOutputStream os) throws IOException
    {
        super.write(os);

        os.writeLong(timestamp);
        os.writeLong(threadId);
    }

    private long threadId = -1;
    private long timestamp = -1;
}
