/*
 * Builds and formats the FETCH FIRST n ROWS ONLY clause of a parsed statement. buildComponent
 * walks the children of the clause's XML node, appending text nodes and the LIT row count to the
 * text and rejecting any other tag with MalformedException; then it stores the lookup maps.
 * formatModel writes the clause into textHash on the given line at the given indent, and it takes
 * only count from the parsed data, so buildComponent must run before it. setAnnotation does
 * nothing, and dispose resets count before passing the object to FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

/**
 * Add fetchfirst clause
 * 
 */
public class FetchFirstClauseImpl extends AdditionalClauseImpl implements
		FetchFirstClause {
	private static String CLASS_NAME = FetchFirstClauseImpl.class.getName();
	/**
	 * Row count taken from the LIT element; it stays 0 if no LIT was seen, and formatModel then
	 * prints "FETCH FIRST 0 ROWS ONLY".
	 */
	private int count;

	public void dispose() {
		super.dispose();
		count = 0;
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass indexClass, Subquery selfReferenceQuery,
			String fileName, StringBuffer xmlString, String stmtType,
			Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int startPosition, StringBuffer error)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, "
				+ "int, Timestamp, HashMap, HashMap, HashMap, String)"
				+ " throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build FetchFirstClause");

		// True for any statement type other than exactly "SELECT".
		withinSelect = !stmtType.equals("SELECT");
		String tagName = "";

		for (Node child = node.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			tagName = child.getNodeName();

			// Text nodes are trimmed and followed by one space, so a node holding only whitespace
			// adds just a space.
			if (tagName.equals("#text")) {
				String text = this.text;
				this.text = new StringBuilder().append(text)
						.append(child.getNodeValue().trim()).append(" ")
						.toString();
			} else {
				if (tagName.equals("LIT")) {
					// The count is read from the LIT element's first child; a LIT without a child
					// throws NullPointerException and a non-integer value throws
					// NumberFormatException.
					count = Integer.parseInt(child.getFirstChild()
							.getNodeValue().trim());
					String text = this.text;
					this.text = new StringBuilder().append(text).append(count)
							.append(" ").toString();
				} else {
					// Any other element aborts the build; the message tokens are the clause's tag
					// name and the unexpected tag name.
					String[] token = new String[2];
					token[0] = node.getNodeName();
					token[1] = tagName;

					if (FormatConst.isTraceEnabled())
						FormatTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder()
												.append("XML tag<")
												.append(token[0])
												.append(">")
												.append("followed by ")
												.append("XML tag<")
												.append(token[1])
												.append(">").toString());
					throw new MalformedException(null, new OSCMessage(
							"16010501", token));
				}
			}
		}

		// The maps are stored only after every child has been read, so a malformed child leaves
		// them unset.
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
					"Finished to build FetchFirstClause");
		}
	}

	public int getCount() {
		return count;
	}

	/**
	 * Created on the first call and the same object is returned after that; this class adds no
	 * columns to it.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
		}

		return distinctColumns;
	}

	/**
	 * This clause takes no annotations, so the mapping data is ignored.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String stype, Properties saDefaultValues) {
	}

	/**
	 * Only indent, lineNum and textHash are used; every other parameter is ignored.
	 */
	public void formatModel(int indent, int lineNum, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean isUpdate, boolean outputColTableName,
			Properties parameters, boolean isForXML, SQL sqlObject,
			Connection contn, boolean predFix, boolean isRelevantRow,
			PredicateBasicOperator opp, QueryStage stype,
			boolean isSQChangeRow, boolean isSQXMLExists, boolean isTopQbc,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// delete previous lines if they exist
		lines.clear();

		startPosition = indent;
		String statement = new StringBuilder().append("FETCH FIRST ")
				.append(count).append(" ROWS ONLY").toString();
		// For example indent 4 and count 10 give "FETCH FIRST 10 ROWS ONLY", 24 characters, so
		// endPosition is 28.
		endPosition = startPosition + statement.length();
		startLine = lineNum;

		// pad the start line up to the start position
		String line;
		int temp = startLine - 1;
		line = (String) textHash.get(new Integer(temp + 1)); // start line
		// A line not yet in textHash starts empty, so the clause is preceded by indent blanks.
		if (line == null)
			line = new String();
		// For example an existing line "ORDER BY C1" of 11 characters with indent 12 gets one
		// blank before the clause; if the line already reaches the indent, the count passed to
		// getBlanks is zero or negative.
		line = new StringBuilder().append(line)
				.append(FormatUtil.getBlanks(startPosition - line.length()))
				.append("FETCH FIRST ").append(count).append(" ROWS ONLY")
				.toString();
		// The key is the Integer equal to lineNum, so this replaces that line in place and the
		// clause is added to the end of any text already on it.
		textHash.put(new Integer(temp + 1), line);
		lines.add(new Integer(startLine));
	}
}
