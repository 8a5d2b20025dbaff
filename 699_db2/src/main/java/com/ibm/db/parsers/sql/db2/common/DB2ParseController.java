package com.ibm.db.parsers.sql.db2.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import lpg.runtime.IPrsStream;
import lpg.runtime.IToken;
import lpg.runtime.PrsStream;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;
import com.ibm.db.parsers.sql.db2.modelgen.DB2Modelgen;
import com.ibm.db.parsers.sql.parser.ISQLCommentHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParseController2;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;

/**
 * The parse controller of a DB2 product and version. The script is read into an LPG token stream
 * (DB2Lexer: its comments go to the comment handler), split and typed by the product's parser
 * manager, whose queries the served data tools query parser reads; each syntax error goes to the
 * message handler at its offsets, lines and columns. The semantic model is the list of the
 * statements read: a model generator set as action handler (DB2Modelgen) gives each statement's
 * model, otherwise a query stands as its query model and any other statement as its statement info.
 * The rules an action handler reads are reduced in reduceRules: by the LUW and z/OS controllers an
 * SQL routine's name, parameters, variables, blocks and query statements (DB2RoutineReducer, with
 * the LUW grammar's rule numbers); by the z/OS one also a trigger's header (DB2ZOSTriggerReducer).
 */
public class DB2ParseController implements ISQLParseController2, ISQLParser {

	private final ParserManager parserManager;
	private ISQLParseMessageHandler messageHandler = new SQLParseMessageHandlerDefault();
	private ISQLParseActionHandler actionHandler;
	private ISQLCommentHandler commentHandler;
	private String terminator = ParserManager.DEFAULT_STATEMENT_TERMINATOR;
	private PrsStream prsStream;
	private int[] rhs = new int[0];

	public DB2ParseController(DatabaseTypeAndVersion typeAndVersion) {
		this.parserManager = ParserManagerFactory.getInstance().getParserManager(typeAndVersion);
	}

	public ParserManager getParserManager() {
		return parserManager;
	}

	public Object parse(String source) {
		if (source == null) {
			source = ""; //$NON-NLS-1$
		}
		messageHandler.clearMessages();
		if (commentHandler != null) {
			commentHandler.clearComments();
		}
		if (actionHandler != null) {
			actionHandler.reset();
		}
		DB2Lexer lexer = new DB2Lexer(source.toCharArray(), terminator);
		prsStream = lexer.lexer();
		if (commentHandler != null) {
			for (Object o : prsStream.getAdjuncts()) {
				IToken c = (IToken) o;
				commentHandler.handleComment(c.toString(), c.getStartOffset(), c.getEndOffset(), c.getLine(), c.getColumn());
			}
		}
		parserManager.setStatementTerminator(terminator);
		parserManager.parse(source);
		for (ParseError e : parserManager.getErrorList()) {
			String[] tokens = e.getErrorMessageTokens();
			messageHandler.handleParseMessage(e.getErrorCode(), parserManager.getFormattedMessage(e),
					tokens != null && tokens.length > 0 ? tokens[0] : tokenTextAt(e.getOffset()), e.getOffset(),
					e.getOffset() + Math.max(1, e.getLength()) - 1, e.getStartColumnIndex(), e.getEndColumnIndex(),
					e.getStartLineIndex(), e.getEndLineIndex());
		}
		if (actionHandler != null && !(actionHandler instanceof DB2Modelgen)) {
			reduceRules(prsStream);
		}
		List<?> model = (List<?>) parserManager.getParseResult().getSemanticModel();
		List<StatementInfo> infos = statementInfos(model);
		EList<Object> list = new BasicEList<Object>();
		DB2Modelgen modelgen = actionHandler instanceof DB2Modelgen ? (DB2Modelgen) actionHandler : null;
		for (int k = 0; k < model.size(); k++) {
			Object statement = model.get(k);
			Object element = modelgen != null ? modelgen.generate(statement, infos.get(k), parserManager) : statement;
			if (element != null) {
				list.add(element);
			}
		}
		return list.isEmpty() ? null : list;
	}

	/**
	 * The statement info of each statement of the parser manager's model: a statement that stands as
	 * its info is its own; a query model belongs to the next statement that neither stands as its
	 * info nor is unknown nor holds a syntax error (a query that did not parse gives no model).
	 */
	private List<StatementInfo> statementInfos(List<?> model) {
		Set<Object> standing = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		standing.addAll(model);
		List<StatementInfo> queries = new ArrayList<StatementInfo>();
		String unknown = parserManager.getTypes().UNKNOWN;
		for (StatementInfo info : parserManager.getStatementInfoList()) {
			if (standing.contains(info) || unknown.equals(info.getType())) {
				continue;
			}
			boolean failed = false;
			for (ParseError e : parserManager.getErrorList()) {
				failed |= e.getOffset() >= info.getOffset() && e.getOffset() <= info.getEndOffset();
			}
			if (!failed) {
				queries.add(info);
			}
		}
		List<StatementInfo> infos = new ArrayList<StatementInfo>();
		int q = 0;
		for (Object o : model) {
			infos.add(o instanceof StatementInfo ? (StatementInfo) o : q < queries.size() ? queries.get(q++) : null);
		}
		return infos;
	}

	private String tokenTextAt(int offset) {
		if (prsStream == null) {
			return null;
		}
		for (int t = 1; t < prsStream.getSize() - 1; t++) {
			if (prsStream.getStartOffset(t) <= offset && offset <= prsStream.getEndOffset(t)) {
				return prsStream.getTokenText(t);
			}
		}
		return null;
	}

	/** Reduces the rules an action handler of this grammar reads (the LUW and z/OS controllers: see DB2RoutineReducer). */
	protected void reduceRules(PrsStream stream) {
	}

	/** Reduces one rule for the action handler: rhsTokens are the first tokens of its symbols. */
	public void reduce(int actionID, int... rhsTokens) {
		if (actionHandler == null) {
			return;
		}
		rhs = rhsTokens;
		actionHandler.handleParseAction(this, actionID, 0);
	}

	public int getRhsTokenIndex(int i) {
		return i >= 1 && i <= rhs.length ? rhs[i - 1] : 0;
	}

	public IPrsStream getIPrsStream() {
		return prsStream;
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

	public ISQLCommentHandler getCommentHandler() {
		return commentHandler;
	}

	public void setCommentHandler(ISQLCommentHandler handler) {
		this.commentHandler = handler;
	}

	public String getStatementTerminator() {
		return terminator;
	}

	public void setStatementTerminator(String terminator) {
		if (terminator != null && terminator.length() > 0) {
			this.terminator = terminator;
		}
	}
}
