package com.ibm.datatools.dsoe.vph.core.model;

/**
 * What a plan hint analysis was run in: the SQLID, the query block and presentation selected in
 * the graphs, the context properties (application, program ...) and the explain properties. Both
 * property containers exist from the start, as their callers add to them directly.
 */
public class VPHContextInfo
{
	private String sqlid;

	private String selectedQbclock;

	private GraphPresentationType selectedPresentationType;

	private IPropertyContainer properties = VPHModelFactory.newPropertyContainerInstance();

	private IPropertyContainer explainProperties = VPHModelFactory.newPropertyContainerInstance();

	public String getSQLID()
	{
		return sqlid;
	}

	public void setSQLID(String sqlid)
	{
		this.sqlid = sqlid;
	}

	public String getSelectedQbclock()
	{
		return selectedQbclock;
	}

	public void setSelectedQbclock(String selectedQbclock)
	{
		this.selectedQbclock = selectedQbclock;
	}

	public GraphPresentationType getSelectedPresentationType()
	{
		return selectedPresentationType;
	}

	public void setSelectedPresentationType(GraphPresentationType selectedPresentationType)
	{
		this.selectedPresentationType = selectedPresentationType;
	}

	public IPropertyContainer getProperties()
	{
		return properties;
	}

	public void setProperties(IPropertyContainer properties)
	{
		this.properties = properties;
	}

	public IPropertyContainer getExplainProperties()
	{
		return explainProperties;
	}

	public void setExplainProperties(IPropertyContainer explainProperties)
	{
		this.explainProperties = explainProperties;
	}
}
