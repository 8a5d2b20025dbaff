/*
 * Handles column-group strings built from fixed 4-character column numbers: comparing two of them
 * regardless of order, sorting the groups, and converting between such strings and int arrays.
 * Sorting is delegated to ArrayUtil.sortArray, which orders the 4-character pieces as strings and
 * joins them with no separator. A null input yields false or null rather than an exception.
 */
package com.ibm.datatools.dsoe.wia.util;

import java.security.InvalidParameterException;

/**
 * Utility class for COLGROUPCOLNO.
 */
public class ColGroupColNoUtil
{
	// true if both strings hold the same 4-char column numbers, in any order
	public static boolean isSame(String colGroupColNos1, String colGroupColNos2)
	{
		if (colGroupColNos1 == null || colGroupColNos2 == null)
			return false;
	
		// A length mismatch means the groups cannot match, so the splitting and sorting work is
		// skipped.
		if (colGroupColNos1.length() != colGroupColNos2.length())
		{
			return false;
		}
		else
		{
			//get column numbers
			if (colGroupColNos1.length() % 4 != 0)
				return false;
			
			String[] colNos1 = new String[colGroupColNos1.length() / 4];
			String[] colNos2 = new String[colGroupColNos2.length() / 4];
			for (int i = 0; i < colNos1.length; i++)
			{
				colNos1[i] = colGroupColNos1.substring(i * 4, (i * 4 + 4));
				colNos2[i] = colGroupColNos2.substring(i * 4, (i * 4 + 4));
			}
			//sort the column numbers
			String colNosSorted1 = ArrayUtil.sortArray(colNos1);
			String colNosSorted2 = ArrayUtil.sortArray(colNos2);
			// Because every piece is exactly 4 characters, the joined sorted strings are equal
			// only when both inputs hold the same groups, duplicates included. For example,
			// "00020001" and "00010002" both sort to "00010002", so the result is true.
			if (colNosSorted1.equals(colNosSorted2))
				return true;
			else
				return false;
		}	
		
	}
	
	public static String sortByColNO(String colGroupColNos)
	{
		if (colGroupColNos == null)
			return null;
		
		
		// A length that is not a multiple of 4 throws InvalidParameterException here, whereas
		// isSame simply returns false for such input.
		if (colGroupColNos.length() % 4 != 0)
			throw new InvalidParameterException("colGroupColNos is correct!");
		
		String[] colNos = new String[colGroupColNos.length() / 4];
		for (int i = 0; i < colNos.length; i++)
		{
			colNos[i] = colGroupColNos.substring(i * 4, (i * 4 + 4));
		}
		//sort the column numbers
		return ArrayUtil.sortArray(colNos);
	}
	
	public static String sortByColNO(int[] colGroupColNos)
	{
		if (colGroupColNos == null)
			return null;
		
		String[] colNos = new String[colGroupColNos.length];
		for (int i = 0; i < colNos.length; i++)
		{
			// Each number is turned into text by MathUtil before sorting, so the order follows
			// string comparison of that text, not the int values themselves.
			colNos[i] = MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]);
		}
		//sort the column numbers
		return ArrayUtil.sortArray(colNos);
	}
	
	public static String getHexStr(int[] colGroupColNos)
	{
		if (colGroupColNos == null)
			return null;
		
		StringBuffer retValue = new StringBuffer();
		for (int i = 0; i < colGroupColNos.length; i++)
		{
			retValue.append(MathUtil.toHexStringWithLeadingZeros(colGroupColNos[i]));
		}
		
		return retValue.toString();
	}

	// parses each 4-char hex group into a column number
	public static int[] getColNos(String colGroupColNos)
	{
		if (colGroupColNos == null)
			return null;
		
		if (colGroupColNos.length() % 4 != 0)
			throw new InvalidParameterException("colGroupColNos is correct!");
		int[] colNos = new int[colGroupColNos.length() / 4];
		for (int i = 0; i < colNos.length; i++)
		{
			// Each 4-character group is parsed as base 16, so "000A0003" gives [10, 3]. A group
			// with non-hex characters makes Integer.parseInt throw NumberFormatException.
			colNos[i] = Integer.parseInt(colGroupColNos.substring(i * 4, (i * 4 + 4)), 16);
		}
		
		return colNos;
	}

}
