/*
 * Stores an ordered list of name/value properties that may repeat. The list can be taken over from
 * a caller, read from DOM Property elements, or started empty. Lookups scan the list in order.
 * appendToXML writes each property back as a Property element, recursing into any non-empty nested
 * property set.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.EOModelFactory;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropertyContainerImpl implements IPropertyContainer {

	private List<IProperty> items = null;
	
	/**
	 * Uses the given list itself, not a copy, so the caller and this container share later
	 * changes; null gives a fresh empty list.
	 */
	public PropertyContainerImpl(List<IProperty> propertyList)
	{
		if( propertyList == null )
		{
			items = new ArrayList<IProperty>();
		}else{
			items = propertyList;
		}
	}
	
	/**
	 * Reads only Element nodes named Property from the node list and ignores everything else. Name
	 * and value come from the attributes, and a missing attribute yields an empty string under
	 * standard DOM rules.
	 */
	public PropertyContainerImpl(NodeList properties) 
	{
		items = new ArrayList<IProperty>();
		if( properties == null )
			return;
		
		for( int i=0; i<properties.getLength(); i++ )
		{
			Node node = properties.item(i);
			if( node instanceof Element )
			{
				Element e = (Element)node;
				if( e.getNodeName().equals("Property") )
				{
					PropertyImpl prop = new PropertyImpl();
					prop.setName( e.getAttribute("name") );
					prop.setValue( e.getAttribute("value") );
					items.add(prop);
				}
			}
		}
	}
	
	public PropertyContainerImpl() 
	{
		items = new ArrayList<IProperty>();
	}

	public void addProperty(IProperty property) 
	{
		if( property != null )
			items.add(property);
	}

	/**
	 * Does nothing when either argument is null, so every property added this way has both a name
	 * and a value.
	 */
	public void addProperty(String name, String value) 
	{
		if( name != null && value != null)
		{
			IProperty prop = EOModelFactory.newPropertyInstance();
			prop.setName( name );
			prop.setValue( value );
			items.add( prop );
		}
	}

	public IProperty getPropertyAt(int index) 
	{
		int count = items.size();
		if(index < 0 || index >= count)
			throw new IndexOutOfBoundsException();
		else
			return items.get(index);
	}

	public IProperty removePropertyAt(int index) 
	{
		int count = items.size();
		if(index < 0 || index >= count)
			throw new IndexOutOfBoundsException();
		else
		{
			return items.remove(index);
		}
	}

	public boolean removeProperty(IProperty property) 
	{
		if( property != null )
			return items.remove(property);
		else 
			return false;
	}

	public List<IProperty> getAllProperties() 
	{
		return items;
	}

	/**
	 * Returns the first property whose name matches, in insertion order, or null when the name is
	 * null or absent.
	 */
	public IProperty findPropertyByName(String name) 
	{
		if( name == null )
			return null;
		int count = items.size();
		for( int i=0; i<count; i++)
		{
			IProperty property = items.get(i);
			if( name.equals( property.getName() ))
			{
				return property;
			}
		}
		return null;
	}

	public List<IProperty> findPropertyListByName(String name) 
	{
		List<IProperty> props = new ArrayList<IProperty>();
		if( name == null )
		{
			return props;
		}
		int count = items.size();
		for( int i=0; i<count; i++)
		{
			IProperty property = items.get(i);
			if( name.equals( property.getName() ))
			{
				props.add(property);
			}
		}
		return props;
	}

	public String [] getPropertyNames()
	{
		String [] names = new String [items.size()];
		for(int i=0; i<items.size(); i++)
		{
			IProperty p = items.get(i);
			names[i] = p.getName();
		}
		return names;
	}
	
	public int getPropertyCount() 
	{
		return items.size();
		
	}

	/**
	 * Null names and values are written as empty strings. A SubPropertySet child is added only
	 * when the nested container has at least one property, and its contents are written by the
	 * same method recursively before the element is attached to parent.
	 */
	public void appendToXML(Document xmldoc, Element parent) {
		
		Iterator<IProperty> props = items.iterator();
		while(props.hasNext())
		{
			IProperty p = props.next();
			
			
			Element e = xmldoc.createElement("Property");
			e.setAttribute("name", (p.getName() == null) ? "" : p.getName() );
			e.setAttribute("value", (p.getValue() == null) ? "" : p.getValue() );
			
			if( p.getPropertySet() != null &&
					p.getPropertySet().getAllProperties().size() > 0)
			{
				Element setEle = xmldoc.createElement("SubPropertySet");
				p.getPropertySet().appendToXML(xmldoc, setEle);
				e.appendChild(setEle);
			}
			
			parent.appendChild(e);
			
			
		}

	}

}
