/*
 * Holds one method-exit event and writes it as a UTF-8 line laid out like the entry line but led
 * by "x", so both kinds can share one stream and differ by their first token.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.IOException;
import java.io.OutputStream;

public class ExitRecord implements ProfileRecord {

	private long threadId;
	private String className;
	private String methodName;
	private long exitTime;
	
	public ExitRecord(long threadId, String className, String methodName, long exitTime){
		this.threadId = threadId;
		this.className = className;
		this.methodName = methodName;
		this.exitTime = exitTime;
	}
	
	@Override
	public void write(OutputStream stream) throws IOException {
		stream.write("x".getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(threadId).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(className.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(methodName.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(exitTime).getBytes("UTF-8"));
		// The newline goes out as the single byte 10, ending the record so the next one starts on
		// its own line.
		stream.write('\n');
	}

}
