/*
 * Builds a tree model of an SQL FROM clause from a DOM element, then lays it out as numbered text
 * lines and serves derived lookups. buildComponent walks the element's children and picks an item
 * type for each one by tag name, TYPE attribute, leading keyword text and stage ("BEFORE" or
 * "AFTER"). Each item builds itself, and its text is appended to the inherited text buffer. After
 * the walk, duplicate table references are flagged. buildComponent must run first: setDuplicate,
 * sortFromItems and getTabRefs all iterate fromItems without a null check. formatModel,
 * getDistinctColumns and getTabRefs then read the collected items, and dispose releases them.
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
import com.ibm.datatools.dsoe.parse.zos.FromClause;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
import com.ibm.datatools.dsoe.parse.zos.XMLTableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FromItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.CompFromItem;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fields such as text, lines, startPosition, endPosition, withinSelect, tabRefSet, distinctColumns
 * and the shared hash maps are not declared here; they come from AnnotationImpl.
 */
public class FromClauseImpl extends AnnotationImpl implements FromClause, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	private static String CLASS_NAME = FromClauseImpl.class.getName();
	/**
	 * Items in the order their elements appear, whether tables, table expressions, joins or XML
	 * tables. Created lazily on the first item, so it stays null if no recognised child was found.
	 */
	private FromItems fromItems = null;
	/**
	 * Sorted copy of fromItems, rebuilt on every formatModel call that is not for the formatter.
	 */
	private FromItems sortFromItems = null;
	/**
	 * Flattened, TNO-deduplicated cache that getTabRefs fills on its first call and never
	 * refreshes.
	 */
	private TabRefs tabRefs = null;
	/**
	 * Set only by a WHERE-CLAUSE child met during the "AFTER" stage; otherwise it stays null.
	 */
	private WhereClause whereClause = null;

	public FromClauseImpl() {

	}

	@Override
	public void dispose() {
		super.dispose();

		if (fromItems != null) {
			((FromItemsImpl) fromItems).dispose();
			this.fromItems = null;
		}

		if (sortFromItems != null) {
			((FromItemsImpl) sortFromItems).dispose();
			this.sortFromItems = null;
		}

		if (tabRefs != null) {
			((TabRefsImpl) tabRefs).dispose();
			this.tabRefs = null;
		}
		
		if (whereClause != null) {
			((WhereClauseImpl) whereClause).dispose();
			this.whereClause = null;
		}

		FormatObjectFactory.drop(this);
	}

	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection contn,
			int stmtIndex, Timestamp planID, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String stage,
			IndexClass indexClass, Subquery subquery, String querynoreuseversion,
			StringBuffer xmlText, String clauseType, Properties parameters, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet,int dynamic, StringBuffer sb) throws DSOEException {
	    String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException"; //$NON-NLS-1$
		if (FormatConst.isTraceEnabled()) {
		    FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FromClause"); //$NON-NLS-1$
		}

		// The flag is true for every clause type except "SELECT".
		withinSelect = !clauseType.equals("SELECT");

		Node n = node.getFirstChild();
		String s = ""; //$NON-NLS-1$
		// Each child either adds an item or where clause and extends text, or is ignored (the
		// non-AFTER WHERE-CLAUSE and the TAB-REF types that no branch accepts), or aborts the
		// build with MalformedException. Some branches also move n forward by themselves before
		// the shared advance at the bottom.
		while (n != null) {
			s = n.getNodeName();

			// Text between elements, such as keywords and commas, is kept trimmed with one
			// trailing space, so the rebuilt text is single-spaced.
			if (s.equals("#text")) {
				text += n.getNodeValue().trim() + " ";
			} else if (s.equals("TABLE-EXPR")) {
				TabRef tf = null;
				Node t = n.getFirstChild();
				// A TABLE-EXPR element must have a first child; only when that child is a text
				// node is its value used for the keyword checks below.
				String s2 = t.getNodeName();
				String s3 = "";
				if (s2.equals("#text")) {
					s3 = t.getNodeValue().trim();
				}
				// Both the single-space and double-space spellings of FINAL TABLE and OLD TABLE
				// are matched. Any of these four sends the element to FinalTableImpl in the else
				// branch.
				if (s3.indexOf("FINAL TABLE") <= -1 && s3.indexOf("FINAL  TABLE") <= -1
						&& s3.indexOf("OLD TABLE") <= -1 && s3.indexOf("OLD  TABLE") <= -1) {
					// For a plain TABLE keyword, the element's later siblings are searched for a
					// UDF element. For example, text "TABLE (" followed by a UDF sibling builds a
					// TableFunctionImpl; with no UDF, a TableExprImpl is built.
					if (s3.indexOf("TABLE")>-1 ) {
						boolean isUDF = false;
						Node t1 = t.getNextSibling();
						while (t1 != null) {
							if (t1.getNodeName().equals("UDF")) {
								isUDF = true;
								break;
							}

							t1 = t1.getNextSibling();
						}

						if (isUDF) {
							tf = (TabRef) FormatObjectFactory
									.generate(TableFunctionImpl.class.getName());

							((TableFunctionImpl) tf).buildComponent(sqlObj, rootNode, n, contn,
									stmtIndex, planID, viewDefHash, tabRefHash, subqueryHash,
									tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, stage,
									indexClass, subquery, querynoreuseversion, xmlText, clauseType,
									parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);
						} else {
							tf = (TabRef) FormatObjectFactory
									.generate(TableExprImpl.class.getName());

							((TableExprImpl) tf).buildComponent(sqlObj, rootNode, n, contn,
									stmtIndex, planID, viewDefHash, tabRefHash, subqueryHash,
									tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, stage,
									indexClass, subquery, querynoreuseversion, xmlText, clauseType,
									parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);
						}
					}
					else {
						tf = (TabRef) FormatObjectFactory
								.generate(TableExprImpl.class.getName());

						((TableExprImpl) tf).buildComponent(sqlObj, rootNode, n, contn,
								stmtIndex, planID, viewDefHash, tabRefHash, subqueryHash,
								tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, stage, indexClass,
								subquery, querynoreuseversion, xmlText, clauseType, parameters,tnoQBNOHash,
								qblockHash, predicateSet,dynamic, sb);						
					}
				} else {
					tf = (TabRef) FormatObjectFactory
							.generate(FinalTableImpl.class.getName());
					
					((FinalTableImpl) tf).buildComponent(sqlObj, rootNode, n, contn,
							stmtIndex, planID, viewDefHash, tabRefHash, subqueryHash,
							tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, stage,
							indexClass, subquery, querynoreuseversion, xmlText, "INSERT", parameters, tnoQBNOHash,
							qblockHash, predicateSet,dynamic, sb);

					((FinalTableImpl)tf).setFinal(s3.indexOf("FINAL")>-1);

					// In the BEFORE stage this item is marked as not within a SELECT, overriding
					// whatever its own build set.
					if (stage.equals("BEFORE")) {
						((TabRefImpl)tf).withinSelect = false;
					}
				}

				if (this.fromItems == null) {
					this.fromItems = (FromItems) FormatObjectFactory
							.generate(FromItemsImpl.class.getName());
				}

				((FromItemsImpl) this.fromItems).add(tf);
				text += tf.getText();
			} else if (s.equals("TAB-REF")) {
				NamedNodeMap tempattrs = n.getAttributes();
				// When there is no TYPE attribute, the reference is treated as a table. If the
				// attribute appears more than once, the last value read wins.
				String type = "T"; // default Table

				if (tempattrs != null) {
					Node current;
					String attribute;
					for (int j = 0; j < tempattrs.getLength(); j++) {
						current = tempattrs.item(j);
						attribute = current.getNodeName();
						if ("TYPE".equals(attribute)) {
							type = current.getNodeValue().trim();
						}
					}
				}

				// T, V, M, L and U types are all modelled as FMTableImpl. C and R go to common
				// table expressions, F goes to table functions, and B/W are accepted only in the
				// AFTER stage.
				if (type.equals("T") || type.equals("V") || type.equals("M") || type.equals("L")
						|| type.equals("U")) {
					TabRef tf = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());

					((FMTableImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex, planID,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, stage, indexClass, subquery, querynoreuseversion, xmlText,
							clauseType, parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);

					if (this.fromItems == null) {
						this.fromItems = (FromItems) FormatObjectFactory
								.generate(FromItemsImpl.class.getName());
					}

					((FromItemsImpl) this.fromItems).add(tf);
					text += tf.getText();
				} else if (type.equals("C") || type.equals("R")) {
					TabRef tf = (TabRef) FormatObjectFactory
							.generate(CommonTableExprImpl.class.getName());

					((CommonTableExprImpl) tf).setup(sqlObj, rootNode, n, contn, stmtIndex, planID,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, stage, indexClass, subquery, querynoreuseversion, xmlText,
							clauseType, parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);

					if (this.fromItems == null) {
						this.fromItems = (FromItems) FormatObjectFactory
								.generate(FromItemsImpl.class.getName());
					}

					((FromItemsImpl) this.fromItems).add(tf);
					text += tf.getText();					
				} else if (type.equals("F")) {
					TabRef tf = (TabRef) FormatObjectFactory
							.generate(TableFunctionImpl.class.getName());

					((TableFunctionImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex,
							planID, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash, stage, indexClass, subquery,
							querynoreuseversion, xmlText, clauseType, parameters,tnoQBNOHash,
							qblockHash, predicateSet,dynamic, sb);

					if (this.fromItems == null) {
						this.fromItems = (FromItems) FormatObjectFactory
								.generate(FromItemsImpl.class.getName());
					}

					((FromItemsImpl) this.fromItems).add(tf);
					text += tf.getText();
				} else if (stage.equals("AFTER") && (type.equals("B") || type.equals("W"))) {
					TabRef tf = (TabRef) FormatObjectFactory.generate(FinalTableImpl.class.getName());

					((FinalTableImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex, planID,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, stage, indexClass, subquery, querynoreuseversion, xmlText,
							clauseType, parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);
					
					// Unlike the TABLE-EXPR branch, this one keys on clauseType: in a SELECT the
					// item is marked as not within a SELECT.
					if (clauseType.equals("SELECT")) {
						((TabRefImpl)tf).withinSelect = false;
					}
					if (this.fromItems == null) {
						this.fromItems = (FromItems) FormatObjectFactory
								.generate(FromItemsImpl.class.getName());
					}

					((FromItemsImpl) this.fromItems).add(tf);
					text += tf.getText();
				}
			} else if (s.equals("INNER-JOIN-LIST")) {
				JoinTabRef tf = (JoinTabRef) FormatObjectFactory
						.generate(InnerJoinRefImpl.class.getName());
				((InnerJoinRefImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex,
						planID, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stage, indexClass, subquery,
						querynoreuseversion, xmlText, clauseType, parameters, tnoQBNOHash,
						qblockHash, predicateSet,dynamic, sb);

				if (this.fromItems == null) {
					this.fromItems = (FromItems) FormatObjectFactory
							.generate(FromItemsImpl.class.getName());
				}

				((FromItemsImpl) this.fromItems).add(tf);
				text += tf.getText();

				// Jump ON-CLAUSE part
				while (!n.getNodeName().equals("ON-CLAUSE")) {
					n = n.getNextSibling();
				}
			} else if (s.equals("LHS")) { // LHS means left hand side
				JoinTabRef tf = (JoinTabRef) FormatObjectFactory
						.generate(JoinTabRefImpl.class.getName());
				((JoinTabRefImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex, planID,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, stage, indexClass, subquery, querynoreuseversion,
						xmlText, clauseType, parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);

				if (this.fromItems == null) {
					this.fromItems = (FromItems) FormatObjectFactory
							.generate(FromItemsImpl.class.getName());
				}

				((FromItemsImpl) this.fromItems).add(tf);
				text += tf.getText();

				// In BEFORE an ON-CLAUSE sibling must follow. In AFTER the scan stops at a
				// WHERE-CLAUSE or ON-CLAUSE, or runs off the end leaving n null, which ends the
				// loop. The shared advance then skips the element it stopped on, so a WHERE-CLAUSE
				// reached this way is not built into whereClause.
				if (stage.equals("BEFORE")) {
					// Jump ON-CLAUSE part
					while (!n.getNodeName().equals("ON-CLAUSE")) {
						n = n.getNextSibling();
					}
				} else if (stage.equals("AFTER")) {
					while ((n != null) && (!n.getNodeName().equals("WHERE-CLAUSE"))
							&& (!n.getNodeName().equals("ON-CLAUSE"))) {
						n = n.getNextSibling();
					}
				}
			} else if (s.equals("WHERE-CLAUSE")
					&& stage.equals("AFTER")) {
				// A later WHERE-CLAUSE element replaces an earlier one. The earlier one is not
				// disposed.
				this.whereClause = (WhereClause) FormatObjectFactory
						.generate(WhereClauseImpl.class.getName());
				((WhereClauseImpl) whereClause).buildComponent(sqlObj, rootNode, n, contn, stmtIndex,
						planID, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stage, indexClass, subquery,
						querynoreuseversion, xmlText, clauseType, parameters, tnoQBNOHash,
						qblockHash, predicateSet,dynamic, sb);

				text += this.whereClause.getText();
			} else if (s.equals("MAT-VIEW")
					&& stage.equals("AFTER")) {
				TabRef tf = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());

				((FMTableImpl) tf).buildComponentAsMaterializedView(sqlObj, rootNode, n, contn,
						stmtIndex, planID, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stage, indexClass, subquery,
						querynoreuseversion, xmlText, clauseType, parameters, tnoQBNOHash, qblockHash,
						predicateSet,dynamic, sb);

				if (this.fromItems == null) {
					this.fromItems = (FromItems) FormatObjectFactory
							.generate(FromItemsImpl.class.getName());
				}

				((FromItemsImpl) this.fromItems).add(tf);
				text += tf.getText();
			} else if (s.equals("UDF") && isXMLTable(n)) {
				TabRef tf = (XMLTableFunction) FormatObjectFactory
						.generate(XMLTableFunctionImpl.class.getName());

				((XMLTableFunctionImpl) tf).buildComponent(sqlObj, rootNode, n, contn, stmtIndex,
						planID, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, stage, indexClass, subquery,
						querynoreuseversion, xmlText, clauseType, parameters, tnoQBNOHash, qblockHash,
						predicateSet,dynamic, sb);

				text += tf.getText();

				// Everything after the XMLTABLE element up to the next TAB-REF is taken as text.
				// That TAB-REF supplies the correlation, so one must follow.
				n = n.getNextSibling();
				while (!n.getNodeName().equals("TAB-REF")) {
					text += n.getNodeValue().trim() + " ";
					n = n.getNextSibling();
				}

				TabCorr tabCorr = (TabCorr) FormatObjectFactory
						.generate(TabCorrImpl.class.getName());
				((TabCorrImpl) tabCorr).buildComponent(sqlObj, rootNode, n, contn, stmtIndex, planID,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, tf, stage, indexClass, subquery, querynoreuseversion,
						xmlText, clauseType, parameters, tnoQBNOHash, qblockHash, predicateSet,dynamic, sb);

				text += tabCorr.getText() + " ";

				((TabRefImpl) tf).setTNO(((TabCorrImpl) tabCorr).getTNO());
				((TabRefImpl) tf).setTabCorr(tabCorr);
				((TabRefImpl) tf).setXMLQBNO(subquery.getQBNO());

				// tabRefHash maps each TNO to an inner map from query block number to table
				// reference. For TNO 3 in query block 2, the result is tabRefHash{3:{2:tf}}. An
				// existing inner map for the same TNO is kept and extended.
				HashMap tHash = (HashMap) tabRefHash.get(new Integer(((TabRefImpl) tf).tno));
				if (null == tHash)
					tHash = new HashMap();

				tHash.put(new Integer(((TabRefImpl) tf).xmlQBNO), tf);
				tabRefHash.put(new Integer(((TabRefImpl) tf).tno), tHash);

				if (this.fromItems == null) {
					this.fromItems = (FromItems) FormatObjectFactory
							.generate(FromItemsImpl.class.getName());
				}

				((FromItemsImpl) this.fromItems).add(tf);
			} else if (s.equals("WHERE-CLAUSE")) {
				if (FormatConst.isTraceEnabled()) {
				    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					    "known issue happen, ignore the WHERE-CLAUSE"); //$NON-NLS-1$
				}
			} else {
				// The message tokens are the parent element's name and the unexpected child's
				// name.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = s;
				
				if (FormatConst.isTraceEnabled()) {
				    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					    "XML tag" + "<" + token[0] + ">" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						    + "followed by " + "XML tag" + "<" + token[1] + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				throw new MalformedException(null,
						new OSCMessage("16010501", token));
			}

			// In BEFORE, n is not null at this point. In AFTER, the LHS scan may leave it null,
			// hence the guard.
			if (stage.equals("BEFORE")) {
				n = n.getNextSibling();
			} else if (stage.equals("AFTER")) {
				if (n != null)
					n = n.getNextSibling();
			}
		}

		// Flags duplicates only after every item exists, because a name counts as duplicate only
		// when a later item repeats it. fromItems must be non-null by this point.
		this.setDuplicate();
		// Keeps references to the caller's shared maps and list, not copies, so later changes by
		// other builders are visible through these fields.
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
		    FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FromClause"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns true only when the first child is a text node whose trimmed value begins with
	 * XMLTABLE. The node must have a first child.
	 */
	private boolean isXMLTable(Node n) {
		Node t = null;

		t = n.getFirstChild();
		String s = t.getNodeName();

		if (s.equals("#text")) {
			s = t.getNodeValue().trim();
			if (s.startsWith("XMLTABLE")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The real total data, can not distinguish their relationship, it just made
	 * the duplicate tabref found and marked their duplicate attribute as true.
	 */
	private void setDuplicate() {
		Set singleSet = new HashSet();
		Set duplicateSet = new HashSet();
		String name = "";

		FromItemIterator it = this.fromItems.iterator();
		while (it.hasNext()) {
			FromItem item = it.next();
			if (item instanceof TabRef) {
				String creator = ((TabRefImpl)item).getCreator();
				if (null == creator) {
					creator = "";
				}
				name = creator + "." + ((TabRef)item).getInternalName();
				
				// alias name, table/view is same, need to distinguish 
				if (((TabRef) item).getTabCorr() != null) {
					name = ((TabRef)item).getTabCorr().getName();
				}							

				if (singleSet.contains(name)) {
					singleSet.remove(name);
					duplicateSet.add(name);
				} else {
					singleSet.add(name);
				}
			}
		}

		it = this.fromItems.iterator();
		while (it.hasNext()) {
			FromItem item = it.next();
			if (item instanceof TabRef) {
				String creator = ((TabRefImpl) item).getCreator();
				if (null == creator) {
					creator = "";
				}
				name = creator + "." + ((TabRef)item).getInternalName();

				// alias name, table/view is same, need to distinguish 
				if (((TabRef) item).getTabCorr() != null) {
					name = ((TabRef)item).getTabCorr().getName();
				}	
				
				if (duplicateSet.contains(name)) {
					((TabRefImpl) item).setDuplicate(true);
				}
			}
		}
	}

	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (fromItems == null) {
			return;
		}

		FromItemIterator pIter = fromItems.iterator();
		while (pIter.hasNext()) {
			FromItemImpl par = (FromItemImpl) pIter.next();
			par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,queryStage, saDefaultValues);
			tabRefSet.addAll(par.tabRefSet);
		}
	}

	/**
	 * Writes the SORTFACTORS property into each item, which changes the items themselves, before
	 * sorting with CompFromItem. Collections.sort is stable, so items that compare equal keep
	 * their parse order. The result is a new list object that holds the same item objects.
	 * fromItems must be non-null.
	 */
	public FromItems sortFromItems(FromItems fromItems, Properties parameters) {
		List tempList = new ArrayList();
		CompFromItem tempTabRefComp = new CompFromItem();

		FromItemIterator pIter = fromItems.iterator();
		while (pIter.hasNext()) {
			FromItem fromItem = pIter.next();
			((FromItemImpl) fromItem).setSortFactors(parameters.getProperty("SORTFACTORS"));
			tempList.add(fromItem);
		}

		Collections.sort(tempList, tempTabRefComp);

		FromItems result = new FromItemsImpl();
		Iterator iter = tempList.iterator();

		while (iter.hasNext()) {
			FromItem fromItem = (FromItem) iter.next();
			((FromItemsImpl) result).add(fromItem);
		}
		return result;
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		int tempEndPosition;
		int length;

		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp is kept one below the next line to write, so temp + 1 is always the target line and
		// later becomes the last line the previous item used.
		int temp = startLine - 1;
		String line;

		// Ordinary output uses the sorted order; formatter output keeps the order from the SQL
		// text.
		if (!isForFormatter) {
			this.sortFromItems = sortFromItems(this.fromItems, parameters);
			// sortFromItems always returns a new object, so this check always passes. An empty
			// clause is skipped by the hasNext test instead.
			if (null != this.sortFromItems) {
				FromItemIterator pIter = this.sortFromItems.iterator();
				if (pIter.hasNext()) {
					// A line may already hold text from an enclosing clause. Padding fills only
					// the gap up to the target column.
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					line = line
							+ FormatUtil.getBlanks(startPosition - line.length()) + "FROM ";
					textHash.put(new Integer(temp + 1), line);
					FromItemImpl par = (FromItemImpl) pIter.next();
					par.formatModel(startPosition + 5, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, 
							dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
	
					length = par.getLines().size();
					// Assumes each item recorded at least one line; the last one becomes the
					// anchor for the next comma line.
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
	
					this.lines.addAll(par.getLines());
				}
	
				while (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					// Commas line up with the first item's column, and the items after them are
					// indented two further columns.
					line = line + FormatUtil.getBlanks(startPosition + 5 - line.length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					FromItemImpl par = (FromItemImpl) pIter.next();
					par.formatModel(startPosition + 7, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
	
					length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
	
					this.lines.addAll(par.getLines());
				}
			}

		} else {
			// Unlike the sorted path, this path guards against a null fromItems, so an empty
			// clause writes nothing.
			if (this.fromItems != null) {
				FromItemIterator pIter = this.fromItems.iterator();
				if (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					line = line
							+ FormatUtil.getBlanks(startPosition - line.length()) + "FROM ";
					textHash.put(new Integer(temp + 1), line);
					FromItemImpl par = (FromItemImpl) pIter.next();
					par.formatModel(startPosition + 5, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, 
							defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
	
					length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
	
					this.lines.addAll(par.getLines());
				}
	
				while (pIter.hasNext()) {
					line = (String) textHash.get(new Integer(temp + 1));
					if (line == null) {
						line = new String();
					}
					// Same layout as the sorted path, but in parse order.
					line = line + FormatUtil.getBlanks(startPosition + 5 - line.length()) + ", ";
					textHash.put(new Integer(temp + 1), line);
					FromItemImpl par = (FromItemImpl) pIter.next();
					par.formatModel(startPosition + 7, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,relevantRowHash,
							viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, 
							defaultValueColumnsHash);
					tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
	
					length = par.getLines().size();
					temp = ((Integer) par.getLines().get(length - 1)).intValue();
	
					this.lines.addAll(par.getLines());
				}
			}
		}
	}

	public FMColumns getDistinctColumns() {
		// Computed once and cached, so columns added to items afterwards are not picked up.
		// Columns are deduplicated across items by TNO text followed by column name; for example
		// TNO 2 and column ID give the key "2ID". The first occurrence is kept.
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();

			if (fromItems != null) {
				FromItemIterator pIter = this.fromItems.iterator();
				while (pIter.hasNext()) {
					FromItemImpl par = (FromItemImpl) pIter.next();
					FMColumns cols = par.getDistinctColumns();
					FMColumnIterator colIter = cols.iterator();
					while (colIter.hasNext()) {
						FMColumn col = colIter.next();
						if (!hSet.contains(new StringBuilder().append(col.getTabRef().getTNO())
								.append(col.getName()).toString())) {
							((FMColumnsImpl) this.distinctColumns).add(col);
							hSet.add(new StringBuilder().append(col.getTabRef().getTNO())
									.append(col.getName()).toString());
						}
					}
				}
			}
		}

		return this.distinctColumns;
	}

	@Override
	public FromItems getFromItems() {
		return fromItems;
	}

	@Override
	public TabRefs getTabRefs() {
		// Flattens plain table references and the tables inside both join kinds into one list. The
		// first reference seen for each TNO wins. InnerJoinRef is tested before JoinTabRef, so an
		// item that is both is read through the inner-join branch. The list is cached after the
		// first call, and fromItems must be non-null.
		if (tabRefs == null) {
			tabRefs = (TabRefs)FormatObjectFactory.generate(TabRefsImpl.class.getName());	
			HashSet hSet = new HashSet();

			FromItemIterator fIter = fromItems.iterator();
			while (fIter.hasNext()) {
				FromItem fi = fIter.next();
				if (fi instanceof TabRef) {
					if (!hSet.contains(new Integer(((TabRef) fi).getTNO()))) {
						((TabRefsImpl) tabRefs).add((TabRef) fi);
						hSet.add(new Integer(((TabRef) fi).getTNO()));
					}
				} else if (fi instanceof InnerJoinRef) {
					TabRefs tr = ((InnerJoinRef) fi).getTabRefs();
					TabRefIterator tIter = tr.iterator();
					while (tIter.hasNext()) {
						TabRef tRef = tIter.next();
						if (!hSet.contains(new Integer(tRef.getTNO()))) {
							((TabRefsImpl) tabRefs).add(tRef);
							hSet.add(new Integer(tRef.getTNO()));
						}
					}
				} else if (fi instanceof JoinTabRef) {
					TabRefs tr = ((JoinTabRef) fi).getTabRefs();
					TabRefIterator tIter = tr.iterator();
					while (tIter.hasNext()) {
						TabRef tRef = tIter.next();
						if (!hSet.contains(new Integer(tRef.getTNO()))) {
							((TabRefsImpl) tabRefs).add(tRef);
							hSet.add(new Integer(tRef.getTNO()));
						}
					}
				}
			}
		}

		return tabRefs;
	}
	
	/**
	 * Null unless a WHERE-CLAUSE child was built during the AFTER stage.
	 */
	public WhereClause getWhereClause() {
		return whereClause;
	}
}
