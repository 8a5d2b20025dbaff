package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IToken;

/** The syntax tree node of DB2HPU: the unload utility command line, its control text up to the end of the command (the right token). */
public class clp_stmt13 extends Ast {
	public clp_stmt13(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
