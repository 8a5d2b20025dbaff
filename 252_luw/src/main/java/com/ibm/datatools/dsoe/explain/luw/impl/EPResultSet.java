package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainSource;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The explain data of one LUW explain kept as XML text (xmlContent, which the explain thread
 * also reads and copies pieces of): under the root epdata, an element sql_N per execution of
 * explain or catalog SQL number N with the id it was run for (a table, index, table space ... or
 * NO) and the explain table it read, holding a row element per row with its columns as
 * attributes (a null value has no attribute), and an epinfo element with the explain information.
 * While explaining, each executed result set is registered by newResultSet and its rows copied
 * by addCurrentRecord; when the explain is loaded from a file, getSQLResult positions this
 * object, itself a read-only forward cursor, on the rows of the next execution of that SQL.
 */
public class EPResultSet extends EPResultSetCommon implements ResultSet, Cloneable {

	private static final String ROOT_END = "</epdata>";
	private static final String INFO = "epinfo";
	private static final String ROW = "row";

	/** the explain data as XML text */
	public StringBuffer xmlContent = new StringBuffer("<epdata>\n" + ROOT_END + "\n");

	/** a section being written: the offset of its closing tag */
	private static class Section {
		String closeTag;
		int closeAt;
	}

	private final Map<ResultSet, Section> liveSections = new IdentityHashMap<ResultSet, Section>();
	private final List<Section> sections = new ArrayList<Section>();
	private Section lastSection;

	private Document parsed;
	private String parsedFrom;
	/** sections already handed out by getSQLResult */
	private Set<String> readSections = new HashSet<String>();

	private static String esc(String v) {
		StringBuilder sb = new StringBuilder(v.length());
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\n': sb.append("&#10;"); break;
			case '\r': sb.append("&#13;"); break;
			case '\t': sb.append("&#9;"); break;
			default:
				if (c < 0x20)
					sb.append(' ');
				else
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/** inserts text and moves the sections being written that lie at or after it */
	private void insert(int at, String text) {
		xmlContent.insert(at, text);
		for (Section s : sections) {
			if (s.closeAt >= at)
				s.closeAt += text.length();
		}
	}

	/**
	 * Registers a result set of SQL number sqlNo, run for the object id (NO for the explain
	 * tables) on the table source: its rows copied by addCurrentRecord are kept under this SQL.
	 */
	public void newResultSet(ResultSet rs, int sqlNo, String id, String source) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		StringBuilder cols = new StringBuilder();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			if (i > 1)
				cols.append(',');
			cols.append(attrName(md.getColumnLabel(i).toUpperCase()));
		}
		StringBuilder head = new StringBuilder();
		head.append("<sql_").append(sqlNo).append("  id = \"").append(esc(String.valueOf(id))).append("\"");
		if (source != null)
			head.append(" source = \"").append(esc(source)).append("\"");
		head.append(" cols = \"").append(cols).append("\">\n");
		Section section = new Section();
		section.closeTag = "</sql_" + sqlNo + ">\n";
		int at = xmlContent.lastIndexOf(ROOT_END);
		insert(at, head.toString() + section.closeTag);
		section.closeAt = at + head.length();
		sections.add(section);
		liveSections.put(rs, section);
		lastSection = section;
	}

	/**
	 * Copies the current row of a registered result set (of the last one registered when rs is
	 * not).
	 */
	public void addCurrentRecord(ResultSet rs) throws SQLException {
		Section section = liveSections.get(rs);
		if (section == null)
			section = lastSection;
		if (section == null)
			return;
		ResultSetMetaData md = rs.getMetaData();
		StringBuilder row = new StringBuilder("<" + ROW);
		for (int i = 1; i <= md.getColumnCount(); i++) {
			Object value = rs.getObject(i);
			if (value == null)
				continue;
			String text = value instanceof Timestamp ? value.toString() : rs.getString(i);
			if (text != null)
				row.append(' ').append(attrName(md.getColumnLabel(i).toUpperCase())).append("=\"").append(esc(text)).append('"');
		}
		row.append("/>\n");
		insert(section.closeAt, row.toString());
	}

	private Document doc() throws SQLException {
		String text = xmlContent.toString();
		if (parsed == null || !text.equals(parsedFrom)) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				factory.setXIncludeAware(false);
				factory.setExpandEntityReferences(false);
				parsed = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
			} catch (Exception e) {
				throw new SQLException("The explain data is not well formed: " + e.getMessage(), e);
			}
			parsedFrom = text;
		}
		return parsed;
	}

	/**
	 * Positions this cursor before the first row of the next execution of SQL sqlNo for the id
	 * that was not read yet (the last one when all were read; none when there is none).
	 */
	public ResultSet getSQLResult(int sqlNo, String id) throws SQLException {
		Element found = null, last = null;
		int foundIndex = -1, lastIndex = -1;
		NodeList list = doc().getElementsByTagName("sql_" + sqlNo);
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			if (String.valueOf(id).equals(e.getAttribute("id"))) {
				last = e;
				lastIndex = i;
				if (!readSections.contains(sqlNo + "/" + i)) {
					found = e;
					foundIndex = i;
					break;
				}
			}
		}
		if (found == null) {
			found = last;
			foundIndex = lastIndex;
		}
		cursorRows = new ArrayList<Element>();
		cursorColumns = new ArrayList<String>();
		if (found != null) {
			readSections.add(sqlNo + "/" + foundIndex);
			currentSQLNo = sqlNo;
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
		String text = other.xmlContent.toString();
		int from = text.indexOf('>') + 1;
		int to = text.lastIndexOf(ROOT_END);
		if (from <= 0 || to < from)
			return;
		String body = text.substring(from, to);
		int infoAt = body.indexOf("<" + INFO);
		if (infoAt >= 0) {
			int infoEnd = body.indexOf("/>", infoAt);
			body = body.substring(0, infoAt) + body.substring(infoEnd + 3);
		}
		body = body.trim();
		if (body.length() > 0)
			insert(xmlContent.lastIndexOf(ROOT_END), body + "\n");
	}

	@Override
	public EPResultSet clone() throws CloneNotSupportedException {
		EPResultSet copy = new EPResultSet();
		copy.xmlContent = new StringBuffer(xmlContent.toString());
		copy.fileName = fileName;
		copy.setTabCatalogData(isTabCatalogData());
		return copy;
	}

	private static void set(StringBuilder e, String name, String value) {
		if (value != null)
			e.append(' ').append(name).append("=\"").append(esc(value)).append('"');
	}

	/**
	 * Writes the explain information and its explain parameters into the XML (in place of one
	 * written before); path is the folder the explain is saved in.
	 */
	void addEPInfoToXML(ExplainInfoImpl info, String path) {
		removeInfo();
		StringBuilder e = new StringBuilder("<" + INFO);
		set(e, "sqlText", info.getSqlText());
		set(e, "dbProductName", info.getDBProductName());
		set(e, "dbProductVersion", info.getDBProductVersion());
		set(e, "dbMajorVersion", String.valueOf(info.getDBMajorVersion()));
		set(e, "dbMinorVersion", String.valueOf(info.getDBMinorVersion()));
		set(e, "dbFixedPackID", String.valueOf(info.getDBFixedPackID()));
		set(e, "dbURL", info.getDBURL());
		set(e, "productVersion", info.getProductVersion());
		set(e, "source", info.getSource() == null ? null : info.getSource().toString());
		set(e, "explainTableSchema", info.getExplainTableSchema());
		set(e, "status", info.getStatus() == null ? null : info.getStatus().toString());
		set(e, "beginTime", info.getBeginTime() == null ? null : info.getBeginTime().toString());
		set(e, "endTime", info.getEndTime() == null ? null : info.getEndTime().toString());
		set(e, "detailMode", String.valueOf(info.isExplainedWithDetailMode()));
		set(e, "allExplainTables", String.valueOf(info.IsAllExpTablesExist()));
		set(e, "optFormattedQuery", info.getOptFormattedQueryTagContent());
		set(e, "apgPath", path);
		ExplainParameters p = info.getEpParas();
		if (p != null) {
			set(e, "p.DEGREE", p.getDEGREE());
			set(e, "p.MAINTD_TAB_TYPES", p.getMAINTDTABTYPES());
			set(e, "p.REFRESH_AGE", p.getREFRESHAGE());
			set(e, "p.SCHEMA", p.getSCHEMA());
			set(e, "p.EXPLAIN_MODE", p.getEXPLAINMODE());
			set(e, "p.OPT_PROFILE", p.getOPTPROFILE());
			set(e, "p.PATH", p.getPATH());
			set(e, "p.QUERY_OPT", p.getQUERYOPT());
			set(e, "p.ISOLATION", p.getISOLATION());
			set(e, "p.REEXPLAIN", p.isREEXPLAIN() ? "YES" : "NO");
			set(e, "p.EXPLAIN_WITH_DETAIL_MODE", p.isExplainWithDetailMode() ? "YES" : "NO");
			set(e, "p.RETURN_COLUMN_STATS", p.isRETURNCOLUMNSTATS() ? "YES" : "NO");
			set(e, "p.RETURN_VIRTUAL_INDEXES", p.isRETURNVIRINDEXES() ? "YES" : "NO");
			set(e, "p.EXPLAIN_TABLE_QUALIFIER", p.getEXPLAIN_TABLE_QUALIFIER());
		}
		e.append("/>\n");
		insert(xmlContent.indexOf(">") + 2, e.toString());
	}

	private void removeInfo() {
		int at = xmlContent.indexOf("<" + INFO);
		if (at >= 0) {
			int end = xmlContent.indexOf("/>", at) + 3;
			xmlContent.delete(at, end);
			for (Section s : sections)
				if (s.closeAt >= end)
					s.closeAt -= end - at;
		}
	}

	/** Sets the explain information saved by addEPInfoToXML. */
	void getEPInfoFromXML(ExplainInfoImpl info) throws DSOEException {
		Element e = null;
		try {
			NodeList l = doc().getElementsByTagName(INFO);
			if (l.getLength() > 0)
				e = (Element) l.item(0);
		} catch (SQLException ex) {
			throw new OSCIOException(ex, new OSCMessage("03019902", new String[] { String.valueOf(fileName) }));
		}
		if (e == null)
			throw new OSCIOException(null, new OSCMessage("03019902", new String[] { String.valueOf(fileName) }));
		info.setSqlText(get(e, "sqlText"));
		info.setDBProductName(get(e, "dbProductName"));
		info.setDBProductVersion(get(e, "dbProductVersion"));
		info.setDBMajorVersion(toInt(get(e, "dbMajorVersion")));
		info.setDBMinorVersion(toInt(get(e, "dbMinorVersion")));
		info.setDBFixedPackID(toInt(get(e, "dbFixedPackID")));
		info.setDBURL(get(e, "dbURL"));
		info.setProductVersion(get(e, "productVersion"));
		if (get(e, "source") != null)
			info.setSource(ExplainSource.getType(get(e, "source")));
		info.setExplainTableSchema(get(e, "explainTableSchema"));
		if (get(e, "beginTime") != null)
			info.setBeginTime(Timestamp.valueOf(get(e, "beginTime")));
		if (get(e, "endTime") != null)
			info.setEndTime(Timestamp.valueOf(get(e, "endTime")));
		if (SQLInfoStatus.COMPLETED.toString().equals(get(e, "status")))
			info.setStatus(SQLInfoStatus.COMPLETED);
		info.setIsExplainedWithDetailMode("true".equals(get(e, "detailMode")));
		info.setAllExpTabExist(!"false".equals(get(e, "allExplainTables")));
		info.setOptFormattedQueryTagContent(get(e, "optFormattedQuery"));
		Properties props = new Properties();
		NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Node a = attrs.item(i);
			if (a.getNodeName().startsWith("p."))
				props.setProperty(a.getNodeName().substring(2), a.getNodeValue());
		}
		info.setEpParas(ExplainParameters.initialize(props));
	}

	private static int toInt(String v) {
		return v == null ? 0 : Integer.parseInt(v.trim());
	}

	private static String get(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	/** Writes the explain data to a file. */
	void save(String fileName) throws OSCIOException {
		try {
			Files.write(new File(fileName).toPath(),
					("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xmlContent).getBytes(StandardCharsets.UTF_8));
			this.fileName = fileName;
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019901", new String[] { fileName }));
		}
	}

	/** Reads explain data saved by save. */
	void openEPData(String fileName) throws OSCIOException {
		try {
			openEPData(new StringBuffer(new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8)));
			this.fileName = fileName;
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019902", new String[] { fileName }));
		}
	}

	/** Reads explain data from its text, as save writes it or as the workload stores it. */
	void openEPData(StringBuffer content) throws OSCIOException {
		try {
			String text = content.toString();
			if (text.startsWith("<?xml"))
				text = text.substring(text.indexOf("?>") + 2).trim() + "\n";
			xmlContent = new StringBuffer(text);
			sections.clear();
			liveSections.clear();
			lastSection = null;
			readSections.clear();
			doc();
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019902", new String[] { "" }));
		}
	}

}
