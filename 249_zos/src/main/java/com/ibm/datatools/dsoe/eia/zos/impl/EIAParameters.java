package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.HashMap;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * The object that stores the parameter setting of the execution of EIA.
 */

public class EIAParameters implements Cloneable {
	/**
	 * Class name
	 */

	private static final String className = EIAParameters.class.getName();

	/**
	 * Nothing shown sets this instance field. Only the static default is assigned by initialize.
	 */
	private boolean showIndexReport;
	private static boolean defaultShowIndexReport;
	private String joinSequence;
	// <qBlockNo.tabNo, location in join sequence>
	private HashMap<String, String> tabRefLocInJoinSeq;
	// If the join sequence passed in parameter, then isManuallySetJoinSeq is true
	private boolean isManuallySetJoinSeq = false;

	/**
	 * Initialize the parameters for EIA. The mainly operation is to parse and check the join
	 * sequence and set it.
	 * 
	 * @param parameters
	 * 
	 * @return A valid EIAParameters object or InvalidConfigurationException is thrown.
	 * 
	 * @throws InvalidConfigurationException
	 */
	static public EIAParameters initialize(Properties parameters)
			throws InvalidConfigurationException {
		String methodName = "initialize(Properties parameters)";

		// The return value, a new instance.
		EIAParameters retValue = new EIAParameters();

		// A null Properties yields default parameters and skips the QUERY_SHOW_INDEX_REPORT check
		// altogether.
		if (parameters == null) {
			return retValue;
		}

		// If show_index_report is null then throws InvalidConfigurationException
		if (parameters.getProperty("QUERY_SHOW_INDEX_REPORT") == null) {

			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
						"The default options SHOW_INDEX_REPORT is invalid.");
			}

			OSCMessage mess = new OSCMessage("18010107");
			throw new InvalidConfigurationException(null, mess);
		} else {
			// After trim, only the exact values "YES" or "NO" are accepted, case-sensitive. Any
			// other value throws. The result goes into a static field, so it affects every
			// instance.
			if (parameters.getProperty("QUERY_SHOW_INDEX_REPORT").trim().equals("YES")) {
				defaultShowIndexReport = true;
			} else if (parameters.getProperty("QUERY_SHOW_INDEX_REPORT").trim()
					.equals("NO")) {
				defaultShowIndexReport = false;
			} else {
				if (ReportTraceLogger.isTraceEnabled()) {
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID, className, methodName,
							"The default options SHOW_INDEX_REPORT is invalid.");
				}

				OSCMessage mess = new OSCMessage("18010107");
				throw new InvalidConfigurationException(null, mess);
			}
		}
		retValue.merge(parameters);

		return retValue;
	}

	public void merge(Properties parameters) throws InvalidConfigurationException {
		String methodName = "merge(Properties parameters)";

		if (parameters == null) {
			return;
		}

		String value;

		// JOIN_SEQ is optional. When it is absent, the existing join sequence and map stay as they
		// are.
		if ((value = parameters.getProperty("JOIN_SEQ")) != null) {
			this.joinSequence = value;

			// Set the manually flag
			isManuallySetJoinSeq = true;

			// Initialize the map for tablerefs and their locations in join
			// sequence
			if (this.tabRefLocInJoinSeq == null) {
				this.tabRefLocInJoinSeq = new HashMap<String, String>(10);
			} else {
				tabRefLocInJoinSeq.clear();
			}
			// buildJoinSeqMap may throw after joinSequence and the manual flag have already been
			// set, which leaves an empty map.
			buildJoinSeqMap(joinSequence, tabRefLocInJoinSeq);

		}
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "EIA paramerters: " + this.toString());
		}
	}

	/**
	 * Checks the parameters by initializing them.
	 * 
	 * @param parameters
	 * @return true if the initialize is passed.
	 * @throws InvalidConfigurationException
	 */
	static boolean checkParameters(Properties parameters) throws InvalidConfigurationException {
		// initialize never returns null, so this returns true or else the exception propagates.
		if (initialize(parameters) != null) {
			return true;
		}

		return false;
	}

	/**
	 * Return all parameter as a string
	 */
	public String toString() {
		String retValue = "JOIN_SEQ : " + this.joinSequence;

		return retValue;
	}

	/**
	 * Return a clone object of this
	 */

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Return the join sequence parameter.
	 * 
	 * @return String the join sequence
	 */
	String getJoinSequence() {
		return this.joinSequence;
	}

	/**
	 * Return the manually flag of join sequence parameter.
	 * 
	 * @return boolean if the join sequence parameter is set manually
	 */
	boolean isManuallySetJoinSeq() {
		return this.isManuallySetJoinSeq;
	}

	/**
	 * Verify and build the join sequence for EIA runs.
	 * 
	 * @param tabRefLocInJoinSeq
	 *            table reference and their location in the join sequence
	 * @exception InvalidConfigurationException
	 *                when parameter is not valid for join sequence
	 */
	static boolean buildJoinSeqMap(String joinSequence, HashMap<String, String> tabRefLocInJoinSeq)
			throws InvalidConfigurationException {
		String methodName = "buildJoinSeqMap(String joinSequence, HashMap<String, String> tabRefLocInJoinSeq)";

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer
					.entryTraceOnly(className, methodName, "Start to build the map for the join sequence...");
		}

		// A null sequence or a null map returns false without clearing the map.
		if (joinSequence == null || tabRefLocInJoinSeq == null) {
			return false;
		} else {
			// Clear the join sequence map
			tabRefLocInJoinSeq.clear();
			// Parse the join sequence and store the location info to join
			// sequence map
			if (joinSequence != null) {
				// Expected format is "qb:tab,tab;qb:tab". For example, "1:1,2;2:1" maps 1.1→0,
				// 1.2→1 and 2.1→2. The order counter runs across all query blocks.
				String[] qBlocks = joinSequence.split(";");
				String[] qBTabs;
				String[] tabRefs;
				String qBlockNo;
				// The location number in join sequence
				int order = 0;
				try {
					for (int i = 0; i < qBlocks.length; i++) {
						qBTabs = qBlocks[i].split(":");
						qBlockNo = qBTabs[0];
						// A block that has no ':' causes an ArrayIndexOutOfBoundsException. The
						// catch below reports that as an invalid JOIN_SEQ.
						tabRefs = qBTabs[1].split(",");

						for (int j = 0; j < tabRefs.length; j++) {
							// A duplicate qBlockNo.tabNo overwrites the earlier position with the
							// later one.
							tabRefLocInJoinSeq.put(qBlockNo + "." + tabRefs[j],
									String.valueOf(order++));
						}
					}
				} catch (RuntimeException e) {
					String[] tokens = new String[1];
					tokens[0] = "JOIN_SEQ";

					OSCMessage msg = new OSCMessage("23019901", tokens);

					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, msg.getEnglishString()
								+ " \nThe parameter is: " + joinSequence);
					}
					throw new InvalidConfigurationException(null, new OSCMessage(
							"23019901", tokens));
				}
			}
		}

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.exitTraceOnly(className, methodName, "End to build the map for join sequence.");
		}

		return true;
	}

	/**
	 * Return the join sequence map for EIA runs.
	 * 
	 * @return HashMap<String, String> the table reference and their location in the join sequence
	 */
	HashMap<String, String> getJoinSeqMap() {
		return this.tabRefLocInJoinSeq;
	}

	/**
	 * Return the XML String for this EIAParameters
	 * 
	 * @param indent
	 * @return
	 */
	String toXMLString(String indent) {
		String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");
		}
		StringBuffer xmlStr = new StringBuffer();

		xmlStr.append(indent + "<" + EIACommon.nodeEiapara);
		xmlStr.append(" joinSequence = \"" + XMLUtil.replaceIllegalChar(this.joinSequence) + "\"");
		xmlStr.append(" isManuallySetJoinSeq = \"" + this.isManuallySetJoinSeq + "\"");

		xmlStr.append("/>\n");

		return xmlStr.toString();
	}

	/**
	 * Parse the XML String to EIAParameters
	 * 
	 * @param node
	 * @return true if the parse is passed.
	 */
	boolean parseXMLString(Element node) {
		String methodName = "parseXMLString(Element node)";
		// the return value
		boolean retValue = true;
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");
		}

		// Set the join sequence attributes
		NamedNodeMap attributes = node.getAttributes();
		// Both attributes must be present. A missing one makes getNamedItem return null and throws
		// a NullPointerException.
		this.joinSequence = EIACommon.getString(attributes.getNamedItem("joinSequence")
				.getNodeValue());
		this.isManuallySetJoinSeq = new Boolean(attributes.getNamedItem("isManuallySetJoinSeq")
				.getNodeValue());
		// Set TabRefLoc2JoinSeq
		if (this.tabRefLocInJoinSeq == null) {
			this.tabRefLocInJoinSeq = new HashMap<String, String>(10);
		} else {
			this.tabRefLocInJoinSeq.clear();
		}
		try {
			// A stored "NULL" join sequence becomes null here, so the map is left empty and no
			// exception is thrown.
			buildJoinSeqMap(this.joinSequence, this.tabRefLocInJoinSeq);
		} catch (InvalidConfigurationException e) {
			if (EIALogTracer.isTraceEnabled()) {
				EIALogTracer.traceOnly(className, methodName, "Impossible thing happened!");
			}

		}
		return retValue;
	}

	/**
	 * Return the biggest join sequence number for the given qbNo and tab array.
	 * 
	 * @param qBlockNo
	 * @param tabNos
	 *            the array of the table numbers
	 * 
	 * @return the join sequence number or -1 if no tabNo can be found in joinSeqMap
	 */
	public int getBiggestJoinSeqNo(int qBlockNo, int[] tabNos) {
		String methodName = "getJoinSeqNo(int qBlockNo, TabRef[] tabRefs)";
		if (tabNos == null || tabRefLocInJoinSeq == null) {
			return -1;
		} else {
			int retValue = -1;
			String tempStr;
			for (int i = 0; i < tabNos.length; i++) {
				// Keys are built as "qBlockNo.tabNo", the same form buildJoinSeqMap writes.
				tempStr = this.tabRefLocInJoinSeq.get(qBlockNo + "." + tabNos[i]);
				if (tempStr == null) {
					if (EIALogTracer.isTraceEnabled()) {
						EIALogTracer.traceOnly(className, methodName, "ERROR: " + qBlockNo + "."
								+ tabNos[i] + "NOT in the join sequence.");
					}

					// A missing table makes the result -1, whatever tables come later.
					return -1;
				} else {
					if ((Integer.parseInt(tempStr)) > retValue) {
						retValue = Integer.parseInt(tempStr);
					}
				}
			}

			return retValue;
		}
	}

	void setTabRefLocInJoinSeq(HashMap<String, String> tabRefLocInJoinSeq) {
		this.tabRefLocInJoinSeq = tabRefLocInJoinSeq;
	}

}
