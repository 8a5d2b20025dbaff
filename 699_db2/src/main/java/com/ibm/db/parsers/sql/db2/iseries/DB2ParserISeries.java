/*
 * Reads the tokens by hand, top down, one method per construct, all moving one cursor, t, which
 * every method reads from and leaves on the first token it did not take. Each tree node is built
 * from its first and last tokens through getIToken, so a method keeps its start index and builds
 * its node once t has moved past it. Lists (statements, parameters, characteristics, name parts)
 * are built left-recursive: each new node holds the list so far as its first part. Errors only
 * count and report; reading goes on, skipping to the next terminator, and parser(int) decides at
 * the end whether the tree is given back.
 */
package com.ibm.db.parsers.sql.db2.iseries;

import lpg.runtime.IToken;
import lpg.runtime.ParseErrorCodes;

import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;

/**
 * The DB2 for i parser: reads the tokens its lexer put in it (DB2Lexer.lexer(parser)) into the
 * syntax tree of DB2ParserISeriesAst, for the statements the tree's users read: CREATE PROCEDURE
 * with its qualified name, parameters (mode, name, data type with its length, precision, scale,
 * CCSID and attributes, AS LOCATOR), characteristics (LANGUAGE, SPECIFIC, [NOT] DETERMINISTIC,
 * [NOT] FENCED, DYNAMIC RESULT SETS, CALLED ON NULL INPUT, PARAMETER STYLE, NEW/OLD SAVEPOINT
 * LEVEL, SQL data access, COMMIT ON RETURN, [NO] DBINFO, PROGRAM TYPE, EXTERNAL NAME, SET OPTION)
 * and body; a body's compound statement (BEGIN ... END) with its statements, CALL statements with
 * the routine they call. Any other statement (a function's CREATE included) is kept whole, its
 * blocks (BEGIN, IF, WHILE, LOOP, REPEAT, FOR, CASE ... END) read to their end. Syntax errors go to
 * the message handler of the stream (the lexer's).
 */
public class DB2ParserISeries extends DB2ParserISeriesAst {

	/**
	 * Kept only to be handed back by getLexer; the tokens themselves are read through this
	 * stream's own getSize, getKind and getTokenText.
	 */
	private final DB2Lexer lexer;
	/**
	 * The next token to read. Token 0 is the stream's bad token and getSize() - 1 its end of file,
	 * so reading starts at 1 and stops before the last token.
	 */
	private int t;
	/**
	 * How many errors were reported since parser(int) last started; with a repair count of zero or
	 * more any error makes the result null.
	 */
	private int errors;

	public DB2ParserISeries(DB2Lexer lexer) {
		this.lexer = lexer;
	}

	public DB2Lexer getLexer() {
		return lexer;
	}

	/** The tree of the script, or null when the script holds a syntax error. */
	public Object parser() {
		return parser(0);
	}

	/**
	 * The tree of the script; with error repair (a negative count) the statements in error are
	 * kept as far as they read, otherwise a script with a syntax error gives null.
	 */
	public Object parser(int errorRepairCount) {
		// Both are reset on each call, so the same parser can read its stream again.
		t = 1;
		errors = 0;
		int eof = getSize() - 1;
		// A stream with fewer than two tokens has no end-of-file token to stop at; an empty text
		// still has both and reaches the empty-list check below instead.
		if (eof < 1) {
			return null;
		}
		SQLStatementList list = new SQLStatementList(getIToken(1), getIToken(1));
		while (true) {
			// Terminators with nothing between them (";;") are passed over, so they add no
			// statement to the list.
			while (t < eof && kind(t) == DB2Lexer.TK_TERMINATOR) {
				t++;
			}
			if (t >= eof) {
				break;
			}
			int s = t;
			I_SQL_procedure_statement p = procedureStatement(false);
			// The Math.max keeps the right token from falling before the left one if a statement
			// reader took no token at all.
			list.add(new SQLStatement(getIToken(s), getIToken(Math.max(s, t - 1)), p));
			// After a statement t must stand at a terminator or the end. For "CALL P(1) X;" call()
			// stops at X, so X is reported and skipped up to the ";" and the next statement starts
			// cleanly after it.
			if (t < eof && kind(t) != DB2Lexer.TK_TERMINATOR) {
				error(t, "the statement's end expected"); //$NON-NLS-1$
				skipToTerminator();
			}
		}
		// With count 0 one error gives null; with -1 the same script gives the tree, the statement
		// in error holding whatever was read of it.
		if (list.size() == 0 || (errors > 0 && errorRepairCount >= 0)) {
			return null;
		}
		return new Goal(getIToken(1), list.getRightIToken(), list);
	}

	// statements

	private I_SQL_procedure_statement procedureStatement(boolean inCompound) {
		// CREATE PROCEDURE, CREATE PROC, or either after OR REPLACE; routine() relies on this test
		// to skip two or four tokens blindly.
		if (is(t, "CREATE") && (is(t + 1, "PROCEDURE") || is(t + 1, "PROC") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| (is(t + 1, "OR") && is(t + 2, "REPLACE") && (is(t + 3, "PROCEDURE") || is(t + 3, "PROC"))))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return routine();
		}
		// A function is not read into parts: other() takes its tokens to its end, and the nodes
		// hold only that span.
		if (is(t, "CREATE") && (is(t + 1, "FUNCTION") || (is(t + 1, "OR") && is(t + 2, "REPLACE") && is(t + 3, "FUNCTION")))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			int s = t;
			other(inCompound);
			_schema_function f = new _schema_function(getIToken(s), getIToken(t - 1));
			return new SQLRoutine(getIToken(s), getIToken(t - 1), f);
		}
		// A compound statement, bare or after a label ("L1: BEGIN").
		if (is(t, "BEGIN") || (isName(t) && isOp(t + 1, ":") && is(t + 2, "BEGIN"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return compound();
		}
		if (is(t, "CALL")) { //$NON-NLS-1$
			return call(inCompound);
		}
		// Every other statement is read by other() and kept as a span of tokens with no inner
		// nodes.
		int s = t;
		other(inCompound);
		return new _SQL_procedure_statement0(getIToken(s), getIToken(Math.max(s, t - 1)));
	}

	private SQLRoutine routine() {
		int s = t;
		// Skips CREATE PROCEDURE (two tokens) or CREATE OR REPLACE PROCEDURE (four), leaving t on
		// the name and procedure on the PROCEDURE or PROC word, where the procedure node starts.
		t += is(t + 1, "OR") ? 4 : 2; //$NON-NLS-1$
		int procedure = t - 1;
		I_identifier name = identifierChain();
		if (name == null) {
			error(t, "a procedure name expected"); //$NON-NLS-1$
			skipToTerminator();
			// Without a name the rest of the statement is skipped and the routine node holds no
			// procedure.
			return new SQLRoutine(getIToken(s), getIToken(t - 1), null);
		}
		SQLParameterListAlternatives parameters = null;
		if (isOp(t, "(")) { //$NON-NLS-1$
			parameters = parameters();
		}
		// Characteristics are read until a token matches none of them; what is left before the
		// terminator, if anything, is read as the body.
		_procedure_characteristics characteristics = characteristics();
		SQLRoutineBody body = null;
		// The body is one statement, a compound one or any other, read with inCompound false, so
		// an END at its own level does not end it.
		if (t < getSize() - 1 && kind(t) != DB2Lexer.TK_TERMINATOR) {
			int b = t;
			I_SQL_procedure_statement statement = procedureStatement(false);
			body = new SQLRoutineBody(getIToken(b), getIToken(t - 1), statement);
		}
		IToken right = getIToken(t - 1);
		SQLInvokedProcedure invoked = new SQLInvokedProcedure(getIToken(procedure), right, name, parameters, characteristics, body);
		return new SQLRoutine(getIToken(s), right, new _schema_procedure(getIToken(procedure), right, invoked));
	}

	private _compound_statement compound() {
		int s = t;
		if (!is(t, "BEGIN")) { //$NON-NLS-1$
			// Steps over the label and its colon to the BEGIN.
			t += 2; // the label
		}
		t++;
		if (is(t, "NOT") && is(t + 1, "ATOMIC")) { //$NON-NLS-1$ //$NON-NLS-2$
			t += 2;
		}
		else if (is(t, "ATOMIC")) { //$NON-NLS-1$
			t++;
		}
		_SQL_statement_list list = null;
		int first = t;
		int eof = getSize() - 1;
		// Statements are read with inCompound true, so an END that closes no block of their own
		// stops them and is left here for this loop.
		while (t < eof && !is(t, "END")) { //$NON-NLS-1$
			if (kind(t) == DB2Lexer.TK_TERMINATOR) {
				t++;
				continue;
			}
			int st = t;
			I_SQL_procedure_statement statement = procedureStatement(true);
			// Only a statement followed by its terminator is wrapped and put in the list; one that
			// stops right at END, with no terminator, is read but not kept in the list.
			if (kind(t) == DB2Lexer.TK_TERMINATOR) {
				_terminated_SQL_statement0 terminated = new _terminated_SQL_statement0(getIToken(st), getIToken(t), statement);
				// Each list node spans from the first statement to this terminator and holds the
				// previous list node as its first part.
				list = new _SQL_statement_list(getIToken(first), getIToken(t), list, terminated);
				t++;
			}
			else if (!is(t, "END")) { //$NON-NLS-1$
				// Neither a terminator nor END: the rest up to the next terminator is skipped and
				// the loop goes on with the next statement.
				error(t, "';' expected"); //$NON-NLS-1$
				skipToTerminator();
			}
		}
		if (!is(t, "END")) { //$NON-NLS-1$
			// The end of the tokens came first; the node keeps the statements read so far.
			error(t, "END expected"); //$NON-NLS-1$
			return new _compound_statement(getIToken(s), getIToken(Math.max(s, t - 1)), list);
		}
		t++;
		// A label after END is taken only when it is an ordinary name other than ELSE or a block
		// word, so in "END ELSE" or "END IF" that word is left for the statement holding this
		// compound.
		if (isName(t) && !is(t, "ELSE") && kind(t) == DB2Lexer.TK_IDENTIFIER && !isBlockKeyword(t)) { //$NON-NLS-1$
			t++; // the label again
		}
		return new _compound_statement(getIToken(s), getIToken(t - 1), list);
	}

	private _call_statement call(boolean inCompound) {
		// s is the CALL word and n the first token of the routine's name.
		int s = t++;
		int n = t;
		I_identifier name = identifierChain();
		if (name == null) {
			error(t, "a procedure name expected"); //$NON-NLS-1$
			// Without a name the rest of the statement is read as any other and the call holds no
			// invocation.
			other(inCompound);
			return new _call_statement(getIToken(s), getIToken(t - 1), null);
		}
		if (isOp(t, "(")) { //$NON-NLS-1$
			// The arguments are not read into nodes; the whole parenthesised list is skipped, to
			// the ")" or, where a terminator comes first, to the token before it.
			t = closingParen(t) + 1;
		}
		_routine_invocation invocation = new _routine_invocation(getIToken(n), getIToken(t - 1), name);
		return new _call_statement(getIToken(s), getIToken(t - 1), invocation);
	}

	/** Any other statement: its tokens to the terminator that ends it (or the END of the block holding it). */
	private void other(boolean inCompound) {
		// depth counts the blocks opened inside the statement; start is true where t stands at the
		// first token of an inner statement, the only place IF, WHILE, LOOP, REPEAT or FOR opens a
		// block, so FOR in "FOR UPDATE" does not.
		int eof = getSize() - 1;
		int depth = 0;
		boolean start = true;
		while (t < eof) {
			// At depth 0 the terminator ends the statement and is left for the caller; inside a
			// block it only ends an inner statement, so the next token starts another.
			if (kind(t) == DB2Lexer.TK_TERMINATOR) {
				if (depth == 0) {
					return;
				}
				t++;
				start = true;
				continue;
			}
			// An END at depth 0 closes no block of this statement: in a compound it is the
			// enclosing BEGIN's END and is left unread; outside one it is taken as part of the
			// statement.
			if (is(t, "END")) { //$NON-NLS-1$
				if (depth == 0) {
					if (inCompound) {
						return;
					}
					t++;
					continue;
				}
				// Closes an inner block with its optional word (END IF, END WHILE); start stays
				// false so a label after it opens nothing.
				depth--;
				t++;
				if (isBlockKeyword(t)) {
					t++;
				}
				start = false;
				continue;
			}
			// BEGIN and CASE open a block wherever they stand, since a CASE expression also ends
			// with END.
			if (is(t, "BEGIN") || is(t, "CASE") || (start && isBlockKeyword(t))) { //$NON-NLS-1$ //$NON-NLS-2$
				depth++;
			}
			// For "WHILE x DO IF y THEN SET a = 1; END IF; END WHILE;": WHILE at start makes depth
			// 1, DO sets start, IF makes depth 2, END IF brings it to 1, the ";" sets start, END
			// WHILE brings it to 0, and the last ";" at depth 0 ends the statement.
			start = is(t, "THEN") || is(t, "ELSE") || is(t, "DO") || is(t, "BEGIN") || is(t, "ATOMIC") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					|| (start && (is(t, "LOOP") || is(t, "REPEAT"))) || isOp(t, ":"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			t++;
		}
	}

	private boolean isBlockKeyword(int i) {
		return is(i, "IF") || is(i, "WHILE") || is(i, "LOOP") || is(i, "REPEAT") || is(i, "FOR") || is(i, "CASE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	// parameters

	private SQLParameterListAlternatives parameters() {
		// open is the "(" so that any failure can jump to its matching ")".
		int open = t++;
		_SQL_parameter_declaration_SQL_plus_list plus = null;
		int first = t;
		while (t < getSize() - 1 && !isOp(t, ")")) { //$NON-NLS-1$
			int s = t;
			_SQL_parameter_declaration declaration = parameter();
			if (declaration == null) {
				// A parameter without a type gives up on the rest of the list and goes to its
				// closing parenthesis.
				t = closingParen(open);
				break;
			}
			SQLParameterDeclarationSQL sql = new SQLParameterDeclarationSQL(getIToken(s), getIToken(t - 1), declaration);
			plus = new _SQL_parameter_declaration_SQL_plus_list(getIToken(first), getIToken(t - 1), plus, sql);
			if (isOp(t, ",")) { //$NON-NLS-1$
				t++;
			}
			else if (!isOp(t, ")")) { //$NON-NLS-1$
				error(t, "',' or ')' expected"); //$NON-NLS-1$
				// After anything but a comma or ")" the rest of the list is skipped the same way;
				// t then stands on the ")" and the loop ends.
				t = closingParen(open);
			}
		}
		// close is the ")" or, when closingParen stopped early, the token before a terminator or
		// the last text token; only a real ")" is taken.
		int close = t;
		if (isOp(t, ")")) { //$NON-NLS-1$
			t++;
		}
		SQLParameterDeclarationListSQL listSQL = new SQLParameterDeclarationListSQL(getIToken(open), getIToken(close), plus);
		return new SQLParameterListAlternatives(getIToken(open), getIToken(close), listSQL);
	}

	private _SQL_parameter_declaration parameter() {
		int s = t;
		I_parameter_mode_opt mode = null;
		// IN or OUT counts as a mode only when a name and then something other than "," or ")"
		// follow, so in "(IN INTEGER)" IN is read as the parameter's name and INTEGER as its type.
		if (is(t, "IN") && isName(t + 1) && !isOp(t + 2, ",") && !isOp(t + 2, ")")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			mode = new IN(getIToken(t), getIToken(t));
			t++;
		}
		else if (is(t, "OUT") && isName(t + 1) && !isOp(t + 2, ",") && !isOp(t + 2, ")")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			mode = new OUT(getIToken(t), getIToken(t));
			t++;
		}
		else if (is(t, "INOUT")) { //$NON-NLS-1$
			mode = new INOUT(getIToken(t), getIToken(t));
			t++;
		}
		I_SQL_parameter_name name = null;
		// The && bind before the ||: a name is taken when two names follow ("X INTEGER") or when
		// one name is neither qualified nor a type word; "(INTEGER)" and "(S.MONEY)" give no name
		// and start with the type.
		if (isName(t) && isName(t + 1) || isName(t) && isOp(t + 1, ".") == false && !isTypeStart(t)) { //$NON-NLS-1$
			name = (I_SQL_parameter_name) identifier(t++);
		}
		int typeStart = t;
		I_data_type type = dataType();
		// dataType gives null only for a token that is no name at all (a number, a string, an
		// operator); the error is reported here, not there.
		if (type == null) {
			error(t, "a data type expected"); //$NON-NLS-1$
			return null;
		}
		_locator_indication locator = null;
		if (is(t, "AS") && is(t + 1, "LOCATOR")) { //$NON-NLS-1$ //$NON-NLS-2$
			locator = new _locator_indication(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		_parameter_type parameterType = new _parameter_type(getIToken(typeStart), getIToken(t - 1), type, locator);
		// a DEFAULT and what else the declaration holds, to the next parameter
		while (t < getSize() - 1 && !isOp(t, ",") && !isOp(t, ")")) { //$NON-NLS-1$ //$NON-NLS-2$
			t = isOp(t, "(") ? closingParen(t) + 1 : t + 1; //$NON-NLS-1$
		}
		return new _SQL_parameter_declaration(getIToken(s), getIToken(t - 1), mode, name, parameterType, null);
	}

	private boolean isTypeStart(int i) {
		// word() upper-cases, so type words match in any case; a delimited name gives null and is
		// never a type word.
		String w = word(i);
		return w != null && TYPE_WORDS.contains(w);
	}

	private static final java.util.Set<String> TYPE_WORDS = new java.util.HashSet<String>(java.util.Arrays.asList(
			"SMALLINT", "INTEGER", "INT", "BIGINT", "REAL", "DOUBLE", "FLOAT", "DECIMAL", "DEC", "NUMERIC", "CHARACTER", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"CHAR", "VARCHAR", "CLOB", "BINARY", "VARBINARY", "BLOB", "GRAPHIC", "VARGRAPHIC", "DBCLOB", "DATALINK", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"DATE", "TIME", "TIMESTAMP", "ROWID")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	// data types

	private I_data_type dataType() {
		int s = t;
		String w = word(t);
		// Not an ordinary identifier: a delimited name is read as a user type, a single one
		// wrapped in a one-part chain; anything else gives no type.
		if (w == null) {
			if (kind(t) == DB2Lexer.TK_DELIMITED_IDENTIFIER) {
				I_identifier udt = identifierChain();
				return udt instanceof _identifier_chain ? (I_data_type) udt
						: new _identifier_chain(udt.getLeftIToken(), udt.getRightIToken(), null, udt);
			}
			return null;
		}
		// t now stands past the type's word; each branch reads only what may follow that word.
		t++;
		if (w.equals("SMALLINT")) { //$NON-NLS-1$
			return new SMALLINT(getIToken(s), getIToken(s));
		}
		if (w.equals("INTEGER") || w.equals("INT")) { //$NON-NLS-1$ //$NON-NLS-2$
			return new INTEGER(getIToken(s), getIToken(s));
		}
		if (w.equals("BIGINT")) { //$NON-NLS-1$
			return new BIGINT(getIToken(s), getIToken(s));
		}
		if (w.equals("REAL")) { //$NON-NLS-1$
			return new REAL(getIToken(s), getIToken(s));
		}
		if (w.equals("DATE")) { //$NON-NLS-1$
			return new DATE(getIToken(s), getIToken(s));
		}
		if (w.equals("ROWID")) { //$NON-NLS-1$
			return new ROWID(getIToken(s), getIToken(s));
		}
		if (w.equals("DOUBLE")) { //$NON-NLS-1$
			// DOUBLE PRECISION takes both words; DOUBLE alone one.
			if (is(t, "PRECISION")) { //$NON-NLS-1$
				t++;
				return new DOUBLE_PRECISION(getIToken(s), getIToken(t - 1));
			}
			return new DOUBLE(getIToken(s), getIToken(s));
		}
		if (w.equals("FLOAT")) { //$NON-NLS-1$
			PrecisionOnly p = null;
			if (isOp(t, "(")) { //$NON-NLS-1$
				p = (PrecisionOnly) precisionScale();
			}
			return new FLOAT(getIToken(s), getIToken(t - 1), p);
		}
		if (w.equals("DECIMAL") || w.equals("DEC") || w.equals("NUMERIC")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			I_precision_scale p = isOp(t, "(") ? precisionScale() : null; //$NON-NLS-1$
			return w.equals("NUMERIC") ? new NUMERIC(getIToken(s), getIToken(t - 1), p) //$NON-NLS-1$
					: new DECIMAL(getIToken(s), getIToken(t - 1), p);
		}
		if (w.equals("CHARACTER") || w.equals("CHAR")) { //$NON-NLS-1$ //$NON-NLS-2$
			// CHAR VARYING needs its length in parentheses (an error when missing), CHAR LARGE
			// OBJECT and plain CHAR take an optional one; each then reads an optional FOR ... DATA
			// or CCSID clause.
			if (is(t, "VARYING")) { //$NON-NLS-1$
				t++;
				CharacterLength length = length();
				I_datatype_attributes_character_large_object attribute = attribute();
				return new CHARACTERVARYING(getIToken(s), getIToken(t - 1), attribute, length);
			}
			if (is(t, "LARGE") && is(t + 1, "OBJECT")) { //$NON-NLS-1$ //$NON-NLS-2$
				t += 2;
				LargeObjectLengthSpec length = lobLength();
				I_datatype_attributes_character_large_object attribute = attribute();
				return new CHARACTER_LARGE_OBJECT(getIToken(s), getIToken(t - 1), length, attribute);
			}
			LengthSpec length = lengthSpec();
			I_datatype_attributes_character_large_object attribute = attribute();
			return new CHARACTER(getIToken(s), getIToken(t - 1), attribute, length);
		}
		if (w.equals("VARCHAR")) { //$NON-NLS-1$
			CharacterLength length = length();
			I_datatype_attributes_character_large_object attribute = attribute();
			return new VARCHAR(getIToken(s), getIToken(t - 1), attribute, length);
		}
		if (w.equals("CLOB")) { //$NON-NLS-1$
			LargeObjectLengthSpec length = lobLength();
			I_datatype_attributes_character_large_object attribute = attribute();
			return new CLOB(getIToken(s), getIToken(t - 1), length, attribute);
		}
		if (w.equals("BINARY")) { //$NON-NLS-1$
			if (is(t, "VARYING")) { //$NON-NLS-1$
				t++;
				CharacterLength length = length();
				return new BINARYVARYING(getIToken(s), getIToken(t - 1), length);
			}
			if (is(t, "LARGE") && is(t + 1, "OBJECT")) { //$NON-NLS-1$ //$NON-NLS-2$
				t += 2;
				LargeObjectLengthSpec length = lobLength();
				return new BINARY_LARGE_OBJECT(getIToken(s), getIToken(t - 1), length);
			}
			LengthSpec length = lengthSpec();
			return new BINARY(getIToken(s), getIToken(t - 1), length);
		}
		if (w.equals("VARBINARY")) { //$NON-NLS-1$
			CharacterLength length = length();
			return new VARBINARY(getIToken(s), getIToken(t - 1), length);
		}
		if (w.equals("BLOB")) { //$NON-NLS-1$
			LargeObjectLengthSpec length = lobLength();
			return new BLOB(getIToken(s), getIToken(t - 1), length);
		}
		if (w.equals("GRAPHIC")) { //$NON-NLS-1$
			if (is(t, "VARYING")) { //$NON-NLS-1$
				t++;
				CharacterLength length = length();
				_ccsid_clauses clause = ccsid();
				return new GRAPHICVARYING(getIToken(s), getIToken(t - 1), clause, length);
			}
			LengthSpec length = lengthSpec();
			_ccsid_clauses clause = ccsid();
			return new GRAPHIC(getIToken(s), getIToken(t - 1), clause, length);
		}
		if (w.equals("VARGRAPHIC")) { //$NON-NLS-1$
			CharacterLength length = length();
			_ccsid_clauses clause = ccsid();
			return new VARGRAPHIC(getIToken(s), getIToken(t - 1), clause, length);
		}
		if (w.equals("DBCLOB")) { //$NON-NLS-1$
			LargeObjectLengthSpec length = lobLength();
			_ccsid_clauses clause = ccsid();
			return new DBCLOB(getIToken(s), getIToken(t - 1), clause, length);
		}
		if (w.equals("DATALINK")) { //$NON-NLS-1$
			LengthSpec length = lengthSpec();
			_ccsid_clauses clause = ccsid();
			return new DATALINK(getIToken(s), getIToken(t - 1), clause, length);
		}
		if (w.equals("TIME") || w.equals("TIMESTAMP")) { //$NON-NLS-1$ //$NON-NLS-2$
			Ast precisionNode = null;
			// A precision is taken only as exactly "( number )"; any other parenthesised form is
			// left for the caller.
			if (isOp(t, "(") && kind(t + 1) == DB2Lexer.TK_NUMBER && isOp(t + 2, ")")) { //$NON-NLS-1$ //$NON-NLS-2$
				_time_fractional_seconds_precision p = new _time_fractional_seconds_precision(getIToken(t + 1), getIToken(t + 1));
				precisionNode = w.equals("TIME") ? new TimePrecision(getIToken(t), getIToken(t + 2), p) //$NON-NLS-1$
						: new TimestampPrecision(getIToken(t), getIToken(t + 2), p);
				t += 3;
			}
			Ast zone = null;
			// WITH or WITHOUT TIME ZONE takes three tokens but is kept as a token node of its
			// first word only.
			if ((is(t, "WITH") || is(t, "WITHOUT")) && is(t + 1, "TIME") && is(t + 2, "ZONE")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				zone = new AstToken(getIToken(t));
				t += 3;
			}
			return w.equals("TIME") ? new TIME(getIToken(s), getIToken(t - 1), (TimePrecision) precisionNode, zone) //$NON-NLS-1$
					: new TIMESTAMP(getIToken(s), getIToken(t - 1), (TimestampPrecision) precisionNode, zone);
		}
		// a user-defined type by its name
		t = s;
		I_identifier udt = identifierChain();
		if (udt instanceof _identifier_chain || udt instanceof RegularIdentifier) {
			return (I_data_type) udt;
		}
		return new _identifier_chain(udt.getLeftIToken(), udt.getRightIToken(), null, udt);
	}

	/** ( p [, s] ) */
	private I_precision_scale precisionScale() {
		int open = t;
		int close = closingParen(open);
		// For "(9, 2)" the 9 at open + 1, the comma at open + 2 and the 2 at open + 3 give a
		// precision and scale spanning both parentheses.
		_precision p = kind(open + 1) == DB2Lexer.TK_NUMBER ? new _precision(getIToken(open + 1), getIToken(open + 1)) : null;
		I_precision_scale result;
		if (p != null && isOp(open + 2, ",") && kind(open + 3) == DB2Lexer.TK_NUMBER) { //$NON-NLS-1$
			result = new PrecisionAndScale(getIToken(open), getIToken(close), p, new _scale(getIToken(open + 3), getIToken(open + 3)));
		}
		else {
			// A first token that is no number is reported, and a precision node is still made on
			// it so the type keeps its shape.
			if (p == null) {
				error(open + 1, "a precision expected"); //$NON-NLS-1$
				p = new _precision(getIToken(open + 1), getIToken(open + 1));
			}
			result = new PrecisionOnly(getIToken(open), getIToken(close), p);
		}
		// Whatever the parentheses held, reading goes on after the ")".
		t = close + 1;
		return result;
	}

	/** ( n ) as the length itself, or null */
	private CharacterLength length() {
		if (!isOp(t, "(")) { //$NON-NLS-1$
			error(t, "a length expected"); //$NON-NLS-1$
			return null;
		}
		int close = closingParen(t);
		// The length node spans the tokens inside the parentheses, the 10 of "(10)"; for "()"
		// Math.max keeps its right token from falling before its left.
		CharacterLength length = new CharacterLength(getIToken(t + 1), getIToken(Math.max(t + 1, close - 1)));
		t = close + 1;
		return length;
	}

	/** an optional ( n ) */
	private LengthSpec lengthSpec() {
		if (!isOp(t, "(")) { //$NON-NLS-1$
			return null;
		}
		int open = t;
		CharacterLength length = length();
		return new LengthSpec(getIToken(open), getIToken(t - 1), length);
	}

	/** an optional ( n [K|M|G] [CHARACTERS|OCTETS] ) */
	private LargeObjectLengthSpec lobLength() {
		if (!isOp(t, "(")) { //$NON-NLS-1$
			return null;
		}
		int open = t;
		int close = closingParen(open);
		int i = open + 1;
		// The first token inside is taken as the number; a K, M or G after it is the multiplier
		// and the token after that, if still before the ")", the units: "(100 K OCTETS)" gives
		// 100, K and OCTETS.
		AstToken number = new AstToken(getIToken(i++));
		I_multiplier multiplier = null;
		if (is(i, "K")) { //$NON-NLS-1$
			multiplier = new K(getIToken(i), getIToken(i));
			i++;
		}
		else if (is(i, "M")) { //$NON-NLS-1$
			multiplier = new M(getIToken(i), getIToken(i));
			i++;
		}
		else if (is(i, "G")) { //$NON-NLS-1$
			multiplier = new G(getIToken(i), getIToken(i));
			i++;
		}
		AstToken units = i < close ? new AstToken(getIToken(i)) : null;
		LargeObjectLengthInteger length = new LargeObjectLengthInteger(getIToken(open + 1), getIToken(Math.max(open + 1, close - 1)),
				number, multiplier, units);
		t = close + 1;
		return new LargeObjectLengthSpec(getIToken(open), getIToken(close), length);
	}

	/** FOR BIT DATA, FOR SBCS DATA, FOR MIXED DATA or a CCSID clause, or null */
	private I_datatype_attributes_character_large_object attribute() {
		// FOR x DATA is three tokens; a middle word other than BIT, SBCS or MIXED puts t back and
		// gives no attribute, without trying CCSID.
		if (is(t, "FOR") && is(t + 2, "DATA")) { //$NON-NLS-1$ //$NON-NLS-2$
			int s = t;
			t += 3;
			if (is(s + 1, "BIT")) { //$NON-NLS-1$
				return new FOR_BIT_DATA(getIToken(s), getIToken(t - 1));
			}
			if (is(s + 1, "SBCS")) { //$NON-NLS-1$
				return new FOR_SBCS_DATA(getIToken(s), getIToken(t - 1));
			}
			if (is(s + 1, "MIXED")) { //$NON-NLS-1$
				return new FOR_MIXED_DATA(getIToken(s), getIToken(t - 1));
			}
			t = s;
			return null;
		}
		return ccsid();
	}

	/** CCSID n [NORMALIZED | NOT NORMALIZED], or null */
	private _ccsid_clauses ccsid() {
		// CCSID counts only with a number after it; then NORMALIZED or NOT NORMALIZED may follow.
		if (!is(t, "CCSID") || kind(t + 1) != DB2Lexer.TK_NUMBER) { //$NON-NLS-1$
			return null;
		}
		int s = t;
		AstToken number = new AstToken(getIToken(t + 1));
		t += 2;
		I_ccsid_normalized_clauses normalized = null;
		if (is(t, "NORMALIZED")) { //$NON-NLS-1$
			normalized = new CCSID_NORMALIZED(getIToken(t), getIToken(t));
			t++;
		}
		else if (is(t, "NOT") && is(t + 1, "NORMALIZED")) { //$NON-NLS-1$ //$NON-NLS-2$
			normalized = new CCSID_NOT_NORMALIZED(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		return new _ccsid_clauses(getIToken(s), getIToken(t - 1), number, normalized);
	}

	// characteristics

	private _procedure_characteristics characteristics() {
		_procedure_characteristics list = null;
		int first = t;
		while (true) {
			// Stops at the first token that is no known characteristic, giving null when there was
			// none.
			ProcedureCharacteristic c = characteristic();
			if (c == null) {
				return list;
			}
			list = new _procedure_characteristics(getIToken(first), getIToken(t - 1), list, c);
		}
	}

	/**
	 * Each branch leaves t after its tokens; a match that then fails reports and gives null, which
	 * ends the characteristics, and what follows is read as the body.
	 */
	private ProcedureCharacteristic characteristic() {
		int s = t;
		Object part = null;
		if (is(t, "LANGUAGE")) { //$NON-NLS-1$
			t++;
			I_language_name name = languageName();
			if (name == null) {
				error(t, "a language expected"); //$NON-NLS-1$
				return null;
			}
			part = new _language_clause(getIToken(s), getIToken(t - 1), name);
		}
		else if (is(t, "DETERMINISTIC")) { //$NON-NLS-1$
			// Java evaluates the arguments left to right, so both are the DETERMINISTIC token and
			// t moves past it afterwards; the same holds wherever this pattern recurs.
			part = new DETERMINISTIC(getIToken(t), getIToken(t++));
		}
		else if (is(t, "NOT") && is(t + 1, "DETERMINISTIC")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new NOT_DETERMINISTIC(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		else if (is(t, "DYNAMIC") && is(t + 1, "RESULT") && (is(t + 2, "SETS") || is(t + 2, "SET")) && kind(t + 3) == DB2Lexer.TK_NUMBER) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			part = new DYNAMIC_RESULT_SETS(getIToken(t), getIToken(t + 3), new _maximum_dynamic_result_sets(getIToken(t + 3), getIToken(t + 3)));
			t += 4;
		}
		else if (is(t, "RESULT") && is(t + 1, "SETS") && kind(t + 2) == DB2Lexer.TK_NUMBER) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new RESULT_SETS(getIToken(t), getIToken(t + 2), new _maximum_dynamic_result_sets(getIToken(t + 2), getIToken(t + 2)));
			t += 3;
		}
		else if (is(t, "RESULT") && is(t + 1, "SET") && kind(t + 2) == DB2Lexer.TK_NUMBER) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new RESULT_SET(getIToken(t), getIToken(t + 2), new _maximum_dynamic_result_sets(getIToken(t + 2), getIToken(t + 2)));
			t += 3;
		}
		else if (is(t, "CALLED") && is(t + 1, "ON") && is(t + 2, "NULL") && is(t + 3, "INPUT")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			part = new CALLED_ON_NULL_INPUT(getIToken(t), getIToken(t + 3));
			t += 4;
		}
		else if (is(t, "PARAMETER") && is(t + 1, "STYLE")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = parameterStyle();
			if (part == null) {
				return null;
			}
		}
		else if ((is(t, "NEW") || is(t, "OLD")) && is(t + 1, "SAVEPOINT") && is(t + 2, "LEVEL")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			part = is(t, "NEW") ? new NEW_SAVEPOINT_LEVEL(getIToken(t), getIToken(t + 2)) //$NON-NLS-1$
					: new OLD_SAVEPOINT_LEVEL(getIToken(t), getIToken(t + 2));
			t += 3;
		}
		else if (is(t, "NO") && is(t + 1, "SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new NO_SQL(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		else if (is(t, "CONTAINS") && is(t + 1, "SQL")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new CONTAINS_SQL(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		else if (is(t, "READS") && is(t + 1, "SQL") && is(t + 2, "DATA")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			part = new READS_SQL_DATA(getIToken(t), getIToken(t + 2));
			t += 3;
		}
		else if (is(t, "MODIFIES") && is(t + 1, "SQL") && is(t + 2, "DATA")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			part = new MODIFIES_SQL_DATA(getIToken(t), getIToken(t + 2));
			t += 3;
		}
		else if (is(t, "COMMIT") && is(t + 1, "ON") && is(t + 2, "RETURN") && (is(t + 3, "YES") || is(t + 3, "NO"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			part = is(t + 3, "YES") ? new COMMIT_ON_RETURN_YES(getIToken(t), getIToken(t + 3)) //$NON-NLS-1$
					: new COMMIT_ON_RETURN_NO(getIToken(t), getIToken(t + 3));
			t += 4;
		}
		else if (is(t, "DBINFO")) { //$NON-NLS-1$
			part = new DBINFO(getIToken(t), getIToken(t++));
		}
		else if (is(t, "NO") && is(t + 1, "DBINFO")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new NO_DBINFO(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		else if (is(t, "FENCED")) { //$NON-NLS-1$
			part = new FENCED(getIToken(t), getIToken(t++));
		}
		else if (is(t, "NOT") && is(t + 1, "FENCED")) { //$NON-NLS-1$ //$NON-NLS-2$
			part = new NOT_FENCED(getIToken(t), getIToken(t + 1));
			t += 2;
		}
		else if (is(t, "PROGRAM") && is(t + 1, "TYPE")) { //$NON-NLS-1$ //$NON-NLS-2$
			if (is(t + 2, "MAIN")) { //$NON-NLS-1$
				part = new PROGRAM_TYPE_MAIN(getIToken(t), getIToken(t + 2));
			}
			// Three tokens are taken whatever the third one is; only MAIN gives a node, any other
			// word leaves the characteristic without a part.
			t += 3;
		}
		else if (is(t, "SPECIFIC")) { //$NON-NLS-1$
			t++;
			int n = t;
			if (identifierChain() == null) {
				error(t, "a specific name expected"); //$NON-NLS-1$
				return null;
			}
			// the name as written, qualified or not
			part = new _specific_clause(getIToken(s), getIToken(t - 1), new RegularIdentifier(getIToken(n), getIToken(t - 1)));
		}
		else if (is(t, "EXTERNAL")) { //$NON-NLS-1$
			t++;
			_NAME_external_routine_name_opt name = null;
			if (is(t, "NAME")) { //$NON-NLS-1$
				int n = t++;
				I_external_routine_name external;
				if (kind(t) == DB2Lexer.TK_STRING) {
					external = new _character_string_literal(getIToken(t), getIToken(t), new AstToken(getIToken(t)));
					t++;
				}
				else {
					int e = t;
					if (identifierChain() == null) {
						error(t, "an external name expected"); //$NON-NLS-1$
						return null;
					}
					external = new RegularIdentifier(getIToken(e), getIToken(t - 1));
				}
				name = new _NAME_external_routine_name_opt(getIToken(n), getIToken(t - 1), external);
			}
			// A reference with an external name or none; the three other parts are always null
			// here.
			part = new _external_body_reference(getIToken(s), getIToken(t - 1), name, null, null, null);
		}
		else if (is(t, "SET") && is(t + 1, "OPTION")) { //$NON-NLS-1$ //$NON-NLS-2$
			t += 2;
			// name = value, ...
			while (isName(t) && isOp(t + 1, "=")) { //$NON-NLS-1$
				t += 2;
				while (t < getSize() - 1 && !isOp(t, ",") && !(isName(t) && isOp(t + 1, "=")) && kind(t) != DB2Lexer.TK_TERMINATOR //$NON-NLS-1$ //$NON-NLS-2$
						&& !isBodyStart(t)) {
					t = isOp(t, "(") ? closingParen(t) + 1 : t + 1; //$NON-NLS-1$
				}
				if (isOp(t, ",")) { //$NON-NLS-1$
					t++;
				}
			}
		}
		else {
			return null;
		}
		return characteristic(s, part);
	}

	/**
	 * Seven kinds of part go into the slot of a RoutineCharacteristic matching their type, the
	 * others into the ProcedureCharacteristic's own slots; every other slot is null, and a null
	 * part leaves all of them null.
	 */
	private ProcedureCharacteristic characteristic(int s, Object part) {
		IToken left = getIToken(s);
		IToken right = getIToken(t - 1);
		RoutineCharacteristic routine = null;
		if (part instanceof I_deterministic_characteristic) {
			routine = new RoutineCharacteristic(left, right, (I_deterministic_characteristic) part, null, null, null, null, null, null);
		}
		else if (part instanceof I_dynamic_result_sets_characteristic) {
			routine = new RoutineCharacteristic(left, right, null, (I_dynamic_result_sets_characteristic) part, null, null, null, null, null);
		}
		else if (part instanceof _language_clause) {
			routine = new RoutineCharacteristic(left, right, null, null, (_language_clause) part, null, null, null, null);
		}
		else if (part instanceof I_null_call_clause) {
			routine = new RoutineCharacteristic(left, right, null, null, null, (I_null_call_clause) part, null, null, null);
		}
		else if (part instanceof _parameter_style_clause) {
			routine = new RoutineCharacteristic(left, right, null, null, null, null, (_parameter_style_clause) part, null, null);
		}
		else if (part instanceof I_savepoint_level_indication) {
			routine = new RoutineCharacteristic(left, right, null, null, null, null, null, (I_savepoint_level_indication) part, null);
		}
		else if (part instanceof I_SQL_data_access_indication) {
			routine = new RoutineCharacteristic(left, right, null, null, null, null, null, null, (I_SQL_data_access_indication) part);
		}
		return new ProcedureCharacteristic(left, right, routine,
				part instanceof I_commit_on_return ? (I_commit_on_return) part : null,
				part instanceof I_db_info ? (I_db_info) part : null,
				part instanceof I_fenced ? (I_fenced) part : null,
				part instanceof I_program_type ? (I_program_type) part : null,
				part instanceof _specific_clause ? (_specific_clause) part : null,
				part instanceof _external_body_reference ? (_external_body_reference) part : null);
	}

	private _parameter_style_clause parameterStyle() {
		int s = t;
		// Skips PARAMETER STYLE; the style's words start at w.
		t += 2;
		I_parameter_style style = null;
		int w = t;
		if (is(t, "SQL")) { //$NON-NLS-1$
			style = new SQL(getIToken(w), getIToken(t++));
		}
		else if (is(t, "JAVA")) { //$NON-NLS-1$
			style = new JAVA(getIToken(w), getIToken(t++));
		}
		else if (is(t, "DB2GENERAL")) { //$NON-NLS-1$
			style = new DB2GENERAL(getIToken(w), getIToken(t++));
		}
		else if (is(t, "DB2SQL")) { //$NON-NLS-1$
			style = new DB2SQL(getIToken(w), getIToken(t++));
		}
		else if (is(t, "GENERAL") && is(t + 1, "WITH") && is(t + 2, "NULLS")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			style = new GENERALWITHNULLS(getIToken(w), getIToken(t + 2));
			t += 3;
		}
		else if (is(t, "GENERAL")) { //$NON-NLS-1$
			style = new GENERAL(getIToken(w), getIToken(t++));
		}
		else {
			error(t, "a parameter style expected"); //$NON-NLS-1$
			return null;
		}
		return new _parameter_style_clause(getIToken(s), getIToken(t - 1), style);
	}

	private I_language_name languageName() {
		int s = t;
		String w = word(t);
		if (w == null) {
			return null;
		}
		t++;
		IToken tok = getIToken(s);
		// The lexer gives "C++" as C and two "+" operator tokens, so C++ is recognised from three
		// tokens.
		if (w.equals("C") && isOp(t, "+") && isOp(t + 1, "+")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			t += 2;
			return new CPLUSPLUS(tok, getIToken(t - 1));
		}
		switch (w) {
		case "C": //$NON-NLS-1$
			return new C(tok, tok);
		case "CL": //$NON-NLS-1$
			return new CL(tok, tok);
		case "COBOL": //$NON-NLS-1$
			return new COBOL(tok, tok);
		case "COBOLLE": //$NON-NLS-1$
			return new COBOLLE(tok, tok);
		case "FORTRAN": //$NON-NLS-1$
			return new FORTRAN(tok, tok);
		case "JAVA": //$NON-NLS-1$
			return new JAVA(tok, tok);
		case "PLI": //$NON-NLS-1$
			return new PLI(tok, tok);
		case "REXX": //$NON-NLS-1$
			return new REXX(tok, tok);
		case "RPG": //$NON-NLS-1$
			return new RPG(tok, tok);
		case "RPGLE": //$NON-NLS-1$
			return new RPGLE(tok, tok);
		case "SQL": //$NON-NLS-1$
			return new SQL(tok, tok);
		default:
			// An unknown language puts t back on its word; the caller reports it.
			t = s;
			return null;
		}
	}

	/** Whether a routine's body starts here (BEGIN, a label before it, or a statement's first word). */
	private boolean isBodyStart(int i) {
		// Used only while reading SET OPTION values, so that the body after them stops the last
		// value.
		return is(i, "BEGIN") || (isName(i) && isOp(i + 1, ":")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// names

	/** A name of one or more parts (a.b.c), left-recursive as the grammar gives it; null when there is none. */
	private I_identifier identifierChain() {
		if (!isName(t)) {
			return null;
		}
		// A single name is returned as it is; only a dot followed by a name makes a chain, and a
		// dot followed by anything else is left unread.
		I_identifier first = identifier(t++);
		if (!isOp(t, ".") || !isName(t + 1)) { //$NON-NLS-1$
			return first;
		}
		_identifier_chain chain = new _identifier_chain(first.getLeftIToken(), first.getRightIToken(), null, first);
		while (isOp(t, ".") && isName(t + 1)) { //$NON-NLS-1$
			I_identifier next = identifier(t + 1);
			// For "A.B.C" the result is chain(chain(chain(null, A), B), C), each level spanning
			// from A to its own last part.
			chain = new _identifier_chain(chain.getLeftIToken(), next.getRightIToken(), chain, next);
			t += 2;
		}
		return chain;
	}

	private I_identifier identifier(int i) {
		IToken tok = getIToken(i);
		return kind(i) == DB2Lexer.TK_DELIMITED_IDENTIFIER ? new DelimitedIdentifier(tok, tok) : new RegularIdentifier(tok, tok);
	}

	// tokens

	private int kind(int i) {
		// Indexes outside the stream read as end of file, so lookahead such as t + 5 near the end
		// gives false tests instead of failing.
		return i >= 0 && i < getSize() ? getKind(i) : DB2Lexer.TK_EOF;
	}

	private String word(int i) {
		// Only ordinary identifiers have a word, upper-cased; a delimited name gives null so it
		// never matches a keyword.
		return kind(i) == DB2Lexer.TK_IDENTIFIER ? getTokenText(i).toUpperCase(java.util.Locale.ROOT) : null;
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

	private int closingParen(int open) {
		int depth = 0;
		for (int i = open; i < getSize() - 1; i++) {
			if (isOp(i, "(")) { //$NON-NLS-1$
				depth++;
			}
			else if (isOp(i, ")") && --depth == 0) { //$NON-NLS-1$
				return i;
			}
			else if (kind(i) == DB2Lexer.TK_TERMINATOR) {
				error(i, "')' expected"); //$NON-NLS-1$
				return i - 1;
			}
		}
		error(getSize() - 1, "')' expected"); //$NON-NLS-1$
		// With no ")" at all the last text token is given, after an error at the end of file.
		return getSize() - 2;
	}

	private void skipToTerminator() {
		// The terminator itself is left for the caller, which ends the statement on it.
		while (t < getSize() - 1 && kind(t) != DB2Lexer.TK_TERMINATOR) {
			t++;
		}
	}

	private void error(int token, String message) {
		errors++;
		// The position is kept within 1 to getSize() - 1, so a place past the end points at the
		// end-of-file token; with ErrorMessageHandler as the handler the item reads "line L,
		// column C: message token".
		int i = Math.min(Math.max(token, 1), getSize() - 1);
		reportError(ParseErrorCodes.ERROR_CODE, i, i, new String[] { message, getTokenText(i) });
	}
}
