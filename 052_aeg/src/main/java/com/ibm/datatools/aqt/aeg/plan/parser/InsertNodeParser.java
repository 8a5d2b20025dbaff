/*
 * Recognizes either an InsertNode line or a DownloadTableNode distribute line and builds an insert
 * node whose child is a new table node for the named target table. Both nodes get the same node
 * number, snippet number and location. The parser never touches the plan parser's stack. It is a
 * lazily created synchronized singleton that holds both compiled patterns.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegInsertNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InsertNodeParser {

	/**
	 * Group 1 is the snippet, group 2 the node within the snippet and group 3 the location, and
	 * groups 4 to 6 are the three dot-free parts of the quoted table name; the download pattern
	 * uses the same layout.
	 */
	public static final String INSERT_NODE_PATTERN = "^\\s*(\\d+)\\[(\\d{1,2})\\]:\\s(spu|dbs)\\sInsertNode\\sinto\\stable\\s\"([^.]+)\\.([^.]+)\\.([^.]+)\".*$";
	public static final String DOWNLOAD_TABLE_NODE_PATTERN = "^\\s*(\\d+)\\[(\\d{1,2})]\\:\\s(dbs|spu)\\sDownloadTableNode\\sdistribute\\sinto\\slink\\s\"([^.]+)\\.([^.]+)\\.([^.]+)\".*$";

	private static InsertNodeParser cSingleton = null;

	private final Pattern mInsertNodePattern;
	private final Pattern mDownloadTableNodePattern;

	private InsertNodeParser() {
		mInsertNodePattern = Pattern.compile(INSERT_NODE_PATTERN);
		mDownloadTableNodePattern = Pattern.compile(DOWNLOAD_TABLE_NODE_PATTERN);
	}

	public static synchronized InsertNodeParser getParser() {
		if (cSingleton == null) {
			cSingleton = new InsertNodeParser();
		}
		return cSingleton;
	}

	public AegInsertNode parseNode(PlanParser pp) {

		String line = pp.getCurrentLine();
		
		Matcher matcher = mInsertNodePattern.matcher(line);
		// The insert pattern is tried first, then the download pattern, and because their groups
		// line up, the code below reads either one.
		if (!matcher.matches()) {
			matcher = mDownloadTableNodePattern.matcher(line);
			if (!matcher.matches()) {
				return null;
			}
		}

		// snippet number and node number in the snippet.
		String snippetNumber = matcher.group(1);
		String nodeNumberInSnippet = matcher.group(2);
		String location = matcher.group(3);
		// Only the third part of the name is kept, so "DB.ADMIN.T1" gives T1.
		String tblName = matcher.group(6);
		
		// Snippet "12" and node "03" concatenate to "1203", which is 1203.
		int nzNodeNo = Integer.parseInt(snippetNumber + nodeNumberInSnippet);
		int snippetId = Integer.parseInt(snippetNumber);
		Where where = "spu".equals(location) ? Where.WORKER : Where.COORDINATOR;

		AegTableNode leaf = new AegTableNode();
		leaf.setNzNodeNo(nzNodeNo);
		leaf.setNzTableName(tblName);
		leaf.setSnippetNumber(snippetId);
		leaf.setWhere(where);

		AegInsertNode parent = new AegInsertNode();
		parent.setChild(leaf);
		parent.setNzNodeNo(nzNodeNo);
		parent.setSnippetNumber(snippetId);
		parent.setWhere(where);

		return parent;
	}

}
