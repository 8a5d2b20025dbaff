package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * A statistics advisor recommendation of the advisor tabs, with the kind of recommendation it is.
 */
public class SARecommendItem extends RecommendItem
{
	private SARecommendType saRecommendType;

	public SARecommendType getSaRecommendType()
	{
		return saRecommendType;
	}

	public void setSaRecommendType(SARecommendType saRecommendType)
	{
		this.saRecommendType = saRecommendType;
	}
}
