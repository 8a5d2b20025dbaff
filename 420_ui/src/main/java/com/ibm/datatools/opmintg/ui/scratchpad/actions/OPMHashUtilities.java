package com.ibm.datatools.opmintg.ui.scratchpad.actions;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * The OPMHashUtilities class holds utility methods used to hash a SQL statement.
 * A Fowler/Noll/Vo style hash algorithm is used.
 *  
 */ 
public class OPMHashUtilities {

	private ByteBuffer buffer = null;
	private CharBuffer cBuffer = null;;
	private CharsetEncoder encoder = null;;

	// FOW hash prime number
	public static final long FOW_PRIME = 1099511628211L;
	/** 
	 * Class Constructor
	 */
	public OPMHashUtilities() {
		// The byte buffer is four times the char buffer, so one encoded chunk of 8192 chars fits
		// even at the UTF-8 worst case.
		buffer = ByteBuffer.allocate(32768); // 32K bytes
		cBuffer = CharBuffer.allocate(8192); // A full chunk of characters always fits into the byte buffer once encoded as UTF-8
		encoder = (Charset.forName("UTF-8")).newEncoder();
	}

	/*
	 * Hashes the UTF-8 bytes of the string, using at most maxBytesUsedforHash bytes.
	 */
	public long hashCodeFowler(String s, int maxBytesUsedforHash) {
		if(s == null) {
			// A null string hashes to 0, the same value as an empty string or a zero byte limit.
			return 0;
		}
		long hc = 0; //hash_init;
		int stringLength = s.length();
		int startIndex = 0;
		int endIndex = 0;
		int byteLength = 0;
		// Read all bytes of the string to be hashed.
		while (startIndex < stringLength
				&& byteLength < maxBytesUsedforHash) {
			// Read in a chunk of characters, should be less than cBuffer size
			if ((stringLength - startIndex) > cBuffer.capacity()) {
				// Read all that we can
				endIndex += cBuffer.capacity();
				// Keep a surrogate pair together in the next chunk
				if (Character.isHighSurrogate(s.charAt(endIndex - 1))
						&& Character.isLowSurrogate(s.charAt(endIndex))) {
					endIndex--;
				}
			} else {
				// we can get it all
				endIndex = stringLength;
			}
			// Pull down the next chunk of characters, limited by buffer size
			cBuffer.put(s, startIndex, endIndex);
			// Flip switches the char buffer from writing to reading before it is encoded.
			cBuffer.flip();
			// Convert the chunk to bytes
			encoder.reset();
			// The coder result is ignored; any output is acceptable
			encoder.encode(cBuffer, buffer, true); // Each chunk is encoded on its own
			encoder.flush(buffer); // Write out any remaining encoder state
			// Reading the byte buffer... get its limit and back its position
			buffer.flip();
			// Encode/hash the bytes
			while (buffer.hasRemaining() && byteLength < maxBytesUsedforHash) {
				// FOW hash
				hc *= FOW_PRIME;
				// Bytes are sign-extended before the XOR, so byte 0xFF mixes in as -1L. Overflow
				// in the multiply wraps silently.
				hc ^= buffer.get();
				byteLength++;
			}
			// Set the buffers read for another round set position back to 0 and limit to capacity
			cBuffer.clear();
			buffer.clear();
			// endIndex marks where this chunk ended, so the next chunk starts exactly there.
			startIndex = endIndex;
		}
		// The buffers are cleared again because the byte cap can end the loop early, and they are
		// reused on the next call.
		cBuffer.clear();
		buffer.clear();
		return hc;
	}
}
