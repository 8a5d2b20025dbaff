package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): an advisor's recommendation on a plan, as an extender gives it: its
 * advisor, title, description, the nodes it concerns and its properties (its explanation,
 * statements, tables and indexes, by the advisor's names).
 */
public class RecommendationInfo
{
	private RecommendationType recommendationType;

	private String title;

	private String description;

	private List<String> associatedNodeIds = new ArrayList<String>();

	private List<AbstractProperty> properties = new ArrayList<AbstractProperty>();

	public RecommendationType getRecommendationType()
	{
		return recommendationType;
	}

	public void setRecommendationType(RecommendationType recommendationType)
	{
		this.recommendationType = recommendationType;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getDescription()
	{
		return description;
	}

	public List<String> getAssociatedNodeIds()
	{
		return associatedNodeIds;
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
