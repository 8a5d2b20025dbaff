package com.ibm.datatools.dsoe.vph.core.model.customization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represents a statement level hint customization rule.
 * 
 *
 */
public interface IStatementLevelCustomizationRule extends IHintCustomizationRule
{
	/**
	 * The id and type are written as XML attributes by appendToXML.
	 */
	public String getId();

	public void setId(String id);

	public String getType();

	public void setType(String type);

	/**
	 * Appends the rule data to an XML element instance.
	 * 
	 * @param xmldoc
	 *            the Document instance that wraps the target XML Element instance.
	 * @param parent
	 *            the target XML Element instance to which property set data is appended.
	 */
	public void appendToXML(Document xmldoc, Element parent);
}
