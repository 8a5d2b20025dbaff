/*
 * Adds one SQLParseMessage to a single list for each handleParseMessage call. SQLParseController
 * calls clearMessages at the start of every parse, which empties that list.
 */
package com.ibm.db.parsers.sql.parser;

import java.util.ArrayList;
import java.util.List;

/** Keeps the messages of a parse in the order they come. */
public class SQLParseMessageHandlerDefault implements ISQLParseMessageHandler {

	private final List<SQLParseMessage> parseMessageList = new ArrayList<SQLParseMessage>();

	public void clearMessages() {
		parseMessageList.clear();
	}

	public void handleParseMessage(int msgCode, String msgText, String msgToken, int startOffset, int endOffset,
			int startCol, int endCol, int startLine, int endLine) {
		parseMessageList.add(new SQLParseMessage(msgCode, msgText, msgToken, startOffset, endOffset, startCol, endCol,
				startLine, endLine));
	}

	/**
	 * Returns the live list, not a copy, so a later parse on this handler also clears what the
	 * caller holds.
	 */
	public List<SQLParseMessage> getParseMessageList() {
		return parseMessageList;
	}
}
