// Stand-in for the data access runtime's trace writer com.ibm.pdq.runtime.internal.trace.DataPrintWriter (the database
// maker's, not to be used): a trace file's writer shared by the tools that trace to it, counting its users.
package com.ibm.pdq.runtime.internal.trace;

import java.io.Writer;

/** The writer of a trace file, with the number of its users: the last one to leave closes it. */
public class DataPrintWriter extends java.io.PrintWriter {

	private final String fileName_;
	private int userCount_;

	DataPrintWriter(Writer out, String fileName) {
		super(out, true);
		fileName_ = fileName;
	}

	public String getFileName() {
		return fileName_;
	}

	public synchronized int incrementUserCount() {
		return ++userCount_;
	}

	/** Returns the users left. */
	public synchronized int decrementUserCount() {
		return --userCount_;
	}
}
