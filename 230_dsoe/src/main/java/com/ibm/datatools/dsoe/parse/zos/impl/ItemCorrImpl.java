/*
 * Reads a correlation name for a list item from the text children of an XML node and later writes
 * it back into formatted SQL text as " AS name". buildComponent must run first, because it sets
 * the name and stores the shared lookup maps that the rest of the object uses. A node that has any
 * non-text child is rejected with a MalformedException. formatModel then pads the target line in
 * textHash out to the start column and appends the clause. dispose clears the references and
 * passes the object to FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class ItemCorrImpl extends AnnotationImpl implements ItemCorr, FormatInterface, SetAnnotationInterface {
	/**
	 * Class name passed to the trace logger on entry, info and exit.
	 */
	private static String CLASS_NAME = ItemCorrImpl.class.getName();

	/**
	 * The correlation name as last read from a text child, in delimited form when
	 * QualifierUtil.isOrdinary rejects it; it stays null until buildComponent runs and again after
	 * dispose.
	 */
	private String name;

	/**
	 * Assigned only when buildComponent succeeds, so a rejected node leaves it unchanged.
	 */
	private ListItem listItem;

	/**
	 * After this, getName and getListItem return null, so the object should not be formatted
	 * again.
	 */
	public void dispose() {
		super.dispose();
		if (listItem != null) {
			listItem = null;
		}

		name = null;
		FormatObjectFactory.drop(this);
	}

	/**
	 * Parse an XML Node object to build a ItemCorr Object
	 * 
	 * @param queryNo
	 *            the query number of the sql text
	 * @param node
	 *            the XML Node used to build ItemCorr Object
	 * @param listItem
	 *            the relevant ListItem Object
	 * @param viewDefHash
	 *            HashMap, used to restore all the relevant create view DDL
	 * @param subqueryHash
	 *            Hashmap, used to restore all the relevant subqueries
	 * 
	 * @throws DSOEException
	 *             if the node contains a child element other than text
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash,
			ListItem listItem, String queryStage, String stmtType,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, ListItem, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build ItemCorr");
		}

		// stmtType must be non-null here, or equals throws a NullPointerException before any
		// parsing happens.
		this.withinSelect = !(stmtType.equals("SELECT"));
		String checkNode = "";
		String childName = "";

		Node nodes = node.getFirstChild();
		while (nodes != null) {
			childName = nodes.getNodeName();
			if (childName.equals("#text")) {
				// Each text child overwrites name, so the last one wins, while text collects every
				// trimmed value followed by a space; for children "T1" and "" text gains "T1  ".
				name = nodes.getNodeValue().trim();
				text += name + " ";

				// support delimited form
				if (!QualifierUtil.isOrdinary(name))
					name = QualifierUtil.getDelimited(name);
			} else {
				// The first element child stops the loop with nodes non-null, which sends control
				// past the success branch to the exception below.
				checkNode = childName;
				break;
			}
			nodes = nodes.getNextSibling();
		}

		// only text children were found
		if (nodes == null) {
			// The shared maps are stored only for a fully textual node, so a malformed node leaves
			// the earlier state untouched.
			this.listItem = listItem;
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
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Finished to build ItemCorr");
			}
			return;
		}

		// The message arguments are the parent tag name and the first offending child tag.
		String[] token = new String[2];
		token[0] = node.getNodeName();
		token[1] = checkNode;
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by "
									+ "XML tag<" + token[1] + ">");

		}
		throw new MalformedException(null,
				new OSCMessage("16010501", token));
	}

	public String getName() {
		return name;
	}

	public ListItem getListItem() {
		return listItem;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {

		// Returns without recording anything in the mappings.
		return;
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {

		// Clearing first stops repeated formatting from piling up stale line numbers.
		lines.clear();
		
		// endPosition is startPosition plus the length of " AS " plus the name; for a start of 10
		// and name T1 that gives 10 + 6 = 16.
		this.startPosition = startPosition;
		
		// compute the end position
		this.endPosition = startPosition
				+ new String(" AS " + this.name)
						.length();
		
		this.startLine = startLine;

		// set the text for this startLine
		int temp = this.startLine - 1;
		// temp + 1 equals startLine, so the lookup key is the start line itself, and a missing
		// line is treated as empty.
		String line = (String) textHash.get(new Integer(temp + 1));
		if (line == null)
			line = new String();
		// The gap is the start column minus the current line length; for "SELECT A" (8 characters)
		// at column 10, getBlanks is asked for 2 before " AS T1" is appended.
		line += FormatUtil.getBlanks(startPosition - line
				.length())
				+ " AS " + this.name;
		
		// put the new line
		textHash.put(new Integer(temp + 1), line);
		// record the start line
		lines.add(new Integer(this.startLine));
	}

}
