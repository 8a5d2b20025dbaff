package com.ibm.db.parsers.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.osgi.util.NLS;

/**
 * Splits a script into statements on its statement terminator, gives each its type from its
 * leading keywords, and checks the query statements (SELECT, INSERT, UPDATE, DELETE, MERGE,
 * VALUES) with the served SQL query parser, turning its errors into ParseErrors placed in the
 * script. Other statements are checked for a known leading keyword; unclosed strings, quoted names
 * and comments are errors too.
 */
public class ParserManager {

	/** parse error codes, as lpg.lpgjavaruntime.ParseErrorCodes numbers them */
	public static final int LEX_ERROR_CODE = 0;
	public static final int ERROR_CODE = 1;
	public static final int EOF_CODE = 10;
	public static final int INVALID_TOKEN_CODE = 11;

	public static final String PARSE_JOB_STATUS_NONE = "ParseJobStatusNone"; //$NON-NLS-1$
	public static final String PARSE_JOB_STATUS_SCHEDULED = "ParseJobStatusScheduled"; //$NON-NLS-1$
	public static final String PARSE_JOB_STATUS_RUNNING = "ParseJobStatusRunning"; //$NON-NLS-1$
	public static final String PARSE_JOB_STATUS_COMPLETED = "ParseJobStatusCompleted"; //$NON-NLS-1$

	/** The property whose change listeners hear of the parse job status. */
	public static final String PARSE_JOB_STATUS_PROPERTY = "ParseJobStatusProperty"; //$NON-NLS-1$

	public static final String DEFAULT_STATEMENT_TERMINATOR = ";"; //$NON-NLS-1$

	private DatabaseTypeAndVersion databaseTypeAndVersion;
	private DatabaseDefinition databaseDefinition;
	private String source = ""; //$NON-NLS-1$
	private String statementTerminator = DEFAULT_STATEMENT_TERMINATOR;
	private int errorRecoveryCount = -1;
	private int maxErrorCount = -1;

	private ScriptScanner scanner;
	private List<StatementInfo> statementInfoList;
	private Long stmtInfoTimeStamp = Long.valueOf(0);
	private List<ParseError> errorList = new ArrayList<ParseError>();
	private ParseResult parseResult;

	private ParseMonitor parseMonitor;
	private String parseJobStatus = PARSE_JOB_STATUS_NONE;
	private ParseJob parseJob;
	private final ParseJobChangeAdapter parseJobChangeAdapter = new ParseJobChangeAdapter(this);
	private final ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();

	public ParserManager() {
		this(new DatabaseTypeAndVersion());
	}

	public ParserManager(DatabaseTypeAndVersion databaseTypeAndVersion) {
		this.databaseTypeAndVersion = databaseTypeAndVersion == null ? new DatabaseTypeAndVersion() : databaseTypeAndVersion;
	}

	public DatabaseTypeAndVersion getDatabaseTypeAndVersion() {
		return databaseTypeAndVersion;
	}

	public void setDatabaseTypeAndVersion(DatabaseTypeAndVersion databaseTypeAndVersion) {
		this.databaseTypeAndVersion = databaseTypeAndVersion;
	}

	public DatabaseDefinition getDatabaseDefinition() {
		return databaseDefinition;
	}

	/** A definition also gives the product and version the query parser is chosen by. */
	public void setDatabaseDefinition(DatabaseDefinition databaseDefinition) {
		this.databaseDefinition = databaseDefinition;
		if (databaseDefinition != null) {
			this.databaseTypeAndVersion = new DatabaseTypeAndVersion(databaseDefinition);
		}
	}

	/** The statement types this manager sorts statements into. */
	public StatementTypes getTypes() {
		return StatementTypes.getInstance();
	}

	public String getSource() {
		return source;
	}

	/** Sets the script; its statements are split anew when next asked for, errors are cleared. */
	public synchronized void setSource(String source) {
		this.source = source == null ? "" : source; //$NON-NLS-1$
		reset();
	}

	public String getStatementTerminator() {
		return statementTerminator;
	}

	/**
	 * Sets the terminator; a backslash before a character is taken as an escape, so "\\@" is the
	 * terminator "@". A blank or null terminator is the default ";".
	 */
	public synchronized void setStatementTerminator(String terminator) {
		String term = terminator == null ? "" : terminator.trim().replaceAll("\\\\(.)", "$1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.statementTerminator = term.length() == 0 ? DEFAULT_STATEMENT_TERMINATOR : term;
		reset();
	}

	public int getErrorRecoveryCount() {
		return errorRecoveryCount;
	}

	/** How many errors a statement may report; -1 for no limit. */
	public void setErrorRecoveryCount(int count) {
		this.errorRecoveryCount = count;
	}

	public int getMaxErrorCount() {
		return maxErrorCount;
	}

	/** How many errors a parse keeps in all; -1 for no limit. */
	public void setMaxErrorCount(int count) {
		this.maxErrorCount = count;
	}

	private void reset() {
		scanner = null;
		statementInfoList = null;
		errorList = new ArrayList<ParseError>();
		parseResult = null;
	}

	private ScriptScanner getScanner() {
		if (scanner == null) {
			scanner = new ScriptScanner(source, statementTerminator);
		}
		return scanner;
	}

	/** The statements of the script, in order. */
	public synchronized List<StatementInfo> getStatementInfoList() {
		if (statementInfoList == null) {
			statementInfoList = new ArrayList<StatementInfo>();
			stmtInfoTimeStamp = Long.valueOf(System.nanoTime());
			StatementTypes types = getTypes();
			for (ScriptScanner.Segment seg : getScanner().getSegments()) {
				String type = types.getStatementType(seg.leadingWords);
				StatementInfo info = new StatementInfo(seg.text, type, types.getStatementTypeId(type), seg.offset,
						seg.line, seg.column, seg.endLine, seg.endColumn);
				info.setStatementTerminator(seg.terminated ? statementTerminator : ""); //$NON-NLS-1$
				statementInfoList.add(info);
			}
		}
		return statementInfoList;
	}

	/** The texts of the script's statements, in order. */
	public List<String> getStatementList() {
		List<String> list = new ArrayList<String>();
		for (StatementInfo info : getStatementInfoList()) {
			list.add(info.getText());
		}
		return list;
	}

	/** The types of the script's statements, in the order of getStatementList. */
	public List<String> getStatementTypeList() {
		List<String> list = new ArrayList<String>();
		for (StatementInfo info : getStatementInfoList()) {
			list.add(info.getType());
		}
		return list;
	}

	/** The type of the index-th statement, unknown when there is no such statement (a script not yet parsed). */
	public String getStatementType(int index) {
		List<StatementInfo> infos = getStatementInfoList();
		return index >= 0 && index < infos.size() ? infos.get(index).getType() : getTypes().UNKNOWN;
	}

	/**
	 * The index of the statement at an offset of the script: the statement holding it, else the
	 * last one before it (an offset in the blanks or terminator after a statement belongs to it);
	 * -1 before the first statement.
	 */
	public int getStatementIndexForLocation(int offset) {
		List<StatementInfo> infos = getStatementInfoList();
		int index = -1;
		for (int i = 0; i < infos.size() && infos.get(i).getOffset() <= offset; i++) {
			index = i;
		}
		return index;
	}

	/** When the statement list was last built; a new value means the list changed. */
	public synchronized Long getStmtInfoTimeStamp() {
		getStatementInfoList();
		return stmtInfoTimeStamp;
	}

	/** Whether the script's first statement is an XQuery. */
	public boolean getIsXQueryStatement() {
		List<StatementInfo> infos = getStatementInfoList();
		return !infos.isEmpty() && new XQueryRecognizer(infos.get(0).getText()).getIsXQuery();
	}

	/** The type of the script's first statement, or UNKNOWN when it has none. */
	public String getStatementType() {
		List<StatementInfo> infos = getStatementInfoList();
		return infos.isEmpty() ? getTypes().UNKNOWN : infos.get(0).getType();
	}

	public void parse(String source) {
		setSource(source);
		parse();
	}

	/** Checks every statement of the script; the errors go to getErrorList. */
	public synchronized void parse() {
		List<ParseError> errors = new ArrayList<ParseError>();
		// an EList: the routine readers take the model as one
		List<Object> model = new org.eclipse.emf.common.util.BasicEList<Object>();
		List<ParseError> semanticErrors = new ArrayList<ParseError>();
		ScriptScanner scan = getScanner();
		for (ScriptScanner.Segment seg : scan.getUnclosed()) {
			errors.add(newError(seg.offset, 1, LEX_ERROR_CODE, Messages.ParserManager_UNCLOSED, null));
		}
		StatementTypes types = getTypes();
		for (StatementInfo info : getStatementInfoList()) {
			if (parseMonitor != null && parseMonitor.isCanceled()) {
				break;
			}
			List<ParseError> stmtErrors = new ArrayList<ParseError>();
			if (isQuery(info, types) && !holdsUnclosed(info, scan)) {
				parseQuery(info, model, stmtErrors, semanticErrors);
			}
			else if (types.UNKNOWN.equals(info.getType())) {
				int len = firstWordLength(info.getText());
				stmtErrors.add(newError(info.getOffset(), len, INVALID_TOKEN_CODE, Messages.ParserManager_UNKNOWN_STATEMENT, null));
			}
			else if (!isQuery(info, types)) {
				// a statement the query parser does not model stands in the model as itself
				model.add(info);
			}
			if (errorRecoveryCount >= 0 && stmtErrors.size() > Math.max(1, errorRecoveryCount)) {
				stmtErrors = stmtErrors.subList(0, Math.max(1, errorRecoveryCount));
			}
			errors.addAll(stmtErrors);
		}
		Collections.sort(errors, new Comparator<ParseError>() {
			public int compare(ParseError a, ParseError b) {
				return a.getOffset() - b.getOffset();
			}
		});
		if (maxErrorCount >= 0 && errors.size() > maxErrorCount) {
			errors = new ArrayList<ParseError>(errors.subList(0, maxErrorCount));
		}
		setErrorList(errors);
		parseResult = new ParseResult(model, errorList, semanticErrors);
	}

	private static boolean isQuery(StatementInfo info, StatementTypes types) {
		String t = info.getType();
		return t.equals(types.SELECT) || t.equals(types.INSERT) || t.equals(types.UPDATE) || t.equals(types.DELETE)
				|| t.equals(types.MERGE) || t.equals(types.VALUES);
	}

	/** Whether the statement runs into an unclosed string, name or comment, already reported. */
	private static boolean holdsUnclosed(StatementInfo info, ScriptScanner scan) {
		for (ScriptScanner.Segment seg : scan.getUnclosed()) {
			if (seg.offset >= info.getOffset() && seg.offset <= info.getEndOffset()) {
				return true;
			}
		}
		return false;
	}

	private static int firstWordLength(String text) {
		int i = 0;
		while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
			i++;
		}
		return Math.max(1, i);
	}

	/** The served query parser for this manager's product and version. */
	protected SQLQueryParserManager getQueryParserManager() {
		SQLQueryParserManager mgr = null;
		try {
			mgr = SQLQueryParserManagerProvider.getInstance().getParserManager(databaseTypeAndVersion.getProductType(),
					databaseTypeAndVersion.getVersionString());
		}
		catch (RuntimeException e) {
			// no registry outside the workbench: the generic parser below is used
		}
		return mgr != null ? mgr : new SQLQueryParserManager();
	}

	private void parseQuery(StatementInfo info, List<Object> model, List<ParseError> errors, List<ParseError> semanticErrors) {
		try {
			SQLQueryParseResult result = getQueryParserManager().parseQuery(info.getText());
			QueryStatement stmt = result.getQueryStatement();
			if (stmt != null) {
				model.add(stmt);
			}
			// what the query parser's post-parse processors found
			if (result.getErrorList() != null) {
				for (Object o : result.getErrorList()) {
					if (o instanceof SQLParseErrorInfo) {
						semanticErrors.add(toParseError(info, (SQLParseErrorInfo) o));
					}
				}
			}
		}
		catch (SQLParserException e) {
			List<?> infos = e.getErrorInfoList();
			if (infos == null || infos.isEmpty()) {
				errors.add(newError(info.getOffset(), firstWordLength(info.getText()), ERROR_CODE, Messages.ParserManager_SYNTAX_ERROR, null));
				return;
			}
			for (Object o : infos) {
				errors.add(toParseError(info, (SQLParseErrorInfo) o));
			}
		}
		catch (SQLParserInternalException e) {
			errors.add(newError(info.getOffset(), info.getLength(), ERROR_CODE, Messages.ParserManager_SYNTAX_ERROR, null));
		}
	}

	/** Places an error the query parser gave for one statement (its lines and columns from 1) in the script. */
	public ParseError toParseError(StatementInfo info, SQLParseErrorInfo ei) {
		String text = info.getText();
		int start = offsetInText(text, ei.getLineNumberStart(), ei.getColumnNumberStart());
		int end = offsetInText(text, ei.getLineNumberEnd(), ei.getColumnNumberEnd());
		if (end < start) {
			end = start;
		}
		// the end column is that of the last character in error
		int length = Math.max(1, Math.min(text.length(), end + 1) - start);
		if (start >= text.length()) {
			// the statement ended before the parser found what it needed
			int last = Math.max(0, text.length() - 1);
			return newError(info.getOffset() + last, 1, EOF_CODE, Messages.ParserManager_UNEXPECTED_END, null);
		}
		int code = lpgCode(ei.getErrorCode());
		String expected = ei.getExpectedText();
		String[] tokens = expected == null || expected.trim().length() == 0 ? null : new String[] { expected.trim() };
		String message;
		switch (tokens == null ? ERROR_CODE : code) {
			case 2:
				message = Messages.ParserManager_EXPECTED_BEFORE;
				break;
			case 3:
				message = Messages.ParserManager_EXPECTED_AFTER;
				break;
			case 5:
			case 7:
				message = Messages.ParserManager_EXPECTED_INSTEAD;
				break;
			case 9:
				message = Messages.ParserManager_SCOPE;
				break;
			default:
				code = ERROR_CODE;
				message = Messages.ParserManager_SYNTAX_ERROR;
		}
		return newError(info.getOffset() + start, length, code, message, tokens);
	}

	/** The number in the served parser's error code ("LPG-ERROR-CODE:3"), else ERROR_CODE. */
	private static int lpgCode(String errorCode) {
		if (errorCode != null) {
			int colon = errorCode.lastIndexOf(':');
			try {
				return Integer.parseInt(errorCode.substring(colon + 1).trim());
			}
			catch (NumberFormatException e) {
				// not a parser error code
			}
		}
		return ERROR_CODE;
	}

	private static int offsetInText(String text, int line, int column) {
		int offset = 0;
		for (int l = 1; l < line && offset >= 0; l++) {
			offset = text.indexOf('\n', offset);
			offset = offset < 0 ? text.length() : offset + 1;
		}
		return Math.max(0, offset + Math.max(0, column - 1));
	}

	private ParseError newError(int offset, int length, int code, String text, String[] tokens) {
		ScriptScanner scan = getScanner();
		int endOffset = Math.max(offset, offset + length - 1);
		return new ParseError(offset, length, scan.lineOf(offset), scan.columnOf(offset), scan.lineOf(endOffset),
				scan.columnOf(endOffset), code, text, tokens);
	}

	public List<ParseError> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<ParseError> errors) {
		this.errorList = errors == null ? new ArrayList<ParseError>() : errors;
	}

	/** The errors with their message texts filled in from the tokens and the source in error. */
	public List<ParseError> getFormattedErrorList() {
		List<ParseError> list = new ArrayList<ParseError>();
		for (ParseError e : getErrorList()) {
			list.add(new ParseError(e.getOffset(), e.getLength(), e.getStartLineIndex(), e.getStartColumnIndex(),
					e.getEndLineIndex(), e.getEndColumnIndex(), e.getErrorCode(), getFormattedMessage(e),
					e.getErrorMessageTokens()));
		}
		return list;
	}

	/**
	 * The message of an error: codes 2, 3, 5 and 7 take the first token and the source in error,
	 * code 9 the token alone, the others the source in error.
	 */
	public String getFormattedMessage(ParseError error) {
		int start = Math.max(0, Math.min(error.getOffset(), source.length()));
		int end = Math.max(start, Math.min(error.getOffset() + error.getLength(), source.length()));
		String inError = source.substring(start, end);
		String[] tokens = error.getErrorMessageTokens();
		String token = tokens.length > 0 ? tokens[0] : ""; //$NON-NLS-1$
		switch (error.getErrorCode()) {
			case 2:
			case 3:
			case 5:
			case 7:
				return NLS.bind(error.getErrorMessageText(), token, inError);
			case 9:
				return NLS.bind(error.getErrorMessageText(), token);
			default:
				return NLS.bind(error.getErrorMessageText(), inError);
		}
	}

	public ParseResult getParseResult() {
		ParseJob job = parseJob;
		if (job != null) {
			try {
				job.join();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		synchronized (this) {
			if (parseResult == null) {
				parse();
			}
			return parseResult;
		}
	}

	public ParseMonitor getParseMonitor() {
		return parseMonitor;
	}

	public void setParseMonitor(ParseMonitor parseMonitor) {
		this.parseMonitor = parseMonitor;
	}

	public synchronized String getParseJobStatus() {
		return parseJobStatus;
	}

	/** Sets the parse job status and tells the listeners (property PARSE_JOB_STATUS_PROPERTY). */
	public void setParseJobStatus(String status) {
		String old;
		synchronized (this) {
			old = parseJobStatus;
			parseJobStatus = status;
		}
		PropertyChangeEvent event = new PropertyChangeEvent(this, PARSE_JOB_STATUS_PROPERTY, old, status);
		for (Object l : listeners.getListeners()) {
			((IPropertyChangeListener) l).propertyChange(event);
		}
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public ParseJobChangeAdapter getParseJobChangeAdapter() {
		return parseJobChangeAdapter;
	}

	protected ParseJob createParseJob() {
		ParseJob job = new ParseJob(Messages.ParserManager_PARSE_JOB, this, getSource());
		job.addJobChangeListener(getParseJobChangeAdapter());
		return job;
	}

	/** Parses the script in a background job, unless one is already waiting or running. */
	public void parseAsynch() {
		ParseJob job = null;
		synchronized (this) {
			String status = getParseJobStatus();
			if (!(PARSE_JOB_STATUS_SCHEDULED.equals(status) || PARSE_JOB_STATUS_RUNNING.equals(status))) {
				job = createParseJob();
				if (job != null) {
					parseJob = job;
					setParseJobStatus(PARSE_JOB_STATUS_SCHEDULED);
				}
			}
		}
		// scheduled outside the lock: the job's listeners take it to set the status
		if (job != null) {
			job.schedule();
		}
	}
}
