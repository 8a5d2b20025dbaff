package com.ibm.datatools.appmgmt.profiler.client;

import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileWriter;

@SuppressWarnings("unused")
public class ShutdownHook extends Thread {

    private ProfileWriter writer;
    private Thread writerThread;
    
    /**
     * A shutdown hook that closes the writer and waits
     * for the writer thread to finish when the JVM shuts down.
     * 
     * @param writer
     * @param writerThread
     */
    public ShutdownHook(ProfileWriter writer, Thread writerThread) {
        this.writer = writer;
        this.writerThread = writerThread;
    }

    public void run() {
        // Close comes first so the writer thread can finish and join can return.
        writer.close();
        try {
            writerThread.join();
        } catch (InterruptedException e) { }
    }

}
