/*
 * Editor action that sends SQL from a SQL editor to the workflow editor. setActiveEditor caches
 * the editor and its connection info, and checkConnInfo records database kind flags. run rechecks
 * the connection and builds it, then takes statements from the text selection or, when there is
 * none, from getSQLFromEditor. It turns them into SQL objects and opens them through
 * WorkflowEditorEntryPoint. editor, coninfo and statementDelimiter persist across calls, so one
 * run can depend on what an earlier call left behind.
 */
package com.ibm.datatools.dsoe.workflow.ui.actions;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.SQLUtil;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.workflow.ui.Messages;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class LaunchFromEditorAction implements IEditorActionDelegate {
	private static String CLASSNAME = LaunchFromEditorAction.class.getName();
	private boolean isWindows = false;
	/**
	 * Written only by checkConnInfo from the database kind and version of the current connection.
	 */
	private boolean isDBZOSV7OrV8 = false, isDBZOSV8OrAbove = false, isUNO = false,isDBZOSV9OrAbove=false;
	private boolean isIDS = false; // if db is informix
	/**
	 * checkConnInfo can only clear this flag, never set it back, so once cleared it stays false
	 * for the life of this action instance.
	 */
	private boolean isJCC = true; // false if db is informix without the JCC driver
	private SQLXEditor editor = null;

	protected static Thread progressThread = null;

	private ConnectionInfo coninfo = null;
	private Connection con = null;
	private ArrayList<String> sqlStmts = new ArrayList<String>();
	/**
	 * Starts as the default terminator and is replaced inside getSQLFromEditor, so splitting a
	 * selection uses whatever delimiter the last whole-editor parse chose.
	 */
	private String statementDelimiter = SQLUtil.getDefaultStatementTerminator();


	public LaunchFromEditorAction() {
		editor = null;
		isDBZOSV7OrV8 = false;
		isUNO = false;
		isWindows = false;
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {

		// Editors of any other type are ignored, leaving the earlier editor and connection info in
		// place.
		if ((targetEditor != null) && (targetEditor instanceof SQLXEditor)) {

			editor = (SQLXEditor) targetEditor;

			ConnectionInfo editorCon = editor.getConnectionInfo();

			// A null connection on the new editor keeps the previous coninfo, so the action can
			// still run against the last known connection.
			if (editorCon != null)
				coninfo = editorCon;

			if (coninfo != null)
				checkConnInfo(coninfo);

		}

	}

	public void run(IAction action) {

		String methodName = "run(...)";
		try {
			// Re-reading here picks up a connection attached to the editor after it became active.
			if (editor != null && editor.getConnectionInfo() != null) {

				checkConnInfo(editor.getConnectionInfo());

			}

			if (coninfo == null) {
				MessageDialog.openError(new Shell(), Messages.MSG_ERROR, Messages.DB_CONN_ERROR);
				if (Utility.isTraceEnabled()) {
					Utility.warningTrace(CLASSNAME, methodName, "Capture SQL source from editor failed because conn info is null.");
				}
				return;
			}

			con = coninfo.getSharedConnection();

			try {

				// A ConnectionFailException shows an error and returns before any SQL is read from
				// the editor.
				ConnectionFactory.buildConnection(coninfo);
			}
			catch (ConnectionFailException ex) {

				Shell errShell = new Shell();
				MessageDialog.openError(errShell, Messages.MSG_ERROR, Messages.DB_CONN_ERROR);
				errShell.dispose();
				if (Utility.isTraceEnabled()) {
					Utility.exceptionTrace(ex, CLASSNAME, methodName, ex.getMessage());
				}
				return;

			}

			String sqlin = "";

			// get SQL stmts from editor
			// deal with cursor selection on editor.

			if (editor != null) {
				// Cleared so statements from an earlier run are not sent again.
				sqlStmts.clear();
				ISelection selection = editor.getSelectionProvider().getSelection();
				if (!selection.isEmpty()) {
					// get selected text
					sqlin = ((TextSelection) selection).getText();
					// An empty or absent selection leaves the list empty, which triggers the
					// whole-editor parse below.
					if (!sqlin.equals("")) {
						// there are selected text

						// get the SQL stmt(s)
						sqlStmts = SQLUtil.getSQLStmts(sqlin, statementDelimiter, false, false, false, null);
					}
				}

			}

			// no selection from cursor

			// capture SQL from the whole editor
			if ((editor != null) && (sqlStmts != null) && (sqlStmts.size() == 0)) {

				// parse the source to get stmt list
				sqlStmts = getSQLFromEditor(false);
			}

			// An empty property set is passed on, so the workflow editor receives no capture
			// options from this path.
			Properties csqlProps = new Properties();

			// change all String SQLs to SQL objects
			List<SQL> sqls = new ArrayList<SQL>();
			Iterator<String> stmts = sqlStmts.iterator();
			while (stmts.hasNext()) {
				// Each statement is cleaned before wrapping, and every SQL object gets its own
				// empty attribute map.
				SQL sqlobj = SQLManager.create(com.ibm.datatools.dsoe.common.util.SQLUtils.cleanupRtnAndDeclareSql(stmts.next(), true), new HashMap());
				sqls.add(sqlobj);
			}

			// The source label joins a fixed prefix with the localized EDITOR text, for example
			// "Data Studio " followed by that text.
			String sourcetype = "Data Studio " + Messages.EDITOR;

			WorkflowEditorEntryPoint.openEditor(coninfo, sourcetype, sqls, csqlProps);
			return;

		}
		catch (Throwable e) {
			// Any failure, errors included, ends the action silently apart from the trace, with no
			// dialog shown.
			if (Utility.isTraceEnabled()) {
				Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
			}
			return;
		}

	}

	/**
	 * Picks the delimiter in order: the editor parser's terminator, then the STATEMENT_DELIMITER
	 * preference, then the default. A terminator that is null, empty, or matches the pattern below
	 * counts as unset.
	 */
	protected ArrayList<String> getSQLFromEditor(boolean selectOnly) {
		String methodName = "getSQLFromEditor(...)";
		ArrayList<String> sqls = new ArrayList<String>();
		ParserManager pm = editor.getParserManager();

		String stmtDelim = pm.getStatementTerminator();

		if (stmtDelim == null || stmtDelim.equals("") || Pattern.matches("\\?\\!\\@\\}\\}[0-9]+\\{\\{\\@\\!\\?", stmtDelim))
		{

			stmtDelim = OEPreferenceInitializer.getPreferenceStore().getString("STATEMENT_DELIMITER");
		}

		// if still not get installed, use default value
		if (stmtDelim == null || stmtDelim.equals(""))
			statementDelimiter = SQLUtil.getDefaultStatementTerminator();
		else
			statementDelimiter = stmtDelim;

		if (Utility.isTraceEnabled()) {
			Utility.infoTrace(CLASSNAME, methodName, "Statement delimiter=" + statementDelimiter);
		}

		// A fresh parser from the factory is used, so setting its source and terminator leaves the
		// editor's own parser untouched.
		pm = ParserManagerFactory.getInstance().getParserManager();

		pm.setSource(editor.getSourceText());
		pm.setStatementTerminator(statementDelimiter);
		List<String> stmtlist = pm.getStatementList();

		if (stmtlist.size() > 0) {
			String stmt = "";

			Iterator<String> sl = stmtlist.iterator();

			while (sl.hasNext()) {
				stmt = sl.next();

				// ignore xQuery statements
				if (stmt.toUpperCase().startsWith("XQUERY "))
					continue;

				// Statements starting "XQUERY " were already skipped; with selectOnly true,
				// statements starting "SELECT " are dropped too, so "SELECT 1" is left out and
				// "UPDATE T SET C=1" is kept. run passes false, so there every other statement is
				// kept. The checks upper-case the text but need a trailing space.
				if (!selectOnly || !stmt.toUpperCase().startsWith("SELECT ")) {

					sqls.add(com.ibm.datatools.visualexplain.apg.ui.util.SQLUtil.cleanup(stmt, false));
				}

			}
		}

		if (Utility.isTraceEnabled()) {
			// The logged count is the parser's total before filtering, so it can exceed the size
			// of the returned list.
			Utility.infoTrace(CLASSNAME, methodName, ((stmtlist != null) ? stmtlist.size() : 0) + " statements are found.");

		}
		return sqls;

	}

	/**
	 * Empty, so whether the action is enabled does not follow selection changes.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	/**
	 * Stores the given info as the current connection, then derives the database flags; an
	 * exception from any probe shows its message in a dialog and leaves later flags at their
	 * earlier values.
	 */
	private void checkConnInfo(ConnectionInfo coninfo) {
		String methodName = "checkConnInfo";
		if (coninfo == null) {
			if (Utility.isTraceEnabled()) {
				Utility.warningTrace(CLASSNAME, methodName, "connection info is null.");
			}
			return;
		}

		try {
			this.coninfo = coninfo;

			isDBZOSV7OrV8 = DBConUtil.isDBZOSV7OrV8(this.coninfo);
			isUNO = DBConUtil.isLUWV8AndAbove(this.coninfo);
			isDBZOSV8OrAbove = DBConUtil.isDBZOSV8AndAbove(this.coninfo);
			isDBZOSV9OrAbove = DBConUtil.isDBZOSV9AndAbove(this.coninfo);

			isIDS = DBConUtil.isIDS(this.coninfo);
			// Only an Informix connection whose driver class is not the JCC class clears isJCC.
			if (isIDS && !coninfo.getDriverClassName().equals("com.ibm.db2.jcc.DB2Driver"))
				isJCC = false;

			String osName = System.getProperty("os.name");
			// Any os.name value starting with "Windows" counts as Windows.
			isWindows = osName.startsWith("Windows");
		}
		catch (Exception e) {

			if (Utility.isTraceEnabled()) {
				Utility.exceptionTrace(e, CLASSNAME, methodName, e.getMessage());
			}

			MessageDialog.openError(new Shell(), Messages.MSG_ERROR, e.getMessage());

			return;
		}
	}

}
