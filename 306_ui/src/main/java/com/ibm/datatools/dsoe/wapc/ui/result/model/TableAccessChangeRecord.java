package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * A changed table access property of a table in the compared access paths: its name, its source and
 * target values, and the nodes of the source and target join sequence graphs it highlights.
 */
public class TableAccessChangeRecord
{
	private String key;

	private String sourceValue;

	private String targetValue;

	private String sourceHighLightNodeID;

	private String targetHighLightNodeID;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getSourceValue()
	{
		return sourceValue;
	}

	public void setSourceValue(String sourceValue)
	{
		this.sourceValue = sourceValue;
	}

	public String getTargetValue()
	{
		return targetValue;
	}

	public void setTargetValue(String targetValue)
	{
		this.targetValue = targetValue;
	}

	public String getSourceHighLightNodeID()
	{
		return sourceHighLightNodeID;
	}

	public void setSourceHighLightNodeID(String sourceHighLightNodeID)
	{
		this.sourceHighLightNodeID = sourceHighLightNodeID;
	}

	public String getTargetHighLightNodeID()
	{
		return targetHighLightNodeID;
	}

	public void setTargetHighLightNodeID(String targetHighLightNodeID)
	{
		this.targetHighLightNodeID = targetHighLightNodeID;
	}
}
