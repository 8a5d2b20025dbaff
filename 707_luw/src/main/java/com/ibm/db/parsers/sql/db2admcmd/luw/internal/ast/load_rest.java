package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the action and target of a LOAD. */
public class load_rest extends Ast {
	private final load_into_pred _load_into_pred;

	public load_rest(IToken leftIToken, IToken rightIToken, load_into_pred _load_into_pred) {
		super(leftIToken, rightIToken);
		this._load_into_pred = _load_into_pred;
		adopt(_load_into_pred);
	}

	public load_into_pred getload_into_pred() {
		return _load_into_pred;
	}

	public ArrayList getAllChildren() {
		return children(_load_into_pred);
	}
}
