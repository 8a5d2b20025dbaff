/*
 * Writes text lines to a log file and keeps it under a byte limit, either by rotating through
 * numbered backups or, with one file, by truncating it. The constructor opens the base file for
 * appending and derives backup names; write counts bytes, rotates or truncates when needed, then
 * writes and flushes. After close or remove, write does nothing.
 */
package com.ibm.datatools.dsoe.common.trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

class FileHandler {

	public FileHandler(String name, long limit) throws IOException {
		this(name, limit, 1); // simple, uses count=1.
	}

	public FileHandler(String name, long limit, int count) throws IOException {

		this.name = name;
		this.limit = limit;
		this.count = count;

		files = new File[count];
		files[0] = openFile(true);

		// The name needs a dot: "trace.log" with count 3 yields backups "trace.1.log" and
		// "trace.2.log"; with no dot, substring(0, -1) throws.
		final int index = name.lastIndexOf(".");
		final String prefix = name.substring(0, index);
		final String postfix = name.substring(index + 1);
		for (int i = 1; i < count; i++) {
			files[i] = new File(prefix + "." + i + "." + postfix);
		}
	}
	
	public void setWrittenBytes(long bytes){
		this.written = bytes;
	}
	
	public long getWrittenBytes(){
		return written;
	}

	public void write(String line) throws IOException {
		if (writer != null) {
			written += line.getBytes().length;
			// Example: limit 100, 90 bytes written, a 15-byte line gives 105, so the file is
			// rotated or emptied, the count restarts at 0 and becomes 15.
			if (written >= limit) {
				if (files.length > 1)
					rotate();
				else {
					close();
					openFile(false); // reset file without append to clear it
				}
				written += line.getBytes().length;
			}
			writer.write(line);
			writer.flush();
		}
	}

	public void rotate() throws IOException {
		close();

		// shuffle files
		for (int i = count - 2; i >= 0; i--) {
			// The loop runs from the end down so each file moves one slot older before its slot is
			// refilled; the oldest backup is overwritten.
			File current = files[i];
			File next = files[i + 1];
			if (current.exists()) {
				if (next.exists()) {
					next.delete();
				}
				current.renameTo(next);
			}
		}

		// create new first file
		files[0] = openFile(false);
	}

	private File openFile(boolean append) throws IOException {
		File file = new File(name);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists())
			parent.mkdirs(); // create directory

		if (!file.exists())
			file.createNewFile(); // create file

		writer = new OutputStreamWriter(new FileOutputStream(file, append));
		if (append)
			written = file.length();
		else
			// otherwise reset written bytes count
			written = 0;

		return file;
	}

	public void close() throws IOException {
		if (writer != null) {
			writer.flush();
			writer.close();
			writer = null;
		}
	}

	public void clear() throws IOException {
		close();
		openFile(false);
		write("");
	}

	public void remove() throws IOException {
		close();
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}

	private long written;
	private long limit;
	private int count;
	private File[] files;
	private Writer writer;
	private String name;

	public String getBaseFileName() {
		return this.name;
	}
}
