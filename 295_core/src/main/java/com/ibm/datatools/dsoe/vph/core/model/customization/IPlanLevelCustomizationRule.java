package com.ibm.datatools.dsoe.vph.core.model.customization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents a plan level hint customization rule.
 * 
 *
 */
public interface IPlanLevelCustomizationRule extends IHintCustomizationRule
{
	

	/**
	 * Appends the rule data to an XML element instance.
	 * 
	 * @param xmldoc
	 *            the Document instance that wraps the target XML Element instance.
	 * @param parent
	 *            the target XML Element instance to which property set data is appended.
	 */
	public void appendToXML(Document xmldoc, Element parent);

	/**
	 * Written to XML by implementations; subtypes such as table access rules add the target table
	 * reference.
	 */
	public String getId();

	public void setId(String id);

}
