/*
 * Turns an XML element holding one or more ASSIGN children into a model of the assignment list of
 * an UPDATE's SET clause, then lays that list out as formatted text and gathers annotation data
 * from it. buildComponent must run first: it fills the assignment list, the accumulated text and
 * the shared lookup maps inherited from AnnotationImpl. getDistinctColumns, formatModel and
 * setAnnotation then walk the same assignment list in order and delegate to each UpdateAssignImpl.
 * formatModel writes into a caller-owned map from line number to text and records the line numbers
 * it touched in the inherited lines list.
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
import com.ibm.datatools.dsoe.parse.zos.AssignClause;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.UpdateAssign;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssignIterator;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateAssigns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.UpdateAssignsImpl;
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
 * Fields used here but not declared here, such as text, lines, distinctColumns, tabRefSet and the
 * lookup maps, come from AnnotationImpl.
 */
public class AssignClauseImpl extends AnnotationImpl implements AssignClause, BuildProcess,
		FormatInterface, SetAnnotationInterface {

	private static String CLASS_NAME = AssignClauseImpl.class.getName();

	/**
	 * Stays null until the first ASSIGN child is built, so every reader null-checks it and treats
	 * null as having no assignments.
	 */
	private UpdateAssigns updateAssigns;

	public AssignClauseImpl() {

	}

	/**
	 * Children are disposed before this object goes back through FormatObjectFactory.drop, and the
	 * field is nulled so a second dispose call skips the list.
	 */
	public void dispose() {
		super.dispose();
		if (updateAssigns != null) {
			((UpdateAssignsImpl) updateAssigns).dispose();
			updateAssigns = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * Build all fields of the AssignClause from the XML node:
	 * go through each child node and match the tag name
	 * @param node
	 *            the XML node
	 */
	public void buildComponent(SQL sqlobj, Node rootNode, Node node, Connection connection,
			int stmtID, Timestamp databaseTS, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String sqlText, StringBuffer warningSB, String tgType,
			Properties properties, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet fmQueryBlockSet,int viewDegree,StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build AssignClause");
		// True for any tgType other than "SELECT"; tgType must not be null, or equals throws
		// before any child is read.
		withinSelect = !tgType.equals("SELECT");
		String tagName = "";
		Node componentNode = null;

		for (componentNode = node.getFirstChild(); componentNode != null; componentNode = componentNode
				.getNextSibling())
		{
			tagName = componentNode.getNodeName();

			//treat text component different from other components
			if (tagName.equals("#text")) {
				// Text nodes are trimmed and joined with one trailing blank, so the text builds up
				// in document order together with the children's text.
				this.text += componentNode.getNodeValue().trim() + " ";
				continue;
			}

			if (tagName.equals("ASSIGN")) {
				// Each ASSIGN child is built recursively with the same shared maps, so every
				// assignment resolves tables and columns against one common context.
				final UpdateAssign updateAssign = (UpdateAssign) FormatObjectFactory
						.generate(UpdateAssignImpl.class.getName());
				((UpdateAssignImpl) updateAssign).buildComponent(sqlobj, rootNode, componentNode, connection, stmtID,
						databaseTS, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, sqlText, warningSB,
						tgType, properties, tnoQBNOHash,qblockHash,fmQueryBlockSet,viewDegree,disableAutoCommit);
				this.text += updateAssign.getText();
				// The list is created only when the first assignment appears, so a clause with
				// only text children keeps updateAssigns null.
				if (updateAssigns == null) {
					updateAssigns = (UpdateAssigns) FormatObjectFactory
							.generate(UpdateAssignsImpl.class.getName());
				}
				((UpdateAssignsImpl) updateAssigns).add(updateAssign);
			} else {
				//all other component are illegal under an AssignClause
				String[] token = new String[2];
				// The message tokens are the parent tag name followed by the unexpected child tag.
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				// Throwing leaves the shared maps below unassigned, because they are stored only
				// after every child was accepted.
				throw new MalformedException(null, new OSCMessage(
						"16010501", token));
			}

		}
		// The maps are kept so later calls such as setAnnotation and formatting can reach the same
		// context that was used during the build.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Began to build AssignClause");

	}

	/*
	 * Return all distinct columns contained in the assigns
	 */
	public FMColumns getDistinctColumns() {
		// The result is computed once and cached; assignments added after the first call are not
		// reflected.
		if (distinctColumns == null) {
			FMColumnIterator cIter = null;
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());
			HashSet hSet = new HashSet();

			// With no assignments the cached list stays empty rather than null.
			if (updateAssigns != null) {
				for (UpdateAssignIterator pIter = updateAssigns.iterator(); pIter.hasNext();) {
					UpdateAssign par = (UpdateAssign) pIter.next();
					FMColumns cols = ((UpdateAssignImpl) par).getDistinctColumns();
					for (cIter = cols.iterator(); cIter.hasNext();) {
						FMColumn col = (FMColumn) cIter.next();
						// Columns are keyed by table number, a '.', and column name, e.g. TNO 3
						// and column C1 give "3.C1"; the first occurrence wins and order of first
						// appearance is kept. The table number has no '.', so keys of different
						// tables cannot collide.
						if (!hSet.contains((new StringBuilder(String.valueOf(col
								.getTabRef().getTNO()))).append('.').append(col.getName()).toString())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add((new StringBuilder(String.valueOf(col.getTabRef()
									.getTNO()))).append('.').append(col.getName()).toString());
						}
					}
				}
			}
		}
		return distinctColumns;
	}

	/*
	 * return all updateAssigns
	 */
	public UpdateAssigns getUpdateAssigns() {
		// Returns null when buildComponent saw no ASSIGN child.
		return updateAssigns;
	}

	/*
	 * The first assignment is prefixed with "SET ", each following one with ", "
	 */
	public void formatModel(int start, int startLine_, HashMap textHash, HashMap annotationHash,HashMap subqueryEndLineHash,HashMap typeHash,HashMap nameHash,HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sourceSql, Connection conn, boolean isTopPredicate, boolean isTopSubquery, PredicateBasicOperator func, QueryStage annotionStage, boolean inPredicate, boolean inGroupByExpr, boolean inOrderByExpr, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Clearing lines and resetting both positions lets a repeated call replace the previous
		// layout instead of adding to it.
		lines.clear();
		startPosition = start;
		endPosition = start;
        startLine = startLine_;
		// temp holds the last line used so far; starting at startLine - 1 makes temp + 1 the first
		// output line.
		int temp = startLine - 1;
		String line;
		
		if (updateAssigns != null) {
			int length;
			int tempEndPosition;
			int i = 0;

			for (UpdateAssignIterator pIter = updateAssigns.iterator(); pIter.hasNext();) {
				UpdateAssignImpl par = (UpdateAssignImpl) pIter.next();

				if (i == 0) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					line += FormatUtil.getBlanks(start - line.length()) + "SET ";
					textHash.put(new Integer(temp + 1), line);
					
					par.formatModel(start + 4, temp + 1, textHash, annotationHash,subqueryEndLineHash,typeHash,nameHash,viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sourceSql, conn, isTopPredicate, isTopSubquery, func, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition) {
						endPosition = tempEndPosition;
					}
					length = par.getLines().size();
					// Each assignment must report at least one line, because the last entry of its
					// lines list becomes the new temp.
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					lines.addAll(par.getLines());

				} else {					
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					line += FormatUtil.getBlanks(start + 4 - line.length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					
					par.formatModel(start + 6, temp + 1, textHash, annotationHash,subqueryEndLineHash,typeHash,nameHash,viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sourceSql, conn, isTopPredicate, isTopSubquery, func, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition) {
						endPosition = tempEndPosition;
					}
					length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					lines.addAll(par.getLines());
				}
				i++;
			}

		}

	}
	
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean byName, String sourceType, Properties properties) {
		// Annotation is applied to each assignment in list order and the table references each one
		// reports are merged into this clause's set.
		if (this.updateAssigns != null) {
			for (UpdateAssignIterator pIter = updateAssigns.iterator(); pIter.hasNext();) {
				UpdateAssignImpl par = (UpdateAssignImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, byName, sourceType, properties);
				this.tabRefSet.addAll(par.tabRefSet);
			}

		}

	}
	
}
