package com.ibm.datatools.aqt.utilities;

import java.util.regex.Pattern;

/**
 * Matches names against the filter expressions of the accelerator's dialogs: '*' stands for any
 * characters, '?' for one character; the match ignores case and a name matches an expression that it
 * begins with.
 */
public class ExpressionLookup {

	private ExpressionLookup() {
	}

	/** Whether the text matches the expression (an empty or missing expression matches everything). */
	public static boolean expressionAnalysis(String text, String expression) {
		if (expression == null || expression.length() == 0) {
			return true;
		}
		if (text == null) {
			return false;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : expression.toCharArray()) {
			if (c == '*') {
				regex.append(".*"); //$NON-NLS-1$
			} else if (c == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		regex.append(".*"); //$NON-NLS-1$
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
	}
}
