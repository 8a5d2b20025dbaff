/*
 * Models a work-file table reference in a parsed query. buildComponent takes the creator, name and
 * index (the text in the last parentheses) from an XML node and registers the object in the shared
 * table-reference hash by tno and query block. On the first call for each statement type it also
 * runs buildList, which reads the summary XML and fills workfileHash with each block's tables as
 * dot-joined strings, nesting the list of the block a work file stands for. flat then turns each
 * nested list into plain strings. getCorrespondingTabRefs resolves the strings for this work
 * file's own block back to references, so it relies on the hashes buildComponent stores.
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
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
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
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class WorkFileImpl extends TabRefImpl implements WorkFile {
	private static String CLASS_NAME = WorkFileImpl.class.getName();

	/**
	 * Digits from the parentheses of the work file name, such as "02"; getQBNO, getSubquery and
	 * getCorrespondingTabRefs parse it as a query block number.
	 */
	private String index;

	/**
	 * Built lazily on the first call to getCorrespondingTabRefs and cached afterwards.
	 */
	private TabRefs correspondingTabRefs;

	/**
	 * Releases the superclass state and the cached reference list before handing this object back
	 * to FormatObjectFactory through drop.
	 */
	public void dispose() {
		super.dispose();
		if (correspondingTabRefs != null) {
			((TabRefsImpl) correspondingTabRefs).dispose();
			correspondingTabRefs = null;
		}
		index = null;
		FormatObjectFactory.drop(this);
	}

	/**
	 * Builds this work file reference from the given XML node and registers
	 * it in the table reference hash.
	 * 
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,"Began to build FMTable");
		}
		// withinSelect is true for every statement type except "SELECT"; it is part of every
		// workfileHash key and tabRefHash lookup, so entries built for different statement types
		// stay apart.
		withinSelect = stmtType.equals("SELECT") ? false : true;
		String tagName = "";
		Node child = node;

		// A null node skips parsing, but the object is still typed, registered and given the
		// shared hashes.
		if (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				String fullName = child.getNodeValue().trim();
				text += fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				// Only the first text node sets creator, name and index; later ones only add to
				// text.
				if (name == null) {
					int dot1 = fullName.indexOf(".");
					int dot11 = fullName.indexOf(".", dot1 + 1);
					int dot2 = fullName.lastIndexOf("(");
					int dot3 = fullName.lastIndexOf(")");
					// For "DSNWFQB(02)" there is no dot, so creator is empty, name is
					// "DSNWFQB(02)" and index "02"; with two dots, as in "A.DSNWFQB(02).X",
					// creator is "A" and name is again "DSNWFQB(02)".
					creator = dot11 == -1 ? "" : fullName.substring(0, dot1);
					if (!QualifierUtil.isOrdinary(creator)) {
						creator = QualifierUtil.getDelimited(creator);
					}
					name = dot11 == -1 ? fullName.substring(0, dot3 + 1)
							: fullName.substring(dot1 + 1, dot3 + 1);
					index = fullName.substring(dot2 + 1, dot3);
				}
			} else if (tagName.equals("TAB-REF")
					&& queryStage.equals("AFTER")) {
				// The text must contain a dot, because creator is everything before the first one:
				// "SYSIBM.DSNWFQB(3)" gives creator "SYSIBM", name "DSNWFQB(3)" and index "3".
				String fullName = child.getFirstChild().getNodeValue().trim();

				text += fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				if (name == null) {
					int dot1 = fullName.indexOf(".");
					int dot2 = fullName.lastIndexOf("(");
					int dot3 = fullName.lastIndexOf(")");
					creator = fullName.substring(0, dot1);
					if (!QualifierUtil.isOrdinary(creator)) {
						creator = QualifierUtil.getDelimited(creator);
					}
					name = fullName.substring(dot1 + 1, dot3 + 1);
					// Unlike the text form, this form also delimits the name when it is not an
					// ordinary identifier.
					if (!QualifierUtil.isOrdinary(name)) {
						name = QualifierUtil.getDelimited(name);
					}

					index = fullName.substring(dot2 + 1, dot3);
				}
			} else {
				// Any other tag, or a TAB-REF outside the AFTER stage, is treated as malformed
				// input and stops the build.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null,new OSCMessage("16010501",token));
			}
		}
		type = FMTableType.WORKFILE;
		// tabRefHash maps a tno to an inner map from query block number to reference, so one tno
		// can be held for several blocks; this object goes under the block of the enclosing
		// subquery.
		setXMLQBNO(subPredQuery.getQBNO());
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
		if (tHash == null)
			tHash = new HashMap();
		tHash.put(new Integer(xmlQBNO), this);
		tabRefHash.put(new Integer(tno), tHash);

		// buildList runs only once per statement type; setFinish marks it so that later work files
		// of the same statement reuse the lists already in workfileHash.
		if (!workfileHash.isFinish(stmtType)) {
			this.buildList(sqlObj, rootNode, node, connection, fileName,
					workfileHash, stmtType, tnoQBNOHash, qblockHash, tabRefHash);
			workfileHash.setFinish(stmtType);
		}
		// These hashes are kept for later calls: getSubquery reads subqueryHash, and
		// getCorrespondingTabRefs reads workfileHash and tabRefHash.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FMTable");
		}
	}

	/**
	 * Reads the summary XML and records, per query block, the tables it
	 * refers to, generating work file references where needed.
	 */
	protected void buildList(SQL sqlObj, Node rootNode, Node node,
			Connection connection, String fileName,
			WorkfileHashMap workfileHash, String stmtType, HashMap tnoQBNOHash,
			HashMap qblockHash, TabRefHashMap tabRefHash) throws DSOEException {
		final String METHOD_NAME = "private void buildList(String fileName) throws OSCException";
		// For the current block, result collects strings for ordinary tables and nested lists for
		// work files.
		java.util.List result = new ArrayList();
		Node child = node;
		try {
			// Without a connection, the summary is an XMLSUMMARY element among the root's
			// children, and the first query block lies two levels below it. With a connection it
			// is read from a separate file.
			if (connection == null)
			{
				child = rootNode.getFirstChild();
				while (!child.getNodeName().equals("XMLSUMMARY"))
					child = child.getNextSibling();
				child = child.getFirstChild().getFirstChild();
			} else
			{
				// The summary file name replaces the last ten characters of fileName with the
				// statement type, MERGE written as "MMERGE", followed by "SUMMARY.XML".
				String summaryFileName = fileName.substring(0,
						fileName.length() - 10)
						+ (stmtType.equals("MERGE") ? "MMERGE" : stmtType)
						+ "SUMMARY.XML";
				Document document = com.ibm.datatools.dsoe.parse.zos.util.XMLUtil.TransXmlToDom(sqlObj.getText(),
						summaryFileName);
				Node root = document.getFirstChild();
				child = root.getFirstChild();
			}
			// NUMQB is read from the parent of the first block; a value of zero returns at once,
			// before any flattening.
			int numqb = Integer.parseInt(child.getParentNode().getAttributes()
					.getNamedItem("NUMQB").getNodeValue());
			if (numqb == 0)
				return;

			for (; child != null; child = child.getNextSibling()) {
				String qbno = child.getAttributes().getNamedItem("QBNO")
						.getNodeValue();
				// workfileHash keys are "qbno.withinSelect", with qbno parsed to an int, so "02"
				// and "2" share the key "2.false".
				result = (java.util.List) workfileHash.get(Integer
						.parseInt(qbno) + "." + withinSelect);
				if (result == null) {
					result = new ArrayList();
					workfileHash.put(Integer.parseInt(qbno) + "."
							+ withinSelect, result);
				}
				for (Node grandChild = child.getFirstChild().getFirstChild(); grandChild != null; grandChild = grandChild
						.getNextSibling()) {
					String tno = grandChild.getAttributes()
							.getNamedItem("TNO").getNodeValue();

					// Per tno, tnoQBNOHash builds a comma-terminated list of the blocks that use
					// it: tno 3 seen in blocks 1 and 4 becomes "1,4,".
					String qbnos = (String) tnoQBNOHash
							.get(new Integer(tno));
					if (qbnos == null)
						qbnos = "";
					qbnos += qbno + ",";
					tnoQBNOHash.put(new Integer(tno), qbnos);

					String tempType = grandChild.getAttributes().getNamedItem(
							"TYPE").getNodeValue();
					// The first three children of a table element must carry creator, name and
					// correlation in their VALUE attributes, in that order.
					Node grandgrandChild = grandChild.getFirstChild();
					String tempCreator = grandgrandChild.getAttributes()
							.getNamedItem("VALUE").getNodeValue();
					String tempName = grandgrandChild.getNextSibling()
							.getAttributes().getNamedItem("VALUE")
							.getNodeValue();
					String tempCorr = grandgrandChild.getNextSibling()
							.getNextSibling().getAttributes().getNamedItem(
									"VALUE").getNodeValue();
					// For types W and S the name holds a block number in parentheses:
					// "DSNWFQB(04)" gives realQBNO 4.
					if (tempType.equals("W") || tempType.equals("S")) {
						String wfname = tempName;
						int tempi = wfname.indexOf("(");
						int tempj = wfname.indexOf(")");
						int realQBNO = Integer.parseInt(wfname.substring(tempi
								+ 1, tempj));
						// A reference is generated only when none exists for this tno and
						// withinSelect, so a work file seen in several blocks is created once. It
						// is registered under the block where it appears, with realQBNO as its
						// parent block.
						if (tabRefHash.get(new Integer(tno), withinSelect) == null) {
							TabRef generatedWorkFile = ((TabRef) FormatObjectFactory
									.generate(WorkFileImpl.class.getName()));
							((TabRefImpl) generatedWorkFile).setType(FMTableType.WORKFILE);
							((TabRefImpl) generatedWorkFile).setTNO(new Integer(tno));
							((TabRefImpl) generatedWorkFile).setCreator(tempCreator);
							((TabRefImpl) generatedWorkFile).setName(tempName);
							((TabRefImpl) generatedWorkFile).setGenerated(true);
							((TabRefImpl) generatedWorkFile).setParentQBNO(realQBNO);
							((TabRefImpl) generatedWorkFile).setWithinSelect(withinSelect);
							if (tempName.indexOf("DSNWFQB(") > -1)
								((WorkFileImpl) generatedWorkFile).setIndex(tempName.substring(tempName.indexOf("(") + 1, tempName.indexOf(")")));
							((TabRefImpl) generatedWorkFile).setup(viewDefHash,
									tabRefHash, subqueryHash, tabColHash,
									cteHash, workfileHash, columnList,
									etnoTabRefHash, stmtType, tnoQBNOHash,
									qblockHash, predicateSet);
							HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
							if (tHash == null)
								tHash = new HashMap();
							tHash.put(new Integer(qbno), generatedWorkFile);
							tabRefHash.put(new Integer(tno), tHash);
						} 

						// The list for realQBNO is added as a nested element, not copied, so
						// tables recorded for that block later in the loop still appear when flat
						// follows the link.
						java.util.List templist = (java.util.List) workfileHash
								.get(realQBNO + "." + withinSelect);
						if (templist == null) {
							templist = new ArrayList();
							workfileHash.put(realQBNO + "." + withinSelect,
									templist);
						}
						result.add(templist);
					} else
					{
						// Ordinary tables become "tno.withinSelect.type.creator.name.corr";
						// getCorrespondingTabRefs later reads the first two fields back by
						// splitting at the dots.
						result.add(tno+"."+withinSelect+"."+tempType+"."+tempCreator+"."+tempName+"."+tempCorr);
					}
				}
				workfileHash.put(Integer.parseInt(qbno) + "." + withinSelect,
						result);
			}
		} catch (Exception e) {
			// Any failure, such as a missing attribute or a number that does not parse, is logged
			// when logging or trace is on and then rethrown wrapped in DSOEException.
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			}
			throw new DSOEException(e, null);
		}
		// Every entry in workfileHash is replaced by a flattened copy, not only those of this
		// statement type. Nested elements still point at the unflattened original lists.
		Set keySet = workfileHash.keySet();
		Iterator keyIter = keySet.iterator();
		while (keyIter.hasNext()) {
			String key = (String) keyIter.next();
			java.util.List tempList = (java.util.List) workfileHash.get(key);
			java.util.List flatList = flat(tempList);
			workfileHash.put(key, flatList);
		}
	}

	/**
	 * Constructor for WorkFileImpl.
	 */
	public WorkFileImpl() {
		super();
	}

	/**
	 * @return Returns the creator.
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * @return Returns the distinctColumns.
	 */
	public FMColumns getDistinctColumns() {
		// The first call creates an empty column list through the factory; later calls return that
		// same instance.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
		}
		return distinctColumns;
	}

	/**
	 * @return Returns the name.
	 */
	public String getInternalName() {
		return name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		// Surrounding double quotes are removed for callers, while getInternalName returns the
		// stored, possibly delimited, form.
		String tempName = name;
		if (name.startsWith("\"") && name.endsWith("\""))
			tempName = QualifierUtil.getUnDelimited(name);
		return tempName;
	}
	/**
	 * Returns the DSNWFQB().
	 */
	public String getIndex() {
		return index;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage,Properties
			saDefaultValues) {
		return;
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, 
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, 
			HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// The work file is laid out as a single token: only its start line is recorded, and it
		// ends at the start position plus the length of the stored name, delimiters included.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition + name.length();
		this.startLine = startLine;
		lines.add(new Integer(startLine));	
		relevantRows.add(new Integer(startLine));
	}

	/**
	 * Returns the subquery.
	 */
	public Subquery getSubquery() {
		// index must be numeric; it is parsed to an int key, so "02" looks up subquery 2.
		Subquery subquery = (Subquery) subqueryHash.get(new Integer(Integer
				.parseInt(index)));
		return subquery;
	}

	/**
	 * Returns the the corresponding query block number.
	 * 
	 * @return int
	 */
	public int getQBNO() {
		return Integer.parseInt(index);
	}

	/**
	 * Returns the corresponding tables.
	 * 
	 * @return TabRefs
	 */
	public TabRefs getCorrespondingTabRefs() {
		// Requires buildComponent to have stored workfileHash and tabRefHash. For index "02" and
		// withinSelect false, the list read is the one under "2.false".
		if (correspondingTabRefs == null) {
			correspondingTabRefs = (TabRefs) FormatObjectFactory
					.generate(TabRefsImpl.class.getName());
			java.util.List tnoList = (java.util.List) workfileHash
					.get(Integer.parseInt(index) + "." + withinSelect);
			java.util.Iterator iter = tnoList.iterator();
			while (iter.hasNext()) {
				String temp = (String) iter.next();
				// The tno is the text before the first dot. The withinSelect flag used for the
				// lookup comes from the field after it, which is true only if that field starts
				// with "true".
				int i = Integer.parseInt((String) temp.substring(0, temp
						.indexOf('.')));
				// entries look like "tno.withinSelect.type.creator.name.corr.Direct"
				boolean in = temp.substring(temp.indexOf('.') + 1).startsWith("true");
				TabRef tabRef = (TabRef) tabRefHash.get(new Integer(i), in);
				((TabRefsImpl) correspondingTabRefs).add(tabRef);
			}
		}
		return correspondingTabRefs;
	}

	/**
	 * Flattens nested work file lists; entries of the list itself are marked
	 * ".Direct", entries reached through nested lists ".NotDirect".
	 */
	private java.util.List flat(java.util.List list) {
		// Example: block 1 holds "5.false.T.A.B.C" and the nested list of block 2 holds
		// "7.false.T.A.D.E"; the result is "5.false.T.A.B.C.Direct" followed by
		// "7.false.T.A.D.E.NotDirect". An element equal to the list itself is skipped, which stops
		// a block that refers to itself from recursing.
		java.util.List result = new ArrayList();
		java.util.Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof String)
				result.add(obj + ".Direct");
			else if (!obj.equals(list)) {
				if(obj instanceof List){
					java.util.List tempresult = flat((java.util.List) obj);
					java.util.Iterator iter2 = tempresult.iterator();
					while (iter2.hasNext()) {
						Object obj2 = iter2.next();
						if (obj2 instanceof String)
							result.add(((String) obj2).replaceAll(".Direct",
									".NotDirect"));
						else
							result.add(obj2);
					}
				}
			}
		}
		return result;

	}
	/**
	 * Sets the index.
	 * 
	 * @param index
	 *            the index to set
	 */
	public void setIndex(String index) {
		// buildList calls this for generated work files whose names contain "DSNWFQB(", passing
		// the text between the first pair of parentheses.
		this.index = index;
	}

}
