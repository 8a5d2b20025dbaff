package com.ibm.datatools.modeler.re.language.parser;

/**
 * A syntax error of a DDL script: the last token read correctly (the offending one is its next), the token sequences
 * that were expected there and the texts of the token kinds. The parse errors raised are counted.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	private static int errorCounts;

	public Token currentToken;

	public int[][] expectedTokenSequences;

	public String[] tokenImage;

	public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
		super(message(currentToken));
		this.currentToken = currentToken;
		this.expectedTokenSequences = expectedTokenSequences;
		this.tokenImage = tokenImage;
		count();
	}

	public ParseException(String message) {
		super(message);
		count();
	}

	private static String message(Token currentToken) {
		Token offending = currentToken == null ? null : currentToken.next;
		if (offending == null) {
			return "Syntax error"; //$NON-NLS-1$
		}
		return "Encountered \"" + (offending.kind == 0 ? "<EOF>" : offending.image) + "\" at line " + offending.beginLine //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ", column " + offending.beginColumn; //$NON-NLS-1$
	}

	private static synchronized void count() {
		errorCounts++;
	}

	/** How many parse errors were raised. */
	public static synchronized int getErrorCounts() {
		return errorCounts;
	}
}
