/*
 * Holds the start of one SQL execution and writes it as a UTF-8 line led by "se": thread id, class
 * name, source, line number, entry time, a hash of the SQL, then the SQL text.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.IOException;
import java.io.OutputStream;

public class SQLEntryRecord implements ProfileRecord {

	private long threadId;
	private long entryTime;
	private String sql;
	private int lineNumber;
	private String source;
	private String className;
	
	public SQLEntryRecord(long threadId, String sql, String className, String source, int lineNumber, long entryTime){
		this.threadId = threadId;
		this.entryTime = entryTime;
		this.sql = sql;
		this.lineNumber = lineNumber;
		this.className = className;
		// A null source becomes "$$null", so write never calls getBytes on null and the line keeps
		// its field count.
		if(source == null) this.source = "$$null"; else this.source = source; 
	}
	
	@Override
	public void write(OutputStream stream) throws IOException {
		stream.write("se".getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(threadId).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(className.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(source.getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Integer.toString(lineNumber).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		stream.write(Long.toString(entryTime).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		// String.hashCode is a signed int, so this token may be negative.
		stream.write(Integer.toString(sql.hashCode()).getBytes("UTF-8"));
		stream.write(" ".getBytes("UTF-8"));
		// Line breaks become spaces so multi-line SQL stays one record; written last, its spaces
		// cannot shift earlier fields.
		stream.write(sql.replace('\r', ' ').replace('\n', ' ').getBytes("UTF-8"));
		stream.write('\n');
	}

}
