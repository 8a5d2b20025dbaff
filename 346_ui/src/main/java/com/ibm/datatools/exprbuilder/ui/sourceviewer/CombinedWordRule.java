package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;

/**
 * A word rule whose word matchers (keywords, function and field names) each decide on the word
 * read; the Java editor's combined word rule does the reading, its WordMatcher and CharacterBuffer
 * are the ones the expression rules extend.
 */
public class CombinedWordRule extends org.eclipse.jdt.internal.ui.text.CombinedWordRule {

	public CombinedWordRule(IWordDetector detector) {
		super(detector);
	}

	public CombinedWordRule(IWordDetector detector, IToken defaultToken) {
		super(detector, defaultToken);
	}

	public CombinedWordRule(IWordDetector detector, WordMatcher matcher) {
		super(detector, matcher);
	}

	public CombinedWordRule(IWordDetector detector, WordMatcher matcher, IToken defaultToken) {
		super(detector, matcher, defaultToken);
	}
}
