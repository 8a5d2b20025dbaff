package com.ibm.datatools.common.util;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Simple match rules, the wildcard patterns users type in filters: '*' stands for any run of
 * characters, '?' for one character, everything else for itself. They are turned into regular
 * expressions and applied as such.
 */
public class RegularExpressionUtil {

	/** The regular expression of a simple match rule. */
	public static String convertSimpleMatchRule(String rule) {
		if (rule == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		StringBuilder literal = new StringBuilder();
		for (char c : rule.toCharArray()) {
			if (c == '*' || c == '?') {
				if (literal.length() > 0) {
					sb.append(Pattern.quote(literal.toString()));
					literal.setLength(0);
				}
				sb.append(c == '*' ? ".*" : ".");
			} else {
				literal.append(c);
			}
		}
		if (literal.length() > 0) {
			sb.append(Pattern.quote(literal.toString()));
		}
		return sb.toString();
	}

	/** Whether the whole value matches the regular expression; an invalid expression matches nothing. */
	public static boolean applySimpleMatchPattern(String regex, String value) {
		if (regex == null || value == null) {
			return false;
		}
		try {
			return Pattern.compile(regex).matcher(value).matches();
		} catch (PatternSyntaxException e) {
			return false;
		}
	}
}
