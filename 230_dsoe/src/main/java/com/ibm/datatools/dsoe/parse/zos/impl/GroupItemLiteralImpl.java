/*
 * Wraps one literal in a group-by list. buildComponent always generates a LiteralImpl, builds it
 * from the parent DOM node with every argument passed through, appends its text and keeps
 * references to the caller's lookup maps. setAnnotation, getDistinctColumns and formatModel
 * forward to that literal and take back its table references, distinct columns, end position and
 * lines. The literal is null until buildComponent runs and after dispose, so the forwarding
 * methods depend on that order.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.GroupItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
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
 * GroupByItem Literal
 * 
 * 
 */
public class GroupItemLiteralImpl extends GroupItemImpl implements GroupItemLiteral {

	/**
	 * Class name reported in the buildComponent trace entry and exit.
	 */
	private static String CLASS_NAME = GroupItemLiteralImpl.class.getName();

	// attribute
	private Literal literal;

	// /////////////////////////////////////////////////
	// Methods
	// /////////////////////////////////////////////////
	public void dispose() {
		// Superclass state is released before the literal, and the factory drop comes after the
		// field is cleared.
		super.dispose();
		if (literal != null) {
			((LiteralImpl) literal).dispose();
			// Nulling the field keeps a second dispose from reaching the literal again.
			literal = null;
		}
		FormatObjectFactory.drop(this);
	}

	public Literal getLiteral() {
		// Null before buildComponent and after dispose.
		return this.literal;
	}

	/**
	 * Generate the <code>GroupItemLiteralImpl</code> model from XML DOM Node.
	 * 
	 * @param parent
	 *            the parent XML node
	 * @param sqlObj
	 * @param conn
	 * @param queryno
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node root, Node parent,
			Connection conn, int queryno, Timestamp stmtTs,
			HashMap viewDefinitionHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash,HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass indexClass, Subquery subPredQuery, String localSchema,
			StringBuffer xmlString,
			String statementType, Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegCol, 
			StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build GroupItemLiteral");

		// Set true for anything but the exact string SELECT; a null statementType fails here with
		// NullPointerException before the literal exists.
		withinSelect = !statementType.equals("SELECT");

		// create the literal
		literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class
				.getName());

		// build
		((LiteralImpl) literal).buildComponent(sqlObj, root, parent, conn, queryno, stmtTs,
				viewDefinitionHash, tabRefHash, subqueryHash, tabColHash,cteHash, workfileHash, columnList, 
				etnoTabRefHash, queryStage, indexClass, subPredQuery,
				localSchema, xmlString, statementType, parameters, tnoQBNOHash, qblockHash, predicateSet, viewDegCol, disableAutoCommit);

		// generate the text of this component
		String original = this.text;
		// The literal's text is only known after its build, so it is concatenated onto the current
		// text at this point.
		this.text = original + literal.getText();
		// finish the build of the component

		// initialize the used collections
		this.tabRefHash = tabRefHash;
		// Assigned only after a successful literal build, so an exception above leaves these unset
		// while literal is already set for dispose. These are the same map objects the caller and
		// the literal use.
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefinitionHash;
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
					"Finished to build GroupItemLiteral");
	}
	public FMColumns getDistinctColumns() {
		// Cached after the first lookup; a null answer from the literal is fetched again next
		// time. Calling this before buildComponent throws NullPointerException.
		if (distinctColumns == null)
			distinctColumns = ((LiteralImpl) literal).getDistinctColumns();
		return distinctColumns;
	}

	/**
	 * Calls the <code>setAnnotation</code> method of the component elements.
	 * 
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean isTopLevel, String format, Properties parameters) {
		if (literal != null) {
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap,
					isTopLevel, format, parameters);
			// The literal's table references are merged only after its setAnnotation has run, so
			// they reflect that call.
			tabRefSet.addAll(((LiteralImpl) literal).tabRefSet);
		}
	}

	/**
	 * Generates the BNF lines and the Model.
	 * 
	 * 
	 * 
	 * @param startPosition
	 * @param startLine
	 * @param textHash
	 * @param annotationHash
	 * @param subqueryEndLineHash
	 * @param typeHash
	 * @param nameHash
	 * @param sqlObject 
	 * @param defaultValueColumnsHash 
	 * @param colStatsHash 
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, 
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, 
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// initialize the lines arraylist and the startLine
		lines.clear();
		// lines was just cleared, so reformatting starts fresh; the end position starts equal to
		// the start, giving an empty span when there is no literal.
		this.startPosition = startPosition;
		this.endPosition = startPosition;

		this.startLine = startLine;
		// The literal starts at currentLine + 1, which is startLine: for startLine 7, currentLine
		// is 6 and the literal starts on 7.
		int currentLine = startLine - 1;

		// inRowChange, inXMLExists and isTopLevel reach the literal as false regardless of the
		// caller's values.
		if (literal != null) {

			((LiteralImpl) literal).formatModel(startPosition,
					currentLine + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName,
					inUpdate, onlyOutputColumnName, parameters, isForFormatter,
					sqlObject, contn, isTopPred, isTopSubquery, opp, 
					annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			// set the endPosition
			int tempEndPosition = ((LiteralImpl) literal).getEndPosition();

			// Takes the maximum: start 12 with a literal ending at 19 gives 19, while an end of 12
			// or less keeps 12.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// The literal's lines make up all of this item's lines.
			lines.addAll(((LiteralImpl) literal).getLines());

		}

	}

}
