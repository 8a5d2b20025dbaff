package com.ibm.db.parsers.sql.parser;

/** Called back by a grammar-driven parser as it reduces the rules of its grammar. */
public interface ISQLParseActionHandler {

	void handleParseAction(ISQLParser parser, int actionID, int subcodeID);

	/** Forgets what an earlier parse gave; called as a parse starts. */
	void reset();
}
