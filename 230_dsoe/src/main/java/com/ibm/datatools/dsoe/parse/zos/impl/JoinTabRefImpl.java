/*
 * Models one join in a FROM clause, built from a parsed-SQL XML tree: a left side, a join operator
 * taken from the text between the elements, a right side and an optional ON clause. For
 * AFTER-stage queries, a WHERE-CLAUSE element is taken as the ON clause. buildComponent must run
 * first; it builds each child through FormatObjectFactory and collects the join's text.
 * setAnnotation, formatModel, getDistinctColumns and getTabRefs then work through those children
 * in LHS, RHS, ON order. dispose releases the children and hands this object to
 * FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.OnClause;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.JoinTabOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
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
 * A join between two FROM items; the fields below are set by buildComponent and are read by every
 * later method.
 */
public class JoinTabRefImpl extends FromItemImpl implements JoinTabRef {
	/**
	 * Class name passed to the trace logger on entry, exit and malformed-tag messages.
	 */
	private static String CLASS_NAME = JoinTabRefImpl.class.getName();

	/**
	 * Left side of the join; buildComponent throws MalformedException unless the first element
	 * after the leading text is LHS, so it is non-null after a successful build.
	 */
	private LHS lhs;

	/**
	 * Holds either a real ON-CLAUSE or, in the AFTER stage, a WHERE-CLAUSE; setOnClause can also
	 * replace it.
	 */
	protected OnClause onClause;

	/**
	 * Set from the first text node after the LHS for which JoinTabOperator.getJoinTabOperator
	 * returns non-null; later text nodes are only appended to the text.
	 */
	private JoinTabOperator op;

	private RHS rhs;

	/**
	 * Lazy cache filled by getTabRefs and reused on later calls.
	 */
	protected TabRefs tabRefs;

	/**
	 * Disposes LHS, ON clause and RHS in that order and nulls each field. The cached tabRefs list
	 * is only dropped, not disposed, and the object is passed to FormatObjectFactory.drop only
	 * after every field is cleared.
	 */
	public void dispose() {
		super.dispose();
		if (lhs != null) {
			((LHSImpl) lhs).dispose();
			lhs = null;
		}
		if (onClause != null) {
			((OnClauseImpl) onClause).dispose();
			onClause = null;
		}
		op = null;
		if (rhs != null) {
			((RHSImpl) rhs).dispose();
			rhs = null;
		}
		if (tabRefs != null) {
			tabRefs = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Walks the siblings starting at node. Leading text goes into text, then LHS is built, then
	 * the text, RHS and ON-CLAUSE siblings follow until an ON clause (or AFTER-stage WHERE clause)
	 * ends the join. Children receive all the shared maps unchanged, so they register themselves
	 * in the same global hashes as this object.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection conn,
			int indexOfCurQBNode, Timestamp indexCreateTS, HashMap viewDefHash,
			TabRefHashMap GlobalTabRefHash, HashMap subqueryHash, HashMap postSubqueryHash,
			HashMap cteHash, WorkfileHashMap workfileHash, List errorList, HashMap etnoTabRefHash,
			String rootQType, IndexClass indexFacts, Subquery preSubqueryInWhereClause,
			String typeOfTheQueryBlock, StringBuffer schema, String stmttype,
			Properties formatOption, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet orgSelfMatchingPredicateList, int nestedLevel,
			StringBuffer queryDiagnosisMessage) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build JoinTabRef");
		}
		// withinSelect becomes true for any stmttype other than "SELECT"; stmttype must not be
		// null.
		this.withinSelect = (!stmttype.equals("SELECT") ? true : false);

		Node tempn;
		// Each leading text sibling is trimmed and appended with one trailing space, so " ( " adds
		// "( ". A non-text sibling must follow, or getNextSibling returns null and the loop fails.
		for (tempn = node; tempn.getNodeName().equals("#text"); tempn = tempn.getNextSibling()) {
			this.text = (this.text + tempn.getNodeValue().trim() + " ");
		}
		// A join must open with an LHS element; any other first element takes the else branch and
		// raises MalformedException.
		if (tempn.getNodeName().equals("LHS")) {
			this.lhs = ((LHS) FormatObjectFactory.generate(LHSImpl.class.getName()));
			((LHSImpl) this.lhs).buildComponentFromJoinTabRef(sqlObj, rootNode, tempn, conn,
					indexOfCurQBNode, indexCreateTS, viewDefHash, GlobalTabRefHash, subqueryHash,
					postSubqueryHash, cteHash, workfileHash, errorList, etnoTabRefHash, rootQType,
					indexFacts, preSubqueryInWhereClause, typeOfTheQueryBlock, schema, stmttype,
					formatOption, tnoQBNOHash, qblockHash, orgSelfMatchingPredicateList,
					nestedLevel, queryDiagnosisMessage);
			this.text += this.lhs.getText();

			// Scanning resumes after the LHS; endNode stays null until an ON or WHERE clause, or
			// an unexpected AFTER-stage tag, stops the loop.
			tempn = tempn.getNextSibling();
			Node endNode = null;

			for (; (tempn != null) && (endNode == null); tempn = tempn.getNextSibling()) {
				String tagname = tempn.getNodeName();
				if (tagname.equals("#text")) {
					String temp = tempn.getNodeValue().trim();
					this.text = (this.text + temp + " ");

					// Only the first recognised operator is kept, so later text such as keywords
					// of the ON clause cannot overwrite it.
					if (this.op == null) {
						this.op = JoinTabOperator.getJoinTabOperator(temp);
					}
				}
				else if (tagname.equals("RHS")) {
					// RHS is built with the same arguments as LHS, and its text follows the
					// operator text in this.text.
					this.rhs = ((RHS) FormatObjectFactory.generate(RHSImpl.class.getName()));
					((RHSImpl) this.rhs).buildComponentFromJoinTabRef(sqlObj, rootNode, tempn,
							conn, indexOfCurQBNode, indexCreateTS, viewDefHash, GlobalTabRefHash,
							subqueryHash, postSubqueryHash, cteHash, workfileHash, errorList,
							etnoTabRefHash, rootQType, indexFacts, preSubqueryInWhereClause,
							typeOfTheQueryBlock, schema, stmttype, formatOption, tnoQBNOHash,
							qblockHash, orgSelfMatchingPredicateList, nestedLevel,
							queryDiagnosisMessage);
					this.text += this.rhs.getText();
				}
				else if (tagname.equals("ON-CLAUSE")) {
					// An ON-CLAUSE closes the join; setting endNode stops the loop, so siblings
					// after it are left for the caller.
					this.onClause = ((OnClause) FormatObjectFactory.generate(OnClauseImpl.class
							.getName()));
					((OnClauseImpl) this.onClause).buildComponent(sqlObj, rootNode, tempn, conn,
							indexOfCurQBNode, indexCreateTS, viewDefHash, GlobalTabRefHash,
							subqueryHash, postSubqueryHash, cteHash, workfileHash, errorList,
							etnoTabRefHash, rootQType, indexFacts, preSubqueryInWhereClause,
							typeOfTheQueryBlock, schema, stmttype, formatOption, tnoQBNOHash,
							qblockHash, orgSelfMatchingPredicateList, nestedLevel,
							queryDiagnosisMessage);
					this.text += this.onClause.getText();
					endNode = tempn;
				}
				else if (tagname.equals("WHERE-CLAUSE") && rootQType.equals("AFTER")) {
					// Only in the AFTER stage does a WHERE-CLAUSE count as this join's condition;
					// it is stored in onClause, so formatting and annotation treat it like an ON
					// clause.
					this.onClause = ((OnClause) FormatObjectFactory
							.generate(OnClauseImpl.class.getName()));
					((OnClauseImpl) this.onClause).buildComponent(sqlObj, rootNode, tempn,
							conn, indexOfCurQBNode, indexCreateTS, viewDefHash, GlobalTabRefHash,
							subqueryHash, postSubqueryHash, cteHash, workfileHash, errorList,
							etnoTabRefHash, rootQType, indexFacts, preSubqueryInWhereClause,
							typeOfTheQueryBlock, schema, stmttype, formatOption, tnoQBNOHash,
							qblockHash, orgSelfMatchingPredicateList, nestedLevel,
							queryDiagnosisMessage);
					this.text += this.onClause.getText();
					endNode = tempn;
				}
				else if (rootQType.equals("AFTER")) {
					// after-stage queries stop at the first unexpected tag
					endNode = tempn;
				}
				else {
					// Outside the AFTER stage any other tag is malformed input. The message
					// carries the starting node's name and the offending tag's name, under message
					// id 16010501.
					String[] args = new String[2];
					args[0] = node.getNodeName();
					args[1] = tempn.getNodeName();
					if (FormatConst.isTraceEnabled()) {
						FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + args[0]
								+ ">" + "followed by " + "XML tag<" + args[1] + ">");
					}
					throw new MalformedException(null, new OSCMessage("16010501", args));
				}
			}

			// These assignments store the caller's map references, so later changes made through
			// the shared maps are seen here. They happen only after a successful build; note
			// errorList lands in columnList and postSubqueryHash in tabColHash.
			this.tabRefHash = GlobalTabRefHash;
			this.tnoQBNOHash = tnoQBNOHash;
			this.viewDefHash = viewDefHash;
			this.subqueryHash = subqueryHash;
			this.tabColHash = postSubqueryHash;
			this.cteHash = cteHash;
			this.workfileHash = workfileHash;
			this.columnList = errorList;
			this.etnoTabRefHash = etnoTabRefHash;
			this.qblockHash = qblockHash;
			this.predicateSet = orgSelfMatchingPredicateList;
		} else {
			// Reached when the first non-text sibling is not LHS; reports the same message id as
			// the inner malformed case.
			String[] args = new String[2];
			args[0] = node.getNodeName();
			args[1] = tempn.getNodeName();
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + args[0] + ">"
						+ "followed by " + "XML tag<" + args[1] + ">");
			}
			throw new MalformedException(null, new OSCMessage("16010501", args));
		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build JoinTabRef");
	}

	/**
	 * Annotates the children in LHS, RHS, ON order and merges each child's tabRefSet right after
	 * that child is annotated, so the child's set has already been filled by its own call. A null
	 * child is skipped.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String type,
			Properties configParameters) {
		if (this.lhs != null) {
			((LHSImpl) this.lhs).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, type,
					configParameters);
			this.tabRefSet.addAll(((LHSImpl) this.lhs).tabRefSet);
		}
		if (this.rhs != null) {
			((RHSImpl) this.rhs).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, type,
					configParameters);
			this.tabRefSet.addAll(((RHSImpl) this.rhs).tabRefSet);
		}
		if (this.onClause != null) {
			((OnClauseImpl) this.onClause).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					type, configParameters);
			this.tabRefSet.addAll(((OnClauseImpl) this.onClause).tabRefSet);
		}
	}

	/**
	 * Lays the join out in textHash, which maps a line number to that line's text. "( " goes at
	 * currentStartPos; the LHS starts two columns later on the same line. The operator goes on the
	 * next line at the LHS start column, and the RHS follows it on that line. The ON clause goes
	 * on the following line at the LHS start column, and ")" goes on a final line. lines records
	 * every line used, and endPosition records the widest column reached.
	 */
	public void formatModel(int currentStartPos, int currentLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineNoHash, HashMap orgPhraseTypeHash,
			HashMap fmTabRefHash, HashMap qbTabRefHash, boolean isInHaving,
			boolean isInGroupBy_OrderBy, Properties formatOption, boolean formatTheWholeQuery,
			SQL inputSQL, Connection conn, boolean isRootPredicate, boolean inSubquery,
			PredicateBasicOperator parentNodeOperator, QueryStage queryStage, boolean isAllLocal,
			boolean withPrefiexes, boolean hasTable, HashMap updateTargetColList, int queryLevel,
			HashMap errorHashForEndPoint, boolean isInSubQueryRoot, HashMap colCardInfo, HashMap AllLiteralColForPredFormat, HashMap colNewHighValue) {
		// Cleared so that formatting the same object twice does not accumulate line numbers.
		this.lines.clear();
		this.startPosition = currentStartPos;
		this.endPosition = currentStartPos;

		this.startLine = currentLine;
		// tempLine trails one line behind the line being written, so tempLine + 1 is currentLine
		// here.
		int tempLine = currentLine - 1;
		String tempText;
		if (this.lhs != null) {
			tempText = (String) textHash.get(new Integer(tempLine + 1));
			if (tempText == null)
				tempText = new String();
			// Pads the existing line text with blanks up to currentStartPos before adding "( ".
			// For example, an empty line and currentStartPos 4 give "    ( ", and the LHS starts
			// at column 6.
			tempText = tempText + FormatUtil.getBlanks(currentStartPos - tempText.length())
					+ "( ";
			textHash.put(new Integer(tempLine + 1), tempText);

			((LHSImpl) this.lhs).formatModel(currentStartPos + 2, tempLine + 1, textHash,
					annotationHash, subqueryEndLineNoHash, orgPhraseTypeHash, fmTabRefHash,
					qbTabRefHash, isInHaving, isInGroupBy_OrderBy, formatOption,
					formatTheWholeQuery, inputSQL, conn, isRootPredicate, inSubquery,
					parentNodeOperator, queryStage, false, false, false, updateTargetColList,
					queryLevel, errorHashForEndPoint, isInSubQueryRoot, colCardInfo, AllLiteralColForPredFormat, colNewHighValue);
			int lineLength = ((LHSImpl) this.lhs).getEndPosition();
			if (this.endPosition < lineLength) {
				this.endPosition = lineLength;
			}
			// After the LHS, tempLine is the last line it wrote; this requires the LHS to report
			// at least one line.
			int tempSize = ((LHSImpl) this.lhs).getLines().size();
			tempLine = ((Integer) ((LHSImpl) this.lhs).getLines().get(tempSize - 1))
					.intValue();
			this.lines.addAll(((LHSImpl) this.lhs).getLines());
		}

		if (this.op != null) {
			// The operator is aligned under the LHS start column, one line below the LHS's last
			// line.
			int tempPosi = ((LHSImpl) this.lhs).getStartPosition();
			tempLine++;
			tempText = (String) textHash.get(new Integer(tempLine));
			if (tempText == null)
				tempText = new String();
			tempText = tempText + FormatUtil.getBlanks(tempPosi - tempText.length())
					+ this.op.toString().trim();
			textHash.put(new Integer(tempLine), tempText);
			// Counts one column for a space after the operator. With an LHS start of 6 and a
			// 10-character operator this gives 17, the column where the RHS text begins.
			int lineLength = tempPosi + (" " + this.op.toString().trim()).length();
			if (this.endPosition < lineLength) {
				this.endPosition = lineLength;
			}
			this.lines.add(new Integer(tempLine));
		}

		// The RHS starts on the operator's line at LHS start + operator length + 1, so 6 + 10 + 1
		// = 17 in the example. It needs op to be set whenever rhs is.
		if (this.rhs != null) {
			((RHSImpl) this.rhs).formatModel(((LHSImpl) this.lhs).getStartPosition()
					+ this.op.toString().trim().length() + 1, tempLine, textHash, annotationHash,
					subqueryEndLineNoHash, orgPhraseTypeHash, fmTabRefHash, qbTabRefHash,
					isInHaving, isInGroupBy_OrderBy, formatOption, formatTheWholeQuery, inputSQL,
					conn, isRootPredicate, inSubquery, parentNodeOperator, queryStage, false, false,
					false, updateTargetColList, queryLevel, errorHashForEndPoint, isInSubQueryRoot,
					colCardInfo, AllLiteralColForPredFormat, colNewHighValue);
			int lineLength = ((RHSImpl) this.rhs).getEndPosition();
			if (this.endPosition < lineLength) {
				this.endPosition = lineLength;
			}
			int tempSize = ((RHSImpl) this.rhs).getLines().size();
			tempLine = ((Integer) ((RHSImpl) this.rhs).getLines().get(tempSize - 1))
					.intValue();
			this.lines.addAll(((RHSImpl) this.rhs).getLines());
		}

		// The ON clause is left out of the layout when it is absent or its root predicate, which
		// must be an FMPredicateImpl, is flagged isVTHide.
		boolean isHideONCluase = (this.onClause != null)
				&& (((FMPredicateImpl) this.onClause.getRootPredicate()).isVTHide);
		if ((this.onClause == null) || (isHideONCluase)) {
			//do nothing
		}
		else {
			// Opens the line after the RHS and pads it to the LHS start column before the ON
			// clause writes into it.
			tempText = (String) textHash.get(new Integer(tempLine + 1));
			if (tempText == null)
				tempText = new String();
			tempText = tempText
					+ FormatUtil.getBlanks(((LHSImpl) this.lhs).getStartPosition()
							- tempText.length());
			textHash.put(new Integer(tempLine + 1), tempText);

			((OnClauseImpl) this.onClause).formatModel(
					((LHSImpl) this.lhs).getStartPosition(), tempLine + 1, textHash, annotationHash,
					subqueryEndLineNoHash, orgPhraseTypeHash, fmTabRefHash, qbTabRefHash,
					isInHaving, isInGroupBy_OrderBy, formatOption, formatTheWholeQuery, inputSQL,
					conn, isRootPredicate, inSubquery, parentNodeOperator, queryStage, false, false,
					false, updateTargetColList, queryLevel, errorHashForEndPoint, isInSubQueryRoot,
					colCardInfo, AllLiteralColForPredFormat, colNewHighValue);

			int lineLength = ((OnClauseImpl) this.onClause).getEndPosition();
			if (this.endPosition < lineLength) {
				this.endPosition = lineLength;
			}
			int tempSize = ((OnClauseImpl) this.onClause).getLines().size();
			tempLine = ((Integer) ((OnClauseImpl) this.onClause).getLines().get(
					tempSize - 1)).intValue();
			this.lines.addAll(((OnClauseImpl) this.onClause).getLines());
		}

		// The closing parenthesis always gets its own new line. currentStartPos blanks are
		// appended to whatever text that line already has, so on an empty line ")" sits in the
		// same column as "(".
		tempLine++;
		tempText = (String) textHash.get(new Integer(tempLine));
		if (tempText == null)
			tempText = new String();
		tempText = tempText + FormatUtil.getBlanks(currentStartPos) + ")";
		textHash.put(new Integer(tempLine), tempText);
		// Uses the full line length, since this line may already contain text written by other
		// items.
		if (this.endPosition < tempText.length()) {
			this.endPosition = tempText.length();
		}
		this.lines.add(new Integer(tempLine));
	}

	/**
	 * Built once and cached. Columns are gathered in LHS, RHS, ON order, keyed by table number
	 * concatenated with column name, and the first occurrence wins. For example, a column C1 of
	 * table 3 in both LHS and ON gives the key "3C1" twice, and only the LHS copy is kept.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			this.distinctColumns = ((FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName()));
			HashSet hSet = new HashSet();
			if (this.lhs != null) {
				FMColumns cols = ((LHSImpl) this.lhs).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (this.rhs != null) {
				FMColumns cols = ((RHSImpl) this.rhs).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (this.onClause != null) {
				FMColumns cols = ((OnClauseImpl) this.onClause).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}

		return this.distinctColumns;
	}

	public LHS getLHS() {
		return this.lhs;
	}

	public OnClause getOnClause() {
		return this.onClause;
	}

	/**
	 * Stores the given clause as is; a distinctColumns list already built by getDistinctColumns is
	 * kept.
	 */
	public void setOnClause(OnClause onClause) {
		this.onClause = onClause;
	}

	public JoinTabOperator getOperator() {
		return this.op;
	}

	public RHS getRHS() {
		return this.rhs;
	}

	/**
	 * Built once and cached, from the LHS and then the RHS only; tables referenced only in the ON
	 * clause are not included. Both sides must be non-null. A plain table reference is added
	 * directly, while an inner or outer join contributes its own getTabRefs, recursively for
	 * nested joins. Entries are deduplicated by table number, and the first occurrence wins.
	 */
	public TabRefs getTabRefs() {
		if (this.tabRefs == null) {
			this.tabRefs = ((TabRefs) FormatObjectFactory.generate(TabRefsImpl.class.getName()));
			HashSet hSet = new HashSet();
			FromItem fromItem = this.lhs.getFromItem();
			TabRefIterator tIter;
			TabRef tRef;
			// A FROM item that is none of these three types contributes nothing from this side.
			if ((fromItem instanceof TabRef)) {
				if (!hSet.contains(new Integer(((TabRef) fromItem).getTNO()))) {
					((TabRefsImpl) this.tabRefs).add((TabRef) fromItem);
					hSet.add(new Integer(((TabRef) fromItem).getTNO()));
				}
			}
			else if ((fromItem instanceof InnerJoinRef)) {
				TabRefs temp = ((InnerJoinRef) fromItem).getTabRefs();
				tIter = temp.iterator();
				while (tIter.hasNext()) {
					tRef = tIter.next();
					if (!hSet.contains(new Integer(tRef.getTNO()))) {
						((TabRefsImpl) this.tabRefs).add(tRef);
						hSet.add(new Integer(tRef.getTNO()));
					}
				}

			}
			else if ((fromItem instanceof JoinTabRef)) {
				TabRefs temp = ((JoinTabRef) fromItem).getTabRefs();
				tIter = temp.iterator();
				while (tIter.hasNext()) {
					tRef = tIter.next();
					if (!hSet.contains(new Integer(tRef.getTNO()))) {
						((TabRefsImpl) this.tabRefs).add(tRef);
						hSet.add(new Integer(tRef.getTNO()));
					}
				}

			}
			// The RHS is merged into the same hSet, so a table number already taken from the LHS
			// is not added again.
			fromItem = this.rhs.getFromItem();
			if ((fromItem instanceof TabRef)) {
				if (!hSet.contains(new Integer(((TabRef) fromItem).getTNO()))) {
					((TabRefsImpl) this.tabRefs).add((TabRef) fromItem);
					hSet.add(new Integer(((TabRef) fromItem).getTNO()));
				}
			}
			else if ((fromItem instanceof InnerJoinRef)) {
				TabRefs temp = ((InnerJoinRef) fromItem).getTabRefs();
				tIter = temp.iterator();
				while (tIter.hasNext()) {
					tRef = tIter.next();
					if (!hSet.contains(new Integer(tRef.getTNO()))) {
						((TabRefsImpl) this.tabRefs).add(tRef);
						hSet.add(new Integer(tRef.getTNO()));
					}
				}

			}
			else if ((fromItem instanceof JoinTabRef)) {
				TabRefs temp = ((JoinTabRef) fromItem).getTabRefs();
				tIter = temp.iterator();
				while (tIter.hasNext()) {
					tRef = tIter.next();
					if (!hSet.contains(new Integer(tRef.getTNO()))) {
						((TabRefsImpl) this.tabRefs).add(tRef);
						hSet.add(new Integer(tRef.getTNO()));
					}
				}

			}

		}

		return this.tabRefs;
	}
}
