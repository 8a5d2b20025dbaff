/*
 * Builds one table reference of a parsed SQL statement from an XML node tree, then annotates it
 * from explain data and lays out its text. buildComponent reads the TNO and TYPE attributes and
 * takes the creator and name from the node's text. For a VIEW or MQT it attaches a view
 * definition: a clone from viewDefHash, a definition explained through the connection, or one read
 * back from the XML node after rootNode when there is no connection.
 * buildComponentAsMaterializedView wraps a SUBQUERY or UNION child in a new query instead. Both
 * register the object in tabRefHash; setAnnotation and formatModel are called on the built object.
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
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.ViewDef;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fields such as tno, type, creator, name, tabCorr, text, lines and the shared hashes are not
 * declared here, so they come from TabRefImpl.
 */
public class FMTableImpl extends TabRefImpl implements FMTable {
	/**
	 * Starts true; setAnnotation ANDs it with each call's flag, so one false call keeps it false
	 * until dispose, and generateAnnotation then returns an empty string.
	 */
	private boolean isAddAnnotation = true;
	private static String CLASS_NAME = FMTableImpl.class.getName();
	private boolean isDelimited;
	/**
	 * Definition of the view, MQT or materialized view this reference stands for; null for other
	 * types or when no definition could be built.
	 */
	private ViewDef viewDef;
	/**
	 * Null until setAnnotation finds an explain table reference; each such call then appends the
	 * explain table's column types in column order.
	 */
	private List columnTypes;

	/**
	 * Clears this class's own state after the superclass has cleared its state, so an object
	 * handed back through FormatObjectFactory.drop starts with annotations enabled and no view
	 * definition.
	 */
	public void dispose() {
		super.dispose();
		isAddAnnotation = true;
		isDelimited = false;
		columnTypes = null;
		if (viewDef != null) {
			((ViewDefImpl) viewDef).dispose();
			viewDef = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * This method is used to build attributes
	 * */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp parseInfoTimestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		// Only the TNO and TYPE attributes are read; any other attribute is ignored.
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i); //TNO, TYPE
			if ("TNO".equals(current.getNodeName())) {
				// A TNO value that is not an integer makes parseInt throw NumberFormatException,
				// which is not caught here.
				tno = Integer.parseInt(current.getNodeValue().trim());
			} else if ("TYPE".equals(current.getNodeName())) {
				type = FMTableType.getType(current.getNodeValue().trim());
			}
		}
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo,
			Timestamp parseInfoTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FMTable");
		}
		// withinSelect is false only for a SELECT statement and true for any other statement type;
		// stmtType must not be null.
		if (stmtType.equals("SELECT")) {
			withinSelect = false;
		} else {
			withinSelect = true;
		}
		/*Get the XML tag ATTRIBUTES*/
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null) {
			buildAttribute(attrs, connection, queryNo, parseInfoTimestamp, viewDefHash, tabRefHash, subqueryHash);
		}

		/* Get the XML tag VALUES*/
		String tagName = "";
		Node child;
		// Children are handled in document order: text nodes carry the qualified name, CORR gives
		// the correlation, COLUMN adds an insert column, and any other tag aborts the build.
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				String fullName = child.getNodeValue().trim();
				// text keeps the trimmed raw text, quotes included, plus a trailing blank;
				// formatModel later checks this quoted form.
				text += fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				// Only the first text node sets creator and name; later text nodes are only added
				// to text.
				if (name == null) {
					// The split is at the first dot, e.g. SYSIBM.SYSTABLES(X) gives creator SYSIBM
					// and name SYSTABLES(X), cut at the parenthesis to SYSTABLES. The text must
					// contain a dot: with none, indexOf returns -1 and substring throws.
					int dot = fullName.indexOf(".");
					creator = fullName.substring(0, dot);
					// removeDelimeter has stripped the quotes, so a creator that is not an
					// ordinary identifier is delimited again here; the name gets the same
					// treatment below.
					if (!QualifierUtil.isOrdinary(creator)) {
						creator = QualifierUtil.getDelimited(creator);
					}
					name = fullName.substring(dot + 1, fullName.length());
					int leftPar = name.indexOf("(");
					if (leftPar > -1) {
						name = name.substring(0, leftPar);
					}
					if (!QualifierUtil.isOrdinary(name)) {
						name = QualifierUtil.getDelimited(name);
					}
					if (type.equals(FMTableType.VIEW) || type.equals(FMTableType.MQT)) {
						// Autocommit is switched off at most once, while viewDefHash is still
						// empty, and the whole shared disableAutoCommit buffer is replaced by
						// "true" so every holder of that buffer can see the switch.
						if ((viewDefHash.size() == 0) && (connection != null)) {
							try {
								if (connection.getAutoCommit()) {
									connection.setAutoCommit(false);
									disableAutoCommit.replace(0, disableAutoCommit.length(), "true");
								}
							} catch (SQLException e) {
								if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
									FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
								}

								throw new DSOEException(e, null);
							}
						}
						// The cache key joins creator, name and type with dots, the same key used
						// by the put after a definition is built.
						ViewDefImpl ori = (ViewDefImpl) viewDefHash.get(creator + "." + name + "." + type);
						if (ori == null) {
							viewDef = null;
						} else {
							try {
								// The reference works on ori.clone() instead of the cached
								// instance; a clone failure is logged and rethrown as
								// DSOEException.
								viewDef = (ViewDef) ori.clone();
							} catch (CloneNotSupportedException e) {
								if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
									FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
								}
								throw new DSOEException(e, null);
							}
						}

						// Nothing cached: with a connection the view text is fetched and
						// explained; without one, the definition is rebuilt from the XML that
						// follows rootNode.
						if (viewDef == null) {
							/*create the view definition*/
							if (connection != null) {
								ParseInfo viewParseInfo = null;
								int queryNoView = -1;
								boolean isFail = false;
								// Any failure while fetching or explaining is only logged; isFail
								// then skips the build and viewDef stays null, so the reference
								// has no expansion.
								try {
									String viewSQL = ViewDefImpl.getViewDefinitionByName(connection, creator, name, type
											.equals(FMTableType.VIEW));
									// One number from generateBigNumber is used both for
									// explaining the view and for building its definition.
									queryNoView = ViewDefImpl.generateBigNumber();
									// viewDegree + 1 passes on that the view's own statement sits
									// one level deeper than the current one.
									viewParseInfo = ViewDefImpl.explainView(sqlObj, connection, queryNoView, viewSQL,
											name, paras, viewDefHash, classIndex, type.equals(FMTableType.VIEW),
											predicateSet, viewDegree + 1);
								} catch (DSOEException oscException) {
									isFail = true;
									if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
										FormatTraceLogger.logException(oscException, CLASS_NAME, METHOD_NAME,
												oscException.getMessage());
									}
								} catch (Exception exception) {
									isFail = true;
									if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled()) {
										FormatTraceLogger
												.logException(exception, CLASS_NAME, METHOD_NAME, exception
														.getMessage());
									}
								}
								if (!isFail) {
									// The view's XML is appended only once per name, wrapped in a
									// VIEW element whose parseInfoTime attribute is the one the
									// branch without a connection reads back.
									if (xmlString.indexOf("</VIEW" + name + ">") == -1)
									{
										xmlString.append("<VIEW" + name + " parseInfoTime='"
												+ ((FMQueryImpl) viewParseInfo.getStatement()).getParseInfoTimestamp()
												+ "'>" + ((StatementImpl) viewParseInfo.getStatement()).getXmlString()
												+ "</VIEW" + name + ">");
									}
									// A new definition is built over the explained query, with
									// this reference passed in as its table.
									viewDef = (ViewDef) FormatObjectFactory.generate(ViewDefImpl.class.getName());

									((ViewDefImpl) viewDef).setQuery((FMQuery) viewParseInfo.getStatement());
									((ViewDefImpl) viewDef).buildComponent(sqlObj, null, null, connection, queryNoView,
											null, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
											workfileHash, columnList, etnoTabRefHash, this, queryStage, classIndex,
											predSubquery, stmtType, tnoQBNOHash, qblockHash, predicateSet);
								} //end of if !isFail
							} //end of connection != null
							else {
								// Without a connection the view's XML is taken from the sibling
								// after rootNode; when there is none, viewDef stays null.
								Node nodeOfView = rootNode.getNextSibling();
								if (nodeOfView != null) {
									String time = nodeOfView.getAttributes().getNamedItem("parseInfoTime")
											.getNodeValue();
									// Descends two levels to the query node; its parent is passed
									// as the root of the view query.
									nodeOfView = nodeOfView.getFirstChild().getFirstChild();
									FMQuery query = (FMQuery) FormatObjectFactory
											.generate(FMQueryImpl.class.getName());
									((FMQueryImpl) query).buildComponent(sqlObj, nodeOfView.getParentNode(),
											nodeOfView, null, -1, null, null, null, null, null, null, null, columnList,
											etnoTabRefHash, queryStage, null, null, null, null, stmtType, paras,
											tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
									((FMQueryImpl) query).setParseInfoTimestamp(Timestamp.valueOf(time));
									viewDef = (ViewDef) FormatObjectFactory.generate(ViewDefImpl.class.getName());

									((ViewDefImpl) viewDef).setQuery(query);
									((ViewDefImpl) viewDef).buildComponent(sqlObj, null, null, null, -1, null,
											viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
											columnList, etnoTabRefHash, this, queryStage, classIndex, predSubquery,
											stmtType, tnoQBNOHash, qblockHash, predicateSet);
								}
							}
							// A newly built definition is cached, so a later reference to the same
							// view clones it instead of explaining again.
							if (viewDef != null) {
								viewDefHash.put(creator + "." + name + "." + type, viewDef);
							}
						}
						//Set table of view and table is view itself 
						if (viewDef != null) {
							((ViewDefImpl) viewDef).setTable(this);
						}
					}
				} //name == null

			} //end of text
			else if (tagName.equals("CORR")) {
				// The correlation is built from the CORR node and its text is added to this
				// reference's text.
				tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());
				((TabCorrImpl) tabCorr).buildComponent(sqlObj, rootNode, child, connection, queryNo, parseInfoTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, this, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				text += tabCorr.getText();
			} else if (tagName.equals("COLUMN")) {
				// Insert columns are kept in XML order; the list is created on the first COLUMN
				// child only, so it stays null when there are none.
				FMColumn column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, child, connection, queryNo, parseInfoTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				text += column.getText();
				if (columnsInsert == null) {
					columnsInsert = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
				}
				((FMColumnsImpl) columnsInsert).add(column);
			} else {
				// An unknown tag raises MalformedException with message 16010501, naming the
				// parent tag and the unexpected child tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("XML tag<").append(
							token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">")
							.toString());
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// predSubquery must not be null; its query block number becomes this reference's xmlQBNO.
		setXMLQBNO(predSubquery.getQBNO());
		/* update tabRefHash for tableRefs*/
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
		if (tHash == null) {
			tHash = new HashMap();
		}
		tHash.put(new Integer(xmlQBNO), this);
		// The put is needed when the inner map was just created; for an existing map it stores the
		// same object again.
		tabRefHash.put(new Integer(tno), tHash);

		// References to the shared maps are kept, not copies, so later changes made by other
		// builders are seen here.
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
	 * This method will generate the FMTableImpl for materialized view which contain sub query /union 
	 * */
	public void buildComponentAsMaterializedView(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp parseInfoTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		// Uses the same trace method name as buildComponent, so both builders appear under one
		// name in the trace.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FMTable");
		}
		if (stmtType.equals("SELECT")) {
			withinSelect = false;
		} else {
			withinSelect = true;
		}
		// The type is always MATERIALIZEDVIEW here, whatever the attributes say; there is no TYPE
		// attribute handling.
		type = FMTableType.MATERIALIZEDVIEW;
		/*Get the XML tag ATTRIBUTES*/
		NamedNodeMap tempattrs = node.getAttributes();
		if (tempattrs != null) {
			for (int j = 0; j < tempattrs.getLength(); j++) {
				Node current = tempattrs.item(j); //TNO, TNAME
				if ("TNO".equals(current.getNodeName())) {
					tno = Integer.parseInt(current.getNodeValue().trim());
				}
				else if ("TNAME".equals(current.getNodeName())) {
					// The name comes from the TNAME attribute rather than a text node, and is
					// split and delimited as in buildComponent, so it must also contain a dot.
					String fullName = current.getNodeValue().trim(); //creator.name
					int dot = fullName.indexOf(".");
					creator = fullName.substring(0, dot);
					if (!QualifierUtil.isOrdinary(creator)) {
						creator = QualifierUtil.getDelimited(creator);
					}
					name = fullName.substring(dot + 1, fullName.length());
					int leftPar = name.indexOf("(");
					if (leftPar > -1) {
						name = name.substring(0, leftPar);
					}
					if (!QualifierUtil.isOrdinary(name)) {
						name = QualifierUtil.getDelimited(name);
					}
				}
			}
		}
		/* Get the XML tag VALUES*/
		String tagName = "";
		Node child;
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			// Text nodes only add to text; they never set the name in this builder.
			if (tagName.equals("#text")) {
				String fullName = child.getNodeValue().trim();
				text += fullName + " ";
			} else if (tagName.equals("SUBQUERY") || tagName.equals("UNION")) {
				// A SUBQUERY child gives a basic subquery and a UNION child a combined one.
				Subquery tempSubquery;
				if (tagName.equals("SUBQUERY")) {
					tempSubquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				} else {
					tempSubquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				}
				((SubqueryImpl) tempSubquery).buildComponent(sqlObj, rootNode, child, connection, queryNo,
						parseInfoTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				text += tempSubquery.getText();
				// The subquery is wrapped in a new query set up on this node, and a new definition
				// is built over that query with this reference as its table. With several such
				// children, the last one remains in viewDef.
				FMQuery tempQuery = (FMQuery) FormatObjectFactory.generate(FMQueryImpl.class.getName());
				((FMQueryImpl) tempQuery).setUp(sqlObj, rootNode, node, connection, queryNo, parseInfoTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, predSubquery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, disableAutoCommit);
				((FMQueryImpl) tempQuery).setSubquery(tempSubquery);
				viewDef = (ViewDef) FormatObjectFactory.generate(ViewDefImpl.class.getName());
				((ViewDefImpl) viewDef).setQuery(tempQuery);
				((ViewDefImpl) viewDef).buildComponent(sqlObj, rootNode, node, connection, queryNo, parseInfoTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, this, queryStage, classIndex, predSubquery, stmtType, tnoQBNOHash, qblockHash,
						predicateSet);
			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append("XML tag<").append(
							token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">")
							.toString());
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// Registers this reference in tabRefHash under its tno and query block, exactly as
		// buildComponent does.
		setXMLQBNO(predSubquery.getQBNO());
		/* update tabRefHash for tableRefs*/
		HashMap tHash = (HashMap) tabRefHash.get(new Integer(tno));
		if (tHash == null) {
			tHash = new HashMap();
		}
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
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FMTable");
		}
	}

	/**
	 * Quotes are removed only when the creator both starts and ends with a double quote, e.g. "My
	 * Schema" comes back without its quotes; creator must not be null.
	 */
	public String getCreator() {
		String tempCreator = creator;
		if (creator.startsWith("\"") && creator.endsWith("\"")) {
			tempCreator = QualifierUtil.getUnDelimited(creator);
		}
		return tempCreator;
	}

	/**
	 * Computed once and cached in distinctColumns: a view or materialized view with a definition
	 * takes its definition's distinct columns, while an MQT or a reference without a definition
	 * gets an empty list.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			if (viewDef != null && !getType().equals(FMTableType.MQT)) {
				distinctColumns = ((ViewDefImpl) viewDef).getDistinctColumns();
			} else {
				distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			}
		}
		return distinctColumns;
	}

	/*
	 * getName() returns the name without delimiters, 
	 * getInternalName() returns the name as stored, 
	 * which may be delimited or not
	 */
	public String getInternalName() {
		return name;
	}

	/**
	 * Same rule as getCreator: only a name that starts and ends with a quote is undelimited;
	 * getInternalName keeps the stored form.
	 */
	public String getName() {
		String tempName = name;
		if (name.startsWith("\"") && name.endsWith("\"")) {
			tempName = QualifierUtil.getUnDelimited(name);
		}
		return tempName;
	}

	public ViewDef getViewDef() {
		return viewDef;
	}

	/**
	 * Produces e.g. TABLE_CARDF=5,000;TABLE_NPAGESF=(not applicable);TABLE_QUALIFIED_ROWS=12.5;
	 * where each missing annotation becomes (not applicable); values come from setAnnotation.
	 */
	private String generateAnnotation() {
		if (!isAddAnnotation) {
			return "";
		}
		String result = "";
		if (getAnnotation(AnnotationName.TABLE_CARDF) != null) {
			result = result + "TABLE_CARDF=" + getAnnotation(AnnotationName.TABLE_CARDF) + ";";
		} else {
			result = result + "TABLE_CARDF=(not applicable);";
		}
		if (getAnnotation(AnnotationName.TABLE_NPAGES) != null) {
			result = result + "TABLE_NPAGESF=" + getAnnotation(AnnotationName.TABLE_NPAGES) + ";";
		} else {
			result = result + "TABLE_NPAGESF=(not applicable);";
		}
		if (getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null) {
			result = result + "TABLE_QUALIFIED_ROWS=" + getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) + ";";
		} else {
			result = result + "TABLE_QUALIFIED_ROWS=(not applicable);";
		}
		return result;
	}

	/**
	 * Adds this reference to tabRefSet, looks up its explain table reference, and stores the
	 * qualified rows, column types and statistics annotations; for a materialized view it then
	 * annotates the definition too.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		tabRefSet.add(this);
		isAddAnnotation = isAddAnnotation && setAnnotation;
		TableRef eTableRef = tmap.getTableRefInExplainTable(this);
		// df uses the default locale format; decf groups thousands and keeps one to many decimals,
		// e.g. 1234.5 gives 1,234.5 and 1234 gives 1,234.0. The cast requires the default locale
		// to return a DecimalFormat.
		NumberFormat df = NumberFormat.getInstance();
		DecimalFormat decf = (DecimalFormat) NumberFormat.getInstance();
		decf.applyPattern("#,##0.0#############################");
		if (eTableRef != null) {
			a_qualifiedrowAnnotation = eTableRef.getQualifiedRows();
			//store table column types
			Table eTable = eTableRef.getTable();
			if (columnTypes == null) {
				columnTypes = new ArrayList();
			}
			if (eTable != null) {
				Column col;
				ColumnIterator colIter = eTable.getColumns().iterator();
				while (colIter.hasNext()) {
					col = colIter.next();
					columnTypes.add(col.getType());
				}
			}
			if (eTable != null) {
				// Cardinality and page counts of -1 or lower are shown as (missing); otherwise
				// they are formatted with df, e.g. 5000 gives 5,000 in an English locale.
				addAnnotation(AnnotationName.TABLE_CARDF, "" + (eTable.getCardinality() > -1 ? df.format(eTable
						.getCardinality()) : "(missing)"));
				addAnnotation(AnnotationName.TABLE_NPAGES, "" + (eTable.getNPagesf() > -1 ? df.format(eTable
						.getNPagesf()) : "(missing)"));
			}
			// Values above 1 are formatted with decf; values above -1 up to 1 use plain string
			// conversion, and -1 or lower shows (missing).
			if (eTableRef.getQualifiedRows() > 1) {
				addAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS, "" + decf.format(eTableRef.getQualifiedRows()));
			} else {
				addAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS, ""
						+ (eTableRef.getQualifiedRows() > -1 ? "" + eTableRef.getQualifiedRows() : "(missing)"));
			}
		}
		// Only a materialized view annotates its definition here, then merges the definition's
		// tabRefSet into its own.
		if (type.equals(FMTableType.MATERIALIZEDVIEW) && viewDef != null) {
			((ViewDefImpl) viewDef).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((ViewDefImpl) viewDef).tabRefSet);
		}
	}

	/**
	 * Writes this reference onto line startLine of textHash at column startPosition, records
	 * endPosition and covered lines, expands a view definition once per name, and fills the
	 * annotation, type, name and end-line hashes.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch,
			HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		lines.clear();
		// A duplicate reference gets its tno appended, e.g. table T with tno 4 prints T(4) without
		// a correlation, or C(4) when the correlation is C.
		String tempName = isDuplicate() && tabCorr == null ? this.getName() + "(" + tno + ")" : this.getName();
		// get the alias name with tno number appended at end
		String tempCorr = isDuplicate() && tabCorr != null ? tabCorr.getName() + "(" + tno + ")"
				: ((tabCorr != null) ? tabCorr.getName() : null);
		// Annotations are written only outside formatter mode and only when there is no view
		// definition; they are appended to any text already stored for this line, so several
		// references on one line accumulate.
		if (!isForFormatter) {
			//Annotation.
			if (viewDef == null) {
				String annotationLine = generateAnnotation();
				String oldAnno = (String) annotationHash.get(new Integer(startLine));
				if (oldAnno != null) {
					annotationHash.put(new Integer(startLine), oldAnno + annotationLine);
				} else {
					annotationHash.put(new Integer(startLine), annotationLine);
				}
			}
		}

		this.startPosition = startPosition;
		this.startLine = startLine;
		// temp + 1 is the start line; after a view expansion temp becomes the view's last line.
		int temp = startLine - 1;
		// Get the text already placed on the start line
		String line = (String) textHash.get(new Integer(temp + 1));
		if (line == null) {
			line = new String();
		}
		// In a row change only creator.name or the correlation name is written, and the method
		// returns before view expansion, the type and name hashes, and relevantRows.
		if (inRowChange) {
			if (tabCorr == null) {
				this.endPosition = startPosition + (creator + "." + tempName).length();
				// Pads with blanks up to startPosition, e.g. existing line length 10 and
				// startPosition 15 add five blanks.
				line = line + FormatUtil.getBlanks(startPosition - line.length()) + creator + "." + tempName;
			} else {
				this.endPosition = startPosition + tempCorr.length();
				line = line + FormatUtil.getBlanks(startPosition - line.length()) + tempCorr;
			}
			textHash.put(new Integer(temp + 1), line);
			lines.add(new Integer(this.startLine));
			return;
		}
		// keep the quotes when the original text was delimited
		if (this.getText().trim().startsWith("\"") && this.getText().trim().endsWith("\"")) {

			// When the recorded text is quoted, the output re-quotes both parts; endPosition is
			// computed from the same string written later, so the two stay in step.
			this.endPosition = startPosition + ("\"" + getCreator() + "\"" + "."
					+ "\"" + tempName + "\"").length();
		} else {
			this.endPosition = startPosition + (creator + "." + tempName).length();
		}
		// The correlation and its columns extend endPosition, with only a blank before them in an
		// UPDATE and " AS " otherwise.
		if (tabCorr != null) {
			if (inUpdate) {
				this.endPosition = this.endPosition
						+ (" " + ((TabCorrImpl) tabCorr).getNameAndColumns(this.isDuplicate())).length();
			} else {
				this.endPosition = this.endPosition
						+ (" AS " + ((TabCorrImpl) tabCorr)
								.getNameAndColumns(this.isDuplicate())).length();
			}
		}
		if (this.getText().trim().startsWith("\"") && this.getText().trim().endsWith("\"")) {
			line = line
					+ FormatUtil.getBlanks(startPosition - line.length())
					+ ("\"" + getCreator() + "\"" + "." + "\"" + tempName + "\"");
		} else {
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + creator + "." + tempName;
		}
		if (tabCorr != null) {
			if (inUpdate) {
				line = line + " " + ((TabCorrImpl) tabCorr).getNameAndColumns(this.isDuplicate());
			} else {
				line = line + " AS "
						+ ((TabCorrImpl) tabCorr).getNameAndColumns(this.isDuplicate());
			}
		}
		textHash.put(new Integer(temp + 1), line);
		lines.add(new Integer(this.startLine));

		// A materialized view is always expanded; a view or MQT only the first time its
		// creator.name is seen, as recorded in viewName.
		if (!isForFormatter && viewDef != null) { //only when it is a view or materialized view, this viewDef will not be null
			if (type == FMTableType.MATERIALIZEDVIEW
					|| viewName.get(creator + "." + name) == null) //not appeared before
			{
				((ViewDefImpl) viewDef).formatModel(this.startPosition, temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,
						false, relevantRowHash, viewDegree + 1, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);
				// endPosition becomes the larger of the table's own end and the definition's end.
				int tempEndPosition = ((ViewDefImpl) viewDef).getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}
				int length = ((ViewDefImpl) viewDef).getLines().size();
				// The definition must report at least one line, or get(length - 1) throws; temp
				// becomes its last line.
				temp = ((Integer) ((ViewDefImpl) viewDef).getLines().get(length - 1)).intValue();
				this.lines.addAll(((ViewDefImpl) viewDef).getLines());
			}
		}

		// typeHash marks views and materialized views with V and MQTs with M; other types get no
		// entry.
		if (type == FMTableType.VIEW || type == FMTableType.MATERIALIZEDVIEW) {
			typeHash.put(new Integer(this.startLine), "V");
		} else if (type == FMTableType.MQT) {
			typeHash.put(new Integer(this.startLine), "M");
		}

		if (this.type == FMTableType.VIEW || this.type == FMTableType.MATERIALIZEDVIEW || this.type == FMTableType.MQT) {
			nameHash.put(new Integer(this.startLine), this.creator + "." + this.name);
			// subqueryEndLineHash maps the start line to the last line covered, which after an
			// expansion is the definition's last line; viewName records the name so later
			// references are not expanded again.
			subqueryEndLineHash.put(new Integer(this.startLine), lines.get(lines.size() - 1));
			viewName.put(this.creator + "." + this.name, this.creator + "." + this.name);
		}

		// Every path that reaches here adds the start line to relevantRows; the row-change path
		// returns before this.
		relevantRows.add(new Integer(startLine));
	}

	public boolean isDelimited() {
		return isDelimited;
	}

	/**
	 * Returns null until setAnnotation has found an explain table reference.
	 */
	public List getColumnTypes() {
		return columnTypes;
	}
}
