package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.Predicate;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.eia.zos.util.PredicateUtil;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * a class of the predicate
 */
class PredicateImpl extends EIAElement implements Predicate {
	private static final String className = PredicateImpl.class.getName();
	private String predText;
	private double filterFactor;
	private boolean isJoin = false;// not join predicate by default
	private boolean isMatching = false;
	private boolean isScreening = false;
	private boolean isEqual = false;
	private boolean isIn = false;

	/**
	 * Kept so callers can reach the explain-side predicate after initialize; cleared by dispose.
	 */
	com.ibm.datatools.dsoe.explain.zos.Predicate predEp;

	/**
	 * initialize based on the predicate of explain
	 * 
	 * @param predicate
	 */
	void initialize(com.ibm.datatools.dsoe.explain.zos.Predicate predicate) {
		// Matching and screening flags are not derived here; they stay false until setMatching or
		// setScreening is called.
		predText = predicate.getText();
		filterFactor = predicate.getFilterFactor();
		isJoin = PredicateUtil.isJoinPredicate(predicate);
		// Equal and in are mutually exclusive since both compare the same operator; neither is
		// written to or read from XML.
		isEqual = PredicateOperator.EQUAL.equals(predicate.getOperator());
		isIn = PredicateOperator.IN.equals(predicate.getOperator());
		predEp = predicate;

	}

	/**
	 * return the predicate text
	 * 
	 * @return predicate text
	 */

	public String getText() {
		return predText;
	}

	/**
	 * return the filter factor
	 * 
	 * @return filter factor
	 */

	public double getFilterFactor() {
		return filterFactor;
	}

	/**
	 * is join predicate or not
	 * 
	 * @return true if join predicate, otherwise false
	 */

	public boolean isJoin() {
		return isJoin;
	}

	/**
	 * is matching predicate or not
	 * 
	 * @return true if matching predicate, otherwise false
	 */

	public boolean isMatching() {
		return isMatching;
	}

	/**
	 * is screening predicate or not
	 * 
	 * @return true if screening predicate, otherwise false
	 */

	public boolean isScreening() {
		return isScreening;
	}

	/**
	 * set to null and dispose
	 * 
	 */

	void dispose() {
		final String methodName = "dispose()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Disposing current object");
		}

		// Resets every field so a pooled instance carries no state into its next use.
		filterFactor = 0;
		isJoin = false;
		isMatching = false;
		isScreening = false;
		predText = null;
		isEqual = false;
		isIn = false;
		predEp = null;
	}

	/**
	 * Set whether it is matching predicate
	 * 
	 * @param isMatching
	 *            a boolean, true or false.
	 */
	void setMatching(boolean isMatching) {
		this.isMatching = isMatching;
	}

	/**
	 * Set whether it is screening predicate
	 * 
	 * @param isScreening
	 *            a boolean, true or false.
	 */
	void setScreening(boolean isScreening) {
		this.isScreening = isScreening;
	}

	/**
	 * return the formatted XML String based on some rules
	 * 
	 * @param indent
	 * @param nodeName
	 * @return XML String
	 */

	String toXMLString(String indent, String nodeName) {
		final String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");
		}

		// The capacity of 200 is only a starting size; StringBuffer grows when predicate text is
		// longer.
		StringBuffer xmlStr = new StringBuffer(200);
		xmlStr.append(indent + "<" + nodeName);

		// Attribute names must match the names read in parseXMLString, or the round trip loses the
		// value.
		xmlStr.append(" filterFactor = " + "\"" + filterFactor + "\"");
		xmlStr.append(" isJoin = " + "\"" + isJoin + "\"");
		xmlStr.append(" isMatching = " + "\"" + isMatching + "\"");
		xmlStr.append(" isScreening = " + "\"" + isScreening + "\"");

		// Only the predicate text is escaped; the number and booleans cannot hold XML-special
		// characters.
		xmlStr.append(" predText = " + "\"" + XMLUtil.replaceIllegalChar(predText) + "\"");
		xmlStr.append("/>\n");
		return xmlStr.toString();
	}

	/**
	 * parsing the XML String
	 * 
	 * @param node
	 * @return true or false
	 */

	boolean parseXMLString(Element node) {
		final String methodName = "parseXMLString(Element node)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");
		}

		boolean retValue = true;
		// Every attribute read below must be present; a missing one makes getNamedItem return null
		// and the call throws NullPointerException.
		NamedNodeMap attributes = node.getAttributes();

		filterFactor = EIACommon.getDouble(attributes.getNamedItem("filterFactor").getNodeValue());
		// Boolean parsing is case-insensitive, and any text other than "true" yields false rather
		// than an error.
		isJoin = (new Boolean(attributes.getNamedItem("isJoin").getNodeValue())).booleanValue();
		isMatching = (new Boolean(attributes.getNamedItem("isMatching").getNodeValue()))
				.booleanValue();
		isScreening = (new Boolean(attributes.getNamedItem("isScreening").getNodeValue()))
				.booleanValue();

		predText = EIACommon.getString(attributes.getNamedItem("predText").getNodeValue());

		// Always returns true; failures surface as exceptions instead.
		return retValue;
	}

	boolean isEqual() {
		return isEqual;
	}

	boolean isIn() {
		return isIn;
	}

	com.ibm.datatools.dsoe.explain.zos.Predicate getPredEp() {
		return predEp;
	}

}
