package com.ibm.datatools.dsoe.sw.zos.impl;

import java.util.Hashtable;

/**
 * This class is used to convert Hex values to their associate EBCDIC value, in string.
 */
class HexToEbcdic {
	private String className = this.getClass().getName();
	private static Hashtable lookupTable; // used to hold all the possible chars exist in the HEX
											// data and their associate
											// EBCDIC values; this table is static, for once it is
											// created, it will never be released.

	/**
	 * The static part initiates lookupTable, which holds all the possible chars exist in the HEX
	 * data and their associate EBCDIC values; this table is static, for once it is created, it will
	 * never be changed and released.
	 */
	static {
		// Keys are upper-case two-digit hex strings, so "4b" finds nothing while "4B" finds ".";
		// callers must pass upper-case digits. The table is filled once and only read afterwards.
		lookupTable = new Hashtable();

		// All of the followings 4 groups stand for non-printable characters. The generated stmt
		// text will replace them with blank.
		// For the following four groups,HEX digit will stand for
		// NON-printable characters
		lookupTable.put("00", " ");
		// Codes with no entry here, such as "08", "09", "23" or "30", fall through to the blank
		// default in convert, while convertChar returns null for them.
		lookupTable.put("01", " ");
		lookupTable.put("02", " ");
		lookupTable.put("03", " ");
		lookupTable.put("04", " ");
		lookupTable.put("05", " ");
		lookupTable.put("06", " ");
		lookupTable.put("07", " ");

		lookupTable.put("0A", " ");
		lookupTable.put("0B", " ");
		lookupTable.put("0C", " ");
		lookupTable.put("0D", " ");
		lookupTable.put("0E", " ");
		lookupTable.put("0F", " ");

		lookupTable.put("10", " ");
		lookupTable.put("11", " ");
		lookupTable.put("12", " ");
		lookupTable.put("13", " ");
		lookupTable.put("14", " ");
		lookupTable.put("15", " ");
		lookupTable.put("16", " ");
		lookupTable.put("17", " ");
		lookupTable.put("18", " ");

		// "17" and "18" are put a second time with the same blank, so these repeated lines change
		// nothing in the table.
		lookupTable.put("17", " ");
		lookupTable.put("18", " ");
		lookupTable.put("19", " ");
		lookupTable.put("1A", " ");
		lookupTable.put("1B", " ");
		lookupTable.put("1C", " ");
		lookupTable.put("1D", " ");
		lookupTable.put("1E", " ");
		lookupTable.put("1F", " ");

		lookupTable.put("20", " ");
		lookupTable.put("21", " ");
		lookupTable.put("22", " ");
		// not used in vm 24-27
		lookupTable.put("24", " ");
		lookupTable.put("25", " ");
		lookupTable.put("26", " ");
		lookupTable.put("27", " ");

		lookupTable.put("2A", " ");
		lookupTable.put("2B", " ");
		// not used in vm 2C
		lookupTable.put("2D", " ");
		lookupTable.put("2E", " ");
		lookupTable.put("2F", " ");

		lookupTable.put("32", " ");
		// not used in vm 33
		lookupTable.put("34", " ");
		lookupTable.put("35", " ");
		lookupTable.put("36", " ");
		lookupTable.put("37", " ");

		// not used in vm 38-3A
		lookupTable.put("3B", " ");
		lookupTable.put("3C", " ");
		lookupTable.put("3D", " ");
		// not used in vm 3E
		lookupTable.put("3F", " ");

		// for the following two groups,HEX digit will stand for
		// SPECIAL characters
		// value 6b is used for ',' not '|'
		lookupTable.put("40", " ");
		// "40" and "4A" both map to a blank, so neither can be told apart from a non-printable
		// code in the output.
		lookupTable.put("4A", " ");
		lookupTable.put("4B", ".");
		lookupTable.put("4C", "<");
		lookupTable.put("4D", "(");
		lookupTable.put("4E", "+");
		lookupTable.put("4F", "|");

		// value 50 is used to show '&'
		lookupTable.put("50", "&");
		lookupTable.put("5A", "!");
		// value 5B will display the character $
		lookupTable.put("5B", "$");
		lookupTable.put("5C", "*");
		lookupTable.put("5D", ")");
		lookupTable.put("5E", ";");

		lookupTable.put("60", "-");
		lookupTable.put("61", "/");

		lookupTable.put("6B", ",");
		lookupTable.put("6C", "%");
		lookupTable.put("6D", "_");
		lookupTable.put("6E", ">");
		lookupTable.put("6F", "?");

		lookupTable.put("7A", ":");
		lookupTable.put("7B", "#");
		// value 7C will display the character @
		lookupTable.put("7C", "@");
		lookupTable.put("7D", "'");
		lookupTable.put("7E", "=");
		lookupTable.put("7F", "\"");

		lookupTable.put("81", "a");
		lookupTable.put("82", "b");
		lookupTable.put("83", "c");
		lookupTable.put("84", "d");
		lookupTable.put("85", "e");
		lookupTable.put("86", "f");
		lookupTable.put("87", "g");
		lookupTable.put("88", "h");
		lookupTable.put("89", "i");
		// not used in vm 8A
		// not used in vm 90

		lookupTable.put("91", "j");
		lookupTable.put("92", "k");
		lookupTable.put("93", "l");
		lookupTable.put("94", "m");
		lookupTable.put("95", "n");
		lookupTable.put("96", "o");
		lookupTable.put("97", "p");
		lookupTable.put("98", "q");
		lookupTable.put("99", "r");
		// not used in vm 9A-9F

		lookupTable.put("A2", "s");
		lookupTable.put("A3", "t");
		lookupTable.put("A4", "u");
		lookupTable.put("A5", "v");
		lookupTable.put("A6", "w");
		lookupTable.put("A7", "x");
		lookupTable.put("A8", "y");
		lookupTable.put("A9", "z");
		// not used in vm AA-BF

		lookupTable.put("C1", "A");
		lookupTable.put("C2", "B");
		lookupTable.put("C3", "C");
		lookupTable.put("C4", "D");
		lookupTable.put("C5", "E");
		lookupTable.put("C6", "F");
		lookupTable.put("C7", "G");
		lookupTable.put("C8", "H");
		lookupTable.put("C9", "I");
		// not used in vm CA-D0

		lookupTable.put("D1", "J");
		lookupTable.put("D2", "K");
		lookupTable.put("D3", "L");
		lookupTable.put("D4", "M");
		lookupTable.put("D5", "N");
		lookupTable.put("D6", "O");
		lookupTable.put("D7", "P");
		lookupTable.put("D8", "Q");
		lookupTable.put("D9", "R");
		// not used in vm DA-E1

		lookupTable.put("E2", "S");
		lookupTable.put("E3", "T");
		lookupTable.put("E4", "U");
		lookupTable.put("E5", "V");
		lookupTable.put("E6", "W");
		lookupTable.put("E7", "X");
		lookupTable.put("E8", "Y");
		lookupTable.put("E9", "Z");
		// not used in vm EA-F0

		lookupTable.put("F0", "0");
		lookupTable.put("F1", "1");
		lookupTable.put("F2", "2");
		lookupTable.put("F3", "3");
		lookupTable.put("F4", "4");
		lookupTable.put("F5", "5");
		lookupTable.put("F6", "6");
		lookupTable.put("F7", "7");
		lookupTable.put("F8", "8");
		lookupTable.put("F9", "9");
		// not used in vm FA-FF

	}

	/**
	 * The function used to convert a HEX string to EBCDIC string.
	 * 
	 * @param hexStr
	 *            : hex string to be converted;
	 * @return
	 *            : the converted EBCDIC string
	 */
	static String convert(String hexStr) {
		final String methodName = "convert(String hexStr)";
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(HexToEbcdic.class.getName(), methodName, hexStr);
		}
		String outputStr = "";

		// The input is read two characters at a time, so its length must be even: an odd length
		// leaves one character, and substring(0, 2) then throws StringIndexOutOfBoundsException.
		// An empty input returns "", and a null input throws NullPointerException here.
		while (hexStr.length() > 0) {
			// For example, "C1C2F1" yields the tokens "C1", "C2" and "F1" and becomes "AB1".
			String hexToken = hexStr.substring(0, 2); // convert two hex digits each time
			hexStr = hexStr.substring(2);
			String convertedToken = (String) lookupTable.get(hexToken);
			// if the token could not be found, change it to blank
			if (convertedToken == null)
				convertedToken = " ";
			// String concatenation copies the whole output on each pass, so the cost grows with
			// the square of the input length.
			outputStr += convertedToken;
		}
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.exitTrace(HexToEbcdic.class.getName(), methodName, outputStr);
		}
		return outputStr;
	}

	/**
	 * The function is used to convert one hex string which includes 2 characters to the associate
	 * EBCDIC character.
	 * 
	 * @param hexString
	 *            : two hex digits
	 * @return
	 *            : the EBCDIC character, or null if the hex value is unknown
	 */
	static String convertChar(String hexString) {
		final String methodName = "convertChar(String hexString)";
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.entryTrace(HexToEbcdic.class.getName(), methodName);
		}
		// Unlike convert, an unknown code is not replaced by a blank, so the caller must handle
		// null.
		String outputStr = (String) lookupTable.get(hexString);
		if (SWRoutine.isTraceEnabled()) {
			SWRoutine.exitTrace(HexToEbcdic.class.getName(), methodName);
		}
		return outputStr;
	}
}
