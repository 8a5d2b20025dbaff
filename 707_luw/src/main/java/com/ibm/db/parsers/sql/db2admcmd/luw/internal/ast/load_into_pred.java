package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of INTO table of a LOAD. */
public class load_into_pred extends Ast {
	private final clpid _tablename;

	public load_into_pred(IToken leftIToken, IToken rightIToken, clpid _tablename) {
		super(leftIToken, rightIToken);
		this._tablename = _tablename;
		adopt(_tablename);
	}

	public clpid gettablename() {
		return _tablename;
	}

	public ArrayList getAllChildren() {
		return children(_tablename);
	}
}
