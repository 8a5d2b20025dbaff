package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainArgumentsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainPredicatesImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainStreamsImpl;
import com.ibm.datatools.dsoe.explain.luw.list.impl.SortColumnsImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Holds one EXPLAIN_OPERATOR row together with its arguments, predicates, group-by and sort
 * columns, streams, and the inner and outer child operators that make up the plan tree.
 */
public class ExplainOperatorImpl extends ExplainTableElement implements
		ExplainOperator {

	private static final String className = ExplainOperatorImpl.class.getName();
	private double buffers;
	private double cpuCost;
	private double commCost;
	private double firstRowCost;
	private int operatorId;
	private double ioCost;
	private double remoteCommCost;
	private double remoteTotalCost;
	private double totalCost;
	private OperatorType operatorType;

	private ExplainStatementImpl explainStatement;
	private ExplainStreamImpl[] inputStreams;
	private ExplainStreamImpl[] outputStreams;
	/**
	 * A list rather than an array, because predicates are added one at a time through
	 * addExplainPredicate.
	 */
	private ArrayList<ExplainPredicateImpl> expPredicates;
	private ExplainArgumentImpl[] expArguments;
	private SortColumnImpl[] groupByColumns;
	private SortColumnImpl[] sortKeys;

	private ExplainOperatorImpl innerExpOperator;
	private ExplainOperatorImpl outerExpOperator;

	/**
	 * <p>
	 * Cleans up the memory of the regular fields in the class.
	 * </p>
	 */
	void dispose() {

		// Arguments, group-by columns and sort keys belong to this operator: each is disposed and
		// handed back to EPElementFactory. Every element must be non-null, or dispose stops with a
		// NullPointerException partway through.
		if (expArguments != null) {
			for (int i = 0; i < expArguments.length; i++) {
				expArguments[i].dispose();
				EPElementFactory.drop(expArguments[i]);
				expArguments[i] = null;
			}
			expArguments = null;
		}
		if (expPredicates != null) {

			// Only empties the list; the predicates themselves are left undisposed.
			expPredicates.clear();

		}
		expPredicates = null;
		if (groupByColumns != null) {
			for (int i = 0; i < groupByColumns.length; i++) {
				groupByColumns[i].dispose();
				EPElementFactory.drop(groupByColumns[i]);
				groupByColumns[i] = null;
			}
			groupByColumns = null;
		}
		// The stream arrays come straight from the setters, so nulling their elements also empties
		// the array for any other holder. The streams themselves are not disposed.
		if (inputStreams != null) {
			for (int i = 0; i < inputStreams.length; i++) {
				inputStreams[i] = null;
			}
			inputStreams = null;
		}
		if (outputStreams != null) {
			for (int i = 0; i < outputStreams.length; i++) {
				outputStreams[i] = null;
			}
			outputStreams = null;
		}
		if (sortKeys != null) {
			for (int i = 0; i < sortKeys.length; i++) {
				sortKeys[i].dispose();
				EPElementFactory.drop(sortKeys[i]);
				sortKeys[i] = null;
			}
			sortKeys = null;
		}

		// Only unlinks the child operators. They are not disposed from here, so the plan tree is
		// not walked recursively.
		innerExpOperator = null;
		outerExpOperator = null;
		explainStatement = null;

		// operatorId is not reset and keeps its loaded value.
		buffers = 0;
		commCost = 0;
		cpuCost = 0;
		firstRowCost = 0;
		ioCost = 0;
		remoteCommCost = 0;
		remoteTotalCost = 0;
		totalCost = 0;
		operatorType = null;
	}

	/**
	 * Columns are read by name. OPERATOR_TYPE is passed untrimmed to OperatorType.getType. An
	 * unknown type leaves operatorType null and adds a warning to epInfo instead of failing; the
	 * method always returns true.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		this.buffers = data.getDouble("BUFFERS");
		this.cpuCost = data.getDouble("CPU_COST");
		this.commCost = data.getDouble("COMM_COST");
		this.firstRowCost = data.getDouble("FIRST_ROW_COST");
		this.operatorId = data.getInt("OPERATOR_ID");
		this.ioCost = data.getDouble("IO_COST");
		this.remoteCommCost = data.getDouble("REMOTE_COMM_COST");
		this.remoteTotalCost = data.getDouble("REMOTE_TOTAL_COST");
		this.totalCost = data.getDouble("TOTAL_COST");
		this.operatorType = OperatorType.getType(data
				.getString("OPERATOR_TYPE"));
		if (this.operatorType == null) {
			String[] tokens = { "OPERATOR_TYPE", "EXPLAIN_OPERATOR" };
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		return true;
	}

	/**
	 * <p>
	 * Returns the BUFFERS field of the explain operator
	 * </p>
	 * 
	 */
	public double getBuffers() {
		return buffers;
	}

	/**
	 * <p>
	 * Returns the CPU_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getCPUCost() {

		return cpuCost;
	}

	/**
	 * <p>
	 * Returns the COMM_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getCommCost() {
		return commCost;
	}

	/**
	 * <p>
	 * Returns the arguments of the explain operator
	 * </p>
	 * 
	 */
	public ExplainArguments getExplainArguments() {
		return new ExplainArgumentsImpl(expArguments);
	}

	/**
	 * Sets the operator's predicates (the list is replaced).
	 */
	void setExplainPredicates(ExplainPredicateImpl[] predicates) {
		expPredicates = new ArrayList<ExplainPredicateImpl>(java.util.Arrays.asList(predicates));
	}

	/**
	 * <p>
	 * Returns the predicates of the explain operator
	 * </p>
	 * 
	 */
	public ExplainPredicates getExplainPredicates() {
		// Creates the list lazily, so an operator with no predicates yields an empty collection.
		// The result wraps a copy, so predicates added later do not appear in it.
		if (expPredicates == null)
			expPredicates = new ArrayList<ExplainPredicateImpl>();
		return new ExplainPredicatesImpl(expPredicates
				.toArray(new ExplainPredicateImpl[expPredicates.size()]));
	}

	/**
	 * <p>
	 * Returns the {@link ExplainStatement} object of the explain operator
	 * </p>
	 * 
	 */
	public ExplainStatement getExplainStatement() {
		return explainStatement;
	}

	/**
	 * <p>
	 * Returns the FIRST_ROW_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getFirstRowCost() {
		return firstRowCost;
	}

	/**
	 * <p>
	 * Returns the group by columns of the explain operator
	 * </p>
	 * 
	 */
	public SortColumns getGroupByColumns() {
		return new SortColumnsImpl(groupByColumns);
	}

	/**
	 * <p>
	 * Returns the order by columns of the explain operator
	 * </p>
	 * 
	 */
	public SortColumns getSortKeys() {
		return new SortColumnsImpl(sortKeys);
	}

	/**
	 * <p>
	 * Returns the ID of the explain operator
	 * </p>
	 * 
	 */
	public int getID() {
		return operatorId;
	}

	/**
	 * <p>
	 * Returns the IO_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getIOCost() {
		return ioCost;
	}

	/**
	 * <p>
	 * Returns the inputStreams of the explain operator
	 * </p>
	 * 
	 */
	public ExplainStreams getInputStreams() {
		return new ExplainStreamsImpl(inputStreams);
	}

	/**
	 * <p>
	 * Returns the outputStreams of the explain operator
	 * </p>
	 * 
	 */
	public ExplainStreams getOutputStreams() {
		return new ExplainStreamsImpl(outputStreams);
	}

	/**
	 * <p>
	 * Returns the REMOTE_COMM_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getRemoteCommCost() {
		return remoteCommCost;
	}

	/**
	 * <p>
	 * Returns the REMOTE_TOTAL_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getRemoteTotalCost() {
		return remoteTotalCost;
	}

	/**
	 * <p>
	 * Returns the TOTAL_COST field of the explain operator
	 * </p>
	 * 
	 */
	public double getTotalCost() {
		return totalCost;
	}

	/**
	 * <p>
	 * Returns the type of the explain operator
	 * </p>
	 * 
	 */
	public OperatorType getType() {
		return operatorType;
	}

	/**
	 * <p>
	 * Returns the inner operator of the explain operator
	 * </p>
	 * 
	 */
	public ExplainOperator getInnerExpOperator() {
		return innerExpOperator;
	}

	/**
	 * <p>
	 * Returns the outer operator of the explain operator
	 * </p>
	 * 
	 */
	public ExplainOperator getOuterExpOperator() {
		return outerExpOperator;
	}

	void setBuffers(double buffers) {
		this.buffers = buffers;
	}

	void setCpuCost(double cpuCost) {
		this.cpuCost = cpuCost;
	}

	void setCommCost(double commCost) {
		this.commCost = commCost;
	}

	void setExplainStatement(ExplainStatementImpl explainStatement) {
		this.explainStatement = explainStatement;
	}

	void setFirstRowCost(double firstRowCost) {
		this.firstRowCost = firstRowCost;
	}

	void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	void setIoCost(double ioCost) {
		this.ioCost = ioCost;
	}

	void setRemoteCommCost(double remoteCommCost) {
		this.remoteCommCost = remoteCommCost;
	}

	void setRemoteTotalCost(double remoteTotalCost) {
		this.remoteTotalCost = remoteTotalCost;
	}

	void setOperatorType(OperatorType operatorType) {
		this.operatorType = operatorType;
	}

	/**
	 * Duplicates are skipped using equals, with a linear scan per add; insertion order is kept.
	 */
	void addExplainPredicate(ExplainPredicateImpl explainPredicate) {
		if (expPredicates == null)
			expPredicates = new ArrayList<ExplainPredicateImpl>();
		if (!expPredicates.contains(explainPredicate)) {
			expPredicates.add(explainPredicate);
		}
	}

	void setExplainArguments(ExplainArgumentImpl[] explainArguments) {
		this.expArguments = explainArguments;
	}

	void setInputStreams(ExplainStreamImpl[] inputStreams) {
		this.inputStreams = inputStreams;
	}

	void setOutputStreams(ExplainStreamImpl[] outputStreams) {
		this.outputStreams = outputStreams;
	}

	void setGroupByColumns(SortColumnImpl[] sortColumns) {
		this.groupByColumns = sortColumns;
	}

	/**
	 * Order-by columns are stored as sortKeys and read back through getSortKeys.
	 */
	void setOrderByColumns(SortColumnImpl[] sortColumns) {
		this.sortKeys = sortColumns;
	}

	void setInnerExpOperator(ExplainOperatorImpl expOperator) {
		this.innerExpOperator = expOperator;
	}

	void setOuterExpOperator(ExplainOperatorImpl expOperator) {
		this.outerExpOperator = expOperator;
	}

}
