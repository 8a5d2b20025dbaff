package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of a further column of a column list and the rest. */
public class colrest extends Ast {
	private final clpid _colname;
	private final colrest _colrest;

	public colrest(IToken leftIToken, IToken rightIToken, clpid _colname, colrest _colrest) {
		super(leftIToken, rightIToken);
		this._colname = _colname;
		this._colrest = _colrest;
		adopt(_colname, _colrest);
	}

	public clpid getcolname() {
		return _colname;
	}

	public colrest getcolrest() {
		return _colrest;
	}

	public ArrayList getAllChildren() {
		return children(_colname, _colrest);
	}
}
