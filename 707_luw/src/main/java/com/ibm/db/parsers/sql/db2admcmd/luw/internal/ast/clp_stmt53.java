/*
 * Keeps the one optional child of a RESTORE command node and makes itself that child's parent.
 */
package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of RESTORE DATABASE alias ... [INTO target]. */
public class clp_stmt53 extends Ast {
	/**
	 * May be null; getAllChildren then returns an empty list, because children skips nulls.
	 */
	private final Ast _rst_cont_abort;

	public clp_stmt53(IToken leftIToken, IToken rightIToken, Ast _rst_cont_abort) {
		super(leftIToken, rightIToken);
		this._rst_cont_abort = _rst_cont_abort;
		adopt(_rst_cont_abort);
	}

	public Ast getrst_cont_abort() {
		return _rst_cont_abort;
	}

	public ArrayList getAllChildren() {
		return children(_rst_cont_abort);
	}
}
