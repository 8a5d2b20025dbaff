package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): a pod (a tab of details) of a plan node as an adaptor gives it: its
 * title (a message key), the template that shows it, the prefix of its properties' message keys and
 * its properties (a table's, an index's, the predicates ...).
 */
public class PodInfo
{
	private String name;

	private String templateName;

	private String messageProfix;

	private List<AbstractProperty> properties = new ArrayList<AbstractProperty>();

	public String getName()
	{
		return name;
	}

	public String getTemplateName()
	{
		return templateName;
	}

	public String getMessageProfix()
	{
		return messageProfix;
	}

	public List<AbstractProperty> getProperties()
	{
		return properties;
	}

	/** The first property of that name; null when there is none. */
	public AbstractProperty getPropertyByName(String name)
	{
		return PropertySet.find(properties, name);
	}
}
