package com.ibm.db.parsers.sql.parser;

/**
 * Parses a script for one SQL dialect: the messages go to the message handler, parse actions (for
 * parsers driven by a grammar with actions) to the action handler.
 */
public interface ISQLParseController {

	/** Parses the script and gives its semantic model, or null when nothing parsed. */
	Object parse(String source);

	ISQLParseMessageHandler getParseMessageHandler();

	void setParseMessageHandler(ISQLParseMessageHandler handler);

	ISQLParseActionHandler getParseActionHandler();

	void setParseActionHandler(ISQLParseActionHandler handler);

	String getStatementTerminator();

	void setStatementTerminator(String terminator);
}
