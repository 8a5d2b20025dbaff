/*
 * Models an ON clause parsed from an XML node. buildComponent turns each PREDICATE or XMLEXISTS
 * child into a predicate object and records NOT prefixes. In the AFTER query stage it also joins
 * the collected predicates into one left-deep AND tree held in predicate. setAnnotation,
 * formatModel and getDistinctColumns work through that root predicate, and formatModel writes the
 * ON keyword into the shared textHash and lays the predicate out right after it. buildComponent
 * has to run first, since the later methods read the root predicate it sets.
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
import com.ibm.datatools.dsoe.parse.zos.OnClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.impl.PredicatesImpl;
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

public class OnClauseImpl extends AnnotationImpl implements OnClause, //
		BuildProcess, FormatInterface, SetAnnotationInterface {
	private static String CLASS_NAME = OnClauseImpl.class.getName();

	/**
	 * Root of this clause's predicate tree; in the AFTER stage with several predicates it is the
	 * top AND node built after parsing.
	 */
	private FMPredicate predicate;
	/**
	 * Created lazily and filled only when queryStage is AFTER, holding the predicates in the order
	 * they appear in the XML.
	 */
	private FMPredicates predicates;

	/**
	 * Disposes the root predicate but only drops the reference to the predicates list without
	 * disposing its elements, then calls FormatObjectFactory.drop on this object.
	 */
	public void dispose() {
		super.dispose();
		if (predicate != null) {
			((FMPredicateImpl) predicate).dispose();
			predicate = null;
		}
		if (predicates != null) {
			predicates = null;
		}
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp explainTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build OnClause");
		}

		// withinSelect is true for every statement type except SELECT.
		if (stmtType.equals("SELECT")) {
			withinSelect = false;
		} else {
			withinSelect = true;
		}
		// build it as left depth tree predicates

		ArrayList unaryOps = new ArrayList();
		// One unaryOps list, which NOT tags add to, is handed to each predicate built in this loop
		// through setUnaryOps.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String tagName = "";
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				this.text += child.getNodeValue().trim() + " ";
			} else if (tagName.equals("PREDICATE") || tagName.equals("XMLEXISTS")) {
				// For a PREDICATE tag the class depends on its OP child: the scan stops at the
				// first OP grandchild, and if there is none, grandchild is left as the last child.
				if (!tagName.equals("XMLEXISTS")) {
					NodeList grandchildren = child.getChildNodes();
					Node grandchild = null;
					int leng = grandchildren.getLength();
					for (int j = 0; j < leng; j++) {
						grandchild = grandchildren.item(j);
						String name = grandchild.getNodeName();
						if (name.equals("OP")) {
							break;
						}
					}
					String temp = "";
					if (grandchild.getFirstChild() != null) {
						temp = grandchild.getFirstChild().getNodeValue().trim();
					}
					// An OP text of AND or OR selects a combined predicate; any other text,
					// including an OP with no child text, selects a basic predicate.
					if (temp.equals("AND") || temp.equals("OR")) {
						this.predicate = (FMPredicate) FormatObjectFactory
								.generate(PredicateCombinedImpl.class.getName());
					} else {
						this.predicate = (FMPredicate) FormatObjectFactory
								.generate(PredicateBasicImpl.class.getName());
					}
				} else {
					// XMLEXISTS tags skip the OP check and always become an XML predicate.
					this.predicate = (FMPredicate) FormatObjectFactory
							.generate(XMLPredicateImpl.class.getName());
				}

				((FMPredicateImpl) this.predicate).buildComponent(sqlObj, rootNode, child,
						connection, queryNo, explainTime, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, null,
						queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

				((FMPredicateImpl) this.predicate).setUnaryOps(unaryOps);

				this.text += this.predicate.getText();
				// Collect the predicate to the list if after subquery merge/pull up
				if (queryStage.equals("AFTER")) {
					if (predicates == null) {
						predicates = (FMPredicates) FormatObjectFactory
								.generate(PredicatesImpl.class.getName());
					}
					((PredicatesImpl) predicates).add(predicate);
				}

			} else if (tagName.equals("NOT")) {
				// NOT is recorded both as a unary operator for the predicates and in the clause
				// text.
				unaryOps.add("NOT");

				this.text += "NOT ";
			} else if (tagName.equals("OP") && queryStage.equals("AFTER")) {
				this.text += "AND "; // for cases, t1.col1=t2.col2 or predicate
				// from in merge, the on clause is AND cascaded
			} else {
				// Any other tag, or an OP tag outside the AFTER stage, is malformed; the message
				// tokens are the parent tag name and the offending tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501",
						token));
			}
		}
		if (queryStage.equals("AFTER")) {
			// Two or more collected predicates are chained left-deep with AND: for p1, p2, p3 the
			// steps build AND(AND(p1, p2), p3), and that top node becomes predicate; with one
			// predicate, predicate already refers to it.
			if (predicates.size() > 1) {

				// setup gives each synthetic AND node the same maps the parsed predicates were
				// built with.
				FMPredicate tempPredicate = (FMPredicate) FormatObjectFactory
						.generate(PredicateCombinedImpl.class.getName());
				((FMPredicateImpl) tempPredicate).setup(viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, stmtType,
						tnoQBNOHash, qblockHash, predicateSet);
				FMPredicateIterator pIter = predicates.iterator();
				((PredicateCombinedImpl) tempPredicate).setLeft(pIter.next());
				((PredicateCombinedImpl) tempPredicate).setRight(pIter.next());
				((PredicateCombinedImpl) tempPredicate).setOp(PredicateCombinedOperator.AND);
				while (pIter.hasNext()) {
					this.predicate = (FMPredicate) FormatObjectFactory
							.generate(PredicateCombinedImpl.class.getName());
					((FMPredicateImpl) this.predicate).setup(viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList,
							etnoTabRefHash, stmtType, tnoQBNOHash, qblockHash, predicateSet);
					((PredicateCombinedImpl) this.predicate).setLeft(tempPredicate);
					((PredicateCombinedImpl) this.predicate).setRight(pIter.next());
					((PredicateCombinedImpl) this.predicate).setOp(PredicateCombinedOperator.AND);
					tempPredicate = this.predicate;
				}
				this.predicate = tempPredicate;
			}
		}

		// The maps are kept on the clause so it refers to the same maps as the predicates built
		// above.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build OnClause");
		}
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// Annotation goes only through the root predicate, and its tabRefSet is then merged into
		// this clause's set.
		if (predicate != null) {
			((FMPredicateImpl) predicate).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((FMPredicateImpl) predicate).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewFullNameHash, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter,
			SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange,
			boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// lines is reset so that repeated formatting does not keep line numbers from an earlier
		// run; endPosition starts at startPosition and only grows.
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = startLine - 1;
		if (predicate != null) {
			// textHash maps Integer line numbers to the text built so far; ON is appended to
			// whatever already sits on startLine, padded by getBlanks toward startPosition.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			// For an empty line and startPosition 4, the line becomes four blanks plus "ON ", and
			// the predicate starts at column 7, which is startPosition plus 3 for the width of "ON
			// ".
			line += FormatUtil.getBlanks(startPosition - line.length()) + "ON ";
			// The predicate is formatted as the top predicate on the same line, with the three
			// trailing flags fixed to false whatever this method's inRowChange, inXMLExists and
			// isTopLevel are.
			textHash.put(new Integer(temp + 1), line);
			((FMPredicateImpl) predicate).formatModel(startPosition + 3, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewFullNameHash,
					inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
					true, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FMPredicateImpl) predicate).getEndPosition();
			// endPosition takes the predicate's end position when it reaches further.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			lines.addAll(((FMPredicateImpl) predicate).getLines());
		}
	}

	public FMColumns getDistinctColumns() {
		// Cached after the first call and computed from the root predicate, which buildComponent
		// or setRootPredicate must have set.
		if (distinctColumns == null)
			distinctColumns = ((FMPredicateImpl) predicate).getDistinctColumns();
		return distinctColumns;
	}

	public FMPredicates getPredicates() {
		// Delegates to the root predicate rather than returning the predicates field collected
		// during parsing.
		return this.predicate.getPredicates();
	}

	public FMPredicate getRootPredicate() {
		return this.predicate;
	}

	public void setRootPredicate(FMPredicate predicate) {
		// Replaces the root without disposing the previous root or touching the predicates list or
		// the cached distinctColumns.
		this.predicate = predicate;
	}
}
