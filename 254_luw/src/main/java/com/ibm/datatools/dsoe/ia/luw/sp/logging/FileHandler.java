/*
 * Appends text to a file and rotates it once a byte limit is reached, keeping up to count files.
 * The constructor opens the base file for appending and derives the names of the older copies.
 * Each write adds the text's byte length to a running total and rotates when the total reaches the
 * limit.
 */
package com.ibm.datatools.dsoe.ia.luw.sp.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileHandler {

	private String name;
	private long written;
	private long limit;
	private int count;
	private java.io.File[] files;

	private Writer writer;

	public FileHandler(String pattern, long limit) throws java.io.IOException {
		this(pattern, limit, 1);
	}

	public FileHandler(String pattern, long limit, int count) throws IOException {
		this.name = pattern;
		this.limit = limit;
		this.count = count;

		// The pattern must contain a dot: without one lastIndexOf gives -1 and substring throws,
		// after the base file is already open. For "trace.txt" with count 2, files[1] is
		// "trace.1.txt".
		this.files = new File[count];
		this.files[0] = openFile(true);
		int index = pattern.lastIndexOf(".");
		String prefix = pattern.substring(0, index);
		String postfix = pattern.substring(index + 1);
		for (int i = 1; i < count; i++) {
			this.files[i] = new File(prefix + "." + i + "." + postfix);
		}
	}

	/**
	 * Does nothing after close, because writer is then null. Bytes are counted in the platform
	 * default charset.
	 */
	public void write(String value) throws IOException {
		if (writer != null) {
			written += value.getBytes().length;

			// With limit 10, written 8 and a 5-byte value, the total of 13 triggers a rotation;
			// the fresh file starts at 0 and the count becomes 5.
			if (written >= limit) {
				rotate();
				written += value.getBytes().length;
			}

			writer.write(value);
			writer.flush();
		}
	}

	/**
	 * Works from the oldest slot down so each rename has a free target; with count 1 the loop does
	 * not run and the base file is simply reopened truncated.
	 */
	private void rotate() throws IOException {
		close();

		for (int i = count - 2; i >= 0; i--) {
			File f1 = files[i];
			File f2 = files[i + 1];

			if (f1.exists()) {
				if (f2.exists()) {
					f2.delete();
				}
				f1.renameTo(f2);
			}
		}

		files[0] = openFile(false);
	}

	/**
	 * Recreates missing parent directories and the file each time, so a deleted log directory
	 * comes back on the next rotation.
	 */
	private File openFile(boolean append) throws IOException {
		File file = new File(name);

		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}

		if (!file.exists()) {
			file.createNewFile();
		}

		writer = new OutputStreamWriter(new FileOutputStream(file, append));

		// In append mode the count starts from the existing file size, so a restart keeps counting
		// toward the same limit.
		if (append) {
			this.written = file.length();
		} else {
			this.written = 0;
		}

		return file;
	}

	public void close() throws IOException {
		if (writer != null) {
			writer.flush();
			writer.close();
			writer = null;
		}
	}

	/**
	 * Reopens the file truncated and resets the byte count; the previous writer is closed
	 * before being replaced.
	 */
	public void clear() throws IOException {
		close();
		openFile(false);
		write("");
	}

}
