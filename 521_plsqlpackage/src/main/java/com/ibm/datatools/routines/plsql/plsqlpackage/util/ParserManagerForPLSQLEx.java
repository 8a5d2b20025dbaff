/*
 * Checks the structure of a PL/SQL package specification or body instead of running a grammar
 * parse. Callers build statement objects from source text with getPLSQLPKGFunctionStatement,
 * getPLSQLPKGProcedureStatement and getPackageHeader, hand them in through setAllStatements and
 * the header setters, and then run parse, either directly or as a background job through
 * parseAsynch. parse reports duplicate spec definitions, spec and body package names that differ,
 * and spec functions or procedures with no matching body. Each problem passes through an LPG
 * message adapter into the shared handler, and the collected messages become the ParseError list
 * set on the parent. When the manager is for a specification, funcSpecStatements must have been
 * supplied before parse runs.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGExStatementInfo;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGFunctionStatement;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGHeaderStatement;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGProcedureStatement;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseJob;
import com.ibm.db.parsers.util.ParseJobChangeAdapter;
import com.ibm.db.parsers.util.ParseMonitor;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lpg.runtime.IMessageHandler;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;

public class ParserManagerForPLSQLEx
extends ParserManagerForPLSQL {
	public static final String EMPTY_STRING = "";
	
	public static final String RETURN_STRING = "RETURN";
	
	public static final String PLSQLKEYWORD_BODY = "BODY";
	
	/**
	 * Holds "PACKAGE"; getPackageHeader and isPackageHeaderRegion search for it case-sensitively.
	 */
	public static final String PLSQLKEYWORD_CREATE = "PACKAGE";
	
	public static final String CASE_INSENSITIVE = "(?i)";
	
	public static final String REG_BLANK_CHAR = "\\s";
	
	public static final String BLANK_STRING = " ";
	
	/**
	 * Matches IN with one whitespace character on each side, in any case; parseVariable swaps it
	 * for a space so the mode is not read as part of the type.
	 */
	public static final String REPLACE_IN = CASE_INSENSITIVE + REG_BLANK_CHAR + "IN" + REG_BLANK_CHAR; 
	
	public static final String REPLACE_OUT = CASE_INSENSITIVE + REG_BLANK_CHAR + "OUT" + REG_BLANK_CHAR; 
	
	public static final String ERROR_TOKEN = "\"ERROR_TOKEN\"";
	
	/**
	 * Matches RETURN in any case with at least one whitespace character before and after it;
	 * splitting on its first match separates a function signature from its return clause.
	 */
	public static final String RETURN_REG = "(?i)((\\s)+?)RETURN((\\s)+?)";
		
	
	/**
	 * Partition types that isCommentRegion counts as comments, including the commit and comment-on
	 * statement types.
	 */
	private final String[] comments = {
			"__sql_comment__",
			"__sql_multiline_comment__",
			"__xq_comment__",
			"__sql_commit_statement__",
			"__sql_comment_on_statement__"};
	
	private ITypedRegion[] regions;
	
	private IDocument document;
	
	/**
	 * Stays null until setAllStatements is called; the accept method iterates the body list, so it
	 * must be set before a function check runs.
	 */
	private List<PLSQLPKGExStatementInfo> funcSpecStatements;
	
	private List<PLSQLPKGExStatementInfo> funcBodyStatements;
	
	/**
	 * Starts as an empty list, so after the two-argument setAllStatements the procedure checks
	 * find nothing to report.
	 */
	private List<PLSQLPKGExStatementInfo> procSpecStatements = new ArrayList<PLSQLPKGExStatementInfo>();
	
	private List<PLSQLPKGExStatementInfo> procBodyStatements = new ArrayList<PLSQLPKGExStatementInfo>();
	
	private PLSQLPKGHeaderStatement specPackageNameStatement;
	
	private PLSQLPKGHeaderStatement bodyPackageNameStatement;
	
	/**
	 * Set once in the constructor; it decides whether duplicate checks run, where missing-body
	 * errors are placed and how procedure text is split.
	 */
	private boolean isSpecification;
	
	/**
	 * Never reassigned in this class, so every later "stop on first error" test lets validation
	 * continue.
	 */
	private boolean isFirstErrorStop = false;
	
	/**
	 * Custom error codes; getFormattedMessage returns the stored text for these codes instead of
	 * formatting it.
	 */
	public static final int DUPLICATE_FUNC_DEFINITION = 100;
	
	public static final int NO_FUNC_BODY_IMPLEMENTION = 200;
	
	public static final int DUPLICATE_PROC_DEFINITION = 300;
	
	public static final int NO_PROC_BODY_IMPLEMENTION = 400;
	
	public static final int PACAKGE_NAME_INVALID = 500;
	
	/**
	 * Collects messages across one parse call and is cleared at the start of the next.
	 */
	private PLSQLExParseMessageHandler errorMsgHandler = new PLSQLExParseMessageHandler();
		
	private List<ParseError> fErrors;

	/**
	 * Background job that installs a monitor wrapping the job's progress monitor before calling
	 * the manager's parse, then reports cancel status if that monitor was canceled by the time
	 * parse returns.
	 */
	public class ExParseJob extends ParseJob {

		public ExParseJob(String jobName, ParserManager parserMgr, String parseSource) {
			super(jobName, parserMgr, parseSource);
		}

		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = Status.OK_STATUS;
			ParserManager parserMgr = getParserManager();
			ParseMonitor parseMonitor = new ParseMonitor(monitor);
			parserMgr.setParseMonitor(parseMonitor);
			parserMgr.parse();
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;
			}
			return status;
		}
	}

	/**
	 * The document supplies region text and line numbers to isPackageHeaderRegion and
	 * getPackageHeader.
	 */
	public ParserManagerForPLSQLEx(IDocument document, boolean isSpecification) {
		super();
		this.document = document;
		this.isSpecification = isSpecification;
	}
	
	/**
	 * Replaces only the function lists; the procedure lists keep their earlier values.
	 */
	public void setAllStatements(List<PLSQLPKGExStatementInfo> funcSpecStatements, 
			List<PLSQLPKGExStatementInfo> funcBodyStatements){
		this.funcSpecStatements = funcSpecStatements;
		this.funcBodyStatements = funcBodyStatements;
	}
	
	public void setAllStatements(List<PLSQLPKGExStatementInfo> funcSpecStatements, 
			List<PLSQLPKGExStatementInfo> funcBodyStatements,
			List<PLSQLPKGExStatementInfo> procSpecStatements,
			List<PLSQLPKGExStatementInfo> procBodyStatements){
		this.funcSpecStatements = funcSpecStatements;
		this.funcBodyStatements = funcBodyStatements;
		this.procSpecStatements = procSpecStatements;
		this.procBodyStatements = procBodyStatements;
	}
	
	/**
	 * @param regions the regions to set
	 */
	public void setRegions(ITypedRegion[] regions) {
		this.regions = regions;
	}


	/**
	 * @return the regions
	 */
	public ITypedRegion[] getRegions() {
		return regions;
	}


	/**
	 * @return the document
	 */
	public IDocument getDocument() {
		return document;
	}


	/**
	 * @return the funcSpecStatements
	 */
	public List<PLSQLPKGExStatementInfo> getFuncSpecStatements() {
		return funcSpecStatements;
	}


	/**
	 * @return the funcBodyStatements
	 */
	public List<PLSQLPKGExStatementInfo> getFuncBodyStatements() {
		return funcBodyStatements;
	}


	/**
	 * @return the procSpecStatements
	 */
	public List<PLSQLPKGExStatementInfo> getProcSpecStatements() {
		return procSpecStatements;
	}


	/**
	 * @return the procBodyStatements
	 */
	public List<PLSQLPKGExStatementInfo> getProcBodyStatements() {
		return procBodyStatements;
	}
	
	public void setSpecPackageNameStatement(PLSQLPKGHeaderStatement specPackageNameStatement) {
		this.specPackageNameStatement = specPackageNameStatement;
	}


	public PLSQLPKGHeaderStatement getSpecPackageNameStatement() {
		return specPackageNameStatement;
	}
	
	public void setBodyPackageNameStatement(PLSQLPKGHeaderStatement bodyPackageNameStatement) {
		this.bodyPackageNameStatement = bodyPackageNameStatement;
	}
	
	public PLSQLPKGHeaderStatement getBodyPackageNameStatement() {
		return bodyPackageNameStatement;
	}


	/**
	 * Leaves document null and isSpecification false, so the document-based methods need the other
	 * constructor.
	 */
	public ParserManagerForPLSQLEx() {
		super();
	}

	/* stripComments
	 * This method strips comments from stmt and returns a clean string.
	 */
	public String stripComments(String source)
			throws Exception {
		return super.stripComments(source);
	}

	public List<PLSQLStatementInfo> determineType(String text)
			throws Exception {
		return super.determineType(text);
	}
	
	/**
	 * The package validation codes carry ready-made text built from the statement signature; any
	 * other code falls through to the parent's formatting.
	 */
	public String getFormattedMessage(ParseError parseErr) {
		int errCode = parseErr.getErrorCode();
		
		//package validation errors carry their own message text
		if(errCode == DUPLICATE_FUNC_DEFINITION || errCode == NO_FUNC_BODY_IMPLEMENTION || 
				errCode == DUPLICATE_PROC_DEFINITION || errCode == NO_PROC_BODY_IMPLEMENTION || 
				errCode == PACAKGE_NAME_INVALID) {
			return parseErr.getErrorMessageText();
		} else {
			return super.getFormattedMessage(parseErr);
		}
	}
	
	/**
	 * Schedules a new job only when none is already scheduled or running; being synchronized makes
	 * the status check and the status update one step for callers of this method.
	 */
	public synchronized void parseAsynch() {
		String parseStatus = getParseJobStatus();
		if (!(parseStatus.equals("ParseJobStatusScheduled") || parseStatus.equals("ParseJobStatusRunning"))) {
			ParseJob parseJob = createParseJob();
			if (parseJob != null) {
				setParseJobStatus("ParseJobStatusScheduled");
				parseJob.schedule();
			}
		}
	}
	
	public void parse() {
		List<ParseError> errors = new ArrayList<ParseError>();
		if (fErrors != null) {
			fErrors.clear();
		}

		//a tracker to verify whether the error has been occurred
		boolean hasError = false;
		
		if (errorMsgHandler == null) {
			errorMsgHandler = new PLSQLExParseMessageHandler();
		}
		// Clearing first keeps messages from an earlier run out of this run's error list.
		errorMsgHandler.clearMessages();
		PLSQLPKG_LPGMessageHandlerAdapter msgAdapter = new PLSQLPKG_LPGMessageHandlerAdapter(errorMsgHandler);
		
		//examine the duplicate function and procedure definitions
		PLSQLPKGExStatementInfo result;
		// Duplicate checks run only for a specification.
		if(isSpecification) {
			// Both members of the first duplicate pair found are reported, then the loop stops;
			// for a list f(a), g, f(a) the first and third entries are flagged and no further
			// pairs are sought.
			for(PLSQLPKGExStatementInfo statementTmp: funcSpecStatements) {
				result = validateDuplicateDefinition(statementTmp, funcSpecStatements);
				if(result != null) {
					handleMessage(statementTmp, msgAdapter, DUPLICATE_FUNC_DEFINITION);
					handleMessage(result, msgAdapter, DUPLICATE_FUNC_DEFINITION);
					hasError = true;
					break;
				}
			}
			// With isFirstErrorStop false this condition holds whatever hasError is, so each later
			// check still runs after an error.
			if(!hasError || (hasError && !isFirstErrorStop)) {
				for(PLSQLPKGExStatementInfo statementTmp: procSpecStatements) {
					result = validateDuplicateDefinition(statementTmp, procSpecStatements);
					if(result != null) {
						handleMessage(statementTmp, msgAdapter, DUPLICATE_PROC_DEFINITION);
						handleMessage(result, msgAdapter, DUPLICATE_PROC_DEFINITION);
						hasError = true;
						break;
					}
				}
			}
		}
		
		// The name check runs only when both headers are set, and the error is placed at the
		// specification header's name.
		if((!hasError || (hasError && !isFirstErrorStop)) && (getSpecPackageNameStatement() != null && getBodyPackageNameStatement() != null) &&
				(!isSamePackageName(getSpecPackageNameStatement().getStatementName(), getBodyPackageNameStatement().getStatementName()))) {
			handleMessage(getSpecPackageNameStatement(), msgAdapter, PACAKGE_NAME_INVALID);
			hasError = true;
		}
		
		PLSQLPKGExStatementInfo headStatementInfo;
		// A spec function with no equal body function gets a missing-body error; with
		// isFirstErrorStop false the break below stops the loop after the first such function.
		if((!hasError || (hasError && !isFirstErrorStop)) && funcSpecStatements != null){
			for(PLSQLPKGExStatementInfo statementTmp: funcSpecStatements){
				  if(!accept(statementTmp, "FUNCTION")){
					  hasError = true;
					  // When checking a body, the missing function has no position in that
					  // document, so the spec statement is moved onto the body package name; this
					  // changes the caller's statement object, and with no body header nothing is
					  // reported although hasError is still set.
					  if(!isSpecification) {
						  headStatementInfo = getBodyPackageNameStatement();
						  if(headStatementInfo != null) {
							  statementTmp.setOffset(headStatementInfo.getOffset());
							  statementTmp.setLength(headStatementInfo.getLength());
							  statementTmp.setStartLine(headStatementInfo.getStartLine());
							  statementTmp.setEndLine(headStatementInfo.getEndLine());
							  handleMessage(statementTmp, msgAdapter, NO_FUNC_BODY_IMPLEMENTION);
						  }
					  } else {
						  handleMessage(statementTmp, msgAdapter, NO_FUNC_BODY_IMPLEMENTION);
					  }
					  if(!isFirstErrorStop) {
						  break;
					  }
				  }
			 }
		}
		if((!hasError || (hasError && !isFirstErrorStop)) && procSpecStatements != null){
			for(PLSQLPKGExStatementInfo statementTmp: procSpecStatements){
				  // Procedures are matched through equalDefinition in acceptForProc rather than
				  // through equals.
				  if(!acceptForProc(statementTmp)){
					  hasError = true;
					  if(!isSpecification) {
						  headStatementInfo = getBodyPackageNameStatement();
						  if(headStatementInfo != null) {
							  statementTmp.setOffset(headStatementInfo.getOffset());
							  statementTmp.setLength(headStatementInfo.getLength());
							  statementTmp.setStartLine(headStatementInfo.getStartLine());
							  statementTmp.setEndLine(headStatementInfo.getEndLine());
							  handleMessage(statementTmp, msgAdapter, NO_PROC_BODY_IMPLEMENTION);
						  }
					  } else {
						  handleMessage(statementTmp, msgAdapter, NO_PROC_BODY_IMPLEMENTION);
					  }
					  if(!isFirstErrorStop) {
						  break;
					  }
				  }
			 }
		}

		// Yields null, not an empty list, when no message was recorded, and that null is what
		// setErrorList receives.
		List<ParseError> parseErrors = buildParseErrorList(errorMsgHandler.getParseMessageList());

		setErrorList(parseErrors);
		fErrors = errors;
	}
	
	
	/**
	 * Builds a job with an empty name over the manager's current source and registers the
	 * inherited job-change adapter as its listener.
	 */
	protected ParseJob createParseJob(){
		ParseJob parseJob = null;
		String source = getSource();
		parseJob = new ExParseJob(EMPTY_STRING, this, source);

		ParseJobChangeAdapter parseJobChangeAdapter = getParseJobChangeAdapter();
		parseJob.addJobChangeListener(parseJobChangeAdapter);
		return parseJob;
	}
	
	/* parseTypeParms
	 * Parses the datatype and output, because output could be their with a function
	 * signature, such as, 
	 * FUNCTION x(z IN VARCHAR(257), y OUT INTEGER) RETURN INTEGER;
	 * Returns String array:
	 * 0 - type (integer)
	 * 1 - precision
	 * 2 - scale
	 */
	public String[] parseTypeParms(String type)
	{
		// A null type yields null; otherwise the array always has three slots and unused ones stay
		// null.
		if (type == null)
			return null;

		String[] parts = new String[3];
		// Example: "NUMBER(10, 2)" gives "NUMBER", "10" and "2"; "VARCHAR(257)" gives "VARCHAR",
		// "257" and a null scale.
		int bparen = type.indexOf('(');
		if (bparen > -1) {
			parts[0] = type.substring(0, bparen).trim();
			int eparen = type.indexOf(')', bparen);
			int comma = type.indexOf(',', bparen);
			if (eparen > -1) {
				if (comma > -1)
					parts[1] = type.substring(bparen+1, comma).trim();
				else 
					parts[1] = type.substring(bparen+1, eparen).trim();
				if (comma > -1) {
					parts[2] = type.substring(comma+1, eparen).trim();
				}
			}
			// Text after the closing parenthesis is appended to the type only when at least two
			// characters follow it, so a single trailing character is dropped.
			if (eparen+1 < type.length()-1) {
				parts[0] += type.substring(eparen+1);
			}
		}
		else {
			parts[0] = type.trim();
		}
		
		return parts;
	}
	
	/**
	 * Packs the statement's position as offset, length, start line, start column, end line and end
	 * column, and sends its signature as the message text with ERROR_TOKEN as the token.
	 */
	private void handleMessage(PLSQLPKGExStatementInfo statementInfo, IMessageHandler msgAdapter, int ErrorType) {
		int[] msgLocation = {statementInfo.getOffset(), statementInfo.getLength(), statementInfo.getStartLine(), statementInfo.getStartCol(), statementInfo.getEndLine(), statementInfo.getEndCol()};
		msgAdapter.handleMessage(ErrorType, msgLocation, new int[1], statementInfo.getStatementSignature(),new String[]{ERROR_TOKEN});
	}
	
	/**
	 * Turns each recorded message into one ParseError, keeping its position and code and wrapping
	 * its token in a one-element array.
	 */
	private List<ParseError> buildParseErrorList(List<SQLParseMessage> parseMesgList) {
		if (parseMesgList == null || parseMesgList.size() == 0) {
			return null;
		}
		ParseError pe = null;
		SQLParseMessage spm = null;
		List<ParseError> parseErrors = new ArrayList<ParseError>();
		String[] msgTokens = null;
		Iterator<SQLParseMessage> miter = parseMesgList.iterator();
		while (miter.hasNext()) {
			spm = miter.next();
			msgTokens = new String[] { spm.getMessageToken() };
			pe = new ParseError(spm.getStartOffset(), spm.getLength(), spm.getStartLine(), spm.getStartColumn(), spm.getEndLine(), spm.getEndColumn(), spm.getMessageCode(), spm.getMessageText(), msgTokens);
			parseErrors.add(pe);
		}
		return parseErrors;
	}
	
	/**
	 * Package names are compared ignoring case, unless either name is quoted.
	 */
	private boolean isSamePackageName(String specName, String bodyName) {
		// Needs non-null names; for example PKG and pkg match, but "Pkg" and Pkg do not, since a
		// quote forces an exact comparison.
		if(specName.indexOf("\"") == -1 && bodyName.indexOf("\"") == -1) {
			return specName.equalsIgnoreCase(bodyName);
		}
		return specName.equals(bodyName);
	}
	
	/**
	 * Looks for another statement in the list with the same definition.
	 * @param statement
	 * @param statements
	 * @return the duplicate statement, or null if there is none
	 */
	private PLSQLPKGExStatementInfo validateDuplicateDefinition(PLSQLPKGExStatementInfo statement, List<PLSQLPKGExStatementInfo> statements){
		// The reference check skips the statement itself, so the same object listed twice is never
		// reported as its own duplicate.
		for(PLSQLPKGExStatementInfo statementTmp: statements){
			if(statementTmp != statement){
				if(statementTmp.equals(statement)){
					return statementTmp;
				}
			}
		}
		return null;
	}
	
	/**
	 * To validate a spec body is exist.
	 * @param statement specification statement
	 * @return {@code True} if a matching body statement exists
	 */
	private boolean accept(PLSQLPKGExStatementInfo statement, String statementType){
		List<PLSQLPKGExStatementInfo> statements = null;
		// Any other type string leaves statements null; parse only passes "FUNCTION".
		if("FUNCTION".equals(statementType)) {
			statements = getFuncBodyStatements();
		} else if("PROCEDURE".equals(statementType)) {
			statements = getProcBodyStatements();
		}
		for(PLSQLPKGExStatementInfo statementTmp: statements){
			if(statement.equals(statementTmp)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A statement that is not a procedure statement always counts as having no body, as does one
	 * when the body list has no procedure statement with an equal definition.
	 */
	private boolean acceptForProc(PLSQLPKGExStatementInfo statement){
		if(statement instanceof PLSQLPKGProcedureStatement) {
			PLSQLPKGProcedureStatement procStatement = (PLSQLPKGProcedureStatement)statement;
			List<PLSQLPKGExStatementInfo> statements = getProcBodyStatements();
			for(PLSQLPKGExStatementInfo statementTmp: statements){
				if(statementTmp instanceof PLSQLPKGProcedureStatement) {
					PLSQLPKGProcedureStatement bodyProcStatement = (PLSQLPKGProcedureStatement)statementTmp;
					if(procStatement.equalDefinition(bodyProcStatement)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * To get package spec statement object from the function content.
	 * @param offset
	 * @param length
	 * @param startLine
	 * @param startCol
	 * @param endLine
	 * @param endCol
	 * @param source
	 * @return
	 */
	public PLSQLPKGFunctionStatement  getPLSQLPKGFunctionStatement(int offset, int length, int startLine, int startCol, int endLine, int endCol, String source){
		if(source != null && !source.equals(EMPTY_STRING)){
			// With no whitespace-bounded RETURN the text is not treated as a function, and null is
			// returned.
			String[] parts = source.split(RETURN_REG,2);
			// Example: "FUNCTION x(z IN VARCHAR(257), y OUT INTEGER) RETURN INTEGER;" yields the
			// signature "FUNCTION x(z IN VARCHAR(257), y OUT INTEGER)", the name x, and parameters
			// z of type VARCHAR and y of type INTEGER.
			if(parts.length==2) {
				String funcSignature = parts[0]; 
				int bparen = funcSignature.indexOf('(');
				if (bparen > -1) {
					String funcNamePart = funcSignature.substring(0, bparen).trim();
					// Skips the nine characters of "FUNCTION" plus one separator, so the text must
					// begin with that keyword.
					String funcName = funcNamePart.substring("FUNCTION".length()+1, funcNamePart.length()).trim();
					int eparen = funcSignature.lastIndexOf(')');
					// If no closing parenthesis follows the opening one, the parameter list runs
					// to the end of the signature.
					if (eparen < bparen) {
						eparen = funcSignature.length();
					}
					String parmStr = funcSignature.substring(bparen+1, eparen).trim();
					// Type commas are replaced through the inherited replaceTypeCommas before the
					// list is split on the remaining commas.
					parmStr = replaceTypeCommas(parmStr, "#%#");
					String[] parms = parmStr.split(",");
					PLSQLParsedVariables var;
					List<PLSQLParsedVariables> vars = new ArrayList<PLSQLParsedVariables>();
					for (String parm : parms) {
						var = parseVariable(parm.trim());
						// Parameters without a type, and empty pieces, are left out of the list.
						if (var != null)
							vars.add(var);
					}
					
					PLSQLPKGFunctionStatement statement = new PLSQLPKGFunctionStatement(offset, length, startLine, startCol, endLine, endCol, funcName, false, vars);
					return statement;
				} else {
					if(parts != null && parts.length > 1){
						// A function without parentheses keeps everything after the leading
						// keyword as its name and gets a null parameter list instead of an empty
						// one.
						String funcName = funcSignature.trim().replaceFirst("(?i)^\\s*function\\s+", "");
						PLSQLPKGFunctionStatement statement = new PLSQLPKGFunctionStatement(offset, length, startLine, startCol, endLine, endCol, funcName, false, null);
						return statement;
					}
					return null;
				}
				
			} else {
				return null;
			}
		}else{
			return null;
		}
	}
	
	/**
	 * To get package body statement object from the procedure content.
	 * @param offset
	 * @param length
	 * @param startLine
	 * @param startCol
	 * @param endLine
	 * @param endCol
	 * @param source
	 * @return
	 */
	public PLSQLPKGProcedureStatement  getPLSQLPKGProcedureStatement(int offset, int length, int startLine, int startCol, int endLine, int endCol, String source){
		if(source != null && !source.equals(EMPTY_STRING)){
			String funcSignature = EMPTY_STRING;
			// In a body only the text before the first match of the inherited rAsIs pattern is
			// treated as the signature; a specification uses the whole text.
			if(!isSpecification) {
				String[] parmsTmp = rAsIs.split(source, 2);
				if(parmsTmp.length > 0){
					funcSignature = parmsTmp[0];
				}
			} else {
				funcSignature = source;
			}
			int bparen = funcSignature.indexOf('(');
			if (bparen > -1) {
				String procNamePart = funcSignature.substring(0, bparen).trim();
				// Skips "PROCEDURE" plus one separator, ten characters in all.
				String procName = procNamePart.substring("PROCEDURE".length()+1, procNamePart.length()).trim();
				int eparen = funcSignature.lastIndexOf(')');
				if (eparen < bparen) {
					eparen = funcSignature.length();
				}
				String parmStr = funcSignature.substring(bparen+1, eparen).trim();
				parmStr = replaceTypeCommas(parmStr, "#%#");
				String[] parms = parmStr.split(",");
				PLSQLParsedVariables var;
				List<PLSQLParsedVariables> vars = new ArrayList<PLSQLParsedVariables>();
				for (String parm : parms) {
					var = parseVariable(parm.trim());
					if (var != null)
						vars.add(var);
				}
				
				PLSQLPKGProcedureStatement statement = new PLSQLPKGProcedureStatement(offset, length, startLine, startCol, endLine, endCol, procName, false, vars);
				return statement;
			} else {
				// The name is cut from the original source so its case is kept, while its end is
				// found in the text searched for RETURN or in the upper-cased copy.
				String sourceTmp = source.toUpperCase();
				Matcher returnMatcher = Pattern.compile("(?i)\\bRETURN\\b").matcher(funcSignature);
				int returnIndex = returnMatcher.find() ? returnMatcher.start() : -1;
				if(returnIndex > -1) {
					String procNamePart = sourceTmp.substring(0, returnIndex).trim();
					String procName = source.substring("PROCEDURE".length()+1, procNamePart.length()+1).trim();
					PLSQLPKGProcedureStatement statement = new PLSQLPKGProcedureStatement(offset, length, startLine, startCol, endLine, endCol, procName, false, null);
				return statement;
				} else if(isSpecification){
					// A specification procedure without parentheses or RETURN must end in a
					// semicolon; without one, null is returned.
					int semiIndex = sourceTmp.indexOf(";");
					if(semiIndex > -1) {
						String procNamePart = sourceTmp.substring(0, semiIndex).trim();
						String procName = source.substring("PROCEDURE".length()+1, procNamePart.length()+1).trim();
						PLSQLPKGProcedureStatement statement = new PLSQLPKGProcedureStatement(offset, length, startLine, startCol, endLine, endCol, procName, false, null);
						return statement;
					}else {
						return null;
					}
				} else {
					// A body procedure without parentheses keeps everything after the leading
					// keyword as its name.
					String procName = funcSignature.trim().replaceFirst("(?i)^\\s*procedure\\s+", "");
					PLSQLPKGProcedureStatement statement = new PLSQLPKGProcedureStatement(offset, length, startLine, startCol, endLine, endCol, procName, false, null);
					return statement;
				}
			}
		}else{
			return null;
		}
	}
	
	public boolean isCommentRegion(ITypedRegion region){
		String regionType = region.getType();
		// A region with no type is never a comment.
		if(regionType != null){
			for(String type:comments){
				if(regionType.equals(type)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}
	
	public boolean isPackageHeaderRegion(ITypedRegion region){
		if(region != null){
			String regionText;
			try {
				regionText = document.get(region.getOffset(), region.getLength());
				if(regionText != null){
					// A region counts as a package header only if its text is longer than 20
					// characters and contains "PACKAGE" in upper case; an invalid region position
					// yields false.
					if(regionText.length()>20&&regionText.indexOf(PLSQLKEYWORD_CREATE)>=0){
						return true;
					}
				}
			} catch (BadLocationException e) {
				return false;
			}
		}
		return false;
	}
	
	private PLSQLParsedVariables parseVariable(String source) {

		if(source == null || source.length() == 0) {
			return null;
		}

		// Example: "z IN OUT INTEGER" becomes "z OUT INTEGER" and then "z INTEGER", because each
		// pattern needs whitespace on both sides of the keyword.
		source = source.replaceAll(REPLACE_IN, BLANK_STRING); // replace IN with a blank string
		source = source.replaceAll(REPLACE_OUT, BLANK_STRING); // replace OUT with a blank string

		int i = -1;
		// The first space, tab, carriage return or newline ends the parameter name.
		for (int i1 = 0; i1 < source.length(); i1++ ) {
			char c = source.charAt(i1);
			// look for tab, newline, or space
			if (c == '\t' || c == '\n' || c == '\r' || c == ' ') {
				i = i1;
				break;
			}
		}
		// no blank found, so there is no type after the name
		if (i < 0) {
			return null;
		}
		// hit a blank or tab, this is the variable name
		String parmName = source.substring(0, i).trim();
		String parmType = EMPTY_STRING;
		// Only the base type from parseTypeParms is kept; precision and scale are dropped.
		String[] parmDetail = parseTypeParms(source.substring(i, source.length()).trim());
		if (parmDetail.length > 0)
			parmType = parmDetail[0];
		return new PLSQLParsedVariables(parmName, parmType, EMPTY_STRING, false, EMPTY_STRING);
	}
	
	private int locateReturnString(String source) {
		
		return 1;
	}
	
	/**
	 * Example: for a specification script "CREATE OR REPLACE PACKAGE emp_pkg AS", "PACKAGE" is at
	 * 18, the last "AS" is at 34, the name is "emp_pkg" found at 26, so the offset is offsetReg
	 * plus 26 and the length is 7; a body script is searched from "BODY" instead.
	 */
	public PLSQLPKGHeaderStatement getPackageHeader(int offsetReg, int lengthReg, String script, Boolean isSpec){
		int createIndex = 0;
		int pkgNameIndex = 0;
		if(isSpec) {
			createIndex = script.indexOf(PLSQLKEYWORD_CREATE);
			pkgNameIndex = createIndex+ PLSQLKEYWORD_CREATE.length();
		} else {
			createIndex = script.indexOf(PLSQLKEYWORD_BODY);
			pkgNameIndex = createIndex+PLSQLKEYWORD_BODY.length();
		}
		// Uses the last "AS", so the name runs from just after the keyword to there. The name's
		// offset is taken from its first occurrence after the keyword.
		int asIndex = script.lastIndexOf("AS");
		
		// Without the keyword or an "AS", no header is built and null is returned.
		if(asIndex>-1&&createIndex>-1){
			String pkgName = script.substring(pkgNameIndex, asIndex).trim();
			pkgNameIndex = script.indexOf(pkgName, pkgNameIndex);
			int offset = offsetReg+pkgNameIndex;
			int length = pkgName.length();
			try {

				// Line numbers come from the document, with the end taken just past the name; both
				// columns are set to 0.
				int startLine = document.getLineOfOffset(offset);
				int endLine = document.getLineOfOffset(offset+length);
				PLSQLPKGHeaderStatement statement = new PLSQLPKGHeaderStatement(offset, length, startLine, 0, endLine, 0, pkgName);
				return statement;
			} catch (BadLocationException e) {
				e.printStackTrace();
				return null;
			}
			
		}else{
			return null;
		}
		
	}
}
