package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

import org.eclipse.core.resources.IFile;

/**
 * Helper class for analyzing SQL statement
 * 
 */
public class SQLStmtHelper {
	
	
	
	/**
	 * Gets the statement terminator from the specified statement.
	 * If the specified IFile is valid, uses IFile as context to 
	 * find the terminator; otherwise, uses default preference
	 * value to do it.
	 * @param file
	 * @param statement
	 * @return the statement terminator
	 */
	
	public static String getTerminator(IFile file, String statement){
		SQLXStatementSupport support = createSQLXStatementSupport(statement);
		// Without a file no default or file context is set, so the terminator comes only from the
		// statement itself.
		if(file!=null)
		{
			//check the IFile context first
			final String delimiterPreferenceName = "statement_terminator";
			String statementTerminator = (SQLXEditorPluginActivator.getDefault()).getPluginPreferences().getString(delimiterPreferenceName);
			// The preference value is set as the default before the file is applied, so the file's
			// own setting can override it.
			support.setDefaultStatementTerminator(statementTerminator);
			support.setStatementTerminator(file);
		}
		String terminator = support.getStatementTerminator();
		return terminator;
	}
	
	private static SQLXStatementSupport createSQLXStatementSupport(String statement){
		SQLXStatementSupport support = new SQLXStatementSupport();
		support.setSource(statement);
		return support;
	}
	
}
