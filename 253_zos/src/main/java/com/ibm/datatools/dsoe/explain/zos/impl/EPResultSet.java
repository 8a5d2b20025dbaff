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
	private List<String> cursorColumns = new ArrayList<String>();
	private List<Element> cursorRows = new ArrayList<Element>();
	private int cursorPos = -1;
	private boolean lastNull;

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

	/** XML names of column labels: characters not allowed in a name become '_' */
	private static String attrName(String label) {
		StringBuilder sb = new StringBuilder(label.length());
		for (int i = 0; i < label.length(); i++) {
			char c = label.charAt(i);
			boolean ok = Character.isLetter(c) || c == '_' || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'));
			sb.append(ok ? c : '_');
		}
		return sb.length() == 0 ? "_" : sb.toString();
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

	/** Reads explain data saved by save. */
	void openEPData(String fileName) throws OSCIOException {
		try {
			open(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName)));
			this.fileName = fileName;
		} catch (Exception e) {
			throw new OSCIOException(e, new OSCMessage("03019902", new String[] { fileName }));
		}
	}

	/** Reads explain data given as XML text. */
	void openEPData(StringBuffer xml) throws OSCIOException {
		try {
			open(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString()))));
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

	// the cursor

	public boolean next() throws SQLException {
		if (cursorPos < cursorRows.size())
			cursorPos++;
		currentRecord = cursorPos < cursorRows.size() ? cursorRows.get(cursorPos) : null;
		return currentRecord != null;
	}

	public void close() throws SQLException {
	}

	public boolean wasNull() throws SQLException {
		return lastNull;
	}

	public int findColumn(String label) throws SQLException {
		int i = cursorColumns.indexOf(attrName(label.toUpperCase()));
		if (i < 0)
			throw new SQLException("Column not found: " + label, "42S22");
		return i + 1;
	}

	private String value(String label) throws SQLException {
		if (currentRecord == null)
			throw new SQLException("No current row", "24000");
		String name = attrName(label.toUpperCase());
		Element row = (Element) currentRecord;
		if (!row.hasAttribute(name)) {
			if (!cursorColumns.contains(name))
				throw new SQLException("Column not found: " + label, "42S22");
			lastNull = true;
			return null;
		}
		lastNull = false;
		return row.getAttribute(name);
	}

	private String value(int index) throws SQLException {
		if (index < 1 || index > cursorColumns.size())
			throw new SQLException("Column index out of range: " + index, "07009");
		return value(cursorColumns.get(index - 1));
	}

	private static String num(String v) {
		return v == null ? null : v.trim();
	}

	public String getString(String label) throws SQLException { return value(label); }
	public String getString(int index) throws SQLException { return value(index); }
	public Object getObject(String label) throws SQLException { return value(label); }
	public Object getObject(int index) throws SQLException { return value(index); }
	public int getInt(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : new BigDecimal(v).intValue(); }
	public int getInt(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : new BigDecimal(v).intValue(); }
	public long getLong(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : new BigDecimal(v).longValue(); }
	public long getLong(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : new BigDecimal(v).longValue(); }
	public short getShort(String label) throws SQLException { return (short) getInt(label); }
	public short getShort(int index) throws SQLException { return (short) getInt(index); }
	public double getDouble(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : Double.parseDouble(v); }
	public double getDouble(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : Double.parseDouble(v); }
	public float getFloat(String label) throws SQLException { return (float) getDouble(label); }
	public float getFloat(int index) throws SQLException { return (float) getDouble(index); }
	public BigDecimal getBigDecimal(String label) throws SQLException { String v = num(value(label)); return v == null ? null : new BigDecimal(v); }
	public BigDecimal getBigDecimal(int index) throws SQLException { String v = num(value(index)); return v == null ? null : new BigDecimal(v); }
	public boolean getBoolean(String label) throws SQLException { String v = num(value(label)); return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("Y")); }
	public boolean getBoolean(int index) throws SQLException { return getBoolean(cursorColumns.get(index - 1)); }
	public Timestamp getTimestamp(String label) throws SQLException { String v = num(value(label)); return v == null ? null : Timestamp.valueOf(v); }
	public Timestamp getTimestamp(int index) throws SQLException { String v = num(value(index)); return v == null ? null : Timestamp.valueOf(v); }

	public void beforeFirst() throws SQLException { cursorPos = -1; currentRecord = null; }
	public boolean isBeforeFirst() throws SQLException { return cursorPos < 0 && !cursorRows.isEmpty(); }
	public boolean isAfterLast() throws SQLException { return cursorPos >= cursorRows.size() && !cursorRows.isEmpty(); }
	public boolean isClosed() throws SQLException { return false; }
	public java.sql.Statement getStatement() throws SQLException { return null; }
	public SQLWarning getWarnings() throws SQLException { return null; }
	public void clearWarnings() throws SQLException { }
	public int getType() throws SQLException { return TYPE_FORWARD_ONLY; }
	public int getConcurrency() throws SQLException { return CONCUR_READ_ONLY; }
	public int getFetchDirection() throws SQLException { return FETCH_FORWARD; }
	public int getHoldability() throws SQLException { return CLOSE_CURSORS_AT_COMMIT; }

	/** The columns of the SQL the cursor is on (labels only). */
	public ResultSetMetaData getMetaData() throws SQLException {
		final List<String> cols = new ArrayList<String>(cursorColumns);
		return (ResultSetMetaData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ResultSetMetaData.class },
				(proxy, method, args) -> {
					String m = method.getName();
					if (m.equals("getColumnCount"))
						return cols.size();
					if (m.equals("getColumnLabel") || m.equals("getColumnName"))
						return cols.get((Integer) args[0] - 1);
					throw new SQLFeatureNotSupportedException(m);
				});
	}

	// not supported by the stored rows

	public boolean absolute(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("absolute"); }
	public void afterLast() throws SQLException { throw new SQLFeatureNotSupportedException("afterLast"); }
	public void cancelRowUpdates() throws SQLException { throw new SQLFeatureNotSupportedException("cancelRowUpdates"); }
	public void deleteRow() throws SQLException { throw new SQLFeatureNotSupportedException("deleteRow"); }
	public boolean first() throws SQLException { throw new SQLFeatureNotSupportedException("first"); }
	public java.sql.Array getArray(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getArray"); }
	public java.sql.Array getArray(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getArray"); }
	public java.io.InputStream getAsciiStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getAsciiStream"); }
	public java.io.InputStream getAsciiStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getAsciiStream"); }
	public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("getBigDecimal"); }
	public java.math.BigDecimal getBigDecimal(int a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("getBigDecimal"); }
	public java.io.InputStream getBinaryStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBinaryStream"); }
	public java.io.InputStream getBinaryStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBinaryStream"); }
	public java.sql.Blob getBlob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBlob"); }
	public java.sql.Blob getBlob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBlob"); }
	public byte getByte(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getByte"); }
	public byte getByte(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getByte"); }
	public byte[] getBytes(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBytes"); }
	public byte[] getBytes(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBytes"); }
	public java.io.Reader getCharacterStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getCharacterStream"); }
	public java.io.Reader getCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getCharacterStream"); }
	public java.sql.Clob getClob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getClob"); }
	public java.sql.Clob getClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getClob"); }
	public java.lang.String getCursorName() throws SQLException { throw new SQLFeatureNotSupportedException("getCursorName"); }
	public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException("getFetchSize"); }
	public java.io.Reader getNCharacterStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNCharacterStream"); }
	public java.io.Reader getNCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNCharacterStream"); }
	public java.sql.NClob getNClob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNClob"); }
	public java.sql.NClob getNClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNClob"); }
	public java.lang.String getNString(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNString"); }
	public java.lang.String getNString(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNString"); }
	public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public <T> T getObject(int a0, java.lang.Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.sql.Ref getRef(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRef"); }
	public java.sql.Ref getRef(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRef"); }
	public int getRow() throws SQLException { throw new SQLFeatureNotSupportedException("getRow"); }
	public java.sql.RowId getRowId(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRowId"); }
	public java.sql.RowId getRowId(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRowId"); }
	public java.sql.SQLXML getSQLXML(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getSQLXML"); }
	public java.sql.SQLXML getSQLXML(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getSQLXML"); }
	public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTimestamp"); }
	public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTimestamp"); }
	public java.net.URL getURL(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getURL"); }
	public java.net.URL getURL(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getURL"); }
	public java.io.InputStream getUnicodeStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getUnicodeStream"); }
	public java.io.InputStream getUnicodeStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getUnicodeStream"); }
	public void insertRow() throws SQLException { throw new SQLFeatureNotSupportedException("insertRow"); }
	public boolean isFirst() throws SQLException { throw new SQLFeatureNotSupportedException("isFirst"); }
	public boolean isLast() throws SQLException { throw new SQLFeatureNotSupportedException("isLast"); }
	public boolean isWrapperFor(java.lang.Class<?> a0) throws SQLException { throw new SQLFeatureNotSupportedException("isWrapperFor"); }
	public boolean last() throws SQLException { throw new SQLFeatureNotSupportedException("last"); }
	public void moveToCurrentRow() throws SQLException { throw new SQLFeatureNotSupportedException("moveToCurrentRow"); }
	public void moveToInsertRow() throws SQLException { throw new SQLFeatureNotSupportedException("moveToInsertRow"); }
	public boolean previous() throws SQLException { throw new SQLFeatureNotSupportedException("previous"); }
	public void refreshRow() throws SQLException { throw new SQLFeatureNotSupportedException("refreshRow"); }
	public boolean relative(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("relative"); }
	public boolean rowDeleted() throws SQLException { throw new SQLFeatureNotSupportedException("rowDeleted"); }
	public boolean rowInserted() throws SQLException { throw new SQLFeatureNotSupportedException("rowInserted"); }
	public boolean rowUpdated() throws SQLException { throw new SQLFeatureNotSupportedException("rowUpdated"); }
	public void setFetchDirection(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("setFetchDirection"); }
	public void setFetchSize(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("setFetchSize"); }
	public <T> T unwrap(java.lang.Class<T> a0) throws SQLException { throw new SQLFeatureNotSupportedException("unwrap"); }
	public void updateArray(java.lang.String a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateArray"); }
	public void updateArray(int a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateArray"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBigDecimal"); }
	public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBigDecimal"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBoolean(java.lang.String a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBoolean"); }
	public void updateBoolean(int a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBoolean"); }
	public void updateByte(java.lang.String a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateByte"); }
	public void updateByte(int a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateByte"); }
	public void updateBytes(java.lang.String a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBytes"); }
	public void updateBytes(int a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBytes"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(java.lang.String a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateDate(java.lang.String a0, java.sql.Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDate"); }
	public void updateDate(int a0, java.sql.Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDate"); }
	public void updateDouble(java.lang.String a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDouble"); }
	public void updateDouble(int a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDouble"); }
	public void updateFloat(java.lang.String a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateFloat"); }
	public void updateFloat(int a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateFloat"); }
	public void updateInt(java.lang.String a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateInt"); }
	public void updateInt(int a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateInt"); }
	public void updateLong(java.lang.String a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateLong"); }
	public void updateLong(int a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateLong"); }
	public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNString(java.lang.String a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNString"); }
	public void updateNString(int a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNString"); }
	public void updateNull(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("updateNull"); }
	public void updateNull(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("updateNull"); }
	public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(java.lang.String a0, java.lang.Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(int a0, java.lang.Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(int a0, java.lang.Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateRef(java.lang.String a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRef"); }
	public void updateRef(int a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRef"); }
	public void updateRow() throws SQLException { throw new SQLFeatureNotSupportedException("updateRow"); }
	public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRowId"); }
	public void updateRowId(int a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRowId"); }
	public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateSQLXML"); }
	public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateSQLXML"); }
	public void updateShort(java.lang.String a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateShort"); }
	public void updateShort(int a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateShort"); }
	public void updateString(java.lang.String a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateString"); }
	public void updateString(int a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateString"); }
	public void updateTime(java.lang.String a0, java.sql.Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTime"); }
	public void updateTime(int a0, java.sql.Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTime"); }
	public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTimestamp"); }
	public void updateTimestamp(int a0, java.sql.Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTimestamp"); }
}
