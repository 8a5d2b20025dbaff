/*
 * Holds one access path warning for LUW: the inherited message, severity and explanation, plus the
 * IDs of the explain operators it concerns. Operator IDs are copied in either from operator
 * objects or from a plain int array, and clear resets every field to null. loadFromXML and
 * toXMLString form a round trip through a single Warning element. Its attributes hold the message
 * ID, '#'-joined message tokens, severity, explanation and '#'-joined operator IDs. Loading
 * requires MessageID, Severity, Explanation and OperatorID all to be present and non-empty.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;

import org.w3c.dom.Element;

/**
 * An access path analysis warning for LUW, with its message, severity and
 * explanation; it's also tied with the IDs of the related explain operators
 * 
 */
public class AccessPathLUWWarningImpl extends AccessPathWarningImpl implements
		AccessPathLUWWarning {
	/**
	 * Stays null until one of the setters or loadFromXML stores a non-empty array; toXMLString
	 * omits the OperatorID attribute while it is null or empty.
	 */
	private int[] operatorIDs;

	private static final String CLASS_NAME = AccessPathLUWWarningImpl.class
			.getName();

	/**
	 * Returns the stored array itself, so changes the caller makes to it show up in this warning.
	 */
	public int[] getOperatorIDs() {
		return operatorIDs;
	}

	public void setOperatorIDs(ExplainOperator[] operators) {
		final String METHOD_NAME = "setOperatorIDs(ExplainOperator[])";
		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Sets operator IDs.");
		}

		// A null array fails here with a NullPointerException. For an empty array the field keeps
		// whatever value it had before.
		int len = operators.length;
		if (len != 0) {
			this.operatorIDs = new int[len];

			for (int i = 0; i < len; i++) {
				// Each operator is reduced to its ID, e.g. operators with IDs 2 and 5 give {2, 5};
				// a null element throws a NullPointerException.
				operatorIDs[i] = operators[i].getID();
			}

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Number of operatorIDs are set is " + len);
			}
		} else {
			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"operatorIDs are set to null");
			}
		}
	}

	public void setOperatorIDs(int[] operatorIDs) {
		final String METHOD_NAME = "setOperatorIDs(int[])";
		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Sets operator IDs.");
		}

		// Same empty-input rule as the operator overload; a non-empty input is copied element by
		// element into a new array, so later edits to the caller's array don't reach this warning.
		int len = operatorIDs.length;
		if (len != 0) {
			this.operatorIDs = new int[len];

			for (int i = 0; i < len; i++) {
				this.operatorIDs[i] = operatorIDs[i];
			}
		} else {
			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"operatorIDs are set to null");
			}
		}

		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Number of operatorIDs are set is " + len);
		}
	}

	public void clear() {
		final String METHOD_NAME = "clear()";
		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Sets all attributes in this warning to null");
		}

		// message, explanation and warningSeverity are fields inherited from
		// AccessPathWarningImpl.
		message = null;
		explanation = null;
		warningSeverity = null;
		operatorIDs = null;

		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"All attributes in this warning are set to null");
		}
	}

	public boolean loadFromXML(Element warningElement, String xmlFileName)
			throws APAException {
		final String METHOD_NAME = "loadFromXML(Element,String)";
		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load AccessPathWarning from a node <"
							+ warningElement.getNodeName()
							+ "> in XML file " + xmlFileName);
		}

		// load message attributes
		String msgID = warningElement.getAttribute("MessageID");

		// DOM getAttribute returns an empty string, not null, for a missing attribute, so this
		// length test covers both absent and empty values.
		if (msgID.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "MessageID", msgID };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());
			}

			throw new APAException(null, msg);
		}

		String strTokens = warningElement.getAttribute("MessageTokens");

		if (strTokens.length() > 0) {
			// Tokens are split on '#', e.g. "T1#C1" gives {"T1", "C1"}; String.split drops
			// trailing empty tokens, and a token that itself held '#' comes back as two.
			String[] msgTokens = strTokens.split("#");
			setMessage(new OSCMessage(msgID, msgTokens));
		} else {
			// No MessageTokens attribute yields a message with zero tokens rather than null
			// tokens.
			setMessage(new OSCMessage(msgID, new String[0]));
		}

		// severity
		String strSeveriy = warningElement.getAttribute("Severity");
		if (strSeveriy.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "Severity",
					strSeveriy };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);
			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());
			}

			throw new APAException(null, msg);
		}

		// The attribute text must match a constant name of AccessPathWarningSeverity exactly; the
		// message set above stays on this warning if a later step throws.
		setWarningSeverity(AccessPathWarningSeverity.valueOf(strSeveriy));

		// explanation
		String strExplanation = warningElement.getAttribute("Explanation");
		if (strExplanation.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "Explanation",
					strExplanation };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());
			}
			throw new APAException(null, msg);
		}

		setExplanation(APAExplanation.valueOf(strExplanation));

		// operator IDs
		String opIDs = warningElement.getAttribute("OperatorID");
		if (opIDs.length() == 0) {
			String[] tokens = new String[] { xmlFileName, "OperatorID", opIDs };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());
			}

			throw new APAException(null, msg);
		}

		// "3#7" becomes {3, 7}. The array is replaced before parsing, so a bad token leaves it
		// partly filled with the IDs parsed so far.
		String[] opIDTokens = opIDs.split("#");
		this.operatorIDs = new int[opIDTokens.length];
		// j is declared outside the loop so the catch block can report the exact token that failed
		// to parse.
		int j = 0;
		try {
			for (; j < opIDTokens.length; j++) {
				this.operatorIDs[j] = Integer.valueOf(opIDTokens[j])
						.intValue();
			}
		} catch (NumberFormatException e) {
			String[] tokens = new String[] { xmlFileName, "ID",
					opIDTokens[j] };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);
			if (APATraceLogger.isTraceEnabled()) {
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Throws exception " + APAException.class.getName()
								+ " with message " + msg.getResourceID());
			}
			throw new APAException(null, msg);
		}

		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns true to indicate loading successfully from XML file "
									+ xmlFileName);
		}

		// Returns true on success; each failure path throws APAException instead.
		return true;
	}

	public String toXMLString() {
		final String METHOD_NAME = "toXMLString()";
		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to save AccessPathWarning as XML string");
		}

		// Builds an element with attributes only and an empty body, e.g. <Warning  MessageID = "M"
		// Severity = "S"  OperatorID = "3#7">, a newline, then </Warning> and a newline.
		StringBuffer xmlSB = new StringBuffer();
		xmlSB.append("<Warning  ");

		if (message != null) {
			// message
			xmlSB
					.append("MessageID = \"" + message.getResourceID()
							+ "\"  ");

			// message tokens
			String[] tokens = (String[]) message.getToken();
			// An empty token array still writes MessageTokens = "", which loadFromXML reads back
			// as zero tokens.
			if (tokens != null) {
				xmlSB.append("MessageTokens = \"");
				for (int i = 0; i < tokens.length; i++) {
					// Markup characters are escaped; '#' is kept as is, even though it is also
					// the token separator.
					String tempToken = tokens[i].replaceAll("&", "&amp;")
							.replaceAll("<", "&lt;")
							.replaceAll(">", "&gt;")
							.replaceAll("\"", "&quot;");
					xmlSB.append(tempToken);
					if (i < tokens.length - 1) {
						xmlSB.append("#");
					}
				}
				xmlSB.append("\"  ");
			}
		}

		if (warningSeverity != null) {
			xmlSB.append("Severity = \"" + warningSeverity.toString()
					+ "\"  ");
		}

		if (explanation != null) {
			xmlSB.append("Explanation = \"" + explanation.toString()
					+ "\"  ");
		}

		// operator IDs
		if (operatorIDs != null && operatorIDs.length > 0) {
			// IDs are joined with '#' in array order, the same separator loadFromXML splits on.
			xmlSB.append("OperatorID = \"");

			for (int i = 0; i < operatorIDs.length; i++) {
				xmlSB.append(operatorIDs[i]);

				if (i < operatorIDs.length - 1) {
					xmlSB.append("#");
				}
			}
			// The attribute value is closed here; the start tag is closed below.
			xmlSB.append("\"");
		}
		xmlSB.append(">\n");

		// close the node
		xmlSB.append("</Warning>\n");

		if (APATraceLogger.isTraceEnabled()) {
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish saving AccessPathWarning as XML string");
		}

		return xmlSB.toString();
	}

}
