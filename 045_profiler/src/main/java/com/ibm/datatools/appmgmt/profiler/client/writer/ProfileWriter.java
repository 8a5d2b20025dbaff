package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * ProfileWriter: general class for writing profile data to a specified output
 * stream
 * 
 */
public class ProfileWriter implements Runnable
{
    /**
     * Constructor taking in stream to write session profiling information to
     * 
     * @param os
     *            output stream to write data to
     */
    public ProfileWriter(OutputStream os) throws IOException
    {
        outputStream = new DataOutputStream(os);
        records = new LinkedList<ProfileRecord>();
    }

    /**
     * Write the data to the supplied stream in format specified by record type
     */
    public void run()
    {
        // Resets this thread's pool and directs new strings to the output, so indexes restart at 1
        // for each file.
        StringPool pool = StringPool.getInstance();
        pool.reset();
        pool.setOutputStream(outputStream);

        try
        {
            // Write the preamble out
            ProfileDataPreamble preamble = new ProfileDataPreamble();
            preamble.write(outputStream);

            while (!end)
            {
                List<ProfileRecord> writeList = null;

                synchronized (lock)
                {
                    if (records.size() > 0)
                    {
                        // Swaps in a fresh list and wakes one blocked producer. Writing still
                        // happens while holding the lock, so producers wait on the I/O.
                        writeList = records;
                        records = new LinkedList<ProfileRecord>();
                        lock.notify();

                        // Write this list
                        Iterator<ProfileRecord> iterator = writeList.iterator();

                        while (iterator.hasNext())
                        {
                            ProfileRecord record = iterator.next();
                            record.write(outputStream);
                        }
                    }
                    else
                    {
                        try
                        {
                            // The loop rechecks end after each wake, which close() relies on.
                            if (!end)
                            {
                                lock.wait();
                            }
                        }
                        catch (InterruptedException e1)
                        {
                            // NOTE: eatting for now
                        }
                    }
                }
            }

            // Allow remaining records out
            synchronized (lock)
            {
                if (records.size() > 0)
                {
                    Iterator<ProfileRecord> iterator = records.iterator();

                    while (iterator.hasNext())
                    {
                        ProfileRecord record = iterator.next();
                        record.write(outputStream);
                    }
                }
            }

            // Flush and close the stream
            outputStream.flush();
            outputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            end = true;
            synchronized (lock)
            {
                lock.notifyAll();
            }
            try
            {
                outputStream.close();
            }
            catch (IOException e2)
            {
                // Nothing more can be done with this stream
            }
        }
    }

    /**
     * Queue a record to be written to the output stream
     * 
     * @param record
     *            record to be written
     */
    public void addRecord(ProfileRecord record)
    {
        synchronized (lock)
        {
            // Wait until writer catches up a bit
            while (!end && records.size() > maxRecords)
            {
                try
                {
                    lock.wait();
                }
                catch (InterruptedException e)
                {
                    // Eatting...in the meantime...maybe we should log
                    // something here
                }
            }

            // Queue this record and notify any waiter; once the writer has ended, the queue
            // does not grow past the limit
            if (records.size() <= maxRecords)
            {
                records.add(record);
            }
            // A single notify may wake another producer instead of the writer.
            lock.notify();
        }
    }

    /**
     * Close down the profile writer thread
     */
    public void close()
    {
        // Stop the writer thread (after all the queued records are written)
        end = true;

        // Wake any waiters
        synchronized (lock)
        {
            lock.notify();
        }
    }

    private static final int maxRecords = 1000;

    private List<ProfileRecord> records;
    private Object lock = new Object();
    private DataOutputStream outputStream;

    // Flag to allow writer thread to be terminated
    private volatile boolean end = false;
}
