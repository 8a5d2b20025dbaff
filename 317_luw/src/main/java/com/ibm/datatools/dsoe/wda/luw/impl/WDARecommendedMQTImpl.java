/*
 * Holds one recommendation made of a source text, refresh type, tablespace, estimated row count,
 * column count and row size, plus existence, use and replicate flags. readOtherInElement fills the
 * fields from attributes of a DOM element, and attributeXML writes them as name = "value" pairs
 * placed after the superclass's attributes. getWDATag names the element MQTRecommendation.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import org.w3c.dom.Element;

public class WDARecommendedMQTImpl extends AbstractWDARcommendatation implements WDARecommendedMQT {
	private static String className = WDARecommendedTPImpl.class.getName();

	private String srcSchema;
	private String tablespace;
	/**
	 * The numeric sizes start at -1 and keep that value until a setter or readOtherInElement
	 * replaces it, so an unset row count or row size is written as -1.0 and an unset column count
	 * as -1.
	 */
	private double numRows = -1;
	private int numCols = -1;
	private double rowSize = -1;
	private boolean useMQT;
	private String MQTSrc;
	private String refreshType;
	private boolean exist;

	/**
	 * Defaults to false and is neither read nor written by the XML methods, so an object filled
	 * only from XML keeps false.
	 */
	private boolean replicate = false;

	public String getMQTSrc() {
		return this.MQTSrc;
	}

	public int getNumCols() {
		return this.numCols;
	}

	public double getNumRows() {
		return this.numRows;
	}

	public String getSrcSchema() {
		return this.srcSchema;
	}

	public String getTablespace() {
		return this.tablespace;
	}

	public boolean isExist() {
		return this.exist;
	}

	public String getRefreshType() {
		return this.refreshType;
	}

	/**
	 * @param srcSchema
	 *            the srcSchema to set
	 */
	public void setSrcSchema(String srcSchema) {
		this.srcSchema = srcSchema;
	}

	/**
	 * @param tablespace
	 *            the tablespace to set
	 */
	public void setTablespace(String tablespace) {
		this.tablespace = tablespace;
	}

	/**
	 * @param numRows
	 *            the numRows to set
	 */
	public void setNumRows(double numRows) {
		this.numRows = numRows;
	}

	/**
	 * @param numCols
	 *            the numCols to set
	 */
	public void setNumCols(int numCols) {
		this.numCols = numCols;
	}

	/**
	 * @param useMQT
	 *            the useMQT to set
	 */
	public void setUseMQT(boolean useMQT) {
		this.useMQT = useMQT;
	}

	/**
	 * @param src
	 *            the MQTSrc to set
	 */
	public void setMQTSrc(String src) {
		this.MQTSrc = src;
	}

	/**
	 * @param refreshType
	 *            the refreshType to set
	 */
	public void setRefreshType(String refreshType) {
		this.refreshType = refreshType;
	}

	/**
	 * @param rowSize
	 *            the rowSize to set
	 */
	public void setRowSize(double rowSize) {
		this.rowSize = rowSize;
	}

	/**
	 * @param exist
	 *            the exist to set
	 */
	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public boolean isUseMQT() {
		return this.useMQT;
	}

	public double getRowSize() {
		return this.rowSize;
	}

	public void setReplicate(boolean b) {
		this.replicate = b;
	}

	public boolean isReplicate() {
		return this.replicate;
	}

	/**
	 * srcSchema is not read back here, so after a round trip srcSchema stays null.
	 */
	protected void readOtherInElement(Element ixroot) throws OSCIOException {
		// Reads back eight of the attributes attributeXML writes, replacing the -1 defaults for
		// numCols, numRows and rowSize.
		MQTSrc = WDAXMLUtil.readStringAttribute(ixroot, "MQTSrc");
		refreshType = WDAXMLUtil.readStringAttribute(ixroot, "refreshType");
		tablespace = WDAXMLUtil.readStringAttribute(ixroot, "tablespace");
		numCols = WDAXMLUtil.readIntAttribute(ixroot, "numCols");
		numRows = WDAXMLUtil.readDoubleAttribute(ixroot, "numRows");
		rowSize = WDAXMLUtil.readDoubleAttribute(ixroot, "rowSize");
		exist = WDAXMLUtil.readBooleanAttribute(ixroot, "exist");
		useMQT = WDAXMLUtil.readBooleanAttribute(ixroot, "useMQT");
	}

	public String getWDATag() {
		return "MQTRecommendation";
	}

	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();

		// Unlike the table-level recommendation classes in this package, the superclass attributes
		// are written first here, so the attribute order differs between them.
		xml.append(super.attributeXML());
		// Doubles go through StringBuffer.append(double), so 1500 rows appear as 1500.0 and a
		// large estimate such as 12345678 appears as 1.2345678E7.
		xml.append("numRows").append(" = \"").append(this.numRows).append("\" ");
		xml.append("numCols").append(" = \"").append(this.numCols).append("\" ");
		xml.append("tablespace").append(" = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tablespace)).append("\" ");
		xml.append("rowSize").append(" = \"").append(this.rowSize).append("\" ");
		xml.append("useMQT").append(" = \"").append(this.useMQT).append("\" ");
		xml.append("MQTSrc").append(" = \"").append(this.MQTSrc).append("\" ");
		xml.append("refreshType").append(" = \"").append(this.refreshType).append("\" ");
		xml.append("exist").append(" = \"").append(this.exist).append("\" ");
		return xml.toString();
	}
}
