/*
 * Models one common table expression of a parsed SQL statement. It is built from the formatter's
 * XML tree and later lays itself out as indented text. A definition (tno 0) is parsed by
 * buildComponent, which records the name, the column list and the defining subquery, then
 * registers itself in cteHash under "name.withinSelect". Each later reference is parsed by setup,
 * which looks that entry up and shares its columns, subquery and recursive flag. Because of that
 * sharing, annotation, column lookup, formatting and dispose treat the definition and its
 * references differently. Columns that are not written out are synthesized from the first select
 * list and named after its items.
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
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * The CommonTableExpr class is used to represent the common table expressions.
 */
public class CommonTableExprImpl extends TabRefImpl implements CommonTableExpr {

	/**
	 * Only the CTE definition (tno 0) owns its column list and subquery; references built by setup
	 * share them, so disposing them from a reference would tear them down under the definition and
	 * every other reference.
	 */
	public void dispose() {
		// isBase is taken before super.dispose() runs, so the ownership decision rests on tno as
		// it was on entry.
		boolean isBase = false;
		if (tno == 0)
			isBase = true;
		super.dispose();
		if (columns != null) {
			if (isBase)
				((FMColumnsImpl) columns).dispose();
			columns = null;
		}
		hasFakeColumn = false;
		isRecursive = false;
		if (subquery != null) {
			if (isBase)
			 ((SubqueryImpl) subquery).dispose();
			subquery = null;
		}
		// The instance goes back to FormatObjectFactory only after every reference it holds has
		// been cleared.
		FormatObjectFactory.drop(this);
	}

	private static String CLASS_NAME = CommonTableExprImpl.class.getName();

	/**
	 * For a definition, this holds the declared CTE-COL columns or the synthesized ones; a
	 * reference holds the same object as its definition.
	 */
	private FMColumns columns;
	/**
	 * The defining subquery. A UNION branch whose combined node has no operator keeps only that
	 * node's left part.
	 */
	private Subquery subquery;
	/**
	 * Set from TYPE "R" in setup and kept in step between a reference and its definition, so
	 * either side can turn it on for both.
	 */
	private boolean isRecursive;
	/**
	 * True when the columns were synthesized because the definition had no column list;
	 * formatModel then prints no column list.
	 */
	private boolean hasFakeColumn;

	/*
	 * Reads the TNO and TYPE attributes; type "R" marks a recursive CTE.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		// Unknown attributes are ignored; TNO must parse as an integer or parseInt throws.
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("TNO".equals(current.getNodeName()))
				tno = Integer.parseInt(current.getNodeValue().trim());
			else if ("TYPE".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if (temp.equals("R"))
					isRecursive = true;
				type = FMTableType.getType(temp);
			}
		}

	}

	/**
	 * Init itself by the XML node of the common table expression
	 * 
	 * @param node
	 *            represents the common table expression XML node of Formatter
	 * @param stmtType
	 *            statement type
	 * @param workfileHash
	 *            query block number to WorkfileImpl instance mapping
	 * @param subqueryHash
	 *            query block number to Subquery instance mapping
	 * @param tabColHash
	 *            table name to columns mapping
	 * @param qblockHash
	 *            QueryBlockNo to BothQueryBlock instance mapping
	 * @param viewDefHash
	 *            table name to column & alias name of a view mapping
	 * @throws DSOEException
	 *             if exception happen during init
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree,StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build CommonTableExpr");

		// withinSelect is false for a SELECT statement and true for any other. It forms part of
		// the cteHash key, so a reference only finds a definition built under the same statement
		// type.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		int i = 0;
		
		// Counted before any child is parsed, because fake columns need this count before the
		// subquery is built. It is the LIST-ITEM count of the first SEL-LIST found depth-first.
		i = getListItemCount(node);

		// These maps are shared with the rest of the parse, not copied. Later lookups such as
		// getDistinctColumns and formatting of nested parts rely on the same instances.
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

		String tagName = "";
		Node child = node.getFirstChild();
		while (child != null) {
			tagName = child.getNodeName();
			// Every text fragment is appended to text; only the first one, the one before name is
			// set, is also parsed for the CTE name.
			if (tagName.equals("#text")) {
				String temp =child.getNodeValue().trim(); 
				this.text += temp + " ";
				// The name lies between "WITH " and the first "(" or " AS" that follows it. For
				// "WITH T1(" end1 is 7, so the name is substring(5, 7) = "T1". For "WITH T1 AS"
				// end2 is 7, which gives "T1" as well.
				if (name == null) {
					int begin = temp.indexOf("WITH");
					int end1 = temp.indexOf("(");
					int end2 = temp.indexOf(" AS");
					int end = temp.length();

					if (end1 > begin)
						end = end1;
					if (end2 > begin && end2 < end)
						end = end2;

					name = temp.substring(begin + 5, end);
					if (!QualifierUtil.isOrdinary(name))
						name = QualifierUtil.getDelimited(name);
					// Registration happens as soon as the name is known. For a SELECT the key for
					// T1 is "T1.false", and setup later looks a reference up by that key.
					cteHash.put(name + "." + withinSelect, this);
				}
				
			} else if (tagName.equals("CTE-COL"))
				for (Node grandchild = child.getFirstChild(); grandchild != null; grandchild = grandchild.getNextSibling()) {
					// Inside CTE-COL only text and COLUMN elements are accepted; any other child
					// raises MalformedException with both tag names.
					String grandchildname = grandchild.getNodeName();
					if (grandchildname.equals("#text"))
						this.text += grandchild.getNodeValue().trim() + " ";

					else if (grandchildname.equals("COLUMN")) {
						// Each declared column is fully built and then tagged with the CTE name.
						// The first one also creates the column list.
						FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
						((FMColumnImpl) column).buildComponent(sqlObj, rootNode, grandchild, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,tabColHash, cteHash,workfileHash,columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,qblockHash, predicateSet, viewDegree, disableAutoCommit);
						((FMColumnImpl) column).setCTEName(name);
						if (columns == null)
							columns = (FMColumnsImpl) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
						((FMColumnsImpl) columns).add(column);

						this.text += (column.getText());
					} else {
						String[] token = new String[2];
						token[0] = tagName;
						token[1] = grandchildname;
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
						throw new MalformedException(null, new OSCMessage("16010501",token));
					}
				}
			else if (tagName.equals("SUBQUERY")) {
				// flag records that the columns were synthesized just now, so they can be named
				// after the subquery exists.
				boolean flag = false;
				if (columns == null)
					columns = (FMColumnsImpl) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
				// With no declared columns, i placeholder columns are added first. The subquery is
				// then built against a column list whose length already matches its select list.
				if (columns.size() == 0) {
					hasFakeColumn = true;
					flag = true;

					generateFakeColumns(i, name, stmtType);
				}
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryBasicImpl) subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,tabColHash, cteHash,workfileHash,columnList, etnoTabRefHash, columns, true, queryStage,classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,qblockHash, predicateSet, viewDegree, disableAutoCommit);
				// Naming has to wait until here, because the select list items only exist once the
				// subquery has been built.
				if (flag)
					fillFakeColumns(subquery);
				this.text += subquery.getText();

			} else if (tagName.equals("UNION")) {
				boolean flag = false;
				if (columns == null)
					columns = (FMColumnsImpl) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
				if (columns.size() == 0) {
					hasFakeColumn = true;
					flag = true;

					generateFakeColumns(i, name, stmtType);
				}

				subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryCombinedImpl) subquery).buildComponentInCTEorTabExpr(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,tabColHash, cteHash,workfileHash,columnList, etnoTabRefHash, columns, true, queryStage,classIndex, predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,qblockHash, predicateSet, viewDegree, disableAutoCommit);
				// A combined subquery that came back without an operator stands for a single
				// branch, so its left subquery is kept in its place.
				if (((SubqueryCombined) subquery).getOperator() == null)
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();
				if (flag)
					fillFakeColumns(subquery);
				this.text += subquery.getText();

				// Moves child to the next UNION sibling or to null. The step at the loop bottom
				// then moves past it, so every sibling up to and including that UNION is skipped
				// by this loop.
				for (child = child.getNextSibling(); child != null && !child.getNodeName().equals("UNION"); child = child.getNextSibling());

			} else {
				// Any child tag other than text, CTE-COL, SUBQUERY or UNION makes the XML
				// malformed for a CTE definition.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
				throw new MalformedException(null, new OSCMessage("16010501",token));
			}

			// child can be null here after the UNION skip above, so the null check stops
			// getNextSibling being called on null.
			if (child != null)
				child = child.getNextSibling();
		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build CommonTableExpr");
	}

	/**
	 * Appends i unnamed columns with tno 0 that are tagged with the CTE name and wired to the
	 * shared maps. A count of 0 adds nothing.
	 */
	private void generateFakeColumns(int i, String cteName, String stmtType) {
		while (i > 0) {
			FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
			((FMColumnImpl) column).setTno(0);
			((FMColumnImpl) column).setCTEName(cteName);
			((FMColumnImpl) column).setup(viewDefHash, tabRefHash, subqueryHash, tabColHash,cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, tnoQBNOHash, qblockHash,predicateSet);
			if (columns == null)
				columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			((FMColumnsImpl) columns).add(column);

			i--;
		}
	}

	/**
	 * Pairs the select items of the leftmost basic subquery with the columns by position. Each
	 * column takes the item's correlation name, or else the column name of a plain column item.
	 * Other items leave their column unnamed.
	 */
	private void fillFakeColumns(Subquery subquery) {
		// In a union, the names come from the first branch, found by descending through getLeft
		// until a basic subquery is reached.
		while (subquery instanceof SubqueryCombined) {
			subquery = ((SubqueryCombined) subquery).getLeft();
		}
		ListItems listItems = ((SubqueryBasic) subquery).getSelClause().getListItems();
		ListItemIterator listItemIter = listItems.iterator();
		ListItem listItem = null;

		FMColumnIterator colIter = columns.iterator();
		FMColumn col = null;

		while (listItemIter.hasNext()) {
			listItem = listItemIter.next();
			col = colIter.next();
			if (listItem.getItemCorr() != null)
				((FMColumnImpl) col).setNameBoth(listItem.getItemCorr().getName());
			else {
				if (listItem instanceof ListItemColumn)
					((FMColumnImpl) col).setNameBoth(((ListItemColumn) listItem).getColumn().getName());
			}
		}
	}

	/**
	 * Depth-first search that returns the first non-zero LIST-ITEM count, so a nested SEL-LIST
	 * counts only when no earlier sibling subtree holds one. If nothing is found, it returns 0.
	 */
	private int getListItemCount(Node node) {
		int count = 0;
		if (node.getNodeName().equals("SEL-LIST")) {
			Node listItemNode = node.getFirstChild();
			while (listItemNode != null) {
				if (listItemNode.getNodeName().equals("LIST-ITEM"))
					count++;
				listItemNode = listItemNode.getNextSibling();
			}
			return count;
		} else {
			Node child = node.getFirstChild();
			while (child != null) {
				count = getListItemCount(child);
				if (count > 0)
					return count;
				else
					child = child.getNextSibling();
			}
			return count;
		}
	}

	/**
	 * Setup itself by the CTE object with the same name found in cteHash. After this method is
	 * invoked, the caller shares the columns and the top subquery with that CTE object, and the
	 * recursive flag is kept consistent between both.
	 * 
	 * @param cteHash
	 *            contains the CTE object information to search
	 * @throws DSOEException
	 *             if unexpected happene
	 */
	void setup(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void setup(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build CommonTableExpr");

		// Must match the value used when the definition registered itself, or the cteHash lookup
		// below misses.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		// TNO and TYPE are read before the children, so tno and isRecursive are known when the
		// definition is looked up and when this reference is registered.
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null)
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash);

		String tagName = "";
		Node child = node.getFirstChild();
		FMColumns tempCols = null;
		while (child != null) {
			tagName = child.getNodeName();
			// The text holds a possibly qualified name. After the delimiters are removed, the part
			// after the first dot is kept and cut at "(". For example "S.T1(" gives "T1". With no
			// dot, indexOf returns -1 and the whole string is kept.
			if (tagName.equals("#text")) {
				String fullName = child.getNodeValue().trim();
				this.text += fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				if (name == null) {
					int dot = fullName.indexOf(".");
					name = fullName.substring(dot + 1, fullName.length());
					int leftPar = name.indexOf("(");
					if (leftPar > -1)
						name = name.substring(0, leftPar);
					if (!QualifierUtil.isOrdinary(name))
						name = QualifierUtil.getDelimited(name);

				}

			} else if (tagName.equals("COLUMN")) {
				// COLUMN children here are the correlation column list, for example the column
				// names in "AS X(A, B)". They are gathered in tempCols and handed to the
				// correlation.
				if (tempCols == null)
					tempCols = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

				FMColumn corrColumn = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) corrColumn)
						.buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
								tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,  xmlString,  stmtType, paras, tnoQBNOHash,  qblockHash,  predicateSet,  viewDegree,  disableAutoCommit);
				((FMColumnsImpl) tempCols).add(corrColumn);

				this.text += (corrColumn.getText());
			} else if (tagName.equals("CORR")) {
				// The correlation is built with this reference as its owner. It only gets tempCols
				// when COLUMN elements appeared before the CORR element.
				tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());
					((TabCorrImpl) tabCorr)
							.buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
									tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
									etnoTabRefHash, this, queryStage, classIndex, predSubquery, fileName,  xmlString, stmtType, paras, tnoQBNOHash,  qblockHash,  predicateSet,  viewDegree, disableAutoCommit);

				if (tempCols != null)
					((TabCorrImpl) tabCorr).setColumns(tempCols);

				this.text += (tabCorr.getText());
			}

			else {
				String[]  token = new String[2];
				// A reference accepts only text, COLUMN and CORR children; anything else is
				// reported as malformed with the parent and child tag names.
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
				throw new MalformedException(null, new OSCMessage("16010501",token));
			}
			child = child.getNextSibling();
		}

		// The definition must already be registered under the same name and withinSelect key. The
		// recursive flag then becomes true on both objects when either one has it.
		CommonTableExpr tempCTE = (CommonTableExpr) cteHash.get(name + "." + withinSelect);
		if (tempCTE.isRecursive())
			isRecursive = true;
		else if (isRecursive) {
			((CommonTableExprImpl) tempCTE).setRecursive(true);
			cteHash.put(name + "." + withinSelect, tempCTE);
		}
		// These are shared references to the definition's objects. That is why setAnnotation and
		// dispose only act on them when tno is 0.
		columns = tempCTE.getColumns();
		subquery = tempCTE.getTopSubquery();

		// Each correlation column gets the real name of the definition column in the same
		// position. The loop follows the definition's column count, so tempCols must hold at least
		// that many entries.
		if (tempCols != null) {

			FMColumnIterator cIter1 = columns.iterator();
			FMColumnIterator cIter2 = tempCols.iterator();
			FMColumn c1, c2;
			while (cIter1.hasNext()) {
				c1 = cIter1.next();
				c2 = cIter2.next();
				((FMColumnImpl) c2).setRealName(c1.getName());
			}
		}
		
		// The owning query block number is taken from predSubquery, so predSubquery must not be
		// null here.
		setXMLQBNO(predSubquery.getQBNO());

		// tabRefHash maps tno to an inner map of query block number to table reference. Entries
		// for other blocks that share this tno are kept, and this one is added or replaced.
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
		if (tHash == null)
			tHash = new HashMap();
		tHash.put(new Integer(xmlQBNO), this);

		tabRefHash.put(new Integer(tno), tHash);
		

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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build CommonTableExpr");

	}

	/**
	 * Get the associated column
	 * 
	 * @param listItem
	 *            the ListItem instance
	 * @return a Column instance that associated with the ListItem
	 */
	public FMColumn getColumnFromListItem(ListItem listItem) {
		// The association is stored on the list item itself, so this CTE's own state is not
		// consulted.
		return ((ListItemImpl) listItem).getColumnInCTE();
	}

	/**
	 * Get the columns
	 * 
	 * @return all the columns of this table or table-like object
	 * @see FMColumns
	 */
	public FMColumns getColumns() {
		return columns;
	}

	/**
	 * Get all distinct columns for the query, due to each TABREF may refers to all of the columns
	 * specified in the query. This method will consitute all the columns and returns distinct ones.
	 * 
	 * @return all distinct columns that query refers to
	 */
	public FMColumns getDistinctColumns() {
		// Computed on the first call and reused after that. Entries are deduplicated by the string
		// formed from TNO and column name, so tno 2 with column "C1" gives the key "2C1". With no
		// subquery, the result stays empty.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			if (subquery != null) {
				FMColumns cols = ((SubqueryImpl) subquery).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				FMColumn col;
				while (cIter.hasNext()) {
					col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}

		return distinctColumns;
	}

	/**
	 * Get all the associated list items from this table or table-like object.
	 * 
	 * @param column
	 *            the column instance that should be found
	 * @return all the associated list items from this table or table-like object
	 */
	public ListItems getListItemsFromColumn(FMColumn column) {
		boolean flag = false;
		// A column matches when either side has tno 0, or when the column's table reference or
		// real table reference is this object. Otherwise null is returned.
		if (((FMColumnImpl) column).getTNO() == 0 || tno == 0)
			flag = true;
		else if (column.getTabRef() != null && column.getTabRef().equals(this))
			flag = true;
		else if (column.getRealTabRef() != null && column.getRealTabRef().equals(this))
			flag = true;

		if (!flag)
			return null;

		FMColumn realColumn = column;

		// A correlation column is turned into the definition column at the same position. Given
		// "AS X(A, B)", asking for B gives the second definition column.
		if (tabCorr != null && tabCorr.getColumns() != null) {
			FMColumnIterator cIter1 = columns.iterator();
			FMColumnIterator cIter2 = tabCorr.getColumns().iterator();

			FMColumn c1, c2;
			while (cIter1.hasNext()) {
				c1 = cIter1.next();
				c2 = cIter2.next();
				if (c2.getName().equals(column.getName())) {
					realColumn = c1;
					break;
				}
			}
		}

		boolean found = false;
		FMColumnIterator cit;
		FMColumn temp = null;
		if (columns != null) {
			cit = columns.iterator();
			while (cit.hasNext()) {
				temp = cit.next();
				// The match is by equals against the shared columns; the list items found are
				// those the column recorded for the CTE.
				if (realColumn.equals(temp)) {
					found = true;
					break;
				}
			}
		}
		if (found)
			return ((FMColumnImpl) temp).getListItemsInCTE();
		else
			return null;
	}

	/**
	 * If it is a CTE then it is the result table of its associated subquery.
	 * 
	 * @return The top subquery block
	 * @see Subquery
	 */
	public Subquery getTopSubquery() {
		return subquery;
	}

	/**
	 * Set the annotation to Columns and Subqueries.
	 * 
	 */
	
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation,String queryStage, Properties saDefaultValues) {
		// Every instance records itself, but only the definition annotates its columns and
		// subquery. This keeps shared objects from being annotated once per reference.
		tabRefSet.add(this);
		if (tno != 0) {
			return;
		}
		if (columns != null) {
			FMColumnIterator pIter = columns.iterator();
			while (pIter.hasNext()) {
				FMColumnImpl par = (FMColumnImpl) pIter.next();
				// Columns are always annotated with setAnnotation false; the caller's flag only
				// reaches the subquery.
				par.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
				tabRefSet.addAll(par.tabRefSet);
			}
		}
		if (subquery != null) {
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// The layout is rebuilt from scratch on every call. textHash maps line number to the text
		// built so far, and new text is padded to startPosition.
		lines.clear();

		// A duplicate reference with no correlation shows its tno, for example "T1(3)". A name
		// whose text is quoted is wrapped in quotes again.
		String tempName = isDuplicate() && tabCorr==null ? (name + "(" + tno + ")") : name;
		if (getText().trim().startsWith("\"") && getText().trim().endsWith("\"")) {
			tempName = "\"" + tempName + "\"";
		}
		this.startPosition = startPosition;
		endPosition = startPosition + tempName.length();
		if (tabCorr != null)
			endPosition += (" AS " + ((TabCorrImpl) tabCorr).getNameAndColumns(isDuplicate())).length();
		this.startLine = startLine;
		int temp = startLine - 1;
		String line = (String) textHash.get(new Integer(temp + 1));

		if (line == null) {
			line = new String();
		}
		line += FormatUtil.getBlanks(startPosition - line.length()) + tempName;
		if (tabCorr != null)
			line += " AS " + ((TabCorrImpl) tabCorr).getNameAndColumns(isDuplicate());
		textHash.put(new Integer(temp + 1), line);
		this.lines.add(new Integer(startLine));
		// Only the definition writes its column list and AS clause; a reference writes just its
		// name and any correlation.
		if (tno == 0) {
			if (columns != null && !hasFakeColumn) {
				FMColumnIterator pIter = columns.iterator();
				if (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null)
						line = new String();
					// The first column follows "( " on the name line. Each later column starts a
					// new line with ", " aligned under the "(", and the next line comes from the
					// last line the previous column used.
					line += "( ";
					textHash.put(new Integer(temp + 1), line);
					FMColumnImpl par = (FMColumnImpl) pIter.next();
					par.formatModel(startPosition + ((tempName + "( ").length()), temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,viewDegree,clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					int tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					int length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					this.lines.addAll(par.getLines());
				}
				while (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					line += FormatUtil.getBlanks((startPosition + ((tempName + "( ").length())) - line.length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					FMColumnImpl par = (FMColumnImpl) pIter.next();
					par.formatModel(startPosition + ((tempName + "( , ").length()), temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,viewDegree,clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					int tempEndPosition = par.getEndPosition();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					int length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
					this.lines.addAll(par.getLines());
				}
				clauseEndLineHash.put(new Integer(this.startLine),lines.get(lines.size()-1));
				// Several columns get a ")" on a line of its own, while a single column gets " )"
				// on its last line. temp is then moved back one line so that adding 2 below lands
				// right after the last line used.
				if(columns.size() > 1){
					temp++;
					lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null) {
						line = new String();
					}
					line += FormatUtil.getBlanks(startPosition + tempName.length()) + ")";
				}
				else{
					line = (String) textHash.get(new Integer(temp));
					if (line == null) {
						line = new String();
					}
					line += " )";
					
				}
				if (endPosition < line.length())
					endPosition = line.length();
				textHash.put(new Integer(temp), line);
				temp--;
			}

			// This places AS on the line after the last one written. With no printed columns temp
			// is startLine - 1, so AS lands on startLine + 1. After a single column on line L it
			// lands on L + 1, and after a ")" line at L + 1 it lands on L + 2.
			temp += 2;
			if (subquery != null) {
				
					line = (String) textHash.get(new Integer(temp));
				
				if (line == null) {
					line = new String();
				}
				line += FormatUtil.getBlanks(startPosition - line.length()) + "AS";
				// A basic subquery is wrapped as "AS( ... )" and indented 4, with ")" on its own
				// line indented 2. A combined subquery gets a bare "AS" and an indent of 2.
				if (subquery instanceof SubqueryBasic)
					line += "( ";
				textHash.put(new Integer(temp), line);

				temp++;
				if (subquery instanceof SubqueryBasic)
					((SubqueryImpl) subquery).formatModel(startPosition+4, temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,viewDegree,clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				else
					((SubqueryImpl) subquery).formatModel(startPosition+2, temp, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,viewDegree,clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				lines.addAll(((SubqueryImpl) subquery).getLines());
				int tempEndPosition = ((SubqueryImpl) subquery).getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = ((SubqueryImpl) subquery).getLines().size();
				// temp moves to the subquery's last line, so the closing parenthesis goes right
				// below it.
				temp = ((Integer) ((SubqueryImpl) subquery).getLines().get(length - 1)).intValue();

				if (subquery instanceof SubqueryBasic) {
					temp++;
					line = (String) textHash.get(new Integer(temp));
					if (line == null) {
						line = new String();
					}
					line += FormatUtil.getBlanks(startPosition+2) + ")";
					if (endPosition < line.length())
						endPosition = line.length();
					textHash.put(new Integer(temp), line);
					this.lines.add(new Integer(temp));
				}
			}

		}
		
		// Only the starting line is recorded as relevant, whatever the number of lines written.
		relevantRows.add(new Integer(startLine));
	}

	/**
	 * Set top Subquery for CTE
	 * 
	 * @param subquery
	 *            Subquery instance
	 */
	public void setTopSubquery(Subquery subquery) {
		this.subquery = subquery;
	}

	
	public boolean isRecursive() {
		return isRecursive;
	}

	
	public void setRecursive(boolean isRecursive) {
		this.isRecursive = isRecursive;
	}

	
	/**
	 * Keeps any delimiters, which is the form used in cteHash keys; getName strips quotes from a
	 * delimited name.
	 */
	public String getInternalName() {
		return name;
	}


	
	public String getName() {
		String tempName =  name ;
		if(name.startsWith("\"") && name.endsWith("\""))
			tempName = QualifierUtil.getUnDelimited(name);
		return tempName;
	}

}
