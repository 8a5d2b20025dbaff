package com.ibm.db.parsers.sql.db2.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lpg.runtime.PrsStream;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

/**
 * Reduces the SQL routines (CREATE PROCEDURE or FUNCTION with an SQL body) of a DB2 script for the
 * parse controller's action handler, in the order a bottom-up parser reduces the grammar's rules:
 * the routine's name (an IDENTIFIER, then ROUTINE_NAME), each parameter (its name, its type, then
 * PARAMETER), and in the body: each statement as a PROCEDURE_STATEMENT at its first token, compound statements (BEGIN ... END), local variables (names, type,
 * LOCAL_VARIABLES), FOR loops (the loop name, FOR_BEGIN, the cursor's query, FOR_END), LOOP, WHILE
 * and REPEAT blocks, and each query statement (SELECT, VALUES, INSERT, UPDATE, DELETE, MERGE, a
 * cursor's query) from STATEMENT_START (or CURSOR_QUERY, whose query follows the next FOR) to
 * STATEMENT_END at its end, its INTO targets marked by INTO_START and INTO_END. A type is TYPE
 * (its name) and LENGTH (the number in parentheses), or TYPE_WITH_SCALE over its six tokens
 * (DECIMAL ( 9 , 2 )). The action numbers are those of the DB2 grammar's rules.
 */
public class DB2RoutineReducer {

	public static final int PROCEDURE_STATEMENT = 2152;
	public static final int IDENTIFIER = 2324;
	public static final int ROUTINE_NAME = 2120;
	public static final int TYPE = 692;
	public static final int TYPE_WITH_SCALE = 1449;
	public static final int LENGTH = 1810;
	public static final int PARAMETER = 2068;
	public static final int LOCAL_VARIABLES = 2266;
	public static final int COMPOUND_BEGIN = 2151;
	public static final int COMPOUND_END = 2157;
	public static final int STATEMENT_START = 2160;
	public static final int CURSOR_QUERY = 1087;
	public static final int FOR_CURSOR_QUERY = 1081;
	public static final int STATEMENT_END = 2175;
	public static final int INTO_START = 2210;
	public static final int INTO_END = 2211;
	public static final int FOR_BEGIN = 2199;
	public static final int FOR_END = 2198;
	public static final int LOOP_BEGIN = 2220;
	public static final int LOOP_END = 2219;
	public static final int REPEAT_BEGIN = 2237;
	public static final int REPEAT_END = 2236;

	private final DB2ParseController controller;
	private final PrsStream stream;
	private int t;
	/** The blocks open in the body: what each one's END closes. */
	private final List<String> open = new ArrayList<String>();

	public DB2RoutineReducer(DB2ParseController controller, PrsStream stream) {
		this.controller = controller;
		this.stream = stream;
	}

	/** Reduces every SQL routine of the script. */
	public void reduce() {
		int last = stream.getSize() - 2;
		for (int s = 1; s <= last; s++) {
			boolean statementStart = s == 1 || stream.getKind(s - 1) == DB2Lexer.TK_TERMINATOR;
			if (!statementStart || !is(s, "CREATE")) { //$NON-NLS-1$
				continue;
			}
			int k = is(s + 1, "OR") && is(s + 2, "REPLACE") ? s + 3 : s + 1; //$NON-NLS-1$ //$NON-NLS-2$
			if (is(k, "PROCEDURE") || is(k, "FUNCTION")) { //$NON-NLS-1$ //$NON-NLS-2$
				t = k + 1;
				routine();
				s = Math.max(s, t - 1);
			}
		}
	}

	private void routine() {
		if (!isName(t)) {
			return;
		}
		// the name's last part
		while (isOp(t + 1, ".") && isName(t + 2)) { //$NON-NLS-1$
			t += 2;
		}
		controller.reduce(IDENTIFIER, t);
		controller.reduce(ROUTINE_NAME, t);
		t++;
		if (isOp(t, "(")) { //$NON-NLS-1$
			int close = closing(t);
			int p = t + 1;
			while (p < close) {
				int end = p;
				int depth = 0;
				while (end < close && !(depth == 0 && isOp(end, ","))) { //$NON-NLS-1$
					depth += isOp(end, "(") ? 1 : isOp(end, ")") ? -1 : 0; //$NON-NLS-1$ //$NON-NLS-2$
					end++;
				}
				parameter(p, end);
				p = end + 1;
			}
			t = close + 1;
		}
		// the options, to the body
		while (t < stream.getSize() - 1 && kind(t) != DB2Lexer.TK_TERMINATOR && !isBodyStart(t)) {
			t++;
		}
		if (isBodyStart(t)) {
			body();
		}
	}

	/** [IN | OUT | INOUT] name type ... */
	private void parameter(int p, int end) {
		if (is(p, "IN") || is(p, "OUT") || is(p, "INOUT")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (p + 1 < end && isName(p + 1) && p + 2 < end) {
				p++;
			}
		}
		if (!isName(p) || p + 1 >= end) {
			return;
		}
		controller.reduce(IDENTIFIER, p);
		type(p + 1);
		controller.reduce(PARAMETER, p);
	}

	/** A data type's reduction from its first token; gives the token after it. */
	private int type(int i) {
		if (isOp(i + 1, "(") && isOp(i + 3, ",") && isOp(i + 5, ")")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			controller.reduce(TYPE_WITH_SCALE, i, i + 1, i + 2, i + 3, i + 4, i + 5);
			return i + 6;
		}
		controller.reduce(TYPE, i);
		if (isOp(i + 1, "(") && isOp(i + 3, ")")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(LENGTH, i + 2);
			return i + 4;
		}
		return i + 1;
	}

	/** The body: its statements and blocks to the END of its first compound statement (or its one statement). */
	private void body() {
		open.clear();
		int eof = stream.getSize() - 1;
		boolean start = true;
		while (t < eof) {
			if (isStatementEnd(t)) {
				if (open.isEmpty() || kind(t) == DB2Lexer.TK_TERMINATOR) {
					return;
				}
				t++;
				start = true;
				continue;
			}
			if (isName(t) && isOp(t + 1, ":") && start) { //$NON-NLS-1$
				t += 2; // a label
				continue;
			}
			if (is(t, "END")) { //$NON-NLS-1$
				end();
				if (open.isEmpty()) {
					return;
				}
				start = false;
				continue;
			}
			if (!start) {
				if (is(t, "CASE")) { //$NON-NLS-1$
					open.add("CASE EXPRESSION"); // an expression's CASE ... END //$NON-NLS-1$
				}
				start = (is(t, "THEN") || is(t, "ELSE") || is(t, "DO")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						&& (open.isEmpty() || !open.get(open.size() - 1).equals("CASE EXPRESSION")); //$NON-NLS-1$
				t++;
				continue;
			}
			statement();
			start = is(t - 1, "THEN") || is(t - 1, "ELSE") || is(t - 1, "DO") || is(t - 1, "BEGIN") || is(t - 1, "ATOMIC") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					|| is(t - 1, "LOOP") || is(t - 1, "REPEAT"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** One statement from its first token: a block's start, a declaration, a query, or any other (left at its first token). */
	private void statement() {
		controller.reduce(PROCEDURE_STATEMENT, t);
		if (is(t, "BEGIN")) { //$NON-NLS-1$
			controller.reduce(COMPOUND_BEGIN, t);
			open.add("BEGIN"); //$NON-NLS-1$
			t++;
			if (is(t, "NOT") && is(t + 1, "ATOMIC")) { //$NON-NLS-1$ //$NON-NLS-2$
				t += 2;
			}
			else if (is(t, "ATOMIC")) { //$NON-NLS-1$
				t++;
			}
			return;
		}
		if (is(t, "DECLARE")) { //$NON-NLS-1$
			declare();
			return;
		}
		if (is(t, "FOR")) { //$NON-NLS-1$
			forLoop();
			return;
		}
		if (is(t, "LOOP") || is(t, "WHILE")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(LOOP_BEGIN, t);
			open.add(stream.getTokenText(t).toUpperCase(Locale.ROOT));
			t++;
			return;
		}
		if (is(t, "REPEAT")) { //$NON-NLS-1$
			controller.reduce(REPEAT_BEGIN, t);
			open.add("REPEAT"); //$NON-NLS-1$
			t++;
			return;
		}
		if (is(t, "IF") || is(t, "CASE")) { //$NON-NLS-1$ //$NON-NLS-2$
			open.add(stream.getTokenText(t).toUpperCase(Locale.ROOT));
			t++;
			return;
		}
		if (isQuery(t)) {
			int s = t;
			controller.reduce(STATEMENT_START, s);
			toStatementEnd(true);
			controller.reduce(STATEMENT_END, t);
			return;
		}
		t++;
	}

	private static final String[] QUERIES = { "SELECT", "VALUES", "WITH", "INSERT", "UPDATE", "DELETE", "MERGE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	private boolean isQuery(int i) {
		for (String q : QUERIES) {
			if (is(i, q)) {
				return true;
			}
		}
		return false;
	}

	/** To the terminator ending the statement (or DO for a FOR loop's query), its INTO targets reduced on the way. */
	private void toStatementEnd(boolean into) {
		int depth = 0;
		while (t < stream.getSize() - 1 && !(depth == 0 && (isStatementEnd(t) || is(t, "DO")))) { //$NON-NLS-1$
			if (isOp(t, "(")) { //$NON-NLS-1$
				depth++;
			}
			else if (isOp(t, ")")) { //$NON-NLS-1$
				depth--;
			}
			else if (into && depth == 0 && is(t, "INTO") && !is(t - 1, "INSERT") && !is(t - 1, "MERGE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				int s = t++;
				while (t < stream.getSize() - 1 && (isName(t) || isOp(t, ",") || isOp(t, ".") || isOp(t, ":"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					if (is(t, "FROM")) { //$NON-NLS-1$
						break;
					}
					t++;
				}
				controller.reduce(INTO_START, s);
				controller.reduce(INTO_END, t - 1);
				continue;
			}
			t++;
		}
	}

	/** DECLARE names type [DEFAULT ...]; or DECLARE name CURSOR [WITH ...] FOR query; (conditions and handlers left as they are). */
	private void declare() {
		int s = t++;
		if (isName(t) && (is(t + 1, "CURSOR") || is(t + 1, "SCROLL") || is(t + 1, "INSENSITIVE") || is(t + 1, "ASENSITIVE") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				|| is(t + 1, "SENSITIVE"))) { //$NON-NLS-1$
			controller.reduce(CURSOR_QUERY, s);
			toStatementEnd(false);
			controller.reduce(STATEMENT_END, t);
			return;
		}
		int first = t;
		while (isName(t) && isOp(t + 1, ",")) { //$NON-NLS-1$
			t += 2;
		}
		if (!isName(t) || !isName(t + 1) || is(t + 1, "CONDITION") || is(t, "EXIT") || is(t, "CONTINUE") || is(t, "UNDO")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			if (is(t + 1, "HANDLER")) { //$NON-NLS-1$
				int i = t;
				while (i < stream.getSize() - 1 && !isStatementEnd(i) && !is(i, "BEGIN")) { //$NON-NLS-1$
					i++;
				}
				if (is(i, "BEGIN")) { //$NON-NLS-1$
					t = i;
					statement(); // a handler's compound action
				}
			}
			return; // a condition or a handler: its statement is read as any other
		}
		for (int i = first; i <= t; i += 2) {
			controller.reduce(IDENTIFIER, i);
		}
		t = type(t + 1);
		controller.reduce(LOCAL_VARIABLES, s);
	}

	/** FOR name AS [cursor CURSOR FOR] query DO ... END FOR */
	private void forLoop() {
		int f = t;
		if (!isName(t + 1) || !is(t + 2, "AS")) { //$NON-NLS-1$
			t++;
			return;
		}
		controller.reduce(IDENTIFIER, t + 1);
		controller.reduce(FOR_BEGIN, f);
		open.add("FOR"); //$NON-NLS-1$
		int as = t + 2;
		t = as + 1;
		if (isName(t) && is(t + 1, "CURSOR")) { //$NON-NLS-1$
			controller.reduce(FOR_CURSOR_QUERY, as);
			while (t < stream.getSize() - 1 && !is(t, "FOR")) { //$NON-NLS-1$
				t++;
			}
			t++;
		}
		else {
			controller.reduce(STATEMENT_START, t);
		}
		toStatementEnd(false);
		controller.reduce(STATEMENT_END, t);
		if (is(t, "DO")) { //$NON-NLS-1$
			t++;
		}
	}

	/** END [IF | WHILE | LOOP | REPEAT | FOR | CASE] [label]: closes the last open block. */
	private void end() {
		int e = t++;
		if (is(t, "IF") || is(t, "WHILE") || is(t, "LOOP") || is(t, "REPEAT") || is(t, "FOR") || is(t, "CASE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			t++;
		}
		if (open.isEmpty()) {
			return;
		}
		String block = open.remove(open.size() - 1);
		if (block.equals("BEGIN")) { //$NON-NLS-1$
			controller.reduce(COMPOUND_END, e);
		}
		else if (block.equals("FOR")) { //$NON-NLS-1$
			controller.reduce(FOR_END, e);
		}
		else if (block.equals("LOOP") || block.equals("WHILE")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(LOOP_END, e);
		}
		else if (block.equals("REPEAT")) { //$NON-NLS-1$
			controller.reduce(REPEAT_END, e);
		}
		if (isName(t) && kind(t) == DB2Lexer.TK_IDENTIFIER && !isQuery(t) && !is(t, "END") && !is(t, "ELSE") //$NON-NLS-1$ //$NON-NLS-2$
				&& !is(t, "ELSEIF") && !is(t, "WHEN") && !is(t, "UNTIL") && isStatementEnd(t + 1)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			t++; // the label after END LOOP, END FOR ...
		}
	}

	/** The end of a statement of the body: a semicolon (the script's terminator being another) or the terminator. */
	private boolean isStatementEnd(int i) {
		return kind(i) == DB2Lexer.TK_TERMINATOR || isOp(i, ";"); //$NON-NLS-1$
	}

	private boolean isBodyStart(int i) {
		return is(i, "BEGIN") || (isName(i) && isOp(i + 1, ":") && is(i + 2, "BEGIN")) || is(i, "RETURN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private int closing(int open) {
		int depth = 0;
		for (int i = open; i < stream.getSize() - 1; i++) {
			if (isOp(i, "(")) { //$NON-NLS-1$
				depth++;
			}
			else if (isOp(i, ")") && --depth == 0) { //$NON-NLS-1$
				return i;
			}
		}
		return stream.getSize() - 2;
	}

	private int kind(int i) {
		return i > 0 && i < stream.getSize() ? stream.getKind(i) : DB2Lexer.TK_EOF;
	}

	private boolean isName(int i) {
		return kind(i) == DB2Lexer.TK_IDENTIFIER || kind(i) == DB2Lexer.TK_DELIMITED_IDENTIFIER;
	}

	private boolean isOp(int i, String op) {
		return kind(i) == DB2Lexer.TK_OPERATOR && stream.getTokenText(i).equals(op);
	}

	private boolean is(int i, String keyword) {
		return kind(i) == DB2Lexer.TK_IDENTIFIER && stream.getTokenText(i).equalsIgnoreCase(keyword);
	}
}
