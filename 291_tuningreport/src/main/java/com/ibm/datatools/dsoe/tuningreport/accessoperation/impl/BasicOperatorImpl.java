/*
 * Holds the common fields of a report operator and fills them from either a z/OS access plan or an
 * LUW explain operator, with one initializeBasic overload per source. Both overloads build the
 * OperatorID, choose an operation type and turn costs and row estimates into strings through
 * ReportUtils.decValueOf with 3 as its second argument. A subclass such as FilterOperatorImpl
 * calls one overload before adding its own data. The setters let callers fill or override fields
 * directly, and the print and trace methods render the same six lines to standard output or to a
 * string.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.BasicOperator;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

public class BasicOperatorImpl implements BasicOperator {

	private static final String className = BasicOperatorImpl.class.getName();

	/**
	 * Null until an initializeBasic overload or setOperatorID runs; the print and trace methods
	 * dereference it.
	 */
	private OperatorID planID;

	private String operationType;

	private String estimatedQualifiedRows;

	private String ioCost;

	private String totalCost;

	private String cpuCost;

	/*
	 * +-------------------------------------------+ | Initialization | +-------------------------------------------+
	 */

	/**
	 * @param accessPlan
	 */
	public void initializeBasic(Plan accessPlan) {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "initializeBasic", "zOS");

		// z/OS plans have no operator number, so -5 in the operator slot makes concatOperatorID
		// render block and plan instead, e.g. block 2, plan 3 gives "2:3".
		OperatorID opID = new OperatorID(-5, accessPlan.getQueryBlock().getNo(), accessPlan.getNo());
		this.planID = opID;

		boolean isTableScan = false;
		boolean isIndexScan = false;

		TableRef tableAccessed = accessPlan.getTableRef();

		boolean isPrefetch = false;

		// List prefetch matters only later, for index scans inside a join; without a table
		// reference it stays false.
		if (tableAccessed != null && tableAccessed.getListPrefetch())
			isPrefetch = true;

		// With no table reference, or an access type outside both scan families, the type becomes
		// "OTHERS" and the row estimate below stays at returned rows.
		if (tableAccessed != null) {
			AccessType accessType = tableAccessed.getAccessType();

			if (accessType.equals(AccessType.TABLE_SPACE_SCAN)) {
				operationType = AccessType.TABLE_SPACE_SCAN.toString();
				isTableScan = true;
			}
			else if (accessType.equals(AccessType.INDEX_SCAN) || accessType.equals(AccessType.IN_INDEX_SCAN)
					|| accessType.equals(AccessType.ONE_FETCH_INDEX_SCAN) || accessType.equals(AccessType.SPARSE_INDEX)) {
				// The four index-based access types all report as INDEX_SCAN, so the report does
				// not tell them apart.
				operationType = AccessType.INDEX_SCAN.toString();
				isIndexScan = true;
			}
			else
				operationType = "OTHERS";

		}
		else

			operationType = "OTHERS";

		JoinMethod joinMethod = accessPlan.getMethod();

		boolean isJoin = false;

		// Only hybrid, nested-loop and sort-merge joins count as joins, and only they change which
		// row count is reported.
		if (joinMethod.equals(JoinMethod.HYJ) || joinMethod.equals(JoinMethod.NLJ)
				|| joinMethod.equals(JoinMethod.SMJ))
			isJoin = true;

		// sort flags of the plan; not used further
		boolean sort = false;

		if (accessPlan.getSortNewGroupBy() || accessPlan.getSortNewJoin() || accessPlan.getSortNewOrderBy()
				|| accessPlan.getSortNewUniq())
			sort = true;

		// set the cost
		totalCost = ReportUtils.decValueOf(new Double(accessPlan.getCompCost()).toString(), 3);
		ioCost = ReportUtils.decValueOf(new Double(accessPlan.getCompIOCost()).toString(), 3);
		cpuCost = ReportUtils.decValueOf(new Double(accessPlan.getCompCPUCost()).toString(), 3);

		// The default estimate is the plan's returned rows, kept for non-join plans and for
		// accesses that are neither table space scans nor index scans.
		estimatedQualifiedRows = ReportUtils.decValueOf(Double.toString(accessPlan.getReturnedRows()), 3);

		// table space scan
		if (isTableScan) {

			// join method
			if (isJoin) {

				// A table space scan inside a join reports stage 2 rows instead.
				estimatedQualifiedRows = ReportUtils.decValueOf(Double.toString(accessPlan.getStage2Rows()), 3);

			}
		}
		else if (isIndexScan) {

			// An index scan inside a join reports scanned rows when list prefetch is on, otherwise
			// stage 1 rows.
			if (isJoin && isPrefetch) {
				estimatedQualifiedRows = ReportUtils.decValueOf(Double.toString(accessPlan.getScannedRows()), 3);

			}

			else if (isJoin && !isPrefetch) {
				estimatedQualifiedRows = ReportUtils.decValueOf(Double.toString(accessPlan.getStage1Rows()), 3);
			}

		}

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "initializeBasic", "zOS");

	}

	/**
	 * @param expOpr
	 */
	public void initializeBasic(ExplainOperator expOpr) {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "initializeBasic", "LUW");

		// LUW operators carry their own number, so block and plan are -5 and concatOperatorID
		// prints just that number, e.g. operator 7 gives "7".
		OperatorID opID = new OperatorID(expOpr.getID(), -5, -5);
		this.planID = opID;

		operationType = expOpr.getType().toString();

		totalCost = ReportUtils.decValueOf(new Double(expOpr.getTotalCost()).toString(), 3);
		ioCost = ReportUtils.decValueOf(new Double(expOpr.getIOCost()).toString(), 3);
		cpuCost = ReportUtils.decValueOf(new Double(expOpr.getCPUCost()).toString(), 3);

		// get it from the output stream
		ExplainStreams outStreams = expOpr.getOutputStreams();
		// Only the row count of the first output stream becomes the estimated qualified rows; any
		// further streams are ignored.
		ExplainStream outStream = outStreams.iterator().next();

		String qr = ReportUtils.decValueOf(new Double(outStream.getCount()).toString(), 3);

		estimatedQualifiedRows = qr;
	}

	// ******************************************************************************
	// getter methods
	// ******************************************************************************
	public String getCPUcost() {
		return cpuCost;
	}

	public String getEstimatedQualifiedRows() {
		return estimatedQualifiedRows;
	}

	public String getIOCost() {
		return ioCost;
	}

	public OperatorID getOperatorID() {
		return planID;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public String getOperationType() {
		return operationType;
	}

	// ******************************************************************************
	// setter methods
	// ******************************************************************************

	public void setOperatorID(OperatorID id) {
		planID = id;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public void setEstimatedQualifiedRows(String estimatedQualifiedRows) {
		this.estimatedQualifiedRows = estimatedQualifiedRows;
	}

	public void setIOCost(String ioCost) {
		this.ioCost = ioCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	public void setCPUCost(String cpuCost) {
		this.cpuCost = cpuCost;
	}

	/*
	 * ************************************************************************************
	 * Print methods
	 * ************************************************************************************
	 */

	public void printBasicOperator(String inden) {
		// Needs planID set first; with the default null this line throws NullPointerException.
		System.out.println(inden + "Operator ID : " + planID.concatOperatorID());
		System.out.println(inden + "Operator type : " + operationType);
		System.out.println(inden + "Cost : " + totalCost);
		System.out.println(inden + "CPU cost : " + cpuCost);
		System.out.println(inden + "IO cost : " + ioCost);
		System.out.println(inden + "Estimated qualified rows :" + estimatedQualifiedRows);

	}

	/**
	 * @param inden
	 * @return
	 */
	public String traceBasicOperator(String inden) {
		// Builds the same six lines as printBasicOperator, each prefixed with CRLF, so the result
		// starts with a line break; traceFilter appends to it.
		StringBuffer buf = new StringBuffer();

		buf.append("\r\n" + inden + "Operator ID : " + planID.concatOperatorID());

		buf.append("\r\n" + inden + "Operator type : " + operationType);

		buf.append("\r\n" + inden + "Cost : " + totalCost);

		buf.append("\r\n" + inden + "CPU cost : " + cpuCost);

		buf.append("\r\n" + inden + "IO cost : " + ioCost);

		buf.append("\r\n" + inden + "Estimated qualified rows :" + estimatedQualifiedRows);

		return buf.toString();
	}

}
