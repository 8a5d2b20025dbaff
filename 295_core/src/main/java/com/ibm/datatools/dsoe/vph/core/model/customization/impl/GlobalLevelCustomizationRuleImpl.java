/*
 * Global-level rule that adds a type string to the inherited rule data and writes itself out as
 * one GlobalLevelRule element.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GlobalLevelCustomizationRuleImpl extends AbstractHintCustomizationRule implements
		IGlobalLevelCustomizationRule
{
	private String type = ""; 
	
	public GlobalLevelCustomizationRuleImpl() {
		
		
	}
	
	public String getType() {
		return this.type; 
	}
	
	public void setType(String type) {
		this.type = type; 
	}

	/**
	 * Writes the id and type as attributes, nests the settings inside the element, then attaches
	 * it to parent. A null id or type is written as the text null.
	 */
	public void appendToXML(Document xmldoc, Element parent) {
		
		Element ele = xmldoc.createElement("GlobalLevelRule"); //$NON-NLS-1$
		ele.setAttribute("id", getId()+ ""); //$NON-NLS-1$ //$NON-NLS-2$
		ele.setAttribute("type", getType()+ ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		getSettings().appendToXML(xmldoc, ele);
		
		parent.appendChild(ele);
	}
}
