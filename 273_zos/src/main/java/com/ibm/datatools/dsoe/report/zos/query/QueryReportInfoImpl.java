/*
 * Holds one query report (per-table statistics with references, indexes and column-group
 * cardinalities, plus per-table predicate details) and persists it as a UTF-8 XML file. save
 * builds the whole document in the shared xml buffer. getTopXML writes the declaration and the
 * root element from the version, times and status. writeTableContent and
 * writePredicateTableContent then append one element tree per list entry, and getEndXML closes the
 * root before the buffer goes to a file named after beginTime. load does the reverse with a DOM
 * parse: it reads the header first, then rebuilds both lists from attribute strings, so element
 * and attribute names must match on the writing and reading sides. Health status and priority are
 * not available for this report and always throw.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.IndexColumnContent;
import com.ibm.datatools.dsoe.report.zos.common.IndexContent;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.report.zos.common.TableReferenceContent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.SAXException;

/**
 * The model fields are set by the two-list constructor or by load, and the times and status by the
 * package-private setters or by load; save needs status and beginTime to be non-null.
 */
public class QueryReportInfoImpl implements QueryReportInfo {
	/**
	 * Trace calls in every method use this as their class name; it comes from the runtime class,
	 * so a subclass traces under its own name.
	 */
	private final String className = this.getClass().getName();

	/**
	 * data model that contains the information of tables in the query report
	 */
	private List<TableContent> tableReport;

	/**
	 * data model that contains the predicate information for tables in the query report
	 */
	private List<PredicateTableContent> predicateReport;

	/**
	 * buffer that stores the contents of XML for this object
	 */
	private StringBuffer xml;

	/**
	 * the version of data model of Query Report Info
	 */
	private static String currentVersion = "1.0";

	/**
	 * time that report begins
	 */
	private Timestamp beginTime;

	/**
	 * time that report ends
	 */
	private Timestamp endTime;

	/**
	 * status of query report
	 */
	private SQLInfoStatus status;

	/**
	 * whether the report is being canceled
	 */
	private volatile boolean canceling;

	/**
	 * Keeps the caller's list references as they are, without copying, so later changes to those
	 * lists show up in the next save; times and status stay null until set.
	 */
	public QueryReportInfoImpl(List<TableContent> tableReport, List<PredicateTableContent> predicateReport) {
		this.tableReport = tableReport;
		this.predicateReport = predicateReport;
	}

	/**
	 * Leaves every field null; load or the setters must fill the instance before save can run.
	 */
	public QueryReportInfoImpl() {
	}

	/**
	 * Returns the held list itself, not a copy; it is null before the constructor or load sets it
	 * and after dispose.
	 */
	public List<TableContent> getTableReport() {
		String methodName = "getTableReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);

		return tableReport;
	}

	/**
	 * Same list object the constructor or load stored, or null after dispose; callers that change
	 * it change what save writes.
	 */
	public List<PredicateTableContent> getPredicateReport() {
		String methodName = "getPredicateReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);

		return predicateReport;
	}

	public Timestamp getBeginTime() {
		String methodName = "getBeginTime";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return beginTime;
	}

	/**
	 * Package-private, so only code in this package sets it; save needs it both for the root
	 * beginTime attribute and for the file name.
	 */
	void setBeginTime(Timestamp beginTime) {
		String methodName = "setBeginTime";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		this.beginTime = beginTime;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	public Timestamp getEndTime() {
		String methodName = "getEndTime";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return endTime;
	}

	/**
	 * The end time is used only in the root element; a null value is written as the text null,
	 * which Timestamp.valueOf rejects when the file is loaded.
	 */
	void setEndTime(Timestamp endTime) {
		String methodName = "setEndTime";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		this.endTime = endTime;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	public SQLInfoStatus getStatus() {
		String methodName = "getStatus";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return status;
	}

	/**
	 * Must be set before save, because getTopXML calls toString on it and a null status throws
	 * there.
	 */
	void setStatus(SQLInfoStatus status) {
		String methodName = "setStatus";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		this.status = status;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * there is no this info for query report, so throw a UnsupportedOperationException
	 */
	public HealthStatus getHealthStatus() {
		// The trace logs a separately built exception instance; the one thrown below is a
		// different object with the same message.
		String methodName = "getHealthStatus";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName,
					new UnsupportedOperationException("ServiceSQL:it's not an advisor"));

		throw new UnsupportedOperationException("ServiceSQL:it's not an advisor");
	}

	/**
	 * there is no this info for query report, so throw a UnsupportedOperationException
	 */
	public RecommendationPriority getPriority() {
		// Behaves exactly like getHealthStatus: it never returns a value.
		String methodName = "getPriority";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName,
					new UnsupportedOperationException("ServiceSQL:it's not an advisor"));

		throw new UnsupportedOperationException("ServiceSQL:it's not an advisor");
	}

	/**
	 * Sets the volatile flag under the instance lock; nothing in this class resets it, and dispose
	 * leaves it set.
	 */
	public synchronized void forceCancel() {
		String methodName = "forceCancel";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		canceling = true;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Reads the volatile flag without locking, so it sees a forceCancel made by another thread;
	 * save and load in this class do not consult it.
	 */
	public boolean isCanceling() {
		String methodName = "isCanceling";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return canceling;
	}

	/**
	 * parse the QueryReport Object to XML file
	 */
	public String save(String path) throws OSCIOException {
		String methodName = "save";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Each save starts a new buffer, so a second call does not append to the previous
		// document; the buffer stays on the instance after save returns.
		xml = new StringBuffer("");
		// Runs outside the try blocks, so a null status ends save with a plain
		// NullPointerException rather than an OSCIOException.
		this.getTopXML();

		try {
			// A null list leaves out the whole Tables element; loadTableReport then finds no
			// Tables element and load fails, so a file written this way cannot be read back.
			if (tableReport != null) {
				xml.append("<Tables>\n");
				for (int i = 0; i < tableReport.size(); i++) {
					TableContent tableContent = (TableContent) tableReport.get(i);
					this.writeTableContent(tableContent);
				}
				xml.append("</Tables>\n");
			}
		} catch (RuntimeException e) {
			// Any RuntimeException while writing tables, such as a null nested list, is wrapped
			// with a message code kept apart from the predicate section's; no file is written
			// because the file is opened only later.
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			throw new OSCIOException(e, new OSCMessage("18020015"));
		}
		try {
			// A null predicate list leaves out the Predicates element, and loadPredicateReport
			// then fails on that file in the same way as for missing Tables.
			if (predicateReport != null) {
				xml.append("<Predicates>\n");
				int size = predicateReport.size();
				for (int k = 0; k < size; k++) {
					PredicateTableContent predicateTable = (PredicateTableContent) predicateReport.get(k);
					this.writePredicateTableContent(predicateTable);
				}
				xml.append("</Predicates>\n");
			}
		} catch (RuntimeException e) {
			// Predicate write failures get their own message code, so the two sections can be told
			// apart in the error.
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			throw new OSCIOException(e, new OSCMessage("18020016"));
		}
		// The root is closed only after both sections succeed, so the buffer always holds a
		// complete document when it reaches the file.
		this.getEndXML();

		// A null path throws here, outside any try. A separator is appended only to a non-blank
		// path: "out" becomes "out" plus separator. A blank path keeps the name without a
		// directory, so the file lands relative to the working directory.
		if (!path.trim().equals("")) {
			if (!path.endsWith(File.separator)) {
				path += File.separator;
			}
		}

		// Timestamp.toString gives hh:mm:ss with a fraction, and each colon becomes a hyphen, so
		// 10:05:30 turns into 10-05-30 in the name; the space and the fraction's dot stay. A null
		// beginTime throws here.
		String fileTimeStamp = beginTime.toString();
		fileTimeStamp = fileTimeStamp.replaceAll(":", "-");

		try {
			// A failed mkdirs is only traced; the FileOutputStream below then fails, and that
			// IOException is reported with the full file name.
			boolean fileExists = new File(path).exists();
			if (!fileExists) {
				boolean iscreated = new File(path).mkdirs();
				if (iscreated == false) {
					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName, "Directory of " + path + "creation failed.\n");
				} else {
					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName, "Directory of " + path + "creation OK\n");
				}
			}
			// FileOutputStream truncates an existing file, so two saves with the same beginTime
			// into the same directory leave only the second. UTF-8 here matches the encoding named
			// in the declaration from getTopXML.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path + "QueryReportInfo" + fileTimeStamp + ".xml"),
					"UTF-8"));
			// The finally block closes the writer even when write or flush throws; an IOException
			// from close also reaches the catch below.
			try {
				bw.write(xml.toString());
				bw.flush();
			} finally {
				bw.close();
			}

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName, "Write the QueryReportInfo into the file:" + path + File.separator
						+ "QueryReportInfo.xml");

		} catch (IOException e) {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			// The message carries the complete target file name, built the same way as the name
			// passed to FileOutputStream.
			throw new OSCIOException(e, new OSCMessage("18020009", new String[] { path + "QueryReportInfo" + fileTimeStamp + ".xml" }));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		// The returned name is built from path directly, in the same way as the name used when
		// the file was opened.
		return path + "QueryReportInfo" + fileTimeStamp + ".xml";
	}

	/**
	 * 
	 * write the predicate table to XML
	 * 
	 * @param predicateTable
	 */

	private void writePredicateTableContent(PredicateTableContent predicateTable) {
		String methodName = "writePredicateTableContent";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Key values and names are escaped for XML, and null getters produce the text "null".
		// load reads these attributes back as plain strings, so each attribute name here must
		// match the name used in loadPredicateReport, loadPredColumnsReport and
		// loadPredRefsReport.
		xml.append("<PredicateTable" + " PredTbCreator=" + "\"" + escapeAttr(predicateTable.getTbCreator()) + "\"" + " PredTbName=" + "\"" + escapeAttr(predicateTable.getTbName()) + "\""
				+ " PredTbNo=" + "\"" + predicateTable.getTabNo() + "\"" + ">\n");
		// Nesting is PredicateTable, PredicateColumns, then PredicateColumn elements holding
		// self-closing PredicateReference elements; each column closes after its references so
		// loadPredRefsReport, searching inside one column, finds only that column's references.
		xml.append("<PredicateColumns>\n");
		// A null column list or null reference list throws NullPointerException, which save
		// catches as a RuntimeException and wraps.
		int size = predicateTable.getPredicateReferColumns().size();
		for (int i = 0; i < size; i++) {
			PredicateColumnContent predColumn = (PredicateColumnContent) predicateTable.getPredicateReferColumns().get(i);

			// The attribute PredColLow2key with its lowercase k must keep exactly this spelling,
			// because loadPredColumnsReport looks it up by that name.
			xml.append("<PredicateColumn" + " PredColName=" + "\"" + escapeAttr(predColumn.getColName()) + "\"" + " PredColNo=" + "\"" + predColumn.getColNo() + "\""
					+ " PredColCardf=" + "\"" + predColumn.getColCardf() + "\"" + " PredColHigh2Key=" + "\"" + escapeAttr(predColumn.getHigh2Key()) + "\"" + " PredColLow2key="
					+ "\"" + escapeAttr(predColumn.getLow2Key()) + "\"" + " PredColMaxFreq=" + "\"" + escapeAttr(predColumn.getMaxFreq()) + "\"" + ">\n");

			int count = predColumn.getPredicateReferences().size();
			for (int j = 0; j < count; j++) {
				PredicateRefContent refContet = (PredicateRefContent) predColumn.getPredicateReferences().get(j);
				// Only names and key values pass through escapeAttr; type, table and column
				// numbers, cardinality and the FF through PredNo values are concatenated as their
				// plain string forms.
				xml.append("<PredicateReference" + " PredType=" + "\"" + refContet.getType() + "\"" + " OtherTbCreator=" + "\"" + escapeAttr(refContet.getRTbCreator()) + "\"" + " OtherTbName="
						+ "\"" + escapeAttr(refContet.getRTbName()) + "\"" + " OtherTbNo=" + "\"" + refContet.getRTabNo() + "\"" + " OtherColName=" + "\"" + escapeAttr(refContet.getRColName())
						+ "\"" + " OtherColNo=" + "\"" + refContet.getRColNo() + "\"" + " OtherColCardf=" + "\"" + refContet.getRColCardf() + "\"" + " OtherColHigh2Key="
						+ "\"" + escapeAttr(refContet.getRHigh2Key()) + "\"" + " OtherColLow2Key=" + "\"" + escapeAttr(refContet.getRLow2Key()) + "\"" + " FF=" + "\"" + refContet.getFf() + "\""
						+ " BT=" + "\"" + refContet.getBt() + "\"" + " S1=" + "\"" + refContet.getS1() + "\"" + " JN=" + "\"" + refContet.getJn() + "\"" + " AJ=" + "\""
						+ refContet.getAj() + "\"" + " PTC=" + "\"" + refContet.getPtc() + "\"" + " Marker=" + "\"" + refContet.getMarker() + "\"" + " PredNo=" + "\""
						+ refContet.getPredNo() + "\"" + "/>\n");
			}

			xml.append("</PredicateColumn>\n");

		}
		xml.append("</PredicateColumns>\n");
		xml.append("</PredicateTable>\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * write the table content to XML
	 * 
	 * @param table
	 */

	private void writeTableContent(TableContent table) {
		String methodName = "writeTableContent";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// DBNAME, TSNAME and the numeric statistics go in unescaped while creator and table name
		// pass through escapeAttr. Every attribute name here must match a lookup in
		// loadTableReport, whose missing-attribute lookups throw.
		xml.append("<Table" + " DBNAME=" + "\"" + table.getDbName() + "\"" + " TSNAME=" + "\"" + table.getTsName() + "\"" + " CREATOR=" + "\"" + escapeAttr(table.getTbCreater()) + "\""
				+ " NAME=" + "\"" + escapeAttr(table.getTbName()) + "\"" + " NACTIVEF=" + "\"" + table.getNactivef() + "\"" + " PART=" + "\"" + table.getPart() + "\"" + " SEGSIZE="
				+ "\"" + table.getSegSize() + "\"" + " PG_SIZE=" + "\"" + table.getPageSize() + "\"" +

				" CARDF=" + "\"" + table.getCardf() + "\"" + " NPAGESF=" + "\"" + table.getNpagesf() + "\"" + ">\n");

		// References, Indexes and ColGroupsMcardf are written even when their lists are empty,
		// because the loaders take item(0) of each and need the element to exist.
		xml.append("<References>\n");
		// A null references, indexes or column-group list throws here; save turns that into its
		// table-section OSCIOException.
		List<TableReferenceContent> tableReferences = table.getReferences();
		for (int j = 0; j < tableReferences.size(); j++) {
			TableReferenceContent tableReference = (TableReferenceContent) tableReferences.get(j);
			xml.append("<Reference" + " TableNo=" + "\"" + tableReference.getTabNo() + "\"" + " QualifiedRows=" + "\"" + tableReference.getQualifiedRows() + "\""
					+ " CorrName=" + "\"" + escapeAttr(tableReference.getCorrelationName()) + "\"" + "/>\n");
		}
		xml.append("</References>\n");

		xml.append("<Indexes>\n");
		List<IndexContent> indexes = table.getIndexes();
		for (int k = 0; k < indexes.size(); k++) {
			IndexContent index = (IndexContent) indexes.get(k);
			// Each Index element is closed only after its IndexColumn children, so
			// loadIndexColumns, which searches inside one Index, sees only that index's columns.
			xml.append("<Index" + " IXCREATOR=" + "\"" + escapeAttr(index.getIxcreator()) + "\"" + " IXNAME=" + "\"" + escapeAttr(index.getIxname()) + "\"" + " CLUSTERING=" + "\""
					+ index.getClustering() + "\"" + " UniqueRule=" + "\"" + index.getUniqueRule() + "\"" + " NLEAF=" + "\"" + index.getNleaf() + "\"" + " NLEVEL=" + "\""
					+ index.getNlevel() + "\"" + " CLUSTERRATIO=" + "\"" + index.getClusterRatio() + "\"" + ">\n");

			List<IndexColumnContent> indexColumns = index.getIndexColumns();
			for (int n = 0; n < indexColumns.size(); n++) {
				IndexColumnContent column = (IndexColumnContent) indexColumns.get(n);
				// The attribute name IndexPostion is spelled this way on both sides;
				// loadIndexColumns reads the same spelling.
				xml.append("<IndexColumn" + " COLNAME=" + "\"" + escapeAttr(column.getColName()) + "\"" + " COLCARDF=" + "\"" + column.getColCardf() + "\"" + " IndexPostion="
						+ "\"" + column.getIndexPosition() + "\"" + " MCARDF=" + "\"" + column.getMCardf() + "\"" + "/>\n");
			}
			xml.append("</Index>\n");
		}
		xml.append("</Indexes>\n");

		xml.append("<ColGroupsMcardf>\n");
		List<ColGroupMcard> colGroupsMcard = table.getColGroupsMcard();
		for (int i = 0; i < colGroupsMcard.size(); i++) {
			ColGroupMcard colGpMc = (ColGroupMcard) colGroupsMcard.get(i);
			// The group name goes into the Columns attribute escaped, and Mcardf as its plain
			// string form; loadColGroupsMcard reads both back as strings.
			xml.append("<ColGroup" + " Columns=" + "\"" + escapeAttr(colGpMc.getColGroupName()) + "\"" + " Mcardf=" + "\"" + colGpMc.getMcardf() + "\"" + "/>\n");
		}

		xml.append("</ColGroupsMcardf>\n");
		xml.append("</Table>\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * Takes any object so every getter can pass through it; String.valueOf gives the text before
	 * XMLUtil.replaceStringToXMLString escapes it for use inside a double-quoted attribute.
	 */
	private static String escapeAttr(Object value) {
		return XMLUtil.replaceStringToXMLString(String.valueOf(value));
	}

	/**
	 * write the start of XML file
	 */

	private void getTopXML() {
		String methodName = "getTopXML";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		// The declaration must be the first thing in the buffer, so this is called right after
		// save creates the buffer; it names UTF-8 to match the writer in save.
		xml.append("<?xml version=" + "\"1.0\"" + " encoding=\"UTF-8\"" + "?>\n");
		// beginTime and endTime are concatenated via their toString, the same format
		// Timestamp.valueOf reads back in loadHeader. The Version comes from the static field,
		// which a load in any instance may have replaced.
		xml.append("<QueryReport" + " Version=\"" + currentVersion + "\"" + " beginTime=" + "\"" + beginTime + "\"" + " endTime=" + "\"" + endTime + "\"" + " SQLInfoStatus="
				+ "\"" + status.toString() + "\"" + ">\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	/**
	 * write end of the file
	 */
	private void getEndXML() {
		String methodName = "getTopXML";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Closes the root element opened in getTopXML; save calls it after both sections, so it is
		// the last text in the buffer.
		xml.append("</QueryReport>\n");

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	public boolean load(String fileName) throws OSCIOException {
		String methodName = "load";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Read and parse failures are already wrapped as OSCIOException inside parseXmlFile, so
		// the try below covers only reading the content.
		Document doc = this.parseXmlFile(fileName);
		Element queryReport = doc.getDocumentElement();

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName, "Load the Query Report Info from " + fileName);
		try {
			// Header, tables and predicates are assigned one after another, so a failure in a
			// later step leaves the earlier fields already replaced with the file's values.
			this.loadHeader(queryReport);
			this.tableReport = this.loadTableReport(queryReport);
			this.predicateReport = this.loadPredicateReport(queryReport);
		} catch (Exception e) {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			// Any content error is wrapped with the file name and the same message code
			// parseXmlFile uses, so a missing attribute, a bad timestamp or a missing section
			// cannot be told apart by code. Examples are the NullPointerException from
			// getNamedItem or the IllegalArgumentException from Timestamp.valueOf.
			throw new OSCIOException(e, new OSCMessage("18020010", new String[] { fileName }));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Every normal path returns true; failures surface only as OSCIOException, never as false.
		return true;
	}

	private void loadHeader(Element queryReport) throws Exception {
		String methodName = "loadHeader";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		try {
			NamedNodeMap queryReportAttributes = queryReport.getAttributes();
			// This assigns the static field, so the version read from one file becomes the version
			// that every instance writes on later saves. getNamedItem returns null for a missing
			// attribute, and getNodeValue then throws.
			currentVersion = queryReportAttributes.getNamedItem("Version").getNodeValue();

			String begin = queryReportAttributes.getNamedItem("beginTime").getNodeValue();
			String end = queryReportAttributes.getNamedItem("endTime").getNodeValue();

			String sqlStatus = queryReportAttributes.getNamedItem("SQLInfoStatus").getNodeValue();

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID, className, methodName, "load begin time:" + begin);
			// Timestamp.valueOf accepts the form Timestamp.toString produced in getTopXML; any
			// other text, including null, throws IllegalArgumentException.
			beginTime = Timestamp.valueOf(begin);
			endTime = Timestamp.valueOf(end);

			// The text is compared with each constant's toString, the same form getTopXML wrote;
			// anything that matches none of the four, including an unknown value, becomes STARTED.
			if (sqlStatus.equals(SQLInfoStatus.CANCELING.toString())) {
				status = SQLInfoStatus.CANCELING;
			} else if (sqlStatus.equals(SQLInfoStatus.CANCELLED.toString())) {
				status = SQLInfoStatus.CANCELLED;
			} else if (sqlStatus.equals(SQLInfoStatus.COMPLETED.toString())) {
				status = SQLInfoStatus.COMPLETED;
			} else if (sqlStatus.equals(SQLInfoStatus.FAILED.toString())) {
				status = SQLInfoStatus.FAILED;
			} else {
				status = SQLInfoStatus.STARTED;
			}
		} catch (Exception e) {
			// The exception is rethrown unchanged so that load wraps it once with the file name.
			throw e;
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}

	private List<TableContent> loadTableReport(Element queryReport) throws Exception {
		String methodName = "loadTableReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<TableContent> tablesReport = new ArrayList<TableContent>();
		try {
			// getElementsByTagName searches all descendants and item(0) takes the first match; a
			// file without a Tables element gives null here and the loop below throws.
			Element tables = (Element) queryReport.getElementsByTagName("Tables").item(0);
			// The node list is queried again on every pass; items come in document order, so the
			// tables come back in the order save wrote them.
			for (int t = 0; t < tables.getElementsByTagName("Table").getLength(); t++) {

				Element table = (Element) tables.getElementsByTagName("Table").item(t);
				NamedNodeMap tableAttributes = table.getAttributes();

				String dbName = tableAttributes.getNamedItem("DBNAME").getNodeValue();
				String tsName = tableAttributes.getNamedItem("TSNAME").getNodeValue();
				String tbCreater = tableAttributes.getNamedItem("CREATOR").getNodeValue();
				String tbName = tableAttributes.getNamedItem("NAME").getNodeValue();
				String nactivef = tableAttributes.getNamedItem("NACTIVEF").getNodeValue();
				String part = tableAttributes.getNamedItem("PART").getNodeValue();
				String segSize = tableAttributes.getNamedItem("SEGSIZE").getNodeValue();
				String pageSize = tableAttributes.getNamedItem("PG_SIZE").getNodeValue();
				String cardf = tableAttributes.getNamedItem("CARDF").getNodeValue();
				String npagesf = tableAttributes.getNamedItem("NPAGESF").getNodeValue();

				List<IndexContent> indexes = this.loadIndexesReport(table);

				List<TableReferenceContent> tableReferences = this.loadReferencesReport(table);

				List<ColGroupMcard> colGroupsMcard = this.loadColGroupsMcard(table);

				// The constructor order differs from the XML attribute order: creator and table
				// name come after page size. Keep this order when adding fields.
				TableContent tableContent = new TableContent(dbName, tsName, nactivef, part, segSize, pageSize, tbCreater, tbName, cardf, npagesf, indexes, tableReferences,
						colGroupsMcard);
				tablesReport.add(tableContent);
			}
		} catch (Exception e) {
			throw e;
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return tablesReport;
	}

	private List<ColGroupMcard> loadColGroupsMcard(Element table) {
		String methodName = "loadColGroupsMcard";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<ColGroupMcard> colGroupsMcard = new ArrayList<ColGroupMcard>();

		// A Table without a ColGroupsMcardf child gives null here and the following call throws,
		// which load wraps.
		Element groups = (Element) table.getElementsByTagName("ColGroupsMcardf").item(0);
		int size = groups.getElementsByTagName("ColGroup").getLength();
		for (int k = 0; k < size; k++) {
			Element colGroup = (Element) groups.getElementsByTagName("ColGroup").item(k);
			NamedNodeMap colGroupAttributes = colGroup.getAttributes();

			// Column group name and cardinality are passed on as the raw attribute strings,
			// without conversion.
			String columnsName = colGroupAttributes.getNamedItem("Columns").getNodeValue();
			String mcardf = colGroupAttributes.getNamedItem("Mcardf").getNodeValue();

			ColGroupMcard colGpMc = new ColGroupMcard(columnsName, mcardf);
			colGroupsMcard.add(colGpMc);
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return colGroupsMcard;
	}

	private List<TableReferenceContent> loadReferencesReport(Element table) {
		String methodName = "loadReferencesReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<TableReferenceContent> referenceReportContent = new ArrayList<TableReferenceContent>();

		// The search starts at this Table element, so only its own References section is found.
		Element references = (Element) table.getElementsByTagName("References").item(0);
		int size = references.getElementsByTagName("Reference").getLength();
		for (int k = 0; k < size; k++) {
			Element tableRefer = (Element) references.getElementsByTagName("Reference").item(k);
			NamedNodeMap referencesAttributes = tableRefer.getAttributes();
			String tabNo = referencesAttributes.getNamedItem("TableNo").getNodeValue();
			String qualifiedRows = referencesAttributes.getNamedItem("QualifiedRows").getNodeValue();
			// A missing CorrName attribute throws here, just like a missing TableNo or
			// QualifiedRows.
			String corrName = referencesAttributes.getNamedItem("CorrName").getNodeValue();

			TableReferenceContent tableReference = new TableReferenceContent(tabNo, qualifiedRows, corrName);
			referenceReportContent.add(tableReference);

		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return referenceReportContent;
	}

	private List<IndexContent> loadIndexesReport(Element table) {
		String methodName = "loadIndexesReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<IndexContent> indexesReportContent = new ArrayList<IndexContent>();
		// Matching is on the exact tag name, so Index does not pick up the Indexes container or
		// IndexColumn children.
		Element indexes = (Element) table.getElementsByTagName("Indexes").item(0);

		for (int x = 0; x < indexes.getElementsByTagName("Index").getLength(); x++) {
			Element index = (Element) indexes.getElementsByTagName("Index").item(x);
			NamedNodeMap indexAttributes = index.getAttributes();
			String ixcreator = indexAttributes.getNamedItem("IXCREATOR").getNodeValue();
			String ixname = indexAttributes.getNamedItem("IXNAME").getNodeValue();
			String clustering = indexAttributes.getNamedItem("CLUSTERING").getNodeValue();
			String uniqueRule = indexAttributes.getNamedItem("UniqueRule").getNodeValue();
			String nleaf = indexAttributes.getNamedItem("NLEAF").getNodeValue();
			String nlevel = indexAttributes.getNamedItem("NLEVEL").getNodeValue();
			String clusterRatio = indexAttributes.getNamedItem("CLUSTERRATIO").getNodeValue();

			List<IndexColumnContent> indexColumns = this.loadIndexColumns(index);
			// The index name comes before the creator in this constructor, the reverse of the
			// attribute order written by writeTableContent.
			IndexContent indexContent = new IndexContent(ixname, ixcreator, clustering, uniqueRule, nleaf, nlevel, clusterRatio, indexColumns);
			indexesReportContent.add(indexContent);
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return indexesReportContent;
	}

	private List<IndexColumnContent> loadIndexColumns(Element index) {
		String methodName = "loadIndexColumns";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<IndexColumnContent> indexColumnsReport = new ArrayList<IndexColumnContent>();

		// The search is limited to this one Index element, so columns of other indexes on the same
		// table are not picked up.
		for (int y = 0; y < index.getElementsByTagName("IndexColumn").getLength(); y++) {
			Element indexColumn = (Element) index.getElementsByTagName("IndexColumn").item(y);
			NamedNodeMap indexColumnAttributes = indexColumn.getAttributes();
			String colName = indexColumnAttributes.getNamedItem("COLNAME").getNodeValue();
			String colCardf = indexColumnAttributes.getNamedItem("COLCARDF").getNodeValue();
			String indexPosition = indexColumnAttributes.getNamedItem("IndexPostion").getNodeValue();
			String mCardf = indexColumnAttributes.getNamedItem("MCARDF").getNodeValue();

			IndexColumnContent indexColumnContent = new IndexColumnContent(colName, colCardf, indexPosition, mCardf);

			indexColumnsReport.add(indexColumnContent);

		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return indexColumnsReport;
	}

	private List<PredicateTableContent> loadPredicateReport(Element queryReport) throws Exception {
		String methodName = "loadPredicateReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<PredicateTableContent> predicatesReportContent = new ArrayList<PredicateTableContent>();
		try {
			// A file saved with a null predicate list has no Predicates element; item(0) is then
			// null and the next line throws.
			Element predicates = (Element) queryReport.getElementsByTagName("Predicates").item(0);
			int size = predicates.getElementsByTagName("PredicateTable").getLength();
			for (int i = 0; i < size; i++) {
				Element predicateTable = (Element) predicates.getElementsByTagName("PredicateTable").item(i);

				NamedNodeMap predTableAttrs = predicateTable.getAttributes();
				String predTbCreator = predTableAttrs.getNamedItem("PredTbCreator").getNodeValue();
				String PredTbName = predTableAttrs.getNamedItem("PredTbName").getNodeValue();
				// The table number is passed on as its attribute string; PredicateTableContent
				// receives it without conversion.
				String predTbNo = predTableAttrs.getNamedItem("PredTbNo").getNodeValue();

				List<PredicateColumnContent> predColumnsContent = this.loadPredColumnsReport(predicateTable);
				PredicateTableContent predTableContent = new PredicateTableContent(predTbCreator, PredTbName, predTbNo, predColumnsContent);

				predicatesReportContent.add(predTableContent);
			}

		} catch (Exception e) {
			throw e;
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return predicatesReportContent;
	}

	private List<PredicateColumnContent> loadPredColumnsReport(Element predicateTable) {
		String methodName = "loadPredColumnsReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<PredicateColumnContent> predColumnsReportContent = new ArrayList<PredicateColumnContent>();

		// The search starts at this PredicateTable, so columns of other predicate tables are
		// excluded.
		Element predColumns = (Element) predicateTable.getElementsByTagName("PredicateColumns").item(0);
		int size = predColumns.getElementsByTagName("PredicateColumn").getLength();
		for (int i = 0; i < size; i++) {
			Element predColumn = (Element) predColumns.getElementsByTagName("PredicateColumn").item(i);

			NamedNodeMap predColumnAttributes = predColumn.getAttributes();
			String predColName = predColumnAttributes.getNamedItem("PredColName").getNodeValue();
			String predColNo = predColumnAttributes.getNamedItem("PredColNo").getNodeValue();
			String predColCardf = predColumnAttributes.getNamedItem("PredColCardf").getNodeValue();
			String predColHigh2Key = predColumnAttributes.getNamedItem("PredColHigh2Key").getNodeValue();
			// Looked up with the lowercase k, matching the name written in
			// writePredicateTableContent.
			String predColLow2key = predColumnAttributes.getNamedItem("PredColLow2key").getNodeValue();
			String predColMaxFreq = predColumnAttributes.getNamedItem("PredColMaxFreq").getNodeValue();

			// References are read from this column element alone, so each column gets only its own
			// PredicateReference children.
			List<PredicateRefContent> predReferencesContent = this.loadPredRefsReport(predColumn);
			PredicateColumnContent predColumnContent = new PredicateColumnContent(predColName, predColNo, predColCardf, predColHigh2Key, predColLow2key, predColMaxFreq,
					predReferencesContent);

			predColumnsReportContent.add(predColumnContent);

		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return predColumnsReportContent;
	}

	private List<PredicateRefContent> loadPredRefsReport(Element predColumn) {
		String methodName = "loadPredRefsReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		List<PredicateRefContent> predColRefsContent = new ArrayList<PredicateRefContent>();
		// Searching from the single PredicateColumn keeps references of sibling columns out of
		// this list.
		int size = predColumn.getElementsByTagName("PredicateReference").getLength();
		for (int y = 0; y < size; y++) {
			Element predRefContent = (Element) predColumn.getElementsByTagName("PredicateReference").item(y);
			NamedNodeMap predRefAttributes = predRefContent.getAttributes();

			String type = predRefAttributes.getNamedItem("PredType").getNodeValue();
			String otherTbCreator = predRefAttributes.getNamedItem("OtherTbCreator").getNodeValue();
			String otherTbName = predRefAttributes.getNamedItem("OtherTbName").getNodeValue();
			String otherTbNo = predRefAttributes.getNamedItem("OtherTbNo").getNodeValue();
			String otherColName = predRefAttributes.getNamedItem("OtherColName").getNodeValue();
			String otherColNo = predRefAttributes.getNamedItem("OtherColNo").getNodeValue();
			String otherColCardf = predRefAttributes.getNamedItem("OtherColCardf").getNodeValue();
			String otherColHigh2Key = predRefAttributes.getNamedItem("OtherColHigh2Key").getNodeValue();
			String otherColLow2Key = predRefAttributes.getNamedItem("OtherColLow2Key").getNodeValue();

			String FF = predRefAttributes.getNamedItem("FF").getNodeValue();
			String BT = predRefAttributes.getNamedItem("BT").getNodeValue();
			String S1 = predRefAttributes.getNamedItem("S1").getNodeValue();
			String JN = predRefAttributes.getNamedItem("JN").getNodeValue();
			String AJ = predRefAttributes.getNamedItem("AJ").getNodeValue();
			String PTC = predRefAttributes.getNamedItem("PTC").getNodeValue();
			String marker = predRefAttributes.getNamedItem("Marker").getNodeValue();
			String predNo = predRefAttributes.getNamedItem("PredNo").getNodeValue();

			// Arguments follow the attribute order used by writePredicateTableContent, with every
			// value kept as a string.
			PredicateRefContent predicateRefContnet = new PredicateRefContent(type, otherTbCreator, otherTbName, otherTbNo, otherColName, otherColNo, otherColCardf,
					otherColHigh2Key, otherColLow2Key, FF, BT, S1, JN, AJ, PTC, marker, predNo);

			predColRefsContent.add(predicateRefContnet);
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return predColRefsContent;

	}

	private Document parseXmlFile(String filename) throws OSCIOException {
		String methodName = "parseXmlFile";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Without validation no DTD is checked; the parser only needs well-formed XML.
			factory.setValidating(false);
			// report files never carry a DOCTYPE, so refuse one to keep external entities out
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Entity references are left as nodes rather than replaced by their text.
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// A missing or unreadable file gives an IOException and malformed content a
			// SAXException; the catches below wrap all of them with the same message code and the
			// file name.
			Document doc = builder.parse(new File(filename));

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className, methodName, "Read the XML file:" + filename);

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
			return doc;
		} catch (SAXException e) {

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			throw new OSCIOException(e, new OSCMessage("18020010", new String[] { filename }));
		} catch (ParserConfigurationException e) {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			throw new OSCIOException(e, new OSCMessage("18020010", new String[] { filename }));
		} catch (IOException e) {

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);

			throw new OSCIOException(e, new OSCMessage("18020010", new String[] { filename }));
		}
	}

	public boolean dispose() throws OSCIOException {
		String methodName = "dispose";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Clears the lists and header fields only; the xml buffer, the canceling flag and the
		// static version stay as they were, and a later save throws on the null status.
		tableReport = null;
		predicateReport = null;
		beginTime = null;
		endTime = null;
		status = null;
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Always returns true; nothing here can fail.
		return true;
	}

	/**
	 * the version of the data model of Query Report Info
	 */
	static String getCurrentVersion() {
		// The value is 1.0 until any load assigns the static field from a file's Version
		// attribute; after that every instance sees the loaded value.
		return currentVersion;
	}

}
