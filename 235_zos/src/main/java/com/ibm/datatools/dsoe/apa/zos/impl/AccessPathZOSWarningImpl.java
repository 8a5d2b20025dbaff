/*
 * Holds one access-path warning: a message, an explanation, a severity and a map from query block
 * number to the list of sub-optimal plan numbers in that block. The fields are filled either
 * through the setters, with setSubOptimalPlans grouping Plan objects by their query block, or by
 * loadFromXML reading a Warning element. toXMLString writes the same attribute layout back,
 * joining message tokens and plan numbers with '#', so its output can be loaded again. The two
 * int-array getters read the map, so they need it to be filled first.
 */
package com.ibm.datatools.dsoe.apa.zos.impl;

import com.ibm.datatools.dsoe.apa.zos.APAZOSExplanation;
import com.ibm.datatools.dsoe.apa.zos.APAZOSRuleRepository;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;

import java.util.HashMap;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every method that reads suboptPlanMap casts keys to Integer and values to LinkedList of Integer,
 * so any map stored here must keep that shape.
 */
public class AccessPathZOSWarningImpl implements AccessPathZOSWarning {

	public static final String SPECIAL_CHAR_LESS_THAN = "<";
	public static final String SPECIAL_CHAR_GREATER_THAN = ">";
	public static final String SPECIAL_CHAR_SINGLE_QUOTES = "'";
	public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\"";
	public static final String SPECIAL_CHAR_SINGLE_AND = "&";

	public static final String XML_REPLACE_LESS_THAN = "&lt;";
	public static final String XML_REPLACE_GREATER_THAN = "&gt;";
	public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;";
	public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;";
	public static final String XML_REPLACE_SINGLE_AND = "&amp;";

	private OSCMessage message;

	private APAZOSExplanation explanation;

	private AccessPathZOSWarningSeverity warningSeverity;

	/**
	 * key: query block no. value: list of sub-optimal plan nos
	 */
	private HashMap suboptPlanMap;

	private static final String CLASS_NAME = AccessPathZOSWarningImpl.class.getName();

	/**
	 * Get the message text for this warning.
	 * 
	 * @return warning message
	 */
	public OSCMessage getMessage() {
		return message;
	}

	/**
	 * Get the detail explanation for this warning.
	 * 
	 * @return APAZOSExplanation
	 */
	public APAZOSExplanation getExplanation() {
		return explanation;
	}

	/**
	 * Get the warning severity
	 * 
	 * @return warning severity
	 */
	public AccessPathZOSWarningSeverity getWarningSeverity() {
		return warningSeverity;
	}

	/**
	 * Get all the query block numbers which have sub-optimal plans in this warning
	 * 
	 * @return array of query block numbers
	 */
	public int[] getQueryBlockNumbers() {

		// Precondition: the map must already have been built by setSubOptimalPlans, loadFromXML or
		// setSuboptPlanMap, since it is dereferenced without a null check.
		Integer[] qbNos = new Integer[this.suboptPlanMap.keySet().size()];

		// The keys come out in HashMap iteration order, not sorted; for example, a map {2:[7],
		// 1:[3,5]} yields the block numbers 1 and 2 in whatever order the hash table holds them.
		qbNos = (Integer[]) this.suboptPlanMap.keySet().toArray(qbNos);
		int[] qblockNos = new int[qbNos.length];
		for (int i = 0; i < qbNos.length; i++)
			qblockNos[i] = qbNos[i].intValue();
		return qblockNos;
	}

	/**
	 * Get sub-optimal plans of the given query block. Users call getQueryBlockNumbers to get the
	 * query block number(s) and then pass the query block no. as the param of this method.
	 * 
	 * @param qBlockNo
	 *            query block no.
	 * @return plan nos.
	 */
	public int[] getPlanNumbersByQBNo(int qBlockNo) {

		// A block number with no entry returns an empty array rather than null, so callers can
		// loop over the result without checking it.
		LinkedList planNoList = (LinkedList) this.suboptPlanMap.get(new Integer(qBlockNo));
		if (planNoList == null)
			return new int[0];

		Integer[] planNos = new Integer[planNoList.size()];

		// The list keeps the order in which plans were added, so the returned numbers follow the
		// input plan order or the order in the XML Plans attribute.
		planNos = (Integer[]) planNoList.toArray(planNos);

		int[] iNos = new int[planNos.length];

		for (int i = 0; i < planNos.length; i++)
			iNos[i] = planNos[i].intValue();
		return iNos;
	}

	/**
	 * Set explanation
	 * 
	 * @param expl
	 */
	public void setExplanation(APAZOSExplanation expl) {
		String METHOD_NAME = "setExplanation(QRExplanation)";
		// A null argument is ignored and the earlier explanation is kept; this holds for all three
		// field setters.
		if (expl != null) {
			this.explanation = expl;
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The detail explanation is set to "
						+ explanation.toString());
			}
		}
	}

	/**
	 * Set warning message
	 * 
	 * @param msg
	 */
	public void setMessage(OSCMessage msg) {
		String METHOD_NAME = "setMessage(OSCMessage)";
		if (msg != null) {
			this.message = msg;
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The warning message is set to "
						+ message.getResourceID());
			}
		}
	}

	/**
	 * Set warning severity
	 * 
	 * @param severity
	 */
	public void setWarningSeverity(AccessPathZOSWarningSeverity severity) {
		String METHOD_NAME = "setWarningSeverity(QRWarningSeverity)";
		// Because a null severity is skipped, loadFromXML checks the field afterwards to detect a
		// value that could not be converted.
		if (severity != null) {
			this.warningSeverity = severity;
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "The warning severity is set to "
						+ warningSeverity.toString());
			}
		}
	}

	/**
	 * set all sub-optimal plans for this warning
	 * 
	 * @param subOptPlans
	 */
	public void setSubOptimalPlans(Plan[] subOptPlans) {
		String METHOD_NAME = "setSubOptimalPlans(Plan[])";
		// A null array leaves the existing map untouched instead of clearing it.
		if (subOptPlans == null) {
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Internal Error: null suboptimal plans to be set");
			}
			return;
		}

		// The map is replaced on each call, so earlier groupings are dropped; an empty array gives
		// an empty map, not null.
		suboptPlanMap = new HashMap();
		for (int i = 0; i < subOptPlans.length; i++) {
			QueryBlock qBlock = subOptPlans[i].getQueryBlock();
			// Plans are grouped by their query block; for plans (block 1, plan 1), (block 2, plan
			// 4), (block 1, plan 2), the result is {1:[1,2], 2:[4]}.
			LinkedList planNoList = (LinkedList) suboptPlanMap.get(new Integer(qBlock.getNo()));
			if (planNoList == null)
				planNoList = new LinkedList();
			planNoList.add(new Integer(subOptPlans[i].getNo()));

			// The put is needed the first time a block is seen, when the list is new; for a block
			// that is already present it stores the same list again.
			suboptPlanMap.put(new Integer(qBlock.getNo()), planNoList);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "mini plan no." + subOptPlans[i].getNo()
						+ " in query block no." + qBlock.getNo() + " is added into map");
			}
		}
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "total " + subOptPlans.length + " mini plans in "
					+ suboptPlanMap.size() + " query blocks");
		}
	}

	/**
	 * After clear, the getters that read the map need it set again before they are called.
	 */
	public void clear() {
		String METHOD_NAME = "clear()";
		this.message = null;
		this.explanation = null;
		this.warningSeverity = null;
		this.suboptPlanMap = null;
		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "All attributes in this warning are set to null");
		}
	}

	/**
	 * Reads attributes in a fixed order and throws OSCIOException on the first missing or invalid
	 * one. Fields set before the failure keep their new values. Returns true only on full success.
	 */
	public boolean loadFromXML(Element warningElement, String xmlFileName) throws OSCIOException {

		String METHOD_NAME = "loadFromXML(Element,String)";

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load AccessPathWarning from a node <" + warningElement.getNodeName() + "> in XML file "
							+ xmlFileName);
		}
		// Load MessageID
		String msgID = warningElement.getAttribute("MessageID");
		// DOM getAttribute returns an empty string for a missing attribute, so a length of zero
		// means the attribute is absent or empty.
		if (msgID.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "MessageID", msgID };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong MessageID " + msgID + " in XML file "
						+ xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}

		// the returned rules are not used here
		APAZOSRuleRepository.getInstance().getRules();

		String strTokens = warningElement.getAttribute("MessageTokens");
		if (strTokens.length() > 0) {
			// Tokens are stored joined by '#', as written by toXMLString; "a#b" becomes ["a","b"].
			// String.split drops trailing empty pieces.
			String[] msgTokens = strTokens.split("#");

			setMessage(new OSCMessage(msgID, msgTokens));
		} else {
			setMessage(new OSCMessage(msgID, new String[0]));
		}

		// Load Severity
		String strSeveriy = warningElement.getAttribute("Severity");
		if (strSeveriy.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "Severity", strSeveriy };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Severity " + strSeveriy + " in XML file "
						+ xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}
		setWarningSeverity(AccessPathZOSWarningSeverity.valueOf(strSeveriy));
		// The same error as for an empty Severity is raised when the text does not map to a
		// severity value.
		if (this.warningSeverity == null) {
			String[] tokens = new String[] { xmlFileName, "Severity", strSeveriy };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Severity " + strSeveriy + " in XML file "
						+ xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}

		// Load Explanation
		String strExplanation = warningElement.getAttribute("Explanation");
		if (strExplanation.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "Explanation", strExplanation };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Explanation " + strExplanation
						+ " in XML file " + xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}
		setExplanation(APAZOSExplanation.valueOf(strExplanation));
		// As with severity, an explanation text that yields no value is reported as an invalid
		// attribute.
		if (this.explanation == null) {
			String[] tokens = new String[] { xmlFileName, "Explanation", strExplanation };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Explanation " + strExplanation
						+ " in XML file " + xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}

		// Load sub-optimal plans per query block
		NodeList qbNodeList = warningElement.getElementsByTagName("QueryBlock");

		// A warning must list at least one query block; with none, loading fails.
		if (qbNodeList == null || qbNodeList.getLength() <= 0) {
			String[] tokens = new String[] { xmlFileName, "QueryBlock", strExplanation };
			OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
					tokens);
			if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
				APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "cannot find QueryBlock in XML file " + xmlFileName);
			}
			throw new OSCIOException(null, msg);
		}

		// The capacity hint is the number of QueryBlock elements, which is an upper bound on the
		// number of entries.
		this.suboptPlanMap = new HashMap(qbNodeList.getLength());
		for (int i = 0; i < qbNodeList.getLength(); i++) {
			Element qbNode = (Element) qbNodeList.item(i);

			String strQBNo = qbNode.getAttribute("No");
			if (strQBNo.length() == 0) {
				String[] tokens = new String[] { xmlFileName, "QueryBlock No", strExplanation };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
						tokens);
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
					APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"cannot find QueryBlock No in XML file " + xmlFileName);
				}
				throw new OSCIOException(null, msg);
			}
			Integer qblockNo = null;
			try {
				// Non-numeric block numbers such as "x1" raise NumberFormatException, which is
				// reported with the same invalid-attribute message.
				qblockNo = Integer.valueOf(strQBNo);
			} catch (NumberFormatException nfe) {
				String[] tokens = new String[] { xmlFileName, "QueryBlock No", strExplanation };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
						tokens);
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
					APAZOSTraceLogger.logException(nfe, CLASS_NAME, METHOD_NAME, "wrong QueryBlock No " + strQBNo
							+ " in XML file " + xmlFileName);
				}
				throw new OSCIOException(null, msg);
			}

			String strPlanNo = qbNode.getAttribute("Plans");
			if (strPlanNo.length() == 0) {
				String[] tokens = new String[] { xmlFileName, "Plans", strExplanation };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
						tokens);
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
					APAZOSTraceLogger.logError(CLASS_NAME, METHOD_NAME, "wrong Plans " + strQBNo + " in XML file "
							+ xmlFileName);
				}
				throw new OSCIOException(null, msg);
			}
			// Plans="3#5" gives the list [3,5] for this block.
			String[] strPlanNos = strPlanNo.split("#");
			try {
				LinkedList planNoList = new LinkedList();
				for (int j = 0; j < strPlanNos.length; j++) {
					Integer planNo = Integer.valueOf(strPlanNos[j]);
					planNoList.add(planNo);
				}

				// If two QueryBlock elements share a number, the later one's list replaces the
				// earlier one.
				this.suboptPlanMap.put(qblockNo, planNoList);
			} catch (NumberFormatException nfe) {
				String[] tokens = new String[] { xmlFileName, "Plans", strExplanation };
				OSCMessage msg = new OSCMessage(AccessPathZOSAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
						tokens);
				if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
					APAZOSTraceLogger.logException(nfe, CLASS_NAME, METHOD_NAME, "wrong Plans " + strQBNo
							+ " in XML file " + xmlFileName);
				}
				throw new OSCIOException(null, msg);
			}
		}

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate loading successfully from XML file " + xmlFileName);
		}
		return true;
	}

	public String toXMLString() {
		String METHOD_NAME = "toXMLString()";

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save AccessPathWarning as XML string");
		}
		StringBuffer xmlSB = new StringBuffer();
		// Attribute values are written with spaces around '=', which XML allows, so loadFromXML
		// can read them back.
		xmlSB.append("<Warning  ");

		// Message ID and Tokens
		if (message != null) {
			xmlSB.append("MessageID = \"" + message.getResourceID() + "\"  ");
			String[] tokens = (String[]) message.getToken();
			if (tokens != null) {
				xmlSB.append("MessageTokens = \"");
				for (int i = 0; i < tokens.length; i++) {
					String rewriteText = tokens[i];
					// escape XML special characters
					rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_AND, XML_REPLACE_SINGLE_AND);
					rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_LESS_THAN, XML_REPLACE_LESS_THAN);
					rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_GREATER_THAN, XML_REPLACE_GREATER_THAN);
					rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_QUOTES, XML_REPLACE_SINGLE_QUOTES);
					rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_DOUBLE_QUOTES, XML_REPLACE_DOUBLE_QUOTES);
					xmlSB.append(rewriteText);
					// The '#' goes only between tokens; tokens ["a","b"] are written as
					// MessageTokens = "a#b".
					if (i < tokens.length - 1)
						xmlSB.append("#");
				}
				xmlSB.append("\"  ");
			}
		}
		if (warningSeverity != null) {
			xmlSB.append("Severity = \"" + warningSeverity.toString() + "\"  ");
		}
		if (explanation != null) {
			xmlSB.append("Explanation = \"" + explanation.toString() + "\"  ");
		}
		xmlSB.append(">\n");

		// A null or empty map writes no QueryBlock elements, and such output would then fail
		// loadFromXML.
		if (this.suboptPlanMap != null && this.suboptPlanMap.size() > 0) {
			Integer[] qblockNos = new Integer[this.suboptPlanMap.keySet().size()];
			qblockNos = (Integer[]) this.suboptPlanMap.keySet().toArray(qblockNos);
			for (int i = 0; i < qblockNos.length; i++) {
				LinkedList planNoList = (LinkedList) this.suboptPlanMap.get(qblockNos[i]);
				Integer[] planNos = new Integer[planNoList.size()];
				planNos = (Integer[]) planNoList.toArray(planNos);
				// Blocks whose list is empty are skipped, so each written element has a non-empty
				// Plans attribute.
				if (planNos.length > 0) {
					// Each block becomes one element, for example <QueryBlock No ="1" Plans =
					// "3#5" />, the form loadFromXML parses.
					xmlSB.append("<QueryBlock No =\"" + qblockNos[i].intValue() + "\" ");
					xmlSB.append("Plans = \"");
					for (int j = 0; j < planNos.length; j++) {
						xmlSB.append(planNos[j].intValue());
						if (j < planNos.length - 1)
							xmlSB.append("#");
					}

					xmlSB.append("\" />\n");
				}
			}
		}

		xmlSB.append("</Warning>\n");

		if (APAZOSTraceLogger.isLogEnabled() || APAZOSTraceLogger.isTraceEnabled()) {
			APAZOSTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish saving AccessPathWarning as XML string");
		}
		return xmlSB.toString();
	}

	/**
	 * Returns the internal map itself, so changes made by a caller are seen by this warning.
	 */
	public HashMap getSuboptPlanMap() {
		return suboptPlanMap;
	}

	/**
	 * The map is stored as given with no checks; it must use Integer keys and LinkedList values of
	 * Integer, or the getters and toXMLString fail on their casts.
	 */
	public void setSuboptPlanMap(HashMap suboptPlanMap) {
		this.suboptPlanMap = suboptPlanMap;
	}
}
