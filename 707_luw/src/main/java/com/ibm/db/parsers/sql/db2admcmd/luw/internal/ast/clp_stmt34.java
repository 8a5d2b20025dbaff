package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of LOAD [CLIENT] FROM file(s) OF type ... INTO table. */
public class clp_stmt34 extends Ast {
	private final Ast _load_pred;

	public clp_stmt34(IToken leftIToken, IToken rightIToken, Ast _load_pred) {
		super(leftIToken, rightIToken);
		this._load_pred = _load_pred;
		adopt(_load_pred);
	}

	public Ast getload_pred() {
		return _load_pred;
	}

	public ArrayList getAllChildren() {
		return children(_load_pred);
	}
}
