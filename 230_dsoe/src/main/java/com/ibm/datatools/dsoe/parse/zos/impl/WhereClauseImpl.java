/*
 * Turns the XML of a WHERE clause into one root predicate and later writes it out as text.
 * buildComponent walks the clause's child nodes once. Text nodes and NOT tags go into this node's
 * text, and a PREDICATE or XMLEXISTS child becomes the root predicate, which is built with the
 * shared hash maps; those maps are then kept on this node. setAnnotation and formatModel hand
 * their work to the root predicate and copy back what it produced: the table references, or the
 * formatted lines and end position. getDistinctColumns caches the predicate's columns until
 * setRootPredicate replaces the root.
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
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Formatter node for a WHERE clause (of a subquery, a join's ON moved to WHERE, an UPDATE or a
 * DELETE). It wraps one root predicate, built from the clause's XML and then laid out after the
 * WHERE keyword, as HavingClauseImpl does for HAVING.
 */
public class WhereClauseImpl extends AnnotationImpl implements WhereClause, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	/**
	 * Class name given to every trace call of this class.
	 */
	private static String CLASS_NAME = WhereClauseImpl.class.getName();

	/**
	 * Root of the predicate tree; it is null until buildComponent meets a PREDICATE or XMLEXISTS
	 * child, and setAnnotation and formatModel do nothing while it is null.
	 */
	private FMPredicate predicate;

	public WhereClauseImpl() {
		super();
	}

	/**
	 * Disposes the inherited state first, then the root predicate, and only then drops this node
	 * through FormatObjectFactory; the field is cleared, so a second dispose skips the predicate.
	 */
	public void dispose() {
		super.dispose();
		if (predicate != null) {
			((FMPredicateImpl) predicate).dispose();
			predicate = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Reads the children of the WHERE clause's node in document order. Every child must be a text
	 * node, PREDICATE, XMLEXISTS or NOT, and one of the two predicate tags must occur, because the
	 * root predicate is used after the loop. The other parameters are passed on to the predicate's
	 * own buildComponent, with null placed just after etnoTabRefHash.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build WhereClause");

		// Only an exact, upper-case "SELECT" makes this false; UPDATE, DELETE or any other
		// statement type sets it to true.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		// Each NOT tag adds one entry, so two NOT tags hand ["NOT", "NOT"] to the root predicate
		// after the loop.
		ArrayList unaryOps = new ArrayList();
		String tagName = "";

		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			// A text node is trimmed and followed by one blank, so the clause's text "WHERE " adds
			// "WHERE ", and a whitespace-only node adds a single blank.
			if (tagName.equals("#text")) {
				text += (child.getNodeValue().trim() + " ");
			} else if (tagName.equals("PREDICATE") || tagName.equals("XMLEXISTS")) {
				// An XMLEXISTS child always becomes an XMLPredicateImpl, and its operator is not
				// examined.
				if (tagName.equals("XMLEXISTS")) {
					predicate = (FMPredicate) FormatObjectFactory.generate(XMLPredicateImpl.class
							.getName());
				} else {
					// Finds the first OP grandchild; when there is none, the loop ends with
					// grandchild at the last child, and that node's text decides the predicate
					// type instead.
					NodeList grandchildren = child.getChildNodes();
					Node grandchild = null;
					int leng = grandchildren.getLength();

					for (int j = 0; j < leng; ++j) {
						grandchild = grandchildren.item(j);

						String name = grandchild.getNodeName();
						if (name.equals("OP")) {
							break;
						}
					}

					// An OP with no child node leaves temp empty, which selects the basic
					// predicate.
					String temp = "";
					if (grandchild.getFirstChild() != null) {
						temp = grandchild.getFirstChild().getNodeValue().trim();
					}

					// An operator of AND or OR means the predicate combines others, so
					// PredicateCombinedImpl is used; any other operator, such as = in C1 = 5,
					// gives a PredicateBasicImpl.
					if (temp.equals("AND") || temp.equals("OR")) {
						predicate = (FMPredicate) FormatObjectFactory
								.generate(PredicateCombinedImpl.class.getName());
					} else {
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateBasicImpl.class
								.getName());
					}
				}

				((FMPredicateImpl) predicate).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, null, queryStage,
						classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
						qblockHash, predicateSet, viewDegree, disableAutoCommit);
				// The predicate's text is read only after its buildComponent has run, so the
				// clause text holds the built form, for example "WHERE " followed by the text of
				// C1 = 5.
				text += predicate.getText();
			} else if (tagName.equals("NOT")) {
				unaryOps.add("NOT");
				text += ("NOT" + " ");
			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");

				// The message carries the parent tag and the unexpected child tag, for example
				// WHERE followed by GROUPBY.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		((FMPredicateImpl) predicate).setUnaryOps(unaryOps);

		// The shared maps are stored in this node's inherited fields only after the predicate has
		// been built with them.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build WhereClause");

	}

	/**
	 * Null until buildComponent has found a predicate.
	 */
	public FMPredicate getRootPredicate() {

		return predicate;
	}

	/**
	 * Replaces the root predicate (the ON predicates of joins moved to the WHERE clause are ANDed
	 * with the old root by OnClauseToWhereClauseMover).
	 */
	public void setRootPredicate(FMPredicate predicate) {
		this.predicate = predicate;
		// Clears the cached distinct columns, so the next getDistinctColumns reads them from the
		// new root instead of the replaced one.
		this.distinctColumns = null;
	}

	/**
	 * Delegates to the root predicate, so buildComponent or setRootPredicate must have set one
	 * first.
	 */
	public FMPredicates getPredicates() {

		return predicate.getPredicates();
	}

	public FMColumns getDistinctColumns() {
		// Computed from the root predicate on the first call and reused afterwards; a null result
		// is recomputed on each call.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((FMPredicateImpl) this.predicate).getDistinctColumns();

		}
		return this.distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		if (this.predicate != null) {
			((FMPredicateImpl) this.predicate).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			// The predicate's table references are merged in only after its setAnnotation has run.
			tabRefSet.addAll(((FMPredicateImpl) this.predicate).tabRefSet);
		}

	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		// Lines from an earlier call are discarded, so formatting twice does not duplicate them;
		// the end position starts at the start and can only grow.
		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = startLine;

		// temp is one less than startLine and every use adds one back, so WHERE goes on startLine
		// itself.
		temp--;

		if (this.predicate != null) {
			// textHash maps a line number to the text written on it so far; a line with no entry
			// starts empty.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			// The existing line is padded with blanks up to startPosition before WHERE is
			// written.
			line += FormatUtil.getBlanks(startPosition - line.length());
			line += "WHERE";
			line += " ";
			// WHERE and one blank take six columns, so the predicate is formatted from
			// startPosition + 6 on the same line: with startPosition 0, the predicate C1 = 5
			// begins at column 6 and the line reads WHERE C1 = 5. The call passes true and three
			// false constants in the positions where this method has isTopPred, inRowChange,
			// inXMLExists and isTopLevel.
			textHash.put(new Integer(temp + 1), line);
			((FMPredicateImpl) this.predicate).formatModel(startPosition + 6, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, true,
					isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			// The clause ends where the predicate ends, unless that lies before the start; in that
			// case endPosition stays at startPosition.
			int tempEndPosition = ((FMPredicateImpl) this.predicate).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// The clause's lines are those the predicate produced; the WHERE keyword itself is
			// written only into textHash.
			this.lines.addAll(((FMPredicateImpl) this.predicate).getLines());
		}
	}
}
