package com.ibm.db.parsers.sql.db2.zos.parser;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.PrsStream;

import com.ibm.db.parsers.sql.db2.common.DB2ParseController;
import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

/**
 * Reduces the header of each CREATE TRIGGER statement of a DB2 for z/OS script for the parse
 * controller's action handler, in the order a bottom-up parser reduces the rules of the grammar:
 * CREATE, each name part (IDENTIFIER) and the one or two part trigger name, the trigger time and
 * its clause, the triggering event, the subject table's name parts and the table name, each
 * transition (its AS name, then OLD, NEW, OLD TABLE or NEW TABLE) in the REFERENCING list and the
 * list's end, the granularity (FOR EACH ROW or STATEMENT), MODE DB2SQL or none, WHEN, and the first
 * token of the triggered action.
 */
public class DB2ZOSTriggerReducer {

	public static final int CREATE = 1540;
	public static final int IDENTIFIER = 1978;
	public static final int TRIGGER_NAME = 3004;
	public static final int TRIGGER_NAME_QUALIFIED = 3005;
	public static final int AFTER = 2963;
	public static final int BEFORE = 2964;
	public static final int INSTEAD_OF = 2965;
	public static final int TRIGGER_TIME = 3006;
	public static final int TRIGGER_TIME_NO_CASCADE = 3007;
	public static final int EVENT_INSERT = 3000;
	public static final int EVENT_DELETE = 3001;
	public static final int EVENT_UPDATE = 3002;
	public static final int EVENT_UPDATE_OF = 3003;
	public static final int TABLE_NAME = 2313;
	public static final int TRANSITION_AS = 1267;
	public static final int TRANSITION_OLD = 3343;
	public static final int TRANSITION_NEW = 3344;
	public static final int TRANSITION_OLD_TABLE = 3345;
	public static final int TRANSITION_NEW_TABLE = 3346;
	public static final int TRANSITION_LIST_FIRST = 2986;
	public static final int TRANSITION_LIST_NEXT = 2987;
	public static final int REFERENCING = 2315;
	public static final int FOR_EACH_ROW = 3008;
	public static final int FOR_EACH_STATEMENT = 3009;
	public static final int MODE_DB2SQL = 3334;
	public static final int NO_MODE = 3335;
	public static final int WHEN = 2316;
	public static final int TRIGGERED_ACTION = 3341;

	private final DB2ParseController controller;
	private final PrsStream stream;
	private int t;

	public DB2ZOSTriggerReducer(DB2ParseController controller, PrsStream stream) {
		this.controller = controller;
		this.stream = stream;
	}

	/** Reduces the header of every CREATE TRIGGER of the script. */
	public void reduce() {
		int last = stream.getSize() - 2;
		for (int s = 1; s <= last; s++) {
			boolean statementStart = s == 1 || stream.getKind(s - 1) == DB2Lexer.TK_TERMINATOR;
			if (statementStart && is(s, "CREATE") && (is(s + 1, "TRIGGER") //$NON-NLS-1$ //$NON-NLS-2$
					|| (is(s + 1, "OR") && is(s + 2, "REPLACE") && is(s + 3, "TRIGGER")))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				t = s;
				trigger();
			}
		}
	}

	private void trigger() {
		controller.reduce(CREATE, t);
		t = is(t + 1, "OR") ? t + 4 : t + 2; //$NON-NLS-1$
		List<Integer> name = name();
		if (name.isEmpty()) {
			return;
		}
		controller.reduce(name.size() > 1 ? TRIGGER_NAME_QUALIFIED : TRIGGER_NAME, name.get(0));
		int timeStart = t;
		if (is(t, "NO") && is(t + 1, "CASCADE") && is(t + 2, "BEFORE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			controller.reduce(BEFORE, t + 2);
			controller.reduce(TRIGGER_TIME_NO_CASCADE, timeStart);
			t += 3;
		}
		else if (is(t, "BEFORE") || is(t, "AFTER")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(is(t, "BEFORE") ? BEFORE : AFTER, t); //$NON-NLS-1$
			controller.reduce(TRIGGER_TIME, timeStart);
			t++;
		}
		else if (is(t, "INSTEAD") && is(t + 1, "OF")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(INSTEAD_OF, t);
			controller.reduce(TRIGGER_TIME, timeStart);
			t += 2;
		}
		else {
			return;
		}
		if (is(t, "INSERT")) { //$NON-NLS-1$
			controller.reduce(EVENT_INSERT, t++);
		}
		else if (is(t, "DELETE")) { //$NON-NLS-1$
			controller.reduce(EVENT_DELETE, t++);
		}
		else if (is(t, "UPDATE")) { //$NON-NLS-1$
			int u = t++;
			if (is(t, "OF")) { //$NON-NLS-1$
				while (t < stream.getSize() - 1 && !is(t, "ON")) { //$NON-NLS-1$
					t++;
				}
				controller.reduce(EVENT_UPDATE_OF, u);
			}
			else {
				controller.reduce(EVENT_UPDATE, u);
			}
		}
		else {
			return;
		}
		if (!is(t, "ON")) { //$NON-NLS-1$
			return;
		}
		t++;
		int table = t;
		if (name().isEmpty()) {
			return;
		}
		controller.reduce(TABLE_NAME, table);
		if (is(t, "REFERENCING")) { //$NON-NLS-1$
			int referencing = t++;
			boolean first = true;
			while (isTransition()) {
				transition();
				controller.reduce(first ? TRANSITION_LIST_FIRST : TRANSITION_LIST_NEXT, referencing);
				first = false;
			}
			controller.reduce(REFERENCING, referencing);
		}
		else {
			controller.reduce(REFERENCING, t);
		}
		if (is(t, "FOR") && is(t + 1, "EACH")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(is(t + 2, "ROW") ? FOR_EACH_ROW : FOR_EACH_STATEMENT, t); //$NON-NLS-1$
			t += 3;
		}
		if (is(t, "MODE") && is(t + 1, "DB2SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			controller.reduce(MODE_DB2SQL, t);
			t += 2;
		}
		else {
			controller.reduce(NO_MODE, t);
		}
		if (is(t, "WHEN")) { //$NON-NLS-1$
			int when = t++;
			t = closingParen(t) + 1;
			controller.reduce(WHEN, when);
		}
		if (t < stream.getSize() - 1) {
			controller.reduce(TRIGGERED_ACTION, t);
		}
	}

	private boolean isTransition() {
		return is(t, "OLD") || is(t, "NEW") || is(t, "OLD_TABLE") || is(t, "NEW_TABLE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** OLD [ROW] [AS] n, NEW [ROW] [AS] n, OLD TABLE|OLD_TABLE [AS] n, NEW TABLE|NEW_TABLE [AS] n. */
	private void transition() {
		int start = t;
		boolean old = is(t, "OLD") || is(t, "OLD_TABLE"); //$NON-NLS-1$ //$NON-NLS-2$
		boolean table = is(t, "OLD_TABLE") || is(t, "NEW_TABLE"); //$NON-NLS-1$ //$NON-NLS-2$
		t++;
		if (is(t, "TABLE")) { //$NON-NLS-1$
			table = true;
			t++;
		}
		else if (is(t, "ROW")) { //$NON-NLS-1$
			t++;
		}
		if (is(t, "AS")) { //$NON-NLS-1$
			t++;
		}
		controller.reduce(IDENTIFIER, t);
		controller.reduce(TRANSITION_AS, t);
		t++;
		controller.reduce(table ? (old ? TRANSITION_OLD_TABLE : TRANSITION_NEW_TABLE)
				: (old ? TRANSITION_OLD : TRANSITION_NEW), start);
	}

	/** A name of one to three parts, each reduced as an identifier; empty when there is none. */
	private List<Integer> name() {
		List<Integer> parts = new ArrayList<Integer>();
		while (isName(t)) {
			controller.reduce(IDENTIFIER, t);
			parts.add(Integer.valueOf(t++));
			if (!(stream.getKind(t) == DB2Lexer.TK_OPERATOR && ".".equals(stream.getTokenText(t)))) { //$NON-NLS-1$
				break;
			}
			t++;
		}
		return parts;
	}

	private int closingParen(int open) {
		int depth = 0;
		for (int i = open; i < stream.getSize() - 1; i++) {
			String text = stream.getTokenText(i);
			if (stream.getKind(i) == DB2Lexer.TK_OPERATOR && "(".equals(text)) { //$NON-NLS-1$
				depth++;
			}
			else if (stream.getKind(i) == DB2Lexer.TK_OPERATOR && ")".equals(text) && --depth == 0) { //$NON-NLS-1$
				return i;
			}
		}
		return stream.getSize() - 2;
	}

	private boolean isName(int i) {
		int kind = i < stream.getSize() ? stream.getKind(i) : DB2Lexer.TK_EOF;
		return kind == DB2Lexer.TK_IDENTIFIER || kind == DB2Lexer.TK_DELIMITED_IDENTIFIER;
	}

	private boolean is(int i, String keyword) {
		return i > 0 && i < stream.getSize() - 1 && stream.getKind(i) == DB2Lexer.TK_IDENTIFIER
				&& stream.getTokenText(i).equalsIgnoreCase(keyword);
	}
}
