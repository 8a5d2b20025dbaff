package com.ibm.datatools.dsoe.wia.apa;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCase;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCast;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemExpr;
import com.ibm.datatools.dsoe.parse.zos.GroupItemFunction;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCase;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCast;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemExpr;
import com.ibm.datatools.dsoe.parse.zos.OrderItemFunction;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssignIterator;
import com.ibm.datatools.dsoe.wia.common.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.ColumnSetType;
import com.ibm.datatools.dsoe.wia.db.TabRefAccessType;
import com.ibm.datatools.dsoe.wia.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIAStatementData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Keeps no per-call state: every field is set once by the constructor and all results go into
 * dataPool, so one instance can analyze several query blocks of the same statement in turn, with
 * the pool's lookups deciding what is created and what is reused.
 */
class QueryBlockAnalyzer {

	/**
	 * Session number read once from the table cache at construction and copied into every record
	 * this class builds, including table references, predicates, column references, sequences and
	 * key entries.
	 */
	private int sessionID;

	/**
	 * Shared pool that receives every record built here; its lookups by block number, table
	 * number, table, column and sequence key decide whether a record is created or an existing one
	 * is reused.
	 */
	private WIADataPool dataPool;

	/**
	 * Statement record taken from the pool at construction; every query block, table reference,
	 * predicate and GB/OB/DISTINCT record built here points to it and carries its ID.
	 */
	private WIAStatementData stmtData;

	/**
	 * Maps parsed columns to explain columns. analyzeExplainInfo checks it, together with the
	 * other two mappings, for null before it calls generateColRefsInPred, but the parse-side paths
	 * use it without a check, so they need it set.
	 */
	private ColumnMapping columnMapping;

	private PredicateMapping predMapping;

	private TableRefMapping tabRefMapping;

	/**
	 * Read from the configuration once; it only decides whether plain (non-DISTINCT) SELECT
	 * columns produce SELECT-type column references.
	 */
	private IndexGenerationPolicy indexGenerationPolicy;

	private static final String CLASS_NAME = QueryBlockAnalyzer.class
			.getName();

	/**
	 * Session ID, statement and policy are read here and never refreshed, so later changes to the
	 * context or the pool's statement are not seen by this instance.
	 */
	QueryBlockAnalyzer(RuntimeContext context, WIADataPool dataPool,
			ColumnMapping colMap, TableRefMapping tabrefMap,
			PredicateMapping predMap) {
		this.dataPool = dataPool;
		this.sessionID = context.tableCache.getCurrentSessionID();
		this.stmtData = dataPool.getStatement();
		this.columnMapping = colMap;
		this.tabRefMapping = tabrefMap;
		this.predMapping = predMap;
		this.indexGenerationPolicy = context.config
				.getIndexGenerationPolicy();
	}

	/**
	 * Fills the pool from one explain query block in two passes: first a table-reference record
	 * for each plan whose table can receive an index and whose access type is known, then
	 * predicate and column-reference records for each simple predicate. Records already in the
	 * pool are kept rather than rebuilt. Along the way the block is marked ineligible for a
	 * workfile UDF scan and for any simple join predicate that is not an equality between two
	 * resolved columns. An exception is thrown when generated data points to a table or column
	 * missing from the pool.
	 */
	void analyzeExplainInfo(QueryBlock qBlock)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "analyzeExplainInfo(QueryBlock,PredicateMapping)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to analyze predicates in query block no.")
							.append(qBlock.getNo()).toString());
		// Reuses the block record if an earlier call made one; otherwise creates and registers it
		// so the later steps and the other methods of this class find it.
		WIAQBlockData qBlockData = this.dataPool.getQueryBlock(qBlock
				.getNo());
		if (qBlockData == null) {
			qBlockData = generateQBlockData(qBlock);
			this.dataPool.addQueryBlock(qBlockData);
		}

		PlanIterator planItr = qBlock.getPlans().iterator();
		while (planItr.hasNext()) {
			Plan plan = planItr.next();
			TableRef tableRef = plan.getTableRef();

			// Only table references with a table that can receive an index and a known access type
			// get a record in this pass; other references can still get one later, on demand, when
			// generateColumnRefData needs it.
			if ((tableRef != null) && (tableRef.getTable() != null)
					&& (ExplainInfoUtilsZOS
							.canCreateIndexIn(tableRef.getTable()))
					&& (tableRef.getAccessType() != null)) {
				WIATableRefData tabrefData = this.dataPool
						.getTableRef(qBlock.getNo(),
								tableRef.getTabNo());
				// Checking the pool first keeps a table reference that was already created, here
				// or by generateColumnRefData, from being added again and from raising the table's
				// reference count a second time.
				if (tabrefData == null) {
					this.dataPool
							.addTableRef(generateTableRefData(tableRef));
				}
			}

			// Independent of the check above, so a workfile scan through a UDF marks the whole
			// block ineligible even when its table got no table-reference record.
			if ((tableRef != null) && (tableRef.getTable() != null)
					&& (tableRef.getAccessType() == AccessType.WF_SCAN_UDF)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME,
							METHOD_NAME,
							new StringBuilder("QB ineligible - workfile in QBLOCK ")
									.append(qBlockData.getQBlockNo()).toString());
				}
				qBlockData.setViewEligibleInfo("M:I");
			}
		}

		// Second pass over all predicates of the block; a simple predicate can go through both of
		// the checks below in the same iteration.
		PredicateIterator predItr = qBlock.getPredicates().iterator();

		while (predItr.hasNext()) {
			Predicate pred = predItr.next();

			// A simple predicate first tries to become an indexable or stage-1 record. When
			// generatePredAndColRefData returns false, its columns are still recorded as stage-2
			// references, but only when all three mappings are set, since generateColRefsInPred
			// needs the predicate mapping and the column lookups need the column and
			// table-reference mappings.
			if (pred.getType() == PredicateType.SIMPLE) {
				if (!generatePredAndColRefData(pred)) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"going to generate column references for non-indexable predicate no.")
												.append(pred.getNo()).append(": ")
												.append(pred.getText())
												.toString());
					if ((this.columnMapping != null)
							&& (this.tabRefMapping != null)
							&& (this.predMapping != null))
						generateColRefsInPred(pred, qBlockData);
				}
			}
			// Eligibility rule for simple join predicates: only an EQUAL whose two sides are both
			// of kind COLUMN and whose two explain columns are both resolved leaves the block
			// untouched; any other operator, any other side kind, or an unresolved column marks it
			// ineligible.
			if ((pred.getType() == PredicateType.SIMPLE)
					&& (pred.getJoin() == true)) {
				// Operator and side kinds are compared through their toString text, ignoring case,
				// not as enum constants.
				if (pred.getOperator().toString()
						.equalsIgnoreCase("EQUAL")) {
					if ((pred.getRHS().toString()
							.equalsIgnoreCase("COLUMN"))
							&& (pred.getLHS().toString()
									.equalsIgnoreCase("COLUMN"))) {
						// The continue skips only the marking below; nothing else follows in the
						// loop body.
						if ((pred.getRightColumn() != null)
								&& (pred.getLeftColumn() != null))
							continue;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"QB ineligible - LHS/RHS not column in QBLOCK ")
													.append(qBlockData
															.getQBlockNo())
													.toString());
						}
						qBlockData.setViewEligibleInfo("M:I");
					} else {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"QB ineligible - LHS/RHS not column in QBLOCK ")
													.append(qBlockData
															.getQBlockNo())
													.toString());
						}
						qBlockData.setViewEligibleInfo("M:I");
					}
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"QB ineligible - operator != in QBLOCK ")
												.append(qBlockData
														.getQBlockNo())
												.toString());
					}
					qBlockData.setViewEligibleInfo("M:I");
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Finish analyzing predicates in query block no.")
							.append(qBlock.getNo()).toString());
	}

	/**
	 * Works in four stages on one parsed subquery matched to qBlock: GROUP BY, ORDER BY, the
	 * SELECT list (with DISTINCT), and a lone aggregate in a single-item select. Each stage
	 * collects the parsed columns it uses into a list and hands it to generateColRefAndColSeq,
	 * which records column references and, when every item is a plain column of one table, a
	 * candidate key sequence on the stage's GB/OB/DISTINCT record. At the end the sequences are
	 * shared through the pool only if every stage that ran produced one; otherwise all of them are
	 * discarded.
	 */
	void analyzeParseInfo(QueryBlock qBlock, SubqueryBasic subquery)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "analyzeParseInfo(QueryBlock,SubqueryBasic,TableRefMapping,ColumnMapping)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to analyze group by, order by and select clause in query block no.")
									.append(qBlock.getNo())
									.append(" with matching subquery no.")
									.append(subquery.getQBNO()).toString());
		// Unlike analyzeExplainInfo, a block that is not in the pool yet is created here and
		// immediately marked ineligible.
		WIAQBlockData qBlockData = this.dataPool.getQueryBlock(qBlock
				.getNo());
		if (qBlockData == null) {
			qBlockData = generateQBlockData(qBlock);
			this.dataPool.addQueryBlock(qBlockData);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"QB ineligible - in analyzeParseInfo ")
										.append(qBlockData.getQBlockNo())
										.toString());
			qBlockData.setViewEligibleInfo("M:I");
		}

		// Stays true while every clause handled so far has produced a column sequence; SELECT *
		// also clears it. ORDER BY and DISTINCT pass it on so that no sequence is built for them
		// once an earlier clause failed.
		boolean isAllColSeq = true;

		WIAGBOBDistData gbData = null;
		WIAGBOBDistData obData = null;
		WIAGBOBDistData distData = null;

		// GROUP BY lists of 64 or more items are skipped completely: no GB record, no column
		// references, and gbData stays null, so the final pooling step ignores GROUP BY.
		if ((subquery.getGroupBy() != null)
				&& (subquery.getGroupBy().getGroupItems()
						.size() < 64)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("starts to analyze GROUP BY: ")
						.append(subquery.getGroupBy().getText())
						.toString());
			GroupItemIterator gbItr = subquery.getGroupBy()
					.getGroupItems().iterator();
			// Parsed columns in item order; that order becomes the key order of any sequence built
			// from them.
			LinkedList<FMColumn> colRefList = new LinkedList<FMColumn>();
			// Cleared by any item that is not a plain column, since a sequence is built only from
			// bare columns; the columns inside such an item are still collected so they get
			// references.
			boolean isColSeq = true;
			while (gbItr.hasNext()) {
				GroupItem gbItem = gbItr.next();
				// A column-style group item can carry a direct column, a select-list item, or
				// both; each form is checked, and a select-list item counts as a plain column only
				// when it is itself a ListItemColumn.
				if ((gbItem instanceof GroupItemColumn)) {
					GroupItemColumn gbCol = (GroupItemColumn) gbItem;
					if (gbCol.isColumn()) {
						FMColumn fmCol = gbCol.getColumn();
						colRefList.add(fmCol);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("get column ").append(fmCol.getText())
											.append(" from GROUP BY expression: ")
											.append(gbItem.getText())
											.toString());
					}

					if (gbCol.isListItem()) {
						ListItem gbListItem = gbCol.getListItem();
						if ((gbListItem instanceof ListItemColumn)) {
							FMColumn fmCol = ((ListItemColumn) gbListItem)
									.getColumn();
							colRefList.add(fmCol);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										new StringBuilder("get column ").append(fmCol.getText())
												.append(" from GROUP BY expression: ")
												.append(gbItem.getText())
												.toString());
						} else {
							isColSeq = false;
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"set column sequence to false");
							// The ListItem overload returns null for kinds it does not handle, in
							// which case the item adds no columns.
							FMColumns fmCols = getDistinctColumns(gbListItem);
							if (fmCols != null) {
								FMColumnIterator colItr = fmCols.iterator();
								while (colItr.hasNext()) {
									colRefList.add(colItr.next());
								}
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											new StringBuilder("store ").append(fmCols.size())
													.append(" column references from GROUP BY expression: ")
													.append(gbItem.getText())
													.toString());
							}
						}
					}
				} else {
					// Other group item kinds (CASE, CAST, expression, function) lose the sequence
					// but still contribute their distinct columns; kinds the GroupItem overload
					// does not handle give null and add nothing.
					isColSeq = false;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME, "set column sequence to false");
					FMColumns fmCols = getDistinctColumns(gbItem);
					if (fmCols != null) {
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext()) {
							colRefList.add(colItr.next());
						}
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("store ").append(fmCols.size())
											.append(" column references from GROUP BY expression: ")
											.append(gbItem.getText())
											.toString());
					}
				}
			}
			// The GB record is created and registered before its references, so each
			// GB_OB_DISTINCT reference can point to it and generateColRefAndColSeq can attach a
			// sequence to it. isColSeq is passed alone because isAllColSeq is still true at this
			// point.
			gbData = generateGBOBDistData(qBlock,
					ColumnSetType.GROUP_BY, null);
			this.dataPool.addGBOBDistinct(gbData);
			generateColRefAndColSeq(colRefList, null, isColSeq,
					ColumnRefType.GB_OB_DISTINCT, gbData, qBlockData);

			// A null sequence here means an item was not a plain column, a column could not be
			// mapped, the columns came from more than one table reference, or the sequence would
			// cover the whole table or 64 or more columns.
			if (gbData.getColSeqData() == null) {
				isAllColSeq = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"no column sequence is generated for group by");
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"finish analyzing group by in subquery no.")
										.append(subquery.getQBNO())
										.toString());
			}
		}

		// ORDER BY also records key directions. colOrderMap maps an item's 1-based position to
		// DESC and becomes null once any item is not a plain column; isColSeq turns false at the
		// same moment, and every put call below requires isColSeq, so none of them reaches a null
		// map.
		if (subquery.getOrderBy() != null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("starts to analyze ORDER BY: ")
						.append(subquery.getOrderBy().getText())
						.toString());

			OrderItemIterator obItr = subquery.getOrderBy().getOrderItems()
					.iterator();
			LinkedList<FMColumn> colRefList = new LinkedList<FMColumn>();
			HashMap<Integer, WIAKeyOrder> colOrderMap = new HashMap<Integer, WIAKeyOrder>();
			boolean isColSeq = true;
			// Turns false only when a non-column item actually yields columns, and then chooses
			// ORDER_BY_FUNC instead of ORDER_BY for the record type; an item whose kind yields no
			// columns leaves it true.
			boolean isSortAvoidance = true;

			// position of the current item in the ORDER BY list, used as key sequence
			int i = 1;

			while (obItr.hasNext()) {
				OrderItem obItem = obItr.next();

				if ((obItem instanceof OrderItemColumn)) {
					OrderItemColumn obCol = (OrderItemColumn) obItem;
					if (obCol.isColumn()) {
						FMColumn fmCol = obCol.getColumn();
						colRefList.add(fmCol);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("get column ").append(fmCol.getText())
											.append(" from ORDER BY expression: ")
											.append(obItem.getText())
											.toString());
						// Only DESC is stored; a position with no entry is treated as ascending in
						// generateColRefAndColSeq. Example: ORDER BY A, B DESC leaves {2: DESC}.
						if ((isColSeq == true)
								&& (obItem.isDesc() == true)) {
							colOrderMap
									.put(new Integer(i), WIAKeyOrder.DESC);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										new StringBuilder("the key column ").append(fmCol.getName())
												.append(" is descending with sequence ")
												.append(i)
												.toString());
						}
					}

					// Only the first list item returned is examined; if it is a ListItemColumn, it
					// counts as a plain column carrying this order item's own direction.
					if (obCol.isListItems()) {
						ListItem obListItem = obCol
								.getListItems().iterator().next();
						if ((obListItem instanceof ListItemColumn)) {
							FMColumn fmCol = ((ListItemColumn) obListItem)
									.getColumn();
							colRefList.add(fmCol);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										new StringBuilder("get column ").append(fmCol)
												.append(" from ORDER BY expression: ")
												.append(obItem.getText())
												.toString());
							if ((isColSeq == true)
									&& (obItem.isDesc() == true)) {
								colOrderMap.put(new Integer(i),
										WIAKeyOrder.DESC);
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											new StringBuilder("the key column ").append(fmCol.getName())
													.append(" is descending with sequence ")
													.append(i)
													.toString());
							}
						} else {
							// Any other list item kind drops the sequence and the direction map
							// for the rest of ORDER BY, while its columns are still collected.
							isColSeq = false;
							colOrderMap = null;
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"set column sequence to false");
							FMColumns fmCols = getDistinctColumns(obListItem);
							if (fmCols != null) {
								isSortAvoidance = false;
								FMColumnIterator colItr = fmCols.iterator();
								while (colItr.hasNext()) {
									colRefList.add(colItr.next());
								}
								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME,
											new StringBuilder("store ").append(fmCols.size())
											.append(" column references from ORDER BY expression: ")
											.append(obItem.getText())
											.toString());
							}
						}
					}

				} else if ((obItem instanceof OrdNum)) {
					// For an OrdNum item only the first list item it returns is examined, in the
					// same way as the column-style case above, including the DESC handling.
					ListItem obListItem = ((OrdNum) obItem)
							.getListItems().iterator().next();
					if ((obListItem instanceof ListItemColumn)) {
						FMColumn fmCol = ((ListItemColumn) obListItem)
								.getColumn();
						colRefList.add(fmCol);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("get column ").append(fmCol)
											.append(" from ORDER BY expression: ")
											.append(obItem.getText())
											.toString());
						if ((isColSeq == true)
								&& (obItem.isDesc() == true)) {
							colOrderMap.put(new Integer(i),
									WIAKeyOrder.DESC);
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										new StringBuilder("the key column ").append(fmCol.getName())
												.append(" is descending with sequence ")
												.append(i)
												.toString());
						}
					} else {
						isColSeq = false;
						colOrderMap = null;
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									"set column sequence to false");
						FMColumns fmCols = getDistinctColumns(obListItem);
						if (fmCols != null) {
							isSortAvoidance = false;
							FMColumnIterator colItr = fmCols.iterator();
							while (colItr.hasNext()) {
								colRefList.add(colItr.next());
							}
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME,
										new StringBuilder("store ").append(fmCols.size())
										.append(" column references from ORDER BY expression: ")
										.append(obItem.getText())
										.toString());
						}
					}
				} else {
					// Every remaining item kind disables both the sequence and the direction map;
					// its distinct columns, if the OrderItem overload finds any, are still
					// collected.
					isColSeq = false;
					colOrderMap = null;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME,
								"set column sequence to false");
					FMColumns fmCols = getDistinctColumns(obItem);
					if (fmCols != null) {
						isSortAvoidance = false;
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext()) {
							colRefList.add(colItr.next());
						}
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("store ").append(fmCols.size())
									.append(" column references from ORDER BY expression: ")
									.append(obItem.getText())
									.toString());
					}
				}

				// Advanced for every item, including items that add several or no columns.
				// Positions stay aligned with colRefList only while each item adds exactly one
				// column, which is also the only case in which colOrderMap is still in use.
				i++;
			}

			// The record type tells whether ORDER BY is made only of items that added no computed
			// columns (ORDER_BY) or includes at least one expression-like item that did
			// (ORDER_BY_FUNC).
			if (isSortAvoidance == true) {
				obData = generateGBOBDistData(qBlock, ColumnSetType.ORDER_BY,
						null);
			} else {
				obData = generateGBOBDistData(qBlock,
						ColumnSetType.ORDER_BY_FUNC, null);
			}
			this.dataPool.addGBOBDistinct(obData);
			// Combining with isAllColSeq means ORDER BY builds no sequence when GROUP BY was
			// present and failed to produce one.
			generateColRefAndColSeq(colRefList, colOrderMap, (isColSeq == true) && (isAllColSeq == true), ColumnRefType.GB_OB_DISTINCT, obData, qBlockData);

			if (obData.getColSeqData() == null) {
				isAllColSeq = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"no column sequence is generated for order by");
				}
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"finish analyzing order by in subquery no.")
										.append(subquery.getQBNO())
										.toString());
		}

		boolean isDistinct = subquery.getSelClause().isDistinct();

		// DISTINCT is the only select case that can build a sequence, so a plain select starts
		// with isColSeq false and never attempts one.
		boolean isColSeq = isDistinct;

		// SELECT * names no columns in the list, so the select stage then adds no references and
		// only rules out pooling of any sequence.
		boolean isAsterisk = subquery.getSelClause().isAsterisk();

		ListItemIterator selItr = subquery.getSelClause().getListItems()
				.iterator();
		LinkedList<FMColumn> colRefList = new LinkedList<FMColumn>();

		if (!isAsterisk) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME,
						METHOD_NAME,
						new StringBuilder("starts to analyze select clause: ")
						.append(subquery.getSelClause().getText())
						.toString());
			while (selItr.hasNext()) {
				ListItem selItem = selItr.next();
				if ((selItem instanceof ListItemColumn)) {
					FMColumn fmCol = ((ListItemColumn) selItem)
							.getColumn();
					colRefList.add(fmCol);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME,
								new StringBuilder("get column ").append(fmCol.getText())
										.append(" from SELECT expression: ")
										.append(selItem.getText())
										.toString());
				} else {
					isColSeq = false;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"set column sequence to false");
					FMColumns fmCols = getDistinctColumns(selItem);
					if (fmCols != null) {
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext()) {
							colRefList.add(colItr.next());
						}
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("store ").append(fmCols.size())
											.append(" column references from SELECT expression: ")
											.append(selItem.getText())
											.toString());
					}
				}
			}

			// The DISTINCT record is registered before its references like the GB and OB records,
			// and again isAllColSeq prevents a sequence when an earlier clause failed.
			if (isDistinct) {
				distData = generateGBOBDistData(qBlock,
						ColumnSetType.DISTINCT, null);
				this.dataPool.addGBOBDistinct(distData);
				generateColRefAndColSeq(colRefList, null, (isColSeq == true) && (isAllColSeq == true),
						ColumnRefType.GB_OB_DISTINCT, distData, qBlockData);
				if (distData.getColSeqData() == null) {
					isAllColSeq = false;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"no column sequence is generated for DISTINCT");
				}
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"finish analyzing select clause with distinct in subquery no.")
											.append(subquery.getQBNO())
											.toString());
			} else {
				// plain select columns are only collected when the policy goes beyond matching/screening
				if (!IndexGenerationPolicy.MATCHING.equals(this.indexGenerationPolicy)
						&& !IndexGenerationPolicy.MATCHING_SCREENING.equals(this.indexGenerationPolicy)) {
					// SELECT-type references are made with isColSeq false and no GB/OB/DISTINCT
					// record, so only references result here.
					generateColRefAndColSeq(colRefList, null, isColSeq,
							ColumnRefType.SELECT, null, qBlockData);
				}
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"finish analyzing select clause without distinct in subquery no.")
											.append(subquery.getQBNO())
											.toString());
			}
		} else {
			// colRefList stays empty for SELECT *; the branch only disables pooling for every
			// clause of this block.
			isAllColSeq = false;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"disable column references and column sequence for SELECT *");
			}
		}

		// Single-item select with no grouping whose item is a function: the select columns already
		// collected are dropped, and only a MIN or MAX over exactly one distinct column is
		// recorded as AGGREGATE_FUNCTION. Example: SELECT MAX(C1) adds C1; COUNT(C1) or MAX(C1 +
		// C2) leaves the list empty, so nothing is added.
		Function function = getAggregateFuntionForOneFetch(subquery);
		if (function != null) {
			String funName = function.getName();
			colRefList.clear();
			if (("MAX".equalsIgnoreCase(funName) || "MIN".equalsIgnoreCase(funName)) && function.getDistinctColumns().size() == 1) {
				FMColumn fmCol = function.getDistinctColumns().iterator().next();
				colRefList.add(fmCol);
			}
			generateColRefAndColSeq(colRefList, null, isColSeq, ColumnRefType.AGGREGATE_FUNCTION,
					null, qBlockData);
		}

		// When every clause that ran has a sequence, each new one is looked up in the pool by
		// table creator, table name, key column numbers and key order. A match replaces the new
		// sequence, so equal sequences from different blocks share one pooled record and ID; no
		// match registers the new one.
		if (isAllColSeq == true) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"all of the GB, OB, DISTINCT have column sequences");
			}

			if ((gbData != null) && (gbData.getColSeqData() != null)) {
				WIAColSequenceData csData = this.dataPool
						.getColumnSequence(
								gbData.getColSeqData().getTableCreator(),
								gbData.getColSeqData().getTableName(),
								gbData.getColSeqData().getKeyColumnNos(),
								gbData.getColSeqData().getKeyColumnOrder());
				if (csData == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in group by does not exist in data pool");
					}
					this.dataPool
							.addColumnSequence(gbData.getColSeqData());
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in group by already exists in data pool");
					}
					// The freshly built sequence and its keys are emptied first, because
					// clearColumnSequence works on whatever sequence the record holds; only then
					// is the pooled sequence and its ID put in its place.
					clearColumnSequence(gbData);
					gbData.setColSeqData(csData);
					gbData.setColSeqID(csData.getID());
				}
			}

			if ((obData != null) && (obData.getColSeqData() != null)) {
				WIAColSequenceData csData = this.dataPool
						.getColumnSequence(
								obData.getColSeqData().getTableCreator(),
								obData.getColSeqData().getTableName(),
								obData.getColSeqData().getKeyColumnNos(),
								obData.getColSeqData().getKeyColumnOrder());
				if (csData == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in order by does not exist in data pool");
					}
					this.dataPool
							.addColumnSequence(obData.getColSeqData());
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in order by already exists in data pool");
					}
					clearColumnSequence(obData);
					obData.setColSeqData(csData);
					obData.setColSeqID(csData.getID());
				}
			}

			if ((distData != null) && (distData.getColSeqData() != null)) {
				WIAColSequenceData csData = this.dataPool
						.getColumnSequence(
								distData.getColSeqData().getTableCreator(),
								distData.getColSeqData().getTableName(),
								distData.getColSeqData().getKeyColumnNos(),
								distData.getColSeqData().getKeyColumnOrder());
				if (csData == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in DISTINCT does not exist in data pool");
					}
					this.dataPool
							.addColumnSequence(distData.getColSeqData());
				} else {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"column sequence in DISTINCT already exists in data pool");
					}
					clearColumnSequence(distData);
					distData.setColSeqData(csData);
					distData.setColSeqID(csData.getID());
				}
			}

		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"some of the GB, OB, DISTINCT have no column sequence");
			}

			// Otherwise no sequence of this block survives, even the ones that were built
			// successfully; clearColumnSequence ignores records that are null or hold no sequence.
			clearColumnSequence(gbData);
			clearColumnSequence(obData);
			clearColumnSequence(distData);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finish analyzing group by, order by and select clause in query block no.")
									.append(qBlock.getNo())
									.append(" and matching subquery no.")
									.append(subquery.getQBNO()).toString());
		}
	}

	/**
	 * Returns the function only when the select list has exactly one item, GROUP BY is absent or
	 * empty, and that item is a ListItemFunction; any function name passes here and the caller
	 * narrows it to MIN or MAX.
	 */
	private Function getAggregateFuntionForOneFetch(SubqueryBasic subquery) {
		if (subquery.getSelClause().getListItems().size() != 1) {
			return null;
		}
		if (subquery.getGroupBy() != null && subquery.getGroupBy().getGroupItems().size() != 0)
			return null;

		ListItem selItem = subquery.getSelClause().getListItems().iterator().next();
		if (selItem instanceof ListItemFunction) {
			Function function = ((ListItemFunction) selItem).getFunction();
			return function;
		}
		return null;
	}

	/**
	 * Builds a block record without registering it; every caller adds it to the pool itself.
	 * Qualified rows: INSERT is always 1; DELETE takes the explain row estimate but raises 0 or
	 * less to 1 (0 gives 1.0, 250 gives 250.0); every other type takes the estimate unchanged.
	 */
	private WIAQBlockData generateQBlockData(QueryBlock qBlock) {
		final String METHOD_NAME = "generateQBlockData(QueryBlock)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		WIAQBlockData qBlockData = new WIAQBlockData();
		qBlockData.clear();
		qBlockData.setSessionID(this.sessionID);
		qBlockData.setQBlockNo(qBlock.getNo());
		qBlockData.setStmtData(this.stmtData);
		qBlockData.setStmtID(this.stmtData.getID());

		QBlockType type = qBlock.getType();
		qBlockData.setType(type);
		if (type == QBlockType.INSERT) {
			qBlockData.setQualifiedRows(1.0D);
		} else if (type == QBlockType.DELETE) {
			double rows = qBlock.getRows();
			if (rows <= 0.0D) {
				rows = 1.0D;
			}
			qBlockData.setQualifiedRows(rows);
		} else {
			qBlockData.setQualifiedRows(qBlock.getRows());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return qBlockData;
	}

	/**
	 * Maps MERGE, INSERT, UPDATE and DELETE to one-letter codes and every other block type to O.
	 */
	private String getTypeString(QBlockType type) {
		if (type == QBlockType.MERGE) {
			return "M";
		}

		if (type == QBlockType.INSERT) {
			return "I";
		}

		if (type == QBlockType.UPDATE) {
			return "U";
		}

		if (type == QBlockType.DELETE) {
			return "D";
		}

		return "O";
	}

	/**
	 * Builds a table-reference record, which the caller registers, and derives its access type,
	 * matching-column count and winner index from the plan's access path.
	 */
	private WIATableRefData generateTableRefData(TableRef tableRef)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateTableRefData(TableRef,boolean)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate table reference no.")
							.append(tableRef.getTabNo()).toString());

		WIATableRefData tableRefData = new WIATableRefData();
		tableRefData.clear();

		tableRefData.setID(-1);
		tableRefData.setSessionID(this.sessionID);
		tableRefData.setStmtData(this.stmtData);
		tableRefData.setStmtID(this.stmtData.getID());

		tableRefData.setQBlockNo(tableRef.getPlan().getQueryBlock()
				.getNo());
		tableRefData.setTabRefNo(tableRef.getTabNo());
		tableRefData.setCorrelationName(tableRef.getCorrelationName());

		// A reference without a table, or whose table cannot receive an index, gets no table data
		// and is recorded as a table scan with no winner index.
		if ((tableRef.getTable() == null)
				|| (!ExplainInfoUtilsZOS.canCreateIndexIn(tableRef
						.getTable()))) {
			tableRefData.setTableData(null);
			tableRefData.setTableID(-1);
			tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
			tableRefData.setNumberOfMatchCols(0);
			tableRefData.setWinnerIndexData(null);
			tableRefData.setWinnerIndexID(-1);
		} else {
			Table table = tableRef.getTable();
			WIATableData tableData = this.dataPool.getTable(
					table.getCreator(), table.getName());
			// An indexable table must already be in the pool; a missing one is treated as
			// inconsistent data and aborts the whole analysis with an exception.
			if (tableData == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Internal Error: Cannot find table ")
									.append(table.getCreator()).append(".")
									.append(table.getName()).append(" in data pool, throwing exception ...")
									.toString());
				}
				throw new WIAInconsistentDataException(null);
			}

			// Raises the table's reference count in the pool each time a record is built for it,
			// which is why both callers look the reference up in the pool before building it.
			this.dataPool.addTableRefCounts(table.getCreator(), table
					.getName());

			tableRefData.setTableData(tableData);
			tableRefData.setTableID(tableData.getID());

			// Access mapping: a table-space scan becomes TABLE_SCAN; multiple-index, sparse-index
			// and dynamic index ANDing access become MULTIPLE_INDEX_SCAN with no winner;
			// single-index scans are handled below; any other value, including a null access type,
			// ends as TABLE_SCAN.
			if (tableRef.getAccessType() == AccessType.TABLE_SPACE_SCAN) {
				tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			} else if ((tableRef.getAccessType() == AccessType.MULTIPLE_INDEX_SCAN)
					|| (tableRef.getAccessType() == AccessType.SPARSE_INDEX)
					|| (tableRef.getAccessType() == AccessType.DYNAMIC_IDX_ANDING)) {
				tableRefData.setAccessType(TabRefAccessType.MULTIPLE_INDEX_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			} else if ((tableRef.getAccessType() == AccessType.INDEX_SCAN)
					|| (tableRef.getAccessType() == AccessType.ONE_FETCH_INDEX_SCAN)
					|| (tableRef.getAccessType() == AccessType.IN_INDEX_SCAN)) {
				// With at least one matching column the access is INDEX_ONLY or
				// MATCHING_INDEX_SCAN and keeps the count, for example 2 matching columns without
				// index-only access gives MATCHING_INDEX_SCAN with 2; zero gives
				// NON_MATCHING_INDEX_SCAN.
				int matchCols = tableRef.getIndexAccess().getMatchColumns();
				if (matchCols > 0) {
					if (tableRef.getIndexAccess().getIndexOnly() == true)
						tableRefData.setAccessType(TabRefAccessType.INDEX_ONLY);
					else {
						tableRefData.setAccessType(TabRefAccessType.MATCHING_INDEX_SCAN);
					}
					tableRefData.setNumberOfMatchCols(matchCols);
				} else {
					tableRefData.setAccessType(TabRefAccessType.NON_MATCHING_INDEX_SCAN);
					tableRefData.setNumberOfMatchCols(0);
				}

				Index index = tableRef.getIndexAccess().getIndex();
				WIAIndexData indexData = this.dataPool.getIndex(
						table.getCreator(), table.getName(), index.getCreator(),
						index
								.getName());
				// If the index used is not in the pool, the reference is downgraded to a table
				// scan, overwriting the index access type set just above.
				if (indexData == null) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Not a simple index")
										.append(index.getCreator()).append(".")
										.append(index.getName()).append(" in data pool, virtual index?")
										.toString());
					}

					tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
					tableRefData.setNumberOfMatchCols(0);
					tableRefData.setWinnerIndexData(null);
					tableRefData.setWinnerIndexID(-1);
				} else {
					// A pooled index is recorded both as the winner and as the original winner, so
					// later changes to the winner still leave the plan's own choice on record.
					tableRefData.setWinnerIndexData(indexData);
					tableRefData.setWinnerIndexID(indexData.getID());

					tableRefData.setOriginalWinnerIndexData(indexData);
					tableRefData.setOriginalWinnerIndexID(indexData.getID());
				}
			} else {
				tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns a new table reference no.")
							.append(tableRefData.getTabRefNo()).append(" in query block no.").append(tableRefData.getQBlockNo())
							.toString());
		return tableRefData;
	}

	/**
	 * Maps a parsed column to its explain column and table reference, then delegates to the Column
	 * overload and returns the unregistered record. It returns null instead of throwing when a
	 * mapping fails, the column type is BLOB, CLOB, DBCLOB, DECFLOAT or XML, the table cannot
	 * receive an index, or the reference type is not one handled below; generateColRefAndColSeq
	 * takes any null as a reason to stop building a sequence.
	 */
	private WIAColumnRefData generateColumnRefData(FMColumn colRef,
			ColumnRefType colRefType, WIAGBOBDistData gbObDistData, WIAQBlockData qBlockData)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateColumnRefData(FMColumn,ColumnRefType,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate column reference for column in ParseInfo: ")
							.append(colRef.getText()).append(" with type ")
							.append(colRefType.toString()).toString());

		Column matchingCol = this.columnMapping
				.getColumnInExplainTable(colRef);
		if (matchingCol == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.logExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Internal Error: Cannot find matching column in ExplainInfo for column in ParseInfo: ")
										.append(colRef.getText()).toString());
			return null;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get matching column ")
							.append(matchingCol.getName()).append(" in ExplainInfo for column in ParseInfo: ")
							.append(colRef.getText()).toString());
		}

		ColumnType colType = matchingCol.getType();

		// None of these types gets a reference. All but DECFLOAT also mark the block ineligible,
		// and only when a block record is passed in.
		if ((colType == ColumnType.BLOB) || (colType == ColumnType.CLOB)
				|| (colType == ColumnType.DBCLOB)
				|| (colType == ColumnType.DECFLOAT)
				|| (colType == ColumnType.XML)) {
			// LOB-like columns make the query block ineligible
			if (qBlockData != null
					&& (colType == ColumnType.BLOB || colType == ColumnType.CLOB || colType == ColumnType.DBCLOB || colType == ColumnType.XML)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"QB ineligible - because of LOB like columns ")
									.append(qBlockData.getQBlockNo()).toString());
				}
				qBlockData.setViewEligibleInfo("M:I");
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns null column no.")
								.append(matchingCol.getNo())
								.append(" with not qualified type: ")
								.append(colType.toString()).toString());
			}
			return null;
		}
		TabRef fmTabRef = colRef.getTabRef();
		TableRef matchingTabRef = this.tabRefMapping
				.getTableRefInExplainTable(fmTabRef);
		if (matchingTabRef == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.logExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Internal Error: Cannot find matching table reference in ExplainInfo for table reference no.")
										.append(fmTabRef.getTNO())
										.append(" in ParseInfo: ")
										.append(fmTabRef.getText()).toString());
			return null;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get matching table reference no.")
							.append(matchingTabRef.getTabNo()).append(" in ExplainInfo for table reference no.")
							.append(fmTabRef.getTNO()).append(" in ParseInfo: ")
							.append(fmTabRef.getText()).toString());
		}

		// A column whose table reference has no table, or a table that cannot receive an index,
		// gets no reference.
		if ((matchingTabRef.getTable() == null)
				|| (!ExplainInfoUtilsZOS.canCreateIndexIn(matchingTabRef
						.getTable()))) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns null since matching table reference no.")
										.append(matchingTabRef)
										.append(" is not a base table")
										.toString());
			}
			return null;
		}

		// GB_OB_DISTINCT references keep a link to their owning record; the other handled types
		// are linked to neither a predicate nor a GB/OB/DISTINCT record. PREDICATE and
		// PREDICATE_LOCAL_IN_NONCORR_SUBQ are not handled here and fall through to null.
		if (colRefType == ColumnRefType.GB_OB_DISTINCT) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"going to generate column reference by matching column ")
										.append(matchingCol.getName())
										.append(" with type ")
										.append(colRefType.toString())
										.toString());
			}
			return generateColumnRefData(matchingCol, matchingTabRef,
					colRefType, null, gbObDistData);
		} else if ((colRefType == ColumnRefType.SELECT)
				|| (colRefType == ColumnRefType.AGGREGATE_FUNCTION)) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"going to generate column reference by matching column ")
										.append(matchingCol.getName())
										.append(" with type ")
										.append(colRefType.toString())
										.toString());
			}
			return generateColumnRefData(matchingCol, matchingTabRef,
					colRefType, null, null);
		} else if ((colRefType == ColumnRefType.UPDATE)) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"going to generate column reference by matching column ")
										.append(matchingCol.getName())
										.append(" with type ")
										.append(colRefType.toString())
										.toString());
			}
			return generateColumnRefData(matchingCol, matchingTabRef,
					colRefType, null, null);
		} else if ((colRefType == ColumnRefType.STAGE2_PREDICATE)
				|| (colRefType == ColumnRefType.STAGE1_PREDICATE)
				|| (colRefType == ColumnRefType.STAGE1_NOT_IN)) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"going to generate column reference by matching column ")
										.append(matchingCol.getName())
										.append(" with type ")
										.append(colRefType.toString())
										.toString());
			}
			return generateColumnRefData(matchingCol, matchingTabRef,
					colRefType, null, null);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns null for invalid column reference type: ")
							.append(colRefType.toString()).toString());
		}
		return null;
	}

	/**
	 * For a predicate that was not recorded as indexable or stage-1, finds the matching parsed
	 * predicate and records a STAGE2_PREDICATE reference for each distinct column of its left and
	 * right sides. Unmatched and compound parsed predicates add nothing, and a column whose
	 * reference comes back null is skipped instead of stopping the loop.
	 */
	private void generateColRefsInPred(Predicate pred, WIAQBlockData qBlockData)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateColRefsInPred(Predicate)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to generate column references for stage-2 predicate no.")
									.append(pred.getNo())
									.append(": ")
									.append(pred.getText()).toString());

		FMPredicate parsePred = this.predMapping
				.getPredInQueryModel(pred);
		if (parsePred == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.logExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Internal Error: Cannot find matching predicate in ParseInfo for predicate no.")
										.append(pred.getNo()).append(" in query block no.").append(pred.getQblock().getNo())
										.append(" in ExplainInfo: ")
										.append(pred.getText()).toString());
			return;
		}

		if ((parsePred instanceof PredicateCombined)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Do nothing for compound predicate: ")
								.append(parsePred.getText()).toString());
			return;
		}

		// The cast relies on every parsed predicate that is not a PredicateCombined being a
		// PredicateBasic.
		PredicateBasic simplePred = (PredicateBasic) parsePred;

		LHS lhs = simplePred.getLHS();
		// The LHS and RHS overloads never return null, so both loops can run without a null check.
		FMColumn[] distCols = getDistinctColumns(lhs);
		for (int i = 0; i < distCols.length; i++) {
			WIAColumnRefData colRefData = generateColumnRefData(distCols[i],
					ColumnRefType.STAGE2_PREDICATE, null, qBlockData);
			if (colRefData != null)
				this.dataPool.addColumnRef(colRefData);
		}

		RHS rhs = simplePred.getRHS();
		distCols = getDistinctColumns(rhs);
		for (int i = 0; i < distCols.length; i++) {
			WIAColumnRefData colRefData = generateColumnRefData(distCols[i],
					ColumnRefType.STAGE2_PREDICATE, null, qBlockData);
			if (colRefData != null)
				this.dataPool.addColumnRef(colRefData);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Finish generating column references for non-indexable predicate no.")
							.append(pred.getNo()).append(": ").append(pred.getText())
							.toString());
	}

	/**
	 * Returns true after recording the predicate as a join, join-range, local or stage-1 predicate
	 * together with its column references; false sends the caller down the stage-2 path. The
	 * checks run in order: the stage-2 screen, a column-to-column EQUAL join, a column-to-column
	 * RANGE join, then a one-column local predicate classified by isSargable.
	 */
	private boolean generatePredAndColRefData(Predicate pred)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generatePredAndColRefData(Predicate)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to generate predicate and column references for predicate no.")
									.append(pred.getNo()).append(" is indexable or not: ")
									.append(pred.getText()).toString());

		if (isStage2(pred)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false for stage-2 predicate no.")
										.append(pred.getNo())
										.append(" since it is not boolean term or not sargable or is not in where clause: ")
										.append(pred.getText()).toString());
			return false;
		}

		Column lhsCol = pred.getLeftColumn();
		Column rhsCol = pred.getRightColumn();

		// With no resolved explain column on either side there is no column to reference.
		if ((lhsCol == null) && (rhsCol == null)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false for not indexable predicate no.")
										.append(pred.getNo())
										.append(" since no column is found in LHS and RHS: ")
										.append(pred.getText()).toString());
			return false;
		}

		TableRef lhsTabRef = pred.getLeftTable();
		TableRef rhsTabRef = pred.getRightTable();
		// Join test: both sides are columns, EQUAL, not negated, on different table references
		// (different table number, or same number in different query blocks), both with tables,
		// and at least one of them indexable. Example: T1.A = T2.B with table numbers 1 and 2
		// qualifies; T1.A = T1.B on one reference does not and, having two columns, cannot be
		// local either, so it ends as stage-2.
		if ((lhsCol != null) && (rhsCol != null)
				&& (pred.getOperator() == PredicateOperator.EQUAL)
				&& (pred.getNegation() == false)
				&& ((lhsTabRef.getTabNo() != rhsTabRef.getTabNo()) || (lhsTabRef
						.getPlan().getQueryBlock().getNo() != rhsTabRef
						.getPlan().getQueryBlock().getNo()))
				&& (lhsTabRef.getTable() != null)
				&& (rhsTabRef.getTable() != null)
				&& ((ExplainInfoUtilsZOS.canCreateIndexIn(lhsTabRef
						.getTable())) || (ExplainInfoUtilsZOS
						.canCreateIndexIn(rhsTabRef.getTable())))) {
			WIAPredicateData predData = generatePredicateData(pred,
					WIAPredicateType.JOIN);
			this.dataPool.addPredicate(predData);

			// References for both sides are built even when only one table can receive an index;
			// the Column overload gives the other side null column data. Both are registered and
			// also attached to predData.
			WIAColumnRefData lhsColRef = generateColumnRefData(lhsCol,
					lhsTabRef, ColumnRefType.PREDICATE, predData, null);
			this.dataPool.addColumnRef(lhsColRef);
			WIAColumnRefData rhsColRef = generateColumnRefData(rhsCol,
					rhsTabRef, ColumnRefType.PREDICATE, predData, null);
			this.dataPool.addColumnRef(rhsColRef);

			predData.addColumnRefData(lhsColRef);
			predData.addColumnRefData(rhsColRef);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate predicate and column references is generated successfully for join predicate no.")
										.append(pred.getNo())
										.append(": ")
										.append(pred.getText()).toString());
			return true;
		}
		// Same test with a RANGE operator, giving JOIN_RANGE; generateColumnRefData raises none of
		// its per-column counters for this type, unlike for JOIN.
		if ((lhsCol != null) && (rhsCol != null)
				&& (pred.getOperator() == PredicateOperator.RANGE)
				&& (pred.getNegation() == false)
				&& ((lhsTabRef.getTabNo() != rhsTabRef.getTabNo()) || (lhsTabRef
						.getPlan().getQueryBlock().getNo() != rhsTabRef
						.getPlan().getQueryBlock().getNo()))
				&& (lhsTabRef.getTable() != null)
				&& (rhsTabRef.getTable() != null)
				&& ((ExplainInfoUtilsZOS.canCreateIndexIn(lhsTabRef
						.getTable())) || (ExplainInfoUtilsZOS
						.canCreateIndexIn(rhsTabRef.getTable())))) {
			WIAPredicateData predData = generatePredicateData(pred,
					WIAPredicateType.JOIN_RANGE);
			this.dataPool.addPredicate(predData);

			WIAColumnRefData lhsColRef = generateColumnRefData(lhsCol,
					lhsTabRef, ColumnRefType.PREDICATE, predData, null);
			this.dataPool.addColumnRef(lhsColRef);
			WIAColumnRefData rhsColRef = generateColumnRefData(rhsCol,
					rhsTabRef, ColumnRefType.PREDICATE, predData, null);
			this.dataPool.addColumnRef(rhsColRef);

			predData.addColumnRefData(lhsColRef);
			predData.addColumnRefData(rhsColRef);

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate predicate and column references is generated successfully for join predicate no.")
										.append(pred.getNo())
										.append(": ")
										.append(pred.getText()).toString());
			return true;
		}

		// Local predicate: exactly one side is a column; nonColSide holds the kind of the other
		// side, which drives isSargable.
		SideType nonColSide = null;
		Column colRef = null;
		TableRef tabRef = null;
		if ((lhsCol != null) && (rhsCol == null)) {
			nonColSide = pred.getRHS();
			colRef = lhsCol;
			tabRef = lhsTabRef;
		}
		if ((rhsCol != null) && (lhsCol == null)) {
			nonColSide = pred.getLHS();
			colRef = rhsCol;
			tabRef = rhsTabRef;
		}

		if ((nonColSide != null) && (colRef != null) && (tabRef != null)
				&& (tabRef.getTable() != null)
				&& (ExplainInfoUtilsZOS.canCreateIndexIn(tabRef
						.getTable()))) {
			// A null type means no local classification applies, and the method falls through to
			// return false.
			WIAPredicateType type = isSargable(pred,
					nonColSide);

			if (type != null) {
				WIAPredicateData predData = generatePredicateData(
						pred, type);
				this.dataPool.addPredicate(predData);

				// Stage-1 predicates get STAGE1_PREDICATE or STAGE1_NOT_IN references, both of
				// which raise the stage-1 counter. In these local branches the reference is
				// registered in the pool but not added to predData through addColumnRefData, which
				// only the join branches do.
				if ((type == WIAPredicateType.STAGE1)
						|| (type == WIAPredicateType.STAGE1_NOT_IN)) {
					if (type == WIAPredicateType.STAGE1) {
						this.dataPool.addColumnRef(generateColumnRefData(
								colRef, tabRef,
								ColumnRefType.STAGE1_PREDICATE, predData, null));
					} else {
						this.dataPool.addColumnRef(generateColumnRefData(
								colRef, tabRef, ColumnRefType.STAGE1_NOT_IN,
								predData, null));
					}

					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true to indicate column references are generated successfully for stage-1 but not indexable predicate no.")
												.append(pred.getNo())
												.append(": ")
												.append(pred.getText())
												.toString());
					}
					return true;
				}

				// A non-correlated IN subquery gets its own reference type; every other local type
				// uses PREDICATE, whose counter is chosen from predData's type.
				if (type == WIAPredicateType.LOCAL_IN_NONCORR_SUBQ) {
					this.dataPool.addColumnRef(generateColumnRefData(colRef,
							tabRef, ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ,
							predData, null));
				} else {
					this.dataPool.addColumnRef(generateColumnRefData(colRef,
							tabRef, ColumnRefType.PREDICATE, predData, null));
				}

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns true to indicate predicate and column references are generated successfully for indexable predicate no.")
											.append(pred.getNo())
											.append(": ")
											.append(pred.getText())
											.toString());
				}

				return true;
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns false for stage-2 predicate no.")
							.append(pred.getNo()).append(": ").append(pred.getText())
							.toString());
		}

		return false;
	}

	/**
	 * A predicate counts as stage-2 here when it is not a boolean term, is not sargable, or sits
	 * outside the WHERE and ON clauses; failing any one of the three is enough.
	 */
	private boolean isStage2(Predicate pred) {
		if (!pred.getBooleanTerm())
			return true;

		if (!pred.isSargable())
			return true;

		if ((pred.getClause() != PredicateClause.WHERE)
				&& (pred.getClause() != PredicateClause.ON)) {
			return true;
		}

		return false;
	}

	/**
	 * Classifies a one-column predicate from its operator, its negation and the kind of its
	 * non-column side, returning null (stage-2) for any combination not listed below. Negation
	 * usually turns an indexable form into STAGE1.
	 */
	private WIAPredicateType isSargable(Predicate pred, SideType nonColSide) {
		final String METHOD_NAME = "isSargable(Predicate,SideType)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder("Starts to check whether predicate no.")
									.append(pred.getNo()).append(" is sargable: ")
									.append(pred.getText()).toString());

		PredicateOperator predOp = pred.getOperator();

		// EQUAL against a value or non-column expression gives LOCAL_EQUAL, or STAGE1 when
		// negated; EQUAL against a NULL side gives LOCAL_EQUAL.
		if ((predOp == PredicateOperator.EQUAL)
				&& ((nonColSide == SideType.NONCOLEXP)
						|| (nonColSide == SideType.VALUE) || (nonColSide == SideType.NULL))) {
			if ((pred.getNegation() == true) && (nonColSide != SideType.NULL)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"stage-1 but not indexable predicate no.")
											.append(pred.getNo()).append(": ").append(pred.getText())
											.toString());
				return WIAPredicateType.STAGE1;
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("local equal predicate no.")
								.append(pred.getNo()).append(": ").append(pred.getText())
								.toString());
			}
			return WIAPredicateType.LOCAL_EQUAL;
		}
		// BETWEEN, LIKE or RANGE against a value or non-column expression gives LOCAL_RANGE.
		// Negation gives STAGE1 for BETWEEN and LIKE but leaves RANGE as LOCAL_RANGE.
		if (((predOp == PredicateOperator.BETWEEN)
				|| (predOp == PredicateOperator.LIKE) || (predOp == PredicateOperator.RANGE))
				&& ((nonColSide == SideType.VALUE) || (nonColSide == SideType.NONCOLEXP))) {
			if ((pred.getNegation() == true) && (predOp != PredicateOperator.RANGE)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"stage-1 but not indexable predicate no.")
											.append(pred.getNo())
											.append(": ")
											.append(pred.getText())
											.toString());
				}
				return WIAPredicateType.STAGE1;
			}
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("local range predicate no.")
								.append(pred.getNo()).append(": ").append(pred.getText())
								.toString());
			}
			return WIAPredicateType.LOCAL_RANGE;
		} else if ((pred.getNegation() == true)
				&& (nonColSide == SideType.NULL)
				&& ((predOp == PredicateOperator.RANGE) || (predOp == PredicateOperator.EQUAL))) {
			// negated NULL comparison (IS NOT NULL) is treated as a range
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("local range predicate no.")
								.append(pred.getNo()).append(": ").append(pred.getText())
								.toString());
			}
			return WIAPredicateType.LOCAL_RANGE;
		} else if ((predOp == PredicateOperator.IN)
				&& ((nonColSide == SideType.VALUE) || (nonColSide == SideType.NONCOLEXP)
						|| (nonColSide == SideType.SUBQUERY) || (nonColSide == SideType.NONCORSUB))) {
			// IN without negation gives LOCAL_IN_NONCORR_SUBQ for a subquery side and LOCAL_IN for
			// a value list; negated, it gives STAGE1 for a list and STAGE1_NOT_IN for a subquery.
			if (pred.getNegation() == false) {
				if ((nonColSide == SideType.SUBQUERY)
						|| (nonColSide == SideType.NONCORSUB)) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"local in non corr subq predicate no.")
												.append(pred.getNo())
												.append(": ")
												.append(pred.getText())
												.toString());
					}
					return WIAPredicateType.LOCAL_IN_NONCORR_SUBQ;
				}
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("local in predicate no.")
									.append(pred.getNo()).append(": ").append(pred.getText())
									.toString());
				}
				return WIAPredicateType.LOCAL_IN;
			}
			if ((nonColSide == SideType.VALUE)
					|| (nonColSide == SideType.NONCOLEXP)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"stage-1 but not indexable predicate no.")
											.append(pred.getNo())
											.append(": ")
											.append(pred.getText())
											.toString());
				}
				return WIAPredicateType.STAGE1;
			}
			if ((nonColSide == SideType.SUBQUERY)
					|| (nonColSide == SideType.NONCORSUB)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"stage-1 but not indexable predicate no.")
											.append(pred.getNo())
											.append(": ")
											.append(pred.getText())
											.toString());
				}
				return WIAPredicateType.STAGE1_NOT_IN;
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("stage-2 predicate no.")
							.append(pred.getNo()).append(": ").append(pred.getText())
							.toString());
		}

		return null;
	}

	/**
	 * Builds an unregistered predicate record carrying the explain predicate's block number,
	 * filter factor and text plus the type chosen by the caller.
	 */
	private WIAPredicateData generatePredicateData(Predicate predicate,
			WIAPredicateType type) {
		final String METHOD_NAME = "generatePredicateData(Predicate, WIAPredicateType)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder("Starts to generate predicate data for predicate no.")
									.append(predicate.getNo()).append(": ")
									.append(predicate.getText()).toString());

		WIAPredicateData predData = new WIAPredicateData();
		predData.clear();

		predData.setID(-1);
		predData.setSessionID(this.sessionID);
		predData.setQBlockNo(predicate.getQblock().getNo());
		predData.setStmtData(this.stmtData);
		predData.setStmtID(this.stmtData.getID());

		predData.setType(type);
		predData.setFilterFactor(predicate.getFilterFactor());

		predData.setText(predicate.getText());

		WIATraceLogger
				.traceExit(
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder(
								"predicate data is generated for query block no.")
								.append(predData.getQBlockNo())
								.append(" of statement ID ")
								.append(predData.getStmtID()).toString());

		return predData;
	}

	/**
	 * Builds an unregistered column-reference record for an explain column. If its table reference
	 * has no record yet, that record, and the query block record if missing, are created and
	 * registered now, so references can be made before or without analyzeExplainInfo's first pass.
	 * For an indexable table it also adds one to exactly one usage counter chosen by type, and
	 * throws if the column is not in the pool.
	 */
	private WIAColumnRefData generateColumnRefData(Column colRef,
			TableRef tableRef, ColumnRefType type, WIAPredicateData predData,
			WIAGBOBDistData gbObDistData)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateColumnRefData(Column,TableRef,ColumnRefType,WIAPredicateData,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate column reference ")
							.append(colRef.getName()).append(" of table reference no.")
							.append(tableRef.getTabNo()).toString());
		}

		WIAColumnRefData colRefData = new WIAColumnRefData();

		WIATableRefData tabRefData = this.dataPool.getTableRef(tableRef
				.getPlan().getQueryBlock().getNo(), tableRef.getTabNo());
		if (tabRefData == null) {
			WIAQBlockData qbData = this.dataPool.getQueryBlock(tableRef
					.getPlan().getQueryBlock().getNo());
			if (qbData == null) {
				qbData = generateQBlockData(tableRef.getPlan()
						.getQueryBlock());
				this.dataPool.addQueryBlock(qbData);
			}
			tabRefData = generateTableRefData(tableRef);
			this.dataPool.addTableRef(tabRefData);
		}

		colRefData.clear();

		colRefData.setID(-1);
		colRefData.setSessionID(this.sessionID);
		colRefData.setTableRefData(tabRefData);
		colRefData.setTableRefID(tabRefData.getID());

		// A table that cannot receive an index gets no column data and no counter update; the
		// reference still records its table reference and type.
		if ((tableRef.getTable() == null)
				|| (!ExplainInfoUtilsZOS.canCreateIndexIn(tableRef
						.getTable()))) {
			colRefData.setColumnData(null);
			colRefData.setColumnID(-1);
		} else {
			WIAColumnData columnData = this.dataPool.getColumn(colRef.getTable().getCreator(),
					colRef.getTable().getName(),
					colRef.getName());

			if (columnData == null) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Internal Error: Cannot find column ")
											.append(colRef.getName())
											.append(" in table ")
											.append(colRef.getTable().getCreator()).toString());
				}
				throw new WIAInconsistentDataException(null);
			}

			// counters: local equal, local range, local in, join, GB/OB/DISTINCT, select, stage-1, stage-2
			int[] colRefCounts = new int[8];
			for (int i = 0; i < colRefCounts.length; i++) {
				colRefCounts[i] = 0;
			}
			// Predicate-typed references read predData's type, so predData must be set for them.
			// Example: a LOCAL_RANGE predicate sets counter 1, a GB_OB_DISTINCT reference counter
			// 4, while a JOIN_RANGE predicate leaves all eight at zero.
			if ((type == ColumnRefType.PREDICATE)
					|| (type == ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ)) {
				if (predData.getType() == WIAPredicateType.LOCAL_EQUAL)
					colRefCounts[0] = 1;
				else if (predData.getType() == WIAPredicateType.LOCAL_RANGE)
					colRefCounts[1] = 1;
				else if (predData.getType() == WIAPredicateType.LOCAL_IN)
					colRefCounts[2] = 1;
				else if (predData.getType() == WIAPredicateType.JOIN)
					colRefCounts[3] = 1;
			} else {
				if (type == ColumnRefType.GB_OB_DISTINCT) {
					colRefCounts[4] = 1;
				} else if (type == ColumnRefType.SELECT) {
					colRefCounts[5] = 1;
				} else if ((type == ColumnRefType.STAGE1_PREDICATE)
						|| (type == ColumnRefType.STAGE1_NOT_IN)) {
					colRefCounts[6] = 1;
				} else if (type == ColumnRefType.STAGE2_PREDICATE) {
					colRefCounts[7] = 1;
				}
			}

			this.dataPool.addColumnRefCounts(tableRef.getTable()
					.getCreator(),
					tableRef.getTable().getName(),
					columnData.getName(), colRefCounts);

			colRefData.setColumnData(columnData);
			colRefData.setColumnID(columnData.getID());
		}

		// Only object links are set here; the predicate and GB/OB/DISTINCT IDs are written as -1
		// whether or not those records exist.
		colRefData.setPredicateData(predData);
		colRefData.setPredicateID(-1);

		colRefData.setGbOBDistData(gbObDistData);
		colRefData.setGbOBDistID(-1);

		colRefData.setType(type);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"column reference data is generated");
		}
		return colRefData;
	}

	/**
	 * Registers a reference for each parsed column that can be mapped, then, when isCSCandidate is
	 * true, tries to turn the list into one key sequence. All columns must map to one table
	 * reference, repeated names are dropped, and the result must have fewer columns than the table
	 * and fewer than 64. The sequence is attached to gbObDistData but not registered;
	 * analyzeParseInfo later pools or clears it, so gbObDistData must be set whenever a sequence
	 * can result.
	 */
	private void generateColRefAndColSeq(LinkedList<FMColumn> fmColList,
			HashMap<Integer, WIAKeyOrder> colOrderMap, boolean isCSCandidate,
			ColumnRefType colRefType, WIAGBOBDistData gbObDistData, WIAQBlockData qBlockData)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateColRefAndColSeq(LinkedList,HashMap,boolean,ColumnRefType,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate column references with type ")
							.append(colRefType.toString()).append(" and column sequence").toString());
		}

		ListIterator<FMColumn> listItr = fmColList.listIterator();
		TableRef uniqueTabRef = null;
		// Working flag turned off by a column without a reference or by a second table reference;
		// isCSCandidate keeps the caller's original request.
		boolean isColSeq = isCSCandidate;

		LinkedList<Column> csColList = new LinkedList<Column>();
		// orders of the columns in csColList, keyed by their 1-based position there
		HashMap<Integer, WIAKeyOrder> csOrderMap = new HashMap<Integer, WIAKeyOrder>();
		// names of the columns already in the sequence, each followed by '%'
		String csColNameList = "";

		while (listItr.hasNext()) {
			FMColumn fmCol = listItr.next();

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get column reference: ")
								.append(fmCol.getText()).toString());
			}

			// A reference is attempted for every column, including repeats and columns after the
			// sequence was abandoned, so giving up the sequence never drops references.
			WIAColumnRefData colRefData = generateColumnRefData(
					fmCol, colRefType, gbObDistData, qBlockData);
			if (colRefData != null)
				this.dataPool.addColumnRef(colRefData);
			else {
				isColSeq = false;
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"disable column sequence since column reference cannot be generated for column in ParseInfo: ")
											.append(fmCol.getText()).toString());
				}
			}

			if ((isColSeq) && (isCSCandidate)) {
				// Both mappings succeed here: a failed one makes generateColumnRefData return
				// null, which has already cleared isColSeq for this column and all later ones.
				Column matchingCol = this.columnMapping
						.getColumnInExplainTable(fmCol);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"get matching column ")
											.append(matchingCol.getName())
											.append(" in ExplainInfo for column in ParseInfo: ")
											.append(fmCol.getText()).toString());
				}
				TabRef fmTabRef = fmCol.getTabRef();
				TableRef matchingTabRef = this.tabRefMapping
						.getTableRefInExplainTable(fmTabRef);
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"get matching table reference no.")
											.append(matchingTabRef.getTabNo())
											.append(" in ExplainInfo for table reference no.")
											.append(fmTabRef.getTNO())
											.append(" in ParseInfo: ")
											.append(fmTabRef.getText()).toString());
				}

				// The first usable column fixes the table reference that every later key column
				// must share.
				if (uniqueTabRef == null) {
					uniqueTabRef = matchingTabRef;
					csColList.add(matchingCol);
					if (colOrderMap != null)
						csOrderMap.put(new Integer(csColList.size()), colOrderMap.get(new Integer(listItr.nextIndex())));
					csColNameList = csColNameList + matchingCol.getName() + "%";
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"find a new table refernce no.")
												.append(matchingTabRef
														.getTabNo()).toString());
					}
				} else {
					if ((uniqueTabRef.getTabNo() == matchingTabRef
							.getTabNo())
							&& (uniqueTabRef.getPlan().getQueryBlock().getNo() == matchingTabRef
									.getPlan().getQueryBlock().getNo())) {
						// csColNameList holds each name followed by '%'; prefixing '%' to both the
						// list and the probe matches whole names only. Example: "AB%C%" becomes
						// "%AB%C%", which contains "%C%" but not "%B%", so only C counts as a
						// repeat and is skipped.
						if (("%" + csColNameList).indexOf("%" + matchingCol
								.getName() + "%") != -1)
							continue;
						csColList.add(matchingCol);
						if (colOrderMap != null)
							csOrderMap.put(new Integer(csColList.size()), colOrderMap.get(new Integer(listItr.nextIndex())));
						csColNameList = csColNameList + matchingCol.getName() + "%";
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"a new column is added to column sequence: ")
													.append(matchingCol.getName()).toString());
						}
					} else {
						// A column from another table reference ends the sequence for good; with
						// isColSeq false no later column is examined for it, though references are
						// still made.
						isColSeq = false;
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"stop building column sequence because of a different table reference no.")
													.append(matchingTabRef.getTabNo()).toString());
						}
					}
				}
			}
		}

		if ((isColSeq) && (uniqueTabRef != null)) {
			Table csTable = uniqueTabRef.getTable();
			// A sequence covering every column of the table, or 64 or more columns, is not
			// generated. Example: three distinct columns of a five-column table pass; all five do
			// not.
			if ((csColList.size() == csTable.getColCount())
					|| (csColList.size() >= 64)) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("disable column sequence which contains all ")
											.append(csColList.size())
											.append(" columns in table ")
											.append(csTable.getCreator())
											.append(".")
											.append(csTable.getName()).toString());
				}
			} else {
				ListIterator<Column> keyColItr = csColList.listIterator();
				String keyColNos = "";
				String keyColOrder = "";
				int sequence = 1;
				while (keyColItr.hasNext()) {
					Column csKeyCol = keyColItr.next();
					// Key column numbers are concatenated in key order, each formatted by
					// MathUtil.toHexStringWithLeadingZeros; together with table creator, name and
					// keyColOrder this string is what analyzeParseInfo uses to find an equal
					// sequence in the pool.
					keyColNos = keyColNos
							+ MathUtil.toHexStringWithLeadingZeros(csKeyCol.getNo());

					// Order is looked up by 1-based position in the key list, so skipped duplicates
					// do not shift it. A position missing from the map, or any position when the
					// map is null, is ascending.
					WIAKeyOrder order = WIAKeyOrder.ASC;
					if (colOrderMap != null) {
						order = csOrderMap
								.get(new Integer(sequence));
						order = order != null ? order : WIAKeyOrder.ASC;
					}

					keyColOrder = keyColOrder + order.toShortString();
					sequence++;
				}

				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("key columns No. is: ")
									.append(keyColNos).append(" and key columns order is: ")
									.append(keyColOrder).toString());
				}

				// The sequence record is built before its key entries so that each entry can refer
				// to it.
				WIAColSequenceData colSeqData = generateColumnSequenceData(
						csTable, keyColNos, keyColOrder);

				sequence = 1;
				keyColItr = csColList.listIterator();
				while (keyColItr.hasNext()) {
					Column csKeyCol = keyColItr.next();
					// Key entries need the pool's column records; a missing one aborts with an
					// exception and leaves the partly built sequence unattached.
					WIAColumnData columnData = this.dataPool.getColumn(csTable.getCreator(),
							csTable.getName(),
							csKeyCol.getName());
					if (columnData == null) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"Internal Error: Cannot find column ")
													.append(csKeyCol.getName())
													.append(" of table ")
													.append(csTable.getCreator())
													.append(".")
													.append(csTable.getName())
													.append(" from data pool, throwing exception ...")
													.toString());
						}
						throw new WIAInconsistentDataException(null);
					}

					WIAKeyOrder order = WIAKeyOrder.ASC;
					if (colOrderMap != null) {
						order = csOrderMap
								.get(new Integer(sequence));
						order = order != null ? order : WIAKeyOrder.ASC;
					}

					colSeqData.addKeyData(generateColSeqKeyData(
							colSeqData, columnData,
							sequence, order));

					sequence++;
				}
				// Attaching the sequence here is what analyzeParseInfo later reads through
				// getColSeqData to decide whether the clause produced one.
				gbObDistData.setColSeqData(colSeqData);
				gbObDistData.setColSeqID(colSeqData.getID());
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating column references and column sequence");
		}
	}

	/**
	 * Builds an unregistered GB, ORDER BY or DISTINCT record; every caller here passes a null
	 * sequence, which generateColRefAndColSeq may fill in later.
	 */
	private WIAGBOBDistData generateGBOBDistData(QueryBlock qBlock,
			ColumnSetType type, WIAColSequenceData colSeqData) {
		final String METHOD_NAME = "generateGBOBDistData(QueryBlock,ColumnSetType,WIAColSequenceData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate group by, order by, distinct in query block no.")
							.append(qBlock.getNo()).append(" with type ")
							.append(type.toString()).toString());

		WIAGBOBDistData gbObDistData = new WIAGBOBDistData();

		gbObDistData.clear();

		gbObDistData.setID(-1);
		gbObDistData.setSessionID(this.sessionID);
		gbObDistData.setStmtData(this.stmtData);
		gbObDistData.setStmtID(this.stmtData.getID());

		gbObDistData.setQBlockNo(qBlock.getNo());
		gbObDistData.setType(type);

		gbObDistData.setColSeqData(colSeqData);
		if (colSeqData != null)
			gbObDistData.setColSeqID(colSeqData.getID());
		else
			gbObDistData.setColSeqID(-1);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return gbObDistData;
	}

	/**
	 * Builds an unregistered sequence with weight 0 and no key entries; the caller adds the
	 * entries afterwards.
	 */
	private WIAColSequenceData generateColumnSequenceData(Table colSeqTable,
			String keyColNos, String keyColOrder) {
		final String METHOD_NAME = "generateColumnSequenceData(Table,String,String)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to generate column sequence on table ")
							.append(colSeqTable.getCreator()).append(".")
							.append(colSeqTable.getName()).toString());

		WIAColSequenceData colSeqData = new WIAColSequenceData();
		colSeqData.clear();

		colSeqData.setID(-1);
		colSeqData.setSessionID(this.sessionID);
		colSeqData.setTableCreator(colSeqTable.getCreator());
		colSeqData.setTableName(colSeqTable.getName());

		colSeqData.setKeyColumnNos(keyColNos);
		colSeqData.setKeyColumnOrder(keyColOrder);

		colSeqData.setWeight(0.0D);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finish generating a column sequence on table ")
									.append(colSeqData.getTableCreator())
									.append(".")
									.append(colSeqData.getTableName())
									.append(" with key column numbers ")
									.append(colSeqData.getKeyColumnNos())
									.append(" and order ")
									.append(colSeqData.getKeyColumnOrder())
									.toString());
		}

		return colSeqData;
	}

	/**
	 * One key entry linking a sequence to a pooled column at a 1-based position with its order.
	 */
	private WIAColSeqKeyData generateColSeqKeyData(WIAColSequenceData colSeqData,
			WIAColumnData columnData, int sequence, WIAKeyOrder order) {
		final String METHOD_NAME = "";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		}

		WIAColSeqKeyData colSeqKeyData = new WIAColSeqKeyData();
		colSeqKeyData.clear();

		colSeqKeyData.setSessionID(this.sessionID);

		colSeqKeyData.setColSeqData(colSeqData);
		colSeqKeyData.setColSeqID(colSeqData.getID());

		colSeqKeyData.setColumnData(columnData);
		colSeqKeyData.setColumnID(columnData.getID());

		colSeqKeyData.setSequence(sequence);
		colSeqKeyData.setOrder(order);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}

		return colSeqKeyData;
	}

	/**
	 * Returns the distinct columns of a CASE, CAST, expression or function order item, and null
	 * for every other kind, column items included; callers must check for null.
	 */
	private FMColumns getDistinctColumns(OrderItem obItem) {
		final String METHOD_NAME = "getDistinctColumns(OrderItem)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Starts to get distinct columns in order by item: ")
									.append(obItem.getText()).toString());
		}
		FMColumns distCols = null;
		if (obItem instanceof OrderItemCase) {
			distCols = ((OrderItemCase) obItem).getCase()
					.getDistinctColumns();
		} else if (obItem instanceof OrderItemCast) {
			distCols = ((OrderItemCast) obItem).getCast()
					.getDistinctColumns();
		} else if (obItem instanceof OrderItemExpr) {
			distCols = ((OrderItemExpr) obItem).getExpression()
					.getDistinctColumns();
		} else if (obItem instanceof OrderItemFunction) {
			distCols = ((OrderItemFunction) obItem).getFunction()
					.getDistinctColumns();
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns no distinct column in order by item ")
										.append(obItem.getText()).toString());
			}
			return null;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ").append(distCols.size())
							.append(" distinct columns in order by item ")
							.append(obItem.getText()).toString());
		}
		return distCols;
	}

	/**
	 * Same as the OrderItem overload for select-list items: CASE, CAST, expression and function
	 * items give their distinct columns, any other kind gives null.
	 */
	private FMColumns getDistinctColumns(ListItem selItem) {
		final String METHOD_NAME = "getDistinctColumns(ListItem)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to get distinct columns in list item ").append(selItem.getText()).toString());
		}
		FMColumns distCols = null;
		if (selItem instanceof ListItemCase)
			distCols = ((ListItemCase) selItem).getCase().getDistinctColumns();
		else if (selItem instanceof ListItemCast)
			distCols = ((ListItemCast) selItem).getCast().getDistinctColumns();
		else if (selItem instanceof ListItemExpr)
			distCols = ((ListItemExpr) selItem).getExpression().getDistinctColumns();
		else if (selItem instanceof ListItemFunction)
			distCols = ((ListItemFunction) selItem).getFunction().getDistinctColumns();
		else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns no distinct column in list item ").append(selItem.getText()).toString());
			}
			return null;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(distCols.size()).append(" distinct columns in list item ").append(selItem.getText()).toString());
		}
		return distCols;
	}

	/**
	 * Same as the OrderItem overload for group items: CASE, CAST, expression and function items
	 * give their distinct columns, any other kind gives null.
	 */
	private FMColumns getDistinctColumns(GroupItem gbItem) {
		final String METHOD_NAME = "getDistinctColumns(GroupItem)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get distinct columns in group by item ")
							.append(gbItem.getText()).toString());
		}
		FMColumns distCols = null;
		if (gbItem instanceof GroupItemCase) {
			distCols = ((GroupItemCase) gbItem).getCase()
					.getDistinctColumns();
		} else if (gbItem instanceof GroupItemCast) {
			distCols = ((GroupItemCast) gbItem).getCast()
					.getDistinctColumns();
		} else if (gbItem instanceof GroupItemExpr) {
			distCols = ((GroupItemExpr) gbItem).getExpression()
					.getDistinctColumns();
		} else if (gbItem instanceof GroupItemFunction) {
			distCols = ((GroupItemFunction) gbItem).getFunction()
					.getDistinctColumns();
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns no distinct column in group by item ")
										.append(gbItem.getText()).toString());
			}
			return null;
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(distCols.size())
							.append(" distinct columns in group by item ")
							.append(gbItem.getText()).toString());
		}
		return distCols;
	}

	/**
	 * Detaches the sequence from the record, then empties every key entry and the sequence object
	 * itself in place. Does nothing when the record or its sequence is null, so callers can pass
	 * records of clauses that never ran; because it empties the object, it must run before a
	 * pooled sequence is put on the record, never after.
	 */
	private void clearColumnSequence(WIAGBOBDistData gbObDistData) {
		final String METHOD_NAME = "clearColumnSequence(WIAGBOBDistData)";
		if ((gbObDistData == null) || (gbObDistData.getColSeqData() == null)) {
			return;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder("starts to clear column sequence with type ")
									.append(gbObDistData.getType().toString())
									.toString());
		}

		WIAColSequenceData csData = gbObDistData.getColSeqData();
		gbObDistData.setColSeqData(null);
		gbObDistData.setColSeqID(-1);

		WIAColSeqKeyData[] csKeyDatas = csData.getKeyDatas();
		for (int i = 0; i < csKeyDatas.length; i++) {
			csKeyDatas[i].clear();
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"column sequence keys cleared");
		}

		csData.clear();
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"column sequence cleared");
		}
		return;
	}

	/**
	 * Never returns null: a null side or an unrecognized kind gives an empty array, a bare column
	 * a one-element array, and CAST, expression, function or CASE their distinct columns in
	 * iteration order.
	 */
	private FMColumn[] getDistinctColumns(LHS lhs) {
		final String METHOD_NAME = "getDistinctColumns(LHS)";
		if (lhs == null) {
			return new FMColumn[0];
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get distinct columns in LHS: ")
							.append(lhs.getText()).toString());
		}
		FMColumns distCols = null;

		if (lhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = lhs.getColumn();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns 1 column in LHS: ")
								.append(lhs.getText()).toString());
			}
			return arrDistCol;
		}
		if (lhs.isCast()) {
			distCols = lhs.getCast().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in cast: ")
								.append(lhs.getText()).toString());
		} else {
			if (lhs.isExpression()) {
				distCols = lhs.getExpression().getDistinctColumns();
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get distinct columns in expression: ")
									.append(lhs.getText()).toString());
				}
			} else if (lhs.isFunction()) {
				distCols = lhs.getFunction().getDistinctColumns();
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get distinct columns in function: ")
									.append(lhs.getText()).toString());
				}
			} else if (lhs.isCase()) {
				distCols = lhs.getCase().getDistinctColumns();
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get distinct columns in case: ")
									.append(lhs.getText()).toString());
				}
			}
		}

		if (distCols != null) {
			FMColumnIterator colItr = distCols.iterator();

			FMColumn[] arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++) {
				arrDistCol[i] = colItr.next();
			}

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(arrDistCol.length)
								.append(" distinct columns in LHS: ")
								.append(lhs.getText()).toString());
			}
			return arrDistCol;
		} else if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get no distinct columns in LHS: ")
							.append(lhs.getText()).toString());
		}

		FMColumn[] arrDistCol = new FMColumn[0];
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(arrDistCol.length)
							.append(" distinct columns in LHS: ")
							.append(lhs.getText()).toString());
		}
		return arrDistCol;
	}

	/**
	 * Works like the LHS overload, with three more kinds: BETWEEN and LIKE combine the columns of
	 * their two operands, and an IN list gathers columns from every item. Never returns null.
	 */
	private FMColumn[] getDistinctColumns(RHS rhs) {
		final String METHOD_NAME = "getDistinctColumns(RHS)";
		if (rhs == null) {
			return new FMColumn[0];
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get distinct columns in RHS: ")
							.append(rhs.getText()).toString());
		}
		FMColumns distCols = null;

		// columns of the two operands of a BETWEEN or LIKE expression
		FMColumn[] lhsCols = null;
		FMColumn[] rhsCols = null;

		if (rhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = rhs.getColumn();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns 1 column in RHS: ")
								.append(rhs.getText()).toString());
			}
			return arrDistCol;
		}
		if (rhs.isCast()) {
			distCols = rhs.getCast().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in cast: ")
								.append(rhs.getText()).toString());
		} else if (rhs.isExpression()) {
			distCols = rhs.getExpression().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in expression: ")
								.append(rhs.getText()).toString());
			}
		} else if (rhs.isFunction()) {
			distCols = rhs.getFunction().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in function: ")
								.append(rhs.getText()).toString());
			}
		} else if (rhs.isCase()) {
			distCols = rhs.getCase().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get distinct columns in case: ")
								.append(rhs.getText()).toString());
			}
		} else if (rhs.isBetweenExpr()) {
			// The recursive calls never return null, so the concatenation step below always runs
			// for BETWEEN and LIKE. Example: operands giving [C1] and [C2, C3] produce [C1, C2,
			// C3].
			lhsCols = getDistinctColumns(rhs.getBetweenExpr()
					.getLHS());
			rhsCols = getDistinctColumns(rhs.getBetweenExpr()
					.getRHS());
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"get distinct columns in BETWEEN expression: ")
								.append(rhs.getText()).toString());
			}
		} else if (rhs.isLikeExpr()) {
			// For LIKE the two operands are the pattern and the escape; either may contribute no
			// columns.
			lhsCols = getDistinctColumns(rhs.getLikeExpr().getLike());
			rhsCols = getDistinctColumns(rhs.getLikeExpr()
					.getEscape());
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder(
								"get distinct columns in BETWEEN expression: ")
								.append(rhs.getText()).toString());
			}
		} else if (rhs.isInItems()) {
			// Columns are appended item by item with no removal of repeats across items, so the
			// same column can appear more than once in the result.
			LinkedList<FMColumn> distColList = new LinkedList<FMColumn>();
			InItemIterator itr = rhs.getInItems().iterator();
			while (itr.hasNext()) {
				// Reset for each item; without it a column item following a CAST, expression or
				// function item would add that item's columns a second time.
				distCols = null;
				InItem inItem = itr.next();

				if ((inItem instanceof InItemColumn)) {
					FMColumn distCol = ((InItemColumn) inItem).getColumn();
					distColList.add(distCol);
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"get column in IN item column: ")
												.append(inItem.getText())
												.toString());
					}
				} else if ((inItem instanceof InItemCast)) {
					InItemCast inCast = (InItemCast) inItem;
					distCols = inCast.getCast()
							.getDistinctColumns();
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"get distinct columns in IN item cast: ")
												.append(inItem.getText())
												.toString());
					}
				} else if ((inItem instanceof InItemExpr)) {
					InItemExpr inExpr = (InItemExpr) inItem;
					distCols = inExpr.getExpression()
							.getDistinctColumns();
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"get distinct columns in IN item expression: ")
												.append(inItem.getText())
												.toString());
					}
				} else if ((inItem instanceof InItemFunction)) {
					InItemFunction inFunc = (InItemFunction) inItem;
					distCols = inFunc.getFunction()
							.getDistinctColumns();
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"get distinct columns in IN item function: ")
												.append(inItem.getText())
												.toString());
					}
				}

				if (distCols != null) {
					FMColumnIterator colItr = distCols.iterator();
					while (colItr.hasNext()) {
						FMColumn distCol = colItr.next();
						distColList.add(distCol);
					}
				}
			}
			FMColumn[] arrDistCol = new FMColumn[distColList.size()];
			arrDistCol = distColList.toArray(arrDistCol);

			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ").append(arrDistCol.length)
								.append(" distinct columns in IN-list: ")
								.append(rhs.getText()).toString());
			}

			return arrDistCol;
		}

		// Non-IN result: a single expression-like side, the joined BETWEEN or LIKE operands, or an
		// empty array when the side kind matched none of the branches.
		FMColumn[] arrDistCol;
		if (distCols != null) {
			FMColumnIterator colItr = distCols.iterator();

			arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++) {
				arrDistCol[i] = colItr.next();
			}
		} else if ((lhsCols != null) && (rhsCols != null)) {
			arrDistCol = new FMColumn[lhsCols.length + rhsCols.length];
			for (int i = 0; i < arrDistCol.length; i++) {
				if (i < lhsCols.length)
					arrDistCol[i] = lhsCols[i];
				else {
					arrDistCol[i] = rhsCols[(i - lhsCols.length)];
				}
			}
		} else {
			arrDistCol = new FMColumn[0];
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(arrDistCol.length)
							.append(" distinct columns in RHS: ")
							.append(rhs.getText()).toString());
		}
		return arrDistCol;
	}

	/**
	 * For an UPDATE, records an UPDATE reference for every column that appears in the SET
	 * assignments, in order and with repeats, and never builds a column sequence. As in the other
	 * analyzeParseInfo, a block not yet in the pool is created here and marked ineligible.
	 */
	void analyzeParseInfo(QueryBlock qBlock, Update subquery) throws WIAInconsistentDataException {
		final String METHOD_NAME = "analyzeParseInfo(QueryBlock,Update)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to analyze group by, order by and select clause in query block no.")
							.append(qBlock.getNo()).append(" with matching subquery no.").append(subquery.getQBNO()).toString());

		WIAQBlockData qBlockData = this.dataPool.getQueryBlock(qBlock.getNo());
		if (qBlockData == null) {
			qBlockData = generateQBlockData(qBlock);
			this.dataPool.addQueryBlock(qBlockData);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("QB ineligible - in analyzeParseInfo ")
						.append(qBlockData.getQBlockNo()).toString());
			qBlockData.setViewEligibleInfo("M:I");
		}

		UpdateAssignIterator uait = subquery.getAssignClause().getUpdateAssigns().iterator();
		LinkedList<FMColumn> colRefList = new LinkedList<FMColumn>();
		while (uait.hasNext()) {
			FMColumns fmCols = uait.next().getColumns();
			FMColumnIterator colit = fmCols.iterator();
			while (colit.hasNext()) {
				FMColumn fmCol = colit.next();
				colRefList.add(fmCol);
			}
		}
		// isCSCandidate is false and no GB/OB/DISTINCT record is passed, so only references
		// result; columns that cannot be mapped, or whose tables cannot receive an index, are
		// skipped.
		generateColRefAndColSeq(colRefList, null, false, ColumnRefType.UPDATE, null, qBlockData);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finish analyzing group by, order by and select clause in query block no.")
					.append(qBlock.getNo()).append(" and matching subquery no.").append(subquery.getQBNO()).toString());
	}

}
