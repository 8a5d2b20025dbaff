package com.ibm.datatools.dsoe.wda.common;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import org.w3c.dom.Element;

/**
 * What every design advisor recommendation holds (name, schema, action, DDL, creation text,
 * RUNSTATS) and its XML form: one element named by getWDATag whose attributes are the common ones
 * and those the subclass writes in attributeXML and reads in readOtherInElement.
 */
public abstract class AbstractWDARcommendatation implements WDARecommendation {

	private String name;
	private String creator;
	private WDAAction recommendedAction;
	private String ddl;
	private String creationText;
	private String runstats;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public WDAAction getRecommendedAction() {
		return recommendedAction;
	}

	public void setRecommendedAction(WDAAction action) {
		this.recommendedAction = action;
	}

	public String getDDL() {
		return ddl;
	}

	public void setDDL(String ddl) {
		this.ddl = ddl;
	}

	public String getCreationText() {
		return creationText;
	}

	public void setCreationText(String creationText) {
		this.creationText = creationText;
	}

	public String getRunstats() {
		return runstats;
	}

	public void setRunstats(String runstats) {
		this.runstats = runstats;
	}

	/** The name of the element the recommendation is written as. */
	public abstract String getWDATag();

	/** Reads the subclass's own attributes of the element. */
	protected abstract void readOtherInElement(Element root) throws OSCIOException;

	/** The common attributes, each as name = "value" followed by a space. */
	protected String attributeXML() {
		StringBuffer xml = new StringBuffer();
		xml.append("name = \"").append(WDAXMLUtil.replaceSpecialCharacters(name)).append("\" ");
		xml.append("creator = \"").append(WDAXMLUtil.replaceSpecialCharacters(creator)).append("\" ");
		xml.append("action = \"").append(recommendedAction == null ? WDAXMLUtil.NULL_IN_XML : recommendedAction.name()).append("\" ");
		xml.append("DDL = \"").append(WDAXMLUtil.replaceSpecialCharacters(ddl)).append("\" ");
		xml.append("creationText = \"").append(WDAXMLUtil.replaceSpecialCharacters(creationText)).append("\" ");
		xml.append("runstats = \"").append(WDAXMLUtil.replaceSpecialCharacters(runstats)).append("\" ");
		return xml.toString();
	}

	public String toXML() {
		return "<" + getWDATag() + " " + attributeXML() + "/>";
	}

	/** Reads the common attributes of the element, then the subclass's. */
	public void fromXML(Element root) throws OSCIOException {
		name = WDAXMLUtil.readStringAttribute(root, "name");
		creator = WDAXMLUtil.readStringAttribute(root, "creator");
		String action = WDAXMLUtil.readStringAttribute(root, "action");
		recommendedAction = action == null || action.length() == 0 ? null : WDAAction.valueOf(action);
		ddl = WDAXMLUtil.readStringAttribute(root, "DDL");
		creationText = WDAXMLUtil.readStringAttribute(root, "creationText");
		runstats = WDAXMLUtil.readStringAttribute(root, "runstats");
		readOtherInElement(root);
	}
}
