package com.ibm.datatools.common.util;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Simple match rules, the wildcard patterns users type in filters: '*' stands for any run of
 * characters, '?' for one character, everything else for itself; a rule matches the values that
 * start with it, as a quick search finds them. They are turned into regular expressions and
 * applied as such.
 */
public class RegularExpressionUtil {

	/** The regular expression of a simple match rule. */
	public static String convertSimpleMatchRule(String rule) {
		if (rule == null) {
			return null;
		}
		// Other characters stand for themselves: those with a meaning in expressions are escaped one by
		// one (not quoted as a block), so the expression stays valid when a filter folds its case.
		StringBuilder sb = new StringBuilder();
		for (char c : rule.toCharArray()) {
			if (c == '*' || c == '?') {
				sb.append(c == '*' ? ".*" : ".");
			} else if (Character.isLetterOrDigit(c) || c == '_' || Character.isWhitespace(c)) {
				sb.append(c);
			} else {
				sb.append('\\').append(c);
			}
		}
		return sb.append(".*").toString(); //$NON-NLS-1$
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
