/*
 * Builds a table correlation, meaning an "AS name" with an optional column list, from an XML node
 * and formats it back into SQL text. buildComponent reads the TNO and TYPE attributes and takes
 * the name from the first text child. It builds a column for each COLUMN child and rejects any
 * other child tag. It then links the given table reference and, unless the type is XMLTABLE,
 * replaces the parsed columns with that reference's insert columns. getNameAndColumns and
 * formatModel render the name and columns, and dispose releases the column list only when this
 * object owns it.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TabCorrImpl extends AnnotationImpl implements TabCorr, FormatInterface,
		SetAnnotationInterface {

	private static String CLASS_NAME = TabCorrImpl.class.getName();

	private String name;

	private TabRef tabRef;

	private FMColumns columns;

	// TNO attribute of the table
	private int tno;

	private FMTableType tableType;

	/**
	 * The column list is disposed unless it is tabRef's insert column list, and tabRef is only
	 * unlinked because this object does not own it.
	 */
	public void dispose() {
		// The inherited state is released first, and drop(this) runs only after every field here
		// is reset.
		super.dispose();
		if (columns != null
				&& !(tabRef instanceof TabRefImpl && columns == ((TabRefImpl) tabRef).getColumnsInsert())) {
			((FMColumnsImpl) columns).dispose();
			columns = null;

		}
		name = null;
		if (tabRef != null) {
			tabRef = null;

		}
		tno = 0;
		tableType = null;

		FormatObjectFactory.drop(this);
	}

	private void buildAttribute(NamedNodeMap attrs, Connection conn, int queryNo,
			Timestamp explainTime, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			// Only TNO and TYPE are read and any other attribute is ignored. TNO is trimmed and
			// parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException.
			if ("TNO".equals(current.getNodeName()))
				tno = Integer.parseInt(current.getNodeValue().trim());
			else if ("TYPE".equals(current.getNodeName()))
				tableType = FMTableType.getType(current.getNodeValue().trim());

		}
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection conn, int queryNo,
			Timestamp explainTime, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, TabRef tabRef, String queryStage, IndexClass classIndex,
			Subquery predSubquery, String qString, StringBuffer strBuf, String stmtType,
			Properties envInfo, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME =
				"public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build TabCorr");
		}
		// withinSelect becomes true for every statement type other than SELECT, and stmtType must
		// not be null.
		this.withinSelect = !stmtType.equals("SELECT");
		NamedNodeMap mapNode = node.getAttributes();
		if (mapNode != null)
			buildAttribute(mapNode, conn, queryNo, explainTime, viewDefHash, tabRefHash,
					subqueryHash);

		String tagName = "";
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				// Only the first text child sets the name. A later text child appends the
				// already-normalised name to text again instead of its own value.
				if (name == null) {
					name = child.getNodeValue().trim();
				}
				text += name + " ";
				// The name is stored without delimiters and is re-delimited only when it is not an
				// ordinary identifier. text, however, received the name as it stood before this
				// step.
				name = XMLUtil.removeDelimeter(name);
				if (!QualifierUtil.isOrdinary(name)) {
					name = QualifierUtil.getDelimited(name);
				}
			} else if (tagName.equals("COLUMN")) {
				// The column list is created only when the first COLUMN child appears, so it stays
				// null when there are none.
				if (columns == null) {
					columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
				}
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, child, conn, queryNo, explainTime,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, predSubquery, qString, strBuf, stmtType, envInfo, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, disableAutoCommit);
				((FMColumnsImpl) columns).add(column);
				text += column.getText();
			} else {
				// Any child other than text or COLUMN is malformed. The token pairs the parent tag
				// with the unexpected tag for message 16010501.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"XML tag<").append(token[0]).append(">").append("followed by ").append(
							"XML tag<").append(token[1]).append(">").toString());
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}
		this.tabRef = tabRef;
		// When the type is absent or is not XMLTABLE, the columns built above are replaced by the
		// table reference's insert columns. That reference must be a TabRefImpl. If it has no
		// insert columns, columns becomes null. Each insert column is stamped with the reference's
		// TNO, not with this node's TNO attribute.
		if(tableType==null || (!tableType.equals(FMTableType.XMLTABLE))){
			//set TNO into columns
			columns = ((TabRefImpl)tabRef).getColumnsInsert();
			if(columns!=null){
				FMColumnIterator cIter = columns.iterator();
				while(cIter.hasNext()){
					FMColumn column = cIter.next();
					((FMColumnImpl)column).setTno(tabRef.getTNO());
				}
			}
		}
		// The shared lookup maps and lists passed in are kept on this object for later use by the
		// inherited code.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build TabCorr");
		}
	}

	/**
	 * Retrieve the table corr name
	 * 
	 * @return String Retrieve the table corr name
	 */
	public String getName() {
		return name;
	}

	/**
	 * When isDuplicate is true the TNO is appended, e.g. "T(3)". For TABLE references this also
	 * overwrites the columns field with the table's insert columns. An empty column list adds no
	 * brackets.
	 */
	public String getNameAndColumns(boolean isDuplicate) {
		// Example: with name T, isDuplicate true, TNO 3 and insert columns A and B, the result is
		// "T(3)( A, B )". getTabRef must not be null.
		String result = name;
		if (isDuplicate) {
			result += "(" + this.getTabRef().getTNO() + ")";
		}
		TabRef tab = this.getTabRef();
		// For TABLE references the reference is cast to FMTableImpl, and its insert columns
		// overwrite this object's columns field as a side effect. For other types the stored
		// columns are not shown in the result.
		if (tab.getType() == FMTableType.TABLE) {
			columns=((FMTableImpl)tab).columnsInsert;
			if (columns != null) {
				FMColumnIterator cIter = columns.iterator();
				if (cIter.hasNext()) {
					FMColumn column = (FMColumn) cIter.next();
					result += "( " + column.getName();

				}
				while (cIter.hasNext()) {
					FMColumn column = (FMColumn) cIter.next();
					result += ", " + column.getName();
				}
				// A fresh iterator checks for emptiness, so an empty list adds neither bracket.
				if (columns.iterator().hasNext())
					result += " )";
				return result;
			}

		}
		return result;

	}

	/**
	 * Retrieve the table reference {@link TabRef}
	 * 
	 * @return TabRef Retrieve the table reference
	 */
	public TabRef getTabRef() {
		return tabRef;
	}

	/**
	 * No annotation is set for a table correlation name
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
	}

	/**
	 * Formats the correlation name and its columns into the text lines
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		lines.clear();
		this.startPosition = startPosition;
		// endPosition starts at the end of "AS name". For example, startPosition 10 and name T
		// give 14.
		endPosition = startPosition + ("AS " + name).length();
		this.startLine = startLine;
		int temp = startLine - 1;
		// temp + 1 equals startLine, so the text already on that line is extended, and an absent
		// line starts empty.
		String line = (String) textHash.get(new Integer(temp + 1));
		if (line == null)
			line = new String();
		// Blanks pad the existing line out to startPosition before "AS name" is written.
		line += FormatUtil.getBlanks(startPosition - line.length()) + "AS " + name;

		// The stored columns are appended as "( A, B )", which for TABLE references are whatever
		// getNameAndColumns or buildComponent last assigned.
		if (columns != null) {
			FMColumnIterator cIter = columns.iterator();
			if (cIter.hasNext()) {
				FMColumn column = (FMColumn) cIter.next();
				line += "( " + column.getName();
			}
			while (cIter.hasNext()) {
				FMColumn column = (FMColumn) cIter.next();
				line += ", " + column.getName();
			}
			line += " )";
		}

		// endPosition moves to the end of the line whenever the column list or earlier text makes
		// the line longer than the initial estimate.
		if (endPosition < line.length())
			endPosition = line.length();

		// The finished line is written back under the same key, and only startLine is recorded in
		// lines because the output never wraps.
		textHash.put(new Integer(temp + 1), line);
		lines.add(new Integer(startLine));
	}

	public FMColumns getColumns() {
		return columns;
	}

	public void setColumns(FMColumns columns) {
		this.columns = columns;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTabRef(TabRef tabRef) {
		this.tabRef = tabRef;
	}

	/**
	 * This is the TNO attribute parsed from the node, not the table reference's TNO used by
	 * getNameAndColumns and for the insert columns.
	 */
	public int getTNO() {
		return this.tno;
	}
}
