package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the INTO part of an IMPORT. */
public class tcolstrg_pred0 extends Ast {
	private final Ast _tcolstrg_rest;

	public tcolstrg_pred0(IToken leftIToken, IToken rightIToken, Ast _tcolstrg_rest) {
		super(leftIToken, rightIToken);
		this._tcolstrg_rest = _tcolstrg_rest;
		adopt(_tcolstrg_rest);
	}

	public Ast gettcolstrg_rest() {
		return _tcolstrg_rest;
	}

	public ArrayList getAllChildren() {
		return children(_tcolstrg_rest);
	}
}
