package com.ibm.db.parsers.sql.parser;

/** Receives the comments of a script as a parse controller reads them. */
public interface ISQLCommentHandler {

	/** Forgets the comments of an earlier parse. */
	void clearComments();

	/**
	 * One comment: its text (with its delimiters), where it is (offsets from 0, the end offset
	 * inclusive; line and column from 1).
	 */
	void handleComment(String text, int startOffset, int endOffset, int line, int column);
}
