/*
 * Holds the end of one SQL execution and writes the UTF-8 line "sx <threadId> <exitTime>"; unlike
 * the entry line it carries no class, source or SQL text.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.IOException;
import java.io.OutputStream;

public class SQLExitRecord implements ProfileRecord {

	private long threadId;
	private long exitTime;
	
	public SQLExitRecord(long threadId, long exitTime){
		this.threadId = threadId;
		this.exitTime = exitTime;
	}
	
	@Override
	public void write(OutputStream stream) throws IOException {
		stream.write("sx".getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(threadId).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(exitTime).getBytes("UTF-8"));
		stream.write('\n');
	}

}
