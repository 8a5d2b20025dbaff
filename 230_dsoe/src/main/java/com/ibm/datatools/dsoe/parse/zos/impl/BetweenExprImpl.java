/*
 * Models a BETWEEN expression as a left-hand side and a right-hand side read from an XML element,
 * and renders it as formatted text. buildComponent reads LHS and RHS children, rejects anything
 * else, builds each side recursively and keeps the shared lookup maps. getDistinctColumns merges
 * both sides' columns without repeats, formatModel places the RHS after " AND " on the last line
 * of the LHS, and setAnnotation annotates both sides and unions their table references. The LHS is
 * always visited before the RHS in each of these steps.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.BetweenExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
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
 * Inherited state such as text, lines, positions, distinctColumns and tabRefSet is shared with the
 * other AnnotationImpl types.
 */
public class BetweenExprImpl extends AnnotationImpl implements BetweenExpr, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	

	/**
	 * Both sides are disposed and nulled before this object is handed back to
	 * FormatObjectFactory.drop.
	 */
	public void dispose() {
		super.dispose();
		if (lhs != null) {
			((LHSImpl) lhs).dispose();
			lhs = null;
		}
		if (rhs != null) {
			((RHSImpl) rhs).dispose();
			rhs = null;
		}
		
		FormatObjectFactory.drop(this);
	}

	

	private static String CLASS_NAME = BetweenExprImpl.class.getName();

	/**
	 * Built from the LHS child; formatModel reads its end position whenever an RHS is present, so
	 * an RHS needs an LHS.
	 */
	private LHS lhs;

	private RHS rhs;

	/**
	 * Create a new instance of BetweenExpr
	 */
	public BetweenExprImpl() {
	}

	/**
	 * Build all fields of the BetweenExpr from the XML node:
	 * go through each child node and match the tag name
	 * @param node
	            the XML node
	 */
	public void buildComponent(SQL sqlobj, Node rootNode, Node node, Connection connection,
			int stmtID, Timestamp databaseTS, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String sqlText, StringBuffer warningSB, String tgType,
			Properties properties, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet fmQueryBlockSet,int viewDegree,StringBuffer disableAutoCommit ) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build BetweenExpr");

		// True for any tgType other than "SELECT"; tgType must not be null.
		withinSelect = !tgType.equals("SELECT");
		String tagName = "";
		Node componentNode = null;

		for (componentNode = node.getFirstChild(); componentNode != null; componentNode = componentNode
				.getNextSibling())
		{
			tagName = componentNode.getNodeName();

			//treat text component different from other components
			if (tagName.equals("#text")) {
				// Text children are trimmed and followed by one blank, and interleave with the
				// sides' text in document order.
				this.text += componentNode.getNodeValue().trim() + " ";
				continue;
			}

			// Each side is created through FormatObjectFactory and built with the same shared
			// maps; a repeated LHS tag overwrites the field.
			if (tagName.equals("LHS")) {
				lhs = (LHS) FormatObjectFactory.generate(LHSImpl.class.getName());
				((LHSImpl) lhs).buildComponent(sqlobj, rootNode, componentNode, connection, stmtID,
						databaseTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, sqlText, warningSB,
						tgType, properties, tnoQBNOHash,qblockHash,fmQueryBlockSet, viewDegree,disableAutoCommit);
				this.text += lhs.getText();
			} else if (tagName.equals("RHS")) {
				// The RHS is handled the same way as the LHS.
				rhs = (RHS) FormatObjectFactory.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).buildComponent(sqlobj, rootNode, componentNode, connection, stmtID,
						databaseTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash , columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, sqlText, warningSB,
						tgType, properties, tnoQBNOHash,qblockHash,fmQueryBlockSet,viewDegree,disableAutoCommit);
				this.text += rhs.getText();
			} else {
				//all other component are illegal under a BetweenExpr
				String[] token = new String[2];
				// The tokens passed to the message are the parent tag name and the unexpected
				// child tag.
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				// Any tag other than a text node, LHS or RHS stops the build before the shared
				// maps are stored.
				throw new MalformedException(null, new OSCMessage(
						"16010501", token));
			}

		}
		// The maps are stored only after every child was accepted, for use by later steps on this
		// object.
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
		this.predicateSet = fmQueryBlockSet;
		
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build BetweenExpr");

	}

	/*
	 *  getLHS returns the LHS and getRHS returns the RHS
	 */
	public LHS getLHS() {
		return lhs;
	}

	public RHS getRHS() {
		return rhs;
	}

	/*
	 * Return all distinct columns in the Between Expression
	 */
	public FMColumns getDistinctColumns() {
		// Computed once and cached; LHS columns come first, then RHS columns not seen yet, so with
		// no sides the list is empty.
		if (distinctColumns == null) {
			FMColumnIterator cIter = null;
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());
			HashSet hSet = new HashSet();

			//columns from lhs
			if (lhs != null) {
				FMColumns cols = ((LHSImpl) lhs).getDistinctColumns();
				for (cIter = cols.iterator(); cIter.hasNext();) {
					FMColumn col = (FMColumn) cIter.next();
					// The key is the table number followed directly by the column name, e.g. TNO 3
					// and column C1 give "3C1"; only the first column with a given key is kept.
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO())))
							.append(col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO())))
								.append(col.getName()).toString());
					}
				}
			}
			//columns from rhs
			if (rhs != null) {
				FMColumns cols = ((RHSImpl) rhs).getDistinctColumns();
				for (cIter = cols.iterator(); cIter.hasNext();) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains((new StringBuilder(String.valueOf(col.getTabRef().getTNO())))
							.append(col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add((new StringBuilder(String.valueOf(col.getTabRef().getTNO())))
								.append(col.getName()).toString());
					}
				}
			}

		}
		return distinctColumns;
	}

	public void formatModel(int start, int startLine_, HashMap textHash, HashMap annotationHash,HashMap subqueryEndLineHash,HashMap typeHash,HashMap nameHash,HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sourceSql, Connection conn, boolean isTopPredicate, boolean isTopSubquery, PredicateBasicOperator func, QueryStage annotionStage, boolean inPredicate, boolean inGroupByExpr, boolean inOrderByExpr, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash , boolean isTopOrBranch , HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		
		String line;
		int length;
		int tempEndPosition;
		// Clearing lines and resetting both positions makes each call lay out the expression from
		// scratch.
		this.lines.clear();
		startPosition = start;
		endPosition = start;
        startLine = startLine_;
		int temp = startLine - 1;

		// The LHS starts at the given column on startLine, and temp becomes the last line it used.
		if (lhs != null) {
			((LHSImpl) lhs).formatModel(start, temp + 1, textHash, annotationHash,subqueryEndLineHash,typeHash,nameHash,viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sourceSql, conn, isTopPredicate, isTopSubquery, func, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			length = ((LHSImpl) lhs).getLines().size();
			// The LHS must report at least one line, since its last entry is read as the line on
			// which the RHS continues.
			temp = ((Integer) ((LHSImpl) lhs).getLines().get(length - 1)).intValue();
			this.lines.addAll(((LHSImpl) lhs).getLines());
		}
		if (rhs != null) {
			// the RHS continues on the last line of the LHS, after " AND "
			line = (String) textHash.get(new Integer(temp));
			if (line == null) {
				line = new String();
			}
			// If the LHS ends at column 20, the line is padded to column 20 and " AND " added, so
			// the RHS begins at column 25, matching the + 5 passed below.
			line += FormatUtil.getBlanks(((LHSImpl) lhs).getEndPosition() - line.length())
					+ " AND ";
			textHash.put(new Integer(temp), line);
			((RHSImpl) rhs).formatModel(((LHSImpl) lhs).getEndPosition() + 5, temp, textHash, annotationHash,subqueryEndLineHash,typeHash,nameHash,viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sourceSql, conn, isTopPredicate, isTopSubquery, func, annotionStage, false, false, false, relevantRowHash , viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			tempEndPosition = ((RHSImpl) rhs).getEndPosition();
			// endPosition grows only when the RHS ends further right than the start column;
			// without an RHS it stays at start.
			if (endPosition < tempEndPosition) {
				endPosition = tempEndPosition;
			}
			length = ((RHSImpl) rhs).getLines().size();
			// temp now points at the RHS's last line, and the RHS's line numbers are appended
			// after those of the LHS.
			temp = ((Integer) ((RHSImpl) rhs).getLines().get(length - 1)).intValue();
			this.lines.addAll(((RHSImpl) rhs).getLines());

		}
	}
	
	/**
	 * Annotation runs on the LHS and then the RHS, and each side's table references are added to
	 * this expression's set.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean byName, String sourceType, Properties properties) {
		if (lhs != null) {
			((LHSImpl) lhs).setAnnotation(tmap, cmap, qbmap, predmap, byName, sourceType, properties);
			this.tabRefSet.addAll(((LHSImpl) lhs).tabRefSet);
		}
		if (rhs != null) {
			((RHSImpl) rhs).setAnnotation(tmap, cmap, qbmap, predmap, byName, sourceType, properties);
			this.tabRefSet.addAll(((RHSImpl) rhs).tabRefSet);
		}
	}
	
}
