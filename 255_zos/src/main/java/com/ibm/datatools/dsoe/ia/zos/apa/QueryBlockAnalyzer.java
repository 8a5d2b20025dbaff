package com.ibm.datatools.dsoe.ia.zos.apa;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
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
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnOrder;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnRefType;
import com.ibm.datatools.dsoe.ia.zos.db.ColumnSetType;
import com.ibm.datatools.dsoe.ia.zos.db.TabRefAccessType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAPredicateType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAQBlockData;
import com.ibm.datatools.dsoe.ia.zos.db.WIAStatementData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefData;
import com.ibm.datatools.dsoe.ia.zos.exception.IAParseInfoMissingException;
import com.ibm.datatools.dsoe.ia.zos.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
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
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The statement data is fixed at construction, so an instance only produces records for that one
 * statement; the per-block methods write straight into the shared pool and keep nothing between
 * calls.
 */
class QueryBlockAnalyzer {

	/**
	 * Session ID read from the configuration once at construction and set on every record this
	 * class creates.
	 */
	private int sessionID;

	/**
	 * Shared store of analysis records, searched before each add so existing query block, table
	 * reference and column sequence records are reused; it also accumulates table and column
	 * reference counts.
	 */
	private WIADataPool dataPool;

	/**
	 * Statement taken from the pool at construction; its ID is set on query block, table
	 * reference, predicate and GROUP BY/ORDER BY/DISTINCT records.
	 */
	private WIAStatementData stmtData;

	/**
	 * Maps parse-tree table references to explain table references; may be null, in which case
	 * analyzeExplainInfo skips stage-2 column references, while the parse-side methods need it
	 * set.
	 */
	private TableRefMapping tabRefMapping;

	/**
	 * Maps parse-tree columns to explain columns; analyzeParseInfo uses it through
	 * generateColumnRefData and generateColRefAndColSeq without a null check, so it must be set
	 * before that method is called.
	 */
	private ColumnMapping columnMapping;

	/**
	 * Maps explain predicates to parse-tree predicates; only generateColRefsInPred uses it, and
	 * only when all three mappings are non-null.
	 */
	private PredicateMapping predMapping;

	private static final String CLASS_NAME = QueryBlockAnalyzer.class.getName();

	//throws NullPointerException if dataPool or config is null or the data pool has no statement
	QueryBlockAnalyzer(WIAConfiguration config, WIADataPool dataPool, ColumnMapping colMap,
			TableRefMapping tabrefMap, PredicateMapping predMap) {

		final String METHOD_NAME = "QueryBlockAnalyzer(WIAConfiguraion,WIADataPool)";

		// The statement must already be in the pool, because every generate method below reads
		// stmtData.getID() without a check.
		if (dataPool == null || config == null || dataPool.getStatement() == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot continue access pattern analysis with null data pool or null session or null statement in data pool");
			throw new NullPointerException();
		}

		this.dataPool = dataPool;
		this.sessionID = config.getCurrentSessionID();
		this.stmtData = dataPool.getStatement();
		// The three mappings are stored as given and may be null.
		this.columnMapping = colMap;
		this.tabRefMapping = tabrefMap;
		this.predMapping = predMap;

	}

	/**
	 * Records the block, its table/MQT table references and its simple predicates; returns true
	 * when at least one stage-2 predicate could not be fully matched to the parse tree, false
	 * otherwise, including when stage-2 handling is skipped for lack of mappings.
	 */
	boolean analyzeExplainInfo(QueryBlock qBlock) throws WIAInconsistentDataException {
		final String METHOD_NAME = "analyzeExplainInfo(QueryBlock,PredicateMapping)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to analyze predicates in query block no." + qBlock.getNo());

		// The block record is created only when the pool has none for this block number, so
		// calling this method again for the same block adds no second block record.
		WIAQBlockData qBlockData = dataPool.getQueryBlock(qBlock.getNo());
		if (qBlockData == null) {
			qBlockData = generateQBlockData(qBlock);
			dataPool.addQueryBlock(qBlockData);
		}

		@SuppressWarnings("rawtypes")
		PlanIterator planItr = qBlock.getPlans().iterator();
		// Only plans whose table reference is a table or MQT and has an access type get a record
		// here; generateColumnRefData creates any other table reference record later, on demand,
		// when a predicate or clause points at it.
		while (planItr.hasNext()) {
			Plan plan = (Plan) planItr.next();
			TableRef tableRef = plan.getTableRef();
			if (tableRef != null && (tableRef.getTableType() == TabTypeInAccessPath.TABLE || tableRef.getTableType() == TabTypeInAccessPath.MQT)) {
				if (tableRef.getAccessType() != null) {
					WIATableRefData tabrefData = dataPool.getTableRef(qBlock.getNo(),
							tableRef.getTabNo());
					if (tabrefData == null) {
						tabrefData = generateTableRefData(tableRef);
						dataPool.addTableRef(tabrefData);
					}
				}
			}
		}

		@SuppressWarnings("rawtypes")
		PredicateIterator predItr = qBlock.getPredicates().iterator();
		boolean missingParseInfo = false;
		// Only SIMPLE predicates are examined; others are passed over with no record and no effect
		// on the result.
		while (predItr.hasNext()) {
			Predicate pred = (Predicate) predItr.next();
			if (pred.getType() == PredicateType.SIMPLE) {
				// False means no predicate record was made (not a join, local or stage-1 form), so
				// the predicate is handled as stage-2 below.
				boolean isAnalyzed = generatePredAndColRefData(pred);
				if (!isAnalyzed) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								"going to generate column references for non-indexable predicate no."
										+ pred.getNo() + ": " + pred.getText());

					// Stage-2 column references need all three mappings to walk from the explain
					// predicate to its parse-tree columns; without them the predicate leaves only
					// a trace line.
					if (columnMapping != null && tabRefMapping != null && predMapping != null) {
						// A true result sets the flag for the whole block, while the remaining
						// predicates are still processed.
						if (generateColRefsInPred(pred)) {
							missingParseInfo = true;
							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"ParseInfo is found missing when analyzing non-indexable predicate no."
														+ pred.getNo() + ": " + pred.getText());
						}
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish analyzing predicates in query block no." + qBlock.getNo());
		return missingParseInfo;
	}

	/**
	 * Works through GROUP BY, ORDER BY and the SELECT list in that order, recording column
	 * references for each and building at most one candidate column sequence per clause. A
	 * sequence survives only if every clause that has a GROUP BY/ORDER BY/DISTINCT record ends up
	 * with one and the list is not SELECT *; otherwise all are dropped at the end. Returns true
	 * when any column could not be matched to the explain side.
	 */
	boolean analyzeParseInfo(QueryBlock qBlock, SubqueryBasic subquery)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "analyzeParseInfo(QueryBlock,SubqueryBasic,TableRefMapping,ColumnMapping)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to analyze group by, order by and select clause in query block no."
									+ qBlock.getNo() + " with matching subquery no."
									+ subquery.getQBNO());

		// Starts true and turns false as soon as one clause yields no sequence; later clauses pass
		// it into their candidate test, so a missing GROUP BY sequence also stops ORDER BY and
		// DISTINCT from building one.
		boolean isAllColSeq = true;

		// These stay null when the clause is absent; clearColumnSequence accepts null, so the
		// final clean-up can be called on all three unconditionally.
		WIAGBOBDistData gbData = null;

		WIAGBOBDistData obData = null;

		WIAGBOBDistData distData = null;

		boolean missingParseInfo = false;

		if (subquery.getGroupBy() != null) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"starts to analyze GROUP BY: " + subquery.getGroupBy().getText());

			// isColSeq stays true only while every GROUP BY item is a plain column, directly or as
			// a list item column.
			GroupItemIterator gbItr = subquery.getGroupBy().getGroupItems().iterator();
			LinkedList colRefList = new LinkedList();
			boolean isColSeq = true;
			while (gbItr.hasNext()) {
				GroupItem gbItem = (GroupItem) gbItr.next();
				if (gbItem instanceof GroupItemColumn) {
					GroupItemColumn gbCol = (GroupItemColumn) gbItem;
					// A GroupItemColumn can carry a column, a list item, or both, and each present
					// one is read.
					if (gbCol.isColumn()) {
						FMColumn fmCol = gbCol.getColumn();
						colRefList.add(fmCol);

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"get column " + fmCol.getText()
											+ " from GROUP BY expression: " + gbItem.getText());
					}

					if (gbCol.isListItem()) {
						ListItem gbListItem = gbCol.getListItem();
						// A list item that is itself a column counts as a plain column and keeps
						// the column-sequence candidacy.
						if (gbListItem instanceof ListItemColumn) {
							FMColumn fmCol = ((ListItemColumn) gbListItem).getColumn();
							colRefList.add(fmCol);

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"get column " + fmCol.getText()
												+ " from GROUP BY expression: " + gbItem.getText());

							continue;
						} else {
							isColSeq = false;

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"set column sequence to false");

							// Columns inside an expression, CASE, CAST or function are still
							// recorded as references, but their positions no longer form a key
							// order, so the clause loses its sequence.
							FMColumns fmCols = getDistinctColumns(gbListItem);
							if (fmCols != null) {
								@SuppressWarnings("rawtypes")
								FMColumnIterator colItr = fmCols.iterator();
								while (colItr.hasNext())
									colRefList.add(colItr.next());

								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "store "
											+ fmCols.size()
											+ " column references from GROUP BY expression: "
											+ gbItem.getText());
							}
						}
					}
				} else {
					// Any other group item kind is treated like an expression: its columns are
					// collected and sequence candidacy ends.
					isColSeq = false;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"set column sequence to false");

					FMColumns fmCols = getDistinctColumns(gbItem);
					if (fmCols != null) {
						@SuppressWarnings("rawtypes")
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext())
							colRefList.add(colItr.next());

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"store "
													+ fmCols.size()
													+ " column references from GROUP BY expression: "
													+ gbItem.getText());
					}
				}
			}

			// The GROUP BY record goes into the pool before its column references are generated,
			// so each reference can point at it and generateColRefAndColSeq can attach a sequence
			// to it.
			gbData = generateGBOBDistData(qBlock, ColumnSetType.GROUP_BY, null);
			dataPool.addGBOBDistinct(gbData);
			// GROUP BY is the first clause, so its candidacy depends only on its own items and not
			// on isAllColSeq.
			if (generateColRefAndColSeq(colRefList, null, isColSeq,
					ColumnRefType.GB_OB_DISTINCT, gbData)) {
				missingParseInfo = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"ParseInfo is found missing when analyzing group by in subquery no."
											+ subquery.getQBNO());
			}

			// No sequence results from an expression item, an unmatched column, columns from two
			// table references, or a key covering every column of the table.
			if (gbData.getColSeqData() == null) {
				isAllColSeq = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"no column sequence is generated for group by");
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"finish analyzing group by in subquery no." + subquery.getQBNO());
		}

		if (subquery.getOrderBy() != null) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"starts to analyze ORDER BY: " + subquery.getOrderBy().getText());

			// i is the 1-based position of the ORDER BY item; while every item is a plain column
			// each adds exactly one entry to colRefList, so i is also that column's list position,
			// which generateColRefAndColSeq uses to look up DESC.
			OrderItemIterator obItr = subquery.getOrderBy().getOrderItems().iterator();
			LinkedList colRefList = new LinkedList();
			// Holds only descending positions, e.g. ORDER BY A, B DESC gives {2: DESC}; missing
			// positions are read later as ascending.
			HashMap colOrderMap = new HashMap();
			boolean isColSeq = true;
			int i = 1;
			while (obItr.hasNext()) {
				OrderItem obItem = (OrderItem) obItr.next();
				if (obItem instanceof OrderItemColumn) {
					OrderItemColumn obCol = (OrderItemColumn) obItem;
					if (obCol.isColumn()) {
						FMColumn fmCol = obCol.getColumn();
						colRefList.add(fmCol);

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"get column " + fmCol.getText()
											+ " from ORDER BY expression: " + obItem.getText());

						// The isColSeq test also keeps colOrderMap from being used after it has
						// been set to null by an earlier non-column item.
						if (isColSeq && obItem.isDesc()) {
							colOrderMap.put(new Integer(i), ColumnOrder.DESC);

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"the key column " + fmCol.getName()
												+ " is descending with sequence " + i);
						}
					}

					// Only the first list item is read here, so the item contributes one column or
					// one expression.
					if (obCol.isListItems()) {
						@SuppressWarnings("rawtypes")
						ListItemIterator listItr = obCol.getListItems().iterator();
						ListItem obListItem = (ListItem) listItr.next();
						if (obListItem instanceof ListItemColumn) {
							FMColumn fmCol = ((ListItemColumn) obListItem).getColumn();
							colRefList.add(fmCol);

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column "
										+ fmCol + " from ORDER BY expression: " + obItem.getText());

							if (isColSeq && obItem.isDesc()) {
								colOrderMap.put(new Integer(i), ColumnOrder.DESC);

								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger
											.traceInfo(CLASS_NAME, METHOD_NAME,
													"the key column " + fmCol.getName()
															+ " is descending with sequence " + i);
							}
						} else {
							isColSeq = false;
							// Dropping the map discards descending flags already recorded, since
							// no sequence can be built once an expression appears.
							colOrderMap = null;

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"set column sequence to false");

							FMColumns fmCols = getDistinctColumns(obListItem);
							if (fmCols != null) {
								@SuppressWarnings("rawtypes")
								FMColumnIterator colItr = fmCols.iterator();
								while (colItr.hasNext())
									colRefList.add(colItr.next());

								if (WIATraceLogger.isTraceEnabled())
									WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "store "
											+ fmCols.size()
											+ " column references from ORDER BY expression: "
											+ obItem.getText());
							}
						}
					}
				} else if (obItem instanceof OrdNum) {
					ListItem obListItem = (ListItem) ((OrdNum) obItem).getListItems().iterator()
							.next();
					if (obListItem instanceof ListItemColumn) {
						FMColumn fmCol = ((ListItemColumn) obListItem).getColumn();
						colRefList.add(fmCol);

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column " + fmCol
									+ " from ORDER BY expression: " + obItem.getText());

						if (isColSeq && obItem.isDesc()) {
							colOrderMap.put(new Integer(i), ColumnOrder.DESC);

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"the key column " + fmCol.getName()
												+ " is descending with sequence " + i);
						}
					} else {
						isColSeq = false;
						colOrderMap = null;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"set column sequence to false");

						FMColumns fmCols = getDistinctColumns(obListItem);
						if (fmCols != null) {
							@SuppressWarnings("rawtypes")
							FMColumnIterator colItr = fmCols.iterator();
							while (colItr.hasNext())
								colRefList.add(colItr.next());

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "store "
										+ fmCols.size()
										+ " column references from ORDER BY expression: "
										+ obItem.getText());
						}
					}
				} else {
					// Any other ORDER BY item kind ends sequence candidacy and contributes only
					// the columns found inside it.
					isColSeq = false;
					colOrderMap = null;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"set column sequence to false");

					FMColumns fmCols = getDistinctColumns(obItem);
					if (fmCols != null) {
						@SuppressWarnings("rawtypes")
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext())
							colRefList.add(colItr.next());

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "store "
									+ fmCols.size()
									+ " column references from ORDER BY expression: "
									+ obItem.getText());
					}
				}

				// Incremented for every item, including expression items, so positions keep
				// counting even after candidacy is lost.
				i++;
			}

			obData = generateGBOBDistData(qBlock, ColumnSetType.ORDER_BY, null);
			dataPool.addGBOBDistinct(obData);
			// ORDER BY may build a sequence only if its own items are all columns and GROUP BY,
			// when present, produced one.
			if (generateColRefAndColSeq(colRefList, colOrderMap, isColSeq && isAllColSeq,
					ColumnRefType.GB_OB_DISTINCT, obData)) {
				missingParseInfo = true;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"ParseInfo is found missing when analyzing order by in subquery no."
											+ subquery.getQBNO());
			}

			if (obData.getColSeqData() == null) {
				isAllColSeq = false;
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"no column sequence is generated for order by");
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"finish analyzing order by in subquery no." + subquery.getQBNO());
		}

		// isColSeq starts as the DISTINCT flag, so a plain SELECT list is never a sequence
		// candidate; this matters because that path passes no GROUP BY/ORDER BY/DISTINCT record to
		// attach a sequence to.
		boolean isDistinct = subquery.getSelClause().isDistinct();
		boolean isColSeq = isDistinct;
		boolean isAsterisk = subquery.getSelClause().isAsterisk();
		@SuppressWarnings("rawtypes")
		ListItemIterator selItr = subquery.getSelClause().getListItems().iterator();
		LinkedList colRefList = new LinkedList();
		// For SELECT * no column references are recorded from the list at all.
		if (!isAsterisk) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"starts to analyze select clause: " + subquery.getSelClause().getText());

			while (selItr.hasNext()) {
				ListItem selItem = (ListItem) selItr.next();
				if (selItem instanceof ListItemColumn) {
					FMColumn fmCol = ((ListItemColumn) selItem).getColumn();
					colRefList.add(fmCol);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column "
								+ fmCol.getText() + " from SELECT expression: " + selItem.getText());
				} else {
					isColSeq = false;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"set column sequence to false");

					FMColumns fmCols = getDistinctColumns(selItem);
					if (fmCols != null) {
						@SuppressWarnings("rawtypes")
						FMColumnIterator colItr = fmCols.iterator();
						while (colItr.hasNext())
							colRefList.add(colItr.next());

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "store "
									+ fmCols.size()
									+ " column references from SELECT expression: "
									+ selItem.getText());
					}
				}
			}

			// With DISTINCT the select columns become a DISTINCT record with its own possible
			// sequence, gated like ORDER BY by isAllColSeq.
			if (isDistinct) {
				distData = generateGBOBDistData(qBlock, ColumnSetType.DISTINCT, null);
				dataPool.addGBOBDistinct(distData);
				if (generateColRefAndColSeq(colRefList, null, isColSeq && isAllColSeq,
						ColumnRefType.GB_OB_DISTINCT, distData)) {
					missingParseInfo = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"ParseInfo is found missing when analyzing DISTINCT in subquery no."
												+ subquery.getQBNO());
				}

				if (distData.getColSeqData() == null) {
					isAllColSeq = false;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"no column sequence is generated for DISTINCT");
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"finish analyzing select clause with distinct in subquery no."
											+ subquery.getQBNO());
			} else {
				// Without DISTINCT the columns are recorded as SELECT references with no owning
				// record.
				if (generateColRefAndColSeq(colRefList, null, isColSeq, ColumnRefType.SELECT, null)) {
					missingParseInfo = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"ParseInfo is found missing when analyzing SELECT in subquery no."
												+ subquery.getQBNO());
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME,
									"finish analyzing select clause without distinct in subquery no."
											+ subquery.getQBNO());
			}
		} else {
			// SELECT * leaves the select columns unknown, so every sequence built for GROUP BY or
			// ORDER BY is dropped below.
			isAllColSeq = false;

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"disable column references and column sequence for SELECT *");
		}

		// Each surviving sequence is compared with the pool by table creator, table name, key
		// column numbers and key order; a match replaces the new one so the same key on one table
		// is stored once.
		if (isAllColSeq) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"all of the GB, OB, DISTINCT have column sequences");

			if (gbData != null && gbData.getColSeqData() != null) {
				WIAColSequenceData csData = dataPool.getColumnSequence(gbData.getColSeqData()
						.getTableCreator(), gbData.getColSeqData().getTableName(), gbData
						.getColSeqData().getKeyColumnNos(), gbData.getColSeqData()
						.getKeyColumnOrder());
				if (csData == null) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in group by does not exist in data pool");
					dataPool.addColumnSequence(gbData.getColSeqData());

				} else {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in group by already exists in data pool");

					// Clearing comes before the switch: clearColumnSequence drops whatever
					// sequence the record holds, so calling it after setColSeqData(csData) would
					// drop the pooled sequence instead.
					clearColumnSequence(gbData);
					gbData.setColSeqData(csData);
					gbData.setColSeqID(csData.getID());
				}
			}

			if (obData != null && obData.getColSeqData() != null) {
				WIAColSequenceData csData = dataPool.getColumnSequence(obData.getColSeqData()
						.getTableCreator(), obData.getColSeqData().getTableName(), obData
						.getColSeqData().getKeyColumnNos(), obData.getColSeqData()
						.getKeyColumnOrder());
				if (csData == null) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in order by does not exist in data pool");
					dataPool.addColumnSequence(obData.getColSeqData());

				} else {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in order by already exists in data pool");

					clearColumnSequence(obData);
					obData.setColSeqData(csData);
					obData.setColSeqID(csData.getID());
				}
			}

			if (distData != null && distData.getColSeqData() != null) {
				WIAColSequenceData csData = dataPool.getColumnSequence(distData.getColSeqData()
						.getTableCreator(), distData.getColSeqData().getTableName(), distData
						.getColSeqData().getKeyColumnNos(), distData.getColSeqData()
						.getKeyColumnOrder());
				if (csData == null) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in DISTINCT does not exist in data pool");
					dataPool.addColumnSequence(distData.getColSeqData());

				} else {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"column sequence in DISTINCT already exists in data pool");

					clearColumnSequence(distData);
					distData.setColSeqData(csData);
					distData.setColSeqID(csData.getID());
				}
			}
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"some of the GB, OB, DISTINCT have no column sequence");

			// Any sequence that was built is detached and dropped, so either all clauses of this
			// block keep their sequence or none does.
			clearColumnSequence(gbData);
			clearColumnSequence(obData);
			clearColumnSequence(distData);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish analyzing group by, order by and select clause in query block no."
							+ qBlock.getNo() + " and matching subquery no." + subquery.getQBNO());
		return missingParseInfo;
	}

	/**
	 * Builds, but does not add to the pool, a record for the block with session, block number and
	 * statement; callers add it after checking the pool.
	 */
	private WIAQBlockData generateQBlockData(QueryBlock qBlock) {

		final String METHOD_NAME = "generateQBlockData(QueryBlock)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		WIAQBlockData qBlockData = (WIAQBlockData) WIAObjectFactory.generate(WIAQBlockData.class
				.getName());
		qBlockData.setSessionID(sessionID);
		qBlockData.setQBlockNo(qBlock.getNo());
		qBlockData.setStmtData(stmtData);
		qBlockData.setStmtID(stmtData.getID());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return qBlockData;
	}

	/**
	 * Builds a table reference record from the explain access path, but does not add it to the
	 * pool. A table or MQT must already be in the pool, and so must the winning index for index
	 * scans; otherwise WIAInconsistentDataException is thrown.
	 */
	private WIATableRefData generateTableRefData(TableRef tableRef)
			throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateTableRefData(TableRef,boolean)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate table reference no." + tableRef.getTabNo());

		WIATableRefData tableRefData = (WIATableRefData) WIAObjectFactory
				.generate(WIATableRefData.class.getName());
		tableRefData.setID(-1);
		tableRefData.setSessionID(sessionID);
		tableRefData.setStmtData(stmtData);
		tableRefData.setStmtID(stmtData.getID());
		tableRefData.setQBlockNo(tableRef.getPlan().getQueryBlock().getNo());
		tableRefData.setTabRefNo(tableRef.getTabNo());
		tableRefData.setCorrelationName(tableRef.getCorrelationName());

		// Other table types, such as work files or table functions, are recorded as a table scan
		// with no table, index or matching columns.
		if (tableRef.getTableType() != TabTypeInAccessPath.TABLE && tableRef.getTableType() != TabTypeInAccessPath.MQT) {
			tableRefData.setTableData(null);
			tableRefData.setTableID(-1);
			tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
			tableRefData.setNumberOfMatchCols(0);
			tableRefData.setWinnerIndexData(null);
			tableRefData.setWinnerIndexID(-1);
		} else {
			Table table = tableRef.getTable();
			WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());
			if (tableData == null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot find table " + table.getCreator() + "."
									+ table.getName() + " in data pool, throwing exception ...");
				throw new WIAInconsistentDataException(null);
			}

			// Table reference counts rise once per new record, because both callers only build a
			// record when the pool has none for this block and table number.
			dataPool.addTableRefCounts(table.getCreator(), table.getName());
			tableRefData.setTableData(tableData);
			tableRefData.setTableID(tableData.getID());
			// Access types map to three buckets: table space scan and any unlisted type become
			// TABLE_SCAN, multi-index forms become MULTIPLE_INDEX_SCAN, single-index forms become
			// matching or non-matching index scans.
			if (tableRef.getAccessType() == AccessType.TABLE_SPACE_SCAN) {
				tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			} else if (tableRef.getAccessType() == AccessType.MULTIPLE_INDEX_SCAN
					|| tableRef.getAccessType() == AccessType.SPARSE_INDEX
					|| tableRef.getAccessType() == AccessType.DYNAMIC_IDX_ANDING) {
				tableRefData.setAccessType(TabRefAccessType.MULTIPLE_INDEX_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			} else if (tableRef.getAccessType() == AccessType.INDEX_SCAN
					|| tableRef.getAccessType() == AccessType.ONE_FETCH_INDEX_SCAN
					|| tableRef.getAccessType() == AccessType.IN_INDEX_SCAN) {
				int matchCols = tableRef.getIndexAccess().getMatchColumns();
				// For example 2 matching columns gives MATCHING_INDEX_SCAN with 2, while 0 gives
				// NON_MATCHING_INDEX_SCAN with 0; both keep the winning index.
				if (matchCols > 0) {
					tableRefData.setAccessType(TabRefAccessType.MATCHING_INDEX_SCAN);
					tableRefData.setNumberOfMatchCols(matchCols);
				} else {
					tableRefData.setAccessType(TabRefAccessType.NON_MATCHING_INDEX_SCAN);
					tableRefData.setNumberOfMatchCols(0);
				}

				Index index = tableRef.getIndexAccess().getIndex();

				// The index is looked up under its table as well as its own creator and name, so
				// the table must be found first.
				WIAIndexData indexData = dataPool.getIndex(table.getCreator(), table.getName(),
						index.getCreator(), index.getName());
				if (indexData == null) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Internal Error: Cannot find index " + index.getCreator() + "."
										+ index.getName() + " in data pool, throwing exception ...");
					throw new WIAInconsistentDataException(null);
				}

				tableRefData.setWinnerIndexData(indexData);
				tableRefData.setWinnerIndexID(indexData.getID());
			} else {
				tableRefData.setAccessType(TabRefAccessType.TABLE_SCAN);
				tableRefData.setNumberOfMatchCols(0);
				tableRefData.setWinnerIndexData(null);
				tableRefData.setWinnerIndexID(-1);
			}
		}
		if (WIATraceLogger.isTraceEnabled())

			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns a new table reference no."
					+ tableRefData.getTabRefNo() + " in query block no."
					+ tableRefData.getQBlockNo());
		return tableRefData;
	}

	/**
	 * Maps a parse-tree column to its explain column and table reference, then builds its column
	 * reference record. Throws IAParseInfoMissingException when either mapping fails. Returns null
	 * for LOB, DECFLOAT or XML columns, for non-table references and for reference types not
	 * listed below; callers treat null as no reference and, for sequences, as a reason to drop the
	 * sequence.
	 */
	private WIAColumnRefData generateColumnRefData(FMColumn colRef, ColumnRefType colRefType,
			WIAGBOBDistData gbObDistData) throws WIAInconsistentDataException,
			IAParseInfoMissingException {

		final String METHOD_NAME = "generateColumnRefData(FMColumn,ColumnRefType,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate column reference for column in ParseInfo: "
							+ colRef.getText() + " with type " + colRefType.toString());

		Column matchingCol = columnMapping.getColumnInExplainTable(colRef);

		if (matchingCol == null) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot find matching column in ExplainInfo for column in ParseInfo: "
										+ colRef.getText());
			// Only this failure carries a message; the table reference failure below throws
			// without one.
			throw new IAParseInfoMissingException(null, new OSCMessage("08020401"));
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceInfo(CLASS_NAME, METHOD_NAME, "get matching column "
							+ matchingCol.getName() + " in ExplainInfo for column in ParseInfo: "
							+ colRef.getText());

		ColumnType colType = matchingCol.getType();
		// Columns of these types are left out of access-pattern records, so a clause containing
		// one cannot produce a column sequence.
		if (colType == ColumnType.BLOB || colType == ColumnType.CLOB
				|| colType == ColumnType.DBCLOB || colType == ColumnType.DECFLOAT
				|| colType == ColumnType.XML) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null column no."
						+ matchingCol.getNo() + " with not qualified type: " + colType.toString());
			return null;
		}

		TabRef fmTabRef = colRef.getTabRef();
		TableRef matchingTabRef = tabRefMapping.getTableRefInExplainTable(fmTabRef);

		if (matchingTabRef == null) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot find matching table reference in ExplainInfo for table reference no."
										+ fmTabRef.getTNO() + " in ParseInfo: "
										+ fmTabRef.getText());

			throw new IAParseInfoMissingException(null, null);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceInfo(CLASS_NAME, METHOD_NAME, "get matching table reference no."
							+ matchingTabRef.getTabNo()
							+ " in ExplainInfo for table reference no." + fmTabRef.getTNO()
							+ " in ParseInfo: " + fmTabRef.getText());

		// A column of a work file or other non-table reference has no table column record to point
		// at, so nothing is built.
		if (matchingTabRef.getTableType() != TabTypeInAccessPath.TABLE && matchingTabRef.getTableType() != TabTypeInAccessPath.MQT) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null since matching table reference no."
						+ matchingTabRef + " is not a base table with type "
						+ matchingTabRef.getTableType().toString());

			return null;
		}

		// Only GROUP BY/ORDER BY/DISTINCT references carry their owning record; the other accepted
		// types carry neither a predicate nor a GROUP BY/ORDER BY/DISTINCT record, since none is
		// passed from this path.
		if (colRefType == ColumnRefType.GB_OB_DISTINCT) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"going to generate column reference by matching column "
								+ matchingCol.getName() + " with type " + colRefType.toString());

			return generateColumnRefData(matchingCol, matchingTabRef, colRefType, null, gbObDistData);
		}

		if (colRefType == ColumnRefType.SELECT) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"going to generate column reference by matching column "
								+ matchingCol.getName() + " with type " + colRefType.toString());

			return generateColumnRefData(matchingCol, matchingTabRef, colRefType, null, null);
		}

		if (colRefType == ColumnRefType.STAGE2_PREDICATE
				|| colRefType == ColumnRefType.STAGE1_PREDICATE
				|| colRefType == ColumnRefType.STAGE1_NOT_IN) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"going to generate column reference by matching column "
								+ matchingCol.getName() + " with type " + colRefType.toString());

			return generateColumnRefData(matchingCol, matchingTabRef, colRefType, null, null);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns null for invalid column reference type: " + colRefType.toString());
		return null;
	}

	/**
	 * Records stage-2 column references for a predicate that analyzeExplainInfo could not
	 * classify, by finding its parse-tree form and taking the columns on each side. Returns true
	 * when the parse predicate or any of its columns cannot be matched, false when all were found.
	 */
	private boolean generateColRefsInPred(Predicate pred) throws WIAInconsistentDataException {
		final String METHOD_NAME = "generateColRefsInPred(Predicate)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate column references for stage-2 predicate no."
							+ pred.getNo() + ": " + pred.getText());

		boolean missingParseInfo = false;

		FMPredicate parsePred = predMapping.getPredInQueryModel(pred);

		if (parsePred != null) {
			// Returning true makes the caller report missing parse information; no column
			// references are made for a combined predicate.
			if (parsePred instanceof PredicateCombined) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Do nothing for compound predicate: " + parsePred.getText());
				return true;
			}

			PredicateBasic simplePred = (PredicateBasic) parsePred;
			LHS lhs = simplePred.getLHS();
			// getDistinctColumns never returns null for a side, so an absent side just gives an
			// empty loop.
			FMColumn[] distCols = getDistinctColumns(lhs);
			for (int i = 0; i < distCols.length; i++)
				try {
					WIAColumnRefData colRefData = generateColumnRefData(distCols[i],
							ColumnRefType.STAGE2_PREDICATE, null);
					if (colRefData != null)
						dataPool.addColumnRef(colRefData);
				} catch (IAParseInfoMissingException e) {
					// One unmatched column flags the predicate but does not stop the remaining
					// columns from being recorded.
					missingParseInfo = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"ParseInfo is found missing when generating column reference for column "
												+ distCols[i].getText());
					continue;
				}

			RHS rhs = simplePred.getRHS();
			distCols = getDistinctColumns(rhs);
			for (int i = 0; i < distCols.length; i++)
				try {
					WIAColumnRefData colRefData = generateColumnRefData(distCols[i],
							ColumnRefType.STAGE2_PREDICATE, null);
					if (colRefData != null)
						dataPool.addColumnRef(colRefData);
				} catch (IAParseInfoMissingException e) {
					missingParseInfo = true;
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"ParseInfo is found missing when generating column reference for column "
												+ distCols[i].getText());
					continue;
				}
		} else {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Internal Error: Cannot find matching predicate in ParseInfo for predicate no."
										+ pred.getNo() + " in query block no."
										+ pred.getQblock().getNo() + " in ExplainInfo: "
										+ pred.getText());
			// With no parse-tree predicate there are no columns to record, so only the flag is
			// set.
			missingParseInfo = true;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating column references for non-indexable predicate no."
							+ pred.getNo() + ": " + pred.getText());
		return missingParseInfo;
	}

	/**
	 * Returns true when a predicate record and its column references were added, as a join, local
	 * or stage-1 predicate, and false when the predicate is left for stage-2 handling. Only
	 * boolean-term, sargable WHERE predicates with a column on at least one side can qualify.
	 */
	private boolean generatePredAndColRefData(Predicate pred) throws WIAInconsistentDataException {

		final String METHOD_NAME = "generatePredAndColRefData(Predicate)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate predicate and column references for predicate no."
									+ pred.getNo() + " is indexable or not: " + pred.getText());

		// ON-clause or non-boolean-term predicates are sent straight to stage-2 handling, however
		// they compare.
		if (!pred.getBooleanTerm() || !pred.isSargable() || pred.getClause() != PredicateClause.WHERE) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false for stage-2 predicate no."
										+ pred.getNo()
										+ " since it is not boolean term or not sargable or is not in where clause: "
										+ pred.getText());

			return false;
		}

		Column lhsCol = pred.getLeftColumn();
		Column rhsCol = pred.getRightColumn();
		if (lhsCol == null && rhsCol == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false for not indexable predicate no." + pred.getNo()
								+ " since no column is found in LHS and RHS: " + pred.getText());
			return false;
		}

		TableRef lhsTabRef = pred.getLeftTable();
		TableRef rhsTabRef = pred.getRightTable();
		// A join needs columns on both sides, unnegated equality, two different table references
		// (different table numbers or different blocks) and at least one table or MQT; e.g. T1.A =
		// T2.B qualifies, while T1.A = T1.C on one reference fails here and, with columns on both
		// sides, returns false below.
		if (lhsCol != null && rhsCol != null && pred.getOperator() == PredicateOperator.EQUAL
				&& !pred.getNegation()
				&& (lhsTabRef.getTabNo() != rhsTabRef.getTabNo() || lhsTabRef.getPlan()
						.getQueryBlock().getNo() != rhsTabRef.getPlan().getQueryBlock().getNo())
				&& (lhsTabRef.getTableType() == TabTypeInAccessPath.TABLE || lhsTabRef.getTableType() == TabTypeInAccessPath.MQT || rhsTabRef
						.getTableType() == TabTypeInAccessPath.TABLE || rhsTabRef.getTableType() == TabTypeInAccessPath.MQT)) {

			WIAPredicateData predData = generatePredicateData(pred, WIAPredicateType.JOIN);
			dataPool.addPredicate(predData);
			// Each side gets its own reference tied to the join record; a side that is not a table
			// or MQT gets a reference without column data.
			dataPool.addColumnRef(generateColumnRefData(lhsCol, lhsTabRef,
					ColumnRefType.PREDICATE, predData, null));
			dataPool.addColumnRef(generateColumnRefData(rhsCol, rhsTabRef,
					ColumnRefType.PREDICATE, predData, null));

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Returns true to indicate predicate and column references is generated successfully for join predicate no."
										+ pred.getNo() + ": " + pred.getText());
			return true;
		} else {
			SideType nonColSide = null;
			Column colRef = null;
			TableRef tabRef = null;
			// Exactly one side must be a column; the other side's kind (value, expression, NULL,
			// subquery) drives the classification in isSargable.
			if (lhsCol != null && rhsCol == null) {
				nonColSide = pred.getRHS();
				colRef = lhsCol;
				tabRef = lhsTabRef;
			}
			if (rhsCol != null && lhsCol == null) {
				nonColSide = pred.getLHS();
				colRef = rhsCol;
				tabRef = rhsTabRef;
			}
			// Local predicates are recorded only against a table or MQT reference.
			if (nonColSide != null && colRef != null && tabRef != null
					&& (tabRef.getTableType() == TabTypeInAccessPath.TABLE || tabRef.getTableType() == TabTypeInAccessPath.MQT)) {

				WIAPredicateType type = isSargable(pred, nonColSide);

				if (type != null) {
					WIAPredicateData predData = generatePredicateData(pred, type);
					dataPool.addPredicate(predData);
					// Stage-1 forms get a predicate record but a column reference type of their
					// own, so they count separately from indexable predicates.
					if (type == WIAPredicateType.STAGE1 || type == WIAPredicateType.STAGE1_NOT_IN) {
						if (type == WIAPredicateType.STAGE1) {
							dataPool.addColumnRef(generateColumnRefData(colRef, tabRef,
									ColumnRefType.STAGE1_PREDICATE, predData, null));
						} else {
							dataPool.addColumnRef(generateColumnRefData(
									colRef,
									tabRef,
									ColumnRefType.STAGE1_NOT_IN,
									predData, null));
						}

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns true to indicate column references are generated successfully for stage-1 but not indexable predicate no."
													+ pred.getNo() + ": " + pred.getText());
						return true;
					} else {
						// An IN against a non-correlated subquery is indexable but is tagged with
						// its own reference type; the other indexable forms use PREDICATE.
						if (type == WIAPredicateType.LOCAL_IN_NONCORR_SUBQ) {
							dataPool.addColumnRef(generateColumnRefData(
									colRef,
									tabRef,
									ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ,
									predData, null));
						} else {
							dataPool.addColumnRef(generateColumnRefData(colRef, tabRef,
									ColumnRefType.PREDICATE, predData, null));
						}

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns true to indicate predicate and column references are generated successfully for indexable predicate no."
													+ pred.getNo() + ": " + pred.getText());
						return true;
					}
				}
			}

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false for stage-2 predicate no." + pred.getNo() + ": "
								+ pred.getText());
			// Reached when neither side is a lone column, the column's table is not a table or
			// MQT, or isSargable found no local form.
			return false;
		}

	}

	/**
	 * Classifies a single-column predicate by operator, negation and the kind of its other side;
	 * returns null when none of the rules below applies, which the caller treats as stage-2.
	 */
	private WIAPredicateType isSargable(Predicate pred, SideType nonColSide) {

		final String METHOD_NAME = "isSargable(Predicate,SideType)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to check whether predicate no." + pred.getNo()
							+ " is sargable: " + pred.getText());

		PredicateOperator predOp = pred.getOperator();
		// Equality against a value, expression or NULL is local equality; negated equality becomes
		// stage-1, except against NULL, which stays local equality whether negated or not.
		if (predOp == PredicateOperator.EQUAL
				&& (nonColSide == SideType.NONCOLEXP || nonColSide == SideType.VALUE || nonColSide == SideType.NULL)) {
			if (!pred.getNegation() || nonColSide == SideType.NULL) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"local equal predicate no." + pred.getNo() + ": " + pred.getText());
				return WIAPredicateType.LOCAL_EQUAL;
			} else {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"stage-1 but not indexable predicate no." + pred.getNo() + ": "
									+ pred.getText());
				return WIAPredicateType.STAGE1;
			}
		}

		// BETWEEN, LIKE and range comparisons against a value or expression are local range;
		// negation keeps RANGE local but turns BETWEEN and LIKE into stage-1.
		if ((predOp == PredicateOperator.BETWEEN || predOp == PredicateOperator.LIKE || predOp == PredicateOperator.RANGE)
				&& (nonColSide == SideType.VALUE || nonColSide == SideType.NONCOLEXP)) {
			if ((!pred.getNegation() || predOp == PredicateOperator.RANGE)) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"local range predicate no." + pred.getNo() + ": " + pred.getText());
				return WIAPredicateType.LOCAL_RANGE;
			} else {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"stage-1 but not indexable predicate no." + pred.getNo() + ": "
									+ pred.getText());
				return WIAPredicateType.STAGE1;
			}
		}

		// Only RANGE can reach this with a NULL side, since equality against NULL already returned
		// above.
		if (pred.getNegation() && nonColSide == SideType.NULL
				&& (predOp == PredicateOperator.RANGE || predOp == PredicateOperator.EQUAL)) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"local range predicate no." + pred.getNo() + ": " + pred.getText());
			return WIAPredicateType.LOCAL_RANGE;
		}

		// An IN list of values or expressions is local IN, and NOT IN of the same becomes stage-1.
		if (predOp == PredicateOperator.IN
				&& (nonColSide == SideType.VALUE || nonColSide == SideType.NONCOLEXP)) {
			if (!pred.getNegation()) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "local in predicate no."
							+ pred.getNo() + ": " + pred.getText());
				return WIAPredicateType.LOCAL_IN;
			} else {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"stage-1 but not indexable predicate no." + pred.getNo() + ": "
									+ pred.getText());
				return WIAPredicateType.STAGE1;
			}
		}

		// IN against a subquery is local IN with a non-correlated subquery, and NOT IN against one
		// is stage-1 NOT IN.
		if (predOp == PredicateOperator.IN
				&& (nonColSide == SideType.SUBQUERY || nonColSide == SideType.NONCORSUB)) {
			if (!pred.getNegation()) {
				if (nonColSide == SideType.SUBQUERY || nonColSide == SideType.NONCORSUB) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "local in non corr subq predicate no."
								+ pred.getNo() + ": " + pred.getText());
					return WIAPredicateType.LOCAL_IN_NONCORR_SUBQ;
				}
			} else {
				if (nonColSide == SideType.SUBQUERY || nonColSide == SideType.NONCORSUB) {
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"stage-1 but not indexable predicate no." + pred.getNo() + ": "
										+ pred.getText());
					return WIAPredicateType.STAGE1_NOT_IN;
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"stage-2 predicate no." + pred.getNo() + ": " + pred.getText());
		return null;
	}

	/**
	 * Builds, but does not add, a predicate record for the predicate's block with the given type
	 * and the filter factor from the explain data.
	 */
	private WIAPredicateData generatePredicateData(Predicate predicate, WIAPredicateType type) {
		final String METHOD_NAME = "";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		WIAPredicateData predData = (WIAPredicateData) WIAObjectFactory
				.generate(WIAPredicateData.class.getName());
		predData.setID(-1);
		predData.setSessionID(sessionID);
		predData.setQBlockNo(predicate.getQblock().getNo());
		predData.setStmtData(stmtData);
		predData.setStmtID(stmtData.getID());
		predData.setType(type);
		predData.setFilterFactor(predicate.getFilterFactor());

		return predData;
	}

	/**
	 * Builds a column reference for an explain column on a given table reference, first making
	 * sure the table reference, and its block, exist in the pool. For tables and MQTs it also
	 * links the column record and adds one to that column's count for this reference kind; it
	 * throws WIAInconsistentDataException when the column is not in the pool.
	 */
	private WIAColumnRefData generateColumnRefData(Column colRef, TableRef tableRef,
			ColumnRefType type, WIAPredicateData predData, WIAGBOBDistData gbObDistData)
			throws WIAInconsistentDataException {

		final String METHOD_NAME = "generateColumnRefData(Column,TableRef,ColumnRefType,WIAPredicateData,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		WIAColumnRefData colRefData = (WIAColumnRefData) WIAObjectFactory
				.generate(WIAColumnRefData.class.getName());

		//check whether we has a table reference data of the column table reference
		WIATableRefData tabRefData = dataPool.getTableRef(tableRef.getPlan().getQueryBlock()
				.getNo(), tableRef.getTabNo());

		// The reference needs a table reference record to point at; a predicate or clause may name
		// a table reference that analyzeExplainInfo did not add, e.g. one without an access type.
		if (tabRefData == null) {
			//generate query block data
			WIAQBlockData qbData = dataPool
					.getQueryBlock(tableRef.getPlan().getQueryBlock().getNo());
			if (qbData == null) {
				qbData = generateQBlockData(tableRef.getPlan().getQueryBlock());
				dataPool.addQueryBlock(qbData);
			}
			//then generate the table reference data
			tabRefData = generateTableRefData(tableRef);
			dataPool.addTableRef(tabRefData);
		}

		colRefData.setID(-1);
		colRefData.setSessionID(sessionID);
		colRefData.setTableRefData(tabRefData);
		colRefData.setTableRefID(tabRefData.getID());

		// Only tables and MQTs have column records; other references keep the column unset.
		if (tableRef.getTableType() == TabTypeInAccessPath.TABLE || tableRef.getTableType() == TabTypeInAccessPath.MQT) {

			WIAColumnData columnData = dataPool.getColumn(colRef.getTable().getCreator(), colRef
					.getTable().getName(), colRef.getName());
			if (columnData == null) {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot find column " + colRef.getName()
									+ " in table " + colRef.getTable().getCreator());
				throw new WIAInconsistentDataException(null);
			}

			// One slot per reference kind: 0 local equal, 1 local range, 2 local IN, 3 join, 4
			// GROUP BY/ORDER BY/DISTINCT, 5 SELECT, 6 stage-1 and stage-1 NOT IN, 7 stage-2;
			// exactly one slot is set to 1 for the kinds listed below.
			int[] colRefCounts = new int[8];
			for (int i = 0; i < colRefCounts.length; i++)
				colRefCounts[i] = 0;

			// These two types read predData, so callers must pass a predicate record with them; a
			// predicate typed LOCAL_IN_NONCORR_SUBQ matches none of the four tests, so its counts
			// stay all zero.
			if (type == ColumnRefType.PREDICATE || type == ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ) {
				if (predData.getType() == WIAPredicateType.LOCAL_EQUAL)
					colRefCounts[0] = 1;
				else if (predData.getType() == WIAPredicateType.LOCAL_RANGE)
					colRefCounts[1] = 1;
				else if (predData.getType() == WIAPredicateType.LOCAL_IN)
					colRefCounts[2] = 1;
				else if (predData.getType() == WIAPredicateType.JOIN)
					colRefCounts[3] = 1;
			} else if (type == ColumnRefType.GB_OB_DISTINCT) {
				colRefCounts[4] = 1;
			} else if (type == ColumnRefType.SELECT) {
				colRefCounts[5] = 1;
			} else if (type == ColumnRefType.STAGE1_PREDICATE || type == ColumnRefType.STAGE1_NOT_IN) {
				colRefCounts[6] = 1;
			} else if (type == ColumnRefType.STAGE2_PREDICATE) {
				colRefCounts[7] = 1;
			}

			// Counts are keyed by the table reference's table and the column name, and added to
			// whatever the pool already holds for that column.
			dataPool.addColumnRefCounts(tableRef.getTable().getCreator(),
					tableRef.getTable().getName(), columnData.getName(), colRefCounts);

			colRefData.setColumnData(columnData);
			colRefData.setColumnID(columnData.getID());

		} else {
			colRefData.setColumnData(null);
			colRefData.setColumnID(-1);
		}

		colRefData.setPredicateData(predData);
		colRefData.setPredicateID(-1);
		colRefData.setGbOBDistData(gbObDistData);
		colRefData.setGbOBDistID(-1);
		colRefData.setType(type);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return colRefData;
	}

	/**
	 * Records a column reference for every parse-tree column in the list and, when isCSCandidate
	 * holds, tries to build a column sequence from them in list order. A sequence is attached to
	 * gbObDistData only if every column mapped, all came from one table reference, and the
	 * distinct columns do not cover the whole table. Returns true when any column could not be
	 * matched.
	 */
	@SuppressWarnings("unchecked")
	private boolean generateColRefAndColSeq(LinkedList fmColList, HashMap colOrderMap,
			boolean isCSCandidate, ColumnRefType colRefType, WIAGBOBDistData gbObDistData)
			throws WIAInconsistentDataException {

		final String METHOD_NAME = "generateColRefAndColSeq(LinkedList,HashMap,boolean,ColumnRefType,WIAGBOBDistData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate column references with type " + colRefType.toString()
							+ " and column sequence");
		ListIterator listItr = fmColList.listIterator();

		// First explain table reference seen; every later column must have the same table number
		// and block number, or the sequence is abandoned.
		TableRef uniqueTabRef = null;
		boolean isColSeq = isCSCandidate;
		LinkedList csColList = new LinkedList();
		// Sequence position to descending flag, keyed by position in csColList rather than in
		// fmColList, so dropped duplicate columns do not shift the flags.
		HashMap csOrderMap = new HashMap();
		boolean missingParseInfo = false;
		// Names of columns already in the sequence, each followed by "%", used to skip repeated
		// columns.
		String csColNameList = "";

		while (listItr.hasNext()) {
			FMColumn fmCol = (FMColumn) listItr.next();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get column reference: "
						+ fmCol.getText());

			try {
				// The reference is generated and added even after the sequence has been abandoned,
				// so every column is counted.
				WIAColumnRefData colRefData = generateColumnRefData(fmCol, colRefType, gbObDistData);
				if (colRefData != null) {
					dataPool.addColumnRef(colRefData);
				} else {
					isColSeq = false;

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"disable column sequence since column reference cannot be generated for column in ParseInfo: "
												+ fmCol.getText());
				}
			} catch (IAParseInfoMissingException e) {
				// Once set, the missing flag also blocks sequence building for all remaining
				// columns through the test below.
				missingParseInfo = true;
				isColSeq = false;

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"disable column sequence since ParseInfo is found missing when generating column reference for column: "
											+ fmCol.getText());
			}

			// Reaching here means generateColumnRefData returned a record, so both mappings
			// succeeded and the repeated lookups below return non-null values.
			if (!missingParseInfo && isColSeq && isCSCandidate) {
				Column matchingCol = columnMapping.getColumnInExplainTable(fmCol);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME, "get matching column "
									+ matchingCol.getName()
									+ " in ExplainInfo for column in ParseInfo: "
									+ fmCol.getText());

				TabRef fmTabRef = fmCol.getTabRef();
				TableRef matchingTabRef = tabRefMapping.getTableRefInExplainTable(fmTabRef);
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get matching table reference no." + matchingTabRef.getTabNo()
									+ " in ExplainInfo for table reference no."
									+ fmTabRef.getTNO() + " in ParseInfo: " + fmTabRef.getText());

				if (uniqueTabRef == null) {
					uniqueTabRef = matchingTabRef;
					csColList.add(matchingCol);
					if (colOrderMap != null)
						csOrderMap.put(new Integer(csColList.size()), colOrderMap.get(new Integer(listItr.nextIndex())));
					csColNameList += (matchingCol.getName() + "%");

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"find a new table refernce no." + matchingTabRef.getTabNo());
				} else {
					// For example with csColNameList "A%AB%", column B searches "%A%AB%" for
					// "%B%", finds nothing and is added, while a second A finds "%A%" and is
					// skipped.
					if (uniqueTabRef.getTabNo() == matchingTabRef.getTabNo()
							&& uniqueTabRef.getPlan().getQueryBlock().getNo() == matchingTabRef
									.getPlan().getQueryBlock().getNo()) {
						//names are separated by "%", so match whole names only
						if (("%" + csColNameList).indexOf("%" + matchingCol.getName() + "%") == -1) {
							csColList.add(matchingCol);
							if (colOrderMap != null)
								csOrderMap.put(new Integer(csColList.size()), colOrderMap.get(new Integer(listItr.nextIndex())));
							csColNameList += (matchingCol.getName() + "%");

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"a new column is added to column sequence: "
														+ matchingCol.getName());
						}
					} else {
						// A column from another table reference ends the sequence but the loop
						// continues for the remaining references.
						isColSeq = false;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											"stop building column sequence because of a different table reference no."
													+ matchingTabRef.getTabNo());
					}
				}
			}
		}

		if (isColSeq && uniqueTabRef != null) {
			Table csTable = uniqueTabRef.getTable();
			// A key that covers every column of the table is not recorded; e.g. GROUP BY A, B on a
			// two-column table gives no sequence.
			if (csColList.size() != csTable.getColCount()) {
				ListIterator keyColItr = csColList.listIterator();
				String keyColNos = "";
				String keyColOrder = "";
				int sequence = 1;

				while (keyColItr.hasNext()) {
					Column csKeyCol = (Column) keyColItr.next();
					// Key column numbers are concatenated in sequence order as fixed-width hex
					// strings, and each column's order text is appended to keyColOrder the same
					// way, with ascending as the default.
					keyColNos += MathUtil.toHexStringWithLeadingZeros(csKeyCol.getNo());
					ColumnOrder order = ColumnOrder.ASC;
					if (colOrderMap != null) {
						// Orders were re-keyed by position in csColList as columns were added, so
						// dropped duplicates do not shift them.
						order = (ColumnOrder) csOrderMap.get(new Integer(sequence));
						order = (order == null) ? ColumnOrder.ASC : order;
					}
					keyColOrder += order.toString();
					sequence++;
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "key columns No. is: "
							+ keyColNos + " and key columns order is: " + keyColOrder);

				// These two strings are the identity the pool matches on in analyzeParseInfo,
				// together with table creator and name.
				WIAColSequenceData colSeqData = generateColumnSequenceData(csTable, keyColNos,
						keyColOrder);

				//add column sequence key
				sequence = 1;
				keyColItr = csColList.listIterator();
				while (keyColItr.hasNext()) {
					Column csKeyCol = (Column) keyColItr.next();
					// Each key column must already be in the pool; a missing one throws and leaves
					// the new sequence unattached.
					WIAColumnData columnData = dataPool.getColumn(csTable.getCreator(), csTable
							.getName(), csKeyCol.getName());
					if (columnData == null) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Internal Error: Cannot find column " + csKeyCol.getName()
											+ " of table " + csTable.getCreator() + "."
											+ csTable.getName()
											+ " from data pool, throwing exception ...");
						throw new WIAInconsistentDataException(null);
					}

					ColumnOrder order = ColumnOrder.ASC;
					if (colOrderMap != null) {
						order = (ColumnOrder) csOrderMap.get(new Integer(sequence));
						order = (order == null) ? ColumnOrder.ASC : order;
					}

					colSeqData.addKeyData(generateColSeqKeyData(colSeqData, columnData, sequence,
							order));
					sequence++;
				}

				// gbObDistData is non-null here because callers only pass a true isCSCandidate
				// together with a GROUP BY, ORDER BY or DISTINCT record.
				gbObDistData.setColSeqData(colSeqData);
				gbObDistData.setColSeqID(colSeqData.getID());
			} else {
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"disable column sequence which contains all " + csColList.size()
									+ " columns in table " + csTable.getCreator() + "."
									+ csTable.getName());
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating column references and column sequence");

		return missingParseInfo;
	}

	/**
	 * Builds, but does not add, a GROUP BY, ORDER BY or DISTINCT record for the block; with no
	 * sequence given, its sequence ID is -1, and every caller here passes null and attaches a
	 * sequence later.
	 */
	private WIAGBOBDistData generateGBOBDistData(QueryBlock qBlock, ColumnSetType type,
			WIAColSequenceData colSeqData) {
		final String METHOD_NAME = "generateGBOBDistData(QueryBlock,ColumnSetType,WIAColSequenceData)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate group by, order by, distinct in query block no."
							+ qBlock.getNo() + " with type " + type.toString());

		WIAGBOBDistData gbObDistData = (WIAGBOBDistData) WIAObjectFactory
				.generate(WIAGBOBDistData.class.getName());

		gbObDistData.setID(-1);
		gbObDistData.setSessionID(sessionID);
		gbObDistData.setStmtData(stmtData);
		gbObDistData.setStmtID(stmtData.getID());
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
	 * Builds an unattached sequence record for the table with the given key numbers and orders and
	 * a weight of 0.0; its key records are added by the caller.
	 */
	private WIAColSequenceData generateColumnSequenceData(Table colSeqTable, String keyColNos,
			String keyColOrder) {

		final String METHOD_NAME = "generateColumnSequenceData(Table,String,String)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate column sequence on table " + colSeqTable.getCreator()
							+ "." + colSeqTable.getName());

		WIAColSequenceData colSeqData = (WIAColSequenceData) WIAObjectFactory
				.generate(WIAColSequenceData.class.getName());

		colSeqData.setID(-1);
		colSeqData.setSessionID(sessionID);
		colSeqData.setTableCreator(colSeqTable.getCreator());
		colSeqData.setTableName(colSeqTable.getName());
		colSeqData.setKeyColumnNos(keyColNos);
		colSeqData.setKeyColumnOrder(keyColOrder);
		colSeqData.setWeight(0.0);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating a column sequence on table "
							+ colSeqData.getTableCreator() + "." + colSeqData.getTableName()
							+ " with key column numbers " + colSeqData.getKeyColumnNos()
							+ " and order " + colSeqData.getKeyColumnOrder());

		return colSeqData;
	}

	/**
	 * Builds one key entry linking a sequence to a column at a 1-based position with its order.
	 */
	private WIAColSeqKeyData generateColSeqKeyData(WIAColSequenceData colSeqData,
			WIAColumnData columnData, int sequence, ColumnOrder order) {
		final String METHOD_NAME = "";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

		WIAColSeqKeyData colSeqKeyData = (WIAColSeqKeyData) WIAObjectFactory
				.generate(WIAColSeqKeyData.class.getName());

		colSeqKeyData.setSessionID(sessionID);
		colSeqKeyData.setColSeqData(colSeqData);
		colSeqKeyData.setColSeqID(colSeqData.getID());
		colSeqKeyData.setColumnData(columnData);
		colSeqKeyData.setColumnID(columnData.getID());
		colSeqKeyData.setSequence(sequence);
		colSeqKeyData.setOrder(order);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return colSeqKeyData;
	}

	/**
	 * Returns the columns found inside an ORDER BY expression, CASE, CAST or function, or null for
	 * any other item kind, which callers take as contributing no columns.
	 */
	private FMColumns getDistinctColumns(OrderItem obItem) {
		final String METHOD_NAME = "getDistinctColumns(OrderItem)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get distinct columns in order by item: " + obItem.getText());

		FMColumns distCols = null;
		if (obItem instanceof OrderItemCase) {
			OrderItemCase obCase = (OrderItemCase) obItem;
			distCols = obCase.getCase().getDistinctColumns();
		} else if (obItem instanceof OrderItemCast) {
			OrderItemCast obCast = (OrderItemCast) obItem;
			distCols = obCast.getCast().getDistinctColumns();
		} else if (obItem instanceof OrderItemExpr) {
			OrderItemExpr obExpr = (OrderItemExpr) obItem;
			distCols = obExpr.getExpression().getDistinctColumns();
		} else if (obItem instanceof OrderItemFunction) {
			OrderItemFunction obFunc = (OrderItemFunction) obItem;
			distCols = obFunc.getFunction().getDistinctColumns();
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no distinct column in order by item " + obItem.getText());
			return null;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "get " + distCols.size()
					+ " distinct columns in order by item " + obItem.getText());
		return distCols;
	}

	/**
	 * Same as for ORDER BY items, for SELECT and nested list items; a ListItemColumn gives null
	 * here, since callers handle it before calling this.
	 */
	private FMColumns getDistinctColumns(ListItem selItem) {
		final String METHOD_NAME = "getDistinctColumns(ListItem)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get distinct columns in list item " + selItem.getText());

		FMColumns distCols = null;
		if (selItem instanceof ListItemCase) {
			ListItemCase selCase = (ListItemCase) selItem;
			distCols = selCase.getCase().getDistinctColumns();
		} else if (selItem instanceof ListItemCast) {
			ListItemCast selCast = (ListItemCast) selItem;
			distCols = selCast.getCast().getDistinctColumns();
		} else if (selItem instanceof ListItemExpr) {
			ListItemExpr selExpr = (ListItemExpr) selItem;
			distCols = selExpr.getExpression().getDistinctColumns();
		} else if (selItem instanceof ListItemFunction) {
			ListItemFunction selFunc = (ListItemFunction) selItem;
			distCols = selFunc.getFunction().getDistinctColumns();
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no distinct column in list item " + selItem.getText());
			return null;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + distCols.size()
					+ " distinct columns in list item " + selItem.getText());
		return distCols;
	}

	/**
	 * Same as for ORDER BY items, for GROUP BY items.
	 */
	private FMColumns getDistinctColumns(GroupItem gbItem) {

		final String METHOD_NAME = "getDistinctColumns(GroupItem)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get distinct columns in group by item " + gbItem.getText());

		FMColumns distCols = null;
		if (gbItem instanceof GroupItemCase) {
			GroupItemCase gbCase = (GroupItemCase) gbItem;
			distCols = gbCase.getCase().getDistinctColumns();
		} else if (gbItem instanceof GroupItemCast) {
			GroupItemCast gbCast = (GroupItemCast) gbItem;
			distCols = gbCast.getCast().getDistinctColumns();
		} else if (gbItem instanceof GroupItemExpr) {
			GroupItemExpr gbExpr = (GroupItemExpr) gbItem;
			distCols = gbExpr.getExpression().getDistinctColumns();
		} else if (gbItem instanceof GroupItemFunction) {
			GroupItemFunction gbFunc = (GroupItemFunction) gbItem;
			distCols = gbFunc.getFunction().getDistinctColumns();
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no distinct column in group by item " + gbItem.getText());
			return null;
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + distCols.size()
					+ " distinct columns in group by item " + gbItem.getText());
		return distCols;
	}

	/**
	 * Detaches the sequence from the record, resetting its ID to -1, then clears and drops every
	 * key entry and the sequence itself; does nothing for a null record or one without a sequence.
	 */
	private void clearColumnSequence(WIAGBOBDistData gbObDistData) {
		final String METHOD_NAME = "clearColumnSequence(WIAGBOBDistData)";
		if (gbObDistData == null || gbObDistData.getColSeqData() == null)
			return;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"starts to clear column sequence with type "
							+ gbObDistData.getType().toString());

		WIAColSequenceData csData = gbObDistData.getColSeqData();
		gbObDistData.setColSeqData(null);
		gbObDistData.setColSeqID(-1);

		WIAColSeqKeyData[] csKeyDatas = csData.getKeyDatas();
		for (int i = 0; i < csKeyDatas.length; i++) {
			// Keys are released before the sequence that holds them.
			csKeyDatas[i].clear();
			WIAObjectFactory.drop(csKeyDatas[i]);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequence keys cleared");

		csData.clear();
		WIAObjectFactory.drop(csData);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequence cleared");
	}

	/**
	 * Returns the columns of a predicate's left side as an array, never null: one element for a
	 * plain column, the expression's columns for CAST, expression, function or CASE, and an empty
	 * array when the side is null or of another kind.
	 */
	private FMColumn[] getDistinctColumns(LHS lhs) {
		final String METHOD_NAME = "getDistinctColumns(LHS)";
		if (lhs == null)
			return new FMColumn[0];

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get distinct columns in LHS: " + lhs.getText());

		FMColumns distCols = null;
		if (lhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = lhs.getColumn();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 1 column in LHS: "
						+ lhs.getText());

			return arrDistCol;
		}
		if (lhs.isCast()) {
			distCols = lhs.getCast().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in cast: " + lhs.getText());
		} else if (lhs.isExpression()) {
			distCols = lhs.getExpression().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in expression: " + lhs.getText());
		} else if (lhs.isFunction()) {
			distCols = lhs.getFunction().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in function: " + lhs.getText());
		} else if (lhs.isCase()) {
			distCols = lhs.getCase().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in case: " + lhs.getText());
		}

		FMColumn[] arrDistCol;
		if (distCols != null) {
			@SuppressWarnings("rawtypes")
			FMColumnIterator colItr = distCols.iterator();
			arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++)
				arrDistCol[i] = (FMColumn) colItr.next();
		} else {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get no distinct columns in LHS: " + lhs.getText());
			arrDistCol = new FMColumn[0];
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + arrDistCol.length
					+ " distinct columns in LHS: " + lhs.getText());

		return arrDistCol;
	}

	/**
	 * Returns the columns of a predicate's right side, never null. Beyond the forms handled for
	 * the left side, it covers BETWEEN bounds, LIKE pattern and escape, and IN lists; any other
	 * form, such as a subquery or value, gives an empty array.
	 */
	private FMColumn[] getDistinctColumns(RHS rhs) {
		final String METHOD_NAME = "getDistinctColumns(RHS)";
		if (rhs == null)
			return new FMColumn[0];

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get distinct columns in RHS: " + rhs.getText());

		FMColumns distCols = null;
		FMColumn[] lhsCols = null;
		FMColumn[] rhsCols = null;
		if (rhs.isColumn()) {
			FMColumn[] arrDistCol = new FMColumn[1];
			arrDistCol[0] = rhs.getColumn();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns 1 column in RHS: "
						+ rhs.getText());

			return arrDistCol;
		}
		if (rhs.isCast()) {
			distCols = rhs.getCast().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in cast: " + rhs.getText());
		} else if (rhs.isExpression()) {
			distCols = rhs.getExpression().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in expression: " + rhs.getText());
		} else if (rhs.isFunction()) {
			distCols = rhs.getFunction().getDistinctColumns();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in function: " + rhs.getText());
		} else if (rhs.isCase()) {
			distCols = rhs.getCase().getDistinctColumns();
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in case: " + rhs.getText());
		} else if (rhs.isBetweenExpr()) {
			// Both bounds are read recursively and joined below, lower bound first; neither call
			// returns null, so the join branch is always taken.
			lhsCols = getDistinctColumns(rhs.getBetweenExpr().getLHS());
			rhsCols = getDistinctColumns(rhs.getBetweenExpr().getRHS());
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in BETWEEN expression: " + rhs.getText());
		} else if (rhs.isLikeExpr()) {
			// Pattern and escape are read recursively and joined below in that order.
			lhsCols = getDistinctColumns(rhs.getLikeExpr().getLike());
			rhsCols = getDistinctColumns(rhs.getLikeExpr().getEscape());
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get distinct columns in BETWEEN expression: " + rhs.getText());
		} else if (rhs.isInItems()) {
			// IN items are gathered in order without removing repeats, so a column named in two
			// items appears twice.
			LinkedList distColList = new LinkedList();
			InItemIterator itr = rhs.getInItems().iterator();
			while (itr.hasNext()) {
				// Reset for each item so an item of an unlisted kind adds nothing instead of
				// repeating the previous item's columns.
				distCols = null;
				InItem inItem = (InItem) itr.next();
				if (inItem instanceof InItemColumn) {
					FMColumn distCol = ((InItemColumn) inItem).getColumn();
					distColList.add(distCol);

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get column in IN item column: " + inItem.getText());
				} else if (inItem instanceof InItemCast) {
					InItemCast inCast = (InItemCast) inItem;
					distCols = inCast.getCast().getDistinctColumns();

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get distinct columns in IN item cast: " + inItem.getText());
				} else if (inItem instanceof InItemExpr) {
					InItemExpr inExpr = (InItemExpr) inItem;
					distCols = inExpr.getExpression().getDistinctColumns();

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get distinct columns in IN item expression: " + inItem.getText());
				} else if (inItem instanceof InItemFunction) {
					InItemFunction inFunc = (InItemFunction) inItem;
					distCols = inFunc.getFunction().getDistinctColumns();

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"get distinct columns in IN item function: " + inItem.getText());
				}

				if (distCols != null) {
					@SuppressWarnings("rawtypes")
					FMColumnIterator colItr = distCols.iterator();
					while (colItr.hasNext()) {
						FMColumn distCol = (FMColumn) colItr.next();
						distColList.add(distCol);
					}
				}
			}

			FMColumn[] arrDistCol = new FMColumn[distColList.size()];
			arrDistCol = (FMColumn[]) distColList.toArray(arrDistCol);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + arrDistCol.length
						+ " distinct columns in IN-list: " + rhs.getText());
			return arrDistCol;
		}

		FMColumn[] arrDistCol;
		if (distCols != null) {
			@SuppressWarnings("rawtypes")
			FMColumnIterator colItr = distCols.iterator();
			arrDistCol = new FMColumn[distCols.size()];
			for (int i = 0; i < arrDistCol.length; i++)
				arrDistCol[i] = (FMColumn) colItr.next();
		} else if (lhsCols != null && rhsCols != null) {
			// For example 2 columns from the lower bound and 1 from the upper give an array of 3,
			// with the upper bound's column at index 2.
			arrDistCol = new FMColumn[lhsCols.length + rhsCols.length];
			for (int i = 0; i < arrDistCol.length; i++) {
				if (i < lhsCols.length)
					arrDistCol[i] = lhsCols[i];
				else
					arrDistCol[i] = rhsCols[i - lhsCols.length];
			}
		} else {
			arrDistCol = new FMColumn[0];
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + arrDistCol.length
					+ " distinct columns in RHS: " + rhs.getText());
		return arrDistCol;
	}

}
