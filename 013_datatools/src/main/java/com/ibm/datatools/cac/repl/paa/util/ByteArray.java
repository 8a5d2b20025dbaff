/*
 * Wraps a byte array, built either from an existing array or by parsing a string of hexadecimal
 * digit pairs. The string constructor reads the text two characters at a time, getByteValue
 * combines each pair, and hexValue maps one digit to 0–15 or throws NumberFormatException.
 */
package com.ibm.datatools.cac.repl.paa.util;

import com.ibm.datatools.cac.common.Messages;

public class ByteArray {
	private byte[] array;
	
	/**
	 * Keeps the given array itself, so later changes to it show through getArray.
	 */
	public ByteArray(byte[] b) {
		array = b;
	}
	
	/**
	 * Accepts only an even-length string of digits 0–9 and uppercase A–F, so lowercase letters are
	 * rejected by hexValue; an empty string yields an empty array.
	 */
	public ByteArray(String val) throws NumberFormatException {
		if (val.length() % 2 != 0) {
			throw new NumberFormatException(Messages.ByteArray_0);
		}
		
		array = new byte[val.length() / 2];
		
		for (int i = 0; i < array.length; ++i) {
			char firstChar = val.charAt(i * 2);
			char secondChar = val.charAt(i * 2 + 1);
			int byteValue = getByteValue(firstChar, secondChar);
			// The pair "FF" gives 15*16+15 = 255, which the cast stores as -1, while "0A" gives
			// 10.
			array[i] = (byte) byteValue;
		}
	}
	
	public byte[] getArray() {
		return array;
	}

	private int getByteValue(char first, char second) throws NumberFormatException {
		int result = 0;

		int valFirst = -1;
		int valSecond = -1;
		
		valFirst = hexValue(first);
		valSecond = hexValue(second);
		
		result = valFirst * 16 + valSecond;
		return result;
	}

	private int hexValue(char c) throws NumberFormatException {
	    int result = -1;
		if (c == '0') {
	        result = 0;
	    } else if (c == '1') {
	        result = 1;
	    } else if (c == '2') {
	        result = 2;
	    } else if (c == '3') {
	        result = 3;
	    } else if (c == '4') {
	        result = 4;
	    } else if (c == '5') {
	        result = 5;
	    } else if (c == '6') {
	        result = 6;
	    } else if (c == '7') {
	        result = 7;
	    } else if (c == '8') {
	        result = 8;
	    } else if (c == '9') {
	        result = 9;
	    } else if (c == 'A') {
	        result = 0xa;
	    } else if (c == 'B') {
	        result = 0xb;
	    } else if (c == 'C') {
	        result = 0xc;
	    } else if (c == 'D') {
	        result = 0xd;
	    } else if (c == 'E') {
	        result = 0xe;
	    } else if (c == 'F') {
	        result = 0xf;
	     } else {
	    	 throw new NumberFormatException(Messages.ByteArray_1 + c);
	     }
		 return result;
	}	
	

}
