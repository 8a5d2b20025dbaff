/*
 * Holds the script's commands in parse order and makes the list their parent as each is added.
 */
package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IToken;

/** The syntax tree node of the commands of a script, in their order. */
public class SQLStatementList extends Ast implements ISQLStatementList {

	private final ArrayList<SQLStatement> list = new ArrayList<SQLStatement>();

	public SQLStatementList(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}

	/**
	 * Adding also sets the statement's parent to this list, so tree walks upward from a command
	 * reach the script.
	 */
	public void add(SQLStatement statement) {
		list.add(statement);
		adopt(statement);
	}

	public int size() {
		return list.size();
	}

	public SQLStatement getElementAt(int i) {
		return list.get(i);
	}

	/**
	 * Returns a copy, so a visitor or caller that changes the result leaves the stored commands
	 * untouched.
	 */
	public ArrayList getAllChildren() {
		return new ArrayList<SQLStatement>(list);
	}
}
