package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

/**
 * A property with name, value and id, held by a property container; its own set of properties
 * (such as an enforced MQT's NAME and TYPE) starts empty.
 */
public class PropertyImpl implements IProperty
{
	private String name;

	private String value;

	private String id;

	private IPropertyContainer propertySet = new PropertyContainerImpl();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public IPropertyContainer getPropertySet()
	{
		return propertySet;
	}

	public void setPropertySet(IPropertyContainer props)
	{
		this.propertySet = props;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}
}
