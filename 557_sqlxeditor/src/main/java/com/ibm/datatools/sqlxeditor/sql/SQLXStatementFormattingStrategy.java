package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;

/**
 * Formats the SQL statements of an SQLXEditor, either all of them
 * or only those touched by the current selection.
 */
public class SQLXStatementFormattingStrategy
					implements IFormattingStrategy {

	// Editor instance associated with this formatting strategy
	private SQLXEditor fEditor;

	// Default formatting strategy associated with this formatting strategy
	private IFormattingStrategy fDefaultFormattingStrategy;

	/**
	 * The patterns rewrite COBOL host variables such as ":WS-NAME" to ":WS_NAME".
	 * The optional space after the colon is matched but not kept, so ": WS-NAME" becomes
	 * ":WS_NAME".
	 */
	private static final String COBOL_HV = ": ?(\\w+)-(-*\\w+)"; //$NON-NLS-1$
	/**
	 * String.matches must match the whole text, so the ANYWHERE form wraps the pattern in ".*".
	 * The (?s) flag lets "." cross line breaks in multi-line statements.
	 */
	private static final String COBOL_HV_ANYWHERE = "(?s).*: ?(\\w+)-(-*\\w+).*"; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param editor SQLXEditor instance associated with this formatting strategy
	 */
	public SQLXStatementFormattingStrategy(SQLXEditor editor) {
		setEditor(editor);
		IFormattingStrategy formattingStrategy = new SQLXUpperCaseFormattingStrategy();
		setDefaultFormattingStrategy(formattingStrategy);
	}

	/**
	 * This method called when the formatter starts
	 */
	public void formatterStarts(String initialIndentation) {
	}

	/**
	 * Formats the editor contents; the given content is not used
	 * and null is returned.
	 */
	@Override
	public String format(String content,
						boolean isLineStart,
						String indentation,
						int[] positions) {
		// The result is written straight into the editor by format(), so the content argument is
		// ignored.
		format();
		return null;
	}

	/**
	 * Formats the statements in the document that are covered by the
	 * current selection (all statements if nothing is selected)
	 * by calling formatStatement, and puts the result back into the editor.
	 */
	public void format() {

		SQLXEditor editor = getEditor();
		if ((editor != null) ) {

				ParserManager parserMgr = editor.getParserManager();
				ModelManager modelMgr = editor.getModelManager();

				if ((parserMgr != null) && (modelMgr != null)) {

					String sourceText = editor.getSourceText();
					String stmtTerm = parserMgr.getStatementTerminator();

					ISelectionProvider sp = editor.getSelectionProvider();
					ISelection selection = sp.getSelection();
					// The defaults -1 and Integer.MAX_VALUE apply when there is no text selection
					// or it is empty. Every statement then passes the first containment test in
					// the loop, so all of them are formatted.
					int selectionStartLine = -1;
					int selectionEndLine = Integer.MAX_VALUE;
					if (selection instanceof ITextSelection) {
						ITextSelection textSelection = (ITextSelection) selection;
						if (textSelection.getLength() > 0) {
							selectionStartLine = textSelection.getStartLine();
							selectionEndLine = textSelection.getEndLine();
						}
					}

					StringBuffer strBuf = new StringBuffer();

					List<StatementInfo> stmtInfoList = parserMgr.getStatementInfoList();
					int stmtCount = stmtInfoList.size();

					// Text before the first statement, such as leading comments, is copied
					// unchanged.
					if (stmtCount > 0) {
						StatementInfo stmtInfo = stmtInfoList.get(0);
						int stmtOffset = stmtInfo.getOffset();
						String leadingText = sourceText.substring(0, stmtOffset);
						strBuf.append(leadingText);
					}

					Iterator<StatementInfo> stmtInfoListIter = stmtInfoList.iterator();
					boolean firstStatement = true;
					while (stmtInfoListIter.hasNext()) {
						StatementInfo stmtInfo = stmtInfoListIter.next();
						 String stmtText = stmtInfo.getText();
						 String stmtType = stmtInfo.getType();
						 // getLine and getEndLine are one-based. They are decremented below so
						 // they can be compared with the zero-based lines of ITextSelection.
						 int stmtStartLine = stmtInfo.getLine();
						 int stmtEndLine = stmtInfo.getEndLine();
						 // Convert line numbers to zero based numbers 
						 stmtStartLine--;
						 stmtEndLine--;

						 // The terminator of the previous statement is written before each later
						 // statement. stmtTerm must therefore still hold the previous statement's
						 // terminator at this point, which is why it is updated only further down.
						 if (firstStatement) {
							 firstStatement = false;
						 }
						 else {
							 // If the previous statement's terminator and the current statement's
							 // terminator are the same, then keep the original terminator received during
							 // the initial parse. If they are different, then we add a ScriptOptions
							 // annotation above the current statement.
							 appendStatementTerminator(stmtTerm, strBuf);
							 // Statements are always separated by one blank line, and whatever
							 // whitespace lay between them is dropped.
							 strBuf.append("\n\n"); //$NON-NLS-1$
						 }

						 if (((stmtStartLine >= selectionStartLine) && (stmtEndLine <= selectionEndLine)) ||
							 ((stmtStartLine <= selectionEndLine) && (stmtEndLine >= selectionStartLine))){
							 stmtText = formatStatement(modelMgr, stmtText, stmtType);
						 }
						 String stmtTerm2 = stmtInfo.getStatementTerminator();
						 // When the terminator changes, the annotation goes above this statement.
						 // stmtTerm is then updated so later statements, and the terminator
						 // written after this one, use the new value.
						 if (stmtTerm2.equals(stmtTerm) == false) {
							 strBuf.append("--<ScriptOptions statementTerminator=\""); //$NON-NLS-1$
							 strBuf.append(stmtTerm2);
							 strBuf.append("\">");   //$NON-NLS-1$
							 strBuf.append("\n"); //$NON-NLS-1$
							 stmtTerm = stmtTerm2;
						 }
						 // The statement text might have leading or trailing white space,
						 // so trim it before appending.
						 String trimmedStmtText = stmtText.trim();
						 strBuf.append(trimmedStmtText);
					}

					if (stmtCount > 0) {
						StatementInfo stmtInfo = stmtInfoList.get(stmtCount - 1);
						int stmtEndOffset = stmtInfo.getEndOffset();
						// Append any text that follows the last statement.
						if (sourceText.length() > stmtEndOffset) {
							String trailingText = sourceText.substring(stmtEndOffset);
							trailingText = trailingText.trim();
							if (trailingText.length() > 0) {
								// If the statement terminator for the last statement was missing, we might
								// have trailing text that begins with the statement terminator - in this
								// case, we must append the statement terminator and then append the trailing
								// text without the statement terminator.
								if (trailingText.startsWith(stmtTerm)) {
									appendStatementTerminator(stmtTerm, strBuf);
 									trailingText = trailingText.substring(stmtTerm.length());
								}
								if (trailingText.length() > 0) {
									// The trailing text was trimmed, so it can begin with a line
									// break only after a terminator has been cut off its front.
									if (!trailingText.startsWith("\n") && !trailingText.startsWith("\r\n"))  //$NON-NLS-1$ //$NON-NLS-2$
										strBuf.append("\n\n"); //$NON-NLS-1$
									strBuf.append(trailingText);
								}
							}

						}

					}

	 				// The whole document is replaced, even when no statement fell inside the
	 				// selection.
	 				String formattedSource = strBuf.toString();
					editor.setSourceText(formattedSource);
				}
		}
	}

	/**
	 * This method called when the formatter stops
	 */
	public void formatterStops() {
	}

	/**
	 * Get value that controls whether formatting would be enabled or not.
	 * Formatting only enabled if the selection covers a DML statement
	 * (or a statement of type 245) that has no errors.
	 * @return <code>true</code> if formatting is possible
	 */
	public boolean getCanFormat() {
		boolean canFormat = false;

		SQLXEditor editor = getEditor();
		if ( editor != null ) {
			ISelectionProvider sp = editor.getSelectionProvider();
			ISelection selection = sp.getSelection();
			int selectionStartLine = -1;
			int selectionEndLine = Integer.MAX_VALUE;
			if (selection instanceof ITextSelection) {
				ITextSelection textSelection = (ITextSelection) selection;
				if (textSelection.getLength() > 0) {
					selectionStartLine = textSelection.getStartLine();
					selectionEndLine = textSelection.getEndLine();
				}
			}

			ParserManager parserMgr = editor.getParserManager();
			StatementTypes stmtTypes = StatementTypes.getInstance();

			if ((parserMgr != null) && (stmtTypes != null)) {
				List<StatementInfo> stmtInfoList = parserMgr.getStatementInfoList();
				List<ParseError> errorList = parserMgr.getErrorList();

				Iterator<StatementInfo> stmtInfoListIter = stmtInfoList.iterator();
				// The loop stops at the first statement that can be formatted, so one qualifying
				// statement is enough.
				while (stmtInfoListIter.hasNext() && !canFormat) {
					StatementInfo stmtInfo = stmtInfoListIter.next();
					 String stmtType = stmtInfo.getType();
					 int stmtStartLine = stmtInfo.getLine();
					 int stmtEndLine = stmtInfo.getEndLine();
					 // Convert line numbers to zero based numbers 
					 stmtStartLine--;
					 stmtEndLine--;

					 if (((stmtStartLine >= selectionStartLine) && (stmtEndLine <= selectionEndLine))||
						((selectionStartLine >= stmtStartLine) && (selectionEndLine <= stmtEndLine))) {
						int stmtTypeId = stmtTypes.getStatementTypeId(stmtType);
						 if (stmtTypes.isStatmentTypeDML(stmtTypeId) || (stmtTypeId == 245)) {
							  Iterator<ParseError> errorListIter = errorList.iterator();
							  boolean stmtHasError = false;
							  while (errorListIter.hasNext() && !stmtHasError) {
								  ParseError parseErr = errorListIter.next();
								  int errStartLine = parseErr.getStartLineIndex();
								  // A parse error belongs to a statement when its start line lies
								  // within the statement's zero-based line range.
								  if ((errStartLine >= stmtStartLine) && (errStartLine <= stmtEndLine)) {
									  stmtHasError = true;
								  }
							  }
							  if (!stmtHasError) {
								 canFormat = true;
							  }
						}
					}
				}
			}
		}
		return canFormat;
	}

	/** 
	 * Returns default formatting strategy associated 
	 * with this formatting strategy.
	 * @return fDefaultFormattingStrategy
	 *         Default formatting strategy.
	 */
	public IFormattingStrategy getDefaultFormattingStrategy() {
		return fDefaultFormattingStrategy;
	}

	/**
	 * Returns SQLXEditor instance associated 
	 * with this formatting strategy.
	 * @return fEditor SQLXEditor instance
	 */
	public SQLXEditor getEditor() {
		return fEditor;
	}

	/**
	 * Sets default formatting strategy associated 
	 * with this formatting strategy.
	 * @param defaultFormattingStrategy
	 *        IFormattingStrategy The instance of 
	 *        default formatting strategy of this 
	 *        formatting strategy.
	 */
	public void setDefaultFormattingStrategy(
				IFormattingStrategy defaultFormattingStrategy) {

		fDefaultFormattingStrategy = defaultFormattingStrategy;
	}

	/**
	 * Set editor instance for this formatting strategy.
	 * @param editor SQLXEditor instance
	 */
	public void setEditor(SQLXEditor editor) {
		fEditor = editor;
	}

	/*
	 * Append a statement terminator to the statement.
	 * 
	 * If the statement terminator is '@', '$', '#' or longer than one character,
	 * then a space is appended before the terminator.
	 */
	protected void appendStatementTerminator(String stmtTerm, StringBuffer strBuf) {
		// For example, "END" followed by "@" is written as "END @", while ";" is appended
		// directly.
		if (stmtTerm.equals("$")|| stmtTerm.equals("#") || stmtTerm.equals("@") || stmtTerm.length() > 1)  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			strBuf.append(" "); //$NON-NLS-1$
		strBuf.append(stmtTerm);
	}	
	/**
	 * Format the specified statement.
	 * If the statement cannot be formatted, the statement text is returned.
	 * @param modelMgr The ModelManager object.
	 * @param stmtText Statement text to format.
	 * @param stmtType Statement type.
	 * @return formatted statement text.
	 */
	protected String formatStatement(ModelManager modelMgr, String stmtText, String stmtType) {

		String formattedStmtText = null;
		boolean hasCOBOLHostVars = false;

		/* Remember the hyphenated host variables, keyed by their underscore form. */
		Map<String, String> hostVarNames = new HashMap<String, String>();
		Matcher hvMatcher = Pattern.compile(": ?(\\w+(?:-+\\w+)+)").matcher(stmtText); //$NON-NLS-1$
		while (hvMatcher.find()) {
			hostVarNames.put(hvMatcher.group(1).replace('-', '_').toUpperCase(), hvMatcher.group(1));
		}

		/* Convert COBOL host variables  using the hyphen to use the underscore instead.  This makes it parseable. */
		while (stmtText.matches(COBOL_HV_ANYWHERE)) {
			stmtText = stmtText.replaceAll(COBOL_HV, ":$1_$2"); //$NON-NLS-1$
			hasCOBOLHostVars = true;
		}
		
		ParserManager parserMgr = modelMgr.getParserManager();
		boolean canUseNewFormatter = false;
		if (parserMgr != null) {
			    DatabaseTypeAndVersion dbTypeVersion = parserMgr.getDatabaseTypeAndVersion();
			    if (dbTypeVersion.isDB2_LUW() || dbTypeVersion.isDB2_zOS()) {
			    	canUseNewFormatter = true;
			    }
		}
		// The model manager always runs first. The second formatter then receives its output, or
		// the converted original text if it returned null.
		formattedStmtText = formatWithModelManager(modelMgr, stmtText, stmtType);
		
		if (canUseNewFormatter) {
			if (formattedStmtText != null) {
			   formattedStmtText = formatWithSQLFormatter(formattedStmtText);
			}
			else {
			   formattedStmtText = formatWithSQLFormatter(stmtText);
			}
		}
		// If nothing could be formatted, the converted input is kept. The restore step below still
		// runs, so the hyphens come back in either case.
		if (formattedStmtText == null) {
			formattedStmtText = stmtText;
		}

		if (hasCOBOLHostVars) {
			/* Reverting back the host variables to their original state */
			formattedStmtText = restoreHostVars(formattedStmtText, hostVarNames);
		}

		return formattedStmtText;
	}

	/*
	 * Puts the hyphens back into the host variables that were converted.
	 */
	private static String restoreHostVars(String text, Map<String, String> hostVarNames) {
		StringBuffer result = new StringBuffer();
		Matcher m = Pattern.compile(":(\\w+)").matcher(text); //$NON-NLS-1$
		while (m.find()) {
			String name = m.group(1);
			String original = hostVarNames.get(name.toUpperCase());
			if (original != null && original.length() == name.length()) {
				char[] chars = name.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					if (original.charAt(i) == '-') {
						chars[i] = '-';
					}
				}
				name = new String(chars);
			}
			m.appendReplacement(result, Matcher.quoteReplacement(":" + name)); //$NON-NLS-1$
		}
		m.appendTail(result);
		return result.toString();
	}

	/**
	 * Hook for an additional formatter; returns the statement text unchanged.
	 * @param stmtText The statement text.
	 */
	protected String formatWithSQLFormatter(String stmtText) {
        String result = stmtText;
		return result;
	}

	/**
	 * Format the input statement using the ModelManager.
	 * This method must handle different kinds of model objects returned from the model manager.
	 * @param modelMgr The ModelManager object.
	 * @param stmtText The statement text.
	 * @param stmtType The statement type.
	 */
	protected String formatWithModelManager(ModelManager modelMgr, String stmtText, String stmtType) {
		String formattedStmtText = null;
		try {
			ParseResult parseResult = modelMgr.getParseResult(stmtText, stmtType);
			if (parseResult != null) {
				boolean hasUnsupportedFeature = false;
				// Check for semantic errors
				List<ParseError> semErrList = parseResult.getSemanticErrorList();
				// Any semantic error leaves the result null, and the caller then keeps the
				// unformatted text.
				if (semErrList.size() > 0) {
					hasUnsupportedFeature = true;
				}
				if (!hasUnsupportedFeature) {
					// Get the model object from the parse result
					Object semModelObj = parseResult.getSemanticModel();
					if (semModelObj instanceof List<?>) {
						List<?> semModelObjList = (List<?>) semModelObj;
						// Only the first model object is used. An empty list throws here, and the
						// catch below turns that into a null result.
						Object semModelObjListObj = semModelObjList.get(0);
						if (semModelObjListObj instanceof SQLQueryObject) {
							SQLQueryObject sqlQueryObj = (SQLQueryObject) semModelObjListObj;
							formattedStmtText = sqlQueryObj.getSQL();
						}
					}
				}
			}
			else {
				// No parse result available, so get the model directly from the model manager.
				EObject modelRoot = modelMgr.getModel(stmtText, stmtType);
				if (modelRoot instanceof SQLQueryObject) {
					SQLQueryObject sqlQueryRoot = (SQLQueryObject)modelRoot;
					formattedStmtText = sqlQueryRoot.getSQL();
				}
			}
		}
		catch(Exception e) {
			// Do not do anything 
		}
		return formattedStmtText;
	}
}
