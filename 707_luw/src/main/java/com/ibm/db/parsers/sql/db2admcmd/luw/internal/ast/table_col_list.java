package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the table an IMPORT goes into and its column list. */
public class table_col_list extends Ast {
	private final clpid _tbname;
	private final collist _collist;

	public table_col_list(IToken leftIToken, IToken rightIToken, clpid _tbname, collist _collist) {
		super(leftIToken, rightIToken);
		this._tbname = _tbname;
		this._collist = _collist;
		adopt(_tbname, _collist);
	}

	public clpid gettbname() {
		return _tbname;
	}

	public collist getcollist() {
		return _collist;
	}

	public ArrayList getAllChildren() {
		return children(_tbname, _collist);
	}
}
