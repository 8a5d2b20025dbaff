/*
 * Defines the statement tree that DB2ParserLUW builds: the node classes, the interfaces that let
 * one field hold any alternative of a rule, and the visitor interfaces the nodes dispatch to. Each
 * node keeps the first and last token it spans. Through adopt in its constructor, each node
 * becomes the parent of the child nodes passed to it, so getParent climbs from an identifier up to
 * the Goal. A node's four typed accept methods call only the visit overload for its own class, and
 * a visitor that wants the children must call their accept itself. The lpg IAstVisitor accept of
 * Ast, by contrast, walks getAllChildren on its own. AbstractVisitor and AbstractResultVisitor
 * send each visit a subclass does not override to unimplementedVisitor.
 */
package com.ibm.db.parsers.sql.db2.luw;

import java.util.ArrayList;

import lpg.runtime.IToken;

/**
 * The syntax tree of the DB2 for Linux, UNIX and Windows parser (DB2ParserLUW): its node classes
 * (lpg.runtime.IAst nodes with their parent and children), each with the children its rule gives
 * (null where an optional part is absent), the interfaces that group the alternatives of a rule, the
 * statement list, and the visitors that the nodes accept. Written by tools/gen_ast.py; DB2ParserLUW
 * extends it, so the classes are named DB2ParserLUW.X as the tree's users name them.
 */
public abstract class DB2ParserLUWAst extends lpg.runtime.PrsStream {

	/** What every node and every alternative of a rule is. */
	public interface IAstNode extends lpg.runtime.IAst {
		/**
		 * The first token the node spans. For a statement node this is the statement's first word,
		 * such as CREATE or DROP, and for an inner node it is wherever the parser began reading
		 * that part.
		 */
		IToken getLeftIToken();
		/**
		 * The last token the node spans. For most statement nodes this is the last token of the
		 * name read, not the token before the terminator; only SQLStatement,
		 * _SQL_procedure_statement0 and the query nodes reach that far.
		 */
		IToken getRightIToken();
		/**
		 * Calls the Visitor overload for the node's own class, e.g. visit(DropIndex) for a
		 * DropIndex. No child is visited unless that overload calls the child's accept;
		 * SQLStatementList is the exception and visits each of its statements.
		 */
		void accept(Visitor v);
		/**
		 * Works like accept(Visitor), but hands o unchanged to the visit overload so a walk can
		 * carry a context object from node to node.
		 */
		void accept(ArgumentVisitor v, Object o);
		/**
		 * Returns what the ResultVisitor overload for the node's class returns. SQLStatementList
		 * instead returns a list of its statements' results.
		 */
		Object accept(ResultVisitor v);
		/**
		 * Combines the two forms above: o goes to the overload unchanged, and the overload's
		 * return value is passed back.
		 */
		Object accept(ResultArgumentVisitor v, Object o);
	}

	/**
	 * The type of what one script statement is. DB2ParserLUW returns one of these for each
	 * statement it reads, and falls back to _SQL_procedure_statement0 when it does not recognize
	 * the statement or when the name it expects is missing.
	 */
	public interface I_SQL_procedure_statement extends IAstNode {
	}

	/**
	 * A name of one or more parts. RegularIdentifier or DelimitedIdentifier stands for one part,
	 * _local_or_schema_qualified_name for two parts, and _identifier_chain for three or more.
	 */
	public interface I_name extends IAstNode {
	}

	/**
	 * Either _schema_function or _schema_procedure, chosen by whether FUNCTION or PROCEDURE
	 * follows CREATE [OR REPLACE].
	 */
	public interface I_schema_routine extends IAstNode {
	}

	/**
	 * What a _drop_statement drops: a DropAlias, a DropIndex or a DropSpecificRoutineDesignator.
	 * DROP TABLE, VIEW, TRIGGER and TYPE get statement nodes of their own instead and never appear
	 * here.
	 */
	public interface I_object_dropped extends IAstNode {
	}

	/**
	 * Either a _table_reference_list, which is a head reference followed by the rest, or a
	 * _table_factor, which ends the list or stands alone when FROM names only one table.
	 */
	public interface I_table_reference_list extends IAstNode {
	}

	/**
	 * The root's type, which Goal implements.
	 */
	public interface IGoal extends IAstNode {
	}

	/**
	 * Implemented by SQLStatementList, the node that holds the script's statements.
	 */
	public interface ISQLStatementList extends IAstNode {
	}

	/**
	 * Implemented by SQLStatement, the wrapper around one statement of the script.
	 */
	public interface ISQLStatement extends IAstNode {
	}

	/** A node: the tokens it spans and its text. */
	public static abstract class Ast implements IAstNode {
		/**
		 * The first token of the span. Together with rightIToken it bounds toString and the
		 * adjunct lookups.
		 */
		protected IToken leftIToken;
		/**
		 * Protected and not final, so that SQLStatementList.add can move it to each new
		 * statement's last token.
		 */
		protected IToken rightIToken;
		/**
		 * Set by the parent's adopt or by SQLStatementList.add. It stays null for the Goal and for
		 * any node not yet handed to a parent.
		 */
		private lpg.runtime.IAst parent;

		/**
		 * Returns null at the root, so a loop climbing parents from any node stops at the Goal.
		 */
		public lpg.runtime.IAst getParent() {
			return parent;
		}

		/**
		 * Called from adopt and from SQLStatementList.add. A second call replaces the first
		 * parent, so a node passed to two constructors ends up belonging to the later one.
		 */
		protected void setParent(lpg.runtime.IAst parent) {
			this.parent = parent;
		}

		/** Makes this node the parent of each child given. */
		protected void adopt(Object... children) {
			// Entries that are not Ast are skipped, and that includes null, since instanceof is
			// false for null. An absent optional child therefore needs no check in the
			// constructors.
			for (Object child : children) {
				if (child instanceof Ast) {
					((Ast) child).setParent(this);
				}
			}
		}

		/**
		 * Nodes here are not chained as siblings, so every node answers null to lpg's request for
		 * the next node.
		 */
		public lpg.runtime.IAst getNextAst() {
			return null;
		}

		/**
		 * Delegates to the first token and returns the adjuncts lpg holds just before it.
		 */
		public IToken[] getPrecedingAdjuncts() {
			return leftIToken.getPrecedingAdjuncts();
		}

		/**
		 * Delegates to the last token and returns the adjuncts lpg holds just after it.
		 */
		public IToken[] getFollowingAdjuncts() {
			return rightIToken.getFollowingAdjuncts();
		}

		/** The children that are there, in order. */
		public ArrayList getChildren() {
			// Gives the same list as getAllChildren, because no node in this tree adds a null
			// child to its list.
			return getAllChildren();
		}

		/**
		 * The default for leaf nodes such as the identifiers and _SQL_procedure_statement0: a new,
		 * empty list on each call. Nodes that have children override it.
		 */
		public ArrayList getAllChildren() {
			return new ArrayList();
		}

		/**
		 * The lpg traversal. preVisit decides whether the children are walked, in getAllChildren
		 * order, and postVisit runs whether they were walked or not. Unlike the typed accept
		 * methods this one recurses, so from the Goal it reaches every identifier as long as
		 * preVisit returns true.
		 */
		public void accept(lpg.runtime.IAstVisitor v) {
			if (v.preVisit(this)) {
				// Each child is cast to lpg's IAst, which every node here is through IAstNode.
				// SQLStatementList lists its statements here, so the walk goes on below the list.
				for (Object child : getAllChildren()) {
					((lpg.runtime.IAst) child).accept(v);
				}
			}
			// Runs even when preVisit returned false, so every preVisit call is matched by a
			// postVisit call on the same node.
			v.postVisit(this);
		}

		/**
		 * Stores both tokens as given. DB2ParserLUW passes tokens of its own stream, with the left
		 * token at or before the right one.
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
			// Returns the same token as getLeftIToken. For an AstToken, whose two ends are one
			// token, that is the node's only token.
			return leftIToken;
		}

		/** The source text the node spans. */
		public String toString() {
			// Gives the input text from the start of the left token to the end of the right token,
			// with any spaces and comments in between. For a table node spanning CREATE TABLE s.t,
			// that is the text "CREATE TABLE s.t".
			return leftIToken.getPrsStream().toString(leftIToken, rightIToken);
		}
	}

	/** A token the tree keeps as it is (a literal, a keyword of an optional clause). */
	public static class AstToken extends Ast {
		/**
		 * Uses the token as both ends of the span, so toString gives just that token's text.
		 */
		public AstToken(IToken token) {
			super(token, token);
		}

		/**
		 * Does nothing: no visitor interface has an overload for AstToken, so there is no visit to
		 * call.
		 */
		public void accept(Visitor v) {
		}

		public void accept(ArgumentVisitor v, Object o) {
		}

		/**
		 * Returns null without calling the visitor, in the same way as the void forms above.
		 */
		public Object accept(ResultVisitor v) {
			return null;
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			return null;
		}
	}

	/**
	 * The root that DB2ParserLUW returns. It spans from the script's token 1 to the last
	 * statement's last token and holds the statement list; the parser returns null rather than a
	 * Goal over an empty list.
	 */
	public static class Goal extends Ast implements IGoal {
		/**
		 * Holds the one SQLStatementList of the script.
		 */
		private SQLStatementList getSQLStatementList;

		public Goal(IToken leftIToken, IToken rightIToken, SQLStatementList getSQLStatementList) {
			super(leftIToken, rightIToken);
			this.getSQLStatementList = getSQLStatementList;
			// Makes this Goal the list's parent, which ends the chain of getParent calls from any
			// statement.
			adopt(getSQLStatementList);
		}

		/**
		 * Lists one child, the statement list. The lpg traversal reaches each statement through
		 * the list's own getAllChildren.
		 */
		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (getSQLStatementList != null) {
				list.add(getSQLStatementList);
			}
			return list;
		}

		public SQLStatementList getSQLStatementList() {
			return getSQLStatementList;
		}

		public void accept(Visitor v) {
			// Only the Goal's visit runs here. To reach the statements, the visitor calls
			// getSQLStatementList().accept(v), which visits each statement in turn.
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
	 * One statement of the script. DB2ParserLUW spans it from its first token to the token before
	 * its terminator, so for DROP TABLE t; it spans DROP through t. The node it wraps may span
	 * less.
	 */
	public static class SQLStatement extends Ast implements ISQLStatement {
		/**
		 * The node for what the statement is; its class tells which statement was recognized. The
		 * parser always passes a node here.
		 */
		private I_SQL_procedure_statement get_SQL_procedure_statement;

		public SQLStatement(IToken leftIToken, IToken rightIToken, I_SQL_procedure_statement get_SQL_procedure_statement) {
			super(leftIToken, rightIToken);
			this.get_SQL_procedure_statement = get_SQL_procedure_statement;
			// Makes the wrapped statement node point back to this wrapper, which in turn is given
			// the list as parent by SQLStatementList.add.
			adopt(get_SQL_procedure_statement);
		}

		/**
		 * Lists the wrapped statement node as the only child, if one is set.
		 */
		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_SQL_procedure_statement != null) {
				list.add(get_SQL_procedure_statement);
			}
			return list;
		}

		public I_SQL_procedure_statement get_SQL_procedure_statement() {
			return get_SQL_procedure_statement;
		}

		public void accept(Visitor v) {
			// Calls visit(SQLStatement). This is also what the list's accept calls directly for
			// each statement.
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
	 * A statement kept whole: it has no children, only its span from the first token to the token
	 * before its terminator. The parser also uses it for a recognized statement whose name is
	 * missing, e.g. DROP TABLE ; after a name-expected error.
	 */
	public static class _SQL_procedure_statement0 extends Ast implements I_SQL_procedure_statement {
		/**
		 * There is no child to adopt, so getAllChildren keeps Ast's empty list.
		 */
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
	 * CREATE [OR REPLACE] TABLE name. The node spans from CREATE through the last token of the
	 * name only, e.g. "CREATE TABLE s.t" for CREATE TABLE s.t (a INT), while the enclosing
	 * SQLStatement spans the whole statement.
	 */
	public static class _table_definition1 extends Ast implements I_SQL_procedure_statement {
		/**
		 * The created table's name, which can be any I_name alternative, e.g. a
		 * _local_or_schema_qualified_name for s.t.
		 */
		private I_name get_table_name;

		public _table_definition1(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		/**
		 * Lists the name if set. The parser builds this node only when it has a name, so the list
		 * holds one entry.
		 */
		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * CREATE VIEW name. The node spans from CREATE through the view name; the query after AS lies
	 * only in the SQLStatement's span.
	 */
	public static class _view_definition1 extends Ast implements I_SQL_procedure_statement {
		/**
		 * Holds the view's name.
		 */
		private I_name get_table_name;

		public _view_definition1(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * CREATE ALIAS or CREATE SYNONYM, including CREATE PUBLIC ALIAS and CREATE OR REPLACE ALIAS,
	 * since the parser skips PUBLIC and OR REPLACE after CREATE. The node spans from CREATE to the
	 * end of the alias name.
	 */
	public static class _create_alias_or_synonym_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * The alias being created. The object it refers to, after FOR, is not kept in the tree.
		 */
		private I_name get_alias_name;

		public _create_alias_or_synonym_statement(IToken leftIToken, IToken rightIToken, I_name get_alias_name) {
			super(leftIToken, rightIToken);
			this.get_alias_name = get_alias_name;
			adopt(get_alias_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_alias_name != null) {
				list.add(get_alias_name);
			}
			return list;
		}

		public I_name get_alias_name() {
			return get_alias_name;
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
	 * CREATE TRIGGER name. The trigger body lies outside this node's span but inside its
	 * SQLStatement's, because skipToTerminator does not stop at a terminator while it is inside
	 * BEGIN ... END.
	 */
	public static class _trigger_definition extends Ast implements I_SQL_procedure_statement {
		/**
		 * The trigger's own name. The table the trigger is on is not kept.
		 */
		private I_name get_trigger_name;

		public _trigger_definition(IToken leftIToken, IToken rightIToken, I_name get_trigger_name) {
			super(leftIToken, rightIToken);
			this.get_trigger_name = get_trigger_name;
			adopt(get_trigger_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_trigger_name != null) {
				list.add(get_trigger_name);
			}
			return list;
		}

		public I_name get_trigger_name() {
			return get_trigger_name;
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
	 * CREATE [UNIQUE] INDEX name. The node records the index name, not the table the index is on:
	 * for CREATE UNIQUE INDEX s.ix ON t (c) it holds s.ix.
	 */
	public static class _create_index_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * The index name, one or two parts, or more when the name has further dotted parts.
		 */
		private I_name get_index_name;

		public _create_index_statement(IToken leftIToken, IToken rightIToken, I_name get_index_name) {
			super(leftIToken, rightIToken);
			this.get_index_name = get_index_name;
			adopt(get_index_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_index_name != null) {
				list.add(get_index_name);
			}
			return list;
		}

		public I_name get_index_name() {
			return get_index_name;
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
	 * CREATE DISTINCT TYPE name, and also CREATE TYPE name when the word after the name is neither
	 * UNDER nor AS followed by '(' . For example, CREATE TYPE money AS DECIMAL(9,2) lands here,
	 * since AS is followed by DECIMAL.
	 */
	public static class _create_distinct_type_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * The new type's name. The source type after AS is not kept.
		 */
		private I_name get_distinct_type_name;

		public _create_distinct_type_statement(IToken leftIToken, IToken rightIToken, I_name get_distinct_type_name) {
			super(leftIToken, rightIToken);
			this.get_distinct_type_name = get_distinct_type_name;
			adopt(get_distinct_type_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_distinct_type_name != null) {
				list.add(get_distinct_type_name);
			}
			return list;
		}

		public I_name get_distinct_type_name() {
			return get_distinct_type_name;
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
	 * CREATE TYPE name UNDER ... or CREATE TYPE name AS ( ... ). This node spans from CREATE,
	 * while its _create_struct_type child spans only the name; both end at the name's last token.
	 */
	public static class _create_struct_type_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * The inner node that holds the name, always set by the parser.
		 */
		private _create_struct_type get_create_struct_type;

		public _create_struct_type_statement(IToken leftIToken, IToken rightIToken, _create_struct_type get_create_struct_type) {
			super(leftIToken, rightIToken);
			this.get_create_struct_type = get_create_struct_type;
			adopt(get_create_struct_type);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_create_struct_type != null) {
				list.add(get_create_struct_type);
			}
			return list;
		}

		public _create_struct_type get_create_struct_type() {
			return get_create_struct_type;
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
	 * Starts at the type name rather than at CREATE, e.g. it spans s.addr in CREATE TYPE s.addr AS
	 * (street VARCHAR(30)).
	 */
	public static class _create_struct_type extends Ast {
		/**
		 * Holds the structured type's name through a getter that is named as for distinct types.
		 */
		private I_name get_distinct_type_name;

		public _create_struct_type(IToken leftIToken, IToken rightIToken, I_name get_distinct_type_name) {
			super(leftIToken, rightIToken);
			this.get_distinct_type_name = get_distinct_type_name;
			adopt(get_distinct_type_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_distinct_type_name != null) {
				list.add(get_distinct_type_name);
			}
			return list;
		}

		public I_name get_distinct_type_name() {
			return get_distinct_type_name;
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
	 * CREATE [OR REPLACE] FUNCTION or PROCEDURE. The node spans from CREATE to the end of the
	 * routine name and nests three levels: SQLRoutine, then _schema_function or _schema_procedure,
	 * then SQLInvokedFunction or SQLInvokedProcedure, which holds the name.
	 */
	public static class SQLRoutine extends Ast implements I_SQL_procedure_statement {
		/**
		 * _schema_function for FUNCTION and _schema_procedure for PROCEDURE. A visitor tells them
		 * apart by which overload it receives, not by a flag.
		 */
		private I_schema_routine get_schema_routine;

		public SQLRoutine(IToken leftIToken, IToken rightIToken, I_schema_routine get_schema_routine) {
			super(leftIToken, rightIToken);
			this.get_schema_routine = get_schema_routine;
			adopt(get_schema_routine);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_schema_routine != null) {
				list.add(get_schema_routine);
			}
			return list;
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
	 * Spans from the word FUNCTION to the end of the name, e.g. "FUNCTION s.f" in CREATE OR
	 * REPLACE FUNCTION s.f (x INT) ..., and its SQLInvokedFunction child has the same span.
	 */
	public static class _schema_function extends Ast implements I_schema_routine {
		/**
		 * The node holding the function name, always set by the parser.
		 */
		private SQLInvokedFunction get_SQL_invoked_function;

		public _schema_function(IToken leftIToken, IToken rightIToken, SQLInvokedFunction get_SQL_invoked_function) {
			super(leftIToken, rightIToken);
			this.get_SQL_invoked_function = get_SQL_invoked_function;
			adopt(get_SQL_invoked_function);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_SQL_invoked_function != null) {
				list.add(get_SQL_invoked_function);
			}
			return list;
		}

		public SQLInvokedFunction get_SQL_invoked_function() {
			return get_SQL_invoked_function;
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
	 * Spans from the word PROCEDURE to the end of the name, and its SQLInvokedProcedure child has
	 * the same span. Parameters and body are not kept.
	 */
	public static class _schema_procedure extends Ast implements I_schema_routine {
		private SQLInvokedProcedure get_SQL_invoked_procedure;

		public _schema_procedure(IToken leftIToken, IToken rightIToken, SQLInvokedProcedure get_SQL_invoked_procedure) {
			super(leftIToken, rightIToken);
			this.get_SQL_invoked_procedure = get_SQL_invoked_procedure;
			adopt(get_SQL_invoked_procedure);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_SQL_invoked_procedure != null) {
				list.add(get_SQL_invoked_procedure);
			}
			return list;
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
	 * Has the same span as its _schema_function parent and holds the routine name as written, with
	 * one part or a schema qualifier.
	 */
	public static class SQLInvokedFunction extends Ast {
		/**
		 * The routine's name, e.g. a _local_or_schema_qualified_name of s and f for s.f.
		 */
		private I_name get_schema_qualified_routine_name;

		public SQLInvokedFunction(IToken leftIToken, IToken rightIToken, I_name get_schema_qualified_routine_name) {
			super(leftIToken, rightIToken);
			this.get_schema_qualified_routine_name = get_schema_qualified_routine_name;
			adopt(get_schema_qualified_routine_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_schema_qualified_routine_name != null) {
				list.add(get_schema_qualified_routine_name);
			}
			return list;
		}

		public I_name get_schema_qualified_routine_name() {
			return get_schema_qualified_routine_name;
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
	 * Has the same span as its _schema_procedure parent and holds the procedure's name as written.
	 */
	public static class SQLInvokedProcedure extends Ast {
		private I_name get_schema_qualified_routine_name;

		public SQLInvokedProcedure(IToken leftIToken, IToken rightIToken, I_name get_schema_qualified_routine_name) {
			super(leftIToken, rightIToken);
			this.get_schema_qualified_routine_name = get_schema_qualified_routine_name;
			adopt(get_schema_qualified_routine_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_schema_qualified_routine_name != null) {
				list.add(get_schema_qualified_routine_name);
			}
			return list;
		}

		public I_name get_schema_qualified_routine_name() {
			return get_schema_qualified_routine_name;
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
	 * DROP TABLE name. The node spans DROP through the name, and trailing words stay only in the
	 * SQLStatement's span.
	 */
	public static class _drop_table_statement extends Ast implements I_SQL_procedure_statement {
		private I_name get_table_name;

		public _drop_table_statement(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * DROP VIEW name. The node spans DROP through the name, which get_table_name returns.
	 */
	public static class _drop_view_statement extends Ast implements I_SQL_procedure_statement {
		private I_name get_table_name;

		public _drop_view_statement(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * DROP TRIGGER name, spanning DROP through the trigger's name.
	 */
	public static class _drop_trigger_statement extends Ast implements I_SQL_procedure_statement {
		private I_name get_trigger_name;

		public _drop_trigger_statement(IToken leftIToken, IToken rightIToken, I_name get_trigger_name) {
			super(leftIToken, rightIToken);
			this.get_trigger_name = get_trigger_name;
			adopt(get_trigger_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_trigger_name != null) {
				list.add(get_trigger_name);
			}
			return list;
		}

		public I_name get_trigger_name() {
			return get_trigger_name;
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
	 * DROP TYPE name and DROP DISTINCT TYPE name both give this one node. Whether DISTINCT was
	 * written shows only in the node's text.
	 */
	public static class _drop_type_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * The dropped type's name, read after TYPE.
		 */
		private I_name get_distinct_type_name;

		public _drop_type_statement(IToken leftIToken, IToken rightIToken, I_name get_distinct_type_name) {
			super(leftIToken, rightIToken);
			this.get_distinct_type_name = get_distinct_type_name;
			adopt(get_distinct_type_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_distinct_type_name != null) {
				list.add(get_distinct_type_name);
			}
			return list;
		}

		public I_name get_distinct_type_name() {
			return get_distinct_type_name;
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
	 * DROP of an alias, index or routine. This node spans from DROP, and its child spans from the
	 * word after DROP, e.g. "INDEX s.ix" in DROP INDEX s.ix.
	 */
	public static class _drop_statement extends Ast implements I_SQL_procedure_statement {
		/**
		 * One of DropAlias, DropIndex or DropSpecificRoutineDesignator. The parser builds this
		 * node only when that child has a name.
		 */
		private I_object_dropped get_object_dropped;

		public _drop_statement(IToken leftIToken, IToken rightIToken, I_object_dropped get_object_dropped) {
			super(leftIToken, rightIToken);
			this.get_object_dropped = get_object_dropped;
			adopt(get_object_dropped);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_object_dropped != null) {
				list.add(get_object_dropped);
			}
			return list;
		}

		public I_object_dropped get_object_dropped() {
			return get_object_dropped;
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
	 * DROP ALIAS, DROP PUBLIC ALIAS or DROP SYNONYM. The node's left token is ALIAS, PUBLIC or
	 * SYNONYM, as written after DROP.
	 */
	public static class DropAlias extends Ast implements I_object_dropped {
		/**
		 * The alias or synonym name, read after ALIAS or SYNONYM.
		 */
		private I_name get_alias_name;

		public DropAlias(IToken leftIToken, IToken rightIToken, I_name get_alias_name) {
			super(leftIToken, rightIToken);
			this.get_alias_name = get_alias_name;
			adopt(get_alias_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_alias_name != null) {
				list.add(get_alias_name);
			}
			return list;
		}

		public I_name get_alias_name() {
			return get_alias_name;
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
	 * DROP INDEX name, spanning from INDEX through the index name.
	 */
	public static class DropIndex extends Ast implements I_object_dropped {
		private I_name get_index_name;

		public DropIndex(IToken leftIToken, IToken rightIToken, I_name get_index_name) {
			super(leftIToken, rightIToken);
			this.get_index_name = get_index_name;
			adopt(get_index_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_index_name != null) {
				list.add(get_index_name);
			}
			return list;
		}

		public I_name get_index_name() {
			return get_index_name;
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
	 * DROP FUNCTION name, DROP PROCEDURE name, or DROP SPECIFIC followed by FUNCTION, PROCEDURE,
	 * METHOD or directly by the name. The node spans from the word after DROP.
	 */
	public static class DropSpecificRoutineDesignator extends Ast implements I_object_dropped {
		/**
		 * Wraps the routine name together with its own span, which starts at the name.
		 */
		private SpecificRoutineDesignator get_specific_routine_designator;

		public DropSpecificRoutineDesignator(IToken leftIToken, IToken rightIToken, SpecificRoutineDesignator get_specific_routine_designator) {
			super(leftIToken, rightIToken);
			this.get_specific_routine_designator = get_specific_routine_designator;
			adopt(get_specific_routine_designator);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_specific_routine_designator != null) {
				list.add(get_specific_routine_designator);
			}
			return list;
		}

		public SpecificRoutineDesignator get_specific_routine_designator() {
			return get_specific_routine_designator;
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
	 * Starts at the routine name, after any SPECIFIC and routine-kind words, e.g. it spans s.f in
	 * DROP SPECIFIC FUNCTION s.f.
	 */
	public static class SpecificRoutineDesignator extends Ast {
		/**
		 * The routine name as written; get_member_name returns it.
		 */
		private I_name get_member_name;

		public SpecificRoutineDesignator(IToken leftIToken, IToken rightIToken, I_name get_member_name) {
			super(leftIToken, rightIToken);
			this.get_member_name = get_member_name;
			adopt(get_member_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_member_name != null) {
				list.add(get_member_name);
			}
			return list;
		}

		public I_name get_member_name() {
			return get_member_name;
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
	 * ALTER TABLE name. This node and its _alter_table child both span from ALTER through the
	 * table name, and the alterations that follow are not kept.
	 */
	public static class _alter_table_stmt extends Ast implements I_SQL_procedure_statement {
		/**
		 * The inner node holding the table name, always set by the parser.
		 */
		private _alter_table get_alter_table;

		public _alter_table_stmt(IToken leftIToken, IToken rightIToken, _alter_table get_alter_table) {
			super(leftIToken, rightIToken);
			this.get_alter_table = get_alter_table;
			adopt(get_alter_table);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_alter_table != null) {
				list.add(get_alter_table);
			}
			return list;
		}

		public _alter_table get_alter_table() {
			return get_alter_table;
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
	 * Has the same span as its _alter_table_stmt parent, from ALTER through the name.
	 */
	public static class _alter_table extends Ast {
		private I_name get_table_name;

		public _alter_table(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * ALTER VIEW name. This node and its _alter_view child both span from ALTER through the view
	 * name.
	 */
	public static class _alter_view_stmt extends Ast implements I_SQL_procedure_statement {
		private _alter_view get_alter_view;

		public _alter_view_stmt(IToken leftIToken, IToken rightIToken, _alter_view get_alter_view) {
			super(leftIToken, rightIToken);
			this.get_alter_view = get_alter_view;
			adopt(get_alter_view);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_alter_view != null) {
				list.add(get_alter_view);
			}
			return list;
		}

		public _alter_view get_alter_view() {
			return get_alter_view;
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
	 * Has the same span as its _alter_view_stmt parent; get_table_name returns the view's name.
	 */
	public static class _alter_view extends Ast {
		private I_name get_table_name;

		public _alter_view(IToken leftIToken, IToken rightIToken, I_name get_table_name) {
			super(leftIToken, rightIToken);
			this.get_table_name = get_table_name;
			adopt(get_table_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_name != null) {
				list.add(get_table_name);
			}
			return list;
		}

		public I_name get_table_name() {
			return get_table_name;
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
	 * RENAME [TABLE] source TO target, spanning from RENAME through the new name. RENAME INDEX or
	 * RENAME TABLESPACE followed by a name are kept whole instead, and only when TO follows
	 * directly is the word read as a table name: RENAME INDEX TO t1 renames a table called INDEX.
	 */
	public static class _rename_stmt extends Ast implements I_SQL_procedure_statement {
		/**
		 * Wraps the old name. Its span starts at the name, after any TABLE word.
		 */
		private _rename_source_object0 get_rename_source_object;
		/**
		 * The new name, read after TO. If it is missing, the parser reports an error and keeps the
		 * statement whole, so this field is set whenever the node exists.
		 */
		private I_name get_rename_target_name;

		public _rename_stmt(IToken leftIToken, IToken rightIToken, _rename_source_object0 get_rename_source_object, I_name get_rename_target_name) {
			super(leftIToken, rightIToken);
			this.get_rename_source_object = get_rename_source_object;
			this.get_rename_target_name = get_rename_target_name;
			// Adopts both children, so each name's parent chain runs through this statement.
			adopt(get_rename_source_object, get_rename_target_name);
		}

		/**
		 * Lists the source first, then the target, so the lpg traversal meets the old name before
		 * the new one.
		 */
		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_rename_source_object != null) {
				list.add(get_rename_source_object);
			}
			if (get_rename_target_name != null) {
				list.add(get_rename_target_name);
			}
			return list;
		}

		public _rename_source_object0 get_rename_source_object() {
			return get_rename_source_object;
		}

		public I_name get_rename_target_name() {
			return get_rename_target_name;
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
	 * Holds the table being renamed and spans just its name, e.g. s.t in RENAME TABLE s.t TO t2.
	 */
	public static class _rename_source_object0 extends Ast {
		/**
		 * The old name, one or more parts as name() read it.
		 */
		private I_name get_rename_table_source;

		public _rename_source_object0(IToken leftIToken, IToken rightIToken, I_name get_rename_table_source) {
			super(leftIToken, rightIToken);
			this.get_rename_table_source = get_rename_table_source;
			adopt(get_rename_table_source);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_rename_table_source != null) {
				list.add(get_rename_table_source);
			}
			return list;
		}

		public I_name get_rename_table_source() {
			return get_rename_table_source;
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
	 * A query statement beginning with SELECT, WITH or '('. The node spans the whole statement up
	 * to the token before its terminator, and its chain of one-child nodes leads down to the FROM
	 * list of the outer query.
	 */
	public static class _cursor_specification extends Ast implements I_SQL_procedure_statement {
		/**
		 * Always set by the parser; it has the same span as this node.
		 */
		private _query_expression get_query_expression;

		public _cursor_specification(IToken leftIToken, IToken rightIToken, _query_expression get_query_expression) {
			super(leftIToken, rightIToken);
			this.get_query_expression = get_query_expression;
			adopt(get_query_expression);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_query_expression != null) {
				list.add(get_query_expression);
			}
			return list;
		}

		public _query_expression get_query_expression() {
			return get_query_expression;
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
	 * Has the same span as _cursor_specification and holds only the body, with no ORDER BY or
	 * FETCH parts split out.
	 */
	public static class _query_expression extends Ast {
		private QueryExpressionBody get_query_expression_body;

		public _query_expression(IToken leftIToken, IToken rightIToken, QueryExpressionBody get_query_expression_body) {
			super(leftIToken, rightIToken);
			this.get_query_expression_body = get_query_expression_body;
			adopt(get_query_expression_body);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_query_expression_body != null) {
				list.add(get_query_expression_body);
			}
			return list;
		}

		public QueryExpressionBody get_query_expression_body() {
			return get_query_expression_body;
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
	 * Starts at the outer query's SELECT when one is found at parenthesis depth 0, else at the
	 * statement's first token. For WITH c AS (SELECT ...) SELECT * FROM c it starts at the second
	 * SELECT, and the same span runs through QueryTerm, QueryPrimary and _query_specification.
	 */
	public static class QueryExpressionBody extends Ast {
		private QueryTerm get_query_term;

		public QueryExpressionBody(IToken leftIToken, IToken rightIToken, QueryTerm get_query_term) {
			super(leftIToken, rightIToken);
			this.get_query_term = get_query_term;
			adopt(get_query_term);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_query_term != null) {
				list.add(get_query_term);
			}
			return list;
		}

		public QueryTerm get_query_term() {
			return get_query_term;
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
	 * Holds one query primary. Set operators are not split out, so for SELECT a FROM t UNION
	 * SELECT b FROM u the second operand lies only within the span, and the FROM list kept is t's.
	 */
	public static class QueryTerm extends Ast {
		private QueryPrimary get_query_primary;

		public QueryTerm(IToken leftIToken, IToken rightIToken, QueryPrimary get_query_primary) {
			super(leftIToken, rightIToken);
			this.get_query_primary = get_query_primary;
			adopt(get_query_primary);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_query_primary != null) {
				list.add(get_query_primary);
			}
			return list;
		}

		public QueryPrimary get_query_primary() {
			return get_query_primary;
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
	 * Its child is the _query_specification of the outer query, returned by get_simple_table.
	 */
	public static class QueryPrimary extends Ast {
		private _query_specification get_simple_table;

		public QueryPrimary(IToken leftIToken, IToken rightIToken, _query_specification get_simple_table) {
			super(leftIToken, rightIToken);
			this.get_simple_table = get_simple_table;
			adopt(get_simple_table);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_simple_table != null) {
				list.add(get_simple_table);
			}
			return list;
		}

		public _query_specification get_simple_table() {
			return get_simple_table;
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
	 * Carries the FROM list, if one was found. Its right token is the token before the terminator,
	 * so its text holds every clause of the statement.
	 */
	public static class _query_specification extends Ast {
		/**
		 * Null when no FROM follows the outer SELECT at parenthesis depth 0, e.g. for (SELECT *
		 * FROM t), where the SELECT sits at depth 1.
		 */
		private _table_expression get_table_expression;

		public _query_specification(IToken leftIToken, IToken rightIToken, _table_expression get_table_expression) {
			super(leftIToken, rightIToken);
			this.get_table_expression = get_table_expression;
			adopt(get_table_expression);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_expression != null) {
				list.add(get_table_expression);
			}
			return list;
		}

		public _table_expression get_table_expression() {
			return get_table_expression;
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
	 * Spans from the FROM keyword to the last token of the last reference read, the same span as
	 * its _from_clause. Clauses after the list, such as WHERE, are not in it.
	 */
	public static class _table_expression extends Ast {
		/**
		 * The FROM clause, always set when this node exists.
		 */
		private _from_clause get_from_clause;

		public _table_expression(IToken leftIToken, IToken rightIToken, _from_clause get_from_clause) {
			super(leftIToken, rightIToken);
			this.get_from_clause = get_from_clause;
			adopt(get_from_clause);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_from_clause != null) {
				list.add(get_from_clause);
			}
			return list;
		}

		public _from_clause get_from_clause() {
			return get_from_clause;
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
	 * Spans from FROM through the last table reference read, e.g. "FROM emp e" in SELECT * FROM
	 * emp e WHERE ...
	 */
	public static class _from_clause extends Ast {
		/**
		 * Null when the first reference after FROM is not a name, e.g. FROM (SELECT * FROM t) x,
		 * where the '(' is an operator token.
		 */
		private I_table_reference_list get_table_reference_list;

		public _from_clause(IToken leftIToken, IToken rightIToken, I_table_reference_list get_table_reference_list) {
			super(leftIToken, rightIToken);
			this.get_table_reference_list = get_table_reference_list;
			adopt(get_table_reference_list);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_reference_list != null) {
				list.add(get_table_reference_list);
			}
			return list;
		}

		public I_table_reference_list get_table_reference_list() {
			return get_table_reference_list;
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
	 * A right-nested list: FROM a, b, c gives list(a, list(b, factor c)), so a visitor handles the
	 * head and recurses into the rest until it meets a _table_factor. The list stops at a
	 * reference that is not a name: FROM a, b, (SELECT ...) x gives list(a, factor b).
	 */
	public static class _table_reference_list extends Ast implements I_table_reference_list {
		/**
		 * The first reference of this part of the list.
		 */
		private _table_factor get_table_reference;
		/**
		 * The rest, which is never null here: either another _table_reference_list or the final
		 * _table_factor.
		 */
		private I_table_reference_list get_table_reference_list;

		/**
		 * The parser passes the head's left token and the rest's right token, so the span covers
		 * every reference from this one to the end, commas included.
		 */
		public _table_reference_list(IToken leftIToken, IToken rightIToken, _table_factor get_table_reference, I_table_reference_list get_table_reference_list) {
			super(leftIToken, rightIToken);
			this.get_table_reference = get_table_reference;
			this.get_table_reference_list = get_table_reference_list;
			adopt(get_table_reference, get_table_reference_list);
		}

		/**
		 * Lists the head before the rest, which keeps the lpg traversal in the order the tables
		 * were written.
		 */
		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_reference != null) {
				list.add(get_table_reference);
			}
			if (get_table_reference_list != null) {
				list.add(get_table_reference_list);
			}
			return list;
		}

		public _table_factor get_table_reference() {
			return get_table_reference;
		}

		public I_table_reference_list get_table_reference_list() {
			return get_table_reference_list;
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
	 * A table named in FROM. It spans the name plus an optional AS and correlation name, e.g. "emp
	 * AS e", while its child spans only emp. Tables joined with JOIN are not read: FROM emp e JOIN
	 * dept d ON ... gives only emp, since the list goes on only past commas.
	 */
	public static class _table_factor extends Ast implements I_table_reference_list {
		/**
		 * The node with the bare table name, always set by the parser.
		 */
		private TablePrimaryTableOrQueryNameOrOnlySpec get_table_primary;

		public _table_factor(IToken leftIToken, IToken rightIToken, TablePrimaryTableOrQueryNameOrOnlySpec get_table_primary) {
			super(leftIToken, rightIToken);
			this.get_table_primary = get_table_primary;
			adopt(get_table_primary);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_primary != null) {
				list.add(get_table_primary);
			}
			return list;
		}

		public TablePrimaryTableOrQueryNameOrOnlySpec get_table_primary() {
			return get_table_primary;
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
	 * Holds the table or query name as written. For FROM s.emp it is a
	 * _local_or_schema_qualified_name of s and emp.
	 */
	public static class TablePrimaryTableOrQueryNameOrOnlySpec extends Ast {
		/**
		 * The name of one or more parts; the correlation name is not kept.
		 */
		private I_name get_table_or_query_name;

		public TablePrimaryTableOrQueryNameOrOnlySpec(IToken leftIToken, IToken rightIToken, I_name get_table_or_query_name) {
			super(leftIToken, rightIToken);
			this.get_table_or_query_name = get_table_or_query_name;
			adopt(get_table_or_query_name);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_table_or_query_name != null) {
				list.add(get_table_or_query_name);
			}
			return list;
		}

		public I_name get_table_or_query_name() {
			return get_table_or_query_name;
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
	 * A one-token name from an ordinary identifier token. Keywords are identifier tokens to this
	 * parser, so a word such as DATE used as a name lands here too.
	 */
	public static class RegularIdentifier extends Ast implements I_name {
		/**
		 * Both ends are the same token, which the parser passes twice.
		 */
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
	 * A one-token name from a delimited identifier token. The node does not change the text:
	 * toString gives the token's input text as written.
	 */
	public static class DelimitedIdentifier extends Ast implements I_name {
		/**
		 * Both ends are the same token, as with RegularIdentifier.
		 */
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
	 * A two-part name such as s.t: the qualifier is s and the identifier is t. The span runs from
	 * s through t, with the dot included.
	 */
	public static class _local_or_schema_qualified_name extends Ast implements I_name {
		/**
		 * The part before the dot, a RegularIdentifier or DelimitedIdentifier.
		 */
		private I_name get_local_or_schema_qualifier;
		/**
		 * The part after the dot, the object's own name.
		 */
		private I_name get_identifier;

		public _local_or_schema_qualified_name(IToken leftIToken, IToken rightIToken, I_name get_local_or_schema_qualifier, I_name get_identifier) {
			super(leftIToken, rightIToken);
			this.get_local_or_schema_qualifier = get_local_or_schema_qualifier;
			this.get_identifier = get_identifier;
			adopt(get_local_or_schema_qualifier, get_identifier);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_local_or_schema_qualifier != null) {
				list.add(get_local_or_schema_qualifier);
			}
			if (get_identifier != null) {
				list.add(get_identifier);
			}
			return list;
		}

		public I_name get_local_or_schema_qualifier() {
			return get_local_or_schema_qualifier;
		}

		public I_name get_identifier() {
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
	 * A name of three or more parts. a.b.c is chain(qualified(a, b), c), and each further part
	 * wraps the chain once more, so get_identifier is the rightmost part.
	 */
	public static class _identifier_chain extends Ast implements I_name {
		/**
		 * Everything before the last dot: a _local_or_schema_qualified_name, or a shorter
		 * _identifier_chain when there are four or more parts.
		 */
		private I_name get_identifier_chain;
		/**
		 * The last part of the name, a single identifier.
		 */
		private I_name get_identifier;

		public _identifier_chain(IToken leftIToken, IToken rightIToken, I_name get_identifier_chain, I_name get_identifier) {
			super(leftIToken, rightIToken);
			this.get_identifier_chain = get_identifier_chain;
			this.get_identifier = get_identifier;
			// Adopts both parts, so the inner chain's parent is this node and the innermost
			// identifiers reach it through their own parents.
			adopt(get_identifier_chain, get_identifier);
		}

		public ArrayList getAllChildren() {
			ArrayList list = new ArrayList();
			if (get_identifier_chain != null) {
				list.add(get_identifier_chain);
			}
			if (get_identifier != null) {
				list.add(get_identifier);
			}
			return list;
		}

		public I_name get_identifier_chain() {
			return get_identifier_chain;
		}

		public I_name get_identifier() {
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

	/** The statements of a script, in order; a visitor visits each. */
	public static class SQLStatementList extends Ast implements ISQLStatementList {
		/**
		 * Statements in script order. add is the only way in, and getAllChildren hands out a copy.
		 */
		private final ArrayList<SQLStatement> list = new ArrayList<SQLStatement>();

		/**
		 * DB2ParserLUW passes token 1 as both ends, and the right end then follows add.
		 */
		public SQLStatementList(IToken leftIToken, IToken rightIToken) {
			super(leftIToken, rightIToken);
		}

		/**
		 * Appends the statement, makes this list its parent and moves the right token to the
		 * statement's last one: after statements spanning tokens 1 to 4 and 6 to 9, the list spans
		 * 1 to 9. The left token never changes, and a null statement throws NullPointerException
		 * at setParent.
		 */
		public void add(SQLStatement statement) {
			list.add(statement);
			statement.setParent(this);
			rightIToken = statement.getRightIToken();
		}

		/**
		 * The statement count, never 0 once the parser has put the list under a Goal.
		 */
		public int size() {
			return list.size();
		}

		/**
		 * Zero-based, as ArrayList.get is; an index out of range throws IndexOutOfBoundsException.
		 */
		public SQLStatement getElementAt(int i) {
			return list.get(i);
		}

		/**
		 * A copy, so a caller or the lpg traversal that changes the returned list leaves the
		 * statements as they are.
		 */
		public ArrayList getAllChildren() {
			return new ArrayList(list);
		}

		/**
		 * Same as getElementAt.
		 */
		public SQLStatement getSQLStatementAt(int i) {
			return list.get(i);
		}

		public void accept(Visitor v) {
			// Visits each statement, not the list itself. The Visitor has no overload for
			// SQLStatementList, so this calls visit(SQLStatement) directly, which is what the
			// statement's own accept would call.
			for (SQLStatement s : list) {
				v.visit(s);
			}
		}

		public void accept(ArgumentVisitor v, Object o) {
			// Passes the same o to every statement's visit, so the statements share one context
			// object.
			for (SQLStatement s : list) {
				v.visit(s, o);
			}
		}

		/** Each statement's result, in order. */
		public Object accept(ResultVisitor v) {
			// The list has one entry per statement, in order, with null entries where a visit
			// returned null. For a three-statement script it holds three results.
			ArrayList<Object> result = new ArrayList<Object>();
			for (SQLStatement s : list) {
				result.add(v.visit(s));
			}
			return result;
		}

		public Object accept(ResultArgumentVisitor v, Object o) {
			// Like accept(ResultVisitor), but with o handed to each statement's visit.
			ArrayList<Object> result = new ArrayList<Object>();
			for (SQLStatement s : list) {
				result.add(v.visit(s, o));
			}
			return result;
		}
	}

	/**
	 * One void visit for each node class that a typed accept dispatches to. AstToken and
	 * SQLStatementList have none: the list's accept visits its statements, and AstToken's accept
	 * methods do nothing.
	 */
	public interface Visitor {
		/**
		 * Called by Goal.accept. It reaches the statements only if the implementation calls
		 * getSQLStatementList().accept(this).
		 */
		void visit(Goal n);

		/**
		 * Called once per statement by the list's accept, and by SQLStatement.accept.
		 */
		void visit(SQLStatement n);

		/**
		 * Called for statements kept whole, which have no children to pass on.
		 */
		void visit(_SQL_procedure_statement0 n);

		void visit(_table_definition1 n);

		void visit(_view_definition1 n);

		void visit(_create_alias_or_synonym_statement n);

		void visit(_trigger_definition n);

		void visit(_create_index_statement n);

		void visit(_create_distinct_type_statement n);

		/**
		 * Called for the statement node. The inner _create_struct_type gets its own visit only
		 * when this visit passes the call on.
		 */
		void visit(_create_struct_type_statement n);

		void visit(_create_struct_type n);

		/**
		 * Called for CREATE FUNCTION and CREATE PROCEDURE alike; the child's class tells which was
		 * created.
		 */
		void visit(SQLRoutine n);

		void visit(_schema_function n);

		void visit(_schema_procedure n);

		void visit(SQLInvokedFunction n);

		void visit(SQLInvokedProcedure n);

		void visit(_drop_table_statement n);

		void visit(_drop_view_statement n);

		void visit(_drop_trigger_statement n);

		void visit(_drop_type_statement n);

		/**
		 * Called for DROP of an alias, index or routine. The dropped object's own visit follows
		 * only if the implementation calls its accept.
		 */
		void visit(_drop_statement n);

		void visit(DropAlias n);

		void visit(DropIndex n);

		void visit(DropSpecificRoutineDesignator n);

		void visit(SpecificRoutineDesignator n);

		void visit(_alter_table_stmt n);

		void visit(_alter_table n);

		void visit(_alter_view_stmt n);

		void visit(_alter_view n);

		void visit(_rename_stmt n);

		void visit(_rename_source_object0 n);

		/**
		 * Called for a query. From here, five one-child nodes lead down to the table expression.
		 */
		void visit(_cursor_specification n);

		void visit(_query_expression n);

		void visit(QueryExpressionBody n);

		void visit(QueryTerm n);

		void visit(QueryPrimary n);

		void visit(_query_specification n);

		void visit(_table_expression n);

		void visit(_from_clause n);

		/**
		 * A visitor walking a FROM list needs both of these: this one for each head with its rest,
		 * and the next for a single or final table.
		 */
		void visit(_table_reference_list n);

		void visit(_table_factor n);

		void visit(TablePrimaryTableOrQueryNameOrOnlySpec n);

		/**
		 * Called for a one-part ordinary name, including each part of a qualified name when the
		 * walk descends into it.
		 */
		void visit(RegularIdentifier n);

		void visit(DelimitedIdentifier n);

		/**
		 * Called for a two-part name. Its two parts get their own visits only if this visit calls
		 * their accept.
		 */
		void visit(_local_or_schema_qualified_name n);

		/**
		 * Called for names of three or more parts; the inner part is again a chain or a two-part
		 * name.
		 */
		void visit(_identifier_chain n);
	}

	/**
	 * The same overloads as Visitor, with an Object that accept(ArgumentVisitor, Object) passes
	 * through untouched.
	 */
	public interface ArgumentVisitor {
		/**
		 * Receives the o given to Goal.accept.
		 */
		void visit(Goal n, Object o);

		/**
		 * Receives the same o for each statement when called from the list's accept.
		 */
		void visit(SQLStatement n, Object o);

		void visit(_SQL_procedure_statement0 n, Object o);

		void visit(_table_definition1 n, Object o);

		void visit(_view_definition1 n, Object o);

		void visit(_create_alias_or_synonym_statement n, Object o);

		void visit(_trigger_definition n, Object o);

		void visit(_create_index_statement n, Object o);

		void visit(_create_distinct_type_statement n, Object o);

		void visit(_create_struct_type_statement n, Object o);

		void visit(_create_struct_type n, Object o);

		void visit(SQLRoutine n, Object o);

		void visit(_schema_function n, Object o);

		void visit(_schema_procedure n, Object o);

		void visit(SQLInvokedFunction n, Object o);

		void visit(SQLInvokedProcedure n, Object o);

		void visit(_drop_table_statement n, Object o);

		void visit(_drop_view_statement n, Object o);

		void visit(_drop_trigger_statement n, Object o);

		void visit(_drop_type_statement n, Object o);

		void visit(_drop_statement n, Object o);

		void visit(DropAlias n, Object o);

		void visit(DropIndex n, Object o);

		void visit(DropSpecificRoutineDesignator n, Object o);

		void visit(SpecificRoutineDesignator n, Object o);

		void visit(_alter_table_stmt n, Object o);

		void visit(_alter_table n, Object o);

		void visit(_alter_view_stmt n, Object o);

		void visit(_alter_view n, Object o);

		void visit(_rename_stmt n, Object o);

		void visit(_rename_source_object0 n, Object o);

		void visit(_cursor_specification n, Object o);

		void visit(_query_expression n, Object o);

		void visit(QueryExpressionBody n, Object o);

		void visit(QueryTerm n, Object o);

		void visit(QueryPrimary n, Object o);

		void visit(_query_specification n, Object o);

		void visit(_table_expression n, Object o);

		void visit(_from_clause n, Object o);

		void visit(_table_reference_list n, Object o);

		void visit(_table_factor n, Object o);

		void visit(TablePrimaryTableOrQueryNameOrOnlySpec n, Object o);

		void visit(RegularIdentifier n, Object o);

		void visit(DelimitedIdentifier n, Object o);

		void visit(_local_or_schema_qualified_name n, Object o);

		void visit(_identifier_chain n, Object o);
	}

	/**
	 * Its results come back from each node's accept(ResultVisitor); for SQLStatementList they are
	 * collected into a list in statement order.
	 */
	public interface ResultVisitor {
		/**
		 * Whatever this returns is what Goal.accept returns.
		 */
		Object visit(Goal n);

		/**
		 * Called per statement by the list, which collects the returned values.
		 */
		Object visit(SQLStatement n);

		Object visit(_SQL_procedure_statement0 n);

		Object visit(_table_definition1 n);

		Object visit(_view_definition1 n);

		Object visit(_create_alias_or_synonym_statement n);

		Object visit(_trigger_definition n);

		Object visit(_create_index_statement n);

		Object visit(_create_distinct_type_statement n);

		Object visit(_create_struct_type_statement n);

		Object visit(_create_struct_type n);

		Object visit(SQLRoutine n);

		Object visit(_schema_function n);

		Object visit(_schema_procedure n);

		Object visit(SQLInvokedFunction n);

		Object visit(SQLInvokedProcedure n);

		Object visit(_drop_table_statement n);

		Object visit(_drop_view_statement n);

		Object visit(_drop_trigger_statement n);

		Object visit(_drop_type_statement n);

		Object visit(_drop_statement n);

		Object visit(DropAlias n);

		Object visit(DropIndex n);

		Object visit(DropSpecificRoutineDesignator n);

		Object visit(SpecificRoutineDesignator n);

		Object visit(_alter_table_stmt n);

		Object visit(_alter_table n);

		Object visit(_alter_view_stmt n);

		Object visit(_alter_view n);

		Object visit(_rename_stmt n);

		Object visit(_rename_source_object0 n);

		Object visit(_cursor_specification n);

		Object visit(_query_expression n);

		Object visit(QueryExpressionBody n);

		Object visit(QueryTerm n);

		Object visit(QueryPrimary n);

		Object visit(_query_specification n);

		Object visit(_table_expression n);

		Object visit(_from_clause n);

		Object visit(_table_reference_list n);

		Object visit(_table_factor n);

		Object visit(TablePrimaryTableOrQueryNameOrOnlySpec n);

		/**
		 * Returns the value the caller gets for a one-part ordinary name.
		 */
		Object visit(RegularIdentifier n);

		Object visit(DelimitedIdentifier n);

		Object visit(_local_or_schema_qualified_name n);

		Object visit(_identifier_chain n);
	}

	/**
	 * Combines ResultVisitor and ArgumentVisitor: o goes in to each visit and the visit's value
	 * comes back out.
	 */
	public interface ResultArgumentVisitor {
		/**
		 * Receives the o given to Goal.accept and returns the walk's result.
		 */
		Object visit(Goal n, Object o);

		Object visit(SQLStatement n, Object o);

		Object visit(_SQL_procedure_statement0 n, Object o);

		Object visit(_table_definition1 n, Object o);

		Object visit(_view_definition1 n, Object o);

		Object visit(_create_alias_or_synonym_statement n, Object o);

		Object visit(_trigger_definition n, Object o);

		Object visit(_create_index_statement n, Object o);

		Object visit(_create_distinct_type_statement n, Object o);

		Object visit(_create_struct_type_statement n, Object o);

		Object visit(_create_struct_type n, Object o);

		Object visit(SQLRoutine n, Object o);

		Object visit(_schema_function n, Object o);

		Object visit(_schema_procedure n, Object o);

		Object visit(SQLInvokedFunction n, Object o);

		Object visit(SQLInvokedProcedure n, Object o);

		Object visit(_drop_table_statement n, Object o);

		Object visit(_drop_view_statement n, Object o);

		Object visit(_drop_trigger_statement n, Object o);

		Object visit(_drop_type_statement n, Object o);

		Object visit(_drop_statement n, Object o);

		Object visit(DropAlias n, Object o);

		Object visit(DropIndex n, Object o);

		Object visit(DropSpecificRoutineDesignator n, Object o);

		Object visit(SpecificRoutineDesignator n, Object o);

		Object visit(_alter_table_stmt n, Object o);

		Object visit(_alter_table n, Object o);

		Object visit(_alter_view_stmt n, Object o);

		Object visit(_alter_view n, Object o);

		Object visit(_rename_stmt n, Object o);

		Object visit(_rename_source_object0 n, Object o);

		Object visit(_cursor_specification n, Object o);

		Object visit(_query_expression n, Object o);

		Object visit(QueryExpressionBody n, Object o);

		Object visit(QueryTerm n, Object o);

		Object visit(QueryPrimary n, Object o);

		Object visit(_query_specification n, Object o);

		Object visit(_table_expression n, Object o);

		Object visit(_from_clause n, Object o);

		Object visit(_table_reference_list n, Object o);

		Object visit(_table_factor n, Object o);

		Object visit(TablePrimaryTableOrQueryNameOrOnlySpec n, Object o);

		Object visit(RegularIdentifier n, Object o);

		Object visit(DelimitedIdentifier n, Object o);

		Object visit(_local_or_schema_qualified_name n, Object o);

		/**
		 * Called for names of three or more parts, with the caller's o.
		 */
		Object visit(_identifier_chain n, Object o);
	}

	/** A visitor whose visits of the nodes it does not handle report them to unimplementedVisitor. */
	public static abstract class AbstractVisitor implements Visitor, ArgumentVisitor {
		/**
		 * Receives the overload's signature as text, e.g. "visit(DropIndex, Object)", for each
		 * visit the subclass does not override.
		 */
		public abstract void unimplementedVisitor(String s);

		/**
		 * A subclass overrides the visits it handles, and the rest fall through to methods like
		 * this one.
		 */
		public void visit(Goal n) {
			unimplementedVisitor("visit(Goal)");
		}

		/**
		 * The argument form reports its own signature, so the two forms can be told apart in the
		 * text passed on.
		 */
		public void visit(Goal n, Object o) {
			unimplementedVisitor("visit(Goal, Object)");
		}

		/**
		 * Called per statement when the list's accept is used and this method is not overridden.
		 */
		public void visit(SQLStatement n) {
			unimplementedVisitor("visit(SQLStatement)");
		}

		public void visit(SQLStatement n, Object o) {
			unimplementedVisitor("visit(SQLStatement, Object)");
		}

		/**
		 * Statements kept whole reach here unless overridden; the node has no children to pass on.
		 */
		public void visit(_SQL_procedure_statement0 n) {
			unimplementedVisitor("visit(_SQL_procedure_statement0)");
		}

		public void visit(_SQL_procedure_statement0 n, Object o) {
			unimplementedVisitor("visit(_SQL_procedure_statement0, Object)");
		}

		public void visit(_table_definition1 n) {
			unimplementedVisitor("visit(_table_definition1)");
		}

		public void visit(_table_definition1 n, Object o) {
			unimplementedVisitor("visit(_table_definition1, Object)");
		}

		public void visit(_view_definition1 n) {
			unimplementedVisitor("visit(_view_definition1)");
		}

		public void visit(_view_definition1 n, Object o) {
			unimplementedVisitor("visit(_view_definition1, Object)");
		}

		public void visit(_create_alias_or_synonym_statement n) {
			unimplementedVisitor("visit(_create_alias_or_synonym_statement)");
		}

		public void visit(_create_alias_or_synonym_statement n, Object o) {
			unimplementedVisitor("visit(_create_alias_or_synonym_statement, Object)");
		}

		public void visit(_trigger_definition n) {
			unimplementedVisitor("visit(_trigger_definition)");
		}

		public void visit(_trigger_definition n, Object o) {
			unimplementedVisitor("visit(_trigger_definition, Object)");
		}

		public void visit(_create_index_statement n) {
			unimplementedVisitor("visit(_create_index_statement)");
		}

		public void visit(_create_index_statement n, Object o) {
			unimplementedVisitor("visit(_create_index_statement, Object)");
		}

		public void visit(_create_distinct_type_statement n) {
			unimplementedVisitor("visit(_create_distinct_type_statement)");
		}

		public void visit(_create_distinct_type_statement n, Object o) {
			unimplementedVisitor("visit(_create_distinct_type_statement, Object)");
		}

		public void visit(_create_struct_type_statement n) {
			unimplementedVisitor("visit(_create_struct_type_statement)");
		}

		public void visit(_create_struct_type_statement n, Object o) {
			unimplementedVisitor("visit(_create_struct_type_statement, Object)");
		}

		public void visit(_create_struct_type n) {
			unimplementedVisitor("visit(_create_struct_type)");
		}

		public void visit(_create_struct_type n, Object o) {
			unimplementedVisitor("visit(_create_struct_type, Object)");
		}

		public void visit(SQLRoutine n) {
			unimplementedVisitor("visit(SQLRoutine)");
		}

		public void visit(SQLRoutine n, Object o) {
			unimplementedVisitor("visit(SQLRoutine, Object)");
		}

		public void visit(_schema_function n) {
			unimplementedVisitor("visit(_schema_function)");
		}

		public void visit(_schema_function n, Object o) {
			unimplementedVisitor("visit(_schema_function, Object)");
		}

		public void visit(_schema_procedure n) {
			unimplementedVisitor("visit(_schema_procedure)");
		}

		public void visit(_schema_procedure n, Object o) {
			unimplementedVisitor("visit(_schema_procedure, Object)");
		}

		/**
		 * Reached only if a subclass's _schema_function visit passes the call down to the function
		 * node.
		 */
		public void visit(SQLInvokedFunction n) {
			unimplementedVisitor("visit(SQLInvokedFunction)");
		}

		public void visit(SQLInvokedFunction n, Object o) {
			unimplementedVisitor("visit(SQLInvokedFunction, Object)");
		}

		public void visit(SQLInvokedProcedure n) {
			unimplementedVisitor("visit(SQLInvokedProcedure)");
		}

		public void visit(SQLInvokedProcedure n, Object o) {
			unimplementedVisitor("visit(SQLInvokedProcedure, Object)");
		}

		public void visit(_drop_table_statement n) {
			unimplementedVisitor("visit(_drop_table_statement)");
		}

		public void visit(_drop_table_statement n, Object o) {
			unimplementedVisitor("visit(_drop_table_statement, Object)");
		}

		public void visit(_drop_view_statement n) {
			unimplementedVisitor("visit(_drop_view_statement)");
		}

		public void visit(_drop_view_statement n, Object o) {
			unimplementedVisitor("visit(_drop_view_statement, Object)");
		}

		public void visit(_drop_trigger_statement n) {
			unimplementedVisitor("visit(_drop_trigger_statement)");
		}

		public void visit(_drop_trigger_statement n, Object o) {
			unimplementedVisitor("visit(_drop_trigger_statement, Object)");
		}

		public void visit(_drop_type_statement n) {
			unimplementedVisitor("visit(_drop_type_statement)");
		}

		public void visit(_drop_type_statement n, Object o) {
			unimplementedVisitor("visit(_drop_type_statement, Object)");
		}

		public void visit(_drop_statement n) {
			unimplementedVisitor("visit(_drop_statement)");
		}

		public void visit(_drop_statement n, Object o) {
			unimplementedVisitor("visit(_drop_statement, Object)");
		}

		public void visit(DropAlias n) {
			unimplementedVisitor("visit(DropAlias)");
		}

		public void visit(DropAlias n, Object o) {
			unimplementedVisitor("visit(DropAlias, Object)");
		}

		public void visit(DropIndex n) {
			unimplementedVisitor("visit(DropIndex)");
		}

		public void visit(DropIndex n, Object o) {
			unimplementedVisitor("visit(DropIndex, Object)");
		}

		public void visit(DropSpecificRoutineDesignator n) {
			unimplementedVisitor("visit(DropSpecificRoutineDesignator)");
		}

		public void visit(DropSpecificRoutineDesignator n, Object o) {
			unimplementedVisitor("visit(DropSpecificRoutineDesignator, Object)");
		}

		public void visit(SpecificRoutineDesignator n) {
			unimplementedVisitor("visit(SpecificRoutineDesignator)");
		}

		public void visit(SpecificRoutineDesignator n, Object o) {
			unimplementedVisitor("visit(SpecificRoutineDesignator, Object)");
		}

		public void visit(_alter_table_stmt n) {
			unimplementedVisitor("visit(_alter_table_stmt)");
		}

		public void visit(_alter_table_stmt n, Object o) {
			unimplementedVisitor("visit(_alter_table_stmt, Object)");
		}

		public void visit(_alter_table n) {
			unimplementedVisitor("visit(_alter_table)");
		}

		public void visit(_alter_table n, Object o) {
			unimplementedVisitor("visit(_alter_table, Object)");
		}

		public void visit(_alter_view_stmt n) {
			unimplementedVisitor("visit(_alter_view_stmt)");
		}

		public void visit(_alter_view_stmt n, Object o) {
			unimplementedVisitor("visit(_alter_view_stmt, Object)");
		}

		public void visit(_alter_view n) {
			unimplementedVisitor("visit(_alter_view)");
		}

		public void visit(_alter_view n, Object o) {
			unimplementedVisitor("visit(_alter_view, Object)");
		}

		public void visit(_rename_stmt n) {
			unimplementedVisitor("visit(_rename_stmt)");
		}

		public void visit(_rename_stmt n, Object o) {
			unimplementedVisitor("visit(_rename_stmt, Object)");
		}

		public void visit(_rename_source_object0 n) {
			unimplementedVisitor("visit(_rename_source_object0)");
		}

		public void visit(_rename_source_object0 n, Object o) {
			unimplementedVisitor("visit(_rename_source_object0, Object)");
		}

		/**
		 * A subclass reading query tables overrides this visit and walks down to the FROM list
		 * itself.
		 */
		public void visit(_cursor_specification n) {
			unimplementedVisitor("visit(_cursor_specification)");
		}

		public void visit(_cursor_specification n, Object o) {
			unimplementedVisitor("visit(_cursor_specification, Object)");
		}

		public void visit(_query_expression n) {
			unimplementedVisitor("visit(_query_expression)");
		}

		public void visit(_query_expression n, Object o) {
			unimplementedVisitor("visit(_query_expression, Object)");
		}

		public void visit(QueryExpressionBody n) {
			unimplementedVisitor("visit(QueryExpressionBody)");
		}

		public void visit(QueryExpressionBody n, Object o) {
			unimplementedVisitor("visit(QueryExpressionBody, Object)");
		}

		public void visit(QueryTerm n) {
			unimplementedVisitor("visit(QueryTerm)");
		}

		public void visit(QueryTerm n, Object o) {
			unimplementedVisitor("visit(QueryTerm, Object)");
		}

		public void visit(QueryPrimary n) {
			unimplementedVisitor("visit(QueryPrimary)");
		}

		public void visit(QueryPrimary n, Object o) {
			unimplementedVisitor("visit(QueryPrimary, Object)");
		}

		public void visit(_query_specification n) {
			unimplementedVisitor("visit(_query_specification)");
		}

		public void visit(_query_specification n, Object o) {
			unimplementedVisitor("visit(_query_specification, Object)");
		}

		public void visit(_table_expression n) {
			unimplementedVisitor("visit(_table_expression)");
		}

		public void visit(_table_expression n, Object o) {
			unimplementedVisitor("visit(_table_expression, Object)");
		}

		public void visit(_from_clause n) {
			unimplementedVisitor("visit(_from_clause)");
		}

		public void visit(_from_clause n, Object o) {
			unimplementedVisitor("visit(_from_clause, Object)");
		}

		/**
		 * Reached for each head of a FROM list with more than one table, unless overridden.
		 */
		public void visit(_table_reference_list n) {
			unimplementedVisitor("visit(_table_reference_list)");
		}

		public void visit(_table_reference_list n, Object o) {
			unimplementedVisitor("visit(_table_reference_list, Object)");
		}

		/**
		 * Reached for single or final tables of a FROM list, unless overridden.
		 */
		public void visit(_table_factor n) {
			unimplementedVisitor("visit(_table_factor)");
		}

		public void visit(_table_factor n, Object o) {
			unimplementedVisitor("visit(_table_factor, Object)");
		}

		public void visit(TablePrimaryTableOrQueryNameOrOnlySpec n) {
			unimplementedVisitor("visit(TablePrimaryTableOrQueryNameOrOnlySpec)");
		}

		public void visit(TablePrimaryTableOrQueryNameOrOnlySpec n, Object o) {
			unimplementedVisitor("visit(TablePrimaryTableOrQueryNameOrOnlySpec, Object)");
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

		public void visit(_local_or_schema_qualified_name n) {
			unimplementedVisitor("visit(_local_or_schema_qualified_name)");
		}

		public void visit(_local_or_schema_qualified_name n, Object o) {
			unimplementedVisitor("visit(_local_or_schema_qualified_name, Object)");
		}

		/**
		 * The last of the defaults; every visit here reports its own signature text.
		 */
		public void visit(_identifier_chain n) {
			unimplementedVisitor("visit(_identifier_chain)");
		}

		public void visit(_identifier_chain n, Object o) {
			unimplementedVisitor("visit(_identifier_chain, Object)");
		}
	}

	/** A result visitor whose visits of the nodes it does not handle give what unimplementedVisitor gives. */
	public static abstract class AbstractResultVisitor implements ResultVisitor, ResultArgumentVisitor {
		/**
		 * Its return value becomes the visit's result, so a subclass can answer null or a default
		 * for the node classes it does not handle.
		 */
		public abstract Object unimplementedVisitor(String s);

		/**
		 * The result goes back to the caller of Goal.accept.
		 */
		public Object visit(Goal n) {
			return unimplementedVisitor("visit(Goal)");
		}

		public Object visit(Goal n, Object o) {
			return unimplementedVisitor("visit(Goal, Object)");
		}

		/**
		 * For the list's accept, this value becomes one entry of the list of results.
		 */
		public Object visit(SQLStatement n) {
			return unimplementedVisitor("visit(SQLStatement)");
		}

		public Object visit(SQLStatement n, Object o) {
			return unimplementedVisitor("visit(SQLStatement, Object)");
		}

		public Object visit(_SQL_procedure_statement0 n) {
			return unimplementedVisitor("visit(_SQL_procedure_statement0)");
		}

		public Object visit(_SQL_procedure_statement0 n, Object o) {
			return unimplementedVisitor("visit(_SQL_procedure_statement0, Object)");
		}

		public Object visit(_table_definition1 n) {
			return unimplementedVisitor("visit(_table_definition1)");
		}

		public Object visit(_table_definition1 n, Object o) {
			return unimplementedVisitor("visit(_table_definition1, Object)");
		}

		public Object visit(_view_definition1 n) {
			return unimplementedVisitor("visit(_view_definition1)");
		}

		public Object visit(_view_definition1 n, Object o) {
			return unimplementedVisitor("visit(_view_definition1, Object)");
		}

		public Object visit(_create_alias_or_synonym_statement n) {
			return unimplementedVisitor("visit(_create_alias_or_synonym_statement)");
		}

		public Object visit(_create_alias_or_synonym_statement n, Object o) {
			return unimplementedVisitor("visit(_create_alias_or_synonym_statement, Object)");
		}

		public Object visit(_trigger_definition n) {
			return unimplementedVisitor("visit(_trigger_definition)");
		}

		public Object visit(_trigger_definition n, Object o) {
			return unimplementedVisitor("visit(_trigger_definition, Object)");
		}

		public Object visit(_create_index_statement n) {
			return unimplementedVisitor("visit(_create_index_statement)");
		}

		public Object visit(_create_index_statement n, Object o) {
			return unimplementedVisitor("visit(_create_index_statement, Object)");
		}

		public Object visit(_create_distinct_type_statement n) {
			return unimplementedVisitor("visit(_create_distinct_type_statement)");
		}

		public Object visit(_create_distinct_type_statement n, Object o) {
			return unimplementedVisitor("visit(_create_distinct_type_statement, Object)");
		}

		public Object visit(_create_struct_type_statement n) {
			return unimplementedVisitor("visit(_create_struct_type_statement)");
		}

		public Object visit(_create_struct_type_statement n, Object o) {
			return unimplementedVisitor("visit(_create_struct_type_statement, Object)");
		}

		public Object visit(_create_struct_type n) {
			return unimplementedVisitor("visit(_create_struct_type)");
		}

		public Object visit(_create_struct_type n, Object o) {
			return unimplementedVisitor("visit(_create_struct_type, Object)");
		}

		public Object visit(SQLRoutine n) {
			return unimplementedVisitor("visit(SQLRoutine)");
		}

		public Object visit(SQLRoutine n, Object o) {
			return unimplementedVisitor("visit(SQLRoutine, Object)");
		}

		public Object visit(_schema_function n) {
			return unimplementedVisitor("visit(_schema_function)");
		}

		public Object visit(_schema_function n, Object o) {
			return unimplementedVisitor("visit(_schema_function, Object)");
		}

		public Object visit(_schema_procedure n) {
			return unimplementedVisitor("visit(_schema_procedure)");
		}

		public Object visit(_schema_procedure n, Object o) {
			return unimplementedVisitor("visit(_schema_procedure, Object)");
		}

		public Object visit(SQLInvokedFunction n) {
			return unimplementedVisitor("visit(SQLInvokedFunction)");
		}

		public Object visit(SQLInvokedFunction n, Object o) {
			return unimplementedVisitor("visit(SQLInvokedFunction, Object)");
		}

		public Object visit(SQLInvokedProcedure n) {
			return unimplementedVisitor("visit(SQLInvokedProcedure)");
		}

		public Object visit(SQLInvokedProcedure n, Object o) {
			return unimplementedVisitor("visit(SQLInvokedProcedure, Object)");
		}

		public Object visit(_drop_table_statement n) {
			return unimplementedVisitor("visit(_drop_table_statement)");
		}

		public Object visit(_drop_table_statement n, Object o) {
			return unimplementedVisitor("visit(_drop_table_statement, Object)");
		}

		public Object visit(_drop_view_statement n) {
			return unimplementedVisitor("visit(_drop_view_statement)");
		}

		public Object visit(_drop_view_statement n, Object o) {
			return unimplementedVisitor("visit(_drop_view_statement, Object)");
		}

		public Object visit(_drop_trigger_statement n) {
			return unimplementedVisitor("visit(_drop_trigger_statement)");
		}

		public Object visit(_drop_trigger_statement n, Object o) {
			return unimplementedVisitor("visit(_drop_trigger_statement, Object)");
		}

		public Object visit(_drop_type_statement n) {
			return unimplementedVisitor("visit(_drop_type_statement)");
		}

		public Object visit(_drop_type_statement n, Object o) {
			return unimplementedVisitor("visit(_drop_type_statement, Object)");
		}

		public Object visit(_drop_statement n) {
			return unimplementedVisitor("visit(_drop_statement)");
		}

		public Object visit(_drop_statement n, Object o) {
			return unimplementedVisitor("visit(_drop_statement, Object)");
		}

		public Object visit(DropAlias n) {
			return unimplementedVisitor("visit(DropAlias)");
		}

		public Object visit(DropAlias n, Object o) {
			return unimplementedVisitor("visit(DropAlias, Object)");
		}

		public Object visit(DropIndex n) {
			return unimplementedVisitor("visit(DropIndex)");
		}

		public Object visit(DropIndex n, Object o) {
			return unimplementedVisitor("visit(DropIndex, Object)");
		}

		public Object visit(DropSpecificRoutineDesignator n) {
			return unimplementedVisitor("visit(DropSpecificRoutineDesignator)");
		}

		public Object visit(DropSpecificRoutineDesignator n, Object o) {
			return unimplementedVisitor("visit(DropSpecificRoutineDesignator, Object)");
		}

		public Object visit(SpecificRoutineDesignator n) {
			return unimplementedVisitor("visit(SpecificRoutineDesignator)");
		}

		public Object visit(SpecificRoutineDesignator n, Object o) {
			return unimplementedVisitor("visit(SpecificRoutineDesignator, Object)");
		}

		public Object visit(_alter_table_stmt n) {
			return unimplementedVisitor("visit(_alter_table_stmt)");
		}

		public Object visit(_alter_table_stmt n, Object o) {
			return unimplementedVisitor("visit(_alter_table_stmt, Object)");
		}

		public Object visit(_alter_table n) {
			return unimplementedVisitor("visit(_alter_table)");
		}

		public Object visit(_alter_table n, Object o) {
			return unimplementedVisitor("visit(_alter_table, Object)");
		}

		public Object visit(_alter_view_stmt n) {
			return unimplementedVisitor("visit(_alter_view_stmt)");
		}

		public Object visit(_alter_view_stmt n, Object o) {
			return unimplementedVisitor("visit(_alter_view_stmt, Object)");
		}

		public Object visit(_alter_view n) {
			return unimplementedVisitor("visit(_alter_view)");
		}

		public Object visit(_alter_view n, Object o) {
			return unimplementedVisitor("visit(_alter_view, Object)");
		}

		public Object visit(_rename_stmt n) {
			return unimplementedVisitor("visit(_rename_stmt)");
		}

		public Object visit(_rename_stmt n, Object o) {
			return unimplementedVisitor("visit(_rename_stmt, Object)");
		}

		public Object visit(_rename_source_object0 n) {
			return unimplementedVisitor("visit(_rename_source_object0)");
		}

		public Object visit(_rename_source_object0 n, Object o) {
			return unimplementedVisitor("visit(_rename_source_object0, Object)");
		}

		/**
		 * A result visitor gathering query tables overrides this visit and walks down to the FROM
		 * list from here.
		 */
		public Object visit(_cursor_specification n) {
			return unimplementedVisitor("visit(_cursor_specification)");
		}

		public Object visit(_cursor_specification n, Object o) {
			return unimplementedVisitor("visit(_cursor_specification, Object)");
		}

		public Object visit(_query_expression n) {
			return unimplementedVisitor("visit(_query_expression)");
		}

		public Object visit(_query_expression n, Object o) {
			return unimplementedVisitor("visit(_query_expression, Object)");
		}

		public Object visit(QueryExpressionBody n) {
			return unimplementedVisitor("visit(QueryExpressionBody)");
		}

		public Object visit(QueryExpressionBody n, Object o) {
			return unimplementedVisitor("visit(QueryExpressionBody, Object)");
		}

		public Object visit(QueryTerm n) {
			return unimplementedVisitor("visit(QueryTerm)");
		}

		public Object visit(QueryTerm n, Object o) {
			return unimplementedVisitor("visit(QueryTerm, Object)");
		}

		public Object visit(QueryPrimary n) {
			return unimplementedVisitor("visit(QueryPrimary)");
		}

		public Object visit(QueryPrimary n, Object o) {
			return unimplementedVisitor("visit(QueryPrimary, Object)");
		}

		public Object visit(_query_specification n) {
			return unimplementedVisitor("visit(_query_specification)");
		}

		public Object visit(_query_specification n, Object o) {
			return unimplementedVisitor("visit(_query_specification, Object)");
		}

		public Object visit(_table_expression n) {
			return unimplementedVisitor("visit(_table_expression)");
		}

		public Object visit(_table_expression n, Object o) {
			return unimplementedVisitor("visit(_table_expression, Object)");
		}

		public Object visit(_from_clause n) {
			return unimplementedVisitor("visit(_from_clause)");
		}

		public Object visit(_from_clause n, Object o) {
			return unimplementedVisitor("visit(_from_clause, Object)");
		}

		public Object visit(_table_reference_list n) {
			return unimplementedVisitor("visit(_table_reference_list)");
		}

		public Object visit(_table_reference_list n, Object o) {
			return unimplementedVisitor("visit(_table_reference_list, Object)");
		}

		/**
		 * Reached for single or final tables unless overridden; the value becomes that table's
		 * result.
		 */
		public Object visit(_table_factor n) {
			return unimplementedVisitor("visit(_table_factor)");
		}

		public Object visit(_table_factor n, Object o) {
			return unimplementedVisitor("visit(_table_factor, Object)");
		}

		public Object visit(TablePrimaryTableOrQueryNameOrOnlySpec n) {
			return unimplementedVisitor("visit(TablePrimaryTableOrQueryNameOrOnlySpec)");
		}

		public Object visit(TablePrimaryTableOrQueryNameOrOnlySpec n, Object o) {
			return unimplementedVisitor("visit(TablePrimaryTableOrQueryNameOrOnlySpec, Object)");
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

		public Object visit(_local_or_schema_qualified_name n) {
			return unimplementedVisitor("visit(_local_or_schema_qualified_name)");
		}

		public Object visit(_local_or_schema_qualified_name n, Object o) {
			return unimplementedVisitor("visit(_local_or_schema_qualified_name, Object)");
		}

		/**
		 * Reached for names of three or more parts unless overridden.
		 */
		public Object visit(_identifier_chain n) {
			return unimplementedVisitor("visit(_identifier_chain)");
		}

		/**
		 * The argument form passes no o on: unimplementedVisitor gets only the signature text.
		 */
		public Object visit(_identifier_chain n, Object o) {
			return unimplementedVisitor("visit(_identifier_chain, Object)");
		}
	}
}
