/*
 * Builds an XML list of tables for an accelerator, passes it with the accelerator name to a stored
 * procedure, and parses the XML message returned in an output CLOB into Properties; it also reads
 * a version number through a static query. findInsertList and findExistingTableList split a table
 * map by whether each table already has an accelerated-table entry for the named accelerator.
 * addTablesToAccelerator calls generateTableSpecificationsXML, which appends a header, the table
 * elements and a footer to one StringBuffer in that order. It then calls parseXMLFromClob on the
 * procedure's output. All members are static, and the only shared state is the className constant;
 * every SQL executor is released in a finally block.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WTAASQLs;
import com.ibm.datatools.dsoe.common.da.WTAAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wtaa.WTAAAcceleratedTable;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds no instance state; every method is static, and callers pass the connection and table maps
 * in on each call.
 */
public class WTAAIdaaFunction {

	/**
	 * Fully qualified class name, used as the class argument of the entry, exit and exception
	 * traces.
	 */
	private static final String className = WTAAIdaaFunction.class.getName();

	/**
	 * Add a list of tables to an accelerator in IDAA.
	 * 
	 * @throws DSOEException
	 */
	public static Properties addTablesToAccelerator(Connection conn, String acceleratorToInsert,
			HashMap<String, WTAAAcceleratorImpl> acceleratorMap,
			HashMap<String, WTAATableImpl> tableToInsertMap) throws DSOEException {

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceEntry(
							className,
							"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
							"Begin: Add tabls to accelerator");
		}

		// When this flag is set, the caller's connection is replaced by null before the executor
		// is created; otherwise the connection is passed through unchanged.
		if (DSOEConstants.WTAA_SPECIAL_KNOB2) {
			conn = null;
		}

		String accelerator_name = acceleratorToInsert;
		// The XML is built from the values of tableToInsertMap, and its keys are ignored; a map
		// holding two tables yields two table elements between the header and the footer.
		String table_specifications = generateTableSpecificationsXML(tableToInsertMap);

		// The statement text is fetched from the shared catalog by index and run as a stored
		// procedure with two inputs and one output; the order of the parameter arrays below must
		// match the statement's placeholders.
		String SQL = WTAASQLs.getSQL(9);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(SQL);
		// Type and value arrays are index-aligned: slot 0 holds the accelerator name as VARCHAR
		// and slot 1 holds the XML as CLOB.
		ParaType[] inParaTypes = new ParaType[2];
		Object[] inParas = new Object[2];
		inParaTypes[0] = ParaType.VARCHAR;
		inParas[0] = accelerator_name;
		inParaTypes[1] = ParaType.CLOB;
		// Any literal "&#13;" sequence in the generated XML is replaced by a space before the text
		// goes into the CLOB parameter.
		String plist = table_specifications.replace("&#13;", " ");
		inParas[1] = OSCLobFactory.createClob(plist);

		// One output slot of CLOB type; after the call, the executor leaves the procedure's result
		// in outParas[0].
		ParaType[] outParaTypes = new ParaType[1];
		outParaTypes[0] = ParaType.CLOB;
		Object[] outParas = new Object[1];
		// Stays null when the procedure returns no output CLOB, and the caller then receives null.
		Properties props = null;

		// The outer try exists so the finally block releases the executor on every exit path,
		// including the DSOEException rethrows below.
		try {
		try {
			sqlExecutor.executeStoredProc(inParaTypes, inParas, outParaTypes, outParas);
		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ")
					.append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger
						.traceException(
								e,
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
			// Connection and SQL failures are both wrapped in DSOEException, so callers handle a
			// single checked type.
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			String msg = new StringBuilder("OSCSQLException happened when executing: ").append(SQL)
					.toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger
						.traceException(
								e,
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
			throw new DSOEException(e);
		}

		Clob clob = null;
		// Only a non-null output is cast and parsed; a null output skips parsing and the trace
		// block below.
		if (outParas[0] != null) {
			clob = (Clob) outParas[0];
			try {
				// Returns the fields of the last message element in the output XML, or an empty
				// Properties object when it has no such element.
				props = parseXMLFromClob(clob);
			} catch (SAXException e) {
				String msg = "SAXException happened when parseXMLFromClob";
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger
							.traceException(
									e,
									className,
									"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
									msg);
				throw new DSOEException(e);
			} catch (IOException e) {
				String msg = "IOException happened when parseXMLFromClob";
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger
							.traceException(
									e,
									className,
									"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
									msg);
				throw new DSOEException(e);
			} catch (ParserConfigurationException e) {
				String msg = "ParserConfigurationException happened when parseXMLFromClob";
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger
							.traceException(
									e,
									className,
									"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
									msg);
				throw new DSOEException(e);
			}
		}
		} finally {
			// close the statement
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// The parsed values are only traced here and are not checked; a key missing from props is
		// traced as the text "null", because StringBuilder appends a null String that way.
		if (props != null) {
			if (WTAATraceLogger.isTraceEnabled()) {
				String severity = props.getProperty("severity");
				String reasonCode = props.getProperty("reason-code");
				String text = props.getProperty("text");
				String description = props.getProperty("description");
				String action = props.getProperty("action");
				String msg = new StringBuilder("severity = ").append(severity).toString();
				WTAATraceLogger
						.traceInfo(
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
				msg = new StringBuilder("reasonCode = ").append(reasonCode).toString();
				WTAATraceLogger
						.traceInfo(
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
				msg = new StringBuilder("text = ").append(text).toString();
				WTAATraceLogger
						.traceInfo(
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
				msg = new StringBuilder("description = ").append(description).toString();
				WTAATraceLogger
						.traceInfo(
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
				msg = new StringBuilder("action = ").append(action).toString();
				WTAATraceLogger
						.traceInfo(
								className,
								"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
								msg);
			}

		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger
					.traceExit(
							className,
							"HashMap<String, WTAATableImpl> addTablesToAccelerator(Connection conn, String acceleratorToInsert, HashMap<String, WTAAAcceleratorImpl> acceleratorMap, HashMap<String, WTAATableImpl> tableToInsertMap)",
							"Succeed: Add tables to accelerator");
		// Returned unchanged from parseXMLFromClob, so the five keys hold severity, reason-code,
		// text, description and action.
		return props;
	}

	/**
	 * Identify the list of tables, from table map, that should be included in add tables to the
	 * input accelerator.
	 * 
	 * @param acceleratorToInsert
	 * @param tableMap
	 * @return HashMap<String, WTAATableImpl>
	 */
	public static HashMap<String, WTAATableImpl> findInsertList(String acceleratorToInsert,
			HashMap<String, WTAATableImpl> tableMap) {

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceEntry(
							className,
							"HashMap<String, WTAATableImpl> findInsertList(String acceleratorToInsert, HashMap<String, WTAATableImpl> tableMap)",
							"Begin: Find the list of candidate tables to insert");
		}

		HashMap<String, WTAATableImpl> tableToInsertMap = null;
		tableToInsertMap = new HashMap<String, WTAATableImpl>();

		// Each table's list of existing accelerated-table entries is searched for one matching
		// acceleratorToInsert; a table with no list counts as having no match.
		for (WTAATableImpl tab : tableMap.values()) {
			ArrayList<WTAAAcceleratedTableImpl> existingAcceleratedTableList = tab
					.getExistingIDAAsList();
			WTAAAcceleratedTable matchingAcceleratorTable = null;

			if (existingAcceleratedTableList != null) {
				matchingAcceleratorTable = WTAAAcceleratedTableImpl
						.findMatchingAcceleratedTable(acceleratorToInsert,
								existingAcceleratedTableList);
			}

			// Only tables with no matching entry are kept, so this result is the complement of
			// findExistingTableList's keys for the same inputs.
			if (matchingAcceleratorTable == null) {
				// Current table is not in the accelerator
				WTAATableImpl tableToInsert = new WTAATableImpl();
				// The value put into the result is the input table object itself, so changes made
				// through either map are seen through both.
				tableToInsert = tab;
				// Keys take the form schema.name; schema S1 with table T1 gives "S1.T1", and two
				// tables with the same key leave only the one iterated last.
				String tabName = new StringBuilder().append(tab.getTabSchema()).append(".")
						.append(tab.getTabName()).toString();
				tableToInsertMap.put(tabName, tableToInsert);
			}
		}

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceExit(
							className,
							"HashMap<String, WTAATableImpl> findInsertList(String acceleratorToInsert, HashMap<String, WTAATableImpl> tableMap)",
							"Succeed: Find the list of candidate tables to insert");
		}
		// A new map, which is empty when tableMap is empty or every table already has a match.
		return tableToInsertMap;
	}

	/**
	 * Find the list of Accelerated Tables of the input accelerator.
	 * 
	 * @param acceleratorToInsert
	 * @param tableMap
	 * @return HashMap<String, WTAAAcceleratedTableImpl>
	 */
	public static HashMap<String, WTAAAcceleratedTableImpl> findExistingTableList(
			String acceleratorToInsert, HashMap<String, WTAATableImpl> tableMap) {

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceEntry(
							className,
							"HashMap<String, WTAATableImpl> findExistingTableList(String acceleratorToInsert, HashMap<String, WTAATableImpl> tableMap)",
							"Begin: Find the list of tables existed in input accelerator");
		}

		HashMap<String, WTAAAcceleratedTableImpl> existingTableMap = null;
		existingTableMap = new HashMap<String, WTAAAcceleratedTableImpl>();

		// Keeps tables that do have a match for the accelerator, but the stored value is the
		// matching accelerated-table entry, not the table.
		for (WTAATable tab : tableMap.values()) {
			ArrayList<WTAAAcceleratedTableImpl> existingAcceleratedTableList = tab
					.getExistingIDAAsList();
			WTAAAcceleratedTableImpl matchingAcceleratorTable = null;

			if (existingAcceleratedTableList != null) {
				matchingAcceleratorTable = WTAAAcceleratedTableImpl
						.findMatchingAcceleratedTable(acceleratorToInsert,
								existingAcceleratedTableList);
			}

			if (matchingAcceleratorTable != null) {
				// Current table is in the accelerator
				WTAAAcceleratedTableImpl existingTable = new WTAAAcceleratedTableImpl();
				existingTable = matchingAcceleratorTable;
				// Same schema.name key as findInsertList, so the two results can be compared by
				// key.
				String tabName = new StringBuilder().append(tab.getTabSchema()).append(".")
						.append(tab.getTabName()).toString();
				existingTableMap.put(tabName, existingTable);
			}
		}

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceExit(
							className,
							"HashMap<String, WTAATableImpl> findExistingTableList(String acceleratorToInsert, HashMap<String, WTAATableImpl> tableMap)",
							"Succeed: Find the list of tables existed in input accelerator");
		}
		return existingTableMap;
	}

	/**
	 * Generate the table specifications xml to feed as an input parameter for
	 * SYSPROC.ACCEL_ADD_TABLES.
	 * 
	 * @param tableMap
	 * @return String
	 */
	public static String generateTableSpecificationsXML(HashMap<String, WTAATableImpl> tableMap) {

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceEntry(
							className,
							"String generateTableSpecificationsXML(HashMap<String, WTAATableImpl> tableMap)",
							"Begin: generate table specifications xml for SYSPROC.ACCEL_ADD_TABLES");
		}

		// One buffer is shared by the three helpers, and their order matters: preprocessing opens
		// the root element and postprocessing closes it.
		StringBuffer xmlContent = new StringBuffer();

		preprocessing(xmlContent);

		// Appends one self-closing table element per map value, escaping both attributes.
		processTables(xmlContent, tableMap);

		postprocessing(xmlContent);

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceExit(
							className,
							"String generateTableSpecificationsXML(HashMap<String, WTAATableImpl> tableMap)",
							"Succeed: generate table specifications xml for SYSPROC.ACCEL_ADD_TABLES");
		}
		// With one table T1 in schema S1, the result is the declaration, the opening root tag,
		// `<table name="T1" schema="S1" />` and the closing tag; an empty map gives only the
		// header and the footer.
		return xmlContent.toString();
	}

	/**
	 * Add xml file head info.
	 * 
	 * @param xmlContent
	 */
	private static void preprocessing(StringBuffer xmlContent) {
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className,
					"void preprocessing(StringBuffer xmlContent)",
					"Begin: create XML file header");
		}

		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		// The root element uses the aqttables prefix, which the closing tag in postprocessing must
		// repeat exactly.
		xmlContent.append("<aqttables:tableSpecifications ");
		xmlContent.append("xmlns:aqttables=\"http://www.ibm.com/xmlns/prod/dwa/2011\" ");
		// The version attribute and ">" finish the opening tag, and the line break keeps each
		// table element on its own line.
		xmlContent.append("version=\"1.0\">\n");

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceExit(className,
					"void preprocessing(StringBuffer xmlContent)",
					"Succeed: create XML file header");
		}

	}

	/**
	 * Add xml file footer.
	 * 
	 * @param xmlContent
	 */
	private static void postprocessing(StringBuffer xmlContent) {
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className,
					"void postprocessing(StringBuffer xmlContent)", "Begin: create XML file footer");
		}

		// Closes the root element opened in preprocessing, so the prefix here and there must stay
		// the same.
		xmlContent.append("</aqttables:tableSpecifications>\n");

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceExit(className,
					"void postprocessing(StringBuffer xmlContent)",
					"Succeed: create XML file footer");
		}

	}

	/**
	 * Process Tables, generate the table specifications.
	 * 
	 * @param xmlContent
	 * @param tableMap
	 */
	private static void processTables(StringBuffer xmlContent,
			HashMap<String, WTAATableImpl> tableMap) {
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceEntry(
							className,
							"void processTable(StringBuffer xmlContent, HashMap<String, WTAATableImpl> tableMap)",
							"Begin: create table specification");
		}

		// Elements come out in HashMap iteration order, which is neither insertion order nor name
		// order.
		for (WTAATable tab : tableMap.values()) {
			String tabName = tab.getTabName();
			String tabSchema = tab.getTabSchema();

			// Specify a table to add to the accelerator.
			xmlContent.append("<table name=\"");
			// The name is escaped so that quotes, angle brackets or ampersands cannot end the
			// attribute early; a name A"B is written as A&quot;B.
			xmlContent.append(escapeXml(tabName));
			xmlContent.append("\" ");
			xmlContent.append("schema=\"");
			// The schema is escaped in the same way; a null schema makes escapeXml return null,
			// and StringBuffer then writes the text "null".
			xmlContent.append(escapeXml(tabSchema));
			xmlContent.append("\" />\n");
		}

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger
					.traceExit(
							className,
							"void processTable(StringBuffer xmlContent, HashMap<String, WTAATableImpl> tableMap)",
							"Succeed: create table specification");
		}

	}

	/**
	 * Escape a value for use inside an XML attribute.
	 * 
	 * @param value
	 * @return String
	 */
	private static String escapeXml(String value) {
		// A null input returns null rather than an empty string, so the caller's append decides
		// what text is written.
		if (value == null) {
			return null;
		}
		// The ampersand must be replaced first; otherwise the ampersands added by the later
		// replacements would be escaped again, so "<" would become "&amp;lt;" instead of "&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Get IDAA version. If IDAA version cannot be found, -1 is returned.
	 * 
	 * @param conn
	 * @throws DSOEException
	 */
	public static int getIDAAVersion(Connection conn) throws DSOEException {

		// One signature string is reused for every trace in this method.
		String methodName = "int getIDAAVersion(Connection conn)";
		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceEntry(className, methodName, "Begin: find out IDAA version");
		}
		// Stays -1 when the query returns no row or when one of the two error codes below is
		// caught.
		int IDAAVersion = -1;
		// This text is used only in error messages; the query itself runs through the static
		// executor by the same index.
		String SQL = WTAASQLs.getSQL(11);

		StaticSQLExecutor sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WTAAStaticSQLExecutorImpl.class.getName());

		ResultSet rs = null;
		try {
			// The query takes no parameters, so both arrays are empty.
			rs = sqlExecutor.executeQuery(11, new ParaType[] {},
					new Object[] {});
			// Only the first column of the first row is read, and any further rows are ignored.
			if (rs != null && rs.next()) {
				IDAAVersion = rs.getInt(1);
			}
			if (rs != null) {
				rs.close();
			}
		} catch (ConnectionFailException e) {
			String msg = new StringBuilder("ConnectionFailException happened when executing: ")
					.append(SQL).toString();
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e, className, methodName, msg);
			throw new DSOEException(e);
		} catch (OSCSQLException e) {
			// SQL code -440 means no IDAA version is available
			if ("-440".equals(e.getSqlCode())) {
				// This code is treated as "no version" rather than as an error, so the method
				// returns -1 instead of throwing.
				IDAAVersion = -1;
			} else {
				String msg = new StringBuilder("OSCSQLException happened when executing: ")
						.append(SQL).toString();
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msg);
				throw new DSOEException(e);
			}
		} catch (SQLException e) {
			// Error code -444 means no IDAA version is available
			if (-444 == e.getErrorCode()) {
				// A plain SQLException is checked by its numeric error code, while OSCSQLException
				// above is checked by its string SQL code.
				IDAAVersion = -1;
			} else {
				String msg = new StringBuilder("SQLException happened when executing: ")
						.append(SQL).toString();
				if (WTAATraceLogger.isTraceEnabled())
					WTAATraceLogger.traceException(e, className, methodName, msg);
				throw new DSOEException(e);
			}
		} finally {
			// close the statement
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WTAATraceLogger.isTraceEnabled()) {
			WTAATraceLogger.traceExit(className, methodName,
					new StringBuilder("Succeed: find out IDAA version is: ").append(IDAAVersion)
							.toString());
		}
		// A non-negative value is whatever integer the query returned, and -1 is the only value
		// this method sets itself.
		return IDAAVersion;
	}

	/**
	 * Reads the CLOB as characters, parses it as XML and copies the attributes and child texts of
	 * each message element into the same five Properties keys.
	 */
	private static Properties parseXMLFromClob(Clob clob) throws DSOEException, SAXException,
			IOException, ParserConfigurationException {

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceEntry(className, "String clobToString(Clob clob)",
					"Begin: parse XML output from Clob");

		Reader inStream = null;
		try {
			// The CLOB is read as a character stream, so characters outside ASCII come
			// through as written.
			inStream = clob.getCharacterStream();
		} catch (SQLException e1) {
			String msg = "SQLException happened in getCharacterStream";
			if (WTAATraceLogger.isTraceEnabled())
				WTAATraceLogger.traceException(e1, className, "String clobToString(Clob clob)", msg);
			// A failure to open the stream is wrapped at once; parser failures are instead thrown
			// to the caller as SAX, IO or configuration exceptions.
			throw new DSOEException(e1);
		}

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringElementContentWhitespace(true);
		// Comment nodes are dropped while parsing, so they cannot appear in the text content read
		// below.
		factory.setIgnoringComments(true);
		// Do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// With external entities and DTD loading off and entity references kept unexpanded,
		// parsing reads only what is in the CLOB.
		factory.setExpandEntityReferences(false);

		// Parse the document
		Document doc = factory.newDocumentBuilder().parse(new InputSource(inStream));

		// normalize merges adjacent text nodes, so each getTextContent call below returns one
		// continuous string.
		doc.getDocumentElement().normalize();

		Properties props = new Properties();

		if (WTAATraceLogger.isTraceEnabled()) {
			String msg = new StringBuilder("Root element :")
					.append(doc.getDocumentElement().getNodeName()).append("Content = ")
					.append(doc.getDocumentElement().getTextContent()).toString();
			WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
					"String clobToString(Clob clob)", msg);
		}

		// Matches every message element at any depth, in document order, not only the root's
		// direct children.
		NodeList nList = doc.getElementsByTagName("message");

		for (int i = 0; i < nList.getLength(); i++) {
			Node nNode = nList.item(i);

			if (WTAATraceLogger.isTraceEnabled()) {
				String msg = new StringBuilder("Current Element :").append(nNode.getNodeName())
						.toString();
				WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
						"String clobToString(Clob clob)", msg);
			}

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {

				Element eElement = (Element) nNode;

				if (WTAATraceLogger.isTraceEnabled()) {
					String msg = new StringBuilder("severity : ").append(
							eElement.getAttribute("severity")).toString();
					WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
							"String clobToString(Clob clob)", msg);
					msg = new StringBuilder("reason-code : ").append(
							eElement.getAttribute("reason-code")).toString();
					WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
							"String clobToString(Clob clob)", msg);
					msg = new StringBuilder("text : ")
							.append(eElement.getElementsByTagName("text").item(0).getTextContent())
							.toString();
					WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
							"String clobToString(Clob clob)", msg);
					msg = new StringBuilder("description : ").append(
							eElement.getElementsByTagName("description").item(0).getTextContent())
							.toString();
					WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
							"String clobToString(Clob clob)", msg);
					msg = new StringBuilder("action : ").append(
							eElement.getElementsByTagName("action").item(0).getTextContent())
							.toString();
					WTAATraceLogger.traceInfo("String clobToString(Clob clob)",
							"String clobToString(Clob clob)", msg);
				}
				// Every message overwrites the same five keys, so when the output holds several
				// messages, only the last one's values remain.
				props.setProperty("severity", eElement.getAttribute("severity"));
				props.setProperty("reason-code", eElement.getAttribute("reason-code"));
				// item(0) takes the first text element found anywhere under this message, and the
				// same holds for description and action.
				props.setProperty("text", eElement.getElementsByTagName("text").item(0)
						.getTextContent());
				props.setProperty("description", eElement.getElementsByTagName("description")
						.item(0).getTextContent());
				props.setProperty("action", eElement.getElementsByTagName("action").item(0)
						.getTextContent());
			}
		}

		if (WTAATraceLogger.isTraceEnabled())
			WTAATraceLogger.traceExit(className, "String clobToString(Clob clob)",
					"Succeed: parse XML output from Clob");
		// An output with no message elements yields an empty Properties object rather than null.
		return props;
	}
}
