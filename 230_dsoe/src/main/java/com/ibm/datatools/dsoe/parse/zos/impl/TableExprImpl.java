/*
 * Builds one table-expression node of a parsed z/OS SQL tree from its XML element, then attaches
 * explain statistics to it and lays it out as indented text lines. The body can be a nested
 * subquery, a UNION, or an XMLTABLE function with its correlation name, optionally followed by a
 * column list. One of the two build methods must run first: it fills the columns, the subquery and
 * the tno. It also registers this node in the shared tabRefHash under tno and then query-block
 * number. setAnnotation reads explain data into annotations, formatModel writes the node into a
 * shared line-number-to-text map, and dispose clears the state and returns the object to
 * FormatObjectFactory.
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
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.XMLTableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * This class is to represent the table expression in the query block
 **/
public class TableExprImpl extends TabRefImpl implements TableExpr {

	/**
	 * Used as the source class name in every trace entry, exit and info call below.
	 */
	private static String CLASS_NAME = TableExprImpl.class.getName();

	/**
	 * Body of the expression: a SubqueryBasicImpl for a SUBQUERY child, or for a UNION child a
	 * SubqueryCombinedImpl, which is replaced by its left branch when it has no operator; null
	 * when the body is an XMLTABLE function.
	 */
	private Subquery subquery;

	/**
	 * Column list, built either from COLUMN children or as generated "Column" placeholders; it is
	 * created before the subquery is parsed because the same object is handed to
	 * buildComponentInCTEorTabExpr.
	 */
	private FMColumns columns;

	/**
	 * Set when any column is generated, either by placeholder creation or by FMColumnImpl marking
	 * itself generated; formatModel then prints no column list at all.
	 */
	private boolean hasFakeColumn;

	/**
	 * Starts true and dispose resets it to true; setAnnotation sets it to false, after which
	 * generateAnnotation returns an empty string.
	 */
	private boolean isAddAnnotation = true;

	/**
	 * Only buildComponentAsVirtualTable sets this, through buildAttribute; buildComponent leaves
	 * it at its current value.
	 */
	private boolean isCorrelated;

	/**
	 * True only after buildComponentAsVirtualTable; dispose resets it.
	 */
	private boolean isVirtualTable;

	/**
	 * XMLTABLE function found in a UDF child; it gets its own tno from the following correlation
	 * and is registered in tabRefHash separately from this node.
	 */
	private TabRef xmlTableFunction;

	/**
	 * Releases the owned column list and subquery through their own dispose methods and restores
	 * the flag defaults, before handing this object back to the factory.
	 */
	public void dispose() {
		super.dispose();

		if (columns != null) {
			((FMColumnsImpl) columns).dispose();
			columns = null;
		}
		hasFakeColumn = false;
		isAddAnnotation = true;
		isCorrelated = false;
		isVirtualTable = false;
		if (subquery != null) {
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}
		// Runs last so that the factory receives the object only after its state has been cleared.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Depth-first search for the first SEL-LIST element; returns how many direct LIST-ITEM
	 * children it has, e.g. a SEL-LIST holding three LIST-ITEMs yields 3. Returns 0 when no
	 * SEL-LIST exists below the node.
	 */
	private int getListItemCount(Node node) {
		Node tempNode;
		int count = 0;

		if (node.getNodeName().equals("SEL-LIST")) {
			tempNode = node.getFirstChild();
			while (tempNode != null) {
				if (tempNode.getNodeName().equals("LIST-ITEM"))
					count++;
				tempNode = tempNode.getNextSibling();
			}
		} else {
			tempNode = node.getFirstChild();
			while (tempNode != null) {
				// A subtree that yields 0, including a SEL-LIST with no items, does not end the
				// search; the next sibling is tried.
				count = getListItemCount(tempNode);
				if (count > 0) return count;
				tempNode = tempNode.getNextSibling();
			}
		}

		return count;
	}

	/**
	 * Reads only the CORR attribute: "Y" sets isCorrelated and any other value clears it. All
	 * other attributes and all other parameters are ignored.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tnoQBNOHash,
			HashMap qblockHash) {
		Node current;

		for (int i = 0; i < attrs.getLength(); i++) {
			current = attrs.item(i);
			if ("CORR".equals(current.getNodeName())) {
				if (current.getNodeValue().equals("Y"))
					this.isCorrelated = true;
				else
					this.isCorrelated = false;
			}
		}
	}

	/**
	 * Makes two passes over the child nodes. The first pass finds the first COLUMN child and
	 * parses it and every following sibling into columns. The second pass starts from the first
	 * child again, parses the body and name until it reaches that COLUMN, and then appends the
	 * text gathered in the first pass. The tno is known only after the TAB-REF child is read, so
	 * it is stamped onto the columns afterwards. subPredQuery must be non-null because its QBNO is
	 * used for registration.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, "
				+ "Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build TableExpr");

		// withinSelect is true whenever the statement type is anything other than exactly
		// "SELECT".
		withinSelect = !(stmtType.equals("SELECT"));

		this.columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

		// collect text
		String behind = "";
		Node child = node.getFirstChild();
		String tagName = "";
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("COLUMN")) break;
			child = child.getNextSibling();
		}
		// With no COLUMN child, one placeholder is made per select-list item found below the node.
		// Each placeholder is named "Column" plus the next classIndex value and is wired to the
		// shared maps through setup, because it has no XML node to build from.
		if (child == null) {
			int i = 0;
			i = getListItemCount(node);
			for (; i > 0; i--) {
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).setGenerated(true);
				this.hasFakeColumn = true;
				classIndex.increase(false);
				((FMColumnImpl) column).setNameOne("Column" + classIndex.getIndex(false));
				((FMColumnImpl) column).setup(viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stmtType, tnoQBNOHash, qblockHash, predicateSet);
				((FMColumnsImpl) this.columns).add(column);
			}
		}

		// Keeps the longest name among the parsed, non-generated columns; it is later prepended to
		// the generated names, e.g. columns "A" and "ABC" give "ABC", so "Column7" becomes
		// "ABCColumn7". When placeholders were made this loop never runs and the prefix stays
		// empty.
		String prefix = "";
		while (child != null) {
			tagName = child.getNodeName();
			// Text nodes are trimmed and joined with no separator, while each column's text adds a
			// trailing space; the result is added to this.text when the second pass reaches the
			// COLUMN.
			if (tagName.equals("#text")) {
				behind += child.getNodeValue().trim();
			} else if (tagName.equals("COLUMN")) {
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				if (column.isGenerated()) {
					this.hasFakeColumn = true;
				} else {
					if (column.getName().length() > prefix.length()) {
						prefix = column.getName();
					}
				}
				((FMColumnsImpl) this.columns).add(column);
				behind += column.getText() + " ";
			} else {
				// After the first COLUMN, only text and COLUMN siblings are allowed; anything else
				// raises message 16010501, which carries the parent tag and the offending tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			child = child.getNextSibling();
		}

		// The second pass starts again at the first child so that the body and name come before
		// the column text in this.text.
		child = node.getFirstChild();
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				this.text += child.getNodeValue().trim() + " ";
			} else if (tagName.equals("SUBQUERY")) {
				this.subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryBasicImpl) this.subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, this.columns, false, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += this.subquery.getText() + " ";
			} else if (tagName.equals("UNION")) {
				// The combined subquery is handed the table-expression node itself rather than the
				// UNION child, so it parses from the parent element.
				this.subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryCombinedImpl) this.subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, node, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, this.columns, false, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				if (((SubqueryCombined) this.subquery).getOperator() == null)
					this.subquery = ((SubqueryCombinedImpl) this.subquery).getLeft();
				this.text += this.subquery.getText() + " ";
			} else if (tagName.equals("TAB-REF")) {
				// The TAB-REF's first child holds the correlation name. It is added to the text as
				// written, then its delimiters are removed and any qualifier up to the last dot is
				// dropped, e.g. "S.X" has its dot at 1 and becomes substring(2), "X". A name that
				// is not ordinary is delimited again.
				this.name = child.getFirstChild().getNodeValue().trim();
				this.text += this.name + " ";
				this.name = XMLUtil.removeDelimeter(this.name);
				int dot = this.name.lastIndexOf(".");
				if (dot > -1) this.name = this.name.substring(dot + 1, this.name.length());
				if (!QualifierUtil.isOrdinary(this.name)) this.name = QualifierUtil.getDelimited(this.name);

				NamedNodeMap tempattrs = child.getAttributes();
				Node current;

				if (tempattrs != null) {
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						if ("TNO".equals(current.getNodeName())) {
							// TNO must be a decimal integer; Integer.parseInt throws
							// NumberFormatException otherwise.
							this.tno = Integer.parseInt(current.getNodeValue().trim());
						}
						else if ("TYPE".equals(current.getNodeName())) {
							type = FMTableType.getType(current.getNodeValue().trim());
						}
					}
				}
			} else if (tagName.equals("COLUMN")) {
				// Everything from the first COLUMN onward was already gathered in behind by the
				// first pass, so the loop ends here.
				this.text += behind;
				break;
			} else if (tagName.equals("UDF") && isXMLTable(child)) {
				this.xmlTableFunction = (XMLTableFunction) FormatObjectFactory
						.generate(XMLTableFunctionImpl.class.getName());
				((XMLTableFunctionImpl) this.xmlTableFunction).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += this.xmlTableFunction.getText();
				// Adds the values of the siblings between the function and its TAB-REF, which must
				// follow the UDF among its siblings.
				child = child.getNextSibling();
				while (!child.getNodeName().equals("TAB-REF")) {
					this.text += child.getNodeValue().trim() + " ";
					child = child.getNextSibling();
				}

				// The correlation is built from the TAB-REF with the XMLTABLE function as its
				// owner; the name and attributes of the same TAB-REF are then read into this node,
				// as in the plain TAB-REF branch.
				TabCorr tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());
				((TabCorrImpl) tabCorr).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, this.xmlTableFunction, queryStage, classIndex, subPredQuery, fileName, xmlString,
						stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += tabCorr.getText() + " ";

				this.name = child.getFirstChild().getNodeValue().trim();
				this.name = XMLUtil.removeDelimeter(this.name);
				int dot = this.name.lastIndexOf(".");
				if (dot > -1) this.name = this.name.substring(dot + 1, this.name.length());
				if (!QualifierUtil.isOrdinary(this.name)) this.name = QualifierUtil.getDelimited(this.name);

				NamedNodeMap tempattrs = child.getAttributes();
				if (tempattrs != null) {
					Node current;
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						if ("TNO".equals(current.getNodeName())) {
							this.tno = Integer.parseInt(current.getNodeValue().trim());
						}
						else if ("TYPE".equals(current.getNodeName())) {
							type = FMTableType.getType(current.getNodeValue().trim());
						}
					}
				}
				((TabRefImpl) this.xmlTableFunction).setTNO(((TabCorrImpl) tabCorr).getTNO());

				((TabRefImpl) this.xmlTableFunction).setTabCorr(tabCorr);
				((TabRefImpl) this.xmlTableFunction).setXMLQBNO(subPredQuery.getQBNO());

				// tabRefHash is two-level: tno maps to a map from QBNO to the table reference. The
				// inner map is created on first use and put back, so a new one is stored too; an
				// existing entry for the same QBNO is replaced.
				HashMap tHash = (HashMap) tabRefHash.get(new Integer(((TabRefImpl) this.xmlTableFunction).tno));
				if (tHash == null) tHash = new HashMap();
				tHash.put(new Integer(((TabRefImpl) this.xmlTableFunction).xmlQBNO), this.xmlTableFunction);
				tabRefHash.put(new Integer(((TabRefImpl) this.xmlTableFunction).tno), tHash);

			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			if (child != null) child = child.getNextSibling();
		}

		// Runs after the TAB-REF is read, because only then is this.tno known; every column gets
		// it, and the generated columns also get the prefix.
		FMColumnIterator cIter = this.columns.iterator();
		while (cIter.hasNext()) {
			FMColumn column = (FMColumn) (cIter.next());
			((FMColumnImpl) column).setTno(this.tno);
			if (column.isGenerated()) ((FMColumnImpl) column).setNameOne(prefix + column.getName());
		}

		// Registers this node under its own tno and the enclosing query block's QBNO, in the same
		// two-level layout as the function above.
		this.setXMLQBNO(subPredQuery.getQBNO());
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(this.tno));
		if (tHash == null) tHash = new HashMap();
		tHash.put(new Integer(this.xmlQBNO), this);
		tabRefHash.put(new Integer(this.tno), tHash);

		// Keeps references to the caller's shared maps, not copies, so later changes made through
		// them are visible here.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build TableExpr");
	}

	/**
	 * Expects the node to have at least one child; the first child must be text whose trimmed
	 * value starts with XMLTABLE.
	 */
	private boolean isXMLTable(Node node) {
		Node child = node.getFirstChild(); // func_name
		String tagName = child.getNodeName();
		if (tagName.equals("#text")) {
			String value = child.getNodeValue();
			if (value.trim().startsWith("XMLTABLE")) return true;
		}
		return false;
	}

	/* Builds this table expression as a virtual table */
	public void buildComponentAsVirtualTable(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, int tno, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, "
				+ "Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build TableExpr");

		this.isVirtualTable = true;
		this.tno = tno;
		this.type = FMTableType.VIRTUALTABLE;
		this.creator = "SYSADM";
		// Worked example: "X.DSN_FOO(1).C" has "DSN" at index 2 and ")." at index 11, giving the
		// substring from 2 to 12, "DSN_FOO(1)". Either marker being absent makes substring throw.
		String fullName = node.getParentNode().getFirstChild().getNodeValue().trim();
		fullName = XMLUtil.removeDelimeter(fullName);
		// The name runs from "DSN" up to and including the ')' that precedes ".".
		this.name = fullName.substring(fullName.indexOf("DSN"), fullName.indexOf(").") + 1);
		withinSelect = !(stmtType.equals("SELECT"));

		NamedNodeMap attrs = node.getAttributes();
		// Only here is the CORR attribute read, so only virtual tables set isCorrelated.
		if (attrs != null) this.buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash,
				subqueryHash, tnoQBNOHash, qblockHash);

		this.columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

		// collect text
		String behind = "";
		// The column collection below mirrors the first pass of buildComponent exactly.
		Node child = node.getFirstChild();
		String tagName = "";
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("COLUMN")) break;
			child = child.getNextSibling();
		}
		if (child == null) {
			int i = 0;
			i = getListItemCount(node);
			for (; i > 0; i--) {
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).setGenerated(true);
				this.hasFakeColumn = true;
				classIndex.increase(false);
				((FMColumnImpl) column).setNameOne("Column" + classIndex.getIndex(false));
				((FMColumnImpl) column).setup(viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stmtType, tnoQBNOHash, qblockHash, predicateSet);
				((FMColumnsImpl) this.columns).add(column);
			}
		}

		String prefix = "";
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				behind += child.getNodeValue().trim();
			} else if (tagName.equals("COLUMN")) {
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				if (column.isGenerated()) {
					this.hasFakeColumn = true;
				} else {
					if (column.getName().length() > prefix.length()) {
						prefix = column.getName();
					}
				}
				((FMColumnsImpl) this.columns).add(column);
				behind += column.getText() + " ";
			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}

			child = child.getNextSibling();
		}

		// Same body parsing as buildComponent, except there is no XMLTABLE branch, so a UDF child
		// raises the malformed-tag error here.
		child = node.getFirstChild();
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				this.text += child.getNodeValue().trim() + " ";
			} else if (tagName.equals("SUBQUERY")) {
				this.subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryBasicImpl) this.subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, this.columns, false, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += this.subquery.getText() + " ";
			} else if (tagName.equals("UNION")) {
				this.subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryCombinedImpl) this.subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, node, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, this.columns, false, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				if (((SubqueryCombined) this.subquery).getOperator() == null)
					this.subquery = ((SubqueryCombinedImpl) this.subquery).getLeft();
				this.text += this.subquery.getText() + " ";
			} else if (tagName.equals("TAB-REF")) {
				this.name = child.getFirstChild().getNodeValue().trim();
				this.text += this.name + " ";
				this.name = XMLUtil.removeDelimeter(this.name);
				int dot = this.name.lastIndexOf(".");
				if (dot > -1) this.name = this.name.substring(dot + 1, this.name.length());
				if (!QualifierUtil.isOrdinary(this.name)) this.name = QualifierUtil.getDelimited(this.name);

				NamedNodeMap tempattrs = child.getAttributes();
				Node current;

				if (tempattrs != null) {
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						if ("TNO".equals(current.getNodeName())) {
							// updates the tno parameter, the field keeps the value passed in
							tno = Integer.parseInt(current.getNodeValue().trim());
						}
						else if ("TYPE".equals(current.getNodeName())) {
							type = FMTableType.getType(current.getNodeValue().trim());
						}
					}
				}
			} else if (tagName.equals("COLUMN")) {
				this.text += behind;
				break;
			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			if (child != null) child = child.getNextSibling();
		}

		FMColumnIterator cIter = this.columns.iterator();
		while (cIter.hasNext()) {
			FMColumn column = (FMColumn) (cIter.next());
			((FMColumnImpl) column).setTno(tno);
			if (column.isGenerated()) ((FMColumnImpl) column).setNameOne(prefix + column.getName());
		}

		// subPredQuery must be non-null here as well.
		this.setXMLQBNO(subPredQuery.getQBNO());
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(this.tno));
		if (tHash == null) tHash = new HashMap();
		tHash.put(new Integer(this.xmlQBNO), this);
		tabRefHash.put(new Integer(this.tno), tHash);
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build TableExpr");
	}

	public FMColumns getColumns() {
		return this.columns;
	}

	public Subquery getTopSubquery() {
		return this.subquery;
	}

	/**
	 * Delegates entirely to the list item, which holds its own link to the matching column.
	 */
	public FMColumn getColumnFromListItem(ListItem listItem) {
		return ((ListItemImpl) listItem).getColumnInTableExpr();
	}

	/**
	 * Linear search using equals. When nothing matches, the last column iterated is used; when
	 * columns is null or empty, a freshly generated column from the factory is used instead.
	 */
	public ListItems getListItemsFromColumn(FMColumn column) {
		FMColumn temp = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
		if (this.columns != null) {
			FMColumnIterator cit = this.columns.iterator();
			while (cit.hasNext()) {
				temp = cit.next();
				if (column.equals(temp)) break;
			}
		}
		return ((FMColumnImpl) temp).getListItemsInTableExpr();
	}

	/**
	 * Returns the stored form, which keeps quotes when the name was re-delimited during parsing.
	 */
	public String getInternalName() {
		return this.name;
	}

	/**
	 * Only a name both starting and ending with a double quote goes through
	 * QualifierUtil.getUnDelimited; any other name is returned unchanged.
	 */
	public String getName() {
		String tempName = this.name;
		if (this.name.startsWith("\"") && this.name.endsWith("\"")) tempName = QualifierUtil
				.getUnDelimited(this.name);
		return tempName;
	}

	/**
	 * Built on the first call and cached in distinctColumns. Own columns come first, then the
	 * subquery's distinct columns, and the first column seen for each key is kept. The key joins
	 * the referenced table's TNO and the column name as text, e.g. TNO 3 and "C1" give "3C1".
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			if (this.columns != null) {
				FMColumnIterator cIter = this.columns.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) this.distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (this.subquery != null) {
				FMColumns cols = ((SubqueryImpl) this.subquery).getDistinctColumns();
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

	/**
	 * Produces three semicolon-terminated pairs, e.g. "TABLE_CARDF=1,000;TABLE_NPAGESF=(not
	 * applicable);TABLE_QUALIFIED_ROWS=2.0;". The TABLE_NPAGES annotation is written under the key
	 * TABLE_NPAGESF.
	 */
	private String generateAnnotation() {
		if (!isAddAnnotation) {
			return "";
		}

		String result = "";

		if (getAnnotation(AnnotationName.TABLE_CARDF) != null) {
			result += "TABLE_CARDF=" + getAnnotation(AnnotationName.TABLE_CARDF) + ";";
		}
		else {
			result += "TABLE_CARDF=(not applicable);";
		}

		if (getAnnotation(AnnotationName.TABLE_NPAGES) != null) {
			result += "TABLE_NPAGESF=" + getAnnotation(AnnotationName.TABLE_NPAGES) + ";";
		}
		else {
			result += "TABLE_NPAGESF=(not applicable);";
		}

		if (getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null) {
			result += "TABLE_QUALIFIED_ROWS=" + getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) + ";";
		}
		else {
			result += "TABLE_QUALIFIED_ROWS=(not applicable);";
		}

		return result;
	}

	/**
	 * Walks the subquery and then each column, passing false as the setAnnotation flag to the
	 * columns. It merges their tabRefSet entries into this node's set, then reads statistics from
	 * the explain table reference that tmap maps this node to. Nothing is added when no such
	 * reference exists.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		this.isAddAnnotation = false;
		this.tabRefSet.add(this);
		if (this.subquery != null) {
			((SubqueryImpl) this.subquery).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,
					saDefaultValues);
			this.tabRefSet.addAll(((SubqueryImpl) this.subquery).tabRefSet);
		}

		if (this.columns != null) {
			FMColumnIterator pIter = this.columns.iterator();
			while (pIter.hasNext()) {
				FMColumnImpl column = (FMColumnImpl) pIter.next();
				column.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
				this.tabRefSet.addAll(column.tabRefSet);
			}
		}

		TableRef eTableRef = tmap.getTableRefInExplainTable(this);

		// Default-locale number format: grouping separators and at most three fraction digits,
		// e.g. 1234.5678 gives "1,234.568" in a US locale.
		NumberFormat df = NumberFormat.getInstance();

		// The cast relies on the default instance being a DecimalFormat. The pattern forces at
		// least one fraction digit, e.g. 2 becomes "2.0" and 12345.25 becomes "12,345.25" in a US
		// locale.
		DecimalFormat decf = (DecimalFormat) NumberFormat.getInstance();
		decf.applyPattern("#,##0.0#############################");

		if (eTableRef != null) {
			Table eTable = eTableRef.getTable();
			if (eTable != null) {
				// Negative values are shown as "(missing)"; zero and above are formatted.
				addAnnotation(AnnotationName.TABLE_CARDF,
						(eTable.getCardinality() > -1 ? df.format(eTable.getCardinality()) : "(missing)") + "");
				addAnnotation(AnnotationName.TABLE_NPAGES,
						(eTable.getNPagesf() > -1 ? df.format(eTable.getNPagesf()) : "(missing)") + "");
			}
			// Values of 1 or less skip the DecimalFormat and are concatenated raw; only negatives
			// become "(missing)".
			if (eTableRef.getQualifiedRows() > 1) {
				addAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS, decf.format(eTableRef.getQualifiedRows()) + "");
			}
			else {
				addAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS,
						(eTableRef.getQualifiedRows() > -1 ? "" + eTableRef.getQualifiedRows() : "(missing)") + "");
			}
		}
	}

	/**
	 * Writes this node into textHash, which maps line numbers to text, padding each line with
	 * blanks to the target column. The layout is "TABLE (" with the subquery inside and ")", or
	 * the XMLTABLE function; then "AS name" on the next line, followed by an optional "( col , col
	 * )" list. lines collects every line number used, and endPosition tracks the widest line
	 * reached.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		this.lines.clear();

		String line = null;

		int temp = startLine - 1;
		int nameLine = startLine;
		// A duplicate table without a correlation is shown with its tno, e.g. name "T" and tno 4
		// give "T(4)".
		String tempName = this.isDuplicate() && this.tabCorr == null ? this.name + "(" + this.tno + ")" : this.name;

		// This node's annotation is appended to any text already stored for its start line, so
		// other nodes sharing the line keep theirs.
		if (!isForFormatter) {
			String annotationLine = this.generateAnnotation();
			String oldAnno = (String) annotationHash.get(new Integer(startLine));
			if (oldAnno != null)
				annotationHash.put(new Integer(startLine), oldAnno + annotationLine);
			else
				annotationHash.put(new Integer(startLine), annotationLine);
		}

		this.startPosition = startPosition;
		this.endPosition = startPosition;

		this.startLine = startLine;

		if (this.subquery != null) {
			line = (String) textHash.get(new Integer(temp + 1));

			if (line == null) line = new String();
			// Pads to startPosition, e.g. an existing line of length 3 with startPosition 10 gets
			// 7 blanks and then "TABLE". A line already longer than startPosition gets no padding.
			line += FormatUtil.getBlanks(startPosition - line.length()) + "TABLE";
			textHash.put(new Integer(temp + 1), line);

			if (this.subquery instanceof SubqueryBasic) {
				line = (String) textHash.get(new Integer(temp + 1));

				if (line == null) line = new String();
				// For a basic subquery, "(" follows "TABLE" after a blank at startPosition+6, and
				// the subquery starts on the next line at startPosition+7. A combined subquery is
				// instead formatted on the TABLE line at startPosition+5, with no parentheses
				// added here.
				line += FormatUtil.getBlanks(startPosition + 5 - line.length()) + " " + "(";
				textHash.put(new Integer(temp + 1), line);

				temp++;
				((SubqueryImpl) this.subquery).formatModel(startPosition + 7, temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,
						false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);
			}
			else {
				((SubqueryImpl) this.subquery).formatModel(startPosition + 5, temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,
						false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);
			}
			int tempEndPosition = ((SubqueryImpl) this.subquery).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			int length = ((SubqueryImpl) this.subquery).getLines().size();
			// temp moves to the subquery's last line; this requires the subquery to have recorded
			// at least one line.
			temp = ((Integer) (((SubqueryImpl) this.subquery).getLines().get(length - 1))).intValue();

			if (this.subquery instanceof SubqueryBasic) {
				temp++;
				this.lines.add(new Integer(temp));
				line = (String) textHash.get(new Integer(temp));

				if (line == null) line = new String();
				// Adds startPosition+5 blanks without subtracting the existing length, so on an
				// empty line the ")" lands at column startPosition+5.
				line += FormatUtil.getBlanks(startPosition + 5) + ")";
				textHash.put(new Integer(temp), line);
			}

			if (this.endPosition < line.length()) {
				this.endPosition = line.length();
			}

			this.lines.addAll(((SubqueryImpl) this.subquery).getLines());
		}

		// The function starts on the line after any subquery, at startPosition+7; the empty-line
		// placeholder ensures that line exists in textHash. temp then points one past the
		// function's last line, and no "AS name" line is written, so nameLine stays at startLine.
		if (this.xmlTableFunction != null) {
			line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) line = new String();
			textHash.put(new Integer(temp + 1), line);

			((XMLTableFunctionImpl) this.xmlTableFunction).formatModel(startPosition + 7, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((TabRefImpl) this.xmlTableFunction).getEndPosition();

			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}

			this.lines.addAll(((TabRefImpl) this.xmlTableFunction).getLines());
			int length = ((TabRefImpl) this.xmlTableFunction).getLines().size();
			temp = ((Integer) (((TabRefImpl) this.xmlTableFunction).getLines().get(length - 1))).intValue();

			temp++;
		}
		else {
			temp++;
			line = (String) textHash.get(new Integer(temp));
			if (line == null) line = new String();
			// The "AS name" line is what nameLine points at and is later reported as the relevant
			// row.
			line += FormatUtil.getBlanks(startPosition - line.length()) + "AS" + " " + tempName;
			textHash.put(new Integer(temp), line);
			nameLine = temp;
			this.lines.add(new Integer(temp));
		}

		// Generated columns are never printed, so a list containing even one placeholder is
		// omitted entirely.
		if (this.columns != null && !this.hasFakeColumn) {
			FMColumnIterator pIter = this.columns.iterator();

			if (pIter.hasNext()) {
				line = (String) textHash.get(new Integer(temp));
				if (line == null) line = new String();
				line += "(" + " ";
				textHash.put(new Integer(temp), line);

				FMColumnImpl column = (FMColumnImpl) pIter.next();

				// The first column follows "( " on the AS line, e.g. name "T" gives "AS T( ",
				// which has length 6, so the column starts at startPosition+6.
				column.formatModel(startPosition + ("AS " + tempName + "( ")
						.length(), temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
						inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = column.getEndPosition();

				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}

				int length = column.getLines().size();
				temp = ((Integer) (column.getLines().get(length - 1))).intValue();
				this.lines.addAll(column.getLines());

				while (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) line = new String();
					// Each later column starts a new line with ", " under the opening parenthesis
					// and its text at startPosition plus the length of "AS T( , ", which is 8 for
					// name "T".
					line += FormatUtil.getBlanks(startPosition
							- line.length()
							+ ("AS " + tempName + "( ").length())
							+ "," + " ";
					textHash.put(new Integer(temp + 1), line);

					column = (FMColumnImpl) pIter.next();

					column.formatModel(startPosition
							+ ("AS " + tempName + "( , ")
									.length(), temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash,
							nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject,
							contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
							defaultValueColumnsHash);

					tempEndPosition = column.getEndPosition();

					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}

					length = column.getLines().size();
					temp = ((Integer) (column.getLines().get(length - 1))).intValue();

					this.lines.addAll(column.getLines());
				}

				// With several columns, ")" goes on its own new line at startPosition plus the
				// length of "AS name"; a single column gets " )" appended to its own line.
				if (this.columns.size() > 1) {
					temp++;
					this.lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null) line = new String();
					line += FormatUtil.getBlanks(startPosition + ("AS" + " " + tempName).length())
							+ ")";
				}
				else {
					line = (String) textHash.get(new Integer(temp));
					if (line == null) line = new String();
					line += " " + ")";
				}

				if (this.endPosition < line.length()) {
					this.endPosition = line.length();
				}

				textHash.put(new Integer(temp), line);
			}
		}

		// Records the AS line, or startLine when an XMLTABLE function took its place.
		relevantRows.add(new Integer(nameLine));
	}

	/**
	 * True only when built through buildComponentAsVirtualTable.
	 */
	public boolean isVirtualTable() {
		return isVirtualTable;
	}

	/**
	 * Reflects the CORR attribute read during virtual-table building; "Y" gives true.
	 */
	public boolean isCorrelated() {
		return isCorrelated;
	}
}
