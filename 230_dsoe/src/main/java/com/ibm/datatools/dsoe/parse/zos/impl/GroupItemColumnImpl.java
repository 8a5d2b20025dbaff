/*
 * Represents a GROUP BY item that names either a table column or a select-list item, using one
 * FMColumn built from the DOM node. The column's TNO decides which: a value above zero is a table
 * column, zero is a select-list reference, and for zero buildComponent also looks up the matching
 * list item by name in the enclosing subquery. getDistinctColumns yields the column only in the
 * table-column case. setAnnotation and formatModel hand their work to the column and take over its
 * table references, end position and lines. buildComponent must run before the other methods,
 * since they cast and read the column it creates.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * 
 * For a column or select list item reference in group by 
 */

public class GroupItemColumnImpl extends GroupItemImpl implements GroupItemColumn {

	/**
	 * Class label for the trace entry and exit calls.
	 */
	private static String CLASS_NAME = GroupItemColumnImpl.class.getName();
	/**
	 * Set in buildComponent and cleared by dispose; its TNO drives isColumn and isListItem.
	 */
	private FMColumn column;
	/**
	 * Set only when the column's TNO is 0, and otherwise stays null.
	 */
	private ListItem listItem;

	@Override
	public void dispose() {
		// The column is disposed, but the list item is only unlinked, because it was taken from
		// the subquery's list items and not created here.
		super.dispose();
		if (this.column != null) {
			((FMColumnImpl) this.column).dispose();
			this.column = null;
		}
		if (listItem != null) {
			listItem = null;
		}
		FormatObjectFactory.drop(this);
	}

	@Override
	public ListItem getListItem() {
		return listItem;
	}

	@Override
	public boolean isColumn() {
		// A TNO above zero means a table column; a negative TNO makes both this and isListItem
		// return false.
		if (((FMColumnImpl) column).getTNO() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isListItem() {
		// Exactly zero TNO marks a select-list reference, e.g. GROUP BY on a select alias.
		if (((FMColumnImpl) column).getTNO() == 0) {
			return true;
		}
		return false;
	}

	public FMColumn getColumn() {
		return this.column;
	}

	/**
	 * Builds the column from the passed node, then, for a select-list reference, takes the list
	 * item from subPredQuery.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection con, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build GroupItemColumn");
		}

		// Any stmtType other than the exact "SELECT" makes withinSelect true; a null stmtType
		// throws.
		this.withinSelect = stmtType.equals("SELECT") == false;

		// create column
		this.column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
		((FMColumnImpl) this.column).buildComponent(sqlObj, rootNode, node, con, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				queryStage, classIndex,subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		String text = this.text;
		// The column text is appended to the parent's existing text.
		this.text = text + this.column.getText();
		// Must come after the column is built, because isListItem reads the TNO the build sets.
		if (this.isListItem()) {
			// Requires subPredQuery to be a SubqueryImpl with at least one list item of that name;
			// the first match is used, and no match makes next() throw NoSuchElementException.
			listItem = ((SubqueryImpl) subPredQuery).getListItemsByName(column.getName()).iterator().next();
		}

		// The caller's collections are stored by reference and shared with the rest of the model.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build GroupItemColumn");
		}
	}

	@Override
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			// Builds a new collection once and caches it; a table column gives a one-element
			// result, while a list-item reference with TNO 0 gives an empty one.
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			if (this.isColumn()) {
				((FMColumnsImpl) this.distinctColumns).add(this.column);
			}
		}
		return this.distinctColumns;
	}

	
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		// Skipped before building; the column's table-reference set is merged after the column's
		// setAnnotation has filled it.
		if (column != null) {
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		}
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// Earlier lines are cleared so that formatting again replaces the output.
		lines.clear();
		this.startPosition = startPosition;
		// The end moves to the column's end only when that end is larger, e.g. start 12 and column
		// end 20 give 20.
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = this.startLine - 1;
		// The column starts on startLine (temp + 1), with inRowChange, inXMLExists and isTopLevel
		// forced to false.
		if (this.column != null) {
			((FMColumnImpl) this.column).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FMColumnImpl) this.column).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// The item's output is the column's formatted lines.
			this.lines.addAll(((FMColumnImpl) this.column).getLines());
		}
	}
}
