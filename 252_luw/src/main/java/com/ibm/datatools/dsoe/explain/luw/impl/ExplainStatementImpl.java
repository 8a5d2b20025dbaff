/*
 * Holds one explained statement's row from the explain tables, together with the plan elements
 * that belong to it: objects, operators, predicates, referenced indexes and tables, streams and
 * table references. loadData fills the scalar fields from one result-set row. The package-level
 * setters attach the element arrays, the owning instance, the texts and the top operator
 * separately. Getters wrap the stored arrays in new list views, and the IO, CPU and plan-summary
 * values are derived from the top operator. dispose tears down the owning instance and every
 * attached element, then resets the scalar fields.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.PlanSummary;

import com.ibm.datatools.dsoe.explain.luw.ExplainDiagnosticMsg;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInstance;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.StmtType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainObjectsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainOperatorsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainPredicatesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainStreamsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.IndexesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.TableRefsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.TablesImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * @see ExplainStatement
 */
public class ExplainStatementImpl extends ExplainTableElement implements ExplainStatement {

	private static final String className = ExplainStatementImpl.class.getName();

	private String deletable;

	private String optimizedText;

	/**
	 * loadData does not read explainedSQLText; only setExplainedSQLText fills it.
	 */
	private String originalText, explainedSQLText;

	/**
	 * loadData fills queryDegreeUsed from the QUERY_DEGREE column, while queryDegree is only set
	 * through setQueryDegree.
	 */
	private String queryDegree, queryDegreeUsed;

	private int queryNo;

	private String queryTag;

	private int sectNo;

	private int stmtNo;

	private StmtType stmtType;

	private double totalCost;

	private String updatable;

	private String explain_level;

	@Override
	public String getDeletable() {
		return deletable;
	}

	/**
	 * Owning instance; dispose disposes and drops it together with the statement's own elements.
	 */
	private ExplainInstanceImpl explainInstance;

	/** the explain's diagnostic messages of this statement */
	private ExplainDiagnosticMsg[] expDiagnosticMsgs = new ExplainDiagnosticMsg[0];

	private ExplainObjectImpl[] expObjects;

	private ExplainOperatorImpl[] expOperators;

	/**
	 * A list rather than an array, so addExpPredicate can append one predicate at a time; it stays
	 * null until a predicate is set, added or requested.
	 */
	private ArrayList<ExplainPredicateImpl> expPredicates;

	private IndexImpl[] expRefIndexes;

	private TableImpl[] expRefTables;

	/**
	 * Root of the operator tree; the IO and CPU totals and the plan summary are read from it, so
	 * they stay zero or null until setTopOperator runs.
	 */
	private ExplainOperatorImpl topExpOperator;

	private ExplainStreamImpl[] expStreams;

	private TableRefImpl[] tableRefs;

	private String[] optimizedFormattedText;

	/**
	 * @see ExplainStatement#getExplainInstance
	 */
	public ExplainInstance getExplainInstance() {
		return explainInstance;
	}

	/**
	 * @see ExplainStatement#getExplainObjects
	 */
	public ExplainObjects getExplainObjects() {

		// Builds a fresh list view over the current array on each call.
		return new ExplainObjectsImpl(expObjects);
	}

	/**
	 * @see ExplainStatement#getExplainOperators
	 */
	public ExplainOperators getExplainOperators() {

		return new ExplainOperatorsImpl(expOperators);
	}

	/**
	 * @see ExplainStatement#getExplainRefIndexes
	 */
	public Indexes getExplainRefIndexes() {
		return new IndexesImpl(expRefIndexes);
	}

	/**
	 * @see ExplainStatement#getExplainRefTables
	 */
	public Tables getExplainRefTables() {
		return new TablesImpl(expRefTables);
	}

	/**
	 * @see ExplainStatement#getExplainStreams
	 */
	public ExplainStreams getExplainStreams() {
		return new ExplainStreamsImpl(expStreams);
	}

	/**
	 * @see ExplainStatement#getOptimizedText
	 */
	public String getOptimizedText() {
		return optimizedText;
	}

	/**
	 * @see ExplainStatement#getOriginalText
	 */
	public String getOriginalText() {
		return originalText;

	}

	/**
	 * @see ExplainStatement#getQueryDegree
	 */
	public String getQueryDegree() {
		return queryDegree;
	}

	/**
	 * @see ExplainStatement#getQueryDegreeUsed
	 */
	public String getQueryDegreeUsed() {
		return queryDegreeUsed;
	}

	/**
	 * @see ExplainStatement#getQueryNo
	 */
	public int getQueryNo() {
		return queryNo;
	}

	/**
	 * @see ExplainStatement#getQueryTag
	 */
	public String getQueryTag() {
		return queryTag;
	}

	/**
	 * @see ExplainStatement#getTableRefs
	 */
	public TableRefs getTableRefs() {
		return new TableRefsImpl(tableRefs);
	}

	/**
	 * @see ExplainStatement#getSectNo
	 */
	public int getSectNo() {
		return sectNo;
	}

	/**
	 * @see ExplainStatement#getStmtNo
	 */
	public int getStmtNo() {
		return stmtNo;
	}

	/**
	 * @see ExplainStatement#getStmtType
	 */
	public StmtType getStmtType() {
		return stmtType;
	}

	/**
	 * @see ExplainStatement#getTopOperator
	 */
	public ExplainOperator getTopOperator() {
		return topExpOperator;
	}

	/**
	 * @see ExplainStatement#getTotalCost
	 */
	public double getTotalCost() {
		return totalCost;
	}

	/**
	 * @see ExplainStatement#getTotalIOCost
	 */
	public double getTotalIOCost() {
		// Zero when no top operator is attached; otherwise the top operator's IO cost is the
		// statement total, e.g. a top operator with IO cost 42.0 gives 42.0.
		return topExpOperator == null ? 0 : topExpOperator.getIOCost();
	}

	/**
	 * @see ExplainStatement#getTotalCPUCost
	 */
	public double getTotalCPUCost() {
		return topExpOperator == null ? 0 : topExpOperator.getCPUCost();
	}

	/**
	 * @see ExplainStatement#getPlanSummary
	 */
	public PlanSummary getPlanSummary() {
		// Built lazily on the first call once a top operator exists, then cached. It is not
		// rebuilt if the top operator changes later, and it stays null while there is none;
		// dispose clears the cache.
		if (planSummary == null && topExpOperator != null) {
			PlanSummaryImpl summary = new PlanSummaryImpl();
			// scanOperators receives this whole statement, so whatever elements it reads must be
			// attached before the first call.
			summary.scanOperators(this);
			planSummary = summary;
		}
		return planSummary;
	}

	private PlanSummary planSummary;

	/**
	 * @see ExplainStatement#getUpdatable
	 */
	public String getUpdatable() {
		return updatable;
	}

	void setDeletable(String deletable) {
		this.deletable = deletable;
	}

	/**
	 * Sets the explain instance that owns this statement.
	 * 
	 * @see ExplainInstance
	 */
	void setExplainInstance(ExplainInstanceImpl explainInstance) {
		this.explainInstance = explainInstance;
	}

	void setExplainObjects(ExplainObjectImpl[] explainObjects) {
		expObjects = explainObjects;
	}

	void setExpOperators(ExplainOperatorImpl[] expOperators) {
		this.expOperators = expOperators;
	}

	void setExpRefIndexes(IndexImpl[] indexes) {
		expRefIndexes = indexes;
	}

	void setExpRefTables(TableImpl[] tables) {
		expRefTables = tables;
	}

	void setExpStreams(ExplainStreamImpl[] expStreams) {
		this.expStreams = expStreams;
	}

	void setOptimizedText(String optimizedText) {
		this.optimizedText = optimizedText;
	}

	void setOriginalText(String originalText) {
		this.originalText = originalText;
	}

	void setQueryDegree(String queryDegree) {
		this.queryDegree = queryDegree;
	}

	void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}

	void setQueryTag(String queryTag) {
		this.queryTag = queryTag;
	}

	void setTableRefs(TableRefImpl[] objReferences) {
		tableRefs = objReferences;
	}

	void setSectNo(int sectNo) {
		this.sectNo = sectNo;
	}

	void setStmtNo(int stmtNo) {
		this.stmtNo = stmtNo;
	}

	void setStmtType(StmtType stmtType) {
		this.stmtType = stmtType;
	}

	void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	void setUpdatable(String updatable) {
		this.updatable = updatable;
	}

	void setTopOperator(ExplainOperatorImpl expOperator) {
		this.topExpOperator = expOperator;
	}

	/**
	 * Releases everything the statement holds, starting with the owning instance and then each
	 * element array. Each element is disposed, handed to EPElementFactory.drop and its slot nulled
	 * before the array reference is dropped. Every slot is dereferenced, so the arrays must not
	 * contain null entries.
	 */
	void dispose() {

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		}

		if (explainInstance != null) {
			explainInstance.dispose();
			EPElementFactory.drop(explainInstance);
			explainInstance = null;
		}

		if (expObjects != null) {
			for (int i = 0; i < expObjects.length; i++) {

				expObjects[i].dispose();
				EPElementFactory.drop(expObjects[i]);
				expObjects[i] = null;
			}
			expObjects = null;
		}

		if (expOperators != null) {
			for (int i = 0; i < expOperators.length; i++) {
				expOperators[i].dispose();
				EPElementFactory.drop(expOperators[i]);
				expOperators[i] = null;
			}

			expOperators = null;
		}

		// The predicate list is cleared after its elements are disposed, and the field is nulled
		// whether or not it was set.
		if (expPredicates != null) {
			for (int i = 0; i < expPredicates.size(); i++) {
				expPredicates.get(i).dispose();
				EPElementFactory.drop(expPredicates.get(i));
			}
			expPredicates.clear();
		}
		expPredicates = null;

		if (expRefIndexes != null) {
			for (int i = 0; i < expRefIndexes.length; i++) {
				expRefIndexes[i].dispose();
				EPElementFactory.drop(expRefIndexes[i]);
				expRefIndexes[i] = null;
			}

			expRefIndexes = null;
		}

		if (expRefTables != null) {
			for (int i = 0; i < expRefTables.length; i++) {
				expRefTables[i].dispose();
				EPElementFactory.drop(expRefTables[i]);
				expRefTables[i] = null;
			}
			expRefTables = null;
		}

		if (expStreams != null) {
			for (int i = 0; i < expStreams.length; i++) {
				expStreams[i].dispose();
				EPElementFactory.drop(expStreams[i]);
				expStreams[i] = null;
			}

			expStreams = null;
		}

		if (tableRefs != null) {
			for (int i = 0; i < tableRefs.length; i++) {
				tableRefs[i].dispose();
				EPElementFactory.drop(tableRefs[i]);
				tableRefs[i] = null;
			}

			tableRefs = null;
		}

		// Scalars go back to defaults, so a disposed statement reports null texts and zero
		// numbers.
		deletable = null;
		optimizedText = null;
		originalText = null;
		explainedSQLText = null;
		optimizedFormattedText = null;
		queryDegree = null;
		queryDegreeUsed = null;
		queryNo = 0;
		queryTag = null;
		totalCost = 0;
		planSummary = null;
		sectNo = 0;
		stmtNo = 0;
		stmtType = null;
		updatable = null;
		explain_level = null;

	}

	/**
	 * Copies one explain-statement row into the scalar fields; element arrays and texts are
	 * attached separately through the setters. It always returns true, and an SQLException from
	 * any column read propagates to the caller.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {

		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		deletable = data.getString("DELETABLE");
		// The QUERY_DEGREE column goes into queryDegreeUsed, leaving queryDegree as whatever
		// setQueryDegree last stored.
		queryDegreeUsed = data.getString("QUERY_DEGREE");
		queryNo = data.getInt("QUERYNO");
		queryTag = data.getString("QUERYTAG");
		sectNo = data.getInt("SECTNO");
		stmtNo = data.getInt("STMTNO");
		totalCost = data.getDouble("TOTAL_COST");
		stmtType = StmtType.getType(data.getString("STATEMENT_TYPE"));
		// An unrecognized STATEMENT_TYPE leaves stmtType null and adds warning 03010203 to epInfo,
		// naming the column and the table; loading carries on rather than failing.
		if (stmtType == null) {
			// unrecognized statement type: record a warning
			String[] tokens = { "STMT_TYPE", "EXPLAIN_STATEMENT" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.toString());
			}
			
		}

		updatable = data.getString("UPDATABLE");

		explain_level = data.getString("EXPLAIN_LEVEL");

		return true;
	}

	public ExplainPredicates getExplainPredicates() {
		// Creates the list on demand so the result is never null; a statement with no predicates
		// yields an empty view.
		if (expPredicates == null)
			expPredicates = new ArrayList<ExplainPredicateImpl>();
		// toArray hands the view a separate array, so later addExpPredicate calls do not change a
		// view already returned.
		return new ExplainPredicatesImpl(expPredicates.toArray(new ExplainPredicateImpl[expPredicates.size()]));
	}

	/**
	 * Sets the statement's predicates (the list is replaced).
	 */
	void setExpPredicates(ExplainPredicateImpl[] predicates) {
		// Replaces the list with a mutable copy of the array so addExpPredicate can append later;
		// the array itself must not be null.
		expPredicates = new ArrayList<ExplainPredicateImpl>(java.util.Arrays.asList(predicates));
	}

	/**
	 * The operator with the ID; null when the statement has none.
	 */
	public ExplainOperator getExplainOperator(Integer id) {
		// Linear scan comparing against the unboxed ID. It returns the first match, or null when
		// no operators are attached, the ID is null, or no operator carries it.
		if (expOperators == null || id == null)
			return null;
		for (int i = 0; i < expOperators.length; i++) {
			if (expOperators[i].getID() == id.intValue())
				return expOperators[i];
		}
		return null;
	}

	void addExpPredicate(ExplainPredicateImpl expPredicate) {
		if (expPredicates == null)
			expPredicates = new ArrayList<ExplainPredicateImpl>();
		// Duplicates are skipped by equals, so adding the same predicate twice keeps one entry;
		// each check scans the whole list.
		if (!expPredicates.contains(expPredicate))
			expPredicates.add(expPredicate);
	}

	@Override
	public String[] getOptimizedFormattedText() {
		return optimizedFormattedText;
	}

	void setOptimizedFormattedText(String[] optimizedFormattedText) {
		this.optimizedFormattedText = optimizedFormattedText;
	}
	
	public String getExplainLevel(){
		return explain_level;
	}

	void setExplainedSQLText(String explainedText) {
		this.explainedSQLText = explainedText;
	}

	@Override
	public String getExplainedSQLText() {
		return explainedSQLText;
	}

	/**
	 * Starts as an empty array, never null, and dispose leaves it unchanged.
	 */
	public ExplainDiagnosticMsg[] getExpDiagnosticMsgs() {
		return expDiagnosticMsgs;
	}
}
