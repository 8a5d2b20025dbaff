package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import lpg.runtime.IToken;

/** The syntax tree node of any other command, kept whole. */
public class AdmCmd extends Ast {
	public AdmCmd(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
