package com.ibm.db.parsers.sql.parser;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;

/**
 * A parse controller on the parser manager of a product: the script is split and checked as the
 * parser manager does it, each error goes to the message handler with its formatted text, and the
 * semantic model is the list of statements that parsed (see ParseResult). The served parser it hands on to
 * has no grammar actions, so an action handler set here is kept but not called.
 */
public class SQLParseController implements ISQLParseController {

	private final ParserManager parserManager;
	private ISQLParseMessageHandler messageHandler = new SQLParseMessageHandlerDefault();
	private ISQLParseActionHandler actionHandler;

	public SQLParseController(DatabaseTypeAndVersion typeAndVersion) {
		this.parserManager = new ParserManager(typeAndVersion);
	}

	public Object parse(String source) {
		messageHandler.clearMessages();
		parserManager.parse(source);
		for (ParseError e : parserManager.getErrorList()) {
			String[] tokens = e.getErrorMessageTokens();
			messageHandler.handleParseMessage(e.getErrorCode(), parserManager.getFormattedMessage(e),
					tokens.length > 0 ? tokens[0] : null, e.getOffset(), e.getOffset() + e.getLength() - 1,
					e.getStartColumnIndex(), e.getEndColumnIndex(), e.getStartLineIndex(), e.getEndLineIndex());
		}
		List<?> model = (List<?>) parserManager.getParseResult().getSemanticModel();
		if (model.isEmpty()) {
			return null;
		}
		EList<Object> list = new BasicEList<Object>();
		list.addAll(model);
		return list;
	}

	public ISQLParseMessageHandler getParseMessageHandler() {
		return messageHandler;
	}

	public void setParseMessageHandler(ISQLParseMessageHandler handler) {
		this.messageHandler = handler;
	}

	public ISQLParseActionHandler getParseActionHandler() {
		return actionHandler;
	}

	public void setParseActionHandler(ISQLParseActionHandler handler) {
		this.actionHandler = handler;
	}

	public String getStatementTerminator() {
		return parserManager.getStatementTerminator();
	}

	public void setStatementTerminator(String terminator) {
		parserManager.setStatementTerminator(terminator);
	}
}
