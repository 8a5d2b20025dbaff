package com.ibm.datatools.dsoe.ia.zos.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Math Utility
 * 
 */
public class MathUtil {

	/**
	 * @param number
	 *            1 to 3 digits integer
	 * @return String padded with leading zeros to 3 digits, null if the number
	 *         is out of range
	 */
	public static String formatIntLength3(final int number) {
		// Only 0 to 999 fit in three digits; negative numbers and 1000 or more fall through to
		// null.
		if (number >= 0 && number < 10) {
			return "00" + number;
		} else if (number >= 10 && number < 100) {
			return "0" + number;
		} else if (number >= 100 && number < 1000) {
			return number + "";
		}

		return null;
	}

	/**
	 * convert the number to hexadecimal with leading zeros so total there are 4
	 * hexadecimal digits.
	 * 
	 * @param value
	 *            : a non-negative number NOT bigger than 0xFFFF
	 * @return : string with 4 digits, input=0, return "0000"
	 */
	public static String toHexStringWithLeadingZeros(int value) {
		String retValue = Integer.toHexString(value);
		// Upper case keeps the output matching strings built elsewhere in upper case, since the
		// column-number comparisons are plain string comparisons.
		retValue = retValue.toUpperCase();

		int valueLen = retValue.length();

		// Pads on the left to four digits, e.g. 26 gives "1A" and then "001A"; values above 0xFFFF
		// or below zero are returned unpadded and longer than 4.
		for (int i = 0; i < (4 - valueLen); i++) {
			retValue = "0" + retValue;
		}

		return retValue;
	}

	/**
	 * convert a collection of integer strings to an integer array. return null
	 * if the input is null.
	 * 
	 * @param intNumbers
	 */
	public static int[] toIntArray(final Collection intNumbers) {
		if (intNumbers == null) {
			return null;
		}

		int[] retValue = new int[intNumbers.size()];

		int i = 0;
		for (Iterator iter = intNumbers.iterator(); iter.hasNext();) {
			// Each element must be a String holding a decimal integer; anything else throws
			// ClassCastException or NumberFormatException.
			retValue[i++] = Integer.parseInt((String) iter.next());
		}

		return retValue;
	}

}
