/*
 * Holds the nine values of one handleParseMessage call exactly as given, in fields set only by the
 * constructor; getLength and toString are worked out from them.
 */
package com.ibm.db.parsers.sql.parser;

/** A message reported by a parse, as SQLParseMessageHandlerDefault keeps it. */
public class SQLParseMessage {

	private final int messageCode;
	private final String messageText;
	private final String messageToken;
	private final int startOffset;
	private final int endOffset;
	private final int startColumn;
	private final int endColumn;
	private final int startLine;
	private final int endLine;

	/**
	 * Nothing is checked here, so a null text or token is stored as it comes.
	 */
	public SQLParseMessage(int messageCode, String messageText, String messageToken, int startOffset, int endOffset,
			int startColumn, int endColumn, int startLine, int endLine) {
		this.messageCode = messageCode;
		this.messageText = messageText;
		this.messageToken = messageToken;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.startColumn = startColumn;
		this.endColumn = endColumn;
		this.startLine = startLine;
		this.endLine = endLine;
	}

	public int getMessageCode() {
		return messageCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public String getMessageToken() {
		return messageToken;
	}

	public int getStartOffset() {
		return startOffset;
	}

	/** The offset of the last character in error. */
	public int getEndOffset() {
		return endOffset;
	}

	/**
	 * The end offset is inclusive, so a message on offsets 4 to 6 has a length of 6 - 4 + 1 = 3.
	 */
	public int getLength() {
		return endOffset - startOffset + 1;
	}

	public int getStartColumn() {
		return startColumn;
	}

	public int getEndColumn() {
		return endColumn;
	}

	public int getStartLine() {
		return startLine;
	}

	public int getEndLine() {
		return endLine;
	}

	public String toString() {
		return "[" + startLine + "," + startColumn + "] " + messageText; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
