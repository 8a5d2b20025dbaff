package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.luw.IAStatement;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;
import com.ibm.datatools.dsoe.ia.luw.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * One SQL statement of a workload with its run-time figures, estimated costs before and after the
 * recommended indexes, and those index recommendations; toXML and fromXML round-trip the numeric
 * attributes and the text, but fromXML never restores the recommendations.
 */
public class IAStatementImpl implements IAStatement {

	// class name for trace and logging
	private static final String CLASS_NAME = IAStatementImpl.class.getName();

	private String text = null;

	/**
	 * Written to XML as the Frequency attribute and parsed back with Integer.parseInt, so a saved
	 * value outside int range cannot be reloaded.
	 */
	private int frequency;

	private double accumulatedCPUTime = 0;

	private double averageCPUTime = 0;

	private double accumulatedElapsedTime = 0;

	private double averageElapsedTime = 0;

	private double originalEstimatedCost = 0;

	private double finalEstimatedCost = 0;

	private double originalCPUCost = 0;

	private double finalCPUCost = 0;

	/**
	 * Stays null until set; toXML then writes no IndexRecommendations element, and dispose
	 * releases the collection it holds.
	 */
	private IAIndexRecommendations indexRecommendations = null;

	/**
	 * Constructor for IAStatementImpl.
	 */
	public IAStatementImpl() {
	}

	/**
	 * Get accumulated CPU time.
	 * 
	 * @return the accumulated CPU time
	 */
	public double getAccumulatedCPUTime() {
		return accumulatedCPUTime;
	}

	/**
	 * Set accumulated CPU time.
	 * 
	 * @param accumulatedCPUTime
	 *            the accumulated CPU time to be set
	 */
	public void setAccumulatedCPUTime(double accumulatedCPUTime) {
		this.accumulatedCPUTime = accumulatedCPUTime;
	}

	/**
	 * Get average CPU time.
	 * 
	 * @return the average CPU time
	 */
	public double getAverageCPUTime() {
		return averageCPUTime;
	}

	/**
	 * Set average CPU time.
	 * 
	 * @param averageCPUTime
	 *            the average CPU time to be set
	 */
	public void setAverageCPUTime(double averageCPUTime) {
		this.averageCPUTime = averageCPUTime;
	}

	/**
	 * Get final estimated cost.
	 * 
	 * @return the final estimated cost
	 */
	public double getFinalEstimatedCost() {
		return finalEstimatedCost;
	}

	/**
	 * Set final estimated cost.
	 * 
	 * @param finalEstimatedCost
	 *            the final estimated cost to be set
	 */
	public void setFinalEstimatedCost(double finalEstimatedCost) {
		this.finalEstimatedCost = finalEstimatedCost;
	}

	/**
	 * Get accumulated elapsed time.
	 * 
	 * @return the accumulated elapsed time
	 */
	public double getAccumulatedElapsedTime() {
		return accumulatedElapsedTime;
	}

	/**
	 * Set accumulated elapsed time.
	 * 
	 * @param accumulatedElapsedTime
	 *            the accumulated elapsed time to be set
	 */
	public void setAccumulatedElapsedTime(double accumulatedElapsedTime) {
		this.accumulatedElapsedTime = accumulatedElapsedTime;
	}

	/**
	 * Get average elapsed time.
	 * 
	 * @return the average elapsed time
	 */
	public double getAverageElapsedTime() {
		return averageElapsedTime;
	}

	/**
	 * Set average elapsed time.
	 * 
	 * @param averageElapsedTime
	 *            the average elapsed time to be set
	 */
	public void setAverageElapsedTime(double averageElapsedTime) {
		this.averageElapsedTime = averageElapsedTime;
	}

	/**
	 * Get final CPU cost.
	 * 
	 * @return the final CPU cost.
	 */
	public double getFinalCPUCost() {
		return finalCPUCost;
	}

	/**
	 * Set final CPU cost.
	 * 
	 * @param finalCPUCost
	 *            the final CPU cost to be set
	 */
	public void setFinalCPUCost(double finalCPUCost) {
		this.finalCPUCost = finalCPUCost;
	}

	/**
	 * Get original CPU cost.
	 * 
	 * @return the original CPU cost
	 */
	public double getOriginalCPUCost() {
		return originalCPUCost;
	}

	/**
	 * Set original CPU cost.
	 * 
	 * @param originalCPUCost
	 *            the original CPU cost to be set
	 */
	public void setOriginalCPUCost(double originalCPUCost) {
		this.originalCPUCost = originalCPUCost;
	}

	/**
	 * Get frequency.
	 * 
	 * @return the frequency
	 */
	public int getFrequency() {
		return frequency;
	}

	/**
	 * Set frequency.
	 * 
	 * @param frequency
	 *            the frequency to be set
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	/**
	 * Get index recommendations.
	 * 
	 * @return the index recommendations
	 */
	public IAIndexRecommendations getIndexRecommendations() {
		return indexRecommendations;
	}

	/**
	 * Set index recommendations.
	 * 
	 * @param indexRecommendations
	 *            the indexRecommendations to set
	 */
	public void setIndexRecommendations(IAIndexRecommendations indexRecommendations) {
		this.indexRecommendations = indexRecommendations;
	}

	/**
	 * Get original estimated cost.
	 * 
	 * @return the original estimated cost
	 */
	public double getOriginalEstimatedCost() {
		return originalEstimatedCost;
	}

	/**
	 * Set original estimated cost.
	 * 
	 * @param originalEstimatedCost
	 *            the original estimated cost to be set
	 */
	public void setOriginalEstimatedCost(double originalEstimatedCost) {
		this.originalEstimatedCost = originalEstimatedCost;
	}

	/**
	 * Get text.
	 * 
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Set sql text.
	 * 
	 * @param text
	 *            the sql text to be set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Generate XML for this sql statement.
	 * 
	 * @param workloadName
	 *            name of the workload that contains this statement
	 * @return XML for the statement
	 * @throws OSCIOException
	 *             when the statement contains null text or index recommendation contains null name or creator
	 */
	public String toXML(String workloadName) throws OSCIOException {
		final String METHOD_NAME = "toXML(String)";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate XML for a statement in workload " + workloadName);

		// Attributes are written before any check, but nothing is returned on failure, so a null
		// text or index name never yields partial XML.
		StringBuffer xml = new StringBuffer();
		xml.append("<Statement ");
		xml.append("Frequency = \"");
		// Numbers are appended with Java's default formatting (for example 1.0E7 for ten million),
		// which Double.parseDouble in fromXML reads back unchanged.
		xml.append(frequency);
		xml.append("\" ");
		xml.append("AccumulatedCPUTime = \"");
		xml.append(accumulatedCPUTime);
		xml.append("\" ");
		xml.append("AverageCPUTime = \"");
		xml.append(averageCPUTime);
		xml.append("\" ");
		xml.append("AccumulatedElapsedTime = \"");
		xml.append(accumulatedElapsedTime);
		xml.append("\" ");
		xml.append("AverageElapsedTime = \"");
		xml.append(averageElapsedTime);
		xml.append("\" ");
		xml.append("OriginalCost = \"");
		xml.append(originalEstimatedCost);
		xml.append("\" ");
		xml.append("FinalCost = \"");
		xml.append(finalEstimatedCost);
		xml.append("\" ");
		xml.append("OriginalCPUCost = \"");
		xml.append(originalCPUCost);
		xml.append("\" ");
		xml.append("FinalCPUCost = \"");
		xml.append(finalCPUCost);
		xml.append("\" >");

		// Text is required because fromXML rejects a statement whose Text element is missing or
		// empty.
		if (text == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("08010902", token);
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null text, throwing exception ...");
			throw new OSCIOException(null, msg);
		}
		xml.append("<Text>");
		// Special characters are replaced so SQL containing characters such as < or & cannot break
		// the surrounding element.
		xml.append(XMLUtil.replaceSpecialCharacters(text));
		xml.append("</Text>");

		// An empty collection writes no IndexRecommendations element at all, not an empty one.
		if (indexRecommendations != null && indexRecommendations.size() > 0) {
			xml.append("<IndexRecommendations>");
			IAIndexRecommendationIterator itr = indexRecommendations.iterator();
			while (itr.hasNext()) {
				// Every element must be an IAIndexRecommendationImpl, or this cast throws
				// ClassCastException.
				IAIndexRecommendationImpl idx = (IAIndexRecommendationImpl) itr.next();
				xml.append("<IndexRecommendation ");
				// Checked per element, so an exception here discards everything built so far,
				// including earlier recommendations.
				if (idx.getCreator() == null || idx.getName() == null) {
					String[] token = { workloadName };
					OSCMessage msg = new OSCMessage("08010902", token);
					if (IATraceLogger.isTraceEnabled())
						IATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Cannot save XML with null index creator or null index name, throwing exception ...");
					throw new OSCIOException(null, msg);
				}
				xml.append("Creator = \"");
				xml.append(XMLUtil.replaceSpecialCharacters(idx.getCreator()));
				xml.append("\" ");
				xml.append("Name = \"");
				xml.append(XMLUtil.replaceSpecialCharacters(idx.getName()));
				xml.append("\" />");
				if (IATraceLogger.isTraceEnabled())
					IATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"add index recommendaion " + idx.getCreator() + "." + idx.getName());
			}
			xml.append("</IndexRecommendations>");
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"add " + indexRecommendations.size() + " index recommendations");
		}

		xml.append("</Statement>");
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return XML for statement " + text);

		return xml.toString();
	}

	/**
	 * Load a statement node from XML.
	 * 
	 * @param stmtRoot
	 *            XML element for the statement to be loaded
	 * 
	 * @throws OSCIOException
	 *             if there is error in the element (e.g., one attribute is not a valid number)
	 */
	public void fromXML(Element stmtRoot) throws OSCIOException {
		final String METHOD_NAME = "fromXML(Element)";
		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load statment from XML");

		Element elem;
		String value;

		// The first child must be the Text element, matched ignoring case; any whitespace text
		// node before it makes the cast fail with ClassCastException.
		elem = (Element) stmtRoot.getFirstChild();
		if (!elem.getNodeName().equalsIgnoreCase("Text")) {
			String[] tokens = { "Text", "" };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong statement text node");
			throw new OSCIOException(null, msg);
		}

		// an empty text element has no child node
		value = elem.getFirstChild() == null ? null : elem.getFirstChild().getNodeValue();
		// A Text element holding only an empty string is rejected just like one with no child,
		// keeping text non-null after a successful load.
		if (value == null || value.length() == 0) {
			String[] tokens = { "Text", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null statement text");
			throw new OSCIOException(null, msg);
		}
		// Fields are assigned as they are parsed, so a failure on a later attribute leaves this
		// object partly updated.
		this.text = value;

		// getAttribute returns an empty string for a missing attribute, which fails parsing, so
		// every numeric attribute is required.
		value = stmtRoot.getAttribute("Frequency");
		try {
			this.frequency = Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid frequency, exception caught: " + nfe.getMessage());
			String[] tokens = { "Frequency", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of invalid statement frequency: " + value);
			throw new OSCIOException(null, msg);
		}

		// The same pattern repeats for each double field: a value that does not parse is reported
		// with the attribute name and raw value as message tokens.
		value = stmtRoot.getAttribute("AccumulatedCPUTime");
		try {
			this.accumulatedCPUTime = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid accumulated CPU, exception caught: " + nfe.getMessage());
			String[] tokens = { "AccumulatedCPUTime", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid accumulated CPU: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AverageCPUTime");
		try {
			this.averageCPUTime = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid average CPU, exception caught: " + nfe.getMessage());
			String[] tokens = { "AverageCPUTime", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid average CPU: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AccumulatedElapsedTime");
		try {
			this.accumulatedElapsedTime = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid accumulated elapsed time, exception caught: " + nfe.getMessage());
			String[] tokens = { "AccumulatedElapsedTime", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid accumulated elapsed time: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AverageElapsedTime");
		try {
			this.averageElapsedTime = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid average elapsed time, exception caught: " + nfe.getMessage());
			String[] tokens = { "AverageElapsedTime", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid average elapsed time: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("OriginalCost");
		try {
			this.originalEstimatedCost = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid original cost, exception caught: " + nfe.getMessage());
			String[] tokens = { "OriginalCost", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid original cost: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("FinalCost");
		try {
			this.finalEstimatedCost = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid final cost, exception caught: " + nfe.getMessage());
			String[] tokens = { "FinalCost", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid final cost: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("OriginalCPUCost");
		try {
			this.originalCPUCost = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid original CPU cost, exception caught: " + nfe.getMessage());
			String[] tokens = { "OriginalCPUCost", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid original CPU cost: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("FinalCPUCost");
		try {
			this.finalCPUCost = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid final CPU cost, exception caught: " + nfe.getMessage());
			String[] tokens = { "FinalCPUCost", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);
			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of invalid final CPU cost: " + value);
			throw new OSCIOException(null, msg);
		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish loading from XML from statement " + text
					+ " with orginal cost " + originalEstimatedCost + " and final cost " + finalEstimatedCost);
	}

	/**
	 * Release current object.
	 */
	public void dispose() {
		// After dispose the statement has no text, so toXML on it throws until setText is called
		// again.
		text = null;
		if (indexRecommendations != null) {
			((IAIndexRecommendationsImpl) indexRecommendations).disposeCollection();
			indexRecommendations = null;
		}
		// Handed back to IAObjectFactory last, after its references are cleared; the caller should
		// not use this object afterwards.
		IAObjectFactory.drop(this);
	}
}
