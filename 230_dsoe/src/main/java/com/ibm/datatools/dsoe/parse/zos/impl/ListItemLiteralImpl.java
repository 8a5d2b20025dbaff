/*
 * Wraps one SQL literal as a list item. Building creates a LiteralImpl through
 * FormatObjectFactory, has it parse the same node, takes its text, and keeps references to the
 * caller's shared lookup maps. setAnnotation and formatModel act only once a literal exists: they
 * forward to it, then lift its table references, end column and output lines up to this item.
 * formatModel writes into the caller's textHash, which is keyed by line number, and can add an AS
 * correlation suffix to the literal's last line. dispose releases the literal before handing this
 * object back to the factory.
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
import com.ibm.datatools.dsoe.parse.zos.ListItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.Literal;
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

public class ListItemLiteralImpl extends ListItemImpl implements ListItemLiteral {

	private static String CLASS_NAME = ListItemLiteralImpl.class.getName();
	/**
	 * Set by either build method or by setLiteral, and null until then; setAnnotation and
	 * formatModel do nothing while it is null.
	 */
	private Literal literal;

	public void dispose() {
		// The superclass state is released first, then the owned literal, and only then is this
		// object passed to FormatObjectFactory.drop, so nothing dropped still points at a live
		// literal.
		super.dispose();
		if (this.literal != null) {
			((LiteralImpl) this.literal).dispose();
			this.literal = null;
		}
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras,HashMap tnoQBNOHash,HashMap qblockHash,HashSet predicateSet,int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,"Began to build ListItemLiteral");

		// True for every statement type other than exactly "SELECT"; stmtType must be non-null, or
		// equals throws NullPointerException.
		withinSelect = stmtType.equals("SELECT") == false;
		// The literal is generated before it is built, so the delegated buildComponent parses the
		// same node with the same context maps as this item.
		this.literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());

		((LiteralImpl) this.literal).buildComponent(sqlObj, rootNode, node, connection, queryNo, timestamp,
				viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree, disableAutoCommit);

		// Appends rather than replaces, so building this item twice adds the literal's text twice.
		this.text = this.text + this.literal.getText();
		// The maps and collections are stored by reference, so this item and its caller read and
		// change the same contents.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash=qblockHash;
		this.predicateSet=predicateSet;
			
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"Finished to build ListItemLiteral");
	}

	public Literal getLiteral() {
		return this.literal;
	}

	public void buildComponentInCTEorTabExpr(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, FMColumn columnInCTE, boolean isCTE, String queryStage, IndexClass classIndex,Subquery subPredQuery,
			String fileName,StringBuffer xmlString,String stmtType,Properties paras,HashMap tnoQBNOHash,HashMap qblockHash,HashSet predicateSet,int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumn, boolean, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,"Began to build ListItemLiteral");

		// Same rule as buildComponent: any stmtType other than "SELECT" sets the flag, and a null
		// stmtType throws.
		withinSelect = stmtType.equals("SELECT") == false;
		this.literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());

		((LiteralImpl) this.literal).buildComponent(sqlObj, rootNode, node, connection, queryNo, timestamp,
				viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash,qblockHash,predicateSet,viewDegree, disableAutoCommit);

		this.text = this.text + this.literal.getText();
		// The single columnInCTE argument goes to columnInCTE when isCTE is true and to
		// columnInTableExpr otherwise; the other field is left as it was.
		if (isCTE)
			this.columnInCTE = columnInCTE;
		else
			this.columnInTableExpr = columnInCTE;
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash=tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash=qblockHash;
		this.predicateSet=predicateSet;
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"Finished to build ListItemLiteral");
	}

	public FMColumns getDistinctColumns() {
		// Created empty through the factory on first request; later calls return that same
		// instance.
		if (this.distinctColumns == null)
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		return distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		// With no literal, no annotation is applied and no table references are collected.
		if (this.literal != null) {
			((LiteralImpl) this.literal).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,saDefaultValues);
			// Merges the literal's table references into this item's set after the literal has
			// been annotated, so the set reflects the annotation just applied.
			this.tabRefSet.addAll(((LiteralImpl) this.literal).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists,boolean isTopLevel,HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,boolean isTopOrBranch,
			HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Clearing lines first keeps a repeated format pass from keeping line numbers from an
		// earlier run; endPosition starts at startPosition, so an item with no literal has zero
		// width.
		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp + 1 passed below equals startLine; temp is reused afterwards to hold the literal's
		// last line number.
		int temp = startLine - 1;
		// inRowChange, inXMLExists and isTopLevel are forwarded as false, whatever values this
		// call received.
		if (this.literal != null)
		{
			((LiteralImpl) this.literal).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName,inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage,false,false,false,relevantRowHash,viewDegree, clauseEndLineHash,isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((LiteralImpl) this.literal).getEndPosition();
			// The item ends at whichever is further right: its own start or the literal's end
			// column.
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			if (this.itemCorr != null)
			{
				// append the correlation name to the last line of the literal
				int length = ((LiteralImpl) this.literal).getLines().size();
				// Takes the last line number the literal wrote; the literal must have produced at
				// least one line, or get(-1) throws IndexOutOfBoundsException.
				temp = ((Integer) ((LiteralImpl) this.literal).getLines().get(length - 1)).intValue();
				String line = (String) textHash.get(new Integer(temp));
				// A line number with no text yet is treated as an empty line.
				if (line == null)
					line = new String();
				// Pads the line out to endPosition before the suffix; for example, a 7-character
				// line with endPosition 20 gets 13 blanks and then " AS X", giving length 25.
				line = line + FormatUtil.getBlanks(this.endPosition - line.length()) + " AS " + this.itemCorr.getName().trim();
				// For the example above, endPosition grows from 20 to 25, so later items are
				// placed after the suffix.
				if (this.endPosition < line.length())
					this.endPosition = line.length();
				textHash.put(new Integer(temp), line);
			}
			// The literal's line numbers are copied after the suffix is written, so this item
			// reports the same lines, including the changed last one.
			this.lines.addAll(((LiteralImpl) this.literal).getLines());
		}
	}

	protected void setLiteral(Literal literal) {
		this.literal = literal;
	}
}
