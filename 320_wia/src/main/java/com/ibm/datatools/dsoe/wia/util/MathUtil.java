package com.ibm.datatools.dsoe.wia.util;

import java.util.Collection;
import java.util.Iterator;

public class MathUtil {

	/**
	 * Converts a given int number (such as 0,1,15,5,210,123...) to a string with a fixed length of
	 * three digits. For example: formatIntLength3(0) = 000 formatIntLength3(1) = 001
	 * formatIntLength3(15) = 015 formatIntLength3(210) = 210
	 * 
	 * IMPORTANT: the input number has to be between 0 and 999; otherwise null is returned.
	 */
	public static String formatIntLength3(int number) {
		if (number >= 0 && number < 10)
			return "00" + number;

		else if (number >= 10 && number < 100)
			return "0" + number;

		else if (number >= 100 && number < 1000)
			return "" + number;
		else
			// out of range, just return null here
			return null;
	}

	/**
	 * The key column numbers as bytes, two for each 4-digit hex group ("000A0010" gives 00 0A 00
	 * 10); null for null.
	 */
	public static byte[] keyColBytes(String keyColNos) {
		if (keyColNos == null)
			return null;
		byte[] bytes = new byte[keyColNos.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(keyColNos.substring(i * 2, i * 2 + 2), 16);
		return bytes;
	}

	/**
	 * The weights at the given percentiles of the weights (0 the smallest, 100 the largest), one
	 * for each percentile in the order given; all 0 when there are no weights.
	 */
	public static double[] findWeightThreshold(double[] weights, int[] percents) {
		double[] ret = new double[percents.length];
		if (weights == null || weights.length == 0)
			return ret;
		double[] sorted = weights.clone();
		java.util.Arrays.sort(sorted);
		for (int i = 0; i < percents.length; i++) {
			int p = Math.max(0, Math.min(100, percents[i]));
			int pos = (int) Math.ceil(p / 100.0 * (sorted.length - 1));
			ret[i] = sorted[pos];
		}
		return ret;
	}

	/**
	 * The column numbers of a key or column group, from their 4-digit hex groups ("000A0010" gives
	 * 10 and 16).
	 */
	public static int[] convertColGroupColNo(String colGroupColNos) {
		return ColGroupColNoUtil.getColNos(colGroupColNos);
	}

	/**
	 * Converts value to HEX String, and fill 0 in string if it's length less than 4
	 * @param value
	 * @return
	 */
	public static String toHexStringWithLeadingZeros(int value) {
		// Hex digits are upper-cased and left-padded to 4, so 26 gives "001A". Values above 0xFFFF
		// come out longer than 4 characters, and negative values give 8 characters.
		String retValue = Integer.toHexString(value).toUpperCase();
		int valueLen = retValue.length();
		for (int i = 0; i < 4 - valueLen; i++) {
			retValue = "0" + retValue;
		}
		return retValue;
	}

	/**
	 * Each element must be a String holding a decimal int, or this throws ClassCastException or
	 * NumberFormatException. A null collection gives null.
	 */
	public static int[] toIntArray(Collection intNumbers) {
		if (intNumbers == null)
			return null;

		int[] retValue = new int[intNumbers.size()];

		int i = 0;
		for (Iterator iter = intNumbers.iterator(); iter.hasNext();) {
			retValue[i++] = Integer.parseInt((String) iter.next());
		}

		return retValue;
	}

}
