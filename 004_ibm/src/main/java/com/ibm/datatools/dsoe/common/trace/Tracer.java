package com.ibm.datatools.dsoe.common.trace;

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
 * 
 * Tracer writes trace messages to per-component trace files.
 * 
 */
public class Tracer {

	// Trace configuration properties
	public static final String TRACE_PATH = "TRACE_PATH"; //$NON-NLS-1$
	public static final String TRACE_CURRENT_FILE = "TRACE_CURRENT_FILE"; //$NON-NLS-1$
	public static final String TRACE_ENABLED = "TRACE_ENABLED"; //$NON-NLS-1$
	public static final String TRACE_FILE_LIMIT = "TRACE_FILE_LIMIT"; //$NON-NLS-1$

	public static final String TRACE_FILE_PREFIX = "qtTrace"; //$NON-NLS-1$
	public static final String TRACE_FILE_SUFFIX = ".trc"; //$NON-NLS-1$
	public static final long TRACE_FILE_DEFAULT_MAX_SIZE = 20; // 20MB

	// The default trace file write or not
	private static boolean traceEnabled = false;

	// Mapping of component ID to file handler for the trace file
	private static String mTraceDirectory;
	private static Map<Integer, FileHandler> mTraceFileHandlers = new HashMap<Integer, FileHandler>();
	private static long mTraceFileSize;

	/**
	 * Register a trace file for the specified component.
	 * 
	 * @param componentId
	 *            component identifier
	 * @param unique
	 *            a tag for unique naming
	 * @param maxSize
	 *            the maximum size of the trace file
	 * @return the trace file name
	 */
	public static String registerComponentTraceFile(int componentId, String unique, long maxSize,
			boolean fileTimestamp) {
		// Registering an id again closes its existing handler before a new file is created.
		if (mTraceFileHandlers.containsKey(componentId)) {
			unregisterComponentTraceFile(componentId);
		}
		String file = generateTraceFilename(mTraceDirectory, unique, fileTimestamp);
		createTraceFile(componentId, file, maxSize, 2);
		return file;
	}

	/**
	 * Unregister a trace file for the specified component.
	 * 
	 * @param componentId
	 *            component identifier
	 */
	public static void unregisterComponentTraceFile(int componentId) {
		FileHandler fh = mTraceFileHandlers.get(componentId);
		if (fh != null) {
			// close the stream in case it still holds a file lock so the trace
			// file can be removed; but the file still exists
			close(componentId);

			// remove the handler from the manager map
			mTraceFileHandlers.remove(componentId);
		}
	}

	/**
	 * Get trace file name.
	 * 
	 * @param componentId
	 *            component identifier
	 * @return the trace file name if exists; otherwise null
	 */
	public static String getTraceFilename(int componentId) {
		FileHandler fh = mTraceFileHandlers.get(componentId);
		if (fh != null) {
			return fh.getBaseFileName();
		} else {
			return null;
		}
	}

	/**
	 * Get the default trace file directory based on OS
	 * 
	 * @return
	 */
	public static String getDefaultTraceFileDirectory() {
		if (File.separatorChar == '/') {
			if (System.getProperty("java.io.tmpdir") != null)
				return System.getProperty("java.io.tmpdir");
			else
				return "/tmp";
		} else if (File.separatorChar == '\\') {
			if (System.getProperty("java.io.tmpdir") != null)
				return System.getProperty("java.io.tmpdir");
			else
				return System.getenv("TEMP");
		} else {
			// An empty directory resolves against the working directory when passed to new
			// File("").getAbsolutePath().
			System.err.println("Tracer.getDefaultTraceFileDirectory(): unable to determine operating system!"); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Get the collection of trace file names.
	 * 
	 * @return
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

	/**
	 * Get the main trace file name.
	 * 
	 * @return the trace file name
	 */
	public static String getMainTraceFilename() {
		// Key -1 is the main trace file. This throws NullPointerException if no main handler is
		// registered.
		return mTraceFileHandlers.get(-1).getBaseFileName();
	}

	/**
	 * Generate a trace file name.
	 * 
	 * @param unique
	 *            a tag for unique naming
	 * @return the trace file name
	 */
	private static String generateTraceFilename(String path, String unique, boolean timestamp) {
		String extra = "";
		// UTC timestamps keep file names independent of the host time zone. A full name looks like
		// <dir>/qtTrace-<user>.<unique>.<yyyyMMdd'T'HHmmss'Z'>-<4 letters>.trc.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'"); //$NON-NLS-1$
		sdf.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		String tempDir;
		if (path != null && !path.equals(""))
			tempDir = new File(path).getAbsolutePath();
		else
			tempDir = new File(getDefaultTraceFileDirectory()).getAbsolutePath();

		// unique must not be null. An empty tag adds no dot segment to the name.
		if (!unique.equals(""))
			unique = "." + unique;
		if (File.separatorChar == '/') {
			String envUser = System.getenv("USER");
			if (envUser != null)
				extra = "-" + System.getenv("USER");
			else
				extra = "";
		} else if (File.separatorChar == '\\') {
			String envUsername = System.getenv("USERNAME");
			if (envUsername != null)
				extra = "-" + envUsername.replaceAll(" ", "").trim();
			else
				extra = "";
		}
		if (timestamp)
			unique += "." + sdf.format(new Date(System.currentTimeMillis())) + "-" + Tracer.getRandomString(4);
		String name = tempDir + File.separator + TRACE_FILE_PREFIX + extra + unique + TRACE_FILE_SUFFIX;

		return name;
	}

	/**
	 * Return a random string of specified length
	 * 
	 * @param length
	 *            new string length
	 * @return random String of specified length
	 */
	private static String getRandomString(int length) {

		// Seeded with the current time, so two calls within the same millisecond give the same
		// string. nextInt(26) + 97 yields codes 97 to 122, the letters 'a' to 'z'.
		Random rnd = new Random(System.currentTimeMillis());
		StringBuffer s;
		s = new StringBuffer(length);
		for (int i = 0; i < length; i++)
			s.append((char) (rnd.nextInt(26) + 97));
		return s.toString();
	}

	/**
	 * Get the map file handler with the given file name.
	 * 
	 * @param name
	 *            filename
	 * @return map file handler if the filename is found in the mapping; otherwise null
	 */
	private static FileHandler getFileHandlerByName(String name) {
		Iterator<Integer> i = mTraceFileHandlers.keySet().iterator();
		while (i.hasNext()) {
			FileHandler fh = mTraceFileHandlers.get(i.next());
			if (fh.getBaseFileName().equals(name)) {
				return fh;
			}
		}
		return null;
	}

	/**
	 * Clear the main trace file.
	 */
	public static void clear() {
		// If remove() throws, the handler is left in the map. createTraceFile below still closes
		// and replaces it with a new timestamped file.
		FileHandler fh = mTraceFileHandlers.get(-1);
		if (fh != null) {
			try {
				// remove the trace file
				fh.remove();
				// remove the handler from the manager map
				mTraceFileHandlers.remove(-1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		createTraceFile(-1, generateTraceFilename(mTraceDirectory, "", true), mTraceFileSize, 2);
	}

	/**
	 * Clear the specified component trace file.
	 * 
	 * @param componentID
	 *            component identifier
	 */
	public static void clear(int componentID) {
		FileHandler fh = mTraceFileHandlers.get(componentID);
		if (fh != null) {
			try {
				// clear the trace file
				fh.clear();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Close the main trace file.
	 */
	public static void close() {
		close(-1);
	}

	/**
	 * Close the specified component trace file.
	 * 
	 * @param componentID
	 *            component identifier
	 */
	public static void close(int componentID) {
		FileHandler fh = mTraceFileHandlers.get(componentID);
		if (fh != null) {
			try {
				fh.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clear existing file handlers.
	 */
	public static void reset() {
		// One handler failing to close does not stop the others from being closed.
		if (mTraceFileHandlers != null) {
			Iterator<Integer> i = mTraceFileHandlers.keySet().iterator();
			while (i.hasNext()) {
				try {
					mTraceFileHandlers.get(i.next()).close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			mTraceFileHandlers.clear();
		}
		traceEnabled = false;
	}

	private static Properties props = null;

	public static Properties getProps() {
		return props;
	}

	/**
	 * Initialize trace properties.
	 * 
	 * @param properties
	 *            the configurationSettings object.
	 */
	public static void init(Properties properties) {
		props = properties;
		// reset() always sets traceEnabled to false, so the previous state is restored when
		// properties is null. Otherwise the value is set again from TRACE_ENABLED further down.
		if (traceEnabled == true) {
			reset();
			traceEnabled = true;
		} else {
			reset();
		}

		if (properties == null)
			return;

		// Initialize trace handles
		mTraceFileHandlers = new HashMap<Integer, FileHandler>();
		String currentTraceFile = "";
		String defaultTraceFile = "";
		mTraceFileSize = TRACE_FILE_DEFAULT_MAX_SIZE;

		// Attempt to load relevant properties
		try {
			String value = properties.getProperty(TRACE_FILE_LIMIT);
			if (value != null) {
				// The value is trimmed before parsing. A non-numeric value throws here, and the
				// default of 20 is kept.
				mTraceFileSize = Integer.parseInt(value.trim());
			}
		} catch (NumberFormatException nfe) {
		} // Swallow and keep the default size
		// TRACE_FILE_LIMIT is given in megabytes and converted to bytes here. For example, "5"
		// becomes 5 * 1048576 = 5242880 bytes, and the default 20 becomes 20971520.
		mTraceFileSize *= 1024 * 1024;

		// Generate a default trace file name
		mTraceDirectory = properties.getProperty(TRACE_PATH);
		defaultTraceFile = generateTraceFilename(mTraceDirectory, "", true);

		String value = properties.getProperty(TRACE_ENABLED);
		if (null != value) {
			traceEnabled = Boolean.valueOf(value);
		} else {
			// A missing TRACE_ENABLED property turns tracing on.
			traceEnabled = true;
		}

		// If currentTraceFile exists, use it instead of the configured file
		currentTraceFile = properties.getProperty(TRACE_CURRENT_FILE);

		// A previous trace file is reused only if it sits in the configured directory. Otherwise a
		// new timestamped file is used.
		if (currentTraceFile != null && !currentTraceFile.equals("")) {
			File fTrace = new File(currentTraceFile);
			boolean changed = false; // whether the trace file directory has
										// been changed
			long len = fTrace.length();
			String dirOld = fTrace.getParent();
			String dirNew = new File(defaultTraceFile).getParent();
			if (dirOld == null || dirNew == null || !dirOld.equals(dirNew)) { // if
																				// trace
																				// directory
																				// has
																				// been
																				// changed,
																				// don't
																				// use
																				// old
																				// trace
																				// file
				currentTraceFile = defaultTraceFile;
				changed = true;
				len = 0;
			}

			if (changed || fTrace.exists()) {
				try {
					FileHandler fh = new FileHandler(currentTraceFile, mTraceFileSize, 2);

					// The byte count continues from the existing file length, so the size limit
					// covers content already on disk. A file already over the limit is rotated at
					// once.
					if (len > 0) {
						fh.setWrittenBytes(len);
					}
					if (len > mTraceFileSize) {
						fh.rotate();
					}
					defaultTraceFile = currentTraceFile;
					mTraceFileHandlers.put(-1, fh);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Returns without calling createTraceFile, so the handler stored above is the only
				// main handler.
				return;
			} else {
				// Falls through to create the new default file.
				System.err.println("Trace file " + currentTraceFile + " does not exist; creating a new one.");
			}
		}

		// Initialize trace files
		createTraceFile(-1, defaultTraceFile, mTraceFileSize, 2);
	}

	/**
	 * Call the file handler to initialize the trace file.
	 * 
	 * @param componentID
	 *            component specific ID
	 * @param file
	 *            the trace file
	 * @param size
	 *            maximum size of the trace file
	 * @param count
	 *            number of backups
	 */
	private static void createTraceFile(int componentID, String file, long size, int count) {
		if (size <= 0) {
			size = TRACE_FILE_DEFAULT_MAX_SIZE * 1024 * 1024;
		}

		FileHandler fh = null;
		// Any handler already stored for this id is closed and dropped before the new one is
		// stored. A close failure still removes it.
		if ((fh = mTraceFileHandlers.get(componentID)) != null) {
			try {
				fh.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				mTraceFileHandlers.remove(componentID);
			}

		}
		try {
			// If opening fails, the id has no handler, and its messages go to the main file.
			fh = new FileHandler(file, size, count);
			mTraceFileHandlers.put(componentID, fh);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turn tracer on if it was turned off
	 */
	public static void enable() {
		traceEnabled = true;
	}

	/**
	 * Turn tracer off if it was turned on
	 */
	public static void disable() {
		traceEnabled = false;
	}

	public static boolean isEnabled() {
		return traceEnabled;
	}

	public static void entry(int componentID, String className, String methodName, String message) {
		trace(componentID, className, methodName, message, "Entry");
	}

	public static void exit(int componentID, String className, String methodName, String message) {
		trace(componentID, className, methodName, message, "Exit");
	}

	public static void exception(int componentID, String className, String methodName, Throwable t) {
		if (t != null) {
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			trace(componentID, className, methodName, sw.toString(), "Exception");
		} else {
			trace(componentID, className, methodName, "null", "Exception");
		}
	}

	public static void trace(int componentID, String className, String methodName, String message) {
		trace(componentID, className, methodName, message, "Trace");
	}

	/**
	 * Dump the message to trace file with given information.
	 * 
	 * @param componentID
	 *            component specific id
	 * @param className
	 *            where the message is called from
	 * @param methodName
	 *            where the message is called from
	 * @param message
	 *            message body
	 * @param type
	 *            type of the message
	 */
	private synchronized static void trace(int componentID, String className, String methodName,
			String message, String type) {
		if (!traceEnabled) {
			// If tracing disabled, do not proceed.
			return;
		}
		FileHandler fh = null;
		// A component with no handler of its own writes to the main file (key -1). With neither
		// handler, the message is dropped.
		if ((fh = mTraceFileHandlers.get(componentID)) == null) {
			// Component specific not initialized, use the default
			if ((fh = mTraceFileHandlers.get(-1)) == null) {
				return;
			}
		}
		// Locale.ENGLISH keeps the timestamp text the same on every host locale.
		String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL,
				Locale.ENGLISH).format(new Date());
		String componentName = null;
		try {
			// Any id outside COMPONENT_NAMES, including -1, throws here and is labelled "QT misc".
			componentName = ComponentIdentifiers.COMPONENT_NAMES[componentID];
		} catch (Throwable e) {
			componentName = "QT misc"; // default component name
		}
		// The runtime name usually has the form "pid@host". Only the part before '@' is kept, and
		// without '@' the whole name is used.
		String pid = ManagementFactory.getRuntimeMXBean().getName();
		if (pid != null) {
			int index = pid.indexOf("@");
			if (index != -1) {
				pid = pid.substring(0, index);
			}
		} else
			pid = "";
		String threadName = Thread.currentThread().getName();
		StringBuffer buffer = new StringBuffer();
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
		// Lines always end in CRLF, whatever the platform.
		buffer.append("\r\n");
		try {
			// Write failures are ignored so that tracing never throws to the caller.
			fh.write(buffer.toString());
		} catch (IOException e) {
		}
	}
}
