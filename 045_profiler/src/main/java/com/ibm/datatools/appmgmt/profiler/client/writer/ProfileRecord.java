package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Base record. On the wire every record begins with one type byte, which is the deserialization
 * key.
 */
public class ProfileRecord
{
    /**
     * Standard constructor:
     * 
     * - Note: methodEntryRecord and methodExitRecord are written as pairs but
     * are of different types leaving field lists appropriate to each
     * 
     * @param type
     *            type of information represented in the record
     */
    public ProfileRecord(byte type)
    {
        setType(type);
    }

    /**
     * Constructor used when reading from streams...in which case we don't want
     * to write the type & other derived classes can read the type as it was
     * written out in the first place
     * 
     * @param is
     *            input stream containing the serialized data which describes a
     *            particular record
     * @throws IOException
     */
    public ProfileRecord(DataInputStream is) throws IOException
    {
    }

    /**
     * Write the data contents of the record to the supplied output stream
     * (Note: type is used as deserialization key)
     * 
     * @param os
     * @throws IOException
     */
    public void write(DataOutputStream os) throws IOException
    {
        os.writeByte(type);
    }

    /**
     * Get the record type. Useful when the data has been read in
     * 
     * @return type of the record
     */
    public int getType()
    {
        return type;
    }

    /**
     * Set the record type (Note: This is only used internal to this class)
     * 
     * @param type Type to set the record type to
     */
    private void setType(byte type)
    {
        this.type = type;
    }

    /**
     * Factory method to create a record of the appropriate derived type from a
     * stream based on the serialized representation of the data in the stream.
     * In this way profiling data and server side data can simply be read in a
     * fashion that is insensitive to the actual record type.
     * 
     * @param is
     *            the data to read
     * @return ProfileRecord the record derived from the data in the stream, or
     *         null for an unknown record type
     * @throws IOException
     */
    public static ProfileRecord read(DataInputStream is) throws IOException
    {
        // read() returns -1 at end of stream, which becomes an EOFException so callers can tell a
        // clean end from an unknown type.
        int type = is.read();

        if (type == -1)
        {
            throw new EOFException();
        }

        ProfileRecord record = null;

        // An unknown type yields null, and its body bytes stay unconsumed, so the reader cannot
        // resync past it.
        switch (type)
        {
            case methodEntryRecord:
                record = new MethodEntryRecord(is);
                break;
            case methodExitRecord:
                record = new MethodExitRecord(is);
                break;
            case pooledStringRecord:
                record = new PooledStringRecord(is);
                break;
        }

        if (record != null)
        {
            // The type is restored here because the stream constructors never set it.
            record.setType((byte) type);
        }

        return record;
    }

    private byte type = unknownRecord;

    // Record Types
    public static final byte unknownRecord = 0;
    public static final byte methodEntryRecord = 1;
    public static final byte methodExitRecord = 2;
    public static final byte pooledStringRecord = 3;
}
