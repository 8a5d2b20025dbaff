/*
 * Ordered, duplicate-allowing list of name/value properties. It can be built from a list, from DOM
 * Property elements, or empty, and it can write itself back as Property elements. Lookups by name
 * scan in insertion order, so the first match wins. Nested property sets are written out
 * recursively as SubPropertySet children.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropertyContainerImpl implements IPropertyContainer
{
	private List<IProperty> items = null;

	/**
	 * A non-null list is kept as given, not copied, so the caller and this container share it.
	 */
	public PropertyContainerImpl(List<IProperty> propertyList)
	{
		if (propertyList == null)
			this.items = new ArrayList<IProperty>();
		else
			this.items = propertyList;
	}

	/**
	 * Only direct Element children named "Property" are read, using their name and value
	 * attributes. Under DOM rules a missing attribute reads as an empty string, and nested
	 * SubPropertySet elements are not read here.
	 */
	public PropertyContainerImpl(NodeList properties)
	{
		items = new ArrayList<IProperty>();
		
		if (properties == null) return;
		for (int i = 0; i < properties.getLength(); i++)
		{
			Node node = properties.item(i);
			if (node instanceof Element)
			{
				Element e = (Element) node;
				if (e.getNodeName().equals("Property"))
				{
					PropertyImpl prop = new PropertyImpl();
					prop.setName(e.getAttribute("name"));
					prop.setValue(e.getAttribute("value"));
					items.add(prop);
				}
			}
		}
	}

	public PropertyContainerImpl()
	{
		this.items = new ArrayList<IProperty>();
	}

	public void addProperty(IProperty property)
	{
		if (property != null)
		{
			this.items.add(property);
		}
	}

	/**
	 * Silently does nothing if either argument is null, so no property with a null name or value
	 * is added this way.
	 */
	public void addProperty(String name, String value)
	{
		if (name != null && value != null)
		{
			IProperty prop = HintCustomizationModelFactory.newPropertyInstance();
			prop.setName(name);
			prop.setValue(value);
			this.items.add(prop);
		}

	}

	/**
	 * Checks the range explicitly so that any index outside 0 to count-1 throws
	 * IndexOutOfBoundsException.
	 */
	public IProperty getPropertyAt(int index)
	{
		final int count = this.items.size();
		if (index >= 0 && index < count)
			return this.items.get(index);
		else
			throw new IndexOutOfBoundsException();
	}

	public IProperty removePropertyAt(int index)
	{
		final int count = this.items.size();
		if (index >= 0 && index < count)
			return this.items.remove(index);
		else
			throw new IndexOutOfBoundsException();
	}

	/**
	 * Removes only the first entry equal to the argument. It returns false for null or when no
	 * entry matches.
	 */
	public boolean removeProperty(IProperty property)
	{
		if (property != null)
			return this.items.remove(property);
		else
			return false;
	}

	public List<IProperty> getAllProperties()
	{
		return this.items;
	}

	public IProperty findPropertyByName(String name)
	{
		if (name == null) return null;

		final int count = this.items.size();
		for (int i = 0; i < count; i++)
		{
			IProperty property = this.items.get(i);
			if (name.equals(property.getName())) return property;
		}

		return null;
	}

	/**
	 * Returns every property with this name in insertion order. It returns an empty, never null,
	 * list when the name is null or nothing matches.
	 */
	public List<IProperty> findPropertyListByName(String name)
	{

		List<IProperty> props = new ArrayList<IProperty>();

		if (name == null) return props;

		final int count = this.items.size();
		for (int i = 0; i < count; i++)
		{
			IProperty property = this.items.get(i);
			if (name.equals(property.getName())) props.add(property);
		}
		return props;
	}

	public String[] getPropertyNames()
	{
		String[] names = new String[this.items.size()];
		for (int i = 0; i < this.items.size(); i++)
		{
			IProperty p = this.items.get(i);
			names[i] = p.getName();
		}

		return names;
	}

	public int getPropertyCount()
	{
		return this.items.size();
	}

	/**
	 * Null names and values are written as empty strings. A SubPropertySet is added only when the
	 * nested set exists and is non-empty, and its contents are written by recursion.
	 */
	public void appendToXML(Document xmldoc, Element parent)
	{
		Iterator<IProperty> props = this.items.iterator();
		while (props.hasNext())
		{
			IProperty p = props.next();
			Element e = xmldoc.createElement("Property");
			e.setAttribute("name", p.getName() == null ? "" : p.getName());
			e.setAttribute("value", p.getValue() == null ? "" : p.getValue());

			if (p.getPropertySet() != null
					&& p.getPropertySet().getAllProperties().size() > 0)
			{
				Element setEle = xmldoc.createElement("SubPropertySet");
				p.getPropertySet().appendToXML(xmldoc, setEle);
				e.appendChild(setEle);
			}

			parent.appendChild(e);
		}
	}
}
