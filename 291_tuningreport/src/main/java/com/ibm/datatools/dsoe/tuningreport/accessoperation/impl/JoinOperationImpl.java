/*
 * Builds a report of a join's two operands, the inner and outer legs, from either a z/OS access
 * plan or an LUW explain operator tree, and renders it as console text or a trace string. Each leg
 * gets an operator ID, a table name, a correlation name, a sort flag and an operand type code. In
 * the z/OS path, the plan step itself supplies the inner leg and the step numbered one lower in
 * the same query block supplies the outer leg. In the LUW path, generateJoinTableInfo first
 * settles which input operator is each leg, then calls getJoinInfo once per leg; getJoinInfo
 * classifies the operand it finds through analyzeJoinOperand and fills that side's fields. The
 * boolean queries read the stored codes, so until a generate method runs they report the defaults:
 * code -3 and unsorted.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.TableOperation;
import com.ibm.datatools.dsoe.tuningreport.exception.CatalogReportException;
import com.ibm.datatools.dsoe.tuningreport.exception.JoinReportException;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class be used to record the operand information for JOIN operation
 */
public class JoinOperationImpl extends FilterOperatorImpl implements JoinOperation {
	/**
	 * Passed as the class name to every Tracer entry, exit and exception call in this class.
	 */
	private static final String className = JoinOperationImpl.class.getName();
	/**
	 * operation ID for inner operand
	 */
	private OperatorID innerOperatorID;
	/**
	 * operation ID for outer operand
	 */
	private OperatorID outerOperatorID;
	/**
	 * table name for inner operand
	 */
	private TableName innerTableName;
	/**
	 * correlation name for inner operand
	 */
	private String innerTableCorrName;
	/**
	 * table name for outer operand
	 */
	private TableName outerTableName;
	/**
	 * correlation name for outer operand
	 */
	private String outerTableCorrName;
	/**
	 * Tells if this JOIN has sorted outer table
	 */
	private Boolean sortOuter = Boolean.FALSE;
	/**
	 * Tells if this JOIN has sorted inner table
	 */
	private Boolean sortInner = Boolean.FALSE;
	/**
	 * innerType is:
	 * <ul>
	 * <li>-3: none</li>
	 * <li>1: index</li>
	 * <li>2: table</li>
	 * <li>3: join</li>
	 * <li>4: index ANDing</li>
	 * <li>5: XML scan</li>
	 * <li>6: ship</li>
	 * </ul>
	 */
	private int innerType = -3;
	/**
	 * outerType is:
	 * <ul>
	 * <li>-3: none</li>
	 * <li>1: index</li>
	 * <li>2: table</li>
	 * <li>3: join</li>
	 * <li>4: index ANDing</li>
	 * <li>5: XML scan</li>
	 * <li>6: ship</li>
	 * </ul>
	 */
	private int outerType = -3;

	/**
	 * Constructor
	 */
	public JoinOperationImpl() {
		// Table names start null, so the print and trace methods leave out the table-name line
		// until a generate method sets them.
		innerTableName = null;
		outerTableName = null;
	}

	public void initializeJoin(ExplainOperator expOpr) {
		// Inherited filter setup; the LUW path runs this before either leg is analyzed.
		initalizeFilterInfo(expOpr);
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#getInnerOperationID ()
	 */
	public OperatorID getInnerOperationID() {
		return innerOperatorID;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#getInnerTableName ()
	 */
	public TableName getInnerTableName() {
		return innerTableName;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#getOuterOperationID ()
	 */
	public OperatorID getOuterOperationID() {
		return outerOperatorID;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#getOuterTableName ()
	 */
	public TableName getOuterTableName() {
		return outerTableName;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isInnerABaseTable()
	 */
	public Boolean isInnerABaseTable() {
		// Codes 1 (index), 2 (table) and 4 (index ANDing) count as base-table access; 3, 5, 6 and
		// the default -3 give false.
		if (this.innerType == 2 || this.innerType == 4 || this.innerType == 1)
			return true;
		return false;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isInnererLegSorted()
	 */
	public Boolean isInnererLegSorted() {
		return sortInner;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isOuterABaseTable()
	 */
	public Boolean isOuterABaseTable() {
		if (this.outerType == 2 || this.outerType == 4 || this.outerType == 1)
			return true;
		return false;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isOuterLegSorted()
	 */
	public Boolean isOuterLegSorted() {
		return this.sortOuter;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isInnerAJoin()
	 */
	public Boolean isInnerAJoin() {
		// Only code 3 counts; analyzeJoinOperand also assigns 3 to UNION operands, so a union leg
		// reports as a join.
		if (this.innerType == 3)
			return true;
		return false;
	}

	/*
	 * @see com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation#isOuterAJoin()
	 */
	public Boolean isOuterAJoin() {
		if (this.outerType == 3)
			return true;
		return false;
	}

	public String getInnerCorrelationName() {
		return this.innerTableCorrName;
	}

	public String getOuterCorrelationName() {
		return this.outerTableCorrName;
	}

	/**
	 * generate JOIN information from a z/OS access plan and save it into this object
	 * 
	 * @param accessPlan
	 * @throws JoinReportException
	 */
	@SuppressWarnings("unchecked")
	public void generateJoinTableInfo(Plan accessPlan) throws JoinReportException {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "generatJoinTableInfo", "zOS");
		// The table reference of this step decides whether the inner leg is a table access or an
		// earlier join result.
		TableRef tableAccessed = accessPlan.getTableRef();
		intializeFilterInfo(accessPlan, false, false);
		// Maps the z/OS join method to the operation type text; any method other than the three
		// listed yields "NONE".
		JoinMethod join = accessPlan.getMethod();
		String joinMethod = null;
		if (join.equals(JoinMethod.NLJ)) {
			joinMethod = "NLJOIN";
		} else if (join.equals(JoinMethod.SMJ)) {
			joinMethod = "SMJOIN";
		} else if (join.equals(JoinMethod.HYJ)) {
			joinMethod = "HyBRID JOIN";
		} else {
			joinMethod = "NONE";
		}
		setOperationType(joinMethod);

		// A step that references a catalog table gets inner code 1 or 2; without one, only the
		// code is set to 3 and the inner ID, name and correlation name stay unset.
		if (tableAccessed != null && tableAccessed.getTable() != null) {
			Table catTable = tableAccessed.getTable();
			// z/OS steps are identified by query block and plan number, with -5 in the operator
			// slot; for example, block 1, plan 3 gives OperatorID(-5, 1, 3).
			innerOperatorID = new OperatorID(-5, accessPlan.getQueryBlock().getNo(), accessPlan.getNo());
			innerTableCorrName = tableAccessed.getCorrelationName();
			if (catTable != null) {
				// When the table has no tablespace, the tablespace name and database are passed as
				// null; creator and name always come from the table.
				innerTableName = new TableName((catTable.getTablespace() != null ? catTable.getTablespace()
						.getName() : null), catTable.getCreator(), catTable.getName(),
						(catTable.getTablespace() != null ? catTable.getTablespace().getDatabase() : null));
			}
			// The inner leg counts as sorted if the step lists any new-table sort or flags a
			// new-join sort; the flag is only ever set to true here, never reset.
			if (accessPlan.getSortNewTables().iterator().hasNext() || accessPlan.getSortNewJoin())
				sortInner = true;
			// Index access on the reference makes the leg an index operand (1); otherwise it is a
			// plain table access (2).
			if (tableAccessed.getIndexAccess() != null) {
				innerType = 1;
			} else {
				innerType = 2;
			}

		} else
			innerType = 3;

		// the outer operand is the plan step right before this one
		Plans planList = accessPlan.getQueryBlock().getPlans();
		// Scans the query block for the step whose number is one less than this one. For example,
		// plan 3 looks for plan 2. If no step matches, the loop ends with foundComposite false and
		// a JoinReportException is raised.
		PlanIterator planIT = planList.iterator();
		Plan compositePlan = null;
		boolean foundComposite = false;
		while (planIT.hasNext()) {
			compositePlan = planIT.next();
			if (compositePlan.getNo() == accessPlan.getNo() - 1) {
				foundComposite = true;
				break;
			}
		}
		if (!foundComposite) {
			if (Tracer.isEnabled())
				Tracer.exception(29, className, "generatTableAccess", null);
			OSCMessage message = new OSCMessage("Can not find reference object");
			throw new JoinReportException(null, message);
		}

		// Unlike the inner check, only the reference is required here. If it has no catalog table,
		// the outer ID and correlation name are still set, but outerTableName stays null.
		tableAccessed = compositePlan.getTableRef();
		if (tableAccessed != null) {
			Table catTable = tableAccessed.getTable();
			outerOperatorID = new OperatorID(-5, compositePlan.getQueryBlock().getNo(),
					compositePlan.getNo());
			outerTableCorrName = tableAccessed.getCorrelationName();
			if (catTable != null) {
				outerTableName = new TableName((catTable.getTablespace() != null ? catTable.getTablespace().getName()
						: null), catTable.getCreator(), catTable.getName(),
						(catTable.getTablespace() != null ? catTable.getTablespace().getDatabase() : null));

			}
			// Same sort rule as the inner leg, applied to the preceding step.
			if (compositePlan.getSortNewTables().iterator().hasNext() || compositePlan.getSortNewJoin())
				sortOuter = true;
			// Same rule as the inner leg: index access gives code 1, otherwise code 2.
			if (tableAccessed.getIndexAccess() != null) {
				outerType = 1;
			} else {
				outerType = 2;
			}
		} else {
			// A preceding step without a table reference is treated as an intermediate join
			// result.
			outerType = 3;
		}
		if (Tracer.isEnabled())
			Tracer.exit(29, className, "generatJoinTableInfo", "zOS");
	}

	/**
	 * return the operand type code of the given operator
	 * 
	 * @param expOpr
	 * @return the operand type code, -3 if the operator is not recognized
	 */
	public int analyzeJoinOperand(ExplainOperator expOpr) {
		// Join operators and UNION get 3. IXSCAN, EISCAN and XISCAN get 1, TBSCAN 2, IXAND 4,
		// XSCAN 5 and SHIP 6. Any other type keeps -3, which none of the boolean queries treat as
		// table or join.
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "analyzeJoinOperand", "LUW");
		int operandType = -3;
		OperatorType expOprType = expOpr.getType();
		if (!ExplainHelper.isJoin(expOpr) && !expOpr.getType().equals(OperatorType.UNION)) {
			if (expOprType.equals(OperatorType.IXSCAN) || expOprType.equals(OperatorType.EISCAN)
					|| expOprType.equals(OperatorType.XISCAN)) {
				operandType = 1;
			} else if (expOprType.equals(OperatorType.TBSCAN)) {
				operandType = 2;
			} else if (expOprType.equals(OperatorType.IXAND)) {
				operandType = 4;
			} else if (expOprType.equals(OperatorType.XSCAN)) {
				operandType = 5;
			} else if (expOprType.equals(OperatorType.SHIP)) {
				operandType = 6;
			}
		} else
			operandType = 3;
		if (Tracer.isEnabled())
			Tracer.exit(29, className, "analyzeJoinOperand", "LUW");
		return operandType;
	}

	/**
	 * get information about one leg of the join and save it into this object: the operand found
	 * in the leg, its table and correlation name, and whether the leg is sorted
	 * 
	 * @param joinLegOpr
	 * @param targetTypes
	 * @param isInner
	 * @param tabAccessReport
	 * @return the operand found in the leg
	 * @throws JoinReportException
	 * @throws ExplainInfoException
	 * @throws CatalogReportException
	 */
	public ExplainOperator getJoinInfo(ExplainOperator joinLegOpr, List<OperatorType> targetTypes, boolean isInner,
			List<TableOperation> tabAccessReport) throws JoinReportException, ExplainInfoException,
			CatalogReportException {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "getJoinInfo", "LUW");
		// Asks the helper for the operand of a target type within this leg; a null result means
		// none was found, and a JoinReportException is raised.
		ExplainOperator joinOperand = ExplainHelper.searchForOperator(joinLegOpr, targetTypes);
		if (joinOperand == null) {
			if (Tracer.isEnabled())
				Tracer.exception(29, className, "getJoinInfo", null);
			OSCMessage message = new OSCMessage("Can not find target JOIN operator");
			throw new JoinReportException(null, message);
		}
		int joinOperandType = analyzeJoinOperand(joinOperand);
		// LUW operands are identified by their explain operator ID, with -5 in the query block and
		// plan slots, mirroring the z/OS layout the other way round.
		OperatorID joinOperandID = new OperatorID(joinOperand.getID(), -5, -5);
		// isInner selects which side's fields this call writes, so the two calls from
		// generateJoinTableInfo never overwrite each other.
		if (isInner) {
			this.innerType = joinOperandType;
			this.innerOperatorID = joinOperandID;
		} else {
			this.outerType = joinOperandType;
			this.outerOperatorID = joinOperandID;
		}

		com.ibm.datatools.dsoe.explain.luw.Table expCatTable = null;
		// Index, index ANDing, table-scan and ship operands read a stored object, so the stream
		// feeding that object into the operand is fetched; a missing stream raises an exception.
		if (joinOperandType == 1 || joinOperandType == 4
				|| joinOperandType == 2 || joinOperandType == 6) {
			ExplainStream streamFromObj = ExplainHelper.getStreamToScanObject(joinOperand);
			if (streamFromObj == null) {
				if (Tracer.isEnabled())
					Tracer.exception(29, className, "getJoinInfo", null);
				OSCMessage message = new OSCMessage("Input stream to SCAN error");
				throw new JoinReportException(null, message);
			}
			ExplainObject expObj = (ExplainObject) streamFromObj.getSource();
			// A table scan, or a ship of a nickname, names its table directly. Index scans, IXAND
			// and other ships reach the table through the referenced index, if there is one.
			if (joinOperandType == 2
					|| (joinOperandType == 6 && expObj != null && expObj.getType() == RefObjectType.NICKNAME)) {
				expCatTable = expObj.getReferencedTable();
			} else {
				if (expObj != null) {
					Index expIndex = expObj.getReferencedIndex();
					if (expIndex != null)
						expCatTable = expIndex.getTable();
				}
			}

			Boolean corrNamefound = false;
			if (expCatTable != null) {
				// LUW names carry only schema and table name; tablespace and database are null.
				TableName tbName = new TableName(null, expCatTable.getSchema(), expCatTable.getName(), null);
				if (isInner)
					innerTableName = tbName;
				else
					outerTableName = tbName;
				// Takes the correlation name from the first table-access entry whose source stream
				// equals this operand's stream. The cast requires every entry to be a
				// TableOperationImpl.
				for (int i = 0; i < tabAccessReport.size(); i++) {
					TableOperationImpl tabAccess = (TableOperationImpl) tabAccessReport.get(i);
					if (tabAccess.getSourceStream().equals(streamFromObj)) {
						corrNamefound = true;
						if (isInner) {
							innerTableCorrName = tabAccess.getCorrelationName();
						} else {
							outerTableCorrName = tabAccess.getCorrelationName();
						}
						break;
					}
				}
			} else {
				// With no catalog table resolved, the name comes from the scanned object itself,
				// for example the index object when an index scan has no referenced index.
				TableName tbName = new TableName(null, expObj.getSchema(), expObj.getName(), null);
				if (isInner)
					innerTableName = tbName;
				else
					outerTableName = tbName;
			}

			// fall back to the correlation name of the first stream column
			if (!corrNamefound) {
				// Fallback: the correlation name of the first stream column. If there are no
				// columns or the name is null, the side's correlation name keeps its earlier
				// value.
				SortColumns streamCols = streamFromObj.getStreamColumns();
				if (streamCols != null && streamCols.size() > 0) {
					String corrName = streamCols.iterator().next().getCorrelationName();
					if (corrName != null) {
						if (isInner)
							innerTableCorrName = corrName;
						else
							outerTableCorrName = corrName;
					}
				}
			}
		} else if (joinOperandType == 5) {
			// XML scans have no catalog table, so a fixed placeholder name with no schema is used.
			TableName tbName = new TableName(null, null, "XML SCAN", null);
			if (isInner)
				innerTableName = tbName;
			else
				outerTableName = tbName;
		} else if (joinOperandType == 3) {
			// A join or union leg is named by its operator type text, for example "HSJOIN". For
			// code -3 the table name is left as it was.
			TableName tbName = new TableName(null, null, joinOperand.getType().toString(), null);
			if (isInner)
				innerTableName = tbName;
			else
				outerTableName = tbName;
		}

		// Asks the helper whether a SORT operator occurs in the leg, passing the same target
		// types. The result replaces the flag, so it can also become false.
		Boolean isSorted = ExplainHelper.searchForOperator(joinLegOpr, OperatorType.SORT, targetTypes);
		if (isInner)
			sortInner = isSorted;
		else
			sortOuter = isSorted;
		if (Tracer.isEnabled())
			Tracer.exit(29, className, "getJoinInfo", "LUW");
		// The caller in this class ignores the returned operand.
		return joinOperand;
	}

	/**
	 * generate JOIN information from an LUW explain operator and save it into this object
	 * 
	 * @param expOpr
	 * @param tableAccessReport
	 * @throws JoinReportException
	 * @throws ExplainInfoException
	 * @throws CatalogReportException
	 */
	public void generateJoinTableInfo(ExplainOperator expOpr, List<TableOperation> tableAccessReport)
			throws JoinReportException, ExplainInfoException, CatalogReportException {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "generatJoinTableInfo", "LUW");
		// Filter information must be set up before the legs are analyzed.
		initializeJoin(expOpr);
		ExplainOperator innerLegOpr = expOpr.getInnerExpOperator();
		ExplainOperator outerLegOpr = expOpr.getOuterExpOperator();
		// With both links missing, only a trace exception is written; processing goes on to the
		// input-stream fallback below.
		if (innerLegOpr == null && outerLegOpr == null) {
			if (Tracer.isEnabled())
				Tracer.exception(29, className, "generatJoinTableInfo", null);
		}

		// When a leg link is missing, the sources of the first two input streams are used. This
		// needs at least two streams whose sources are ExplainOperator instances.
		if (innerLegOpr == null || outerLegOpr == null) {
			ExplainStreams streams = expOpr.getInputStreams();
			ExplainStreamIterator streamIT = streams.iterator();
			ExplainOperator stream1 = (ExplainOperator) streamIT.next().getSource();
			ExplainOperator stream2 = (ExplainOperator) streamIT.next().getSource();

			// If only one leg is known, the other is the stream source that is not that same
			// operator, compared by reference.
			if (outerLegOpr != null) {
				if (stream1 == outerLegOpr)
					innerLegOpr = stream2;
				else
					innerLegOpr = stream1;
			} else if (innerLegOpr != null) {
				if (stream1 == innerLegOpr) {
					outerLegOpr = stream2;
				} else {
					outerLegOpr = stream1;
				}
			} else { // both are null
				// With neither leg known, the operator with the lower ID is taken as outer. For
				// example, IDs 4 and 7 make operator 4 outer and operator 7 inner.
				if (stream1.getID() < stream2.getID()) {
					outerLegOpr = stream1;
					innerLegOpr = stream2;
				} else {
					outerLegOpr = stream2;
					innerLegOpr = stream1;
				}
			}
		}

		// These checks raise an exception if a leg is still null after the fallback, for example
		// when a stream source is null.
		if (innerLegOpr == null) {
			if (Tracer.isEnabled())
				Tracer.exception(29, className, "generatJoinTableInfo", null);
			OSCMessage message = new OSCMessage("Cannot find inner leg for this Join "
					+ expOpr.getType().toString());
			throw new JoinReportException(null, message);
		}
		if (outerLegOpr == null) {
			if (Tracer.isEnabled())
				Tracer.exception(29, className, "generatJoinTableInfo", null);
			OSCMessage message = new OSCMessage("Cannot find outer leg for this join " + expOpr.getType().toString());
			throw new JoinReportException(null, message);
		}
		// The types that stop getJoinInfo's search: table, XML and index scans, the three join
		// operators, IXAND, UNION and SHIP.
		List<OperatorType> targetTypes = new ArrayList<OperatorType>();
		targetTypes.add(OperatorType.TBSCAN);
		targetTypes.add(OperatorType.XSCAN);
		targetTypes.add(OperatorType.HSJOIN);
		targetTypes.add(OperatorType.MSJOIN);
		targetTypes.add(OperatorType.NLJOIN);
		targetTypes.add(OperatorType.IXSCAN);
		targetTypes.add(OperatorType.XISCAN);
		targetTypes.add(OperatorType.IXAND);
		targetTypes.add(OperatorType.UNION);
		targetTypes.add(OperatorType.SHIP);
		// The inner leg is processed first; if it throws, the outer fields keep their defaults.
		getJoinInfo(innerLegOpr, targetTypes, true, tableAccessReport);
		getJoinInfo(outerLegOpr, targetTypes, false, tableAccessReport);

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "generatJoinTableInfo", "LUW");
	}

	/**
	 * print JOIN information
	 */
	public void printJoin(String inden) {
		// Filter lines are indented four more spaces. Each leg block is printed only if that leg
		// has an operator ID, and the table line only if a name was set.
		String inden2 = inden + "    ";
		System.out.println(inden + "JOIN operation report");
		printFilter(inden2);
		if (outerOperatorID != null) {
			System.out.println(inden + "Outer operand ID : " + getOuterOperationID().concatOperatorID());
			if (outerTableName != null)
				System.out.println(inden + "Outer table name : " + getOuterTableName().concat3PartName());
			System.out.println(inden + "Outer table correlation name : " + getOuterCorrelationName());
			System.out.println(inden + "Outer leg sorted : " + isOuterLegSorted().toString());
			System.out.println(inden + "Outer leg a table access : " + isOuterABaseTable().toString());
			System.out.println(inden + "Outer leg a JOIN : " + isOuterAJoin().toString());
		}
		if (innerOperatorID != null) {
			System.out.println("\n" + inden + "Inner operand ID : " + getInnerOperationID().concatOperatorID());
			if (innerTableName != null)
				System.out.println(inden + "Inner table name : " + getInnerTableName().concat3PartName());
			System.out.println(inden + "Inner table correlation name : " + getInnerCorrelationName());
			System.out.println(inden + "Inner leg sorted : " + isInnererLegSorted().toString());
			System.out.println(inden + "Inner leg a table access : " + isInnerABaseTable().toString());
			System.out.println(inden + "Inner leg a JOIN : " + isInnerAJoin().toString());
		}
	}

	/**
	 * trace JOIN information into trace file
	 * 
	 * @return the JOIN information as text
	 */
	public String traceJoin(String inden) {
		// Builds the same report as printJoin, starting each line with CRLF; the filter indent
		// itself starts with CRLF, so the filter lines begin on new lines.
		StringBuffer buf = new StringBuffer();
		String inden2 = "\r\n" + inden + "    ";
		buf.append("\r\n" + inden + "JOIN operation report");
		buf.append("\r\n" + traceFilter(inden2));

		if (outerOperatorID != null) {
			buf.append("\r\n" + inden + "Outer operand ID : " + getOuterOperationID().concatOperatorID());
			if (outerTableName != null)
				buf.append("\r\n" + inden + "Outer table name : " + getOuterTableName().concat3PartName());
			buf.append("\r\n" + inden + "Outer table correlation name : " + getOuterCorrelationName());
			buf.append("\r\n" + inden + "Outer leg sorted : " + isOuterLegSorted().toString());
			buf.append("\r\n" + inden + "Outer leg a table access : " + isOuterABaseTable().toString());
			buf.append("\r\n" + inden + "Outer leg a JOIN : " + isOuterAJoin().toString());
		}
		// As in printJoin, the inner block appears only when an inner operator ID was set.
		if (innerOperatorID != null) {
			buf.append("\r\n" + inden + "Inner operand ID : " + getInnerOperationID().concatOperatorID());
			if (innerTableName != null)
				buf.append("\r\n" + inden + "Inner table name : " + getInnerTableName().concat3PartName());
			buf.append("\r\n" + inden + "Inner table correlation name : " + getInnerCorrelationName());
			buf.append("\r\n" + inden + "Inner leg sorted : " + isInnererLegSorted().toString());
			buf.append("\r\n" + inden + "Inner leg a table access : " + isInnerABaseTable().toString());
			buf.append("\r\n" + inden + "Inner leg a JOIN : " + isInnerAJoin().toString());
		}

		// Returns the accumulated text; nothing is printed by this method.
		return buf.toString();
	}
}
