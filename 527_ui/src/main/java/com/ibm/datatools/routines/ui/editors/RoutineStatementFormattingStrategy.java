package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;

import org.eclipse.jface.text.formatter.IFormattingStrategy;

/**
 * Formatting of the statement partitions of a routine editor: through the SQL editor's statement formatting
 * (on the parsed statements) where that can format the selection, else through its default, upper-case
 * formatting.
 */
public class RoutineStatementFormattingStrategy implements IFormattingStrategy {

	private final SQLXEditor fEditor;
	private final SQLXStatementFormattingStrategy fStatementStrategy;

	public RoutineStatementFormattingStrategy(SQLXEditor editor, SQLXStatementFormattingStrategy statementStrategy) {
		fEditor = editor;
		fStatementStrategy = statementStrategy;
	}

	public void formatterStarts(String initialIndentation) {
		fStatementStrategy.formatterStarts(initialIndentation);
	}

	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		if (fEditor != null && fStatementStrategy.getCanFormat()) {
			return fStatementStrategy.format(content, isLineStart, indentation, positions);
		}
		return fStatementStrategy.getDefaultFormattingStrategy().format(content, isLineStart, indentation, positions);
	}

	public void formatterStops() {
		fStatementStrategy.formatterStops();
	}
}
