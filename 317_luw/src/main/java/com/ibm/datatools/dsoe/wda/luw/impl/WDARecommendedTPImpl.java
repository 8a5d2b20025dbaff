/*
 * Holds one recommendation for a table together with a key column string, plus replicate, use and
 * cost values that live in memory only. readOtherInElement fills the table fields and key columns
 * from attributes of a DOM element, attributeXML writes them, and getWDATag names the element
 * TPRecommendation. readKeys is a separate helper that turns a nested key list in a DOM tree into
 * WDAKeyImpl objects, each built by its own fromXML.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedTP;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WDARecommendedTPImpl extends AbstractWDARcommendatation implements WDARecommendedTP {
	private static String className = WDARecommendedTPImpl.class.getName();

	private String tbName;
	private String tbSchema;
	private String organizeBy;
	private String selection;
	private String tablespace;
	private boolean tbExist;
	private boolean tbUse;
	private String keycols;

	private boolean replicate;
	private boolean useit;
	private double cost;

	public String getOrganizeBy() {
		return organizeBy;
	}

	/**
	 * Alias of getSelection; both read the same field.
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

	public String getTableSchema() {
		return this.tbSchema;
	}

	public String getTablespace() {
		return this.tablespace;
	}

	/**
	 * isTableExists and isTbExist both return tbExist, whose setter is setTableExist.
	 */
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
	 * @param tbSchema
	 *            the tbSchema to set
	 */
	public void setTableSchema(String tbSchema) {
		this.tbSchema = tbSchema;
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
	 * @return the tbExist
	 */
	public boolean isTbExist() {
		return tbExist;
	}

	/**
	 * @param tbExist
	 *            the tbExist to set
	 */
	public void setTableExist(boolean tbExist) {
		this.tbExist = tbExist;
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

	public void setKeyCols(String cols) {
		this.keycols = cols;
	}

	public String getKeyCols() {
		return keycols;
	}

	public void setReplicate(boolean r) {
		replicate = r;
	}

	public boolean isReplicate() {
		return replicate;
	}

	public void setUseIt(boolean u) {
		this.useit = u;
	}

	public boolean isUseIt() {
		return this.useit;
	}

	public void setCost(double c) {
		cost = c;
	}

	public double getCost() {
		return cost;
	}

	/**
	 * Collects the keys held under the first element named keyTag below root, returning an empty
	 * list when either that element or its Key elements are absent.
	 */
	protected List<WDAKey> readKeys(Element root, String keyTag) throws OSCIOException {

		final String METHOD_NAME = "readKeys(NodeList, String)";
		// getElementsByTagName searches all descendants, not only direct children, and returns
		// matches in document order.
		NodeList nodeList = root.getElementsByTagName(keyTag);

		if ((nodeList == null) || (nodeList.getLength() == 0)) {
			if (WDATraceLogger.isTraceEnabled()) {
				WDATraceLogger.logExit(className, METHOD_NAME, "No key loaded");
			}
			return new LinkedList<WDAKey>();
		}

		// Only the first match is used; keys under a second keyTag element are ignored unless that
		// element is nested inside the first.
		Element collElem = (Element) nodeList.item(0);
		// Also a descendant search, so Key elements nested at any depth under the collection
		// element are included.
		NodeList keyList = collElem.getElementsByTagName("Key");
		if ((keyList == null) || (keyList.getLength() == 0)) {
			if (WDATraceLogger.isTraceEnabled()) {
				WDATraceLogger.logExit(className, METHOD_NAME, "No key loaded");
			}
			return new LinkedList<WDAKey>();
		}

		List<WDAKey> keys = new LinkedList<WDAKey>();
		for (int i = 0; i < keyList.getLength(); i++) {
			Element keyElem = (Element) keyList.item(i);
			if (keyElem.getNodeName().equalsIgnoreCase("Key")) {
				// A fresh WDAKeyImpl is filled from the element and appended, so the list keeps
				// document order; for three Key elements the result holds three keys.
				WDAKeyImpl key = new WDAKeyImpl();
				key.fromXML(keyElem);
				keys.add(key);
				if (WDATraceLogger.isTraceEnabled()) {
					WDATraceLogger.traceInfo(className, METHOD_NAME, "add key: " + key.getName());
				}
			} else {
				if (WDATraceLogger.isTraceEnabled() || WDATraceLogger.isLogEnabled()) {
					WDATraceLogger.logError(className, METHOD_NAME, "Error: Cannot load XML because of wrong index key node: " + keyElem.getNodeName());
				}
				// The error message uses code 38010802 with tokens Root and the root element's
				// name, and the exception carries no cause, so one bad node aborts the whole read.
				String[] tokens = new String[2];
				tokens[0] = "Root";
				tokens[1] = root.getNodeName();
				OSCMessage errorMsg = new OSCMessage("38010802", tokens);

				throw new OSCIOException(null, errorMsg);
			}
		}

		if (WDATraceLogger.isTraceEnabled()) {
			WDATraceLogger.traceInfo(className, METHOD_NAME, "add " + keys.size() + " keys");
		}
		return keys;
	}

	protected void readOtherInElement(Element ixroot) throws OSCIOException {
		this.tbName = WDAXMLUtil.readStringAttribute(ixroot, "tableName");
		this.tbSchema = WDAXMLUtil.readStringAttribute(ixroot, "tableSchema");
		this.organizeBy = WDAXMLUtil.readStringAttribute(ixroot, "organizeBy");
		this.selection = WDAXMLUtil.readStringAttribute(ixroot, "selection");
		this.tablespace = WDAXMLUtil.readStringAttribute(ixroot, "tablespace");
		this.tbExist = WDAXMLUtil.readBooleanAttribute(ixroot, "tableExist");
		this.tbUse = WDAXMLUtil.readBooleanAttribute(ixroot, "tableUse");
		// keyColumns is read as a single string; it is separate from the WDAKey list that readKeys
		// builds.
		this.keycols = WDAXMLUtil.readStringAttribute(ixroot, "keyColumns");
	}

	public String getWDATag() {
		return "TPRecommendation";
	}

	/**
	 * Writes the same eight attributes readOtherInElement reads, escaping each string value, then
	 * appends the superclass attributes after a trailing space.
	 */
	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();
		xml.append("tableName = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tbName)).append("\" ");
		xml.append("tableSchema = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tbSchema)).append("\" ");
		xml.append("organizeBy = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.organizeBy)).append("\" ");
		xml.append("selection = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.selection)).append("\" ");
		xml.append("tablespace = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.tablespace)).append("\" ");
		xml.append("tableExist = \"").append(this.tbExist).append("\" ");
		xml.append("tableUse = \"").append(this.tbUse).append("\" ");
		xml.append("keyColumns = \"").append(WDAXMLUtil.replaceSpecialCharacters(this.keycols)).append("\" ");

		xml.append(super.attributeXML());

		return xml.toString();
	}
}
