/*
 * Decides whether SQL qualifiers need double-quote delimiting and converts between plain and
 * delimited forms. getAllDelimited splits a dotted name into at most three parts and runs each
 * part through isOrdinary and getDelimited.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import java.util.StringTokenizer;

public class QualifierUtil {

	public static boolean isOrdinary(String qualifier) {
		if (qualifier == null) {
			return true;
		}

		if (qualifier.equals("")) {
			return true;
		}

		// Already-quoted text counts as ordinary so it is not wrapped twice; this test uses the
		// trimmed text.
		if (qualifier.trim().startsWith("\"") && qualifier.trim().endsWith("\"")) {
			return true;
		}

		// Only uppercase A to Z and $ # @ + - may start a name, and later characters may also be
		// digits or underscores, so EMP_1 passes while emp and 1A do not.
		char firstChar = qualifier.charAt(0);
		if (!isLetter(firstChar))
			return false;
		for (int i = 1; i < qualifier.length(); i++) {
			if (!isLetter(qualifier.charAt(i)) &&
					(qualifier.charAt(i) > '9' || qualifier.charAt(i) < '0') && qualifier.charAt(i) != '_')
				return false;
		}
		return true;
	}

	private static boolean isLetter(char ch) {
		if (ch != '$' && ch != '#' && ch != '@' && ch != '+' && ch != '-' && (ch > 'Z' || ch < 'A')) {
			return false;
		}
		return true;
	}

	public static String getDelimited(String qualifier) {
		if (qualifier == null)
			return qualifier;
		// Embedded quotes are doubled, so a"b becomes "a""b".
		return "\"" + qualifier.replaceAll("\"", "\"\"") + "\"";
	}

	public static String getUnDelimited(String qualifier) {
		if (qualifier == null)
			return qualifier;
		// Expects at least two characters with quotes at both ends, because the first and last
		// characters are dropped without checking.
		return qualifier.substring(1, qualifier.length() - 1).replaceAll("\"\"", "\"");
	}

	public static String getAllDelimited(String qualifiers, boolean isDuplicate, int tno) {
		if (qualifiers == null)
			return qualifiers;
		String result = "";
		// The tokenizer drops empty parts, so A..B is read as two parts; a name with more than
		// three parts is returned unchanged.
		StringTokenizer sToken = new StringTokenizer(qualifiers, ".", false);

		String token1 = null;
		String token2 = null;
		String token3 = null;
		if(sToken.hasMoreTokens())
			token1 = sToken.nextToken();
		if(sToken.hasMoreTokens())
			token2 = sToken.nextToken();
		if(sToken.hasMoreTokens())
			token3 = sToken.nextToken();

		if(sToken.hasMoreTokens())
			return qualifiers;


		if(token2 == null)
		{
			if(!QualifierUtil.isOrdinary(token1))
			{
				token1 = QualifierUtil.getDelimited(token1);
			}
			result +=token1;
		}
		else if(token3 == null)
		{
			if(!QualifierUtil.isOrdinary(token1))
			{
				token1 = QualifierUtil.getDelimited(token1);
			}
			// The (tno) suffix follows the first of two parts or the second of three: SCH.t1 with
			// isDuplicate and tno 3 gives SCH(3)."t1", since lowercase t1 is not ordinary.
			result = result + token1 + (isDuplicate ? ("("+tno+")") : "") + ".";
			if(!QualifierUtil.isOrdinary(token2))
			{
				token2 = QualifierUtil.getDelimited(token2);
			}
			result = result + token2;
		}
		else
		{
			if(!QualifierUtil.isOrdinary(token1))
			{
				token1 = QualifierUtil.getDelimited(token1);
			}
			result = result + token1 +".";
			if(!QualifierUtil.isOrdinary(token2))
			{
				token2 = QualifierUtil.getDelimited(token2);
			}
			result = result + token2 + (isDuplicate ? ("("+tno+")") : "") + ".";
			if(!QualifierUtil.isOrdinary(token3))
			{
				token3 = QualifierUtil.getDelimited(token3);
			}
			result = result + token3;
		}
		return result;
	}

}
