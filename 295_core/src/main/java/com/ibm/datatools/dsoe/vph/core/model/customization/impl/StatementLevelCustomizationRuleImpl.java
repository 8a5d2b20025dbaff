/*
 * A statement-level hint rule with a free-form type string. It is written as a StatementLevelRule
 * element carrying id and type attributes.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StatementLevelCustomizationRuleImpl extends
		AbstractHintCustomizationRule implements IStatementLevelCustomizationRule {

	private String type = "";

	public StatementLevelCustomizationRuleImpl() {
		super();
	}

	/**
	 * Get the type
	 * 
	 * @return type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Set the type
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void appendToXML(Document xmldoc, Element parent) {
		Element ele = xmldoc
				.createElement("StatementLevelRule");
		ele.setAttribute("id", this.getId() + "");
		ele.setAttribute("type", this.getType() + "");

		// Setting entries go straight into the rule element, with no Settings wrapper, unlike the
		// TableAccessRule output.
		this.getSettings().appendToXML(xmldoc, ele);

		parent.appendChild(ele);
	}
}
