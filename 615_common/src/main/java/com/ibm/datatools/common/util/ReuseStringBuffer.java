package com.ibm.datatools.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A string buffer that is taken from a shared pool and given back to it, so that the many short
 * texts built by the data tools (SQL statements, names, messages) do not each allocate a new
 * buffer. Take one with {@link #getBuffer()}, build the text, and end with
 * {@link #toString(ReuseStringBuffer)}, which gives the text and returns the buffer to the pool
 * ({@link #freeBuffer(ReuseStringBuffer)} returns it without the text).
 */
public class ReuseStringBuffer implements CharSequence {

	private static final int DEFAULT_SIZE = 16;
	private static final float DEFAULT_EXPANSION = 2.0f;
	private static final int POOL_SIZE = 16;

	private static final List<ReuseStringBuffer> pool = new ArrayList<ReuseStringBuffer>();

	private final StringBuilder sb;
	private float expansionFactor;

	public ReuseStringBuffer() {
		this(DEFAULT_SIZE, DEFAULT_EXPANSION);
	}

	public ReuseStringBuffer(float c) {
		this(DEFAULT_SIZE, c);
	}

	public ReuseStringBuffer(int stringCount, float expansionFactor) {
		sb = new StringBuilder(Math.max(stringCount, 0));
		this.expansionFactor = expansionFactor > 1.0f ? expansionFactor : DEFAULT_EXPANSION;
	}

	public ReuseStringBuffer(int stringCount) {
		this(stringCount, DEFAULT_EXPANSION);
	}

	public ReuseStringBuffer(String s, float c) {
		this(s.length() + DEFAULT_SIZE, c);
		sb.append(s);
	}

	public ReuseStringBuffer(String s) {
		this(s, DEFAULT_EXPANSION);
	}

	/** An empty buffer from the pool. */
	public static ReuseStringBuffer getBuffer() {
		return getBuffer(DEFAULT_SIZE);
	}

	/** An empty buffer from the pool that holds at least the given number of characters. */
	public static ReuseStringBuffer getBuffer(int size) {
		ReuseStringBuffer buffer = null;
		synchronized (pool) {
			if (!pool.isEmpty()) {
				buffer = pool.remove(pool.size() - 1);
			}
		}
		if (buffer == null) {
			return new ReuseStringBuffer(size);
		}
		buffer.ensureCapacity(size);
		return buffer;
	}

	/** A buffer from the pool that starts with the given text. */
	public static ReuseStringBuffer getBuffer(String s) {
		ReuseStringBuffer buffer = getBuffer(s.length() + DEFAULT_SIZE);
		buffer.append(s);
		return buffer;
	}

	/** The buffer's text; the buffer goes back to the pool and must not be used again. */
	public static String toString(ReuseStringBuffer buffer) {
		String s = buffer.toString();
		freeBuffer(buffer);
		return s;
	}

	/** Returns the buffer to the pool, emptied; it must not be used again. */
	public static void freeBuffer(ReuseStringBuffer buffer) {
		if (buffer == null) {
			return;
		}
		buffer.sb.setLength(0);
		synchronized (pool) {
			if (pool.size() < POOL_SIZE && !pool.contains(buffer)) {
				pool.add(buffer);
			}
		}
	}

	private void ensureCapacity(int size) {
		if (size > sb.capacity()) {
			sb.ensureCapacity(Math.max(size, (int) (sb.capacity() * expansionFactor)));
		}
	}

	public ReuseStringBuffer append(String s) { sb.append(s); return this; }
	public ReuseStringBuffer append(char c) { sb.append(c); return this; }
	public ReuseStringBuffer append(char[] c) { sb.append(c); return this; }
	public ReuseStringBuffer append(char[] c, int offset, int len) { sb.append(c, offset, len); return this; }
	public ReuseStringBuffer append(int i) { sb.append(i); return this; }
	public ReuseStringBuffer append(long l) { sb.append(l); return this; }
	public ReuseStringBuffer append(float f) { sb.append(f); return this; }
	public ReuseStringBuffer append(double d) { sb.append(d); return this; }
	public ReuseStringBuffer append(boolean b) { sb.append(b); return this; }
	public ReuseStringBuffer append(Object o) { sb.append(o); return this; }
	public ReuseStringBuffer append(CharSequence s, int start, int end) { sb.append(s, start, end); return this; }

	public ReuseStringBuffer insert(int offset, String s) { sb.insert(offset, s); return this; }
	public ReuseStringBuffer insert(int offset, char c) { sb.insert(offset, c); return this; }
	public ReuseStringBuffer insert(int offset, int i) { sb.insert(offset, i); return this; }
	public ReuseStringBuffer insert(int offset, Object o) { sb.insert(offset, o); return this; }

	public ReuseStringBuffer delete(int start, int end) { sb.delete(start, end); return this; }
	public ReuseStringBuffer deleteCharAt(int index) { sb.deleteCharAt(index); return this; }
	public ReuseStringBuffer replace(int start, int end, String s) { sb.replace(start, end, s); return this; }
	public ReuseStringBuffer reverse() { sb.reverse(); return this; }

	public int length() { return sb.length(); }
	public void setLength(int len) { sb.setLength(len); }
	public int capacity() { return sb.capacity(); }
	public char charAt(int index) { return sb.charAt(index); }
	public void setCharAt(int index, char c) { sb.setCharAt(index, c); }
	public CharSequence subSequence(int start, int end) { return sb.subSequence(start, end); }
	public String substring(int start) { return sb.substring(start); }
	public String substring(int start, int end) { return sb.substring(start, end); }
	public int indexOf(String s) { return sb.indexOf(s); }
	public int indexOf(String s, int from) { return sb.indexOf(s, from); }
	public int lastIndexOf(String s) { return sb.lastIndexOf(s); }
	public int lastIndexOf(String s, int from) { return sb.lastIndexOf(s, from); }
	public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) { sb.getChars(srcBegin, srcEnd, dst, dstBegin); }

	public String toString() { return sb.toString(); }
}
