/*
 * Holds one table reference from the explain output: its creator, name, query block number, table
 * number, correlation name and plan number, plus the index assessments attached to it. initialize
 * copies these values from an explain TableRef, and setAssessments attaches the assessment array
 * afterwards. toXMLString writes a tabref element with nested assessment elements, and
 * parseXMLString reads the same attributes back and rebuilds the assessments through EIAFactory.
 * dispose disposes each assessment, hands it back to the factory and clears the fields.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.IndexAssessments;
import com.ibm.datatools.dsoe.eia.zos.TableRef;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * A class of the Table reference
 */

class TableRefImpl extends EIAElement implements TableRef {
	private static final String className = TableRefImpl.class.getName();
	private String tableName;
	private String tableCreator;
	private int qBlockNo;
	private int tabNo;
	/**
	 * Null until setAssessments or parseXMLString fills it, and set back to null by dispose.
	 */
	private IndexAssessmentImpl[] assessments;
	/**
	 * Set only by initialize, so an object rebuilt by parseXMLString keeps this null.
	 */
	private com.ibm.datatools.dsoe.explain.zos.TableRef tabRefEp;
	private String correlationName;
	private int planno;

	/**
	 * initialize
	 * 
	 * @param tabRefEp
	 */

	void initialize(com.ibm.datatools.dsoe.explain.zos.TableRef tabRefEp) {
		// The query block number and plan number come from the plan that owns the reference, not
		// from the reference itself.
		this.tableCreator = tabRefEp.getTable().getCreator();
		this.tableName = tabRefEp.getTable().getName();
		this.qBlockNo = tabRefEp.getPlan().getQueryBlock().getNo();
		this.tabNo = tabRefEp.getTabNo();
		this.tabRefEp = tabRefEp;
		this.correlationName = tabRefEp.getCorrelationName();
		this.planno = tabRefEp.getPlan().getNo();
	}

	/**
	 * return the table creator
	 * 
	 * @return table creator
	 */

	public String getCreator() {
		return tableCreator;
	}

	/**
	 * return the table name
	 * 
	 * @return table name
	 */

	public String getName() {
		return tableName;
	}

	/**
	 * return the query block number
	 * 
	 * @return query block number
	 */

	public int getQBlockNo() {
		return qBlockNo;
	}

	/**
	 * return the table number
	 * 
	 * @return table number
	 */

	public int getTabNo() {
		return tabNo;
	}

	/**
	 * return the array consisting of index assessment
	 * 
	 * @return array consisting of the index assessment
	 */

	public IndexAssessments getAssessments() {
		// Wraps the current array in a new collection object on every call.
		return new IndexAssessmentsImpl(assessments);
	}

	com.ibm.datatools.dsoe.explain.zos.TableRef getTabRefEp() {
		return tabRefEp;
	}

	void setAssessments(IndexAssessmentImpl[] assessments) {
		this.assessments = assessments;
	}

	/**
	 * to null
	 * 
	 */

	void dispose() {
		final String methodName = "dispose()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Disposing current object");
		}

		// Each assessment is disposed before being dropped to the factory, and the array is then
		// released.
		if (assessments != null) {
			for (int i = 0; i < assessments.length; i++) {
				assessments[i].dispose();
				EIAFactory.drop(assessments[i]);
			}
			assessments = null;
		}
		qBlockNo = 0;
		tableCreator = null;
		tableName = null;
		tabNo = 0;
		tabRefEp = null;
		planno = 0;
	}

	/**
	 * return the XML String based on some rules
	 * 
	 * @return XML String
	 */

	String toXMLString(String indent) {
		final String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");
		}

		StringBuffer xmlStr = new StringBuffer(4000);
		xmlStr.append(indent + "<" + "tabref");

		xmlStr.append(" qBlockNo = " + "\"" + qBlockNo + "\"");
		xmlStr.append(" tableCreator = " + "\"" + XMLUtil.replaceIllegalChar(tableCreator) + "\"");
		xmlStr.append(" tableName = " + "\"" + XMLUtil.replaceIllegalChar(tableName) + "\"");
		xmlStr.append(" correlationName = " + "\"" + XMLUtil.replaceIllegalChar(correlationName)
				+ "\"");
		xmlStr.append(" tabNo = " + "\"" + tabNo + "\"");
		xmlStr.append(" planno = " + "\"" + planno + "\"");
		xmlStr.append(">\n");

		// With no assessments, len is 0 and the element is written with only its opening and
		// closing tags.
		int len = (assessments != null) ? assessments.length : 0;
		for (int i = 0; i < len; i++) {
			// Children are indented two spaces deeper than the tabref element.
			xmlStr.append(assessments[i].toXMLString(indent + "  "));
		}
		xmlStr.append(indent + "</" + "tabref" + ">\n");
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

		NamedNodeMap attributes = node.getAttributes();

		// Every attribute written by toXMLString must be present, because getNamedItem returns
		// null for a missing one and getNodeValue would then be called on null.
		qBlockNo = EIACommon.getInt(attributes.getNamedItem("qBlockNo").getNodeValue());
		tableCreator = EIACommon.getString(attributes.getNamedItem("tableCreator").getNodeValue());
		tableName = EIACommon.getString(attributes.getNamedItem("tableName").getNodeValue());
		correlationName = EIACommon.getString(attributes.getNamedItem("correlationName")
				.getNodeValue());
		tabNo = EIACommon.getInt(attributes.getNamedItem("tabNo").getNodeValue());
		planno = EIACommon.getInt(attributes.getNamedItem("planno").getNodeValue());

		// getElementsByTagName matches ixa elements at any depth below this node, not only direct
		// children.
		NodeList childNodes = node.getElementsByTagName("ixa");

		// When no ixa element exists, assessments keeps its previous value, which is null on a
		// newly generated object.
		if (childNodes.getLength() > 0) {
			assessments = new IndexAssessmentImpl[childNodes.getLength()];

			for (int i = 0; i < childNodes.getLength(); i++) {
				assessments[i] = (IndexAssessmentImpl) EIAFactory.generate(IndexAssessmentImpl.class
						.getName());
				assessments[i].parseXMLString((Element) (childNodes.item(i)));
			}
		}

		return retValue;
	}

	public String getCorrelationName() {
		return this.correlationName;
	}

	public int getPlanNo() {
		return this.planno;
	}
}
