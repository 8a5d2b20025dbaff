package com.ibm.db.parsers.util;

/**
 * A syntax error found in a script: where it is (offset and length in characters; lines and
 * columns counted from 1), its code (the parse error codes of lpg.lpgjavaruntime.ParseErrorCodes)
 * and its message text, a pattern whose arguments the tokens and the source in error fill in.
 */
public class ParseError {

	private int offset;
	private int length;
	private int startLineIndex;
	private int startColumnIndex;
	private int endLineIndex;
	private int endColumnIndex;
	private int errorCode;
	private String errorMessageText;
	private String[] errorMessageTokens;

	public ParseError(int offset, int length, int startLine, int startColumn, int endLine, int endColumn, int errorCode,
			String errorMessageText, String[] errorMessageTokens) {
		this.offset = offset;
		this.length = length;
		this.startLineIndex = startLine;
		this.startColumnIndex = startColumn;
		this.endLineIndex = endLine;
		this.endColumnIndex = endColumn;
		this.errorCode = errorCode;
		this.errorMessageText = errorMessageText;
		this.errorMessageTokens = errorMessageTokens == null ? new String[0] : errorMessageTokens;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	public int getStartLineIndex() {
		return startLineIndex;
	}

	public int getStartColumnIndex() {
		return startColumnIndex;
	}

	public int getEndLineIndex() {
		return endLineIndex;
	}

	public int getEndColumnIndex() {
		return endColumnIndex;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessageText() {
		return errorMessageText;
	}

	public String[] getErrorMessageTokens() {
		return errorMessageTokens;
	}

	public String toString() {
		return "[" + startLineIndex + "," + startColumnIndex + "] " + errorMessageText; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
