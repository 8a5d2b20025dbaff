/*
 * Stores a fixed-length sequence of bits packed into bytes, addressed by index from 0. Single-bit
 * access goes through storeBit and getBit, which range-check the index. The multi-bit methods loop
 * over those two, reading and writing fields with the lowest index as the most significant bit.
 * The factories and the toBitString and toHexString methods convert between this layout and text.
 */
package com.ibm.eou.decimal;

import java.util.Arrays;

/**
 * A simple container for a sequence of bits.
 */
public class BitString {

	/**
	 * Each character gives one bit in order; characters other than '0' and '1' still take a
	 * position but leave it clear, so "1x1" gives the three bits 101.
	 */
	public static BitString createFromBinary(final String bitpattern) {
		final BitString result = new BitString(bitpattern.length());
		for(int i = 0; i < bitpattern.length(); i++) {
			final char value = bitpattern.charAt(i);
			if(value == '1' || value == '0') {
				result.storeBit(i, value == '1');
			}
		}
		return result;
	}

	public static BitString createFromHexadecimal(final String hexpattern) {
		// Each hex digit expands to four bits, most significant first: "A" (10) gives 1010. A
		// character that is not a hex digit leaves its four bits clear.
		final BitString result = new BitString(4 * hexpattern.length());
		for(int i = 0; i < hexpattern.length(); i++) {
			final int value = Character.digit(hexpattern.charAt(i), 16);
			if(value >= 0) {
				result.storeBit(4 * i, ((value >> 3) & 1) != 0);
				result.storeBit(4 * i + 1, ((value >> 2) & 1) != 0);
				result.storeBit(4 * i + 2, ((value >> 1) & 1) != 0);
				result.storeBit(4 * i + 3, (value & 1) != 0);
			}
		}
		return result;
	}

	final byte      fBits[];

	final int	      fNumberOfBits;

	public BitString(final int numberOfBits) {
		this.fNumberOfBits = numberOfBits;
		// round up so that a partial last byte still has storage
		this.fBits = new byte[(numberOfBits + 7) / 8];
	}

	public int getNumberOfBits() {
		return this.fNumberOfBits;
	}

	private void checkBit(final int bit) {
		if(bit < 0 || bit >= this.fNumberOfBits) {
			throw new IllegalArgumentException("Invalid bit number: " + bit);
		}
	}

	public void resetBit(final int bit) {
		storeBit(bit, false);
	}

	public void setBit(final int bit) {
		storeBit(bit, true);
	}

	public void storeBit(final int bit, final boolean value) {
		checkBit(bit);
		// Bit i lives in byte i/8 at position i%8, counted from the least significant end; bit 10
		// is mask 0x04 in byte 1.
		final int which_byte = bit / 8;
		final int which_bit = bit % 8;
		final int mask = 1 << which_bit;
		if(value) {
			this.fBits[which_byte] |= mask;
		} else {
			this.fBits[which_byte] &= ~mask;
		}
	}

	public void storeBits(final int startbit, final int bits, final int values) {
		for(int bit = 0; bit < bits; bit++) {
			// The field is big-endian by index: storeBits(0, 3, 5) writes 1, 0, 1 to bits 0, 1, 2,
			// with the last index taking the lowest bit of values.
			storeBit(startbit + bits - 1 - bit, (values & ((1 << bit))) != 0);
		}
	}

	public void fillBits(final int startbit, final int bits, final boolean value) {
		for(int bit = 0; bit < bits; bit++) {
			this.storeBit(startbit + bit, value);
		}
	}

	public void fillBits(final int startbit, final boolean value) {
		// Fills from startbit through the last bit; a startbit past the end makes the count
		// negative, so nothing is written.
		for(int bit = 0; bit < this.fNumberOfBits - startbit; bit++) {
			this.storeBit(startbit + bit, value);
		}
	}

	public boolean getBit(final int bit) {
		checkBit(bit);
		final int which_byte = bit / 8;
		final int which_bit = bit % 8;
		final int mask = 1 << which_bit;
		if((this.fBits[which_byte] & mask) != 0) {
			return true;
		}
		return false;
	}

	public int getBits(final int startbit, final int bits) {
		int result = 0;
		for(int bit = 0; bit < bits; bit++) {
			// Mirrors storeBits: getBits(0, 3) on bits 1, 0, 1 returns 5.
			if(getBit(startbit + bits - 1 - bit)) {
				result = result | (1 << bit);
			}
		}
		return result;
	}

	public String toBitString() {
		final StringBuffer result = new StringBuffer(this.fNumberOfBits);
		for(int i = 0; i < this.fNumberOfBits; i++) {
			result.append(getBit(i) ? '1' : '0');
		}
		return result.toString();
	}

	public String toHexString() {
		final StringBuffer result = new StringBuffer(this.fNumberOfBits);
		// Converts whole nibbles first; with the 6 bits 101101 this yields "b" and leaves 2 bits.
		for(int i = 0; i < this.fNumberOfBits - 3; i += 4) {
			result.append(Character.forDigit(getBits(i, 4), 16));
		}
		final int residue = this.fNumberOfBits % 4;
		if(residue > 0) {
			// Left-shifts the leftover bits so they fill the top of one final digit: the leftover
			// 01 becomes 0100, giving "b4".
			result.append(Character.forDigit(getBits(this.fNumberOfBits - residue, residue) << (4 - residue), 16));
		}
		return result.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		if(obj instanceof BitString) {
			final BitString other = (BitString)obj;
			if(this.fNumberOfBits != other.fNumberOfBits) {
				return false;
			}
			// Comparing whole bytes works because storeBit rejects indices at or beyond
			// fNumberOfBits, so the padding bits in the last byte stay clear.
			for(int i = 0; i < this.fBits.length; i++) {
				if(this.fBits[i] != other.fBits[i]) {
					return false;
				}
			}
			return true;
		} else {
			// Any other type falls back to identity comparison.
			return super.equals(obj);
		}
	}

	@Override
	public int hashCode() {
		return 31 * this.fNumberOfBits + Arrays.hashCode(this.fBits);
	}

}
