package com.ibm.db.parsers.sql.db2.luw;

import lpg.runtime.IToken;
import lpg.runtime.ParseErrorCodes;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

/**
 * The DB2 for Linux, UNIX and Windows parser: reads the tokens its lexer put in it
 * (DB2Lexer.lexer(parser)) into the syntax tree of DB2ParserLUWAst, for what the tree's users read
 * of a statement: the object a DDL statement creates, alters, drops or renames (CREATE TABLE, VIEW,
 * INDEX, ALIAS or SYNONYM, TRIGGER, FUNCTION, PROCEDURE, TYPE (distinct or structured); ALTER TABLE,
 * VIEW; DROP TABLE, VIEW, TRIGGER, TYPE, ALIAS, INDEX, FUNCTION, PROCEDURE, SPECIFIC ...; RENAME
 * [TABLE]) by its one or two part name, and the tables a query's FROM list names. Any other
 * statement is kept whole. Syntax errors (a name missing where one is expected) go to the message
 * handler of the stream (the lexer's).
 */
public class DB2ParserLUW extends DB2ParserLUWAst {

	private final DB2Lexer lexer;
	private int t;
	private int errors;

	public DB2ParserLUW(DB2Lexer lexer) {
		this.lexer = lexer;
	}

	public DB2Lexer getLexer() {
		return lexer;
	}

	/** The tree of the script, or null when the script holds a syntax error. */
	public Object parser() {
		return parser(0);
	}

	/** The tree of the script; with error repair (a negative count) the statements in error are kept as far as they read. */
	public Object parser(int errorRepairCount) {
		t = 1;
		errors = 0;
		int eof = getSize() - 1;
		if (eof < 1) {
			return null;
		}
		SQLStatementList list = new SQLStatementList(getIToken(1), getIToken(1));
		while (true) {
			while (t < eof && kind(t) == DB2Lexer.TK_TERMINATOR) {
				t++;
			}
			if (t >= eof) {
				break;
			}
			int s = t;
			I_SQL_procedure_statement statement = statement();
			skipToTerminator();
			list.add(new SQLStatement(getIToken(s), getIToken(Math.max(s, t - 1)), statement));
		}
		if (list.size() == 0 || (errors > 0 && errorRepairCount >= 0)) {
			return null;
		}
		return new Goal(getIToken(1), list.getRightIToken(), list);
	}

	private I_SQL_procedure_statement statement() {
		int s = t;
		if (is(t, "CREATE")) { //$NON-NLS-1$
			t++;
			if (is(t, "OR") && is(t + 1, "REPLACE")) { //$NON-NLS-1$ //$NON-NLS-2$
				t += 2;
			}
			while (is(t, "UNIQUE") || is(t, "PUBLIC") || is(t, "NO") && is(t + 1, "CASCADE") || is(t, "CASCADE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				t++;
			}
			if (is(t, "TABLE")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _table_definition1(tok(s), last(), name);
			}
			if (is(t, "VIEW")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _view_definition1(tok(s), last(), name);
			}
			if (is(t, "ALIAS") || is(t, "SYNONYM")) { //$NON-NLS-1$ //$NON-NLS-2$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _create_alias_or_synonym_statement(tok(s), last(), name);
			}
			if (is(t, "TRIGGER")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _trigger_definition(tok(s), last(), name);
			}
			if (is(t, "INDEX")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _create_index_statement(tok(s), last(), name);
			}
			if (is(t, "FUNCTION") || is(t, "PROCEDURE")) { //$NON-NLS-1$ //$NON-NLS-2$
				boolean function = is(t, "FUNCTION"); //$NON-NLS-1$
				int r = t++;
				I_name name = name();
				if (name == null) {
					return other(s);
				}
				I_schema_routine routine = function
						? new _schema_function(tok(r), last(), new SQLInvokedFunction(tok(r), last(), name))
						: new _schema_procedure(tok(r), last(), new SQLInvokedProcedure(tok(r), last(), name));
				return new SQLRoutine(tok(s), last(), routine);
			}
			if (is(t, "TYPE") || is(t, "DISTINCT") && is(t + 1, "TYPE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				boolean distinct = is(t, "DISTINCT"); //$NON-NLS-1$
				t += distinct ? 2 : 1;
				int n = t;
				I_name name = name();
				if (name == null) {
					return other(s);
				}
				// AS a source type is a distinct type; AS ( attributes ) or UNDER a structured one
				if (!distinct && (is(t, "UNDER") || is(t, "AS") && isOp(t + 1, "("))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					return new _create_struct_type_statement(tok(s), last(), new _create_struct_type(tok(n), last(), name));
				}
				return new _create_distinct_type_statement(tok(s), last(), name);
			}
			return other(s);
		}
		if (is(t, "DROP")) { //$NON-NLS-1$
			t++;
			int o = t;
			if (is(t, "TABLE")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _drop_table_statement(tok(s), last(), name);
			}
			if (is(t, "VIEW")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _drop_view_statement(tok(s), last(), name);
			}
			if (is(t, "TRIGGER")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				return name == null ? other(s) : new _drop_trigger_statement(tok(s), last(), name);
			}
			if (is(t, "TYPE") || is(t, "DISTINCT") && is(t + 1, "TYPE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				t += is(t, "DISTINCT") ? 2 : 1; //$NON-NLS-1$
				I_name name = name();
				return name == null ? other(s) : new _drop_type_statement(tok(s), last(), name);
			}
			I_object_dropped dropped = null;
			if (is(t, "ALIAS") || is(t, "PUBLIC") && is(t + 1, "ALIAS") || is(t, "SYNONYM")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				t += is(t, "PUBLIC") ? 2 : 1; //$NON-NLS-1$
				I_name name = name();
				dropped = name == null ? null : new DropAlias(tok(o), last(), name);
			}
			else if (is(t, "INDEX")) { //$NON-NLS-1$
				t++;
				I_name name = name();
				dropped = name == null ? null : new DropIndex(tok(o), last(), name);
			}
			else if (is(t, "SPECIFIC") || is(t, "FUNCTION") || is(t, "PROCEDURE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (is(t, "SPECIFIC")) { //$NON-NLS-1$
					t++;
				}
				if (is(t, "FUNCTION") || is(t, "PROCEDURE") || is(t, "METHOD")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					t++;
				}
				int d = t;
				I_name name = name();
				if (name != null) {
					SpecificRoutineDesignator designator = new SpecificRoutineDesignator(tok(d), last(), name);
					dropped = new DropSpecificRoutineDesignator(tok(o), last(), designator);
				}
			}
			return dropped == null ? other(s) : new _drop_statement(tok(s), last(), dropped);
		}
		if (is(t, "ALTER") && (is(t + 1, "TABLE") || is(t + 1, "VIEW"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			boolean table = is(t + 1, "TABLE"); //$NON-NLS-1$
			t += 2;
			I_name name = name();
			if (name == null) {
				return other(s);
			}
			return table ? new _alter_table_stmt(tok(s), last(), new _alter_table(tok(s), last(), name))
					: new _alter_view_stmt(tok(s), last(), new _alter_view(tok(s), last(), name));
		}
		if (is(t, "RENAME")) { //$NON-NLS-1$
			t++;
			if ((is(t, "INDEX") || is(t, "TABLESPACE")) && !is(t + 1, "TO")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return other(s);
			}
			if (is(t, "TABLE")) { //$NON-NLS-1$
				t++;
			}
			int src = t;
			I_name source = name();
			if (source == null || !is(t, "TO")) { //$NON-NLS-1$
				error(t, "a table name and TO expected"); //$NON-NLS-1$
				return other(s);
			}
			_rename_source_object0 sourceObject = new _rename_source_object0(tok(src), last(), source);
			t++;
			I_name target = name();
			if (target == null) {
				error(t, "the new name expected"); //$NON-NLS-1$
				return other(s);
			}
			return new _rename_stmt(tok(s), last(), sourceObject, target);
		}
		if (is(t, "SELECT") || is(t, "WITH") || isOp(t, "(")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return cursorSpecification();
		}
		return other(s);
	}

	/** A query: the tables its (first, outer) FROM list names, each a table factor of the right-nested reference list. */
	private _cursor_specification cursorSpecification() {
		int s = t;
		int depth = 0;
		int from = -1;
		int select = -1;
		for (int i = t; i < getSize() - 1 && kind(i) != DB2Lexer.TK_TERMINATOR; i++) {
			if (isOp(i, "(")) { //$NON-NLS-1$
				depth++;
			}
			else if (isOp(i, ")")) { //$NON-NLS-1$
				depth--;
			}
			else if (depth == 0 && select < 0 && is(i, "SELECT")) { //$NON-NLS-1$
				select = i;
			}
			else if (depth == 0 && select >= 0 && is(i, "FROM")) { //$NON-NLS-1$
				from = i;
				break;
			}
		}
		skipToTerminator();
		IToken right = last();
		_table_expression tableExpression = null;
		if (from > 0) {
			int save = t;
			t = from + 1;
			I_table_reference_list references = tableReferences();
			tableExpression = new _table_expression(tok(from), last(), new _from_clause(tok(from), last(), references));
			t = save;
		}
		IToken left = tok(select > 0 ? select : s);
		_query_specification specification = new _query_specification(left, right, tableExpression);
		QueryPrimary primary = new QueryPrimary(left, right, specification);
		QueryTerm term = new QueryTerm(left, right, primary);
		QueryExpressionBody body = new QueryExpressionBody(left, right, term);
		return new _cursor_specification(tok(s), right, new _query_expression(tok(s), right, body));
	}

	/** table [AS] [correlation], ...: right-nested, the last reference a table factor by itself. */
	private I_table_reference_list tableReferences() {
		int s = t;
		_table_factor factor = tableFactor();
		if (factor == null) {
			return null;
		}
		if (isOp(t, ",")) { //$NON-NLS-1$
			t++;
			I_table_reference_list rest = tableReferences();
			if (rest != null) {
				return new _table_reference_list(tok(s), rest.getRightIToken(), factor, rest);
			}
		}
		return factor;
	}

	private _table_factor tableFactor() {
		int s = t;
		if (!isName(t)) {
			return null; // a nested table expression, a table function ...: not a table by its name
		}
		I_name name = name();
		if (name == null) {
			return null;
		}
		TablePrimaryTableOrQueryNameOrOnlySpec primary = new TablePrimaryTableOrQueryNameOrOnlySpec(tok(s), last(), name);
		if (is(t, "AS")) { //$NON-NLS-1$
			t++;
		}
		if (kind(t) == DB2Lexer.TK_IDENTIFIER && !isClauseWord(t) || kind(t) == DB2Lexer.TK_DELIMITED_IDENTIFIER) {
			t++; // the correlation name
		}
		return new _table_factor(tok(s), last(), primary);
	}

	private boolean isClauseWord(int i) {
		String w = getTokenText(i).toUpperCase(java.util.Locale.ROOT);
		return w.equals("WHERE") || w.equals("GROUP") || w.equals("HAVING") || w.equals("ORDER") || w.equals("FETCH") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				|| w.equals("UNION") || w.equals("EXCEPT") || w.equals("INTERSECT") || w.equals("FOR") || w.equals("WITH") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				|| w.equals("JOIN") || w.equals("INNER") || w.equals("LEFT") || w.equals("RIGHT") || w.equals("FULL") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				|| w.equals("CROSS") || w.equals("ON") || w.equals("OPTIMIZE") || w.equals("LIMIT") || w.equals("OFFSET"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/** A one part name, or a two part name as schema qualified name; null (an error) when there is none. */
	private I_name name() {
		if (!isName(t)) {
			error(t, "a name expected"); //$NON-NLS-1$
			return null;
		}
		I_name first = identifier(t++);
		if (!isOp(t, ".") || !isName(t + 1)) { //$NON-NLS-1$
			return first;
		}
		I_name second = identifier(t + 1);
		t += 2;
		I_name name = new _local_or_schema_qualified_name(first.getLeftIToken(), second.getRightIToken(), first, second);
		while (isOp(t, ".") && isName(t + 1)) { //$NON-NLS-1$
			I_name next = identifier(t + 1);
			name = new _identifier_chain(name.getLeftIToken(), next.getRightIToken(), name, next);
			t += 2;
		}
		return name;
	}

	private I_name identifier(int i) {
		IToken tok = getIToken(i);
		return kind(i) == DB2Lexer.TK_DELIMITED_IDENTIFIER ? new DelimitedIdentifier(tok, tok) : new RegularIdentifier(tok, tok);
	}

	/** Any other statement, to its terminator. */
	private _SQL_procedure_statement0 other(int s) {
		skipToTerminator();
		return new _SQL_procedure_statement0(tok(s), getIToken(Math.max(s, t - 1)));
	}

	/** To the terminator that ends the statement (BEGIN ... END blocks read whole). */
	private void skipToTerminator() {
		int depth = 0;
		while (t < getSize() - 1 && !(kind(t) == DB2Lexer.TK_TERMINATOR && depth == 0)) {
			if (is(t, "BEGIN") || is(t, "CASE") && !is(t - 1, "END")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				depth++;
			}
			else if (is(t, "END") && depth > 0 && !is(t + 1, "IF") && !is(t + 1, "WHILE") && !is(t + 1, "LOOP") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					&& !is(t + 1, "REPEAT") && !is(t + 1, "FOR")) { //$NON-NLS-1$ //$NON-NLS-2$
				depth--;
			}
			t++;
		}
	}

	private IToken tok(int i) {
		return getIToken(i);
	}

	private IToken last() {
		return getIToken(Math.max(1, t - 1));
	}

	private int kind(int i) {
		return i >= 0 && i < getSize() ? getKind(i) : DB2Lexer.TK_EOF;
	}

	private boolean is(int i, String keyword) {
		return kind(i) == DB2Lexer.TK_IDENTIFIER && getTokenText(i).equalsIgnoreCase(keyword);
	}

	private boolean isOp(int i, String op) {
		return kind(i) == DB2Lexer.TK_OPERATOR && getTokenText(i).equals(op);
	}

	private boolean isName(int i) {
		return kind(i) == DB2Lexer.TK_IDENTIFIER || kind(i) == DB2Lexer.TK_DELIMITED_IDENTIFIER;
	}

	private void error(int token, String message) {
		errors++;
		int i = Math.min(Math.max(token, 1), getSize() - 1);
		reportError(ParseErrorCodes.ERROR_CODE, i, i, new String[] { message, getTokenText(i) });
	}
}
