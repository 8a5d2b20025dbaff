package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of IMPORT FROM file OF type ... INTO table [(columns)]. */
public class clp_stmt30 extends Ast {
	private final Ast _tcolstrg_pred;

	public clp_stmt30(IToken leftIToken, IToken rightIToken, Ast _tcolstrg_pred) {
		super(leftIToken, rightIToken);
		this._tcolstrg_pred = _tcolstrg_pred;
		adopt(_tcolstrg_pred);
	}

	public Ast gettcolstrg_pred() {
		return _tcolstrg_pred;
	}

	public ArrayList getAllChildren() {
		return children(_tcolstrg_pred);
	}
}
