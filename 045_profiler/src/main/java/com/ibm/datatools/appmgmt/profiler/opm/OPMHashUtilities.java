package com.ibm.datatools.appmgmt.profiler.opm;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * OPMHashUtilites provides hash code and other useful utilities for OPM.
 */
public class OPMHashUtilities {

	/**
	 * These buffers are reused across calls, so one instance must not be used from several threads
	 * at once.
	 */
	private ByteBuffer buffer = null;
	private CharBuffer cBuffer = null;
	private CharsetEncoder encoder = null;

	/**
	 * The 64-bit Fowler/Noll/Vo prime used as the hash multiplier.
	 */
	public static final long FOW_PRIME = 1099511628211L;

	public OPMHashUtilities() {
		this.buffer = ByteBuffer.allocate(32 * 1024); // allocate 32K
		this.cBuffer = CharBuffer.allocate(8 * 1024);
		this.encoder = Charset.forName("UTF-8").newEncoder();
	}

	/**
	 * Compute a hash code for the specified string, using at most the
	 * specified number of its UTF-8 encoded bytes.
	 * 
	 * Ideally, the string value should be normalized such that equivalent
	 * strings are created with the same case and white space.
	 * 
	 * 
	 * @param s
	 *            String for which to compute a hash value.
	 * @param maxBytesUsedforHash
	 *            maximum number of UTF-8 encoded bytes of the string to use
	 *            for the hash code.
	 * @return A Java long primitive containing the hash code.
	 */
	public long hashCodeFowler(String s, int maxBytesUsedforHash) {

		// A null string and an empty string both hash to zero.
		if (s == null)
			return 0;

		long hc = 0;
		int stringLength = s.length();
		int byteLength = 0;
		int endIndex = 0;
		// The string is encoded in chunks of at most the char buffer's capacity, 8K chars, so long
		// strings need no large buffer.
		for (int startIndex = 0; startIndex < stringLength
				&& byteLength < maxBytesUsedforHash; startIndex = endIndex) {
			// get up to the size of the charBuffer at a time
			if (stringLength - startIndex > this.cBuffer.capacity()) {
				// Also ends the chunk at the old end plus capacity; the next chunk starts from
				// there.
				endIndex += this.cBuffer.capacity();
				// Keep a surrogate pair together in the next chunk
				if (Character.isHighSurrogate(s.charAt(endIndex - 1))
						&& Character.isLowSurrogate(s.charAt(endIndex)))
					endIndex--;
			} else
				endIndex = stringLength;

			this.cBuffer.put(s, startIndex, endIndex);
			this.cBuffer.flip();

			// encode the UTF-8 byte array
			this.encoder.reset();
			// 8K chars need at most 24K UTF-8 bytes, so the 32K byte buffer can hold a whole
			// chunk.
			this.encoder.encode(this.cBuffer, this.buffer, true);
			this.encoder.flush(this.buffer);
			this.buffer.flip();

			// Compute Fowler/Noll/Vo (FNV) hash value
			while (this.buffer.hasRemaining() && byteLength < maxBytesUsedforHash) {
				// Multiply before XOR, the FNV-1 order; the signed byte is sign-extended to a
				// long, and overflow wraps silently.
				hc = hc * FOW_PRIME;
				// Stops once maxBytesUsedforHash bytes are used, so strings that share that prefix
				// hash alike; zero or negative means hash zero.
				hc = hc ^ (long) this.buffer.get();
				byteLength++;
			}

			// reset the buffers
			this.cBuffer.clear();
			this.buffer.clear();
		}

		// reset the buffers and return the hash code
		this.cBuffer.clear();
		this.buffer.clear();
		return hc;
	}
}
