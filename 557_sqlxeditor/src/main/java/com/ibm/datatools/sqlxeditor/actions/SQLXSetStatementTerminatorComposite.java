/*
 * SWT composite that only stores a statement terminator string given to setStatementTerminator and
 * returns it unchanged, without creating any child widgets.
 */
package com.ibm.datatools.sqlxeditor.actions;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite that holds the statement terminator setting.
 */

public class SQLXSetStatementTerminatorComposite extends Composite {

	private String fStmtTerminator;

	public SQLXSetStatementTerminatorComposite(Composite parent, int style) {
		super(parent, style);
	}

	public String getStatementTerminator() {
		return fStmtTerminator;
	}

	public void setStatementTerminator(String stmtTerminator) {
		fStmtTerminator = stmtTerminator;
	}
}
