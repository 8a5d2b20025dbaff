/*
 * Rewrites a profile file into a smaller profile that keeps only each entry's SQL text and the
 * timestamps. convert reads the input with ProfileReader and passes each rebuilt record to a
 * ProfileWriter running on its own daemon thread. The visitor's entry and exit callbacks share a
 * stack, so an exit is dropped whenever its matching entry was dropped. The writer is closed in a
 * finally block even when reading fails.
 */
package com.ibm.datatools.appmgmt.profiler.pe;

import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileDataVisitor;
import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileReader;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileWriter;
import com.ibm.datatools.appmgmt.profiler.client.writer.SourceObject;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public class EpdToPEConverter
{
    /**
     * Takes the input path, then the output path; any further arguments are ignored. Failures
     * during conversion are printed to standard error, but main then returns normally.
     */
    public static void main(String[] args)
    {
        if (args.length < 2)
        {
            usage();
            System.exit(1);
        }

        try
        {
            System.out.println("Converting " + args[0]);
            EpdToPEConverter converter = new EpdToPEConverter();
            converter.convert(args[0], args[1]);
            System.out.println("Conversion complete");
        }
        catch(Exception e)
        {
            System.err.println(e);
        }

    }

    private void convert(String inFile, String outFile) throws IOException
    {
        final ProfileWriter writer = new ProfileWriter(new FileOutputStream(outFile));
        try
        {

            ProfileReader reader = new ProfileReader(new FileInputStream(inFile));

            // Start the writer in a separate thread
            Thread writerThread = new Thread(writer);
            // A daemon thread does not keep the JVM running after main finishes.
            writerThread.setDaemon(true);
            writerThread.setName("EpdToPEConverter Thread");
            writerThread.start();
            
            reader.accept(new ProfileDataVisitor() {
                // Holds one flag per open entry: pushed on entry, popped on exit, and the latest
                // open entry matches the next exit. Example: entry A (kept, true), entry B (no
                // params, false); the first exit pops false and is dropped, the second pops true
                // and is written.
                private final Deque<Boolean> kept = new ArrayDeque<Boolean>();
                @Override
                public void visitMethodEntry(MethodEntryRecord me ) {
                    Object[] params = me.getTargetMethodInfo().getMethodParams();
                    // Entries with no parameters are dropped, along with their exits. The first
                    // parameter is taken as the SQL text and must be a String, or the cast throws.
                    kept.push(params.length > 0);
                    if (params.length > 0)
                    {
                        String sql = (String) params[0];
                        
                        SourceObject srcObject = new SourceObject(null, null, null, null, -1);
                        TargetMethod targetMethod = new TargetMethod( "ExternallyGenerated", "sql", null, -1,
                          new Object[] { sql });
                        // Build new method entry record keeping only the SQL text and timestamp
                        MethodEntryRecord newMe = new MethodEntryRecord( -1L, srcObject, targetMethod, me.getTimestamp() );
                     
                        writer.addRecord(newMe);
                    }
                }
                @Override
                public void visitMethodExit( MethodExitRecord mx ) {
                    // Each exit of a kept entry is rewritten with its original timestamp and no extra data.
                    if (!kept.isEmpty() && !kept.pop())
                    {
                        return;
                    }
                    // An exit that arrives with an empty stack has no recorded entry and is still
                    // written.
                    MethodExitRecord newMx = new MethodExitRecord( -1L, mx.getTimestamp(), null );
                    writer.addRecord(newMx);
                }
                @Override
                public void visitEnd() {
                }
            });
        }
        finally
        {
            // Runs even when the input file cannot be opened or reading throws.
            writer.close();
        }
    }

    private static void usage()
    {
        System.out.println(EpdToPEConverter.class.getCanonicalName() + " <path to epd file> <path to output file>");
    }

}
