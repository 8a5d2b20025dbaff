package com.ibm.datatools.dsoe.eo.zos.util;

import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;

import java.util.Collection;

/** Text helpers of the selectivity override analysis. */
public class Utility {

	/** Whether one of the candidate predicates has its filter factor found by the given kind of query. */
	public static boolean hasCandiateInType(Collection<EOPredicateData> candidates, FFQueryType type) {
		for (EOPredicateData candidate : candidates)
			if (candidate.getAnalyzeType() == type)
				return true;
		return false;
	}

	public static boolean isEmptyString(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * Whether the predicate text holds an expression: an arithmetic or concatenation operator, or
	 * a function call, outside its string literals (a sign right after an operator, a keyword such
	 * as BETWEEN or AND, or an opening parenthesis is not one).
	 */
	public static boolean hasEXPR(String text) {
		if (text == null)
			return false;
		StringBuilder sb = new StringBuilder();
		boolean quoted = false;
		for (char c : text.toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			else if (!quoted)
				sb.append(c);
		}
		String t = sb.toString();
		char last = 0; // the last non-blank character before the current one
		for (int i = 0; i < t.length(); i++) {
			char c = t.charAt(i);
			if (c == ' ')
				continue;
			if (c == '*' || c == '/' || c == '|' || c == '+')
				return true;
			if (c == '-' && last != 0 && "=<>(,".indexOf(last) < 0 && !endsWithSignKeyword(t.substring(0, i)))
				return true;
			if (c == '(' && last != 0 && (Character.isLetterOrDigit(last) || last == '_') && !endsWithKeyword(t.substring(0, i)))
				return true;
			last = c;
		}
		return false;
	}

	/** the text before a sign ends with a keyword operator, so the sign belongs to a literal */
	private static boolean endsWithSignKeyword(String before) {
		String b = " " + before.trim().toUpperCase();
		for (String k : new String[] { " BETWEEN", " AND", " OR", " NOT", " LIKE" })
			if (b.endsWith(k))
				return true;
		return false;
	}

	/** the text before a parenthesis ends with IN (a list, not a function) */
	private static boolean endsWithKeyword(String before) {
		String b = before.trim().toUpperCase();
		return b.endsWith(" IN") || b.equals("IN") || b.endsWith(" EXISTS") || b.equals("EXISTS");
	}

	/** sets the value of the named property, adding the property when the container has none */
	public static void addOrUpdateProperty(IPropertyContainer container, String name, String value) {
		IProperty p = container.findPropertyByName(name);
		if (p == null)
			container.addProperty(name, value);
		else
			p.setValue(value);
	}

	/**
	 * the literal as it goes in place of a parameter marker: quoted (with its quotes doubled) for
	 * character, graphic, date and time types, as it is for numbers
	 */
	public static String getVarReplacementValue(String value, String dataTypeName) {
		if (value == null)
			return "NULL";
		String type = dataTypeName == null ? "" : dataTypeName.trim().toUpperCase();
		boolean numeric = type.contains("INT") || type.contains("DEC") || type.contains("NUM") || type.contains("FLOAT")
				|| type.contains("REAL") || type.contains("DOUBLE");
		if (numeric)
			return value;
		return "'" + value.replace("'", "''") + "'";
	}
}
