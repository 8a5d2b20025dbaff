/*
 * Holds one parsed binary SQL expression (left operand, operator, right operand) built from XML
 * nodes, which is then annotated and laid out as formatted text. buildComponent walks the DOM
 * siblings in order: text nodes, then an LHS element, then any text, OP and RHS elements. Each
 * operand is built by LHSImpl or RHSImpl, and the raw text of every piece is collected, and the
 * shared lookup maps are kept for later phases. setAnnotation and getDistinctColumns merge the
 * results of both operands. formatModel writes the operands and operator into a shared
 * line-to-text map, adding "( )" or "-( )" around nested or negated expressions.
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
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.ExpressionOperator;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * This class is an implementation of the com.ibm.datatools.dsoe.parse.zos.Expression interface
 */
public class ExpressionImpl extends AnnotationImpl implements Expression, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	/**
	 * Class name passed to every trace call in this class.
	 */
	private static String CLASS_NAME = ExpressionImpl.class.getName();

	private LHS lhs;

	private ExpressionOperator op;

	private RHS rhs;

	/**
	 * Unary operator strings given by setUnaryOps; only "-" entries are counted, by isNegative.
	 */
	private ArrayList unaryOps;

	/**
	 * Recurses through nested expressions on both sides and strips quotes from literals. Both lhs
	 * and rhs must be set, since neither is checked for null.
	 */
	public void removeQuotes() {
		if (lhs.isLiteral())
			((LiteralImpl) lhs.getLiteral()).removeQuotes();
		else if (lhs.isExpression())
			((ExpressionImpl) lhs.getExpression()).removeQuotes();

		if (rhs.isLiteral())
			((LiteralImpl) rhs.getLiteral()).removeQuotes();
		else if (rhs.isExpression())
			((ExpressionImpl) rhs.getExpression()).removeQuotes();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.impl.AnnotationImpl#dispose()
	 */
	@Override
	public void dispose() {
		// Operands are disposed and released before clearing unaryOps, and this object is passed
		// to FormatObjectFactory.drop only after its children are torn down.
		super.dispose();
		if (lhs != null) {
			((LHSImpl) lhs).dispose();
			lhs = null;
		}
		op = null;
		if (rhs != null) {
			((RHSImpl) rhs).dispose();
			rhs = null;
		}
		if (unaryOps != null)
			unaryOps.clear();
		FormatObjectFactory.drop(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.impl.BuildProcess#buildComponent
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection contn,
			int paraSetNo, Timestamp baseTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List sysIndexesDegree, HashMap etnoTabRefHash, String filter, IndexClass indexClass,
			Subquery subquery, String associatedTempTblName, StringBuffer insertStmt,
			String statementType, Properties filters, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateHash, int viewDegree, StringBuffer mergeHeader) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Expression");
		}

		// Sets the inherited withinSelect flag to true for every statement type other than
		// "SELECT"; statementType must not be null.
		withinSelect = !statementType.equals("SELECT");

		// step 1 - LHS
		Node sibling = node;
		// Leading whitespace text nodes are trimmed and appended to text, each followed by a
		// space, until the first element node is reached.
		while (sibling.getNodeName().equals("#text")) {
			this.text += sibling.getNodeValue().trim() + " ";

			sibling = sibling.getNextSibling();
		}
		// The first element must be LHS; any other tag is reported as malformed with message
		// 16010501.
		if (sibling.getNodeName().equals("LHS")) {
			lhs = (LHS) FormatObjectFactory.generate(LHSImpl.class.getName());
			((LHSImpl) lhs).buildComponentFromExpression(sqlObj, rootNode, sibling,
					contn, paraSetNo, baseTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
					cteHash, workfileHash, sysIndexesDegree, etnoTabRefHash, filter, indexClass,
					subquery, associatedTempTblName, insertStmt, statementType, filters, tnoQBNOHash,
					qblockHash, predicateHash, viewDegree, mergeHeader);

			this.text = this.text + lhs.getText();
		}

		else {
			// The message arguments are the starting node's name and the unexpected tag's name.
			String[] strs = new String[2];
			strs[0] = node.getNodeName();
			strs[1] = sibling.getNodeName();

			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag" + "<" + strs[0]
						+ ">" + "followed by " + "XML tag" + "<" + strs[1] + ">");
			}

			throw new MalformedException(null, new OSCMessage("16010501", strs));
		}

		// step 2 - OP
		while ((sibling = sibling.getNextSibling()) != null) {
			String tempName = sibling.getNodeName();
			if (tempName.equals("#text")) {
				this.text += sibling.getNodeValue().trim() + " ";
			} else if (tempName.equals("OP")) {
				// The operator symbol is the OP element's first child text, mapped to an
				// ExpressionOperator by its trimmed value.
				String tempText = sibling.getFirstChild().getNodeValue().trim();

				this.text += tempText + " ";
				op = ExpressionOperator.getOperator(tempText);
				// step 3 - RHS
			} else if (tempName.equals("RHS")) {
				rhs = (RHS) FormatObjectFactory.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).buildComponentFromExpression(sqlObj, rootNode, sibling,
						contn, paraSetNo, baseTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, sysIndexesDegree, etnoTabRefHash, filter, indexClass,
						subquery, associatedTempTblName, insertStmt, statementType, filters, tnoQBNOHash,
						qblockHash, predicateHash, viewDegree, mergeHeader);

				this.text = this.text + rhs.getText();
				// Stopping here means any siblings after the RHS element are neither read nor
				// validated.
				break;
			} else {
				String[] strs = new String[2];
				strs[0] = node.getNodeName();
				strs[1] = sibling.getNodeName();

				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag" + "<" + strs[0]
							+ ">" + "followed by " + "XML tag" + "<" + strs[1] + ">");
				}

				throw new MalformedException(null, new OSCMessage("16010501", strs));
			}
		}

		// The shared maps are kept by reference, so later phases see entries that other components
		// add to the same maps.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		// columnList takes the sysIndexesDegree list passed to this method.
		this.columnList = sysIndexesDegree;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		predicateSet = predicateHash;

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Expression");
		}

		return;
	}

	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean firstLevelOBDone, String annotationType,
			Properties saDefaultValues) {
		// Each operand is annotated before its tabRefSet is read, so this expression's tabRefSet
		// ends up as the union of the table references of both sides.
		if (lhs != null) {
			((LHSImpl) lhs).setAnnotation(tmap, cmap, qbmap, predmap, firstLevelOBDone,
					annotationType, saDefaultValues);
			tabRefSet.addAll(((LHSImpl) lhs).tabRefSet);
		}

		if (rhs != null) {
			((RHSImpl) rhs).setAnnotation(tmap, cmap, qbmap, predmap, firstLevelOBDone,
					annotationType, saDefaultValues);
			tabRefSet.addAll(((RHSImpl) rhs).tabRefSet);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.impl.FormatInterface#formatModel
	 */
	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap firstLevelHash, HashMap subqueryEndLineHash, HashMap idFirstLevelHash,
			HashMap idSubqTblRef, HashMap tabRefViewTblRef, boolean isJoinDisplayed,
			boolean subqueryIncluded, Properties filter, boolean compressForm, SQL sqlObj,
			Connection contn, boolean isUnderReturnAll, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage queryStage, boolean isTopRTALHS, boolean isTopRTARHS, boolean isTopLevel,
			HashMap commonExprHash, int viewDegree, HashMap subqueryNodeHash, boolean isOnClause,
			HashMap colIdStatsHash, HashMap colIdNDVHash, HashMap quantifiedIDHash) {

		// Clearing lines first keeps repeated formatting from piling up line numbers from earlier
		// runs.
		this.lines.clear();

		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		// The LHS is placed on startLine itself, since it is formatted at currentLine + 1.
		int currentLine = startLine - 1;

		if (lhs != null) {
			String lineStr = (String) textHash.get(new Integer(currentLine + 1));

			if (lineStr == null) {
				lineStr = new String();
			}

			// open the parenthesis, with a leading minus sign for a negated expression
			if (isNegative()) {
				// Pads the existing line with blanks up to startPosition before the opening. For
				// example, "WHERE " (length 6) with startPosition 10 gets 4 blanks, then "-( ".
				lineStr += FormatUtil.getBlanks(startPosition - lineStr.length())
						+ "-( ";
			} else if (!isTopLevel) {
				lineStr += FormatUtil.getBlanks(startPosition - lineStr.length())
						+ "( ";
			}

			textHash.put(new Integer(currentLine + 1), lineStr);

			// The LHS column is shifted by the width of the opening: 3 for "-( ", 2 for "( ", and
			// 0 for a top-level expression, which gets no parenthesis.
			if (isNegative()) {
				((LHSImpl) lhs).formatModel(startPosition + 3, currentLine + 1, textHash,
						firstLevelHash, subqueryEndLineHash, idFirstLevelHash, idSubqTblRef,
						tabRefViewTblRef, isJoinDisplayed, subqueryIncluded, filter, compressForm,
						sqlObj, contn, isUnderReturnAll, isTopSubquery, opp, queryStage, false, false,
						false, commonExprHash, viewDegree, subqueryNodeHash, isOnClause,
						colIdStatsHash, colIdNDVHash, quantifiedIDHash);
			} else {
				((LHSImpl) lhs).formatModel(startPosition + (!isTopLevel ? 2 : 0), currentLine + 1,
						textHash, firstLevelHash, subqueryEndLineHash, idFirstLevelHash,
						idSubqTblRef, tabRefViewTblRef, isJoinDisplayed, subqueryIncluded, filter,
						compressForm, sqlObj, contn, isUnderReturnAll, isTopSubquery, opp, queryStage,
						false, false, false, commonExprHash, viewDegree, subqueryNodeHash,
						isOnClause, colIdStatsHash, colIdNDVHash, quantifiedIDHash);
			}

			int endPos = ((LHSImpl) lhs).getEndPosition();
			if (this.endPosition < endPos) {
				this.endPosition = endPos;
			}

			// currentLine moves to the last line the LHS used, so the operator follows it. The LHS
			// must report at least one line.
			int numOfEntries = ((LHSImpl) lhs).getLines().size();
			currentLine = ((Integer) ((LHSImpl) lhs).getLines().get(numOfEntries - 1)).intValue();
			lines.addAll(((LHSImpl) lhs).getLines());
		}

		if (op != null) {
			String lineStr = (String) textHash.get(new Integer(currentLine));

			if (lineStr == null) {
				lineStr = new String();
			}

			// The operator is written after the LHS end position, which requires the LHS to be
			// set. For example, if the LHS ends at 20 and the operator is "+", the line is padded
			// to 20 and " + " is added, so endPosition becomes at least 22.
			lineStr += FormatUtil.getBlanks(((LHSImpl) lhs).getEndPosition()
					- lineStr.length())
					+ " "
					+ op.toString().trim()
					+ " ";
			textHash.put(new Integer(currentLine), lineStr);

			int endPos = ((LHSImpl) lhs).getEndPosition() + (" " + op.toString().trim()).length();
			if (this.endPosition < endPos) {
				this.endPosition = endPos;
			}
		}

		// The RHS starts just past " op ". With the LHS ending at 20 and "+", that is 20 + 3 = 23,
		// on the same line where the LHS ended.
		if (rhs != null) {
			((RHSImpl) rhs).formatModel(((LHSImpl) lhs).getEndPosition()
					+ (" " + op.toString().trim() + " ").length(), currentLine, textHash,
					firstLevelHash, subqueryEndLineHash, idFirstLevelHash, idSubqTblRef,
					tabRefViewTblRef, isJoinDisplayed, subqueryIncluded, filter, compressForm,
					sqlObj, contn, isUnderReturnAll, isTopSubquery, opp, queryStage, false, false,
					false, commonExprHash, viewDegree, subqueryNodeHash, isOnClause, colIdStatsHash,
					colIdNDVHash, quantifiedIDHash);

			int endPos = ((RHSImpl) rhs).getEndPosition();
			if (this.endPosition < endPos) {
				this.endPosition = endPos;
			}

			// currentLine becomes the RHS's last line, where the closing parenthesis goes.
			int numOfEntries = ((RHSImpl) rhs).getLines().size();
			currentLine = ((Integer) ((RHSImpl) rhs).getLines().get(numOfEntries - 1)).intValue();
			lines.addAll(((RHSImpl) rhs).getLines());

			// A closing parenthesis is needed whenever an opening one was written, either because
			// the expression is nested or because it is negated.
			if (!isTopLevel || isNegative()) {
				String lineStr = (String) textHash.get(new Integer(currentLine));

				if (lineStr == null) {
					lineStr = new String();
				}

				// if the expression spans more than one line, put the closing
				// parenthesis on a new line
				if (getLineNumbers().length > 1) {
					// For a multi-line expression, the current line is saved as is, and the ")"
					// goes on a new line aligned with startPosition. For example, startPosition 8
					// gives 8 blanks followed by ")". That new line is recorded in lines.
					textHash.put(new Integer(currentLine), lineStr);
					currentLine++;
					lineStr = FormatUtil.getBlanks(this.startPosition) + ")";
					lines.add(new Integer(currentLine));
				} else {
					// On a single line, " )" is appended right after the RHS text.
					lineStr += " )";
				}
				// endPosition grows to cover the closing parenthesis.
				if (this.endPosition < lineStr.length()) {
					this.endPosition = lineStr.length();
				}

				textHash.put(new Integer(currentLine), lineStr);

			}
		}
	}

	@Override
	public FMColumns getDistinctColumns() {
		// The result is built once and cached, so later calls return the same collection even if
		// the operands change.
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());
			HashSet<String> distinctColset = new HashSet<String>();

			if (lhs != null) {
				FMColumns cols = ((LHSImpl) lhs).getDistinctColumns();

				FMColumnIterator cIter = cols.iterator();

				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();

					// Columns are deduplicated by their TNO followed directly by the column name.
					// For example, TNO 3 and column SALARY give the key "3SALARY", so the same
					// column on both sides is kept once.
					if (!distinctColset.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						distinctColset.add(col.getTabRef().getTNO() + col.getName());
					}
				}

			}

			if (rhs != null) {
				FMColumns cols = ((RHSImpl) rhs).getDistinctColumns();

				FMColumnIterator cIter = cols.iterator();

				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();

					// RHS columns already seen on the LHS are skipped, so the result lists LHS
					// columns first, then columns that appear only on the RHS.
					if (!distinctColset.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						distinctColset.add(col.getTabRef().getTNO() + col.getName());
					}
				}

			}
		}

		return this.distinctColumns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.Expression#getLHS()
	 */
	@Override
	public LHS getLHS() {
		return lhs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.Expression#getOperator()
	 */
	@Override
	public ExpressionOperator getOperator() {
		return op;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.Expression#getRHS()
	 */
	@Override
	public RHS getRHS() {
		return rhs;
	}

	/**
	 * Each "-" flips the sign and other operators are ignored. For example, ["-"] gives true,
	 * ["-", "-"] gives false, and a null list gives false.
	 */
	@Override
	public boolean isNegative() {
		boolean negative = false;
		if (unaryOps == null)
			return negative;
		Iterator it = unaryOps.iterator();
		while (it.hasNext()) {
			String op = (String) it.next();
			if (op.equals("-")) {
				negative = !negative;
			}
		}
		return negative;
	}

	/**
	 * Stores the caller's list itself, so isNegative reflects later changes to it, and dispose
	 * clears that same list.
	 */
	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;

	}

}
