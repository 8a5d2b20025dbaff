package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): the options a plan was explained with, as properties; the web layout
 * lists them under the plan's platform, version and explain time.
 */
public class ExplainOptions
{
	private List<AbstractProperty> properties = new ArrayList<AbstractProperty>();

	public List<AbstractProperty> getProperties()
	{
		return properties;
	}
}
