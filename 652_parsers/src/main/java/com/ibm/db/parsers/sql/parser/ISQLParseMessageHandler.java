package com.ibm.db.parsers.sql.parser;

/** Receives the messages (syntax errors) a parse controller reports. */
public interface ISQLParseMessageHandler {

	/** Forgets the messages of an earlier parse. */
	void clearMessages();

	/**
	 * One message: its code (the parse error codes of lpg.lpgjavaruntime.ParseErrorCodes), its text,
	 * the token it names, and where it is (offsets from 0, the end offset inclusive; lines and
	 * columns from 1).
	 */
	void handleParseMessage(int msgCode, String msgText, String msgToken, int startOffset, int endOffset, int startCol,
			int endCol, int startLine, int endLine);
}
