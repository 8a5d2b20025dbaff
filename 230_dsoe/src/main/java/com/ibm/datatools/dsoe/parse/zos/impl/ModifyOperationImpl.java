/*
 * Models a statement whose XML node holds INSERT and/or UPDATE children. buildComponent parses
 * those children into InsertImpl and UpdateImpl objects, builds them with the same shared maps,
 * and concatenates their text. setAnnotation, formatModel and getDistinctColumns then delegate to
 * those children, update before insert, and merge table references, layout lines and end positions
 * into this object. buildComponent has to run before the other methods, because they read the
 * insert and update fields it fills.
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
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.ModifyOperation;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

public class ModifyOperationImpl extends AnnotationImpl implements ModifyOperation, //
		SetAnnotationInterface {
	private static String CLASS_NAME = ModifyOperationImpl.class.getName();
	/**
	 * Child built from an INSERT tag; it stays null when the XML has no INSERT child.
	 */
	private Insert insert;
	/**
	 * Child built from an UPDATE tag; it stays null when the XML has no UPDATE child.
	 */
	private Update update;

	/**
	 * Releases the inner update and insert models before this one and clears the fields, so later
	 * calls see no child; FormatObjectFactory.drop is called on this object last.
	 */
	public void dispose() {
		super.dispose();
		if (insert != null) {
			((InsertImpl) insert).dispose();
			insert = null;
		}
		if (update != null) {
			((UpdateImpl) update).dispose();
			update = null;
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
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Merge");
		// Children are walked in document order, and text nodes and each child statement's text
		// are appended with a trailing space, so text follows the XML order of the tokens.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String tagName = "";
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				this.text += child.getNodeValue().trim() + " ";
			} else if (tagName.equals("INSERT")) {
				// Each INSERT tag gets a fresh object from the factory, built with the same maps
				// passed in here; a later INSERT tag would replace the earlier one in the field.
				insert = (Insert) FormatObjectFactory.generate(InsertImpl.class.getName());
				((InsertImpl) insert).buildComponent(sqlObj, rootNode, child, connection, queryNo,
						explainTime, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += insert.getText();
			} else if (tagName.equals("UPDATE")) {
				update = (Update) FormatObjectFactory.generate(UpdateImpl.class.getName());
				((UpdateImpl) update).buildComponent(sqlObj, rootNode, child, connection, queryNo,
						explainTime, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += update.getText();
			} else {
				// Any tag other than text, INSERT or UPDATE makes the XML malformed; the message
				// tokens are the parent tag name and the unexpected child tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501",
						token));
			}
		}
		// withinSelect is true for every statement type except SELECT.
		if (stmtType.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		// The maps are stored after the children are built, so this object refers to the same maps
		// its children were built with.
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
					"Finished to build FunctionSubquery");
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// Update is annotated before insert, and after each one its tabRefSet is merged into this
		// object's set, so tabRefSet ends up holding the table references of both children.
		if (update != null) {
			((UpdateImpl) update).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((UpdateImpl) update).tabRefSet);
		}
		if (insert != null) {
			((InsertImpl) insert).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((InsertImpl) insert).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewFullNameHash, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter,
			SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange,
			boolean inXMLExists, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash)
	{
		// lines is reset so that repeated formatting does not keep line numbers from an earlier
		// run; endPosition starts at startPosition and only grows.
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp tracks the last line used so far; starting it at startLine - 1 makes the first
		// child begin on startLine.
		int temp = startLine - 1;
		// The three false flags passed to each child are fixed and do not depend on this method's
		// inRowChange and inXMLExists arguments.
		if (update != null) {
			((UpdateImpl) update).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewFullNameHash, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((UpdateImpl) update).getEndPosition();
			// endPosition keeps the largest end position seen across the children.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			int length = ((UpdateImpl) update).getLines().size();
			temp = ((Integer) ((UpdateImpl) update).getLines().get(length - 1)).intValue();
			lines.addAll(((UpdateImpl) update).getLines());
		}
		if (insert != null) {
			((InsertImpl) insert).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewFullNameHash, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((InsertImpl) insert).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			lines.addAll(((InsertImpl) insert).getLines());
		}
	}

	public FMColumns getDistinctColumns() {
		// Computed once and then cached; the update's columns are used when an update exists,
		// otherwise the insert's columns are used.
		if (distinctColumns == null) {
			if (update != null)
				distinctColumns = ((UpdateImpl) update).getDistinctColumns();
			else
				distinctColumns = ((InsertImpl) insert).getDistinctColumns();
		}
		return distinctColumns;
	}

	public Insert getInsert() {
		return insert;
	}

	public Update getUpdate() {
		return update;
	}
}
