package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): a named group of properties (atomic ones or further sets), e.g. a
 * node's DETAIL set whose values the web layout lists as the node's details.
 */
public class PropertySet extends AbstractProperty
{
	private List<AbstractProperty> elements = new ArrayList<AbstractProperty>();

	public List<AbstractProperty> getElements()
	{
		return elements;
	}

	/** The first element of that name; null when there is none. */
	public AbstractProperty getPropertyByName(String name)
	{
		return find(elements, name);
	}

	static AbstractProperty find(List<AbstractProperty> properties, String name)
	{
		for (AbstractProperty p : properties)
		{
			if (p.getName() != null && p.getName().equals(name))
				return p;
		}
		return null;
	}
}
