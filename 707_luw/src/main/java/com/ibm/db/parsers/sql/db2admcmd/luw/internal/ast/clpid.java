package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IToken;

/** The syntax tree node of a name: one or two parts (schema.name), as written. */
public class clpid extends Ast {
	public clpid(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
