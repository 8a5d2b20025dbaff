/*
 * Keeps a static registry of rotating trace files keyed by component id, with key -1 holding the
 * main file. init reads a Properties object for the size limit, directory, enabled flag and an
 * existing file to continue, then opens the main handler; registerComponentTraceFile adds
 * per-component handlers in the same directory. The entry, exit, exception and trace methods all
 * funnel into one synchronized method that formats a bracketed line and writes it through the
 * component's handler, or the main one when the component has none. The enabled flag, directory,
 * size limit and handler map are shared by every method.
 */
package com.ibm.datatools.dsoe.common.ve.trace;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TimeZone;

/**
 * VETracer is an API that will handle the tracing of INTERNAL tracing
 */
public class VETracer {
    // Properties possibly from parent tool
    public static final String TRACE_PATH = "TRACE_PATH";
    /**
     * Property keys read by init; TRACE_FILE_LIMIT is given in megabytes.
     */
    public static final String TRACE_CURRENT_FILE = "TRACE_CURRENT_FILE";
    public static final String TRACE_ENABLED = "TRACE_ENABLED";
    public static final String TRACE_FILE_LIMIT = "TRACE_FILE_LIMIT";

    // Default values
    public static final String TRACE_FILE_PREFIX = "veTrace";
    public static final String TRACE_FILE_SUFFIX = ".src";
    /**
     * In megabytes: init and createTraceFile both multiply it by 1024 * 1024, giving 20971520
     * bytes.
     */
    public static final long TRACE_FILE_DEFAULT_MAX_SIZE = 20L;

    private static boolean traceEnabled = false;
    private static String mTraceDirectory;
    // the main trace file handler is kept under key -1
    private static Map<Integer, VEFileHandler> mTraceFileHandlers = new HashMap<Integer, VEFileHandler>();
    /**
     * Byte limit for the main file after init's scaling; zero before init, which createTraceFile
     * replaces with the default.
     */
    private static long mTraceFileSize;

    //----- File methods
    public static String registerComponentTraceFile(int componentId, String unique, long maxSize, boolean fileTimestamp) {
        // A repeat registration closes and drops the old handler before the new file is named.
        if (mTraceFileHandlers.containsKey(componentId)) {
            unregisterComponentTraceFile(componentId);
        }
        String file = generateTraceFilename(mTraceDirectory, unique, fileTimestamp);
        // Two files per component: with VEFileHandler's naming, "dir/veTrace.x.src" gets the
        // rotated companion "dir/veTrace.x.1.src". A positive maxSize is used as bytes with no
        // scaling.
        createTraceFile(componentId, file, maxSize, 2);
        return file;
    }

    public static void unregisterComponentTraceFile(int componentId) {
        VEFileHandler fh = mTraceFileHandlers.get(componentId);
        if (fh != null) {
            // close only ends the writer, so the handler must also leave the map.
            close(componentId);
            mTraceFileHandlers.remove(componentId);
        }
    }

    public static String getTraceFilename(int componentId) {
        VEFileHandler fh = mTraceFileHandlers.get(componentId);
        if (fh != null) {
            return fh.getBaseFileName();
        }
        return null;
    }

    public static String getDefaultTraceFileDirectory() {
        if (File.separatorChar == '/') {
            if (System.getProperty("java.io.tmpdir") != null)
                return System.getProperty("java.io.tmpdir");
            else
                return "/tmp";
        }
        else if (File.separatorChar == '\\') {
            if (System.getProperty("java.io.tmpdir") != null) // Windows
                return System.getProperty("java.io.tmpdir");
            else
                return System.getenv("TEMP");
        }
        else {
            System.err.println("Tracer.getDefaultTraceFileDirectory(): unable to determine operating system!");
        }
        return "";
    }

    /**
     * Returns base file names only; rotated companions are not listed.
     */
    public static Collection<String> getTraceFileNames() {
        Collection<String> c = new ArrayList<String>();
        Iterator<Integer> i = mTraceFileHandlers.keySet().iterator();
        while (i.hasNext()) {
            int j = i.next();
            c.add(mTraceFileHandlers.get(j).getBaseFileName());
        }
        return c;
    }

    public static String getMainTraceFilename() {
        return mTraceFileHandlers.get(-1).getBaseFileName();
    }

    private static String generateTraceFilename(String path, String unique, boolean timestamp) {
        String extra = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String tempDir;

        // A null or empty path falls back to the system temporary directory.
        if (path == null || path.equals("")) {
            tempDir = new File(getDefaultTraceFileDirectory()).getAbsolutePath();
        }
        else {
            tempDir = new File(path).getAbsolutePath();
        }
        // A non-empty tag becomes its own dot-separated segment.
        if (!unique.equals("")) {
            unique = "." + unique;
        }
        if (File.separatorChar == '/') {
            extra = "-" + System.getenv("USER");
        }
        else if (File.separatorChar == '\\') {
            // Spaces are stripped from the Windows user name so the file name has none.
            extra = "-" + System.getenv("USERNAME").replaceAll(" ", "").trim();
        }
        if (timestamp) {
            // The timestamp uses UTC in the pattern yyyyMMdd'T'HHmmss'Z' plus four random letters.
            // For path "/logs", tag "db" and user "u" the result is
            // "/logs/veTrace-u.db.<stamp>-abcd.src".
            unique += "." + sdf.format(new Date(System.currentTimeMillis()))+"-"+getRandomString(4);
        }
        String name = tempDir + File.separator + TRACE_FILE_PREFIX + extra + unique + TRACE_FILE_SUFFIX;
        return name;
    }
    
    private static String getRandomString(int length) {
        // Seeded with the current millisecond, so two calls within the same millisecond yield the
        // same letters.
        Random rnd = new Random(System.currentTimeMillis());
        StringBuffer s = new StringBuffer(length);
        for (int i=0; i < length; i++) {
            // nextInt(26) gives 0 to 25, and adding 97 maps that onto 'a' through 'z'.
            s.append((char) (rnd.nextInt(26) + 97)); // lower-case letters only
        }
        return s.toString();
    }

    private static VEFileHandler getFileHandlerByName(String name) {
        Iterator<Integer> i = mTraceFileHandlers.keySet().iterator();
        VEFileHandler fh;
        while (i.hasNext()) {
            fh = mTraceFileHandlers.get(i.next());
            // Matches the exact base name, not rotated file names.
            if (fh.getBaseFileName().equals(name)) {
                return fh;
            }
        }
        return null;
    }

    public static void clear() {
        VEFileHandler fh = mTraceFileHandlers.get(-1);
        if (fh != null) {
            try {
                // remove deletes both the base and the rotated file.
                fh.remove();
                mTraceFileHandlers.remove(-1);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // Runs even if removal failed: createTraceFile closes and replaces any handler still under
        // -1, and the new main file gets a fresh timestamped name.
        createTraceFile(-1, generateTraceFilename(mTraceDirectory, "", true), mTraceFileSize, 2); 
    }
    
    public static void clear(int componentId) {
        VEFileHandler fh = mTraceFileHandlers.get(componentId);
        if (fh != null) {
            try {
                // Truncates the base file and resets the byte count; the rotated file is kept.
                fh.clear();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void close() {
        close(-1);
    }
    
    public static void close(int componentId) {
        VEFileHandler fh = mTraceFileHandlers.get(componentId);
        if (fh != null) {
            try {
                // The handler stays registered with no writer, so later lines for this id are
                // dropped rather than sent to the main file.
                fh.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void reset() {
        if (mTraceFileHandlers != null) {
            Iterator<Integer> i = mTraceFileHandlers.keySet().iterator();
            while (i.hasNext()) {
                try {
                    mTraceFileHandlers.get(i.next()).close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // After reset no handler exists, so tracing writes nothing until init or a
            // registration adds one.
            mTraceFileHandlers.clear();
        }
        traceEnabled = false;
    }

    /**
     * @return the props
     */
    public static Properties getProps() {
        return props;
    }

    private static Properties props = null;

    public static void init(Properties properties) {
        props = properties;
        // A previously enabled flag survives reset, which matters only when properties is null;
        // otherwise the flag is set again below.
        if (traceEnabled) {
            reset();
            VETracer.traceEnabled = true;
        }
        else {
            reset();
        }

        if (properties == null) {
            return;
        }

        mTraceFileHandlers = new HashMap<Integer, VEFileHandler>();
        
        String defaultTraceFile = "";
        mTraceFileSize = TRACE_FILE_DEFAULT_MAX_SIZE;
        try {
            // A missing or non-numeric limit keeps the 20 MB default; "5" gives 5 * 1024 * 1024 =
            // 5242880 bytes.
            String value = properties.getProperty(TRACE_FILE_LIMIT);
            if (value != null) {
                mTraceFileSize = Integer.parseInt(value.trim());
            }
        }
        catch (NumberFormatException e) {} // do nothing
        mTraceFileSize = mTraceFileSize * 1024 * 1024;

        mTraceDirectory = properties.getProperty(TRACE_PATH);
        defaultTraceFile = generateTraceFilename(mTraceDirectory, "", true);

        String value = properties.getProperty(TRACE_ENABLED);
        if (value != null) {
            traceEnabled = Boolean.valueOf(value);
        }
        else {
            // Tracing is on unless the property is present and not "true", ignoring case.
            traceEnabled = true;
        }

        // An existing file is continued only when it sits in the same directory as the newly
        // generated default file.
        String currentTraceFile = properties.getProperty(TRACE_CURRENT_FILE);
        if (currentTraceFile != null && !currentTraceFile.equals("")) {
            File fTrace = new File(currentTraceFile);
            
            // If the current trace file is not in the trace directory, use the default trace file instead
            boolean changed = false;
            long len = fTrace.length();
            String dirOld = fTrace.getParent();
            String dirNew = new File(defaultTraceFile).getParent();
            // A file elsewhere is replaced by the default name and counted as empty, so it is
            // created fresh.
            if (dirOld == null || dirNew == null || !dirOld.equals(dirNew)) {
                currentTraceFile = defaultTraceFile;
                changed = true;
                len = 0;
            }
            
            if (changed || fTrace.exists()) {
                try {
                    // The handler opens the file for appending; the measured length then becomes
                    // its written count.
                    VEFileHandler fh = new VEFileHandler(currentTraceFile, VETracer.mTraceFileSize, 2);
                    if (len > 0) {
                        fh.setWrittenBytes(len);                        
                    }
                    // Rotate right away if the existing file is already over the limit
                    if (len > VETracer.mTraceFileSize) {
                        // For example, with a 5242880-byte limit and a 6000000-byte file, the file
                        // is renamed to its ".1" companion before any new line is written.
                        fh.rotate();
                    }
                    
                    defaultTraceFile = currentTraceFile;
                    mTraceFileHandlers.put(-1, fh);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns even when opening failed, leaving no main handler.
                return;
            }
            else {
                // A named file that does not exist falls through to the default timestamped file.
                System.err.println("Trace file "+currentTraceFile+" does not exist; creating a new one.");
            }
        }
        
        createTraceFile(-1, defaultTraceFile, mTraceFileSize, 2); 
    }

    private static void createTraceFile(int componentId, String file, long size, int count) {
        // The constant is in megabytes, so it is scaled by 1024 * 1024 here.
        if (size <= 0) {
            // Sizes of zero or less fall back to 20 MB.
            size = TRACE_FILE_DEFAULT_MAX_SIZE * 1024 * 1024;
        }
        
        VEFileHandler fh;
        if ((fh = mTraceFileHandlers.get(componentId)) != null) {
            try {
                fh.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                // Removed in finally so the id is cleared even if closing fails; if the new
                // handler then cannot be created, the id stays unregistered.
                mTraceFileHandlers.remove(componentId);
            }
        }
        try {
            fh = new VEFileHandler(file, size, count);
            mTraceFileHandlers.put(componentId, fh);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    //----- Tracing methods
    public static void enable() {
        VETracer.traceEnabled = true;
    }

    public static void disable() {
        VETracer.traceEnabled = false;
    }

    public static boolean isEnabled() {
        return VETracer.traceEnabled;
    }

    public static void entry(int componentId, String className, String methodName, String message) {
        trace(componentId, className, methodName, message, "Entry");
    }

    public static void exit(int componentId, String className, String methodName, String message) {
        trace(componentId, className, methodName, message, "Exit");
    }

    public static void exception(int componentId, String className, String methodName, Throwable t) {
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            // The full stack trace, with its own line breaks, becomes the message of one entry.
            trace(componentId, className, methodName, sw.toString(), "Exception");
        }
        else {
            trace(componentId, className, methodName, "null", "Exception");
        }
    }

    public static void trace(int componentId, String className, String methodName, String message) {
        trace(componentId, className, methodName, message, "Trace");
    }

    /**
     * Every public tracing method goes through here, so writes from different threads are
     * serialized and lines do not interleave.
     */
    private static synchronized void trace(int componentId, String className, String methodName, String message, String type) {
        if (!traceEnabled) {
            return;
        }

        VEFileHandler fh;
        // Falls back to the main handler under -1 when the component has none; with neither, the
        // line is dropped.
        if ((fh = mTraceFileHandlers.get(componentId)) == null) {
            if ((fh = mTraceFileHandlers.get(-1)) == null) { // return if don't have a fh
                return;
            }
        }
        
        // TIME STAMP
        String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL, Locale.ENGLISH).format(new Date());

        // COMPONENT
        String componentName = VEComponentIdentifiers.COMPONENT_NAMES[4];
        // Ids outside the array's bounds, including -1, keep the name at index 4.
        if (componentId >= 0 && componentId < VEComponentIdentifiers.COMPONENT_NAMES.length) {
            componentName = VEComponentIdentifiers.COMPONENT_NAMES[componentId];
        }

        // PROCESS ID and THREAD NAME
        String pid = ManagementFactory.getRuntimeMXBean().getName();
        if (pid != null) {
            // Where the runtime name has the form pid@host, only the part before '@' is kept.
            int index = pid.indexOf("@");
            if (index != -1) {
                pid = pid.substring(0, index);
            }
        }
        else {
            pid = "";
        }
        String threadName = Thread.currentThread().getName();

        // Format a message to be written to the file
        StringBuffer buffer = new StringBuffer();
        // The line reads "[pid] [thread] [time] [component] [type] [class] [method] message" and
        // ends in CRLF on every platform.
        buffer.append("[");
        buffer.append(pid);
        buffer.append("] [");
        buffer.append(threadName);
        buffer.append("] [");
        buffer.append(timestamp);
        buffer.append("] [");
        buffer.append(componentName);
        buffer.append("] [");
        buffer.append(type);
        buffer.append("] [");
        buffer.append(className);
        buffer.append("] [");
        buffer.append(methodName);
        buffer.append("] ");
        buffer.append(message);
        buffer.append("\r\n");

        try {
            // The handler adds the line's byte length to its count and rotates first if that
            // reaches the limit.
            fh.write(buffer.toString());
        }
        catch (IOException e) {
            // write errors are ignored
        }
    }
}
