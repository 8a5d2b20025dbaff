/*
 * Holds one recommendation for a table: its name, schema, organize-by and selection strings,
 * tablespace, and whether the table exists and is used. Setters and getters expose the fields,
 * readOtherInElement fills all of them from attributes of a DOM element, and attributeXML writes
 * them back as name = "value" pairs followed by the superclass's attributes. Both methods use the
 * same seven attribute names, and getWDATag supplies the element name MDCRecommendation.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMDC;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import org.w3c.dom.Element;

public class WDARecommendedMDCImpl extends AbstractWDARcommendatation implements WDARecommendedMDC {
	private static String className = WDARecommendedMDCImpl.class.getName();

	private String tbName;
	private String tbSchema;
	private String organizeBy;
	private String selection;
	private String tablespace;
	private boolean tbExist;
	private boolean tbUse;

	public String getOrganizeBy() {
		return organizeBy;
	}

	/**
	 * Returns the same field as getSelection, so both getters always agree.
	 */
	public String getSelectionFlag() {
		return selection;
	}

	public void setTableName(String n) {
		tbName = n;
	}

	public String getTableName() {
		return tbName;
	}

	public void setTableSchema(String ts) {
		this.tbSchema = ts;
	}

	public String getTableSchema() {
		return this.tbSchema;
	}

	public String getTablespace() {
		return this.tablespace;
	}

	public void setTableExists(boolean b) {
		this.tbExist = b;
	}

	public boolean isTableExists() {
		return this.tbExist;
	}

	public void setTableUsed(boolean b) {
		this.tbUse = b;
	}

	public boolean isTableUsed() {
		return this.tbUse;
	}

	/**
	 * @return the selection
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * @param selection
	 *            the selection to set
	 */
	public void setSelection(String selection) {
		this.selection = selection;
	}

	/**
	 * @param organizeBy
	 *            the organizeBy to set
	 */
	public void setOrganizeBy(String organizeBy) {
		this.organizeBy = organizeBy;
	}

	/**
	 * @param tablespace
	 *            the tablespace to set
	 */
	public void setTablespace(String tablespace) {
		this.tablespace = tablespace;
	}

	/**
	 * Overwrites every field, including values set earlier through setters, with what the element
	 * carries under the seven attribute names that attributeXML writes.
	 */
	protected void readOtherInElement(Element ixroot) throws OSCIOException {
		this.tbName = WDAXMLUtil.readStringAttribute(ixroot, "tableName");
		this.tbSchema = WDAXMLUtil.readStringAttribute(ixroot, "tableSchema");
		this.organizeBy = WDAXMLUtil.readStringAttribute(ixroot, "organizeBy");
		this.selection = WDAXMLUtil.readStringAttribute(ixroot, "selection");
		this.tablespace = WDAXMLUtil.readStringAttribute(ixroot, "tablespace");
		this.tbExist = WDAXMLUtil.readBooleanAttribute(ixroot, "tableExist");
		this.tbUse = WDAXMLUtil.readBooleanAttribute(ixroot, "tableUse");
	}

	public String getWDATag() {
		return "MDCRecommendation";
	}

	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();
		// String values are escaped for use in an attribute, and a null field is written as NULL.
		xml.append("tableName = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tbName)).append("\" ");
		xml.append("tableSchema = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tbSchema)).append("\" ");
		xml.append("organizeBy = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.organizeBy)).append("\" ");
		xml.append("selection = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.selection)).append("\" ");
		xml.append("tablespace = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tablespace)).append("\" ");
		// Booleans are appended as the literal text true or false, so they need no escaping.
		xml.append("tableExist = \"").append(this.tbExist).append("\" ");
		xml.append("tableUse = \"").append(this.tbUse).append("\" ");

		// The superclass attributes come after this class's own; each pair above ends with a
		// space, so the superclass text follows without running into the last value.
		xml.append(super.attributeXML());

		return xml.toString();
	}
}
