package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.WhenEvaluated;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainOperatorsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one EXPLAIN_PREDICATE row. A predicate can be applied by several operators, so the
 * operators and the per-operator how-applied values are collected after loading.
 */
public class ExplainPredicateImpl extends ExplainTableElement implements
		ExplainPredicate {
	private static final String className = ExplainPredicateImpl.class
			.getName();
	private int id;
	/**
	 * Keyed by operator id; each list keeps insertion order and duplicates.
	 */
	private HashMap<Integer, ArrayList<AppliedType>> hashMapHow_Applied;
	private WhenEvaluated when_evaluated;
	private PredicateOperator predicateOperator;
	private boolean isSubqueryRequired;
	private double filter_factor;
	private String text;
	private int range_num;

	private int index_colseq;
	private ArrayList<ExplainOperatorImpl> arrayExpOperators;
	private ParsedPredicateImpl parsedPredicate;

	/**
	 * The parsed predicate is owned and disposed, while the operators are only unlinked. id,
	 * range_num and isSubqueryRequired keep their loaded values.
	 */
	void dispose() {
		if (this.hashMapHow_Applied != null) {
			this.hashMapHow_Applied.clear();
			this.hashMapHow_Applied = null;
		}
		when_evaluated = null;
		predicateOperator = null;
		filter_factor = 0;
		text = null;
		if (arrayExpOperators != null) {
			arrayExpOperators.clear();
			arrayExpOperators = null;
		}
		if (parsedPredicate != null) {
			parsedPredicate.dispose();
			parsedPredicate = null;
		}
	}

	/**
	 * <p>
	 * Returns the FILTER_FACTOR of the current predicate
	 * </p>
	 * 
	 * @return the FILTER_FACTOR
	 */
	public double getFilterFactor() {
		return filter_factor;
	}

	/**
	 * <p>
	 * Returns the identifier of the predicate object
	 * </p>
	 * 
	 * @return the id of the predicate object
	 */
	public int getID() {
		return id;
	}

	/**
	 * <p>
	 * Returns SUBQUERY of the current predicate
	 * </p>
	 * 
	 * @return true if the SUBQUERY value is Y
	 */
	public boolean getIsSubqueryRequired() {
		return isSubqueryRequired;
	}

	/**
	 * <p>
	 * Returns the RANGE_NUM value of the current predicate
	 * </p>
	 * 
	 * @return the RANGE_NUM value
	 */
	public int getRangeNum() {
		return range_num;
	}

	/**
	 * <p>
	 * Returns the INDEX_COLSEQ value of the current predicate: the position of the index key
	 * column it is applied to (-1 when it is not applied to an index key)
	 * </p>
	 * 
	 * @return the INDEX_COLSEQ value
	 */
	public int getIndexColSeq() {
		return index_colseq;
	}

	/**
	 * <p>
	 * Returns WHEN_EVALUATED value of the current predicate
	 * </p>
	 * 
	 * @return WHEN_EVALUATED value
	 */
	public WhenEvaluated getWhenEvaluated() {
		return when_evaluated;
	}

	/**
	 * <p>
	 * Returns RELOP_TYPE value of the current predicate
	 * </p>
	 * 
	 * @return RELOP_TYPE value
	 */
	public PredicateOperator getOperator() {
		return predicateOperator;
	}

	/**
	 * Unknown WHEN_EVALUATED or RELOP_TYPE values leave the field null and add a warning to
	 * epInfo. Loading continues and always returns true.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo)
			throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		this.id = data.getInt("PREDICATE_ID");
		this.when_evaluated = WhenEvaluated.getType(data
				.getString("WHEN_EVALUATED"));
		if (this.when_evaluated == null) {
			String[] tokens = { "WHEN_EVALUATED", "EXPLAIN_PREDICATE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		// Trimmed and upper-cased, so " y" counts as true. A SQL NULL here throws a
		// NullPointerException.
		this.isSubqueryRequired = data.getString("SUBQUERY").trim()
				.toUpperCase().equals("Y") ? true : false;
		this.predicateOperator = PredicateOperator.getType(data
				.getString("RELOP_TYPE"));
		if (this.predicateOperator == null) {
			String[] tokens = { "RELOP_TYPE", "EXPLAIN_PREDICATE" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		this.filter_factor = data.getDouble("FILTER_FACTOR");
		this.text = SQLCleaner.cleanForLUWExplain(data
				.getString("PREDICATE_TEXT"));
		this.range_num = data.getInt("RANGE_NUM");
		this.index_colseq = data.getInt("INDEX_COLSEQ");
		return true;
	}

	/**
	 * <p>
	 * Returns the parsed version of SQL predicate
	 * </p>
	 * 
	 * @return parsed predicate object
	 */
	public ParsedPredicate getParsedPredicate() {
		return parsedPredicate;
	}

	/**
	 * <p>
	 * Returns the predicate text
	 * </p>
	 * 
	 * @return TEXT of predicate text
	 */
	public String getText() {
		return text;
	}

	/**
	 * <p>
	 * Returns ExplainOperators of the current predicate
	 * </p>
	 * 
	 * @return the ExplainOperators of the current predicate
	 */
	public ExplainOperators getExplainOperators() {
		if (arrayExpOperators == null)
			arrayExpOperators = new ArrayList<ExplainOperatorImpl>();

		ExplainOperatorImpl[] expOperators = new ExplainOperatorImpl[arrayExpOperators
				.size()];
		arrayExpOperators.toArray(expOperators);

		return new ExplainOperatorsImpl(expOperators);
	}

	/**
	 * <p>
	 * Returns the how applied values of the current predicate for an operator
	 * </p>
	 * 
	 * @param operatorID
	 * @return how applied values
	 */
	public AppliedType[] getHowApplieds(int operatorID) {
		// Never returns null: an operator id with no entries gives an empty array. Each call
		// returns a fresh copy, so changing it does not affect the stored list.
		if (hashMapHow_Applied == null)
			hashMapHow_Applied = new HashMap<Integer, ArrayList<AppliedType>>();

		if (hashMapHow_Applied.get(operatorID) == null)
			return new AppliedType[0];
		AppliedType[] arrayAppliedTypes = new AppliedType[hashMapHow_Applied
				.get(operatorID).size()];
		hashMapHow_Applied.get(operatorID).toArray(arrayAppliedTypes);
		return arrayAppliedTypes;
	}

	/**
	 * No duplicate check: adding the same type twice for operator 3 makes getHowApplieds(3) return
	 * two entries.
	 */
	void addHowApplied(int operatorID, AppliedType appliedType) {
		if (hashMapHow_Applied == null)
			hashMapHow_Applied = new HashMap<Integer, ArrayList<AppliedType>>();
		ArrayList<AppliedType> howAppliedArray = hashMapHow_Applied
				.get(operatorID);
		if (howAppliedArray == null) {
			howAppliedArray = new ArrayList<AppliedType>();
			hashMapHow_Applied.put(operatorID, howAppliedArray);
		}
		howAppliedArray.add(appliedType);

	}

	void addExplainOperator(ExplainOperatorImpl expOperator) {
		if (arrayExpOperators == null)
			arrayExpOperators = new ArrayList<ExplainOperatorImpl>();

		// Duplicates are skipped using equals, so each operator is listed once.
		if (!arrayExpOperators.contains(expOperator)) {
			arrayExpOperators.add(expOperator);
		}
	}

	void setParsedPredicate(ParsedPredicateImpl parsedPredicate) {
		this.parsedPredicate = parsedPredicate;
	}
}
