/*
 * Builds, lays out and annotates a CASE expression made of a selector, WHEN parts and an optional
 * ELSE, read from a DOM parse tree. buildComponent walks the children of the CASE node once. It
 * turns the selector into valueExpr, each WHEN into a CaseSimpleContent held in caseSimpleContents
 * and ELSE into elseExpr, and joins their text. formatModel then writes these parts into textHash
 * line by line: the selector, then the WHEN parts aligned one column past the selector, then ELSE
 * and a closing END. getDistinctColumns and setAnnotation visit the same three parts in the same
 * order, so buildComponent must run before any of them.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.CaseSimple;
import com.ibm.datatools.dsoe.parse.zos.CaseSimpleContent;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContentIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSimpleContents;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.CaseSimpleContentsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * Fields such as text, elseExpr, withinSelect, lines, tabRefSet, distinctColumns and the position
 * fields come from the superclass chain and are filled in by the methods below.
 */
public class CaseSimpleImpl extends CaseImpl implements CaseSimple {

	/**
	 * Class name passed to the trace logger when buildComponent is entered and left.
	 */
	private static String CLASS_NAME = CaseSimpleImpl.class.getName();
	/**
	 * WHEN parts in sibling order; the list is created on the first WHEN child and stays null when
	 * there is none, so every reader checks for null first.
	 */
	private CaseSimpleContents caseSimpleContents;
	/**
	 * Set from a child that is neither text, WHEN nor ELSE; in the expected tree that is the
	 * selector before the first WHEN.
	 */
	public ValueExpr valueExpr;

	/**
	 * Releases the superclass part, then the WHEN list and the selector, and last passes this
	 * object to FormatObjectFactory.drop; nulling the fields makes a second call skip the
	 * children.
	 */
	@Override
	public void dispose() {
		super.dispose();

		if (this.caseSimpleContents != null) {
			((CaseSimpleContentsImpl) this.caseSimpleContents).dispose();
			this.caseSimpleContents = null;
		}
		if (this.valueExpr != null) {
			((ValueExprImpl) this.valueExpr).dispose();
			this.valueExpr = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Expects node to be the CASE element and reads its children in sibling order; the shared maps
	 * are stored on this object only after every child has been built.
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build CaseSimple");
		}

		if (stmtType.equals("SELECT")) // if it is one select statement the
										// withinSelect flag will be false
			this.withinSelect = false;
		else
			// otherwise the withinSelect flag will be true
			this.withinSelect = true;

		// Set by the selector branch, which leaves childNode on a WHEN sibling; the flag skips the
		// usual advance at the loop end so that WHEN is handled on the next pass.
		boolean ifCondition = false;
		String nodeName = "";
		Node childNode = node.getFirstChild();
		while (childNode != null) {
			nodeName = childNode.getNodeName();
			if (nodeName.equals("#text")) {
				// Loose text between elements is trimmed and gets one trailing blank, so each
				// piece added to text ends in a space.
				this.text += childNode.getNodeValue().trim() + " ";
			} else if (nodeName.equals("WHEN")) {
				CaseSimpleContent caseSimpleContent = (CaseSimpleContent) FormatObjectFactory
						.generate(CaseSimpleContentImpl.class.getName());
				((CaseSimpleContentImpl) caseSimpleContent).buildComponent(sqlObj,rootNode, childNode,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
						disableAutoCommit);
				// Created lazily so a CASE without WHEN keeps a null list.
				if (this.caseSimpleContents == null) {
					this.caseSimpleContents = (CaseSimpleContents) FormatObjectFactory
							.generate(CaseSimpleContentsImpl.class.getName());
				}
				 ((CaseSimpleContentsImpl) this.caseSimpleContents).add(caseSimpleContent);
				this.text += ((CaseSimpleContentImpl) caseSimpleContent).getText();
				// Move from WHEN to its THEN sibling; the advance at the loop end then steps past
				// THEN, so this loop never handles the THEN node itself.
				while (!"THEN".equals(childNode.getNodeName())) {
					childNode = childNode.getNextSibling();

				}
			} else if (nodeName.equals("ELSE")) {
				// Built like the selector, but with true as the boolean argument where the
				// selector passes false.
				this.elseExpr = (ValueExpr) FormatObjectFactory
						.generate(ValueExprImpl.class.getName());
				((ValueExprImpl) this.elseExpr).buildComponent(sqlObj,rootNode, childNode,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, true, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
						disableAutoCommit);
				this.text += ((ValueExpr) this.elseExpr).getText();
			} else {
				this.valueExpr = (ValueExpr) FormatObjectFactory
						.generate(ValueExprImpl.class.getName());
				((ValueExprImpl) this.valueExpr).buildComponent(sqlObj,rootNode, childNode,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, false, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
						disableAutoCommit);
				this.text += ((ValueExpr) this.valueExpr).getText();

				// If valueExpr is subquery, we add the subquery text:
				boolean inSub = false;
				// Walk from the selector to the first WHEN sibling, adding text nodes once an RHS
				// node has been passed; for siblings selector, text "(", RHS, text ")", WHEN, only
				// ")" is added.
				while (!"WHEN".equals(childNode.getNodeName())) {
					if (childNode.getNodeName().equals("RHS")) {
						inSub = true;
					}
					if (inSub) {
						if (childNode.getNodeName().equals("#text"))
							this.text += childNode.getNodeValue().trim() + " ";
					}

					childNode = childNode.getNextSibling();
				}

				ifCondition = true;

			}
			// stay on the WHEN node reached above so it is processed next
			if (ifCondition) {
				ifCondition = false;
				continue;
			}
			childNode = childNode.getNextSibling();
		}

		// Only references are kept, so later changes to these maps by other parts of the parse are
		// seen here too.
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

		if ( FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build CaseSimple");
		}

	}

	/**
	 * Returns null when the CASE had no WHEN child or buildComponent has not run.
	 */
	@Override
	public CaseSimpleContents getCaseSimpleContents() {
		return this.caseSimpleContents;
	}

	
	/**
	 * Built once and cached. Later calls return the same list even if the children change. Columns
	 * are deduplicated on the key TNO plus column name, the first one seen wins, and the order is
	 * selector, then WHEN contents, then ELSE. The key holds the two values as a pair, so
	 * TNO 1 with column "2A" and TNO 12 with column "A" give different keys.
	 */
	@Override
	public FMColumns getDistinctColumns()
	{
		if(this.distinctColumns == null)
		{
			this.distinctColumns = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			// Holds two-element lists of TNO and name; List equality compares the elements, so the
			// same pair from two different column objects counts as a duplicate.
			HashSet hSet = new HashSet();
			if(this.valueExpr != null)
			{
				
				FMColumns cols = ((ValueExprImpl)this.valueExpr).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while(cIter.hasNext())
				{
					FMColumn col = cIter.next();
					if(!hSet.contains(Arrays.asList(col.getTabRef().getTNO(), col.getName())))
					{
						((FMColumnsImpl)this.distinctColumns).add(col);
						hSet.add(Arrays.asList(col.getTabRef().getTNO(), col.getName()));
					}
				}
			}
			if(this.caseSimpleContents != null)
			{
		
				
				CaseSimpleContentIterator caseSimpleContentIter = this.caseSimpleContents.iterator();
				while(caseSimpleContentIter.hasNext())
				{
					CaseSimpleContent caseSimpleContent = caseSimpleContentIter.next();
					FMColumns cols = ((CaseSimpleContentImpl)caseSimpleContent).getDistinctColumns();
					FMColumnIterator cIter = cols.iterator();
					while(cIter.hasNext())
					{
						FMColumn col = cIter.next();
						if(!hSet.contains(Arrays.asList(col.getTabRef().getTNO(), col.getName())))
						{
							((FMColumnsImpl)this.distinctColumns).add(col);
							hSet.add(Arrays.asList(col.getTabRef().getTNO(), col.getName()));
						}
					}
				}
			}
			
			if(this.elseExpr != null)
			{
				FMColumns cols = ((ValueExprImpl)this.elseExpr).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while(cIter.hasNext())
				{
					FMColumn col = cIter.next();
					if(!hSet.contains(Arrays.asList(col.getTabRef().getTNO(), col.getName())))
					{
						((FMColumnsImpl)this.distinctColumns).add(col);
						hSet.add(Arrays.asList(col.getTabRef().getTNO(), col.getName()));
					}
				}
			}
		}
		return this.distinctColumns;
	}

	/**
	 * Returns null before buildComponent has run or when no selector child was found.
	 */
	@Override
	public ValueExpr getValueExpr() {
		return this.valueExpr;
	}

	/**
	 * Generate the formatted model
	 * 
	 * @param startPosition,
	 *            start position of the first-level child member
	 * @param startLine,
	 *            start line of the first-level child MEMBER
	 * @param textHash,
	 *            text by line
	 * @param annotationHash,
	 *            annotation by position
	 */

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Clears line numbers from an earlier layout so a repeated call does not list lines twice.
		lines.clear();

		this.startPosition = startPosition;
		// endPosition starts at startPosition and only grows, up to the widest column reached by
		// any part or by the END line.
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp tracks the last line used so far; starting one above startLine lets the selector
		// and ELSE code both write to temp + 1.
		int temp = startLine - 1;

		if (this.valueExpr != null) {
			// textHash maps a line number to that line's text; a missing line starts empty and is
			// then padded.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) {
				line = new String();
			}

			// Pads the line out to startPosition and writes the keyword, with a leading minus for
			// a negated CASE.
			if (this.isNegative()) {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ "-CASE ";
			} else {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ "CASE ";
			}

			textHash.put(new Integer(temp + 1), line);
			// The selector starts right after the keyword: "CASE " is 5 characters and "-CASE " is
			// 6, so with startPosition 10 it starts at column 15 or 16; the three false arguments
			// fill inRowChange, inXMLExists and isTopLevel for the child.
			if (this.isNegative()) {
				((ValueExprImpl) this.valueExpr).formatModel(startPosition + 6,
						temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
						viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			} else {
				((ValueExprImpl) this.valueExpr).formatModel(startPosition + 5,
						temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
						viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			}

			int tempEndPosition = ((ValueExprImpl) this.valueExpr)
					.getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			// The last entry of the child's lines is the last line it wrote and becomes temp; the
			// child's lines are then added to this object's lines.
			int length = ((ValueExprImpl) this.valueExpr).getLines().size();
			temp = ((Integer) ((ValueExprImpl) this.valueExpr).getLines().get(
					length - 1)).intValue();

			this.lines.addAll(((ValueExprImpl) this.valueExpr).getLines());
		}

		if (this.caseSimpleContents != null) {
			CaseSimpleContentIterator pIter = this.caseSimpleContents
					.iterator();

			// The first WHEN part goes on the selector's last line (temp), starting one column
			// past the selector's end.
			if (pIter.hasNext()) {
				CaseSimpleContentImpl par = (CaseSimpleContentImpl) pIter.next();
				par
						.formatModel(
								((ValueExprImpl) this.valueExpr).getEndPosition() + 1,
								temp, textHash, annotationHash, subqueryEndLineHash,
								typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
								isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage,
								false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}

				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();

				this.lines.addAll(par.getLines());
			}

			// Each later WHEN part starts on a new line (temp + 1) at the same column, so all WHEN
			// parts line up; with the selector ending at 20, every WHEN starts at column 21.
			while (pIter.hasNext()) {
				CaseSimpleContentImpl par = (CaseSimpleContentImpl) pIter.next();
				par.formatModel(((ValueExprImpl) this.valueExpr)
						.getEndPosition() + 1, temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						 onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage,
						false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = par.getEndPosition();

				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}

				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();

				this.lines.addAll(par.getLines());
			}
		}

		// ELSE gets its own line, aligned with the WHEN parts at the selector end plus 1, and its
		// expression starts after "ELSE "; with the selector ending at 20, ELSE is at 21 and its
		// expression at 26.
		if (this.elseExpr != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) {
				line = new String();
			}

			line = line
					+ FormatUtil.getBlanks(((ValueExprImpl) this.valueExpr)
							.getEndPosition()
							+ 1 - line.length()) + "ELSE ";

			textHash.put(new Integer(temp + 1), line);
			((ValueExprImpl) this.elseExpr).formatModel(
					((ValueExprImpl) this.valueExpr).getEndPosition() + 6,
					temp + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
					isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((ValueExprImpl) this.elseExpr)
					.getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((ValueExprImpl) this.elseExpr).getLines().size();
			temp = ((Integer) ((ValueExprImpl) this.elseExpr).getLines().get(
					length - 1)).intValue();

			this.lines.addAll(((ValueExprImpl) this.elseExpr).getLines());
		}

		// add last line END
		
		String line = (String) textHash.get(new Integer(temp));

		// END goes on the last line written so far (temp itself, not a new line), after one blank.
		if (line == null) {
			line = new String();
		}
		line = line + " END";
		
		// The END line may be the widest one, so endPosition grows to its length.
		if(this.endPosition < line.length())
		{
			this.endPosition = line.length();
		}
		
		textHash.put(new Integer(temp), line);
		return;
	}

	/**
	 * Annotates the selector, each WHEN part and ELSE in that order, giving each child false for
	 * exceptRHSTable, and gathers every child's table references into this object's tabRefSet.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean exceptRHSTable, String queryStage, Properties saDefaultValues) {

		if (this.valueExpr != null) {
			((ValueExprImpl) this.valueExpr).setAnnotation(tmap, cmap, qbmap,
					predmap, false, queryStage, saDefaultValues);
			this.tabRefSet.addAll(((ValueExprImpl) this.valueExpr).tabRefSet);
		}

		if (this.caseSimpleContents != null) {
			CaseSimpleContentIterator pIter = this.caseSimpleContents
					.iterator();
			while (pIter.hasNext()) {
				CaseSimpleContentImpl par = (CaseSimpleContentImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}
		}
		
		if (this.elseExpr != null) {
			
			((ValueExprImpl) this.elseExpr).setAnnotation(tmap, cmap, qbmap,
					predmap, false, queryStage, saDefaultValues);
			this.tabRefSet.addAll(((ValueExprImpl) this.elseExpr).tabRefSet);
		}
		
	}
}
