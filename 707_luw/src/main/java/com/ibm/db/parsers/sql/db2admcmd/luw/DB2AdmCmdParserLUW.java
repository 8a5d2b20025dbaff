package com.ibm.db.parsers.sql.db2admcmd.luw;

import lpg.runtime.IToken;
import lpg.runtime.PrsStream;
import lpg.runtime.Token;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.AdmCmd;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.Ast;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.Goal;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.SQLStatement;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.SQLStatementList;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt13;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt30;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt34;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt53;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt68;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clp_stmt69;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.clpid;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.collist;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.colrest;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_into_pred;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_pred2;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.load_rest;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.restore_into;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.restore_options;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.table_col_list;
import com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast.tcolstrg_pred0;

/**
 * The parser of DB2 LUW command line processor commands, for what their readers take from them:
 * the table a LOAD or an IMPORT (with its column list) goes into, the target database of a
 * RESTORE ... INTO, the SELECT of a DECLARE ... CURSOR FOR, of an UNLOAD, MIGRATE or EXPORT
 * (where it starts: getSelectStart) and the control text of a DB2HPU. Any other command is kept
 * whole. Its tokens are read by the DB2 lexer (DB2Lexer.lexer(parser)).
 */
public class DB2AdmCmdParserLUW extends PrsStream {

	private int t;
	private int selectStart;

	/** The tree of the script's commands, or null for an empty script. */
	public Goal parser() {
		int eof = getSize() - 1;
		t = 1;
		selectStart = -1;
		if (eof < 1) {
			return null;
		}
		SQLStatementList list = new SQLStatementList(getIToken(1), getIToken(1));
		while (true) {
			while (t < eof && getKind(t) == DB2Lexer.TK_TERMINATOR) {
				t++;
			}
			if (t >= eof) {
				break;
			}
			int s = t;
			int e = s;
			while (e < eof && getKind(e) != DB2Lexer.TK_TERMINATOR) {
				e++;
			}
			selectStart = -1;
			Ast command = command(s, e - 1);
			list.add(new SQLStatement(getIToken(s), getIToken(e - 1), command));
			t = e;
		}
		return list.size() == 0 ? null : new Goal(getIToken(1), getIToken(t - 1), list);
	}

	/** The token number where the SELECT (or WITH) of the last command read starts, -1 if it has none. */
	public int getSelectStart() {
		return selectStart;
	}

	private Ast command(int s, int e) {
		IToken left = getIToken(s);
		IToken right = getIToken(e);
		if (is(s, "LOAD")) { //$NON-NLS-1$
			int into = find(s, e, "INTO"); //$NON-NLS-1$
			if (into > 0 && into < e && isName(into + 1)) {
				clpid table = name(into + 1, e);
				load_into_pred intoPred = new load_into_pred(getIToken(into), table.getRightIToken(), table);
				load_rest rest = new load_rest(getIToken(into - 1), right, intoPred);
				return new clp_stmt34(left, right, new load_pred2(getIToken(s + 1), right, rest));
			}
		}
		else if (is(s, "IMPORT")) { //$NON-NLS-1$
			int into = find(s, e, "INTO"); //$NON-NLS-1$
			if (into > 0 && into < e && isName(into + 1)) {
				clpid table = name(into + 1, e);
				int c = tokenOf(table.getRightIToken()) + 1;
				collist columns = null;
				if (c <= e && isOp(c, "(")) { //$NON-NLS-1$
					columns = columns(c + 1, e);
				}
				table_col_list rest = new table_col_list(getIToken(into + 1), columns != null ? columns.getRightIToken() : table.getRightIToken(), table, columns);
				return new clp_stmt30(left, right, new tcolstrg_pred0(getIToken(into), right, rest));
			}
		}
		else if (is(s, "RESTORE")) { //$NON-NLS-1$
			int into = find(s, e, "INTO"); //$NON-NLS-1$
			restore_into target = null;
			if (into > 0 && into < e && isName(into + 1)) {
				clpid alias = new clpid(getIToken(into + 1), getIToken(into + 1));
				target = new restore_into(getIToken(into), getIToken(into + 1), alias);
			}
			return new clp_stmt53(left, right, new restore_options(getIToken(Math.min(s + 1, e)), right, target));
		}
		else if (is(s, "DECLARE")) { //$NON-NLS-1$
			int select = select(s, e);
			if (select > 0) {
				return new clp_stmt69(left, span(select, e));
			}
		}
		else if (is(s, "UNLOAD") || is(s, "MIGRATE")) { //$NON-NLS-1$ //$NON-NLS-2$
			select(s, e);
			return new clp_stmt68(left, right);
		}
		else if (is(s, "EXPORT")) { //$NON-NLS-1$
			select(s, e);
		}
		else if (is(s, "DB2HPU") && s < e) { //$NON-NLS-1$
			return new clp_stmt13(left, span(s + 1, e));
		}
		return new AdmCmd(left, right);
	}

	/** The column names of a list opened before token c, up to its closing parenthesis. */
	private collist columns(int c, int e) {
		if (!isName(c)) {
			return null;
		}
		clpid first = name(c, e);
		int n = tokenOf(first.getRightIToken()) + 1;
		colrest rest = null;
		if (n <= e && isOp(n, ",")) { //$NON-NLS-1$
			rest = rest(n + 1, e);
		}
		return new collist(getIToken(c), rest != null ? rest.getRightIToken() : first.getRightIToken(), first, rest);
	}

	private colrest rest(int c, int e) {
		if (!isName(c)) {
			return null;
		}
		clpid name = name(c, e);
		int n = tokenOf(name.getRightIToken()) + 1;
		colrest more = null;
		if (n <= e && isOp(n, ",")) { //$NON-NLS-1$
			more = rest(n + 1, e);
		}
		return new colrest(getIToken(c), more != null ? more.getRightIToken() : name.getRightIToken(), name, more);
	}

	/** A one or two part name starting at token i. */
	private clpid name(int i, int e) {
		int last = i;
		if (i + 2 <= e && isOp(i + 1, ".") && isName(i + 2)) { //$NON-NLS-1$
			last = i + 2;
		}
		return new clpid(getIToken(i), getIToken(last));
	}

	/** Where the command's SELECT (or WITH) starts, remembered for getSelectStart; -1 if none. */
	private int select(int s, int e) {
		for (int i = s + 1; i <= e; i++) {
			if (is(i, "SELECT") || is(i, "WITH")) { //$NON-NLS-1$ //$NON-NLS-2$
				selectStart = i;
				return i;
			}
		}
		return -1;
	}

	/** One token over the text of tokens a to b (so its text is all of theirs). */
	private IToken span(int a, int b) {
		Token token = new Token(this, getStartOffset(a), getEndOffset(b), getKind(a));
		token.setTokenIndex(b);
		return token;
	}

	private int tokenOf(IToken token) {
		return token.getTokenIndex();
	}

	private int find(int s, int e, String keyword) {
		for (int i = s + 1; i <= e; i++) {
			if (is(i, keyword)) {
				return i;
			}
		}
		return -1;
	}

	private boolean is(int i, String keyword) {
		return i > 0 && i < getSize() && getKind(i) == DB2Lexer.TK_IDENTIFIER && getTokenText(i).equalsIgnoreCase(keyword);
	}

	private boolean isOp(int i, String op) {
		return i > 0 && i < getSize() && getKind(i) == DB2Lexer.TK_OPERATOR && getTokenText(i).equals(op);
	}

	private boolean isName(int i) {
		return i > 0 && i < getSize() && (getKind(i) == DB2Lexer.TK_IDENTIFIER || getKind(i) == DB2Lexer.TK_DELIMITED_IDENTIFIER);
	}
}
