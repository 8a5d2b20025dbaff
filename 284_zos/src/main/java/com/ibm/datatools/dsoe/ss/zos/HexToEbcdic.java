package com.ibm.datatools.dsoe.ss.zos;

import java.util.Hashtable;

/**
 * Hex to EBCDIC.
 *  
 */
class HexToEbcdic
{
	private String className = this.getClass().getName();

	/**
	 * Filled once in the static block and only read afterwards.
	 */
	private static Hashtable lookupTable = null;

	/**
	 * put all EBCDIC code in a hashtable
	 * 
	 */
	static
	{
		lookupTable = new Hashtable();

		lookupTable.put("00", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("01", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("02", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("03", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("04", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("05", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("06", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("07", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0A", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0B", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0C", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0D", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0E", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("0F", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("10", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("11", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("12", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("13", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("14", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("15", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("16", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("17", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("18", " "); //$NON-NLS-1$ //$NON-NLS-2$
		// Repeats of keys 17 and 18 overwrite the same values, so the table is unchanged.
		lookupTable.put("17", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("18", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("19", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1A", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1B", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1C", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1D", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1E", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("1F", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("20", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("21", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("22", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("24", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("25", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("26", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("27", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("2A", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("2B", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("2D", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("2E", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("2F", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("32", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("34", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("35", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("36", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("37", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("3B", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("3C", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("3D", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("3F", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("40", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4A", " "); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4B", "."); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4C", "<"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4D", "("); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4E", "+"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("4F", "|"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("50", "&"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("5A", "!"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("5B", "$"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("5C", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("5D", ")"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("5E", ";"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("60", "-"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("61", "/"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("6B", ","); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("6C", "%"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("6D", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("6E", ">"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("6F", "?"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7A", ":"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7B", "#"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7C", "@"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7D", "'"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7E", "="); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("7F", "\""); //$NON-NLS-1$ //$NON-NLS-2$

		lookupTable.put("81", "a"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("82", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("83", "c"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("84", "d"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("85", "e"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("86", "f"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("87", "g"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("88", "h"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("89", "i"); //$NON-NLS-1$ //$NON-NLS-2$

		lookupTable.put("91", "j"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("92", "k"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("93", "l"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("94", "m"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("95", "n"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("96", "o"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("97", "p"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("98", "q"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("99", "r"); //$NON-NLS-1$ //$NON-NLS-2$

		lookupTable.put("A2", "s"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A3", "t"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A4", "u"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A5", "v"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A6", "w"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A7", "x"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A8", "y"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("A9", "z"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C1", "A"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C2", "B"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C3", "C"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C4", "D"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C5", "E"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C6", "F"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C7", "G"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C8", "H"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("C9", "I"); //$NON-NLS-1$ //$NON-NLS-2$

		lookupTable.put("D1", "J"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D2", "K"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D3", "L"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D4", "M"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D5", "N"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D6", "O"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D7", "P"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D8", "Q"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("D9", "R"); //$NON-NLS-1$ //$NON-NLS-2$

		lookupTable.put("E2", "S"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E3", "T"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E4", "U"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E5", "V"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E6", "W"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E7", "X"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E8", "Y"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("E9", "Z"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F0", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F1", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F2", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F3", "3"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F4", "4"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F5", "5"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F6", "6"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F7", "7"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F8", "8"); //$NON-NLS-1$ //$NON-NLS-2$
		lookupTable.put("F9", "9"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Convert given hex to EBCDIC.
	 * @param hexStr
	 *            the string to be converted
	 * @return EBCDIC code
	 * 
	 */
	static String convert(String hexStr)
	{
		final String m = "convert(String hexStr)";//$NON-NLS-1$
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(HexToEbcdic.class.getName(), m, hexStr);

		String outputStr = ""; //$NON-NLS-1$
		// An empty input returns an empty string.
		while (hexStr.length() > 0)
		{
			String hex = hexStr.substring(0, 2);
			hexStr = hexStr.substring(2);
			String c = (String) lookupTable.get(hex);
            // Unknown codes become a space, so the output always has one character per input pair.
            if (c == null) c = " ";
			outputStr = outputStr + c;
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(HexToEbcdic.class.getName(), m, outputStr);

		return outputStr;
	}

	/**
	 * Convert single given hex to EBCDIC.
	 */
	static String convertChar(String hexString)
	{
		final String m = "convertChar(String hexString)";//$NON-NLS-1$
		if (SSRoutine.isTraceEnabled())
				SSRoutine.entryTrace(HexToEbcdic.class.getName(), m);


		String outputStr = (String) lookupTable.get(hexString);
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(HexToEbcdic.class.getName(), m);

		return outputStr;
	}
}
