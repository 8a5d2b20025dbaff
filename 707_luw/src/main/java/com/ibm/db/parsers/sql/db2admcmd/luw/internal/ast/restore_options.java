/*
 * Keeps the optional INTO part of a RESTORE's options as its only child and sets itself as its
 * parent.
 */
package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the options of a RESTORE. */
public class restore_options extends Ast {
	/**
	 * Null when the RESTORE has no INTO part; getAllChildren then has no element.
	 */
	private final restore_into _restore_into;

	public restore_options(IToken leftIToken, IToken rightIToken, restore_into _restore_into) {
		super(leftIToken, rightIToken);
		this._restore_into = _restore_into;
		adopt(_restore_into);
	}

	public restore_into getrestore_into() {
		return _restore_into;
	}

	public ArrayList getAllChildren() {
		return children(_restore_into);
	}
}
