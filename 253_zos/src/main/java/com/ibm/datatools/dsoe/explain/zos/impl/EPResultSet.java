package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainSource;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The explain data of one explain kept as XML: the rows each explain and catalog SQL returned
 * (an SQL element per execution, by SQL number and key, a row element per row with its columns as
 * attributes; a null value has no attribute) and the explain information. While explaining, each
 * executed result set is registered by newResultSet and its rows copied by addCurrentRecord; when
 * the explain is loaded from a file, getSQLResult positions this object, itself a read-only
 * forward cursor, on the rows of the next execution of that SQL, so the model is built again from
 * the same rows.
 */
public class EPResultSet extends EPResultSetCommon implements ResultSet, Cloneable {

	private static final String ROOT = "EPData";
	private static final String INFO = "ExplainInfo";
	private static final String PARAS = "ExplainParameters";
	private static final String SQL = "SQL";
	private static final String ROW = "R";

	private Document doc;
	/** the section each live result set copies its rows into */
	private Map<ResultSet, Element> liveSections = new IdentityHashMap<ResultSet, Element>();
	private Element lastSection;
	/** sections already handed out by getSQLResult */
	private Set<Element> readSections = new HashSet<Element>();

	public EPResultSet() {
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		doc.appendChild(doc.createElement(ROOT));
	}

	private Element root() {
		return doc.getDocumentElement();
	}

	/**
	 * Registers a result set of SQL number sqlNo (key: the object it was run for, or NO): its
	 * rows copied by addCurrentRecord are kept under this SQL.
	 */
	public void newResultSet(ResultSet rs, int sqlNo, String key) throws SQLException {
		Element section = liveSections.get(rs);
		if (section != null && String.valueOf(sqlNo).equals(section.getAttribute("no"))
				&& String.valueOf(key).equals(section.getAttribute("key"))) {
			lastSection = section;
			return;
		}
		section = doc.createElement(SQL);
		section.setAttribute("no", String.valueOf(sqlNo));
		section.setAttribute("key", String.valueOf(key));
		ResultSetMetaData md = rs.getMetaData();
		StringBuilder cols = new StringBuilder();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			if (i > 1)
				cols.append(',');
			cols.append(attrName(md.getColumnLabel(i).toUpperCase()));
		}
		section.setAttribute("cols", cols.toString());
		root().appendChild(section);
		liveSections.put(rs, section);
		lastSection = section;
	}

	/**
	 * Copies the current row of a registered result set.
	 */
	public void addCurrentRecord(ResultSet rs) throws SQLException {
		Element section = liveSections.get(rs);
		if (section == null)
			section = lastSection;
		if (section == null)
			return;
		ResultSetMetaData md = rs.getMetaData();
		Element row = doc.createElement(ROW);
		for (int i = 1; i <= md.getColumnCount(); i++) {
			Object value = rs.getObject(i);
			if (value == null)
				continue;
			String text = value instanceof Timestamp ? value.toString() : rs.getString(i);
			if (text != null)
				row.setAttribute(attrName(md.getColumnLabel(i).toUpperCase()), text);
		}
		section.appendChild(row);
	}

	/**
	 * Positions this cursor before the first row of the next execution of SQL sqlNo with the
	 * given key that was not read yet (the last one when all were read; none when there is
	 * none).
	 */
	public ResultSet getSQLResult(int sqlNo, String key) {
		Element found = null, last = null;
		NodeList list = root().getElementsByTagName(SQL);
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			if (String.valueOf(sqlNo).equals(e.getAttribute("no")) && String.valueOf(key).equals(e.getAttribute("key"))) {
				last = e;
				if (!readSections.contains(e)) {
					found = e;
					break;
				}
			}
		}
		if (found == null)
			found = last;
		cursorRows = new ArrayList<Element>();
		cursorColumns = new ArrayList<String>();
		if (found != null) {
			readSections.add(found);
			String cols = found.getAttribute("cols");
			if (cols.length() > 0)
				cursorColumns.addAll(Arrays.asList(cols.split(",")));
			for (Node n = found.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					cursorRows.add((Element) n);
		}
		cursorPos = -1;
		currentRecord = null;
		return this;
	}

	/** Adds the SQL executions of another explain data set (a table's catalog rows ...). */
	public void add(EPResultSet other) {
		if (other == null)
			return;
		for (Node n = other.root().getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && SQL.equals(n.getNodeName()))
				root().appendChild(doc.importNode(n, true));
	}

	@Override
	public EPResultSet clone() throws CloneNotSupportedException {
		EPResultSet copy = new EPResultSet();
		copy.doc.removeChild(copy.doc.getDocumentElement());
		copy.doc.appendChild(copy.doc.importNode(root(), true));
		copy.fileName = fileName;
		copy.setTabCatalogData(isTabCatalogData());
		return copy;
	}

	/** Writes the explain information (and its explain parameters) into the XML. */
	void addEPInfoToXML(ExplainInfoImpl info) {
		Element old = child(INFO);
		if (old != null)
			root().removeChild(old);
		Element e = doc.createElement(INFO);
		set(e, "sqlText", info.getSqlText());
		set(e, "dbVersion", info.getDBVersion());
		set(e, "db2Version", String.valueOf(info.getDB2Version()));
		set(e, "db2Mode", String.valueOf(info.getDB2Mode()));
		set(e, "dbURL", info.getDBURL());
		set(e, "source", info.getSource() == null ? null : info.getSource().toString());
		set(e, "invokeSource", info.getInvokeSource());
		set(e, "infoStatus", info.getInfoStatus() == null ? null : info.getInfoStatus().toString());
		set(e, "tablesFull", String.valueOf(info.isExplainTablesFull()));
		set(e, "explainTableSchema", info.getExplainTableSchema());
		set(e, "status", info.getStatus() == null ? null : info.getStatus().toString());
		set(e, "beginTime", info.getBeginTime() == null ? null : info.getBeginTime().toString());
		set(e, "endTime", info.getEndTime() == null ? null : info.getEndTime().toString());
		set(e, "withFullData", String.valueOf(info.isWithFullData()));
		set(e, "queryAcceleration", String.valueOf(info.isQueryAccelerationSupprt()));
		set(e, "queryAccelerationArchive", String.valueOf(info.isQueryAccelerationArchiveSupprt()));
		ExplainParameters p = info.getEpParas();
		if (p != null) {
			Element pe = doc.createElement(PARAS);
			set(pe, "BYPROC", p.isBYPROC() ? "YES" : "NO");
			set(pe, "DEGREE", p.getDEGREE());
			set(pe, "HINT", p.getHINT());
			set(pe, "MQT", p.getMQT());
			set(pe, "MQT_AGE", p.getMQT_AGE());
			set(pe, "PROCNAME", p.getPROCNAME());
			set(pe, "PROCSCHEMA", p.getPROCSCHEMA());
			set(pe, "QUERYNO", String.valueOf(p.getQUERYNO()));
			set(pe, "REEXPLAIN", p.isREEXPLAIN() ? "YES" : "NO");
			set(pe, "SCHEMA", p.getSCHEMA());
			set(pe, "SQLID", p.getSQLID());
			set(pe, "GROUP_MEMBER", p.getGroupMember());
			set(pe, "QUERY_ACCELERATION", p.getQUERY_ACCELERATION());
			set(pe, "GET_ACCEL_ARCHIVE", p.getGET_ACCEL_ARCHIVE());
			set(pe, "RETURN_VIRTUAL_INDEXES", p.isRETURNVIRINDEXES() ? "YES" : "NO");
			set(pe, "INVOKE_SOURCE", p.getInvokeSource());
			set(pe, "TEMPORAL_SYSTIME_TIME", p.getTEMPORAL_SYSTEM_TIME());
			set(pe, "TEMPORAL_BUSINESS_TIME", p.getTEMPORAL_BUSINESS_TIME());
			set(pe, "GET_ARCHIVE", p.getGET_ARCHIVE());
			e.appendChild(pe);
		}
		root().insertBefore(e, root().getFirstChild());
	}

	/** Sets the explain information saved by addEPInfoToXML. */
	void getEPInfoFromXML(ExplainInfoImpl info) throws DSOEException {
		Element e = child(INFO);
		if (e == null)
			throw new OSCIOException(null, new OSCMessage("03019902", new String[] { String.valueOf(fileName) }));
		info.setSqlText(get(e, "sqlText"));
		info.setDbVersion(get(e, "dbVersion"));
		info.setDB2Version(Integer.parseInt(get(e, "db2Version")));
		info.setDB2Mode(Integer.parseInt(get(e, "db2Mode")));
		info.setDBURL(get(e, "dbURL"));
		if (get(e, "source") != null)
			info.setSource(ExplainSource.getType(get(e, "source")));
		info.setInvokeSource(get(e, "invokeSource"));
		if (get(e, "infoStatus") != null)
			info.setInfoStatus(ExplainInfoStatus.getStatus(get(e, "infoStatus")));
		info.setTableFull(!"false".equals(get(e, "tablesFull")));
		info.setExplainTableSchema(get(e, "explainTableSchema"));
		if (get(e, "beginTime") != null)
			info.setBeginTime(Timestamp.valueOf(get(e, "beginTime")));
		if (get(e, "endTime") != null)
			info.setEndTime(Timestamp.valueOf(get(e, "endTime")));
		if (SQLInfoStatus.COMPLETED.toString().equals(get(e, "status")))
			info.setStatus(SQLInfoStatus.COMPLETED);
		info.setIsWithFullData(!"false".equals(get(e, "withFullData")));
		info.setIsQueryAccelerationSupprt("true".equals(get(e, "queryAcceleration")));
		info.setIsQueryAccelerationArchiveSupprt("true".equals(get(e, "queryAccelerationArchive")));
		Properties props = new Properties();
		NodeList pl = e.getElementsByTagName(PARAS);
		if (pl.getLength() > 0) {
			Element pe = (Element) pl.item(0);
			for (int i = 0; i < pe.getAttributes().getLength(); i++) {
				Node a = pe.getAttributes().item(i);
				props.setProperty(a.getNodeName(), a.getNodeValue());
			}
		}
		info.setEpParas(ExplainParameters.initialize(props));
	}

	StringBuffer getExplainInfoXML() {
		return new StringBuffer(toXML());
	}

	/** Writes the explain data to a file. */
	void save(String fileName) throws OSCIOException {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
			this.fileName = fileName;
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019901", new String[] { fileName }));
		}
	}

	/** a parser that refuses a document type declaration, so reading the data resolves no entity */
	private static DocumentBuilder parser() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder();
	}

	/** Reads explain data saved by save. */
	void openEPData(String fileName) throws OSCIOException {
		try {
			open(parser().parse(new File(fileName)));
			this.fileName = fileName;
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019902", new String[] { fileName }));
		}
	}

	/** Reads explain data given as XML text. */
	void openEPData(StringBuffer xml) throws OSCIOException {
		try {
			open(parser().parse(new InputSource(new StringReader(xml.toString()))));
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019902", new String[] { "" }));
		}
	}

	private void open(Document d) {
		doc = d;
		liveSections.clear();
		readSections.clear();
		lastSection = null;
		cursorRows = new ArrayList<Element>();
		cursorPos = -1;
		currentRecord = null;
	}

	void dispose() {
		open(new EPResultSet().doc);
		fileName = null;
	}

	private String toXML() {
		try {
			StringWriter w = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private Element child(String name) {
		for (Node n = root().getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && name.equals(n.getNodeName()))
				return (Element) n;
		return null;
	}

	private static void set(Element e, String name, String value) {
		if (value != null)
			e.setAttribute(name, value);
	}

	private static String get(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

}
