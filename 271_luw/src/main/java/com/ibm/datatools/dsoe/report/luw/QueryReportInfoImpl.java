/*
 * Holds one statement's LUW query report (table, predicate and index lists, a status, begin and
 * end times, and a cancel flag) and stores it as XML. save builds a DOM tree: one attribute per
 * field, a Tables element of Table elements with nested Index elements, and a Predicates element
 * of Predicate elements. It writes that tree to a new file. load parses such a file, replaces the
 * contents of the table and predicate lists, and sets the status and times. Both wrap any failure
 * in an OSCIOException that names the file.
 */
package com.ibm.datatools.dsoe.report.luw;

import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The LUW query report kept with a statement: its table, predicate and index reports, status and
 * times. save writes it to an XML file in a folder; load reads such a file back.
 */
public class QueryReportInfoImpl implements QueryReportInfo {
	private final String className = this.getClass().getName();

	private List tableReport;

	private List predicateReport;

	private List indexReport;

	private Timestamp beginTime;

	private Timestamp endTime;

	private SQLInfoStatus status;

	/**
	 * volatile so that isCanceling, which takes no lock, sees a forceCancel made on another
	 * thread.
	 */
	private volatile boolean canceling;

	/**
	 * The lists are stored as given, not copied, so the caller and this object share them; load
	 * and dispose empty those same lists.
	 */
	public QueryReportInfoImpl(List tableReport, List predicateReport, List indexReport) {
		this.tableReport = tableReport;
		this.predicateReport = predicateReport;
		this.indexReport = indexReport;
	}

	public QueryReportInfoImpl() {
		this(new ArrayList(), new ArrayList(), new ArrayList());
	}

	public List getTableReport() {
		return tableReport;
	}

	public List getPredicateReport() {
		return predicateReport;
	}

	public List getIndexReport() {
		return indexReport;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	/** a query report gives no health status: it is no advisor */
	public HealthStatus getHealthStatus() {
		throw new UnsupportedOperationException("ServiceSQL:it's not an advisor");
	}

	/** a query report gives no priority: it is no advisor */
	public RecommendationPriority getPriority() {
		throw new UnsupportedOperationException("ServiceSQL:it's not an advisor");
	}

	public synchronized void forceCancel() {
		canceling = true;
	}

	public boolean isCanceling() {
		return canceling;
	}

	/**
	 * Writes the report to QueryReportInfo<time>.xml in the folder path and returns the file's
	 * path.
	 */
	public String save(String path) throws OSCIOException {
		String methodName = "save";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		// The file name carries the current time in milliseconds, so saves made at different
		// milliseconds produce different files in the folder.
		File file = new File(path, "QueryReportInfo" + System.currentTimeMillis() + ".xml");
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("QueryReport");
			doc.appendChild(root);
			set(root, "status", status);
			set(root, "beginTime", beginTime);
			set(root, "endTime", endTime);
			Element tables = doc.createElement("Tables");
			root.appendChild(tables);
			// Each element must be a TableContent, and in the predicate loop a PredicateContent;
			// any other type throws ClassCastException, which the catch turns into an
			// OSCIOException.
			for (Object o : tableReport) {
				TableContent t = (TableContent) o;
				Element e = doc.createElement("Table");
				tables.appendChild(e);
				set(e, "schema", t.schema);
				set(e, "name", t.name);
				set(e, "tablespace", t.tablespace);
				set(e, "cardinality", t.cardinality);
				set(e, "pages", t.pages);
				set(e, "colCount", t.colCount);
				set(e, "statsTime", t.statsTime);
				// Index elements nest inside their own Table element, which is how load later
				// finds each table's indexes.
				for (TableContent.IndexEntry ix : t.indexes) {
					Element ie = doc.createElement("Index");
					e.appendChild(ie);
					set(ie, "schema", ix.schema);
					set(ie, "name", ix.name);
					set(ie, "type", ix.type);
					set(ie, "levels", ix.levels);
					set(ie, "leafPages", ix.leafPages);
					set(ie, "clusterRatio", ix.clusterRatio);
					set(ie, "fullKeyCard", ix.fullKeyCard);
				}
			}
			Element preds = doc.createElement("Predicates");
			root.appendChild(preds);
			for (Object o : predicateReport) {
				PredicateContent p = (PredicateContent) o;
				Element e = doc.createElement("Predicate");
				preds.appendChild(e);
				set(e, "id", p.id);
				set(e, "text", p.text);
				set(e, "operator", p.operator);
				set(e, "whenEvaluated", p.whenEvaluated);
				set(e, "filterFactor", p.filterFactor);
			}
			Transformer tf = TransformerFactory.newInstance().newTransformer();
			tf.setOutputProperty(OutputKeys.INDENT, "yes");
			// With INDENT on, the output is line-broken; an I/O failure during the transform lands
			// in the catch below.
			tf.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception e) {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);
			throw new OSCIOException(e, new OSCMessage("18020009", new String[] { file.getPath() }));
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return file.getPath();
	}

	/** reads a report that save wrote */
	public boolean load(String fileName) throws OSCIOException {
		String methodName = "load";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName))
					.getDocumentElement();
			String s = root.getAttribute("status");
			// Reset first so that an absent or unmatched attribute gives null instead of keeping
			// the earlier value; getAttribute returns an empty string for an absent attribute, and
			// that matches none of the six.
			status = null;
			// The text that save wrote with status.toString is compared with each of these six
			// values; a status outside them reads back as null.
			for (SQLInfoStatus st : new SQLInfoStatus[] { SQLInfoStatus.STARTED, SQLInfoStatus.CANCELING,
					SQLInfoStatus.CANCELLED, SQLInfoStatus.RUNNING, SQLInfoStatus.COMPLETED, SQLInfoStatus.FAILED })
				if (st.toString().equals(s))
					status = st;
			// time turns the empty string of an absent attribute into null, so a time saved as
			// null comes back as null.
			beginTime = time(root.getAttribute("beginTime"));
			endTime = time(root.getAttribute("endTime"));
			// Clearing first makes the file's entries replace what the list held rather than add
			// to it.
			tableReport.clear();
			// Searches all descendants of the root; the Tables wrapper has a different name and is
			// not matched.
			NodeList tables = root.getElementsByTagName("Table");
			for (int i = 0; i < tables.getLength(); i++) {
				Element e = (Element) tables.item(i);
				TableContent t = new TableContent();
				t.schema = text(e, "schema");
				t.name = text(e, "name");
				t.tablespace = text(e, "tablespace");
				// Numeric attributes are parsed with no fallback. save always writes them, because
				// the primitive fields box to non-null values. A missing or malformed one in an
				// edited file throws NumberFormatException and ends the load.
				t.cardinality = Double.parseDouble(e.getAttribute("cardinality"));
				t.pages = Double.parseDouble(e.getAttribute("pages"));
				t.colCount = Integer.parseInt(e.getAttribute("colCount"));
				t.statsTime = time(e.getAttribute("statsTime"));
				// Searched under this Table element only, so each table gets back just its own
				// indexes.
				NodeList indexes = e.getElementsByTagName("Index");
				for (int j = 0; j < indexes.getLength(); j++) {
					Element ie = (Element) indexes.item(j);
					TableContent.IndexEntry ix = new TableContent.IndexEntry();
					ix.schema = text(ie, "schema");
					ix.name = text(ie, "name");
					ix.type = text(ie, "type");
					ix.levels = Integer.parseInt(ie.getAttribute("levels"));
					ix.leafPages = Long.parseLong(ie.getAttribute("leafPages"));
					ix.clusterRatio = Double.parseDouble(ie.getAttribute("clusterRatio"));
					ix.fullKeyCard = Double.parseDouble(ie.getAttribute("fullKeyCard"));
					t.indexes.add(ix);
				}
				tableReport.add(t);
			}
			predicateReport.clear();
			NodeList preds = root.getElementsByTagName("Predicate");
			for (int i = 0; i < preds.getLength(); i++) {
				Element e = (Element) preds.item(i);
				PredicateContent p = new PredicateContent();
				p.id = Integer.parseInt(e.getAttribute("id"));
				p.text = text(e, "text");
				p.operator = text(e, "operator");
				p.whenEvaluated = text(e, "whenEvaluated");
				p.filterFactor = Double.parseDouble(e.getAttribute("filterFactor"));
				predicateReport.add(p);
			}
		} catch (Exception e) {
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className, methodName, e);
			throw new OSCIOException(e, new OSCMessage("18020010", new String[] { fileName }));
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		// Returns true only on success; every failure is thrown instead.
		return true;
	}

	/**
	 * Empties the three shared lists in place, so anyone holding them sees them empty; status and
	 * times keep their values.
	 */
	public boolean dispose() {
		tableReport.clear();
		predicateReport.clear();
		indexReport.clear();
		return true;
	}

	/** a null value leaves the attribute out, so load reads it back as null */
	private static void set(Element e, String name, Object value) {
		if (value != null)
			e.setAttribute(name, value.toString());
	}

	/**
	 * Tells an absent attribute from an empty one. getAttribute returns an empty string for both,
	 * while hasAttribute separates them, so a value saved as null comes back null.
	 */
	private static String text(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static Timestamp time(String value) {
		// Reads the text Timestamp.toString produced in save, which is a form Timestamp.valueOf
		// accepts; a malformed value throws IllegalArgumentException, which load catches.
		return value.length() == 0 ? null : Timestamp.valueOf(value);
	}
}
