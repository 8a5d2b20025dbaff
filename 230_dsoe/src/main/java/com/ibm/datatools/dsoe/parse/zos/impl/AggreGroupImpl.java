/*
 * Builds one grouping element from an XML node and later writes it into the formatted SQL text.
 * buildComponent walks the node's children: text nodes fill groupDef and groupScope, and LIT
 * children are built as FunctionLiteral objects whose text joins the scope. formatModel must run
 * after buildComponent, since it only prints the stored groupDef and groupScope. It appends them
 * to a single entry of the shared inputText map and records that line in the inherited lines list.
 * The text field inherited from AnnotationImpl collects everything read, including literals, for
 * getText.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.AggreGroup;
import com.ibm.datatools.dsoe.parse.zos.FunctionLiteral;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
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
 * The class AggreGroupImpl implements the interface AggreGroup
 * 
 * 
 */
public class AggreGroupImpl extends AnnotationImpl implements AggreGroup,
		BuildProcess, FormatInterface, SetAnnotationInterface {
	/**
	 * Class name passed to every trace entry and exit call in this class.
	 */
	private static String CLASS_NAME = AggreGroupImpl.class.getName();

	/**
	 * Set from the first text child whose trimmed value is non-empty; it stays "" if no such child
	 * exists.
	 */
	private String groupDef = "";
	/**
	 * Concatenation of later trimmed text children and literal texts, joined with no separator
	 * added between pieces.
	 */
	private String groupScope = "";

	public String getGroupDef() {
		return groupDef;
	}

	public String getGroupScope() {
		return groupScope;
	}

	/**
	 * Only the text-node and LIT branches change state. Example: children text "GROUP BY", LIT
	 * with text "A", text "X" give groupDef "GROUP BY", groupScope "AX" and text "GROUP BY AX ".
	 */
	public void buildComponent(
			SQL s,
			Node rootNode,
			Node XMLObj,
			Connection conn,
			int level,
			Timestamp ts,
			HashMap viewDefHash,
			TabRefHashMap tabRefHash,
			HashMap nestedQueryHash,
			HashMap tabColCardHash,
			HashMap cteHash,
			WorkfileHashMap workfileHash,
			List columnList,
			HashMap etnoTabRefHash,
			String queryStage,
			IndexClass objectMap,
			Subquery predSubquery,
			String XMLOrigin,
			StringBuffer xmlSB,
			String TYPE,
			Properties parameterHash,
			HashMap qbnoHash,
			HashMap qblockHash,
			HashSet classH_PredCol,
			int optLoc,
			StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build AggreCroupImpl");
		}
		// Children whose tag is neither "#text" nor "LIT" are skipped without any effect.
		for (Node childNode = XMLObj.getFirstChild(); childNode != null; childNode = childNode
				.getNextSibling()) {
			String childNode_Tag = childNode.getNodeName();
			if (childNode_Tag.equals("#text")) {
				// the first text node is the group definition, later ones extend the scope
				if (groupDef.equals("")) {
					groupDef = childNode.getNodeValue().trim();
				} else {
					groupScope += childNode.getNodeValue().trim();
				}
				// Each text piece gets a trailing space in text, while groupScope receives the
				// same piece with no space.
				text += childNode.getNodeValue().trim() + " ";
			} else if (childNode_Tag.equals("LIT")) {
				// The literal is created through FormatObjectFactory and built with this call's
				// full context, so its getText is ready for the two appends below.
				FunctionLiteral literal = (FunctionLiteral) FormatObjectFactory
						.generate(FunctionLiteralImpl.class.getName());
				((FunctionLiteralImpl) literal).buildComponent(s, rootNode,
						childNode, conn, level, ts, viewDefHash, tabRefHash,
						nestedQueryHash, tabColCardHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage,
						objectMap, predSubquery, XMLOrigin, xmlSB, TYPE,
						parameterHash, qbnoHash, qblockHash, classH_PredCol,
						optLoc, disableAutoCommit);
				text += literal.getText();
				groupScope += literal.getText();
			}
		}
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build AggreGroup");
		}
	}

	/**
	 * Every call rebuilds the output from scratch on one line, inputStartLine. endPosition is set
	 * equal to startPos, so callers get the start column back as the end.
	 */
	public void formatModel(int startPos, int inputStartLine, HashMap inputText,
			HashMap lineInfo, HashMap inputSubQueryEndLine, HashMap typeHash,
			HashMap sqlHash, HashMap viewName, boolean inUpdate,
			boolean isForImprovement, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int optLoc, HashMap subQueryEndLine, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		String METHOD_NAME = "formatModel";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to formatModel AggreCroupImpl");
		}

		// Clearing first keeps line numbers from an earlier formatting pass out of getLineNumbers.
		lines.clear();
		this.startPosition = startPos;
		this.endPosition = startPos;
		this.startLine = inputStartLine;
		// tLineNo + 1 equals inputStartLine, so the key used for inputText is the start line
		// itself.
		int tLineNo = inputStartLine - 1;
		String temp_line = (String) inputText.get(new Integer(tLineNo + 1));
		// If the line has no text yet, an empty string is used, so the padding length becomes
		// startPos itself.
		if (temp_line == null)
			temp_line = new String();
		// The padding length given to getBlanks is startPos minus the existing line length. For
		// example, a six-character line with startPos 10 asks for 4.
		String formattedGroup = FormatUtil
				.getBlanks(startPos - temp_line.length())
				+ groupDef
				+ " "
				+ groupScope;
		temp_line += formattedGroup;
		// Writes the extended line back under the same Integer key, overwriting the previous
		// value.
		inputText.put(new Integer(tLineNo + 1), temp_line);
		// Records the one line touched, for getLineNumbers and getLines.
		lines.add(new Integer(tLineNo + 1));

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to format AggreGroup");
		}
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean inStageAction, String queryStageID, Properties saDefaultValues) {
	}
}
