package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.StmtType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.luw.list.Tables;

/**
 * EXPLAIN_STATEMENT Table
 * 
 * 
 */
public interface ExplainStatement {
	public ExplainInstance getExplainInstance();

	public ExplainStreams getExplainStreams();

	public ExplainOperators getExplainOperators();

	public ExplainPredicates getExplainPredicates();

	public ExplainObjects getExplainObjects();

	public Tables getExplainRefTables();

	public Indexes getExplainRefIndexes();

	public StmtType getStmtType();

	public int getQueryNo();

	public String getQueryDegree();

	public double getTotalCost();

	/** The I/O cost of the whole statement: that of its top operator, which sums its inputs'. */
	public double getTotalIOCost();

	/** The CPU cost of the whole statement: that of its top operator. */
	public double getTotalCPUCost();

	/** The summary of the statement's access plan (operator counts, table access methods, joins). */
	public PlanSummary getPlanSummary();

	/**
	 * @return original statement text get from explain tables
	 */
	public String getOriginalText();

	/**
	 * @return the optimized text, formatted
	 */
	public String[] getOptimizedFormattedText();

	/**
	 * @return optimized text
	 */
	public String getOptimizedText();

	public String getUpdatable();

	public String getDeletable();

	public String getQueryTag();

	public int getSectNo();

	public int getStmtNo();

	public TableRefs getTableRefs();

	/**
	 * The root of the operator tree, from which inner and outer children can be walked.
	 */
	public ExplainOperator getTopOperator();

	public String getExplainedSQLText();

	/** the operator with the ID; null when there is none */
	public ExplainOperator getExplainOperator(Integer id);

	/**
	 * The explain's diagnostic messages (EXPLAIN_DIAGNOSTIC) of this statement; empty if none were
	 * read.
	 */
	public ExplainDiagnosticMsg[] getExpDiagnosticMsgs();
}
