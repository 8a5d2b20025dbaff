/*
 * Holds one recommended index: its table, its statistics and two ordered column lists. It writes
 * itself as an IndexRecommendation element whose attributes come from attributeXML (its own first,
 * then the superclass's), followed by Keys and IncludeKeys child elements. readOtherInElement
 * reverses this: it reads the same attributes, empties both lists and refills them from the child
 * elements, so reading into an object already in use replaces its keys rather than adding to them.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wda.common.AbstractWDARcommendatation;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedIndex;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One index recommendation of the design advisor, read from a row of ADVISE_INDEX; written as an
 * IndexRecommendation element with its Keys and IncludeKeys.
 */
public class WDARecommendedIndexImpl extends AbstractWDARcommendatation implements WDARecommendedIndex {

	private String tbName;
	private String tbSchema;
	private int colCount;
	private String indexType;
	private boolean exist;
	private boolean inuse;
	private int leafPages;
	private int levels;
	/**
	 * pageSize and size are not written by attributeXML, so reading XML leaves them as they were,
	 * which is 0 in a new object.
	 */
	private int pageSize;
	private double size;
	private double firstKeyCard;
	private double fullKeyCard;
	private boolean firstKeyCardDerived;
	private boolean fullKeyCardDerived;
	private boolean unique;
	private double iudCost;
	private int pctFree;
	private final List<WDAKey> keys = new LinkedList<WDAKey>();
	private final List<WDAKey> includeKeys = new LinkedList<WDAKey>();

	public String getTableName() {
		return tbName;
	}

	public void setTableName(String n) {
		tbName = n;
	}

	public String getTableSchema() {
		return tbSchema;
	}

	public void setTableSchema(String s) {
		tbSchema = s;
	}

	public int getColcount() {
		return colCount;
	}

	public void setColCount(int c) {
		colCount = c;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String t) {
		indexType = t;
	}

	public boolean isExist() {
		return exist;
	}

	public void setIsExist(boolean b) {
		exist = b;
	}

	/** Whether the advisor uses the index in the recommended configuration. */
	public boolean IsInuse() {
		return inuse;
	}

	public void setIsInuse(boolean b) {
		inuse = b;
	}

	public int getLeafPages() {
		return leafPages;
	}

	public void setLeafPages(long n) {
		// Narrows the long by a cast, so a value above Integer.MAX_VALUE wraps; 2147483648 becomes
		// -2147483648.
		leafPages = (int) n;
	}

	public int getLevels() {
		return levels;
	}

	public void setLevels(int n) {
		levels = n;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int n) {
		pageSize = n;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double s) {
		size = s;
	}

	public double getFirstKeyCard() {
		return firstKeyCard;
	}

	public void setFirstKeyCard(double c) {
		firstKeyCard = c;
	}

	public double getFullKeyCard() {
		return fullKeyCard;
	}

	public void setFullKeyCard(double c) {
		fullKeyCard = c;
	}

	public boolean isFirstKeyCardDerived() {
		return firstKeyCardDerived;
	}

	public boolean isFullKeyCardDerived() {
		return fullKeyCardDerived;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean b) {
		unique = b;
	}

	public double getIUDCost() {
		return iudCost;
	}

	public int getPctFree() {
		return pctFree;
	}

	public void setPctFree(int p) {
		pctFree = p;
	}

	/** The ordered key columns; callers add to it. */
	public List<WDAKey> getKeys() {
		// The live list is returned: additions appear in toXML, and a later readOtherInElement
		// clears them.
		return keys;
	}

	/** The include columns (after the unique ones); callers add to it. */
	public List<WDAKey> getIncludeKeys() {
		return includeKeys;
	}

	public String getWDATag() {
		return "IndexRecommendation";
	}

	protected String attributeXML() {
		// Each attribute ends in a space so that the superclass's attributes can follow; only the
		// table name and schema pass through replaceSpecialCharacters.
		StringBuffer xml = new StringBuffer();
		xml.append("tableName = \"").append(WDAXMLUtil.replaceSpecialCharacters(tbName)).append("\" ");
		xml.append("tableSchema = \"").append(WDAXMLUtil.replaceSpecialCharacters(tbSchema)).append("\" ");
		xml.append("colCount = \"").append(colCount).append("\" ");
		xml.append("indexType = \"").append(indexType).append("\" ");
		xml.append("exist = \"").append(exist).append("\" ");
		xml.append("inuse = \"").append(inuse).append("\" ");
		xml.append("leafPages = \"").append(leafPages).append("\" ");
		xml.append("levels = \"").append(levels).append("\" ");
		xml.append("firstKeyCard = \"").append(firstKeyCard).append("\" ");
		xml.append("fullKeyCard = \"").append(fullKeyCard).append("\" ");
		xml.append("unique = \"").append(unique).append("\" ");
		xml.append("pctFree = \"").append(pctFree).append("\" ");
		xml.append(super.attributeXML());
		return xml.toString();
	}

	public String toXML() {
		StringBuffer xml = new StringBuffer();
		// The result has the shape IndexRecommendation, then Keys, then IncludeKeys; both wrappers
		// are written even when empty, and the keys keep list order.
		xml.append("<").append(getWDATag()).append(" ").append(attributeXML()).append(">");
		xml.append("<Keys>");
		for (WDAKey k : keys)
			xml.append(k.toXML());
		xml.append("</Keys><IncludeKeys>");
		for (WDAKey k : includeKeys)
			xml.append(k.toXML());
		xml.append("</IncludeKeys></").append(getWDATag()).append(">");
		return xml.toString();
	}

	protected void readOtherInElement(Element ixroot) throws OSCIOException {
		tbName = WDAXMLUtil.readStringAttribute(ixroot, "tableName");
		tbSchema = WDAXMLUtil.readStringAttribute(ixroot, "tableSchema");
		colCount = WDAXMLUtil.readIntAttribute(ixroot, "colCount");
		indexType = WDAXMLUtil.readStringAttribute(ixroot, "indexType");
		exist = WDAXMLUtil.readBooleanAttribute(ixroot, "exist");
		inuse = WDAXMLUtil.readBooleanAttribute(ixroot, "inuse");
		leafPages = WDAXMLUtil.readIntAttribute(ixroot, "leafPages");
		levels = WDAXMLUtil.readIntAttribute(ixroot, "levels");
		firstKeyCard = WDAXMLUtil.readDoubleAttribute(ixroot, "firstKeyCard");
		fullKeyCard = WDAXMLUtil.readDoubleAttribute(ixroot, "fullKeyCard");
		unique = WDAXMLUtil.readBooleanAttribute(ixroot, "unique");
		pctFree = WDAXMLUtil.readIntAttribute(ixroot, "pctFree");
		// Emptied first so that keys from an earlier state do not mix with those read now.
		keys.clear();
		includeKeys.clear();
		readKeys(ixroot, "Keys", keys);
		readKeys(ixroot, "IncludeKeys", includeKeys);
	}

	private static void readKeys(Element root, String tag, List<WDAKey> into) throws OSCIOException {
		// getElementsByTagName searches all descendants and only the first match is used; when the
		// tag is missing, the list stays empty.
		NodeList lists = root.getElementsByTagName(tag);
		if (lists.getLength() == 0)
			return;
		// Key elements come in document order, so the list order written by toXML is restored; the
		// sequence attribute is also read into each key.
		NodeList keyList = ((Element) lists.item(0)).getElementsByTagName("Key");
		for (int i = 0; i < keyList.getLength(); i++) {
			WDAKeyImpl key = new WDAKeyImpl();
			key.fromXML((Element) keyList.item(i));
			into.add(key);
		}
	}
}
