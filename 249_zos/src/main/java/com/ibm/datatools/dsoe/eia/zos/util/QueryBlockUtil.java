package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCase;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCast;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemExpr;
import com.ibm.datatools.dsoe.parse.zos.GroupItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCase;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCast;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemExpr;
import com.ibm.datatools.dsoe.parse.zos.OrderItemFunction;
import com.ibm.datatools.dsoe.parse.zos.SelClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class provides utility methods to access {@link QueryBlock}
 * 
 */
public class QueryBlockUtil {
	private static final String className = QueryBlockUtil.class.getName();

	/**
	 * Get all columns referred in a completed query block, include WHERE clause, SELECT list, GROUP
	 * BY, ORDER BY. All columns are grouped by table references
	 * 
	 * @param qBlockEp
	 *            - the QB of EXPLAIN
	 * @param qBlockPs
	 *            - the QB of SQL statement
	 * @param tabRefPsToEpMap
	 *            - a HashMap from TabRef of SQL statement to TabRef of QB of EXPLAIN
	 * @return a HashMap with is a list of TableRefs as keys, and a list of ColName as value
	 * */
	public static HashMap getAllReferredColumns(QueryBlock qBlockEp, Subquery qBlockPs, HashMap tabRefPsToEpMap) {
		// If a query block is null, or the statement is an update, insert or delete, just return null
		if (qBlockEp == null || qBlockPs == null || QBlockType.UPDATE.equals(qBlockEp.getType())
				|| QBlockType.INSERT.equals(qBlockEp.getType())
				|| QBlockType.DELETE.equals(qBlockEp.getType())) {
			return null;
		}
		HashMap tabRefColumnMap = new HashMap(); // <TabRefEp,<columns>>
		SelClause selClause = null;
		OrderBy obClause = qBlockPs.getOrderBy();
		GroupBy gbClause = null;
		// Only a basic subquery has a select list and a GROUP BY.
		if (qBlockPs instanceof SubqueryBasic) {
			selClause = ((SubqueryBasic) qBlockPs).getSelClause();
			gbClause = ((SubqueryBasic) qBlockPs).getGroupBy();
		}

		// The map starts empty; every entry is added by the helper methods below.
		tabRefColumnMap.clear();

		// 1. Traverses predicates in <b>Where</b> clause
		getColumnsInOnClause(qBlockEp.getWhereRootPredicate(), tabRefColumnMap);

		// 2. Collects referred columns of column distinct type in <b>Group
		// By</b>
		// clause. We can not distinguish if it is sort-based aggregation group
		// or explicit ordering group.
		GroupItemIterator gbItemIter = null;
		if (gbClause != null) {
			gbItemIter = gbClause.getGroupItems().iterator();
			while (gbItemIter.hasNext()) {
				GroupItem gbItem = (GroupItem) gbItemIter.next();
				if (gbItem instanceof GroupItemColumn) {
					GroupItemColumn gbItemCol = (GroupItemColumn) gbItem;
					addColumnByTabRef(gbItemCol.getColumn(), tabRefColumnMap, tabRefPsToEpMap);
				} else if (gbItem instanceof GroupItemCase) {
					FMColumnIterator fmColIter = ((GroupItemCase) gbItem).getCase()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (gbItem instanceof GroupItemCast) {
					// A cast wraps a single column, so it is added directly instead of through a
					// distinct-column list.
					FMColumn fmCol = ((GroupItemCast) gbItem).getCast().getColumn();
					addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
				} else if (gbItem instanceof GroupItemExpr) {
					FMColumnIterator fmColIter = ((GroupItemExpr) gbItem).getExpression()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (gbItem instanceof GroupItemFunction) {
					FMColumnIterator fmColIter = ((GroupItemFunction) gbItem).getFunction()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				}
			}
		}

		// 3. Collects referred columns of column distinct type in <b>Order By</b>
		// clause
		OrderItemIterator obItemIter = null;
		if (obClause != null) {
			obItemIter = obClause.getOrderItems().iterator();
			while (obItemIter != null && obItemIter.hasNext()) {
				OrderItem obItem = (OrderItem) obItemIter.next();
				if (obItem instanceof OrderItemColumn) {
					OrderItemColumn obItemCol = (OrderItemColumn) obItem;
					// Ordinal forms such as ORDER BY 2 point into the select list and are not
					// resolved here.
					if (obItemCol.isColumn()) {
						addColumnByTabRef(obItemCol.getColumn(), tabRefColumnMap, tabRefPsToEpMap);
					} else if (obItemCol.isListItems()) {
						// Currently not analyze distinct due to special cases
						// of
						// syntax: order by 2.
					}
				} else if (obItem instanceof OrderItemCase) {
					FMColumnIterator fmColIter = ((OrderItemCase) obItem).getCase()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (obItem instanceof OrderItemCast) {
					FMColumn fmCol = ((OrderItemCast) obItem).getCast().getColumn();
					addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
				} else if (obItem instanceof OrderItemExpr) {
					FMColumnIterator fmColIter = ((OrderItemExpr) obItem).getExpression()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (obItem instanceof OrderItemFunction) {
					FMColumnIterator fmColIter = ((OrderItemFunction) obItem).getFunction()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (obItem instanceof OrdNum) {
					// Do nothing.
				}
			}
		}

		// 4. Collects referred columns of column distinct type in <b>select
		// list</b>
		// clause not in asterisk type
		ListItemIterator listItemIter = null;
		// A SELECT * list names no columns, so it is skipped.
		if (selClause != null && !selClause.isAsterisk()) {
			listItemIter = selClause.getListItems().iterator();
			while (listItemIter != null && listItemIter.hasNext()) {
				ListItem listItem = (ListItem) listItemIter.next();

				if (listItem instanceof ListItemColumn) {
					ListItemColumn listItemCol = (ListItemColumn) listItem;
					addColumnByTabRef(listItemCol.getColumn(), tabRefColumnMap, tabRefPsToEpMap);
				} else if (listItem instanceof ListItemCase) {
					FMColumnIterator fmColIter = ((ListItemCase) listItem).getCase()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (listItem instanceof ListItemCast) {
					FMColumn fmCol = ((ListItemCast) listItem).getCast().getColumn();
					addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
				} else if (listItem instanceof ListItemExpr) {
					FMColumnIterator fmColIter = ((ListItemExpr) listItem).getExpression()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				} else if (listItem instanceof ListItemFunction) {
					FMColumnIterator fmColIter = ((ListItemFunction) listItem).getFunction()
							.getDistinctColumns().iterator();
					while (fmColIter.hasNext()) {
						FMColumn fmCol = (FMColumn) fmColIter.next();
						addColumnByTabRef(fmCol, tabRefColumnMap, tabRefPsToEpMap);
					}
				}
			}
		}

		return tabRefColumnMap;
	}

	/*
	 * Recursively tranverses where predicates and gets columns in each simple predicate.
	 * tabRefColumnMap will be updated with columns found.
	 */
	private static void getColumnsInOnClause(Predicate root, HashMap tabRefColumnMap) {
		String methodName = "getColumnsInOnClause(Predicate root, HashMap tabRefColumnMap";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName,
					"Recursively tranverses where predicates in ON clause...");
		}
		// A missing WHERE clause yields an empty map rather than null, since the caller created
		// the map before this call.
		if (root == null) {
			if (EIALogTracer.isTraceEnabled()) {
				EIALogTracer.traceOnly(className, methodName,
						"Current predicate root is null, return.");
			}
			return;
		}
		// Only SIMPLE predicates carry columns; compound nodes are handled purely through their
		// children below.
		Predicate predEp = root;
		if (PredicateType.SIMPLE.equals(predEp.getType())) {
			TableRef tabRefEp = predEp.getLeftTable();
			if (tabRefEp != null
					&& (TabTypeInAccessPath.TABLE.equals(tabRefEp.getTableType()) || TabTypeInAccessPath.MQT
							.equals(tabRefEp.getTableType()))) {
				// Predicate keys are the EXPLAIN table references themselves, so both sides of a
				// join predicate on the same table share one column list. The list is created even
				// when the predicate has no left column, leaving an empty entry for that table.
				ArrayList columns = (ArrayList) tabRefColumnMap.get(tabRefEp);
				if (columns == null) {
					columns = new ArrayList();
					tabRefColumnMap.put(tabRefEp, columns);
				}
				// Names are checked before adding, so a column compared in several predicates
				// appears once per table. Only TABLE and MQT sides are recorded; other table types
				// are skipped.
				if (predEp.getLeftColumn() != null
						&& !columns.contains(predEp.getLeftColumn().getName())) {
					columns.add(predEp.getLeftColumn().getName());
				}
			}
			// The right side is handled on its own, so a predicate that compares a column with a
			// constant still records its left column.
			tabRefEp = predEp.getRightTable();
			if (tabRefEp != null
					&& (TabTypeInAccessPath.TABLE.equals(tabRefEp.getTableType()) || TabTypeInAccessPath.MQT
							.equals(tabRefEp.getTableType()))) {
				ArrayList columns = (ArrayList) tabRefColumnMap.get(tabRefEp);
				if (columns == null) {
					columns = new ArrayList();
					tabRefColumnMap.put(tabRefEp, columns);
				}
				if (predEp.getRightColumn() != null
						&& !columns.contains(predEp.getRightColumn().getName())) {
					columns.add(predEp.getRightColumn().getName());
				}
			}
		}

		// Children are visited whatever the type of the current node, so simple predicates nested
		// under AND or OR nodes at any depth are reached.
		PredicateIterator predIter = root.getChildren().iterator();
		while (predIter.hasNext()) {

			predEp = (Predicate) predIter.next();
			getColumnsInOnClause(predEp, tabRefColumnMap);
		}
	}

	/**
	 * Updates referred columns map when a column reference is found.
	 * 
	 * @param columnPs
	 *            - the FMColumn object defined in parser level
	 * @param tabRefColumnMap
	 *            - HashMap map each table reference to a list of columns
	 * @param tabRefPsToEpMap
	 *            HashMap map TabRef(parser) to TabRef(Explain)
	 * */
	private static void addColumnByTabRef(FMColumn columnPs, HashMap tabRefColumnMap,
			HashMap tabRefPsToEpMap) {
		final String methodName = "addColumnByTabRef(FMColumn columnPs, HashMap tabRefColumnMap, HashMap tabRefPsToEpMap)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.entryTraceOnly(className, methodName, "Start to add referred column.");
		}

		// Only references the parser types as TABLE or MQT are kept; columns from other reference
		// types add nothing.
		TabRef tabRefPs = columnPs.getTabRef();
		if (!FMTableType.TABLE.equals(tabRefPs.getType())
				&& !FMTableType.MQT.equals(tabRefPs.getType())) {
			return;
		}

		// The parser reference is translated to its EXPLAIN counterpart so that these columns
		// share keys with the ones found from the WHERE predicates.
		TableRef tabRefEp = (TableRef) tabRefPsToEpMap.get(tabRefPs);
		ArrayList columns = (ArrayList) tabRefColumnMap.get(tabRefEp);
		if (columns == null) {
			columns = new ArrayList();
			tabRefColumnMap.put(tabRefEp, columns);
		}
		// Duplicate column names are not filtered out here.
		columns.add(columnPs.getName());

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to add referred column.");
		}
	}
}
