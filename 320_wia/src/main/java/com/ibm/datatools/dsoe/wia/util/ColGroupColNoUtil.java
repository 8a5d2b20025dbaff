package com.ibm.datatools.dsoe.wia.util;

import java.security.InvalidParameterException;

/**
 * Column group column numbers are strings of 4-character upper-case hex numbers, one per column.
 * For example, columns 10 and 16 are "000A0010".
 */
public class ColGroupColNoUtil {
	/**
	 * If two column group colnos contains same column numbers, return true; otherwise, return
	 * false. If the formats of the two column group colnos are not valid, false is also returned.
	 * 
	 * @param colGroupColNos1
	 * @param colGroupColNos2
	 * @return
	 */
	public static boolean isSame(String colGroupColNos1, String colGroupColNos2) {
		if (colGroupColNos1 == null || colGroupColNos2 == null)
			return false;

		// Equal length is required before splitting, so both arrays get the same size.
		if (colGroupColNos1.length() != colGroupColNos2.length())
			return false;

		if ((colGroupColNos1.length() % 4) != 0)
			return false;

		// The comparison ignores order: each string is split into 4-character numbers, sorted and
		// compared, so "00010002" and "00020001" are the same. Letter case must match.
		String[] colNos1 = new String[colGroupColNos1.length() / 4];
		String[] colNos2 = new String[colGroupColNos2.length() / 4];
		for (int i = 0; i < colNos1.length; i++) {
			colNos1[i] = colGroupColNos1.substring(i * 4, i * 4 + 4);
			colNos2[i] = colGroupColNos2.substring(i * 4, i * 4 + 4);
		}

		String colNosSorted1 = ArrayUtil.sortArray(colNos1);
		String colNosSorted2 = ArrayUtil.sortArray(colNos2);

		return colNosSorted1.equals(colNosSorted2);
	}

	/**
	 * Sort column group numbers by their value.
	 * @param colGroupColNos
	 * @return
	 */
	public static String sortByColNO(String colGroupColNos) {
		if (colGroupColNos == null)
			return null;

		// A length that is not a multiple of 4 throws, unlike null, which returns null.
		if ((colGroupColNos.length() % 4) != 0)
			throw new InvalidParameterException("colGroupColNos is correct!");

		String[] colNos = new String[colGroupColNos.length() / 4];
		for (int i = 0; i < colNos.length; i++) {
			colNos[i] = colGroupColNos.substring(i * 4, i * 4 + 4);
		}

		return ArrayUtil.sortArray(colNos);
	}

	/**
	 * Sort column group numbers by their value.
	 * @param colGroupColNos
	 * @return
	 */
	public static String sortByColNO(int[] colGroupColNos) {
		if (colGroupColNos == null)
			return null;

		String[] colNos = new String[colGroupColNos.length];
		for (int i = 0; i < colNos.length; i++) {
			colNos[i] = MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]);
		}

		return ArrayUtil.sortArray(colNos);
	}

	/**
	 * Concatenate column group column numbers together
	 * @param colGroupColNos
	 * @return Concatenate column group column numbers together
	 */
	public static String getHexStr(int[] colGroupColNos) {
		if (colGroupColNos == null)
			return null;

		StringBuffer retValue = new StringBuffer();
		for (int i = 0; i < colGroupColNos.length; i++) {
			retValue.append(MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]));
		}
		return retValue.toString();
	}

	/**
	 * Parse a String formatted colGroupColNos to int array
	 * 
	 * @param colGroupColNos
	 * @return Given column group as int array, or null if it is null.
	 */
	public static int[] getColNos(String colGroupColNos) {
		if (colGroupColNos == null)
			return null;
		if ((colGroupColNos.length() % 4) != 0)
			throw new InvalidParameterException("colGroupColNos is correct!");

		int[] colNos = new int[colGroupColNos.length() / 4];

		for (int i = 0; i < colNos.length; i++)
			colNos[i] = Integer.parseInt(colGroupColNos.substring(i * 4, i * 4 + 4), 16);

		return colNos;
	}

}
