package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IToken;

/** The syntax tree node of DECLARE cursor CURSOR FOR select: its right token spans the SELECT. */
public class clp_stmt69 extends Ast {
	public clp_stmt69(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
