package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of INTO target database alias of a RESTORE. */
public class restore_into extends Ast {
	private final clpid _tdbalias;

	public restore_into(IToken leftIToken, IToken rightIToken, clpid _tdbalias) {
		super(leftIToken, rightIToken);
		this._tdbalias = _tdbalias;
		adopt(_tdbalias);
	}

	public clpid gettdbalias() {
		return _tdbalias;
	}

	public ArrayList getAllChildren() {
		return children(_tdbalias);
	}
}
