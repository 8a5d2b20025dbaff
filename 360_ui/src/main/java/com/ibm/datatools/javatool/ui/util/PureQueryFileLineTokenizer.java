package com.ibm.datatools.javatool.ui.util;

/**
 * Base of the tokenizers of the lines of the data access tools' files (options files, the driver's
 * pdqProperties): a subclass's tokenize() splits originalLine into typed tokens, moving startIndex
 * along the line and recording at each token the token types valid there and after it.
 */
public abstract class PureQueryFileLineTokenizer {
	/** the line being tokenized */
	protected String originalLine;
	/** offset in the line of the text not yet tokenized */
	protected int startIndex = 0;
	/** token types valid for the token about to be added */
	protected String[] validTokensToAdd = null;
	/** token types valid after the token about to be added */
	protected String[] validTokensForNext = null;
	/** the tokens of the line, in line order; null until tokenized */
	protected PureQueryToken[] tokens = null;

	protected PureQueryFileLineTokenizer(String originalLine) {
		this.originalLine = originalLine;
	}

	public PureQueryToken[] getTokens() {
		return tokens;
	}
}
