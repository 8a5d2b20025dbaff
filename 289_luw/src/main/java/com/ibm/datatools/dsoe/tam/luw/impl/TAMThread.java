/*
 * Either process runs the build on the calling thread, or asyncProcess starts this thread, whose
 * run does the same work and reports the outcome in a Notification. Both store their inputs in
 * fields and create a fresh TAMInfoImpl, the shared state every builder method writes into.
 * commonProcess walks the workload's statements, skips any without a completed explain, and passes
 * the rest to buildStatement. buildStatement records one table access per table-object input
 * stream with that operator's local predicates, then makes a second pass over all operators for
 * join predicates. Tables are shared across statements through tamInfo's lookup by schema and
 * name.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMExpressionType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;
import com.ibm.datatools.dsoe.tam.common.util.TAMTracer;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateIn;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;

/**
 * Builds the LUW access model (TAM info) of a workload from the LUW explain of each of its
 * statements: the tables the plans read (from the explain objects, with their statistics), each
 * statement with its cost and execution count, each table access with its correlation name, and
 * the local predicates applied on the accesses with their column, operator and kind of value, and the
 * join predicates comparing a column of one accessed table with one of another.
 */
class TAMThread extends Thread
{
	/**
	 * The class name passed to the tracer with each trace entry.
	 */
	private static final String className = TAMThread.class.getName();

	private Connection conn;

	private Workload workload;

	private Properties parameters;

	/**
	 * The caller notified at the end of run; only asyncProcess sets it.
	 */
	private Notifiable caller;

	/**
	 * The result being filled. Each process or asyncProcess call replaces it. For asyncProcess it
	 * is returned before the build ends, and its isCanceling flag is polled after every statement.
	 */
	private TAMInfoImpl tamInfo;

	/** Builds on the calling thread and returns the filled info. */
	synchronized TAMInfoImpl process(Connection conn, Workload workload, Properties parameters) throws DSOEException
	{
		this.conn = conn;
		this.workload = workload;
		this.parameters = parameters;
		// A new info is made per call, so nothing from an earlier build is kept. Exceptions from
		// commonProcess reach this caller directly, unlike in run.
		tamInfo = new TAMInfoImpl();
		commonProcess();
		return tamInfo;
	}

	/** Starts this thread and returns the info at once; the caller is told when it is built or failed. */
	synchronized TAMInfoImpl asyncProcess(Connection conn, Workload workload, Properties parameters, Notifiable caller)
	{
		this.conn = conn;
		this.workload = workload;
		this.parameters = parameters;
		this.caller = caller;
		tamInfo = new TAMInfoImpl();
		// start() runs run() on a new thread, so the info returned here is still empty and fills
		// concurrently. A Thread can be started only once, so a second asyncProcess on the same
		// object throws IllegalThreadStateException.
		start();
		return tamInfo;
	}

	public void run()
	{
		Notification notification = new Notification();
		try
		{
			commonProcess();
			// After a cancellation, commonProcess returns early with status CANCELLED, and the
			// notification reports CANCELLED instead of COMPLETED.
			notification.message = tamInfo.isCanceling() ? SQLInfoStatus.CANCELLED : SQLInfoStatus.COMPLETED;
		}
		catch (Throwable e)
		{
			// Catching Throwable means runtime errors also mark the info ABEND and reach the
			// caller as a FAILED notification carrying the exception, rather than ending the
			// thread uncaught.
			tamInfo.setStatus(EventStatusType.ABEND);
			notification.message = SQLInfoStatus.FAILED;
			notification.data = e;
			if (TAMTracer.isTraceEnabled())
				TAMTracer.exceptionTraceOnly(e, className, "run()", null);
		}
		notification.sender = this;
		if (caller != null)
			caller.notify(notification);
	}

	/**
	 * Status goes from RUNNING to FINISHED, or to CANCELLED on an early return. Any failure is
	 * rethrown as a DSOEException without changing the status here; run is what sets ABEND.
	 */
	private void commonProcess() throws DSOEException
	{
		tamInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		tamInfo.setStatus(EventStatusType.RUNNING);
		tamInfo.setWorkloadID(workload.getId());
		tamInfo.setWorkloadName(workload.getName());
		tamInfo.setParameters(parameters);

		try
		{
			int nextID = 1;
			SQLIterator it = workload.getStatements(conn).iterator();
			while (it.hasNext())
			{
				SQL sql = it.next();
				ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
				// A statement is used only when its LUW explain completed and produced a statement
				// tree. Other statements are skipped, not treated as failures.
				if (epInfo == null || epInfo.getStatus() != SQLInfoStatus.COMPLETED || epInfo.getExplainStatement() == null)
				{
					if (TAMTracer.isTraceEnabled())
						TAMTracer.traceOnly(className, "commonProcess()", "statement without explain info: " + sql.getAttr("INSTID"));
					continue;
				}
				Object id = sql.getAttr("INSTID");
				// The statement ID is INSTID when present, otherwise nextID. nextID always moves
				// past the largest ID seen: INSTIDs 5, none, 3 give IDs 5, 6, 3, and nextID ends
				// at 8. A non-numeric INSTID throws NumberFormatException, which is wrapped below.
				int stmtID = id == null ? nextID : Integer.parseInt(id.toString());
				nextID = Math.max(nextID, stmtID) + 1;
				buildStatement(stmtID, sql, epInfo.getExplainStatement());
				// Cancellation is checked only between statements. The statement in progress is
				// therefore completed first, and the info keeps every statement built so far.
				if (tamInfo.isCanceling())
				{
					tamInfo.setStatus(EventStatusType.CANCELLED);
					return;
				}
			}
		}
		catch (DSOEException e)
		{
			// A DSOEException is rethrown as is, so the generic catch below does not wrap it a
			// second time.
			throw e;
		}
		catch (Exception e)
		{
			throw new DSOEException(e);
		}
		// An empty result is an error naming the workload, not a finished info; this happens for
		// an empty workload or one with no statement having a usable explain. A cancelled build
		// returns before this check.
		if (tamInfo.getTAMStatements().length == 0)
			throw new DSOEException(null, new OSCMessage("14010107", new String[] { workload.getName() }));
		tamInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
		tamInfo.setStatus(EventStatusType.FINISHED);
	}

	private void buildStatement(int stmtID, SQL sql, ExplainStatement es)
	{
		TAMStatementImpl stmt = new TAMStatementImpl();
		stmt.setStmtID(stmtID);
		stmt.setTotalCost(es.getTotalCost());
		Object exec = sql.getAttr("NUM_EXECUTIONS");
		// NUM_EXECUTIONS defaults to 1 when absent. A present value is trimmed before parsing, and
		// a non-numeric value throws, which commonProcess wraps as a DSOEException.
		stmt.setExecutionCount(exec == null ? 1L : Long.parseLong(exec.toString().trim()));
		if (es.getStmtType() != null)
			stmt.setType(TAMStmtType.getType(es.getStmtType().toString()));
		Object schema = sql.getAttr("DEFAULT_SCHEMA");
		if (schema != null)
			stmt.setDefaultQualifier(schema.toString());

		// These two maps link explain objects and correlation names both ways. correlations names
		// each access, and objectsByCorrelation lets a join predicate, which only knows a
		// correlation name, find its object. If two references share one object, the later name
		// wins in correlations.
		Map<ExplainObject, String> correlations = new HashMap<ExplainObject, String>();
		Map<String, ExplainObject> objectsByCorrelation = new HashMap<String, ExplainObject>();
		if (es.getTableRefs() != null)
			for (TableRefIterator it = es.getTableRefs().iterator(); it.hasNext();)
			{
				TableRef ref = it.next();
				if (ref.getExplainObject() != null)
				{
					correlations.put(ref.getExplainObject(), ref.getCorrName());
					objectsByCorrelation.put(ref.getCorrName(), ref.getExplainObject());
				}
			}
		// This map is filled in the first operator pass and read in the second. Join predicates
		// are gathered in a separate pass so that every access of the statement already exists. If
		// one object feeds two operators, the later access is the one kept here.
		Map<ExplainObject, TAMTableAccessImpl> accesses = new HashMap<ExplainObject, TAMTableAccessImpl>();

		// each operator reading a table object: one table access, with the predicates it applies
		for (ExplainOperatorIterator ops = es.getExplainOperators().iterator(); ops.hasNext();)
		{
			ExplainOperator op = ops.next();
			if (op.getInputStreams() == null)
				continue;
			for (ExplainStreamIterator streams = op.getInputStreams().iterator(); streams.hasNext();)
			{
				ExplainStream stream = streams.next();
				// Only inputs coming straight from a data object count; streams from other
				// operators are skipped, so each base-table read gives one access.
				if (stream.getSourceType() != ElementType.DATAOBJECT || !(stream.getSource() instanceof ExplainObject))
					continue;
				ExplainObject object = (ExplainObject) stream.getSource();
				if (object.getType() != RefObjectType.TABLE)
					continue;
				TAMTableImpl table = table(object);
				TAMTableAccessImpl access = new TAMTableAccessImpl();
				access.setTAMTable(table);
				access.setTAMStatement(stmt);
				String correlation = correlations.get(object);
				// When no table reference names the object, the object's own name is used as the
				// correlation name.
				access.setCorrelateName(correlation == null ? object.getName() : correlation);
				stmt.addTAMTableAccess(access);
				tamInfo.addTAMTableAccess(access);
				accesses.put(object, access);
				// The reading operator's predicates are tried as local predicates.
				// addLocalPredicate drops any the parser does not mark local.
				if (op.getExplainPredicates() != null)
					for (ExplainPredicateIterator preds = op.getExplainPredicates().iterator(); preds.hasNext();)
						addLocalPredicate(stmt, access, table, preds.next());
			}
		}
		// join predicates, applied by the join operators: a column of one accessed table compared with one of another
		for (ExplainOperatorIterator ops = es.getExplainOperators().iterator(); ops.hasNext();)
		{
			// Every operator's predicates are offered, including those already tried as local.
			// addJoinPredicate rejects predicates the parser marks local, so no predicate is
			// recorded as both kinds.
			ExplainOperator op = ops.next();
			if (op.getExplainPredicates() != null)
				for (ExplainPredicateIterator preds = op.getExplainPredicates().iterator(); preds.hasNext();)
					addJoinPredicate(stmt, preds.next(), objectsByCorrelation, accesses);
		}
		tamInfo.addTAMStatement(stmt);
	}

	private void addJoinPredicate(TAMStatementImpl stmt, ExplainPredicate p, Map<String, ExplainObject> objects,
			Map<ExplainObject, TAMTableAccessImpl> accesses)
	{
		ParsedPredicate parsed = p.getParsedPredicate();
		// a comparison of columns of two different accessed tables, whether or not the parser marked it a join
		if (parsed == null || parsed.isLocalPredicate() || !(parsed.getSearchCondition() instanceof PredicateBasic))
			return;
		PredicateBasic condition = (PredicateBasic) parsed.getSearchCondition();
		if (!(condition.getLeftValueExpr() instanceof ValueExpressionColumn)
				|| !(condition.getRightValueExpr() instanceof ValueExpressionColumn))
			return;
		ValueExpressionColumn left = (ValueExpressionColumn) condition.getLeftValueExpr();
		ValueExpressionColumn right = (ValueExpressionColumn) condition.getRightValueExpr();
		// The qualifiers from the predicate text, in order of appearance, back up the parsed
		// columns: the first belongs to the left column, the second to the right. The text (Q1.C1
		// = Q2.C2) gives [Q1, Q2].
		List<String> qualifiers = qualifiers(p.getText());
		TAMTableAccessImpl lhs = accessOf(left, qualifiers.size() > 0 ? qualifiers.get(0) : null, objects, accesses);
		TAMTableAccessImpl rhs = accessOf(right, qualifiers.size() > 1 ? qualifiers.get(1) : null, objects, accesses);
		// The predicate is dropped when either side cannot be tied to an access of this statement.
		// It is also dropped when both sides resolve to the same access, which is a comparison
		// within one table access.
		if (lhs == null || rhs == null || lhs == rhs)
			return;
		TAMPredicateJoinImpl pred = new TAMPredicateJoinImpl();
		pred.setId(p.getID());
		pred.setTAMStatementID(stmt.getStmtID());
		pred.setText(p.getText());
		pred.setFilterFactor(p.getFilterFactor());
		PredicateOperator op = p.getOperator();
		// A missing operator maps to OTHERS; any other operator is mapped by its string form.
		pred.setComparisionOP(op == null ? TAMPredicateOperator.OTHERS : TAMPredicateOperator.getType(op.toString()));
		pred.setLhsTableAccess(lhs);
		pred.setLhsColumnAccess(columnAccess(lhs, left.getName(), pred));
		pred.setRhsTableAccess(rhs);
		pred.setRhsColumnAccess(columnAccess(rhs, right.getName(), pred));
		// The predicate is registered on both accesses, so each table access lists every join it
		// takes part in.
		lhs.addReferencedPredicate(pred);
		rhs.addReferencedPredicate(pred);
		stmt.addTAMPredicate(pred);
	}

	/**
	 * The access of the table the column is qualified by: the correlation its resolved table carries,
	 * else the qualifier the explain's predicate text gives it (the text qualifies every column by
	 * its correlation name, e.g. (Q1.C1 = Q2.C2)).
	 */
	private static TAMTableAccessImpl accessOf(ValueExpressionColumn column, String textQualifier,
			Map<String, ExplainObject> objects, Map<ExplainObject, TAMTableAccessImpl> accesses)
	{
		// Precedence runs from the correlation of the resolved table, to the table expression's
		// name if that name is a known correlation, to the text qualifier.
		String correlation = textQualifier;
		TableExpression table = column.getTableExpr();
		if (table instanceof TableInDatabase && ((TableInDatabase) table).getTableCorrelation() != null)
			correlation = ((TableInDatabase) table).getTableCorrelation().getName();
		else if (table != null && table.getName() != null && objects.containsKey(table.getName()))
			correlation = table.getName();
		ExplainObject object = correlation == null ? null : objects.get(correlation);
		// This is null when the correlation is unknown, or when its object had no access in this
		// statement, such as a table named in a reference but never read through a data-object
		// stream.
		return object == null ? null : accesses.get(object);
	}

	/** The correlation names qualifying the columns of an explain predicate text, in order. */
	private static List<String> qualifiers(String text)
	{
		List<String> result = new ArrayList<String>();
		if (text != null)
			for (Matcher m = QUALIFIED_COLUMN.matcher(text); m.find();)
				result.add(m.group(1));
		// An empty list is returned for null text or text with no qualified names;
		// addJoinPredicate then relies on the parsed columns alone.
		return result;
	}

	/**
	 * Matches a qualifier, a dot, then a plain or double-quoted name, and group 1 is the
	 * qualifier. In Q1.C1 = Q2."My Col" it finds Q1, then Q2. A number such as 1.5 does not match,
	 * because a qualifier must start with a letter or one of _ $ # @.
	 */
	private static final Pattern QUALIFIED_COLUMN = Pattern.compile("\\b([A-Za-z_$#@][A-Za-z0-9_$#@]*)\\.(\"[^\"]+\"|[A-Za-z_$#@][A-Za-z0-9_$#@]*)");

	/**
	 * Finds the column on the shared table or adds it, so a column seen in any statement exists
	 * once per table. It then creates a new column access tied to this table access and this
	 * predicate.
	 */
	private static TAMColumnAccessImpl columnAccess(TAMTableAccessImpl access, String name, TAMPredicateJoinImpl pred)
	{
		TAMTableImpl table = (TAMTableImpl) access.getTAMTable();
		TAMColumn column = table.getTAMColumn(name);
		if (column == null)
		{
			TAMColumnImpl c = new TAMColumnImpl();
			c.setName(name);
			c.setTAMTable(table);
			table.addTAMColumn(c);
			column = c;
		}
		TAMColumnAccessImpl columnAccess = new TAMColumnAccessImpl();
		columnAccess.setColumn(column);
		columnAccess.setTableAccess(access);
		columnAccess.setPredicate(pred);
		return columnAccess;
	}

	/** The table of the object, made once for the workload with the object's statistics. */
	private TAMTableImpl table(ExplainObject object)
	{
		// The lookup is by schema and name, so every access to the same table across all
		// statements shares one TAMTableImpl. Its row count, pages and statistics time come from
		// the first explain object seen.
		TAMTable known = tamInfo.getTAMTable(object.getSchema(), object.getName());
		if (known != null)
			return (TAMTableImpl) known;
		TAMTableImpl table = new TAMTableImpl();
		table.setSchema(object.getSchema());
		table.setName(object.getName());
		table.setCardinality(object.getRowCount());
		table.setNPages(object.getPages());
		table.setStatsTime(object.getStatisticTime());
		Table catalog = object.getReferencedTable();
		// The type falls back to UNTYPED_TABLE when the object has no referenced catalog table or
		// that table has no type.
		table.setType(catalog != null && catalog.getType() != null ? TAMTableType.getType(catalog.getType().toString())
				: TAMTableType.UNTYPED_TABLE);
		tamInfo.addTAMTable(table);
		return table;
	}

	/** A predicate on one column of the accessed table (column op value), kept as a local predicate. */
	private void addLocalPredicate(TAMStatementImpl stmt, TAMTableAccessImpl access, TAMTableImpl table, ExplainPredicate p)
	{
		ParsedPredicate parsed = p.getParsedPredicate();
		// Only conditions the parser marks local and that are single predicates are kept; combined
		// search conditions are skipped.
		if (parsed == null || !parsed.isLocalPredicate() || !(parsed.getSearchCondition() instanceof Predicate))
			return;
		QuerySearchCondition condition = parsed.getSearchCondition();
		String column = columnOf(condition);
		// A predicate with no plain column on either side of its comparison, such as one on an
		// expression over the column, is skipped.
		if (column == null)
			return;
		TAMColumn tamColumn = table.getTAMColumn(column);
		if (tamColumn == null)
		{
			TAMColumnImpl c = new TAMColumnImpl();
			c.setName(column);
			c.setTAMTable(table);
			table.addTAMColumn(c);
			tamColumn = c;
		}
		TAMColumnAccessImpl columnAccess = new TAMColumnAccessImpl();
		columnAccess.setColumn(tamColumn);
		columnAccess.setTableAccess(access);

		TAMPredicateLocalImpl pred = new TAMPredicateLocalImpl();
		pred.setId(p.getID());
		pred.setTAMStatementID(stmt.getStmtID());
		pred.setText(p.getText());
		pred.setFilterFactor(p.getFilterFactor());
		PredicateOperator op = p.getOperator();
		pred.setComparisionOP(op == null ? TAMPredicateOperator.OTHERS : TAMPredicateOperator.getType(op.toString()));
		pred.setExpressionType(new TAMExpressionType(expressionType(condition, parsed)));
		pred.setLhsColumnAccess(columnAccess);
		pred.setLhsTableAccess(access);
		// The back-link from the column access to its predicate is set only after the predicate
		// exists, completing the two-way tie.
		columnAccess.setPredicate(pred);
		access.addReferencedPredicate(pred);
		stmt.addTAMPredicate(pred);
	}

	/**
	 * Takes the column from the left-hand expression of a basic, IN-list, LIKE or IS NULL
	 * predicate. For a basic comparison whose left side is not a column, the right side is tried,
	 * so 5 < C1 yields C1. Other predicate kinds, such as BETWEEN or IN with a subquery, yield
	 * null.
	 */
	private static String columnOf(QuerySearchCondition condition)
	{
		QueryValueExpression left = null;
		if (condition instanceof PredicateBasic)
			left = ((PredicateBasic) condition).getLeftValueExpr();
		else if (condition instanceof PredicateInValueList)
			left = ((PredicateInValueList) condition).getValueExpr();
		else if (condition instanceof PredicateLike)
			left = ((PredicateLike) condition).getMatchingValueExpr();
		else if (condition instanceof PredicateIsNull)
			left = ((PredicateIsNull) condition).getValueExpr();
		if (left instanceof ValueExpressionColumn)
			return ((ValueExpressionColumn) left).getName();
		if (condition instanceof PredicateBasic && ((PredicateBasic) condition).getRightValueExpr() instanceof ValueExpressionColumn)
			return ((ValueExpressionColumn) ((PredicateBasic) condition).getRightValueExpr()).getName();
		return null;
	}

	/** The kind of value the column is compared with, as the advisors read it. */
	private static int expressionType(QuerySearchCondition condition, ParsedPredicate parsed)
	{
		// The checks run in order and the first match wins: IS NULL or IS NOT NULL first, then IN
		// or LIKE as a simple list, then the parser's literal flag, then a basic comparison with a
		// simple value on its right. So 5 < C1, with the literal on the left, counts as a variable
		// unless the parser marks it literal.
		if (condition instanceof PredicateIsNull)
			return ((PredicateIsNull) condition).isNotNull() ? TAMExpressionType.VALUE_NOTNULL : TAMExpressionType.VALUE_NULL;
		if (condition instanceof PredicateIn || condition instanceof PredicateLike)
			return TAMExpressionType.VALUE_SIMPLE_LIST;
		if (parsed.isLocalLiteralPredicate())
			return TAMExpressionType.VALUE_LITERAL;
		if (condition instanceof PredicateBasic && ((PredicateBasic) condition).getRightValueExpr() instanceof ValueExpressionSimple)
			return TAMExpressionType.VALUE_LITERAL;
		return TAMExpressionType.VALUE_VARIABLE;
	}
}
