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

	/** Every property of that name under this set, at any depth, in the order met. */
	public List<AbstractProperty> deepFindByName(String name)
	{
		List<AbstractProperty> found = new ArrayList<AbstractProperty>();
		for (AbstractProperty p : elements)
		{
			if (p.getName() != null && p.getName().equals(name))
				found.add(p);
			if (p instanceof PropertySet)
				found.addAll(((PropertySet) p).deepFindByName(name));
		}
		return found;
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
