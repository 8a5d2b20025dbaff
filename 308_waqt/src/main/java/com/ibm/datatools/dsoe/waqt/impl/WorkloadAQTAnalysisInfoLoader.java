/*
 * Fills a WorkloadAQTAnalysisInfoImpl from a DOM document. load checks the root element, then
 * visitRootElement copies the root attributes onto the info object and builds a mart advisor. Each
 * Mart child becomes a mart that holds its input XML text, its tables and its statements. Control
 * only moves downward from root to mart to the three leaf visitors, and each visitor creates its
 * object and attaches it to the parent before copying attributes onto it. Bad root attributes
 * raise OSCIOException with message 24010802, and decimal values go through genericParseDouble,
 * which follows the default locale.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Static-only loader: it keeps no state between calls, and all data flows through the objects
 * passed in.
 */
public class WorkloadAQTAnalysisInfoLoader {
	/**
	 * Passed as the class identifier to every trace and log call below.
	 */
	private static String CLASS_NAME = WorkloadAQTAnalysisInfoLoader.class.getName();

	/**
	 * All members are static, so instances are never needed.
	 */
	private WorkloadAQTAnalysisInfoLoader() {}

	/**
	 * Entry point: validates the root, then delegates all copying to visitRootElement, which
	 * mutates waqtInfo in place, so a failure partway leaves waqtInfo partly filled.
	 */
	public static void load(WorkloadAQTAnalysisInfoImpl waqtInfo, Document document)
			throws OSCIOException {
		final String METHOD_NAME = "load(document)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to load the object from the XML file");

		// getDocumentElement returns null for a document that has no root element, which the next
		// branch turns into an OSCIOException.
		Element xmlRoot = document.getDocumentElement();
		
		if (xmlRoot == null) {
			OSCMessage msg = new OSCMessage("24010803");
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
			WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
					"Cannot get root element in invalid XML");
			// The exception carries only the message and has no cause.
			throw new OSCIOException(null, msg);
			
		} else if (!xmlRoot.getNodeName().equalsIgnoreCase("WorkloadAQTAnalysisInfo")) {
			// The two tokens give the item that failed and its offending text, here the literal
			// "Root" and the actual root tag name; every later 24010802 message uses the same
			// layout.
			String[] token = new String[2];
			token[0] = "Root";
			token[1] = xmlRoot.getNodeName();
			OSCMessage msg = new OSCMessage(
					"24010802", token);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong root node: "
										+ xmlRoot.getNodeName());
			throw new OSCIOException(null, msg);
		}

		// At this point the root name matches case-insensitively, so a root such as
		// "workloadaqtanalysisinfo" is accepted.
		visitRootElement(waqtInfo, xmlRoot);
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished loading the object from the XML file");
	}

	/**
	 * Copies the root attributes onto waqtInfo and then hands each Mart child element to visitMart
	 * under a fresh advisor.
	 */
	private static void visitRootElement(WorkloadAQTAnalysisInfoImpl waqtInfo,
			Element xmlRoot) throws OSCIOException {
		final String METHOD_NAME = "visitRootElement";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit the root element");

		// Same case-insensitive root check as in load, repeated here so this method holds the rule
		// on its own.
		if (!xmlRoot.getNodeName().equalsIgnoreCase("WorkloadAQTAnalysisInfo")) {
			String[] token = new String[2];
			token[0] = "Root";
			token[1] = xmlRoot.getNodeName();
			OSCMessage msg = new OSCMessage(
					"24010802", token);
			if (WIATraceLogger.isTraceEnabled()
					|| WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong root node: "
										+ xmlRoot.getNodeName());
			throw new OSCIOException(null, msg);
		}

		// Attributes are processed in NamedNodeMap order, and each branch is independent of the
		// others. Names are matched case-sensitively, and unknown names are silently skipped.
		NamedNodeMap attrs = xmlRoot.getAttributes();
		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				// Version is only required to be non-empty; its value is never stored. A document
				// with no Version attribute at all passes.
				if (attr.getName().equals("Version")) {
					if (value == null || value.length() == 0) {
						String[] token = new String[2];
						token[0] = "Version";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(CLASS_NAME, METHOD_NAME,
											"Error: Cannot load XML because of null version");
						throw new OSCIOException(null, msg);
					}
				} else if (attr.getName().equals("Workload")) {
					// An empty Workload value leaves the name that waqtInfo already had.
					if (value != null && value.length() > 0) {
						waqtInfo.setWorkloadName(value);
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"Workload loaded: "
											+ waqtInfo.getWorkloadName());
					}
				} else if (attr.getName().equals("BeginTime")) {
					try {
						// Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form.
						// Anything else, including an empty string, throws
						// IllegalArgumentException, which is turned into OSCIOException.
						waqtInfo.setBeginTS(Timestamp.valueOf(value));
					} catch (IllegalArgumentException iae) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceException(iae, CLASS_NAME,
									METHOD_NAME,
									"Invalid begin time in XML, exception caught: " +
									iae.getMessage());
						String[] token = new String[2];
						token[0] = "BeginTime";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong begin time: "
													+ value);
						throw new OSCIOException(null, msg);
					}
					// getBeginTS cannot be null here, because the valueOf call above succeeded.
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"BeginTime loaded: "
										+ waqtInfo.getBeginTS().toString());
				} else if (attr.getName().equals("EndTime")) {
					try {
						waqtInfo.setEndTS(Timestamp.valueOf(value));
					} catch (IllegalArgumentException iae) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceException(iae, CLASS_NAME,
									METHOD_NAME,
									"Invalid end time in XML, exception caught: " +
									iae.getMessage());
						String[] token = new String[2];
						token[0] = "EndTime";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong end time: "
													+ value);
						throw new OSCIOException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"EndTime loaded: "
										+ waqtInfo.getEndTS().toString());
				} else if (attr.getName().equals("Status")) {
					// The status is stored before it is checked, so when the check below throws,
					// waqtInfo still holds the rejected value.
					EventStatusType status = EventStatusType.getStatus(value);
					waqtInfo.setStatus(status);
					// Only five statuses are accepted: FINISHED, ABEND, CANCELLED, CANCELLING and
					// RUNNING. Any other result from getStatus aborts the load.
					if (status != EventStatusType.FINISHED
							&& status != EventStatusType.ABEND
							&& status != EventStatusType.CANCELLED
							&& status != EventStatusType.CANCELLING
							&& status != EventStatusType.RUNNING) {
						String[] token = new String[2];
						token[0] = "Status";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(CLASS_NAME, METHOD_NAME,
											"Error: Cannot load XML because of wrong status: "
													+ value);
						throw new OSCIOException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Status loaded: "
										+ waqtInfo.getStatus().toString());
				} else if (attr.getName().equals("SessionID")) {
					try {
						// Decimal integer only: "42" gives 42, while "4.2", "" or a value beyond
						// the int range throws NumberFormatException.
						waqtInfo.setSessionID(Integer.parseInt(value));
					} catch (NumberFormatException nfe) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceException(nfe, CLASS_NAME,
											METHOD_NAME,
											"Invalid session ID in XML, exception caught: " +
											nfe.getMessage());
						String[] token = new String[2];
						token[0] = "SessionID";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong session ID: "
													+ value);
						throw new OSCIOException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"SessionID loaded: " + waqtInfo.getSessionID());
				} else if (attr.getName().equals("PerformanceImprovement")) {
					try {
						// Parsed with the default locale, so the same text can give different
						// numbers on different machines (see genericParseDouble).
						waqtInfo.setPerformanceImprovement(genericParseDouble(value));
					} catch (NumberFormatException nfe) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceException(nfe, CLASS_NAME,
											METHOD_NAME,
											"Invalid performance improvement in XML, exception caught: " +
											nfe.getMessage());
						String[] token = new String[2];
						token[0] = "PerformanceImprovement";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong performance improvement: " + value);
						throw new OSCIOException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"PerformanceImprovement loaded: "
										+ waqtInfo.getPerformanceImprovement());
				} else if (attr.getName().equals("ReasonCode")) {
					try {
						// Same integer rules as SessionID; a failure is reported with the
						// ReasonCode token.
						waqtInfo.setReason(Integer.parseInt(value));
					} catch (NumberFormatException nfe) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger
									.traceException(nfe, CLASS_NAME,
											METHOD_NAME,
											"Invalid performance improvement in XML, exception caught: " +
											nfe.getMessage());
						String[] token = new String[2];
						token[0] = "ReasonCode";
						token[1] = value;
						OSCMessage msg = new OSCMessage(
								"24010802",
								token);
						if (WIATraceLogger.isTraceEnabled()
								|| WIATraceLogger.isLogEnabled())
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong reason: " + value);
						throw new OSCIOException(null, msg);
					}
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"ReasonCode loaded: " + waqtInfo.getReason());
				}
			}
		}

		// The advisor is attached before any Mart is read. Even a root with no Mart children
		// therefore gets an advisor, with no marts added by this loader.
		WAQTMartAdvisorImpl martAdvisor = new WAQTMartAdvisorImpl();
		waqtInfo.setMartAdvisor(martAdvisor);

		NodeList nodes = xmlRoot.getChildNodes();
		if (nodes != null) {
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				// Only element children count, so whitespace text and comments are skipped. The
				// tag name must be exactly "Mart", and other elements are ignored.
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					Element nodeElement = (Element) node;
					if (nodeElement.getTagName().equals("Mart"))
						visitMart(martAdvisor, nodeElement);
					break;
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished visiting the root element");
	}

	/**
	 * Builds one mart from a Mart element. Unlike the root attributes, parse failures here are not
	 * wrapped in OSCIOException.
	 */
	private static void visitMart(WAQTMartAdvisorImpl martAdvisor,
			Element martElement) {
		final String METHOD_NAME = "visitMart";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit the mart element");

		// The mart is added before its attributes are read, so it stays in the advisor even if a
		// later parse throws.
		WAQTMartImpl mart = new WAQTMartImpl();
		martAdvisor.addMart(mart);

		NamedNodeMap attrs = martElement.getAttributes();
		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (attr.getName().equals("Name")) {
					mart.setName(value);
				} else if (attr.getName().equals("FactTable")) {
					mart.setLargestFactTable(value);
				} else if (attr.getName().equals("NumStatements")) {
					// A non-integer NumberStatements value throws NumberFormatException, which
					// escapes load as is rather than as OSCIOException.
					mart.setNumStatements(Integer.parseInt(value));
				} else if (attr.getName().equals("MemorySize")) {
					// MemorySize and Benefit use the locale-dependent genericParseDouble, whose
					// NumberFormatException also escapes uncaught.
					mart.setMemorySize(genericParseDouble(value));
				} else if (attr.getName().equals("Benefit")) {
					mart.setBenefit(genericParseDouble(value));
				}
			}
		}

		NodeList nodes = martElement.getChildNodes();
		if (nodes != null) {
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					Element nodeElement = (Element) node;
					// Children are dispatched by exact tag name. Each Table or Statement element
					// appends a new entry in document order, while InputMartXML sets a single text
					// value.
					if (nodeElement.getTagName().equals("InputMartXML"))
						visitMartXML(mart, nodeElement);
					else if (nodeElement.getTagName().equals("Table"))
						visitMartTable(mart, nodeElement);
					else if (nodeElement.getTagName().equals("Statement"))
						visitMartStatement(mart, nodeElement);
					break;
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Finished visiting the mart element");
	}

	/**
	 * Extracts the mart's XML text from the CDATA content of an InputMartXML element.
	 */
	private static void visitMartXML(WAQTMartImpl mart, Element e) {
		final String METHOD_NAME = "visitMartXML";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit the martXML element");
		NodeList nodes = e.getChildNodes();
		if (nodes != null) {
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				switch (node.getNodeType()) {
				// Only CDATA children are read, and plain text children are ignored. If there are
				// several CDATA sections, each one overwrites the previous, so the last one wins.
				case Node.CDATA_SECTION_NODE:
					Text textElement = (Text) node;
					String text = textElement.getData();
					// The literal text "null" is stored as an empty string rather than as the word
					// itself.
					if (text.equals("null"))
						mart.setMartXML("");
					else
						mart.setMartXML(text);
					break;
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Finished visiting the martXML element");
	}

	/**
	 * Appends one table to the mart and fills it from the Table element's attributes.
	 */
	private static void visitMartTable(WAQTMartImpl mart, Element martElement) {
		final String METHOD_NAME = "visitMartTable";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit the mart table element");

		WAQTTRImpl table = new WAQTTRImpl();
		mart.addTable(table);

		NamedNodeMap attrs = martElement.getAttributes();
		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				//TbCreator, TbName, TbSize, Cardinality, isFact

				if (attr.getName().equals("TbCreator")) {
					table.setSchemaName(value);
				} else if (attr.getName().equals("TbName")) {
					table.setTableName(value);
				} else if (attr.getName().equals("TbSize")) {
					// TbSize and Cardinality are both read as doubles through the locale-dependent
					// parser, and a failure throws NumberFormatException out of load.
					table.setTableSize(genericParseDouble(value));
				} else if (attr.getName().equals("Cardinality")) {
					table.setTableCard(genericParseDouble(value));
				} else if (attr.getName().equals("isFact")) {
					// Boolean.parseBoolean gives true only for "true" in any letter case; any
					// other value, such as "yes" or "1", gives false.
					table.setFactTable(Boolean.parseBoolean(value));
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Finished visiting the mart table element");
	}

	/**
	 * Appends one statement to the mart and fills it from the Statement element's attributes.
	 */
	private static void visitMartStatement(WAQTMartImpl mart, Element martElement) {
		final String METHOD_NAME = "visitMartStatement";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit the mart statement element");

		WAQTStatementImpl stmt = new WAQTStatementImpl();
		mart.addStatementDetail(stmt);

		NamedNodeMap attrs = martElement.getAttributes();
		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				//SQL, OriginalCost, NewCost, CostBenefit

				if (attr.getName().equals("SQL")) {
					// The SQL text arrives as an attribute value, which the DOM parser has already
					// unescaped.
					stmt.setStatementText(value);
				} else if (attr.getName().equals("OriginalCost")) {
					// OriginalCost, NewCost and CostBenefit all go through genericParseDouble, and
					// an unparsable value throws NumberFormatException.
					stmt.setOriginalCost(genericParseDouble(value));
				} else if (attr.getName().equals("NewCost")) {
					stmt.setImprovedCost(genericParseDouble(value));
				} else if (attr.getName().equals("CostBenefit")) {
					stmt.setCostBenefit(genericParseDouble(value));
				}
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Finished visiting the mart statement element");
	}

	/*
	 * Parses the string with the number format of the default locale;
	 * a ParseException is rethrown as a NumberFormatException.
	 */
	private static double genericParseDouble(String str) {
		final String METHOD_NAME = "genericParseDouble";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to parse the string to get double value:" + str);
		double value = 0;
		// A new format is built on each call, using the current default locale. For example, "1,5"
		// gives 15 in a US locale, where the comma is a grouping separator, but 1.5 in a German
		// locale, where it is the decimal separator.
		NumberFormat localFormat = NumberFormat
				.getNumberInstance(Locale.getDefault());
		Number num = null;
		try {
			// parse reads from the start of the string and stops at the first character it cannot
			// use, so "12.5abc" gives 12.5. It fails only when no number can be read at the start,
			// as with "" or "abc".
			num = localFormat.parse(str);
		} catch (ParseException e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			// Rethrowing as a NumberFormatException without a message lets callers handle it in
			// the same catch they use for Integer.parseInt failures.
			throw (new NumberFormatException());
		}
		// parse may return a Long or a Double; for example, "3" yields Long 3, which becomes 3.0
		// here.
		value = num.doubleValue();
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished parsing the string to get double value");
		return value;
	}
}
