package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of one command of the script. */
public class SQLStatement extends Ast implements ISQLStatement {
	private final Ast _AdmCmd;

	public SQLStatement(IToken leftIToken, IToken rightIToken, Ast _AdmCmd) {
		super(leftIToken, rightIToken);
		this._AdmCmd = _AdmCmd;
		adopt(_AdmCmd);
	}

	public Ast getAdmCmd() {
		return _AdmCmd;
	}

	public ArrayList getAllChildren() {
		return children(_AdmCmd);
	}
}
