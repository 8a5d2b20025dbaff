/*
 * Holds one method-entry event and writes it as a single UTF-8 line of space-separated fields, led
 * by the marker "e".
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.IOException;
import java.io.OutputStream;

public class EntryRecord implements ProfileRecord {

	private long threadId;
	private String className;
	private String methodName;
	private long entryTime;
	
	public EntryRecord(long threadId, String className, String methodName, long entryTime){
		this.threadId = threadId;
		this.className = className;
		this.methodName = methodName;
		this.entryTime = entryTime;
	}
	
	/**
	 * For thread 7, class com.x.Foo, method bar and time 1500 this writes "e 7 com.x.Foo bar 1500"
	 * and a newline; a null className or methodName makes getBytes throw.
	 */
	@Override
	public void write(OutputStream stream) throws IOException {
		stream.write("e".getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(threadId).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(className.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(methodName.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(entryTime).getBytes("UTF-8"));
		stream.write('\n');
	}

}
