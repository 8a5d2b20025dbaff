package com.ibm.datatools.dsoe.ia.zos.util;

import com.ibm.datatools.dsoe.wia.util.ArrayUtil;

import java.security.InvalidParameterException;

/**
 * column group comparison tool
 * 
 */
public class ColGroupColNoUtil {

	/**
	 * @param colGroupColNos1
	 *            : column group column numbers string of the first column
	 *            group, NOT NULL
	 * @param colGroupColNos2
	 *            : column group column numbers string of the second column
	 *            group, NOT NULL
	 * 
	 * @return true, if the two input column numbers strings (of the two column
	 *         groups) contain the same set of column numbers, false otherwise.
	 */
	public static boolean isSame(String colGroupColNos1, String colGroupColNos2) {

		if (colGroupColNos1 == null || colGroupColNos2 == null) {
			return false;
		}

		// Strings of different length cannot hold the same number of 4-character column numbers,
		// so no parsing is needed to reject them.
		if (colGroupColNos1.length() != colGroupColNos2.length()) {
			return false;
		}

		// Each column number takes exactly 4 hex characters; a length such as 6 cannot be split
		// evenly and is treated as not the same.
		if (colGroupColNos1.length() % 4 != 0) {
			return false;
		}

		String[] colNos1 = new String[colGroupColNos1.length() / 4];
		String[] colNos2 = new String[colGroupColNos2.length() / 4];

		for (int i = 0; i < colNos1.length; i++) {
			colNos1[i] = colGroupColNos1.substring(i * 4, i * 4 + 4);
			colNos2[i] = colGroupColNos2.substring(i * 4, i * 4 + 4);
		}

		// Sorting both lists before comparing makes the order irrelevant, so "00020001" equals
		// "00010002".
		String colNosSorted1 = ArrayUtil.sortArray(colNos1);
		String colNosSorted2 = ArrayUtil.sortArray(colNos2);
		return colNosSorted1.equals(colNosSorted2);
	}

	/**
	 * sorting the column number (in the string format)
	 * 
	 * @param colGroupColNos
	 *            NULL OK
	 */
	public static String sortByColNO(String colGroupColNos) {
		if (colGroupColNos == null) {
			return null;
		}

		// A length that is not a multiple of 4 cannot be split into 4-character column numbers, so
		// it fails here instead of mis-slicing later.
		if (colGroupColNos.length() % 4 != 0) {
			throw new InvalidParameterException("colGroupColNos is not correct!");
		}

		String[] colNos = new String[colGroupColNos.length() / 4];

		for (int i = 0; i < colNos.length; i++) {
			colNos[i] = colGroupColNos.substring(i * 4, i * 4 + 4);
		}

		return ArrayUtil.sortArray(colNos);

	}

	/**
	 * sorting the column numbers (in the int array format)
	 * 
	 * @param colGroupColNos
	 *            NULL OK
	 */
	public static String sortByColNO(int[] colGroupColNos) {

		if (colGroupColNos == null) {
			return null;
		}

		String[] colNos = new String[colGroupColNos.length];

		for (int i = 0; i < colNos.length; i++) {
			// Converting to 4-digit hex gives the same form as the string overload, so the int[]
			// {2, 1} and the string "00020001" sort alike.
			colNos[i] = MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]);
		}

		return ArrayUtil.sortArray(colNos);
	}

	/**
	 * Concatenates 4-digit hex column numbers in input order, e.g. {1, 18} gives "00010012"; an
	 * empty array gives an empty string.
	 */
	public static String getHexStr(int[] colGroupColNos) {
		if (colGroupColNos == null) {
			return null;
		}

		StringBuffer retValue = new StringBuffer();

		for (int i = 0; i < colGroupColNos.length; i++) {
			retValue.append(MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]));
		}

		return retValue.toString();
	}

	public static int[] getColNos(String colGroupColNos) {
		if (colGroupColNos == null) {
			return null;
		}

		if (colGroupColNos.length() % 4 != 0) {
			throw new InvalidParameterException("colGroupColNos is correct!");
		}

		int[] colNos = new int[colGroupColNos.length() / 4];

		for (int i = 0; i < colNos.length; i++) {
			// Each 4-character slice is parsed as base 16, the reverse of getHexStr; a non-hex
			// slice throws NumberFormatException.
			colNos[i] = Integer.parseInt(colGroupColNos.substring(i * 4, i * 4 + 4), 16);
		}

		return colNos;
	}

}
