package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the part of a LOAD after its source. */
public class load_pred2 extends Ast {
	private final load_rest _load_rest;

	public load_pred2(IToken leftIToken, IToken rightIToken, load_rest _load_rest) {
		super(leftIToken, rightIToken);
		this._load_rest = _load_rest;
		adopt(_load_rest);
	}

	public load_rest getload_rest() {
		return _load_rest;
	}

	public ArrayList getAllChildren() {
		return children(_load_rest);
	}
}
