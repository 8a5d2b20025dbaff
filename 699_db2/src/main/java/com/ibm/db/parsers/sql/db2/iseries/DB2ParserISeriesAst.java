/*
 * Models each parsed script as a tree of node objects whose constructors take the first and last
 * token of the matched text plus their already built children, which no setter changes afterwards.
 * Each node keeps its token span, so toString can recover its exact source text from the token
 * stream those tokens belong to. Traversal is double dispatch: a node's accept only calls back the
 * visitor overload for its own class, and that visit decides whether and in what order to descend
 * into the children. The repeating rules here (statement lists, characteristics, parameter
 * declarations, identifier chains) nest to the left as a prefix node plus a last item, while the
 * top-level SQLStatementList is a flat list that widens its span as statements are added. The
 * abstract visitor bases send every visit a subclass leaves alone to unimplementedVisitor, passing
 * the visit's signature as text.
 */
package com.ibm.db.parsers.sql.db2.iseries;

import java.util.ArrayList;

import lpg.runtime.IToken;

/**
 * The syntax tree of the DB2 for i parser (DB2ParserISeries): its node classes, each with the
 * children its rule gives (null where an optional part is absent), the interfaces that group the
 * alternatives of a rule, the statement list, and the visitors (plain, with an argument, with a
 * result, with both) that the nodes accept. Written by tools/gen_ast.py; DB2ParserISeries
 * extends it, so the classes are named DB2ParserISeries.X as the tree's users name them.
 */
public abstract class DB2ParserISeriesAst extends lpg.runtime.PrsStream {

	/** What every node and every alternative of a rule is. */
	public interface IAstNode {
		/**
		 * Returns the first token the node covers. Ast hands back the token given to its
		 * constructor, and for an AstToken it is the same token as the right end. Together with
		 * getRightIToken it bounds the text that toString recovers, and a caller can read source
		 * positions from these two tokens.
		 */
		IToken getLeftIToken();
		/**
		 * Returns the last token the node covers. It is fixed at construction for every class in
		 * this file except SQLStatementList, whose add moves it to the end of each appended
		 * statement. A span read before the last add is therefore shorter than the final one.
		 */
		IToken getRightIToken();
		/**
		 * Double dispatch entry. The node classes here answer by calling the visitor's overload
		 * for their own class with themselves and do nothing else, so a child is reached only if
		 * that visit calls accept on it. AstToken answers with nothing at all, and
		 * SQLStatementList calls visit once per statement it holds instead of once for itself.
		 */
		void accept(Visitor v);
		/**
		 * Same dispatch as accept(Visitor), but o is threaded to the visit call untouched. The
		 * node neither reads nor replaces it, so any state the traversal needs, such as a depth
		 * counter or an output buffer, travels in o and is the visitor's to update.
		 */
		void accept(ArgumentVisitor v, Object o);
		/**
		 * Same dispatch, returning whatever the chosen visit overload returns. An AstToken returns
		 * null without calling the visitor, and SQLStatementList returns a new ArrayList holding
		 * each statement's result in order. The result's type therefore depends on the node as
		 * well as on the visitor.
		 */
		Object accept(ResultVisitor v);
		/**
		 * Combines the argument and result forms: o goes to the visit call as given and the
		 * visit's value comes back. The same two exceptions hold as for the one-argument result
		 * form: null for AstToken, and an ArrayList of per-statement results for SQLStatementList.
		 */
		Object accept(ResultArgumentVisitor v, Object o);
	}

	/**
	 * Alternatives that can stand where a procedure statement goes. In this file SQLRoutine,
	 * _compound_statement, _SQL_procedure_statement0 and _call_statement implement it.
	 * SQLStatement, SQLRoutineBody and _terminated_SQL_statement0 each hold a child of this type,
	 * so a list item or a routine body can be a routine definition, a call, a childless statement
	 * node or a nested compound block.
	 */
	public interface I_SQL_procedure_statement extends IAstNode {
	}

	/**
	 * Groups the kinds of schema routine. _schema_procedure carries the full SQLInvokedProcedure,
	 * while _schema_function keeps only its token span. SQLRoutine holds one of them, and a
	 * visitor learns which kind it has from the overload that accept calls.
	 */
	public interface I_schema_routine extends IAstNode {
	}

	/**
	 * Groups the identifier forms: _identifier_chain, RegularIdentifier, DelimitedIdentifier and
	 * UnicodeIdentifier. Routine names, specific names, invoked names and chain parts are typed
	 * this way, so code reading a name must handle all four. Taking the node's toString is one way
	 * to get the name without assuming it is a single token.
	 */
	public interface I_identifier extends IAstNode {
	}

	/**
	 * Types a parameter's name. The same four identifier classes implement it, and each of them
	 * also implements I_identifier, so a parameter name is always one of those nodes and reads the
	 * same way.
	 */
	public interface I_SQL_parameter_name extends IAstNode {
	}

	/**
	 * The union of parameter types. Besides the built-in type classes from BINARY_LARGE_OBJECT to
	 * ROWID, the four identifier classes implement it, so a type given by name arrives as an
	 * identifier node. A visitor that dispatches on data types must therefore handle the
	 * identifier overloads as type names as well as ordinary names.
	 */
	public interface I_data_type extends IAstNode {
	}

	/**
	 * Parameter mode: IN, OUT and INOUT implement it, each childless. The getter that returns it
	 * carries _opt, so a declaration without a written mode leaves this slot empty, and any
	 * default mode is for the consumer to apply.
	 */
	public interface I_parameter_mode_opt extends IAstNode {
	}

	/**
	 * Type slot of a parameter declaration. In this file _parameter_type implements it, pairing a
	 * data type with an optional locator marker.
	 */
	public interface I_parameter_type extends IAstNode {
	}

	/**
	 * COMMIT_ON_RETURN_YES and COMMIT_ON_RETURN_NO implement it. Both are childless, so the class
	 * that was built is the whole value a visitor gets from this slot of ProcedureCharacteristic.
	 */
	public interface I_commit_on_return extends IAstNode {
	}

	/**
	 * DBINFO and NO_DBINFO implement it. Both have no children and differ only by class, which the
	 * visit overload chosen by accept reveals.
	 */
	public interface I_db_info extends IAstNode {
	}

	/**
	 * FENCED and NOT_FENCED implement it, each a childless node whose class is the value.
	 */
	public interface I_fenced extends IAstNode {
	}

	/**
	 * PROGRAM_TYPE_MAIN is the implementer in this file; it has no children, so finding a non-null
	 * program type slot is the information.
	 */
	public interface I_program_type extends IAstNode {
	}

	/**
	 * DETERMINISTIC and NOT_DETERMINISTIC implement it, both childless; RoutineCharacteristic
	 * holds one in its first slot.
	 */
	public interface I_deterministic_characteristic extends IAstNode {
	}

	/**
	 * Three classes implement it, DYNAMIC_RESULT_SETS, RESULT_SET and RESULT_SETS, one per
	 * accepted spelling. All three hold the same _maximum_dynamic_result_sets child through a
	 * getter of the same name, so code that wants the maximum can read that child whichever class
	 * it meets.
	 */
	public interface I_dynamic_result_sets_characteristic extends IAstNode {
	}

	/**
	 * CALLED_ON_NULL_INPUT is the implementer in this file, a childless leaf held by
	 * RoutineCharacteristic.
	 */
	public interface I_null_call_clause extends IAstNode {
	}

	/**
	 * NEW_SAVEPOINT_LEVEL and OLD_SAVEPOINT_LEVEL implement it, both childless, so the class alone
	 * carries the choice.
	 */
	public interface I_savepoint_level_indication extends IAstNode {
	}

	/**
	 * NO_SQL, CONTAINS_SQL, READS_SQL_DATA and MODIFIES_SQL_DATA implement it. Each is childless;
	 * RoutineCharacteristic's last slot holds one.
	 */
	public interface I_SQL_data_access_indication extends IAstNode {
	}

	/**
	 * Parameter style values: SQL, JAVA, GENERAL, DB2GENERAL, DB2SQL and GENERALWITHNULLS
	 * implement it. SQL and JAVA also implement I_language_name, so the same node class can be a
	 * style or a language; the holder, _parameter_style_clause or _language_clause, tells which.
	 */
	public interface I_parameter_style extends IAstNode {
	}

	/**
	 * Language names: SQL, JAVA, C, CPLUSPLUS, CL, COBOL, COBOLLE, FORTRAN, PLI, REXX, RPG and
	 * RPGLE implement it, each childless. _language_clause holds one. Because SQL and JAVA are
	 * shared with I_parameter_style, a visitor keyed only on node class cannot tell a language
	 * from a style without tracking the parent.
	 */
	public interface I_language_name extends IAstNode {
	}

	/**
	 * Multiplier of a large object length: K, M and G implement it, each childless.
	 * LargeObjectLengthInteger keeps it beside the unsigned integer, and the tree never combines
	 * the two into one number, so any arithmetic on the length belongs to the reader.
	 */
	public interface I_multiplier extends IAstNode {
	}

	/**
	 * Attribute that may follow a character type: FOR_BIT_DATA, FOR_SBCS_DATA, FOR_MIXED_DATA and
	 * _ccsid_clauses implement it. CHARACTER, CHARACTERVARYING, VARCHAR, CHARACTER_LARGE_OBJECT
	 * and CLOB hold one, whereas the graphic types and DATALINK take _ccsid_clauses by its
	 * concrete class.
	 */
	public interface I_datatype_attributes_character_large_object extends IAstNode {
	}

	/**
	 * CCSID_NORMALIZED and CCSID_NOT_NORMALIZED implement it, both childless; _ccsid_clauses holds
	 * one as its second child.
	 */
	public interface I_ccsid_normalized_clauses extends IAstNode {
	}

	/**
	 * Length inside a large object type's parentheses. LargeObjectLengthInteger (number, optional
	 * multiplier, optional units) and LargeObjectLengthToken (one length token plus optional
	 * units) implement it, and LargeObjectLengthSpec holds one.
	 */
	public interface I_large_object_length extends IAstNode {
	}

	/**
	 * PrecisionAndScale and PrecisionOnly implement it. NUMERIC and DECIMAL hold this interface,
	 * whereas FLOAT takes PrecisionOnly directly, so in this file a scale can appear only under
	 * NUMERIC or DECIMAL.
	 */
	public interface I_precision_scale extends IAstNode {
	}

	/**
	 * External routine name: _character_string_literal or one of the four identifier classes.
	 * _NAME_external_routine_name_opt holds it, so the name is either a literal or an identifier,
	 * and code printing it can take toString of whichever arrives.
	 */
	public interface I_external_routine_name extends IAstNode {
	}

	/**
	 * _routine_invocation is the implementer in this file; _call_statement holds it as its only
	 * child.
	 */
	public interface I_routine_invocation extends IAstNode {
	}

	/** A node: the tokens it spans and its text. */
	public static abstract class Ast implements IAstNode {
		/**
		 * First token of the span. It is protected and not final, so subclasses reach it directly;
		 * nothing in this file reassigns it after construction.
		 */
		protected IToken leftIToken;
		/**
		 * Last token of the span. It is left non-final because SQLStatementList.add moves it
		 * forward as statements arrive.
		 */
		protected IToken rightIToken;

		/**
		 * Stores both tokens as given without checking them. Callers must pass a left token that
		 * does not come after the right one, since toString reads the stream between them; being
		 * protected, only node classes can set up this state.
		 */
		protected Ast(IToken leftIToken, IToken rightIToken) {
			this.leftIToken = leftIToken;
			this.rightIToken = rightIToken;
		}

		public IToken getLeftIToken() {
			return leftIToken;
		}

		public IToken getRightIToken() {
			return rightIToken;
		}

		/** The first token (a token node's own token). */
		public IToken getIToken() {
			return leftIToken;
		}

		/** The source text the node spans. */
		public String toString() {
			// Asks the left token's own stream for the text between the two tokens, so the node
			// keeps no copy of the source. A null leftIToken makes this throw
			// NullPointerException, and the text reflects rightIToken at the moment of the call,
			// which matters for a SQLStatementList still being filled.
			return leftIToken.getPrsStream().toString(leftIToken, rightIToken);
		}
	}

	/** A token the tree keeps as it is (a literal, a keyword of an optional clause). */
	public static class AstToken extends Ast {
		/**
		 * One token serves as both ends of the span, so getIToken, getLeftIToken and
		 * getRightIToken all return it and toString yields that token's text alone.
		 */
		public AstToken(IToken token) {
			super(token, token);
		}

		/**
		 * Does nothing: a visitor handed to a token leaf is never called. A traversal that calls
		 * accept on every Ast-typed child therefore skips token leaves silently, and has to read
		 * them through getIToken or toString instead.
		 */
		public void accept(Visitor v) {
		}

		public void accept(ArgumentVisitor v, Object o) {
		}

		/**
		 * Returns null without consulting the visitor, so a result visitor cannot tell a token
		 * leaf from a visit that itself returned null.
		 */
		public Object accept(ResultVisitor v) {
			return null;
		}

		/**
		 * Same as the single-argument result form: o is ignored and null comes back.
		 */
		public Object accept(ResultArgumentVisitor v, Object o) {
			return null;
		}
	}

	/**
	 * Root of the tree, holding the script's SQLStatementList. A visit(Goal) that calls
	 * getSQLStatementList().accept(v) visits every statement in order, since the visitor
	 * interfaces have no overload for the list itself.
	 */
	public static class Goal extends Ast {
		/**
		 * Field and getter share one name here, as throughout this file; renaming one does not
		 * rename the other, so keep them paired by hand when editing a node class.
		 */
		private SQLStatementList getSQLStatementList;

		public Goal(IToken leftIToken, IToken rightIToken, SQLStatementList getSQLStatementList) {
			super(leftIToken, rightIToken);
			this.getSQLStatementList = getSQLStatementList;
		}

		public SQLStatementList getSQLStatementList() {
			return getSQLStatementList;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * One top-level statement and the element type of SQLStatementList. It wraps a single
	 * I_SQL_procedure_statement in its own span, and when visit(SQLStatement) passes the visitor
	 * to get_SQL_procedure_statement(), that child's class picks the next overload.
	 */
	public static class SQLStatement extends Ast {
		private I_SQL_procedure_statement get_SQL_procedure_statement;

		public SQLStatement(IToken leftIToken, IToken rightIToken, I_SQL_procedure_statement get_SQL_procedure_statement) {
			super(leftIToken, rightIToken);
			this.get_SQL_procedure_statement = get_SQL_procedure_statement;
		}

		public I_SQL_procedure_statement get_SQL_procedure_statement() {
			return get_SQL_procedure_statement;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Statement alternative for a routine definition. A procedure definition nests as
	 * SQLStatement, SQLRoutine, _schema_procedure and then SQLInvokedProcedure, and a visitor must
	 * pass through each wrapper in turn to reach the name, parameters and body.
	 */
	public static class SQLRoutine extends Ast implements I_SQL_procedure_statement {
		private I_schema_routine get_schema_routine;

		public SQLRoutine(IToken leftIToken, IToken rightIToken, I_schema_routine get_schema_routine) {
			super(leftIToken, rightIToken);
			this.get_schema_routine = get_schema_routine;
		}

		public I_schema_routine get_schema_routine() {
			return get_schema_routine;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Procedure form of a schema routine. Its one child is the full SQLInvokedProcedure with name,
	 * parameter list, characteristics and body.
	 */
	public static class _schema_procedure extends Ast implements I_schema_routine {
		private SQLInvokedProcedure get_SQL_invoked_procedure;

		public _schema_procedure(IToken leftIToken, IToken rightIToken, SQLInvokedProcedure get_SQL_invoked_procedure) {
			super(leftIToken, rightIToken);
			this.get_SQL_invoked_procedure = get_SQL_invoked_procedure;
		}

		public SQLInvokedProcedure get_SQL_invoked_procedure() {
			return get_SQL_invoked_procedure;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Function form of a schema routine. It keeps no children, only its token span, so toString
	 * and the tokens between getLeftIToken and getRightIToken are all the tree offers about a
	 * function's contents.
	 */
	public static class _schema_function extends Ast implements I_schema_routine {
		public _schema_function(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Procedure definition with four parts: qualified name, parameter list, characteristics and
	 * body. The name is typed I_identifier, so a qualified name comes as an _identifier_chain and
	 * a plain one as a single identifier node, while the characteristics field holds the outermost
	 * node of a left-nested list.
	 */
	public static class SQLInvokedProcedure extends Ast {
		private I_identifier get_schema_qualified_routine_name;
		/**
		 * Parameter list wrapper. The path down goes SQLParameterListAlternatives,
		 * SQLParameterDeclarationListSQL, then the left-nested
		 * _SQL_parameter_declaration_SQL_plus_list, whose items each wrap one
		 * _SQL_parameter_declaration.
		 */
		private SQLParameterListAlternatives get_SQL_parameter_declaration_list_alt;
		/**
		 * Outermost node of the characteristics list, holding the last characteristic; walk
		 * get_procedure_characteristics() inward to reach the earlier ones.
		 */
		private _procedure_characteristics getProcedureCharacteristics;
		/**
		 * Body wrapper; the statement itself sits one level down in
		 * SQLRoutineBody.get_SQL_procedure_statement().
		 */
		private SQLRoutineBody get_SQL_routine_body;

		public SQLInvokedProcedure(IToken leftIToken, IToken rightIToken, I_identifier get_schema_qualified_routine_name, SQLParameterListAlternatives get_SQL_parameter_declaration_list_alt, _procedure_characteristics getProcedureCharacteristics, SQLRoutineBody get_SQL_routine_body) {
			super(leftIToken, rightIToken);
			this.get_schema_qualified_routine_name = get_schema_qualified_routine_name;
			this.get_SQL_parameter_declaration_list_alt = get_SQL_parameter_declaration_list_alt;
			this.getProcedureCharacteristics = getProcedureCharacteristics;
			this.get_SQL_routine_body = get_SQL_routine_body;
		}

		public I_identifier get_schema_qualified_routine_name() {
			return get_schema_qualified_routine_name;
		}

		public SQLParameterListAlternatives get_SQL_parameter_declaration_list_alt() {
			return get_SQL_parameter_declaration_list_alt;
		}

		public _procedure_characteristics getProcedureCharacteristics() {
			return getProcedureCharacteristics;
		}

		public SQLRoutineBody get_SQL_routine_body() {
			return get_SQL_routine_body;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wraps a procedure's body statement. Since the child is any I_SQL_procedure_statement, the
	 * type admits a compound block, a call, a childless statement node or another routine
	 * definition, and a visitor reaching it dispatches on that child's class.
	 */
	public static class SQLRoutineBody extends Ast {
		private I_SQL_procedure_statement get_SQL_procedure_statement;

		public SQLRoutineBody(IToken leftIToken, IToken rightIToken, I_SQL_procedure_statement get_SQL_procedure_statement) {
			super(leftIToken, rightIToken);
			this.get_SQL_procedure_statement = get_SQL_procedure_statement;
		}

		public I_SQL_procedure_statement get_SQL_procedure_statement() {
			return get_SQL_procedure_statement;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Compound block whose one child is the statement list inside it. The _opt getter name marks
	 * the list as optional, so an empty block can give null here, and a visitor must test it
	 * before calling accept.
	 */
	public static class _compound_statement extends Ast implements I_SQL_procedure_statement {
		private _SQL_statement_list get_SQL_statement_list_opt;

		public _compound_statement(IToken leftIToken, IToken rightIToken, _SQL_statement_list get_SQL_statement_list_opt) {
			super(leftIToken, rightIToken);
			this.get_SQL_statement_list_opt = get_SQL_statement_list_opt;
		}

		public _SQL_statement_list get_SQL_statement_list_opt() {
			return get_SQL_statement_list_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Left-nested statement list: each node pairs the list of earlier statements with the last
	 * one. For statements a, b and c the outer node holds c and a prefix node whose own last item
	 * is b, and so on inward, so visiting get_SQL_statement_list() before
	 * get_terminated_SQL_statement() restores source order. A recursive visitor's stack depth
	 * grows with the number of statements.
	 */
	public static class _SQL_statement_list extends Ast {
		private _SQL_statement_list get_SQL_statement_list;
		private _terminated_SQL_statement0 get_terminated_SQL_statement;

		public _SQL_statement_list(IToken leftIToken, IToken rightIToken, _SQL_statement_list get_SQL_statement_list, _terminated_SQL_statement0 get_terminated_SQL_statement) {
			super(leftIToken, rightIToken);
			this.get_SQL_statement_list = get_SQL_statement_list;
			this.get_terminated_SQL_statement = get_terminated_SQL_statement;
		}

		public _SQL_statement_list get_SQL_statement_list() {
			return get_SQL_statement_list;
		}

		public _terminated_SQL_statement0 get_terminated_SQL_statement() {
			return get_terminated_SQL_statement;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * One item of _SQL_statement_list, wrapping a single procedure statement. Its span is set by
	 * its own constructor, independently of the child's, so toString here and on the child need
	 * not match.
	 */
	public static class _terminated_SQL_statement0 extends Ast {
		private I_SQL_procedure_statement get_SQL_procedure_statement;

		public _terminated_SQL_statement0(IToken leftIToken, IToken rightIToken, I_SQL_procedure_statement get_SQL_procedure_statement) {
			super(leftIToken, rightIToken);
			this.get_SQL_procedure_statement = get_SQL_procedure_statement;
		}

		public I_SQL_procedure_statement get_SQL_procedure_statement() {
			return get_SQL_procedure_statement;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Statement alternative with no children. All the tree keeps of such a statement is its token
	 * span, so a consumer that needs its content reads toString or walks the tokens between
	 * getLeftIToken and getRightIToken.
	 */
	public static class _SQL_procedure_statement0 extends Ast implements I_SQL_procedure_statement {
		public _SQL_procedure_statement0(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Call statement alternative. Its one child is the invocation, whose one child in turn is the
	 * routine name, so reaching the name takes two descents.
	 */
	public static class _call_statement extends Ast implements I_SQL_procedure_statement {
		private I_routine_invocation get_routine_invocation;

		public _call_statement(IToken leftIToken, IToken rightIToken, I_routine_invocation get_routine_invocation) {
			super(leftIToken, rightIToken);
			this.get_routine_invocation = get_routine_invocation;
		}

		public I_routine_invocation get_routine_invocation() {
			return get_routine_invocation;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Invocation of a routine. The field is named for an identifier chain but typed I_identifier,
	 * so it may hold any of the four identifier classes. The node keeps that one child, and
	 * anything else inside its span is available only as text through toString.
	 */
	public static class _routine_invocation extends Ast implements I_routine_invocation {
		private I_identifier get_identifier_chain;

		public _routine_invocation(IToken leftIToken, IToken rightIToken, I_identifier get_identifier_chain) {
			super(leftIToken, rightIToken);
			this.get_identifier_chain = get_identifier_chain;
		}

		public I_identifier get_identifier_chain() {
			return get_identifier_chain;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Left-nested list of procedure characteristics, the same pairing as _SQL_statement_list:
	 * get_procedure_characteristics() holds the earlier items and get_procedure_characteristic()
	 * the last. Visiting the prefix first yields the clauses in written order, which matters to a
	 * consumer that resolves repeated clauses by position.
	 */
	public static class _procedure_characteristics extends Ast {
		private _procedure_characteristics get_procedure_characteristics;
		private ProcedureCharacteristic get_procedure_characteristic;

		public _procedure_characteristics(IToken leftIToken, IToken rightIToken, _procedure_characteristics get_procedure_characteristics, ProcedureCharacteristic get_procedure_characteristic) {
			super(leftIToken, rightIToken);
			this.get_procedure_characteristics = get_procedure_characteristics;
			this.get_procedure_characteristic = get_procedure_characteristic;
		}

		public _procedure_characteristics get_procedure_characteristics() {
			return get_procedure_characteristics;
		}

		public ProcedureCharacteristic get_procedure_characteristic() {
			return get_procedure_characteristic;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * One characteristic entry with a slot for each kind: general routine characteristics, commit
	 * on return, database info, fencing, program type, specific clause and external body
	 * reference. Which slots are set depends on the rule that built the node, so a visitor must
	 * test every slot for null rather than assume any one is present.
	 */
	public static class ProcedureCharacteristic extends Ast {
		private RoutineCharacteristic get_routine_characteristic;
		private I_commit_on_return get_commit_on_return;
		private I_db_info get_db_info;
		private I_fenced get_fenced;
		private I_program_type get_program_type;
		private _specific_clause get_specific_clause;
		private _external_body_reference get_external_body_reference;

		public ProcedureCharacteristic(IToken leftIToken, IToken rightIToken, RoutineCharacteristic get_routine_characteristic, I_commit_on_return get_commit_on_return, I_db_info get_db_info, I_fenced get_fenced, I_program_type get_program_type, _specific_clause get_specific_clause, _external_body_reference get_external_body_reference) {
			super(leftIToken, rightIToken);
			this.get_routine_characteristic = get_routine_characteristic;
			this.get_commit_on_return = get_commit_on_return;
			this.get_db_info = get_db_info;
			this.get_fenced = get_fenced;
			this.get_program_type = get_program_type;
			this.get_specific_clause = get_specific_clause;
			this.get_external_body_reference = get_external_body_reference;
		}

		public RoutineCharacteristic get_routine_characteristic() {
			return get_routine_characteristic;
		}

		public I_commit_on_return get_commit_on_return() {
			return get_commit_on_return;
		}

		public I_db_info get_db_info() {
			return get_db_info;
		}

		public I_fenced get_fenced() {
			return get_fenced;
		}

		public I_program_type get_program_type() {
			return get_program_type;
		}

		public _specific_clause get_specific_clause() {
			return get_specific_clause;
		}

		public _external_body_reference get_external_body_reference() {
			return get_external_body_reference;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Slots for deterministic, dynamic result sets, language, null call, parameter style,
	 * savepoint level and data access clauses. ProcedureCharacteristic reaches it through
	 * get_routine_characteristic(), so these clauses sit two levels below a list item, and like
	 * there each slot needs its own null check.
	 */
	public static class RoutineCharacteristic extends Ast {
		private I_deterministic_characteristic get_deterministic_characteristic;
		private I_dynamic_result_sets_characteristic get_dynamic_result_sets_characteristic;
		private _language_clause get_language_clause;
		private I_null_call_clause get_null_call_clause;
		private _parameter_style_clause get_parameter_style_clause;
		private I_savepoint_level_indication get_savepoint_level_indication;
		private I_SQL_data_access_indication get_SQL_data_access_indication;

		public RoutineCharacteristic(IToken leftIToken, IToken rightIToken, I_deterministic_characteristic get_deterministic_characteristic, I_dynamic_result_sets_characteristic get_dynamic_result_sets_characteristic, _language_clause get_language_clause, I_null_call_clause get_null_call_clause, _parameter_style_clause get_parameter_style_clause, I_savepoint_level_indication get_savepoint_level_indication, I_SQL_data_access_indication get_SQL_data_access_indication) {
			super(leftIToken, rightIToken);
			this.get_deterministic_characteristic = get_deterministic_characteristic;
			this.get_dynamic_result_sets_characteristic = get_dynamic_result_sets_characteristic;
			this.get_language_clause = get_language_clause;
			this.get_null_call_clause = get_null_call_clause;
			this.get_parameter_style_clause = get_parameter_style_clause;
			this.get_savepoint_level_indication = get_savepoint_level_indication;
			this.get_SQL_data_access_indication = get_SQL_data_access_indication;
		}

		public I_deterministic_characteristic get_deterministic_characteristic() {
			return get_deterministic_characteristic;
		}

		public I_dynamic_result_sets_characteristic get_dynamic_result_sets_characteristic() {
			return get_dynamic_result_sets_characteristic;
		}

		public _language_clause get_language_clause() {
			return get_language_clause;
		}

		public I_null_call_clause get_null_call_clause() {
			return get_null_call_clause;
		}

		public _parameter_style_clause get_parameter_style_clause() {
			return get_parameter_style_clause;
		}

		public I_savepoint_level_indication get_savepoint_level_indication() {
			return get_savepoint_level_indication;
		}

		public I_SQL_data_access_indication get_SQL_data_access_indication() {
			return get_SQL_data_access_indication;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Specific clause holding the routine's specific name as an I_identifier, which may be a chain
	 * or a single identifier node.
	 */
	public static class _specific_clause extends Ast {
		private I_identifier get_specific_name;

		public _specific_clause(IToken leftIToken, IToken rightIToken, I_identifier get_specific_name) {
			super(leftIToken, rightIToken);
			this.get_specific_name = get_specific_name;
		}

		public I_identifier get_specific_name() {
			return get_specific_name;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wraps a parameter style value. The same class appears in RoutineCharacteristic and in
	 * _external_body_reference, so a visitor that needs to know which clause it came from must
	 * track its parent.
	 */
	public static class _parameter_style_clause extends Ast {
		private I_parameter_style get_parameter_style;

		public _parameter_style_clause(IToken leftIToken, IToken rightIToken, I_parameter_style get_parameter_style) {
			super(leftIToken, rightIToken);
			this.get_parameter_style = get_parameter_style;
		}

		public I_parameter_style get_parameter_style() {
			return get_parameter_style;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wraps a language name. Its child may be SQL or JAVA, classes that are also parameter styles,
	 * so the visit overload alone does not say which clause the value came from; handling the
	 * child inside visit(_language_clause) keeps the context.
	 */
	public static class _language_clause extends Ast {
		private I_language_name get_language_name;

		public _language_clause(IToken leftIToken, IToken rightIToken, I_language_name get_language_name) {
			super(leftIToken, rightIToken);
			this.get_language_name = get_language_name;
		}

		public I_language_name get_language_name() {
			return get_language_name;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Dynamic result sets clause in its first spelling. RESULT_SET and RESULT_SETS have the
	 * identical shape and getter, so handling for one can be shared with the other two.
	 */
	public static class DYNAMIC_RESULT_SETS extends Ast implements I_dynamic_result_sets_characteristic {
		private _maximum_dynamic_result_sets get_maximum_dynamic_result_sets;

		public DYNAMIC_RESULT_SETS(IToken leftIToken, IToken rightIToken, _maximum_dynamic_result_sets get_maximum_dynamic_result_sets) {
			super(leftIToken, rightIToken);
			this.get_maximum_dynamic_result_sets = get_maximum_dynamic_result_sets;
		}

		public _maximum_dynamic_result_sets get_maximum_dynamic_result_sets() {
			return get_maximum_dynamic_result_sets;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Second spelling of the result sets clause, with the same child and getter as
	 * DYNAMIC_RESULT_SETS.
	 */
	public static class RESULT_SET extends Ast implements I_dynamic_result_sets_characteristic {
		private _maximum_dynamic_result_sets get_maximum_dynamic_result_sets;

		public RESULT_SET(IToken leftIToken, IToken rightIToken, _maximum_dynamic_result_sets get_maximum_dynamic_result_sets) {
			super(leftIToken, rightIToken);
			this.get_maximum_dynamic_result_sets = get_maximum_dynamic_result_sets;
		}

		public _maximum_dynamic_result_sets get_maximum_dynamic_result_sets() {
			return get_maximum_dynamic_result_sets;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Third spelling of the clause. Which spelling was written survives only as the node's class
	 * and in its toString text.
	 */
	public static class RESULT_SETS extends Ast implements I_dynamic_result_sets_characteristic {
		private _maximum_dynamic_result_sets get_maximum_dynamic_result_sets;

		public RESULT_SETS(IToken leftIToken, IToken rightIToken, _maximum_dynamic_result_sets get_maximum_dynamic_result_sets) {
			super(leftIToken, rightIToken);
			this.get_maximum_dynamic_result_sets = get_maximum_dynamic_result_sets;
		}

		public _maximum_dynamic_result_sets get_maximum_dynamic_result_sets() {
			return get_maximum_dynamic_result_sets;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless holder of the result sets maximum. The number is only in the text of its span, so
	 * a consumer parses toString or the token image to get a value and must deal with malformed or
	 * oversized text itself.
	 */
	public static class _maximum_dynamic_result_sets extends Ast {
		public _maximum_dynamic_result_sets(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * External body reference with four optional parts: routine name, parameter style, transform
	 * group specification and external security clause. The last two are typed only as Ast, so no
	 * visitor overload names them; accept on them dispatches on whatever subclass they are, and on
	 * an AstToken it does nothing.
	 */
	public static class _external_body_reference extends Ast {
		private _NAME_external_routine_name_opt get_NAME_external_routine_name_opt;
		private _parameter_style_clause get_parameter_style_clause_opt;
		private Ast get_transform_group_specification_opt;
		private Ast get_external_security_clause_opt;

		public _external_body_reference(IToken leftIToken, IToken rightIToken, _NAME_external_routine_name_opt get_NAME_external_routine_name_opt, _parameter_style_clause get_parameter_style_clause_opt, Ast get_transform_group_specification_opt, Ast get_external_security_clause_opt) {
			super(leftIToken, rightIToken);
			this.get_NAME_external_routine_name_opt = get_NAME_external_routine_name_opt;
			this.get_parameter_style_clause_opt = get_parameter_style_clause_opt;
			this.get_transform_group_specification_opt = get_transform_group_specification_opt;
			this.get_external_security_clause_opt = get_external_security_clause_opt;
		}

		public _NAME_external_routine_name_opt get_NAME_external_routine_name_opt() {
			return get_NAME_external_routine_name_opt;
		}

		public _parameter_style_clause get_parameter_style_clause_opt() {
			return get_parameter_style_clause_opt;
		}

		public Ast get_transform_group_specification_opt() {
			return get_transform_group_specification_opt;
		}

		public Ast get_external_security_clause_opt() {
			return get_external_security_clause_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wrapper for the NAME part of an external body reference. Its child is the name itself as an
	 * I_external_routine_name, a literal or an identifier node.
	 */
	public static class _NAME_external_routine_name_opt extends Ast {
		private I_external_routine_name get_external_routine_name;

		public _NAME_external_routine_name_opt(IToken leftIToken, IToken rightIToken, I_external_routine_name get_external_routine_name) {
			super(leftIToken, rightIToken);
			this.get_external_routine_name = get_external_routine_name;
		}

		public I_external_routine_name get_external_routine_name() {
			return get_external_routine_name;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * External routine name given as a literal. The literal child is typed Ast; if it is an
	 * AstToken, accepting a visitor on it does nothing, so read its text with getIToken or
	 * toString instead of visiting.
	 */
	public static class _character_string_literal extends Ast implements I_external_routine_name {
		private Ast getcharacterStringLiteral;

		public _character_string_literal(IToken leftIToken, IToken rightIToken, Ast getcharacterStringLiteral) {
			super(leftIToken, rightIToken);
			this.getcharacterStringLiteral = getcharacterStringLiteral;
		}

		public Ast getcharacterStringLiteral() {
			return getcharacterStringLiteral;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * One-child wrapper around the parameter declaration list. Visiting a procedure's parameters
	 * passes through this node and SQLParameterDeclarationListSQL before reaching the left-nested
	 * list.
	 */
	public static class SQLParameterListAlternatives extends Ast {
		private SQLParameterDeclarationListSQL get_SQL_parameter_declaration_list_SQL;

		public SQLParameterListAlternatives(IToken leftIToken, IToken rightIToken, SQLParameterDeclarationListSQL get_SQL_parameter_declaration_list_SQL) {
			super(leftIToken, rightIToken);
			this.get_SQL_parameter_declaration_list_SQL = get_SQL_parameter_declaration_list_SQL;
		}

		public SQLParameterDeclarationListSQL get_SQL_parameter_declaration_list_SQL() {
			return get_SQL_parameter_declaration_list_SQL;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Second wrapper; its child is the outermost node of the left-nested declaration list.
	 */
	public static class SQLParameterDeclarationListSQL extends Ast {
		private _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list;

		public SQLParameterDeclarationListSQL(IToken leftIToken, IToken rightIToken, _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list) {
			super(leftIToken, rightIToken);
			this.get_SQL_parameter_declaration_SQL_plus_list = get_SQL_parameter_declaration_SQL_plus_list;
		}

		public _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list() {
			return get_SQL_parameter_declaration_SQL_plus_list;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Left-nested parameter list: the prefix holds earlier declarations and
	 * get_SQL_parameter_declaration_SQL() the last. For parameters x, y and z the outer node holds
	 * z and its prefix holds y, and so on, so numbering parameters by position means visiting the
	 * prefix first and counting upward from the innermost item.
	 */
	public static class _SQL_parameter_declaration_SQL_plus_list extends Ast {
		private _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list;
		private SQLParameterDeclarationSQL get_SQL_parameter_declaration_SQL;

		public _SQL_parameter_declaration_SQL_plus_list(IToken leftIToken, IToken rightIToken, _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list, SQLParameterDeclarationSQL get_SQL_parameter_declaration_SQL) {
			super(leftIToken, rightIToken);
			this.get_SQL_parameter_declaration_SQL_plus_list = get_SQL_parameter_declaration_SQL_plus_list;
			this.get_SQL_parameter_declaration_SQL = get_SQL_parameter_declaration_SQL;
		}

		public _SQL_parameter_declaration_SQL_plus_list get_SQL_parameter_declaration_SQL_plus_list() {
			return get_SQL_parameter_declaration_SQL_plus_list;
		}

		public SQLParameterDeclarationSQL get_SQL_parameter_declaration_SQL() {
			return get_SQL_parameter_declaration_SQL;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * One parameter entry; its child is the declaration with mode, name, type and result marker.
	 */
	public static class SQLParameterDeclarationSQL extends Ast {
		private _SQL_parameter_declaration get_SQL_parameter_declaration;

		public SQLParameterDeclarationSQL(IToken leftIToken, IToken rightIToken, _SQL_parameter_declaration get_SQL_parameter_declaration) {
			super(leftIToken, rightIToken);
			this.get_SQL_parameter_declaration = get_SQL_parameter_declaration;
		}

		public _SQL_parameter_declaration get_SQL_parameter_declaration() {
			return get_SQL_parameter_declaration;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * A parameter declaration. Mode and result marker are optional; the result marker is typed
	 * Ast, so no visit overload names it, and if it is an AstToken then accept on it does nothing,
	 * which makes a null check the reliable test for its presence.
	 */
	public static class _SQL_parameter_declaration extends Ast {
		private I_parameter_mode_opt get_parameter_mode_opt;
		private I_SQL_parameter_name get_SQL_parameter_name;
		private I_parameter_type get_parameter_type;
		private Ast get_RESULT_opt;

		public _SQL_parameter_declaration(IToken leftIToken, IToken rightIToken, I_parameter_mode_opt get_parameter_mode_opt, I_SQL_parameter_name get_SQL_parameter_name, I_parameter_type get_parameter_type, Ast get_RESULT_opt) {
			super(leftIToken, rightIToken);
			this.get_parameter_mode_opt = get_parameter_mode_opt;
			this.get_SQL_parameter_name = get_SQL_parameter_name;
			this.get_parameter_type = get_parameter_type;
			this.get_RESULT_opt = get_RESULT_opt;
		}

		public I_parameter_mode_opt get_parameter_mode_opt() {
			return get_parameter_mode_opt;
		}

		public I_SQL_parameter_name get_SQL_parameter_name() {
			return get_SQL_parameter_name;
		}

		public I_parameter_type get_parameter_type() {
			return get_parameter_type;
		}

		public Ast get_RESULT_opt() {
			return get_RESULT_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter type pairing the data type with an optional locator marker. The marker is a
	 * childless _locator_indication whose presence alone carries meaning, so a null check on
	 * get_locator_indication_opt() is the whole test.
	 */
	public static class _parameter_type extends Ast implements I_parameter_type {
		private I_data_type get_data_type;
		private _locator_indication get_locator_indication_opt;

		public _parameter_type(IToken leftIToken, IToken rightIToken, I_data_type get_data_type, _locator_indication get_locator_indication_opt) {
			super(leftIToken, rightIToken);
			this.get_data_type = get_data_type;
			this.get_locator_indication_opt = get_locator_indication_opt;
		}

		public I_data_type get_data_type() {
			return get_data_type;
		}

		public _locator_indication get_locator_indication_opt() {
			return get_locator_indication_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless marker; a consumer learns of it only by finding it non-null in _parameter_type.
	 */
	public static class _locator_indication extends Ast {
		public _locator_indication(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Qualified name, left-nested like the lists: get_identifier_chain() holds the qualifiers
	 * before the last part and get_identifier() holds the last part. For a.b.c the last part is c
	 * and the prefix chain covers a.b. It implements four interfaces, so the same class can be a
	 * routine name, parameter name, data type name or external routine name.
	 */
	public static class _identifier_chain extends Ast implements I_identifier, I_SQL_parameter_name, I_data_type, I_external_routine_name {
		private _identifier_chain get_identifier_chain;
		private I_identifier get_identifier;

		public _identifier_chain(IToken leftIToken, IToken rightIToken, _identifier_chain get_identifier_chain, I_identifier get_identifier) {
			super(leftIToken, rightIToken);
			this.get_identifier_chain = get_identifier_chain;
			this.get_identifier = get_identifier;
		}

		public _identifier_chain get_identifier_chain() {
			return get_identifier_chain;
		}

		public I_identifier get_identifier() {
			return get_identifier;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Plain identifier leaf with no children; its text is the name as written. Like the other
	 * identifier leaves it can fill any of four roles, so its meaning comes from the slot of the
	 * parent that holds it.
	 */
	public static class RegularIdentifier extends Ast implements I_identifier, I_SQL_parameter_name, I_data_type, I_external_routine_name {
		public RegularIdentifier(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Delimited identifier leaf. toString returns the token text unchanged; nothing here folds
	 * case or strips delimiters, so comparing names needs the consumer's own normalization.
	 */
	public static class DelimitedIdentifier extends Ast implements I_identifier, I_SQL_parameter_name, I_data_type, I_external_routine_name {
		public DelimitedIdentifier(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Unicode identifier leaf. Like the other identifier leaves it stores only its span, and any
	 * decoding of its text is left to whoever reads it.
	 */
	public static class UnicodeIdentifier extends Ast implements I_identifier, I_SQL_parameter_name, I_data_type, I_external_routine_name {
		public UnicodeIdentifier(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Large binary type in its long spelling, with an optional LargeObjectLengthSpec. BLOB has the
	 * same shape and getter, so the two differ only by class and text.
	 */
	public static class BINARY_LARGE_OBJECT extends Ast implements I_data_type {
		private LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt;

		public BINARY_LARGE_OBJECT(IToken leftIToken, IToken rightIToken, LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_large_object_length_right_paren_opt = get_left_paren_large_object_length_right_paren_opt;
		}

		public LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt() {
			return get_left_paren_large_object_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Short spelling of the large binary type. A null length child means no length was written,
	 * and any default size is for the consumer to supply.
	 */
	public static class BLOB extends Ast implements I_data_type {
		private LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt;

		public BLOB(IToken leftIToken, IToken rightIToken, LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_large_object_length_right_paren_opt = get_left_paren_large_object_length_right_paren_opt;
		}

		public LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt() {
			return get_left_paren_large_object_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Fixed binary type with an optional length held as LengthSpec around a CharacterLength, so
	 * reaching the length value takes two descents.
	 */
	public static class BINARY extends Ast implements I_data_type {
		private LengthSpec get_left_paren_length_right_paren_opt;

		public BINARY(IToken leftIToken, IToken rightIToken, LengthSpec get_left_paren_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_length_right_paren_opt = get_left_paren_length_right_paren_opt;
		}

		public LengthSpec get_left_paren_length_right_paren_opt() {
			return get_left_paren_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Varying binary type, long spelling. Unlike BINARY, its length getter has no _opt suffix and
	 * returns the CharacterLength directly rather than through LengthSpec, so code shared with
	 * BINARY must unwrap one level less.
	 */
	public static class BINARYVARYING extends Ast implements I_data_type {
		private CharacterLength get_length;

		public BINARYVARYING(IToken leftIToken, IToken rightIToken, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_length = get_length;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Short spelling of the varying binary type, with the same child and getter as BINARYVARYING.
	 */
	public static class VARBINARY extends Ast implements I_data_type {
		private CharacterLength get_length;

		public VARBINARY(IToken leftIToken, IToken rightIToken, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_length = get_length;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Large character type, long spelling: an optional length, then an attribute typed
	 * I_datatype_attributes_character_large_object, which may be one of the FOR_ leaves or a
	 * _ccsid_clauses.
	 */
	public static class CHARACTER_LARGE_OBJECT extends Ast implements I_data_type {
		private LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt;
		private I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object;

		public CHARACTER_LARGE_OBJECT(IToken leftIToken, IToken rightIToken, LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt, I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object) {
			super(leftIToken, rightIToken);
			this.get_left_paren_large_object_length_right_paren_opt = get_left_paren_large_object_length_right_paren_opt;
			this.get_datatype_attributes_character_large_object = get_datatype_attributes_character_large_object;
		}

		public LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt() {
			return get_left_paren_large_object_length_right_paren_opt;
		}

		public I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object() {
			return get_datatype_attributes_character_large_object;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Short spelling of the large character type; its constructor takes the length before the
	 * attribute, in the same order as CHARACTER_LARGE_OBJECT.
	 */
	public static class CLOB extends Ast implements I_data_type {
		private LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt;
		private I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object;

		public CLOB(IToken leftIToken, IToken rightIToken, LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt, I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object) {
			super(leftIToken, rightIToken);
			this.get_left_paren_large_object_length_right_paren_opt = get_left_paren_large_object_length_right_paren_opt;
			this.get_datatype_attributes_character_large_object = get_datatype_attributes_character_large_object;
		}

		public LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt() {
			return get_left_paren_large_object_length_right_paren_opt;
		}

		public I_datatype_attributes_character_large_object get_datatype_attributes_character_large_object() {
			return get_datatype_attributes_character_large_object;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Fixed character type. Its constructor takes the attribute before the length, the reverse of
	 * CLOB and CHARACTER_LARGE_OBJECT, so code building or copying these nodes must follow each
	 * class's own order; the length is an optional LengthSpec.
	 */
	public static class CHARACTER extends Ast implements I_data_type {
		private I_datatype_attributes_character_large_object get_datatype_attribute;
		private LengthSpec get_left_paren_length_right_paren_opt;

		public CHARACTER(IToken leftIToken, IToken rightIToken, I_datatype_attributes_character_large_object get_datatype_attribute, LengthSpec get_left_paren_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_datatype_attribute = get_datatype_attribute;
			this.get_left_paren_length_right_paren_opt = get_left_paren_length_right_paren_opt;
		}

		public I_datatype_attributes_character_large_object get_datatype_attribute() {
			return get_datatype_attribute;
		}

		public LengthSpec get_left_paren_length_right_paren_opt() {
			return get_left_paren_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Varying character type, long spelling: an attribute, then a CharacterLength held directly
	 * rather than inside LengthSpec.
	 */
	public static class CHARACTERVARYING extends Ast implements I_data_type {
		private I_datatype_attributes_character_large_object get_datatype_attribute;
		private CharacterLength get_length;

		public CHARACTERVARYING(IToken leftIToken, IToken rightIToken, I_datatype_attributes_character_large_object get_datatype_attribute, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_datatype_attribute = get_datatype_attribute;
			this.get_length = get_length;
		}

		public I_datatype_attributes_character_large_object get_datatype_attribute() {
			return get_datatype_attribute;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Short spelling of the varying character type, with the same children in the same order as
	 * CHARACTERVARYING.
	 */
	public static class VARCHAR extends Ast implements I_data_type {
		private I_datatype_attributes_character_large_object get_datatype_attribute;
		private CharacterLength get_length;

		public VARCHAR(IToken leftIToken, IToken rightIToken, I_datatype_attributes_character_large_object get_datatype_attribute, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_datatype_attribute = get_datatype_attribute;
			this.get_length = get_length;
		}

		public I_datatype_attributes_character_large_object get_datatype_attribute() {
			return get_datatype_attribute;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Date type; childless, so class and span are all it holds.
	 */
	public static class DATE extends Ast implements I_data_type {
		public DATE(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Time type with an optional precision wrapper and an optional time zone part typed only as
	 * Ast, which no visit overload names. The precision value sits two levels down, in
	 * TimePrecision.get_time_precision().
	 */
	public static class TIME extends Ast implements I_data_type {
		private TimePrecision get_left_paren_time_precision_right_paren_opt;
		private Ast get_with_or_without_time_zone_opt;

		public TIME(IToken leftIToken, IToken rightIToken, TimePrecision get_left_paren_time_precision_right_paren_opt, Ast get_with_or_without_time_zone_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_time_precision_right_paren_opt = get_left_paren_time_precision_right_paren_opt;
			this.get_with_or_without_time_zone_opt = get_with_or_without_time_zone_opt;
		}

		public TimePrecision get_left_paren_time_precision_right_paren_opt() {
			return get_left_paren_time_precision_right_paren_opt;
		}

		public Ast get_with_or_without_time_zone_opt() {
			return get_with_or_without_time_zone_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Timestamp type with the same shape as TIME, but its precision comes wrapped in
	 * TimestampPrecision; both wrappers hold the same _time_fractional_seconds_precision class.
	 */
	public static class TIMESTAMP extends Ast implements I_data_type {
		private TimestampPrecision get_left_paren_timestamp_precision_right_paren_opt;
		private Ast get_with_or_without_time_zone_opt;

		public TIMESTAMP(IToken leftIToken, IToken rightIToken, TimestampPrecision get_left_paren_timestamp_precision_right_paren_opt, Ast get_with_or_without_time_zone_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_timestamp_precision_right_paren_opt = get_left_paren_timestamp_precision_right_paren_opt;
			this.get_with_or_without_time_zone_opt = get_with_or_without_time_zone_opt;
		}

		public TimestampPrecision get_left_paren_timestamp_precision_right_paren_opt() {
			return get_left_paren_timestamp_precision_right_paren_opt;
		}

		public Ast get_with_or_without_time_zone_opt() {
			return get_with_or_without_time_zone_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wrapper holding the time precision; the digits are in the child's text, not in a stored
	 * number.
	 */
	public static class TimePrecision extends Ast {
		private _time_fractional_seconds_precision get_time_precision;

		public TimePrecision(IToken leftIToken, IToken rightIToken, _time_fractional_seconds_precision get_time_precision) {
			super(leftIToken, rightIToken);
			this.get_time_precision = get_time_precision;
		}

		public _time_fractional_seconds_precision get_time_precision() {
			return get_time_precision;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wrapper for timestamp precision. Its getter name, get_timestamp_precision, differs from
	 * TimePrecision's even though the child class is shared, so shared handling must call each by
	 * its own name.
	 */
	public static class TimestampPrecision extends Ast {
		private _time_fractional_seconds_precision get_timestamp_precision;

		public TimestampPrecision(IToken leftIToken, IToken rightIToken, _time_fractional_seconds_precision get_timestamp_precision) {
			super(leftIToken, rightIToken);
			this.get_timestamp_precision = get_timestamp_precision;
		}

		public _time_fractional_seconds_precision get_timestamp_precision() {
			return get_timestamp_precision;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless precision value; read the number from toString and check its range in the
	 * consumer.
	 */
	public static class _time_fractional_seconds_precision extends Ast {
		public _time_fractional_seconds_precision(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Floating type whose optional precision is typed as PrecisionOnly itself rather than
	 * I_precision_scale, so a scale cannot be attached here.
	 */
	public static class FLOAT extends Ast implements I_data_type {
		private PrecisionOnly get_left_paren_precision_right_paren_opt;

		public FLOAT(IToken leftIToken, IToken rightIToken, PrecisionOnly get_left_paren_precision_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_precision_right_paren_opt = get_left_paren_precision_right_paren_opt;
		}

		public PrecisionOnly get_left_paren_precision_right_paren_opt() {
			return get_left_paren_precision_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Single-precision floating type; childless.
	 */
	public static class REAL extends Ast implements I_data_type {
		public REAL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Double type; childless. DOUBLE_PRECISION is a separate class, so code that treats the two
	 * spellings as one type must handle both overloads.
	 */
	public static class DOUBLE extends Ast implements I_data_type {
		public DOUBLE(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Long spelling of the double type; childless, differing from DOUBLE only by class and text.
	 */
	public static class DOUBLE_PRECISION extends Ast implements I_data_type {
		public DOUBLE_PRECISION(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Numeric type with optional precision and scale. The child is PrecisionAndScale or
	 * PrecisionOnly, so a visitor learns whether a scale was written from the class it receives.
	 */
	public static class NUMERIC extends Ast implements I_data_type {
		private I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt;

		public NUMERIC(IToken leftIToken, IToken rightIToken, I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_precision_comma_scale_opt_right_paren_opt = get_left_paren_precision_comma_scale_opt_right_paren_opt;
		}

		public I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt() {
			return get_left_paren_precision_comma_scale_opt_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Decimal type with the same shape and getter as NUMERIC, so both can share one handler.
	 */
	public static class DECIMAL extends Ast implements I_data_type {
		private I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt;

		public DECIMAL(IToken leftIToken, IToken rightIToken, I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_left_paren_precision_comma_scale_opt_right_paren_opt = get_left_paren_precision_comma_scale_opt_right_paren_opt;
		}

		public I_precision_scale get_left_paren_precision_comma_scale_opt_right_paren_opt() {
			return get_left_paren_precision_comma_scale_opt_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Small integer type; childless.
	 */
	public static class SMALLINT extends Ast implements I_data_type {
		public SMALLINT(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Integer type; childless.
	 */
	public static class INTEGER extends Ast implements I_data_type {
		public INTEGER(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Big integer type; childless.
	 */
	public static class BIGINT extends Ast implements I_data_type {
		public BIGINT(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Fixed graphic type. Its ccsid child is typed _ccsid_clauses directly, unlike the character
	 * types' attribute interface, and comes before the optional LengthSpec in the constructor.
	 */
	public static class GRAPHIC extends Ast implements I_data_type {
		private _ccsid_clauses get_ccsid_clauses;
		private LengthSpec get_left_paren_length_right_paren_opt;

		public GRAPHIC(IToken leftIToken, IToken rightIToken, _ccsid_clauses get_ccsid_clauses, LengthSpec get_left_paren_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_ccsid_clauses = get_ccsid_clauses;
			this.get_left_paren_length_right_paren_opt = get_left_paren_length_right_paren_opt;
		}

		public _ccsid_clauses get_ccsid_clauses() {
			return get_ccsid_clauses;
		}

		public LengthSpec get_left_paren_length_right_paren_opt() {
			return get_left_paren_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Varying graphic type: ccsid clauses plus a CharacterLength held directly, like the varying
	 * character types.
	 */
	public static class VARGRAPHIC extends Ast implements I_data_type {
		private _ccsid_clauses get_ccsid_clauses;
		private CharacterLength get_length;

		public VARGRAPHIC(IToken leftIToken, IToken rightIToken, _ccsid_clauses get_ccsid_clauses, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_ccsid_clauses = get_ccsid_clauses;
			this.get_length = get_length;
		}

		public _ccsid_clauses get_ccsid_clauses() {
			return get_ccsid_clauses;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Long spelling of the varying graphic type, with the same fields and constructor order as
	 * VARGRAPHIC.
	 */
	public static class GRAPHICVARYING extends Ast implements I_data_type {
		private _ccsid_clauses get_ccsid_clauses;
		private CharacterLength get_length;

		public GRAPHICVARYING(IToken leftIToken, IToken rightIToken, _ccsid_clauses get_ccsid_clauses, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_ccsid_clauses = get_ccsid_clauses;
			this.get_length = get_length;
		}

		public _ccsid_clauses get_ccsid_clauses() {
			return get_ccsid_clauses;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Large graphic type: ccsid clauses, then an optional LargeObjectLengthSpec, the same length
	 * shape as BLOB and CLOB.
	 */
	public static class DBCLOB extends Ast implements I_data_type {
		private _ccsid_clauses get_ccsid_clauses;
		private LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt;

		public DBCLOB(IToken leftIToken, IToken rightIToken, _ccsid_clauses get_ccsid_clauses, LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_ccsid_clauses = get_ccsid_clauses;
			this.get_left_paren_large_object_length_right_paren_opt = get_left_paren_large_object_length_right_paren_opt;
		}

		public _ccsid_clauses get_ccsid_clauses() {
			return get_ccsid_clauses;
		}

		public LargeObjectLengthSpec get_left_paren_large_object_length_right_paren_opt() {
			return get_left_paren_large_object_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Link type: ccsid clauses and an optional LengthSpec, the same shape as GRAPHIC.
	 */
	public static class DATALINK extends Ast implements I_data_type {
		private _ccsid_clauses get_ccsid_clauses;
		private LengthSpec get_left_paren_length_right_paren_opt;

		public DATALINK(IToken leftIToken, IToken rightIToken, _ccsid_clauses get_ccsid_clauses, LengthSpec get_left_paren_length_right_paren_opt) {
			super(leftIToken, rightIToken);
			this.get_ccsid_clauses = get_ccsid_clauses;
			this.get_left_paren_length_right_paren_opt = get_left_paren_length_right_paren_opt;
		}

		public _ccsid_clauses get_ccsid_clauses() {
			return get_ccsid_clauses;
		}

		public LengthSpec get_left_paren_length_right_paren_opt() {
			return get_left_paren_length_right_paren_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Row identifier type; childless.
	 */
	public static class ROWID extends Ast implements I_data_type {
		public ROWID(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Character attribute leaf; childless, so its class is the value.
	 */
	public static class FOR_BIT_DATA extends Ast implements I_datatype_attributes_character_large_object {
		public FOR_BIT_DATA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Character attribute leaf; childless, told apart from the other FOR_ leaves only by class.
	 */
	public static class FOR_SBCS_DATA extends Ast implements I_datatype_attributes_character_large_object {
		public FOR_SBCS_DATA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Character attribute leaf; childless, like FOR_BIT_DATA and FOR_SBCS_DATA.
	 */
	public static class FOR_MIXED_DATA extends Ast implements I_datatype_attributes_character_large_object {
		public FOR_MIXED_DATA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * CCSID attribute. The integer part is typed Ast, so if it is an AstToken a visitor gets
	 * nothing from accept and must read its token; the normalization clause is an
	 * I_ccsid_normalized_clauses. The class serves both as a character type attribute and as the
	 * graphic types' ccsid child.
	 */
	public static class _ccsid_clauses extends Ast implements I_datatype_attributes_character_large_object {
		private Ast getCCSID_INTEGER;
		private I_ccsid_normalized_clauses get_ccsid_normalized_clauses;

		public _ccsid_clauses(IToken leftIToken, IToken rightIToken, Ast getCCSID_INTEGER, I_ccsid_normalized_clauses get_ccsid_normalized_clauses) {
			super(leftIToken, rightIToken);
			this.getCCSID_INTEGER = getCCSID_INTEGER;
			this.get_ccsid_normalized_clauses = get_ccsid_normalized_clauses;
		}

		public Ast getCCSID_INTEGER() {
			return getCCSID_INTEGER;
		}

		public I_ccsid_normalized_clauses get_ccsid_normalized_clauses() {
			return get_ccsid_normalized_clauses;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Normalization choice leaf; childless.
	 */
	public static class CCSID_NORMALIZED extends Ast implements I_ccsid_normalized_clauses {
		public CCSID_NORMALIZED(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Opposite normalization choice leaf; childless.
	 */
	public static class CCSID_NOT_NORMALIZED extends Ast implements I_ccsid_normalized_clauses {
		public CCSID_NOT_NORMALIZED(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Precision and scale pair, each a childless node whose number exists only as its text; the
	 * tree does not convert either to a number or check that the scale fits the precision.
	 */
	public static class PrecisionAndScale extends Ast implements I_precision_scale {
		private _precision get_precision;
		private _scale get_scale;

		public PrecisionAndScale(IToken leftIToken, IToken rightIToken, _precision get_precision, _scale get_scale) {
			super(leftIToken, rightIToken);
			this.get_precision = get_precision;
			this.get_scale = get_scale;
		}

		public _precision get_precision() {
			return get_precision;
		}

		public _scale get_scale() {
			return get_scale;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Precision without scale: the alternative NUMERIC and DECIMAL can hold instead of
	 * PrecisionAndScale, and the only precision form FLOAT takes.
	 */
	public static class PrecisionOnly extends Ast implements I_precision_scale {
		private _precision get_precision;

		public PrecisionOnly(IToken leftIToken, IToken rightIToken, _precision get_precision) {
			super(leftIToken, rightIToken);
			this.get_precision = get_precision;
		}

		public _precision get_precision() {
			return get_precision;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless precision value. No numeric value is stored, so a consumer parses toString and
	 * handles out-of-range text itself.
	 */
	public static class _precision extends Ast {
		public _precision(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless scale value, read the same way as _precision, through its text.
	 */
	public static class _scale extends Ast {
		public _scale(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Childless length value shared by the fixed types, through LengthSpec, and the varying types,
	 * directly.
	 */
	public static class CharacterLength extends Ast {
		public CharacterLength(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wrapper around a CharacterLength, used for the optional lengths of BINARY, CHARACTER,
	 * GRAPHIC and DATALINK.
	 */
	public static class LengthSpec extends Ast {
		private CharacterLength get_length;

		public LengthSpec(IToken leftIToken, IToken rightIToken, CharacterLength get_length) {
			super(leftIToken, rightIToken);
			this.get_length = get_length;
		}

		public CharacterLength get_length() {
			return get_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Wrapper around an I_large_object_length, used by BLOB, BINARY_LARGE_OBJECT, CLOB,
	 * CHARACTER_LARGE_OBJECT and DBCLOB.
	 */
	public static class LargeObjectLengthSpec extends Ast {
		private I_large_object_length get_large_object_length;

		public LargeObjectLengthSpec(IToken leftIToken, IToken rightIToken, I_large_object_length get_large_object_length) {
			super(leftIToken, rightIToken);
			this.get_large_object_length = get_large_object_length;
		}

		public I_large_object_length get_large_object_length() {
			return get_large_object_length;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Large object length written as an unsigned integer with an optional multiplier and optional
	 * length units. The integer and units are typed Ast, so accept on them does nothing if they
	 * are AstToken leaves; read their tokens instead. The tree keeps the three parts apart and
	 * leaves any size calculation, and its overflow, to the reader.
	 */
	public static class LargeObjectLengthInteger extends Ast implements I_large_object_length {
		private Ast getunsigned_integer;
		private I_multiplier get_multiplier_opt;
		private Ast get_char_length_units_opt;

		public LargeObjectLengthInteger(IToken leftIToken, IToken rightIToken, Ast getunsigned_integer, I_multiplier get_multiplier_opt, Ast get_char_length_units_opt) {
			super(leftIToken, rightIToken);
			this.getunsigned_integer = getunsigned_integer;
			this.get_multiplier_opt = get_multiplier_opt;
			this.get_char_length_units_opt = get_char_length_units_opt;
		}

		public Ast getunsigned_integer() {
			return getunsigned_integer;
		}

		public I_multiplier get_multiplier_opt() {
			return get_multiplier_opt;
		}

		public Ast get_char_length_units_opt() {
			return get_char_length_units_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Length given as one token, typed Ast, plus optional units. The integer and multiplier split
	 * of LargeObjectLengthInteger does not apply, so a consumer must parse that token's text
	 * itself.
	 */
	public static class LargeObjectLengthToken extends Ast implements I_large_object_length {
		private Ast getlargeObjectLengthToken;
		private Ast get_char_length_units_opt;

		public LargeObjectLengthToken(IToken leftIToken, IToken rightIToken, Ast getlargeObjectLengthToken, Ast get_char_length_units_opt) {
			super(leftIToken, rightIToken);
			this.getlargeObjectLengthToken = getlargeObjectLengthToken;
			this.get_char_length_units_opt = get_char_length_units_opt;
		}

		public Ast getlargeObjectLengthToken() {
			return getlargeObjectLengthToken;
		}

		public Ast get_char_length_units_opt() {
			return get_char_length_units_opt;
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Multiplier leaf implementing I_multiplier; childless, so its class is the whole value it
	 * adds to LargeObjectLengthInteger.
	 */
	public static class K extends Ast implements I_multiplier {
		public K(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Multiplier leaf; childless, distinguished from K and G only by class.
	 */
	public static class M extends Ast implements I_multiplier {
		public M(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Multiplier leaf; childless, handled through its own visit overload.
	 */
	public static class G extends Ast implements I_multiplier {
		public G(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter mode leaf; childless.
	 */
	public static class IN extends Ast implements I_parameter_mode_opt {
		public IN(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter mode leaf; childless.
	 */
	public static class OUT extends Ast implements I_parameter_mode_opt {
		public OUT(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter mode leaf; childless, a class of its own rather than a pairing of IN and OUT.
	 */
	public static class INOUT extends Ast implements I_parameter_mode_opt {
		public INOUT(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Commit on return leaf; childless.
	 */
	public static class COMMIT_ON_RETURN_YES extends Ast implements I_commit_on_return {
		public COMMIT_ON_RETURN_YES(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Commit on return leaf; childless, the counterpart of COMMIT_ON_RETURN_YES.
	 */
	public static class COMMIT_ON_RETURN_NO extends Ast implements I_commit_on_return {
		public COMMIT_ON_RETURN_NO(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Database info leaf; childless.
	 */
	public static class DBINFO extends Ast implements I_db_info {
		public DBINFO(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Database info leaf; childless, the counterpart of DBINFO.
	 */
	public static class NO_DBINFO extends Ast implements I_db_info {
		public NO_DBINFO(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Fencing leaf; childless.
	 */
	public static class FENCED extends Ast implements I_fenced {
		public FENCED(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Fencing leaf; childless, the counterpart of FENCED.
	 */
	public static class NOT_FENCED extends Ast implements I_fenced {
		public NOT_FENCED(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Program type leaf; childless.
	 */
	public static class PROGRAM_TYPE_MAIN extends Ast implements I_program_type {
		public PROGRAM_TYPE_MAIN(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Deterministic characteristic leaf; childless.
	 */
	public static class DETERMINISTIC extends Ast implements I_deterministic_characteristic {
		public DETERMINISTIC(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Deterministic characteristic leaf; childless, the counterpart of DETERMINISTIC.
	 */
	public static class NOT_DETERMINISTIC extends Ast implements I_deterministic_characteristic {
		public NOT_DETERMINISTIC(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Null call leaf; childless.
	 */
	public static class CALLED_ON_NULL_INPUT extends Ast implements I_null_call_clause {
		public CALLED_ON_NULL_INPUT(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Savepoint level leaf; childless.
	 */
	public static class NEW_SAVEPOINT_LEVEL extends Ast implements I_savepoint_level_indication {
		public NEW_SAVEPOINT_LEVEL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Savepoint level leaf; childless, the counterpart of NEW_SAVEPOINT_LEVEL.
	 */
	public static class OLD_SAVEPOINT_LEVEL extends Ast implements I_savepoint_level_indication {
		public OLD_SAVEPOINT_LEVEL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Data access leaf; childless.
	 */
	public static class NO_SQL extends Ast implements I_SQL_data_access_indication {
		public NO_SQL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Data access leaf; childless.
	 */
	public static class CONTAINS_SQL extends Ast implements I_SQL_data_access_indication {
		public CONTAINS_SQL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Data access leaf; childless.
	 */
	public static class READS_SQL_DATA extends Ast implements I_SQL_data_access_indication {
		public READS_SQL_DATA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Data access leaf; childless, the last of the four I_SQL_data_access_indication classes.
	 */
	public static class MODIFIES_SQL_DATA extends Ast implements I_SQL_data_access_indication {
		public MODIFIES_SQL_DATA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Shared leaf implementing both I_parameter_style and I_language_name, so one visit(SQL)
	 * overload receives it in both roles and must look to the parent clause to tell them apart.
	 */
	public static class SQL extends Ast implements I_parameter_style, I_language_name {
		public SQL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Shared leaf like SQL: a parameter style and a language name, reaching a visitor through a
	 * single visit(JAVA) overload.
	 */
	public static class JAVA extends Ast implements I_parameter_style, I_language_name {
		public JAVA(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter style leaf; childless, and unlike SQL and JAVA it is never a language name.
	 */
	public static class GENERAL extends Ast implements I_parameter_style {
		public GENERAL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter style leaf; childless.
	 */
	public static class DB2GENERAL extends Ast implements I_parameter_style {
		public DB2GENERAL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter style leaf; childless.
	 */
	public static class DB2SQL extends Ast implements I_parameter_style {
		public DB2SQL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Parameter style leaf; childless, a separate class from GENERAL.
	 */
	public static class GENERALWITHNULLS extends Ast implements I_parameter_style {
		public GENERALWITHNULLS(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless, found only inside _language_clause in this file.
	 */
	public static class C extends Ast implements I_language_name {
		public C(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf. Like every language leaf except SQL and JAVA it implements
	 * I_language_name alone, so it turns up only inside _language_clause.
	 */
	public static class CPLUSPLUS extends Ast implements I_language_name {
		public CPLUSPLUS(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class CL extends Ast implements I_language_name {
		public CL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class COBOL extends Ast implements I_language_name {
		public COBOL(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless, a separate class from COBOL.
	 */
	public static class COBOLLE extends Ast implements I_language_name {
		public COBOLLE(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class FORTRAN extends Ast implements I_language_name {
		public FORTRAN(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class PLI extends Ast implements I_language_name {
		public PLI(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class REXX extends Ast implements I_language_name {
		public REXX(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless.
	 */
	public static class RPG extends Ast implements I_language_name {
		public RPG(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/**
	 * Language name leaf; childless, a separate class from RPG.
	 */
	public static class RPGLE extends Ast implements I_language_name {
		public RPGLE(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		public void accept(Visitor v) {
			v.visit(this);
		}

		public void accept(ArgumentVisitor v, Object o) {
			v.visit(this, o);
		}

		public Object accept(ResultVisitor v) {
			return v.visit(this);
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return v.visit(this, o);
		}
	}

	/** The statements of a script, in order; a visitor visits each. */
	public static class SQLStatementList extends Ast {
		/**
		 * Statements in add order. The list is final and never replaced, so its size only grows;
		 * ArrayList is not synchronized, so concurrent adds and reads need outside locking.
		 */
		private final ArrayList<SQLStatement> list = new ArrayList<SQLStatement>();

		/**
		 * Starts empty with the span given; until the first add, rightIToken is whatever the
		 * caller passed in.
		 */
		public SQLStatementList(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		/**
		 * Appends the statement and widens the span to its last token. Statements must be added in
		 * source order, since the span ends at the last one added rather than the furthest; the
		 * statement must be non-null because the span update dereferences it.
		 */
		public void add(SQLStatement statement) {
			list.add(statement);
			rightIToken = statement.getRightIToken();
		}

		public int size() {
			return list.size();
		}

		/**
		 * Zero-based; an index outside 0 to size() - 1 throws IndexOutOfBoundsException from
		 * ArrayList.
		 */
		public SQLStatement getSQLStatementAt(int i) {
			return list.get(i);
		}

		/**
		 * Calls visit(SQLStatement) directly for each element, with no visit for the list itself,
		 * and an empty list makes no calls. A visitor that adds statements to this list during the
		 * loop triggers ConcurrentModificationException.
		 */
		public void accept(Visitor v) {
			for (SQLStatement s : list) {
				v.visit(s);
			}
		}

		/**
		 * Passes the same o to every statement's visit, so state gathered through o accumulates
		 * across statements.
		 */
		public void accept(ArgumentVisitor v, Object o) {
			for (SQLStatement s : list) {
				v.visit(s, o);
			}
		}

		/** Each statement's result, in order. */
		public Object accept(ResultVisitor v) {
			// A fresh list per call. For three statements whose visits return r1, null and r3 the
			// result is [r1, null, r3]: nulls keep their places, so the result's size matches the
			// statement count.
			ArrayList<Object> result = new ArrayList<Object>();
			for (SQLStatement s : list) {
				result.add(v.visit(s));
			}
			return result;
		}

		/**
		 * Like the one-argument result form: one entry per statement, nulls kept in place, and the
		 * same o handed to each visit.
		 */
		public Object accept(ResultArgumentVisitor v, Object o) {
			ArrayList<Object> result = new ArrayList<Object>();
			for (SQLStatement s : list) {
				result.add(v.visit(s, o));
			}
			return result;
		}
	}

	/**
	 * One void overload per concrete node class, picked at compile time by each node's accept;
	 * AstToken and SQLStatementList have none. Adding a node class means adding an overload here,
	 * in the other three visitor interfaces and in both abstract bases, or every concrete
	 * implementation stops compiling.
	 */
	public interface Visitor {
		/**
		 * Receives the root. From here the visitor decides whether to pass itself on to the
		 * statement list.
		 */
		void visit(Goal n);

		void visit(SQLStatement n);

		void visit(SQLRoutine n);

		void visit(_schema_procedure n);

		void visit(_schema_function n);

		void visit(SQLInvokedProcedure n);

		void visit(SQLRoutineBody n);

		void visit(_compound_statement n);

		void visit(_SQL_statement_list n);

		void visit(_terminated_SQL_statement0 n);

		void visit(_SQL_procedure_statement0 n);

		void visit(_call_statement n);

		void visit(_routine_invocation n);

		void visit(_procedure_characteristics n);

		void visit(ProcedureCharacteristic n);

		void visit(RoutineCharacteristic n);

		void visit(_specific_clause n);

		void visit(_parameter_style_clause n);

		void visit(_language_clause n);

		void visit(DYNAMIC_RESULT_SETS n);

		void visit(RESULT_SET n);

		void visit(RESULT_SETS n);

		void visit(_maximum_dynamic_result_sets n);

		void visit(_external_body_reference n);

		void visit(_NAME_external_routine_name_opt n);

		void visit(_character_string_literal n);

		void visit(SQLParameterListAlternatives n);

		void visit(SQLParameterDeclarationListSQL n);

		void visit(_SQL_parameter_declaration_SQL_plus_list n);

		void visit(SQLParameterDeclarationSQL n);

		void visit(_SQL_parameter_declaration n);

		void visit(_parameter_type n);

		void visit(_locator_indication n);

		/**
		 * Called for qualified names in any of four roles; the overload cannot tell which, so a
		 * visitor that needs the role records it at the parent before descending.
		 */
		void visit(_identifier_chain n);

		void visit(RegularIdentifier n);

		void visit(DelimitedIdentifier n);

		void visit(UnicodeIdentifier n);

		void visit(BINARY_LARGE_OBJECT n);

		void visit(BLOB n);

		void visit(BINARY n);

		void visit(BINARYVARYING n);

		void visit(VARBINARY n);

		void visit(CHARACTER_LARGE_OBJECT n);

		void visit(CLOB n);

		void visit(CHARACTER n);

		void visit(CHARACTERVARYING n);

		void visit(VARCHAR n);

		void visit(DATE n);

		void visit(TIME n);

		void visit(TIMESTAMP n);

		void visit(TimePrecision n);

		void visit(TimestampPrecision n);

		void visit(_time_fractional_seconds_precision n);

		void visit(FLOAT n);

		void visit(REAL n);

		void visit(DOUBLE n);

		void visit(DOUBLE_PRECISION n);

		void visit(NUMERIC n);

		void visit(DECIMAL n);

		void visit(SMALLINT n);

		void visit(INTEGER n);

		void visit(BIGINT n);

		void visit(GRAPHIC n);

		void visit(VARGRAPHIC n);

		void visit(GRAPHICVARYING n);

		void visit(DBCLOB n);

		void visit(DATALINK n);

		void visit(ROWID n);

		void visit(FOR_BIT_DATA n);

		void visit(FOR_SBCS_DATA n);

		void visit(FOR_MIXED_DATA n);

		void visit(_ccsid_clauses n);

		void visit(CCSID_NORMALIZED n);

		void visit(CCSID_NOT_NORMALIZED n);

		void visit(PrecisionAndScale n);

		void visit(PrecisionOnly n);

		void visit(_precision n);

		void visit(_scale n);

		void visit(CharacterLength n);

		void visit(LengthSpec n);

		void visit(LargeObjectLengthSpec n);

		void visit(LargeObjectLengthInteger n);

		void visit(LargeObjectLengthToken n);

		void visit(K n);

		void visit(M n);

		void visit(G n);

		void visit(IN n);

		void visit(OUT n);

		void visit(INOUT n);

		void visit(COMMIT_ON_RETURN_YES n);

		void visit(COMMIT_ON_RETURN_NO n);

		void visit(DBINFO n);

		void visit(NO_DBINFO n);

		void visit(FENCED n);

		void visit(NOT_FENCED n);

		void visit(PROGRAM_TYPE_MAIN n);

		void visit(DETERMINISTIC n);

		void visit(NOT_DETERMINISTIC n);

		void visit(CALLED_ON_NULL_INPUT n);

		void visit(NEW_SAVEPOINT_LEVEL n);

		void visit(OLD_SAVEPOINT_LEVEL n);

		void visit(NO_SQL n);

		void visit(CONTAINS_SQL n);

		void visit(READS_SQL_DATA n);

		void visit(MODIFIES_SQL_DATA n);

		/**
		 * Receives SQL both as a parameter style and as a language name.
		 */
		void visit(SQL n);

		void visit(JAVA n);

		void visit(GENERAL n);

		void visit(DB2GENERAL n);

		void visit(DB2SQL n);

		void visit(GENERALWITHNULLS n);

		void visit(C n);

		void visit(CPLUSPLUS n);

		void visit(CL n);

		void visit(COBOL n);

		void visit(COBOLLE n);

		void visit(FORTRAN n);

		void visit(PLI n);

		void visit(REXX n);

		void visit(RPG n);

		void visit(RPGLE n);
	}

	/**
	 * Mirror of Visitor with an extra Object per call. Nodes pass it through untouched, so its
	 * type and meaning are an agreement between caller and visitor that nothing here checks.
	 */
	public interface ArgumentVisitor {
		void visit(Goal n, Object o);

		void visit(SQLStatement n, Object o);

		void visit(SQLRoutine n, Object o);

		void visit(_schema_procedure n, Object o);

		void visit(_schema_function n, Object o);

		void visit(SQLInvokedProcedure n, Object o);

		void visit(SQLRoutineBody n, Object o);

		void visit(_compound_statement n, Object o);

		void visit(_SQL_statement_list n, Object o);

		void visit(_terminated_SQL_statement0 n, Object o);

		void visit(_SQL_procedure_statement0 n, Object o);

		void visit(_call_statement n, Object o);

		void visit(_routine_invocation n, Object o);

		void visit(_procedure_characteristics n, Object o);

		void visit(ProcedureCharacteristic n, Object o);

		void visit(RoutineCharacteristic n, Object o);

		void visit(_specific_clause n, Object o);

		void visit(_parameter_style_clause n, Object o);

		void visit(_language_clause n, Object o);

		void visit(DYNAMIC_RESULT_SETS n, Object o);

		void visit(RESULT_SET n, Object o);

		void visit(RESULT_SETS n, Object o);

		void visit(_maximum_dynamic_result_sets n, Object o);

		void visit(_external_body_reference n, Object o);

		void visit(_NAME_external_routine_name_opt n, Object o);

		void visit(_character_string_literal n, Object o);

		void visit(SQLParameterListAlternatives n, Object o);

		void visit(SQLParameterDeclarationListSQL n, Object o);

		void visit(_SQL_parameter_declaration_SQL_plus_list n, Object o);

		void visit(SQLParameterDeclarationSQL n, Object o);

		void visit(_SQL_parameter_declaration n, Object o);

		void visit(_parameter_type n, Object o);

		void visit(_locator_indication n, Object o);

		void visit(_identifier_chain n, Object o);

		void visit(RegularIdentifier n, Object o);

		void visit(DelimitedIdentifier n, Object o);

		void visit(UnicodeIdentifier n, Object o);

		void visit(BINARY_LARGE_OBJECT n, Object o);

		void visit(BLOB n, Object o);

		void visit(BINARY n, Object o);

		void visit(BINARYVARYING n, Object o);

		void visit(VARBINARY n, Object o);

		void visit(CHARACTER_LARGE_OBJECT n, Object o);

		void visit(CLOB n, Object o);

		void visit(CHARACTER n, Object o);

		void visit(CHARACTERVARYING n, Object o);

		void visit(VARCHAR n, Object o);

		void visit(DATE n, Object o);

		void visit(TIME n, Object o);

		void visit(TIMESTAMP n, Object o);

		void visit(TimePrecision n, Object o);

		void visit(TimestampPrecision n, Object o);

		void visit(_time_fractional_seconds_precision n, Object o);

		void visit(FLOAT n, Object o);

		void visit(REAL n, Object o);

		void visit(DOUBLE n, Object o);

		void visit(DOUBLE_PRECISION n, Object o);

		void visit(NUMERIC n, Object o);

		void visit(DECIMAL n, Object o);

		void visit(SMALLINT n, Object o);

		void visit(INTEGER n, Object o);

		void visit(BIGINT n, Object o);

		void visit(GRAPHIC n, Object o);

		void visit(VARGRAPHIC n, Object o);

		void visit(GRAPHICVARYING n, Object o);

		void visit(DBCLOB n, Object o);

		void visit(DATALINK n, Object o);

		void visit(ROWID n, Object o);

		void visit(FOR_BIT_DATA n, Object o);

		void visit(FOR_SBCS_DATA n, Object o);

		void visit(FOR_MIXED_DATA n, Object o);

		void visit(_ccsid_clauses n, Object o);

		void visit(CCSID_NORMALIZED n, Object o);

		void visit(CCSID_NOT_NORMALIZED n, Object o);

		void visit(PrecisionAndScale n, Object o);

		void visit(PrecisionOnly n, Object o);

		void visit(_precision n, Object o);

		void visit(_scale n, Object o);

		void visit(CharacterLength n, Object o);

		void visit(LengthSpec n, Object o);

		void visit(LargeObjectLengthSpec n, Object o);

		void visit(LargeObjectLengthInteger n, Object o);

		void visit(LargeObjectLengthToken n, Object o);

		void visit(K n, Object o);

		void visit(M n, Object o);

		void visit(G n, Object o);

		void visit(IN n, Object o);

		void visit(OUT n, Object o);

		void visit(INOUT n, Object o);

		void visit(COMMIT_ON_RETURN_YES n, Object o);

		void visit(COMMIT_ON_RETURN_NO n, Object o);

		void visit(DBINFO n, Object o);

		void visit(NO_DBINFO n, Object o);

		void visit(FENCED n, Object o);

		void visit(NOT_FENCED n, Object o);

		void visit(PROGRAM_TYPE_MAIN n, Object o);

		void visit(DETERMINISTIC n, Object o);

		void visit(NOT_DETERMINISTIC n, Object o);

		void visit(CALLED_ON_NULL_INPUT n, Object o);

		void visit(NEW_SAVEPOINT_LEVEL n, Object o);

		void visit(OLD_SAVEPOINT_LEVEL n, Object o);

		void visit(NO_SQL n, Object o);

		void visit(CONTAINS_SQL n, Object o);

		void visit(READS_SQL_DATA n, Object o);

		void visit(MODIFIES_SQL_DATA n, Object o);

		void visit(SQL n, Object o);

		void visit(JAVA n, Object o);

		void visit(GENERAL n, Object o);

		void visit(DB2GENERAL n, Object o);

		void visit(DB2SQL n, Object o);

		void visit(GENERALWITHNULLS n, Object o);

		void visit(C n, Object o);

		void visit(CPLUSPLUS n, Object o);

		void visit(CL n, Object o);

		void visit(COBOL n, Object o);

		void visit(COBOLLE n, Object o);

		void visit(FORTRAN n, Object o);

		void visit(PLI n, Object o);

		void visit(REXX n, Object o);

		void visit(RPG n, Object o);

		void visit(RPGLE n, Object o);
	}

	/**
	 * Mirror of Visitor whose overloads return a value that the node's accept hands straight back;
	 * visiting a SQLStatementList yields an ArrayList of these values instead of a single one.
	 */
	public interface ResultVisitor {
		Object visit(Goal n);

		Object visit(SQLStatement n);

		Object visit(SQLRoutine n);

		Object visit(_schema_procedure n);

		Object visit(_schema_function n);

		Object visit(SQLInvokedProcedure n);

		Object visit(SQLRoutineBody n);

		Object visit(_compound_statement n);

		Object visit(_SQL_statement_list n);

		Object visit(_terminated_SQL_statement0 n);

		Object visit(_SQL_procedure_statement0 n);

		Object visit(_call_statement n);

		Object visit(_routine_invocation n);

		Object visit(_procedure_characteristics n);

		Object visit(ProcedureCharacteristic n);

		Object visit(RoutineCharacteristic n);

		Object visit(_specific_clause n);

		Object visit(_parameter_style_clause n);

		Object visit(_language_clause n);

		Object visit(DYNAMIC_RESULT_SETS n);

		Object visit(RESULT_SET n);

		Object visit(RESULT_SETS n);

		Object visit(_maximum_dynamic_result_sets n);

		Object visit(_external_body_reference n);

		Object visit(_NAME_external_routine_name_opt n);

		Object visit(_character_string_literal n);

		Object visit(SQLParameterListAlternatives n);

		Object visit(SQLParameterDeclarationListSQL n);

		Object visit(_SQL_parameter_declaration_SQL_plus_list n);

		Object visit(SQLParameterDeclarationSQL n);

		Object visit(_SQL_parameter_declaration n);

		Object visit(_parameter_type n);

		Object visit(_locator_indication n);

		Object visit(_identifier_chain n);

		Object visit(RegularIdentifier n);

		Object visit(DelimitedIdentifier n);

		Object visit(UnicodeIdentifier n);

		Object visit(BINARY_LARGE_OBJECT n);

		Object visit(BLOB n);

		Object visit(BINARY n);

		Object visit(BINARYVARYING n);

		Object visit(VARBINARY n);

		Object visit(CHARACTER_LARGE_OBJECT n);

		Object visit(CLOB n);

		Object visit(CHARACTER n);

		Object visit(CHARACTERVARYING n);

		Object visit(VARCHAR n);

		Object visit(DATE n);

		Object visit(TIME n);

		Object visit(TIMESTAMP n);

		Object visit(TimePrecision n);

		Object visit(TimestampPrecision n);

		Object visit(_time_fractional_seconds_precision n);

		Object visit(FLOAT n);

		Object visit(REAL n);

		Object visit(DOUBLE n);

		Object visit(DOUBLE_PRECISION n);

		Object visit(NUMERIC n);

		Object visit(DECIMAL n);

		Object visit(SMALLINT n);

		Object visit(INTEGER n);

		Object visit(BIGINT n);

		Object visit(GRAPHIC n);

		Object visit(VARGRAPHIC n);

		Object visit(GRAPHICVARYING n);

		Object visit(DBCLOB n);

		Object visit(DATALINK n);

		Object visit(ROWID n);

		Object visit(FOR_BIT_DATA n);

		Object visit(FOR_SBCS_DATA n);

		Object visit(FOR_MIXED_DATA n);

		Object visit(_ccsid_clauses n);

		Object visit(CCSID_NORMALIZED n);

		Object visit(CCSID_NOT_NORMALIZED n);

		Object visit(PrecisionAndScale n);

		Object visit(PrecisionOnly n);

		Object visit(_precision n);

		Object visit(_scale n);

		Object visit(CharacterLength n);

		Object visit(LengthSpec n);

		Object visit(LargeObjectLengthSpec n);

		/**
		 * The tree supplies only the integer, multiplier and units nodes, so any computed byte
		 * count returned here is the visitor's own work.
		 */
		Object visit(LargeObjectLengthInteger n);

		Object visit(LargeObjectLengthToken n);

		Object visit(K n);

		Object visit(M n);

		Object visit(G n);

		Object visit(IN n);

		Object visit(OUT n);

		Object visit(INOUT n);

		Object visit(COMMIT_ON_RETURN_YES n);

		Object visit(COMMIT_ON_RETURN_NO n);

		Object visit(DBINFO n);

		Object visit(NO_DBINFO n);

		Object visit(FENCED n);

		Object visit(NOT_FENCED n);

		Object visit(PROGRAM_TYPE_MAIN n);

		Object visit(DETERMINISTIC n);

		Object visit(NOT_DETERMINISTIC n);

		Object visit(CALLED_ON_NULL_INPUT n);

		Object visit(NEW_SAVEPOINT_LEVEL n);

		Object visit(OLD_SAVEPOINT_LEVEL n);

		Object visit(NO_SQL n);

		Object visit(CONTAINS_SQL n);

		Object visit(READS_SQL_DATA n);

		Object visit(MODIFIES_SQL_DATA n);

		Object visit(SQL n);

		Object visit(JAVA n);

		Object visit(GENERAL n);

		Object visit(DB2GENERAL n);

		Object visit(DB2SQL n);

		Object visit(GENERALWITHNULLS n);

		Object visit(C n);

		Object visit(CPLUSPLUS n);

		Object visit(CL n);

		Object visit(COBOL n);

		Object visit(COBOLLE n);

		Object visit(FORTRAN n);

		Object visit(PLI n);

		Object visit(REXX n);

		Object visit(RPG n);

		Object visit(RPGLE n);
	}

	/**
	 * Combines the argument and result forms: each overload takes the caller's Object and returns
	 * a value, both passing through the node's accept unchanged.
	 */
	public interface ResultArgumentVisitor {
		Object visit(Goal n, Object o);

		Object visit(SQLStatement n, Object o);

		Object visit(SQLRoutine n, Object o);

		Object visit(_schema_procedure n, Object o);

		Object visit(_schema_function n, Object o);

		Object visit(SQLInvokedProcedure n, Object o);

		Object visit(SQLRoutineBody n, Object o);

		Object visit(_compound_statement n, Object o);

		Object visit(_SQL_statement_list n, Object o);

		Object visit(_terminated_SQL_statement0 n, Object o);

		Object visit(_SQL_procedure_statement0 n, Object o);

		Object visit(_call_statement n, Object o);

		Object visit(_routine_invocation n, Object o);

		Object visit(_procedure_characteristics n, Object o);

		Object visit(ProcedureCharacteristic n, Object o);

		Object visit(RoutineCharacteristic n, Object o);

		Object visit(_specific_clause n, Object o);

		Object visit(_parameter_style_clause n, Object o);

		Object visit(_language_clause n, Object o);

		Object visit(DYNAMIC_RESULT_SETS n, Object o);

		Object visit(RESULT_SET n, Object o);

		Object visit(RESULT_SETS n, Object o);

		Object visit(_maximum_dynamic_result_sets n, Object o);

		Object visit(_external_body_reference n, Object o);

		Object visit(_NAME_external_routine_name_opt n, Object o);

		Object visit(_character_string_literal n, Object o);

		Object visit(SQLParameterListAlternatives n, Object o);

		Object visit(SQLParameterDeclarationListSQL n, Object o);

		Object visit(_SQL_parameter_declaration_SQL_plus_list n, Object o);

		Object visit(SQLParameterDeclarationSQL n, Object o);

		Object visit(_SQL_parameter_declaration n, Object o);

		Object visit(_parameter_type n, Object o);

		Object visit(_locator_indication n, Object o);

		Object visit(_identifier_chain n, Object o);

		Object visit(RegularIdentifier n, Object o);

		Object visit(DelimitedIdentifier n, Object o);

		Object visit(UnicodeIdentifier n, Object o);

		Object visit(BINARY_LARGE_OBJECT n, Object o);

		Object visit(BLOB n, Object o);

		Object visit(BINARY n, Object o);

		Object visit(BINARYVARYING n, Object o);

		Object visit(VARBINARY n, Object o);

		Object visit(CHARACTER_LARGE_OBJECT n, Object o);

		Object visit(CLOB n, Object o);

		Object visit(CHARACTER n, Object o);

		Object visit(CHARACTERVARYING n, Object o);

		Object visit(VARCHAR n, Object o);

		Object visit(DATE n, Object o);

		Object visit(TIME n, Object o);

		Object visit(TIMESTAMP n, Object o);

		Object visit(TimePrecision n, Object o);

		Object visit(TimestampPrecision n, Object o);

		Object visit(_time_fractional_seconds_precision n, Object o);

		Object visit(FLOAT n, Object o);

		Object visit(REAL n, Object o);

		Object visit(DOUBLE n, Object o);

		Object visit(DOUBLE_PRECISION n, Object o);

		Object visit(NUMERIC n, Object o);

		Object visit(DECIMAL n, Object o);

		Object visit(SMALLINT n, Object o);

		Object visit(INTEGER n, Object o);

		Object visit(BIGINT n, Object o);

		Object visit(GRAPHIC n, Object o);

		Object visit(VARGRAPHIC n, Object o);

		Object visit(GRAPHICVARYING n, Object o);

		Object visit(DBCLOB n, Object o);

		Object visit(DATALINK n, Object o);

		Object visit(ROWID n, Object o);

		Object visit(FOR_BIT_DATA n, Object o);

		Object visit(FOR_SBCS_DATA n, Object o);

		Object visit(FOR_MIXED_DATA n, Object o);

		Object visit(_ccsid_clauses n, Object o);

		Object visit(CCSID_NORMALIZED n, Object o);

		Object visit(CCSID_NOT_NORMALIZED n, Object o);

		Object visit(PrecisionAndScale n, Object o);

		Object visit(PrecisionOnly n, Object o);

		Object visit(_precision n, Object o);

		Object visit(_scale n, Object o);

		Object visit(CharacterLength n, Object o);

		Object visit(LengthSpec n, Object o);

		Object visit(LargeObjectLengthSpec n, Object o);

		Object visit(LargeObjectLengthInteger n, Object o);

		Object visit(LargeObjectLengthToken n, Object o);

		Object visit(K n, Object o);

		Object visit(M n, Object o);

		Object visit(G n, Object o);

		Object visit(IN n, Object o);

		Object visit(OUT n, Object o);

		Object visit(INOUT n, Object o);

		Object visit(COMMIT_ON_RETURN_YES n, Object o);

		Object visit(COMMIT_ON_RETURN_NO n, Object o);

		Object visit(DBINFO n, Object o);

		Object visit(NO_DBINFO n, Object o);

		Object visit(FENCED n, Object o);

		Object visit(NOT_FENCED n, Object o);

		Object visit(PROGRAM_TYPE_MAIN n, Object o);

		Object visit(DETERMINISTIC n, Object o);

		Object visit(NOT_DETERMINISTIC n, Object o);

		Object visit(CALLED_ON_NULL_INPUT n, Object o);

		Object visit(NEW_SAVEPOINT_LEVEL n, Object o);

		Object visit(OLD_SAVEPOINT_LEVEL n, Object o);

		Object visit(NO_SQL n, Object o);

		Object visit(CONTAINS_SQL n, Object o);

		Object visit(READS_SQL_DATA n, Object o);

		Object visit(MODIFIES_SQL_DATA n, Object o);

		Object visit(SQL n, Object o);

		Object visit(JAVA n, Object o);

		Object visit(GENERAL n, Object o);

		Object visit(DB2GENERAL n, Object o);

		Object visit(DB2SQL n, Object o);

		Object visit(GENERALWITHNULLS n, Object o);

		Object visit(C n, Object o);

		Object visit(CPLUSPLUS n, Object o);

		Object visit(CL n, Object o);

		Object visit(COBOL n, Object o);

		Object visit(COBOLLE n, Object o);

		Object visit(FORTRAN n, Object o);

		Object visit(PLI n, Object o);

		Object visit(REXX n, Object o);

		Object visit(RPG n, Object o);

		Object visit(RPGLE n, Object o);
	}

	/** A visitor whose visits of the nodes it does not handle report them to unimplementedVisitor. */
	public static abstract class AbstractVisitor implements Visitor, ArgumentVisitor {
		/**
		 * Receives the signature text of any visit the subclass did not override, such as
		 * visit(TIME) or visit(TIME, Object). Whatever it does, logging, throwing or ignoring,
		 * becomes the behavior for every unhandled node, so a traversal keeps running past
		 * unexpected node kinds unless this throws.
		 */
		public abstract void unimplementedVisitor(String s);

		/**
		 * The two overloads per class are separate methods, so overriding visit(Goal) still leaves
		 * visit(Goal, Object) routed to unimplementedVisitor with its own string.
		 */
		public void visit(Goal n) {
			unimplementedVisitor("visit(Goal)");
		}

		public void visit(Goal n, Object o) {
			unimplementedVisitor("visit(Goal, Object)");
		}

		public void visit(SQLStatement n) {
			unimplementedVisitor("visit(SQLStatement)");
		}

		public void visit(SQLStatement n, Object o) {
			unimplementedVisitor("visit(SQLStatement, Object)");
		}

		public void visit(SQLRoutine n) {
			unimplementedVisitor("visit(SQLRoutine)");
		}

		public void visit(SQLRoutine n, Object o) {
			unimplementedVisitor("visit(SQLRoutine, Object)");
		}

		public void visit(_schema_procedure n) {
			unimplementedVisitor("visit(_schema_procedure)");
		}

		public void visit(_schema_procedure n, Object o) {
			unimplementedVisitor("visit(_schema_procedure, Object)");
		}

		public void visit(_schema_function n) {
			unimplementedVisitor("visit(_schema_function)");
		}

		public void visit(_schema_function n, Object o) {
			unimplementedVisitor("visit(_schema_function, Object)");
		}

		public void visit(SQLInvokedProcedure n) {
			unimplementedVisitor("visit(SQLInvokedProcedure)");
		}

		public void visit(SQLInvokedProcedure n, Object o) {
			unimplementedVisitor("visit(SQLInvokedProcedure, Object)");
		}

		public void visit(SQLRoutineBody n) {
			unimplementedVisitor("visit(SQLRoutineBody)");
		}

		public void visit(SQLRoutineBody n, Object o) {
			unimplementedVisitor("visit(SQLRoutineBody, Object)");
		}

		public void visit(_compound_statement n) {
			unimplementedVisitor("visit(_compound_statement)");
		}

		public void visit(_compound_statement n, Object o) {
			unimplementedVisitor("visit(_compound_statement, Object)");
		}

		public void visit(_SQL_statement_list n) {
			unimplementedVisitor("visit(_SQL_statement_list)");
		}

		public void visit(_SQL_statement_list n, Object o) {
			unimplementedVisitor("visit(_SQL_statement_list, Object)");
		}

		public void visit(_terminated_SQL_statement0 n) {
			unimplementedVisitor("visit(_terminated_SQL_statement0)");
		}

		public void visit(_terminated_SQL_statement0 n, Object o) {
			unimplementedVisitor("visit(_terminated_SQL_statement0, Object)");
		}

		public void visit(_SQL_procedure_statement0 n) {
			unimplementedVisitor("visit(_SQL_procedure_statement0)");
		}

		public void visit(_SQL_procedure_statement0 n, Object o) {
			unimplementedVisitor("visit(_SQL_procedure_statement0, Object)");
		}

		public void visit(_call_statement n) {
			unimplementedVisitor("visit(_call_statement)");
		}

		public void visit(_call_statement n, Object o) {
			unimplementedVisitor("visit(_call_statement, Object)");
		}

		public void visit(_routine_invocation n) {
			unimplementedVisitor("visit(_routine_invocation)");
		}

		public void visit(_routine_invocation n, Object o) {
			unimplementedVisitor("visit(_routine_invocation, Object)");
		}

		public void visit(_procedure_characteristics n) {
			unimplementedVisitor("visit(_procedure_characteristics)");
		}

		public void visit(_procedure_characteristics n, Object o) {
			unimplementedVisitor("visit(_procedure_characteristics, Object)");
		}

		public void visit(ProcedureCharacteristic n) {
			unimplementedVisitor("visit(ProcedureCharacteristic)");
		}

		public void visit(ProcedureCharacteristic n, Object o) {
			unimplementedVisitor("visit(ProcedureCharacteristic, Object)");
		}

		public void visit(RoutineCharacteristic n) {
			unimplementedVisitor("visit(RoutineCharacteristic)");
		}

		public void visit(RoutineCharacteristic n, Object o) {
			unimplementedVisitor("visit(RoutineCharacteristic, Object)");
		}

		public void visit(_specific_clause n) {
			unimplementedVisitor("visit(_specific_clause)");
		}

		public void visit(_specific_clause n, Object o) {
			unimplementedVisitor("visit(_specific_clause, Object)");
		}

		public void visit(_parameter_style_clause n) {
			unimplementedVisitor("visit(_parameter_style_clause)");
		}

		public void visit(_parameter_style_clause n, Object o) {
			unimplementedVisitor("visit(_parameter_style_clause, Object)");
		}

		public void visit(_language_clause n) {
			unimplementedVisitor("visit(_language_clause)");
		}

		public void visit(_language_clause n, Object o) {
			unimplementedVisitor("visit(_language_clause, Object)");
		}

		public void visit(DYNAMIC_RESULT_SETS n) {
			unimplementedVisitor("visit(DYNAMIC_RESULT_SETS)");
		}

		public void visit(DYNAMIC_RESULT_SETS n, Object o) {
			unimplementedVisitor("visit(DYNAMIC_RESULT_SETS, Object)");
		}

		public void visit(RESULT_SET n) {
			unimplementedVisitor("visit(RESULT_SET)");
		}

		public void visit(RESULT_SET n, Object o) {
			unimplementedVisitor("visit(RESULT_SET, Object)");
		}

		public void visit(RESULT_SETS n) {
			unimplementedVisitor("visit(RESULT_SETS)");
		}

		public void visit(RESULT_SETS n, Object o) {
			unimplementedVisitor("visit(RESULT_SETS, Object)");
		}

		public void visit(_maximum_dynamic_result_sets n) {
			unimplementedVisitor("visit(_maximum_dynamic_result_sets)");
		}

		public void visit(_maximum_dynamic_result_sets n, Object o) {
			unimplementedVisitor("visit(_maximum_dynamic_result_sets, Object)");
		}

		public void visit(_external_body_reference n) {
			unimplementedVisitor("visit(_external_body_reference)");
		}

		public void visit(_external_body_reference n, Object o) {
			unimplementedVisitor("visit(_external_body_reference, Object)");
		}

		public void visit(_NAME_external_routine_name_opt n) {
			unimplementedVisitor("visit(_NAME_external_routine_name_opt)");
		}

		public void visit(_NAME_external_routine_name_opt n, Object o) {
			unimplementedVisitor("visit(_NAME_external_routine_name_opt, Object)");
		}

		public void visit(_character_string_literal n) {
			unimplementedVisitor("visit(_character_string_literal)");
		}

		public void visit(_character_string_literal n, Object o) {
			unimplementedVisitor("visit(_character_string_literal, Object)");
		}

		public void visit(SQLParameterListAlternatives n) {
			unimplementedVisitor("visit(SQLParameterListAlternatives)");
		}

		public void visit(SQLParameterListAlternatives n, Object o) {
			unimplementedVisitor("visit(SQLParameterListAlternatives, Object)");
		}

		public void visit(SQLParameterDeclarationListSQL n) {
			unimplementedVisitor("visit(SQLParameterDeclarationListSQL)");
		}

		public void visit(SQLParameterDeclarationListSQL n, Object o) {
			unimplementedVisitor("visit(SQLParameterDeclarationListSQL, Object)");
		}

		public void visit(_SQL_parameter_declaration_SQL_plus_list n) {
			unimplementedVisitor("visit(_SQL_parameter_declaration_SQL_plus_list)");
		}

		public void visit(_SQL_parameter_declaration_SQL_plus_list n, Object o) {
			unimplementedVisitor("visit(_SQL_parameter_declaration_SQL_plus_list, Object)");
		}

		public void visit(SQLParameterDeclarationSQL n) {
			unimplementedVisitor("visit(SQLParameterDeclarationSQL)");
		}

		public void visit(SQLParameterDeclarationSQL n, Object o) {
			unimplementedVisitor("visit(SQLParameterDeclarationSQL, Object)");
		}

		public void visit(_SQL_parameter_declaration n) {
			unimplementedVisitor("visit(_SQL_parameter_declaration)");
		}

		public void visit(_SQL_parameter_declaration n, Object o) {
			unimplementedVisitor("visit(_SQL_parameter_declaration, Object)");
		}

		public void visit(_parameter_type n) {
			unimplementedVisitor("visit(_parameter_type)");
		}

		public void visit(_parameter_type n, Object o) {
			unimplementedVisitor("visit(_parameter_type, Object)");
		}

		public void visit(_locator_indication n) {
			unimplementedVisitor("visit(_locator_indication)");
		}

		public void visit(_locator_indication n, Object o) {
			unimplementedVisitor("visit(_locator_indication, Object)");
		}

		public void visit(_identifier_chain n) {
			unimplementedVisitor("visit(_identifier_chain)");
		}

		public void visit(_identifier_chain n, Object o) {
			unimplementedVisitor("visit(_identifier_chain, Object)");
		}

		public void visit(RegularIdentifier n) {
			unimplementedVisitor("visit(RegularIdentifier)");
		}

		public void visit(RegularIdentifier n, Object o) {
			unimplementedVisitor("visit(RegularIdentifier, Object)");
		}

		public void visit(DelimitedIdentifier n) {
			unimplementedVisitor("visit(DelimitedIdentifier)");
		}

		public void visit(DelimitedIdentifier n, Object o) {
			unimplementedVisitor("visit(DelimitedIdentifier, Object)");
		}

		public void visit(UnicodeIdentifier n) {
			unimplementedVisitor("visit(UnicodeIdentifier)");
		}

		public void visit(UnicodeIdentifier n, Object o) {
			unimplementedVisitor("visit(UnicodeIdentifier, Object)");
		}

		public void visit(BINARY_LARGE_OBJECT n) {
			unimplementedVisitor("visit(BINARY_LARGE_OBJECT)");
		}

		public void visit(BINARY_LARGE_OBJECT n, Object o) {
			unimplementedVisitor("visit(BINARY_LARGE_OBJECT, Object)");
		}

		public void visit(BLOB n) {
			unimplementedVisitor("visit(BLOB)");
		}

		public void visit(BLOB n, Object o) {
			unimplementedVisitor("visit(BLOB, Object)");
		}

		public void visit(BINARY n) {
			unimplementedVisitor("visit(BINARY)");
		}

		public void visit(BINARY n, Object o) {
			unimplementedVisitor("visit(BINARY, Object)");
		}

		public void visit(BINARYVARYING n) {
			unimplementedVisitor("visit(BINARYVARYING)");
		}

		public void visit(BINARYVARYING n, Object o) {
			unimplementedVisitor("visit(BINARYVARYING, Object)");
		}

		public void visit(VARBINARY n) {
			unimplementedVisitor("visit(VARBINARY)");
		}

		public void visit(VARBINARY n, Object o) {
			unimplementedVisitor("visit(VARBINARY, Object)");
		}

		public void visit(CHARACTER_LARGE_OBJECT n) {
			unimplementedVisitor("visit(CHARACTER_LARGE_OBJECT)");
		}

		public void visit(CHARACTER_LARGE_OBJECT n, Object o) {
			unimplementedVisitor("visit(CHARACTER_LARGE_OBJECT, Object)");
		}

		public void visit(CLOB n) {
			unimplementedVisitor("visit(CLOB)");
		}

		public void visit(CLOB n, Object o) {
			unimplementedVisitor("visit(CLOB, Object)");
		}

		public void visit(CHARACTER n) {
			unimplementedVisitor("visit(CHARACTER)");
		}

		public void visit(CHARACTER n, Object o) {
			unimplementedVisitor("visit(CHARACTER, Object)");
		}

		public void visit(CHARACTERVARYING n) {
			unimplementedVisitor("visit(CHARACTERVARYING)");
		}

		public void visit(CHARACTERVARYING n, Object o) {
			unimplementedVisitor("visit(CHARACTERVARYING, Object)");
		}

		public void visit(VARCHAR n) {
			unimplementedVisitor("visit(VARCHAR)");
		}

		public void visit(VARCHAR n, Object o) {
			unimplementedVisitor("visit(VARCHAR, Object)");
		}

		public void visit(DATE n) {
			unimplementedVisitor("visit(DATE)");
		}

		public void visit(DATE n, Object o) {
			unimplementedVisitor("visit(DATE, Object)");
		}

		public void visit(TIME n) {
			unimplementedVisitor("visit(TIME)");
		}

		public void visit(TIME n, Object o) {
			unimplementedVisitor("visit(TIME, Object)");
		}

		public void visit(TIMESTAMP n) {
			unimplementedVisitor("visit(TIMESTAMP)");
		}

		public void visit(TIMESTAMP n, Object o) {
			unimplementedVisitor("visit(TIMESTAMP, Object)");
		}

		public void visit(TimePrecision n) {
			unimplementedVisitor("visit(TimePrecision)");
		}

		public void visit(TimePrecision n, Object o) {
			unimplementedVisitor("visit(TimePrecision, Object)");
		}

		public void visit(TimestampPrecision n) {
			unimplementedVisitor("visit(TimestampPrecision)");
		}

		public void visit(TimestampPrecision n, Object o) {
			unimplementedVisitor("visit(TimestampPrecision, Object)");
		}

		public void visit(_time_fractional_seconds_precision n) {
			unimplementedVisitor("visit(_time_fractional_seconds_precision)");
		}

		public void visit(_time_fractional_seconds_precision n, Object o) {
			unimplementedVisitor("visit(_time_fractional_seconds_precision, Object)");
		}

		public void visit(FLOAT n) {
			unimplementedVisitor("visit(FLOAT)");
		}

		public void visit(FLOAT n, Object o) {
			unimplementedVisitor("visit(FLOAT, Object)");
		}

		public void visit(REAL n) {
			unimplementedVisitor("visit(REAL)");
		}

		public void visit(REAL n, Object o) {
			unimplementedVisitor("visit(REAL, Object)");
		}

		public void visit(DOUBLE n) {
			unimplementedVisitor("visit(DOUBLE)");
		}

		public void visit(DOUBLE n, Object o) {
			unimplementedVisitor("visit(DOUBLE, Object)");
		}

		public void visit(DOUBLE_PRECISION n) {
			unimplementedVisitor("visit(DOUBLE_PRECISION)");
		}

		public void visit(DOUBLE_PRECISION n, Object o) {
			unimplementedVisitor("visit(DOUBLE_PRECISION, Object)");
		}

		public void visit(NUMERIC n) {
			unimplementedVisitor("visit(NUMERIC)");
		}

		public void visit(NUMERIC n, Object o) {
			unimplementedVisitor("visit(NUMERIC, Object)");
		}

		public void visit(DECIMAL n) {
			unimplementedVisitor("visit(DECIMAL)");
		}

		public void visit(DECIMAL n, Object o) {
			unimplementedVisitor("visit(DECIMAL, Object)");
		}

		public void visit(SMALLINT n) {
			unimplementedVisitor("visit(SMALLINT)");
		}

		public void visit(SMALLINT n, Object o) {
			unimplementedVisitor("visit(SMALLINT, Object)");
		}

		public void visit(INTEGER n) {
			unimplementedVisitor("visit(INTEGER)");
		}

		public void visit(INTEGER n, Object o) {
			unimplementedVisitor("visit(INTEGER, Object)");
		}

		public void visit(BIGINT n) {
			unimplementedVisitor("visit(BIGINT)");
		}

		public void visit(BIGINT n, Object o) {
			unimplementedVisitor("visit(BIGINT, Object)");
		}

		public void visit(GRAPHIC n) {
			unimplementedVisitor("visit(GRAPHIC)");
		}

		public void visit(GRAPHIC n, Object o) {
			unimplementedVisitor("visit(GRAPHIC, Object)");
		}

		public void visit(VARGRAPHIC n) {
			unimplementedVisitor("visit(VARGRAPHIC)");
		}

		public void visit(VARGRAPHIC n, Object o) {
			unimplementedVisitor("visit(VARGRAPHIC, Object)");
		}

		public void visit(GRAPHICVARYING n) {
			unimplementedVisitor("visit(GRAPHICVARYING)");
		}

		public void visit(GRAPHICVARYING n, Object o) {
			unimplementedVisitor("visit(GRAPHICVARYING, Object)");
		}

		public void visit(DBCLOB n) {
			unimplementedVisitor("visit(DBCLOB)");
		}

		public void visit(DBCLOB n, Object o) {
			unimplementedVisitor("visit(DBCLOB, Object)");
		}

		public void visit(DATALINK n) {
			unimplementedVisitor("visit(DATALINK)");
		}

		public void visit(DATALINK n, Object o) {
			unimplementedVisitor("visit(DATALINK, Object)");
		}

		public void visit(ROWID n) {
			unimplementedVisitor("visit(ROWID)");
		}

		public void visit(ROWID n, Object o) {
			unimplementedVisitor("visit(ROWID, Object)");
		}

		/**
		 * Overrides must match the parameter class exactly; a method taking an interface such as
		 * I_datatype_attributes_character_large_object is a new overload that accept never calls,
		 * and this default still runs.
		 */
		public void visit(FOR_BIT_DATA n) {
			unimplementedVisitor("visit(FOR_BIT_DATA)");
		}

		public void visit(FOR_BIT_DATA n, Object o) {
			unimplementedVisitor("visit(FOR_BIT_DATA, Object)");
		}

		public void visit(FOR_SBCS_DATA n) {
			unimplementedVisitor("visit(FOR_SBCS_DATA)");
		}

		public void visit(FOR_SBCS_DATA n, Object o) {
			unimplementedVisitor("visit(FOR_SBCS_DATA, Object)");
		}

		public void visit(FOR_MIXED_DATA n) {
			unimplementedVisitor("visit(FOR_MIXED_DATA)");
		}

		public void visit(FOR_MIXED_DATA n, Object o) {
			unimplementedVisitor("visit(FOR_MIXED_DATA, Object)");
		}

		public void visit(_ccsid_clauses n) {
			unimplementedVisitor("visit(_ccsid_clauses)");
		}

		public void visit(_ccsid_clauses n, Object o) {
			unimplementedVisitor("visit(_ccsid_clauses, Object)");
		}

		public void visit(CCSID_NORMALIZED n) {
			unimplementedVisitor("visit(CCSID_NORMALIZED)");
		}

		public void visit(CCSID_NORMALIZED n, Object o) {
			unimplementedVisitor("visit(CCSID_NORMALIZED, Object)");
		}

		public void visit(CCSID_NOT_NORMALIZED n) {
			unimplementedVisitor("visit(CCSID_NOT_NORMALIZED)");
		}

		public void visit(CCSID_NOT_NORMALIZED n, Object o) {
			unimplementedVisitor("visit(CCSID_NOT_NORMALIZED, Object)");
		}

		public void visit(PrecisionAndScale n) {
			unimplementedVisitor("visit(PrecisionAndScale)");
		}

		public void visit(PrecisionAndScale n, Object o) {
			unimplementedVisitor("visit(PrecisionAndScale, Object)");
		}

		public void visit(PrecisionOnly n) {
			unimplementedVisitor("visit(PrecisionOnly)");
		}

		public void visit(PrecisionOnly n, Object o) {
			unimplementedVisitor("visit(PrecisionOnly, Object)");
		}

		public void visit(_precision n) {
			unimplementedVisitor("visit(_precision)");
		}

		public void visit(_precision n, Object o) {
			unimplementedVisitor("visit(_precision, Object)");
		}

		public void visit(_scale n) {
			unimplementedVisitor("visit(_scale)");
		}

		public void visit(_scale n, Object o) {
			unimplementedVisitor("visit(_scale, Object)");
		}

		public void visit(CharacterLength n) {
			unimplementedVisitor("visit(CharacterLength)");
		}

		public void visit(CharacterLength n, Object o) {
			unimplementedVisitor("visit(CharacterLength, Object)");
		}

		public void visit(LengthSpec n) {
			unimplementedVisitor("visit(LengthSpec)");
		}

		public void visit(LengthSpec n, Object o) {
			unimplementedVisitor("visit(LengthSpec, Object)");
		}

		public void visit(LargeObjectLengthSpec n) {
			unimplementedVisitor("visit(LargeObjectLengthSpec)");
		}

		public void visit(LargeObjectLengthSpec n, Object o) {
			unimplementedVisitor("visit(LargeObjectLengthSpec, Object)");
		}

		public void visit(LargeObjectLengthInteger n) {
			unimplementedVisitor("visit(LargeObjectLengthInteger)");
		}

		public void visit(LargeObjectLengthInteger n, Object o) {
			unimplementedVisitor("visit(LargeObjectLengthInteger, Object)");
		}

		public void visit(LargeObjectLengthToken n) {
			unimplementedVisitor("visit(LargeObjectLengthToken)");
		}

		public void visit(LargeObjectLengthToken n, Object o) {
			unimplementedVisitor("visit(LargeObjectLengthToken, Object)");
		}

		public void visit(K n) {
			unimplementedVisitor("visit(K)");
		}

		public void visit(K n, Object o) {
			unimplementedVisitor("visit(K, Object)");
		}

		public void visit(M n) {
			unimplementedVisitor("visit(M)");
		}

		public void visit(M n, Object o) {
			unimplementedVisitor("visit(M, Object)");
		}

		public void visit(G n) {
			unimplementedVisitor("visit(G)");
		}

		public void visit(G n, Object o) {
			unimplementedVisitor("visit(G, Object)");
		}

		public void visit(IN n) {
			unimplementedVisitor("visit(IN)");
		}

		public void visit(IN n, Object o) {
			unimplementedVisitor("visit(IN, Object)");
		}

		public void visit(OUT n) {
			unimplementedVisitor("visit(OUT)");
		}

		public void visit(OUT n, Object o) {
			unimplementedVisitor("visit(OUT, Object)");
		}

		public void visit(INOUT n) {
			unimplementedVisitor("visit(INOUT)");
		}

		public void visit(INOUT n, Object o) {
			unimplementedVisitor("visit(INOUT, Object)");
		}

		public void visit(COMMIT_ON_RETURN_YES n) {
			unimplementedVisitor("visit(COMMIT_ON_RETURN_YES)");
		}

		public void visit(COMMIT_ON_RETURN_YES n, Object o) {
			unimplementedVisitor("visit(COMMIT_ON_RETURN_YES, Object)");
		}

		public void visit(COMMIT_ON_RETURN_NO n) {
			unimplementedVisitor("visit(COMMIT_ON_RETURN_NO)");
		}

		public void visit(COMMIT_ON_RETURN_NO n, Object o) {
			unimplementedVisitor("visit(COMMIT_ON_RETURN_NO, Object)");
		}

		public void visit(DBINFO n) {
			unimplementedVisitor("visit(DBINFO)");
		}

		public void visit(DBINFO n, Object o) {
			unimplementedVisitor("visit(DBINFO, Object)");
		}

		public void visit(NO_DBINFO n) {
			unimplementedVisitor("visit(NO_DBINFO)");
		}

		public void visit(NO_DBINFO n, Object o) {
			unimplementedVisitor("visit(NO_DBINFO, Object)");
		}

		public void visit(FENCED n) {
			unimplementedVisitor("visit(FENCED)");
		}

		public void visit(FENCED n, Object o) {
			unimplementedVisitor("visit(FENCED, Object)");
		}

		public void visit(NOT_FENCED n) {
			unimplementedVisitor("visit(NOT_FENCED)");
		}

		public void visit(NOT_FENCED n, Object o) {
			unimplementedVisitor("visit(NOT_FENCED, Object)");
		}

		public void visit(PROGRAM_TYPE_MAIN n) {
			unimplementedVisitor("visit(PROGRAM_TYPE_MAIN)");
		}

		public void visit(PROGRAM_TYPE_MAIN n, Object o) {
			unimplementedVisitor("visit(PROGRAM_TYPE_MAIN, Object)");
		}

		public void visit(DETERMINISTIC n) {
			unimplementedVisitor("visit(DETERMINISTIC)");
		}

		public void visit(DETERMINISTIC n, Object o) {
			unimplementedVisitor("visit(DETERMINISTIC, Object)");
		}

		public void visit(NOT_DETERMINISTIC n) {
			unimplementedVisitor("visit(NOT_DETERMINISTIC)");
		}

		public void visit(NOT_DETERMINISTIC n, Object o) {
			unimplementedVisitor("visit(NOT_DETERMINISTIC, Object)");
		}

		public void visit(CALLED_ON_NULL_INPUT n) {
			unimplementedVisitor("visit(CALLED_ON_NULL_INPUT)");
		}

		public void visit(CALLED_ON_NULL_INPUT n, Object o) {
			unimplementedVisitor("visit(CALLED_ON_NULL_INPUT, Object)");
		}

		public void visit(NEW_SAVEPOINT_LEVEL n) {
			unimplementedVisitor("visit(NEW_SAVEPOINT_LEVEL)");
		}

		public void visit(NEW_SAVEPOINT_LEVEL n, Object o) {
			unimplementedVisitor("visit(NEW_SAVEPOINT_LEVEL, Object)");
		}

		public void visit(OLD_SAVEPOINT_LEVEL n) {
			unimplementedVisitor("visit(OLD_SAVEPOINT_LEVEL)");
		}

		public void visit(OLD_SAVEPOINT_LEVEL n, Object o) {
			unimplementedVisitor("visit(OLD_SAVEPOINT_LEVEL, Object)");
		}

		public void visit(NO_SQL n) {
			unimplementedVisitor("visit(NO_SQL)");
		}

		public void visit(NO_SQL n, Object o) {
			unimplementedVisitor("visit(NO_SQL, Object)");
		}

		public void visit(CONTAINS_SQL n) {
			unimplementedVisitor("visit(CONTAINS_SQL)");
		}

		public void visit(CONTAINS_SQL n, Object o) {
			unimplementedVisitor("visit(CONTAINS_SQL, Object)");
		}

		public void visit(READS_SQL_DATA n) {
			unimplementedVisitor("visit(READS_SQL_DATA)");
		}

		public void visit(READS_SQL_DATA n, Object o) {
			unimplementedVisitor("visit(READS_SQL_DATA, Object)");
		}

		public void visit(MODIFIES_SQL_DATA n) {
			unimplementedVisitor("visit(MODIFIES_SQL_DATA)");
		}

		public void visit(MODIFIES_SQL_DATA n, Object o) {
			unimplementedVisitor("visit(MODIFIES_SQL_DATA, Object)");
		}

		public void visit(SQL n) {
			unimplementedVisitor("visit(SQL)");
		}

		public void visit(SQL n, Object o) {
			unimplementedVisitor("visit(SQL, Object)");
		}

		public void visit(JAVA n) {
			unimplementedVisitor("visit(JAVA)");
		}

		public void visit(JAVA n, Object o) {
			unimplementedVisitor("visit(JAVA, Object)");
		}

		public void visit(GENERAL n) {
			unimplementedVisitor("visit(GENERAL)");
		}

		public void visit(GENERAL n, Object o) {
			unimplementedVisitor("visit(GENERAL, Object)");
		}

		public void visit(DB2GENERAL n) {
			unimplementedVisitor("visit(DB2GENERAL)");
		}

		public void visit(DB2GENERAL n, Object o) {
			unimplementedVisitor("visit(DB2GENERAL, Object)");
		}

		public void visit(DB2SQL n) {
			unimplementedVisitor("visit(DB2SQL)");
		}

		public void visit(DB2SQL n, Object o) {
			unimplementedVisitor("visit(DB2SQL, Object)");
		}

		public void visit(GENERALWITHNULLS n) {
			unimplementedVisitor("visit(GENERALWITHNULLS)");
		}

		public void visit(GENERALWITHNULLS n, Object o) {
			unimplementedVisitor("visit(GENERALWITHNULLS, Object)");
		}

		public void visit(C n) {
			unimplementedVisitor("visit(C)");
		}

		public void visit(C n, Object o) {
			unimplementedVisitor("visit(C, Object)");
		}

		public void visit(CPLUSPLUS n) {
			unimplementedVisitor("visit(CPLUSPLUS)");
		}

		public void visit(CPLUSPLUS n, Object o) {
			unimplementedVisitor("visit(CPLUSPLUS, Object)");
		}

		public void visit(CL n) {
			unimplementedVisitor("visit(CL)");
		}

		public void visit(CL n, Object o) {
			unimplementedVisitor("visit(CL, Object)");
		}

		public void visit(COBOL n) {
			unimplementedVisitor("visit(COBOL)");
		}

		public void visit(COBOL n, Object o) {
			unimplementedVisitor("visit(COBOL, Object)");
		}

		public void visit(COBOLLE n) {
			unimplementedVisitor("visit(COBOLLE)");
		}

		public void visit(COBOLLE n, Object o) {
			unimplementedVisitor("visit(COBOLLE, Object)");
		}

		public void visit(FORTRAN n) {
			unimplementedVisitor("visit(FORTRAN)");
		}

		public void visit(FORTRAN n, Object o) {
			unimplementedVisitor("visit(FORTRAN, Object)");
		}

		public void visit(PLI n) {
			unimplementedVisitor("visit(PLI)");
		}

		public void visit(PLI n, Object o) {
			unimplementedVisitor("visit(PLI, Object)");
		}

		public void visit(REXX n) {
			unimplementedVisitor("visit(REXX)");
		}

		public void visit(REXX n, Object o) {
			unimplementedVisitor("visit(REXX, Object)");
		}

		public void visit(RPG n) {
			unimplementedVisitor("visit(RPG)");
		}

		public void visit(RPG n, Object o) {
			unimplementedVisitor("visit(RPG, Object)");
		}

		/**
		 * Last of the plain defaults. A concrete subclass must at least define
		 * unimplementedVisitor, the one abstract method declared here.
		 */
		public void visit(RPGLE n) {
			unimplementedVisitor("visit(RPGLE)");
		}

		public void visit(RPGLE n, Object o) {
			unimplementedVisitor("visit(RPGLE, Object)");
		}
	}

	/** A result visitor whose visits of the nodes it does not handle give what unimplementedVisitor gives. */
	public static abstract class AbstractResultVisitor implements ResultVisitor, ResultArgumentVisitor {
		/**
		 * Supplies the result of any visit the subclass did not override. Returning null makes
		 * unhandled nodes look like handled ones that produced null, while throwing stops the
		 * traversal at the first unhandled node.
		 */
		public abstract Object unimplementedVisitor(String s);

		/**
		 * The plain and argument forms of each node both land in unimplementedVisitor when not
		 * overridden; the text differs by the trailing ", Object", so unimplementedVisitor can
		 * tell which form was missed.
		 */
		public Object visit(Goal n) {
			return unimplementedVisitor("visit(Goal)");
		}

		public Object visit(Goal n, Object o) {
			return unimplementedVisitor("visit(Goal, Object)");
		}

		public Object visit(SQLStatement n) {
			return unimplementedVisitor("visit(SQLStatement)");
		}

		public Object visit(SQLStatement n, Object o) {
			return unimplementedVisitor("visit(SQLStatement, Object)");
		}

		public Object visit(SQLRoutine n) {
			return unimplementedVisitor("visit(SQLRoutine)");
		}

		public Object visit(SQLRoutine n, Object o) {
			return unimplementedVisitor("visit(SQLRoutine, Object)");
		}

		public Object visit(_schema_procedure n) {
			return unimplementedVisitor("visit(_schema_procedure)");
		}

		public Object visit(_schema_procedure n, Object o) {
			return unimplementedVisitor("visit(_schema_procedure, Object)");
		}

		public Object visit(_schema_function n) {
			return unimplementedVisitor("visit(_schema_function)");
		}

		public Object visit(_schema_function n, Object o) {
			return unimplementedVisitor("visit(_schema_function, Object)");
		}

		public Object visit(SQLInvokedProcedure n) {
			return unimplementedVisitor("visit(SQLInvokedProcedure)");
		}

		public Object visit(SQLInvokedProcedure n, Object o) {
			return unimplementedVisitor("visit(SQLInvokedProcedure, Object)");
		}

		public Object visit(SQLRoutineBody n) {
			return unimplementedVisitor("visit(SQLRoutineBody)");
		}

		public Object visit(SQLRoutineBody n, Object o) {
			return unimplementedVisitor("visit(SQLRoutineBody, Object)");
		}

		public Object visit(_compound_statement n) {
			return unimplementedVisitor("visit(_compound_statement)");
		}

		public Object visit(_compound_statement n, Object o) {
			return unimplementedVisitor("visit(_compound_statement, Object)");
		}

		public Object visit(_SQL_statement_list n) {
			return unimplementedVisitor("visit(_SQL_statement_list)");
		}

		public Object visit(_SQL_statement_list n, Object o) {
			return unimplementedVisitor("visit(_SQL_statement_list, Object)");
		}

		public Object visit(_terminated_SQL_statement0 n) {
			return unimplementedVisitor("visit(_terminated_SQL_statement0)");
		}

		public Object visit(_terminated_SQL_statement0 n, Object o) {
			return unimplementedVisitor("visit(_terminated_SQL_statement0, Object)");
		}

		public Object visit(_SQL_procedure_statement0 n) {
			return unimplementedVisitor("visit(_SQL_procedure_statement0)");
		}

		public Object visit(_SQL_procedure_statement0 n, Object o) {
			return unimplementedVisitor("visit(_SQL_procedure_statement0, Object)");
		}

		public Object visit(_call_statement n) {
			return unimplementedVisitor("visit(_call_statement)");
		}

		public Object visit(_call_statement n, Object o) {
			return unimplementedVisitor("visit(_call_statement, Object)");
		}

		public Object visit(_routine_invocation n) {
			return unimplementedVisitor("visit(_routine_invocation)");
		}

		public Object visit(_routine_invocation n, Object o) {
			return unimplementedVisitor("visit(_routine_invocation, Object)");
		}

		public Object visit(_procedure_characteristics n) {
			return unimplementedVisitor("visit(_procedure_characteristics)");
		}

		public Object visit(_procedure_characteristics n, Object o) {
			return unimplementedVisitor("visit(_procedure_characteristics, Object)");
		}

		public Object visit(ProcedureCharacteristic n) {
			return unimplementedVisitor("visit(ProcedureCharacteristic)");
		}

		public Object visit(ProcedureCharacteristic n, Object o) {
			return unimplementedVisitor("visit(ProcedureCharacteristic, Object)");
		}

		public Object visit(RoutineCharacteristic n) {
			return unimplementedVisitor("visit(RoutineCharacteristic)");
		}

		public Object visit(RoutineCharacteristic n, Object o) {
			return unimplementedVisitor("visit(RoutineCharacteristic, Object)");
		}

		public Object visit(_specific_clause n) {
			return unimplementedVisitor("visit(_specific_clause)");
		}

		public Object visit(_specific_clause n, Object o) {
			return unimplementedVisitor("visit(_specific_clause, Object)");
		}

		public Object visit(_parameter_style_clause n) {
			return unimplementedVisitor("visit(_parameter_style_clause)");
		}

		public Object visit(_parameter_style_clause n, Object o) {
			return unimplementedVisitor("visit(_parameter_style_clause, Object)");
		}

		public Object visit(_language_clause n) {
			return unimplementedVisitor("visit(_language_clause)");
		}

		public Object visit(_language_clause n, Object o) {
			return unimplementedVisitor("visit(_language_clause, Object)");
		}

		public Object visit(DYNAMIC_RESULT_SETS n) {
			return unimplementedVisitor("visit(DYNAMIC_RESULT_SETS)");
		}

		public Object visit(DYNAMIC_RESULT_SETS n, Object o) {
			return unimplementedVisitor("visit(DYNAMIC_RESULT_SETS, Object)");
		}

		public Object visit(RESULT_SET n) {
			return unimplementedVisitor("visit(RESULT_SET)");
		}

		public Object visit(RESULT_SET n, Object o) {
			return unimplementedVisitor("visit(RESULT_SET, Object)");
		}

		public Object visit(RESULT_SETS n) {
			return unimplementedVisitor("visit(RESULT_SETS)");
		}

		public Object visit(RESULT_SETS n, Object o) {
			return unimplementedVisitor("visit(RESULT_SETS, Object)");
		}

		public Object visit(_maximum_dynamic_result_sets n) {
			return unimplementedVisitor("visit(_maximum_dynamic_result_sets)");
		}

		public Object visit(_maximum_dynamic_result_sets n, Object o) {
			return unimplementedVisitor("visit(_maximum_dynamic_result_sets, Object)");
		}

		public Object visit(_external_body_reference n) {
			return unimplementedVisitor("visit(_external_body_reference)");
		}

		public Object visit(_external_body_reference n, Object o) {
			return unimplementedVisitor("visit(_external_body_reference, Object)");
		}

		public Object visit(_NAME_external_routine_name_opt n) {
			return unimplementedVisitor("visit(_NAME_external_routine_name_opt)");
		}

		public Object visit(_NAME_external_routine_name_opt n, Object o) {
			return unimplementedVisitor("visit(_NAME_external_routine_name_opt, Object)");
		}

		public Object visit(_character_string_literal n) {
			return unimplementedVisitor("visit(_character_string_literal)");
		}

		public Object visit(_character_string_literal n, Object o) {
			return unimplementedVisitor("visit(_character_string_literal, Object)");
		}

		public Object visit(SQLParameterListAlternatives n) {
			return unimplementedVisitor("visit(SQLParameterListAlternatives)");
		}

		public Object visit(SQLParameterListAlternatives n, Object o) {
			return unimplementedVisitor("visit(SQLParameterListAlternatives, Object)");
		}

		public Object visit(SQLParameterDeclarationListSQL n) {
			return unimplementedVisitor("visit(SQLParameterDeclarationListSQL)");
		}

		public Object visit(SQLParameterDeclarationListSQL n, Object o) {
			return unimplementedVisitor("visit(SQLParameterDeclarationListSQL, Object)");
		}

		public Object visit(_SQL_parameter_declaration_SQL_plus_list n) {
			return unimplementedVisitor("visit(_SQL_parameter_declaration_SQL_plus_list)");
		}

		public Object visit(_SQL_parameter_declaration_SQL_plus_list n, Object o) {
			return unimplementedVisitor("visit(_SQL_parameter_declaration_SQL_plus_list, Object)");
		}

		public Object visit(SQLParameterDeclarationSQL n) {
			return unimplementedVisitor("visit(SQLParameterDeclarationSQL)");
		}

		public Object visit(SQLParameterDeclarationSQL n, Object o) {
			return unimplementedVisitor("visit(SQLParameterDeclarationSQL, Object)");
		}

		public Object visit(_SQL_parameter_declaration n) {
			return unimplementedVisitor("visit(_SQL_parameter_declaration)");
		}

		public Object visit(_SQL_parameter_declaration n, Object o) {
			return unimplementedVisitor("visit(_SQL_parameter_declaration, Object)");
		}

		public Object visit(_parameter_type n) {
			return unimplementedVisitor("visit(_parameter_type)");
		}

		public Object visit(_parameter_type n, Object o) {
			return unimplementedVisitor("visit(_parameter_type, Object)");
		}

		public Object visit(_locator_indication n) {
			return unimplementedVisitor("visit(_locator_indication)");
		}

		public Object visit(_locator_indication n, Object o) {
			return unimplementedVisitor("visit(_locator_indication, Object)");
		}

		public Object visit(_identifier_chain n) {
			return unimplementedVisitor("visit(_identifier_chain)");
		}

		public Object visit(_identifier_chain n, Object o) {
			return unimplementedVisitor("visit(_identifier_chain, Object)");
		}

		public Object visit(RegularIdentifier n) {
			return unimplementedVisitor("visit(RegularIdentifier)");
		}

		public Object visit(RegularIdentifier n, Object o) {
			return unimplementedVisitor("visit(RegularIdentifier, Object)");
		}

		public Object visit(DelimitedIdentifier n) {
			return unimplementedVisitor("visit(DelimitedIdentifier)");
		}

		public Object visit(DelimitedIdentifier n, Object o) {
			return unimplementedVisitor("visit(DelimitedIdentifier, Object)");
		}

		public Object visit(UnicodeIdentifier n) {
			return unimplementedVisitor("visit(UnicodeIdentifier)");
		}

		public Object visit(UnicodeIdentifier n, Object o) {
			return unimplementedVisitor("visit(UnicodeIdentifier, Object)");
		}

		public Object visit(BINARY_LARGE_OBJECT n) {
			return unimplementedVisitor("visit(BINARY_LARGE_OBJECT)");
		}

		public Object visit(BINARY_LARGE_OBJECT n, Object o) {
			return unimplementedVisitor("visit(BINARY_LARGE_OBJECT, Object)");
		}

		public Object visit(BLOB n) {
			return unimplementedVisitor("visit(BLOB)");
		}

		public Object visit(BLOB n, Object o) {
			return unimplementedVisitor("visit(BLOB, Object)");
		}

		public Object visit(BINARY n) {
			return unimplementedVisitor("visit(BINARY)");
		}

		public Object visit(BINARY n, Object o) {
			return unimplementedVisitor("visit(BINARY, Object)");
		}

		public Object visit(BINARYVARYING n) {
			return unimplementedVisitor("visit(BINARYVARYING)");
		}

		public Object visit(BINARYVARYING n, Object o) {
			return unimplementedVisitor("visit(BINARYVARYING, Object)");
		}

		public Object visit(VARBINARY n) {
			return unimplementedVisitor("visit(VARBINARY)");
		}

		public Object visit(VARBINARY n, Object o) {
			return unimplementedVisitor("visit(VARBINARY, Object)");
		}

		public Object visit(CHARACTER_LARGE_OBJECT n) {
			return unimplementedVisitor("visit(CHARACTER_LARGE_OBJECT)");
		}

		public Object visit(CHARACTER_LARGE_OBJECT n, Object o) {
			return unimplementedVisitor("visit(CHARACTER_LARGE_OBJECT, Object)");
		}

		public Object visit(CLOB n) {
			return unimplementedVisitor("visit(CLOB)");
		}

		public Object visit(CLOB n, Object o) {
			return unimplementedVisitor("visit(CLOB, Object)");
		}

		public Object visit(CHARACTER n) {
			return unimplementedVisitor("visit(CHARACTER)");
		}

		public Object visit(CHARACTER n, Object o) {
			return unimplementedVisitor("visit(CHARACTER, Object)");
		}

		public Object visit(CHARACTERVARYING n) {
			return unimplementedVisitor("visit(CHARACTERVARYING)");
		}

		public Object visit(CHARACTERVARYING n, Object o) {
			return unimplementedVisitor("visit(CHARACTERVARYING, Object)");
		}

		public Object visit(VARCHAR n) {
			return unimplementedVisitor("visit(VARCHAR)");
		}

		public Object visit(VARCHAR n, Object o) {
			return unimplementedVisitor("visit(VARCHAR, Object)");
		}

		public Object visit(DATE n) {
			return unimplementedVisitor("visit(DATE)");
		}

		public Object visit(DATE n, Object o) {
			return unimplementedVisitor("visit(DATE, Object)");
		}

		public Object visit(TIME n) {
			return unimplementedVisitor("visit(TIME)");
		}

		public Object visit(TIME n, Object o) {
			return unimplementedVisitor("visit(TIME, Object)");
		}

		public Object visit(TIMESTAMP n) {
			return unimplementedVisitor("visit(TIMESTAMP)");
		}

		public Object visit(TIMESTAMP n, Object o) {
			return unimplementedVisitor("visit(TIMESTAMP, Object)");
		}

		public Object visit(TimePrecision n) {
			return unimplementedVisitor("visit(TimePrecision)");
		}

		public Object visit(TimePrecision n, Object o) {
			return unimplementedVisitor("visit(TimePrecision, Object)");
		}

		public Object visit(TimestampPrecision n) {
			return unimplementedVisitor("visit(TimestampPrecision)");
		}

		public Object visit(TimestampPrecision n, Object o) {
			return unimplementedVisitor("visit(TimestampPrecision, Object)");
		}

		public Object visit(_time_fractional_seconds_precision n) {
			return unimplementedVisitor("visit(_time_fractional_seconds_precision)");
		}

		public Object visit(_time_fractional_seconds_precision n, Object o) {
			return unimplementedVisitor("visit(_time_fractional_seconds_precision, Object)");
		}

		public Object visit(FLOAT n) {
			return unimplementedVisitor("visit(FLOAT)");
		}

		public Object visit(FLOAT n, Object o) {
			return unimplementedVisitor("visit(FLOAT, Object)");
		}

		public Object visit(REAL n) {
			return unimplementedVisitor("visit(REAL)");
		}

		public Object visit(REAL n, Object o) {
			return unimplementedVisitor("visit(REAL, Object)");
		}

		public Object visit(DOUBLE n) {
			return unimplementedVisitor("visit(DOUBLE)");
		}

		public Object visit(DOUBLE n, Object o) {
			return unimplementedVisitor("visit(DOUBLE, Object)");
		}

		public Object visit(DOUBLE_PRECISION n) {
			return unimplementedVisitor("visit(DOUBLE_PRECISION)");
		}

		public Object visit(DOUBLE_PRECISION n, Object o) {
			return unimplementedVisitor("visit(DOUBLE_PRECISION, Object)");
		}

		public Object visit(NUMERIC n) {
			return unimplementedVisitor("visit(NUMERIC)");
		}

		public Object visit(NUMERIC n, Object o) {
			return unimplementedVisitor("visit(NUMERIC, Object)");
		}

		public Object visit(DECIMAL n) {
			return unimplementedVisitor("visit(DECIMAL)");
		}

		public Object visit(DECIMAL n, Object o) {
			return unimplementedVisitor("visit(DECIMAL, Object)");
		}

		public Object visit(SMALLINT n) {
			return unimplementedVisitor("visit(SMALLINT)");
		}

		public Object visit(SMALLINT n, Object o) {
			return unimplementedVisitor("visit(SMALLINT, Object)");
		}

		public Object visit(INTEGER n) {
			return unimplementedVisitor("visit(INTEGER)");
		}

		public Object visit(INTEGER n, Object o) {
			return unimplementedVisitor("visit(INTEGER, Object)");
		}

		public Object visit(BIGINT n) {
			return unimplementedVisitor("visit(BIGINT)");
		}

		public Object visit(BIGINT n, Object o) {
			return unimplementedVisitor("visit(BIGINT, Object)");
		}

		public Object visit(GRAPHIC n) {
			return unimplementedVisitor("visit(GRAPHIC)");
		}

		public Object visit(GRAPHIC n, Object o) {
			return unimplementedVisitor("visit(GRAPHIC, Object)");
		}

		public Object visit(VARGRAPHIC n) {
			return unimplementedVisitor("visit(VARGRAPHIC)");
		}

		public Object visit(VARGRAPHIC n, Object o) {
			return unimplementedVisitor("visit(VARGRAPHIC, Object)");
		}

		public Object visit(GRAPHICVARYING n) {
			return unimplementedVisitor("visit(GRAPHICVARYING)");
		}

		public Object visit(GRAPHICVARYING n, Object o) {
			return unimplementedVisitor("visit(GRAPHICVARYING, Object)");
		}

		public Object visit(DBCLOB n) {
			return unimplementedVisitor("visit(DBCLOB)");
		}

		public Object visit(DBCLOB n, Object o) {
			return unimplementedVisitor("visit(DBCLOB, Object)");
		}

		public Object visit(DATALINK n) {
			return unimplementedVisitor("visit(DATALINK)");
		}

		public Object visit(DATALINK n, Object o) {
			return unimplementedVisitor("visit(DATALINK, Object)");
		}

		public Object visit(ROWID n) {
			return unimplementedVisitor("visit(ROWID)");
		}

		public Object visit(ROWID n, Object o) {
			return unimplementedVisitor("visit(ROWID, Object)");
		}

		public Object visit(FOR_BIT_DATA n) {
			return unimplementedVisitor("visit(FOR_BIT_DATA)");
		}

		public Object visit(FOR_BIT_DATA n, Object o) {
			return unimplementedVisitor("visit(FOR_BIT_DATA, Object)");
		}

		public Object visit(FOR_SBCS_DATA n) {
			return unimplementedVisitor("visit(FOR_SBCS_DATA)");
		}

		public Object visit(FOR_SBCS_DATA n, Object o) {
			return unimplementedVisitor("visit(FOR_SBCS_DATA, Object)");
		}

		public Object visit(FOR_MIXED_DATA n) {
			return unimplementedVisitor("visit(FOR_MIXED_DATA)");
		}

		public Object visit(FOR_MIXED_DATA n, Object o) {
			return unimplementedVisitor("visit(FOR_MIXED_DATA, Object)");
		}

		/**
		 * _ccsid_clauses reaches a visitor both as a character attribute and as the ccsid child of
		 * the graphic types and DATALINK, so one override here serves both places; tell them apart
		 * through o or by tracking the parent.
		 */
		public Object visit(_ccsid_clauses n) {
			return unimplementedVisitor("visit(_ccsid_clauses)");
		}

		public Object visit(_ccsid_clauses n, Object o) {
			return unimplementedVisitor("visit(_ccsid_clauses, Object)");
		}

		public Object visit(CCSID_NORMALIZED n) {
			return unimplementedVisitor("visit(CCSID_NORMALIZED)");
		}

		public Object visit(CCSID_NORMALIZED n, Object o) {
			return unimplementedVisitor("visit(CCSID_NORMALIZED, Object)");
		}

		public Object visit(CCSID_NOT_NORMALIZED n) {
			return unimplementedVisitor("visit(CCSID_NOT_NORMALIZED)");
		}

		public Object visit(CCSID_NOT_NORMALIZED n, Object o) {
			return unimplementedVisitor("visit(CCSID_NOT_NORMALIZED, Object)");
		}

		public Object visit(PrecisionAndScale n) {
			return unimplementedVisitor("visit(PrecisionAndScale)");
		}

		public Object visit(PrecisionAndScale n, Object o) {
			return unimplementedVisitor("visit(PrecisionAndScale, Object)");
		}

		public Object visit(PrecisionOnly n) {
			return unimplementedVisitor("visit(PrecisionOnly)");
		}

		public Object visit(PrecisionOnly n, Object o) {
			return unimplementedVisitor("visit(PrecisionOnly, Object)");
		}

		public Object visit(_precision n) {
			return unimplementedVisitor("visit(_precision)");
		}

		public Object visit(_precision n, Object o) {
			return unimplementedVisitor("visit(_precision, Object)");
		}

		public Object visit(_scale n) {
			return unimplementedVisitor("visit(_scale)");
		}

		public Object visit(_scale n, Object o) {
			return unimplementedVisitor("visit(_scale, Object)");
		}

		public Object visit(CharacterLength n) {
			return unimplementedVisitor("visit(CharacterLength)");
		}

		public Object visit(CharacterLength n, Object o) {
			return unimplementedVisitor("visit(CharacterLength, Object)");
		}

		public Object visit(LengthSpec n) {
			return unimplementedVisitor("visit(LengthSpec)");
		}

		public Object visit(LengthSpec n, Object o) {
			return unimplementedVisitor("visit(LengthSpec, Object)");
		}

		public Object visit(LargeObjectLengthSpec n) {
			return unimplementedVisitor("visit(LargeObjectLengthSpec)");
		}

		public Object visit(LargeObjectLengthSpec n, Object o) {
			return unimplementedVisitor("visit(LargeObjectLengthSpec, Object)");
		}

		public Object visit(LargeObjectLengthInteger n) {
			return unimplementedVisitor("visit(LargeObjectLengthInteger)");
		}

		public Object visit(LargeObjectLengthInteger n, Object o) {
			return unimplementedVisitor("visit(LargeObjectLengthInteger, Object)");
		}

		public Object visit(LargeObjectLengthToken n) {
			return unimplementedVisitor("visit(LargeObjectLengthToken)");
		}

		public Object visit(LargeObjectLengthToken n, Object o) {
			return unimplementedVisitor("visit(LargeObjectLengthToken, Object)");
		}

		public Object visit(K n) {
			return unimplementedVisitor("visit(K)");
		}

		public Object visit(K n, Object o) {
			return unimplementedVisitor("visit(K, Object)");
		}

		public Object visit(M n) {
			return unimplementedVisitor("visit(M)");
		}

		public Object visit(M n, Object o) {
			return unimplementedVisitor("visit(M, Object)");
		}

		public Object visit(G n) {
			return unimplementedVisitor("visit(G)");
		}

		public Object visit(G n, Object o) {
			return unimplementedVisitor("visit(G, Object)");
		}

		public Object visit(IN n) {
			return unimplementedVisitor("visit(IN)");
		}

		public Object visit(IN n, Object o) {
			return unimplementedVisitor("visit(IN, Object)");
		}

		public Object visit(OUT n) {
			return unimplementedVisitor("visit(OUT)");
		}

		public Object visit(OUT n, Object o) {
			return unimplementedVisitor("visit(OUT, Object)");
		}

		public Object visit(INOUT n) {
			return unimplementedVisitor("visit(INOUT)");
		}

		public Object visit(INOUT n, Object o) {
			return unimplementedVisitor("visit(INOUT, Object)");
		}

		public Object visit(COMMIT_ON_RETURN_YES n) {
			return unimplementedVisitor("visit(COMMIT_ON_RETURN_YES)");
		}

		public Object visit(COMMIT_ON_RETURN_YES n, Object o) {
			return unimplementedVisitor("visit(COMMIT_ON_RETURN_YES, Object)");
		}

		public Object visit(COMMIT_ON_RETURN_NO n) {
			return unimplementedVisitor("visit(COMMIT_ON_RETURN_NO)");
		}

		public Object visit(COMMIT_ON_RETURN_NO n, Object o) {
			return unimplementedVisitor("visit(COMMIT_ON_RETURN_NO, Object)");
		}

		public Object visit(DBINFO n) {
			return unimplementedVisitor("visit(DBINFO)");
		}

		public Object visit(DBINFO n, Object o) {
			return unimplementedVisitor("visit(DBINFO, Object)");
		}

		public Object visit(NO_DBINFO n) {
			return unimplementedVisitor("visit(NO_DBINFO)");
		}

		public Object visit(NO_DBINFO n, Object o) {
			return unimplementedVisitor("visit(NO_DBINFO, Object)");
		}

		public Object visit(FENCED n) {
			return unimplementedVisitor("visit(FENCED)");
		}

		public Object visit(FENCED n, Object o) {
			return unimplementedVisitor("visit(FENCED, Object)");
		}

		public Object visit(NOT_FENCED n) {
			return unimplementedVisitor("visit(NOT_FENCED)");
		}

		public Object visit(NOT_FENCED n, Object o) {
			return unimplementedVisitor("visit(NOT_FENCED, Object)");
		}

		public Object visit(PROGRAM_TYPE_MAIN n) {
			return unimplementedVisitor("visit(PROGRAM_TYPE_MAIN)");
		}

		public Object visit(PROGRAM_TYPE_MAIN n, Object o) {
			return unimplementedVisitor("visit(PROGRAM_TYPE_MAIN, Object)");
		}

		public Object visit(DETERMINISTIC n) {
			return unimplementedVisitor("visit(DETERMINISTIC)");
		}

		public Object visit(DETERMINISTIC n, Object o) {
			return unimplementedVisitor("visit(DETERMINISTIC, Object)");
		}

		public Object visit(NOT_DETERMINISTIC n) {
			return unimplementedVisitor("visit(NOT_DETERMINISTIC)");
		}

		public Object visit(NOT_DETERMINISTIC n, Object o) {
			return unimplementedVisitor("visit(NOT_DETERMINISTIC, Object)");
		}

		public Object visit(CALLED_ON_NULL_INPUT n) {
			return unimplementedVisitor("visit(CALLED_ON_NULL_INPUT)");
		}

		public Object visit(CALLED_ON_NULL_INPUT n, Object o) {
			return unimplementedVisitor("visit(CALLED_ON_NULL_INPUT, Object)");
		}

		public Object visit(NEW_SAVEPOINT_LEVEL n) {
			return unimplementedVisitor("visit(NEW_SAVEPOINT_LEVEL)");
		}

		public Object visit(NEW_SAVEPOINT_LEVEL n, Object o) {
			return unimplementedVisitor("visit(NEW_SAVEPOINT_LEVEL, Object)");
		}

		public Object visit(OLD_SAVEPOINT_LEVEL n) {
			return unimplementedVisitor("visit(OLD_SAVEPOINT_LEVEL)");
		}

		public Object visit(OLD_SAVEPOINT_LEVEL n, Object o) {
			return unimplementedVisitor("visit(OLD_SAVEPOINT_LEVEL, Object)");
		}

		public Object visit(NO_SQL n) {
			return unimplementedVisitor("visit(NO_SQL)");
		}

		public Object visit(NO_SQL n, Object o) {
			return unimplementedVisitor("visit(NO_SQL, Object)");
		}

		public Object visit(CONTAINS_SQL n) {
			return unimplementedVisitor("visit(CONTAINS_SQL)");
		}

		public Object visit(CONTAINS_SQL n, Object o) {
			return unimplementedVisitor("visit(CONTAINS_SQL, Object)");
		}

		public Object visit(READS_SQL_DATA n) {
			return unimplementedVisitor("visit(READS_SQL_DATA)");
		}

		public Object visit(READS_SQL_DATA n, Object o) {
			return unimplementedVisitor("visit(READS_SQL_DATA, Object)");
		}

		public Object visit(MODIFIES_SQL_DATA n) {
			return unimplementedVisitor("visit(MODIFIES_SQL_DATA)");
		}

		public Object visit(MODIFIES_SQL_DATA n, Object o) {
			return unimplementedVisitor("visit(MODIFIES_SQL_DATA, Object)");
		}

		public Object visit(SQL n) {
			return unimplementedVisitor("visit(SQL)");
		}

		public Object visit(SQL n, Object o) {
			return unimplementedVisitor("visit(SQL, Object)");
		}

		public Object visit(JAVA n) {
			return unimplementedVisitor("visit(JAVA)");
		}

		public Object visit(JAVA n, Object o) {
			return unimplementedVisitor("visit(JAVA, Object)");
		}

		public Object visit(GENERAL n) {
			return unimplementedVisitor("visit(GENERAL)");
		}

		public Object visit(GENERAL n, Object o) {
			return unimplementedVisitor("visit(GENERAL, Object)");
		}

		public Object visit(DB2GENERAL n) {
			return unimplementedVisitor("visit(DB2GENERAL)");
		}

		public Object visit(DB2GENERAL n, Object o) {
			return unimplementedVisitor("visit(DB2GENERAL, Object)");
		}

		public Object visit(DB2SQL n) {
			return unimplementedVisitor("visit(DB2SQL)");
		}

		public Object visit(DB2SQL n, Object o) {
			return unimplementedVisitor("visit(DB2SQL, Object)");
		}

		public Object visit(GENERALWITHNULLS n) {
			return unimplementedVisitor("visit(GENERALWITHNULLS)");
		}

		public Object visit(GENERALWITHNULLS n, Object o) {
			return unimplementedVisitor("visit(GENERALWITHNULLS, Object)");
		}

		public Object visit(C n) {
			return unimplementedVisitor("visit(C)");
		}

		public Object visit(C n, Object o) {
			return unimplementedVisitor("visit(C, Object)");
		}

		public Object visit(CPLUSPLUS n) {
			return unimplementedVisitor("visit(CPLUSPLUS)");
		}

		public Object visit(CPLUSPLUS n, Object o) {
			return unimplementedVisitor("visit(CPLUSPLUS, Object)");
		}

		public Object visit(CL n) {
			return unimplementedVisitor("visit(CL)");
		}

		public Object visit(CL n, Object o) {
			return unimplementedVisitor("visit(CL, Object)");
		}

		public Object visit(COBOL n) {
			return unimplementedVisitor("visit(COBOL)");
		}

		public Object visit(COBOL n, Object o) {
			return unimplementedVisitor("visit(COBOL, Object)");
		}

		public Object visit(COBOLLE n) {
			return unimplementedVisitor("visit(COBOLLE)");
		}

		public Object visit(COBOLLE n, Object o) {
			return unimplementedVisitor("visit(COBOLLE, Object)");
		}

		public Object visit(FORTRAN n) {
			return unimplementedVisitor("visit(FORTRAN)");
		}

		public Object visit(FORTRAN n, Object o) {
			return unimplementedVisitor("visit(FORTRAN, Object)");
		}

		public Object visit(PLI n) {
			return unimplementedVisitor("visit(PLI)");
		}

		public Object visit(PLI n, Object o) {
			return unimplementedVisitor("visit(PLI, Object)");
		}

		public Object visit(REXX n) {
			return unimplementedVisitor("visit(REXX)");
		}

		public Object visit(REXX n, Object o) {
			return unimplementedVisitor("visit(REXX, Object)");
		}

		public Object visit(RPG n) {
			return unimplementedVisitor("visit(RPG)");
		}

		public Object visit(RPG n, Object o) {
			return unimplementedVisitor("visit(RPG, Object)");
		}

		/**
		 * Last of the result defaults. Like every one above it, it returns exactly what
		 * unimplementedVisitor returns for its signature text, so a subclass that overrides
		 * nothing maps each signature to a value.
		 */
		public Object visit(RPGLE n) {
			return unimplementedVisitor("visit(RPGLE)");
		}

		public Object visit(RPGLE n, Object o) {
			return unimplementedVisitor("visit(RPGLE, Object)");
		}
	}
}
