/*
 * Represents one WHEN ... THEN pair of a simple CASE expression read from an XML parse tree,
 * holding a WHEN value expression and a THEN result expression as ValueExprImpl children.
 * buildComponent walks the sibling nodes, builds both children, gathers their text and then stores
 * the shared lookup maps it was given. After that, getDistinctColumns merges the columns of both
 * children, and formatModel writes "WHEN" and "THEN" into a line-numbered text map. setAnnotation
 * pushes annotation mappings down to the children and collects their table references. dispose
 * frees the children and passes this object to FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.CaseSimpleContent;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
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

public class CaseSimpleContentImpl extends AnnotationImpl implements CaseSimpleContent,
		BuildProcess, FormatInterface, SetAnnotationInterface {
	private static String CLASS_NAME = CaseSimpleContentImpl.class.getName();

	/**
	 * Built from the WHEN node; stays null if the walk meets no WHEN tag.
	 */
	public ValueExpr whenExpr;
	/**
	 * Built from the THEN node; stays null if the walk ends before a THEN tag, and every other
	 * method checks for that null.
	 */
	public ValueExpr resultExpr;

	/**
	 * Each child is set to null after it is disposed, so a second call skips it and never disposes
	 * the same child twice.
	 */
	public void dispose() {
		super.dispose();

		if (whenExpr != null) {
			((ValueExprImpl) whenExpr).dispose();
			whenExpr = null;
		}
		if (resultExpr != null) {
			((ValueExprImpl) resultExpr).dispose();
			resultExpr = null;
		}

		FormatObjectFactory.drop(this);
	}

	public ValueExpr getWhenExpr() {
		return whenExpr;
	}

	public ValueExpr getResultExpr() {
		return resultExpr;
	}

	/**
	 * Walks node and its following siblings in order: text nodes add to the text, WHEN and THEN
	 * build children, and any other tag throws MalformedException. If no THEN appears, the loop
	 * ends when the siblings run out.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build CaseSimpleContent");

		withinSelect = !stmtType.equals("SELECT");

		String tagName = "";
		Node child = node;
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				// The text node is trimmed and one space is added, so a value of "  x \n" adds "x
				// ".
				text = text + child.getNodeValue().trim() + " ";
			} else if (tagName.equals("WHEN")) {
				whenExpr = (ValueExpr) FormatObjectFactory.generate(ValueExprImpl.class.getName());
				((ValueExprImpl) whenExpr).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						true, classIndex, subPredQuery, fileName, xmlString,
						stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
						disableAutoCommit);
				// The child's text is appended with no separator, right after any text gathered so
				// far.
				text = text + whenExpr.getText();
			} else if (tagName.equals("THEN")) {
				resultExpr = (ValueExpr) FormatObjectFactory.generate(ValueExprImpl.class.getName());
				((ValueExprImpl) resultExpr).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						true, classIndex, subPredQuery, fileName, xmlString,
						stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
						disableAutoCommit);
				text = text + resultExpr.getText();
				// THEN ends the simple case content; later siblings are not read
				break;
			}

			else {
				// The message parameters are the starting node's name and the unexpected tag's
				// name.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = child.getNodeName();

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}

			child = child.getNextSibling();
		}

		// These shared maps are stored only after the walk succeeds; if a malformed tag throws
		// first, none of them is set on this object.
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
					"Finished to build CaseSimpleContent");
	}

	/**
	 * The result is built once and cached, so changes to the children after the first call do not
	 * show here. Columns are taken in order, WHEN first and then THEN, with duplicates removed.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());

			HashSet hSet = new HashSet();
			FMColumns cols;
			FMColumnIterator cIter;
			FMColumn col;

			if (whenExpr != null) {
				cols = ((ValueExprImpl) whenExpr).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					col = (FMColumn) cIter.next();

					// The key is the table number, a dot and the column name, so TNO 2 with column
					// C1 gives "2.C1". When-columns are added first, so a column found in both
					// expressions keeps its when-side instance.
					if (!hSet.contains(col.getTabRef().getTNO() + "." + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + "." + col.getName());
					}
				}
			}
			// A THEN column is skipped when the WHEN side already added a column with the same TNO
			// and name.
			if (resultExpr != null) {
				cols = ((ValueExprImpl) resultExpr).getDistinctColumns();
				cIter = cols.iterator();
				while (cIter.hasNext()) {
					col = (FMColumn) cIter.next();

					if (!hSet.contains(col.getTabRef().getTNO() + "." + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + "." + col.getName());
					}
				}
			}
		}
		return distinctColumns;
	}

	/**
	 * Lays the pair out starting on startLine. Each keyword goes on a line padded to
	 * startPosition, and each child starts 5 columns further right, the width of "WHEN " or "THEN
	 * ". endPosition becomes the largest end position among this pair and its children.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		// lines is cleared first so that a repeated layout does not keep line numbers from an
		// earlier call.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		// temp holds the line before the one to write, so temp + 1 is the target line; before
		// WHEN, that is startLine.
		int temp = startLine - 1;
		int length;

		if (whenExpr != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			// The existing line is padded out to startPosition. For example, a line of 8
			// characters with startPosition 10 gets 2 blanks and then "WHEN ", and the child
			// starts at column 15.
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + "WHEN ";
			textHash.put(new Integer(temp + 1), line);

			((ValueExprImpl) whenExpr).formatModel(startPosition + 5, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((ValueExprImpl) whenExpr).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			length = ((ValueExprImpl) whenExpr).getLines().size();
			temp = (Integer) ((ValueExprImpl) whenExpr).getLines().get(length - 1);

			lines.addAll(((ValueExprImpl) whenExpr).getLines());
		}

		if (resultExpr != null) {
			// Without a WHEN child, temp is still startLine - 1, so THEN goes on startLine.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + "THEN ";
			textHash.put(new Integer(temp + 1), line);

			((ValueExprImpl) resultExpr).formatModel(startPosition + 5, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((ValueExprImpl) resultExpr).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			length = ((ValueExprImpl) resultExpr).getLines().size();
			// temp is updated here as well, although nothing later in this method reads it.
			temp = (Integer) ((ValueExprImpl) resultExpr).getLines().get(length - 1);

			// lines ends up with the WHEN child's line numbers followed by the THEN child's.
			lines.addAll(((ValueExprImpl) resultExpr).getLines());
		}
	}

	/**
	 * Each child gets false for its own setAnnotation flag, whatever value is passed in here.
	 * After the calls, each child's table references are added to this object's tabRefSet.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		if (whenExpr != null) {
			((ValueExprImpl) whenExpr).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage,
					saDefaultValues);
			tabRefSet.addAll(((ValueExprImpl) whenExpr).tabRefSet);
		}

		if (resultExpr != null) {
			((ValueExprImpl) resultExpr).setAnnotation(tmap, cmap, qbmap, predmap, false,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((ValueExprImpl) resultExpr).tabRefSet);
		}
	}
}
