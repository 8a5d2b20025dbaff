/*
 * Rebuilds a workload statistics analysis result from an already parsed XML DOM by walking the
 * tree top-down and filling a caller-supplied WLStatisticsAnalysisInfoImpl. load checks for a root
 * element and hands it to visitRootElement, which reads run-level attributes and dispatches Table
 * and Parameters children; visitTable then fans out to table statistics, columns with their
 * frequencies and quantiles, column groups, indexes, conflicts and the recommendation text. The
 * visitors return nothing and instead mutate the objects passed down to them, so a failure partway
 * through leaves whatever was already attached in place. Malformed values raise OSCIOException
 * whose message tokens name the attribute and hold the offending text.
 */
package com.ibm.datatools.dsoe.wsa.luw;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;
import com.ibm.datatools.dsoe.sa.luw.impl.Conflict;
import com.ibm.datatools.dsoe.sa.luw.util.TypeConstants;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsTypeReason;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColgroupImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAFrequencyImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAHistogramImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAIndexImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSARecommendationImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.InvalidPropertiesFormatException;
import java.util.LinkedList;
import java.util.Locale;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holder of static visitor methods with no instance state; the private constructor blocks
 * instantiation, so callers go through load directly.
 */
public class WLStatisticsAnalysisInfoLoader
{

	/**
	 * Fully qualified class name handed to every trace and log call so entries can be attributed
	 * to this loader; each method pairs it with its own local METHOD_NAME string.
	 */
	private static String CLASS_NAME = WLStatisticsAnalysisInfoLoader.class.getName();

	private WLStatisticsAnalysisInfoLoader()
	{
	}

	/**
	 * Entry point. The document must already be parsed; this method only requires that it have a
	 * root element, throws OSCIOException when it does not, and otherwise delegates all work to
	 * visitRootElement. Exceptions from the visitors propagate unchanged, and because wsaInfo is
	 * filled in place the caller should treat it as incomplete after any failure.
	 */
	public static void load(WLStatisticsAnalysisInfoImpl wsaInfo, Document document) throws OSCIOException
	{
		String METHOD_NAME = "load(document)";
		// Trace calls are guarded so their message strings are only built when tracing is on;
		// error logging elsewhere uses a wider guard that also fires when only logging is enabled.
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to load the object from the XML file");
		}

		Element xmlRoot = document.getDocumentElement();
		// getDocumentElement returns null only for a Document with no element child, such as one
		// created empty; that is the single case rejected here before any field of wsaInfo is
		// touched.
		if (xmlRoot == null)
		{
			OSCMessage msg = new OSCMessage("24010803");
			if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			{
				WSATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get root element in invalid XML");
			}
			// The cause argument is null because nothing was caught; the message object alone
			// carries the error, the pattern used for every validation failure in this class.
			throw new OSCIOException(null, msg);
		}

		visitRootElement(wsaInfo, xmlRoot);

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished loading the object from the XML file");
		}
	}

	/**
	 * Validates the root tag, copies the recognized root attributes onto wsaInfo, then visits
	 * child elements. All attributes are processed before any child, so run-level fields such as
	 * Version, the time range and the event status are already set when the first table is added.
	 * Attribute and child tag names are matched case-sensitively, and unrecognized ones are
	 * ignored without error.
	 */
	private static void visitRootElement(WLStatisticsAnalysisInfoImpl wsaInfo, Element xmlRoot) throws OSCIOException
	{
		String METHOD_NAME = "visitRootElement";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the root element");
		}

		// check the root name
		if (!xmlRoot.getNodeName().equalsIgnoreCase("WorkloadStatisticsAnalysisInfo"))
		{
			// The root comparison ignores case, unlike every other tag and attribute test in this
			// class, so a lower-case root name is accepted. The two tokens name what was wrong,
			// here the literal Root, and the tag actually found, for insertion into the message
			// text.
			String[] tokens = new String[2];
			tokens[0] = "Root";
			tokens[1] = xmlRoot.getNodeName();
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
			{
				WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong root node: " + xmlRoot.getNodeName());
			}
			throw new OSCIOException(null, msg);
		}

		// getAttributes returns a map for any Element node, so the check only keeps the loop
		// uniform with the other visitors. NamedNodeMap promises no particular order, which does
		// not matter here because each attribute sets an independent field.
		NamedNodeMap attrs = xmlRoot.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				// An attribute whose text is exactly the four characters null is skipped, so the
				// target field keeps whatever the supplied object already held; this lets a writer
				// record an unset field. A real null value still enters the branches below, where
				// the name checks and the number parsers reject it.
				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("Version"))
					{
						String cs;

						try
						{
							// Long.valueOf accepts an optional sign followed by decimal digits
							// only; for example 3 loads, while 3.0 or an empty string throws
							// NumberFormatException, which the IllegalArgumentException handler
							// catches because it is a subclass.
							wsaInfo.setVersion(Long.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid version in XML, exception caught: " + iae.getMessage());
							}

							// Token order is the same in every validation failure: position 0
							// holds the attribute name and position 1 the rejected text, so one
							// shared message can report both.
							String[] tokens = new String[2];
							tokens[0] = "Version";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong version: " + value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							// The StringBuilder is only assembled inside the trace guard, so the
							// string cost is not paid when tracing is off.
							cs = new StringBuilder("Version loaded: ").append(wsaInfo.getVersion().toString())
									.toString();

							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, cs);
						}
					}
					else if (attr.getName().equals("WorkloadName"))
					{
						// A workload name is only checked for being null or empty; any other text,
						// even a single space, is accepted and stored exactly as read, without the
						// conversion helper that table and column names go through.
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "WorkloadName";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null workload name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							wsaInfo.setWorkloadName(value);
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"WorkloadName loaded: " + wsaInfo.getWorkloadName());
							}
						}
					}
					else if (attr.getName().equals("BeginTime"))
					{
						String cs;

						try
						{
							// Timestamp.valueOf requires the JDBC escape form yyyy-[m]m-[d]d
							// hh:mm:ss[.f...]; a value without the time part, or one using a T
							// separator, throws IllegalArgumentException and aborts the whole
							// load.
							wsaInfo.setBeginTS(Timestamp.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid begin time in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "BeginTime";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong begin time: " + value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							cs = new StringBuilder("BeginTime loaded: ").append(wsaInfo.getBeginTS().toString())
									.toString();

							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, cs);
						}
					}
					else if (attr.getName().equals("EndTime"))
					{
						String cs;

						try
						{
							// Begin and end times are parsed independently of each other, in
							// whatever order the attribute map yields them.
							wsaInfo.setEndTS(Timestamp.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid end time in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "EndTime";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong end time: " + value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							cs = new StringBuilder("EndTime loaded: ").append(wsaInfo.getEndTS().toString())
									.toString();

							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, cs);
						}
					}
					else if (attr.getName().equals("ExplainVersion"))
					{
						String cs;

						try
						{
							// Integer.valueOf limits this value to the int range, so 2147483648
							// fails here even though the same digits would load as a Version,
							// which is parsed as a Long.
							wsaInfo.setExplainVersion(Integer.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid explain version in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "ExplainVersion";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong explain version: " + value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							cs = new StringBuilder("ExplainVersion loaded: ").append(wsaInfo.getExplainVersion())
									.toString();

							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, cs);
						}
					}
					else if (attr.getName().equals("RecommendWSVA"))
					{
						String cs;

						try
						{
							// Boolean.valueOf yields true only for the text true in any letter
							// case; yes, 1 or any other text becomes false rather than an error.
							wsaInfo.setRecommendWSVA(Boolean.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid boolean value in setRecommendWSVA in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "RecommendWSVA";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of WSVA warning: " + value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							cs = new StringBuilder("RecommendWSVA loaded: ").append(wsaInfo.getRecommendWSVA())
									.toString();

							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, cs);
						}
					}
					else if (attr.getName().equals("EventStatus"))
					{
						// The status is stored on wsaInfo before it is validated, so when the
						// check below rejects it the object already holds that value as the
						// exception propagates. Translation from text to constant is done by
						// EventStatusType.getStatus, and only the nine constants listed below
						// pass.
						EventStatusType status = EventStatusType.getStatus(value);
						wsaInfo.setStatus(status);

						if (status == EventStatusType.ABEND || status == EventStatusType.CANCELLED
								|| status == EventStatusType.CANCELLING || status == EventStatusType.ERROR
								|| status == EventStatusType.FINISHED || status == EventStatusType.FRESH
								|| status == EventStatusType.RUNNING || status == EventStatusType.SCHEDULED
								|| status == EventStatusType.SLEEPING)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"EventStatus loaded: " + wsaInfo.getStatus().toAbbreviation());
							}
						}
						else
						{
							String[] tokens = new String[2];
							tokens[0] = "EventStatus";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong status: " + value);
							}
							throw new OSCIOException(null, msg);

						}
					}

					else if (attr.getName().equals("isObsoleteRuleUsingIUD"))
					{
						try
						{
							// Follows the same Boolean.valueOf rule as RecommendWSVA: only the
							// text true, in any case, sets the flag.
							wsaInfo.setObsoleteRuleUsingIUD(Boolean.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid boolean value for setObsoleteRuleUsingIUD, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "isObsoleteRuleUsingIUD";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of setting isObsoleteRuleUsingIUD warning: "
												+ value);
							}
							throw new OSCIOException(null, msg);
						}

						if (WSATraceLogger.isTraceEnabled())
						{
							WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "isObsoleteRuleUsingIUD loaded: "
									+ wsaInfo.isObsoleteRuleUsingIUD());
						}
					}
				}
			}
		}

		// Children are taken in document order and only element nodes are examined, so whitespace
		// text, comments and processing instructions fall through the switch. Each Table element
		// produces its own table, and each Parameters element is passed to setParameters in turn.
		NodeList nodes = xmlRoot.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Table"))
						{
							visitTable(wsaInfo, nodeElement);
						}

						// Tested with a separate if rather than else-if; since a tag can match at
						// most one of the two names, the effect is the same.
						if ("Parameters".equals(nodeElement.getTagName()))
						{
							try
							{
								// Parameters are parsed by the imported common XMLUtil, while
								// string attributes elsewhere go through the sa.luw XMLUtil, which
								// is written fully qualified because the import already claims the
								// simple name XMLUtil.
								wsaInfo.setParameters(XMLUtil.loadParametersFromXML(node));
							}
							catch (InvalidPropertiesFormatException e)
							{
								if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
								{
									WSATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
											"Invalid XML, exception caught: " + e.getMessage());
								}
								throw new OSCIOException(e, null);
							}
							catch (IOException e)
							{
								if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
								{
									WSATraceLogger.logException(e, CLASS_NAME, METHOD_NAME,
											"Invalid XML, exception caught: " + e.getMessage());
								}
								throw new OSCIOException(e, null);
							}
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the root element");
		}
	}

	/**
	 * Creates one WSATableImpl per Table element, fills it from the attributes, files it on
	 * wsaInfo as problematic or non-problematic, then parses its children into it. Creator and
	 * Name are rejected when empty, Type and Status must be exact constant names of WSATableType
	 * and WSATableStatus, and RefCount and QueryWeight must be numeric.
	 */
	private static void visitTable(WLStatisticsAnalysisInfoImpl wsaInfo, Element tableElement) throws OSCIOException
	{
		String METHOD_NAME = "visitTable";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the table element");
		}

		WSATableImpl table = new WSATableImpl();

		// handle attributes
		NamedNodeMap attrs = tableElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("Creator"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Creator";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null creator");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							// Creator and Name text pass through the sa.luw XMLUtil conversion
							// before being stored, whereas the numeric and enum attributes are
							// parsed from the raw attribute text.
							table.setCreator(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("Name"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Name";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null table name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							table.setName(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}

					}
					else if (attr.getName().equals("Type"))
					{
						try
						{
							// Enum valueOf matches the constant name exactly, including case, and
							// does no trimming, so a value with a trailing space is rejected with
							// this attribute's error.
							table.setType(WSATableType.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table type in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Type";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table type: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Status"))
					{
						try
						{
							// This status is what decides, after the attribute loop, which of the
							// two table lists on wsaInfo receives the table.
							table.setStatus(WSATableStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Status";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table status: " + value);
							}
							throw new OSCIOException(null, msg);
						}

					}
					else if (attr.getName().equals("RefCount"))
					{
						try
						{
							// Integer.valueOf rejects fractional text such as 2.5 and anything
							// outside the int range; every such failure surfaces as
							// NumberFormatException, the type caught here.
							table.setRefCount(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "RefCount";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table reference count: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("QueryWeight"))
					{
						try
						{
							// QueryWeight, like every Cardinality and keycard value, goes through
							// genericParseDouble, which uses a fixed Locale.US number format.
							table.setCumulativeWeight(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table status in XML, exception caught: " + iae.getMessage());
							}

							// genericParseDouble reports unusable text as a plain
							// NumberFormatException, which is why this handler names that type;
							// for example 1,000.5 loads as 1000.5 while 1.000,5 stops at the comma
							// and fails.
							String[] tokens = new String[2];
							tokens[0] = "QueryWeight";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table cumulative weight: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
				}
			}
		}

		// Classification waits until after the attribute loop so the Status attribute, wherever it
		// falls in the map, is already applied. Any status other than OK sends the table to the
		// problematic list; a Status absent or written as null leaves whatever status the new
		// table starts with, and that value decides.
		if (table.getStatus() == WSATableStatus.OK)
		{
			wsaInfo.addToNonProblematicTableList(table);
		}
		else
		{
			wsaInfo.addToProblematicTableList(table);
		}

		// handle children elements
		NodeList nodes = tableElement.getChildNodes();
		// The table has already been passed to wsaInfo before its children are read, so
		// statistics, columns, groups, indexes, conflicts and the recommendation are set on that
		// same table object afterwards. An exception in a child leaves the partly filled table
		// already handed to wsaInfo.
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Statistics"))
						{
							visitTableStats(table, nodeElement);
						}

						else if (nodeElement.getTagName().equals("Columns"))
						{
							visitColumns(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("Colgroups"))
						{
							visitColumnGroups(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("Indexes"))
						{
							visitIndexes(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("Conflicts"))
						{
							visitConflicts(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("Recommendation"))
						{
							// A Recommendation child does not create anything new; it fills the
							// recommendation object that the table already returns from
							// getRecommendation.
							visitElementRunstats(table, nodeElement);
						}
						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the table element");
		}
	}

	/**
	 * Copies the attributes of a Statistics element directly onto the table; no separate
	 * statistics object is created, so a second Statistics element would call the same setters
	 * again with its own values.
	 */
	private static void visitTableStats(WSATableImpl table, Element tableStatsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitTableStats";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the table stats element");
		}

		// handle attributes
		NamedNodeMap attrs = tableStatsElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("Cardinality"))
					{
						try
						{
							// Table cardinality is a double rather than an integer count, so large
							// or grouped values such as 1,500 are accepted and stored as 1500.0.
							table.setCard(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table card in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Cardinality";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table card: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("IUDMCounter"))
					{
						try
						{
							// IUDMCounter is read as a Long, so it must be whole digits; a
							// fractional or grouped value such as 1,500 fails here even though it
							// would pass for Cardinality.
							table.setIUDCounter(Long.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid table card in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "IUDMCounter";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong table card: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("StatsTime"))
					{
						try
						{
							// Uses the same Timestamp.valueOf format rule as the run's BeginTime.
							table.setStats_time(Timestamp.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid stats time in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "StatsTime";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong stats time: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Missing"))
					{
						// The four flags here have no handler: Boolean.valueOf does not throw for
						// any text, so true in any case sets a flag and every other string clears
						// it.
						table.setObjectsStatsMissing(Boolean.valueOf(value));
					}
					else if (attr.getName().equals("Obsolete"))
					{
						table.setObsolete(Boolean.valueOf(value));
					}
					else if (attr.getName().equals("Empty"))
					{
						table.setEmpty(Boolean.valueOf(value));
					}
					else if (attr.getName().equals("BaseTableStatsNewer"))
					{
						table.setBaseTableStatsNewer(Boolean.valueOf(value));
					}
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the table stats element");
		}
	}

	/**
	 * Has no attributes of its own; dispatches InterestingColumns and NonInterestingColumns
	 * children, which differ only in the flag passed on to visitColumn. Any other child tag is
	 * ignored.
	 */
	private static void visitColumns(WSATableImpl table, Element columnsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumns";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the columns element");
		}

		// columns itself has no attributes, only has two children elements
		// interesting columns and non-interesting columns
		NodeList nodes = columnsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("InterestingColumns"))
						{
							visitInterestingColumns(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("NonInterestingColumns"))
						{
							visitNonInterestingColumns(table, nodeElement);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the columns element");
		}
	}

	/**
	 * Sends each Column child to visitColumn with isInteresting true, so the resulting column goes
	 * into the table's interesting list.
	 */
	private static void visitInterestingColumns(WSATableImpl table, Element columnsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitInterestingColumns";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the interesting columns element");
		}

		// interesting columns only has children elements: Column
		NodeList nodes = columnsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Column"))
						{
							visitColumn(table, nodeElement, true);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the interesting columns element");
		}
	}

	/**
	 * Sends each Column child to visitColumn with isInteresting false, placing the column in the
	 * table's non-interesting list; non-Column children are ignored.
	 */
	private static void visitNonInterestingColumns(WSATableImpl table, Element columnsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitNonInterestingColumns";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit the non-interesting columns element");
		}

		// non interesting columns only has children elements: Column
		NodeList nodes = columnsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Column"))
						{
							visitColumn(table, nodeElement, false);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting the non-interesting columns element");
		}
	}

	/**
	 * Builds one column from its attributes, attaches it to the table according to isInteresting,
	 * then reads Frequencies and Quantiles children into it. Attaching happens before the children
	 * are visited, so frequency and quantile records are added to a column object that has already
	 * been passed to the table.
	 */
	private static void visitColumn(WSATableImpl table, Element columnElement, boolean isInteresting)
			throws OSCIOException
	{
		String METHOD_NAME = "visitColumn";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit a column element");
		}

		WSAColumnImpl col = new WSAColumnImpl();

		// handle attributes
		NamedNodeMap attrs = columnElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("Name"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Name";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null column name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							col.setName(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("ColNo"))
					{
						try
						{
							// Column numbers are parsed with Integer.valueOf, so a value such as
							// 7.0 or one beyond the int range is rejected.
							col.setColNo(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column no in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "ColNo";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column no: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Cardinality"))
					{
						try
						{
							// Column cardinality shares the double parsing of table cardinality,
							// so a column written as 2,048 is stored as 2048.0.
							col.setCard(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column card in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Cardinality";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column card: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("UniformStatus"))
					{
						try
						{
							// The uniform, frequency and quantile statuses all use
							// WSATableObjectStatus, the same enum that column groups and indexes
							// use for their Status, so one set of constant names is valid for all
							// of them.
							col.setUniformStatus(WSATableObjectStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid uniform column status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "UniformStatus";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong uniform column status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("FrequencyStatus"))
					{
						try
						{
							col.setFreqStatus(WSATableObjectStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid frequency column status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "FrequencyStatus";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong frequency column status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("QuantileStatus"))
					{
						try
						{
							col.setQuantileStatus(WSATableObjectStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid quantile column status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "QuantileStatus";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong quantile column status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("RecommendedStatistics"))
					{
						try
						{
							// Recommended statistics type and its reason are separate attributes
							// validated independently against two different enums; either may be
							// present without the other.
							col.setRequiredStats(WSAColumnStatsType.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid recommended column stats in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "RecommendedStatistics";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong recommended column stats: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("High2Key"))
					{
						// Only a null value is rejected here; unlike Name, an empty High2Key or
						// Low2Key is accepted and stored after conversion, so a column can carry a
						// blank boundary key.
						if (value == null)
						{
							String[] tokens = new String[2];
							tokens[0] = "High2Key";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null column high2key");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							col.setHigh2Key(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("Low2Key"))
					{
						if (value == null)
						{
							String[] tokens = new String[2];
							tokens[0] = "Low2Key";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null column low2key");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							col.setLow2Key(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("RecommendedStatisticsReason"))
					{
						try
						{
							col.setRequiredStatsReason(WSAColumnStatsTypeReason.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger
										.traceException(
												iae,
												CLASS_NAME,
												METHOD_NAME,
												"Invalid recommended column stats reason in XML, exception caught: "
														+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "RecommendedStatisticsReason";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong recommended column stats reason: "
												+ value);
							}
							throw new OSCIOException(null, msg);
						}
					}
				}
			}
		}

		// The boolean passed to addInterestingCol is false for every column loaded here, while
		// addNonInterestingCol takes no such flag.
		if (isInteresting)
		{
			table.addInterestingCol(col, false);
		}
		else
		{
			table.addNonInterestingCol(col);
		}

		// handle children elements: frequencies and quantiles
		NodeList nodes = columnElement.getChildNodes();
		// Frequencies and Quantiles are wrapper elements; each Frequency or Quantile inside
		// becomes one record, added in document order.
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Frequencies"))
						{
							visitColumnFrequencies(col, nodeElement);
						}
						else if (nodeElement.getTagName().equals("Quantiles"))
						{
							visitColumnQuantiles(col, nodeElement);
						}
						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting a column element");
		}
	}

	/**
	 * Only Frequency children are recognized; an empty Frequencies element adds no records to the
	 * column.
	 */
	private static void visitColumnFrequencies(WSAColumnImpl col, Element freqElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumnFrequencies";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit a column frequencies element");
		}

		NodeList nodes = freqElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Frequency"))
						{
							visitColumnFrequency(col, nodeElement);
						}
						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting a column frequencies element");
		}
	}

	/**
	 * The record is added to the column before its attributes are parsed, so a malformed attribute
	 * raises with that partly filled record already passed to the column. SeqNo, ValCount and
	 * ColValue are the recognized attributes.
	 */
	private static void visitColumnFrequency(WSAColumnImpl col, Element freqElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumnFrequency";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit a column frequency element");
		}

		WSAFrequencyImpl freq = new WSAFrequencyImpl();
		col.addFrequencyRecord(freq);

		// handle attributes
		NamedNodeMap attrs = freqElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("SeqNo"))
					{
						try
						{
							// Records are attached in document order before SeqNo is known, so the
							// sequence number is stored as a plain value and plays no part in
							// where the record is placed.
							freq.setSeqno(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column frequency seqno no in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "SeqNo";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column frequency seqno: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("ValCount"))
					{
						try
						{
							// Value counts are parsed as Long, so a count of 3000000000 loads here
							// although it would overflow the int used for SeqNo.
							freq.setValCount(Long.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column frequency valcount in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "ValCount";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger
										.logError(
												CLASS_NAME,
												METHOD_NAME,
												"Error: Cannot load XML because of wrong column frequency valcount: "
														+ value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("ColValue"))
					{
						// A frequency value must be non-empty, a stricter rule than the column's
						// High2Key and Low2Key, which allow an empty string.
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "ColValue";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null column frequency colvalue");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							freq.setColValue(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting a column frequency element");
		}
	}

	/**
	 * Only Quantile children are read; each one becomes a histogram record on the column.
	 */
	private static void visitColumnQuantiles(WSAColumnImpl col, Element quantileElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumnQuantiles";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit column quantiles element");
		}

		NodeList nodes = quantileElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Quantile"))
						{
							visitColumnQuantile(col, nodeElement);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting column quantiles element");
		}
	}

	/**
	 * Mirrors visitColumnFrequency but builds a WSAHistogramImpl, attaches it to the column before
	 * its attributes are parsed, and also reads a distinct count.
	 */
	private static void visitColumnQuantile(WSAColumnImpl col, Element quantElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumnQuantile";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit column quantile element");
		}

		WSAHistogramImpl quant = new WSAHistogramImpl();
		col.addQuantileRecord(quant);

		// handle attributes
		NamedNodeMap attrs = quantElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("SeqNo"))
					{
						try
						{
							quant.setSeqno(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column quantile seqno no in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "SeqNo";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column quantile seqno: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("ValCount"))
					{
						try
						{
							quant.setValCount(Long.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column quantile valcount in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "ValCount";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column quantile valcount: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("DistCounr"))
					{
						try
						{
							// The distinct count is read from the attribute named DistCounr,
							// matched exactly, so a writer must emit that same name for the value
							// to load.
							quant.setDistCount(Long.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid column quantile distcount in XML, exception caught: "
												+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "DistCounr";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong column quantile distcount: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("ColValue"))
					{
						// Like the frequency value, a quantile boundary value must be non-empty
						// before it is converted and stored.
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "ColValue";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null column quantile colvalue");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							quant.setColValue(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting column quantile element");
		}
	}

	/**
	 * Has no attributes; dispatches InterestingColgroups and NonInterestingColgroups wrappers,
	 * paralleling the Columns structure, with the interest flag deciding which table list receives
	 * each group.
	 */
	private static void visitColumnGroups(WSATableImpl table, Element colgroupsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitColumnGroups";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit column groups element");
		}

		// does not have attributes

		NodeList nodes = colgroupsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("InterestingColgroups"))
						{
							visitInterestingColgroups(table, nodeElement);
						}
						else if (nodeElement.getTagName().equals("NonInterestingColgroups"))
						{
							visitNonInterestingColgroups(table, nodeElement);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting column groups element");
		}
	}

	/**
	 * Sends each Colgroup child to visitColgroup with isInteresting true; other child tags are
	 * ignored.
	 */
	private static void visitInterestingColgroups(WSATableImpl table, Element intColgroupsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitInterestingColgroups";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit interesting column groups element");
		}

		NodeList nodes = intColgroupsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Colgroup"))
						{
							visitColgroup(table, nodeElement, true);
						}
						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting interesting column groups element");
		}
	}

	/**
	 * Sends each Colgroup child to visitColgroup with isInteresting false; other child tags are
	 * ignored.
	 */
	private static void visitNonInterestingColgroups(WSATableImpl table, Element niColgroupsElement)
			throws OSCIOException
	{
		String METHOD_NAME = "visitNonInterestingColgroups";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to visit non-interesting column groups element");
		}

		NodeList nodes = niColgroupsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Colgroup"))
						{
							visitColgroup(table, nodeElement, false);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting non-interesting column groups element");
		}
	}

	/**
	 * Unlike visitColumn, the group is attached to the table only after every attribute has
	 * parsed, so a malformed group raises before any part of it reaches the table. ID, Name,
	 * Cardinality, Status and New are the recognized attributes.
	 */
	private static void visitColgroup(WSATableImpl table, Element colgroupElement, boolean isInteresting)
			throws OSCIOException
	{
		String METHOD_NAME = "visitColgroup";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit a column group element");
		}

		WSAColgroupImpl colgroup = new WSAColgroupImpl();

		// handle attributes
		NamedNodeMap attrs = colgroupElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("ID"))
					{
						try
						{
							// Group IDs are parsed with Integer.valueOf; text such as 1a or 2.0
							// raises with the token ID.
							colgroup.setId(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid colgroup id in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "ID";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong colgroup id: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Name"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Name";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null colgroup name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							colgroup.setName(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("Cardinality"))
					{
						try
						{
							// Group cardinality uses the same double parsing as table and column
							// cardinality, so 0.5 or 12,000 both load.
							colgroup.setCard(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid colgroup card in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Cardinality";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong colgroup card: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Status"))
					{
						try
						{
							colgroup.setStatus(WSATableObjectStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid colgroup status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Status";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong colgroup status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("New"))
					{
						try
						{
							// New follows the Boolean.valueOf rule: true in any case marks the
							// group as new, and any other text marks it as not new.
							colgroup.setIsNew(Boolean.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid colgroup status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "New";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong colgroup status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
				}
			}
		}

		// Placement depends only on which wrapper element the group came from, not on any
		// attribute of the group itself.
		if (isInteresting)
		{
			table.addInterestingColgroup(colgroup);
		}
		else
		{
			table.addNonInterestingColgroup(colgroup);
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting a column group element");
		}
	}

	/**
	 * Has no attributes; every Index child becomes one index on the table, and other children are
	 * ignored.
	 */
	private static void visitIndexes(WSATableImpl table, Element indexesElement) throws OSCIOException
	{
		String METHOD_NAME = "visitIndexes";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit indexes element");
		}

		// indexes does not have attributes

		NodeList nodes = indexesElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Index"))
						{
							visitIndex(table, nodeElement);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting indexes element");
		}
	}

	/**
	 * Builds one index and adds it to the table only after all attributes parse, as with column
	 * groups. Creator, Name and Keys must be non-empty; FirstKeycard and FullKeycard go through
	 * genericParseDouble, Levels and LeafPages through the integer parsers, and
	 * StatisticsTimestamp through Timestamp.valueOf.
	 */
	private static void visitIndex(WSATableImpl table, Element indexElement) throws OSCIOException
	{
		String METHOD_NAME = "visitIndex";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit an index element");
		}

		WSAIndexImpl index = new WSAIndexImpl();

		// handle attributes
		NamedNodeMap attrs = indexElement.getAttributes();
		if (attrs != null)
		{
			for (int i = 0; i < attrs.getLength(); i++)
			{
				String value = "";
				Attr attr = (Attr) attrs.item(i);
				value = attr.getValue();

				if (WSATraceLogger.isTraceEnabled())
				{
					WSATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Analyzing attribute=" + attr.getName()
							+ " value=" + value);
				}

				if (value == null || !value.equals("null"))
				{
					if (attr.getName().equals("Creator"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Creator";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null index creator name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							index.setCreator(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("Name"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Name";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null index name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							index.setName(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("StatisticsTimestamp"))
					{
						try
						{
							index.setStats_time(Timestamp.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger
										.traceException(
												iae,
												CLASS_NAME,
												METHOD_NAME,
												"Invalid index statistics collection timestamp in XML, exception caught: "
														+ iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "StatisticsTimestamp";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger
										.logError(
												CLASS_NAME,
												METHOD_NAME,
												"Error: Cannot load XML because of wrong index statistics timestamp: "
														+ value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Keys"))
					{
						if (value == null || value.length() == 0)
						{
							String[] tokens = new String[2];
							tokens[0] = "Keys";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of null index keys name");
							}
							throw new OSCIOException(null, msg);
						}
						else
						{
							// The key list is stored as a single converted string through
							// setKeyNamesWithOrdering; this loader does no splitting of it into
							// separate key names.
							index.setKeyNamesWithOrdering(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(value));
						}
					}
					else if (attr.getName().equals("FirstKeycard"))
					{
						try
						{
							// Both keycard values go through genericParseDouble, so for example
							// FirstKeycard 10 and FullKeycard 1,000 load as 10.0 and 1000.0.
							index.setFirstKeyCard(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid index firstkeycard in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "FirstKeycard";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong index firstkeycard: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("FullKeycard"))
					{
						try
						{
							index.setFullKeyCard(genericParseDouble(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid index fullkeycard in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "FullKeycard";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong index fullkeycard: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Status"))
					{
						try
						{
							index.setStatus(WSATableObjectStatus.valueOf(value));
						}
						catch (IllegalArgumentException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid index status in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Status";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong index status: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("Levels"))
					{
						try
						{
							// Levels must fit in an int while LeafPages is read as a long, so a
							// page count above 2147483647 is accepted but the same number as
							// Levels is not.
							index.setLevels(Integer.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid index levels in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "Levels";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong index level: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("LeafPages"))
					{
						try
						{
							index.setLeafPages(Long.valueOf(value));
						}
						catch (NumberFormatException iae)
						{
							if (WSATraceLogger.isTraceEnabled())
							{
								WSATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME,
										"Invalid index leaf pages in XML, exception caught: " + iae.getMessage());
							}

							String[] tokens = new String[2];
							tokens[0] = "LeafPages";
							tokens[1] = value;
							OSCMessage msg = new OSCMessage("24010802", tokens);

							if (WSATraceLogger.isTraceEnabled() || WSATraceLogger.isLogEnabled())
							{
								WSATraceLogger.logError(CLASS_NAME, METHOD_NAME,
										"Error: Cannot load XML because of wrong index leaf pages: " + value);
							}
							throw new OSCIOException(null, msg);
						}
					}
					else if (attr.getName().equals("DetailedStats"))
					{
						// Like the table statistics flags, DetailedStats is taken through
						// Boolean.valueOf with no error path.
						index.setDetailedStats(Boolean.valueOf(value));
					}
				}
			}
		}

		table.addIndex(index);

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting an index element");
		}
	}

	/**
	 * Has no attributes; each Conflict child is turned into one conflict on the table by
	 * visitConflict.
	 */
	private static void visitConflicts(WSATableImpl table, Element conflictsElement) throws OSCIOException
	{
		String METHOD_NAME = "visitConflicts";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit conflicts element");
		}

		// conflicts does not have attributes

		NodeList nodes = conflictsElement.getChildNodes();
		if (nodes != null)
		{
			for (int i = 0; i < nodes.getLength(); i++)
			{
				Node node = nodes.item(i);
				switch (node.getNodeType())
				{
					case Node.ELEMENT_NODE:
						Element nodeElement = (Element) node;
						if (nodeElement.getTagName().equals("Conflict"))
						{
							visitConflict(table, nodeElement);
						}

						break;
				}
			}
		}

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting conflicts element");
		}
	}

	/**
	 * Builds one Conflict from an optional Reason attribute and any number of Detail children,
	 * then adds it to the table. It declares no checked exception: a missing Reason leaves reason
	 * null, and no details give an empty array, both passed to the Conflict constructor as they
	 * are. Unlike the other visitors it does not skip values written as null.
	 */
	private static void visitConflict(WSATableImpl table, Element element)
	{
		String METHOD_NAME = "visitConflict";
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starting to visit conflict element");
		}

		LinkedList<String> details = new LinkedList<String>();
		Conflict conflict = null;
		ConflictReason reason = null;

		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Attr attr = (Attr) attrs.item(i);
			if (attr.getName().equals("Reason"))
			{
				String str = attr.getValue();
				// Reason text is converted through the sa.luw XMLUtil helper and then mapped to a
				// ConflictReason by TypeConstants.getConflictReason; how unrecognized text is
				// handled is decided by that lookup.
				reason = TypeConstants.getConflictReason(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(str));
			}
		}

		// Only Detail elements are collected, in document order, into the shared list that
		// visitConflictDetail appends to.
		NodeList nodes = element.getChildNodes();
		for (int j = 0; j < nodes.getLength(); j++)
		{
			Node node = nodes.item(j);
			switch (node.getNodeType())
			{
				case Node.ELEMENT_NODE:
					Element nodeElement = (Element) node;
					if (nodeElement.getTagName().equals("Detail"))
					{
						visitConflictDetail(nodeElement, details);
					}

					break;
			}
		}

		// The LinkedList is copied into a String array element by element; with two Detail
		// children that both carry Text, the array has length 2 in document order.
		Object[] objects = details.toArray();
		String[] strDetails = new String[objects.length];
		for (int z = 0; z < objects.length; z++)
		{
			strDetails[z] = (String) objects[z];
		}

		conflict = new Conflict(reason, strDetails);

		table.addConflict(conflict);
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished visiting conflict element");
		}
	}

	/**
	 * Appends the converted Text attribute of one Detail element to the shared list; other
	 * attributes are ignored, and a Detail without Text adds no entry, so the detail count can be
	 * lower than the number of Detail elements.
	 */
	private static void visitConflictDetail(Element element, LinkedList<String> details)
	{
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Attr attr = (Attr) attrs.item(i);
			if (attr.getName().equals("Text"))
			{
				details.add(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(attr.getValue()));
			}
		}

	}

	/**
	 * Fills the table's existing recommendation object with seven text blocks, one per recognized
	 * child tag. It traces through Tracer rather than WSATraceLogger and declares no exceptions.
	 * The result of getRecommendation is cast to WSARecommendationImpl to reach the setters.
	 */
	private static void visitElementRunstats(WSATableImpl table, Element runstatsElement)
	{
		if (Tracer.isEnabled())
			Tracer.entry(19, CLASS_NAME, "visitElementRunstats", null);
		WSARecommendationImpl runinfo = (WSARecommendationImpl) table.getRecommendation();
		NodeList children = runstatsElement.getChildNodes();

		// This loop does not filter by node type; text and comment nodes carry names such as #text
		// or #comment, which match none of the tags and are passed over.
		for (int i = 0; i < children.getLength(); i++)
		{
			Node current = children.item(i);
			String currentNodeName = current.getNodeName();
			if (currentNodeName.equals("storedProfileInServer"))
			{
				// Only the first child's text is read: an empty element yields the empty string,
				// and if the content is split into several child nodes, for example text followed
				// by a CDATA section, only the first part is kept.
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setStoredProfileInServer(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("consolidatedRunRecommendation"))
			{
				// The seven tags pair consolidated and nonConsolidated with Run, RunSave and Save,
				// plus storedProfileInServer, and each feeds exactly one setter of the same name;
				// a tag spelled any other way is ignored.
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setConsolidatedRunRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("consolidatedRunSaveRecommendation"))
			{
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setConsolidatedRunSaveRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("consolidatedSaveRecommendation"))
			{
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setConsolidatedSaveRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("nonConsolidatedRunRecommendation"))
			{
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setNonConsolidatedRunRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("nonConsolidatedRunSaveRecommendation"))
			{
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setNonConsolidatedRunSaveRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
			else if (currentNodeName.equals("nonConsolidatedSaveRecommendation"))
			{
				Node child = current.getFirstChild();
				String runstatsStr = "";
				if (child != null)
				{
					runstatsStr = child.getTextContent();
				}
				runinfo.setNonConsolidatedSaveRecommendation(com.ibm.datatools.dsoe.sa.luw.util.XMLUtil.replaceXMLStringToString(runstatsStr));
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(19, CLASS_NAME, "visitElementRunstats", null);
	}

	// returns double value
	private static double genericParseDouble(String str)
	{
		// Turns a number string into a double using the Locale.US number format. Unusable
		// text is reported as NumberFormatException so that each caller can name the attribute in
		// its own error.
		String METHOD_NAME = "genericParseDouble";
		// The input text is traced on entry, so a failed parse can be matched with the value that
		// caused it.
		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starting to parse the string to get double value:" + str);
		}

		// Starts at 0 but is always overwritten by the parsed value; every failure path throws
		// before reaching that assignment.
		double value = 0;
		// Parsing uses Locale.US regardless of the JVM's default locale, so the same document
		// reads the same on every machine and "1.5" yields 1.5. The whole text must be used, so
		// "12abc" fails instead of yielding 12.0.
		NumberFormat localFormat = NumberFormat.getNumberInstance(Locale.US);
		// parse with a ParsePosition reports failure by returning null and setting an error index
		// instead of throwing, which is why the result and the end position are checked by hand
		// below.
		Number num = null;
		try
		{
			ParsePosition pos = new ParsePosition(0);
			num = localFormat.parse(str, pos);
			if (num == null || pos.getIndex() != str.length())
			{
				// For 12abc, parse returns 12 with index 2 and no error index, so the exception
				// records position 2; for abc it returns null with error index 0; the empty string
				// also returns null, so empty input fails rather than yielding 0.
				throw new ParseException(str, pos.getErrorIndex() >= 0 ? pos.getErrorIndex() : pos.getIndex());
			}
		}
		catch (ParseException e)
		{
			if (WSATraceLogger.isTraceEnabled())
			{
				WSATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			}
			// The ParseException is reduced to a NumberFormatException without a message; the
			// offending position survives only in the trace.
			throw new NumberFormatException();
		}

		// doubleValue covers both kinds of result: the US number format returns a Long for whole
		// numbers such as 42, which becomes 42.0, and a Double for values such as 1.5.
		value = num.doubleValue();

		if (WSATraceLogger.isTraceEnabled())
		{
			WSATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished parsing the string to get double value");
		}

		return value;
	}

}
