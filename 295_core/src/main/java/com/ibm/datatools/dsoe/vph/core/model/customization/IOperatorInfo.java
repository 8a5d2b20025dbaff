package com.ibm.datatools.dsoe.vph.core.model.customization;



/**
 * The join operator of a node of a join sequence rule and its properties.
 */
public interface IOperatorInfo
{
	public OperatorType getType();
	public void setType(OperatorType type);
	public String getDisplayName();
	public void setDisplayName(String displayName);
	public String getApplyValue();
	public void setApplyValue(String applyValue);
}
