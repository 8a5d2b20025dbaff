package com.ibm.datatools.cac.repl.paa.util;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;

public class DTSEncode {

	/**
	 * Rotates the bits of the given string right by nRotate positions.
	 */
	public String mutate(String s2mutate, int nRotate) {
		byte[] bits2mutate = byte2bit(s2mutate);
		rotateRight(bits2mutate, nRotate);
		try {
			return new String(bit2byte(bits2mutate), "8859_1"); //$NON-NLS-1$
		} catch (Exception e) {
			LogUtils.getInstance().writeTrace(Messages.DTSEncode_1, e);
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Masks a string.
	 */
	public String maskString(String s, String mask) {
		char[] ch = new char[s.length()];
		for (int i = 0; i < s.length(); i++) {
			int j = i % mask.length();
			ch[i] = (char)(s.charAt(i) ^ (char) (mask.charAt(j)));
		}
		return new String(ch);
	}
	
	/**
	 * Converts an array of bits to an array of byte.
	 * (Looks at every distinct 8 bits)
	 */
	public byte[] bit2byte(byte[] bits) {
		byte[] b = new byte[bits.length / 8];
		for (int i = 0; i < b.length; i++) {
			b[i] = 0;
			for (int j = 0; j < 8; j++)
				b[i] |= bits[i * 8 + j] << j;
		}
		return b;
	}

	/**
	 * Converts an array of bytes to an array of bits.
	 * (Reads one byte and converts into 8 bits.)
	 */
	public byte[] byte2bit(String keyS) {
		byte[] bits = new byte[keyS.length() * 8];
		byte[] key = null;
		try {
		    key = keyS.getBytes("8859_1");
		} catch (Exception e) {
		    LogUtils.getInstance().writeTrace(Messages.DTSEncode_4, e);
		}
		for (int i = 0; i < key.length; i++) {
			for (int j = 0; j < 8; j++)
				bits[i * 8 + j] = (byte) ((key[i] >> j) & 0x01);
		}
		return bits;
	}

	public void rotateLeft(byte[] i_bits, int nRotate) {
		byte[] tmp = new byte[nRotate];
		int j = 0;
		for (int i = i_bits.length - nRotate; i < i_bits.length; i++) {
			tmp[j] = i_bits[i];
			j++;
		}
		for (int i = i_bits.length - nRotate - 1; i >= 0; i--)
			i_bits[i + nRotate] = i_bits[i];
		for (int i = 0; i < nRotate; i++)
			i_bits[i] = tmp[i];
	}
	
	public void rotateRight(byte[] i_bits, int nRotate) {
		byte[] tmp = new byte[nRotate];
		for (int i = 0; i < nRotate; i++) {
			tmp[i] = i_bits[i];
		}
		for (int i = nRotate; i < i_bits.length; i++) {
			i_bits[i - nRotate] = i_bits[i];
		}
		for (int i = tmp.length - 1, j = i_bits.length - 1; i >= 0; j--, i--) {
			i_bits[j] = tmp[i];
		}
	}

}
