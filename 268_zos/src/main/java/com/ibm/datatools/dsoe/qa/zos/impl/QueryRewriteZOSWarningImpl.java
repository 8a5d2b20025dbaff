/*
 * Holds one query rewrite warning: rule name, message, severity, explanation, rule type and line
 * numbers. It also moves that warning to and from XML. Setters ignore null, so a field keeps its
 * value until clear runs. loadFromXML reads the attributes of one element and checks each one
 * against the rule registered under that name in QueryRewriteZOSRuleRepository, throwing
 * OSCIOException at the first bad value. toXMLString writes the same attribute names with the same
 * '#' separators that loadFromXML reads.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSExplanation;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import org.w3c.dom.Element;

public class QueryRewriteZOSWarningImpl implements QueryRewriteZOSWarning {
	private OSCMessage message;
	private QueryRewriteZOSExplanation explanation;
	private QueryRewriteZOSWarningSeverity warningSeverity;
	private String ruleName;
	private QueryRewriteZOSRuleType ruleType;
	/**
	 * Set by setLineNumbers or from the LineNumbers attribute; null until then and again after
	 * clear.
	 */
	private int[] lineNumbers;
	private static final String CLASS_NAME = QueryRewriteZOSWarningImpl.class.getName();

	public OSCMessage getMessage() {
		return message;
	}

	public QueryRewriteZOSExplanation getExplanation() {
		return explanation;
	}

	public QueryRewriteZOSWarningSeverity getWarningSeverity() {
		return warningSeverity;
	}

	public String getRuleName() {
		return ruleName;
	}

	public QueryRewriteZOSRuleType getRuleType() {
		return ruleType;
	}

	public int[] getLineNumbers() {
		return lineNumbers;
	}

	/**
	 * A null argument is ignored and the previous explanation is kept; the other setters follow
	 * the same rule.
	 */
	public void setExplanation(QueryRewriteZOSExplanation expl) {
		final String METHOD_NAME = "setExplanation(QRExplanation)";

		if (expl != null) {
			explanation = expl;
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The detail explanation is set to "
								+ explanation.toString());
			}
		}
	}

	/**
	 * Copies the numbers element by element into a new array, so later changes to the caller's
	 * array do not reach this warning. A null argument leaves the field unchanged, and an empty
	 * array gives an empty, non-null field.
	 */
	public void setLineNumbers(int[] numbers) {
		final String METHOD_NAME = "setLineNumbers(int[])";

		if (numbers != null) {
			int len = numbers.length;
			lineNumbers = new int[len];
			for (int i = 0; i < len; i++) {
				lineNumbers[i] = numbers[i];
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"The lineNumbers[" + i + "] is set to "
									+ lineNumbers[i]);
				}
			}
			if (QRTraceLogger.isTraceEnabled()) {

				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"QueryRewriteWarningImpl.lineNumbers is set to an array with "
										+ len + " members");
			}

		}
	}

	public void setMessage(OSCMessage msg) {
		final String METHOD_NAME = "setMessage(OSCMessage)";

		if (msg != null) {
			message = msg;
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The warning message is set to "
								+ message.getResourceID());
			}
		}
	}

	public void setRuleName(String name) {
		final String METHOD_NAME = "setRuleName(String)";

		if (name != null) {
			ruleName = name;

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The rule name is set to " + ruleName);
			}
		}
	}

	public void setRuleType(QueryRewriteZOSRuleType type) {
		final String METHOD_NAME = "setRuleLevel(QRRuleLevel)";

		if (type != null) {
			ruleType = type;
			if (QRTraceLogger.isTraceEnabled()) {

				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The rule level is set to " + ruleType.toString());
			}
		}
	}

	public void setWarningSeverity(QueryRewriteZOSWarningSeverity severity) {
		final String METHOD_NAME = "setWarningSeverity(QRWarningSeverity)";

		if (severity != null) {
			warningSeverity = severity;
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"The warning severity is set to "
								+ warningSeverity.toString());
			}
		}
	}

	/**
	 * The factory calls this before pooling an instance. The fields are assigned directly because
	 * the setters would ignore null.
	 */
	public void clear() {
		final String METHOD_NAME = "clear()";
		message = null;
		explanation = null;
		warningSeverity = null;
		ruleType = null;
		lineNumbers = null;
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"All attributes in this warning are set to null");
		}

	}

	/**
	 * Fills this warning from one element, validating in a fixed order: RuleName, Severity,
	 * MessageID, Explanation, RuleType, then LineNumbers. Each field is set as soon as its
	 * attribute passes, so an exception leaves the earlier fields filled. fileVersion must be
	 * non-null. The method returns true whenever it returns at all; every failure is an
	 * OSCIOException whose message tokens are the file name, the attribute name and the offending
	 * value.
	 */
	boolean loadFromXML(Element warningElement, String xmlFileName, String fileVersion) throws OSCIOException {
		final String METHOD_NAME = "loadFromXML(Element,String)";
		if (QRTraceLogger.isTraceEnabled()) {

			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load QueryRewriteWarning from a node <"
							+ warningElement.getNodeName() + "> in XML file "
							+ xmlFileName);
		}

		// DOM getAttribute returns an empty string for a missing attribute, so each length check
		// below rejects both an absent value and an empty one.
		String strRuleName = warningElement.getAttribute("RuleName");
		// validation
		if (strRuleName.length() == 0) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "RuleName";
			tokens[2] = strRuleName;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong RuleName " + strRuleName + " in XML file "
								+ xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		// need check if the rule exists in rule repository
		QueryRewriteZOSRule rule = QueryRewriteZOSRuleRepository.getInstance()
				.getRule(strRuleName);

		// validation
		if (rule == null) {
			// Here the name is non-empty but not registered. The rule looked up above is also what
			// the Explanation and RuleType checks below compare against.
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "RuleName";
			tokens[2] = strRuleName;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong RuleName " + strRuleName + " in XML file "
								+ xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}
		// rule repository check end here
		setRuleName(strRuleName);

		String strSeveriy = warningElement.getAttribute("Severity");
		// validation
		if (strSeveriy.length() == 0) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "Severity";
			tokens[2] = strSeveriy;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong Severity " + strSeveriy + " in XML file "
								+ xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		// Because setWarningSeverity ignores null, the null check below only sees a null result
		// from valueOf while the field was still unset, as on a new or cleared instance.
		setWarningSeverity(QueryRewriteZOSWarningSeverity.valueOf(strSeveriy));

		// validation
		if (warningSeverity == null) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "Severity";
			tokens[2] = strSeveriy;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong Severity " + strSeveriy + " in XML file "
								+ xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		String msgID = warningElement.getAttribute("MessageID");

		// validation
		if (msgID.length() == 0) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "MessageID";
			tokens[2] = msgID;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong MessageID " + msgID + " in XML file "
								+ xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		// message tokens are stored separated by '#'
		String strTokens = warningElement.getAttribute("MessageTokens");
		// With no MessageTokens attribute the message gets a null token array; otherwise the text
		// is split on '#', so "t1#t2" yields two tokens. Trailing empty parts are dropped by
		// split, so "a#" yields one token.
		String[] msgTokens = (String[])null;
		if (strTokens.length() > 0) 
			msgTokens = strTokens.split("#");
		setMessage(new OSCMessage(msgID, msgTokens));

		String strExplanation = warningElement.getAttribute("Explanation");
		// validation
		if (strExplanation.length() == 0) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "Explanation";
			tokens[2] = strExplanation;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong Explanation " + strExplanation
								+ " in XML file " + xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		setExplanation(QueryRewriteZOSExplanation.valueOf(strExplanation));

		// validation
		if (explanation == null || rule.getExplanation() != explanation) {
			String[] tokens = new String[3];
			tokens[0] = xmlFileName;
			tokens[1] = "Explanation";
			tokens[2] = strExplanation;
			OSCMessage msg = new OSCMessage(
					QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
							.toString(), tokens);

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"wrong Explanation " + strExplanation
								+ " in XML file " + xmlFileName);
			}
			throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
		}

		String strRuleLevel = warningElement.getAttribute("RuleType");
		
		// according to version
		if (!fileVersion.equalsIgnoreCase("2.2")) {
			if (strRuleLevel.length() == 0) {
				if (fileVersion.equalsIgnoreCase("2.2.0.2") || fileVersion.equalsIgnoreCase("1.0")) {
					// older files carry no rule type, take it from the rule
					strRuleLevel = QueryRewriteZOSRuleRepository.getInstance().getRule(ruleName).getType().toString();
				} else {
					String[] tokens = new String[3];
					tokens[0] = xmlFileName;
					tokens[1] = "RuleType";
					tokens[2] = strRuleLevel;
					OSCMessage msg = new OSCMessage(
							QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
									.toString(), tokens);

					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
								"wrong RuleType " + strRuleLevel
										+ " in XML file " + xmlFileName);
					}
					throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
				}
			}

			setRuleType(QueryRewriteZOSRuleType.valueOf(strRuleLevel));

			// validation
			if (ruleType == null || rule.getType() != ruleType) {
				String[] tokens = new String[3];
				tokens[0] = xmlFileName;
				tokens[1] = "RuleType";
				tokens[2] = strRuleLevel;
				OSCMessage msg = new OSCMessage(
						QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
								.toString(), tokens);

				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
							"wrong RuleType " + strRuleLevel + " in XML file "
									+ xmlFileName);
				}
				throw new OSCIOException(null, msg); //$JL-EXC$ //NO NLS
			}
		}

		// LineNumbers is optional; "3#7#12" becomes {3, 7, 12}. Some parts cannot be parsed by
		// Integer.valueOf, such as the empty part in "3##7" or a value beyond the int range. Any
		// such part raises NumberFormatException, which is rethrown as OSCIOException with the
		// original as cause, and no line numbers are set.
		String strLineNumbers = warningElement.getAttribute("LineNumbers");
		if (strLineNumbers.length() > 0) {
			String[] arrLineNumbers = strLineNumbers.split("#");
			int[] iLineNumbers = new int[arrLineNumbers.length];

			try {
				for (int i = 0; i < arrLineNumbers.length; i++) {
					iLineNumbers[i] = Integer.valueOf(arrLineNumbers[i])
							.intValue();
				}
				setLineNumbers(iLineNumbers);
			} catch (NumberFormatException nfe) {
				// validation
				String[] tokens = new String[3];
				tokens[0] = xmlFileName;
				tokens[1] = "LineNumbers";
				tokens[2] = strLineNumbers;
				OSCMessage msg = new OSCMessage(
						QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE
								.toString(), tokens);

				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
							"wrong LineNumbers " + strLineNumbers
									+ " in XML file " + xmlFileName
									+ " , exception caught: "
									+ nfe.getMessage());
				}
				throw new OSCIOException(nfe, msg); //$JL-EXC$ //NO NLS
			}

		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns true to indicate loading successfully from XML file "
							+ xmlFileName);
		}
		return true;
	}

	/**
	 * Generates XML content representing this instance.
	 * 
	 * @return the XML content represents the object
	 */
	public String toXMLString() {
		final String METHOD_NAME = "toXMLString()";

		if (QRTraceLogger.isTraceEnabled()) {

			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save QueryRewriteWarning as XML string");
		}

		// Builds one self-closing Warning element with an attribute for each non-null field, each
		// followed by two spaces. For example, rule name R with line numbers {3, 7} and no other
		// fields gives <Warning  RuleName = "R"  LineNumbers = "3#7"  />.
		StringBuffer xmlSB = new StringBuffer();

		xmlSB.append("<Warning  ");

		if (ruleName != null) {
			xmlSB.append("RuleName = " + "\"" + ruleName + "\"" + "  ");
		}

		if (message != null) {
			xmlSB.append("MessageID = " + "\"" + message.getResourceID() + "\""
					+ "  ");

			// The MessageTokens attribute is written only when getToken returns non-null, so a
			// message loaded without MessageTokens writes none back.
			String[] tokens = (String[]) message.getToken();
			if (tokens != null) {
				// Tokens are joined with '#', the separator loadFromXML splits on.
				xmlSB.append("MessageTokens = \"");
				for (int i = 0; i < tokens.length; i++) {
					
					String rewriteText = tokens[i];
					// Ampersands are replaced first so that the entities added by the later
					// replacements are not escaped again; a<b becomes a&lt;b, not a&amp;lt;b.
					rewriteText = rewriteText.replaceAll("&", "&amp;");
					rewriteText = rewriteText.replaceAll("<", "&lt;");
					rewriteText = rewriteText.replaceAll(">", "&gt;");
					rewriteText = rewriteText.replaceAll("'", "&apos;");
					rewriteText= rewriteText.replaceAll("\"", "&quot;");

					xmlSB.append(rewriteText);
					if (i < tokens.length - 1)
						xmlSB.append("#");
				}
				xmlSB.append("\"  ");
			}
		}
		if (warningSeverity != null) {
			xmlSB.append("Severity = " + "\"" + warningSeverity.toString()
					+ "\"" + "  ");

		}

		if (explanation != null) {
			xmlSB.append("Explanation = " + "\"" + explanation.toString()
					+ "\"" + "  ");
		}

		if (ruleType != null) {
			xmlSB.append("RuleType = " + "\"" + ruleType.toString() + "\""
					+ "  ");
		}

		if (lineNumbers != null) {
			xmlSB.append("LineNumbers = " + "\"");
			for (int i = 0; i < lineNumbers.length; i++) {
				xmlSB.append(lineNumbers[i]);
				if (i < lineNumbers.length - 1)
					xmlSB.append("#");
			}
			xmlSB.append("\"  ");
		}

		xmlSB.append("/>\n");

		if (QRTraceLogger.isTraceEnabled()) {

			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish saving QueryRewriteWarning as XML string");
		}

		return xmlSB.toString();
	}

}
