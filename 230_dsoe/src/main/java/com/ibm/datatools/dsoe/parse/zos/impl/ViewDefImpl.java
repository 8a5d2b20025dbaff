/*
 * Represents the definition of a view or materialized query table inside the formatted query
 * model, holding its defining query and the table object whose type decides how it is handled.
 * Static helpers read a definition's text from the catalog (getViewDefinitionByName) and explain
 * and parse that text under its own query number (explainView), collecting the resulting infos on
 * the caller's SQL object. buildComponent must run after setQuery, because it reads the query's
 * text, and it then shares the parser-wide maps by reference. formatModel either hands line layout
 * to the query (formatter mode or an MQT) or runs the annotator and copies the annotated lines
 * into the caller's maps, shifted below this object's start line.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotatorImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.FormatterStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.FormatterStaticSQLExecutorImplV10;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ViewDef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.DataNotExistException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.DDLParser;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Node;

/**
 * ViewDefImpl is the implementation of the DSOE FM ViewDef interface.
 */
public class ViewDefImpl extends AnnotationImpl implements ViewDef, FormatInterface,
		SetAnnotationInterface, Cloneable {
	/**
	 * Class name passed to every trace and log call in this class.
	 */
	private static String CLASS_NAME = ViewDefImpl.class.getName();

	/**
	 * Defining query of the view or MQT; set through setQuery and required by buildComponent and
	 * by the annotation branch of formatModel.
	 */
	protected FMQuery query;

	/**
	 * Table object for the view or MQT; its type, compared against FMTableType.MATERIALIZEDVIEW,
	 * selects the MQT paths in formatModel and setAnnotation.
	 */
	protected FMTable table;

	public ViewDefImpl() {

	}

	/**
	 * 
	 * This method explains the inner views or MQTs
	 * 
	 * @param sqlObject
	 * @param connection
	 * @param queryNoView
	 * @param viewSQL
	 * @param name
	 * @param paras
	 * @throws DSOEException
	 */
	public static ParseInfo explainView(SQL sqlObject, Connection connection, int queryNoView,
			String viewSQL, String name, Properties paras, HashMap viewDefHash, IndexClass classIndex,
			boolean isView, HashSet predicateSet, int viewDegree) throws DSOEException {

		final String METHOD_NAME = "public static ParseInfo explainView(SQL, Connection, int, String, String, Properties, HashMap, IndexClass, boolean, HashSet, int) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Explain view: " + name);

		ParseInfo parseInfo = null;
		try {
			// Both branches explain and parse the definition the same way and differ only in where
			// the resulting infos go: any degree other than 1 copies them straight onto sqlObject,
			// while degree 1 collects them on the SQL object stored under the
			// FMExplainInfoAndParseInfo attribute.
			if (viewDegree != 1) {
				Explainer explainer = new Explainer();
				HashMap sqlAttributes = new HashMap();
				sqlAttributes.put("SOURCE", "OSC");
				SQL tempsqlObject = SQLManager.create(viewSQL, sqlAttributes);
				// The caller's Properties are cloned so that the QUERYNO override and the MQT key
				// removal below change only this copy.
				Properties viewParas = (Properties) paras.clone();
				String keyMQT = "";
				String keyMQT_AGE = "";
				// use the new QUERYNO
				if (!isView) {
					// For an MQT the MQT and MQT_AGE keys are taken out before explaining and put
					// back before parsing, so the explainer runs without them while the parser
					// still sees them; a key that was absent (getProperty returned null) is not
					// put back.
					keyMQT = viewParas.getProperty("MQT");
					keyMQT_AGE = viewParas.getProperty("MQT_AGE");
					viewParas.remove("MQT");
					viewParas.remove("MQT_AGE");

				}
				// The view gets its own query number, so its explain rows are kept apart from
				// those of the enclosing statement.
				viewParas.setProperty("QUERYNO", Integer.toString(queryNoView));
				explainer.process(connection, tempsqlObject, viewParas);
				if (!isView) {
					if (keyMQT != null) {
						viewParas.setProperty("MQT", keyMQT);
					}
					if (keyMQT_AGE != null) {
						viewParas.setProperty("MQT_AGE", keyMQT_AGE);
					}
				}
				ParserImpl parserImpl = new ParserImpl();
				parserImpl.process(connection, tempsqlObject, viewParas, viewDefHash, classIndex,
						predicateSet, viewDegree);
				// May be null if parsing left no ParseInfo on the temporary SQL object; the caller
				// receives whatever is found.
				parseInfo = (ParseInfo) tempsqlObject.getInfo(ParseInfo.class.getName());

				// Every info in every list held by the temporary SQL object is added to the
				// caller's SQL object, which is where formatModel looks for annotation data when
				// viewDegree is greater than 1.
				Iterator iter1 = tempsqlObject.listInfo().values().iterator();
				while (iter1.hasNext()) {
					List list = (List) iter1.next();
					Iterator iter2 = list.iterator();
					while (iter2.hasNext())
						sqlObject.addInfo((SQLInfo) iter2.next());

				}
				return parseInfo;
			} else {
				// explain the view or MQT
				Explainer explainer = new Explainer();
				HashMap sqlAttributes = new HashMap();
				sqlAttributes.put("SOURCE", "OSC");
				SQL tempsqlObject = SQLManager.create(viewSQL, sqlAttributes);

				// to prevent from messing with original user parameters
				Properties viewParas = (Properties) paras.clone();
				String keyMQT = "";
				String keyMQT_AGE = "";
				// use the new QUERYNO
				if (!isView) {
					keyMQT = viewParas.getProperty("MQT");
					keyMQT_AGE = viewParas.getProperty("MQT_AGE");
					viewParas.remove("MQT");
					viewParas.remove("MQT_AGE");

				}
				viewParas.setProperty("QUERYNO", Integer.toString(queryNoView));

				explainer.process(connection, tempsqlObject, viewParas);
				if (!isView) {
					if (keyMQT != null) {
						viewParas.setProperty("MQT", keyMQT);
					}
					if (keyMQT_AGE != null) {
						viewParas.setProperty("MQT_AGE", keyMQT_AGE);
					}
				}
				ParserImpl parserImpl = new ParserImpl();
				parserImpl
						.process(connection, tempsqlObject, viewParas, viewDefHash, classIndex,
								predicateSet, viewDegree);
				// ParseInfo of this definition, returned to the caller; the remaining infos are
				// merged into the shared holder below.
				parseInfo = (ParseInfo) tempsqlObject.getInfo(ParseInfo.class.getName());
				// FMExplainInfoAndParseInfo
				SQL sqlObj = (SQL) sqlObject.getAttr("FMExplainInfoAndParseInfo");
				if (sqlObj != null) {// there are views or MQTs
					Iterator iter1 = tempsqlObject.listInfo().values().iterator();
					while (iter1.hasNext()) {
						List list = (List) iter1.next();
						Iterator iter2 = list.iterator();
						while (iter2.hasNext())
							sqlObj.addInfo((SQLInfo) iter2.next()); // add all
																	// the
																	// object
																	// from view

					}
				} else {
					// The first view or MQT explained at degree 1 becomes the holder itself, and
					// later ones add their infos to it.
					sqlObj = tempsqlObject;
				}

				// Stored again even when the holder already existed, so the attribute always
				// refers to the holder.
				sqlObject.setAttr("FMExplainInfoAndParseInfo", sqlObj);
				return parseInfo;
			}

		} catch (ConnectionFailException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			// Every failure type is logged when logging or tracing is on and rethrown wrapped in a
			// DSOEException, so callers deal with one exception type.
			throw new DSOEException(e, null);
		} catch (OSCSQLException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		} catch (Exception e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		}
	}

	public static synchronized int generateBigNumber() throws Exception {
		// The method is synchronized and sleeps before and after reading the clock, so consecutive
		// calls read the clock several milliseconds apart.
		Thread.sleep(5);
		String temp = System.currentTimeMillis() + ""; // return a positive
														// number
		int result = Integer.parseInt(temp.substring(temp.length() - 5, temp.length()));
		Thread.sleep(5);
		return 216743342 + result;
	}

	/**
	 * Get the ViewDefinition of a view or MQT
	 * 
	 * @param connection
	 * @param creator
	 * @param name
	 * @param isView
	 * @return
	 * @throws DSOEException
	 */
	public static String getViewDefinitionByName(Connection connection, String creator,
			String name, boolean isView) throws DSOEException {

		final String METHOD_NAME = "public static String getViewDefinitionByName(Connection, String) throws OSCException";

		StaticSQLExecutor sqlExecutor = null;

		try {
			// The catalog type code passed to the query is V for a view and M for an MQT.
			String type = "";
			if (isView)
				type = "V";
			else
				type = "M";
			String result = "";
			// The executor class depends on whether ConnectionFactory reports the connection as
			// V10 NFM or above; both are run with statement number 0.
			if (ConnectionFactory.isV10NFMAbove(connection))
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
						FormatterStaticSQLExecutorImplV10.class.getName());
			else
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(connection,
						FormatterStaticSQLExecutorImpl.class.getName());

			// sqlNo is fixed at 0, so the first branch always runs and the statement receives
			// creator, name and type as three VARCHAR parameters.
			int sqlNo = 0;
			ParaType[] paraTypes;
			Object[] parasQuery;

			if (sqlNo == 0) {
				paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
				parasQuery = new Object[] { creator, name, type };
			} else {
				paraTypes = new ParaType[] {};
				parasQuery = new Object[] {};
			}

			ResultSet rs = sqlExecutor.executeQuery(sqlNo, paraTypes, parasQuery);

			boolean flag = true; // view or MQT is dropped.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);

			// The TEXT column of every returned row is appended in result-set order to form the
			// full definition; a result with no rows leaves the flag set and means the object does
			// not exist.
			while (rs.next()) {
				flag = false; // view or MQT exists.
				// On database version 8 with a mode below 5 the text is passed through
				// FormatUtil.Ebc2ascii; every other version and mode uses the column value as
				// returned.
				if (dbVersion == 8 && dbMode < 5)// V8
					result += FormatUtil.Ebc2ascii(rs.getString("TEXT"));
				else
					// V9
					result += rs.getString("TEXT");

			}
			rs.close();

			if (flag) { // view or MQT is dropped

				String[] token = { creator, name, type };
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"View/MQT with creator " + creator + " and name " + name + " and type " + type
									+ " does not exist.");
				// Raised when no rows were found, with the creator, name and type as message
				// tokens; the catch blocks below log it and callers receive it as a DSOEException.
				throw new DataNotExistException(null, new OSCMessage("16010203", token));
			} else {
				// The joined text is cleaned with SQLCleaner.cleanForExplain, and then DDLParser
				// extracts the view or MQT definition from it, depending on isView.
				result = SQLCleaner.cleanForExplain(result);
				DDLParser dParser = new DDLParser(result, name);
				result = dParser.extractDefinition(isView);
				return result;

			}
		} catch (ConnectionFailException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		} catch (OSCSQLException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		} catch (SQLException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		} catch (Exception e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new DSOEException(e, null);
		} finally {
			// The executor is released on success and on every failure path.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Dispose the entire query from the root object.
	 * 
	 */
	public void dispose() {
		// The query is disposed along with this object, but the table is only dereferenced and not
		// disposed; then the object is dropped from FormatObjectFactory.
		super.dispose();
		if (query != null) {
			((FMQueryImpl) query).dispose();
			query = null;
		}
		if (table != null)
			table = null;
		FormatObjectFactory.drop(this);
	}

	/**
	 * Build the ViewDef in the bottom up manner.
	 * 
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, FMTable table,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String stmtType,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMTable, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ViewDef");

		// withinSelect becomes true for any statement type other than exactly SELECT; a null
		// stmtType throws here.
		this.withinSelect = !stmtType.equals("SELECT");
		// Requires setQuery to have been called first, since a null query throws here; the query
		// text is appended to any text already held.
		this.text += query.getText();
		this.table = table;
		// The maps and lists are stored by reference, so this object reads and updates the same
		// instances as the rest of the parse.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ViewDef");
	}

	public Object clone() throws CloneNotSupportedException {
		final String METHOD_NAME = "public Object clone() throws CloneNotSupportedException";
		ViewDefImpl copy = null;
		try {
			// The copy comes from the superclass clone; a failure is logged and rethrown
			// unchanged.
			copy = (ViewDefImpl) super.clone();
		} catch (CloneNotSupportedException e) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw e;
		}
		return copy;
	}

	/**
	 * Format the ViewDef
	 * 
	 * @param isForFormatter
	 * @param sqlObject
	 * @param contn
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,HashMap dataSkewedColumnsHash,HashMap defaultValueColumnsHash) {
		// lines is cleared first so that calling formatModel again does not keep line numbers from
		// an earlier layout; the start line is always its first entry.
		lines.clear();
		String METHOD_NAME = "public void formatModel(int, int, HashMap,HashMap, HashMap,HashMap, boolean, boolean,Properties, boolean, SQL,Connection)";
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = startLine;
		lines.add(new Integer(startLine));
		// In formatter mode the query is laid out one line below this object's start line, with
		// inRowChange, inXMLExists and isTopLevel passed as false; endPosition takes the larger of
		// the two ends and the query's lines follow the start line.
		if (isForFormatter) {
			if (this.query != null) {
				((FMQueryImpl) this.query).formatModel(startPosition, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false,false, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash,dataSkewedColumnsHash,defaultValueColumnsHash);
				int tempEndPosition = ((FMQueryImpl) this.query).getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				int length = ((FMQueryImpl) this.query).getLines().size();
				// Reads the last entry of the query's lines, so the query must have produced at
				// least one line.
				temp = ((Integer) (((FMQueryImpl) this.query).getLines()).get(length - 1)).intValue();
				lines.addAll(((FMQueryImpl) this.query).getLines());

			}
		} else {
			// Outside formatter mode getTable must be non-null; an MQT is laid out through its
			// query exactly like the formatter path, while a plain view is annotated instead.
			if (this.getTable().getType().equals(FMTableType.MATERIALIZEDVIEW)) {
				if (this.query != null) {
					((FMQueryImpl) this.query).formatModel(startPosition, temp + 1, textHash,
							annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
							isTopSubquery, opp, annotionStage, false, false,false, relevantRowHash, viewDegree,
							clauseEndLineHash, isTopOrBranch, colStatsHash,dataSkewedColumnsHash,defaultValueColumnsHash);
					int tempEndPosition = ((FMQueryImpl) this.query).getEndPosition();
					if (this.endPosition < tempEndPosition)
						this.endPosition = tempEndPosition;
					int length = ((FMQueryImpl) this.query).getLines().size();
					temp = ((Integer) (((FMQueryImpl) this.query).getLines()).get(length - 1)).intValue();
					lines.addAll(((FMQueryImpl) this.query).getLines());

				}
			} else {
				temp += 1;
				Timestamp timestamp = ((FMQueryImpl) this.query).getParseInfoTimestamp();
				// do annalyzer
				AnnotatorImpl annotatorImpl = new AnnotatorImpl();
				try {
					annotatorImpl.process(contn, sqlObject, parameters, timestamp, viewDegree,viewName);
					// Annotation data is read from the FMExplainInfoAndParseInfo holder, or from
					// sqlObject itself when viewDegree is above 1, which matches where explainView
					// put the infos for each degree.
					SQL tempSQL = (SQL) sqlObject.getAttr("FMExplainInfoAndParseInfo");
					if(viewDegree>1)
						tempSQL = sqlObject;
					AnnotateInfo annotateInfo = (AnnotateInfo) tempSQL
							.getInfo(AnnotateInfo.class.getName());

					// Only a COMPLETED AnnotateInfo is used, and only its PRETRANS lines;
					// otherwise a null or incomplete result is logged and no lines are added.
					if (annotateInfo != null && annotateInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
						List annoList = annotateInfo.getSQLWithAnnotation(QueryStage.PRETRANS);
						Iterator iter = annoList.iterator();
						while (iter.hasNext()) {
							AnnotateLineValue alValue = (AnnotateLineValue) iter.next();
							int lineNo = alValue.getLineNo();
							String text = alValue.getText();
							String annos = alValue.getAnnotations();
							int endLine = alValue.getEndLine();
							int clauseEndLine = alValue.getClauseEndLine();
							String type = alValue.getType();
							String name = alValue.getName();
							// Relevant row numbers are copied into a new set and shifted by the
							// same offset as the line keys.
							Set relevantRowSet = new HashSet(alValue.getRelevantRows());
							Set acctualRelevantRowSet = addOffset(relevantRowSet, temp);
							// Each line's text is indented by startPosition blanks so it lines up
							// under the surrounding statement.
							textHash.put(new Integer(temp + lineNo),
									FormatUtil.getBlanks(startPosition) + text);
							annotationHash.put(new Integer(temp + lineNo), annos);
							// An end line of -1 is stored unchanged as a marker, while any other
							// end line is shifted; for example endLine 5 with temp 11 is stored as
							// 16.
							if (endLine == -1)
								subqueryEndLineHash.put(new Integer(temp + lineNo), new Integer(endLine));
							else
								subqueryEndLineHash.put(new Integer(temp + lineNo), new Integer(temp
										+ endLine));
							if (clauseEndLine == -1)
								clauseEndLineHash.put(new Integer(temp + lineNo), new Integer(
										clauseEndLine));
							else
								clauseEndLineHash.put(new Integer(temp + lineNo), new Integer(temp
										+ clauseEndLine));
							typeHash.put(new Integer(temp + lineNo), type);
							nameHash.put(new Integer(temp + lineNo), name);
							relevantRowHash.put(new Integer(temp + lineNo), acctualRelevantRowSet);
							lines.add(new Integer(temp + lineNo));
						}

					} else {
						if (annotateInfo == null)
							QATraceLogger
									.logEntry(CLASS_NAME, METHOD_NAME, "Null AnnotateInfo");
						else
							QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
									"Not complete AnnotateInfo");
					}
				} catch (DSOEException e) {
					// An annotation failure is only logged; the method returns normally, and any
					// lines already copied stay in the maps.
					QATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
							"Failed to annotate view or MQT.");
				}

			}
		}

	}

	/**
	 * Returns a new set with offSet added to each line number and leaves the input set unchanged;
	 * for example {2, 5} with offset 11 gives {13, 16}, and an empty set gives an empty set.
	 */
	private Set addOffset(Set set, int offSet) {
		Set result = new HashSet();
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			Integer lineNo = (Integer) iter.next();
			result.add(new Integer(lineNo.intValue() + offSet));
		}
		return result;
	}

	/**
	 * Get the distinctColumns for a view.
	 * 
	 * @return
	 */
	public FMColumns getDistinctColumns() {
		// Computed once and cached: taken from the query if there is one, otherwise an empty
		// FMColumns from the factory; setting a different query later does not refresh the cache.
		if (distinctColumns == null) {
			if (this.query != null)
				distinctColumns = ((FMQueryImpl) this.query).getDistinctColumns();
			else
				distinctColumns = (FMColumns) FormatObjectFactory
						.generate(FMColumnsImpl.class.getName());
		}
		return distinctColumns;
	}

	/**
	 * Get the query object for the view
	 * 
	 * @return
	 */
	public FMQuery getQuery() {
		return this.query;
	}

	/**
	 * Get the table object for the view
	 * 
	 * @return
	 */
	public FMTable getTable() {
		return this.table;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// Only an MQT with a query passes the mappings on, and it then merges the query's table
		// references into this object's tabRefSet; a plain view is left unchanged, and getTable
		// must be non-null.
		if (this.getTable().getType().equals(FMTableType.MATERIALIZEDVIEW) && this.query != null) {
			((FMQueryImpl) this.query).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage,saDefaultValues);
			this.tabRefSet.addAll(((FMQueryImpl) this.query).tabRefSet);
		}
	}
	
	/****ACCESSOR*********************/
	
	public void setQuery(FMQuery query) {
		// Must be called before buildComponent, which reads this query's text.
		this.query = query;
	}
	
	public void setTable(FMTable table) {
		this.table = table;
	}
}
