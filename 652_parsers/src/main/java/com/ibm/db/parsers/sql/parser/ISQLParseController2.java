package com.ibm.db.parsers.sql.parser;

/** A parse controller that also hands the comments of the script to a comment handler. */
public interface ISQLParseController2 extends ISQLParseController {

	ISQLCommentHandler getCommentHandler();

	void setCommentHandler(ISQLCommentHandler handler);
}
