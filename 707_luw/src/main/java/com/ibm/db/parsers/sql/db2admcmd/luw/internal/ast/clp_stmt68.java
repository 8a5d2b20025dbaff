package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IToken;

/** The syntax tree node of UNLOAD or MIGRATE with its SELECT (parsed apart as the embedded statement). */
public class clp_stmt68 extends Ast {
	public clp_stmt68(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
