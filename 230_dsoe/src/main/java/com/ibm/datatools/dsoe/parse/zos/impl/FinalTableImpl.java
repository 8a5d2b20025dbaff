/*
 * Builds and lays out the parse-model node for a FINAL TABLE or OLD TABLE expression that wraps an
 * INSERT, UPDATE, DELETE or MERGE statement inside a query. buildComponent walks the expression's
 * XML element and builds the inner statement when it sees the table-expression keywords (BEFORE
 * stage) or a SYSADM DSNBFQB/DSNWFQB reference (AFTER stage). TAB-REF, COLUMN and CORR children
 * fill in the name, TNO and column list. The finished node registers itself in the shared
 * tabRefHash under its TNO and query block number. setAnnotation and formatModel later recurse
 * into the columns and the inner statement, and getInsideColumn maps an outer column to the inner
 * statement's column at the same position.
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
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.Statement;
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
import com.ibm.datatools.dsoe.parse.zos.util.XMLUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FinalTableImpl extends TabRefImpl implements FinalTable {

	/**
	 * Class label passed to every trace and log call in this class.
	 */
	private static String CLASS_NAME = FinalTableImpl.class.getName();

	/**
	 * The columns in the table expression, which are equal to the insert columns explicitly
	 */
	private FMColumns columns;

	/**
	 * The data-change statement inside the FINAL/OLD TABLE expression
	 */
	private Statement stmt;

	/**
	 * Picks the keyword that formatModel prints in the PRETRANS stage: true gives FINAL TABLE and
	 * false gives OLD TABLE.
	 */
	private boolean isFinal = true; 
	/**
	 * Empty Constructor
	 */
	public FinalTableImpl() {
	}

	/**
	 * Dispose this FM object
	 */
	public void dispose() {
		// Releases the inherited state first, then this class's own children, so the object can go
		// back to the factory empty.
		super.dispose();

		if (columns != null) {
			((FMColumnsImpl) columns).dispose();
			columns = null;
		}

		// Restores the default so an instance that is handed out again starts as a FINAL TABLE.
		isFinal = true;
		
		if (stmt != null) {
			((StatementImpl) stmt).dispose();
			stmt = null;
		}

		// Runs last, after every child is released, and hands this object back to the same
		// FormatObjectFactory whose generate calls create these model objects.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Deal with the attributes of the node: <br>
	 * TNO of type <b>Integer</b>
	 * 
	 * @param attrs
	 *            node attribute map
	 * @param connection
	 *            db connection
	 * @param queryNo
	 *            current query block no 
	 * @param timestamp
	 *            current timestamp
	 * @param viewDefHash
	 *            hashMap that stores the view definition rows <br>
	 *            key: hashName (schema.viewName system timestamp level) value: ViewDef row
	 * @param tabRefHash
	 *            hashMap that stores the tab-refs <br>
	 *            key: tno value: hashmap (key: qbno, value: tab-ref)
	 * @param subqueryHash
	 *            hashMap that stores the subquery rows <br>
	 *            key: query block number value: subquery row
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash) {
		// Only the TNO attribute is read; the other parameters are accepted but not used here.
		Node current = null;
		for (int i = 0; i < attrs.getLength(); i++) {
			current = attrs.item(i);
			if ("TNO".equals(current.getNodeName())) {
				// The value is trimmed and parsed as a decimal integer, so a non-numeric TNO
				// raises NumberFormatException and stops the build.
				tno = Integer.parseInt(current.getNodeValue().trim());
			}
		}
	}

	/**
	 * Fills this node from its XML element, building any nested statement, columns and correlation
	 * with the same shared maps. It then registers the node in tabRefHash and keeps references to
	 * those maps. stmtType and predSubquery must be non-null.
	 */
	public void buildComponent(SQL sqlObj,Node rootNode, Node node, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName,StringBuffer xmlString,String stmtType,Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,int viewDegree,StringBuffer disableAutoCommit)
			throws DSOEException {
		// Label used only in trace and log output.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build TableExpr");
		}
		
		// True for every statement type other than SELECT.
		withinSelect = !stmtType.equals("SELECT");
		String tagName = "";

		NamedNodeMap attrs = node.getAttributes();

		if (attrs != null) {//build attribute
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash,
					subqueryHash);
		}
		Node child=null;
		
		// Children are visited in document order, so the accumulated text keeps the SQL's original
		// token order.
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();

			if (tagName.equals("#text")) {
				String temp = child.getNodeValue().trim();

				// In BEFORE, the test is whether this text holds FINAL TABLE or OLD TABLE, with
				// one or two spaces between the words. In AFTER, it looks at the element's first
				// child rather than temp, so every text child passes once that first text names
				// SYSADM.DSNBFQB or SYSADM.DSNWFQB.
				if ((queryStage.equals("BEFORE") && (temp.indexOf("FINAL TABLE") > -1 || temp.indexOf("FINAL  TABLE") > -1 || temp.indexOf("OLD TABLE") > -1 || temp.indexOf("OLD  TABLE") > -1)) || (queryStage.equals("AFTER")) && (node.getFirstChild().getNodeValue().indexOf("SYSADM.DSNBFQB(") > -1 || node.getFirstChild().getNodeValue().indexOf("SYSADM.DSNWFQB(") > -1 || node.getFirstChild().getNodeValue().indexOf("SYSADM\".\"DSNBFQB") > -1 || node.getFirstChild().getNodeValue().indexOf("SYSADM\".\"DSNWFQB") > -1)) {					
					Document document=null;
					Node root=null;
					// With a connection, the nested statement is read from a separate XML file.
					// The last ten characters of fileName are dropped and INSERT.XML, DELETE.XML,
					// UPDATE.XML and MMERGE.XML are tried in that order; the first file that
					// exists is parsed. fileName must therefore be at least ten characters long.
					if(connection!=null)
					{
						
						String partialName=fileName.substring(0, fileName.length()-10);
						File file = new File(partialName+"INSERT.XML");
						if(file.exists())
						{
							document = XMLUtil.TransXmlToDom(sqlObj.getText(), partialName+"INSERT.XML");
						}else
						{
							file = new File(partialName+"DELETE.XML");
							if(file.exists())
							{
								document = XMLUtil.TransXmlToDom(sqlObj.getText(), partialName+"DELETE.XML");
							}else
							{
								file = new File(partialName+"UPDATE.XML");
								if(file.exists())
								{
									document = XMLUtil.TransXmlToDom(sqlObj.getText(), partialName+"UPDATE.XML");
								}else
								{
									file = new File(partialName+"MMERGE.XML");
									if(file.exists())
									{
										document = XMLUtil.TransXmlToDom(sqlObj.getText(), partialName+"MMERGE.XML");
									}
								}
							}
						}	
						root = document.getFirstChild();
					}else
					{
						// Without a connection, the nested statement lives in the same DOM:
						// siblings after rootNode are scanned until an XMLINSERT, XMLDELETE,
						// XMLUPDATE or XMLMERGE element appears. Such a sibling must exist, and
						// its first child is the statement root.
						root = rootNode.getNextSibling();
						while(!(root.getNodeName().equals("XMLINSERT")||root.getNodeName().equals("XMLDELETE")||root.getNodeName().equals("XMLUPDATE")||root.getNodeName().equals("XMLMERGE")))
						{
							root=root.getNextSibling();					
						}
						root=root.getFirstChild();
					}
					try
					{
						// The statement root's element name replaces stmtType. It selects which
						// statement class is built and is passed down to that build; a name other
						// than the four handled leaves stmt unset.
						stmtType = root.getNodeName();
						if (stmtType.equals("INSERT")) {

							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"The statement being parsed is an Insert");
							}

							// Each branch creates its statement through the factory and builds it
							// from the statement root. The new statement itself is passed as the
							// predicate-subquery argument, so its predicates hang off the inner
							// statement rather than off the caller's block.
							stmt = (Statement) FormatObjectFactory.generate(InsertImpl.class.getName());
							((InsertImpl) stmt).buildComponent(sqlObj,root.getParentNode(), root, connection, queryNo,
									timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
									cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
									classIndex, (Subquery) stmt, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
						} else if (stmtType.equals("UPDATE")) {

							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"The statement being parsed is an Update");
							}

							stmt = (Statement) FormatObjectFactory.generate(UpdateImpl.class.getName());
							((UpdateImpl) stmt).buildComponent(sqlObj,root.getParentNode(), root, connection, queryNo,
									timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
									cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
									classIndex, (Subquery) stmt, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
						} else if (stmtType.equals("DELETE")) {

							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"The statement being parsed is a Delete");
							}

							stmt = (Statement) FormatObjectFactory.generate(DeleteImpl.class.getName());
							((DeleteImpl) stmt).buildComponent(sqlObj,root.getParentNode(), root, connection, queryNo,
									timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
									cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
									classIndex, (Subquery) stmt, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
						} else if (stmtType.equals("MERGE")) {

							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"The statement being parsed is a Merge");
							}

							stmt = (Statement) FormatObjectFactory.generate(MergeImpl.class.getName());
							((MergeImpl) stmt).buildComponent(sqlObj,root.getParentNode(), root, connection, queryNo,
									timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
									cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
									classIndex, (Subquery) stmt, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
						}
					}catch(Exception e)
					{
						// Every failure in the nested build is logged when logging or tracing is
						// on, then rethrown wrapped in a new DSOEException; a DSOEException from
						// below is wrapped again.
						if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
							FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
						}

						throw new DSOEException(e, null);
					}
					
					// The nested statement's text is placed in parentheses after the keyword text,
					// for example "FINAL TABLE ( INSERT ... ) ".
					text += temp.trim() + " ( " + stmt.getText() + " ) ";
				}
				else
				{
					// Text that does not start a nested statement is appended as is, with one
					// separating space.
					text += temp.trim() + " ";					
				}

			} else if (tagName.equals("TAB-REF")) {

				// The raw qualified name is appended to text before it is normalised. Delimiters
				// are removed and everything up to the last dot is dropped; for example, SCH.T1
				// has its dot at index 3 and becomes T1. A name that is not an ordinary identifier
				// is then delimited again.
				name = child.getFirstChild().getNodeValue().trim();
				this.text += name+" ";
				name = com.ibm.datatools.dsoe.common.XMLUtil.removeDelimeter(this.name);
				int dot = name.lastIndexOf(".");
				if (dot > -1) {
					name = name.substring(dot + 1, name.length());
				}

				if (!QualifierUtil.isOrdinary(name)) {
					name = QualifierUtil.getDelimited(name);
				}

				// The TAB-REF's TNO overwrites the one read from the element itself. Its TYPE is
				// kept here but overwritten with TAB_EXPR after the loop.
				NamedNodeMap tempattrs = child.getAttributes();
				if (tempattrs != null) {
					Node current;
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						if ("TNO".equals(current.getNodeName())) {
							tno = Integer.parseInt(current.getNodeValue().trim());
						} else if ("TYPE".equals(current.getNodeName())) {
							type = FMTableType.getType(current.getNodeValue().trim());
						}
					}
				}
			} else if (tagName.equals("COLUMN")) {

				// Each column is built with the caller's predSubquery and tagged with the TNO
				// known at this point. A TNO that appears only on a later TAB-REF is therefore not
				// seen by columns that come before it.
				FMColumn c = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) c).buildComponent(sqlObj,rootNode, child, connection, queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);

				// The list is created at the first COLUMN child, so columns stays null when the
				// element has none; the code below checks for that null.
				if (columns == null) {
					columns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
				}
				((FMColumnImpl) c).setTno(tno);
				((FMColumnsImpl) columns).add(c);
				text += c.getText() + " ";

			} else if (tagName.equals("CORR")) { 
				// Only this correlation's text survives: after the loop tabCorr is replaced by a
				// new object carrying the resolved name and columns.
				tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName()); 
				((TabCorrImpl) tabCorr).buildComponent(sqlObj,rootNode, child, connection, queryNo, timestamp, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, this, queryStage, classIndex, predSubquery, fileName,xmlString,stmtType,paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
				text+=tabCorr.getText();
			} else {
				// Any other child tag makes the element malformed: the parent and child tag names
				// are traced and raised as message 16010501.
				String[] token = { node.getNodeName(), tagName };
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");
				}

				//throw formatter exception
				throw new MalformedException(null, new OSCMessage("16010501", token));

			}
		}
		// In the AFTER stage, when the first text refers to a DSNBFQB/DSNWFQB workfile, the
		// element itself is treated as a TAB-REF. A TAB-REF element then takes its name, TNO and
		// type from its own text and attributes, exactly as for a TAB-REF child.
		if ((queryStage.equals("AFTER")) && (node.getFirstChild().getNodeValue().indexOf("SYSADM.DSNBFQB(") > -1 || node.getFirstChild().getNodeValue().indexOf("SYSADM.DSNWFQB(") > -1 || node.getFirstChild().getNodeValue().indexOf("SYSADM\".\"DSNBFQB") > -1 || node.getFirstChild().getNodeValue().indexOf("\"SYSADM\".\"DSNWFQB") > -1)) {

			child = node;
			tagName = child.getNodeName();
			if (tagName.equals("TAB-REF")) {
				name = child.getFirstChild().getNodeValue().trim();
				this.text += name+" ";

				name = com.ibm.datatools.dsoe.common.XMLUtil.removeDelimeter(this.name);

				int dot = name.lastIndexOf(".");
				if (dot > -1) {
					name = name.substring(dot + 1, name.length());
				}

				if (!QualifierUtil.isOrdinary(name)) {
					name = QualifierUtil.getDelimited(name);
				}

				NamedNodeMap tempattrs = child.getAttributes();
				if (tempattrs != null) {
					Node current;
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						if ("TNO".equals(current.getNodeName())) {
							tno = Integer.parseInt(current.getNodeValue().trim());
						} else if ("TYPE".equals(current.getNodeName())) {
							type = FMTableType.getType(current.getNodeValue().trim());
						}
					}
				}
			}
		}

		// Fallback naming. In AFTER without an inner statement, the name is the text between the
		// first dot and the first parenthesis of the first child, so SYSADM.DSNWFQB(5) gives
		// DSNWFQB. Otherwise the inner INSERT's target table name is used; a statement that is not
		// an INSERT raises ClassCastException, which is caught, leaving name null.
		if (name == null) {
			if (queryStage.equals("AFTER") && stmt == null) {
				String temp = node.getFirstChild().getNodeValue();
				name = temp.substring(temp.indexOf(".") + 1, temp.indexOf("("));
			} else {
				try {
					name = ((InsertImpl) stmt).getTabRef().getInternalName();
				} catch (ClassCastException e) {
					System.out.println();
				}
			}
			
		}

		// The node is always typed as a table expression, whatever TYPE a TAB-REF carried.
		this.type = FMTableType.TAB_EXPR;		
		this.setXMLQBNO(predSubquery.getQBNO());
		// tabRefHash maps a TNO to a map from query block number to tab-ref; a missing entry
		// starts an empty map.
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(this.tno));
		if (tHash == null)
			tHash = new HashMap();
		
		// keep only the tab-ref with the lower parent QBNO when two are registered for this TNO
		if (queryStage.equals("AFTER") && tHash.size() == 2) {

			// Key order comes from the HashMap, so either entry may be t1. When both parent QBNOs
			// are equal neither entry is removed.
			Integer key1 = null, key2 = null;
			TabRef t1 = null;
			TabRef t2 = null;
			Iterator iter = tHash.keySet().iterator();
			if (iter.hasNext()) {
				key1 = (Integer) iter.next();
				t1 = (TabRef) tHash.get(key1);
			}
			if (iter.hasNext()) {
				key2 = (Integer) iter.next();
				t2 = (TabRef) tHash.get(key2);
			}
			if (t1 != null && t2 != null) {
				if (t1.getParentQBNO() < t2.getParentQBNO()) {
					tHash.remove(key2);
				} else if (t1.getParentQBNO() > t2.getParentQBNO()) {
					tHash.remove(key1);
				}
			}
		}

		// An existing entry under the same query block number is replaced by this node.
		tHash.put(new Integer(this.xmlQBNO), this);

		// With TNO 0 a newly created map is not stored, so the node stays unregistered. A map
		// fetched from tabRefHash has already been changed in place either way.
		if (this.tno != 0)
			tabRefHash.put(new Integer(this.tno), tHash);
		// The new correlation shares this node's columns object rather than a copy, and points
		// back to this node as its tab-ref.
		tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());

		((TabCorrImpl) tabCorr).setName(name);
		((TabCorrImpl) tabCorr).setColumns(columns);
		((TabCorrImpl) tabCorr).setTabRef(this);

		// The caller's shared maps are kept on this object so that it can consult them after the
		// build has returned.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build TableExpr");
		}
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		// This node is added first; the table references that its columns and inner statement
		// collect are then merged into the same set.
		tabRefSet.add(this);
		if (columns != null) {
			FMColumnIterator pIter = columns.iterator();

			for (; pIter.hasNext();) {
				FMColumnImpl par = (FMColumnImpl) pIter.next();
				// Columns are always annotated with the flag false and the inner statement
				// receives the caller's value; each child's tabRefSet is read only after its own
				// setAnnotation call.
				par.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
				tabRefSet.addAll(par.tabRefSet);
			}

		}
		if (stmt != null) {
			((StatementImpl) stmt).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((StatementImpl) stmt).tabRefSet);

		}

	}

	/**
	 * Writes the expression into textHash, a map from line number to line text, starting at column
	 * startPosition on startLine. It records every line used in lines and the widest column
	 * reached in endPosition.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Cleared so that formatting the same object again does not pile up old line numbers.
		lines.clear();
		this.startPosition = startPosition;

		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = startLine - 1;
		// The keyword widths drive every offset below: "FINAL TABLE" is 11 characters, "OLD TABLE"
		// 9 and "TABLE" 5, and "( " adds 2. With startPosition 10 and FINAL, the keyword fills
		// columns 10 to 20, "( " starts at 21 and the statement at 23.
		if (stmt != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			line = line
					+ FormatUtil.getBlanks(startPosition - line.length())
					+ (annotionStage.equals(QueryStage.PRETRANS) ? (isFinal() ? "FINAL TABLE" : "OLD TABLE") : "TABLE");
			textHash.put(new Integer(temp + 1), line);

			// Reads the line back after the keyword was stored, so the "( " padding is measured
			// against the updated length.
			line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			line = line
					+ FormatUtil.getBlanks(startPosition + (annotionStage.equals(QueryStage.PRETRANS) ? (isFinal() ? 11 : 9) : 5) - line.length())
					+ "( ";
			textHash.put(new Integer(temp + 1), line);

			((StatementImpl) stmt).formatModel(
					startPosition + (annotionStage.equals(QueryStage.PRETRANS) ? (isFinal() ? 13 : 11) : 7), temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
					isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			// The widest column of the inner statement widens this node's endPosition.
			int tempEndPosition = ((StatementImpl) stmt).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			// The closing parenthesis goes on the line after the statement's last line, under the
			// opening parenthesis; the statement must have produced at least one line.
			int length = ((StatementImpl) stmt).getLines().size();
			temp = ((Integer) ((StatementImpl) stmt).getLines().get(length - 1)).intValue();
			temp++;
			line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			line = line + FormatUtil.getBlanks(startPosition + (annotionStage.equals(QueryStage.PRETRANS) ? (isFinal() ? 11 : 9) : 5)) + ")";
			if (this.endPosition < line.length())
				this.endPosition = line.length();
			textHash.put(new Integer(temp), line);
			lines.addAll(((StatementImpl) stmt).getLines());
			lines.add(new Integer(temp));
		}

		if (name != null) {

			// Without a statement, temp is still startLine minus one, so the name lands on
			// startLine; with one, it lands on the line after the closing parenthesis.
			temp++;

			String line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			String as = "AS ";
			// The AS keyword is left out only for an AFTERTRANS node that has no inner statement.
			if (stmt == null && annotionStage.equals(QueryStage.AFTERTRANS))
				as = "";
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + as + name;
			textHash.put(new Integer(temp), line);
			lines.add(new Integer(temp));

			// Column layout: the first column follows "AS name( " on the name line; each later
			// column gets a new line with ", " at the same column. For AS and T1, "AS T1( " is 7
			// characters, so the first column starts at startPosition+7, ", " at +7 and later
			// columns at +9. Each column is formatted with only its name shown.
			if (columns != null) {
				FMColumnIterator pIter = columns.iterator();
				if (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line += "( ";
					textHash.put(new Integer(temp), line);
					FMColumnImpl tempColumn = (FMColumnImpl) pIter.next();
					tempColumn.formatModel(startPosition + new StringBuilder(String.valueOf(as)).append(name).append(
							"( ").toString().length(), temp, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, true,
							parameters, isForFormatter, sqlObject, contn, isTopPred,
							isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
							dataSkewedColumnsHash, defaultValueColumnsHash);
					int tempEndPosition = tempColumn.getEndPosition();
					if (this.endPosition < tempEndPosition)
						this.endPosition = tempEndPosition;
					int length = tempColumn.getLines().size();
					temp = ((Integer) tempColumn.getLines().get(length - 1)).intValue();
					lines.addAll(tempColumn.getLines());

				}
				while (pIter.hasNext()) {

					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null)
						line = new String();
					line = line
							+ FormatUtil.getBlanks(startPosition - line.length() + new StringBuilder(String.valueOf(as)).append(
									name).append("( ").toString().length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					FMColumnImpl tempColumn = (FMColumnImpl) pIter.next();

					tempColumn.formatModel(startPosition + new StringBuilder(String.valueOf(as)).append(name)
							.append("( , ").toString().length(), temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, true,
							parameters, isForFormatter, sqlObject, contn, isTopPred,
							isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
							dataSkewedColumnsHash, defaultValueColumnsHash);
					int tempEndPosition = tempColumn.getEndPosition();
					if (this.endPosition < tempEndPosition)
						this.endPosition = tempEndPosition;
					int length = tempColumn.getLines().size();
					temp = ((Integer) tempColumn.getLines().get(length - 1)).intValue();
					lines.addAll(tempColumn.getLines());
				}
				// With two or more columns, ")" goes on its own new line at startPosition plus the
				// widths of AS and the name, under the "("; a single column gets " )" appended to
				// its last line.
				if (columns.size() > 1) {
					temp++;
					lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line + FormatUtil.getBlanks(startPosition + as.length() + name.length()) + ")";
				} else if (columns.size() == 1) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line + " )";
				}

				if (this.endPosition < line.length())
					this.endPosition = line.length();
				textHash.put(new Integer(temp), line);

			}

		}

		// Only the starting line is recorded as a relevant row for this node.
		this.relevantRows.add(new Integer(startLine));
	}

	/**
	 * Get the columns in the FINAL/OLD TABLE expr
	 */
	public FMColumns getColumns() {
		return columns;
	}

	public FMColumns getDistinctColumns() {

		// Built on the first call and returned unchanged on later calls. Keys join the column's
		// TNO and name, so TNO 3 with C1 gives "3C1". This node's own columns come first, then the
		// inner statement's distinct columns that are not already keyed.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			if (this.columns != null) {
				FMColumnIterator cIter = this.columns.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString());
					}
				}
			}

			if (this.stmt != null) {
				FMColumns cols = ((StatementImpl) this.stmt).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString());
					}
				}
			}

		}
		return this.distinctColumns;
	}

	/**
	 * @return Returns the name.
	 */
	public String getInternalName() {
		// Returns the name in its stored, possibly delimited, form.
		return name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		// Surrounding double quotes are stripped only when the name both starts and ends with one.
		String tempName = name;
		if (name.startsWith("\"") && name.endsWith("\""))
			tempName = QualifierUtil.getUnDelimited(name);
		return tempName;
	}

	/**
	 * @return Returns the stmt.
	 */
	public Statement getStatement() {
		return stmt;
	}

	

	/**
	 * Outer and inner columns correspond by position. The index of the first outer column whose
	 * name matches col is found, then the inner statement's column list is walked to that index; a
	 * match at the third outer column, count 2, returns the inner statement's third column.
	 */
	public FMColumn getInsideColumn(FMColumn col) {
		int count = 0;
		FMColumnIterator columnIter = columns.iterator();
		while (columnIter.hasNext()) {
			FMColumn column = (FMColumn) columnIter.next();
			if (column.getName().equals(col.getName()))
				break;
			count++;
		}

		FMColumnIterator insertColumnIter = null;
		if (this.stmt instanceof InsertImpl)
			insertColumnIter = ((InsertImpl) this.stmt).getColumns().iterator();
		else if (this.stmt instanceof DeleteImpl)
			insertColumnIter = ((DeleteImpl) this.stmt).getColumns().iterator();
		else if (this.stmt instanceof UpdateImpl)
			insertColumnIter = ((UpdateImpl) this.stmt).getColumns().iterator();
		else if (this.stmt instanceof MergeImpl)
			insertColumnIter = ((MergeImpl) this.stmt).getColumns().iterator();

		// The iterator is advanced count+1 times and the last column read is returned.
		while (count >= 0) {
			FMColumn c = (FMColumn) insertColumnIter.next();
			if (count == 0)
				return c;
			count--;
		}

		return null;
	}

	/**
	 * @param columns
	 *            The columns to set.
	 */
	public void setColumns(FMColumns columns) {
		this.columns = columns;
	}

	@Override
	public boolean isFinal() {
		return isFinal;
	}

	/**
	 * Affects only the keyword and the offsets that formatModel uses in the PRETRANS stage.
	 */
	public void setFinal(boolean isFinal) {
		this.isFinal = isFinal;
	}
}
