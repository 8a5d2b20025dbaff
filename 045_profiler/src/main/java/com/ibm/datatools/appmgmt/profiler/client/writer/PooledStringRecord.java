/*
 * Carries one newly pooled string into the stream so later records can refer to it by index.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PooledStringRecord extends ProfileRecord
{
    public PooledStringRecord(String s)
    {
        super(ProfileRecord.pooledStringRecord);
        this.s = s;
    }

    public PooledStringRecord(DataInputStream is) throws IOException
    {
        super(is);

        s = is.readUTF();
    }

    public void write(DataOutputStream os) throws IOException
    {
        os.writeByte(ProfileRecord.pooledStringRecord);
        // writeUTF writes a length prefix, so a string over 65535 encoded bytes fails with an
        // exception.
        os.writeUTF(s);
    }

    public String getString()
    {
        return s;
    }

    private String s;
}
