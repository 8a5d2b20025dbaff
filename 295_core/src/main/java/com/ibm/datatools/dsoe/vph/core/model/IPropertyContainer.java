package com.ibm.datatools.dsoe.vph.core.model;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class contains a set of {@link IProperty IProperty} instances.
 * 
 *
 */
public interface IPropertyContainer
{
	/**
	 * Add the property to this IPropertySet instance.
	 * 
	 * @param property
	 */
	public void addProperty(IProperty property);

	/**
	 * Convenience form that builds the property from a name and a value.
	 */
	public void addProperty(String propertyname, String propvalue);

	public IProperty getPropertyAt(int index);

	/**
	 * Removal is by position, so every later property shifts down by one index.
	 */
	public IProperty removePropertyAt(int index);

	public boolean removeProperty(IProperty property);

	public List<IProperty> getAllProperties();

	/**
	 * Names may repeat; this returns a single match, so use findPropertyListByName to get all of
	 * them.
	 */
	public IProperty findPropertyByName(String propertyname);

	public List<IProperty> findPropertyListByName(String propertyname);

	public String[] getPropertyNames();

	public int getPropertyCount();

	/**
	 * Appends the property set data to an XML element instance.
	 * 
	 * @param xmldoc
	 *            the Document instance that wraps the target XML Element instance.
	 * @param parent
	 *            the target XML Element instance to which property set data is appended.
	 */
	public void appendToXML(Document xmldoc, Element parent);

}
