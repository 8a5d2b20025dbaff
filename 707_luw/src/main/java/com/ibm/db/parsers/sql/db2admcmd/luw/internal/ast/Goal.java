package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the whole script: its statement list. */
public class Goal extends Ast implements IGoal {
	private final SQLStatementList _SQLStatementList;

	public Goal(IToken leftIToken, IToken rightIToken, SQLStatementList _SQLStatementList) {
		super(leftIToken, rightIToken);
		this._SQLStatementList = _SQLStatementList;
		adopt(_SQLStatementList);
	}

	public ArrayList getAllChildren() {
		return children(_SQLStatementList);
	}
}
