/*
 * Converts analysis message IDs and explanations to and from their array position written as a
 * decimal string, converts severities to and from one letter, and escapes or unescapes XML special
 * characters. The position in each array is the saved short form, so both arrays must keep their
 * order.
 */
package com.ibm.datatools.dsoe.wapa.util;

import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;

/**
 * Maps message IDs, explanations and severities to short forms and back.
 */
public class WAPASaveLoadUtil {
	private final static WAPASaveLoadUtil instance = new WAPASaveLoadUtil();

	public static WAPASaveLoadUtil getInstance() {
		return instance;
	}

	private WAPASaveLoadUtil() {
	}

	/**
	 * Example: RSCAN sits at index 2, so its short form is "2"; inserting an entry before it would
	 * change what a stored "2" loads back as.
	 */
	private String[] messageIDs = {
			AccessPathZOSAnalysisMessageID.LESS_JOIN_COLS_THAN_PREDS_IN_SMJ
					.toString(),
			AccessPathZOSAnalysisMessageID.INNER_RSCAN_IN_NLJ.toString(),
			AccessPathZOSAnalysisMessageID.RSCAN.toString(),
			AccessPathZOSAnalysisMessageID.NONMATCHINGIXSCAN.toString(),
			AccessPathZOSAnalysisMessageID.MISSINGMATCHINGCOLUMNS.toString(),
			AccessPathZOSAnalysisMessageID.RIDPOOLUSAGE.toString(),
			AccessPathZOSAnalysisMessageID.INDIVIDUALSORT.toString(),
			AccessPathZOSAnalysisMessageID.CARTESIANJOIN.toString(),
			AccessPathZOSAnalysisMessageID.PARTITIONED_TABLE_SCAN.toString(),
			AccessPathZOSAnalysisMessageID.NON_EQUALITY_JOIN_PRED.toString(),
			AccessPathZOSAnalysisMessageID.DATA_TYPE_MISTACH_JOIN_PRED
					.toString() };

	private String[] explanations = {
			APAZOSExplanation.LESS_JOIN_COLS_IN_SMJ.toString(),
			APAZOSExplanation.INNER_RSCAN_IN_NLJ.toString(),
			APAZOSExplanation.RSCAN.toString(),
			APAZOSExplanation.NONMATCHINGIXSCAN.toString(),
			APAZOSExplanation.MISSINGMATCHINGCOLUMNS.toString(),
			APAZOSExplanation.RIDPOOLUSAGE.toString(),
			APAZOSExplanation.INDIVIDUALSORT.toString(),
			APAZOSExplanation.CARTESIANJOIN.toString(),
			APAZOSExplanation.PARTITIONED_TABLE_SCAN.toString(),
			APAZOSExplanation.NONEQUALITY_JOIN_LIMITATION.toString(),
			APAZOSExplanation.DATATYPE_MISMATCH_JOIN_LIMITATION.toString() };

	/**
	 * Does a linear scan that calls equals on each array element, so a null argument gives -1
	 * rather than an exception.
	 */
	private int indexOf(Object[] array, Object o) {
		for (int i = 0; i < array.length; i++) {
			if (array[i].equals(o))
				return i;
		}
		return -1;
	}

	public String getShortMessageID(String messageId) {
		return String.valueOf(indexOf(messageIDs, messageId));
	}

	/**
	 * The short form "-1", which comes from an unknown ID, throws ArrayIndexOutOfBoundsException
	 * here, and a non-numeric short form throws NumberFormatException.
	 */
	public String getFullMessageID(String shortId) {
		return messageIDs[Integer.parseInt(shortId)];
	}

	public String getShortExplanation(String explanation) {
		return String.valueOf(indexOf(explanations, explanation));
	}

	public String getFullExplanation(String shortId) {
		return explanations[Integer.parseInt(shortId)];
	}

	/**
	 * Any other value, null included, maps to an empty string, which getFullSeverity turns into
	 * null.
	 */
	public String getShortSeverity(AccessPathZOSWarningSeverity severity) {
		if (severity == AccessPathZOSWarningSeverity.HIGH)
			return "H";
		else if (severity == AccessPathZOSWarningSeverity.MEDIUM)
			return "M";
		else if (severity == AccessPathZOSWarningSeverity.LOW)
			return "L";
		else
			return "";
	}

	/**
	 * Matching is exact and case-sensitive, so "h" returns null.
	 */
	public AccessPathZOSWarningSeverity getFullSeverity(String severity) {
		if ("H".equals(severity)) {
			return AccessPathZOSWarningSeverity.HIGH;
		} else if ("M".equals(severity)) {
			return AccessPathZOSWarningSeverity.MEDIUM;
		} else if ("L".equals(severity)) {
			return AccessPathZOSWarningSeverity.LOW;
		} else {
			return null;
		}
	}

	public static String replaceStringToXMLString(String str) {
		if (str == null)
			return null;
		// Example: "a<b & c" becomes "a&lt;b &amp; c"; an existing "&lt;" stays as is, so escaping
		// twice changes nothing.
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (s.equals(">"))
				s = "&gt;";
			else if (s.equals("<"))
				s = "&lt;";
			else if (s.equals("'"))
				s = "&apos;";
			else if (s.equals("\""))
				s = "&quot;";
			else if (s.equals("&")) {
				// an '&' that already starts a known entity is kept as it is
				boolean odd = true;
				// The check reads the original string from position i, so in "&lt;" the '&' is
				// kept and the following characters are copied unchanged.
				if (str.substring(i).startsWith("&gt;")
						|| str.substring(i).startsWith("&lt;")
						|| str.substring(i).startsWith("&apos;")
						|| str.substring(i).startsWith("&quot;")
						|| str.substring(i).startsWith("&amp;"))
					odd = false;
				if (odd)
					s = "&amp;";
			}
			// A NUL character becomes a space, because XML 1.0 does not allow that character.
			if (ch.charValue() == '\0')
				s = " ";
			newstr += s;
		}
		return newstr;
	}

	public static String replaceXMLStringToString(String str) {
		if (str == null)
			return null;
		String result = str;
		// The patterns contain no regex metacharacters, so replaceAll matches them literally.
		result = result.replaceAll("&gt;", ">");
		result = result.replaceAll("&lt;", "<");
		result = result.replaceAll("&apos;", "'");
		result = result.replaceAll("&quot;", "\"");
		// &amp; must come last: done first, "&amp;lt;" would turn into "<" instead of "&lt;".
		result = result.replaceAll("&amp;", "&");
		return result;
	}

}
