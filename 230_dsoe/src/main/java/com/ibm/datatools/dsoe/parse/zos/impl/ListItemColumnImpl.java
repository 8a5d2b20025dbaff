/*
 * Wraps a single column reference as a list item in a parsed z/OS SQL statement. It delegates
 * building, annotating and layout to one FMColumnImpl child. A build method creates the child from
 * the DOM node and appends its text. It then keeps the shared lookup maps and sets the caller
 * passes in. setAnnotation copies the child's table references up into this item. formatModel lays
 * out the child's lines in the shared textHash and, if there is a correlation name, appends " AS
 * name" to the child's last line.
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
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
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
 * This class represents a column-expression which could be used wherever an
 * expression occurs, like <li>As a field-parse-list item. <li>As one of the
 * target columns in a SET list of an UPDATE. <li>As a predicate in an WHERE
 * clause. <li>As an operand of a predicate in the WHERE clause. <li>As an
 * expression in the WHEN clause of a MERGE statement. <li>As an expression in
 * the WHEN clause of a CREATE TRIGGER statement <li>As a sort key in the
 * ORDER BY clause.
 *  
 */
public class ListItemColumnImpl extends ListItemImpl implements ListItemColumn {

	/**
	 * Class name passed to the trace logger on method entry and exit.
	 */
	private static String CLASS_NAME = ListItemColumnImpl.class.getName();

	/**
	 * The one child column this item wraps; it is created by either build method, can be replaced
	 * by setColumn and is released in dispose.
	 */
	private FMColumn column;

	/**
	 * Releases the inherited state first, then the child column, and only then passes this object
	 * to FormatObjectFactory.drop, so the column is let go before this item is dropped.
	 */
	public void dispose() {
		super.dispose();
		if (column != null) {
			((FMColumnImpl) column).dispose();
			column = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * Build the list item which holds a column-expression
	 */
	public void buildComponent(SQL sql, Node selectListItemNode,
			Node stmtNode, Connection contn, int tno,
			Timestamp currentTimestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass indications, Subquery subqueryList,
			String annotateStage, StringBuffer errMessage, String stmtType,
			Properties parameters, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer viewParsingInfo) throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String)"
				+ " throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build ListItemColumn");

		// stmtType must not be null, or equals throws NullPointerException; any value other than
		// exactly "SELECT" (case-sensitive) sets withinSelect to true.
		withinSelect = !stmtType.equals("SELECT");

		// The column comes from FormatObjectFactory, not from a constructor, and is cast to
		// FMColumnImpl so its list-item build method can be called.
		column = (FMColumn) FormatObjectFactory
				.generate(FMColumnImpl.class.getName());

		((FMColumnImpl) column).buildComponentAsListItem(sql, selectListItemNode, stmtNode, contn,
				tno, currentTimestamp, viewDefHash, tabRefHash, subqueryHash,
				tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				queryStage, indications, subqueryList, annotateStage, errMessage,
				stmtType, parameters, tnoQBNOHash, qblockHash, predicateSet, viewDegree, viewParsingInfo);

		// This appends rather than assigns, so any text already in the inherited field is kept in
		// front; it must run after the child is built, because only then does getText hold its
		// text.
		text += column.getText();

		// The shared maps and sets are stored as references, not copies, so later changes the
		// caller makes to them are seen by this item.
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

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build ListItemColumn");
	}
    
	
	/**
	 * Get the column in this list item.
	 * 
	 * @return column
	 */
	public FMColumn getColumn() {
		return column;
	}

	
	/**
	 * Same build as buildComponent, but it also records the column this item maps to in the
	 * enclosing common table expression or table expression.
	 */
	public void buildComponentInCTEorTabExpr(SQL sql,
			Node selectListItemNode, Node stmtNode, Connection contn, int tno,
			Timestamp currentTimestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, 
			FMColumn columnInCTEorTblExpr, boolean isCTE, String queryStage,
			IndexClass indications, Subquery subqueryList,
			String annotateStage, StringBuffer errMessage, String stmtType,
			Properties parameters, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet,int viewDegree, 
			StringBuffer viewParsingInfo) throws DSOEException {
		String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumn, boolean, String)"
				+ " throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build ListItemColumn");

		withinSelect = !stmtType.equals("SELECT");

		column = (FMColumn) FormatObjectFactory
				.generate(FMColumnImpl.class.getName());

		((FMColumnImpl) column).buildComponentAsListItem(sql, selectListItemNode, stmtNode, 
				contn, tno, currentTimestamp, viewDefHash, tabRefHash, subqueryHash,
				tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, 
				queryStage, indications, subqueryList, annotateStage, 
				errMessage, stmtType, parameters, tnoQBNOHash, qblockHash, predicateSet,viewDegree, 
				viewParsingInfo);

		text += column.getText();
		
		// isCTE picks which inherited field gets the column; the other field is left untouched, so
		// a value set by an earlier call stays.
		if(isCTE)
			this.columnInCTE = columnInCTEorTblExpr;
		else
			this.columnInTableExpr = columnInCTEorTblExpr;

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

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build ListItemColumn");
	}


	/**
	 * Get the columns referenced in this list item.
	 */
	public FMColumns getDistinctColumns() {

		// The result is built once and cached; a later setColumn does not refresh it, so the cache
		// still holds the old column.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());

			((FMColumnsImpl) distinctColumns).add(column);
		}

		return distinctColumns;
	}
	
	/**
	 * Does nothing when no column has been built or set.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		
		if (column != null) {
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap,
					predmap, setAnnotation, queryStage, saDefaultValues);

			// Copies the child's table references into this item's set, so a caller can read them
			// from the list item without looking at the column.
			this.tabRefSet.addAll( ((FMColumnImpl) column).tabRefSet ) ;
		}
	}

	/**
	 * Ignores the inRowChange, inXMLExists and isTopLevel values it receives and passes false for
	 * all three to the column.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sql, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, 
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		// currentLine starts one before startLine, so the column is laid out from startLine
		// itself; it is reused later for the line that gets the correlation name.
		int currentLine = startLine-1;
		int tempEndPosition;

		if (column != null) {
			((FMColumnImpl) column).formatModel(startPosition, currentLine+1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sql, contn, isTopPred,isTopSubquery,opp, annotionStage, 
					false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, 
					defaultValueColumnsHash);

			tempEndPosition = ((FMColumnImpl) column).getEndPosition();

			// endPosition starts at startPosition and only grows, so it ends as the widest column
			// reached by the child.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// Example: endPosition 20, last line "A.COL1" (length 6), name "X": 14 blanks pad the
			// line to 20, then " AS X" makes it length 25, and endPosition becomes 25.
			if (itemCorr != null) {

				// the correlation name goes after the last line of the column
				int cost = ((FMColumnImpl) column).getLines().size();
				// The child's lines list holds Integer line numbers in layout order, so the last
				// entry is its final line; an empty list would throw IndexOutOfBoundsException
				// here.
				currentLine = (Integer) ((FMColumnImpl) column).getLines().get(cost - 1);

				String tempText = (String) textHash.get(new Integer(currentLine));
				
				if(tempText == null)
					tempText = new String();
				
				// The padding is the gap between endPosition and the current line length, so the "
				// AS " text lines up at the item's widest point.
				tempText += FormatUtil.getBlanks(endPosition
						- tempText.length())
						+ " AS " + itemCorr.getName().trim();

				// The appended name can make this line the widest, so endPosition is raised to the
				// new length.
				if (endPosition < tempText.length())
					endPosition = tempText.length();

				// The changed line is written back under the same Integer key, replacing the
				// child's text for that line in the shared map.
				textHash.put(new Integer(currentLine), tempText);
			}

			// This item's lines are the child's lines; the correlation name adds no new line.
			lines.addAll(((FMColumnImpl) column).getLines());
		}

	}

	/**
	 * Replaces the child without disposing of the old one, and does not reset the cached distinct
	 * columns.
	 */
	public void setColumn(FMColumn column) {
		this.column = column;
	}

}
