package com.ibm.datatools.dsoe.annotation.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.XMLFileGenerateException;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.AnnotateLineValueImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.util.CompLineValue;
import com.ibm.datatools.dsoe.parse.zos.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This holds one query's annotated SQL for two stages, before and after transformation. Each stage
 * is a set of maps keyed by line number (Integer), which are merged into AnnotateLineValue lists
 * on demand. Objects are saved and loaded as XML with one LINE element per line.
 */
public class AnnotateInfoImpl implements AnnotateInfo {

	private static final String CLASS_NAME = AnnotateInfoImpl.class.getName();

	private HashMap annotationHash_before; // (Integer, String)
	private HashMap subqueryEndLineHash_before; // save the end line of a
												// subquery (Integer, Integer)
	private HashMap typeHash_before; // (Integer, String), line type

	// (Integer, String) the relevant name
	private HashMap nameHash_before;

	// (Integer, String) line text
	private HashMap textHash_before;

	// (Integer, Set<Integer>) relevant rows
	private HashMap relevantRowHash_before;

	private HashMap dataSkewedColumnsHash_before;

	private HashMap defaultValueColumnsHash_before;

	private HashMap annotationHash_after;// (Integer, String)
	private HashMap subqueryEndLineHash_after;// save the end line of a subquery
												// (Integer, Integer)

	private HashMap clauseEndLineHash_after;// save the end line of a clause
										// (Integer, Integer)
	private HashMap clauseEndLineHash_before;// save the end line of a clause
		// (Integer, Integer)

	private HashMap typeHash_after;// (Integer, String),
	// line type

	private HashMap colStatsHash_after;

	private HashMap colStatsHash_before;

	// (Integer, String) the relevant name
	private HashMap nameHash_after;

	// (Integer, String) line text
	private HashMap textHash_after;

	// (Integer, Set<Integer>) relevant rows
	private HashMap relevantRowHash_after;

	private HashMap dataSkewedColumnsHash_after;

	private HashMap defaultValueColumnsHash_after;

	private Timestamp beginTime; // insert time of the AnnotateInfo

	private Timestamp beginTimeOfParseInfo; // insert time of the corresponding
											// ParseInfo

	private ColumnMapping columnMapping;

	private Timestamp endTime; // succeed or fail time

	private List formatList; // the list of lineValues( line value contains
								// line's type, text, pred no := annotation,
								// endLine)

	private HealthStatus healthStatus = HealthStatus.NA;

	private volatile boolean isCanceling; // false: not cancel; true:cancel

	private ParseInfo parseInfo;

	private ExplainInfo explainInfo;

	private PredicateMapping predMapping = null;

	private RecommendationPriority priority = RecommendationPriority.HIGH;

	private QueryBlockMapping qBlockMapping = null;

	private SQLInfoStatus status = SQLInfoStatus.CANCELLED; // default value is
															// job cancelled

	private TableRefMapping tableRefMapping;

	/**
	 * This reads the header attributes written by getString or save. Timestamp.valueOf needs the
	 * JDBC escape form that Timestamp.toString produces, and a value of "null" makes it throw.
	 * Unknown health or priority strings leave the current value unchanged.
	 */
	private void buildAttribute(NamedNodeMap attrs) {

		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("BEGINTIME".equals(current.getNodeName())) {
				beginTime = Timestamp.valueOf(current.getNodeValue().trim());
			}
			if ("BEGINTIMEOFPARSEINFO".equals(current.getNodeName())) {
				beginTimeOfParseInfo = Timestamp.valueOf(current.getNodeValue()
						.trim());
			}
			if ("ENDTIME".equals(current.getNodeName())) {
				endTime = Timestamp.valueOf(current.getNodeValue().trim());
			}
			if ("HEALTHSTATUS".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if ("GOOD".equals(temp))
					healthStatus = HealthStatus.GOOD;
				else if ("BAD".equals(temp))
					healthStatus = HealthStatus.BAD;
				else if ("FAIR".equals(temp))
					healthStatus = HealthStatus.FAIR;
				else if ("NA".equals(temp))
					healthStatus = HealthStatus.NA;
			}
			if ("PRIORITY".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if ("HIGH".equals(temp))
					priority = RecommendationPriority.HIGH;
				else if ("MEDIUM".equals(temp))
					priority = RecommendationPriority.MEDIUM;
				else if ("LOW".equals(temp))
					priority = RecommendationPriority.LOW; // low priority
			}
			// Status names match without regard to case, unlike health status and priority. An
			// unknown name leaves status at its current value.
			if ("STATUS".equals(current.getNodeName())) {
				String temp = current.getNodeValue().trim();
				if ("STARTED".equalsIgnoreCase(temp))
					status = SQLInfoStatus.STARTED;
				if ("CANCELING".equalsIgnoreCase(temp))
					status = SQLInfoStatus.CANCELING;
				if ("CANCELLED".equalsIgnoreCase(temp))
					status = SQLInfoStatus.CANCELLED;
				if ("COMPLETED".equalsIgnoreCase(temp))
					status = SQLInfoStatus.COMPLETED;
				if ("FAILED".equalsIgnoreCase(temp))
					status = SQLInfoStatus.FAILED;
			}
		}

	}

	/**
	 * This clears every per-line map in place rather than dropping it, disposes the owned
	 * mappings, and restores the field defaults: status CANCELLED, priority HIGH, health NA.
	 * Finally it removes this object from FormatObjectFactory.
	 */
	public boolean dispose() throws DSOEException {
		if (annotationHash_after != null)
			annotationHash_after.clear();

		if (annotationHash_before != null)
			annotationHash_before.clear();

		beginTime = null;
		beginTimeOfParseInfo = null;

		if (columnMapping != null) {
			columnMapping.dispose();
			columnMapping = null;
		}
		endTime = null;
		explainInfo = null;

		if (formatList != null)
			formatList.clear();

		healthStatus = HealthStatus.NA;
		isCanceling = false;

		if (nameHash_after != null)
			nameHash_after.clear();

		if (nameHash_before != null)
			nameHash_before.clear();

		parseInfo = null;
		if (predMapping != null) {
			predMapping.dispose();
			predMapping = null;
		}

		priority = RecommendationPriority.HIGH;
		if (qBlockMapping != null) {
			qBlockMapping.dispose();
			qBlockMapping = null;
		}

		if (relevantRowHash_after != null)
			relevantRowHash_after.clear();

		if (relevantRowHash_before != null)
			relevantRowHash_before.clear();

		// CANCELLED is also the initial value of status, so a disposed object reads the same as a
		// new one.
		status = SQLInfoStatus.CANCELLED;

		if (subqueryEndLineHash_after != null)
			subqueryEndLineHash_after.clear();

		if (subqueryEndLineHash_before != null)
			subqueryEndLineHash_before.clear();

		if (clauseEndLineHash_after != null)
			clauseEndLineHash_after.clear();

		if (clauseEndLineHash_before != null)
			clauseEndLineHash_before.clear();
		
		if (dataSkewedColumnsHash_after != null)
			dataSkewedColumnsHash_after.clear();

		if (dataSkewedColumnsHash_before != null)
			dataSkewedColumnsHash_before.clear();
	
		if (defaultValueColumnsHash_after != null)
			defaultValueColumnsHash_after.clear();

		if (defaultValueColumnsHash_before != null)
			defaultValueColumnsHash_before.clear();
		
		if (tableRefMapping != null) {
			tableRefMapping.dispose();
			tableRefMapping = null;
		}

		if (textHash_after != null)
			textHash_after.clear();

		if (textHash_before != null)
			textHash_before.clear();

		if (typeHash_after != null)
			typeHash_after.clear();

		if (typeHash_before != null)
			typeHash_before.clear();

		if (colStatsHash_before != null)
			colStatsHash_before.clear();

		if (colStatsHash_after != null)
			colStatsHash_after.clear();

		FormatObjectFactory.drop(this);
		return true;
	}

	/**
	 * set the isCanceling to be true, has the signal of canceling the current
	 * querySQL
	 * 
	 */
	public void forceCancel() {
		this.isCanceling = true;
	}

	/**
	 * Get the annotation for a given position
	 * 
	 * 
	 * @return the annotation
	 */
	public String getAnnotation(int i) {
		// The map is created lazily so that a lookup before any load or set returns "" instead of
		// throwing.
		if (annotationHash_before == null)
			annotationHash_before = new HashMap();

		String annotation = (String) annotationHash_before.get(new Integer(i));

		// An unknown line number gives an empty string, never null.
		if (annotation == null)
			annotation = "";
		return annotation;
	}

	/**
	 * get the beginTime of the AnnotateInfo object.
	 * 
	 * 
	 * @return the beginTime of the AnnotateInfo object
	 */
	public Timestamp getBeginTime() {
		return this.beginTime;
	}

	/**
	 * Get the column mapping if the mapping object is instantiated, and returns
	 * null if it is not got yet.
	 * 
	 * @return ColumnMapping the column mapping object got before, or null if it
	 *         has not been retrieved.
	 */
	public ColumnMapping getColumnMapping() {
		return this.columnMapping;
	}

	/**
	 * Get the Info object that is mapped to this Info object based on timestamp
	 * 
	 * @param sql
	 *            The outside SQL object that contains this Info object
	 * 
	 * @return parseInfo the ParseInfo object that corresponds to this
	 *         AnnotateInfo( based on the beginTime of the ParseInfo)
	 */
	public ParseInfo getCorrespondingParseInfo(SQL sql) {
		// The ParseInfo is looked up by its begin time. It is null-dependent on whatever sql holds
		// for that timestamp, and unrelated to the parseInfo field.
		return (ParseInfo) sql.getInfo(ParseInfo.class.getName(),
				this.beginTimeOfParseInfo);
	}

	/**
	 * This collects the union of line numbers across all per-line maps. A line present in any one
	 * map gets an entry, and null maps are skipped.
	 */
	private Set getCoverSet(HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap relevantRowHash, HashMap clauseEndLineHash, HashMap colStatsHash, 
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		Set result = new HashSet();
		if (textHash != null)
			result.addAll(textHash.keySet());
		if (annotationHash != null)
			result.addAll(annotationHash.keySet());
		if (subqueryEndLineHash != null)
			result.addAll(subqueryEndLineHash.keySet());
		if (clauseEndLineHash != null)
			result.addAll(clauseEndLineHash.keySet());
		if (typeHash != null)
			result.addAll(typeHash.keySet());
		if (nameHash != null)
			result.addAll(nameHash.keySet());
		if (relevantRowHash != null)
			result.addAll(relevantRowHash.keySet());
		if (colStatsHash != null)
			result.addAll(colStatsHash.keySet());
		if (dataSkewedColumnsHash != null)
			result.addAll(dataSkewedColumnsHash.keySet());
		if (defaultValueColumnsHash != null)
			result.addAll(defaultValueColumnsHash.keySet());

		return result;
	}

	/**
	 * get the endTime of the current AnnotateInfo object.
	 * 
	 * 
	 * @return the endTime of the AnnotateInfo instance, or null if it has not
	 *         been set.
	 */
	public Timestamp getEndTime() {
		return this.endTime;
	}

	/**
	 * Get the explainInfo object
	 * 
	 * @return the explainInfo
	 */
	public ExplainInfo getExplainInfo() {

		return this.explainInfo;
	}

	/**
	 * Each key in keySet becomes one AnnotateLineValueImpl in formatHash. A map that is null, or
	 * lacks the line, gives null for that field, and the two end-line fields fall back to -1.
	 */
	private void getFormatHash(Set keySet, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap relevantRowHash,
			HashMap formatHash, HashMap clauseEndLineHash, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		AnnotateLineValue lineValue = null;
		Integer lineNo = null;
		String text = null;
		String annotation = null;
		int predicate_no = -1;
		Integer endLineO = null;
		int endLine = -1;
		int clauseEndLine = -1;
		String type = null;
		String colStats = null;
		String name = null;
		Set relevantRows = null;
		List dataSkewedColumns = null;
		List defaultValueColumns = null;

		Iterator iter = keySet.iterator();
		while (iter.hasNext()) {
			// The local variables are declared outside the loop. A field whose map is null
			// therefore keeps the value it had for the previous key.
			lineNo = (Integer) iter.next();

			if (textHash != null)
				text = (String) textHash.get(lineNo);
			if (annotationHash != null) {
				predicate_no = -1;
				annotation = (String) annotationHash.get(lineNo);
				if (annotation != null && !annotation.equals("")) {
					// The value is read from just past "PREDICATE_NO" plus one separator character
					// up to the next ";". For example, "PREDICATE_NO=5;" yields 5. A missing ";"
					// after the number makes substring throw.
					if (annotation.indexOf("PREDICATE_NO") != -1) {
						int startPos = annotation.indexOf("PREDICATE_NO")
								+ "PREDICATE_NO".length() + 1;
						int endPos = annotation.indexOf(";", startPos);
						predicate_no = Integer.valueOf(annotation.substring(
								startPos, endPos));
					}
				}

			}
			// An end line of -1 stands for no recorded end line for this line.
			if (subqueryEndLineHash != null) {
				endLineO = (Integer) subqueryEndLineHash.get(lineNo);
				if (endLineO != null) {
					endLine = endLineO.intValue();
				} else {
					endLine = -1;
				}
			}

			if (clauseEndLineHash != null) {
				endLineO = (Integer) clauseEndLineHash.get(lineNo);
				if (endLineO != null) {
					clauseEndLine = endLineO.intValue();
				} else {
					clauseEndLine = -1;
				}
			}

			if (typeHash != null) {
				type = (String) typeHash.get(lineNo);
			}

			if (colStatsHash != null) {
				colStats = (String) colStatsHash.get(lineNo);
			}

			if (nameHash != null) {
				name = (String) nameHash.get(lineNo);
			}
			if (relevantRowHash != null) {
				relevantRows = (Set) relevantRowHash.get(lineNo);
			}

			if (dataSkewedColumnsHash != null) {
				dataSkewedColumns  = (List) dataSkewedColumnsHash.get(lineNo);
			}

			if (defaultValueColumnsHash != null) {
				defaultValueColumns  = (List) defaultValueColumnsHash.get(lineNo);
			}

			lineValue = new AnnotateLineValueImpl(lineNo, text, annotation,
					endLine, type, name, relevantRows, clauseEndLine, colStats, 
					dataSkewedColumns, defaultValueColumns, predicate_no);
			formatHash.put(lineNo, lineValue);
		}

	}

	/**
	 * Get the health Status of the querySQL job. GOOD: The annotation is good,
	 * problem is not likely BAD: The annotation is bad, problem definitely
	 * exists FAIR: The annotation is fair, problem is possible NA: The
	 * annotation is not available.
	 * 
	 * 
	 * @return the healthStatues ENUM
	 */
	public HealthStatus getHealthStatus() {
		return this.healthStatus;
	}

	public HashMap getNameHash_before() {
		return nameHash_before;
	}

	/**
	 * Get the ParseInfo object if the ParseInfo object is specified,
	 * otherwise it will return NULL
	 * 
	 * 
	 * @return the corresponding ParseInfo object if it is already specified
	 *         explicitly
	 */
	public ParseInfo getParseInfo() {

		return this.parseInfo;
	}

	/**
	 * Get the predicate mapping if the mapping object is instantiated, and
	 * returns null if it is not got yet.
	 * 
	 * @return PredicateMapping the predicate mapping object got before, or null
	 *         if it has not been retrieved.
	 */
	public PredicateMapping getPredicateMapping() {
		return this.predMapping;
	}

	/**
	 * Get the priority of the querySQL job. HIGH: Indicate the high priority
	 * MEDIUM: Indicate the medium priority LOW: Indicate the low priority
	 * 
	 * 
	 * @return the recommendation priority
	 */
	public RecommendationPriority getPriority() {
		return this.priority;
	}

	/**
	 * get the query block mapping for this paser information
	 * 
	 * @return QueryBlockMapping
	 * 
	 */
	public QueryBlockMapping getQueryBlockMapping() {
		return this.qBlockMapping;
	}

	/**
	 * Get the formatted list for display
	 * 
	 * @return List the format list
	 */
	public List getSQLWithAnnotation() {
		return getSQLWithAnnotation(QueryStage.PRETRANS);

	}

	/**
	 * Get the formatted list for display based on query stage
	 * 
	 * @return List the format list
	 */
	public List getSQLWithAnnotation(QueryStage parseStage) {
		// Both stages are always rebuilt from the current maps, whichever stage is asked for. Only
		// the selected result is kept in formatList.
		HashMap formatHash_before = new HashMap();

		Set keySet = getCoverSet(textHash_before, annotationHash_before,
				subqueryEndLineHash_before, typeHash_before, nameHash_before,
				relevantRowHash_before, clauseEndLineHash_before, 
				colStatsHash_before, dataSkewedColumnsHash_before, defaultValueColumnsHash_before);

		getFormatHash(keySet, textHash_before, annotationHash_before,
				subqueryEndLineHash_before, typeHash_before, nameHash_before,
				relevantRowHash_before, formatHash_before, clauseEndLineHash_before, 
				colStatsHash_before, dataSkewedColumnsHash_before, defaultValueColumnsHash_before);

		List formatList_before = new ArrayList();
		Iterator iter = formatHash_before.keySet().iterator(); // cursor
		Integer lineNo = null;
		AnnotateLineValue lineValue = null;
		while (iter.hasNext()) {
			lineNo = (Integer) iter.next();
			lineValue = (AnnotateLineValue) formatHash_before.get(lineNo);
			((AnnotateLineValueImpl) lineValue).setLineNo(lineNo);
			formatList_before.add(lineValue);
		}

		// sort the ArrayList
		CompLineValue tempComp = new CompLineValue();

		// The hash maps give no order, so the lines are sorted with CompLineValue before display
		// or saving.
		Collections.sort(formatList_before, tempComp);

		// do the same transformation for the after-transformation stage
		HashMap formatHash_after = new HashMap();

		keySet = getCoverSet(textHash_after, annotationHash_after,
				subqueryEndLineHash_after, typeHash_after, nameHash_after,
				relevantRowHash_after, clauseEndLineHash_after, 
				colStatsHash_after, dataSkewedColumnsHash_after, defaultValueColumnsHash_after);
		getFormatHash(keySet, textHash_after, annotationHash_after,
				subqueryEndLineHash_after, typeHash_after, nameHash_after,
				relevantRowHash_after, formatHash_after, clauseEndLineHash_after, 
				colStatsHash_after, dataSkewedColumnsHash_after, defaultValueColumnsHash_after);

		List formatList_after = new ArrayList();
		iter = formatHash_after.keySet().iterator(); // cursor
		while (iter.hasNext()) {
			lineNo = (Integer) iter.next();
			lineValue = (AnnotateLineValue) formatHash_after.get(lineNo);
			((AnnotateLineValueImpl) lineValue).setLineNo(lineNo);
			formatList_after.add(lineValue);
		}
		// sort the ArrayList
		Collections.sort(formatList_after, tempComp);

		// equals on the stage value selects which sorted list becomes formatList and is returned.
		if (parseStage.equals(QueryStage.PRETRANS)) {
			formatList = formatList_before;
		} else if (parseStage.equals(QueryStage.AFTERTRANS)) {
			formatList = formatList_after;
		} else {
			// For any stage other than PRETRANS or AFTERTRANS, the result is a list of two lists
			// rather than a list of line values. getString and save read it in that shape.
			formatList = new ArrayList();
			formatList.add(formatList_before);
			formatList.add(formatList_after);
		}

		return formatList;
	}

	/**
	 * get the Status of the AnnotateInfo. This will provide the status of the
	 * AnnotateInfo to client. The status reflects the status of the job of
	 * annotating querySQL
	 * 
	 * enum value:
	 * 
	 * 1. STARTED --- annotating query not finished 2. CANCELING --- the
	 * annotating query call just forcibly cancel, wait for the annotating query
	 * central cancel 3. CANCELLED --- annotate querysql call cancelled 4.
	 * COMPLETED --- annotate querysql job successfully completed 5. FAILED ---
	 * annotate querysql call failed
	 * 
	 * 
	 * @return the status of the annotateInfo
	 */
	public SQLInfoStatus getStatus() {
		return this.status;
	}

	/**
	 * save the AnnotateInfo to a String.
	 * <P>
	 * 
	 * @return A string saving the AnnotateInfo
	 */
	public String getString() throws DSOEException {
		// Only a COMPLETED object can be serialized. A null or other status throws a
		// RuntimeException here, whereas save returns null instead.
		final String METHOD_NAME = "public String getString() throws OSCException";

		if ((AnnotateConst.isLogEnabled()) || (AnnotateConst.isTraceEnabled()))
			QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save AnnotateInfo to String");

		// Step 0: valid the status of the annotateInfo object
		if (getStatus() == null) {
			if ((AnnotateConst.isLogEnabled())
					|| (AnnotateConst.isTraceEnabled()))
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"The status of annotateInfo is null");
			throw new RuntimeException(
					"The SQLInfo cannot be saved because its status is null.");
		}
		// if status of annotateInfo is not completed, an exception is thrown..
		else if (getStatus() != SQLInfoStatus.COMPLETED) {
			if ((AnnotateConst.isLogEnabled())
					|| (AnnotateConst.isTraceEnabled()))
				QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"The status of annotateInfo is not complete");
			throw new RuntimeException(
					"The SQLInfo cannot be saved because its status is "
							+ getStatus() + ".");
		}

		// the status of annotateInfo is completed

		// step 1: get the formated querySQL
		getSQLWithAnnotation(QueryStage.BOTH); // both pre and post trans

		// step 2: saving stuff to a string
		StringBuffer wr = new StringBuffer();

		// write the header
		wr.append("<XML VER='4.1.2' ");
		wr.append("BEGINTIME='" + this.beginTime + "' ");
		wr.append("BEGINTIMEOFPARSEINFO='" + beginTimeOfParseInfo + "' ");
		wr.append("ENDTIME='" + this.endTime + "' ");
		wr.append("HEALTHSTATUS='" + this.healthStatus + "' ");
		wr.append("PRIORITY='" + this.priority + "' ");
		wr.append("STATUS='" + this.status + "'>");

		// With QueryStage.BOTH, formatList holds exactly two lists, the before stage first and the
		// after stage second. Both next() calls depend on that order.
		Iterator iter1 = formatList.iterator();
		List list_before = (List) iter1.next();
		List list_after = (List) iter1.next();

		wr.append("<STAGE_BEFORE>");
		AnnotateLineValue lineValue = null;
		Iterator iter_before = list_before.iterator();
		while (iter_before.hasNext()) {
			lineValue = (AnnotateLineValue) iter_before.next();

			// This string form omits COLSTATS, DATASKEW and DEFAULTVALUE, which save writes. When
			// read back by load, those fields keep their defaults. getRelevantRows must be
			// non-null here.
			wr.append("<LINE NO='"
					+ lineValue.getLineNo()
					+ "' TEXT='"
					+ XMLUtil.replaceStringToXMLString(lineValue.getText())
					+ "' ANNOTATIONS='"
					+ XMLUtil.replaceStringToXMLString(lineValue
							.getAnnotations()) + "' TYPE='"
					+ lineValue.getType() + "' NAME='" + lineValue.getName()
					+ "' ENDLINE='" + lineValue.getEndLine()
					+ "' CLAUSEENDLINE='" + lineValue.getClauseEndLine()
					+ "' RELEVANTROWS='" + lineValue.getRelevantRows().toString()
					+ "' />");

		}

		wr.append("</STAGE_BEFORE>");

		wr.append("<STAGE_AFTER>");
		Iterator iter_after = list_after.iterator();
		while (iter_after.hasNext()) {
			lineValue = (AnnotateLineValue) iter_after.next();
			wr.append("<LINE NO='"
					+ lineValue.getLineNo()
					+ "' TEXT='"
					+ XMLUtil.replaceStringToXMLString(lineValue.getText()) + 
					"' ANNOTATIONS='"
					+ XMLUtil.replaceStringToXMLString(lineValue
							.getAnnotations()) + "' TYPE='"
					+ lineValue.getType() + "' NAME='" + lineValue.getName()
					+ "' ENDLINE='" + lineValue.getEndLine()
					+ "' CLAUSEENDLINE='" + lineValue.getClauseEndLine()
					+ "' RELEVANTROWS='" + lineValue.getRelevantRows().toString()
					+ "' />");

		}

		wr.append("</STAGE_AFTER>");

		// write the end tag of xml file
		wr.append("</XML>");

		return wr.toString();
	}

	/**
	 * get the table reference mapping for this parser information
	 * 
	 * @return TableRefMapping
	 * 
	 */
	public TableRefMapping getTableRefMapping() {
		return this.tableRefMapping;
	}

	public HashMap getTypeHash_before() {
		return typeHash_before;
	}

	/**
	 * True: isCanceling is true, which means a force cancel is call previously;
	 * False: isCanceling is false, not cancel
	 * 
	 * @return result
	 */
	public boolean isCanceling() {

		return isCanceling;
	}

	/**
	 * The file is parsed into a DOM and handed to load(Document), which does all the work.
	 */
	public boolean load(String fileName) throws DSOEException {

		Document document = XMLUtil.TransXmlToDom("", fileName);

		return load(document);

	}

	/**
	 * This replaces every per-line map with a fresh one and rebuilds formatList as [before, after]
	 * straight from the document. Any failure, including malformed numbers or missing stage
	 * elements, surfaces as a DSOEException.
	 */
	public boolean load(Document doc) throws DSOEException {

		try {

			this.formatList = new ArrayList();
			List list_before = new ArrayList();
			List list_after = new ArrayList();
			// initiate a text hashmap
			this.textHash_before = new HashMap();
			this.annotationHash_before = new HashMap();
			this.subqueryEndLineHash_before = new HashMap();
			this.clauseEndLineHash_before = new HashMap();
			this.typeHash_before = new HashMap();
			this.colStatsHash_before = new HashMap();
			this.nameHash_before = new HashMap();
			this.relevantRowHash_before = new HashMap();
			this.dataSkewedColumnsHash_before = new HashMap();
			this.defaultValueColumnsHash_before = new HashMap();
			
			this.textHash_after = new HashMap();
			this.annotationHash_after = new HashMap();
			this.subqueryEndLineHash_after = new HashMap();
			this.clauseEndLineHash_after = new HashMap();
			this.typeHash_after = new HashMap();
			this.colStatsHash_after = new HashMap();
			this.nameHash_after = new HashMap();
			this.relevantRowHash_after = new HashMap();

			this.dataSkewedColumnsHash_after = new HashMap();
			this.defaultValueColumnsHash_after = new HashMap();

			// The expected layout is root element, then STAGE_BEFORE, then its LINE children. This
			// walk starts at the first LINE of the before stage, which is why the header
			// attributes are read from two parents up.
			Node root = doc.getFirstChild().getFirstChild().getFirstChild();
			NamedNodeMap attrs = (NamedNodeMap) root.getParentNode()
					.getParentNode().getAttributes();
			if (attrs != null) {
				buildAttribute(attrs);
			}
			// get base information of each line
			int lineNo = 0;
			String text = "";
			String annotations = "";
			int predicate_no = -1;
			int endLine = 0;
			int clauseEndLine = 0;
			String type = "";
			String colStats = "";
			Set relevantRows = new HashSet();
			List dataSkewedColumns = new ArrayList();
			List defaultValueColumns = new ArrayList();
			String name = "";

			while (root != null) {
				attrs = (NamedNodeMap) root.getAttributes();
				// Only nodes with attributes count as lines. Text nodes return null attributes and
				// are skipped.
				if (attrs != null) {
					for (int i = 0; i < attrs.getLength(); i++) {
						Node current = attrs.item(i);
						if ("NO".equals(current.getNodeName())) {
							lineNo = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("TEXT".equals(current.getNodeName())) {
							text = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
						} else if ("NAME".equals(current.getNodeName())) {
							name = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
						} else if ("ANNOTATIONS".equals(current.getNodeName())) {
							// In the before stage, the annotation text is stored as is.
							// predicate_no for these lines stays at its initial -1.
							annotations = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
							
						} else if ("ENDLINE".equals(current.getNodeName())) {
							endLine = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("CLAUSEENDLINE".equals(current.getNodeName())) {
							clauseEndLine = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("TYPE".equals(current.getNodeName())) {
							type = current.getNodeValue();
						} else if ("COLSTATS".equals(current.getNodeName())) {
							colStats = current.getNodeValue();
						} else if ("RELEVANTROWS".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							relevantRows = transformStringToSet(temp);
						} else if ("DATASKEW".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							dataSkewedColumns = transformStringToList(temp);
						} else if ("DEFAULTVALUE".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							defaultValueColumns = transformStringToList(temp);
						}
					}

					// store the lineValue into the hashmaps
					this.textHash_before.put(new Integer(lineNo), text);
					this.annotationHash_before.put(new Integer(lineNo),
							annotations);
					this.subqueryEndLineHash_before.put(new Integer(lineNo),
							new Integer(endLine));
					this.clauseEndLineHash_before.put(new Integer(lineNo),
							new Integer(clauseEndLine));
					this.typeHash_before.put(new Integer(lineNo), type);
					this.colStatsHash_before.put(new Integer(lineNo), colStats);					
					this.nameHash_before.put(new Integer(lineNo), name);
					this.relevantRowHash_before.put(new Integer(lineNo),
							relevantRows);
					this.dataSkewedColumnsHash_before.put(new Integer(lineNo),
							dataSkewedColumns);
					this.defaultValueColumnsHash_before.put(new Integer(lineNo),
							defaultValueColumns);
					
					AnnotateLineValue lineValue = new AnnotateLineValueImpl(
							lineNo, text, annotations, endLine, type, name, relevantRows, 
							clauseEndLine, colStats, dataSkewedColumns, defaultValueColumns, predicate_no);
					list_before.add(lineValue);
				}
				root = root.getNextSibling();
			}

			// The after stage is the sibling that directly follows STAGE_BEFORE. Any node between
			// them, such as whitespace text, would change which node is reached here.
			root = doc.getFirstChild().getFirstChild().getNextSibling()
			.getFirstChild();

			// Only some of the fields are reset before the after stage. The others start from the
			// last before-stage line.
			lineNo = 0;
			text = "";
			annotations = "";
			endLine = 0;
			type = "";

			while (root != null) {
				attrs = root.getAttributes();
				if (attrs != null) {
					predicate_no = -1;

					for (int i = 0; i < attrs.getLength(); i++) {

						Node current = attrs.item(i);

						if ("NO".equals(current.getNodeName())) {
							lineNo = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("TEXT".equals(current.getNodeName())) {
							text = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
						} else if ("NAME".equals(current.getNodeName())) {
							name = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
						} else if ("ANNOTATIONS".equals(current.getNodeName())) {
							annotations = XMLUtil.replaceXMLStringToString(current
									.getNodeValue());
							// In the after stage, the predicate number is taken from the
							// annotation in the same way as in getFormatHash.
							if (annotations != null && !annotations.equals("")) {
								if (annotations.indexOf("PREDICATE_NO") != -1) {
									int startPos = annotations.indexOf("PREDICATE_NO")
									+ "PREDICATE_NO".length() + 1;
									int endPos = annotations.indexOf(";", startPos);
									predicate_no = Integer.valueOf(annotations.substring(
											startPos, endPos));
								}
							}							
						} else if ("ENDLINE".equals(current.getNodeName())) {
							endLine = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("CLAUSEENDLINE".equals(current.getNodeName())) {
							clauseEndLine = Integer.parseInt(current.getNodeValue()
									.trim());
						} else if ("TYPE".equals(current.getNodeName())) {
							type = current.getNodeValue();
						} else if ("COLSTATS".equals(current.getNodeName())) {
							colStats = current.getNodeValue();
						} else if ("RELEVANTROWS".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							relevantRows = transformStringToSet(temp);
						} else if ("DATASKEW".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							dataSkewedColumns = transformStringToList(temp);
						} else if ("DEFAULTVALUE".equals(current.getNodeName())) {
							String temp = current.getNodeValue();
							defaultValueColumns = transformStringToList(temp);
						}
					}

					// store the lineValue into the hashmaps
					this.textHash_after.put(new Integer(lineNo), text);
					this.annotationHash_after.put(new Integer(lineNo),
							annotations);
					this.subqueryEndLineHash_after.put(new Integer(lineNo),
							new Integer(endLine));
					this.clauseEndLineHash_after.put(new Integer(lineNo),
							new Integer(clauseEndLine));
					this.typeHash_after.put(new Integer(lineNo), type);
					this.colStatsHash_after.put(new Integer(lineNo), colStats);
					this.nameHash_after.put(new Integer(lineNo), name);
					this.relevantRowHash_after.put(new Integer(lineNo),
							relevantRows);
					this.dataSkewedColumnsHash_after.put(new Integer(lineNo),
							dataSkewedColumns);
					this.defaultValueColumnsHash_after.put(new Integer(lineNo),
							defaultValueColumns);

					AnnotateLineValue lineValue = new AnnotateLineValueImpl(
							lineNo, text, annotations, endLine, type, name, 
							relevantRows, clauseEndLine, colStats, dataSkewedColumns, defaultValueColumns,
							predicate_no);

					list_after.add(lineValue);
				}
				root = root.getNextSibling();
			}

			formatList.add(list_before);
			formatList.add(list_after);

			return true;
		} catch (Exception e) {
			throw new DSOEException(e);				
		}
	}

	/**
	 * Save the AnnotateInfo to XML file.
	 * <P>
	 * 
	 * @param path
	 *            The path for the output XML file
	 * @return The path of the saved file, or null when the status is not
	 *         completed
	 */
	public String save(String path) throws DSOEException {
		// Unlike getString, this returns null rather than throwing when status is null or not
		// COMPLETED. The returned value is the full path of the written file.
		final String METHOD_NAME = "public String save(String path) throws OSCException";

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save AnnotateInfo");

		// Step 0: valid the status of the annotateInfo object
		if (getStatus() == null) {
			if ((AnnotateConst.isTraceEnabled()))
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The status of annotateInfo is null");
			return null;
		}
		// if status of annotateInfo is not completed, null is returned
		else if (getStatus() != SQLInfoStatus.COMPLETED) {
			if ((AnnotateConst.isTraceEnabled()))
				QATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"The status of annotateInfo is not complete, it is "
										+ getStatus().toString());
			return null;
		}

		// the status of annotateInfo is completed

		// step 1: get the formated querySQL
		getSQLWithAnnotation(QueryStage.BOTH); // both pre and post trans

		// step 2: saving stuff to file
		BufferedWriter wr = null;
		String filePath = null;

		try {
			// open a stream for writting the XML file
			String temp = this.beginTime.toString().replace(' ', '_')
					.replace('-', '_').replace(':', '_').replace('.', '_');
			String fileName = "annotateInfo_" + temp + ".XML";
			filePath = path + File.separator + fileName;
			File f = new File(filePath);

			// new File never returns null, so this branch is not reached.
			if (f == null) {
				String token[] = new String[1];
				token[0] = filePath;
				throw new XMLFileGenerateException(null,
						new OSCMessage("17010601", token));
			}

			// The file is written as UTF-8. If an exception occurs before close, the stream is
			// closed in the catch block.
			wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					f), "UTF8"));

			// write the header
			wr.write("<XML VER='4.1.2' ");
			wr.write("BEGINTIME='" + this.beginTime + "' ");
			wr.write("BEGINTIMEOFPARSEINFO='" + beginTimeOfParseInfo + "' ");
			wr.write("ENDTIME='" + this.endTime + "' ");
			wr.write("HEALTHSTATUS='" + this.healthStatus + "' ");
			wr.write("PRIORITY='" + this.priority + "' ");
			wr.write("STATUS='" + this.status + "'>");

			// This relies on getSQLWithAnnotation(QueryStage.BOTH) above having left formatList as
			// the two-element list [before, after].
			Iterator iter1 = formatList.iterator();
			List list_before = (List) iter1.next();
			List list_after = (List) iter1.next();

			wr.write("<STAGE_BEFORE>");
			AnnotateLineValue lineValue = null;
			temp = "";
			Iterator iter_before = list_before.iterator();
			while (iter_before.hasNext()) {
				lineValue = (AnnotateLineValue) iter_before.next();
				// Each LINE carries every field that load reads. Null skew or default lists are
				// written as "", which transformStringToList reads back as null.
				temp = "<LINE NO='"
					+ lineValue.getLineNo()
					+ "' TEXT='"
					+ XMLUtil.replaceStringToXMLString(lineValue.getText())
					+ "' ANNOTATIONS='"
					+ XMLUtil.replaceStringToXMLString(lineValue
							.getAnnotations()) + "' TYPE='"
					+ lineValue.getType() + "' COLSTATS='"
					+ ((AnnotateLineValueImpl)lineValue).getColStats()
					+ "' NAME='" + XMLUtil.replaceStringToXMLString(lineValue.getName())
					+ "' ENDLINE='" + lineValue.getEndLine()
					+ "' CLAUSEENDLINE='" + lineValue.getClauseEndLine()
					+ "' RELEVANTROWS='" + lineValue.getRelevantRows().toString()
					+ "' DATASKEW='" +(lineValue.getDataSkewedColumns()!=null?lineValue.getDataSkewedColumns().toString():"")
					+ "' DEFAULTVALUE='" + (lineValue.getDefaultValueColumns()!=null?lineValue.getDefaultValueColumns().toString():"")
					 + "' />";

			// Characters not allowed in XML are removed after escaping, so a LINE element can
			// still be written when the line text carries control characters.
			temp = com.ibm.datatools.dsoe.common.XMLUtil.trimInvalidXMLCharacters(temp, true);
			wr.write(temp);
			}

			wr.write("</STAGE_BEFORE>");

			wr.write("<STAGE_AFTER>");
			Iterator iter_after = list_after.iterator();
			while (iter_after.hasNext()) {
				lineValue = (AnnotateLineValue) iter_after.next();
				temp = "<LINE NO='"
						+ lineValue.getLineNo()
						+ "' TEXT='"
						+ XMLUtil.replaceStringToXMLString(lineValue.getText())
						+ "' ANNOTATIONS='"
						+ XMLUtil.replaceStringToXMLString(lineValue
								.getAnnotations()) + "' TYPE='"
						+ lineValue.getType() + "' COLSTATS='"
						+ ((AnnotateLineValueImpl)lineValue).getColStats()
						+ "' NAME='" + XMLUtil.replaceStringToXMLString(lineValue.getName())
						+ "' ENDLINE='" + lineValue.getEndLine()
						+ "' CLAUSEENDLINE='" + lineValue.getClauseEndLine()
						+ "' RELEVANTROWS='" + lineValue.getRelevantRows().toString()
						+ "' DATASKEW='" +(lineValue.getDataSkewedColumns()!=null?lineValue.getDataSkewedColumns().toString():"")
						+ "' DEFAULTVALUE='" + (lineValue.getDefaultValueColumns()!=null?lineValue.getDefaultValueColumns().toString():"")
						 + "' />";
				temp = com.ibm.datatools.dsoe.common.XMLUtil.trimInvalidXMLCharacters(temp, true);
				wr.write(temp);
			}

			wr.write("</STAGE_AFTER>");
			// write the end tag of xml file
			wr.write("</XML>");

			// The file ends with a line break after the closing tag, and close flushes the
			// buffered content.
			wr.newLine();
			wr.close();
		} catch (Exception e) {
			if (wr != null) {
				try {
					wr.close();
				} catch (Exception closeEx) {
				}
			}
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Fails to save AnnotateInfo");
			throw new DSOEException(e);
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to save AnnotateInfo");

		return filePath;
	}


	public void setAnnotationHash_after(HashMap annotationHash_after) {
		this.annotationHash_after = annotationHash_after;
	}

	public void setAnnotationHash_before(HashMap annotationHash) {
		this.annotationHash_before = annotationHash;
	}

	/**
	 * Set beginTime for AnnotateInfo
	 * 
	 * @param beginTime
	 */
	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * Set beginTime of the corresponding ParseInfo
	 * 
	 * @param beginTimeOfParseInfo
	 */
	public void setBeginTimeOfParseInfo(Timestamp beginTimeOfParseInfo) {
		this.beginTimeOfParseInfo = beginTimeOfParseInfo;
	}

	/**
	 * Set the column mapping as an instantiated object.
	 * <P>
	 * 
	 * @param columnMapping
	 *            the ColumnMapping object to be set
	 */
	public void setColumnMapping(ColumnMapping columnMapping) {
		this.columnMapping = columnMapping;
	}

	/**
	 * set the endTime
	 * 
	 * @param endTime
	 */
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	/**
	 * Set the explainInfo
	 * 
	 * @param info
	 */
	public void setExplainInfo(ExplainInfo info) {
		this.explainInfo = info;
	}

	/**
	 * set the health Status of the querySQL job.
	 * 
	 * @param healthStatus
	 *            the health Status to be set
	 */
	public void setHealthStatus(HealthStatus healthStatus) {
		this.healthStatus = healthStatus;
	}

	public void setNameHash_after(HashMap nameHash_after) {
		this.nameHash_after = nameHash_after;
	}

	public void setNameHash_before(HashMap nameHash) {
		this.nameHash_before = nameHash;
	}

	public void setParseInfo(ParseInfo info) {

		this.parseInfo = info;

	}

	/**
	 * Set the predicate mapping as an instantiated object.
	 * <P>
	 * 
	 * @param predMap
	 *            the predicate mapping to be set
	 * 
	 */
	public void setPredicateMapping(PredicateMapping predMap) {
		// This is traced as an exit, with no matching entry trace.
		final String METHOD_NAME = "setPredicateMapping(PredicateMapping)";

		this.predMapping = predMap;

		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Sets predicate mapping");
		}
	}

	/**
	 * set the priority of the querySQL job.
	 * 
	 * @param priority
	 *            the priority to be set
	 */
	public void setPriority(RecommendationPriority priority) {

		this.priority = priority;
	}

	/**
	 * Set the query block mapping as an instantiated object.
	 * <P>
	 * 
	 * @param qbMap
	 *            the query block mapping to be set
	 * 
	 */
	public void setQueryBlockMapping(QueryBlockMapping qbMap) {
		final String METHOD_NAME = "setQueryBlockMapping(QueryBlockMapping)";

		this.qBlockMapping = qbMap;

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Sets query block mapping");
	}

	public void setRelevantRowHash_after(HashMap relevantRowHash_after) {

		this.relevantRowHash_after = relevantRowHash_after;
	}

	public void setRelevantRowHash_before(HashMap relevantRowHash_before) {

		this.relevantRowHash_before = relevantRowHash_before;
	}

	/**
	 * set the Status of the AnnotateInfo. This will be used internally
	 * 
	 * @param status
	 *            the status to be set
	 */
	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	public void setSubqueryEndLineHash_after(HashMap subqueryEndLineHash_after) {
		this.subqueryEndLineHash_after = subqueryEndLineHash_after;
	}

	public void setClauseEndLineHash_after(HashMap clauseEndLineHash_after) {
		this.clauseEndLineHash_after = clauseEndLineHash_after;
	}

	public void setClauseEndLineHash_before(HashMap clauseEndLineHash_before) {
		this.clauseEndLineHash_before = clauseEndLineHash_before;
	}

	public void setSubqueryEndLineHash_before(HashMap subqueryEndLineHash) {
		this.subqueryEndLineHash_before = subqueryEndLineHash;
	}

	/**
	 * Set the table reference mapping as an instantiated object.
	 * <P>
	 * 
	 * @param tableRefMapping
	 *            the table reference mapping to be set
	 * 
	 */
	public void setTableRefMapping(TableRefMapping tableRefMapping) {
		this.tableRefMapping = tableRefMapping;
	}

	public void setTextHash_after(HashMap textHash_after) {
		this.textHash_after = textHash_after;
	}

	public void setTextHash_before(HashMap textHash_before) {
		this.textHash_before = textHash_before;
	}

	public void setTypeHash_after(HashMap typeHash_after) {
		this.typeHash_after = typeHash_after;
	}

	public void setTypeHash_before(HashMap typeHash) {
		this.typeHash_before = typeHash;
	}

	private Set transformStringToSet(String temp) {
		Set result = new HashSet();
		// The first and last characters are dropped unconditionally. The input is expected in the
		// bracketed form produced by Set.toString, such as "[1, 3]". "[]" gives an empty set,
		// while an empty string makes substring throw.
		temp = temp.substring(1, temp.length() - 1);
		StringTokenizer sToken = new StringTokenizer(temp, ",", false);
		while (sToken.hasMoreTokens()) {
			String token = sToken.nextToken();
			result.add(new Integer(token.trim()));
		}
		return result;
	}

	/**
	 * This turns a List.toString form such as "[a, b]" back into ["a", "b"]. Unlike the set
	 * variant, the brackets are optional, and an empty string gives null rather than an empty
	 * list.
	 */
	private List transformStringToList(String temp) {
		if(temp.equals(""))
			return null;
		if(temp.startsWith("[") && temp.endsWith("]")){
			temp = temp.substring(1, temp.length() - 1);
		}
		List result = new ArrayList();		
		StringTokenizer sToken = new StringTokenizer(temp, ",", false);
		while (sToken.hasMoreTokens()) {
			String token = sToken.nextToken();
			result.add(token.trim());
		}
		return result;
	}

	public void setColStatsHash_after(HashMap colStatsHash_after) {
		this.colStatsHash_after = colStatsHash_after;
	}

	public void setColStatsHash_before(HashMap colStatsHash_before) {
		this.colStatsHash_before = colStatsHash_before;
	}

	public HashMap getDataSkewedColumnsHash_before() {
		return dataSkewedColumnsHash_before;
	}

	public void setDataSkewedColumnsHash_before(
			HashMap dataSkewedColumnsHash_before) {
		this.dataSkewedColumnsHash_before = dataSkewedColumnsHash_before;
	}

	public HashMap getDefaultValueColumnsHash_before() {
		return defaultValueColumnsHash_before;
	}

	public void setDefaultValueColumnsHash_before(
			HashMap defaultValueColumnsHash_before) {
		this.defaultValueColumnsHash_before = defaultValueColumnsHash_before;
	}

	public HashMap getDataSkewedColumnsHash_after() {
		return dataSkewedColumnsHash_after;
	}

	public void setDataSkewedColumnsHash_after(
			HashMap dataSkewedColumnsHash_after) {
		this.dataSkewedColumnsHash_after = dataSkewedColumnsHash_after;
	}

	public HashMap getDefaultValueColumnsHash_after() {
		return defaultValueColumnsHash_after;
	}

	public void setDefaultValueColumnsHash_after(
			HashMap defaultValueColumnsHash_after) {
		this.defaultValueColumnsHash_after = defaultValueColumnsHash_after;
	}


}
